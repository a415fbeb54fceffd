/*
 * Holds one search result as Jackson binds it from JSON: a name, IDs, a best-value number, saving
 * and price-comparison flags, distance text and a nested Charges object. It also holds a previous
 * price and a deal flag that carry no JSON key annotation. Equality and hashing rest on mResultID
 * alone, so two results with the same ID count as equal whatever their prices or flags.
 */
package com.fenlario.api.response.details;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Solution {
    @JsonProperty("superSavingsFlag")
    protected boolean mSuperSavingsFlag;
    @JsonProperty("bestValue")
    protected float mBestValue;
    @JsonProperty("solutionName")
    protected String mSolutionName;
    @JsonProperty("resultID")
    protected String mResultID;
    @JsonProperty("hwRefNumber")
    protected String mHwRefNumber;
    @JsonProperty("charges")
    protected Charges mCharges;
    @JsonProperty("isHigherPrice")
    protected boolean mIsHigherPrice;
    @JsonProperty("isLowerPrice")
    protected boolean mIsLowerPrice;
    @JsonProperty("distanceInfo")
    protected String mDistanceInfo;
    protected float mPreviousPrice;
    protected boolean mIsDeal = false;

    public boolean isSuperSavingsFlag() {
        return mSuperSavingsFlag;
    }

    public void setSuperSavingsFlag(boolean superSavingsFlag) {
        this.mSuperSavingsFlag = superSavingsFlag;
    }

    public float getBestValue() {
        return mBestValue;
    }

    public void setBestValue(float bestValue) {
        this.mBestValue = bestValue;
    }

    public String getSolutionName() {
        return mSolutionName;
    }

    public void setSolutionName(String solutionName) {
        this.mSolutionName = solutionName;
    }

    public String getResultID() {
        return mResultID;
    }

    public void setResultID(String resultID) {
        this.mResultID = resultID;
    }

    public String getHwRefNumber() {
        return mHwRefNumber;
    }

    public void setHwRefNumber(String hwRefNumber) {
        this.mHwRefNumber = hwRefNumber;
    }

    public Charges getCharges() {
        return mCharges;
    }

    public void setCharges(Charges charges) {
        this.mCharges = charges;
    }

    public boolean isHigherPrice() {
        return mIsHigherPrice;
    }

    public void setHigherPrice(boolean isHigherPrice) {
        this.mIsHigherPrice = isHigherPrice;
    }

    public boolean isLowerPrice() {
        return mIsLowerPrice;
    }

    public void setLowerPrice(boolean isLowerPrice) {
        this.mIsLowerPrice = isLowerPrice;
    }

    public String getDistanceInfo() {
        return mDistanceInfo;
    }

    public void setDistanceInfo(String distanceInfo) {
        this.mDistanceInfo = distanceInfo;
    }

    public float getPreviousPrice() {
        return mPreviousPrice;
    }

    public void setPreviousPrice(float previousPrice) {
        this.mPreviousPrice = previousPrice;
    }

    public boolean isDeal() {
        return mIsDeal;
    }

    public void setIsDeal(boolean isDeal) {
        this.mIsDeal = isDeal;
    }

    @Override
    public int hashCode() {
        // Hashes only mResultID, which keeps it in step with equals: a null ID gives a hash of 31,
        // and otherwise the hash is 31 plus the string's hash.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((mResultID == null) ? 0 : mResultID.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once, before any field is read.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Solution other = (Solution) obj;
        // A null ID equals only another null ID, and a non-null ID is compared with String.equals,
        // so two distinct objects with the same ID but different charges are equal.
        if (mResultID == null) {
            if (other.getResultID() != null) {
                return false;
            }
        } else if (!mResultID.equals(other.getResultID())) {
            return false;
        }
        return true;
    }
}
