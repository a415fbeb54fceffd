/*
 * Driver details for car requests, serialized under the DriverInfo root element: the GuestInfo
 * fields, set through the superclass constructor, plus a required AgeUnder25 boolean element.
 */
package com.fenlario.api.request.car.customer;

import com.fenlario.api.request.customer.GuestInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/************************************************
 * Car-specific driver info element wrapper class.
 *
 ************************************************/

@Root(name = "DriverInfo")
public class DriverInfo extends GuestInfo
{
    /**
     * Stays false when the object is built with the empty constructor and the setter is never
     * called.
     */
    @Element(name = "AgeUnder25")
    private boolean ageUnder25;

    public DriverInfo(boolean primary, Name name, String email, String phone, String countryCode, boolean ageUnder25)
    {
        super(primary, name, email, phone, countryCode);
        this.ageUnder25 = ageUnder25;
    }

    public DriverInfo()
    {
    }

    public boolean isAgeUnder25()
    {
        return ageUnder25;
    }

    public void setAgeUnder25(boolean ageUnder25)
    {
        this.ageUnder25 = ageUnder25;
    }

}
