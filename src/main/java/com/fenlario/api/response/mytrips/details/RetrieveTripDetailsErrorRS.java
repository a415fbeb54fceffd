/*
 * Wraps a retrieve-trip-details response that sits under the retrieveTripDetailsRS JSON key. It
 * meets the error-list contract by passing both error queries to that inner object, so callers can
 * read errors without unwrapping it first.
 */
package com.fenlario.api.response.mytrips.details;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.API_RS;

import java.util.List;

/**
 * Models the error response of a retrieve trip details request.
 */

public class RetrieveTripDetailsErrorRS implements API_RS
{
    @JsonProperty("retrieveTripDetailsRS")
    RetrieveTripDetailsRS mRetrieveTripDetailsRS;

    public void setRetrieveTripSummaryRS(RetrieveTripDetailsRS retrieveTripDetailsRS)
    {
        mRetrieveTripDetailsRS = retrieveTripDetailsRS;
    }

    public RetrieveTripDetailsRS getRetrieveTripDetailsRS()
    {
        return mRetrieveTripDetailsRS;
    }
    /**
     * Both error queries need the wrapped response to be set first; while it is null they throw
     * NullPointerException.
     */
    @Override
    public List<com.fenlario.api.response.Error> getErrorList()
    {
        return mRetrieveTripDetailsRS.getErrorList();
    }

    @Override
    public boolean hasErrors()
    {
        return mRetrieveTripDetailsRS.hasErrors();
    }
}
