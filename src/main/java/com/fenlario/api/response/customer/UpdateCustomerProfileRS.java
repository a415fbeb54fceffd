/*
 * Profile update result that takes all its error handling from API_RSAdapter and skips unknown
 * JSON keys.
 */
package com.fenlario.api.response.customer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fenlario.api.response.API_RSAdapter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateCustomerProfileRS extends API_RSAdapter {
}
