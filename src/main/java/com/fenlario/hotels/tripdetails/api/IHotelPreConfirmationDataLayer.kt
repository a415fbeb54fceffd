package com.fenlario.hotels.tripdetails.api

/**
 * Adds booking-in-progress state on top of the shared confirmation and trips data layer.
 */
interface IHotelPreConfirmationDataLayer : IHotelConfirmationAndTripsDataLayer {

    /**
     * Return boolean value to indicate if booking request is in progress
     */
    val isBookingRequestInProgress: Boolean

}
