/*
 * Car-search results as Jackson binds them. The solution list and search criteria back the generic
 * SearchResults accessors. Deal status, deal referral, total count and search id are bound
 * alongside them.
 */
package com.fenlario.car.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.common.api.response.search.SearchResults;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarSearchResults extends SearchResults<CarSolution, CarSearchCriteria> {

    @JsonProperty("dealStatus")
    protected String mDealStatus;

    @JsonProperty("dealReferral")
    protected String mDealsReferral;

    /**
     * Stays 0 when "resultsTotal" is absent, as does the search id for "searchID". Both are bound
     * only through Jackson, because this class has no accessors for them.
     */
    @JsonProperty("resultsTotal")
    protected int mResultsTotal;

    @JsonProperty("searchCriteria")
    protected CarSearchCriteria mSearchCriteria;

    @JsonProperty("searchID")
    protected long mSearchID;

    @JsonProperty("solution")
    protected List<CarSolution> mSolutionList;

    @Override
    public CarSearchCriteria getSearchCriteria() {
        return mSearchCriteria;
    }

    @Override
    public void setSearchCriteria(CarSearchCriteria searchCriteria) {
        mSearchCriteria = searchCriteria;
    }

    /**
     * Returns the list bound to "solution", or null when that key was absent.
     */
    @Override
    public List<CarSolution> getSolutionList() {
        return mSolutionList;
    }

    @Override
    public void setSolutionList(List<CarSolution> solutionList) {
        mSolutionList = solutionList;
    }
}
