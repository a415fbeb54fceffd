/*
 * Wraps a search details response under the "searchDetailsRS" key and forwards both API_RS error
 * queries to it.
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
public class SearchDetailsErrorRS implements API_RS {

    @JsonProperty("searchDetailsRS")
    protected SearchDetailsRS mSearchRs;

    public SearchDetailsRS getSearchRs() {
        return mSearchRs;
    }

    public void setSearchRs(SearchDetailsRS mSearchRs) {
        this.mSearchRs = mSearchRs;
    }

    /**
     * Throws NullPointerException when the key was absent and the wrapped response is null; the
     * same holds for getErrorList.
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
