/*
 * Text button in the brand colour that switches to an accent colour while pressed and to a faded
 * brand colour when disabled. onTouchEvent routes down, up and cancel to hooks that recolour only
 * while enabled, and setEnabled reapplies the enabled or disabled colour. The companion factories
 * build ready-styled instances in code with padding, background, text colour, size, typeface and
 * centred gravity, and they differ only in spacing and text size.
 */
package com.fenlario.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent

import androidx.core.content.ContextCompat

import com.fenlario.common.ui.R
import com.fenlario.common.util.FontUtils

import kotlin.jvm.JvmStatic

open class HwSecondaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HwUDSButton(context, attrs, defStyleAttr) {

    /**
     * Sets the initial colour right after construction, before any touch or setEnabled call.
     */
    init {
        updateColor()
    }

    private fun updateColor() {
        if (isEnabled) {
            setTextColor(ContextCompat.getColor(context, R.color.color__brand__1))
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.color__brand__1__60))
        }
    }

    override fun onTouchCancel() {
        super.onTouchCancel()
        if (isEnabled) {
            // Cancel and up both return to the normal brand colour, so an aborted press does not
            // keep the accent.
            setTextColor(ContextCompat.getColor(context, R.color.color__brand__1))
        }
    }

    override fun onTouchDown() {
        super.onTouchDown()
        if (isEnabled) {
            setTextColor(ContextCompat.getColor(context, R.color.color__accent__6))
        }
    }

    override fun onTouchUp() {
        super.onTouchUp()
        if (isEnabled) {
            setTextColor(ContextCompat.getColor(context, R.color.color__brand__1))
        }
    }

    /**
     * The hooks only change colour; the superclass still receives the event and returns the
     * result.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> onTouchDown()
            MotionEvent.ACTION_UP -> onTouchUp()
            MotionEvent.ACTION_CANCEL -> onTouchCancel()
        }
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateColor()
    }

    companion object {

        /**
         * Standard size: spacing_6 horizontal and spacing_3 vertical padding, with type scale 500
         * text.
         */
        @JvmStatic
        fun getDefault(context: Context): HwSecondaryButton {
            val btn = HwSecondaryButton(context)

            val horizontalPadding: Int =
                context.resources.getDimensionPixelSize(R.dimen.spacing_6_default)
            val verticalPadding: Int =
                context.resources.getDimensionPixelSize(R.dimen.spacing_3_default)

            btn.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            btn.setBackgroundResource(R.drawable.button_secondary_no_icon_ripple_selector)
            // The colour matches the enabled state of a new button; a later setEnabled call
            // replaces it.
            btn.setTextColor(ContextCompat.getColor(context, R.color.color__brand__1))
            // getDimension already returns pixels, so the size is applied in px to avoid a second
            // scaling.
            btn.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.type__scale__500__size)
            )
            btn.typeface = FontUtils.getTypeface(context, "lato_bold")
            btn.gravity = Gravity.CENTER

            return btn
        }

        @JvmStatic
        fun getSmall(context: Context): HwSecondaryButton {
            val btn = HwSecondaryButton(context)

            val horizontalPadding: Int =
                context.resources.getDimensionPixelSize(R.dimen.spacing_4_default)
            val verticalPadding: Int =
                context.resources.getDimensionPixelSize(R.dimen.spacing_2_default)

            btn.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            btn.setBackgroundResource(R.drawable.button_secondary_no_icon_ripple_selector)
            btn.setTextColor(ContextCompat.getColor(context, R.color.color__brand__1))
            btn.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.type__scale__400__size)
            )
            btn.typeface = FontUtils.getTypeface(context, "lato_bold")
            btn.gravity = Gravity.CENTER

            return btn
        }

    }

}
