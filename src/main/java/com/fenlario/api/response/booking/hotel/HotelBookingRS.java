/*
 * Maps a hotel booking response from JSON with Jackson. The response holds one confirmation, and
 * the confirmation holds the hotel trip details. Each level binds the generic types of BookingRS
 * and BookingConfirmation, so callers get hotel types back without casts.
 */
package com.fenlario.api.response.booking.hotel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.booking.BookingRS;

/**
 * Unknown JSON keys are skipped rather than failing the whole parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelBookingRS extends BookingRS<HotelBookingRS.HotelBookingConfirmation> {

    @JsonProperty("bookingConfirmation")
    protected HotelBookingConfirmation bookingConfirmation;


    @Override
    public HotelBookingConfirmation getBookingConfirmation() {
        return bookingConfirmation;
    }


    @Override
    public void setBookingConfirmation(HotelBookingConfirmation bookingConfirmation) {
        this.bookingConfirmation = bookingConfirmation;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HotelBookingConfirmation implements BookingConfirmation<HotelTripDetails> {

        @JsonProperty("tripDetails")
        protected HotelTripDetails tripDetails;


        @Override
        public HotelTripDetails getTripDetails() {
            return tripDetails;
        }


        @Override
        public void setTripDetails(HotelTripDetails tripDetails) {
            this.tripDetails = tripDetails;
        }

    }
}
