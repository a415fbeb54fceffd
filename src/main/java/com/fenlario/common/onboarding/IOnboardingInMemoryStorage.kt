/*
 * Contract for building an onboarding config from JSON text and reading it back from memory.
 */
package com.fenlario.common.onboarding

import com.fenlario.onboarding.OnboardingConfig

interface IOnboardingInMemoryStorage {
    fun getOnboardingConfig () : OnboardingConfig?
    fun createOnboardingConfigFromJsonString(jsonString: String?)
}
