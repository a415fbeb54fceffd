/*
 * Holds the car rental price summary parsed from JSON. It adds car-specific discount, total after
 * discount, currency code, a display flag and a nested features object to the shared
 * SummaryOfCharges. Unknown JSON properties are ignored on both this class and its nested class.
 */
package com.fenlario.car.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.details.SummaryOfCharges;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarSummaryOfCharges extends SummaryOfCharges {
    /**
     * A nested value read from the additionalFeatures JSON object; it carries only the protection
     * amount and is parceled by its own wrapper class.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AdditionalFeatures implements Serializable {
        @JsonProperty("rentalCarProtectionAmount")
        protected float rentalCarProtectionAmount;

        public float getRentalCarProtectionAmount() {
            return rentalCarProtectionAmount;
        }

        public void setRentalCarProtectionAmount(final float rentalCarProtectionAmount) {
            this.rentalCarProtectionAmount = rentalCarProtectionAmount;
        }
    }

    @JsonProperty("additionalFeatures")
    protected AdditionalFeatures mAdditionalFeatures;

    /**
     * This flag is separate from any display flag in the parent, and the parcel wrapper carries
     * both.
     */
    @JsonProperty("caCarPriceDisplayEnabled")
    protected boolean caCarPriceDisplayEnabled;

    /**
     * Filled from the JSON key discountAmount and returned by getDiscountAmountApplied, so that
     * getter reports this field rather than whatever the parent stores.
     */
    @JsonProperty("discountAmount")
    protected float mDiscountAmount;

    @JsonProperty("totalAfterDiscount")
    protected float mTotalAfterDiscount;

    @JsonProperty("localCurrencyCode")
    protected String localCurrencyCode;

    public AdditionalFeatures getAdditionalFeatures() {
        return mAdditionalFeatures;
    }

    /**
     * This override points the parent's discount accessor at mDiscountAmount. The setter below
     * does the same, keeping get and set paired on one field.
     */
    @Override
    public float getDiscountAmountApplied() {
        return mDiscountAmount;
    }

    public String getLocalCurrencyCode() {
        return localCurrencyCode;
    }

    public float getTotalAfterDiscount() {
        return mTotalAfterDiscount;
    }

    public boolean isCaCarPriceDisplayEnabled() {
        return caCarPriceDisplayEnabled;
    }

    public void setAdditionalFeatures(final AdditionalFeatures additionalFeatures) {
        mAdditionalFeatures = additionalFeatures;
    }

    @Override
    public void setDiscountAmountApplied(final float discountAmount) {
        mDiscountAmount = discountAmount;
    }

    public void setLocalCurrencyCode(final String localCurrencyCode) {
        this.localCurrencyCode = localCurrencyCode;
    }

    public void setTotalAfterDiscount(float totalAfterDiscount) {
        this.mTotalAfterDiscount = totalAfterDiscount;
    }
}
