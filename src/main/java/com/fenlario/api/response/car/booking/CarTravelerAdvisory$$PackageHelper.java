/*
 * Static accessors that read and write the protected insuranceInformation and legalLinks fields of
 * a CarTravelerAdvisory. They give code outside this package direct field access without going
 * through the bean getters and setters.
 */
package com.fenlario.api.response.car.booking;

import java.util.List;

public class CarTravelerAdvisory$$PackageHelper {
    public CarTravelerAdvisory$$PackageHelper() {
    }

    /**
     * The advisory must be non-null, since each method dereferences it directly.
     */
    public static String accessCarTravelerAdvisory$FG$insuranceInformation(CarTravelerAdvisory advisory) {
        return advisory.insuranceInformation;
    }

    public static List accessCarTravelerAdvisory$FG$legalLinks(CarTravelerAdvisory advisory) {
        return advisory.legalLinks;
    }

    public static void accessCarTravelerAdvisory$FS$insuranceInformation(CarTravelerAdvisory advisory, String insuranceInformation) {
        advisory.insuranceInformation = insuranceInformation;
    }

    public static void accessCarTravelerAdvisory$FS$legalLinks(CarTravelerAdvisory advisory, List legalLinks) {
        advisory.legalLinks = legalLinks;
    }
}
