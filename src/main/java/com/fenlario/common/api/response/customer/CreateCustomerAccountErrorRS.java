/*
 * Wraps a CreateCustomerAccountRS found under the JSON key "createCustomerAccountRS" and answers
 * the API_RS error queries by delegating to it.
 */
package com.fenlario.common.api.response.customer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RS;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateCustomerAccountErrorRS implements API_RS {

    @JsonProperty("createCustomerAccountRS")
    protected CreateCustomerAccountRS mCreateCustomerAccountRS;

    public CreateCustomerAccountErrorRS() {
    }

    public CreateCustomerAccountRS getCreateCustomerAccountRS() {
        return mCreateCustomerAccountRS;
    }

    @Override
    public List<com.fenlario.common.api.response.Error> getErrorList() {
        // Requires the wrapped response to be set; if it is null, this call throws
        // NullPointerException.
        return mCreateCustomerAccountRS.getErrorList();
    }

    @Override
    public long getId() {
        // Returns the fixed value -1, so this wrapper carries no id of its own.
        return -1;
    }

    @Override
    public boolean hasErrors() {
        return mCreateCustomerAccountRS.hasErrors();
    }

    public void setCreateCustomerAccountRS(CreateCustomerAccountRS createCustomerAccountRS) {
        mCreateCustomerAccountRS = createCustomerAccountRS;
    }
}
