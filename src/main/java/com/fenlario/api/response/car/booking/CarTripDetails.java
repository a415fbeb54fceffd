/*
 * Fixes the generic TripDetails base to CarReservation, so the trip's reservation list is decoded
 * as car reservations.
 */
package com.fenlario.api.response.car.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.mytrips.details.TripDetails;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarTripDetails extends TripDetails<CarReservation> {

    /**
     * The JSON key is singular, reservation, yet it holds the whole list; the field is null when
     * the key is missing.
     */
    @JsonProperty("reservation")
    protected List<CarReservation> carReservations;

    @Override
    public List<CarReservation> getReservations() {
        return carReservations;
    }

    @Override
    public void setReservations(List<CarReservation> carReservations) {
        this.carReservations = carReservations;
    }
}
