/*
 * Holds one float rating, three int review counts and a message string, each filled by Jackson
 * from the JSON key named in its annotation, with unknown keys ignored. Keys absent from the JSON
 * leave the numbers at 0 and the message null. The fields are protected so the parcel wrapper in
 * the same package can read and assign them directly. Implementing Serializable also lets the
 * object go through Java serialization, since every field is a primitive or a String.
 */
package com.fenlario.hotel.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TripAdvisorRatingInfo implements Serializable {

    @JsonProperty("tripAdvisorRating")
    protected float tripAdvisorRating;

    @JsonProperty("tripAdvisorNumOfReview")
    protected int tripAdvisorNumOfReview;

    @JsonProperty("minTripAdvisorNumOfReviews")
    protected int minTripAdvisorNumOfReviews;

    @JsonProperty("maxTripAdvisorNumOfReviews")
    protected int maxTripAdvisorNumOfReviews;

    @JsonProperty("tripAdvisorNumOfReviewMessage")
    protected String tripAdvisorNumOfReviewMessage;

    /**
     * None of the accessors validate. Any float or int, including a negative count, and a null
     * message are stored and returned unchanged, so callers must check ranges themselves.
     */
    public float getTripAdvisorRating() {
        return tripAdvisorRating;
    }

    public void setTripAdvisorRating(float tripAdvisorRating) {
        this.tripAdvisorRating = tripAdvisorRating;
    }

    public int getTripAdvisorNumOfReview() {
        return tripAdvisorNumOfReview;
    }

    public void setTripAdvisorNumOfReview(int tripAdvisorNumOfReview) {
        this.tripAdvisorNumOfReview = tripAdvisorNumOfReview;
    }

    public String getTripAdvisorNumOfReviewMessage() {
        return tripAdvisorNumOfReviewMessage;
    }

    public void setTripAdvisorNumOfReviewMessage(String tripAdvisorNumOfReviewMessage) {
        this.tripAdvisorNumOfReviewMessage = tripAdvisorNumOfReviewMessage;
    }

    public int getMinTripAdvisorNumOfReviews() {
        return minTripAdvisorNumOfReviews;
    }

    public void setMinTripAdvisorNumOfReviews(int minTripAdvisorNumOfReviews) {
        this.minTripAdvisorNumOfReviews = minTripAdvisorNumOfReviews;
    }

    public int getMaxTripAdvisorNumOfReviews() {
        return maxTripAdvisorNumOfReviews;
    }

    public void setMaxTripAdvisorNumOfReviews(int maxTripAdvisorNumOfReviews) {
        this.maxTripAdvisorNumOfReviews = maxTripAdvisorNumOfReviews;
    }

}
