/*
 * Hotel variant of the trip-details response: it binds the tripDetails JSON key to a
 * HotelTripDetails field that the inherited abstract accessors read and write. The field is
 * protected, so subclasses can also reach it directly.
 */
package com.fenlario.api.response.mytrips.details.hotel;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.booking.hotel.HotelTripDetails;
import com.fenlario.api.response.mytrips.details.RetrieveTripDetailsRS;

public class HotelRetrieveTripDetailsRS extends RetrieveTripDetailsRS<HotelTripDetails>
{
    @JsonProperty("tripDetails")
    protected HotelTripDetails mTripDetails;

    @Override
    public HotelTripDetails getTripDetails() {
        return mTripDetails;
    }

    @Override
    public void setTripDetails(HotelTripDetails tripDetails) {
        mTripDetails = tripDetails;
    }
}
