/*
 * Car variant of the trip-details response: it binds the tripDetails JSON key to a private
 * CarTripDetails field, which the inherited abstract getter and setter read and write.
 */
package com.fenlario.api.response.mytrips.details.car;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.car.booking.CarTripDetails;
import com.fenlario.api.response.mytrips.details.RetrieveTripDetailsRS;

public class CarRetrieveTripDetailsRS extends RetrieveTripDetailsRS<CarTripDetails> {

    @JsonProperty("tripDetails")
    private CarTripDetails mTripDetails;

    @Override
    public CarTripDetails getTripDetails() {
        return mTripDetails;
    }

    @Override
    public void setTripDetails(CarTripDetails tripDetails) {
        mTripDetails = tripDetails;
    }
}
