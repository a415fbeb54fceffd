/*
 * Binds the generic Reservation to HotelReservationDetails, so the JSON key reservationDetails is
 * read into a hotel-specific details object that the overridden accessors return typed.
 */
package com.fenlario.api.response.booking.hotel;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.booking.Reservation;

/**
 * JPOJO hotel reservation:  defines a hotel reservation in the trip details.
 */
public class HotelReservation extends Reservation<HotelReservationDetails> {

    @JsonProperty("reservationDetails")
    protected HotelReservationDetails reservationDetails;


    @Override
    public HotelReservationDetails getReservationDetails() {
        return reservationDetails;
    }


    @Override
    public void setReservationDetails(HotelReservationDetails reservationDetails) {
        this.reservationDetails = reservationDetails;
    }
}
