/*
 * Models the JSON response of a coupon validation call. Jackson fills the three nested parts from
 * the keys tripCharges, couponDetails and summaryOfCharges, while the API_RSAdapter superclass
 * carries any errors. TripCharges holds the applied coupon amount and trip total, CouponDetails
 * the coupon's terms, and CouponType a code with a description. Parts missing from the JSON stay
 * null and missing numbers stay 0, and the Parcelable wrappers in this package write and read back
 * those nulls and zeros as they are.
 */
package com.fenlario.api.response.hotel.mktg.coupon;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.API_RSAdapter;
import com.fenlario.api.response.hotel.details.SummaryOfCharges;

import java.util.Date;

/**
 * ignoreUnknown lets Jackson skip JSON keys that have no matching property instead of failing,
 * here and on each nested class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponValidationRS extends API_RSAdapter {
    @JsonProperty("tripCharges")
    protected TripCharges mTripCharges;

    @JsonProperty("couponDetails")
    protected CouponDetails mCouponDetails;

    @JsonProperty("summaryOfCharges")
    protected SummaryOfCharges mSummaryOfCharges;

    public TripCharges getTripCharges() {
        return mTripCharges;
    }

    public void setTripCharges(TripCharges tripCharges) {
        mTripCharges = tripCharges;
    }

    public CouponDetails getCouponDetails() {
        return mCouponDetails;
    }

    public void setCouponDetails(CouponDetails couponDetails) {
        mCouponDetails = couponDetails;
    }

    public SummaryOfCharges getSummaryOfCharges() {
        return mSummaryOfCharges;
    }

    /**
     * The parameter shadows the field, hence the explicit this.
     */
    public void setSummaryOfCharges(SummaryOfCharges mSummaryOfCharges) {
        this.mSummaryOfCharges = mSummaryOfCharges;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TripCharges {
        /**
         * Primitive floats, so an absent key leaves 0 rather than null, and a zero cannot be told
         * apart from a missing value.
         */
        @JsonProperty("couponAmountApplied")
        protected float couponAmountApplied;

        @JsonProperty("tripTotal")
        protected float tripTotal;

        public float getCouponAmountApplied() {
            return couponAmountApplied;
        }

        public void setCouponAmountApplied(float couponAmountApplied) {
            this.couponAmountApplied = couponAmountApplied;
        }

        public float getTripTotal() {
            return tripTotal;
        }

        public void setTripTotal(float tripTotal) {
            this.tripTotal = tripTotal;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CouponDetails {
        /**
         * Jackson converts the expiryDate value to a java.util.Date; the parcel wrappers carry it
         * with writeSerializable.
         */
        @JsonProperty("expiryDate")
        protected Date mExpiryDate;

        @JsonProperty("couponValue")
        protected float mCouponValue;

        /**
         * Nested object that is null when the key is absent, which the parcel writers mark with
         * -1.
         */
        @JsonProperty("couponType")
        protected CouponType mCouponType;

        @JsonProperty("minAmount")
        protected float mMinAmount;

        @JsonProperty("couponCurrency")
        protected String mCouponCurrency;

        @JsonProperty("minStarRating")
        protected int mMinStarRating;

        /**
         * Ints such as mMinStarRating and mMaxDTD stay 0 when the JSON omits them.
         */
        @JsonProperty("maxDTD")
        protected int mMaxDTD;

        public Date getExpiryDate() {
            return mExpiryDate;
        }

        public void setExpiryDate(Date mExpiryDate) {
            this.mExpiryDate = mExpiryDate;
        }

        public float getCouponValue() {
            return mCouponValue;
        }

        public void setCouponValue(float mCouponValue) {
            this.mCouponValue = mCouponValue;
        }

        public CouponType getCouponType() {
            return mCouponType;
        }

        public void setCouponType(CouponType mCouponType) {
            this.mCouponType = mCouponType;
        }

        public String getCouponCurrency() {
            return mCouponCurrency;
        }

        public void setCouponCurrency(String mCouponCurrency) {
            this.mCouponCurrency = mCouponCurrency;
        }

        public float getMinAmount() {
            return mMinAmount;
        }

        public void setMinAmount(float mMinAmount) {
            this.mMinAmount = mMinAmount;
        }

        public int getMaxDTD() {
            return mMaxDTD;
        }

        public void setMaxDTD(int mMaxDTD) {
            this.mMaxDTD = mMaxDTD;
        }

        public int getMinStarRating() {
            return mMinStarRating;
        }

        public void setMinStarRating(int mMinStarRating) {
            this.mMinStarRating = mMinStarRating;
        }
    }

    /**
     * Plain pair of strings; both may be null and are carried as they are by the parcel wrappers.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CouponType {
        @JsonProperty("code")
        protected String mCode;

        @JsonProperty("description")
        protected String mDescription;

        public String getCode() {
            return mCode;
        }

        public void setCode(String mCode) {
            this.mCode = mCode;
        }

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String mDescription) {
            this.mDescription = mDescription;
        }
    }
}
