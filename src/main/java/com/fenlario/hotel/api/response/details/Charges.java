/*
 * Carries price figures for a hotel: nightly average, display price with its label and type,
 * strike-through price with its label, a percentage and the local currency code. It is a
 * Jackson-mapped value object with no logic of its own; unknown JSON keys are ignored and it can
 * be Java-serialized.
 */
package com.fenlario.hotel.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Charges defines the summary of price charges of hotel such as local currency code, average price,
 * strike thru price and display price type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Charges implements Serializable
{
    /**
     * Prices are floats, so amounts carry binary rounding, and a value absent from the JSON reads
     * as 0.
     */
    @JsonProperty("averagePricePerNight")
    protected float mAveragePricePerNight;

    @JsonProperty("displayPrice")
    protected float mDisplayPrice;

    @JsonProperty("displayPriceLabel")
    protected String mDisplayPriceLabel;

    /**
     * Kept as a raw int; this class defines no constants for its values.
     */
    @JsonProperty("displayPriceType")
    protected int mDisplayPriceType;

    /**
     * Holds the currency code as received; no formatting or validation is done here, so callers
     * pair it with the prices and labels themselves.
     */
    @JsonProperty("localCurrencyCode")
    protected String mLocalCurrencyCode;

    /**
     * Stored as delivered; nothing here derives it from the display and strike-through prices.
     */
    @JsonProperty("percentage")
    protected float mPercentage;

    @JsonProperty("strikeThruPrice")
    protected float mStrikeThruPrice;

    @JsonProperty("strikeThruPriceLabel")
    protected String mStrikeThruPriceLabel;

    public float getAveragePricePerNight()
    {
        return mAveragePricePerNight;
    }

    public float getDisplayPrice()
    {
        return mDisplayPrice;
    }

    public String getDisplayPriceLabel()
    {
        return mDisplayPriceLabel;
    }

    public int getDisplayPriceType()
    {
        return mDisplayPriceType;
    }

    public String getLocalCurrencyCode()
    {
        return mLocalCurrencyCode;
    }

    public float getPercentage()
    {
        return mPercentage;
    }

    public float getStrikeThruPrice()
    {
        return mStrikeThruPrice;
    }

    public String getStrikeThruPriceLabel()
    {
        return mStrikeThruPriceLabel;
    }

    public void setAveragePricePerNight(float averagePricePerNight)
    {
        mAveragePricePerNight = averagePricePerNight;
    }

    public void setDisplayPrice(float displayPrice)
    {
        mDisplayPrice = displayPrice;
    }

    public void setDisplayPriceLabel(String displayPriceLabel)
    {
        mDisplayPriceLabel = displayPriceLabel;
    }

    public void setDisplayPriceType(int displayPriceType)
    {
        mDisplayPriceType = displayPriceType;
    }

    public void setLocalCurrencyCode(String localCurrencyCode)
    {
        mLocalCurrencyCode = localCurrencyCode;
    }

    public void setPercentage(float percentage)
    {
        mPercentage = percentage;
    }

    public void setStrikeThruPrice(float strikeThruPrice)
    {
        mStrikeThruPrice = strikeThruPrice;
    }

    public void setStrikeThruPriceLabel(String strikeThruPriceLabel)
    {
        mStrikeThruPriceLabel = strikeThruPriceLabel;
    }
}
