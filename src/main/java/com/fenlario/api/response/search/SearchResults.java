/*
 * Abstract base for a search's result set, read from JSON. It keeps the search id, the echoed
 * criteria of type C and a deal status string. The solution list has only abstract accessors, so
 * each subclass decides how the solutions are stored.
 */
package com.fenlario.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.details.Solution;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class SearchResults<T extends Solution, C extends SearchCriteria> {

    @JsonProperty("searchID")
    protected long mSearchID;

    @JsonProperty("searchCriteria")
    protected C mSearchCriteria;

    /**
     * Kept as the raw string sent, with no check on its value here.
     */
    @JsonProperty("DealStatus")
    protected String mDealStatus;

    public long getSearchID() {
        return mSearchID;
    }

    public void setSearchID(long mSearchID) {
        this.mSearchID = mSearchID;
    }

    public C getSearchCriteria() {
        return mSearchCriteria;
    }

    public void setSearchCriteria(C mSearchCriteria) {
        this.mSearchCriteria = mSearchCriteria;
    }

    public String getDealStatus() {
        return mDealStatus;
    }

    public void setDealStatus(String mDealStatus) {
        this.mDealStatus = mDealStatus;
    }

    public abstract List<T> getSolutionList();

    public abstract void setSolutionList(List<T> solutionList);
}
