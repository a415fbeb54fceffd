/*
 * Wraps a search response under the "searchRS" key and forwards hasErrors and getErrorList to it,
 * so error state lives only in the wrapped SearchRS.
 */
package com.fenlario.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.API_RS;

import java.util.List;

/**
 * Class to contain all the REST response parameters.
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchErrorRS implements API_RS {

    @JsonProperty("searchRS")
    protected SearchRS mSearchRs;

    public SearchRS getSearchRs() {
        return mSearchRs;
    }

    public void setSearchRs(SearchRS mSearchRs) {
        this.mSearchRs = mSearchRs;
    }

    /**
     * Needs the wrapped response; a missing key leaves it null and this call throws
     * NullPointerException.
     */
    @Override
    public boolean hasErrors() {
        return mSearchRs.hasErrors();
    }

    @Override
    public List<com.fenlario.api.response.Error> getErrorList() {
        return mSearchRs.getErrorList();
    }

}
