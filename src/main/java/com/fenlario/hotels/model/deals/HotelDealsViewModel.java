/*
 * Holds what a hotel deals display reads: the deal payloads, the city image URL, the city name and
 * a preformatted start/end date string. Every field is set and read through plain accessors, and
 * none of them is checked or derived.
 */
package com.fenlario.hotels.model.deals;

import com.fenlario.hotel.api.response.deals.DealPayLoad;

import java.util.List;

public class HotelDealsViewModel {

    /**
     * Public cap on the number of deal cards; nothing in this class applies it.
     */
    public static final int MAX_NUM_DEAL_CARDS = 10;

    // Reference to list of DealPayLoads
    private List<DealPayLoad> mDealPayLoads;
    // URL to get city image
    private String mCityImageUrl;
    // City name
    private String mCityName;
    // Date
    private String mStartEndDateString;

    public String getStartEndDateString() {
        return mStartEndDateString;
    }

    public void setCityImageUrl(String cityImageUrl) {
        mCityImageUrl = cityImageUrl;
    }

    public List<DealPayLoad> getDealPayLoads() {
        return mDealPayLoads;
    }

    /**
     * Keeps the caller's list reference as given, without copying it or limiting its size.
     */
    public void setDealPayLoads(final List<DealPayLoad> dealPayLoads) {
        mDealPayLoads = dealPayLoads;
    }

    public String getCityImageUrl() {
        return mCityImageUrl;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public void setStartEndDateString(String startEndDateString) {
        mStartEndDateString = startEndDateString;
    }
}
