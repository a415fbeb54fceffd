package com.fenlario.hotel.results.fragment

import a0.d_2
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.fenlario.common.api.IFixedToolbar
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.notification.IHWDefaultSnackBar
import com.fenlario.common.util.SharedPrefsUtils
import com.fenlario.hotel.results.view.HwHotelResultsFeatureDiscoveryAnimationHelper
import com.fenlario.hotel.results.view.ILoadingLayer
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController
import com.fenlario.hotels.results.api.IHotelMixedResultsView
import com.fenlario.lottielib.HwUggLottieButton
import i.b_2

/**
 * Stored as true in shared preferences once the discovery animation path has run.
 */
private const val HAS_ALREADY_SHOWN_UGG_EDU_FLOW_KEY = "hasAlreadyShownUggEducationalFlowKey"

class HotelNewMixedResultsFragment : HwFragment(), IHotelMixedResultsView, ILoadingLayer {

    private lateinit var mFixedToolbar: IFixedToolbar

    private lateinit var mController: IHotelMixedResultsNavController
    private var uggEducationalFlowShown = false
    private var wasUggDrawing: Boolean = false
    private lateinit var mUggButton: RelativeLayout
    private lateinit var mUggLottieButton: HwUggLottieButton

    private lateinit var mUggFooterContainerVisibilityGroup: Group

    private lateinit var mUggTextView: TextView

    @Suppress("UNUSED_PARAMETER")
    private fun onDynamicSearchPrevClick(view: View) {
        // Each handler is gated by shouldAllowClickEvent. It resets the sliding layout and hides
        // the no-results layer before notifying the view model.
        if (shouldAllowClickEvent()) {
            initSlidingLayout()
            hideNoResultsLayer()
            mHotelResultsFragmentViewModel.onPrevDynamicSearchButtonClicked()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDynamicSearchPrevClickAgain(view: View) {
        if (shouldAllowClickEvent()) {
            initSlidingLayout()
            hideNoResultsLayer()
            mHotelResultsFragmentViewModel.onPrevDynamicSearchButtonClicked()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onUggCancelClick(view: View) {
        if (shouldAllowClickEvent()) {
            initSlidingLayout()
            hideNoResultsLayer()
            mHotelResultsFragmentViewModel.onUggCancelled()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onUggCancelClickAgain(view: View) {
        if (shouldAllowClickEvent()) {
            initSlidingLayout()
            hideNoResultsLayer()
            mHotelResultsFragmentViewModel.onUggCancelled()
        }
    }

    private fun showUggActive() {
        invalidateOptionsMenu(false)
        showUggButton()
        mUggFooterContainerVisibilityGroup.visibility = View.VISIBLE
        if (LeanPlumVariables.AnimateUGGOnMap) {
            // Lottie states across the three UGG methods: 0 is disabled, 1 is active and 2 is
            // cancel.
            mUggLottieButton.setState(1)
        } else {
            mUggLottieButton.visibility = View.GONE
            mUggTextView.visibility = View.VISIBLE
            mUggTextView.setText(R.string.ugg_button_text_draw)
            mUggTextView.setTextColor(d_2.c(requireContext(), R.color.ugg_button_text_color))
            mUggTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, b_2.d(
                    requireContext(),
                    R.drawable.ic_ugg_activated
                ), null, null
            )
            val params = mUggTextView.layoutParams as RelativeLayout.LayoutParams
            params.topMargin =
                resources.getDimension(R.dimen.ugg_button_icon_margin).toInt()
            // Set only on the text-button path. showUggDisabled reads it to restore the bottom
            // sheet hidden below, then clears it.
            wasUggDrawing = true
        }
        animatedPanelOut()
        if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            hideBottomSheet()
        }
    }

    private fun showUggCancel() {
        showUggButton()
        if (LeanPlumVariables.AnimateUGGOnMap) {
            mUggLottieButton.setState(2)
        } else {
            mUggLottieButton.visibility = View.GONE
            mUggTextView.visibility = View.VISIBLE
            mUggTextView.setText(R.string.ugg_button_text_cancel)
            mUggTextView.setTextColor(
                d_2.c(
                    requireContext(),
                    R.color.results_empty_text_color
                )
            )
            mUggTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, b_2.d(
                    requireContext(), R.drawable.ic_ugg_cancel
                ), null, null
            )
            val params = mUggTextView.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = 0
            mUggTextView.layoutParams = params
        }

        // The no-solution state is shown only when the view model reports it, before the
        // controller is notified.
        if (mHotelResultsFragmentViewModel.shoulShowNoSolutionForUgg()) {
            showNoSolutionForUgg()
        }

        // The controller is told UGG is done before the panel slides back in and the exposed
        // filters are refreshed.
        mController.onDoneWithUgg(this)

        animatedPanelIn()

        updateExposedFilters()
    }

    private fun showUggDisabled() {
        invalidateOptionsMenu(true)
        mUggFooterContainerVisibilityGroup.visibility = View.GONE
        if (LeanPlumVariables.AnimateUGGOnMap) {
            mUggLottieButton.setState(0)
        } else {
            //Show non-animating Icon
            mUggLottieButton.visibility = View.GONE
            mUggTextView.visibility = View.VISIBLE
            mUggTextView.setText(R.string.ugg_button_text_draw)
            mUggTextView.setTextColor(d_2.c(requireContext(), R.color.ugg_button_text_color))
            mUggTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, b_2.d(
                    requireContext(), R.drawable.ic_ugg_disabled
                ), null, null
            )

            val params = mUggTextView.layoutParams as RelativeLayout.LayoutParams
            params.topMargin =
                resources.getDimension(R.dimen.ugg_button_icon_disable_margin).toInt()
            mUggTextView.layoutParams = params
        }

        // The cancelled path also hides the loading layer and tells the controller both done and
        // cancel. A normal stop reports stop and moves the neighborhood highlight instead.
        if (mHotelResultsFragmentViewModel.isUggCanceled) {
            hideLoadingLayer()
            mController.onDoneWithUgg(this)
            animatedPanelIn()
            updateExposedFilters()
            mController.onCancelUgg(this)
        } else {
            animatedPanelIn()
            updateExposedFilters()
            mController.onStopUgg(this)
            moveHighLightNeighborhood()
        }
        if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES) {
            // The toolbar favorite tracks the search model: a null or empty favoriteSearchId shows
            // unchecked.
            if (LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION == -1) {
                val favoriteSearchId =
                    mDataLayer.hotelSearchModelDataObject.favoriteSearchId
                val hasFavoriteSearchId = !favoriteSearchId.isNullOrEmpty()
                mFixedToolbar.setFavoritesChecked(hasFavoriteSearchId)
            }
        }

        if (wasUggDrawing) {
            if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
                restoreBottomSheet()
            }
            wasUggDrawing = false
        }
    }

