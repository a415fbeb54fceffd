package com.fenlario.mytrips.model.details;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.model.HwModel;

/**
 * Model holding the Fenlario itinerary number of a trip.
 */
public class TripDetailsModel extends HwModel {

    /**
     * Stays 0 until setFenlarioItineraryNumber is called. A long holds numbers beyond the int
     * range.
     */
    private long mFenlarioItineraryNumber;
    
    /**
     * This is the constructor.
     * @param deviceInfo The device information object.
     */
    public TripDetailsModel(final IDeviceInfo deviceInfo) {
        super(deviceInfo);
    }
    
    public long getFenlarioItineraryNumber() {
        return mFenlarioItineraryNumber;
    }
    
    public void setFenlarioItineraryNumber(long fenlarioItineraryNumber) {
        this.mFenlarioItineraryNumber = fenlarioItineraryNumber;
    }

}
