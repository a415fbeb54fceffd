/*
 * Maps the JSON of a car booking response onto objects with Jackson: the bookingConfirmation key
 * binds to a CarBookingConfirmation, whose tripDetails key in turn binds to CarTripDetails. Both
 * classes ignore keys they don't declare, so extra fields in the response don't fail
 * deserialization.
 */
package com.fenlario.car.api.response.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.booking.BookingRS;

/**
 * Domain class for representing a car booking response
 *
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarBookingRS extends BookingRS<CarBookingRS.CarBookingConfirmation>
{

    /**
     * The booking confirmation
     */
    @JsonProperty("bookingConfirmation")
    protected CarBookingConfirmation bookingConfirmation;

    /**
     * Returns null when the response had no bookingConfirmation key, since the field has no
     * default value.
     */
    public CarBookingConfirmation getBookingConfirmation()
    {
        return bookingConfirmation;
    }

    public void setBookingConfirmation(CarBookingConfirmation bookingConfirmationIn)
    {
        this.bookingConfirmation = bookingConfirmationIn;
    }

    /**
     * Domain class for representing a car booking confirmation
     *
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarBookingConfirmation implements BookingConfirmation<CarTripDetails>
    {
        /**
         * The trip details
         */
        @JsonProperty("tripDetails")
        protected CarTripDetails tripDetails;

        /**
         * {@inheritDoc}
         */
        public CarTripDetails getTripDetails()
        {
            // Null when the confirmation JSON lacked a tripDetails key.
            return tripDetails;
        }

        /**
         * {@inheritDoc}
         */
        public void setTripDetails(CarTripDetails tripDetails)
        {
            this.tripDetails = tripDetails;
        }
    }

}
