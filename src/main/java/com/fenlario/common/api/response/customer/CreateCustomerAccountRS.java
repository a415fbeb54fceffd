/*
 * Holds the customer ID and OAuth token returned when an account is created, read from the JSON
 * keys "customerID" and "oAuthToken", together with the inherited response state.
 */
package com.fenlario.common.api.response.customer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RSAdapter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateCustomerAccountRS extends API_RSAdapter {

    /**
     * Kept as a String, unlike the numeric customer ID held by CCPA_RS.
     */
    @JsonProperty("customerID")
    protected String mCustomerID;

    @JsonProperty("oAuthToken")
    protected String mOAuthToken;

    public CreateCustomerAccountRS() {
    }

    public String getCustomerID() {
        return mCustomerID;
    }

    public String getOAuthToken() {
        return mOAuthToken;
    }

    public void setCustomerID(String mCustomerID) {
        this.mCustomerID = mCustomerID;
    }

    public void setOAuthToken(String mOAuthToken) {
        this.mOAuthToken = mOAuthToken;
    }
}
