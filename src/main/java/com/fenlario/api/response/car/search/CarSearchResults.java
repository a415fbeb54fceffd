/*
 * Binds the results part of a car search response: the JSON solution array becomes a list of
 * CarSolution items and searchCriteria becomes the criteria object, both served through the
 * generic SearchResults accessors.
 */
package com.fenlario.api.response.car.search;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.car.details.CarSolution;
import com.fenlario.api.response.search.SearchResults;

import java.util.List;

public class CarSearchResults extends SearchResults<CarSolution, CarSearchCriteria> {
    @JsonProperty("solution")
    protected List<CarSolution> mSolutionList;
    @JsonProperty("searchCriteria")
    protected CarSearchCriteria mSearchCriteria;

    @Override
    public List<CarSolution> getSolutionList() {
        // Returns the list itself rather than a copy, so changes a caller makes to it show up in
        // this object.
        return mSolutionList;
    }

    @Override
    public void setSolutionList(List<CarSolution> solutionList) {
        this.mSolutionList = solutionList;
    }

    @Override
    public CarSearchCriteria getSearchCriteria() {
        return mSearchCriteria;
    }

    @Override
    public void setSearchCriteria(CarSearchCriteria searchCriteria) {
        this.mSearchCriteria = searchCriteria;
    }
}
