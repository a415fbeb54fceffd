/*
 * View side of the one-tap booking sheet that the presenter drives to show prices, terms and the
 * chosen bed or room, to unlock the slide-to-book control and to report errors or closing.
 */
package com.fenlario.hotels.results.view

import android.content.Context

import com.fenlario.common.api.response.details.RoomInfo
import com.fenlario.errors.ResultError
import com.fenlario.hotel.api.response.details.BedType

interface IHotelResultsOneTapBookSheetView
{
    fun getViewContext(): Context
    fun enableSlideToBookWrapper()
    fun showPriceDetails(resortFeeTotal: Float?, total: Float?, totalWithResortFee: Float?, isDiscountApplied: Boolean)
    // The tripId defaults to null when the terms are shown before any trip exists.
    fun showTermsAndConditionsText(tripId : String? = null)
    fun onBookingError(resultError: ResultError): Boolean
    fun onClosed()
    fun stopLoading()
    fun setBedOrRoomTypeText(bedType: BedType?, roomInfo : RoomInfo?, currencyCode : String?, bedIndex: Int, roomIndex: Int)
}
