/*
 * Trip details for hotel reservations. The JSON "reservation" array is bound to the list that the
 * TripDetails accessor overrides read and replace.
 */
package com.fenlario.hotel.api.response.booking;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.mytrips.details.TripDetails;

import java.util.List;

public class HotelTripDetails extends TripDetails<HotelReservation> {

    /**
     * The parcel wrapper in this package reads and assigns this field directly, so renaming it or
     * changing its type breaks parceling.
     */
    @JsonProperty("reservation")
    protected List<HotelReservation> mReservations;

    @Override
    public List<HotelReservation> getReservations() {
        return mReservations;
    }

    @Override
    public void setReservations(List<HotelReservation> reservationList) {
        this.mReservations = reservationList;
    }
}
