/*
 * Wraps a trip-details response under the "retrieveTripDetailsRS" key and answers the API_RS error
 * queries by delegating to it.
 */
package com.fenlario.common.api.response.mytrips.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RS;
import com.fenlario.common.api.response.Error;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class RetrieveTripDetailsErrorRS implements API_RS {

    @JsonProperty("retrieveTripDetailsRS")
    RetrieveTripDetailsRS mRetrieveTripDetailsRS;

    @Override
    public List<Error> getErrorList() {
        // Both error methods dereference the wrapped response, so a body without that key leads to
        // a NullPointerException here.
        return mRetrieveTripDetailsRS.getErrorList();
    }

    @Override
    public long getId() {
        // Always -1, because the wrapper has no id of its own.
        return -1;
    }

    public RetrieveTripDetailsRS getRetrieveTripDetailsRS() {
        return mRetrieveTripDetailsRS;
    }

    @Override
    public boolean hasErrors() {
        return mRetrieveTripDetailsRS.hasErrors();
    }

    public void setRetrieveTripSummaryRS(RetrieveTripDetailsRS retrieveTripDetailsRS) {
        this.mRetrieveTripDetailsRS = retrieveTripDetailsRS;
    }

}
