/*
 * Declares the presenter actions one order summary can trigger: opening the trip, copying a code,
 * calling support or an agency, directions, gas stations, cancellation, and cross-sell into
 * flight, hotel and car fare finders. The menus in TripsOptionsMenu call it with "flight", "hotel"
 * or "car" as the product name.
 */
package com.fenlario.common.trips.presenter

import com.fenlario.common.api.LatLong
import com.fenlario.common.api.response.mytrips.summary.AirReservationSummary
import com.fenlario.common.api.response.mytrips.summary.CarReservationSummary
import com.fenlario.common.api.response.mytrips.summary.HotelReservationSummary
import com.fenlario.common.api.response.mytrips.summary.Location
import com.fenlario.common.api.response.mytrips.summary.OrderSummary

import java.util.Date

interface IOrderSummaryPresenter {
    val userEmail: String?
    val itineraryCopiedAdapterPosition: Int

    fun onCallFenlario(text: String)
    fun setItineraryCopiedAdapterPosition(orderSummary: OrderSummary, tripPosition: Int, position: Int)
    fun onTripSelected(orderSummary: OrderSummary)
    fun onCopyCode(code: String, label: String): Boolean
    fun onCancelTrip(url: String)
    fun onGetDirections(address: Location.Address, latLong: LatLong, name: String, description: String)
    fun onGetDirections(address: String, name: String, description: String)
    fun onFindGasStation(location: Location.Address, latLong: LatLong)
    fun onCallAgency(phoneNumber: String, agencyName: String)
    fun onPopupMenu(tabName: String)
    /**
     * Implementations inherit these default values and may not restate them, so a call with no
     * argument passes null.
     */
    fun startFlightFareFinder(destination: String? = null)
    fun startHotelFareFinder(destination: String? = null)
    fun onXsellHotelFromAir(reservationSummary: AirReservationSummary.AirRecordSummary.AirSimpleSegments, orderSummary: OrderSummary)
    fun onXsellCarFromHotel(reservationSummary: HotelReservationSummary)
    fun onXsellHotelFromCar(reservationSummary: CarReservationSummary)
    /**
     * A call with no arguments resolves to the parameterless overload below, because Kotlin
     * prefers a candidate that needs no default values.
     */
    fun startCarFareFinder(pickupLocation: String?, destination: String?, pickupDate: Date? = null, dropoffDate: Date? = null)
    fun startCarFareFinder()
    fun startHotelFareFinder(destination: String?, defaultOriginLocation: String?)
}
