/*
 * Car-specific response for a search-details call. Jackson fills the metadata and result details
 * from the JSON keys "metaData" and "searchResultDetails". The overridden accessors expose both
 * values through the typed contract of the generic SearchDetailsRS base.
 */
package com.fenlario.api.response.car.details;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.car.search.CarSearchMetadata;
import com.fenlario.api.response.search.SearchDetailsRS;

public class CarSearchDetailsRS extends SearchDetailsRS<CarSearchResultDetails, CarSearchMetadata> {
    /**
     * Jackson binds to this field through the annotation, so renaming the field keeps the JSON
     * key. The getter returns null when the key is absent and no setter has run.
     */
    @JsonProperty("metaData")
    protected CarSearchMetadata mMetadata;

    @JsonProperty("searchResultDetails")
    protected CarSearchResultDetails mSearchResultDetails;


    @Override
    public CarSearchMetadata getMetadata() {
        return mMetadata;
    }
    @Override
    public void setMetadata(CarSearchMetadata carSearchMetadata) {
        this.mMetadata  =   carSearchMetadata;
    }

    @Override
    public CarSearchResultDetails getSearchResultDetails() {
        return mSearchResultDetails;
    }
    @Override
    public void setSearchResultDetails(CarSearchResultDetails carSearchResultDetails) {
        this.mSearchResultDetails   =   carSearchResultDetails;
    }


}
