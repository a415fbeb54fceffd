/*
 * Jackson model for a car booking response. It fixes the generic confirmation type of BookingRS to
 * CarBookingConfirmation, which in turn holds the CarTripDetails of the booking. The overridden
 * accessors let code written against BookingRS reach the car-typed objects. Unknown JSON keys are
 * skipped at both levels instead of failing the decode.
 */
package com.fenlario.api.response.car.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.booking.BookingRS;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarBookingRS extends BookingRS<CarBookingRS.CarBookingConfirmation> {

    /**
     * Filled from the JSON key bookingConfirmation and left null when that key is absent.
     */
    @JsonProperty("bookingConfirmation")
    protected CarBookingConfirmation bookingConfirmation;

    @Override
    public CarBookingConfirmation getBookingConfirmation() {
        return bookingConfirmation;
    }

    @Override
    public void setBookingConfirmation(CarBookingConfirmation bookingConfirmation) {
        this.bookingConfirmation = bookingConfirmation;
    }

    /**
     * Binds BookingConfirmation to CarTripDetails, so the tripDetails key decodes into the car
     * trip model.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarBookingConfirmation implements BookingRS.BookingConfirmation<CarTripDetails> {

        @JsonProperty("tripDetails")
        protected CarTripDetails tripDetails;

        @Override
        public CarTripDetails getTripDetails() {
            return tripDetails;
        }

        @Override
        public void setTripDetails(CarTripDetails tripDetails) {
            this.tripDetails = tripDetails;
        }
    }
}
