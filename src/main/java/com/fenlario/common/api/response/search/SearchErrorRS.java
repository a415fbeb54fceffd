/*
 * Adapts a response whose body sits under the JSON key searchRS to API_RS. Error checks are
 * forwarded to the nested SearchRS, -1 serves as a fixed id, and unknown top-level keys are
 * skipped.
 */
package com.fenlario.common.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RS;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchErrorRS implements API_RS {


    @JsonProperty("searchRS")
    protected SearchRS mSearchRs;

    @Override
    public List<com.fenlario.common.api.response.Error> getErrorList() {
        return mSearchRs.getErrorList();
    }

    @Override
    public long getId() {
        return -1;
    }

    public SearchRS getSearchRs() {
        return mSearchRs;
    }

    /**
     * Delegates without a null check: with mSearchRs unset this throws NullPointerException, as
     * does getErrorList.
     */
    @Override
    public boolean hasErrors() {
        return mSearchRs.hasErrors();
    }

    public void setSearchRs(SearchRS SearchRs) {
        this.mSearchRs = SearchRs;
    }
}
