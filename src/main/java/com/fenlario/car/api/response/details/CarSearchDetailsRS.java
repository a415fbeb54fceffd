/*
 * Top-level Jackson model for a car search details response, binding the metaData and
 * searchResultDetails JSON properties to car-specific types. It overrides the SearchDetailsRS
 * getters and setters so that base works with CarSearchResultDetails and CarSearchMetadata, and
 * unknown JSON properties are ignored.
 */
package com.fenlario.car.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.car.api.response.search.CarSearchMetadata;
import com.fenlario.common.api.response.search.SearchDetailsRS;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarSearchDetailsRS extends SearchDetailsRS<CarSearchResultDetails, CarSearchMetadata> {
	@JsonProperty("metaData")
	protected CarSearchMetadata mMetadata;

	@JsonProperty("searchResultDetails")
	protected CarSearchResultDetails mSearchResultDetails;

	/* Required for API return value construction */
	public CarSearchDetailsRS() {
	}

	@Override
	public CarSearchMetadata getMetadata() {
		return mMetadata;
	}

	@Override
	public CarSearchResultDetails getSearchResultDetails() {
		return mSearchResultDetails;
	}

	@Override
	public void setMetadata(CarSearchMetadata metadata) {
		mMetadata = metadata;
	}

	@Override
	public void setSearchResultDetails(CarSearchResultDetails searchResultDetails) {
		mSearchResultDetails = searchResultDetails;
	}
}
