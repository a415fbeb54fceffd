/*
 * Holds the detail results of one search as read from JSON: a numeric search id from "searchID"
 * and a list of solutions of type T from "solution".
 */
package com.fenlario.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.details.Solution;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchResultDetails<T extends Solution> {

    /**
     * Defaults to 0 when the key is absent, and the solution list stays null when its key is
     * absent.
     */
    @JsonProperty("searchID")
    protected long mSearchId;

    @JsonProperty("solution")
    protected List<T> mDetailSolutionList;

    public List<T> getDetailSolutionList() {
        return mDetailSolutionList;
    }

    public void setDetailSolutionList(List<T> mDetailSolutionList) {
        this.mDetailSolutionList = mDetailSolutionList;
    }

    public long getSearchId() {
        return mSearchId;
    }

    public void setSearchId(long mSearchId) {
        this.mSearchId = mSearchId;
    }
}
