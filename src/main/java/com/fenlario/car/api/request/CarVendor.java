/*
 * Fixed table of car rental vendors, each pairing a display name and vendor code with a
 * payment-required flag and a vendor-category-none flag. CarVendorUtil reads these values to map
 * names to codes and answer flag queries by code.
 */
package com.fenlario.car.api.request;

public enum CarVendor {
    /**
     * Only ACE sets requiresPayment. ACE, NU, EASIRENT and ECONOMY are the entries with the
     * category-none flag set.
     */
    ACE("Ace", "AC", true, true),
    ALAMO("Alamo", "AL", false, false),
    AVIS("Avis", "ZI", false, false),
    BUDGET("Budget", "ZD", false, false),
    DOLLAR("Dollar", "ZR", false, false),
    ENTERPRISE("Enterprise", "ET", false, false),
    HERTZ("Hertz", "ZE", false, false),
    PAYLESS("Payless", "ZA", false, false),
    SIXT("Sixt", "SX", false, false),
    THRIFTY("Thrifty", "ZT", false, false),
    NU("NU Car Rentals", "NU", false, true),
    NATIONAL("National", "ZL", false, false),
    ADVANTAGE("Advantage", "AD", false, false),
    EASIRENT("Easirent", "ES", false, true),
    ECONOMY("Economy Rent a Car", "EY", false, true),
    EUROPCAR("Europcar", "EP", false, false);

    private String name;
    private String code;
    private boolean requiresPayment;
    private boolean isVendorCategoryNone;

    CarVendor(String name, String code, boolean requiresPayment, boolean isVendorCategoryNone) {
        this.name = name;
        this.code = code;
        this.requiresPayment = requiresPayment;
        this.isVendorCategoryNone = isVendorCategoryNone;
    }

    /**
     * The accessors are package-private, so only classes in this package, such as CarVendorUtil,
     * can read the vendor data.
     */
    String displayName() { return this.name; }
    boolean isVendorCategoryNone() { return this.isVendorCategoryNone; }
    boolean requiresPayment() { return this.requiresPayment; }
    String vendorCode() { return this.code; }
}
