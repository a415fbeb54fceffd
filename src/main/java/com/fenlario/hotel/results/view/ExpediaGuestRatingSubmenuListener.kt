/*
 * Handles guest-rating submenu events. A click stores the tapped item's Float tag as the model's
 * minimum rating and clears other selected items. When the item animation ends, the presenter
 * refreshes the rating filter and the selection is logged. Dismissal returns focus to the rating
 * filter.
 */
package com.fenlario.hotel.results.view

import android.view.View
import com.fenlario.common.customview.HwSubmenuPopupWindow

internal class ExpediaGuestRatingSubmenuListener(private val exposedFiltersView: ExposedFiltersView,
                                                 private val expediaGuestRatingSubmenuItemList: List<View>) : HwSubmenuPopupWindow.onSubmenuActionListener {

    override fun onSubmenuItemClicked(submenuItemView: View?) {
        exposedFiltersView.mFilterModel.minExpediaGuestRating = submenuItemView?.tag as Float

        for (view in expediaGuestRatingSubmenuItemList) {
            // Only items that are still selected and carry a different rating are cleared, and
            // each one is logged as deselected.
            if (view.isSelected && exposedFiltersView.mFilterModel.minExpediaGuestRating != view.tag as Float) {
                exposedFiltersView.sendOmnitureTrackLinkValue(exposedFiltersView.mAppState + ":filter:exposed:egr:rating-" + (view.tag as Float * 10).toInt() + "-deselect")
                view.isSelected = false
            }
        }
    }

    override fun onSubmenuItemAnimationEnd(submenuItemView: View?) {
        exposedFiltersView.mPresenter.onFilterChanged { UpdateExpediaGuestRatingAction(exposedFiltersView).invoke() }
        // Tag 4.5f becomes (4.5 × 10).toInt() = 45, which gives
        // "...:filter:exposed:egr:rating-45-select".
        exposedFiltersView.sendOmnitureTrackLinkValue(exposedFiltersView.mAppState + ":filter:exposed:egr:rating-" + ((submenuItemView?.tag as Float) * 10).toInt() + "-select")
    }

    override fun onSubmenuViewDismissed() {
        exposedFiltersView.focusExpediaGuestRating()
    }

}
