/*
 * Response model for a trip-summary request, bound by Jackson with unknown keys ignored. It
 * carries an echo token, the paging values limit and offset, a list of TripSummary entries and one
 * AccountPaymentInfo. It extends API_RSAdapter, and its own methods only store and return fields.
 */
package com.fenlario.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.API_RSAdapter;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class RetrieveTripSummaryRS extends API_RSAdapter {

    @JsonProperty("echoToken")
    protected String mEchoToken;

    /**
     * This is an int, so when "limit" or "offset" is missing from the JSON the value stays 0
     * rather than null.
     */
    @JsonProperty("limit")
    protected int mLimit;

    @JsonProperty("offset")
    protected int mOffset;

    @JsonProperty("tripSummary")
    protected List<TripSummary> mTripSummary;

    @JsonProperty("accountPaymentInfo")
    protected AccountPaymentInfo mAccountPaymentInfo;

    public RetrieveTripSummaryRS() {
    }

    public String getEchoToken() {
        return mEchoToken;
    }

    public void setEchoToken(String echoToken) {
        mEchoToken = echoToken;
    }

    public int getLimit() {
        return mLimit;
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }

    public List<TripSummary> getTripSummary() {
        return mTripSummary;
    }

    /**
     * Replaces the whole list reference, and the getter returns that same list rather than a copy.
     */
    public void setmTripSummary(List<TripSummary> tripSummary) {
        mTripSummary = tripSummary;
    }

    public AccountPaymentInfo getAccountPaymentInfo() {
        return mAccountPaymentInfo;
    }

    public void setAccountPaymentInfo(AccountPaymentInfo accountPaymentInfo) {
        mAccountPaymentInfo = accountPaymentInfo;
    }
}
