/*
 * Holds the charge figures for a stay, mapped from JSON by Jackson through field annotations, and
 * is also Serializable. The fields are protected so the same-package helper can read and write
 * them for Parcel transport. Most accessors just return or assign a field. The tax and fee
 * breakdown array is the one exception: its getter never returns null, and the list setter stores
 * copies of the elements.
 */
package com.fenlario.common.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown JSON keys are skipped instead of failing the whole mapping, so new server fields do not
 * break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SummaryOfCharges implements Serializable {

    /**
     * Jackson sets these protected fields directly from the annotated JSON names; the m-prefixed
     * Java names never appear in JSON. Primitive floats and ints stay 0 when their key is missing.
     */
    @JsonProperty("dailyRate")
    protected float mDailyRate;

    /**
     * This field has no getter or setter in this class; it is reached only by Jackson and the
     * package helper.
     */
    @JsonProperty("totalWithFees")
    protected float mTotalWithFees;

    @JsonProperty("total")
    protected float mTotal;

    @JsonProperty("taxesAndFees")
    protected float mTaxesAndFees;

    @JsonProperty("numberOfNights")
    protected int mNumberOfNights;

    @JsonProperty("strikeThruPrice")
    protected float mStrikeThruPrice;
    
    /**
     * This stays null when the JSON omits the key or sends null, until getTaxesAndFeeBreakdown
     * replaces it.
     */
    @JsonProperty("taxesAndFeeBreakdown")
    protected TaxesAndFeeBreakdown[] mTaxesAndFeeBreakdown;

    @JsonProperty("extraPersonFees")
    protected float mExtraPersonFees;

    @JsonProperty("resortFee")
    protected float mResortFee;
    
    @JsonProperty("totalWithResortFee")
    protected float mTotalWithResortFee;

    @JsonProperty("discountAmountApplied")
    protected float mDiscountAmountApplied;
    
    @JsonProperty("resortFeeTotal")
    protected float mResortFeeTotal;
    
    /**
     * The only String field, so it is null whenever the JSON omits it.
     */
    @JsonProperty("resortFeeType")
    protected String mResortFeeType;
    
    @JsonProperty("subTotal")
    protected float mSubTotal;
    
    /**
     * A primitive, so it defaults to false when the key is absent.
     */
    @JsonProperty("caPriceDisplayEnabled")
    protected boolean caPriceDisplayEnabled;
    
    @JsonProperty("dailyRate2")
    protected float mDailyRate2;

    /**
     * Lazily swaps null for a zero-length array and stores it, so callers can loop without a null
     * check. For example, a null field becomes a length-0 array, and a second call returns that
     * same array. The stored array itself is returned, so callers that change its elements change
     * this object.
     */
    public TaxesAndFeeBreakdown[] getTaxesAndFeeBreakdown() {
        if (mTaxesAndFeeBreakdown == null) {
            mTaxesAndFeeBreakdown = new TaxesAndFeeBreakdown[0];
        }
        return mTaxesAndFeeBreakdown;
    }

    /**
     * Builds a new array sized to the list and fills it with copies made by the copy constructor,
     * so later edits to the list's elements do not reach this object. An empty list gives an empty
     * array; a null list or a null element throws NullPointerException.
     */
    public void setTaxesAndFeeBreakdownFromList(List<TaxesAndFeeBreakdown> taxesAndFeeBreakdownList) {
        mTaxesAndFeeBreakdown = new TaxesAndFeeBreakdown[taxesAndFeeBreakdownList.size()];
        for (int i = 0; i < taxesAndFeeBreakdownList.size(); i++) {
            mTaxesAndFeeBreakdown[i] = new TaxesAndFeeBreakdown(taxesAndFeeBreakdownList.get(i));
        }
    }
    
    public float getDailyRate() {
        return mDailyRate;
    }

    public float getDailyRate2() {
        return mDailyRate2;
    }

    public float getDiscountAmountApplied() {
        return mDiscountAmountApplied;
    }

    public float getExtraPersonFees() {
        return mExtraPersonFees;
    }

    public int getNumberOfNights() {
        return mNumberOfNights;
    }

    public float getResortFee() {
        return mResortFee;
    }

    public float getResortFeeTotal() {
        return mResortFeeTotal;
    }

    public String getResortFeeType() {
        return mResortFeeType;
    }

    public float getStrikeThruPrice() {
        return mStrikeThruPrice;
    }

    public float getSubTotal() {
        return mSubTotal;
    }

    public float getTaxesAndFees() {
        return mTaxesAndFees;
    }

    public float getTotal() {
        return mTotal;
    }

    public float getTotalWithResortFee() {
        return mTotalWithResortFee;
    }

    public boolean isCaPriceDisplayEnabled() {
        return caPriceDisplayEnabled;
    }

    public void setCaPriceDisplayEnabled(boolean caPriceDisplayEnabled) {
        this.caPriceDisplayEnabled = caPriceDisplayEnabled;
    }

    public void setDailyRate(float dailyRate) {
        mDailyRate = dailyRate;
    }

    public void setDailyRate2(float dailyRate2) {
        mDailyRate2 = dailyRate2;
    }

    public void setDiscountAmountApplied(float discountAmountApplied) {
        mDiscountAmountApplied = discountAmountApplied;
    }

    public void setExtraPersonFees(float extraPersonFees) {
        mExtraPersonFees = extraPersonFees;
    }

    public void setNumberOfNights(int numberOfNights) {
        mNumberOfNights = numberOfNights;
    }

    public void setResortFee(float resortFee) {
        mResortFee = resortFee;
    }

    public void setResortFeeTotal(float resortFeeTotal) {
        mResortFeeTotal = resortFeeTotal;
    }

    public void setResortFeeType(String resortFeeType) {
        mResortFeeType = resortFeeType;
    }

    public void setStrikeThruPrice(float strikeThruPrice) {
        mStrikeThruPrice = strikeThruPrice;
    }

    public void setSubTotal(float subTotal) {
        mSubTotal = subTotal;
    }

    /**
     * Stores the caller's array reference as is, null included; a null is later replaced by the
     * getter.
     */
    public void setTaxesAndFeeBreakdown(TaxesAndFeeBreakdown[] taxesAndFeeBreakdown) {
        mTaxesAndFeeBreakdown = taxesAndFeeBreakdown;
    }

    public void setTaxesAndFees(float taxesAndFees) {
        mTaxesAndFees = taxesAndFees;
    }

    public void setTotal(float total) {
        mTotal = total;
    }

    public void setTotalWithResortFee(float totalWithResortFee) {
        mTotalWithResortFee = totalWithResortFee;
    }
}
