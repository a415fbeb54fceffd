/*
 * Drives a coupon banner on the home screen. showEvergreenCouponBanner schedules a slide-in after
 * a three-second delay, and removeEvergreenCouponBanner cancels any pending show and hides the
 * layout. When shown, the banner styles its percent-off and copy-code texts with spans and wires
 * two click handlers. Each handler reports to the tracking helper, then either copies the coupon
 * code to the clipboard or opens the terms screen. init must run before either button is clicked,
 * because both handlers read the lateinit activity and helpers.
 */
package com.fenlario.home.fragment.view

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenlario.common.activity.api.IHwBaseActivityHelper
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.style.CustomTypefaceSpan
import com.fenlario.common.util.FontUtils
import com.fenlario.home.fragment.R
import com.fenlario.hotels.common.util.HwViewUtils

class EvergreenCouponBanner(val mEvergreenCouponBannerLayout: RelativeLayout,
                            val mEvergreenCouponTermsAndConditionsLink: TextView,
                            val mEvergreenCouponCopyCodeButton: TextView,
                            val mEvergreenCouponPercentOffText: TextView){

    private lateinit var mActivity: Activity
    private lateinit var mActivityHelper: IHwBaseActivityHelper
    private lateinit var mTrackingHelper: IHwOmnitureHelper

    /**
     * Holds the pending delayed show and is non-null only while a show is scheduled. This lets
     * repeat show calls be ignored and lets removal cancel the show.
     */
    private var delayedRunnable: Runnable? = null

    companion object {
        const val SHOW_DELAY_MS = 3000L
    }

    fun init(activity: Activity, activityHelper: IHwBaseActivityHelper,
             trackingHelper: IHwOmnitureHelper) {
        mActivity = activity
        mActivityHelper = activityHelper
        mTrackingHelper = trackingHelper
    }

    fun removeEvergreenCouponBanner() {
        val context = mEvergreenCouponBannerLayout.context
        if (context != null) {
            // Cancelling before hiding stops a queued show from making the banner visible again
            // after removal.
            delayedRunnable?.let {
                mEvergreenCouponBannerLayout.removeCallbacks(it)
                delayedRunnable = null
            }
            if(mEvergreenCouponBannerLayout.visibility != View.GONE){
                mEvergreenCouponBannerLayout.visibility = View.GONE
            }
        }
    }

    fun showEvergreenCouponBanner(appState: String) {
        // Calls made during the delay are ignored, so the appState passed in the first call is the
        // one used.
        if(delayedRunnable == null) {
            delayedRunnable = Runnable {
                // Cleared before showing so that a later call can schedule a fresh show.
                delayedRunnable = null
                show(appState)
            }
            mEvergreenCouponBannerLayout.postDelayed(delayedRunnable, SHOW_DELAY_MS)
        }
    }

    private fun show(appState: String) {
        val context = mEvergreenCouponBannerLayout.context
        if (context != null) {
            if (mEvergreenCouponBannerLayout.visibility != View.VISIBLE) {
                mEvergreenCouponBannerLayout.visibility = View.VISIBLE
            }
            // The slide-in animation replays every time show runs, even if the banner was already
            // visible.
            val bottomFromUp = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom_linear)
            mEvergreenCouponBannerLayout.startAnimation(bottomFromUp)

            mEvergreenCouponPercentOffText.setText(getEvergreenCouponPercentOffSpannableString(context))
            mEvergreenCouponCopyCodeButton.setText(getEvergreenCouponCopyBtnSpannableString(context))

            // Listeners are reassigned on every show, replacing earlier ones, so they capture the
            // latest appState.
            mEvergreenCouponCopyCodeButton.setOnClickListener {
                val context2 = mEvergreenCouponBannerLayout.context
                if (context2 != null) {
                    // Tracking and the label change happen only when the copy call reports
                    // success.
                    if (HwViewUtils.copyTextToClipboard(context2,
                                    LeanPlumVariables.EVERGREEN_COUPON_CODE,
                                    context2.getString(R.string.coupon_code_text))) {

                        // Sets eVar slot 12 to appState plus an action suffix, sends the link
                        // event, then clears the variables. For example, appState "home" gives
                        // "home:evergreen-coupon:code-copied".
                        mTrackingHelper.setEvar(context2, 12, appState + ":evergreen-coupon:code-copied")
                        mTrackingHelper.trackLink(context2)
                        mTrackingHelper.clearVars(context2)

                        // Replaces the copy prompt with a bold confirmation label at a fixed size.
                        // The label stays until show runs again and resets the button text.
                        val spannableString = SpannableString(context2.resources.getString(R.string.evergreen_coupon_copied_btn_text))
                        spannableString.setSpan(CustomTypefaceSpan(FontUtils.getTypeface(context2, "lato_bold")), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        mEvergreenCouponCopyCodeButton.setText(spannableString)
                        mEvergreenCouponCopyCodeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context2.resources.getDimension(R.dimen.type__scale__300__size))
                    }
                }
            }

            mEvergreenCouponTermsAndConditionsLink.setOnClickListener {
                val context2 = mEvergreenCouponBannerLayout.context
                if (context2 != null) {
                    mTrackingHelper.setEvar(context2, 12, appState + ":evergreen-coupon:terms-conditions")
                    mTrackingHelper.trackLink(context2)
                    mTrackingHelper.clearVars(context2)

                    mActivityHelper.launchEvergreenCouponTermsAndConditionsActivity(mActivity)
                }
            }
        }
    }

    /**
     * Formats the prompt around the coupon code, then applies a regular typeface and a smaller
     * size. The span runs from the code's first occurrence to the end of the string, because its
     * end is the full length. For example, in "Copy ABC now" the span covers "ABC now".
     */
    fun getEvergreenCouponCopyBtnSpannableString(context: Context): SpannableString {
        val couponCode = LeanPlumVariables.EVERGREEN_COUPON_CODE
        val staticText = context.resources.getString(R.string.evergreen_coupon_copy_code_text)
        val couponTypeSize = context.resources.getDimension(R.dimen.type__scale__200__size)
        val couponCopyBtnStr = String.format(staticText, couponCode)
        val spannableString = SpannableString(couponCopyBtnStr)
        val str = spannableString.toString()
        val couponCodeStartPos = str.indexOf(couponCode)
        val couponCodeLength = spannableString.length

        spannableString.setSpan(CustomTypefaceSpan(FontUtils.getTypeface(context, "lato_regular")), couponCodeStartPos, couponCodeLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(couponTypeSize.toInt()), couponCodeStartPos, couponCodeLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    /**
     * Bolds and enlarges the first two characters of the resource text. The span end comes from
     * the length of the literal below, not from a search in the text.
     */
    private fun getEvergreenCouponPercentOffSpannableString(context: Context): SpannableString {
        val text = context.resources.getString(R.string.evergreen_coupon_percent_off_text)
        val couponAmtSize = context.resources.getDimension(R.dimen.type__scale__400__size)
        val reText = SpannableString(text)
        val couponAmtStr = "60"

        reText.setSpan(CustomTypefaceSpan(FontUtils.getTypeface(context, "lato_bold")), 0, couponAmtStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        reText.setSpan(AbsoluteSizeSpan(couponAmtSize.toInt()), 0, couponAmtStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return reText
    }
}
