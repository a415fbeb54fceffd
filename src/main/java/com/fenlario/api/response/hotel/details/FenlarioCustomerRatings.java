/*
 * Holds a hotel's customer rating figures as mapped from JSON by Jackson. Each field is bound to
 * the key named in its @JsonProperty, unknown keys are skipped, and a key absent from the input
 * leaves its field at its initializer. Getters and setters read and write the fields with no
 * checks. The companion Parcelable wrapper reads and writes the protected fields directly from
 * within the same package.
 */
package com.fenlario.api.response.hotel.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FenlarioCustomerRatings {

    /**
     * These -1 sentinels let a caller tell a value that never arrived from a real zero. Only the
     * three fields initialised with them get that distinction; the other five floats start at
     * 0.0f.
     */
    protected static final int UNITIALIZED_INT = -1;
    protected static final float UNITIALIZED_FLOAT = -1.0f;

    /**
     * Example: parsing {"totalReviews": 12} yields getTotalReviews 12,
     * getAveragePercentageRecommend -1, getAverageOverallSatisfaction -1.0 and
     * getAverageRoomComfort 0.0.
     */
    @JsonProperty("totalReviews")
    protected int mTotalReviews = UNITIALIZED_INT;

    @JsonProperty("averagePercentageRecommend")
    protected int mAveragePercentageRecommend = UNITIALIZED_INT;

    @JsonProperty("averageOverallSatisfaction")
    protected float mAverageOverallSatisfaction = UNITIALIZED_FLOAT;

    @JsonProperty("averageQualityOfService")
    protected float mAverageQualityOfService;

    @JsonProperty("averageRoomComfort")
    protected float mAverageRoomComfort;

    @JsonProperty("averageRoomCleanliness")
    protected float mAverageRoomCleanliness;

    @JsonProperty("averageConditionOfHotel")
    protected float mAverageConditionOfHotel;

    @JsonProperty("averageLocationOfHotel")
    protected float mAverageLocationOfHotel;

    /**
     * Returns -1 when nothing has assigned a value, whether through JSON, a setter or a Parcel.
     */
    public int getTotalReviews() {
        return mTotalReviews;
    }

    /**
     * Accepts any int, including negatives, so a caller can store the -1 sentinel back to mark the
     * count as unknown.
     */
    public void setTotalReviews(int totalReviews) {
        mTotalReviews = totalReviews;
    }

    public int getAveragePercentageRecommend() {
        return mAveragePercentageRecommend;
    }

    public void setAveragePercentageRecommend(int averagePercentageRecommend) {
        mAveragePercentageRecommend = averagePercentageRecommend;
    }

    public float getAverageOverallSatisfaction() {
        return mAverageOverallSatisfaction;
    }

    public void setAverageOverallSatisfaction(float averageOverallSatisfaction) {
        mAverageOverallSatisfaction = averageOverallSatisfaction;
    }

    public float getAverageConditionOfHotel() {
        return mAverageConditionOfHotel;
    }

    public void setAverageConditionOfHotel(float averageConditionOfHotel) {
        mAverageConditionOfHotel = averageConditionOfHotel;
    }

    public float getAverageQualityOfService() {
        return mAverageQualityOfService;
    }

    public void setAverageQualityOfService(float averageQualityOfService) {
        mAverageQualityOfService = averageQualityOfService;
    }

    public float getAverageRoomComfort() {
        return mAverageRoomComfort;
    }

    public void setAverageRoomComfort(float averageRoomComfort) {
        mAverageRoomComfort = averageRoomComfort;
    }

    public float getAverageRoomCleanliness() {
        return mAverageRoomCleanliness;
    }

    public void setAverageRoomCleanliness(float averageRoomCleanliness) {
        mAverageRoomCleanliness = averageRoomCleanliness;
    }

    public float getAverageLocationOfHotel() {
        return mAverageLocationOfHotel;
    }

    public void setAverageLocationOfHotel(float averageLocationOfHotel) {
        mAverageLocationOfHotel = averageLocationOfHotel;
    }
}
