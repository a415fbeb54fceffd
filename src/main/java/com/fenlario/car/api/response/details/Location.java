/*
 * Describes a car rental location as bound from JSON: address, airport code, description, distance
 * from an address, coordinates, type and neighborhood. Jackson fills the protected fields through
 * their JsonProperty names and skips unknown keys. Subclasses such as DropoffLocation reuse this
 * field set, and their parcel wrappers read and write these fields directly.
 */
package com.fenlario.car.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.api.response.geo.Neighborhood;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Location implements Serializable {
    @JsonProperty("address")
    protected Address mAddress;

    @JsonProperty("airportCode")
    protected String mAirportCode;

    @JsonProperty("description")
    protected String mDescription;

    /**
     * A primitive, so a missing key leaves it at 0 rather than null.
     */
    @JsonProperty("distanceFromAddress")
    protected float mDistanceFromAddress;

    @JsonProperty("latLong")
    protected LatLong mLatLong;

    /**
     * Filled from the JSON key type, not from locationType.
     */
    @JsonProperty("type")
    protected String mLocationType;

    @JsonProperty("neighborhood")
    protected Neighborhood mNeighborhood;

    public Address getAddress() {
        return mAddress;
    }

    public String getAirportCode() {
        return mAirportCode;
    }

    public String getDescription() {
        return mDescription;
    }

    public float getDistanceFromAddress() {
        return mDistanceFromAddress;
    }

    public LatLong getLatLong() {
        return mLatLong;
    }

    public String getLocationType() {
        return mLocationType;
    }

    public Neighborhood getNeighborhood() {
        return mNeighborhood;
    }

    public void setAddress(final Address address) {
        mAddress = address;
    }

    public void setAirportCode(final String airportCode) {
        mAirportCode = airportCode;
    }

    public void setDescription(final String description) {
        mDescription = description;
    }

    public void setDistanceFromAddress(final float distanceFromAddress) {
        mDistanceFromAddress = distanceFromAddress;
    }

    public void setLocationType(final String locationType) {
        mLocationType = locationType;
    }

    public void setNeighborhood(final Neighborhood neighborhood) {
        mNeighborhood = neighborhood;
    }

    /**
     * Named setmLatLong, unlike the other setters, and it is the only setter for mLatLong.
     */
    public void setmLatLong(final LatLong latLong) {
        mLatLong = latLong;
    }
}
