/*
 * Binds the hotel search result list from the solution JSON key, filling SearchResults with
 * HotelSolution and HotelSearchCriteria; unknown keys are skipped.
 */
package com.fenlario.hotel.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.search.SearchResults;
import com.fenlario.hotel.api.response.details.HotelSolution;

import java.util.List;

/**
 * Search results wrapper (parsing alias) for the
 * Hotel-specific response structure.
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelSearchResults extends SearchResults<HotelSolution, HotelSearchCriteria> {

    @JsonProperty("solution")
    protected List<HotelSolution> mSolutionList;

    @Override
    @JsonIgnore
    public List<HotelSolution> getSolutionList() {
        return mSolutionList;
    }

    @Override
    public void setSolutionList(List<HotelSolution> solutionList) {
        mSolutionList = solutionList;
    }
}
