/*
 * A seek bar that lets a swipe begin only near its start: a press that maps past progress 15
 * bounces the bar back and is refused. On ACTION_DOWN, onTouchEvent turns the touch x into a
 * progress value across the padded track width, while every other event goes to the normal
 * AppCompatSeekBar handling.
 */
package com.fenlario.hotel.results.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.BounceInterpolator
import androidx.appcompat.widget.AppCompatSeekBar

class HwSwipeToUnlockSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = com.fenlario.common.ui.R.attr.seekBarStyle) : AppCompatSeekBar(context, attrs, defStyle) {

    fun animateSwipeToUnlockBar() {
        // Drives progress from 20 down to 0 through the "progress" setter, bouncing at the end,
        // over 500 ms.
        val seekBarUnlockAnimator = ObjectAnimator.ofInt(this, "progress", 20, 0)
        seekBarUnlockAnimator.duration = 500
        seekBarUnlockAnimator.interpolator = BounceInterpolator()
        seekBarUnlockAnimator.start()
        clearAnimation()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val seekbarWidth = width
            val availableWidth = seekbarWidth - paddingLeft - paddingRight

            val x = event.x.toInt()
            var scale = 0.0f
            if (x < paddingLeft) {
                scale = 0.0f
            } else if (x > seekbarWidth - paddingRight) {
                scale = 1.0f
            } else {
                // Example: width 300, padding 10 per side, max 100 and touch x 70 give 60/280,
                // about 0.21, so progress is about 21 and the press is refused.
                scale = (x - paddingLeft) / availableWidth.toFloat()
            }
            val drawableSpaceWidth = 0.0f + scale * max
            // a press landing past progress 15 does not start a swipe:
            // bounce the bar back and ignore the touch
            if ((if (drawableSpaceWidth < 0) 0.0f
                        else if (drawableSpaceWidth > max) max.toFloat()
                        else drawableSpaceWidth) > 15.0f) {
                animateSwipeToUnlockBar()
                return false
            }
            // Returns true without calling super, so the view keeps this gesture but the press
            // itself sets no progress.
            return true
        }
        return super.onTouchEvent(event)
    }
}
