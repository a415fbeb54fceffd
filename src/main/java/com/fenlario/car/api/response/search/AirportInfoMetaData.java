/*
 * Holds the list under the JSON key airports, with each element built as an Airport. Unknown keys
 * are ignored, and the list stays null when the key is absent.
 */
package com.fenlario.car.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AirportInfoMetaData implements Serializable {

    @JsonProperty("airports")
    protected List<Airport> mAirportList;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Airport> getAirportList() {
        return mAirportList;
    }

    public void setAirportList(List<Airport> mAirportList) {
        this.mAirportList = mAirportList;
    }


}
