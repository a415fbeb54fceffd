/*
 * Applies the health-and-safety toggle when its popup is clicked. The toggle's checked state is
 * copied into the filter model, and the presenter is asked to refresh that filter. The new state
 * is then logged as toggle-on or toggle-off, and the popup is closed afterwards.
 */
package com.fenlario.hotel.results.view

import android.view.View
import android.widget.PopupWindow
import com.fenlario.hotel.results.fragment.databinding.HealthSafetyLayoutBinding
import com.fenlario.hotels.common.util.HwViewUtils

class HealthSafetyClickListener(private val exposedFiltersView: ExposedFiltersView,
                                private val binding: HealthSafetyLayoutBinding,
                                private val button: ExposedFilterButton,
                                private val popupWindow: PopupWindow) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The click is ignored whenever HwViewUtils.shouldAllowClickEvent() returns false.
        if (HwViewUtils.shouldAllowClickEvent()) {
            exposedFiltersView.mFilterModel.sanitationAmenityFilterChecked = binding.healthSafetyToggle.isChecked
            exposedFiltersView.mPresenter.onFilterChanged { UpdateHealthSafetyAction(exposedFiltersView).invoke() }

            if (exposedFiltersView.mFilterModel.sanitationAmenityFilterChecked) {
                exposedFiltersView.sendOmnitureData("linktracking", exposedFiltersView.mAppState + ":filter:exposed:health-and-safety:toggle-on")
            } else {
                exposedFiltersView.sendOmnitureData("linktracking", exposedFiltersView.mAppState + ":filter:exposed:health-and-safety:toggle-off")
            }

            // Dismissal is posted on the button's message queue to run 500 ms later, not
            // immediately.
            button.postDelayed(DismissPopupRunnable(popupWindow), 500L)
        }
    }

}
