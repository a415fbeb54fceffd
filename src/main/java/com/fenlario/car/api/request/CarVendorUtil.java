/*
 * Static lookups over CarVendor: display name to vendor code, a list of vendors needing payment,
 * and code-based checks for split-prepaid, category-none and payment status. Code comparisons
 * ignore case. A null, empty or unknown code yields false, and an unmatched name yields null.
 */
package com.fenlario.car.api.request;

import java.util.ArrayList;
import java.util.List;

public class CarVendorUtil {

    /**
     * Split-prepaid membership is this fixed pair, codes "ZT" and "ZR", separate from the flags
     * stored on each vendor.
     */
    private static final CarVendor[] splitPrepaidVendorCodes = {CarVendor.THRIFTY, CarVendor.DOLLAR};

    public static String getCarVendorFromName(String displayName){
        if(displayName == null || displayName.isEmpty()) {
            return null;
        }

        for(CarVendor vendor : CarVendor.values()) {
            // Both sides are lower-cased, so "avis" and "AVIS" both return "ZI". Only a full-name
            // match counts.
            if(vendor.displayName().toLowerCase().equals(displayName.toLowerCase())) {
                return vendor.vendorCode();
            }
        }

        return null;
    }

    public static List<CarVendor> getVendorsThatRequirePaymentMethod() {
        List<CarVendor> paymentRequiredVendors = new ArrayList<>();
        for(CarVendor vendor : CarVendor.values()) {
            if(vendor.requiresPayment()) {
                paymentRequiredVendors.add(vendor);
            }
        }

        return paymentRequiredVendors;
    }

    public static boolean isSplitPrepaidVendor(String vendorCode) {
        if(vendorCode == null || vendorCode.isEmpty()) {
            return false;
        }

        for(CarVendor vendor : splitPrepaidVendorCodes) {
            if(vendor.vendorCode().equalsIgnoreCase(vendorCode)){
                return true;
            }
        }

        return false;
    }

    public static boolean isVendorCategoryNone(String vendorCode) {

        if(vendorCode == null || vendorCode.isEmpty()) {
            return false;
        }

        for(CarVendor vendor : CarVendor.values())
        {
            // Vendors without the flag are skipped before comparing, so a known code such as "ZI"
            // still returns false.
            if(!vendor.isVendorCategoryNone()) {
                continue;
            }
            if(vendorCode.toLowerCase().equalsIgnoreCase(vendor.vendorCode()))
            {
                return true;
            }
        }

        return false;
    }

    public static boolean retailVendorRequiresPayment(String vendorCode) {
        if(vendorCode == null || vendorCode.isEmpty()) {
            return false;
        }

        for(CarVendor vendor : CarVendor.values()) {
            if(!vendor.vendorCode().equalsIgnoreCase(vendorCode)) {
                continue;
            }

            // Vendor codes are distinct, so at most one entry matches and its flag decides. For
            // example, "ac" returns true for ACE.
            return vendor.requiresPayment();
        }

        return false;
    }

    /**
     * Unlike the method above, there is no explicit null check. A null code still gives false
     * because equalsIgnoreCase returns false for null, and an empty code matches no vendor.
     */
    public static boolean vendorRequiresPaymentMethod(String vendorCode) {
        for(CarVendor vendor : CarVendor.values()) {

            if(!vendor.vendorCode().equalsIgnoreCase(vendorCode)) {
                continue;
            }

            return vendor.requiresPayment();
        }

        return false;
    }
}
