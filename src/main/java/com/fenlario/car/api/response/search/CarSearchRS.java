/*
 * Top-level car-search response that Jackson fills from JSON: metadata, results, the origin and
 * destination match lists, a result type and a sort order. It narrows the generic SearchRS to
 * CarSearchResults and CarSearchMetadata, so the overridden accessors return the car types without
 * casts.
 */
package com.fenlario.car.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.search.SearchRS;

import java.util.List;

/**
 * Unknown keys are skipped while parsing rather than raising an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarSearchRS extends SearchRS<CarSearchResults, CarSearchMetadata> {

    @JsonProperty("metaData")
    protected CarSearchMetadata mMetaData;

    @JsonProperty("searchResults")
    protected CarSearchResults mSearchResults;

    /**
     * Package-private, like the origin list below, so code outside this package reaches both lists
     * only through the getters.
     */
    @JsonProperty("destinationLocationMatch")
    List<String> mDestinationLocationMatches;

    @JsonProperty("originLocationMatch")
    List<String> mOriginLocationMatches;

    /**
     * Set only by Jackson from "requestResultType"; this class declares no getter or setter for
     * it.
     */
    @JsonProperty("requestResultType")
    protected String mRequestResultType;

    @JsonProperty("sortOrder")
    protected String mSortOrder;

    @Override
    public CarSearchMetadata getMetaData() {
        return mMetaData;
    }

    @Override
    public CarSearchResults getSearchResults() {
        return mSearchResults;
    }

    public List<String> getDestinationLocationMatches() {
        return mDestinationLocationMatches;
    }

    public List<String> getOriginLocationMatches() {
        return mOriginLocationMatches;
    }

    /**
     * Declared by SearchRS and answered here from the value bound to "sortOrder".
     */
    @Override
    public String getSortOrder() {
        return mSortOrder;
    }

    @Override
    public void setMetaData(CarSearchMetadata metaData) {
        mMetaData = metaData;
    }

    @Override
    public void setSearchResults(CarSearchResults results) {
        mSearchResults = results;
    }

    public void setDestinationLocationMatches(List<String> destinationLocationMatches) {
        mDestinationLocationMatches = destinationLocationMatches;
    }

    public void setOriginLocationMatches(List<String> originLocationMatches) {
        mOriginLocationMatches = originLocationMatches;
    }

    @Override
    public void setSortOrder(String sortOrder) {
        mSortOrder = sortOrder;
    }
}
