/*
 * Runs the saved-search favorite toggle on hotel results and the market-watch hint shown on the
 * favorite icon. Saving shows an info snackbar that can open favorites, and unsaving asks for
 * confirmation in a dialog. Both paths hand callbacks to the nav controller, and those callbacks
 * show the favorite error snackbar. Every snackbar's token goes into one field, and each new
 * snackbar dismisses the previous one first. The market-watch hint pairs a popup under the
 * toolbar's favorite icon with a pulsing tap target, and closing either one closes the other. Each
 * tracking step sets its values, then sends them and clears them.
 */
package com.fenlario.hotel.results.view

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fenlario.common.api.IFixedToolbar
import com.fenlario.common.fragment.HwAlertDialogFragment
import com.fenlario.common.fragment.api.IHwAlertDialogListener
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.notification.HWTextLineSnackBar
import com.fenlario.common.notification.IHWDefaultSnackBar
import com.fenlario.common.notification.IHwFloatingNotificationManager
import com.fenlario.common.notification.OnHwFloatingNotificationDismissedListener
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.style.CustomTypefaceSpan
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.fenlario.common.taptargetview.*
import com.fenlario.common.util.FontUtils
import com.fenlario.common.util.SharedPrefsUtils
import com.fenlario.common.view.HwTextView
import com.fenlario.hotel.results.fragment.R
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController
import java.util.Date

/**
 * toastDuration is the delay passed to every snackbar this class creates, whether it is a success,
 * error or smoke alert.
 */
class FavoriteButtonHelper(val activity: Activity, val mTrackingHelper: IHwOmnitureHelper, private val mNotificationManager: IHwFloatingNotificationManager, private val toastDuration: Int) {

    /**
     * Holds the token of the most recent snackbar so the next one can dismiss it. It is still 0
     * until the first snackbar is created.
     */
    private var mFavoriteNotificationToken: Int = 0

    fun setFavoriteIcon(favorite: Boolean, omnitureAppState: String, controller: IHotelMixedResultsNavController, dataLayer: IHotelMixedResultsDataLayer, toastContainer: ViewGroup, fixedToolbar: IFixedToolbar) {
        // A rejected click returns here, before any tracking, saving or dialog happens.
        if (!HwViewUtils.shouldAllowClickEvent()) {
            return
        }
        // true means the user has just switched the favorite on; false means they are switching it
        // off.
        if (favorite) {
            mTrackingHelper.setEvar(null, 12, "$omnitureAppState:top-nav:bookmark:save-search")
            triggerOmnitureEvent()
            // The success snackbar appears before the save request is made. Only a user dismissal
            // opens favorites and tracks the toast view link; an auto dismiss does nothing.
            setUpFavoriteSnackBar(toastContainer, toastContainer.context.getString(R.string.view_search_favorites_label),
                    toastContainer.context.getString(R.string.search_added_to_favorites_message), object : OnHwFloatingNotificationDismissedListener {
                override fun onHwFloatingNotificationDismissed() {
                    mTrackingHelper.setEvar(null, 12, "$omnitureAppState:toast:saved-search:view")
                    mTrackingHelper.trackLink(null)
                    mTrackingHelper.clearVars(null)
                    controller.launchFavorites()
                }

                override fun onHwFloatingNotificationAutoDismissed() {
                    // Nothing to do on auto dismiss
                }

            }, IHWDefaultSnackBar.SnackBarType.TEXT_LINK, IHWDefaultSnackBar.AlertType.INFORMATION)
            // The lambda shows the favorite error message. setUpFavoriteSnackBar dismisses the
            // tracked token first, so this error replaces the success snackbar that is still
            // showing.
            controller.saveFavorite(dataLayer.getHotelSearchModelDataObject().searchId) {
                setUpFavoriteSnackBar(toastContainer, null, toastContainer.context.getString(R.string.favorite_error_message), null, IHWDefaultSnackBar.SnackBarType.DEFAULT, IHWDefaultSnackBar.AlertType.ERROR)
            }
        } else {
            // Removes any favorites snackbar still showing before the confirmation dialog opens.
            dismissFavoritesNotification()
            mTrackingHelper.setEvar(null, 12, "$omnitureAppState:top-nav:bookmark:save-search:unfavorite")
            triggerOmnitureEvent()
            val dialog = createRemoveBookmarkDialog(toastContainer, controller, R.string.remove_search_dialog_title,
                    toastContainer.context.getString(R.string.remove_search_from_favorites_message),
                    toastContainer.context.getString(R.string.remove), toastContainer.context.getString(R.string.cancel),
                    toastContainer.context.getString(R.string.favorite_error_message), dataLayer, fixedToolbar, omnitureAppState)
            // When the activity is not a FragmentActivity, no dialog appears. The app state below
            // is still switched and tracked anyway.
            if (activity is FragmentActivity) {
                dialog.show((activity as FragmentActivity).supportFragmentManager, "dialog")
            }
            // The app state moves to the confirmation page. Each dialog outcome restores
            // omnitureAppState through resetAppState.
            mTrackingHelper.setAppState(null, "unsave-current-searches-are-you-sure-delete")
            triggerOmnitureEvent()
        }
    }

