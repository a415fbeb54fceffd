package com.fenlario.onboarding

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Onboarding module with an image, a headline and a body.
 */
data class Module(
        @JsonProperty("identifier")
        val identifier :String,
        @JsonProperty("imageUrl")
        val imageUrl: String?,
        @JsonProperty("headline")
        val headline: String?,
        @JsonProperty("body")
        val body: String?,
        @JsonProperty("enabled")
        val enabled: Boolean
)
