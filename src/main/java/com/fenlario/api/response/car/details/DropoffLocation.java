/*
 * Jackson model of a car drop-off place: address, airport code, description, distance from an
 * address and coordinates, each read from its annotated JSON key, with unknown keys ignored.
 * DropoffLocation$$Parcelable copies these same fields through the package helper. A new field
 * here needs matching lines in both to survive a Parcel round trip.
 */
package com.fenlario.api.response.car.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.geo.LatLong;
import com.fenlario.api.response.hotel.geo.Address;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DropoffLocation {
    @JsonProperty("address")
    protected Address mAddress;

    @JsonProperty("airportCode")
    protected String mAirportCode;

    @JsonProperty("description")
    protected String mDescription;

    /**
     * A primitive float, so a missing "distanceFromAddress" leaves 0 rather than null.
     */
    @JsonProperty("distanceFromAddress")
    protected float mDistanceFromAddress;

    /**
     * Null when the JSON has no "latLong" object. The Parcel wrapper keeps that null with its -1
     * flag.
     */
    @JsonProperty("latLong")
    protected LatLong mLatLong;


    public String getAirportCode() {
        return mAirportCode;
    }

    public void setAirportCode(String mAirportCode) {
        this.mAirportCode = mAirportCode;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public float getDistanceFromAddress() {
        return mDistanceFromAddress;
    }

    public void setDistanceFromAddress(float mDistanceFromAddress) {
        this.mDistanceFromAddress = mDistanceFromAddress;
    }

    public LatLong getLatLong() {
        return mLatLong;
    }

    /**
     * This is the only setter for the coordinates; Jackson fills the field through its annotation
     * instead.
     */
    public void setmLatLong(LatLong mLatLong) {
        this.mLatLong = mLatLong;
    }

    public Address getAddress() {
        return mAddress;
    }

    public void setAddress(Address mAddress) {
        this.mAddress = mAddress;
    }
}
