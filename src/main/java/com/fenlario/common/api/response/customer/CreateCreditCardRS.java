/*
 * Adds no fields to the inherited response and ignores unknown JSON keys.
 */
package com.fenlario.common.api.response.customer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fenlario.common.api.response.API_RSAdapter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateCreditCardRS extends API_RSAdapter {
}
