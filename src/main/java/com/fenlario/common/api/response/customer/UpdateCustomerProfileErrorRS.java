/*
 * Wraps an UpdateCustomerProfileRS under the JSON key "updateCustomerProfileRS" and answers the
 * API_RS error queries by delegating to it, in the same shape as CreateCustomerAccountErrorRS.
 */
package com.fenlario.common.api.response.customer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RS;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateCustomerProfileErrorRS implements API_RS {

    @JsonProperty("updateCustomerProfileRS")
    protected UpdateCustomerProfileRS mUpdateCustomerProfileRS;

    public UpdateCustomerProfileErrorRS() {
    }

    public UpdateCustomerProfileRS getCreateCustomerAccountRS() {
        return mUpdateCustomerProfileRS;
    }

    @Override
    public List<com.fenlario.common.api.response.Error> getErrorList() {
        // Needs the wrapped response to be set first; a null one makes this call throw
        // NullPointerException.
        return mUpdateCustomerProfileRS.getErrorList();
    }

    @Override
    public long getId() {
        // Always -1, because this wrapper has no id of its own.
        return -1;
    }

    @Override
    public boolean hasErrors() {
        return mUpdateCustomerProfileRS.hasErrors();
    }

    public void setCreateCustomerAccountRS(UpdateCustomerProfileRS createCustomerAccountRS) {
        mUpdateCustomerProfileRS = createCustomerAccountRS;
    }
}
