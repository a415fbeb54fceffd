/*
 * Shows a tap-target highlight over a view and tracks how it is closed.
 * initFeatureDiscoveryAnimationAttributes stores the outer circle's geometry in companion fields
 * that every instance shares, and showFeatureDiscoveryAnimation reads those fields. The init call
 * must therefore come first, or the circle is drawn with zero radius at the origin. Closing
 * through the outer circle or by cancelling sends a close eVar, while tapping the target forwards
 * a click to the highlighted view.
 */
package com.fenlario.hotel.results.view

import android.app.Activity
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.fenlario.common.taptargetview.*
import com.fenlario.hotel.results.fragment.R

class HwHotelResultsFeatureDiscoveryAnimationHelper {

    /**
     * Sets eVar 12 to the app state joined with the close value and then tracks, without clearing
     * vars afterward.
     */
    private fun trackFeatureDiscoveryAnimClose(omnitureCloseValue: String, omnitureAppState: String, helper: IHwOmnitureHelper) {
        helper.setEvar(null, 12, "$omnitureAppState:$omnitureCloseValue")
        helper.track(null)
    }

    internal fun initFeatureDiscoveryAnimationAttributes() {
        // Uses the system display metrics. On a 1080-pixel-wide screen the centre sits at x 810 on
        // the top edge and the radius is 1080, so the circle spreads from the upper right across
        // the whole width.
        FEATURE_DISCOVERY_ANIM_CIRCLE_CENTER_X = (Resources.getSystem().displayMetrics.widthPixels * .75).toInt()
        FEATURE_DISCOVERY_ANIM_CIRCLE_CENTER_Y = 0
        FEATURE_DISCOVERY_ANIM_CIRCLE_RADIUS = Resources.getSystem().displayMetrics.widthPixels
    }

    internal fun showFeatureDiscoveryAnimation(activity: Activity, omnitureAppState: String, trackingHelper: IHwOmnitureHelper, tapTargetView: View, title: String,
                                      description: String, tapTargetIcon: Drawable, omnitureCloseValue: String) {
        // The listener below decides what each tap on the highlight does.
        TapTargetView.showFor(activity,
                TapTarget.forView(tapTargetView, title, description)
                        .outerCircleColor(R.color.color__accent__6)      // Specify a color for the outer circle
                        .outerCircleRadius(FEATURE_DISCOVERY_ANIM_CIRCLE_RADIUS)
                        .outerCircleCenterX(FEATURE_DISCOVERY_ANIM_CIRCLE_CENTER_X)
                        .outerCircleCenterY(FEATURE_DISCOVERY_ANIM_CIRCLE_CENTER_Y)
                        .textRightJustify(true)
                        .textForceBottom(true)
                        .drawShadow(true)                   // Whether to draw a drop shadow or not
                        .targetCircleColor(R.color.white_color)   // Specify a color for the target circle
                        .icon(tapTargetIcon)                   // Specify a custom drawable to draw as the target
                        .titleTextSize(18)                  // Specify the size (in sp) of the title text
                        .descriptionTextSize(17)            // Specify the size (in sp) of the description text

                        .transparentTarget(false)           // Specify whether the target is transparent (displays the content underneath)
                        .cancelable(true),                  // Specify whether the target is cancelable or not
                object : TapTargetView.Listener() {

                    override fun onOuterCircleClick(view: TapTargetView) {
                        // Each callback returns early, without tracking, when the tap-target view
                        // has no context.
                        if (view.context == null) {
                            return
                        }
                        // Dismisses the highlight without marking it a success, then tracks the
                        // close the same way a cancel is tracked.
                        view.dismiss(false)
                        trackFeatureDiscoveryAnimClose(omnitureCloseValue, omnitureAppState, trackingHelper)
                    }

                    override fun onTargetCancel(view: TapTargetView) {
                        if (view.context == null) {
                            return
                        }
                        super.onTargetCancel(view)
                        trackFeatureDiscoveryAnimClose(omnitureCloseValue, omnitureAppState, trackingHelper)
                    }

                    override fun onTargetClick(view: TapTargetView) {
                        if (view.context == null) {
                            return
                        }
                        super.onTargetClick(view)
                        // Replays the click on the real view, so tapping the highlight acts like
                        // tapping the button under it. No close eVar is sent on this path.
                        tapTargetView.callOnClick()
                    }

                })
    }

    companion object {
        /**
         * These fields are written only by initFeatureDiscoveryAnimationAttributes. They live in
         * the companion object, so their values persist across instances until the next init.
         */
        private var FEATURE_DISCOVERY_ANIM_CIRCLE_CENTER_X: Int = 0
        private var FEATURE_DISCOVERY_ANIM_CIRCLE_CENTER_Y: Int = 0
        private var FEATURE_DISCOVERY_ANIM_CIRCLE_RADIUS: Int = 0
    }
}
