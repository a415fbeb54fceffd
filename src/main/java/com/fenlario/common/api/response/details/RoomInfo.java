/*
 * Jackson-bound description of a bookable room. It holds type, bed and rate types, description,
 * occupancy, cancellation terms, amenities, nightly and trip totals, a charge summary, detailed
 * charges and a result id. Unknown JSON keys are ignored. RoomInfo$$Parcelable reads and writes
 * the protected fields directly from the same package.
 */
package com.fenlario.common.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RoomInfo
{

    /**
     * Starts as an empty SummaryOfCharges, so the field is not null when the JSON lacks
     * "summaryOfCharges". An explicit JSON null or setSummaryOfCharges(null) can still clear it,
     * and reading from a Parcel replaces it with whatever was written.
     */
    @JsonProperty("summaryOfCharges")
    protected SummaryOfCharges mSummaryOfCharges = new SummaryOfCharges();

    @JsonProperty("averageRatePerNight")
    protected float mAverageRatePerNight;

    @JsonProperty("cancellationPolicy")
    protected String mCancellationPolicy;

    /**
     * A missing "freeCancellation" leaves false, the boolean default.
     */
    @JsonProperty("freeCancellation")
    protected boolean mFreeCancellation;

    @JsonProperty("description")
    protected String mDescription;

    @JsonProperty("roomType")
    protected String mRoomType;

    @JsonProperty("bedType")
    protected String mBedType;

    @JsonProperty("rateType")
    protected String mRateType;

    @JsonProperty("occupancy")
    protected int mOccupancy;

    /**
     * Null when the JSON has no "roomAmenities"; the Parcel wrapper keeps null and empty lists
     * distinct.
     */
    @JsonProperty("roomAmenities")
    protected List<Amenity> mRoomAmenitiesList;

    @JsonProperty("tripTotal")
    protected float mTripTotal;

    /**
     * Filled by Jackson from "charges" or by the Parcel wrapper. Unlike the summary it has no
     * default, so it may be null.
     */
    @JsonProperty("charges")
    protected Charges mCharges;

    @JsonProperty("resultID")
    protected String mResultID;

    /**
     * Needed by Jackson and by RoomInfo$$Parcelable.read, which both create an empty room and
     * assign its fields afterwards.
     */
    public RoomInfo() {}

    public float getAverageRatePerNight() {
        return mAverageRatePerNight;
    }

    public String getBedType() {
        return mBedType;
    }

    public String getCancellationPolicy() {
        return mCancellationPolicy;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getOccupancy() {
        return mOccupancy;
    }

    public String getRateType() {
        return mRateType;
    }

    public String getResultID() {
        return mResultID;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible in this room.
     */
    public List<Amenity> getRoomAmenitiesList() {
        return mRoomAmenitiesList;
    }

    public String getRoomType() {
        return mRoomType;
    }

    public SummaryOfCharges getSummaryOfCharges() {
        return mSummaryOfCharges;
    }

    public float getTripTotal() {
        return mTripTotal;
    }

    public boolean isFreeCancellation() {
        return mFreeCancellation;
    }

    public void setAverageRatePerNight(float mAverageRatePerNight) {
        this.mAverageRatePerNight = mAverageRatePerNight;
    }

    public void setBedType(String mBedType) {
        this.mBedType = mBedType;
    }

    public void setCancellationPolicy(String mCancellationPolicy) {
        this.mCancellationPolicy = mCancellationPolicy;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public void setFreeCancellation(boolean mFreeCancellation) {
        this.mFreeCancellation = mFreeCancellation;
    }

    public void setOccupancy(int mOccupancy) {
        this.mOccupancy = mOccupancy;
    }

    public void setRateType(String mRateType) {
        this.mRateType = mRateType;
    }

    public void setResultID(String mResultID) {
        this.mResultID = mResultID;
    }

    public void setRoomAmenitiesList(List<Amenity> mRoomAmenitiesList) {
        this.mRoomAmenitiesList = mRoomAmenitiesList;
    }

    public void setRoomType(String mRoomType) {
        this.mRoomType = mRoomType;
    }

    /**
     * Replaces the default summary instance; passing null leaves the field null.
     */
    public void setSummaryOfCharges(SummaryOfCharges mSummaryOfCharges) {
        this.mSummaryOfCharges = mSummaryOfCharges;
    }

    public void setTripTotal(float mTripTotal) {
        this.mTripTotal = mTripTotal;
    }
}
