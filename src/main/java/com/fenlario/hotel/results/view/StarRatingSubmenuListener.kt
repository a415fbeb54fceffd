/*
 * Handles star-rating submenu events. A click stores the item's Float tag as the minimum star
 * rating and unselects every item with another rating. Once the item animation ends, the presenter
 * refreshes the star filter and the choice is logged. Dismissal refocuses the star-rating filter.
 */
package com.fenlario.hotel.results.view

import android.view.View
import com.fenlario.common.customview.HwSubmenuPopupWindow

internal class StarRatingSubmenuListener(private val exposedFiltersView: ExposedFiltersView,
                                         private val starRatingSubmenuItemList: List<View>) : HwSubmenuPopupWindow.onSubmenuActionListener {

    override fun onSubmenuItemClicked(submenuItemView: View?) {
        exposedFiltersView.mFilterModel.minStarRating = submenuItemView?.tag as Float

        for (view in starRatingSubmenuItemList) {
            if (exposedFiltersView.mFilterModel.minStarRating != view.tag as Float) {
                view.isSelected = false
            }
        }
    }

    override fun onSubmenuItemAnimationEnd(submenuItemView: View?) {
        exposedFiltersView.mPresenter.onFilterChanged { UpdateStarRatingAction(exposedFiltersView).invoke() }

        val selectState = if (exposedFiltersView.mFilterModel.minStarRating == 0f) ":deselected" else ":selected"
        // Tag 4f with a nonzero minimum logs "...star-rating:4+:selected"; a minimum of 0f logs
        // ":deselected" instead.
        exposedFiltersView.sendOmnitureTrackLinkValue(exposedFiltersView.mAppState + ":filter:exposed:star-rating:" + (submenuItemView?.tag as Float).toInt() + "+" + selectState)
    }

    override fun onSubmenuViewDismissed() {
        exposedFiltersView.focusStarRating()
    }

}
