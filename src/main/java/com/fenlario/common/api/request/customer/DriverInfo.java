/*
 * Extends `GuestInfo` with a required `AgeUnder25` element. The full constructor passes the shared
 * guest fields to the `GuestInfo` constructor.
 */
package com.fenlario.common.api.request.customer;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Contains the information for a driver.
 */
@Root(name = "DriverInfo")
public class DriverInfo extends GuestInfo {
    /**
     * A primitive `boolean`, so it is always present with a true or false value. It is false after
     * the no-arg constructor.
     */
    @Element(name = "AgeUnder25")
    private boolean ageUnder25;

    public DriverInfo() {
    }

    public DriverInfo(boolean primary, Name name, String email, String primaryPhoneNumber,
            String altPhoneNumber, boolean ageUnder25) {
        super(primary, name, email, primaryPhoneNumber, altPhoneNumber);
        this.ageUnder25 = ageUnder25;
    }

    public boolean isAgeUnder25() {
        return ageUnder25;
    }

    public void setAgeUnder25(boolean ageUnder25) {
        this.ageUnder25 = ageUnder25;
    }
}
