/*
 * Adds touch down, up and cancel hooks to HwTextView. Every hook is empty here, so subclasses
 * override only the ones they need.
 */
package com.fenlario.common.view

import android.content.Context
import android.util.AttributeSet

open class HwUDSButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HwTextView(context, attrs, defStyleAttr) {
    open fun onTouchDown() {
    }

    open fun onTouchUp() {
    }

    open fun onTouchCancel() {
    }
}
