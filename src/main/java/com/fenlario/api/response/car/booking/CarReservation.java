/*
 * Binds the generic Reservation base to CarReservationDetails, so each reservation in a car trip
 * decodes its reservationDetails JSON object into the car-specific model.
 */
package com.fenlario.api.response.car.booking;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.booking.Reservation;

public class CarReservation extends Reservation<CarReservationDetails> {

    @JsonProperty("reservationDetails")
    protected CarReservationDetails carReservationDetails;

    @Override
    public CarReservationDetails getReservationDetails() {
        return carReservationDetails;
    }

    @Override
    public void setReservationDetails(CarReservationDetails carReservationDetails) {
        this.carReservationDetails = carReservationDetails;
    }
}
