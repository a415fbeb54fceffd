/*
 * Holds a named city area as Jackson binds it from JSON, skipping unknown keys: ids, name, type,
 * city, state, country and a boundary polygon. The object goes through Java serialization and,
 * through Neighborhood$$Parcelable, through Android parcels, so its field set must stay in step
 * with that wrapper's write and read.
 */
package com.fenlario.common.api.response.geo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.LatLong;


import java.io.Serializable;
import java.util.List;

/**
 * A named area of a city, with the polygon that bounds it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Neighborhood implements Serializable {

    /**
     * Holds the polygon's vertices; in JSON they sit under "shape" and then "latLong".
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Bounds implements Serializable {

        /**
         * Null and empty are kept distinct when parceled, since the wrapper writes -2 for a null
         * list.
         */
        @JsonProperty("latLong")
        protected List<LatLong> mVertices;

        public List<LatLong> getVertices() {
            return mVertices;
        }

        public void setVertices(List<LatLong> vertices) {
            mVertices = vertices;
        }
    }

    /**
     * A primitive long: it stays 0 when the JSON has no id, and the same holds for mCityId.
     */
    @JsonProperty("id")
    protected long mId;

    @JsonProperty("name")
    protected String mName;

    /**
     * The JSON key is "neighborhoodType", not "type".
     */
    @JsonProperty("neighborhoodType")
    protected String mType;

    @JsonProperty("city")
    protected String mCity;

    @JsonProperty("cityId")
    protected long mCityId;

    @JsonProperty("state")
    protected String mState;

    @JsonProperty("country")
    protected String mCountry;

    /**
     * Null when the JSON has no "shape"; the parcel wrapper writes -1 for that case.
     */
    @JsonProperty("shape")
    protected Bounds mBounds;

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public long getCityId() {
        return mCityId;
    }

    public void setCityId(long cityId) {
        mCityId = cityId;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public Bounds getBounds() {
        return mBounds;
    }

    public void setBounds(Bounds bounds) {
        mBounds = bounds;
    }
}
