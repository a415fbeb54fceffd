/*
 * Closes its popup window when run, so the dismissal can be posted delayed.
 */
package com.fenlario.hotel.results.view

import android.widget.PopupWindow

internal class DismissPopupRunnable(private val popupWindow: PopupWindow) : Runnable {

    override fun run() {
        popupWindow.dismiss()
    }

}
