/*
 * Holds the pricing values parsed from JSON: display and strike-through prices with their labels,
 * average nightly price, fare figures, a display price type, a currency code and an optional
 * savings percentage. Jackson fills the protected fields by their JSON keys and skips unknown
 * keys. Charges$$Parcelable reads and writes the same fields directly. Implementing Serializable
 * also allows plain Java serialization.
 */
package com.fenlario.common.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Charges implements Serializable
{

    /**
     * Float fields stay 0 when their key is absent from the JSON, so a 0 cannot be told apart from
     * a missing value.
     */
    @JsonProperty("displayPrice")
    protected float mDisplayPrice;

    /**
     * Declared as Integer rather than int, so a missing or null "percentage" stays null instead of
     * becoming 0. The Parcel wrapper writes a flag so that null survives a round trip.
     */
    @JsonProperty("percentage")
    protected Integer mPercentageSavings;

    @JsonProperty("strikeThruPrice")
    protected float mStrikeThruPrice;

    @JsonProperty("averagePricePerNight")
    protected float mAveragePricePerNight;

    @JsonProperty("localCurrencyCode")
    protected String mLocalCurrencyCode;

    @JsonProperty("displayPriceLabel")
    protected String mDisplayPriceLabel;

    @JsonProperty("strikeThruPriceLabel")
    protected String mStrikeThruPriceLabel;

    @JsonProperty("winnerLowPubFare")
    protected float mWinnerLowPubFare;

    /**
     * Stored as a raw int; this class gives its values no meaning.
     */
    @JsonProperty("displayPriceType")
    protected int mDisplayPriceType;

    @JsonProperty("rawMedianLowPubFare")
    protected float mRawMedianLowPubFare;

    /**
     * Required by Jackson and by Charges$$Parcelable.read, which create an instance and then
     * assign its fields.
     */
    public Charges() {}

    public float getAveragePricePerNight() {
        return mAveragePricePerNight;
    }

    public float getDisplayPrice() {
        return mDisplayPrice;
    }

    public String getDisplayPriceLabel() {
        return mDisplayPriceLabel;
    }

    public int getDisplayPriceType() {
        return mDisplayPriceType;
    }

    public String getLocalCurrencyCode() {
        return mLocalCurrencyCode;
    }

    /**
     * May return null, so unboxing the result without a check can throw.
     */
    public Integer getPercentageSavings() {
        return mPercentageSavings;
    }

    public float getRawMedianLowPubFare() {
        return mRawMedianLowPubFare;
    }

    public float getStrikeThruPrice() {
        return mStrikeThruPrice;
    }

    public String getStrikeThruPriceLabel() {
        return mStrikeThruPriceLabel;
    }

    public float getWinnerLowPubFare() {
        return mWinnerLowPubFare;
    }

    public void setAveragePricePerNight(float mAveragePricePerNight) {
        this.mAveragePricePerNight = mAveragePricePerNight;
    }

    public void setDisplayPrice(float mDisplayPrice) {
        this.mDisplayPrice = mDisplayPrice;
    }

    public void setDisplayPriceLabel(String mDisplayPriceLabel) {
        this.mDisplayPriceLabel = mDisplayPriceLabel;
    }

    public void setDisplayPriceType(int mDisplayPriceType) {
        this.mDisplayPriceType = mDisplayPriceType;
    }

    public void setLocalCurrencyCode(String mLocalCurrencyCode) {
        this.mLocalCurrencyCode = mLocalCurrencyCode;
    }

    public void setPercentageSavings(Integer mPercentageSavings) {
        this.mPercentageSavings = mPercentageSavings;
    }

    public void setRawMedianLowPubFare(float mRawMedianLowPubFare) {
        this.mRawMedianLowPubFare = mRawMedianLowPubFare;
    }

    public void setStrikeThruPrice(float mStrikeThruPrice) {
        this.mStrikeThruPrice = mStrikeThruPrice;
    }

    public void setStrikeThruPriceLabel(String mStrikeThruPriceLabel) {
        this.mStrikeThruPriceLabel = mStrikeThruPriceLabel;
    }

    public void setWinnerLowPubFare(float mWinnerLowPubFare) {
        this.mWinnerLowPubFare = mWinnerLowPubFare;
    }
}
