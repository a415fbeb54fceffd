/*
 * Deserializes one hotel review from JSON through Jackson and adds six fields to those inherited
 * from Review. Each field is bound to a fixed capitalised JSON key by its annotation. The getters
 * and setters only read and write those fields.
 */
package com.fenlario.api.response.reviews.hotel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.reviews.Review;

/**
 * Keys in the payload that match no property are skipped, so extra keys in a review do not make
 * deserialization throw.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelReview extends Review {

    /**
     * All six values are kept as the raw strings sent, with no parsing or range check, and a key
     * missing from the JSON leaves its field null.
     */
    @JsonProperty("Satisfaction")
    protected String mSatisfaction;

    @JsonProperty("ConditionOfHotel")
    protected String mConditionOfHotel;

    @JsonProperty("QualityOfService")
    protected String mQualityOfService;

    @JsonProperty("RoomCleanliness")
    protected String mRoomCleanliness;

    @JsonProperty("LocationOfHotel")
    protected String mLocationOfHotel;

    /**
     * The bound JSON key comes from the annotation, not from the field or accessor name, so
     * renaming the field keeps the same key.
     */
    @JsonProperty("RecommendedTargets")
    protected String mRecommededTargets;

    public String getSatisfaction() {
        return mSatisfaction;
    }

    public void setSatisfaction(String mSatisfaction) {
        this.mSatisfaction = mSatisfaction;
    }

    public String getConditionOfHotel() {
        return mConditionOfHotel;
    }

    public void setConditionOfHotel(String mConditionOfHotel) {
        this.mConditionOfHotel = mConditionOfHotel;
    }

    public String getQualityOfService() {
        return mQualityOfService;
    }

    public void setQualityOfService(String mQualityOfService) {
        this.mQualityOfService = mQualityOfService;
    }

    public String getRoomCleanliness() {
        return mRoomCleanliness;
    }

    public void setRoomCleanliness(String mRoomCleanliness) {
        this.mRoomCleanliness = mRoomCleanliness;
    }

    public String getLocationOfHotel() {
        return mLocationOfHotel;
    }

    public void setLocationOfHotel(String mLocationOfHotel) {
        this.mLocationOfHotel = mLocationOfHotel;
    }

    public String getRecommededTargets() {
        return mRecommededTargets;
    }

    public void setRecommededTargets(String mRecommededTargets) {
        this.mRecommededTargets = mRecommededTargets;
    }

}
