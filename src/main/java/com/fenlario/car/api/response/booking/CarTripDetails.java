/*
 * Maps the JSON "reservation" array to the car reservation list behind TripDetails'
 * getReservations and setReservations, ignoring unknown JSON properties; the setter stores the
 * list as given.
 */
package com.fenlario.car.api.response.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.mytrips.details.TripDetails;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarTripDetails extends TripDetails<CarReservation> {
    @JsonProperty("reservation")
    protected List<CarReservation> carReservations;

    @Override
    public List<CarReservation> getReservations() {
        return carReservations;
    }

    @Override
    public void setReservations(List<CarReservation> res) {
        this.carReservations = res;
    }
}
