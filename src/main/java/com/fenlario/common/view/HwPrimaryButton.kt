/*
 * Text button that shrinks slightly while pressed and greys its text when disabled. Each
 * constructor runs init after the superclass, which fixes the enabled and disabled colours and
 * applies one; setEnabled reapplies them. onTouchEvent routes down, up and cancel to hooks that
 * share down, animating and animator. A press scales the button to 0.96 over 150 ms, and release
 * restores full size either at once or, if the shrink is still running, in its end action.
 */
package com.fenlario.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewPropertyAnimator

import androidx.core.content.ContextCompat

import com.fenlario.common.ui.R

open class HwPrimaryButton : HwUDSButton {

    var animator: ViewPropertyAnimator? = null
    var primaryTextColor = 0
    var disabledTextColor = 0
    var down = false
    var animating = false

    constructor(context: Context) : super(context, null) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun updateColor() {
        if (isEnabled) {
            setTextColor(primaryTextColor)
        } else {
            setTextColor(disabledTextColor)
        }
    }

    fun init(context: Context, attrs: AttributeSet?) {
        // These defaults apply when the text colour attribute or the attribute set is absent.
        primaryTextColor = ContextCompat.getColor(context, R.color.color__neutral__white)
        disabledTextColor = ContextCompat.getColor(context, R.color.color__neutral__white__60)

        if (attrs != null) {
            // A text colour set in XML replaces both defaults; the disabled colour becomes that
            // colour at alpha 100 of 255, so opaque 0xFFFF0000 gives 0x64FF0000.
            val arr = context.obtainStyledAttributes(attrs, R.styleable.TextAppearance)

            if (arr.hasValue(R.styleable.TextAppearance_android_textColor)) {
                primaryTextColor =
                    arr.getColor(R.styleable.TextAppearance_android_textColor, primaryTextColor)
                disabledTextColor = Color.argb(
                    100,
                    Color.red(primaryTextColor),
                    Color.green(primaryTextColor),
                    Color.blue(primaryTextColor)
                )
            }

            arr.recycle()
        }

        updateColor()
    }

    override fun onTouchCancel() {
        super.onTouchCancel()
        if (isEnabled) {
            down = false
            animating = false
            if (animator != null) {
                animator?.cancel()
                // Only when a press animation exists does the view ease back to full size, over 50
                // ms, rather than jumping.
                animator =
                    animate().scaleX(1.0f).scaleY(1.0f).setDuration(50)
            }
        }
    }

    override fun onTouchDown() {
        super.onTouchDown()
        if (isEnabled) {
            animator?.cancel()
            // Resetting the scale first makes the relative shrink always land at 0.96, even if a
            // previous animation was cancelled part way.
            scaleX = 1.0f
            scaleY = 1.0f
            animating = true
            down = true
            animator = animate().scaleXBy(-0.04f).scaleYBy(-0.04f).setDuration(150)
                .withEndAction {
                    animating = false
                    if (!down) {
                        scaleX = 1.0f
                        scaleY = 1.0f
                        animator = null
                    }
                }
        }
    }

    override fun onTouchUp() {
        super.onTouchUp()
        if (isEnabled) {
            down = false
            // While the shrink is running, its end action sees down as false and resets the scale,
            // so nothing is cut short here.
            if (!animating) {
                animator?.cancel()
                scaleX = 1.0f
                scaleY = 1.0f
                animator = null
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> onTouchDown()
            MotionEvent.ACTION_UP -> onTouchUp()
            MotionEvent.ACTION_CANCEL -> onTouchCancel()
        }
        // The hooks only drive visuals; the superclass still receives the event and decides the
        // result.
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateColor()
    }
}