    private fun showUggDiscoveryAnimation() {
        activity?.let { activityNonNull ->
            if (!uggEducationalFlowShown && LeanPlumVariables.SHOW_FEATURE_DISCOVERY_ANIM == 1) {
                val draw = b_2.d(activityNonNull, R.drawable.ic_ugg_disabled)
                HwHotelResultsFeatureDiscoveryAnimationHelper().apply {
                    initFeatureDiscoveryAnimationAttributes()

                    // A null drawable skips the animation, but the tracking call and the stored
                    // flag below still run.
                    draw?.let {
                        mUggButton.visibility = View.VISIBLE

                        showFeatureDiscoveryAnimation(activityNonNull,
                            omnitureAppState,
                            mTrackingHelper,
                            mUggButton,
                            "Check out our new draw feature",
                            "Use the finger icon to draw your\nown search area on the map.",
                            it,
                            "polygon-info-close"
                        )
                    }
                }

                mTrackingHelper.setProp(
                    context,
                    6,
                    "polygon-info"
                )
                mTrackingHelper.track(context)
                SharedPrefsUtils.updateSharedPrefsBoolean(
                    activityNonNull,
                    HAS_ALREADY_SHOWN_UGG_EDU_FLOW_KEY,
                    true,
                    0
                )
                uggEducationalFlowShown = true
            }
        }
    }

    private fun showUnlockedMODToastIfNecessary() {
        if (mController.isMODSearchUnlocked && activity != null) {
            // The flag is cleared as soon as the listener is scheduled, before the snackbar
            // actually appears.
            mController.showUnlockedMODToast = false

            activity?.findViewById<View>(android.R.id.content)?.run {
                // The listener runs on every layout pass of the content view until it removes
                // itself, which happens only on a pass where the activity is still attached. The
                // snackbar is therefore shown once, and a pass with no activity leaves the
                // listener in place to try again.
                viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        activity?.let {
                            mNotificationManager.createSnackBarNotification(
                                this@HotelNewMixedResultsFragment.context,
                                IHWDefaultSnackBar.SnackBarType.DEFAULT,
                                IHWDefaultSnackBar.AlertType.SUCCESS
                            ).also { snackBar ->
                                snackBar.container = this@run as ViewGroup
                                snackBar.description = this@HotelNewMixedResultsFragment.resources
                                    .getString(R.string.mod_unlocked_bottom_text)
                            }.also { snackBar ->
                                mNotificationManager.showNotification(snackBar)
                            }
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
            }
        }
    }

    private fun startDynamicSearchUI() {
        if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES) {
            if (LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION == -1) {
                // Starting a dynamic search drops the current favorite, so the toolbar check and
                // the stored id are cleared together.
                mFixedToolbar.setFavoritesChecked(false)

                mDataLayer.getHotelSearchModelDataObject().favoriteSearchId = null
            }
        }

        if (LeanPlumVariables.ENABLE_MAP_TO_LIST) {
            hideBottomSheet()
            // After hiding the sheet, a slide offset of 0 is reported so anything driven by the
            // offset matches the hidden sheet.
            onBottomSheetSliding(0f)
        }
        showLoadingLayer()
    }
}
