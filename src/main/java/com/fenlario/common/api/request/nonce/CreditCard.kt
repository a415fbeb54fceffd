/*
 * Carries card and billing details as an immutable JSON body, each property under the snake_case
 * key named in its JsonProperty annotation. Only the billing address line1, line2, city and
 * state/province fields may be null; the others are required at construction.
 */
package com.fenlario.common.api.request.nonce

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL leaves any null property out of the output, so a missing address line, city or state is
 * omitted instead of written as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public data class CreditCard (@JsonProperty("card_number") val card_number: String,
                              @JsonProperty("cvv") val cvv: String,
                              @JsonProperty("expiration_month") val expiration_month: String,
                              @JsonProperty("expiration_year") val expiration_year: String,
                              @JsonProperty("first_name") val first_name: String,
                              @JsonProperty("last_name") val last_name: String,
                              @JsonProperty("card_type") val card_type: String,
                              @JsonProperty("billing_address_line1") val billing_address_line1: String?,
                              @JsonProperty("billing_address_line2") val billing_address_line2: String?,
                              @JsonProperty("billing_address_city") val billing_address_city: String?,
                              @JsonProperty("billing_address_state_province") val billing_address_state_province: String?,
                              @JsonProperty("billing_address_postal_code") val billing_address_postal_code: String,
                              @JsonProperty("billing_address_country_code") val billing_address_country_code: String)
