package com.fenlario.hotel.results.fragment.adapter

import android.app.Activity
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.fenlario.common.api.response.details.AmenityCode
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.networkimage.loadImage
import com.fenlario.common.util.LocaleUtils
import com.fenlario.common.view.HwTextView
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.results.fragment.HwSwipeToUnlockSeekBar
import com.fenlario.hotel.results.fragment.R
import com.fenlario.hotel.results.image.IHotRateImageProvider
import com.fenlario.hotels.amenities.AmenityDifferentiationType
import com.fenlario.hotels.amenity.util.AmenityUtils
import com.fenlario.hotels.common.badges.cornerRightBadge
import com.fenlario.hotels.common.badges.cornerRightGradientBadge
import com.fenlario.hotels.common.badges.updateCornerBadgeText
import com.fenlario.hotels.common.util.HotelSolutionUtils
import java.util.Date

open class HotelResultsRecyclerViewAdapter(protected val mActivity: Activity,
                                           protected val mViewModel: HotelMixedResultsViewModel,
                                           protected val mImageLoader: IHwCoilImageLoader,
                                           protected val mTrackingHelper: IHwOmnitureHelper) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected var mDealStartDate: Date? = null
    protected var mDealEndDate: Date? = null
    val mCardBorderPadding: Int

    private val mLatoBold: Typeface

    /**
     * Being inner lets holders read adapter state such as mActivity, mCardBorderPadding and
     * mLatoBold.
     */
    abstract inner class HotelSolutionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private lateinit var mHotelResultsItemInsideContainer: ConstraintLayout
        private lateinit var mHotelProdName: HwTextView

        /*
        Top Right Badges - Solution Discount (% Off) & Deal of the Day Badge
         */
        private lateinit var mHotelResultsTopRightBadgesContainer: LinearLayout //Top Right Badges Container

        internal lateinit var mHotelStrikeThroughPriceView: HwTextView //StrikeThru Price View
        //Get What Hotel
        private lateinit var mHotelResultsGetYourHotelLayout: ConstraintLayout
        private lateinit var mHotelImageThumbnailView: ImageView
        private lateinit var mHotelName: HwTextView
        private lateinit var mHotelAddress: HwTextView

        // Image Count view
        private lateinit var mHotelImageCountCardView: MaterialCardView
        private lateinit var mHotelImageCountTextView: HwTextView

        // Swipe To Unlock Bar
        private lateinit var mSwipeToUnlockBar: HwSwipeToUnlockSeekBar

        // Deal Box
        private lateinit var mHotelResultsDealBox: LinearLayout

        // Hot Rate Ribbon
        private lateinit var mRibbonHotRate: MaterialCardView
        private lateinit var mHotRateRibbonImageView: Group
        private lateinit var mHotRateRibbonTriangle: ImageView

        // Deal of Day Double decker layout
        private lateinit var mHotelResultsDealDayContainer: LinearLayout
        private lateinit var mHotelResultsDealEndDate: HwTextView
        private lateinit var mHotelResultsDealEndDateContainer: LinearLayout
        private lateinit var mHotelResultsDealDateText: HwTextView
        private lateinit var mHotelResultsDealStartDate: HwTextView

        // Guaranteed New Layout
        private lateinit var mGHLayout: LinearLayout

        private lateinit var mHotelResultsAmenitiesTextView: HwTextView //Freebies text view header

        // GH Match View
        private lateinit var mSwipeToUnlockInVisibleGroup: Group //Invisible GH layout
        private lateinit var mSwipeToUnlockVisibleGroup: Group //Visible GH layout

        private var mHotelResultsAmenitiesIncludes: HwTextView? = null //Freebies text
        private lateinit var mHotelResultsAmenitiesView1: HwTextView //Parking
        private lateinit var mHotelResultsAmenitiesView2: HwTextView //Breakfast
        private lateinit var mHotelResultsAmenitiesView3: HwTextView //Wifi
        private lateinit var mHotelResultsAmenitiesView4: HwTextView //Pool
        private lateinit var mHotelResultsAmenitiesView5: HwTextView //Gym
        private lateinit var mHotelResultsAmenitiesView6: HwTextView //Pet Friendly
        private lateinit var mHotelResultsAmenitiesView7: HwTextView //Bedchoice
        private var mHotelResultsAmenitiesSeparator: ImageView? = null

        private var mDiscountBadge: View? = null
        private val isDeeplink = false

        private fun addHotelChainLogo(logoUrl: String, numSolutions: Int, collectionWidth: Int) {
            val logoImageView = ImageView(mActivity)
            val logoViewParams: LinearLayout.LayoutParams
            // The zero checks keep the division below from dividing by zero. An unmeasured or
            // empty collection falls back to the fixed vertical size.
            if (!isVertical && numSolutions != 0 && collectionWidth != 0) {
                val layoutTotalPadding = mActivity.resources.getDimension(R.dimen.spacing_6_default)
                val contentRoom = collectionWidth - layoutTotalPadding // padding to the left and right
                // Each logo gets an equal share of the usable width. For example, collectionWidth
                // 1000 with 40 px padding and 3 solutions gives 320 px per logo.
                val logoWidth = (contentRoom / numSolutions).toInt() // for horizontal card
                // Height keeps the aspect ratio of the logo dimensions. With a 30 height and a 90
                // width dimension, a 320 px logo gets 320 * 30 / 90 = 106 px.
                val logoHeight = (mActivity.resources.getDimension(R.dimen.guaranteed_hotel_chain_logo_image_height) * logoWidth /
                        mActivity.resources.getDimension(R.dimen.guaranteed_hotel_chain_logo_image_width)).toInt()
                logoImageView.maxWidth = logoWidth
                logoImageView.adjustViewBounds = false
                logoImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                logoViewParams = LinearLayout.LayoutParams(logoWidth, logoHeight)
            } else { // for vertical card
                val logoWidth = mActivity.resources.getDimension(R.dimen.guaranteed_hotel_chain_logo_image_height).toInt()
                val logoHeight = mActivity.resources.getDimension(R.dimen.guaranteed_hotel_chain_logo_image_width).toInt()
                logoImageView.scaleType = ImageView.ScaleType.FIT_CENTER
                // The swapped local names and the swapped arguments cancel out, so the view is the
                // width dimension wide and the height dimension tall.
                logoViewParams = LinearLayout.LayoutParams(logoHeight, logoWidth)
                logoViewParams.rightMargin = mActivity.resources.getDimension(R.dimen.gh_card_right_margin).toInt()
            }
            logoImageView.layoutParams = logoViewParams
            logoImageView.loadImage(mImageLoader, logoUrl)
            mGHLayout.addView(logoImageView, logoViewParams)
        }

        /**
         * This resets every deal-related view and the border, so a recycled holder does not keep a
         * previous row's deal state.
         */
        private fun hideDealOfDayAndTodaysTopDeal(vh: HotelSolutionViewHolder) {
            vh.mSwipeToUnlockVisibleGroup.visibility = View.GONE
            vh.mSwipeToUnlockInVisibleGroup.visibility = View.VISIBLE
            vh.mHotelResultsDealDayContainer.visibility = View.GONE
            vh.mHotelResultsDealBox.visibility = View.GONE

            vh.mRibbonHotRate.visibility = View.VISIBLE
            vh.mHotRateRibbonTriangle.visibility = View.VISIBLE

            vh.clearBorder()
        }

        /**
         * Today's top deal shows the deal container and the bordered card, and hides the deal box.
         */
        private fun setTodaysTopDeal(vh: HotelSolutionViewHolder, dealTextView: HwTextView, adapter: HotelResultsRecyclerViewAdapter) {
            vh.mSwipeToUnlockVisibleGroup.visibility = View.GONE
            vh.mRibbonHotRate.visibility = View.VISIBLE

            vh.mHotRateRibbonTriangle.visibility = View.VISIBLE
            vh.mHotelResultsDealDayContainer.visibility = View.VISIBLE
            dealTextView.text = adapter.mActivity.getString(R.string.results_list_item_deal_of_day)
            vh.mHotelResultsDealBox.visibility = View.GONE
            vh.setBorder()
        }

        private fun showDeeplinkDeal(vh: HotelSolutionViewHolder, adapter: HotelResultsRecyclerViewAdapter) {
            val dealTextView = vh.itemView.findViewById<TextView>(R.id.hotel_results_deal_text)
            // The start date is passed three times and then the end date three times. The first
            // three format specifiers in mDealText therefore read the start date, and the next
            // three read the end date.
            val dealText = String.format(adapter.mDealText, adapter.mDealStartDate, adapter.mDealStartDate, adapter.mDealStartDate, adapter.mDealEndDate, adapter.mDealEndDate, adapter.mDealEndDate)

            vh.setTextViewContent(dealTextView, dealText, adapter.mLatoBold)
            vh.mHotelResultsDealDayContainer.visibility = View.GONE
            vh.mHotelResultsDealBox.visibility = View.VISIBLE

            vh.clearBorder()
        }

        /**
         * This undoes setBorder. A white background and zero padding remove the visible border.
         */
        private fun clearBorder() {
            mHotelResultsItemInsideContainer.setBackgroundResource(R.color.color__neutral__white)
            mHotelResultsItemInsideContainer.setPadding(0, 0, 0, 0)
        }

        private fun getFreebieText(amenityList: List<AmenityCode>, hasBedChoice: Boolean): Array<String?> {
            // Slots are indexed by Amenities.value (0 to 6), so the size must equal the number of
            // Amenities entries. A null slot means that freebie is absent.
            val freebiesText = arrayOfNulls<String>(7)
            for (amenityCode in amenityList) {
                val amenityIconId = AmenityUtils.getAmenityIconResourceId(mActivity, amenityCode.code)

                // Codes without an icon resource (id 0) are skipped. Codes not listed in the when
                // below are ignored even if they have an icon.
                if (amenityIconId > 0) {
                    when (amenityCode.code) {
                        AmenityDifferentiationType.PARKING.code -> freebiesText[Amenities.PARKING.value] = mActivity.getString(amenityIconId)
                        AmenityDifferentiationType.BREAKFAST.code -> freebiesText[Amenities.BREAKFAST.value] = mActivity.getString(amenityIconId)
                        AmenityDifferentiationType.INTERNET.code -> freebiesText[Amenities.WIFI.value] = mActivity.getString(amenityIconId)
                        AmenityDifferentiationType.POOL.code -> freebiesText[Amenities.POOL.value] = mActivity.getString(amenityIconId)
                        AmenityDifferentiationType.FITNESS_CENTER.code -> freebiesText[Amenities.GYM.value] = mActivity.getString(amenityIconId)
                        AmenityDifferentiationType.PET_FRIENDLY.code -> freebiesText[Amenities.PET_FRIENDLY.value] = mActivity.getString(amenityIconId)
                    }
                }
            }

            // Bed choice comes from the flag, not from the amenity list, and always fills the last
            // slot when the flag is set.
            if (hasBedChoice) {
                val amenityIconId = AmenityUtils.getAmenityIconResourceId(mActivity, AmenityDifferentiationType.BED_CHOICE.code)
                freebiesText[Amenities.BED_CHOICE.value] = mActivity.getString(amenityIconId)
            }

            return freebiesText
        }

        private fun onHotelViewClick(vh: HotelSolutionViewHolder, solution: HotelSolution, adapter: HotelResultsRecyclerViewAdapter, cellPosition: Int, v: View) {
            val dailyDealsSharedPrefs = vh.dailyDealsSharedPrefs

            // A locked deal of the day with the swipe bar showing does not open the product view.
            // The tap records a failed swipe and bounces the bar instead.
            if (LeanPlumVariables.shouldShowSwipeToUnlockView() && solution.isDealOfDay && !solution.isDeal) {
                // If the daily deal has not been unlocked and the swipe-to-unlock view is showing,
                // trigger the bounce animation of swipe-to-unlock, else allow users to be navigated
                // to the prod view.
                if (!adapter.mViewModel.isDailyDealUnlocked(adapter.getHotelSolutionKey(solution), dailyDealsSharedPrefs)
                        && vh.mSwipeToUnlockVisibleGroup.visibility == View.VISIBLE) {
                    adapter.mTrackingHelper.setEvar(adapter.mActivity, 12, adapter.mTrackingHelper.getAppStateName(adapter.mActivity) + ":result-1:swipe-to-reveal-failed")
                    adapter.mTrackingHelper.track(adapter.mActivity)
                    // Vars are cleared right after tracking so evar 12 does not carry into later
                    // tracking calls.
                    adapter.mTrackingHelper.clearVars(adapter.mActivity)
                    vh.mSwipeToUnlockBar.animateSwipeToUnlockBar()
                } else {
                    adapter.mTrackingHelper.setEvent("ProdView,HotelResultView")
                    // Milliseconds are converted to whole seconds. For example, 90500 ms is sent
                    // as "90".
                    adapter.mTrackingHelper.setEvar(adapter.mActivity, 81, ((adapter.mViewModel.getTimeForDailyDealDrop(adapter.getHotelSolutionKey(solution), dailyDealsSharedPrefs) / 1000).toString() + "")) // time since daily deal timer dropped
                    // The position is stored on the solution before selection so the selected
                    // solution carries its cell position.
                    solution.hotelPosition = cellPosition
                    adapter.mViewModel.solutionSelected(solution)
                }
            } else {
                solution.hotelPosition = cellPosition
                adapter.mViewModel.solutionSelected(solution)
            }
        }

        /**
         * The image is resolved once per solution and cached in hotRateImages. The !! cannot fail
         * because a missing entry is stored just above.
         */
        private fun getResourceIdForHotRate(hotRateProvider: IHotRateImageProvider, hotRateImages: MutableMap<HotelSolution, Int>, solution: HotelSolution): Int {
            if (hotRateImages[solution] == null) {
                hotRateImages[solution] = hotRateProvider.getImageForStarRating(solution.starRating)
            }
            return hotRateImages.get(solution)!!
        }

        private val whatHotelText: String
            get() = if (isVertical) mActivity.resources.getText(R.string.what_hotel_will_i_get).toString() else mActivity.resources.getText(R.string.whats_my_hotel).toString()

        private fun setAmenitiesVisibilityGone() {
            mHotelResultsAmenitiesTextView.visibility = View.GONE
            mHotelResultsAmenitiesView1.visibility = View.GONE
            mHotelResultsAmenitiesView2.visibility = View.GONE
            mHotelResultsAmenitiesView3.visibility = View.GONE
            mHotelResultsAmenitiesView4.visibility = View.GONE
            mHotelResultsAmenitiesView5.visibility = View.GONE
            mHotelResultsAmenitiesView6.visibility = View.GONE
            mHotelResultsAmenitiesView7.visibility = View.GONE

            // Only one of the includes text or the separator is hidden, chosen by orientation.
            if (isVertical)
                mHotelResultsAmenitiesIncludes?.visibility = View.GONE
            else
                mHotelResultsAmenitiesSeparator?.visibility = View.GONE
        }

        /**
         * Equal padding on all four sides insets the content so the border drawable shows around
         * the card.
         */
        private fun setBorder() {
            mHotelResultsItemInsideContainer.setBackgroundResource(R.drawable.result_border_shape)
            mHotelResultsItemInsideContainer.setPadding(mCardBorderPadding, mCardBorderPadding, mCardBorderPadding, mCardBorderPadding)
        }

        /**
         * Every call creates and starts a new timer for this text view.
         */
        private fun setCountDownTimerForDailyDealDrop(solution: HotelSolution, timerView: TextView, countDownTimerMs: Long) {
            val dealDropCountDownTimer = DailyDealDropCountDownTimer(countDownTimerMs, this@HotelResultsRecyclerViewAdapter, timerView, solution)
            dealDropCountDownTimer.start()
        }

        private fun setDiscountBadges(solution: HotelSolution) {
            setHotelDiscount(this@HotelSolutionViewHolder, solution, mHotelResultsTopRightBadgesContainer)
        }

        private fun setHotelDiscount(viewHolder: HotelSolutionViewHolder, solution: HotelSolution, topRightBadgeContainer: ViewGroup) {
            val strikeThrough = viewHolder.mHotelStrikeThroughPriceView

            // The strikethrough price shows only when app-exclusive pricing is not animating, the
            // swipe bar is hidden, and HotelSolutionUtils allows it.
            if (solution.shouldShowAppExclusivePricing() && !solution.shouldAnimateAppExclusivePricing() &&
                    viewHolder.mSwipeToUnlockVisibleGroup.visibility != View.VISIBLE && HotelSolutionUtils.showStrikethruPrice(solution)) {
                strikeThrough.visibility = View.VISIBLE
                // A missing charges object or a non-positive strikethrough price gives empty text.
                val strikethruPrice: String? = solution.charges?.let { if (it.strikeThruPrice > 0) LocaleUtils.getFormattedCurrencyRounded(it.strikeThruPrice) else "" } ?: ""
                strikeThrough.text = strikethruPrice
                // The strikethrough flag is OR-ed in so other paint flags already on the view are
                // kept.
                strikeThrough.paintFlags = strikeThrough.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                strikeThrough.visibility = View.GONE
            }

            if (viewHolder.mSwipeToUnlockVisibleGroup.visibility != View.VISIBLE && HotelSolutionUtils.showStrikethruPrice(solution)) {
                val percentageOff = HotelSolutionUtils.getPercentageOfSavings(solution)
                // The badge is created and added only once per holder. On later binds, a recycled
                // holder updates its existing badge text instead of adding another view.
                if (viewHolder.mDiscountBadge == null) {
                    if (solution.shouldShowAppExclusivePricing()) {
                        if (solution.isDealOfDay) {
                            // "%%" prints a literal percent sign. For example, 25 becomes "25%"
                            // and "off" on a second line.
                            val discountText = String.format("%s%%\noff", percentageOff.toString())
                            viewHolder.mDiscountBadge = cornerRightGradientBadge(topRightBadgeContainer, discountText)
                        } else {
                            val discountText = String.format("%s%%\noff", percentageOff.toString(), true)
                            viewHolder.mDiscountBadge = cornerRightGradientBadge(topRightBadgeContainer, discountText)
                        }
                    } else {
                        val discountText = String.format("%s%%\noff", percentageOff.toString())
                        viewHolder.mDiscountBadge = cornerRightBadge(topRightBadgeContainer, discountText, false)
                    }
                    topRightBadgeContainer.addView(viewHolder.mDiscountBadge)
                } else {
                    viewHolder.mDiscountBadge?.updateCornerBadgeText(percentageOff.toString(), solution.shouldShowAppExclusivePricing(), solution.isDealOfDay)
                }

                viewHolder.mDiscountBadge?.visibility = View.VISIBLE
            } else {
                // The badge is hidden rather than removed so a later bind can reuse it.
                viewHolder.mDiscountBadge?.visibility = View.GONE
            }
        }
    }

}

enum class Layout {
    HORIZONTAL_VIEW,
    MIXED_VIEW,
    VERTICAL_VIEW
}

/**
 * Each value is a fixed slot index into the freebie text array of size 7. Values must stay unique
 * and within 0 to 6, or getFreebieText writes past the array or overwrites another freebie.
 */
enum class Amenities(val value: Int) {
    PARKING(0),
    BREAKFAST(1),
    WIFI(2),
    POOL(3),
    GYM(4),
    PET_FRIENDLY(5),
    BED_CHOICE(6)
}
