/*
 * Holds the list of Airport entries that Jackson binds from the response's airports key.
 */
package com.fenlario.api.response.car.search;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class AirportInfoMetaData {

    /**
     * Stays null when the key is absent, not an empty list, so callers must check before
     * iterating.
     */
    @JsonProperty(Keys.AIRPORTS)
    protected List<Airport> mAirportList;

    public List<Airport> getAirportList() {
        return mAirportList;
    }

    public void setAirportList(List<Airport> airportList) {
        mAirportList = airportList;
    }

    protected static final class Keys {
        protected static final String AIRPORTS = "airports";
    }
}
