/*
 * Holds a car search response as Jackson binds it: the JSON keys searchResults, metaData,
 * sortOrder and originLocationMatches fill the four fields. The overridden accessors expose the
 * first three through the generic SearchRS contract, typed with the car result and metadata
 * classes. Origin location matches can be reached only through this class's own accessors, not
 * through a SearchRS reference.
 */
package com.fenlario.api.response.car.search;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.search.LocationMatches;
import com.fenlario.api.response.search.SearchRS;

public class CarSearchRS extends SearchRS<CarSearchResults, CarSearchMetadata> {
    @JsonProperty("searchResults")
    protected CarSearchResults mSearchResults;
    @JsonProperty("metaData")
    protected CarSearchMetadata mMetaData;
    @JsonProperty("sortOrder")
    protected String mSortOrder;
    @JsonProperty("originLocationMatches")
    protected LocationMatches mOriginLocationMatches;

    @Override
    public CarSearchResults getSearchResults() {
        return mSearchResults;
    }

    @Override
    public void setSearchResults(CarSearchResults searchResults) {
        this.mSearchResults = searchResults;
    }

    @Override
    public CarSearchMetadata getMetaData() {
        return mMetaData;
    }

    @Override
    public void setMetaData(CarSearchMetadata metaData) {
        this.mMetaData = metaData;
    }

    @Override
    public String getSortOrder() {
        return mSortOrder;
    }

    @Override
    public void setSortOrder(String sortOrder) {
        this.mSortOrder = sortOrder;
    }

    public LocationMatches getOriginLocationMatches() {
        return mOriginLocationMatches;
    }

    public void setOriginLocationMatches(LocationMatches originLocationMatches) {
        this.mOriginLocationMatches = originLocationMatches;
    }
}
