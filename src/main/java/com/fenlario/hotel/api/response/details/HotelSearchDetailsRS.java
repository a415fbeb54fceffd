/*
 * Binds the generic search-details response to hotel result details and hotel metadata. Jackson
 * fills the two fields from the "metaData" and "searchResultDetails" keys and skips unknown ones,
 * and the overridden accessors let code written against SearchDetailsRS reach these hotel types.
 */
package com.fenlario.hotel.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.search.SearchDetailsRS;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelSearchDetailsRS extends SearchDetailsRS<HotelSearchResultDetails, HotelSearchDetailMetadata>
{
	/**
	 * The JSON key is "metaData" with a capital D; a response that spells it otherwise leaves this
	 * null.
	 */
	@JsonProperty("metaData")
	protected HotelSearchDetailMetadata mMetadata;
	
	@JsonProperty("searchResultDetails")
	protected HotelSearchResultDetails mSearchResultDetails;
	
	@Override
    public HotelSearchDetailMetadata getMetadata()
    {
	    return mMetadata;
    }

	@Override
    public HotelSearchResultDetails getSearchResultDetails()
    {
	    return mSearchResultDetails;
    }

	@Override
    public void setMetadata(HotelSearchDetailMetadata metadata)
    {
		mMetadata = metadata;
    }

	@Override
    public void setSearchResultDetails(HotelSearchResultDetails searchResultDetails)
    {
		mSearchResultDetails = searchResultDetails;
    }
}
