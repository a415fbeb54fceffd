/*
 * Car search metadata that adds three lookup blocks, for car info, rental agencies and airport
 * info, to SearchMetadata, each under its own JSON key. A key missing from the response leaves its
 * field null, so callers must check before reading through it.
 */
package com.fenlario.api.response.car.search;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.search.SearchMetadata;

public class CarSearchMetadata extends SearchMetadata {

    /**
     * The car list sits one level deeper, at carInfoMetaData.carInfo in the JSON, and is reached
     * through getCarInfoMetaData().getCarInfoList().
     */
    @JsonProperty("carInfoMetaData")
    protected CarInfoMetaData mCarInfoMetaData;
    @JsonProperty("rentalAgencyMetaData")
    protected RentalAgencyMetaData mRentalAgencyMetaData;
    @JsonProperty("airportInfoMetaData")
    protected AirportInfoMetaData mAirportInfoMetaData;

    public CarSearchMetadata() {
    }

    public CarInfoMetaData getCarInfoMetaData() {
        return mCarInfoMetaData;
    }

    public void setCarInfoMetaData(CarInfoMetaData carInfoMetaData) {
        this.mCarInfoMetaData = carInfoMetaData;
    }

    public RentalAgencyMetaData getRentalAgencyMetaData() {
        return mRentalAgencyMetaData;
    }

    public void setRentalAgencyMetaData(RentalAgencyMetaData rentalAgencyMetaData) {
        this.mRentalAgencyMetaData = rentalAgencyMetaData;
    }

    public AirportInfoMetaData getAirportInfoMetaData() {
        return mAirportInfoMetaData;
    }

    public void setAirportInfoMetaData(AirportInfoMetaData airportInfoMetaData) {
        this.mAirportInfoMetaData = airportInfoMetaData;
    }
}
