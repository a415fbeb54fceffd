package com.fenlario.hotel.results.fragment.adapter

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.networkimage.loadImage
import com.fenlario.common.style.CustomTypefaceSpan
import com.fenlario.common.util.LocaleUtils
import com.fenlario.common.view.HwPrimaryButton
import com.fenlario.common.view.HwTextView
import com.fenlario.common.view.SummaryData
import com.fenlario.common.view.SummarySheet
import com.fenlario.common.view.getCostSummaryList
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.results.fragment.R
import com.fenlario.hotel.results.image.IHotRateImageProvider
import com.fenlario.hotels.common.badges.pillWhiteTopHotel
import com.fenlario.hotels.common.util.HotelSolutionUtils
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.hotels.vibes.getBadgeVibeType
import com.fenlario.hotels.vibes.hotelVibeBadge
import com.fenlario.hotels.vibes.VibeDesignType

/**
 * Adapter for hotel result rows. Its holders read the adapter's fields directly, so those fields
 * must be set before any holder binds.
 */
open class HotelResultsRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mLatoRegular: Typeface
    private val mLatoBold: Typeface
    private val mTotalReviewsText: String
    private val EXPEDIA_GUEST_RATING_TEXT: String
    private val EXPEDIA_GUEST_RATING_VALUE_TEXT_SIZE: Float
    private val EXPEDIA_GUEST_RATING_TOTAL_TEXT_SIZE: Float
    /**
     * Passed with each solution to getResourceIdForHotRate to choose the hot-rate placeholder
     * image.
     */
    private val mSolutionToIndexMap: Map<HotelSolution, Int>
    private val mTopLeftBadgeMarginHeight: Int
    private val mHotRateImageProvider: IHotRateImageProvider

    companion object {

        /**
         * Prefers the second URL over the first when there are two or more. For example, ["a",
         * "b", "c"] gives "b", ["a"] gives "a", and an empty list gives null, so the caller skips
         * loading.
         */
        private fun getFullSizeOrDefaultImageUrl(hotelImagesList: List<String>): String? {
            return if (hotelImagesList.isEmpty()) {
                null
            } else if (hotelImagesList.size > 1) {
                hotelImagesList[1]
            } else if (hotelImagesList.size == 1) {
                hotelImagesList[0]
            } else {
                null
            }
        }
    }

    /**
     * Inner class, so binding can use adapter state such as mActivity, isVertical and
     * mImageLoader. The nullable views may be missing from a layout. The non-null ones must exist
     * in every layout this holder inflates.
     */
    abstract inner class HotelSolutionViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var mTopHotel: View? = null
        private var mHotelResultsVibesContainer: FrameLayout
        private var mHotelTotalPrice: HwTextView? = null
        private var mRibbonHotRate: MaterialCardView
        private var mHotelResultsIemPhoto: ImageView
        private var mHotRateRibbonTriangle: ImageView
        private var mOneTapBookContainer: LinearLayout
        private var mSwipeToUnlockVisibleGroup: Group
        private var mSwipeToUnlockInVisibleGroup: Group
        private var mVerticalListTotalPricePerNight: HwTextView? = null
        private var mHotelResultsSolutionNameView: HwTextView
        private var mHotelResultsTopLeftBadgesContainer: LinearLayout
        private var mStarRatingView: ImageView
        // Expedia Guest Ratings
        private var mExpediaGuestRatingView: HwTextView
        private var mExpediaGuestRatingDescView: HwTextView
        private var mExpediaGuestRatingReviewsCount: HwTextView
        private var mHotelDistanceTextView: HwTextView
        private var mTotalPriceCostSummarySheet: FrameLayout? = null

        init {
            // The `as HwTextView` casts throw if the id is missing, even where the field is
            // nullable.
            mHotelDistanceTextView = itemView.findViewById<View>(R.id.hotel_results_item_distance) as HwTextView
            mHotelResultsSolutionNameView = itemView.findViewById<View>(R.id.hotel_results_item_name) as HwTextView
            mHotelTotalPrice = itemView.findViewById<View>(R.id.item_hotel_result_total_price) as HwTextView
            mHotelResultsIemPhoto = itemView.findViewById(R.id.hotel_results_item_photo)
            mOneTapBookContainer = itemView.findViewById(R.id.one_tap_book_container)
            mStarRatingView = itemView.findViewById(R.id.hotel_results_item_star_rating)
            mVerticalListTotalPricePerNight = itemView.findViewById(R.id.item_hotel_result_total_price_per_night)
            mTotalPriceCostSummarySheet = itemView.findViewById(R.id.hotel_results_info_icon)

            // RibbonImage for Hot rate
            mRibbonHotRate = itemView.findViewById(R.id.hotel_results_item_ribbon_hot_rate)
            mHotRateRibbonTriangle = itemView.findViewById(R.id.hot_rate_ribbon_triangle)
            mSwipeToUnlockVisibleGroup = itemView.findViewById(R.id.hotel_results_swipe_to_unlock_group_visible)
            mSwipeToUnlockInVisibleGroup = itemView.findViewById(R.id.hotel_results_swipe_to_unlock_group_invisible)
            mHotelResultsTopLeftBadgesContainer = itemView.findViewById(R.id.hotel_results_top_left_badges_container)
            mHotelResultsVibesContainer = itemView.findViewById(R.id.hotel_results_vibes_badge_container)

            // Expedia Guest Ratings
            mExpediaGuestRatingView = itemView.findViewById(R.id.hotel_results_expedia_rating)
            mExpediaGuestRatingDescView = itemView.findViewById(R.id.hotel_results_expedia_rating_description)
            mExpediaGuestRatingReviewsCount = itemView.findViewById(R.id.hotel_results_review_count)
        }

        private fun setHotelTotalPriceFeature(hotelSolution: HotelSolution) {
            // Does nothing when the flag is off or the price view is absent. A null
            // summaryOfCharges leaves the view's text untouched.
            if (LeanPlumVariables.isHotelTotalPrice() && mHotelTotalPrice != null) {
                val summaryOfCharges = hotelSolution.summaryOfCharges
                summaryOfCharges?.let {
                    val formattedTotal: String = LocaleUtils.getFormattedCurrencyRounded(hotelSolution.summaryOfCharges.totalWithResortFee)
                    val formattedTotalPrice: String
                    // More than one night uses the many-nights format with the night count, for
                    // example a 450 total over 3 nights gives the formatted total and 3. One night
                    // or fewer uses the one-night format.
                    if (summaryOfCharges.numberOfNights > 1) {
                        formattedTotalPrice = String.format(mHotelTotalPrice!!.context.getString(R.string.hotel_formatted_total_price_many_nights),
                                formattedTotal, summaryOfCharges.numberOfNights)
                    } else {
                        formattedTotalPrice = String.format(mHotelTotalPrice!!.context.getString(R.string.hotel_formatted_total_price_one_night), formattedTotal)
                    }

                    // The cost summary sheet opens only when CA price display is off.
                    if (!summaryOfCharges.isCaPriceDisplayEnabled) {
                        mTotalPriceCostSummarySheet?.setOnClickListener {
                            //continue to summary sheet
                            if (mActivity is FragmentActivity) {
                                val fm = (mActivity as FragmentActivity).supportFragmentManager
                                var resortCharges: String? = null
                                // Resort charges stay null when there is no additional info.
                                if (hotelSolution.hotelAdditionalInfo != null) {
                                    resortCharges = hotelSolution.hotelAdditionalInfo.resortFee
                                }
                                val savings = HotelSolutionUtils.getPercentageOfSavings(hotelSolution)

                                var summarySheet = SummarySheet.newInstance()
                                val summaryList: List<SummaryData> = getCostSummaryList(summarySheet, mActivity, summaryOfCharges, numOfRooms, resortCharges, savings)

                                // The cast needs getCostSummaryList to return an ArrayList at
                                // runtime. Any other List throws ClassCastException.
                                summarySheet.setItems(summaryList as ArrayList<SummaryData>)
                                summarySheet.show(fm, summarySheet.tag)
                            }
                        }
                    }
                    mHotelTotalPrice?.setText(formattedTotalPrice)
                }
            }

        }

        fun setHotelTotalPriceVisibility(visibility: Int, isEnabled: Boolean) {
            if (LeanPlumVariables.isHotelTotalPrice()) {
                // Vertical rows apply the given visibility to the per-night price and the info
                // icon. Horizontal rows always hide both.
                if (isVertical) {
                    // total price per night for vertical list
                    if (mVerticalListTotalPricePerNight != null) {
                        mVerticalListTotalPricePerNight!!.visibility = visibility
                    }
                    // underline the total price for vertical list when not enabled
                    if (!isEnabled) {
                        mHotelTotalPrice?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
                    }
                    mTotalPriceCostSummarySheet?.visibility = visibility
                } else {
                    // horizontal view can contain fewer parameters
                    mVerticalListTotalPricePerNight?.visibility = GONE
                    mTotalPriceCostSummarySheet?.visibility = GONE
                }
                mHotelTotalPrice?.visibility = visibility
            } else {
                // ways to make sure neither is visible
                mHotelTotalPrice?.visibility = GONE
                mVerticalListTotalPricePerNight?.visibility = GONE
            }
        }

        // Expedia Guest Rating
        private fun showExpediaGuestRating(hotelSolution: HotelSolution) {
            // A rating of zero or less hides the score, description and review count together.
            if (hotelSolution.expediaAverageOverallSatisfaction > 0) {
                val expediaAverageOverallSatisfactionString = hotelSolution.expediaAverageOverallSatisfaction.toString()
                val expediaGuestRatingBg: Int = HotelSolutionUtils.getExpediaGuestRatingColor(mActivity, hotelSolution)

                val backgroundCircle = ContextCompat.getDrawable(mActivity, R.drawable.expedia_guest_rating_background)
                // Only a GradientDrawable gets the rating color. Any other drawable keeps its
                // resource color.
                if (backgroundCircle is GradientDrawable) {
                    backgroundCircle.setColor(expediaGuestRatingBg)
                }

                // The value part [0, value length) is bold at the value size. The suffix part
                // [value length, value length + suffix length) is regular at the total size. For
                // "4.2", characters 0 to 3 are bold. AbsoluteSizeSpan(Int) takes pixels, and
                // toInt() truncates, so 20.7f becomes 20.
                val spannableStringBuilder = SpannableString(expediaAverageOverallSatisfactionString + EXPEDIA_GUEST_RATING_TEXT)
                spannableStringBuilder.setSpan(CustomTypefaceSpan(mLatoBold), 0, expediaAverageOverallSatisfactionString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                spannableStringBuilder.setSpan(AbsoluteSizeSpan(EXPEDIA_GUEST_RATING_VALUE_TEXT_SIZE.toInt()), 0, expediaAverageOverallSatisfactionString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                spannableStringBuilder.setSpan(CustomTypefaceSpan(mLatoRegular), expediaAverageOverallSatisfactionString.length,
                        expediaAverageOverallSatisfactionString.length + EXPEDIA_GUEST_RATING_TEXT.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                spannableStringBuilder.setSpan(AbsoluteSizeSpan(EXPEDIA_GUEST_RATING_TOTAL_TEXT_SIZE.toInt()), expediaAverageOverallSatisfactionString.length,
                        expediaAverageOverallSatisfactionString.length + EXPEDIA_GUEST_RATING_TEXT.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                // Set Expedia Guest Rating Score and Background
                mExpediaGuestRatingView.text = spannableStringBuilder
                mExpediaGuestRatingView.background = backgroundCircle

                // Set Expedia Guest Rating Description
                mExpediaGuestRatingDescView.text = HotelSolutionUtils.getExpediaGuestRatingDescText(mActivity, hotelSolution)
                // TextView.setTextAppearance(Int) exists only from API 23. Older devices go
                // through TextViewCompat.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    TextViewCompat.setTextAppearance(mExpediaGuestRatingDescView, R.style.heading_300)
                } else {
                    mExpediaGuestRatingDescView.setTextAppearance(R.style.heading_300)
                }
                // Must come after setTextAppearance, which would otherwise replace this color with
                // the style's.
                mExpediaGuestRatingDescView.setTextColor(expediaGuestRatingBg)

                mExpediaGuestRatingView.visibility = VISIBLE
                mExpediaGuestRatingDescView.visibility = VISIBLE

                // Set Expedia review count
                if (hotelSolution.expediaReviewCount > 0) {
                    mExpediaGuestRatingReviewsCount.text = String.format(mTotalReviewsText, hotelSolution.expediaReviewCount)
                    mExpediaGuestRatingReviewsCount.visibility = VISIBLE

                    // With an empty description, the description is hidden and the review count
                    // gets the start margin instead. setMargins also resets the top, end and
                    // bottom margins to 0.
                    if (mExpediaGuestRatingDescView.text != null && mExpediaGuestRatingDescView.text.toString().isEmpty()) {
                        mExpediaGuestRatingDescView.visibility = GONE

                        // Add a margin at the left end of the TextView if the TextView does not have text
                        val params = mExpediaGuestRatingReviewsCount.layoutParams as (ViewGroup.MarginLayoutParams)
                        params.setMargins(mActivity.resources.getDimension(R.dimen.expedia_guest_rating_desc_margin_start).toInt(), 0, 0, 0)
                        mExpediaGuestRatingReviewsCount.layoutParams = params
                    }
                } else {
                    mExpediaGuestRatingReviewsCount.visibility = GONE
                }
            } else {
                mExpediaGuestRatingView.visibility = GONE
                mExpediaGuestRatingDescView.visibility = GONE
                mExpediaGuestRatingReviewsCount.visibility = GONE
            }

        }

        /**
         * Both controls start hidden on each bind, so a recycled row never keeps a stale button.
         */
        private fun setInstantBookBtn(hotelSolution: HotelSolution) {
            val instantBook = itemView.findViewById<HwPrimaryButton>(R.id.hotel_results_book_now_button)
            instantBook.visibility = GONE
            mOneTapBookContainer.visibility = GONE
            if (shouldShowOneTapBook()) {
                // Reads the swipe-to-unlock group's current visibility, so the deal state must
                // already be applied for this solution.
                if (mSwipeToUnlockVisibleGroup.visibility != VISIBLE) {
                    instantBook.visibility = VISIBLE
                    mOneTapBookContainer.visibility = VISIBLE

                    //instantBook Button's Click Action
                    instantBook.setOnClickListener {
                        // Tracking is recorded before the view model is told, and only when
                        // HwViewUtils allows the click.
                        if (HwViewUtils.shouldAllowClickEvent()) {
                            if (hotelSolution.isRetailHotelSolution) {
                                mTrackingHelper.setData("linktracking", mTrackingHelper.getAppStateName(mActivity) + ":bottom-nav:retail-instant-book")
                            } else {
                                mTrackingHelper.setData("linktracking", mTrackingHelper.getAppStateName(mActivity) + ":bottom-nav:opaque-instant-book")
                            }
                            mTrackingHelper.track(activity)
                            mViewModel.instantBookBtnClicked(hotelSolution)
                        }
                    }
                } else {
                    // INVISIBLE keeps the container's space in horizontal rows, so the layout does
                    // not shift. Vertical rows leave it GONE.
                    if (!isVertical) {
                        //hide button be visible transparent in case of horizontal list
                        mOneTapBookContainer.visibility = INVISIBLE
                    }
                }
            }
        }

        private fun setSalesBadges(hotelSolution: HotelSolution) {
            // adds the top hotel badge on first use, afterwards only toggles its visibility
            fun setTopHotel(hotelSolution: HotelSolution, holder: HotelSolutionViewHolder, adapter: HotelResultsRecyclerViewAdapter, viewGroup: ViewGroup) {
                if (HotelSolutionUtils.showTopHotel(hotelSolution) && viewGroup.childCount < 2) {
                    if (holder.mTopHotel == null) {
                        // The 2nd and 4th entries carry mTopLeftBadgeMarginHeight, and the 1st and
                        // 3rd are 0.
                        var params = intArrayOf(0, adapter.mTopLeftBadgeMarginHeight, 0, adapter.mTopLeftBadgeMarginHeight)
                        val pillWhiteTopHotel  = pillWhiteTopHotel(viewGroup,params)
                        holder.mTopHotel = pillWhiteTopHotel
                        viewGroup.addView(pillWhiteTopHotel)
                    }
                    holder.mTopHotel?.visibility = VISIBLE
                } else {
                    holder.mTopHotel?.visibility = GONE
                }
            }

            // The deal and opaque setup run before the top-hotel badge, so that badge's
            // child-count check sees their views.
            checkForDealAndSetup(hotelSolution)
            checkForOpaque(hotelSolution)
            setTopHotel(hotelSolution, this, this@HotelResultsRecyclerViewAdapter, mHotelResultsTopLeftBadgesContainer)
        }

        private fun setHotelVibeBadge(hotelSolution: HotelSolution) {
            val count = mHotelResultsVibesContainer.childCount
            // The badge is added only to an empty container. Later binds leave the existing badge
            // as it is.
            if (count == 0) {
                mHotelResultsVibesContainer.visibility = VISIBLE
                val vibeBadge = hotelVibeBadge(mHotelResultsVibesContainer,
                                       R.id.hotel_results_vibes_badge,
                                       intArrayOf(0, 4, 8, 4),
                                       getBadgeVibeType(hotelSolution.hotelReviewVibes[0]),
                                       VibeDesignType.VIBE_PILL_WHITE_STROKE_SHADOW)
                mHotelResultsVibesContainer.addView(vibeBadge)
                // Horizontal rows drop the star rating and distance to make room, and push the
                // name down instead.
                if (!isVertical) {
                    mStarRatingView.visibility = GONE
                    mHotelDistanceTextView.visibility = GONE
                    (mHotelResultsSolutionNameView.layoutParams as ConstraintLayout.LayoutParams)
                        .topMargin = mActivity.resources.getDimension(R.dimen.top_bottom_spacing_3_default).toInt()
                }
            }
        }

        private fun setTextViewContent(textView: TextView, text: String, typeface: Typeface) {
            textView.text = text
            textView.typeface = typeface
        }

        private fun showDailyDealDropUnlockedState(hotelSolution: HotelSolution,
                                                   fixedTimerTextView: TextView?,
                                                   ddDropTag: View?,
                                                   lottie: View?,
                                                   remainingTime: Long) {

            // The hot-rate resource is the placeholder while the full image loads. With no URLs,
            // no load is started.
            val hotRateRes: Int = getResourceIdForHotRate(mHotRateImageProvider, mSolutionToIndexMap, hotelSolution)
            val imageUrl = hotelSolution.imageUrlList
            getFullSizeOrDefaultImageUrl(imageUrl)?.apply {
                mHotelResultsIemPhoto.loadImage(mImageLoader, this, placeholder = hotRateRes)
            }
            // Hiding this group is what lets setInstantBookBtn show the book button afterwards.
            mSwipeToUnlockVisibleGroup.visibility = GONE
            mSwipeToUnlockInVisibleGroup.visibility = VISIBLE
            mRibbonHotRate.visibility = VISIBLE
            mHotRateRibbonTriangle.visibility = VISIBLE
            lottie?.visibility = GONE
            ddDropTag?.setBackgroundResource(R.drawable.swipe_to_unlock_reveal_overlay)
            ddDropTag?.visibility = VISIBLE
            fixedTimerTextView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_timer_white,0,0,0)
            // The border is cleared before the countdown starts for the unlocked state.
            clearBorder()
            setCountDownTimerForDailyDealDrop(hotelSolution, fixedTimerTextView, remainingTime)
        }
    }
}
