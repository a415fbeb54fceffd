/*
 * Adds a shrink-on-press effect to the forwarded button feedback. Touch-down animates the
 * container's scale down by 0.04 over 150 ms, and release or cancel brings it back to 1. The down
 * and animating flags coordinate release with the running animation, so a quick tap still plays
 * the whole shrink before the scale snaps back.
 */
package com.fenlario.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewPropertyAnimator

open class HwButtonResizeContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HwButtonRelativeContainer(context, attrs, defStyleAttr) {

    var enableResize = true
    var animator: ViewPropertyAnimator? = null
    var animating = false
    var down = false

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

    public override fun onTouchUp() {
        super.onTouchUp()
        if (isEnabled && enableResize) {
            down = false
            // While the shrink is still running, release only clears down. The animation's end
            // action then sees down false and resets the scale.
            if (!animating) {
                animator?.cancel()
                scaleX = 1f
                scaleY = 1f
                animator = null
            }
        }
    }

    override fun onTouchDown() {
        super.onTouchDown()
        if (isEnabled && enableResize) {
            animator?.cancel()
            scaleX = 1f
            scaleY = 1f
            animating = true
            down = true
            // scaleXBy and scaleYBy are relative, so the scale is reset to 1 first. Starting from
            // 1, the animation ends at 0.96.
            animator = animate().scaleXBy(-0.04f).scaleYBy(-0.04f).setDuration(150L).withEndAction {
                animating = false
                if (!down) {
                    scaleX = 1f
                    scaleY = 1f
                    animator = null
                }
            }
        }
    }

    override fun onTouchCancel() {
        super.onTouchCancel()
        if (isEnabled && enableResize) {
            down = false
            animating = false
            if (animator != null) {
                animator?.cancel()
                // Cancel eases back to full size over 50 ms instead of snapping, and only when an
                // animation had been started.
                animator = animate().scaleX(1f).scaleY(1f).setDuration(50L)
            }
        }
    }

    fun enableResize(value: Boolean) {
        enableResize = value
    }

}
