/*
 * Defines the contract for the exposed filters view, plus the star-rating and guest-rating submenu
 * choices. Each choice pairs string resources with the minimum value it filters on.
 */
package com.fenlario.hotel.results.view

import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.hotel.results.fragment.R
import com.fenlario.hotel.results.presenter.IHotelExposedFilterPresenter
import com.fenlario.hotels.filter.FilterModel

interface IExposedFiltersView {

    fun init(trackingHelper: IHwOmnitureHelper, omnitureAppState: String, shouldSetSelection: Boolean)
    fun show(presenter: IHotelExposedFilterPresenter, model: FilterModel)
    fun hasSelectedFilter(): Boolean

    /**
     * ALL carries 0.0, the lowest value. Each other item holds its minimum star rating as a float,
     * such as 3.0 for THREE_PLUS.
     */
    enum class StarRatingSubmenuItem constructor(val displayName: Int, val starRatingValue: Float) {
        ALL(R.string.star_rating_submenu_item_all_text, 0.0f),
        TWO_PLUS(R.string.star_rating_submenu_item_two_text, 2.0f),
        THREE_PLUS(R.string.star_rating_submenu_item_three_text, 3.0f),
        FOUR_PLUS(R.string.star_rating_submenu_item_four_text, 4.0f)
    }

    enum class ExpediaGuestRatingSubmenuItem constructor(val displayName: Int, val secDisplayName: Int, val expediaGuestRatingValue: Float) {
        /**
         * ALL stores -1 in secDisplayName instead of a string resource id. The other items pair a
         * threshold label with a descriptive label.
         */
        ALL(R.string.expedia_guest_rating_submenu_item_all_text, -1, 0.0f),
        THREE_AND_HALF_PLUS(R.string.exposed_filter_expedia_guest_rating_3_and_half_plus, R.string.expedia_guest_rating_submenu_item_good, 3.5f),
        FOUR_PLUS(R.string.exposed_filter_expedia_guest_rating_4_plus, R.string.expedia_guest_rating_submenu_item_very_good, 4.0f),
        FOUR_AND_HALF_PLUS(R.string.exposed_filter_expedia_guest_rating_4_and_half_plus, R.string.expedia_guest_rating_submenu_item_wonderful, 4.5f)
    }
}
