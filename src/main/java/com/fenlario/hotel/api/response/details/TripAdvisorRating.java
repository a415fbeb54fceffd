/*
 * Holds an average and a maximum rating that Jackson fills from the JSON keys named in the
 * annotations, skipping unknown keys. A key missing from the JSON leaves its field at 0.0f. The
 * fields are protected, which lets the parcel wrapper in the same package read and assign them
 * directly.
 */
package com.fenlario.hotel.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TripAdvisorRating {
    
    /**
     * Static fields are not bound by Jackson, and the parcel wrapper copies only the two float
     * fields, so these constants never travel with an instance.
     */
    public static transient final int MIN_RATING = 1;
    public static transient final int MAX_RATING = 5;
    
    @JsonProperty("maximumRating")
    protected float mMaximumRating;
    
    @JsonProperty("averageRating")
    protected float mAverageRating;

    /**
     * The maximum rating as delivered by the API.
     */
    public float getMaximumRating() {
        return mMaximumRating;
    }

    public void setMaximumRating(float maximumRating) {
        mMaximumRating = maximumRating;
    }

    /**
     * The average rating of the hotel.
     */
    public float getAverageRating() {
        return mAverageRating;
    }

    public void setAverageRating(float averageRating) {
        mAverageRating = averageRating;
    }

}
