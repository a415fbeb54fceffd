/*
 * Types the trip's reservation list as hotel reservations, read from the JSON key reservation in
 * the singular, though the field and its accessors are plural.
 */
package com.fenlario.api.response.booking.hotel;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.mytrips.details.TripDetails;

import java.util.List;

public class HotelTripDetails extends TripDetails<HotelReservation> {

    @JsonProperty("reservation")
    protected List<HotelReservation> reservations;

    @Override
    public List<HotelReservation> getReservations() {
        return reservations;
    }

    @Override
    public void setReservations(List<HotelReservation> reservations) {
        this.reservations = reservations;
    }
}
