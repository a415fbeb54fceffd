/*
 * Holds the hotel-specific part of a reservation read from JSON. The key hotelDetails fills the
 * details type that ReservationDetails is bound to, exposed through the inherited getPGoodDetails
 * and setPGoodDetails pair, while summaryOfCharges is an extra field with its own plain accessors.
 */
package com.fenlario.api.response.booking.hotel;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.booking.ReservationDetails;
import com.fenlario.api.response.hotel.details.HotelDetails;
import com.fenlario.api.response.hotel.details.SummaryOfCharges;

/**
 * JPOJO hotel reservation details:  defines the details of a hotel reservation in the trip details.
 */
public class HotelReservationDetails extends ReservationDetails<HotelDetails> {

    @JsonProperty("hotelDetails")
    protected HotelDetails hotelDetails;

    @JsonProperty("summaryOfCharges")
    protected SummaryOfCharges summaryOfCharges;


    @Override
    public HotelDetails getPGoodDetails() {
        return hotelDetails;
    }


    @Override
    public void setPGoodDetails(HotelDetails hotelDetails) {
        this.hotelDetails = hotelDetails;
    }


    public SummaryOfCharges getSummaryOfCharges() {
        return summaryOfCharges;
    }


    public void setSummaryOfCharges(SummaryOfCharges summaryOfCharges) {
        this.summaryOfCharges = summaryOfCharges;
    }

}
