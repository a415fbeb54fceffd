/*
 * Holds a TripAdvisor score and its scale as parsed by Jackson from the JSON keys maximumRating
 * and averageRating, ignoring unknown keys. Both fields default to 0.0 when absent, so a missing
 * rating reads the same as a zero.
 */
package com.fenlario.api.response.hotel.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TripAdvisorRating {

    @JsonProperty("maximumRating")
    protected float mMaximumRating;

    @JsonProperty("averageRating")
    protected float mAverageRating;

    public float getMaximumRating() {
        return mMaximumRating;
    }

    public void setMaximumRating(float maximumRating) {
        mMaximumRating = maximumRating;
    }

    public float getAverageRating() {
        return mAverageRating;
    }

    public void setAverageRating(float averageRating) {
        mAverageRating = averageRating;
    }
}
