/*
 * Holds one priced hotel option parsed from a JSON response, with its charges, flags and
 * comparable hotels. Jackson fills the annotated fields by their JSON names. The subclass's
 * updateSolution decides how a newer Solution is merged in, and copyData carries most state over
 * from an earlier one. Equality and hashing use only the result ID, so instances with the same ID
 * are treated as the same option.
 */
package com.fenlario.common.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.comparableHotel.ComparableHotel;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * Unknown JSON properties are skipped instead of failing deserialization, so new fields in the
 * response do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class Solution implements Serializable {

    /**
     * isExpediaMobileRateSolution compares the lower-cased rate type against this value, so it
     * must stay all lower-case to ever match.
     */
    public static String EXPEDIA_MOBILE_RATE_SOLUTION = "mobile_retail_rate";

    @JsonProperty("charges")
    protected Charges mCharges;

    @JsonProperty("bestValue")
    protected float mBestValue;

    @JsonProperty("deal")
    protected boolean mIsDeal;

    @JsonProperty("superSavingsFlag")
    protected boolean mSuperSavingsFlag;

    @JsonProperty("isNotDiscountable")
    protected boolean mIsNotDiscountable;

    @JsonProperty("hwRefNumber")
    protected String mHwRefNumber;

    @JsonProperty("resultID")
    protected String mResultID;

    @JsonProperty("solutionName")
    protected String mSolutionName;

    @JsonProperty("rateType")
    protected String mRateType;

    @JsonProperty("distanceInfo")
    protected String mDistanceInfo;

    @JsonProperty("isHigherPrice")
    protected boolean mIsHigherPrice;

    @JsonProperty("isLowerPrice")
    protected boolean mIsLowerPrice;
    
    protected float mPreviousPrice;

    /**
     * Has no JsonProperty and is not touched by copyData, so it keeps whatever setComparableHotels
     * last stored.
     */
    protected List<ComparableHotel> mComparableHotels;

    /**
     * Copies eleven of the fourteen instance fields from previousSolution, leaving mRateType,
     * mIsNotDiscountable and mComparableHotels unchanged. mCharges is copied as a reference, so
     * both solutions share one Charges object afterward. A null argument throws
     * NullPointerException.
     */
    public void copyData( final Solution previousSolution ) {
        this.mSuperSavingsFlag = previousSolution.isSuperSavingsFlag();
        this.mBestValue = previousSolution.getBestValue();
        this.mSolutionName = previousSolution.getSolutionName();
        this.mResultID = previousSolution.getResultID();
        
        this.mHwRefNumber = previousSolution.getHwRefNumber();
        this.mIsHigherPrice = previousSolution.isHigherPrice();
        this.mIsLowerPrice = previousSolution.isLowerPrice();
        this.mCharges = previousSolution.getCharges();
        this.mDistanceInfo = previousSolution.getDistanceInfo();
        this.mPreviousPrice = previousSolution.getPreviousPrice();
        this.mIsDeal = previousSolution.isDeal();
    }

    /**
     * Each subclass defines how state from newSolution is merged into this instance.
     */
    public abstract void updateSolution( final Solution newSolution );


    /**
     * Identity rests only on mResultID, so prices and flags play no part. Two instances of
     * different Solution subclasses with ID "R1" are equal, and two instances with null IDs are
     * also equal.
     */
    @Override
    public boolean equals( Object obj ) {
        if( this == obj ) {
            return true;
        }
        if( obj == null || !( obj instanceof Solution ) ) {
            return false;
        }
        Solution other = (Solution)obj;
        if( this.mResultID == null ) {
            if( other.getResultID() != null ) {
                return false;
            }
        } else if( !this.mResultID.equals( other.getResultID() ) ) {
            return false;
        }
        return true;
    }

    public float getBestValue() {
        return this.mBestValue;
    }

    public Charges getCharges() {
        return this.mCharges;
    }

    public List<ComparableHotel> getComparableHotels() {
        return mComparableHotels;
    }

    public String getDistanceInfo() {
        return this.mDistanceInfo;
    }

    public String getHwRefNumber() {
        return this.mHwRefNumber;
    }

    public float getPreviousPrice() {
        return this.mPreviousPrice;
    }

    public String getResultID() {
        return this.mResultID;
    }

    public String getSolutionName() {
        return this.mSolutionName;
    }

    /**
     * Hashes only mResultID to stay consistent with equals; a null ID gives 31 * 1 + 0 = 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ( ( mResultID == null ) ? 0 : mResultID.hashCode() );
        return result;
    }

    public boolean isDeal() {
        return this.mIsDeal;
    }

    /**
     * Lower-cases with Locale.ROOT so the result does not depend on the default locale. For
     * example, "Mobile_Retail_Rate" becomes "mobile_retail_rate" and matches, while a null rate
     * type returns false.
     */
    public boolean isExpediaMobileRateSolution() {
        return mRateType != null && mRateType.toLowerCase( Locale.ROOT ).equals( EXPEDIA_MOBILE_RATE_SOLUTION );
    }

    public boolean isHigherPrice() {
        return this.mIsHigherPrice;
    }

    public boolean isLowerPrice() {
        return this.mIsLowerPrice;
    }

    public boolean isNotDiscountableFlag() {
        return this.mIsNotDiscountable;
    }

    public boolean isSuperSavingsFlag() {
        return this.mSuperSavingsFlag;
    }

    public void setBestValue( float mBestValue ) {
        this.mBestValue = mBestValue;
    }

    public void setCharges( Charges mCharges ) {
        this.mCharges = mCharges;
    }

    public void setComparableHotels( List<ComparableHotel> mComparableHotels ) {
        this.mComparableHotels = mComparableHotels;
    }

    public void setDistanceInfo( String mDistanceInfo ) {
        this.mDistanceInfo = mDistanceInfo;
    }

    public void setHigherPrice( final boolean pHigherPrice ) {
        this.mIsHigherPrice = pHigherPrice;
    }

    public void setHwRefNumber( String mHwRefNumber ) {
        this.mHwRefNumber = mHwRefNumber;
    }

    public void setIsDeal( boolean mIsDeal ) {
        this.mIsDeal = mIsDeal;
    }

    public void setLowerPrice( final boolean pLowerPrice ) {
        this.mIsLowerPrice = pLowerPrice;
    }

    public void setNotDiscountableFlag( boolean mIsNotDiscountable ) {
        this.mIsNotDiscountable = mIsNotDiscountable;
    }

    public void setPreviousPrice( float mPreviousPrice ) {
        this.mPreviousPrice = mPreviousPrice;
    }

    /**
     * Changing the ID changes equals and hashCode, which breaks lookup if this Solution is already
     * stored in a hash-based collection.
     */
    public void setResultID( String mResultID ) {
        this.mResultID = mResultID;
    }

    public void setSolutionName( String mSolutionName ) {
        this.mSolutionName = mSolutionName;
    }

    public void setSuperSavingsFlag( boolean mSuperSavingsFlag ) {
        this.mSuperSavingsFlag = mSuperSavingsFlag;
    }

}
