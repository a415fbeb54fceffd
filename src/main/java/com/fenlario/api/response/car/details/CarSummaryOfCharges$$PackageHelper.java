/*
 * Static get and set accessors for the protected mAdditionalFeatures field of CarSummaryOfCharges.
 * Parceler wrappers in the same package call them to reach the field directly.
 */
package com.fenlario.api.response.car.details;

public class CarSummaryOfCharges$$PackageHelper {

    @SuppressWarnings("all")
    public static CarSummaryOfCharges.AdditionalFeatures accessCarSummaryOfCharges$FG$mAdditionalFeatures(CarSummaryOfCharges object) {
        return object.mAdditionalFeatures;
    }

    @SuppressWarnings("all")
    public static void accessCarSummaryOfCharges$FS$mAdditionalFeatures(CarSummaryOfCharges object, CarSummaryOfCharges.AdditionalFeatures value) {
        object.mAdditionalFeatures = value;
    }
}
