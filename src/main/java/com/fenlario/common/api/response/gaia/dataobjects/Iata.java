/*
 * Wraps one AirportCode value, null until setAirportCode is called, behind a plain getter and
 * setter.
 */
package com.fenlario.common.api.response.gaia.dataobjects;

public class Iata {
    private AirportCode airportCode;

    public AirportCode getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(AirportCode airportCode) {
        this.airportCode = airportCode;
    }
}
