/*
 * Binds a hotel search reply's three top-level JSON keys, searchResults, metaData and sortOrder,
 * to hotel types by fixing SearchRS's type parameters to HotelSearchResults and
 * HotelSearchMetadata. Each override reads or writes the field declared here.
 */
package com.fenlario.api.response.hotel.search;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.search.SearchRS;

public class HotelSearchRS extends SearchRS<HotelSearchResults, HotelSearchMetadata> {

    /**
     * Declared as the hotel subclass so the solutions inside deserialize as HotelSolution.
     */
    @JsonProperty("searchResults")
    protected HotelSearchResults mSearchResults;

    @JsonProperty("metaData")
    protected HotelSearchMetadata mMetaData;

    /**
     * Kept as the raw string from the reply; nothing here checks its value.
     */
    @JsonProperty("sortOrder")
    protected String mSortOrder;

    /**
     * SETTERS AND GETTERS
     */
    @Override
    public HotelSearchResults getSearchResults() {
        return mSearchResults;
    }
    @Override
    public void setSearchResults(HotelSearchResults searchResults) {
        mSearchResults = searchResults;
    }

    @Override
    public HotelSearchMetadata getMetaData() {
        return mMetaData;
    }
    @Override
    public void setMetaData(HotelSearchMetadata metaData) {
        mMetaData = metaData;
    }

    @Override
    public String getSortOrder() {
        return mSortOrder;
    }
    @Override
    public void setSortOrder(String sortOrder) {
        mSortOrder = sortOrder;
    }

}
