/*
 * Records a hotel-deal click through the injected tracking helper. It maps the card type to a
 * destination input method and builds the event name from the page name, that method and a city
 * label. It then stores the name as link-tracking data and sends it. triggerEvent sends the
 * tracking variables and, by default, clears them afterwards.
 */
package com.fenlario.home.helper

import com.fenlario.common.logging.Logger
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.omniture.api.OmnitureUtils
import com.fenlario.home.cards.HwCardView
import javax.inject.Inject

open class HomePageTrackingHelper @Inject constructor(val mTrackingHelper: IHwOmnitureHelper): IHomePageTrackingHelper {

    override fun trackHotelDealClickedEvent(pageName: String?, dealCardType: HwCardView.CardType, cityName: String?) {
        // This returns early only when both values are null or empty. If just one is null, the let
        // chain below skips without logging, and empty but non-null values still pass.
        if (cityName.isNullOrEmpty() && pageName.isNullOrEmpty()) {
            Logger.e(IHomePageTrackingHelper.TAG, "could not track the event, null city name or page name")
            return
        }
        // Only two card types have their own label; every other type counts as a single
        // destination.
        val destinationInputMethod = when (dealCardType) {
            HwCardView.CardType.MULTI_DESTINATION_DEAL_CARD -> IHomePageTrackingHelper.OMNITURE_MULTI_DESTINATION
            HwCardView.CardType.NEAR_BY_DESTINATION_DEAL_CARD -> IHomePageTrackingHelper.OMNITURE_NEAR_BY_DESTINATION
            else -> IHomePageTrackingHelper.OMNITURE_SINGLE_DESTINATION
        }
        cityName?.let {
            pageName?.let {
                // For example, a city of "Paris" gives "hotel-deal-Paris".
                val dealCity = String.format(IHomePageTrackingHelper.OMNITURE_HOTEL_DEAL_EVENT_NAME, cityName)
                val eventName = OmnitureUtils.formatEvent(pageName, destinationInputMethod, dealCity)
                if (eventName.isNullOrEmpty()) {
                        Logger.e(IHomePageTrackingHelper.TAG, "could NOT track the event")
                        return
                    }
                mTrackingHelper.setData("linktracking", eventName)
                triggerEvent()
            }
        }
    }

    /**
     * Passing false keeps the variables set after tracking, so they are still present for a later
     * call.
     */
    fun triggerEvent(clearAfterTrack: Boolean = true) {
        mTrackingHelper.track()
        if (clearAfterTrack) {
            mTrackingHelper.clearVars()
        }
    }
}
