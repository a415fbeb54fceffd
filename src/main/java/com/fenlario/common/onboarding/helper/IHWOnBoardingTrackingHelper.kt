/*
 * Declares the onboarding tracking contract that HWOnBoardingTrackingHelper implements, with the
 * shared analytics keys and labels in a companion object that the helper reaches by the name
 * HWOnBoardingOmnitureConstants. omnitureOnScreenRender must be called before the link-tracking
 * sends, because they reuse the app state it stores.
 */
package com.fenlario.common.onboarding.helper

interface IHWOnBoardingTrackingHelper {
    fun omnitureOnScreenRender(omnitureAppState: String)

    fun sendOnBoardingFileNameTracking()

    fun sendOnBoardingIndicatorTracking(
        screenIndex: Int,
        indicatorIndex: Int
    )

    fun sendOnBoardingTracking(
        position: Int,
        event: String
    )

    fun sendOnBoardingImageLoadedTracking(
        imageLoaded: Boolean
    )

    companion object HWOnBoardingOmnitureConstants {
        // The helper fills each %s template with a 1-based index, so page 0 becomes
        // "onboarding.screen1".
        const val OMNITURE_ONBOARDING_INDICATOR: String = "indicator%s"
        const val OMNITURE_ONBOARDING_GET_STARTED: String = "onboarding.getStarted"
        const val OMNITURE_ONBOARDING_JSON_FILE_NAME_KEY: String = "onboarding.JSONfile"
        const val OMNITURE_ONBOARDING_SCREEN: String = "onboarding.screen%s"
        const val OMNITURE_ONBOARDING_NEXT: String = "Next"
        const val OMNITURE_ONBOARDING_SWIPE_LEFT: String = "swipeleft"
        const val OMNITURE_ONBOARDING_SWIPE_RIGHT: String = "swiperight"
        const val OMNITURE_ONBOARDING_SKIP_QUESTION: String = "skipquestion"
        const val OMNITURE_ONBOARDING_LETS_GO: String = "onboarding.letsgo"
        const val OMNITURE_ONBOARDING_HARDWARE_BACK: String = "hardwareback"
        const val OMNITURE_ONBOARDING_IMAGE_LOADED_KEY: String = "onboarding.imageloaded"
    }
}
