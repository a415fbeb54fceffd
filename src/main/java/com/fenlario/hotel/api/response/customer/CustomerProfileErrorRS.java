/*
 * Wraps a CustomerProfileRS found under the JSON key "retrieveCustomerProfileRS" and presents it
 * through API_RS. Error queries are forwarded to the wrapped response.
 */
package com.fenlario.hotel.api.response.customer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RS;

import java.util.List;

@JsonIgnoreProperties (ignoreUnknown = true)
public class CustomerProfileErrorRS implements API_RS {

    @JsonProperty ("retrieveCustomerProfileRS")
    protected CustomerProfileRS mCustomerProfileRS;

    public CustomerProfileErrorRS() {
    }

    public CustomerProfileRS getCustomerProfileRS() {
        return mCustomerProfileRS;
    }

    // Like hasErrors, this delegates to the nested response, so that response must be set before
    // either method is called.
    @Override
    public List<com.fenlario.common.api.response.Error> getErrorList() {
        return mCustomerProfileRS.getErrorList();
    }

    @Override
    public long getId() {
        // Always -1, because the wrapper has no id of its own.
        return -1;
    }

    @Override
    public boolean hasErrors() {
        return mCustomerProfileRS.hasErrors();
    }

    public void setCustomerProfileRS(CustomerProfileRS customerProfileRS) {
        mCustomerProfileRS = customerProfileRS;
    }
}
