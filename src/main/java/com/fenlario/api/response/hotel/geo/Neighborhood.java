/*
 * Jackson model for a neighborhood JSON object: name, numeric id, a neighborhoodType string and a
 * shape object whose latLong array becomes the vertex list of the nested Bounds. Unknown keys are
 * ignored at both levels; a missing id leaves 0, and a missing object or string leaves null.
 */
package com.fenlario.api.response.hotel.geo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Neighborhood {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Bounds {

        /**
         * The vertex list is stored and returned by reference, not copied.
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

    @JsonProperty("name")
    protected String mName;

    @JsonProperty("id")
    protected long mId;

    @JsonProperty("shape")
    protected Bounds mBounds;

    @JsonProperty("neighborhoodType")
    protected String mType;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public Bounds getBounds() {
        return mBounds;
    }

    public void setBounds(Bounds bounds) {
        mBounds = bounds;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

}
