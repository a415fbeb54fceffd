/*
 * Holds a latitude and longitude filled by Jackson from same-named JSON keys; absent keys leave
 * 0.0 and unknown keys are ignored.
 */
package com.fenlario.api.response.geo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LatLong {
    @JsonProperty("latitude")
    protected double mLatitude;

    @JsonProperty("longitude")
    protected double mLongitude;

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
