/*
 * Result details for a car search: the generic SearchResultDetails typed with CarDetailSolution,
 * plus the search criteria read from the JSON key "searchCriteria".
 */
package com.fenlario.api.response.car.details;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.car.search.CarSearchCriteria;
import com.fenlario.api.response.search.SearchResultDetails;

public class CarSearchResultDetails extends SearchResultDetails<CarDetailSolution> {

    /**
     * Stays null unless the JSON carries "searchCriteria" or setCarSearchCriteria is called.
     */
    @JsonProperty("searchCriteria")
    protected CarSearchCriteria mCarSearchCriteria;

    /**
     * @param mCarSearchCriteria the mCarSearchCriteria to set
     */
    public void setCarSearchCriteria(CarSearchCriteria mCarSearchCriteria) {
        this.mCarSearchCriteria = mCarSearchCriteria;
    }

    /**
     * @return the mCarSearchCriteria
     */
    public CarSearchCriteria getCarSearchCriteria() {
        return mCarSearchCriteria;
    }

}
