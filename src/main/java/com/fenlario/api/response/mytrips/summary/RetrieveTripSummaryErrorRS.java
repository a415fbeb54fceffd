/*
 * Implements API_RS by wrapping a RetrieveTripSummaryRS from the common package, bound from the
 * JSON key "retrieveTripSummaryRS". It answers the error queries from that wrapped response.
 */
package com.fenlario.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RS;
import com.fenlario.common.api.response.mytrips.summary.RetrieveTripSummaryRS;

import java.util.List;

public class RetrieveTripSummaryErrorRS implements API_RS {

    @JsonProperty("retrieveTripSummaryRS")
    RetrieveTripSummaryRS mRetrieveTripSummaryRS;

    public void setRetrieveTripSummaryRS(RetrieveTripSummaryRS retrieveTripSummaryRS) {
        mRetrieveTripSummaryRS = retrieveTripSummaryRS;
    }

    public RetrieveTripSummaryRS getRetrieveTripSummaryRS() {
        return mRetrieveTripSummaryRS;
    }

    /**
     * Both error methods read through the wrapped response, so Jackson or the setter must set it
     * before either method is called.
     */
    @Override
    public List<com.fenlario.common.api.response.Error> getErrorList() {
        return mRetrieveTripSummaryRS.getErrorList();
    }

    @Override
    public boolean hasErrors() {
        return mRetrieveTripSummaryRS.hasErrors();
    }

    /**
     * Always returns -1, whatever the wrapped content holds.
     */
    @Override
    public long getId() {
        return -1;
    }
}
