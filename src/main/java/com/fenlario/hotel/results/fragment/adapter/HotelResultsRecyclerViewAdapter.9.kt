package com.fenlario.hotel.results.fragment.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.SharedPreferences
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.fenlario.common.omniture.api.OmnitureUtils
import com.fenlario.common.util.LocaleUtils
import com.fenlario.common.view.HwTextView
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.results.fragment.HwSwipeToUnlockSeekBar
import com.fenlario.hotel.results.fragment.R
import com.fenlario.hotels.common.util.HotelSolutionUtils
import kotlin.math.max

open class HotelResultsRecyclerViewAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mIsTokenError: Boolean = false

    /**
     * Base View Holder class
     * @param itemView root view reference
     */
    abstract inner class HotelSolutionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var mSwipeToUnlockVisibleGroup: androidx.constraintlayout.widget.Group
        private lateinit var mSwipeToUnlockInVisibleGroup: androidx.constraintlayout.widget.Group
        private lateinit var mSwipeToUnlockBar: HwSwipeToUnlockSeekBar

        private lateinit var mHotelResultsTopRightBadgesContainer: LinearLayout
        private lateinit var mHotelResultsTopLeftBadgesContainer: LinearLayout
        private lateinit var mRibbonHotRate: com.google.android.material.card.MaterialCardView
        lateinit var mPricePerNightView: HwTextView
        lateinit var mPricePerNightSymbolView: HwTextView
        private var mHotelSolutionNeighborhoodNameView: HwTextView? = null
        private lateinit var mExpediaGuestRatingView: HwTextView
        private lateinit var mExpediaGuestRatingDescView: HwTextView
        private lateinit var mExpediaGuestRatingReviewsCount: HwTextView
        private var mVerticalListBadgesLayout: LinearLayout? = null
        private lateinit var mHotelResultsAmenitiesTextView: HwTextView
        private lateinit var mHotelResultsAmenitiesView1: HwTextView
        private lateinit var mHotelResultsAmenitiesView2: HwTextView
        private lateinit var mHotelResultsAmenitiesView3: HwTextView
        private var mHotelResultsAmenitiesSeparator: ImageView? = null
        private var mHotelResultsAmenitiesIncludes: HwTextView? = null
        private lateinit var mHotelResultsIemPhoto: ImageView

        //Guaranteed Hotels
        private lateinit var mDefaultGHLink: HwTextView
        private lateinit var mOneTapBookGHLink: HwTextView
        private lateinit var mGHSubtitle: HwTextView
        protected lateinit var mGHLayout: LinearLayout

        // Swipe to unlock revealed view
        lateinit private var mHotelResultsAmenitiesView4: HwTextView
        lateinit private var mHotelResultsAmenitiesView5: HwTextView
        lateinit private var mHotelResultsAmenitiesView6: HwTextView
        lateinit private var mHotelResultsAmenitiesView7: HwTextView
        private var mAmenitiesGHLink: HwTextView? = null

        fun showHotelChainLogosInContainer(solution: HotelSolution, logoSize: Int) {

            var guaranteedHotelLink: HwTextView = mDefaultGHLink
            // The one-tap link takes priority over the amenities link. In the vertical list the
            // default link is used unless one-tap applies.
            if (shouldShowOneTapBook()) {
                guaranteedHotelLink = mOneTapBookGHLink
            } else if (!isVertical) {
                mAmenitiesGHLink?.let {
                    guaranteedHotelLink = it
                }
            }

            // View holders are recycled, so the logos from a previous binding are removed first.
            // Without this, logos would pile up on each bind.
            mGHLayout.removeAllViews()
            // Get the list of logo image urls and check if it is empty
            val logoImageUrls: List<String?> = solution.getHotelChainLogoImageUrls()
            // With an empty list, the layout, subtitle and link keep whatever state they had
            // before. Null or empty URLs are skipped, but the full list size, including skipped
            // entries, is still passed as the count.
            if (logoImageUrls.isNotEmpty()) {
                logoImageUrls.forEach { logoImageUrl ->
                    logoImageUrl?.let {
                        if (it.isNotEmpty()) {
                            addHotelChainLogo(it, logoImageUrls.size, logoSize)
                        }
                    }

                }

                mGHLayout.visibility = View.VISIBLE
                (mGHSubtitle.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    gravity = Gravity.START
                    topMargin = mActivity.resources.getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_padding).toInt()
                }.let { mGHSubtitle.layoutParams = it }

                mGHSubtitle.visibility = View.VISIBLE
                mGHSubtitle.text = (String.format(
                    mActivity.resources.getString(R.string.guaranteed_hotel_chain_logos_generic_message), solution.starRating))
                mGHSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.resources.getDimension(R.dimen.type__scale__100__size))
                guaranteedHotelLink.text = mActivity.resources.getText(R.string.you_will_get_one_of_these_brands)
                guaranteedHotelLink.setTextColor(ContextCompat.getColor(mActivity, R.color.gh_interaction_text_color))
                guaranteedHotelLink.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(mActivity, R.drawable.ic_functional_chevron_up_brand_2_circle), null)
            }
        }

        fun unlockDealAnimation(solution: HotelSolution, dailyDealDropCountDown: TextView?, similarLocation: View?) {
            /* Detect the center X and Y for the swipe seek bar */
            val cX = (mSwipeToUnlockBar.left + mSwipeToUnlockBar.width - mSwipeToUnlockBar.thumb.intrinsicWidth / 2)
            val cY = (mSwipeToUnlockBar.top + mSwipeToUnlockBar.height / 2)

            /* Detect the reveal view from swipe to unlock revealed layout */
            val revealView = itemView.findViewById<View>(R.id.swipeToUnlockRevealView)

            /*Width equal to current height or width, inflate it by 20% to hide bottom right corners */
            val endRadius = max(revealView.height, revealView.width) * 1.2f

            /* Slowly reduce the opacity to 0 */
            val alphaAnimator = AlphaAnimation(1f, 0f).apply {
                duration = 175
                interpolator = AccelerateInterpolator()
                // fillAfter keeps the bar at alpha 0 after this 175 ms fade; clearAnimation in
                // onDailyDealUnlocked removes that hold.
                fillAfter = true
            }

            mSwipeToUnlockBar.startAnimation(alphaAnimator)

            /* 1. Turn swipe to unlock within 350ms
             * 2. Draw a circular reveal effect
             * 3. Gradually reduce opacity of container view
             * */
            val anim = ViewAnimationUtils.createCircularReveal(revealView, cX, cY, 0f, endRadius).apply {
                duration = 350
            }

            val fadeAnim = ObjectAnimator.ofFloat(revealView, View.ALPHA, 0f).apply {
                duration = 350
            }

            // The overlay background is set before the set starts, so it is what the reveal
            // uncovers and then fades out.
            revealView.setBackgroundResource(R.drawable.swipe_to_unlock_reveal_overlay)

            /* Set animation composition */
            AnimatorSet().apply {
                // The reveal runs first and the fade starts after it, so the whole sequence takes
                // 350 + 350 = 700 ms. The interpolator set on the AnimatorSet is applied to both
                // child animators.
                play(anim).before(fadeAnim)
                interpolator = AccelerateInterpolator()
                addListener(UnlockDealAnimationListener(this@HotelSolutionViewHolder, solution, dailyDealDropCountDown, similarLocation))
            }.start()
        }

        fun onDailyDealUnlocked(solution: HotelSolution, dailyDealDropCountDown: TextView?, similarLocation: View?) {
            // Each track call is followed by clearVars so these variables are not carried into the
            // next tracking call.
            mTrackingHelper.setEvar(mActivity, 12, mTrackingHelper.getAppStateName(mActivity) + ":result-1:swipe-to-reveal-success")
            mTrackingHelper.track(mActivity)
            mTrackingHelper.clearVars(mActivity)

            val collapseLayoutTransition = ChangeBounds().apply {
                duration = 300
            }

            val descriptionCollapseAnimation = Fade(Fade.MODE_OUT).apply {
                duration = 150
                addTarget(itemView.findViewById(R.id.swipeToUnlockDesc))
            }

            val badgeExpandAnimationViewGroup = Fade(Fade.MODE_IN).apply {
                duration = 300
                addTarget(mRibbonHotRate)
                addTarget(mHotelResultsTopLeftBadgesContainer)
                addTarget(mHotelResultsTopRightBadgesContainer)
                addTarget(mPricePerNightView)
                addTarget(mPricePerNightSymbolView)
                similarLocation?.let { addTarget(it)}
            }

            val expediaGuestRatingExpandAnimationTransition = Fade(Fade.MODE_IN).apply {
                duration = 150
                // The start delays stagger the reveal. The description fades out from 0 to 150 ms,
                // the badges and bounds change from 0 to 300, ratings from 150 to 300, amenities
                // from 250 to 400 and the guaranteed module from 350 to 500.
                startDelay = 150
                addTarget(mExpediaGuestRatingView)
                addTarget(mExpediaGuestRatingDescView)
                addTarget(mExpediaGuestRatingReviewsCount)
            }

            val ghModuleExpandAnim = Fade(Fade.MODE_IN).apply {
                duration = 150
                startDelay = 350
                addTarget(itemView.findViewById(R.id.gh_results_module_container))
            }

            TransitionSet().apply {
                if (isVertical) {
                    // The neighborhood name is added to the badge fade only in the vertical list.
                    // The target must be added before the transition set is handed to
                    // TransitionManager.
                    mHotelSolutionNeighborhoodNameView?.let { badgeExpandAnimationViewGroup.addTarget(it) }
                    val amenitiesTransitionAnim = Fade(Fade.MODE_IN).apply {
                        duration = 150
                        startDelay = 250
                        addTarget(mHotelResultsAmenitiesTextView)
                        addTarget(mHotelResultsAmenitiesView1)
                        addTarget(mHotelResultsAmenitiesView2)
                        addTarget(mHotelResultsAmenitiesView3)
                        mHotelResultsAmenitiesSeparator?.let {
                            addTarget(it)
                        }
                        mHotelResultsAmenitiesIncludes?.let {
                            addTarget(it)
                        }
                        addTarget(mHotelResultsAmenitiesView4)
                        addTarget(mHotelResultsAmenitiesView5)
                        addTarget(mHotelResultsAmenitiesView6)
                        addTarget(mHotelResultsAmenitiesView7)

                        mVerticalListBadgesLayout?.let { addTarget(it) }
                    }
                    addTransition(collapseLayoutTransition)
                        .addTransition(expediaGuestRatingExpandAnimationTransition)
                        .addTransition(amenitiesTransitionAnim)
                } else {
                    //Change the hotel photo height in the horizontal list
                    mHotelResultsIemPhoto.layoutParams.height = mActivity.resources.getDimensionPixelSize(R.dimen.hotel_horiontal_results_list_item_card_hotel_photo_height)
                }

                addTransition(ghModuleExpandAnim)
                    .addTransition(badgeExpandAnimationViewGroup)
                    .addTransition(descriptionCollapseAnimation)

            }.let {
                // beginDelayedTransition captures the current state, so it has to come before the
                // visibility and layout changes below. Only changes made after this call, within
                // the same frame, are animated.
                TransitionManager.beginDelayedTransition(
                    itemView.findViewById<View>(R.id.hotel_result_item_container) as ViewGroup,
                    it
                )

                /* Reset the position of thumb and hide swipe to view */
                mSwipeToUnlockBar.clearAnimation()
                mSwipeToUnlockVisibleGroup.visibility = View.GONE
                mSwipeToUnlockInVisibleGroup.visibility = View.VISIBLE
                setCountDownTimerForDailyDealDrop(solution, dailyDealDropCountDown, mViewModel.getTimeForDailyDealDrop(getHotelSolutionKey(solution), dailyDealsSharedPrefs))

                // This rebinds the row so the adapter redraws it in its unlocked state.
                notifyItemChanged(adapterPosition)

                //Omniture request changes
                mTrackingHelper.setEvent("swipetoreveal")
                // The position is reported 1-based, so adapter position 0 is sent as "1".
                mTrackingHelper.setEvar(mActivity, 71, (adapterPosition + 1).toString())
                mTrackingHelper.setEvar(mActivity, 72, LocaleUtils.getDisplayCurrencySymbol() + solution.charges?.let { LocaleUtils.getFormattedCurrencyRoundedWOSymbol(it.averagePricePerNight) })
                // The savings value gets a percent sign, so 25 is sent as "25%".
                mTrackingHelper.setEvar(mActivity, 73, HotelSolutionUtils.getPercentageOfSavings(solution).toString() + "%")
                mTrackingHelper.setEvar(mActivity, 74, OmnitureUtils.createOmnitureStringForHotelCompset(solution.amenityCodeList, solution.starRating, solution.solutionName))
                mTrackingHelper.setEvar(mActivity, 75, HotelSolutionUtils.showBedChoiceInResults(solution).toString())
                mTrackingHelper.setEvar(mActivity, 76, solution.isDealOfDay.toString())
                mTrackingHelper.setEvar(mActivity, 77, solution.expediaReviewCount.toString())
                mTrackingHelper.setEvar(mActivity, 78, solution.expediaAverageOverallSatisfaction.toString())
                mTrackingHelper.track(mActivity)
                mTrackingHelper.clearVars(mActivity)
            }
        }

        private fun setupOmnitureListener(view: View) = view.setOnTouchListener(OmnitureTouchListener())

        /**
         * The listener gets this holder together with the solution and views it needs once the
         * swipe completes.
         */
        private fun setupSwipeToUnlockBarView(solution: HotelSolution, dailyDealDropCountDown: TextView, similarLocation: View?) {
            mSwipeToUnlockBar.setOnSeekBarChangeListener(SwipeToUnlockSeekBarListener(this, solution, dailyDealDropCountDown, similarLocation))
         }

        /**
         * A token error turns off one-tap booking even when the view model allows it.
         */
        private fun shouldShowOneTapBook(): Boolean =
            mViewModel.shouldShowOneTapBook() && !mIsTokenError

        /**
         * The getter reads the private "daily_deals_file" preferences from the application context
         * on every access.
         */
        private val dailyDealsSharedPrefs: SharedPreferences
            get() = mActivity.applicationContext.getSharedPreferences("daily_deals_file", Context.MODE_PRIVATE)

        abstract fun setGuaranteedHotels(hotelSolution: HotelSolution)

        fun showGuaranteedHotels(hotelSolution: HotelSolution) {
            // Both lookups use the same id. clickableArea may later be swapped for the one-tap or
            // amenities link, while ghOuterLayout always stays the module container.
            var clickableArea = this@HotelSolutionViewHolder.itemView.findViewById<View>(R.id.gh_results_module)
            val ghOuterLayout = this@HotelSolutionViewHolder.itemView.findViewById<LinearLayout>(R.id.gh_results_module)
            var ghOpenCloseLink: View = mDefaultGHLink

            if (shouldShowOneTapBook()) {
                clickableArea = mOneTapBookGHLink
                ghOpenCloseLink = mOneTapBookGHLink
                mOneTapBookGHLink.visibility = View.VISIBLE
                mDefaultGHLink.visibility = View.GONE
                mAmenitiesGHLink?.visibility = View.GONE
            } else if (!isVertical) {
                mAmenitiesGHLink?.let {
                    clickableArea = it
                    ghOpenCloseLink = it
                }

                // While the swipe bar is still shown, the amenities link is INVISIBLE so it keeps
                // its space. Once the deal is unlocked, it becomes VISIBLE.
                if (mSwipeToUnlockVisibleGroup.visibility != View.VISIBLE) {
                    mAmenitiesGHLink?.visibility = View.VISIBLE
                } else {
                    mAmenitiesGHLink?.visibility = View.INVISIBLE
                }

                mOneTapBookGHLink.visibility = View.GONE
                mDefaultGHLink.visibility = View.GONE
            } else {
                mAmenitiesGHLink?.visibility = View.GONE
                mOneTapBookGHLink.visibility = View.GONE
            }

            checkAmenitiesVisibility()

            // For non-opaque solutions the module is hidden along with the clickable area. In the
            // one-tap case, that area is the one-tap link itself.
            if (hotelSolution.isOpaqueSolution) {
                ghOuterLayout.visibility = View.VISIBLE

                // The expanded state comes from the solution rather than the view, so a recycled
                // holder shows the correct state for this item.
                if (hotelSolution.isGuaranteedModuleExpanded) {
                    updateOneTapBookContainer(true)
                    showGHLinkWithAmenities(true)
                    updateGuaranteedHotelModuleViewState(hotelSolution)
                } else {
                    (ghOpenCloseLink as HwTextView).text = whatHotelText
                    ghOpenCloseLink.setTextColor(ContextCompat.getColor(mActivity, R.color.gh_interaction_text_color))
                    ghOpenCloseLink.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(mActivity, R.drawable.ic_functional_chevron_down_brand_2_circle), null)
                    mGHSubtitle.visibility = View.GONE
                    mGHLayout.visibility = View.GONE

                    updateOneTapBookContainer(false)
                    showGHLinkWithAmenities(false)
                }

                // An empty listener makes the logo layout clickable. Taps on the logos are then
                // consumed there instead of reaching the views beneath.
                mGHLayout.setOnClickListener {
                }

                clickableArea.setOnClickListener {
                    // The returned flag is the module's new state and decides which label, chevron
                    // and container layout are shown.
                    val ghModuleViewState = updateGuaranteedHotelModuleViewState(hotelSolution)
                    if (this@HotelResultsRecyclerViewAdapter.isVertical) {
                        (ghOpenCloseLink as HwTextView).text = if (ghModuleViewState) {
                            showHotelChainLogos(hotelSolution)
                            whatHotelText
                        } else {
                            mGHSubtitle.visibility = View.GONE
                            mGHLayout.visibility = View.GONE
                            // The literal "$" fills the placeholder in the how-it-works link text.
                            String.format(mActivity.resources.getString(R.string.guaranteed_hotels_how_does_it_work_link), "$")
                        }
                        (ghOpenCloseLink as HwTextView).setCompoundDrawablesWithIntrinsicBounds(null, null, if (ghModuleViewState) AppCompatResources.getDrawable(mActivity, R.drawable.ic_functional_chevron_down_brand_2_circle) else AppCompatResources.getDrawable(mActivity, R.drawable.ic_functional_chevron_up_brand_2_circle), null)

                    } else {
                        if (ghModuleViewState) {
                            updateOneTapBookContainer(true)
                            showHotelChainLogos(hotelSolution)
                            showGHLinkWithAmenities(true)
                        } else {
                            updateOneTapBookContainer(false)
                            mGHSubtitle.visibility = View.GONE
                            mGHLayout.visibility = View.GONE
                            showGHLinkWithAmenities(false)
                        }
                    }
                }

            } else {
                // Hiding clickableArea matters when it is one of the links, because the outer
                // layout's visibility does not cover those.
                ghOuterLayout.visibility = View.GONE
                clickableArea.visibility = View.GONE
            }
        }

        abstract fun showHotelChainLogos(hotelSolution: HotelSolution)
    }
}
