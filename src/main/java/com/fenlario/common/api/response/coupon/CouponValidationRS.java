/*
 * Describes the body of a coupon validation reply as Jackson reads it: coupon details with their
 * type, a summary of charges and trip charges, on top of the id, errors and warnings kept by
 * API_RSAdapter. Unknown JSON keys are skipped at every level. The $$Parcelable companion classes
 * in this package read and write the protected fields directly, so renaming a field or changing
 * its type means changing those classes too.
 */
package com.fenlario.common.api.response.coupon;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RSAdapter;
import com.fenlario.common.api.response.details.SummaryOfCharges;

import java.util.Date;

/**
 * Class to deserialize JSON COUPON VALIDATION response
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponValidationRS extends API_RSAdapter {

    @JsonProperty("couponDetails")
    protected CouponDetails mCouponDetails;
    @JsonProperty("summaryOfCharges")
    protected SummaryOfCharges mSummaryOfCharges;
    @JsonProperty("tripCharges")
    protected TripCharges mTripCharges;

    public CouponDetails getCouponDetails() {
        return mCouponDetails;
    }

    public void setCouponDetails(CouponDetails couponDetails) {
        this.mCouponDetails = couponDetails;
    }

    public SummaryOfCharges getSummaryOfCharges() {
        return mSummaryOfCharges;
    }

    public void setSummaryOfCharges(SummaryOfCharges summaryOfCharges) {
        this.mSummaryOfCharges = summaryOfCharges;
    }

    public TripCharges getTripCharges() {
        return mTripCharges;
    }

    public void setTripCharges(TripCharges tripCharges) {
        this.mTripCharges = tripCharges;
    }

    /**
     * Code and description of a coupon; both strings stay null when missing from the JSON.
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

        public String getDescription() {
            return mDescription;
        }

        public void setCode(String code) {
            this.mCode = code;
        }

        public void setDescription(String description) {
            this.mDescription = description;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CouponDetails {

        @JsonProperty("couponType")
        protected CouponType mCouponType;
        /**
         * Primitive fields default to 0 when their key is missing, so a coupon value of 0.0 may
         * mean absent as well as zero.
         */
        @JsonProperty("couponValue")
        protected float mCouponValue;
        @JsonProperty("minAmount")
        protected float mMinAmount;
        @JsonProperty("maxDTD")
        protected int mMaxDTD;
        @JsonProperty("minStarRating")
        protected int mMinStarRating;
        /**
         * Jackson parses this into java.util.Date using the ObjectMapper's date settings, which
         * decide the text format the reply must use.
         */
        @JsonProperty("expiryDate")
        protected Date mExpiryDate;
        /**
         * Kept as the raw string from the reply; nothing here checks it.
         */
        @JsonProperty("couponCurrency")
        protected String mCouponCurrency;

        public String getCouponCurrency() {
            return mCouponCurrency;
        }

        public CouponType getCouponType() {
            return mCouponType;
        }

        public float getCouponValue() {
            return mCouponValue;
        }

        public Date getExpiryDate() {
            return mExpiryDate;
        }

        public int getMaxDTD() {
            return mMaxDTD;
        }

        public float getMinAmount() {
            return mMinAmount;
        }

        public int getMinStarRating() {
            return mMinStarRating;
        }

        public void setCouponCurrency(String couponCurrency) {
            this.mCouponCurrency = couponCurrency;
        }

        public void setCouponType(CouponType couponType) {
            this.mCouponType = couponType;
        }

        public void setCouponValue(float couponValue) {
            this.mCouponValue = couponValue;
        }

        public void setExpiryDate(Date date) {
            this.mExpiryDate = date;
        }

        public void setMaxDTD(int maxDTD) {
            this.mMaxDTD = maxDTD;
        }

        public void setMinAmount(float minAmount) {
            this.mMinAmount = minAmount;
        }

        public void setMinStarRating(int minStarRating) {
            this.mMinStarRating = minStarRating;
        }
    }

    /**
     * Two float amounts, each left at 0 when its key is absent; the TripCharges companion parcels
     * them in the order couponAmountApplied, then tripTotal.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TripCharges {

        /**
         * Unlike the other classes, these fields have no m prefix, and the TripCharges companion
         * refers to these exact names.
         */
        @JsonProperty("tripTotal")
        protected float tripTotal;
        @JsonProperty("couponAmountApplied")
        protected float couponAmountApplied;

        public float getCouponAmountApplied() {
            return couponAmountApplied;
        }

        public float getTripTotal() {
            return tripTotal;
        }

        public void setCouponAmountApplied(float couponAmountApplied) {
            this.couponAmountApplied = couponAmountApplied;
        }

        public void setTripTotal(float tripTotal) {
            this.tripTotal = tripTotal;
        }
    }
}
