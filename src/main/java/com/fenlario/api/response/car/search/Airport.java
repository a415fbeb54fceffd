/*
 * Holds an airport's code and name, bound by Jackson from the JSON keys defined in Keys.
 */
package com.fenlario.api.response.car.search;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Without ignoreUnknown, Jackson's default setting rejects a JSON object carrying keys other than
 * these two.
 */
public class Airport {

    @JsonProperty(Keys.AIRPORT_CODE)
    protected String mAirportCode;

    @JsonProperty(Keys.AIRPORT_NAME)
    protected String mAirportName;

    public String getAirportCode() {
        return mAirportCode;
    }

    public void setAirportCode(String airportCode){
        mAirportCode = airportCode;
    }

    public String getAirportName() {
        return mAirportName;
    }

    public void setAirportName(String airportName) {
        mAirportName = airportName;
    }

    /**
     * The JSON key names used by the field annotations above.
     */
    protected static final class Keys {
        protected static final String AIRPORT_CODE = "airportCode";
        protected static final String AIRPORT_NAME = "airportName";
    }
}
