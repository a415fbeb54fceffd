/*
 * Extends the search metadata with a neighborhoods wrapper read from the details response, and
 * exposes that wrapper's list through the inherited getNeighborhoodList.
 */
package com.fenlario.hotel.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.hotel.api.response.search.HotelSearchMetadata;

import java.util.Collections;
import java.util.List;

/**
 * HotelSearchDetailMetadata defines metadata information of hotel details like neighborhoods etc.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelSearchDetailMetadata extends HotelSearchMetadata
{
    @Override
    public List<Neighborhood> getNeighborhoodList()
    {
        // Returns an immutable empty list when the wrapper is absent, but passes null through when
        // the wrapper exists without a list.
        return(mNeighborhoods == null ? Collections.<Neighborhood>emptyList()
                : mNeighborhoods.getNeighborhoodList());
    }

    public Neighborhoods getNeighborhoods()
    {
        return mNeighborhoods;
    }

    public void setNeighborhoods(Neighborhoods neighborhoods)
    {
        mNeighborhoods = neighborhoods;
    }

    @JsonProperty("neighborhoods")
    protected Neighborhoods mNeighborhoods;

    /**
     * Mirrors the JSON nesting "neighborhoods": {"neighborhood": [...]}, ignoring unknown keys
     * inside it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Neighborhoods
    {
        public List<Neighborhood> getNeighborhoodList()
        {
            return mNeighborhoodList;
        }

        public void setNeighborhoodList(List<Neighborhood> neighborhoodList)
        {
            mNeighborhoodList = neighborhoodList;
        }

        @JsonProperty("neighborhood")
        protected List<Neighborhood> mNeighborhoodList;
    }
}
