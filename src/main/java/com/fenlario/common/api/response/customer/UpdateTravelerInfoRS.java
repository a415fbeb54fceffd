/*
 * Response for a traveler-info update; it adds no fields and skips unknown JSON keys.
 */
package com.fenlario.common.api.response.customer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fenlario.common.api.response.API_RSAdapter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateTravelerInfoRS extends API_RSAdapter {

    public UpdateTravelerInfoRS() {
    }
}
