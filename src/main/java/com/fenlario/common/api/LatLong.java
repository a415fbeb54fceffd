/*
 * Holds a latitude and longitude as nullable Floats, mapped to the JSON keys "latitude" and
 * "longitude", with unknown keys ignored. Two LatLongs are equal only when both coordinates are
 * non-null on both sides and match.
 */
package com.fenlario.common.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.ILatLong;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class LatLong implements ILatLong, Serializable {
    @JsonProperty(value="latitude")
    protected Float mLatitude;
    @JsonProperty(value="longitude")
    protected Float mLongitude;

    /**
     * The no-argument constructor gives 0,0 rather than null coordinates.
     */
    public LatLong() {
        mLatitude = 0f;
        mLongitude = 0f;
    }

    @Override
    public boolean equals(Object o) {
        // Null check
        if (o == null || (mLatitude == null) || (mLongitude == null)) {
            return false;
        }
        // Quick equals check
        if (this == o) {
            return true;
        }
        // type check and cast
        if (o instanceof LatLong) {
            LatLong latLng = (LatLong)o;
            // Float.equals compares bit patterns, so 0.0f and −0.0f differ while NaN equals NaN.
            return ((latLng.getLatitude() != null) && (latLng.getLongitude() != null) && (latLng.getLatitude().equals(mLatitude)) && (latLng.getLongitude().equals(mLongitude)));
        } else {
            return false;
        }
    }

    @Override
    public float[] toLatLngArray() {
        // Unboxing throws NullPointerException if either coordinate is null.
        return new float[] {mLatitude, mLongitude};
    }

    public LatLong(Float aLatitude, Float aLongitude) {
        mLatitude = aLatitude;
        mLongitude = aLongitude;
    }

    public LatLong(Double aLatitude, Double aLongitude) {
        // A null Double leaves that field null, and a non-null one is narrowed to the nearest
        // float.
        if (aLatitude != null) mLatitude = aLatitude.floatValue();
        if (aLongitude != null) mLongitude = aLongitude.floatValue();
    }

    @Override
    public Float getLatitude() {
        return mLatitude;
    }
    @Override
    public Float getLongitude() {
        return mLongitude;
    }

    @Override
    public void setLatitude(Float aLatitude) {
        mLatitude = aLatitude;
    }
    @Override
    public void setLongitude(Float aLongitude) {
        mLongitude = aLongitude;
    }

    @Override
    public String toString() {
        // Produces text such as "1.5,2.0"; a null coordinate throws when it is unboxed for
        // Float.toString.
        return Float.toString(mLatitude) + "," + Float.toString(mLongitude);
    }

}
