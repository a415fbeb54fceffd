/*
 * Holds the outcome of checking a discount code as a mutable bean filled through setters and read
 * through getters: an error type, an expiry date, the product it applies to, three amounts and a
 * state string. Value equality covers all seven fields, and hashCode mixes the same seven so that
 * equal objects hash alike. The nested BannerState is what the banner view in this package set
 * uses to choose its look.
 */
package com.fenlario.common.discount;

import java.util.Date;

public class DiscountCodeHelper {

    /**
     * Visual states for the discount banner; in the banner view's createBanner each one selects an
     * icon, the icon's size and the text colours.
     */
    public enum BannerState {
        LOADING, SUCCESS, WARNING, COUPON_APPLIED, ERROR
    }

    /**
     * Reason a discount code was not accepted; a helper whose error type was never set holds null
     * here.
     */
    public static enum DiscountCodeErrorType {
        CURRENCY_CODE_NOT_SUPPORTED,
        DISCOUNT_CODE_INVALID,
        DISCOUNT_CODE_EXPIRED,
        DISCOUNT_CODE_NOT_VALID_YET,
        DISCOUNT_CODE_GENERIC_ERROR
    }

    private DiscountCodeErrorType mDiscountCodeErrorType;
    private Date mExpiredDate;
    /**
     * Read by isValidForCar and isValidForHotel, which trim it and ignore case before comparing.
     */
    private String mValidFor;
    private double mDiscountAmount;
    private double mMinimumSpendAmount;
    private double mMorePriceToSpend;
    private String mState;

    /**
     * Two helpers are equal only when they share the exact runtime class and all seven fields
     * match, so a subclass instance never equals a plain helper.
     */
    @Override
    public boolean equals(Object obj) {
        boolean output = false;

        // Check if the object you compare with is null
        if(obj == null) {
            return output;
        }

        // Get the runtime class of the object and make sure its the same
        if(this.getClass() != obj.getClass()) {
            return output;
        }

        // Cast the Object to DiscountCodeHelper
        DiscountCodeHelper otherObj = (DiscountCodeHelper) obj;

        // A field that is null on this object only matches a null field on the other object.
        if (mDiscountCodeErrorType == null ? otherObj.mDiscountCodeErrorType != null : !mDiscountCodeErrorType.equals(otherObj.mDiscountCodeErrorType)) {
            return false;
        }

        if (mExpiredDate == null ? otherObj.mExpiredDate != null : !mExpiredDate.equals(otherObj.mExpiredDate)) {
            return false;
        }

        if (mValidFor == null ? otherObj.mValidFor != null : !mValidFor.equals(otherObj.mValidFor)) {
            return false;
        }

        if (mState == null ? otherObj.mState != null : !mState.equals(otherObj.mState)) {
            return false;
        }

        // Amounts are compared with !=, so 0.0 and -0.0 count as equal here, which hashAmount
        // mirrors.
        if (mDiscountAmount != otherObj.mDiscountAmount || mMinimumSpendAmount != otherObj.mMinimumSpendAmount ||
                mMorePriceToSpend != otherObj.mMorePriceToSpend) {
            return false;
        }

        return true;
    }

    /**
     * Combines the same seven fields that equals checks, in a fixed order with multiplier 31, so
     * equal helpers produce equal hashes; null fields add 0.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (mDiscountCodeErrorType != null ? mDiscountCodeErrorType.hashCode() : 0);
        result = 31 * result + (mExpiredDate != null ? mExpiredDate.hashCode() : 0);
        result = 31 * result + (mValidFor != null ? mValidFor.hashCode() : 0);
        result = 31 * result + (mState != null ? mState.hashCode() : 0);
        result = 31 * result + hashAmount(mDiscountAmount);
        result = 31 * result + hashAmount(mMinimumSpendAmount);
        result = 31 * result + hashAmount(mMorePriceToSpend);
        return result;
    }

    /**
     * Folds the 64 bits of a double into an int by XOR-ing the high and low halves; for 1.0 the
     * bits are 0x3FF0000000000000, giving 0x3FF00000 ^ 0 = 0x3FF00000.
     */
    private static int hashAmount(double value) {
        // 0.0 and -0.0 are equal in equals, so they must hash alike.
        long bits = Double.doubleToLongBits(value == 0.0 ? 0.0 : value);
        return (int) (bits ^ (bits >>> 32));
    }

    /**
     * Null gives false; surrounding spaces and letter case are ignored, so " hotrate_car "
     * matches.
     */
    public boolean isValidForCar() {
        return (mValidFor != null && mValidFor.trim().equalsIgnoreCase("HOTRATE_CAR"));
    }

    public boolean isValidForHotel() {
        return (mValidFor != null && mValidFor.trim().equalsIgnoreCase("HOTRATE_HOTEL"));
    }

    public double getDiscountAmount() {
        return mDiscountAmount;
    }

    public DiscountCodeErrorType getDiscountCodeErrorType() {
        return mDiscountCodeErrorType;
    }

    public Date getExpiredDate() {
        return mExpiredDate;
    }

    public double getMinimumSpendAmount() {
        return mMinimumSpendAmount;
    }

    public double getMorePriceToSpend() {
        return mMorePriceToSpend;
    }

    public String getState() {
        return mState;
    }

    public String getValidFor() {
        return mValidFor;
    }

    public void setDiscountAmount(double discountAmount) {
        this.mDiscountAmount = discountAmount;
    }

    public void setDiscountCodeErrorType(DiscountCodeErrorType discountCodeErrorType) {
        this.mDiscountCodeErrorType = discountCodeErrorType;
    }

    public void setExpiredDate(Date expiredDate) {
        this.mExpiredDate = expiredDate;
    }

    public void setMinimumSpendAmount(double minimumSpendAmount) {
        this.mMinimumSpendAmount = minimumSpendAmount;
    }

    public void setMorePriceToSpend(double morePriceToSpend) {
        this.mMorePriceToSpend = morePriceToSpend;
    }

    public void setState(String state) {
        this.mState = state;
    }

    public void setValidFor(String validFor) {
        this.mValidFor = validFor;
    }
}
