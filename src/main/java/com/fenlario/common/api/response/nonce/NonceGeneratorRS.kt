/*
 * Holds the "jwt" string from a JSON response, null when the field is absent, and ignores any
 * other fields.
 */
package com.fenlario.common.api.response.nonce

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fenlario.common.api.response.API_RSAdapter

@JsonIgnoreProperties(ignoreUnknown = true)
data class NonceGeneratorRS(
    @JsonProperty("jwt") val jwt: String?
) : API_RSAdapter()