    /**
     * Builds the unsave confirmation dialog. Every outcome tracks a Yes or No answer in evar 12
     * and restores the caller's app state.
     */
    private fun createRemoveBookmarkDialog(toastContainer: ViewGroup,
                                           navController: IHotelMixedResultsNavController,
                                           titleId: Int, message: String, remove: String, cancel: String,
                                           errorMessage: String, dataLayer: IHotelMixedResultsDataLayer,
                                           fixedToolbar: IFixedToolbar, omnitureAppState: String): HwAlertDialogFragment {
        val dialog = HwAlertDialogFragment.newInstance(toastContainer.context, titleId, message, remove
                , cancel, object : IHwAlertDialogListener {
            override fun onPositiveButtonClicked() {
                mTrackingHelper.setEvar(null, 12, "unsave-current-searches-are-you-sure-delete:Yes")
                triggerOmnitureEvent()
                resetAppState()
                // The removeFavorite lambda shows the error snackbar and then re-syncs the toolbar
                // from the stored favoriteSearchId. A non-empty id leaves the icon checked.
                navController.removeFavorite {
                    setUpFavoriteSnackBar(toastContainer, null, errorMessage, null, IHWDefaultSnackBar.SnackBarType.DEFAULT, IHWDefaultSnackBar.AlertType.ERROR)
                    fixedToolbar.setFavoritesChecked(!dataLayer.getHotelSearchModelDataObject().favoriteSearchId.isNullOrEmpty())
                }

            }

            // Declining leaves the favorite in place, so the icon goes back to checked whenever
            // favoriteSearchId is still set, for example "s1".
            override fun onNegativeButtonClicked() {
                mTrackingHelper.setEvar(null, 12, "unsave-current-searches-are-you-sure-delete:No")
                triggerOmnitureEvent()
                resetAppState()
                fixedToolbar.setFavoritesChecked(!dataLayer.getHotelSearchModelDataObject().favoriteSearchId.isNullOrEmpty())
            }

            // Canceling the dialog is treated like declining: it tracks the same No value and
            // re-syncs the toolbar the same way.
            override fun onDialogCanceled() {
                mTrackingHelper.setEvar(null, 12, "unsave-current-searches-are-you-sure-delete:No")
                triggerOmnitureEvent()
                resetAppState()
                fixedToolbar.setFavoritesChecked(!dataLayer.getHotelSearchModelDataObject().favoriteSearchId.isNullOrEmpty())
            }

            private fun resetAppState() {
                mTrackingHelper.setAppState(null, omnitureAppState)
            }
        })

        return dialog
    }

    /**
     * FAVORITE_ICON is used as the tap target's outer circle radius, which is 0. The two strings
     * are the tracked values for the two market-watch variants.
     */
    object SmokeMarketConstants {
        const val FAVORITE_ICON = 0
        const val PRICE_ALERT = "price alert"
        const val PRICE_WATCH = "price watch"
    }

