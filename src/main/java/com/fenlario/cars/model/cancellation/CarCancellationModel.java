/*
 * Carries the itinerary number for a car cancellation, null until it is set, alongside the device
 * info that the constructor gives the car vertical before passing it up.
 */
package com.fenlario.cars.model.cancellation;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.model.HwModel;

public class CarCancellationModel extends HwModel {

    private String mItineraryNumber;

    public CarCancellationModel(IDeviceInfo deviceInfo) {
        super(deviceInfo.setVertical(Vertical.CAR));
    }

    public String getItineraryNumber() {
        return mItineraryNumber;
    }

    public void setItineraryNumber(String itineraryNumber) {
        mItineraryNumber = itineraryNumber;
    }

}
