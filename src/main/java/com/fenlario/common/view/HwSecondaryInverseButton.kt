/*
 * Button with white text when enabled and the white__60 colour when disabled. The colour is
 * applied once at construction and again after every setEnabled call.
 */
package com.fenlario.common.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.fenlario.common.ui.R

open class HwSecondaryInverseButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): HwUDSButton(context, attrs, defStyleAttr) {

    init {
        updateColor()
    }

    /**
     * Picks the colour from the current enabled state, so it stays correct whenever it is called.
     */
    private fun updateColor() {
        if (isEnabled) {
            setTextColor(ContextCompat.getColor(context, R.color.color__neutral__white))
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.color__neutral__white__60))
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateColor()
    }
}
