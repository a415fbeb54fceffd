/*
 * JSON model of the charges for a car booking. It inherits the price fields of the hotel
 * SummaryOfCharges and adds an optional AdditionalFeatures block holding the rental-car protection
 * amount. Unknown JSON keys are ignored at both levels.
 */
package com.fenlario.api.response.car.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.hotel.details.SummaryOfCharges;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarSummaryOfCharges extends SummaryOfCharges {

    /**
     * Null when the response lacks "additionalFeatures". The Parcel wrapper writes a -1 flag for
     * that case.
     */
    @JsonProperty("additionalFeatures")
    protected AdditionalFeatures mAdditionalFeatures;

    public AdditionalFeatures getAdditionalFeatures() {
        return mAdditionalFeatures;
    }

    public void setAdditionalFeatures(AdditionalFeatures additionalFeatures) {
        mAdditionalFeatures = additionalFeatures;
    }

    /**
     * Nested block read from "additionalFeatures". If the block is present but lacks the amount,
     * the primitive float stays 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AdditionalFeatures {

        @JsonProperty("rentalCarProtectionAmount")
        protected float rentalCarProtectionAmount;

        public float getRentalCarProtectionAmount() {
            return rentalCarProtectionAmount;
        }

        public void setRentalCarProtectionAmount(float rentalCarProtectionAmount) {
            this.rentalCarProtectionAmount = rentalCarProtectionAmount;
        }
    }
}
