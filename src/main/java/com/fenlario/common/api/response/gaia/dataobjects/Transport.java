/*
 * Wraps one AirportTransport object, exposed as airport through a plain getter and setter.
 */
package com.fenlario.common.api.response.gaia.dataobjects;

public class Transport {
    private AirportTransport airport;

    public AirportTransport getAirport() {
        return airport;
    }

    public void setAirport(AirportTransport airport) {
        this.airport = airport;
    }
}
