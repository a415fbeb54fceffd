/*
 * Builds the top-level car search request. Its JSON carries the search criteria, optional deeplink
 * parameters and the sort and result type strings, while four transaction strings stay out of JSON
 * and are exposed only through overridden logging getters. The full constructor also fills the url
 * and client info fields inherited from AbstractAPI_RQ; after the no-argument constructor, setters
 * fill the fields instead.
 */
package com.fenlario.car.api.request.search;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.request.AbstractAPI_RQ;
import com.fenlario.common.api.request.IClientInfo;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CarSearchRQ extends AbstractAPI_RQ
{
    /**
     * Initialized non-null, so the logging getters return a string even after the no-argument
     * constructor; the full constructor overwrites these fields with whatever it is given,
     * including null.
     */
    @JsonIgnore
    protected String prevTransaction = "";

    @JsonIgnore
    protected String curTransaction = "";

    @JsonIgnore
    protected String parseTransaction = "";

    @JsonIgnore
    protected String nextTransaction = "";

    /**
     * Marked required in Jackson's metadata, yet with NON_NULL a null value is still left out when
     * writing.
     */
    @JsonProperty(value = "searchCriteria", required = true)
    protected CarSearchCriteria searchCriteria;

    @JsonProperty("deeplinkParams")
    protected CarDeeplinkParams deeplinkParams;

    @JsonProperty("sortRequestType")
    protected String carSortRequestType;

    @JsonProperty("requestResultType")
    protected String requestResultType;

    /**
     * Has no Jackson annotation of its own; setAPIVersion sets it and getAPIVersion, which
     * overrides the base request's version getter, returns it.
     */
    protected String mApiVersion;

    public CarSearchRQ(
            String url,
            IClientInfo clientInfo,
            CarSearchCriteria searchCriterea,
            String carSortRequestType,
            String prevTransaction,
            String curTransaction,
            String parseTransaction,
            String nextTransaction) {
        this.url = url;
        this.mClientInfo = clientInfo;
        this.searchCriteria = searchCriterea;
        this.carSortRequestType = carSortRequestType;

        this.prevTransaction = prevTransaction;
        this.curTransaction = curTransaction;
        this.parseTransaction = parseTransaction;
        this.nextTransaction = nextTransaction;
    }

    public CarSearchRQ() {

    }

    @Override
    public String getAPIVersion() {
        return mApiVersion;
    }

    public CarDeeplinkParams getDeeplinkParams()
    {
        return deeplinkParams;
    }

    @JsonIgnore
    @Override
    public String getLoggingCurTransaction()
    {
        return curTransaction;
    }

    @JsonIgnore
    @Override
    public String getLoggingNextTransaction()
    {
        return nextTransaction;
    }

    @JsonIgnore
    @Override
    public String getLoggingParseTransaction()
    {
        return parseTransaction;
    }

    /**
     * Vertical.CAR.name() is "CAR", so this returns "car".
     */
    @JsonIgnore
    @Override
    public String getLoggingPrefix()
    {
        return Vertical.CAR.name().toLowerCase();
    }

    @JsonIgnore
    @Override
    public String getLoggingPrevTransaction()
    {
        return prevTransaction;
    }

    public String getRequestResultType()
    {
        return requestResultType;
    }

    public CarSearchCriteria getSearchCriteria()
    {
        return searchCriteria;
    }

    public String getSortRequestType()
    {
        return carSortRequestType;
    }

    public void setAPIVersion(String apiVersion)
    {
        this.mApiVersion = apiVersion;
    }

    public void setClientFeatureFlags(String carClientFeatureFlags)
    {
        this.carSortRequestType = carClientFeatureFlags;
    }

    public void setDeeplinkParams(CarDeeplinkParams carDeeplinkParams)
    {
        this.deeplinkParams = carDeeplinkParams;
    }

    public void setRequestResultType(String requestResultType)
    {
        this.requestResultType = requestResultType;
    }

    public void setSearchCriteria(CarSearchCriteria searchCriteria)
    {
        this.searchCriteria = searchCriteria;
    }

}
