package com.fenlario.hotel.results.fragment.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.fenlario.common.api.response.geo.Neighborhood
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.view.HwTextView
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.results.fragment.R
import com.fenlario.hotels.common.util.HotelSolutionUtils
import com.fenlario.hotels.common.util.HwViewUtils
import kotlin.jvm.internal.Ref

open class HotelResultsRecyclerViewAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * callback to pass onBoardingEducation layout view.
     */
    interface EducationLayoutCallback {
        fun onGetView(view: View)
    }

    private var mOnBoardingEducationEnabled = false
    private var mOnBoardingListItem: View? = null
    private var mEducationLayoutCallback: EducationLayoutCallback? = null

    /**
     * Binds one hotel solution into a result card. Every lateinit view below must be assigned
     * before any bind method runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    abstract inner class HotelSolutionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private lateinit var mHotelResultsAmenitiesView1: HwTextView
        private lateinit var mHotelResultsAmenitiesView2: HwTextView
        private lateinit var mHotelResultsAmenitiesView3: HwTextView
        private lateinit var mHotelResultsAmenitiesView4: HwTextView
        private lateinit var mHotelResultsAmenitiesView5: HwTextView
        private lateinit var mHotelResultsAmenitiesView6: HwTextView
        private lateinit var mHotelResultsAmenitiesView7: HwTextView
        private lateinit var mRibbonHotRate: MaterialCardView
        private lateinit var mHotelResultsDealBox: LinearLayout
        private lateinit var mOneTapBookContainer: LinearLayout
        private lateinit var mHotRateRibbonTriangle: ImageView
        private lateinit var mHotelResultsDealDayContainer: LinearLayout
        private lateinit var mHotelResultsBottomRightBadgeContainer: LinearLayout
        private lateinit var mHotelResultsTopLeftBadgesContainer: LinearLayout
        private lateinit var mHotelResultsItemCard: CardView
        private lateinit var mHotelResultsItemInsideContainer: ConstraintLayout

        private var mAmenitiesGHLink: HwTextView? = null

        /**
         * Updates the hotel solution with a neighborhood if the solution has a
         * neighborhoodId and the neighborhood map contains it.
         *
         * @param hotelSolution The hotel that may have neighborhood info
         */
        private fun updateNeighborhood(hotelSolution: HotelSolution): Neighborhood? {
            var neighborhood: Neighborhood? = null
            if (hotelSolution.neighborhood != null) {
                neighborhood = hotelSolution.neighborhood
            } else {
                val localMap = neighborhoodMap
                val id = hotelSolution.neighborhoodId
                // An id of 0 counts as no neighborhood. The map is only read when it is present
                // and holds the id; otherwise the result stays null.
                if (id != 0L && localMap != null && localMap.containsKey(id)) {
                    neighborhood = localMap[id]
                    // Stores the match on the solution, so later binds of the same hotel take the
                    // first branch and skip the map.
                    hotelSolution.neighborhood = neighborhood
                }
            }
            return neighborhood
        }

        private fun updateOneTapBookContainer(showOneTapBookBackground: Boolean) {
            // Vertical cards and cards without one-tap book leave the container untouched.
            if (!isVertical() && shouldShowOneTapBook()) {
                if (showOneTapBookBackground) {
                    mOneTapBookContainer.background = ContextCompat.getDrawable(mActivity, R.drawable.gh_results_container_background)
                    val padding = mActivity.resources.getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_padding).toInt()
                    mOneTapBookContainer.setPadding(0, padding, 0, 0)
                } else {
                    // Resets the background and padding so a recycled card does not keep the
                    // highlighted style.
                    mOneTapBookContainer.background = null
                    mOneTapBookContainer.setPadding(0, 0, 0, 0)
                }
            }
        }

        fun checkAmenitiesVisibility() {
            // Applies only to horizontal cards on a 360dp screen, and only when all seven
            // amenities and the link are visible.
            if (HwViewUtils.isScreen360DP(mActivity)
                    && !isVertical()
                    && mHotelResultsAmenitiesView1.visibility == View.VISIBLE
                    && mHotelResultsAmenitiesView2.visibility == View.VISIBLE
                    && mHotelResultsAmenitiesView3.visibility == View.VISIBLE
                    && mHotelResultsAmenitiesView4.visibility == View.VISIBLE
                    && mHotelResultsAmenitiesView5.visibility == View.VISIBLE
                    && mHotelResultsAmenitiesView6.visibility == View.VISIBLE
                    && mHotelResultsAmenitiesView7.visibility == View.VISIBLE
                    && mAmenitiesGHLink?.visibility == View.VISIBLE
            ) {
                // Hiding the sixth and seventh amenities leaves five plus the link.
                mHotelResultsAmenitiesView7.visibility = View.GONE
                mHotelResultsAmenitiesView6.visibility = View.GONE
            }
        }

        open fun checkForDealAndSetup(hotelSolution: HotelSolution) {
            val todaysTopDeal = itemView.findViewById<HwTextView>(R.id.deal_of_day)
            // A deeplink deal takes precedence. A deal of the day is handled only for opaque
            // solutions, and everything else hides both deal views.
            if (hotelSolution.isDeal) {
                showDeeplinkDeal(this, this@HotelResultsRecyclerViewAdapter)
            } else if (hotelSolution.isDealOfDay && hotelSolution.isOpaqueSolution) {
                if (LeanPlumVariables.shouldShowSwipeToUnlockView()) {
                    if (!mViewModel.isDailyDealUnlocked(getHotelSolutionKey(hotelSolution), dailyDealsSharedPrefs)) {
                        showSwipeToUnlockView(hotelSolution, todaysTopDeal, mHotelResultsDealDayContainer, mHotelResultsDealBox)
                    } else {
                        val dealDropTimestamp = mViewModel.getTimeForDailyDealDrop(getHotelSolutionKey(hotelSolution), dailyDealsSharedPrefs)
                        // A positive drop time means the deal was unlocked. The evar holds the
                        // 1-based row, so adapterPosition 0 gives "TRUE|1".
                        if (dealDropTimestamp > 0) {
                            mTrackingHelper.setEvent("hotelSearch,Quote")
                            mTrackingHelper.setEvar(mActivity, 80, "TRUE|${adapterPosition + 1}")
                            mTrackingHelper.track(mActivity)
                            // Vars are cleared after each track call, so evar 80 set here does not
                            // ride along with a later event.
                            mTrackingHelper.clearVars(mActivity)
                            showDailyDealDropUnlockedState(hotelSolution, todaysTopDeal, mHotelResultsDealDayContainer, mHotelResultsDealBox,
                                    mViewModel.getTimeForDailyDealDrop(getHotelSolutionKey(hotelSolution), dailyDealsSharedPrefs))
                        } else {
                            mTrackingHelper.setEvent("hotelSearch,Quote")
                            mTrackingHelper.setEvar(mActivity, 80, "FALSE")
                            mTrackingHelper.track(mActivity)
                            mTrackingHelper.clearVars(mActivity)
                            mTrackingHelper.setEvent("swipetorevealshown")
                            mTrackingHelper.setEvar(mActivity, 70, "FALSE")
                            mTrackingHelper.track(mActivity)
                            mTrackingHelper.clearVars(mActivity)
                            // With no drop time, both a quote event and swipetorevealshown are
                            // sent with FALSE before the deal views are hidden.
                            hideDealOfDayAndTodaysTopDeal(this)
                        }
                    }
                } else {
                    setTodaysTopDeal(this, todaysTopDeal, this@HotelResultsRecyclerViewAdapter)
                }
            } else {
                hideDealOfDayAndTodaysTopDeal(this)
            }
        }

        open fun checkForOpaque(hotelSolution: HotelSolution) {
            if (hotelSolution.isOpaqueSolution) {
                mRibbonHotRate.visibility = View.VISIBLE
                mHotRateRibbonTriangle.visibility = View.VISIBLE
                val topMargin: Int
                // Reads the deal containers' visibility, so the ribbon offset matches what the
                // deal setup left showing. Run checkForDealAndSetup before this.
                if (mHotelResultsDealDayContainer.visibility == View.VISIBLE || mHotelResultsDealBox.visibility == View.VISIBLE) {
                    topMargin = if (isVertical()) {
                        mActivity.resources.getDimension(R.dimen.ribbon_top_margin_top_deal_vertical).toInt()
                    } else {
                        mActivity.resources.getDimension(R.dimen.ribbon_top_margin_top_deal).toInt()
                    }
                } else {
                    topMargin = mActivity.resources.getDimension(R.dimen.ribbon_top_margin).toInt()
                }
                val params = mHotRateRibbonTriangle.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(0, topMargin, 0, 0)
                val topLeftLayoutParams = mHotelResultsTopLeftBadgesContainer.layoutParams as ConstraintLayout.LayoutParams
                topLeftLayoutParams.leftMargin = mActivity.resources.getDimension(R.dimen.hotel_results_list_item_opaque_badge_margin).toInt()
                // The narrower spacing_8 right margin applies only to horizontal cards that show a
                // strikethrough price while a deal row is visible.
                val rightMargin = if (!isVertical() && HotelSolutionUtils.showStrikethruPrice(hotelSolution) && (mHotelResultsDealDayContainer.visibility == View.VISIBLE || mHotelResultsDealBox.visibility == View.VISIBLE)) {
                    mActivity.resources.getDimension(R.dimen.spacing_8_default).toInt()
                } else {
                    mActivity.resources.getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_sales_margin).toInt()
                }
                val rightLayoutParams = mHotelResultsBottomRightBadgeContainer.layoutParams as ConstraintLayout.LayoutParams
                rightLayoutParams.rightMargin = rightMargin
            } else {
                // Holders are recycled, so a non-opaque bind must hide the ribbon and restore both
                // badge margins an earlier opaque bind may have changed.
                mRibbonHotRate.visibility = View.GONE
                mHotRateRibbonTriangle.visibility = View.GONE
                val topLeftLayoutParams = mHotelResultsTopLeftBadgesContainer.layoutParams as ConstraintLayout.LayoutParams
                topLeftLayoutParams.leftMargin = mActivity.resources.getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_sales_margin).toInt()
                val rightLayoutParams = mHotelResultsBottomRightBadgeContainer.layoutParams as ConstraintLayout.LayoutParams
                rightLayoutParams.rightMargin = mActivity.resources.getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_sales_margin).toInt()
            }
        }

        fun getHotelView(position: Int, isHotelViewRequestedFromMapTap: Boolean): View {
            // A mutable holder rather than an Int, because the click lambda and
            // onHotelItemCardClicked receive this same object, not a copied value.
            val hotelPosition = Ref.IntRef()
            hotelPosition.element = position
            if (!isHotelViewRequestedFromMapTap) {
                // The adapter position is converted to an index into mHotelList. A map tap already
                // passes that index, so it is used as is.
                hotelPosition.element = getHotelPosition(position)
            }
            //Applicable for only horizontal
            if (!isVertical()) {
                // Horizontal cards only: the guideline and minimum height come from dimens.
                // forceLayout makes a recycled card lay out again with the new minimum height.
                val hotelRowAndHeightMarging = mActivity.resources.getDimension(R.dimen.hotel_horiontal_results_list_item_card_info_height_with_Amenties).toInt()
                val topContainer = itemView.findViewById<Guideline>(R.id.card_guideline_horizontal_middle)
                topContainer.setGuidelineBegin(hotelRowAndHeightMarging)
                val cardHeight = mActivity.resources.getDimension(R.dimen.hotel_horizontal_results_card_height_with_amenties).toInt()
                mHotelResultsItemInsideContainer.minHeight = cardHeight
                mHotelResultsItemInsideContainer.invalidate()
                mHotelResultsItemInsideContainer.forceLayout()
            }
            val hotelSolution = mHotelList[hotelPosition.element]
            mHotelResultsItemCard.setOnClickListener { view -> onHotelItemCardClicked(this@HotelSolutionViewHolder, hotelSolution, this@HotelResultsRecyclerViewAdapter, hotelPosition, view) }
            if (!isVertical()) {
                setupOmnitureListener(mHotelResultsItemCard)
            }

            // The first two opaque results get app exclusive pricing
            if ((hotelPosition.element == 0 || hotelPosition.element == 1) && hotelSolution.isOpaqueSolution) {
                mHotelList[hotelPosition.element].setShowAppExclusivePricing(true)
            }

            setHotelName(hotelSolution)
            setHotelPhoto(hotelSolution)
            showExpediaGuestRating(hotelSolution)
            setHotelPrice(hotelSolution)
            setHotelStarRating(hotelSolution)
            setHotelDistance(hotelSolution)
            setSalesBadges(hotelSolution)
            setHotelAmenities(hotelSolution)
            setDiscountBadges(hotelSolution)
            setGuaranteedHotels(hotelSolution)
            setInstantBookBtn(hotelSolution)
            if (position == 1) {
                itemView.addOnAttachStateChangeListener(HotelViewAttachStateListener(this@HotelResultsRecyclerViewAdapter))
            }
            // Keeps the education item's view and passes it to the callback when one is
            // registered.
            if (mOnBoardingEducationEnabled && isOnBoardingEducationListItem(position)) {
                mOnBoardingListItem = itemView
                if (mEducationLayoutCallback != null) {
                    mEducationLayoutCallback?.onGetView(itemView)
                }
            }
            return itemView
        }
    }
}
