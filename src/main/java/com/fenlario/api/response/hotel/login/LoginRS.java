/*
 * Holds the two fields of a login reply, an OAuth token and a customer ID, read from the JSON keys
 * oAuthToken and customerID, while the error state that LoginErrorRS queries through this object
 * comes from API_RSAdapter.
 */
package com.fenlario.api.response.hotel.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RSAdapter;

/**
 * Unknown JSON keys are skipped rather than failing the parse, so the reply may carry more than
 * these two fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginRS extends API_RSAdapter {

    @JsonProperty("oAuthToken")
    protected String mOAuthToken;

    @JsonProperty("customerID")
    protected String mCustomerID;

    public String getOAuthToken() {
        return mOAuthToken;
    }

    public void setOAuthToken(String oAuthToken) {
        this.mOAuthToken = oAuthToken;
    }

    public String getCustomerID() {
        return mCustomerID;
    }

    public void setCustomerID(String customerID) {
        this.mCustomerID = customerID;
    }

}
