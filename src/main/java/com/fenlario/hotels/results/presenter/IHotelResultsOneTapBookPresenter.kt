/*
 * Presenter contract behind the one-tap hotel booking sheet. It supplies the sheet's text, such as
 * hotel name, rating, traveler, dates and terms, and the stored payment card. It also fetches
 * details for slide-to-book, sends the booking with the entered CVV, and handles errors and the
 * closing of the sheet. Room and bed type choices are tracked through the selection methods.
 */
package com.fenlario.hotels.results.presenter

import com.fenlario.common.activity.HwWebActivityType
import com.fenlario.common.api.response.details.RoomInfo
import com.fenlario.dataObjects.billing.CreditCardDto
import com.fenlario.errors.ResultError
import com.fenlario.hotel.api.response.details.BedType

interface IHotelResultsOneTapBookPresenter
{
    fun getSolutionName(): String
    fun getHotelStarRating(): Float
    fun getTravelerFirstName(): String
    fun getTravelerLastName(): String
    fun getTripDates(): String
    fun getPaymentCard(): CreditCardDto
    fun getHotelBookingTerms(): String?
    fun getRoomNightsAndGuestsInfo(): String
    fun onClosed()
    fun onBookingError(resultError: ResultError): Boolean
    fun requestHotelsDetailsForSlideToBook()
    fun sendOneTapBookingRequest(cvv: String)
    fun selectRoomTypeClicked(isSoldOut: Boolean)
    fun isOpaqueSolution(): Boolean
    fun launchWebActivityFromOneTapBookSheet(webActivityType: HwWebActivityType, tripId: String)
    // Reports the validation outcome as a ResultError object, not as a Boolean.
    fun validatePayment(ccDto: CreditCardDto): ResultError
    fun isRoomOrBedTypeChoiceAvailable(): Boolean
    fun selectBedTypeClicked()
    // Takes bed and room together, each nullable with its own index, so one call can set either
    // kind of choice.
    fun setSelectedBedOrRoomTypeIndex(bedInfo: BedType?, bedIndex: Int, roomInfo : RoomInfo?, roomIndex: Int)
}
