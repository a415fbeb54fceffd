/*
 * Specializes generic search results for hotels, binding the JSON array solution to a list of
 * HotelSolution while the criteria keep the shared SearchCriteria type.
 */
package com.fenlario.api.response.hotel.search;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.hotel.details.HotelSolution;
import com.fenlario.api.response.search.SearchCriteria;
import com.fenlario.api.response.search.SearchResults;

import java.util.List;

public class HotelSearchResults extends SearchResults<HotelSolution, SearchCriteria> {

    /**
     * The singular key holds the whole array; the list stays null if the reply omits it.
     */
    @JsonProperty("solution")
    protected List<HotelSolution> mSolutionList;

    /**
     * SETTERS AND GETTERS
     */
    @Override
    public List<HotelSolution> getSolutionList() {
        return mSolutionList;
    }
    @Override
    public void setSolutionList(List<HotelSolution> solutionList) {
        mSolutionList = solutionList;
    }

}
