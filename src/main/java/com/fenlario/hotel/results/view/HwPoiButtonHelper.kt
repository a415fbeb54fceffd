/*
 * Drives the points-of-interest button on the hotel results screen: its visibility, its label and
 * pin icon, its click tracking and its fade animations. initializePoiButton must run before
 * updatePoiButtonState, because it looks up the lateinit text and image views and then sets the
 * first state from the tag counts. showPoiButton can also launch a feature-discovery highlight
 * once and records in shared preferences that it was shown.
 */
package com.fenlario.hotel.results.view

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fenlario.common.api.response.gaia.poi.GaiaFeature
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.util.SharedPrefsUtils
import com.fenlario.common.view.HwTextView
import com.fenlario.hotel.results.fragment.R
import com.fenlario.hotel.results.viewmodels.HotelMixedResultsViewModel
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.hotels.results.api.PoiTagSelectedState
import java.util.HashMap

class HwPoiButtonHelper(private val mHwPoiButton: RelativeLayout,
                        private val mTrackingHelper: IHwOmnitureHelper) {

    /**
     * Set by initializePoiButton. Reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPoiTextView: HwTextView
    private lateinit var mPoiImageView: ImageView

    internal fun hideAddPoiButton() {
        mHwPoiButton?.visibility = View.GONE
    }

    internal fun showPoiButton(activity: FragmentActivity?, omnitureAppState: String) {
        // Nothing happens unless the LeanPlum flag allows POI and an activity is given.
        if (LeanPlumVariables.shouldShowPOI() && activity != null) {
            mHwPoiButton.visibility = View.VISIBLE
            val hasShownFeatureDiscovery = SharedPrefsUtils.getHwSharedPreferences(activity, Context.MODE_PRIVATE)
                    .getBoolean("hasAlreadyShownAddPoiFeatureDiscoveryAnim", false)
            // The highlight appears only while the preference flag is still false and
            // SHOW_FEATURE_DISCOVERY_ANIM equals 2.
            if (!hasShownFeatureDiscovery && LeanPlumVariables.SHOW_FEATURE_DISCOVERY_ANIM == 2) {
                val tapTargetIcon = AppCompatResources.getDrawable(mHwPoiButton.context, R.drawable.vd_functional_pin_white_red)
                val featureDiscoveryAnimationHelper = HwHotelResultsFeatureDiscoveryAnimationHelper()
                featureDiscoveryAnimationHelper.initFeatureDiscoveryAnimationAttributes()
                // If the icon drawable cannot be loaded, the highlight is skipped, but the
                // tracking and the preference write below still run.
                tapTargetIcon?.let {
                    featureDiscoveryAnimationHelper.showFeatureDiscoveryAnimation(activity,
                            omnitureAppState,
                            mTrackingHelper,
                            mHwPoiButton,
                            mHwPoiButton.context.resources.getString(R.string.poi_feature_discovery_title),
                            mHwPoiButton.context.resources.getString(R.string.poi_feature_discovery_description),
                            it,
                            ":add-po-info-close")
                }
                mTrackingHelper.setProp(null, 6, ":add-poi-info")
                mTrackingHelper.track(null)
                // Once this is written, later calls do not show the highlight again for this
                // preference store.
                SharedPrefsUtils.updateSharedPrefsBoolean(activity, "hasAlreadyShownAddPoiFeatureDiscoveryAnim", true, Context.MODE_PRIVATE)

            }
        }
    }

    /**
     * ALL switches the label to the edit text, while SOME and NONE keep the add text. The pin uses
     * the red-on-white drawable for ALL and SOME, and the white-on-red drawable for NONE and any
     * other value.
     */
    internal fun updatePoiButtonState(areAllPoiTagsSelected: PoiTagSelectedState) {
        when(areAllPoiTagsSelected) {
            PoiTagSelectedState.ALL  -> {
                mPoiTextView.text = mHwPoiButton.context.resources.getString(R.string.edit_poi_button_text)
                mPoiImageView.setBackgroundResource(R.drawable.vd_functional_pin_red_white)
            }
            PoiTagSelectedState.SOME -> {
                mPoiTextView.text = mHwPoiButton.context.resources.getString(R.string.add_poi_button_text)
                mPoiImageView.setBackgroundResource(R.drawable.vd_functional_pin_red_white)
            }
            PoiTagSelectedState.NONE -> {
                mPoiTextView.text = mHwPoiButton.context.resources.getString(R.string.add_poi_button_text)
                mPoiImageView.setBackgroundResource(R.drawable.vd_functional_pin_white_red)
            }
            else -> {
                mPoiTextView.text = mHwPoiButton.context.resources.getString(R.string.add_poi_button_text)
                mPoiImageView.setBackgroundResource(R.drawable.vd_functional_pin_white_red)
            }
        }
    }

    internal fun initializePoiButton(omnitureAppState: String, mixedResultsViewModel: HotelMixedResultsViewModel, selectedTags: List<GaiaFeature>?, tags: HashMap<String, GaiaFeature>?) {
        mPoiTextView = mHwPoiButton.findViewById(R.id.addPoi) as HwTextView
        mPoiTextView.setTextColor(ContextCompat.getColor(mHwPoiButton.context, R.color.add_poi_button_text_color))
        mPoiImageView = mHwPoiButton.findViewById(R.id.poiPin) as ImageView

        // Only when HwViewUtils.shouldAllowClickEvent permits it, the click tracks eVar 12 with
        // the app state, clears vars and then hands the click to the view model.
        mHwPoiButton.setOnClickListener {
            if (HwViewUtils.shouldAllowClickEvent()) {
                mTrackingHelper.setEvar(null, 12, "$omnitureAppState:add-poi")
                mTrackingHelper.track(null)
                mTrackingHelper.clearVars(null)
                
                mixedResultsViewModel.addPoiButtonClicked()
            }
        }

        // An empty tag map gives NONE, and equal counts (3 of 3) give ALL. Zero selected out of a
        // non-empty map gives NONE.
        if (selectedTags != null && tags != null) {
            // Only the counts are compared, not which tags are selected. For example, 2 selected
            // of 5 gives SOME.
            when {
                tags.size == 0 -> updatePoiButtonState(PoiTagSelectedState.NONE)
                (selectedTags.size) == tags.size -> updatePoiButtonState(PoiTagSelectedState.ALL)
                (selectedTags.size) >= 1 -> updatePoiButtonState(PoiTagSelectedState.SOME)
                else -> updatePoiButtonState(PoiTagSelectedState.NONE)
            }
        } else {
            // A null selection list or a null tag map also gives the NONE state.
            updatePoiButtonState(PoiTagSelectedState.NONE)
        }
    }

    /**
     * Fades the button in from alpha 0 to 1. The animator is returned unstarted, so the caller
     * starts it.
     */
    internal fun getListToMapFadeOutAnim(): ObjectAnimator {
        return ObjectAnimator.ofFloat(mHwPoiButton, View.ALPHA, 0f, 1f)
    }

    /**
     * Fades the button out from alpha 1 to 0, again returned unstarted.
     */
    internal fun getMapToListFadeOutAnim(): ObjectAnimator {
        return ObjectAnimator.ofFloat(mHwPoiButton, View.ALPHA, 1f, 0f)
    }

    internal fun setAlpha(alpha: Float) {
        mHwPoiButton.alpha = alpha
    }
}
