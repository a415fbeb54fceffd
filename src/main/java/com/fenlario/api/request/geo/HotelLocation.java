package com.fenlario.api.request.geo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Hotel location class for requests.
 */
@Root(name = "Location")
public class HotelLocation extends Location {

    /**
     * Uses "destinationLocation" where CarLocation uses "originalLocation". Both classes give the
     * name "Location". It stays null after the no-argument constructor until
     * setDestinationLocation is called.
     */
    @Attribute(name = "destinationLocation")
    private String mDestinationLocation;

    public HotelLocation() {
    }

    /**
     * Constructor
     * @param aDestinationLocation The destination location string
     */
    public HotelLocation(String aDestinationLocation) {
        mDestinationLocation = aDestinationLocation;
    }

    /**
     * Get the destination location
     * @return The destination location string
     */
    public String getDestinationLocation() {
        return mDestinationLocation;
    }

    /**
     * Set the destination location
     * @param aDistinationLocation The destination location string
     */
    public void setDestinationLocation(String aDistinationLocation) {
        mDestinationLocation = aDistinationLocation;
    }
}
