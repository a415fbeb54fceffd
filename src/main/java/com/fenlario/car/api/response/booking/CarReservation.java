package com.fenlario.car.api.response.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.booking.Reservation;

/**
 * Domain class used to represent the Car Reservation section of a Booking Itinerary response.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarReservation extends Reservation {
    
    /**
     * Reservation Details - This is specific to car bookings.
     */
    @JsonProperty("reservationDetails")
    protected CarReservationDetails carReservationDetails;

    /**
     * getReservationDetails - This method returns Reservation Details
     */
    public CarReservationDetails getReservationDetails() {
        // The JSON key is "reservationDetails", taken from the field annotation. Renaming the
        // field or these accessors does not change the key. Null when the key is absent.
        return carReservationDetails;
    }

    /**
     * setReservationDetails - This method sets the reservation details
     */
    public void setReservationDetails(CarReservationDetails carReservationDetails) {
        this.carReservationDetails = carReservationDetails;
    }

}
