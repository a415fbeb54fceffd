package com.fenlario.api.request.geo;

import org.simpleframework.xml.a_2;
import org.simpleframework.xml.o;

/**
 * Hotel location class for requests.
 */
@o(a = "Location")
public class HotelLocation extends Location {

    /**
     * Uses "destinationLocation" where CarLocation uses "originalLocation". Both classes give the
     * name "Location". It stays null after the no-argument constructor until
     * setDestinationLocation is called.
     */
    @a_2(a = "destinationLocation")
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
