/*
 * Wraps an error body whose JSON nests the profile update result under updateCustomerProfileRS,
 * ignoring any other keys. It answers the API_RS error queries by delegating to that nested
 * result.
 */
package com.fenlario.api.response.customer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.API_RS;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateCustomerProfileErrorRS implements API_RS {

    @JsonProperty("updateCustomerProfileRS")
    protected UpdateCustomerProfileRS mUpdateCustomerProfileRS;

    public UpdateCustomerProfileRS getCreateCustomerAccountRS() {
        return mUpdateCustomerProfileRS;
    }

    public void setCreateCustomerAccountRS(UpdateCustomerProfileRS response) {
        this.mUpdateCustomerProfileRS = response;
    }

    @Override
    public boolean hasErrors() {
        return mUpdateCustomerProfileRS.hasErrors();
    }

    @Override
    public List<com.fenlario.api.response.Error> getErrorList() {
        return mUpdateCustomerProfileRS.getErrorList();
    }

}
