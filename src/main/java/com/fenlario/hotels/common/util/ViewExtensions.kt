/*
 * View helpers: a click listener gated by HwViewUtils.shouldAllowClickEvent, a pixel-size
 * dimension lookup, and a layout-change callback that fires once.
 */
package com.fenlario.hotels.common.util

import android.view.View
import androidx.annotation.DimenRes

/** A scoped onClick that checks HwViewUtils.shouldAllowClickEvent prior to executing the action. */
internal fun View.onClick(action:() -> Unit) {
    // A click the gate refuses is dropped, and the action does not run later.
    setOnClickListener(View.OnClickListener {
        if (HwViewUtils.shouldAllowClickEvent()) {
            action()
        }
    })
}

internal fun View.getDimensionPixelSize(@DimenRes id: Int) = context.resources.getDimensionPixelSize(id)

fun View.onLayoutChange(action: (View) -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The listener removes itself first, so the action runs only on the first layout
            // change, even if the action triggers another layout.
            removeOnLayoutChangeListener(this)
            action(this@onLayoutChange)
        }

    })
}
