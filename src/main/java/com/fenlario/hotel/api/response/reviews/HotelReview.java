/*
 * Jackson-bound model of a single hotel review. It adds six hotel-specific fields to the shared
 * Review fields. Each field is bound to a capitalized JSON key by its annotation and stored as a
 * raw string, with plain getters and setters that do no parsing, trimming or validation. Unknown
 * JSON properties are skipped instead of failing deserialization.
 */
package com.fenlario.hotel.api.response.reviews;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.reviews.Review;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelReview extends Review
{

    /**
     * Ratings are kept as text exactly as received. Any numeric meaning or range check has to
     * happen in the caller.
     */
    @JsonProperty("ConditionOfHotel")
    protected String mConditionOfHotel;

    @JsonProperty("LocationOfHotel")
    protected String mLocationOfHotel;

    @JsonProperty("QualityOfService")
    protected String mQualityOfService;

    /**
     * The wire name comes from the annotation, so the field's own spelling does not affect which
     * key is read.
     */
    @JsonProperty("RecommendedTargets")
    protected String mRecommededTargets;

    @JsonProperty("RoomCleanliness")
    protected String mRoomCleanliness;

    @JsonProperty("Satisfaction")
    protected String mSatisfaction;

    public String getConditionOfHotel()
    {
        return mConditionOfHotel;
    }

    public String getLocationOfHotel()
    {
        return mLocationOfHotel;
    }

    public String getQualityOfService()
    {
        return mQualityOfService;
    }

    public String getRecommededTargets()
    {
        return mRecommededTargets;
    }

    public String getRoomCleanliness()
    {
        return mRoomCleanliness;
    }

    public String getSatisfaction()
    {
        return mSatisfaction;
    }

    /**
     * The parameter has the same name as the field, so the assignment needs this to reach the
     * field.
     */
    public void setConditionOfHotel(String mConditionOfHotel)
    {
        this.mConditionOfHotel = mConditionOfHotel;
    }

    public void setLocationOfHotel(String mLocationOfHotel)
    {
        this.mLocationOfHotel = mLocationOfHotel;
    }

    public void setQualityOfService(String mQualityOfService)
    {
        this.mQualityOfService = mQualityOfService;
    }

    public void setRecommededTargets(String mRecommededTargets)
    {
        this.mRecommededTargets = mRecommededTargets;
    }

    public void setRoomCleanliness(String mRoomCleanliness)
    {
        this.mRoomCleanliness = mRoomCleanliness;
    }

    public void setSatisfaction(String mSatisfaction)
    {
        this.mSatisfaction = mSatisfaction;
    }

}
