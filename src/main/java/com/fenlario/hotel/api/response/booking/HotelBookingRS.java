/*
 * Jackson model of a hotel booking response: the bookingConfirmation JSON object binds to the
 * nested HotelBookingConfirmation, whose tripDetails object binds to HotelTripDetails, and both
 * levels ignore unknown keys so extra server fields do not fail parsing. The generic parameters
 * tie these types to the BookingRS and BookingConfirmation contracts, so the overridden accessors
 * return hotel types without casts.
 */
package com.fenlario.hotel.api.response.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.booking.BookingRS;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelBookingRS extends BookingRS<HotelBookingRS.HotelBookingConfirmation>
{
    /**
     * Declared with the concrete hotel type so Jackson builds a HotelBookingConfirmation for this
     * key.
     */
    @JsonProperty("bookingConfirmation")
    protected HotelBookingConfirmation bookingConfirmation;

    /**
     * Static, so Jackson can construct it without an enclosing HotelBookingRS instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HotelBookingConfirmation implements BookingConfirmation<HotelTripDetails>
    {

        @JsonProperty("tripDetails")
        protected HotelTripDetails tripDetails;

        /**
         * @return the tripDetails
         */
        @Override
        public HotelTripDetails getTripDetails()
        {
            return tripDetails;
        }

        /**
         * @param tripDetails the tripDetails to set
         */
        @Override
        public void setTripDetails(HotelTripDetails tripDetails)
        {
            this.tripDetails = tripDetails;
        }
    }

    /**
     * @return the bookingConfirmation
     */
    @Override
    public HotelBookingConfirmation getBookingConfirmation()
    {
        return bookingConfirmation;
    }

    /**
     * @param bookingConfirmation the bookingConfirmation to set
     */
    @Override
    public void setBookingConfirmation(HotelBookingConfirmation bookingConfirmation)
    {
        this.bookingConfirmation = bookingConfirmation;
    }
}
