package com.fenlario.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * Recycler that tries to figure out whether touch listeners should be accepting touches
 * by checking the orientation of the pointer and the direction of the recycler.
 *
 * If a user is scrolling in the opposite direction of the recycler then disallow onTouch.
 */
open class HwOrientationAwareRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * This is true whenever the list is not idle: dragging or settling.
     */
    private var scrolling = false
    private var lastX = 0f
    private var lastY = 0f

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Without a layout manager there is no scroll direction to compare against, so default
        // handling applies.
        val lm = layoutManager ?: return super.onInterceptTouchEvent(e)

        val allow: Boolean

        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The down position is the reference for every MOVE in this gesture. lastX and
                // lastY change only here.
                lastX = e.x
                lastY = e.y
                if (scrolling) {
                    // While a scroll is in progress, pass an up event on instead of the down
                    val event = MotionEvent.obtain(e)
                    event.action = MotionEvent.ACTION_UP
                    return super.onInterceptTouchEvent(event)
                }
                allow = true
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> allow = true

            MotionEvent.ACTION_MOVE -> {
                val x = e.x
                val y = e.y

                // Deltas are measured from the down point. For example, down at (0,0) and move to
                // (10,30) gives dy > dx, so the move counts as vertical.
                val dx = abs(x - lastX)
                val dy = abs(y - lastY)

                // A tie (dy == dx) counts as horizontal.
                allow = if (dy > dx) {
                    // Scrolling vertically
                    lm.canScrollVertically()
                } else {
                    // Scrolling horizontally
                    lm.canScrollHorizontally()
                }
            }

            else -> allow = true
        }

        // Returning false leaves the gesture with the child views.
        return if (!allow) false else super.onInterceptTouchEvent(e)
    }
}
