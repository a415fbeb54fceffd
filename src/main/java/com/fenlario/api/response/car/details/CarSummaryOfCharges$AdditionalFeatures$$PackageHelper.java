/*
 * Static get and set accessors for the protected rentalCarProtectionAmount float of
 * CarSummaryOfCharges.AdditionalFeatures. The matching Parceler wrapper in this package uses them
 * and passes the value through unchanged.
 */
package com.fenlario.api.response.car.details;

public class CarSummaryOfCharges$AdditionalFeatures$$PackageHelper {

    @SuppressWarnings("all")
    public static float accessCarSummaryOfCharges$AdditionalFeatures$FG$rentalCarProtectionAmount(CarSummaryOfCharges.AdditionalFeatures object) {
        return object.rentalCarProtectionAmount;
    }

    @SuppressWarnings("all")
    public static void accessCarSummaryOfCharges$AdditionalFeatures$FS$rentalCarProtectionAmount(CarSummaryOfCharges.AdditionalFeatures object, float value) {
        object.rentalCarProtectionAmount = value;
    }
}
