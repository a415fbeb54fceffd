/*
 * Jackson fills the three fields from the JSON keys model, seatings and cargo. Unknown keys are
 * ignored, so extra fields in a reservation response do not make parsing fail.
 */
package com.fenlario.car.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.car.api.response.search.CarInfo;
import com.fenlario.common.api.response.details.PGoodDetails;

import java.io.Serializable;

/**
 * The booked car ("carDetails" of a car reservation): its models, seating and cargo room.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarDetails implements PGoodDetails, Serializable {

    @Override
    public char getPGoodCode() {
        return 'C';
    }


    @JsonProperty("model")
    protected String model;

    @JsonProperty("seatings")
    protected String seatings;

    /**
     * Java serialization of this object also writes cargo, so CarInfo.Cargo must be Serializable
     * as well.
     */
    @JsonProperty("cargo")
    protected CarInfo.Cargo cargo;

    public String getModel() {
        return model;
    }

    public String getSeatings() {
        return seatings;
    }

    public CarInfo.Cargo getCargo() {
        return cargo;
    }
}
