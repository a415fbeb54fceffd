package com.fenlario.onboarding

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Onboarding configuration with its modules.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OnboardingConfig(
        @JsonProperty("version")
        val version :Float,
        @JsonProperty("enabled")
        val enabled :Boolean,
        @JsonProperty("modules")
        val modules: List<Module>?
)
