/*
 * Holds one car-rental result as read from JSON by Jackson, adding rental data to the fields it
 * inherits from Solution: pickup and drop-off locations, a charge summary, the trip total, rental
 * days, several codes and flags. Each JSON key is bound to an m-prefixed protected field through
 * @JsonProperty. The getters and setters read and write those same fields without checks.
 * Protected access lets classes in this package, such as the Parcel wrapper and accessor helper,
 * touch the fields directly.
 */
package com.fenlario.api.response.car.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.details.Solution;

/**
 * Unknown keys in the response are skipped rather than failing deserialization. Keys missing from
 * the JSON leave their fields at the Java defaults of null, 0 or false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarSolution extends Solution {

    @JsonProperty("mileageDescription")
    protected String mMileageDescription;

    @JsonProperty("carTypeCode")
    protected String mCarTypeCode;

    @JsonProperty("dropoffLocation")
    protected DropoffLocation mDropoffLocation;

    @JsonProperty("carSummaryOfCharges")
    protected CarSummaryOfCharges mCarSummaryOfCharges;

    /**
     * A missing tripTotal reads as 0.0f and cannot be told apart from a real zero total.
     */
    @JsonProperty("tripTotal")
    protected float mTripTotal;
    
    @JsonProperty("rentalDays")
    protected int mRentalDays;

    /**
     * A missing debitUnfriendly key leaves the flag false.
     */
    @JsonProperty("debitUnfriendly")
    protected boolean mDebitUnfriendly;

    @JsonProperty("pickupLocation")
    protected PickupLocation mPickupLocation;

    @JsonProperty("rentalAgencyCode")
    protected String mRentalAgencyCode;

    @JsonProperty("searchLocationType")
    protected String mSearchLocationType;

    @JsonProperty("opacityCode")
    protected String mOpacityCode;

    @JsonProperty("localRentalFlag")
    protected boolean mLocalRentalFlag;

    @JsonProperty("couponSubmissionConf")
    protected boolean mCouponSubmissionConf;


    public float getTripTotal() {
        return mTripTotal;
    }

    public void setTripTotal(float tripTotal) {
        mTripTotal = tripTotal;
    }

    public String getSearchLocationType() {
        return mSearchLocationType;
    }

    public void setSearchLocationType(String searchLocationType) {
        mSearchLocationType = searchLocationType;
    }

    public PickupLocation getPickupLocation() {
        return mPickupLocation;
    }

    public void setPickupLocation(PickupLocation pickupLocation) {
        mPickupLocation = pickupLocation;
    }

    public DropoffLocation getDropoffLocation() {
        return mDropoffLocation;
    }

    public void setDropoffLocation(DropoffLocation dropoffLocation) {
        mDropoffLocation = dropoffLocation;
    }

    public String getMileageDescription() {
        return mMileageDescription;
    }

    public void setMileageDescription(String mileageDescription) {
        mMileageDescription = mileageDescription;
    }

    public int getRentalDays() {
		return mRentalDays;
	}

	public void setRentalDays(int rentalDays) {
		mRentalDays = rentalDays;
	}

    public CarSummaryOfCharges getCarSummaryOfCharges() {
        return mCarSummaryOfCharges;
    }

    public void setCarSummaryOfCharges(CarSummaryOfCharges carSummaryOfCharges) {
        mCarSummaryOfCharges = carSummaryOfCharges;
    }

    public String getRentalAgencyCode() {
        return mRentalAgencyCode;
    }

    public void setRentalAgencyCode(String rentalAgencyCode) {
        mRentalAgencyCode = rentalAgencyCode;
    }

    public String getCarTypeCode() {
        return mCarTypeCode;
    }

    public void setCarTypeCode(String carTypeCode) {
        mCarTypeCode = carTypeCode;
    }

    public String getOpacityCode() {
        return mOpacityCode;
    }

    public void setOpacityCode(String opacityCode) {
        mOpacityCode = opacityCode;
    }

    public boolean getCouponSubmissionConf() {
        return mCouponSubmissionConf;
    }

    public void setCouponSubmissionConf(boolean couponSubmissionConf) {
        mCouponSubmissionConf = couponSubmissionConf;
    }

    public boolean getDebitUnfriendly() {
        return mDebitUnfriendly;
    }

    public void setDebitUnfriendly(boolean debitUnfriendly) {
        mDebitUnfriendly = debitUnfriendly;
    }

    /** Returns the local rental flag. */
    public boolean getSortOrder() {
        // No getter named for the local rental flag exists, so this method is the class's only
        // reader of mLocalRentalFlag.
        return mLocalRentalFlag;
    }

    /**
     * Pairs with getSortOrder, which returns the value stored here.
     */
    public void setLocalRentalFlag(boolean localRentalFlag){ mLocalRentalFlag = localRentalFlag;}
}
