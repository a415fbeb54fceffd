package com.fenlario.hotels.common.util

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu

/** A scoped onMenuItemClick listener that checks HwViewUtils.shouldAllowClickEvent prior to executing the action. */
internal fun PopupMenu.onClick(action: (item: MenuItem) -> Boolean) {
    setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            if (HwViewUtils.shouldAllowClickEvent()) {
                return action(item)
            }
            // A click that shouldAllowClickEvent rejects reports false, so the action never runs.
            return false
        }
    })
}
