/*
 * Response for a profile update that adds nothing to the inherited response state and skips
 * unknown JSON keys.
 */
package com.fenlario.common.api.response.customer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fenlario.common.api.response.API_RSAdapter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateCustomerProfileRS extends API_RSAdapter {

    public UpdateCustomerProfileRS() {
    }
}
