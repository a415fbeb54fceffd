/*
 * Hotel-specific details response that binds the JSON keys metaData and searchResultDetails to the
 * generic accessors of SearchDetailsRS. It fixes HotelSearchMetadata and HotelSearchResultDetails
 * as the concrete types.
 */
package com.fenlario.api.response.hotel.details;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.hotel.search.HotelSearchMetadata;
import com.fenlario.api.response.search.SearchDetailsRS;

public class HotelSearchDetailsRS extends SearchDetailsRS<HotelSearchResultDetails, HotelSearchMetadata> {

    /**
     * The key is spelled "metaData" with a capital D, and by default Jackson matches keys
     * case-sensitively.
     */
    @JsonProperty("metaData")
    protected HotelSearchMetadata mMetadata;

    @JsonProperty("searchResultDetails")
    protected HotelSearchResultDetails mSearchResultDetails;


    @Override
    public HotelSearchMetadata getMetadata(){
        return mMetadata;
    }

    @Override
    public void setMetadata(HotelSearchMetadata metadata){
        this.mMetadata = metadata;
    }

    @Override
    public HotelSearchResultDetails getSearchResultDetails(){
        return mSearchResultDetails;
    }

    @Override
    public void setSearchResultDetails(HotelSearchResultDetails searchResultDetails){
        this.mSearchResultDetails = searchResultDetails;
    }

}
