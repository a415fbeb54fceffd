/*
 * Extends the shared search metadata with a neighborhood list that arrives in JSON as an object
 * wrapping an array, {"neighborhoods": {"neighborhood": [...]}}, mirrored by the nested
 * Neighborhoods class. getNeighborhoodList flattens that wrapper for callers.
 */
package com.fenlario.api.response.hotel.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.hotel.geo.Neighborhood;
import com.fenlario.api.response.search.SearchMetadata;

import java.util.Collections;
import java.util.List;

public class HotelSearchMetadata extends SearchMetadata {

    @JsonProperty("neighborhoods")
    protected Neighborhoods mNeighborhoods;

    /**
     * SETTERS AND GETTERS
     */
    public Neighborhoods getNeighborhoods() {
        return mNeighborhoods;
    }
    public void setNeighborhoods(Neighborhoods neighborhoods) {
        mNeighborhoods = neighborhoods;
    }

    /**
     * PUBLIC HELPER METHODS
     */
    public List<Neighborhood> getNeighborhoodList() {
        // An absent neighborhoods object gives an empty list, but an object present without a
        // neighborhood array passes its inner null straight through, so callers still need a null
        // check for that case.
        return mNeighborhoods == null
                ? Collections.<Neighborhood>emptyList()
                : mNeighborhoods.getNeighborhoodList();
    }

    /**
     * INNER CLASSES
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Neighborhoods {

        /**
         * The singular key neighborhood holds the whole array, not one entry.
         */
        @JsonProperty("neighborhood")
        protected List<Neighborhood> mNeighborhoodList;

        /**
         * SETTERS AND GETTERS
         */
        public List<Neighborhood> getNeighborhoodList() {
            return mNeighborhoodList;
        }
        public void setNeighborhoodList(List<Neighborhood> neighborhoodList) {
            mNeighborhoodList = neighborhoodList;
        }

    }

}
