/*
 * Declares the home-page tracking contract. Its companion object holds the strings that
 * implementations use: destination input method labels, the hotel-deal event template and the
 * logging tag.
 */
package com.fenlario.home.helper

import com.fenlario.home.cards.HwCardView

interface IHomePageTrackingHelper {
    companion object HomePageOmnitureConstants {

        const val OMNITURE_MULTI_DESTINATION = "multi-destination"
        const val OMNITURE_NEAR_BY_DESTINATION = "nearby-destination"
        const val OMNITURE_SINGLE_DESTINATION = "single-destination"
        const val OMNITURE_MULTI_DESTINATION_DEALS_MODULE_INPUT_METHOD = "MultiDestinationDealsModule"
        const val OMNITURE_NEAR_BY_DESTINATION_DEALS_MODULE_INPUT_METHOD = "NearByDestinationDealsModule"
        const val OMNITURE_SINGLE_DESTINATION_DEALS_MODULE_INPUT_METHOD = "SingleDestinationDealsModule"
        /**
         * The %s is filled with the city name through String.format.
         */
        const val OMNITURE_HOTEL_DEAL_EVENT_NAME =  "hotel-deal-%s"
        const val TAG = "HomePageTrackingHelper"
    }

    /**
     * Either name may be null.
     */
    fun trackHotelDealClickedEvent(pageName: String?, dealCardType: HwCardView.CardType, cityName: String?)
}
