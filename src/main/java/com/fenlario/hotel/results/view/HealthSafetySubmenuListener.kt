/*
 * Submenu listener that ignores item clicks and animation ends, and only returns focus to the
 * health-and-safety filter once dismissed.
 */
package com.fenlario.hotel.results.view

import android.view.View
import com.fenlario.common.customview.HwSubmenuPopupWindow

internal class HealthSafetySubmenuListener(private val exposedFiltersView: ExposedFiltersView) : HwSubmenuPopupWindow.onSubmenuActionListener {

    override fun onSubmenuItemClicked(submenuItemView: View?) {
    }

    override fun onSubmenuItemAnimationEnd(submenuItemView: View?) {
    }

    override fun onSubmenuViewDismissed() {
        exposedFiltersView.focusHealthSafetyFilter()
    }

}
