/*
 * Carries a Hotel Search API response as parsed by Jackson: results, metadata, content, matched
 * destination locations and sort order bind from their JSON keys, and unknown keys are skipped. It
 * fills the SearchRS type parameters with HotelSearchResults and HotelSearchMetadata, and the
 * overridden accessors read and write this class's own fields. Plain getters and setters expose
 * every field, and HotelSearchRS$$Parcelable writes and reads the same fields for Parcel
 * transport.
 */
package com.fenlario.hotel.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.search.SearchRS;
import com.fenlario.hotel.api.model.search.HotelSearchType;

import java.util.List;

/**
 * Return structure for the Hotel Search API, specialized
 * from {@link SearchRS} with respect to the
 * ResultsWrapper and MetadataWrapper elements included in a response.
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelSearchRS extends SearchRS<HotelSearchResults, HotelSearchMetadata> {

    @JsonProperty("searchResults")
    protected HotelSearchResults mSearchResults;

    @JsonProperty("metaData")
    protected HotelSearchMetadata mMetaData;

    @JsonProperty("content")
    protected HotelSearchContentdata mContentData;

    protected String mScenarios;

    @JsonProperty("destinationLocationMatch")
    protected List<String> mLocationList;

    /**
     * Defaults to ALL for a newly built response; the Parcel wrapper replaces it with whatever was
     * written, null included.
     */
    protected HotelSearchType mHotelSearchType = HotelSearchType.ALL;

    @JsonProperty("sortOrder")
    protected String mSortOrder;

    @Override
    public HotelSearchMetadata getMetaData() {
        return mMetaData;
    }

    @Override
    public HotelSearchResults getSearchResults() {
        return mSearchResults;
    }

    @Override
    public void setMetaData(HotelSearchMetadata pSearchMetaData) {
        mMetaData = pSearchMetaData;
    }

    @Override
    public void setSearchResults(HotelSearchResults pSearchResults) {
        mSearchResults = pSearchResults;
    }

    public HotelSearchContentdata getContentData() {
        return mContentData;
    }

    public HotelSearchType getHotelSearchType(){
        return mHotelSearchType;
    }

    public List<String> getLocationList(){
        // Returns the stored list or null, with no empty-list fallback.
        return mLocationList;
    }

    public String getScenarios() {
        return mScenarios;
    }

    @Override
    public String getSortOrder() {
        return mSortOrder;
    }

    public void setContentData(HotelSearchContentdata pContentData) {
        mContentData = pContentData;
    }

    public void setHotelSearchType(HotelSearchType pSearchType){
        mHotelSearchType = pSearchType;
    }

    public void setLocationList(List<String> pLocationList){
        mLocationList = pLocationList;
    }

    public void setScenarios(String pScenarios) {
        mScenarios = pScenarios;
    }

    @Override
    public void setSortOrder(String pSortOrder) {
        mSortOrder = pSortOrder;
    }
}
