/*
 * Holds the price breakdown of a hotel stay as mapped from JSON by Jackson. Each field is bound to
 * the key in its @JsonProperty, unknown keys are ignored, and any key missing from the input
 * leaves its field at 0. Plain getters and setters expose the eight values, with no validation and
 * no arithmetic between them.
 */
package com.fenlario.api.response.hotel.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SummaryOfCharges {

    @JsonProperty("total")
    protected float mTotal;

    @JsonProperty("subTotal")
    protected float mSubTotal;

    @JsonProperty("numberOfNights")
    protected int mNumberOfNights;

    @JsonProperty("taxesAndFees")
    protected float mTaxesAndFees;

    @JsonProperty("dailyRate")
    protected float mDailyRate;

    @JsonProperty("totalWithFees")
    protected float mTotalWithFees;

    /**
     * This is the only private field, so same-package code cannot read it directly. The Parcelable
     * wrapper goes through InjectionUtil for it, and the package helper has no accessor for it.
     */
    @JsonProperty("strikeThruPrice")
    private float mStrikeThruPrice;

    @JsonProperty("resortFeeTotal")
    protected float mResortFeeTotal;

    /**
     * Nothing here derives the total from the subtotal and the taxes. Each value is whatever JSON
     * or a setter last stored.
     */
    public float getTotal() {
        return mTotal;
    }

    public void setTotal(float total) {
        mTotal = total;
    }

    public float getSubTotal() {
        return mSubTotal;
    }

    public void setSubTotal(float subTotal) {
        mSubTotal = subTotal;
    }

    public int getNumberOfNights() {
        return mNumberOfNights;
    }

    public void setNumberOfNights(int numberOfNights) {
        mNumberOfNights = numberOfNights;
    }

    public float getTaxesAndFees() {
        return mTaxesAndFees;
    }

    public void setTaxesAndFees(float taxesAndFees) {
        mTaxesAndFees = taxesAndFees;
    }

    public float getDailyRate() {
        return mDailyRate;
    }

    public void setDailyRate(float dailyRate) {
        mDailyRate = dailyRate;
    }

    public float getStrikeThruPrice() {
        return mStrikeThruPrice;
    }

    public void setStrikeThruPrice(float strikeThruPrice) {
        mStrikeThruPrice = strikeThruPrice;
    }

    public float getResortFeeTotal() {
        return mResortFeeTotal;
    }

    public void setResortFeeTotal(float resortFeeTotal) {
        mResortFeeTotal = resortFeeTotal;
    }
}
