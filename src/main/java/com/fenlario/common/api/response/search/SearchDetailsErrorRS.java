/*
 * Adapts a response whose body sits under the JSON key searchDetailsRS to the API_RS interface.
 * Error checks are forwarded to that nested SearchDetailsRS, and the id is fixed at -1.
 */
package com.fenlario.common.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RS;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchDetailsErrorRS implements API_RS {


    @JsonProperty("searchDetailsRS")
    protected SearchDetailsRS mSearchRs;

    /**
     * Reads through mSearchRs without a null check, so calling this or hasErrors before the nested
     * object is set throws NullPointerException.
     */
    @Override
    public List<com.fenlario.common.api.response.Error> getErrorList() {
        return mSearchRs.getErrorList();
    }

    @Override
    public long getId() {
        return -1;
    }

    public SearchDetailsRS getSearchRs() {
        return mSearchRs;
    }

    @Override
    public boolean hasErrors() {
        return mSearchRs.hasErrors();
    }

    public void setSearchRs(SearchDetailsRS SearchRs) {
        this.mSearchRs = SearchRs;
    }
}
