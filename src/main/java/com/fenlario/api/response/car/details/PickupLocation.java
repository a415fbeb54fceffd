/*
 * Holds one car pickup location read from JSON by Jackson: airport code, description, distance
 * from an address, coordinates and a postal address. The JSON key for each field comes from the
 * Keys constants, and the getters and setters expose the fields to callers.
 */
package com.fenlario.api.response.car.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.geo.LatLong;
import com.fenlario.api.response.hotel.geo.Address;

/**
 * Unknown JSON keys are skipped instead of causing a deserialization failure.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PickupLocation {
    @JsonProperty(Keys.AIRPORT_CODE)
    protected String mAirportCode;

    @JsonProperty(Keys.DESCRIPTION)
    protected String mDescription;

    /**
     * A primitive float, so a missing key leaves 0.0 rather than null.
     */
    @JsonProperty(Keys.DISTANCE_FROM_ADDRESS)
    protected float mDistanceFromAddress;

    /**
     * LatLong and Address are bound as nested JSON objects, and a missing or null key leaves the
     * field null.
     */
    @JsonProperty(Keys.LAT_LONG)
    protected LatLong mLatLong;

    @JsonProperty(Keys.ADDRESS)
    protected Address mAddress;

    public String getAirportCode() {
        return mAirportCode;
    }

    public void setAirportCode(String airportCode) {
        mAirportCode = airportCode;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public float getDistanceFromAddress() {
        return mDistanceFromAddress;
    }

    public void setDistanceFromAddress(float distanceFromAddress) {
        mDistanceFromAddress = distanceFromAddress;
    }

    public LatLong getLatLong() {
        return mLatLong;
    }

    public void setmLatLong(LatLong latLong) {
        mLatLong = latLong;
    }

    public Address getAddress() {
        return mAddress;
    }

    public void setAddress(Address address) {
        mAddress = address;
    }

    /**
     * JSON key names for the field annotations; changing a value changes which response key is
     * bound.
     */
    protected static final class Keys {
        protected static final String AIRPORT_CODE = "airportCode";
        protected static final String DESCRIPTION = "description";
        protected static final String DISTANCE_FROM_ADDRESS = "distanceFromAddress";
        protected static final String ADDRESS = "address";
        protected static final String LAT_LONG = "latLong";
    }
}
