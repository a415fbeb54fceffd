/*
 * Holds a car solution together with its traveler advisory and insurance, mapped from JSON with
 * Jackson: the travelerAdvisory and insurance keys fill the two fields, and unknown keys are
 * ignored. Both fields stay null when their key is absent, and CarDetailSolution$$Parcelable
 * writes both to Parcels and reads them back.
 */
package com.fenlario.api.response.car.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.car.booking.CarTravelerAdvisory;
import com.fenlario.api.response.insurance.Insurance;

/**
 * Car solution with traveler advisory and insurance details.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarDetailSolution extends CarSolution {

    @JsonProperty("travelerAdvisory")
    protected CarTravelerAdvisory mCarTravelAdvisory;

    @JsonProperty("insurance")
    protected Insurance mInsurance;

    public CarTravelerAdvisory getCarTravelAdvisory() {
        return mCarTravelAdvisory;
    }

    public void setTravelAdvisory(CarTravelerAdvisory travelAdvisory) {
        this.mCarTravelAdvisory = travelAdvisory;
    }

    public Insurance getInsurance() { return mInsurance; }

    public void setInsurance(Insurance insurance) {
        this.mInsurance = insurance;
    }
}
