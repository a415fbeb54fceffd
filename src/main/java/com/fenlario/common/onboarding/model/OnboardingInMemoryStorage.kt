/*
 * Keeps the onboarding config parsed from JSON in memory for later reads through
 * getOnboardingConfig.
 */
package com.fenlario.common.onboarding.model

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.fenlario.common.logging.Logger
import com.fenlario.common.onboarding.IOnboardingInMemoryStorage
import com.fenlario.onboarding.OnboardingConfig

class OnboardingInMemoryStorage : IOnboardingInMemoryStorage {
    private var onboardingConfig: OnboardingConfig? = null

    override fun getOnboardingConfig(): OnboardingConfig? =
        onboardingConfig

    override fun createOnboardingConfigFromJsonString(jsonString: String?) {
        try {
            // Gson returns null for a null input, which clears the config. Malformed JSON is only
            // logged and leaves any config parsed earlier in place.
            onboardingConfig = Gson().fromJson(jsonString, OnboardingConfig::class.java)
        } catch (e: JsonSyntaxException) {
            Logger.e(
                TAG,
                "Unable to parse json"
            )
        }
    }

    companion object {
        val TAG: String = OnboardingInMemoryStorage::class.java.name
    }
}
