package com.fenlario.common.trips.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Never intercepting leaves touch gestures to the child pages rather than the pager's swipe.
 */
open class TripsViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    // we need to disable user to slide pages by their finger
    override fun onInterceptTouchEvent(ev: MotionEvent) = false
}
