/*
 * Plain data holder for a discount code banner: amounts, a state string, an optional error kind,
 * an expiry date and the product kind the code applies to. The no-argument constructor sets
 * nothing, so amounts start at 0.0 and the reference fields at null until the caller fills them.
 */
package com.fenlario.common.discount;

import java.util.Date;

public class DiscountCodeBannerViewModel {

    private double mDiscountAmount;
    private double mMinimumSpendAmount;
    private String mState;
    private DiscountCodeErrorType mDiscountCodeErrorType;
    private Date mExpiredDate;
    private String mValidFor;
    private double mMorePriceToSpend;

    public DiscountCodeBannerViewModel() {
    }

    public double getDiscountAmount() {
        return mDiscountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        mDiscountAmount = discountAmount;
    }

    public double getMinimumSpendAmount() {
        return mMinimumSpendAmount;
    }

    public void setMinimumSpendAmount(double minimumSpendAmount) {
        mMinimumSpendAmount = minimumSpendAmount;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    public DiscountCodeErrorType getDiscountCodeErrorType() {
        return mDiscountCodeErrorType;
    }

    public void setDiscountCodeErrorType(DiscountCodeErrorType discountCodeErrorType) {
        mDiscountCodeErrorType = discountCodeErrorType;
    }

    public Date getExpiredDate() {
        return mExpiredDate;
    }

    public void setExpiredDate(Date expiredDate) {
        mExpiredDate = expiredDate;
    }

    public void setMorePriceToSpend(double morePriceToSpend) {
        mMorePriceToSpend = morePriceToSpend;
    }

    public double getMorePriceToSpend() {
        return mMorePriceToSpend;
    }

    public void setValidFor(String validFor) {
        mValidFor = validFor;
    }
    public String getValidFor() {
        return mValidFor;
    }

    /**
     * Compares mValidFor after trimming and ignoring case, so " hotrate_hotel " counts, while null
     * gives false instead of throwing; isValidForCar applies the same rule.
     */
    public boolean isValidForHotel() {
        return mValidFor != null && mValidFor.trim().equalsIgnoreCase("HOTRATE_HOTEL");
    }
    public boolean isValidForCar() {
        return mValidFor != null && mValidFor.trim().equalsIgnoreCase("HOTRATE_CAR");
    }

    /**
     * Kinds of failure a discount code can report, from an unsupported currency to an expired or
     * not-yet-valid code, with a generic fallback.
     */
    public enum DiscountCodeErrorType {
        CURRENCY_CODE_NOT_SUPPORTED,
        DISCOUNT_CODE_INVALID,
        DISCOUNT_CODE_EXPIRED,
        DISCOUNT_CODE_NOT_VALID_YET,
        DISCOUNT_CODE_GENERIC_ERROR
    }
}
