/*
 * Relative layout that forwards touch down, up and cancel, and its enabled state, to the first
 * HwUDSButton among its direct children. This way the whole container drives that button's touch
 * feedback. Touch calls are forwarded only while the container is enabled. Every event is still
 * passed on to RelativeLayout's own touch handling.
 */
package com.fenlario.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

open class HwButtonRelativeContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Scans the direct children in index order on every access. It returns null when none is an
     * HwUDSButton, which turns each forward into a no-op.
     */
    private val hwUDSButton: HwUDSButton?
        get() {
            val childCount = childCount
            for (i in 0 until childCount) {
                val childAt = getChildAt(i)
                if (childAt is HwUDSButton) {
                    return childAt
                }
            }
            return null
        }

    open fun onTouchCancel() {
        if (isEnabled) {
            val hwUDSButton = hwUDSButton
            hwUDSButton?.onTouchCancel()
        }
    }

    open fun onTouchDown() {
        if (isEnabled) {
            val hwUDSButton = hwUDSButton
            hwUDSButton?.onTouchDown()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> onTouchDown()
            MotionEvent.ACTION_CANCEL -> onTouchCancel()
            MotionEvent.ACTION_UP -> onTouchUp()
            else -> {
            }
        }
        return super.onTouchEvent(event)
    }

    open fun onTouchUp() {
        if (isEnabled) {
            val hwUDSButton = hwUDSButton
            hwUDSButton?.onTouchUp()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        hwUDSButton?.isEnabled = enabled
    }

}