    /**
     * The action link is set only when the snackbar is an HWTextLineSnackBar and actionText is not
     * null. The token is stored before showNotification, so a later dismiss reaches this snackbar.
     */
    private fun setUpFavoriteSnackBar(container: ViewGroup, actionText: String?, description: String, onCloseListener: OnHwFloatingNotificationDismissedListener?, snackBarType: IHWDefaultSnackBar.SnackBarType, alertType: IHWDefaultSnackBar.AlertType) {
        dismissFavoritesNotification()
        val snackBar = mNotificationManager.createSnackBarNotification(container.context, snackBarType, alertType)
        if (snackBar is HWTextLineSnackBar && actionText != null) {
            snackBar.setAction(actionText) {
            }
        }
        mFavoriteNotificationToken = snackBar.notificationToken
        snackBar.setContainer(container)
        snackBar.setDescription(description)
        snackBar.setOnCloseListener(onCloseListener)
        snackBar.setDelay(toastDuration)
        mNotificationManager.showNotification(mFavoriteNotificationToken)
    }

    private fun dismissFavoritesNotification() {
        mNotificationManager.dismissNotification(mFavoriteNotificationToken)
    }

    /**
     * Shows the market-watch tooltip popup below the favorite icon and starts the pulse animation
     * over the icon. It also tracks which variant was shown.
     */
    fun showMarketWatchTooltip(container: ViewGroup, fixedToolbar: IFixedToolbar, layoutInflater: LayoutInflater) {
        val toolTipView = layoutInflater.inflate(R.layout.market_watch_tooltip, container, false)
        val toolTip = PopupWindow(toolTipView, WRAP_CONTENT, WRAP_CONTENT)
        toolTip.isTouchable = true
        toolTip.isOutsideTouchable = true
        toolTip.elevation = container.resources.getDimension(R.dimen.market_watch_tool_tip_elevation)

        val favoriteIconLocation = fixedToolbar.getFavoriteIconLocationOnScreen()
        // Both screen coordinates must be positive; otherwise nothing is shown or tracked. An
        // anchor view must also exist.
        if (favoriteIconLocation[0] > 0 && favoriteIconLocation[1] > 0) {
            var anchorview = fixedToolbar.getFavoriteIconView()
            if (anchorview != null) {
                val toolTipTextView = toolTipView.findViewById<HwTextView>(R.id.market_watch_tooltip_text)
                val regularTypeface: Typeface = FontUtils.getTypeface(container.context, "lato_regular")
                val boldTypeface: Typeface = FontUtils.getTypeface(container.context, "lato_bold")
                var animationIcon = 0
                // The variable picks the text and icon. If it matches neither variant, the
                // layout's default text is kept and animationIcon stays 0.
                if (LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION == LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_ICON_ALERT) {
                    val spannable = SpannableString(container.resources.getString(R.string.market_watch_alert_tooltip_text))
                    // The first three characters are set in bold and the rest in regular, so the
                    // string must be at least three characters long.
                    spannable.setSpan(CustomTypefaceSpan(boldTypeface), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    spannable.setSpan(CustomTypefaceSpan(regularTypeface), 3, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    toolTipTextView.text = spannable
                    animationIcon = R.drawable.ic_alert_hint_unchecked
                } else if (LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION == LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_ICON_WATCH) {
                    val spannable = SpannableString(container.resources.getString(R.string.market_watch_tooltip_text))
                    spannable.setSpan(CustomTypefaceSpan(boldTypeface), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    spannable.setSpan(CustomTypefaceSpan(regularTypeface), 3, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    toolTipTextView.text = spannable
                    animationIcon = R.drawable.ic_watching_hint_unchecked
                    toolTipTextView.maxLines = 1
                }
                val layoutParams = toolTipTextView.layoutParams
                // The text view is made wide enough to reach from the screen's left edge to the
                // icon's center. For example, x 900 and icon width 96 give a width of 948.
                layoutParams.width = favoriteIconLocation[0] + anchorview.width / 2
                toolTipTextView.layoutParams = layoutParams
                // Measuring with UNSPECIFIED gives a measuredWidth before the popup is shown, and
                // the x offset below needs it.
                toolTipView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
                // x is the icon's center minus the popup width, moved right by spacing_6 plus half
                // the triangle width. With center 948, width 600, spacing 24 and triangle 16, x is
                // 948 − 600 + 24 + 8 = 380. y is the icon's bottom edge less spacing_1.
                toolTip.showAtLocation(anchorview, Gravity.NO_GRAVITY,
                        (favoriteIconLocation[0] + anchorview.width / 2 - toolTipView.measuredWidth +
                                container.resources.getDimension(R.dimen.spacing_6_default) +
                                container.resources.getDimension(R.dimen.market_watch_tooltip_triangle_width) / 2)
                                .toInt(), favoriteIconLocation[1] + anchorview.height - container.resources.getDimension(R.dimen.spacing_1_default).toInt())
                mTrackingHelper.setData("variablecontent.results", if (LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION == LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_ICON_ALERT) SmokeMarketConstants.PRICE_ALERT else SmokeMarketConstants.PRICE_WATCH)
                triggerOmnitureEvent()
                val target = showMarketWatchPulseAnimation(anchorview, animationIcon, toolTip)
                // Dismissing the popup also closes the tap target, and the tap target's own
                // callbacks close the popup.
                toolTip.setOnDismissListener {
                    target?.dismiss(false)
                }
            }
        }
    }

    /**
     * Pulses a transparent target over the anchor using the given icon. It returns the
     * TapTargetView so the caller can dismiss it together with the popup.
     */
    private fun showMarketWatchPulseAnimation(anchorView: View?, animationIcon: Int, popupWindow: PopupWindow): TapTargetView? {
        val targetRadius: Int = activity.resources.getDimension(R.dimen.spacing_2_default).toInt()
        val tapTarget = TapTarget.forView(anchorView, "", null).outerCircleRadius(SmokeMarketConstants.FAVORITE_ICON)
                .targetRadius(targetRadius)
                .targetPulseAnimationDuration(activity.resources.getInteger(R.integer.market_watch_animation_duration))
        // If the anchor or its context is null, no icon drawable is set. The circle color is
        // passed as a resource id.
        return TapTargetView.showFor(activity, tapTarget.icon(if (anchorView?.context != null) ContextCompat.getDrawable(anchorView.context, animationIcon) else null).transparentTarget(true)
                .targetCircleColor(R.color.color__neutral__800)
                .cancelable(true),
                object : TapTargetView.Listener() {
                    override fun onTargetCancel(view: TapTargetView) {
                        super.onTargetCancel(view)
                        popupWindow.dismiss()
                    }

                    // Tapping the target closes the popup and then performs the anchor's own
                    // click, so the favorite toggle still fires.
                    override fun onTargetClick(view: TapTargetView) {
                        super.onTargetClick(view)
                        popupWindow.dismiss()
                        anchorView?.callOnClick()
                    }
                })
    }

    /**
     * Uses the same token field as the favorites snackbars, so this alert and a favorites snackbar
     * replace each other.
     */
    fun showSmokeAlertSnackBar(container: ViewGroup, message: String) {
        dismissFavoritesNotification()
        val snackBar = mNotificationManager.createSnackBarNotification(container.context, IHWDefaultSnackBar.SnackBarType.DEFAULT, IHWDefaultSnackBar.AlertType.INFORMATION)
        mFavoriteNotificationToken = snackBar.notificationToken
        snackBar.setDelay(toastDuration)
        snackBar.setDescription(message)
        snackBar.setContainer(container)
        mNotificationManager.showNotification(mFavoriteNotificationToken)
        // Stores the current time in milliseconds under market_watch_tool_tip_date in shared
        // preferences.
        SharedPrefsUtils.updateSharedPrefsLong(activity, "market_watch_tool_tip_date", Date().time, 0)
    }

    /**
     * Sends the values set so far and then clears them, so the next event starts empty.
     */
    private fun triggerOmnitureEvent() {
        mTrackingHelper.track(null)
        mTrackingHelper.clearVars(null)
    }
}
