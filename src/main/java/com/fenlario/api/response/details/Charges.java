/*
 * Holds the price details for one result as Jackson binds them from JSON: display, strike-through
 * and average-per-night prices as floats, a currency code, and an integer price type with its
 * label. Unknown keys are skipped. The accessors read and write the fields directly, and the same
 * fields are also carried across Android parcels by the wrapper classes in this package.
 */
package com.fenlario.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Charges {
    @JsonProperty("localCurrencyCode")
    protected String mLocalCurrencyCode;
    /**
     * Primitive float fields stay 0 when a key is missing, so a zero price cannot be told apart
     * from an absent one.
     */
    @JsonProperty("displayPrice")
    protected float mDisplayPrice;
    @JsonProperty("strikeThruPrice")
    protected float mStrikeThruPrice;
    @JsonProperty("averagePricePerNight")
    protected float mAveragePricePerNight;
    /**
     * Stored as the raw number from the JSON, with no range check.
     */
    @JsonProperty("displayPriceType")
    protected int mDisplayPriceType;
    @JsonProperty("displayPriceLabel")
    protected String mDisplayPriceLabel;

    public float getDisplayPrice() {
        return mDisplayPrice;
    }

    public void setDisplayPrice(float displayPrice) {
        mDisplayPrice = displayPrice;
    }

    public float getAveragePricePerNight() {
        return mAveragePricePerNight;
    }

    public void setAveragePricePerNight(float averagePricePerNight) {
        this.mAveragePricePerNight = averagePricePerNight;
    }

    public String getLocalCurrencyCode() {
        return mLocalCurrencyCode;
    }

    public void setLocalCurrencyCode(String localCurrencyCode) {
        this.mLocalCurrencyCode = localCurrencyCode;
    }

    public float getStrikeThruPrice() {
        return mStrikeThruPrice;
    }

    public void setStrikeThruPrice(float strikeThruPrice) {
        this.mStrikeThruPrice = strikeThruPrice;
    }

    public int getDisplayPriceType() {
        return mDisplayPriceType;
    }

    public void setDisplayPriceType(int displayPriceType) {
        this.mDisplayPriceType = displayPriceType;
    }

    public String getDisplayPriceLabel() {
        return mDisplayPriceLabel;
    }

    public void setDisplayPriceLabel(String displayPriceLabel) {
        this.mDisplayPriceLabel = displayPriceLabel;
    }

}
