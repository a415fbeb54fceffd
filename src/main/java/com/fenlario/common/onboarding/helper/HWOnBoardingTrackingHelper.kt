/*
 * Sends onboarding analytics through an injected IHwOmnitureHelper. omnitureOnScreenRender stores
 * the app state and passes it to that helper. Each send method then sets one key and value with
 * setData and calls triggerEvent. The two link-tracking sends build 1-based labels from the
 * interface's format constants and combine them with the stored app state through
 * OmnitureUtils.formatEvent.
 */
package com.fenlario.common.onboarding.helper

import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.omniture.api.OmnitureUtils

import javax.inject.Inject

class HWOnBoardingTrackingHelper @Inject constructor(
    private val mTrackingHelper: IHwOmnitureHelper
) : IHWOnBoardingTrackingHelper {

    /**
     * Only omnitureOnScreenRender sets this, and both link-tracking sends read it, so calling
     * either of them first throws UninitializedPropertyAccessException.
     */
    private lateinit var mAppState: String

    /**
     * Calls track before clearVars, so every send fires exactly one track for the data it has just
     * set.
     */
    private fun triggerEvent() {
        mTrackingHelper.track()
        mTrackingHelper.clearVars()
    }

    override fun omnitureOnScreenRender(omnitureAppState: String) {
        mAppState = omnitureAppState
        mTrackingHelper.setAppState(null, omnitureAppState)
    }

    override fun sendOnBoardingFileNameTracking() {
        mTrackingHelper.setData(
            IHWOnBoardingTrackingHelper.HWOnBoardingOmnitureConstants.OMNITURE_ONBOARDING_JSON_FILE_NAME_KEY,
            mTrackingHelper.onBoardingJsonConfigFileName()
        )
        triggerEvent()
    }

    override fun sendOnBoardingIndicatorTracking(screenIndex: Int, indicatorIndex: Int) {
        // Indices come in 0-based and are sent 1-based: screenIndex 0 and indicatorIndex 2 give
        // "onboarding.screen1" and "indicator3".
        val afterTap = String.format(
            IHWOnBoardingTrackingHelper.HWOnBoardingOmnitureConstants.OMNITURE_ONBOARDING_INDICATOR,
            indicatorIndex + 1
        )
        val beforeTap: String = String.format(
            IHWOnBoardingTrackingHelper.HWOnBoardingOmnitureConstants.OMNITURE_ONBOARDING_SCREEN,
            screenIndex + 1
        )
        mTrackingHelper.setData(
            "linktracking",
            OmnitureUtils.formatEvent(mAppState, beforeTap, afterTap)
        )
        triggerEvent()
    }

    override fun sendOnBoardingTracking(position: Int, event: String) {
        val afterTap: String =
            String.format(
                IHWOnBoardingTrackingHelper.HWOnBoardingOmnitureConstants.OMNITURE_ONBOARDING_SCREEN,
                position + 1
            )
        mTrackingHelper.setData(
            "linktracking",
            OmnitureUtils.formatEvent(
                mAppState,
                afterTap,
                event
            )
        )
        triggerEvent()
    }

    override fun sendOnBoardingImageLoadedTracking(imageLoaded: Boolean) {
        // The Boolean is sent as the text "true" or "false".
        mTrackingHelper.setData(
            IHWOnBoardingTrackingHelper.HWOnBoardingOmnitureConstants.OMNITURE_ONBOARDING_IMAGE_LOADED_KEY,
            imageLoaded.toString()
        )
        triggerEvent()
    }
}
