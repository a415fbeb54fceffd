/*
 * Binds the hotelReviewRS object of an error payload to a HotelReviewsRS and exposes it through
 * API_RS. Error queries are delegated to that wrapped response, and the id is fixed at -1.
 */
package com.fenlario.hotel.api.response.reviews;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RS;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelReviewsErrorRS implements API_RS
{
    @JsonProperty("hotelReviewRS")
    protected HotelReviewsRS mHotelReviewsRS;

    @Override
    public List<com.fenlario.common.api.response.Error> getErrorList()
    {
        // Has no null check. If the payload lacked hotelReviewRS, this throws
        // NullPointerException, and hasErrors does the same.
        return mHotelReviewsRS.getErrorList();
    }

    public HotelReviewsRS getHotelReviewsRS()
    {
        return mHotelReviewsRS;

    }

    @Override
    public long getId()
    {
        return -1L;
    }

    @Override
    public boolean hasErrors()
    {
        return mHotelReviewsRS.hasErrors();
    }

    public void setHotelReviewsRS(HotelReviewsRS mHotelReviewsRS)
    {
        this.mHotelReviewsRS = mHotelReviewsRS;

    }

}
