/*
 * Search result details for cars, typing the shared SearchResultDetails base with
 * CarDetailSolution and adding the searchCriteria JSON property as a CarSearchCriteria. Jackson
 * fills it through the public no-argument constructor and ignores unknown properties.
 */
package com.fenlario.car.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.car.api.response.search.CarSearchCriteria;
import com.fenlario.common.api.response.search.SearchResultDetails;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarSearchResultDetails extends SearchResultDetails<CarDetailSolution> {
	@JsonProperty("searchCriteria")
	protected CarSearchCriteria mCarSearchCriteria;

	/* Required for API return value construction */
	public CarSearchResultDetails() {
	}

	public CarSearchCriteria getCarSearchCriteria() {
		return mCarSearchCriteria;
	}

	public void setCarSearchCriteria(CarSearchCriteria carSearchCriteria) {
		mCarSearchCriteria = carSearchCriteria;
	}
}
