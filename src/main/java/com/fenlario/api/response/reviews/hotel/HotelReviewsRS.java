/*
 * Holds a hotel reviews response as Jackson reads it: a minimum app version string and a
 * HotelReviews block holding a count and a review list. Error state is inherited from
 * API_RSAdapter. The nested class only stores what the JSON gives, and nothing here ties the count
 * to the list.
 */
package com.fenlario.api.response.reviews.hotel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.API_RSAdapter;

import java.util.List;

/**
 * Class to contain all the REST response parameters.
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelReviewsRS extends API_RSAdapter {

    @JsonProperty("minAppVersion")
    protected String mMinAppVersion;

    @JsonProperty("HotelReviews")
    protected HotelReviews mHotelReviews;

    public String getMinAppVersion() {
        return mMinAppVersion;
    }

    public void setMinAppVersion(String mMinAppVersion) {
        this.mMinAppVersion = mMinAppVersion;
    }

    public HotelReviews getHotelReviews() {
        return mHotelReviews;
    }

    public void setHotelReviews(HotelReviews mHotelReviews) {
        this.mHotelReviews = mHotelReviews;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HotelReviews {

        /**
         * Read independently of the list, so it need not equal the list size; an absent key leaves
         * it at 0.
         */
        @JsonProperty("NumberOfReviews")
        protected int mNumberOfReviews;

        /**
         * Null, not empty, when the HotelReview key is missing.
         */
        @JsonProperty("HotelReview")
        protected List<HotelReview> mHotelReviews;

        public int getNumberOfReviews() {
            return mNumberOfReviews;
        }

        public void setNumberOfReviews(int mNumberOfReviews) {
            this.mNumberOfReviews = mNumberOfReviews;
        }

        public List<HotelReview> getHotelReviews() {
            return mHotelReviews;
        }

        public void setHotelReviews(List<HotelReview> mHotelReviews) {
            this.mHotelReviews = mHotelReviews;
        }
    }
}
