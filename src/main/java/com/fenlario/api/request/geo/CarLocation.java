package com.fenlario.api.request.geo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Car location object for requests.
 */
@Root(name = "Location")
public class CarLocation extends Location {

    /**
     * Shares the "Location" name with HotelLocation and differs only in this attribute name. It is
     * null until set when the no-argument constructor is used.
     */
    @Attribute(name = "originalLocation")
    private String mOriginalLocation;

    public CarLocation() {
    }

    /**
     * Constructor
     * @param aOriginalLocation The original location string
     */
    public CarLocation(String aOriginalLocation) {
        mOriginalLocation = aOriginalLocation;
    }

    /**
     * Get the original location
     * @return The original location string
     */
    public String getOriginalLocation() {
        return mOriginalLocation;
    }

    /**
     * Set the original location
     * @param aOriginalLocation The original location string
     */
    public void setOriginalLocation(String aOriginalLocation) {
        mOriginalLocation = aOriginalLocation;
    }
}
