/*
 * Wraps a hotel reviews response found under the "hotelReviewRS" JSON key and answers the API_RS
 * error queries by forwarding them to it.
 */
package com.fenlario.api.response.reviews.hotel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.API_RS;

import java.util.List;

/**
 * Class to contain all the REST response parameters.
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelReviewsErrorRS implements API_RS {

    @JsonProperty("hotelReviewRS")
    protected HotelReviewsRS mHotelReviewsRS;

    public HotelReviewsRS getHotelReviewsRS() {
        return mHotelReviewsRS;
    }

    public void setHotelReviewsRS(HotelReviewsRS mHotelRS) {
        this.mHotelReviewsRS = mHotelRS;
    }

    /**
     * Both error methods need the wrapped response to be present. If the key was absent, the field
     * stays null and each call throws NullPointerException.
     */
    @Override
    public boolean hasErrors() {
        return mHotelReviewsRS.hasErrors();
    }

    @Override
    public List<com.fenlario.api.response.Error> getErrorList() {
        return mHotelReviewsRS.getErrorList();
    }

}
