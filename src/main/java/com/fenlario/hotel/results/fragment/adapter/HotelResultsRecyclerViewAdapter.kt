/*
 * Binds hotel search results to a RecyclerView and interleaves sign-in "speed bump" rows while the
 * user is logged out. One footer row always comes last. Adapter positions map to hotel indices
 * through getHotelPosition, and getItemViewType picks the row kind. Each hotel row is drawn by a
 * view holder whose getHotelView calls a fixed sequence of setters: name, photo, rating, price,
 * stars, distance, badges, amenities, discount, guaranteed hotels and instant book. The adapter
 * keeps state that all rows share: the hotel list and deal dates set by updateData, the scroll and
 * fling flags written by HotelsListOnScrollListener, the footer text, the token-error flag and a
 * per-solution hot-rate image cache. Per-hotel UI state, such as whether the guaranteed-hotels
 * module is open or app-exclusive pricing is shown, is written back onto the HotelSolution
 * objects, so it survives view recycling.
 */
package com.fenlario.hotel.results.fragment.adapter

import android.app.Activity
import android.graphics.Outline
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.activity.IHwActivityHelper
import com.fenlario.common.api.IViewDidAppearListener
import com.fenlario.common.api.response.details.Amenity
import com.fenlario.common.api.response.geo.Neighborhood
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.networkimage.IHwCoilImageLoader
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.search.dataobjects.SearchResultModel
import com.fenlario.common.util.FontUtils
import com.fenlario.common.view.HwTextView
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.results.fragment.R
import com.fenlario.hotel.results.image.IHotRateImageProvider
import com.fenlario.hotel.results.viewmodels.HotelMixedResultsViewModel
import com.fenlario.hotels.common.util.HotelSolutionUtils
import java.util.Date
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.facebook.shimmer.ShimmerFrameLayout
import com.fenlario.common.api.response.comparableHotel.ComparableHotel
import com.fenlario.common.api.response.details.AmenityCode
import com.fenlario.common.api.response.details.Charges
import com.fenlario.common.networkimage.HwImageRequestBuilder
import com.fenlario.common.networkimage.loadImage
import com.fenlario.common.omniture.api.OmnitureUtils
import com.fenlario.common.style.CustomTypefaceSpan
import com.fenlario.common.util.LocaleUtils
import com.fenlario.common.util.SharedPrefsUtils
import com.fenlario.common.view.HwPrimaryButton
import com.fenlario.common.view.SummaryData
import com.fenlario.common.view.SummarySheet
import com.fenlario.common.view.getCostSummaryList
import com.fenlario.hotel.results.fragment.HwSwipeToUnlockSeekBar
import com.fenlario.hotels.amenities.AmenityDifferentiationType
import com.fenlario.hotels.amenity.util.AmenityUtils
import com.fenlario.hotels.common.badges.cornerRightBadge
import com.fenlario.hotels.common.badges.cornerRightGradientBadge
import com.fenlario.hotels.common.badges.pillWhiteTopHotel
import com.fenlario.hotels.common.badges.updateCornerBadgeText
import com.fenlario.hotels.common.util.HotelViewUtils
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.hotels.vibes.VibeDesignType
import com.fenlario.hotels.vibes.getBadgeVibeType
import com.fenlario.hotels.vibes.hotelVibeBadge
import com.google.android.material.card.MaterialCardView
import java.util.Locale
import kotlin.math.max
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt


/**
 * The layout manager is read only by the scroll listener to find visible positions. mHotelList is
 * replaced as a whole by updateData. numOfRooms is passed only to the cost summary sheet. The two
 * deal dates seed the read-only properties declared below.
 */
open class HotelResultsRecyclerViewAdapter(protected val mRecyclerViewLayoutManager: LinearLayoutManager,
                                           internal val mViewModel: HotelMixedResultsViewModel,
                                           internal val mActivity: Activity,
                                           protected val mTrackingHelper: IHwOmnitureHelper,
                                           protected var mHotelList: List<HotelSolution>,
                                           protected val mAmenityMap: Map<String, Amenity>,
                                           protected val mActivityHelper: IHwActivityHelper,
                                           protected val mImageLoader: IHwCoilImageLoader,
                                           mDealStartDate: Date?,
                                           mDealEndDate: Date?,
                                           protected val numOfRooms: Int,
                                           internal var mViewAttachedListener: IViewDidAppearListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getHotelView passes the bound view of adapter position 0 to onGetView. This happens only
     * when onboarding education is enabled and a callback has been stored.
     */
    interface EducationLayoutCallback {
        fun onGetView(educationView: View)
    }

    /**
     * Subclasses can read this but cannot write it. Only updateData replaces it, and
     * showDeeplinkDeal passes it as a format argument.
     */
    protected var mDealStartDate: Date? = mDealStartDate
        private set

    protected var mDealEndDate: Date? = mDealEndDate
        private set

    /**
     * Nothing is called when this is null. getHotelView checks it before handing over the first
     * row.
     */
    private var mEducationLayoutCallback: EducationLayoutCallback? = null
    /**
     * Holds the last state passed to onScrollStateChanged. That method compares it against the
     * RecyclerView SCROLL_STATE constants.
     */
    private var mScrollState: Int = 0
    /**
     * This flag is cleared on every scroll state change and on every onScrolled call. While it is
     * true, the app-exclusive-pricing update for the last visible row is skipped.
     */
    private var mIsFling: Boolean = false
    /**
     * This is true while onScrolled reports movement on either axis, and false once the list goes
     * idle. The guaranteed-hotels swipe tracker ignores scroll events while the list itself is
     * moving.
     */
    private var mIsScrolling: Boolean = false
    /**
     * Together with isOnBoardingEducationListItem, this decides whether getHotelView records the
     * first row and reports it to the education callback.
     */
    private var mOnBoardingEducationEnabled: Boolean = false
    /**
     * updateData recomputes this from the list and the feature flag every time it is called. An
     * empty list always yields false.
     */
    private var mSanitationAmenityEnabled: Boolean = false
    /**
     * Set by updateSanitationAmenityFilterToggle. That method does not rebind any rows.
     */
    private var mSanitationAmenityFilterToggleChecked: Boolean = false
    private var mOnBoardingListItem: View? = null

    /**
     * When true, shouldShowOneTapBook returns false, so every rebound row drops the one-tap book
     * layout. updateTokenError rebinds all rows after changing it.
     */
    private var mIsTokenError: Boolean = false

    /**
     * This is the distance, in adapter positions, from one sign-in row to the next. init clamps it
     * to at least 2 because numberOfMODsignInThatCouldFitWithContent divides by (interval - 1),
     * which would be zero at 1.
     */
    private var mSpeedBumpInterval: Int = 8

    /**
     * The typefaces, sizes, colour and strings below are resolved once in init. Every bind reuses
     * them instead of reading resources again.
     */
    private val mLatoRegular: Typeface

    private val mLatoBold: Typeface

    private val mSmallFontSize: Int

    private val mMediumFontSize: Int

    private val mGrayColor: Int

    /**
     * This format pattern is filled with the review count in showExpediaGuestRating.
     */
    private val mTotalReviewsText: String

    private val mFromYouText: String

    private val mSearchedFromText: String

    private val mExactDistanceToHotelFromYouText: String

    private val mExactDistanceToHotelFromCityCenterText: String

    private val mExactDistanceToHotelLessThanMilesFromYouText: String

    private val mExactDistanceToHotelLessThanMilesFromCityCenterText: String

    /**
     * This suffix follows the numeric guest score. The two sizes below style the score and the
     * suffix separately.
     */
    private val EXPEDIA_GUEST_RATING_TEXT: String

    private val EXPEDIA_GUEST_RATING_TOTAL_TEXT_SIZE: Float

    private val EXPEDIA_GUEST_RATING_VALUE_TEXT_SIZE: Float

    /**
     * This format pattern receives the deal start date three times and then the end date three
     * times in showDeeplinkDeal.
     */
    val mDealText: String
    /**
     * Stored by setShowType. Changing it does not rebind any rows.
     */
    private var mSortOrder: SearchResultModel.SortOrder? = null

    /**
     * A null value means the footer row hides both of its text views. This and the postscript are
     * always set or cleared together.
     */
    private var mFooterText: String? = null
    private var mFooterPostScript: String? = null
    /**
     * This is the fallback lookup in updateNeighborhood, used when a solution carries only a
     * neighborhood id.
     */
    private var mNeighborhoods: Map<Long, Neighborhood>? = null

    /**
     * Caches a hot-rate drawable resource id per solution, filled lazily by
     * getResourceIdForHotRate. It is never cleared, so entries from earlier lists stay in it after
     * updateData.
     */
    private val mSolutionToIndexMap = HashMap<HotelSolution, Int>()
    /**
     * This is the adapter position of the first sign-in row; init sets it to 3. With an interval
     * of 8, sign-in rows fall at positions 3, 11, 19 and so on.
     */
    private var mFirstSpeedBumpPosition: Int = 0
    /**
     * The badge margin dimensions are read once in init and converted to whole pixels by
     * truncation.
     */
    private val mBadgeMarginWidth: Int

    private val mBadgeMarginTopHeight: Int

    private val mTopLeftBadgeMarginHeight: Int

    private val mBadgeMarginBotHeight: Int

    /**
     * setBorder applies this padding on all four sides of the card's inner container. clearBorder
     * sets the padding back to zero.
     */
    val mCardBorderPadding: Int
    /**
     * True while the user is logged out. Every position calculation depends on it (item count,
     * view type, item id and hotel index). Any code that changes it must call notifyDataSetChanged
     * afterwards, as refreshList and updateData do, or the positions will no longer match the
     * rows.
     */
    protected var mShowMODSpeedBump: Boolean = false
        protected set

    /**
     * Supplies the star-rating drawable used as the opaque hotel photo, its placeholder and the
     * blur source.
     */
    private val mHotRateImageProvider: IHotRateImageProvider

    /**
     * Fixes the speed bump layout: the first bump is at position 3, and the interval is clamped to
     * at least 2. It also derives the initial bump flag from the login state, so the first
     * getItemCount is already correct.
     */
    init {
        mSpeedBumpInterval = 8
        mLatoRegular = FontUtils.getTypeface(activity, "lato_regular")
        mLatoBold = FontUtils.getTypeface(activity, "lato_bold")
        // Both font sizes are read from the same dimension. They are truncated to whole pixels for
        // AbsoluteSizeSpan.
        mSmallFontSize = activity.resources.getDimension(R.dimen.type__scale__200__size).toInt()
        mMediumFontSize = activity.resources.getDimension(R.dimen.type__scale__200__size).toInt()
        mGrayColor = ContextCompat.getColor(activity, R.color.fenlario_lato_dark_gray_color)
        mTotalReviewsText = activity.getString(R.string.results_hotel_total_reviews)
        mFromYouText = activity.getString(R.string.from_your_location_text)
        mSearchedFromText = activity.getString(R.string.from_search_center_text)
        mExactDistanceToHotelFromYouText = activity.getString(R.string.exact_distance_to_hotel_from_you_text)
        mExactDistanceToHotelFromCityCenterText = activity.getString(R.string.exact_distance_to_hotel_from_city_center_text)
        mExactDistanceToHotelLessThanMilesFromYouText = activity.getString(R.string.exact_distance_to_hotel_less_than_miles_from_you_text)
        mExactDistanceToHotelLessThanMilesFromCityCenterText = activity.getString(R.string.exact_distance_to_hotel_less_than_miles_from_city_center)
        EXPEDIA_GUEST_RATING_TEXT = activity.getString(R.string.expedia_guest_rating_text)
        EXPEDIA_GUEST_RATING_TOTAL_TEXT_SIZE = activity.resources.getDimension(R.dimen.type__scale__200__size)
        EXPEDIA_GUEST_RATING_VALUE_TEXT_SIZE = activity.resources.getDimension(R.dimen.type__scale__300__size)
        mDealText = activity.getString(R.string.results_list_item_deal_text_us)
        mFirstSpeedBumpPosition = 3
        // The interval is set to 8 just above, so this guard only matters if that value is
        // lowered. It keeps the divisor (interval - 1) at 1 or more.
        if (mSpeedBumpInterval < 2) {
            mSpeedBumpInterval = 2
        }
        mBadgeMarginWidth = activity.resources.getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_badge_margin_left).toInt()
        mBadgeMarginTopHeight = activity.resources.getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_sales_margin_top).toInt()
        mTopLeftBadgeMarginHeight = activity.resources.getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_top_left_badge_margin_top).toInt()
        mBadgeMarginBotHeight = activity.resources.getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_sales_margin_bottom).toInt()
        mCardBorderPadding = activity.resources.getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_border_padding).toInt()
        // The bump flag is taken from the view model's login state here and again in refreshList
        // and updateData.
        mShowMODSpeedBump = !mViewModel.isUserLoggedIn()
        mHotRateImageProvider = HotRateImageProvider(mActivity)
        // getItemId values are therefore not used as stable identities. RecyclerView matches rows
        // by position after each notify call.
        setHasStableIds(false)
    }

    /**
     * Uses a full notifyDataSetChanged because the footer is always the last position, which moves
     * whenever the list changes.
     */
    private fun addResultsDisplayedFooter(footerText: String, footerPostScript: String) {
        mFooterText = footerText
        mFooterPostScript = footerPostScript
        notifyDataSetChanged()
    }

    /**
     * Returns true at positions first, first + interval, first + 2 × interval, and so on. With
     * first = 3 and interval = 8, positions 3 and 11 are bumps and position 10 is not. Positions
     * before the first bump never match.
     */
    private fun isModSignInPosition(position: Int): Boolean {
        return position >= mFirstSpeedBumpPosition && (position - mFirstSpeedBumpPosition) % mSpeedBumpInterval == 0
    }

    /**
     * Each bump is followed by (interval - 1) hotel rows, so the bump count is the number of such
     * blocks needed for the hotels after the first bump, rounded up. With 3 and 8: 3 or fewer
     * hotels gives 0; 10 hotels gives (10 - 3) / 7 = 1; 11 hotels gives floor(8 / 7) + 1 = 2.
     */
    private fun numberOfMODsignInThatCouldFitWithContent(hotelListSize: Int): Int {
        return if (hotelListSize <= mFirstSpeedBumpPosition) {
            0
        } else if ((hotelListSize - mFirstSpeedBumpPosition) % (mSpeedBumpInterval - 1) == 0) {
            (hotelListSize - mFirstSpeedBumpPosition) / (mSpeedBumpInterval - 1)
        } else {
            (Math.floor(((hotelListSize - mFirstSpeedBumpPosition).toDouble() / (mSpeedBumpInterval - 1).toDouble()).toDouble()) + 1).toInt()
        }
    }

    /**
     * Counts the bumps at or before this position; the first bump position itself counts as 0.
     * With 3 and 8: position 4 gives floor(1 / 8) + 1 = 1, and position 12 gives floor(9 / 8) + 1
     * = 2, which means the bumps at 3 and 11.
     */
    private fun numberOfSignInSeenUpToPosition(position: Int): Int {
        return if (position <= mFirstSpeedBumpPosition) {
            0
        } else {
            (Math.floor(((position - mFirstSpeedBumpPosition).toDouble() / mSpeedBumpInterval.toDouble()).toDouble()) + 1).toInt()
        }
    }

    /**
     * Clearing both texts makes FooterViewHolder hide its two views on the next bind.
     */
    private fun removeResultsDisplayedFooter() {
        mFooterText = null
        mFooterPostScript = null
        notifyDataSetChanged()
    }

    // Since we insert dummy entries into the list at certain intervals, the result items shift down by that interval
    // this method provides the real position of the hotel in the results
    open fun getHotelPosition(position: Int): Int {
        // For example, adapter position 12 with bumps at 3 and 11 maps to hotel index 12 - 2 = 10.
        // A logged-in user sees no bumps, so the position is returned unchanged. Map taps skip
        // this mapping because they already pass a hotel index.
        return when (mShowMODSpeedBump) {
            true -> position - numberOfSignInSeenUpToPosition(position)
            else -> position
        }
    }

    /**
     * Joins the name, neighborhood name, star rating and average nightly price by string
     * concatenation, so null parts appear as the text "null". The view model uses this key to
     * store daily-deal unlock and drop-time state. Two solutions with the same four values
     * therefore share unlock state.
     */
    fun getHotelSolutionKey(hotelSolution: HotelSolution): String {
        return hotelSolution.solutionName +
                hotelSolution.neighborhood?.name +
                hotelSolution.starRating +
                hotelSolution.charges?.averagePricePerNight.toString()
    }

    /**
     * Hotels, plus bump rows when logged out, plus one footer. For example, 11 hotels while logged
     * out gives 11 + 2 + 1 = 14 rows. An empty list still yields 1, the footer alone.
     */
    override fun getItemCount(): Int {
        var totalCount = mHotelList.size

        if (mShowMODSpeedBump) {
            totalCount += numberOfMODsignInThatCouldFitWithContent(totalCount)
        }

        totalCount += 1
        return totalCount
    }

    /**
     * Stable ids are off, so these ids carry no identity guarantee. Bump rows get 1 plus the bump
     * count computed for the position, and the footer gets the row count plus 1. Hotel rows get
     * the hash of resultID plus the hotel index plus 1, and a hotel index past the end yields -1.
     */
    override fun getItemId(position: Int): Long {
        if (mShowMODSpeedBump && isModSignInPosition(position)) {
            return numberOfMODsignInThatCouldFitWithContent(position) + 1L
        } else if (position == getItemCount() - 1) {
            return getItemCount() + 1L
        } else {
            val hotelPosition = getHotelPosition(position)
            return if (hotelPosition < mHotelList.size) {
                (mHotelList[hotelPosition].resultID?.hashCode()?.toLong() ?: 0L) + hotelPosition + 1L
            } else {
                -1
            }
        }
    }

    /**
     * The returned values are enum ordinals. onCreateViewHolder compares against the same
     * ordinals, so reordering the enum entries is harmless within this adapter.
     */
    override fun getItemViewType(position: Int): Int {
        // The footer check runs before the bump check, so the footer wins when both match one
        // position.
        if (position == getItemCount() - 1) {
            // For example, with 10 logged-out hotels the footer sits at position 11, which
            // isModSignInPosition also matches.
            return HotelResultsViewType.FOOTER_VIEW.ordinal
        } else if (mShowMODSpeedBump && isModSignInPosition(position)) {
            return HotelResultsViewType.MOD_SIGN_IN_VIEW.ordinal
        }
        return HotelResultsViewType.HOTEL_SOLUTION_VIEW.ordinal
    }

    /**
     * The hotel holder receives the raw adapter position and converts it to a hotel index inside
     * getHotelView. Binding a bump row fires its display tracking every time it is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HotelSolutionVerticalViewHolder) {
            holder.getHotelView(position, false)
        } else if (holder is MODSignInViewHolder) {
            holder.showModSignInview()
        } else if (holder is FooterViewHolder) {
            holder.showFooterView()
        }
    }

    /**
     * Any view type other than hotel or bump falls through to the footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == HotelResultsViewType.HOTEL_SOLUTION_VIEW.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.hotel_results_list_item, parent, false)
            return HotelSolutionVerticalViewHolder(view)
        } else if (viewType == HotelResultsViewType.MOD_SIGN_IN_VIEW.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.hotel_mod_signin_speedbump, parent, false)
            // The outline is a rectangle covering the view's full size, which gives the row a
            // rectangular shadow. Because clipToOutline is false, the outline is not used to clip
            // the content.
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(outlineView: View, outline: Outline) {
                    outline.setRect(0, 0, outlineView.width, outlineView.height)
                }
            }
            view.clipToOutline = false
            return MODSignInViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.hotel_results_list_footer, parent, false)
            return FooterViewHolder(view)
        }
    }

    /**
     * Re-reads the login state, for example after a sign-in from a bump row. It then rebinds
     * everything, because adding or removing bumps shifts every position after the first bump.
     */
    open fun refreshList() {
        mShowMODSpeedBump = !mViewModel.isUserLoggedIn()
        notifyDataSetChanged()
    }

    /**
     * Does not rebind. Rows pick up the map the next time updateNeighborhood runs for them.
     */
    fun setNeighborhoodMap(neighborhoods: Map<Long, Neighborhood>) {
        mNeighborhoods = neighborhoods
    }

    fun setShowType(sortOrder: SearchResultModel.SortOrder) {
        mSortOrder = sortOrder
    }

    /**
     * Replaces the list and deal dates and recomputes both login-dependent and flag-dependent
     * state before the full rebind. The sanitation flag is true when the helper finds at least one
     * matching solution.
     */
    open fun updateData(hotelList: List<HotelSolution>, dealStartDate: Date?, dealEndDate: Date?) {
        mHotelList = hotelList
        mDealStartDate = dealStartDate
        mDealEndDate = dealEndDate
        mShowMODSpeedBump = !mViewModel.isUserLoggedIn()
        mSanitationAmenityEnabled = when (mHotelList.isNotEmpty()) {
            true -> HotelSolutionUtils.hasHealthSafetyHotel(mHotelList, { solution: HotelSolution -> LeanPlumVariables.showSanitationAmenity(solution) })
            else -> false
        }
        notifyDataSetChanged()
    }

    /**
     * Builds "<count> <message>" with the singular message only when exactly one hotel is shown; a
     * count of 0 uses the plural message. The postscript is singular when one hotel is hidden. For
     * example, 5 shown and 2 hidden gives the plural message with the plural-plural postscript. A
     * null or empty set removes the footer.
     */
    open fun updateDisplayedFooter(hiddenFromYouNearMeHotels: Set<Long>?) {
        if (hiddenFromYouNearMeHotels != null && hiddenFromYouNearMeHotels.isNotEmpty()) {
            val footerText = StringBuilder()
            val footerPostScript: String
            // Reads the hotelCount property, which is the current list size.
            val hotelCount = hotelCount
            if (hotelCount == 1) {
                footerText.append(hotelCount)
                    .append(" ")
                    .append(mActivity.getString(R.string.results_displayed_message_singular))
                if (hiddenFromYouNearMeHotels.size <= 1) {
                    footerPostScript = mActivity.getString(R.string.results_displayed_postscript_singular_singular)
                } else {
                    footerPostScript = mActivity.getString(R.string.results_displayed_postscript_singular_plural)
                }
            } else {
                footerText.append(hotelCount)
                    .append(" ")
                    .append(mActivity.getString(R.string.results_displayed_message_plural))
                if (hiddenFromYouNearMeHotels.size <= 1) {
                    footerPostScript = mActivity.getString(R.string.results_displayed_postscript_plural_singular)
                } else {
                    footerPostScript = mActivity.getString(R.string.results_displayed_postscript_plural_plural)
                }
            }
            addResultsDisplayedFooter(footerText.toString(), footerPostScript)
        } else {
            removeResultsDisplayedFooter()
        }
    }

    /**
     * Rebinds every row so that the one-tap book layout and the guaranteed-hotels links are
     * rechosen through shouldShowOneTapBook.
     */
    open fun updateTokenError(isTokenError: Boolean) {
        mIsTokenError = isTokenError
        notifyDataSetChanged()
    }

    /**
     * Holds no view references of its own. Both text views are looked up again on every bind.
     */
    inner class FooterViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        /**
         * Shows both texts together or hides both together, depending only on whether mFooterText
         * is set.
         */
        fun showFooterView() {
            val displayedCountsTextView = itemView.findViewById<HwTextView>(R.id.results_displayed_text)
            val displayedCountsPostscriptTextView = itemView.findViewById<HwTextView>(R.id.results_displayed_postscript)

            if (mFooterText != null) {
                displayedCountsTextView.text = mFooterText
                displayedCountsPostscriptTextView.text = mFooterPostScript
                displayedCountsTextView.visibility = View.VISIBLE
                displayedCountsPostscriptTextView.visibility = View.VISIBLE
            } else {
                displayedCountsTextView.visibility = View.GONE
                displayedCountsPostscriptTextView.visibility = View.GONE
            }
        }

    }

    /**
     * Only the ordinal is used as a view type. The string name is reachable only through getName.
     */
    enum class HotelResultsViewType(private val mName: String) {
        MOD_SIGN_IN_VIEW(mName = "mod_sign_in"),
        FOOTER_VIEW(mName = "footer_view"),
        HOTEL_SOLUTION_VIEW(mName = "hotel_solution");

        fun getName(): String {
            return mName
        }
    }

    /**
     * This is the same Activity as mActivity, exposed for callers outside the adapter and for
     * holder code that uses `activity`.
     */
    val activity: Activity
        get() = mActivity

    /**
     * Counts hotels only, without bump or footer rows.
     */
    val hotelCount: Int
        get() = mHotelList.size

    val hotelList: List<HotelSolution>
        get() = mHotelList

    val neighborhoodMap: Map<Long, Neighborhood>?
        get() = mNeighborhoods

    companion object {

        /**
         * Prefers the second URL when the list has two or more entries, falls back to the first
         * when there is exactly one, and returns null for an empty list. For example, ["a", "b",
         * "c"] yields "b".
         */
        private fun getFullSizeOrDefaultImageUrl(hotelImagesList: List<String>): String? {
            if (hotelImagesList.isNotEmpty()) {
                if (hotelImagesList.size > 1) {
                    return hotelImagesList.get(1)
                } else if (hotelImagesList.size == 1) {
                    return hotelImagesList.get(0)
                }
            }
            return null
        }
    }

    /**
     * Compares the adapter position, not the hotel index, so only the very first row can match. It
     * returns false when the hotel list is empty.
     */
    fun isOnBoardingEducationListItem(position: Int): Boolean = !mHotelList.isEmpty() && position == 0

    fun setIsFling(mIsFling: Boolean) {
        this.mIsFling = mIsFling
    }

    fun setIsScrolling(mIsScrolling: Boolean) {
        this.mIsScrolling = mIsScrolling
    }

    /**
     * Produces a blurred, scaled-down copy of a bitmap. The locked daily-deal photo in
     * setHotelPhoto uses it.
     */
    class BlurImageBuilder {
        companion object {
            /**
             * The blur runs on a bitmap scaled to 40% of each side, which cuts the number of
             * pixels to blur to 16%.
             */
            private const val BITMAP_SCALE = 0.4f
            /**
             * ScriptIntrinsicBlur accepts radii greater than 0 and up to 25, so this value is
             * close to the strongest blur it allows.
             */
            private const val BLUR_RADIUS = 22.5f

            /**
             * Scales the image down and blurs it with a RenderScript intrinsic blur.
             */
            @SuppressWarnings("deprecation")
            fun blur(context: Context, image: Bitmap): Bitmap {
                // For example, a 1000 × 600 image becomes 400 × 240. The returned bitmap keeps
                // that reduced size, and the ImageView scales it up.
                val width = (image.width * BITMAP_SCALE).roundToInt()
                val height = (image.height * BITMAP_SCALE).roundToInt()

                // The final false turns off bilinear filtering, which does not matter much here
                // because the image is blurred right afterwards.
                val inputBitmap = Bitmap.createScaledBitmap(image, width, height, false)
                val outputBitmap = Bitmap.createBitmap(inputBitmap)

                // Creates a RenderScript context per call. The two allocations wrap the scaled
                // input and the output bitmap, and the intrinsic blur writes into the output
                // allocation.
                val rs = RenderScript.create(context)
                // U8_4 is the four-channel 8-bit element type, matching ARGB_8888 bitmaps.
                val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
                val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)
                theIntrinsic.setRadius(BLUR_RADIUS)
                theIntrinsic.setInput(tmpIn)
                theIntrinsic.forEach(tmpOut)
                // Copies the blurred pixels from the output allocation back into outputBitmap,
                // which is the bitmap returned.
                tmpOut.copyTo(outputBitmap)
                // Releases the allocations, the script and the context after each blur, so nothing
                // native outlives the call.
                tmpIn.destroy()
                tmpOut.destroy()
                theIntrinsic.destroy()
                rs.destroy()

                return outputBitmap
            }
        }
    }

    /**
     * Holds computed item dimensions, drawer peek size and image URL for a hotel result.
     */
    protected class HotelResultsSize {
        var width: Int = 0
        var height: Int = 0
        var drawerPeekHeight: Int = 0
        var drawerPeekWidth: Int = 0
        var imageURL = ""
    }

    /**
     * Returns true here. A subclass can override it to switch every orientation-dependent branch
     * to the horizontal card. The holder init reads it once to decide which optional views to look
     * up, so it must not change during a holder's lifetime.
     */
    open fun isVertical(): Boolean = true

    /**
     * Only stores the value; no rows are rebound.
     */
    fun updateSanitationAmenityFilterToggle(sanitationAmenityFilterToggleChecked: Boolean){
        mSanitationAmenityFilterToggleChecked = sanitationAmenityFilterToggleChecked
    }

    protected interface QueryImageDimensionInterface {
        fun getImageWidthDimen(context: Context): Int
    }

    /**
     * The concrete hotel row used by onCreateViewHolder. It supplies the two abstract hooks: the
     * guaranteed-hotels binding, which adds swipe tracking, and the chain-logo display, which adds
     * fading edges.
     */
    inner class HotelSolutionVerticalViewHolder(itemView: View) : HotelSolutionViewHolder(itemView) {

        /**
         * Nullable because the lookup by id can fail in a layout without the scroll view. Every
         * use goes through a safe call.
         */
        private var mGuaranteedHotelSrollView: HorizontalScrollView? = itemView.findViewById(R.id.guaranteed_hotel_scroll_view)

        /**
         * Set on each bind. Only an opaque hotel's guaranteed hotels module tracks its swipes.
         */
        private var mIsOpaqueSolution = false

        /**
         * The swipe listener is added once per holder. A detached view's tree observer is merged
         * into the window's on attach, where a listener added on each bind would pile up.
         */
        private var mSwipeListenerAdded = false

        /**
         * showGuaranteedHotels runs on every bind. The opaque flag is refreshed each time, so a
         * recycled holder now showing a retail hotel stops tracking swipes without removing the
         * listener.
         */
        override fun setGuaranteedHotels(hotelSolution: HotelSolution) {
            showGuaranteedHotels(hotelSolution)
            mIsOpaqueSolution = hotelSolution.isOpaqueSolution()
            if (mIsOpaqueSolution && !mSwipeListenerAdded) {
                mSwipeListenerAdded = true
                // A tree observer's OnScrollChangedListener fires for scroll changes anywhere in
                // the window. The mIsScrolling check screens out events caused by the list itself,
                // and the visibility check limits tracking to an open module.
                mGuaranteedHotelSrollView?.viewTreeObserver?.addOnScrollChangedListener {
                    // track a swipe of the guaranteed hotels module
                    if (mIsOpaqueSolution && !mActivity.isDestroyed && HwViewUtils.shouldAllowClickEvent() && !mIsScrolling
                            && mGHLayout.visibility == View.VISIBLE) {
                        // Tracking variable 12 gets the app state name plus a swipe suffix. track
                        // then sends it, and clearVars wipes the variables so the next tracking
                        // call starts empty. Every tracking block in this file follows this set,
                        // track, clear order.
                        mTrackingHelper.setEvar(mActivity, 12,
                                mTrackingHelper.getAppStateName(mActivity) + ":gh-module-swipe")
                        mTrackingHelper.track(mActivity)
                        mTrackingHelper.clearVars(mActivity)
                    }
                }
            }
        }

        /**
         * Passes 0 as the collection width, so addHotelChainLogo always takes its fixed-size
         * branch from here. The fading edge is enabled only when at least one logo URL exists.
         */
        override fun showHotelChainLogos(hotelSolution: HotelSolution) {
            showHotelChainLogosInContainer(hotelSolution, 0)
            if (hotelSolution.getHotelChainLogoImageUrls().size > 0) {
                mGuaranteedHotelSrollView?.setHorizontalFadingEdgeEnabled(true)
                mGuaranteedHotelSrollView?.setFadingEdgeLength(mActivity.resources
                        .getDimension(R.dimen.guaranteed_hotel_chain_logo_fading_edge_length).toInt())
            }
        }
    }

    /**
     * Holds no view references. Each bind fires the display tracking and replaces the click
     * listener.
     */
    inner class MODSignInViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun showModSignInview() {
            mViewModel.trackModSignInViewDisplayed()
            // layoutPosition is read at click time, so the view model receives the row's current
            // position even if rows shifted after binding.
            itemView.setOnClickListener { mViewModel.signIn(layoutPosition) }
        }
    }

    /**
     * Keeps the adapter's scroll and fling flags current, shows the watch-icon tooltip once,
     * collapses the open guaranteed-hotels module when a horizontal drag starts, and turns on
     * app-exclusive pricing for opaque rows that come into view.
     */
    inner class HotelsListOnScrollListener : RecyclerView.OnScrollListener() {

        /**
         * Stays at -1 until the first onScrolled call. That call sets it from the number of
         * children then on screen.
         */
        private var mListItemThresholdForWatchToolTip: Int = -1
        /**
         * Holds the previous value of first visible position plus child count, or -1 right after
         * creation or reset.
         */
        private var mPreviousLastVisibleListItemNumber: Int = -1
        private var mIsScrollingDown: Boolean = false
        private var mWasBindedListItemShown: Boolean = false
        /**
         * Once set, this is never cleared, and reset keeps it, so the tooltip request goes to the
         * view model at most once per listener instance.
         */
        private var mIsWatchToolTipShown: Boolean = false
        private var mWasScrollingListenerJustReset: Boolean = false

        /**
         * Resets the scroll tracking state of this listener.
         */
        fun reset() {
            // Leaves the tooltip threshold and the tooltip-shown flag alone, so a reset does not
            // show the tooltip again.
            mWasScrollingListenerJustReset = true
            mWasBindedListItemShown = false
            mPreviousLastVisibleListItemNumber = -1
        }

        /**
         * Turns on app-exclusive pricing for an opaque hotel the first time its row is the last
         * visible one. Only that row is rebound. Rows that already have the flag are skipped, so
         * repeated idle events cause no extra rebinds.
         */
        private fun updateAppExclusivePricing(adapter: HotelResultsRecyclerViewAdapter, lastVisibleItem: Int) {
            // Converts from adapter position to hotel index. The range check below screens out the
            // footer and any position past the list.
            val hotelPosition: Int = adapter.getHotelPosition(lastVisibleItem)
            if (hotelPosition >= 0 && hotelPosition < adapter.mHotelList.size) {
                val hotelSolution: HotelSolution = adapter.mHotelList[hotelPosition]
                if (!hotelSolution.shouldShowAppExclusivePricing() && hotelSolution.isOpaqueSolution()) {
                    hotelSolution.setShowAppExclusivePricing(true)
                    adapter.notifyItemChanged(lastVisibleItem)
                }
            }
        }

        /**
         * Each of the three RecyclerView scroll states clears the fling flag, so after any state
         * change the pricing block below runs.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            mScrollState = newState

            // DRAGGING, IDLE and SETTLING are the only states RecyclerView reports, so this
            // condition always holds.
            if (mScrollState == RecyclerView.SCROLL_STATE_DRAGGING || mScrollState == RecyclerView.SCROLL_STATE_IDLE || mScrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                setIsFling(false)
            }

            // Collapse the expanded G module of the first visible item.
            if (mScrollState == RecyclerView.SCROLL_STATE_DRAGGING && !isVertical()) {
                // Prefers the first fully visible row. It falls back to the first partly visible
                // row when no row is fully on screen, for example when one card is taller than the
                // viewport.
                var firstVisibleItem: Int = mRecyclerViewLayoutManager.findFirstCompletelyVisibleItemPosition()
                if (firstVisibleItem == RecyclerView.NO_POSITION) {
                    firstVisibleItem = mRecyclerViewLayoutManager.findFirstVisibleItemPosition()
                }
                if (firstVisibleItem != RecyclerView.NO_POSITION) {
                    val hotelPosition: Int = getHotelPosition(firstVisibleItem)
                    if (hotelPosition >= 0 && hotelPosition < mHotelList.size) {
                        val visibleHotelSolution: HotelSolution = mHotelList[hotelPosition]
                        // The expanded flag lives on the HotelSolution, so clearing it and
                        // rebinding that row closes the module. requestLayout then lets the row
                        // shrink.
                        if (visibleHotelSolution.isGuaranteedModuleExpanded()) {
                            visibleHotelSolution.setGuaranteedModuleExpanded(false)
                            notifyItemChanged(firstVisibleItem)
                            mRecyclerViewLayoutManager.requestLayout()
                        }
                    }
                }
            }

            if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                setIsScrolling(false)
            }

            // Once not flinging, update app exclusive pricing for the last visible item.
            if (!mIsFling) {
                // Uses the same fully-visible-then-partly-visible fallback as above, this time for
                // the last row on screen.
                var lastVisibleItem: Int = mRecyclerViewLayoutManager.findLastCompletelyVisibleItemPosition()
                if (lastVisibleItem == RecyclerView.NO_POSITION) {
                    lastVisibleItem = mRecyclerViewLayoutManager.findLastVisibleItemPosition()
                }

                // Bump rows carry no hotel and are skipped. The footer is screened out later by
                // the index range check.
                if (lastVisibleItem != RecyclerView.NO_POSITION && (!mShowMODSpeedBump || !isModSignInPosition(lastVisibleItem))) {
                    updateAppExclusivePricing(this@HotelResultsRecyclerViewAdapter, lastVisibleItem)
                }
            }
        }

        /**
         * RecyclerView also calls this with dx = dy = 0 after a layout pass. That case leaves
         * mIsScrolling false, so a relayout does not count as user scrolling.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // if we see a scroll happen then track that the user is not flinging the screen
            setIsFling(false)

            if (dx == 0 && dy == 0) {
                setIsScrolling(false)
            } else {
                setIsScrolling(true)
            }

            // Holds first position + child count, which is one past the last visible index. For
            // example, first 4 with 5 children on screen gives 9.
            val firstVisibleListItemNumber: Int = mRecyclerViewLayoutManager.findFirstVisibleItemPosition()
            val visibleListItemCount: Int = recyclerView.childCount
            val lastVisibleListItemNumber: Int = firstVisibleListItemNumber + visibleListItemCount
            // The threshold is the visible child count + 2, plus 1 in vertical mode with bumps,
            // because a bump occupies a position. For example, 5 children on the first scroll
            // gives 7, or 8 with bumps.
            if (mListItemThresholdForWatchToolTip == -1) {

                // set watch tool tip threshold
                mListItemThresholdForWatchToolTip = visibleListItemCount + 2

                if (isVertical() && mShowMODSpeedBump) {
                    mListItemThresholdForWatchToolTip++
                }
            }

            // Vertical mode only. The first time the list reaches the threshold, the view model
            // receives the app's private shared preferences and decides whether to show the watch
            // tooltip.
            if (isVertical() && !mIsWatchToolTipShown && lastVisibleListItemNumber >= mListItemThresholdForWatchToolTip) {
                // show tooltip for Market Watch feature
                mIsWatchToolTipShown = true

                val hwSharedPreferences: SharedPreferences = SharedPrefsUtils.getHwSharedPreferences(mActivity.applicationContext, Context.MODE_PRIVATE)

                mViewModel.showMarketWatchIconToolTip(hwSharedPreferences)
            }

            // Records scroll direction by comparing the end of the visible range with the previous
            // call. An unchanged value keeps the previous direction.
            if (mPreviousLastVisibleListItemNumber == -1) {
                mPreviousLastVisibleListItemNumber = lastVisibleListItemNumber
            } else {
                if (lastVisibleListItemNumber < mPreviousLastVisibleListItemNumber) {
                    mIsScrollingDown = false
                } else if (lastVisibleListItemNumber > mPreviousLastVisibleListItemNumber) {
                    // when the list starts scrolling down, clear the binded item flag
                    if (!mIsScrollingDown && mWasBindedListItemShown) {
                        mWasBindedListItemShown = false
                    }
                    mIsScrollingDown = true
                }

                mPreviousLastVisibleListItemNumber = lastVisibleListItemNumber
            }
        }
    }


    /**
     * Binds one hotel card. Views are looked up once per holder. Because holders are recycled, the
     * setters called from getHotelView set the visibility of the views they manage on each bind
     * instead of relying on layout defaults. Subclasses supply the guaranteed-hotels binding and
     * the chain-logo display.
     */
    abstract inner class HotelSolutionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var mHotelResultsItemInsideContainer: ConstraintLayout = itemView.findViewById(R.id.hotel_result_item_inside_container)
        private var mHotelResultsItemCard: CardView = itemView.findViewById(R.id.hotel_result_item_card)
        private var mSwipeToUnlockVisibleGroup: Group = itemView.findViewById(R.id.swipeToUnlockVisibleGroup)
        private var mSwipeToUnlockInVisibleGroup: Group = itemView.findViewById(R.id.swipeToUnlockInvisibleGroup)
        private var mSwipeToUnlockBar: HwSwipeToUnlockSeekBar = itemView.findViewById(R.id.swipeToUnlockBar)
        private var mHotelResultsSolutionNameView: HwTextView = itemView.findViewById(R.id.hotel_results_solution_name)
        private var mHotelDistanceTextView: HwTextView = itemView.findViewById(R.id.distance_text)
        /**
         * This and the price views marked internal are reached through another holder reference by
         * the price animations, so they cannot be private.
         */
        internal var mHotelStrikeThroughPriceView: HwTextView = itemView.findViewById(R.id.hotel_mixed_mode_results_strikethru_price)
        private var mHotelResultsTopRightBadgesContainer: LinearLayout = itemView.findViewById(R.id.hotel_results_badge_top_right_container)
        private var mHotelResultsTopLeftBadgesContainer: LinearLayout = itemView.findViewById(R.id.hotel_results_badge_top_left_container)
        private var mHotelResultsBottomRightBadgeContainer: LinearLayout = itemView.findViewById(R.id.hotel_results_badge_bottom_right_container)
        private var mHotelResultsDealBox: LinearLayout = itemView.findViewById(R.id.hotel_results_deal_box)
        private var mHotelResultsDealDayContainer: LinearLayout = itemView.findViewById(R.id.hotel_results_deal_of_day_container)
        private var mMemberDeal: View? = null
        private var mRibbonHotRate: MaterialCardView = itemView.findViewById(R.id.ribbon_hotrate)
        /**
         * The top-hotel pill and the discount badge are created on first need and added to their
         * container once. Later binds only toggle visibility or update text, so a recycled holder
         * never stacks duplicates.
         */
        private var mTopHotel: View? = null
        private var mDiscountBadge: View? = null
        internal var mPricePerNightView: HwTextView = itemView.findViewById(R.id.hotel_mixed_mode_results_price_per_night)
        internal var mPricePerNightSymbolView: HwTextView = itemView.findViewById(R.id.hotel_mixed_mode_results_price_per_night_symbol)
        private var mExpediaGuestRatingView: HwTextView = itemView.findViewById(R.id.expedia_guest_rating)
        private var mExpediaGuestRatingDescView: HwTextView = itemView.findViewById(R.id.expedia_guest_rating_desc)
        private var mExpediaGuestRatingReviewsCount: HwTextView = itemView.findViewById(R.id.expedia_guest_rating_reviews_count)
        private var mHotelResultsAmenitiesTextView: HwTextView = itemView.findViewById(R.id.hotel_results_amenities)
        private var mHotelResultsAmenitiesView1: HwTextView = itemView.findViewById(R.id.hotel_results_amenity_1)
        private var mHotelResultsAmenitiesView2: HwTextView = itemView.findViewById(R.id.hotel_results_amenity_2)
        private var mHotelResultsAmenitiesView3: HwTextView = itemView.findViewById(R.id.hotel_results_amenity_3)
        private var mHotelResultsIemPhoto: ImageView = itemView.findViewById(R.id.hotel_results_item_hotel_photo)
        private var mHotRateRibbonTriangle: ImageView = itemView.findViewById(R.id.ribbon_triangle)
        private var mAppExclusivePriceSymbol: HwTextView = itemView.findViewById(R.id.hotel_results_app_exclusive_price_per_night_symbol)
        private var mAppExclusivePricePerNight: HwTextView = itemView.findViewById(R.id.hotel_results_app_exclusive_price_per_night)
        private var mDefaultGHLink: HwTextView = itemView.findViewById(R.id.guaranteed_hotel_open_close_link)
        private var mOneTapBookGHLink: HwTextView = itemView.findViewById(R.id.one_tap_book_guaranteed_hotels_open_close_link)
        private var mGHSubtitle: HwTextView = itemView.findViewById(R.id.guaranteed_hotel_sub_title)
        internal var mGHLayout: LinearLayout = itemView.findViewById(R.id.guaranteed_hotel_results)
        private var mHotelTotalPrice: HwTextView = itemView.findViewById(R.id.hotel_total_price)
        private var mOneTapBookContainer: LinearLayout = itemView.findViewById(R.id.hotel_results_one_tap_book_container)
        private var mStarRatingView: ImageView = itemView.findViewById(R.id.hotel_results_star_rating)
        private var mHotelResultsVibesContainer: FrameLayout = itemView.findViewById(R.id.hotel_results_vibes_container)
        private var mHotelResultsAmenitiesView4: HwTextView = itemView.findViewById(R.id.hotel_results_amenity_4)
        private var mHotelResultsAmenitiesView5: HwTextView = itemView.findViewById(R.id.hotel_results_amenity_5)
        private var mHotelResultsAmenitiesView6: HwTextView = itemView.findViewById(R.id.hotel_results_amenity_6)
        private var mHotelResultsAmenitiesView7: HwTextView = itemView.findViewById(R.id.hotel_results_amenity_7)

        // vertical-mode only
        private var mHotelSolutionNeighborhoodNameView: HwTextView? = null
        private var mVerticalListBadgesLayout: LinearLayout? = null
        private var mVerticalListTotalPricePerNight: HwTextView? = null
        private var mTotalPriceCostSummarySheet: FrameLayout? = null
        private var mHotelResultsAmenitiesIncludes: HwTextView? = null

        // horizontal-mode only
        private var mHotelResultsAmenitiesSeparator: ImageView? = null
        private var mAmenitiesGHLink: HwTextView? = null
        private lateinit var mHotelProdName: HwTextView
        //Get What Hotel
        private lateinit var mHotelResultsGetYourHotelLayout: ConstraintLayout
        private lateinit var mHotelImageThumbnailView: ImageView
        private lateinit var mHotelName: HwTextView
        private lateinit var mHotelAddress: HwTextView

        // Image Count view
        private lateinit var mHotelImageCountCardView: MaterialCardView
        private lateinit var mHotelImageCountTextView: HwTextView
        private lateinit var mHotRateRibbonImageView: Group
        private lateinit var mHotelResultsDealEndDate: HwTextView
        private lateinit var mHotelResultsDealEndDateContainer: LinearLayout
        private lateinit var mHotelResultsDealDateText: HwTextView
        private lateinit var mHotelResultsDealStartDate: HwTextView
        private val isDeeplink = false

        /**
         * Chosen by orientation every time it is read. The guaranteed-hotels link shows this text
         * while the module is closed or loading.
         */
        private val whatHotelText: String
            get() = if (isVertical()) mActivity.resources.getText(R.string.what_hotel_will_i_get).toString() else mActivity.resources.getText(R.string.whats_my_hotel).toString()

        /**
         * Each read calls getSharedPreferences for the "daily_deals_file" name. Android returns
         * the same instance for the same name, so repeated reads are cheap. The view model reads
         * unlock and drop-time state from it.
         */
        private val dailyDealsSharedPrefs: SharedPreferences
            get() = mActivity.applicationContext.getSharedPreferences("daily_deals_file", Context.MODE_PRIVATE)

        /**
         * The vertical and horizontal views are looked up by orientation at creation time. The
         * views of the other mode stay null, which is why every use of them goes through a safe
         * call.
         */
        init {
            if (isVertical()) {
                mHotelSolutionNeighborhoodNameView = itemView.findViewById(R.id.hotel_results_neighborhood_name)
                mVerticalListBadgesLayout = itemView.findViewById(R.id.badges)
                mVerticalListTotalPricePerNight = itemView.findViewById(R.id.hotel_total_price_per_night)
                mTotalPriceCostSummarySheet = itemView.findViewById(R.id.frame_layout_open_sheet)
                mHotelResultsAmenitiesIncludes = itemView.findViewById(R.id.hotel_results_amenity_includes)
            } else {
                mHotelResultsAmenitiesSeparator = itemView.findViewById(R.id.hotel_results_amenity_separator)
                mAmenitiesGHLink = itemView.findViewById(R.id.amenities_guaranteed_hotels_open_close_link)
            }
        }

        // Inflates a guaranteed hotel card and adds it to the guaranteed hotels layout.
        private fun addGuaranteedHotel(hotelName: String, expediaGuestRating: Float, hotelPhotoUrl: String?, hotelIndex: Int, fitTwoPerRow: Boolean = false) {
            // Inflating with mGHLayout as the parent gives the card LinearLayout layout params
            // without attaching it. The card is then added explicitly with those params.
            val guaranteedHotelItemView = LayoutInflater.from(mActivity.applicationContext)
                    .inflate(R.layout.guaranteed_hotel_results, mGHLayout, false)
            // The tag is the card's index in the comparable hotel list.
            guaranteedHotelItemView.tag = hotelIndex
            val hotelNameView = guaranteedHotelItemView.findViewById<View>(R.id.hotel_name) as HwTextView
            hotelNameView.text = hotelName
            // With no photo URL, the layout's own image is left untouched.
            if (hotelPhotoUrl != null) {
                val hotelPhoto = guaranteedHotelItemView.findViewById<ImageView>(R.id.hotel_photo)
                hotelPhoto.loadImage(mImageLoader, hotelPhotoUrl, false, R.drawable.home_hotel, R.drawable.home_hotel)
            }
            val ratingView = guaranteedHotelItemView.findViewById<View>(R.id.expedia_guest_rating_gh_results) as HwTextView
            // A rating of 0 or below hides the rating pill. Any positive rating gets a background
            // coloured by the rating helper.
            if (expediaGuestRating > 0.0f) {
                val expediaGuestRatingColor = HotelSolutionUtils.getExpediaGuestRatingColor(mActivity, expediaGuestRating)
                val backgroundDrawable = ContextCompat.getDrawable(mActivity, R.drawable.expedia_guest_rating_background)
                if (backgroundDrawable is GradientDrawable) {
                    backgroundDrawable.setColor(expediaGuestRatingColor)
                }
                val ratingLabel = String.format(mActivity.getString(R.string.guaranteed_hotels_expedia_guest_rating_text), expediaGuestRating)
                ratingView.text = ratingLabel
                ratingView.background = backgroundDrawable
                ratingView.visibility = View.VISIBLE
            } else ratingView.visibility = View.GONE

            val guaranteedHotelItemViewLayoutParams = guaranteedHotelItemView.layoutParams
            // The safe cast yields null if the inflated params are not LinearLayout params. Every
            // adjustment below then becomes a no-op, and the card is added with null params.
            val ghParam = guaranteedHotelItemViewLayoutParams as? LinearLayout.LayoutParams
            if (isVertical()) {
                // Exactly two hotels in vertical mode split the row: width 0 with weight 0.5 each
                // against a weight sum of 1. Any other count keeps the inflated width and only
                // adds a right margin.
                if (fitTwoPerRow) {
                    mGHLayout.weightSum = 1.0f
                    ghParam?.width = 0
                    ghParam?.weight = 0.5f
                }
                ghParam?.rightMargin = mActivity.resources.getDimension(R.dimen.gh_card_right_margin).toInt()
            } else {
                // In horizontal mode every card takes half the width, with a fixed height and
                // equal side margins, whatever the count.
                mGHLayout.weightSum = 1.0f
                ghParam?.width = 0
                ghParam?.height = mActivity.resources.getDimensionPixelSize(R.dimen.guaranteed_results_horizotal_module_card_height)
                ghParam?.weight = 0.5f
                ghParam?.leftMargin = mActivity.resources.getDimensionPixelSize(R.dimen.spacing_1_default)
                ghParam?.rightMargin = mActivity.resources.getDimensionPixelSize(R.dimen.spacing_1_default)
            }
            mGHLayout.addView(guaranteedHotelItemView, ghParam)
        }

        /**
         * Adds one chain logo to the module. In horizontal mode with a known count and width, each
         * logo gets width (collection width - side padding) / count and a height that keeps the
         * logo dimension ratio. For example, 600 px wide, 48 px padding and 3 logos gives 184 px
         * each.
         */
        private fun addHotelChainLogo(logoUrl: String, numSolutions: Int, collectionWidth: Int) {
            val logoImageView = ImageView(mActivity)
            val logoViewParams: LinearLayout.LayoutParams
            if (!isVertical() && numSolutions != 0 && collectionWidth != 0) {
                val layoutTotalPadding = mActivity.resources.getDimension(R.dimen.spacing_6_default)
                val contentRoom = collectionWidth - layoutTotalPadding // padding to the left and right
                val logoWidth = (contentRoom / numSolutions).toInt() // for horizontal card
                // The height comes from the logo dimensions' height / width ratio applied to the
                // computed width. For example, dimensions of 40 and 100 with a width of 184 give a
                // height of 73.
                val logoHeight = (mActivity.resources.getDimension(R.dimen.guaranteed_hotel_chain_logo_image_height) * logoWidth /
                        mActivity.resources.getDimension(R.dimen.guaranteed_hotel_chain_logo_image_width)).toInt()
                logoImageView.maxWidth = logoWidth
                logoImageView.adjustViewBounds = false
                logoImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                logoViewParams = LinearLayout.LayoutParams(logoWidth, logoHeight)
            } else { // for vertical card
                // The two local names are swapped and then swapped again in the LayoutParams call,
                // so the logo ends up with the width dimension as its width and the height
                // dimension as its height.
                val logoWidth = mActivity.resources.getDimension(R.dimen.guaranteed_hotel_chain_logo_image_height).toInt()
                val logoHeight = mActivity.resources.getDimension(R.dimen.guaranteed_hotel_chain_logo_image_width).toInt()
                logoImageView.scaleType = ImageView.ScaleType.FIT_CENTER
                logoViewParams = LinearLayout.LayoutParams(logoHeight, logoWidth)
                logoViewParams.rightMargin = mActivity.resources.getDimension(R.dimen.gh_card_right_margin).toInt()
            }
            logoImageView.layoutParams = logoViewParams
            // Loads asynchronously through the shared image loader. The view is added right away
            // with its final size, so the layout does not jump when the image arrives.
            logoImageView.loadImage(mImageLoader, logoUrl)
            mGHLayout.addView(logoImageView, logoViewParams)
        }

        /**
         * Returns the card to the plain opaque look: the swipe bar is hidden, the normal content
         * group and the hot-rate ribbon are shown, both deal banners are hidden, and the border is
         * removed.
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
         * Shows the deal-of-the-day banner with its localized label above the ribbon and draws a
         * border around the card. The deep-link deal box is hidden.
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

        /**
         * Fills the deal box with the adapter's deal pattern and the deal dates in bold, hides the
         * deal-of-day banner and removes the border.
         */
        private fun showDeeplinkDeal(vh: HotelSolutionViewHolder, adapter: HotelResultsRecyclerViewAdapter) {
            val dealTextView = vh.itemView.findViewById<TextView>(R.id.hotel_results_deal_text)
            val dealText = String.format(adapter.mDealText, adapter.mDealStartDate, adapter.mDealStartDate, adapter.mDealStartDate, adapter.mDealEndDate, adapter.mDealEndDate, adapter.mDealEndDate)

            vh.setTextViewContent(dealTextView, dealText, adapter.mLatoBold)
            vh.mHotelResultsDealDayContainer.visibility = View.GONE
            vh.mHotelResultsDealBox.visibility = View.VISIBLE

            vh.clearBorder()
        }

        /**
         * Reverses setBorder: white background and zero padding, so recycled cards never keep a
         * deal border.
         */
        private fun clearBorder() {
            mHotelResultsItemInsideContainer.setBackgroundResource(R.color.color__neutral__white)
            mHotelResultsItemInsideContainer.setPadding(0, 0, 0, 0)
        }

        /**
         * Returns seven slots indexed by Amenities.value. Codes not matched by the when branches
         * are ignored, and codes whose resource id is 0 or below are skipped. A repeated code
         * overwrites its slot. Bed choice fills slot 6 when the flag is set. Each id is resolved
         * with getString, so it names a string resource.
         */
        private fun getFreebieText(amenityList: List<AmenityCode>, hasBedChoice: Boolean): Array<String?> {
            val freebiesText = arrayOfNulls<String>(7)
            for (amenityCode in amenityList) {
                val amenityIconId = AmenityUtils.getAmenityIconResourceId(mActivity, amenityCode.code)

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

            if (hasBedChoice) {
                val amenityIconId = AmenityUtils.getAmenityIconResourceId(mActivity, AmenityDifferentiationType.BED_CHOICE.code)
                freebiesText[Amenities.BED_CHOICE.value] = mActivity.getString(amenityIconId)
            }

            return freebiesText
        }

        /**
         * When swipe-to-unlock is on, the hotel is a daily deal and not a deep-link deal, a tap on
         * a still-locked card whose swipe bar is showing does not open the hotel. Instead it
         * records a failed reveal and bounces the bar. All other taps record the position and
         * select the solution.
         */
        private fun onHotelViewClick(vh: HotelSolutionViewHolder, solution: HotelSolution, adapter: HotelResultsRecyclerViewAdapter, cellPosition: Int, v: View) {
            val dailyDealsSharedPrefs = vh.dailyDealsSharedPrefs

            if (LeanPlumVariables.shouldShowSwipeToUnlockView() && solution.isDealOfDay && !solution.isDeal) {
                // If the daily deal has not been unlocked and the swipe-to-unlock view is showing,
                // trigger the bounce animation of swipe-to-unlock, else allow users to be navigated
                // to the prod view.
                if (!adapter.mViewModel.isDailyDealUnlocked(adapter.getHotelSolutionKey(solution), dailyDealsSharedPrefs)
                        && vh.mSwipeToUnlockVisibleGroup.visibility == View.VISIBLE) {
                    adapter.mTrackingHelper.setEvar(adapter.mActivity, 12, adapter.mTrackingHelper.getAppStateName(adapter.mActivity) + ":result-1:swipe-to-reveal-failed")
                    adapter.mTrackingHelper.track(adapter.mActivity)
                    adapter.mTrackingHelper.clearVars(adapter.mActivity)
                    vh.mSwipeToUnlockBar.animateSwipeToUnlockBar()
                } else {
                    adapter.mTrackingHelper.setEvent("ProdView,HotelResultView")
                    // The drop time is divided by 1000 using integer division. For example,
                    // 125,400 becomes "125", recorded in tracking variable 81.
                    adapter.mTrackingHelper.setEvar(adapter.mActivity, 81, ((adapter.mViewModel.getTimeForDailyDealDrop(adapter.getHotelSolutionKey(solution), dailyDealsSharedPrefs) / 1000).toString() + "")) // time since daily deal timer dropped
                    // cellPosition is the hotel index, not the adapter position. getHotelView
                    // passes the mapped index.
                    solution.hotelPosition = cellPosition
                    adapter.mViewModel.solutionSelected(solution)
                }
            } else {
                solution.hotelPosition = cellPosition
                adapter.mViewModel.solutionSelected(solution)
            }
        }

        /**
         * Memoizes the drawable for a solution in the given map on first request. The !! cannot
         * fail because the entry was just filled.
         */
        private fun getResourceIdForHotRate(hotRateProvider: IHotRateImageProvider, hotRateImages: MutableMap<HotelSolution, Int>, solution: HotelSolution): Int {
            if (hotRateImages[solution] == null) {
                hotRateImages[solution] = hotRateProvider.getImageForStarRating(solution.starRating)
            }
            return hotRateImages.get(solution)!!
        }

        /**
         * Hides every amenity slot and label before a bind shows only the slots that have text.
         * Only the label view that exists in the current orientation is touched.
         */
        private fun setAmenitiesVisibilityGone() {
            mHotelResultsAmenitiesTextView.visibility = View.GONE
            mHotelResultsAmenitiesView1.visibility = View.GONE
            mHotelResultsAmenitiesView2.visibility = View.GONE
            mHotelResultsAmenitiesView3.visibility = View.GONE
            mHotelResultsAmenitiesView4.visibility = View.GONE
            mHotelResultsAmenitiesView5.visibility = View.GONE
            mHotelResultsAmenitiesView6.visibility = View.GONE
            mHotelResultsAmenitiesView7.visibility = View.GONE

            if (isVertical())
                mHotelResultsAmenitiesIncludes?.visibility = View.GONE
            else
                mHotelResultsAmenitiesSeparator?.visibility = View.GONE
        }

        /**
         * The border drawable plus equal padding on all sides makes the border visible around the
         * card content.
         */
        private fun setBorder() {
            mHotelResultsItemInsideContainer.setBackgroundResource(R.drawable.result_border_shape)
            mHotelResultsItemInsideContainer.setPadding(mCardBorderPadding, mCardBorderPadding, mCardBorderPadding, mCardBorderPadding)
        }

        /**
         * Starts a new countdown on every call. No reference is kept, so the holder cannot cancel
         * an earlier timer.
         */
        private fun setCountDownTimerForDailyDealDrop(solution: HotelSolution, timerView: TextView?, countDownTimerMs: Long) {
            val dealDropCountDownTimer = DailyDealDropTimer(countDownTimerMs, this@HotelResultsRecyclerViewAdapter, timerView, solution)
            dealDropCountDownTimer.start()
        }

        private fun setDiscountBadges(solution: HotelSolution) {
            setHotelDiscount(this@HotelSolutionViewHolder, solution, mHotelResultsTopRightBadgesContainer)
        }

        /**
         * The strike-through price shows only when app-exclusive pricing is on and not animating,
         * the swipe bar is hidden and the helper allows strike prices. A strike price of 0 or
         * below gives empty text.
         */
        private fun setHotelDiscount(viewHolder: HotelSolutionViewHolder, solution: HotelSolution, topRightBadgeContainer: ViewGroup) {
            val strikeThrough = viewHolder.mHotelStrikeThroughPriceView

            if (solution.shouldShowAppExclusivePricing() && !solution.shouldAnimateAppExclusivePricing() &&
                    viewHolder.mSwipeToUnlockVisibleGroup.visibility != View.VISIBLE && HotelSolutionUtils.showStrikethruPrice(solution)) {
                strikeThrough.visibility = View.VISIBLE
                val strikethruPrice: String? = solution.charges?.let { if (it.strikeThruPrice > 0) LocaleUtils.getFormattedCurrencyRounded(it.strikeThruPrice) else "" } ?: ""
                strikeThrough.text = strikethruPrice
                strikeThrough.paintFlags = strikeThrough.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                strikeThrough.visibility = View.GONE
            }

            // The discount badge has the same swipe-bar and strike-price conditions, but not the
            // pricing ones.
            if (viewHolder.mSwipeToUnlockVisibleGroup.visibility != View.VISIBLE && HotelSolutionUtils.showStrikethruPrice(solution)) {
                val percentageOff = HotelSolutionUtils.getPercentageOfSavings(solution)
                // The badge style is chosen once, when the badge is first created: gradient for
                // app-exclusive pricing, plain otherwise. Later binds pass both flags to
                // updateCornerBadgeText.
                if (viewHolder.mDiscountBadge == null) {
                    if (solution.shouldShowAppExclusivePricing()) {
                        if (solution.isDealOfDay) {
                            // For example, 25 percent yields "25%" with "off" on a new line. The
                            // %% escape produces the literal percent sign.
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
                    updateCornerBadgeText(viewHolder.mDiscountBadge, percentageOff.toString(), solution.shouldShowAppExclusivePricing(), solution.isDealOfDay)
                }

                viewHolder.mDiscountBadge?.visibility = View.VISIBLE
            } else {
                viewHolder.mDiscountBadge?.visibility = View.GONE
            }
        }

        /**
         * Method responsible for setting the data values for the hotel amenities.
         *
         * @param hotelSolution - the hotel solution
         */
        private fun setHotelAmenities(hotelSolution: HotelSolution) {
            // Does nothing while the swipe bar is showing. showSwipeToUnlockView has already
            // hidden every amenity view in that state.
            if (mSwipeToUnlockVisibleGroup.visibility != View.VISIBLE){
                val amenityList = hotelSolution.amenityCodeList
                var amenityItems: Array<String?> = arrayOfNulls(7)

                setAmenitiesVisibilityGone()
                if (amenityList != null) {
                    // The bed-choice flag decides both whether slot 6 is filled and what goes into
                    // tracking variable 79 below. The tracking call is sent on every bind that has
                    // an amenity list.
                    amenityItems = getFreebieText(amenityList, HotelSolutionUtils.showBedChoiceInResults(hotelSolution))

                    mTrackingHelper.setEvar(mActivity, 79, OmnitureUtils.createOmnitureAmenitiesStringByCode(amenityList, HotelSolutionUtils.showBedChoiceInResults(hotelSolution)))

                    mTrackingHelper.track(mActivity)
                    mTrackingHelper.clearVars(mActivity)
                }

                // The slots map to views in index order: slot 0 to view 1, slot 1 to view 2, and
                // so on up to slot 6 to view 7. Only non-null slots become visible.
                val freeInternet = amenityItems.get(0)
                if (freeInternet != null) {
                    mHotelResultsAmenitiesView1.visibility = View.VISIBLE
                    mHotelResultsAmenitiesView1.setTextViewContent(mActivity, freeInternet)
                }

                val freeParking = amenityItems.get(1)
                if (freeParking != null) {
                    mHotelResultsAmenitiesView2.visibility = View.VISIBLE
                    mHotelResultsAmenitiesView2.setTextViewContent(mActivity, freeParking)
                }

                val freeBreakfast = amenityItems.get(2)
                if (freeBreakfast != null) {
                    mHotelResultsAmenitiesView3.visibility = View.VISIBLE
                    mHotelResultsAmenitiesView3.setTextViewContent(mActivity, freeBreakfast)
                }

                val amenity4 = amenityItems.get(3)
                if (amenity4 != null) {
                    mHotelResultsAmenitiesView4.visibility = View.VISIBLE
                    mHotelResultsAmenitiesView4.setTextViewContent(mActivity, amenity4)
                }

                val amenity5 = amenityItems.get(4)
                if (amenity5 != null) {
                    mHotelResultsAmenitiesView5.visibility = View.VISIBLE
                    mHotelResultsAmenitiesView5.setTextViewContent(mActivity, amenity5)
                }

                val amenity6 = amenityItems.get(5)
                if (amenity6 != null) {
                    mHotelResultsAmenitiesView6.visibility = View.VISIBLE
                    mHotelResultsAmenitiesView6.setTextViewContent(mActivity, amenity6)
                }

                val amenity7 = amenityItems.get(6)
                if (amenity7 != null) {
                    mHotelResultsAmenitiesView7.visibility = View.VISIBLE
                    mHotelResultsAmenitiesView7.setTextViewContent(mActivity, amenity7)
                }

                // Any of slots 3–6 shows the "includes" label. In vertical mode, the label gets a
                // start margin only when a slot 0–2 is also showing; in horizontal mode that case
                // shows the separator instead.
                if (amenityItems.get(3) != null || amenityItems.get(4) != null || amenityItems.get(5) != null || amenityItems.get(6) != null) {
                    var amenityPadding = mActivity.resources.getDimension(R.dimen.no_spacing_default).toInt()
                    if (amenityItems.get(0) != null || amenityItems.get(1) != null || amenityItems.get(2) != null) {
                        if (isVertical()) {
                            amenityPadding = mActivity.resources.getDimension(R.dimen.left_right_spacing_4_default).toInt()
                        } else {
                            mHotelResultsAmenitiesSeparator?.setVisibility(View.VISIBLE)
                        }
                    }
                    mHotelResultsAmenitiesIncludes?.let {
                        val textViewParams = it.layoutParams as ConstraintLayout.LayoutParams
                        textViewParams.marginStart = amenityPadding
                        it.visibility = View.VISIBLE
                    }
                }

                // The heading shows only when one of the first three slots has text.
                if (amenityItems.get(0) != null || amenityItems.get(1) != null || amenityItems.get(2) != null) {
                    mHotelResultsAmenitiesTextView.visibility = View.VISIBLE
                }

            }
        }

        /**
         * Sets the distance to the hotel on the card.
         *
         */
        private fun setHotelDistance(solution: HotelSolution) {
            // Shown only in vertical mode with the exact-distance flag on. A positive exact
            // distance is preferred, then the free-text distance info, and otherwise the view is
            // hidden.
            if (LeanPlumVariables.shouldSHowExactDistanceToHotel() && isVertical()) {
                if (solution.exactDistanceToHotel > 0) {
                    val exactDistance = solution.exactDistanceToHotel
                    mHotelDistanceTextView.visibility = View.VISIBLE

                    val distanceText: String
                    // Current-location searches use the "from you" texts and the location-pin
                    // icon. Other searches use the "from city center" texts and the plain location
                    // icon.
                    if (mViewModel.isCurrentLocationSearch()) {
                        mHotelDistanceTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_current_location_neutral_600,
                                0, 0, 0)
                        // Opaque hotels at or under the threshold get the "less than" wording. The
                        // distance is still passed as the format argument.
                        if (exactDistance <= HotelSolution.EXACT_DISTANCE_TO_HOTEL_MIN_THRESHOLD && solution.isOpaqueSolution) {
                            distanceText = String.format(mExactDistanceToHotelLessThanMilesFromYouText, exactDistance)
                        } else {
                            distanceText = String.format(mExactDistanceToHotelFromYouText, exactDistance)
                        }
                    } else {
                        mHotelDistanceTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_neutral_600,
                                0, 0, 0)

                        if (exactDistance <= HotelSolution.EXACT_DISTANCE_TO_HOTEL_MIN_THRESHOLD && solution.isOpaqueSolution) {
                            distanceText = String.format(mExactDistanceToHotelLessThanMilesFromCityCenterText, exactDistance)
                        } else {
                            distanceText = String.format(mExactDistanceToHotelFromCityCenterText, exactDistance)
                        }
                    }
                    mHotelDistanceTextView.setText(distanceText)
                } else if (solution.distanceInfo != null && solution.distanceInfo.length > 0) {
                    mHotelDistanceTextView.visibility = View.VISIBLE
                    if (mViewModel.isCurrentLocationSearch()) {
                        mHotelDistanceTextView.text = String.format(mFromYouText, solution.distanceInfo)
                        mHotelDistanceTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_current_location_neutral_600,
                                0, 0, 0)
                    } else {
                        mHotelDistanceTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_neutral_600,
                                0, 0, 0)
                        mHotelDistanceTextView.text = String.format(mSearchedFromText, solution.distanceInfo)
                    }
                } else {
                    mHotelDistanceTextView.visibility = View.GONE
                }
            } else {
                mHotelDistanceTextView.visibility = View.GONE
            }
        }

        /**
         * Method responsible for setting the hotel solution name.
         *
         * @param hotelSolution - The hotel solution.
         */
        private fun setHotelName(hotelSolution: HotelSolution) {
            // Fills the name and, in vertical mode, the neighborhood line. Retail hotels show the
            // whole name and any known neighborhood. Opaque hotels split the name around the area
            // keyword and may add a vibe badge.
            val solutionName = hotelSolution.solutionName
            val areaKeyWord = mActivity.resources.getString(R.string.hotel_results_area_key_word)
            // Also stores a neighborhood found in the map on the solution, so later binds skip the
            // lookup.
            val neighborhood = updateNeighborhood(hotelSolution)


            // Clears the vibe container on every bind. setHotelVibeBadge adds a badge only when
            // the container is empty, so a recycled card would otherwise keep the previous hotel's
            // vibe.
            mHotelResultsVibesContainer?.let {
                it.removeAllViews()
            }

            if (hotelSolution.isRetailHotelSolution) {

                var formattedText: SpannableString? = null

                if (solutionName != null) {
                    formattedText = SpannableString(solutionName)
                }

                if (formattedText != null) {
                    mHotelResultsSolutionNameView.setText(formattedText)
                    mHotelResultsSolutionNameView.setTypeface(mLatoBold)
                    mHotelResultsSolutionNameView.visibility = View.VISIBLE
                    if (isVertical()) {
                        if (neighborhood != null) {
                            if (mHotelSolutionNeighborhoodNameView != null) {
                                // The string resource combines the keyword and the neighborhood
                                // name.
                                val neighborhoodMessage = mActivity.resources.getString(R.string.hotel_results_card_nieghborhood_name_format, areaKeyWord, neighborhood.name)
                                mHotelSolutionNeighborhoodNameView?.setText(String.format(neighborhoodMessage))
                            }

                            mHotelSolutionNeighborhoodNameView?.visibility = View.VISIBLE
                        } else {
                            mHotelSolutionNeighborhoodNameView?.visibility = View.GONE
                        }
                    }
                } else {
                    if (isVertical()) {
                        mHotelSolutionNeighborhoodNameView?.visibility = View.GONE
                    }
                    mHotelResultsSolutionNameView.visibility = View.GONE

                }
            } else if (hotelSolution.isOpaqueSolution) {
                var neighborhoodTextSpannable: SpannableString? = null
                var solutionTextSpannable: SpannableString? = null

                if (solutionName != null) {
                    // Searches the lowercased name for the keyword with a space on each side. If
                    // the keyword were "in", "4-star hotel in Midtown" gives index 12. The name
                    // becomes "4-star hotel", and substring(index + 1) drops the leading space,
                    // giving "in Midtown".
                    val index = solutionName.lowercase(Locale.getDefault()).indexOf(" " + areaKeyWord + " ")
                    // Index 0 means the name starts with the keyword, and it is not split.
                    if (index > 0) {
                        // take string up until before keyword and after keyword ... two text fields
                        solutionTextSpannable = SpannableString(solutionName.substring(0, index))
                        neighborhoodTextSpannable = SpannableString(solutionName.substring(index + 1))
                    } else {
                        // No keyword in the name: show the whole name and build the
                        // neighborhood text from the neighborhood, if there is one
                        solutionTextSpannable = SpannableString(solutionName)
                        // With no keyword in the name, the neighborhood line is built as keyword,
                        // space, neighborhood name. Both sources therefore share the
                        // keyword-space-name shape that the spans below expect.
                        if (neighborhood != null) {
                            neighborhoodTextSpannable = SpannableString(areaKeyWord + " " + neighborhood.name)
                        }
                    }

                    if (isVertical()) {
                        // The spans style offsets 0–2 and 3–end, which suits a two-character
                        // keyword followed by a space.
                        if (neighborhoodTextSpannable != null) {
                            // First two characters small, gray and regular; the rest after the space medium and bold
                            neighborhoodTextSpannable?.setSpan(CustomTypefaceSpan(mLatoRegular),
                                    0,
                                    2,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                            neighborhoodTextSpannable?.setSpan(AbsoluteSizeSpan(mSmallFontSize),
                                    0,
                                    2,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                            neighborhoodTextSpannable?.setSpan(ForegroundColorSpan(mGrayColor),
                                    0,
                                    2,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)


                            // Starts at offset 3, after the keyword and the space, and runs to the
                            // end of the text.
                            neighborhoodTextSpannable?.setSpan(CustomTypefaceSpan(mLatoBold),
                                    3,
                                    neighborhoodTextSpannable.length,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                            neighborhoodTextSpannable?.setSpan(AbsoluteSizeSpan(mMediumFontSize),
                                    3,
                                    neighborhoodTextSpannable.length,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                            mHotelSolutionNeighborhoodNameView?.setText(neighborhoodTextSpannable)
                            mHotelSolutionNeighborhoodNameView?.visibility = View.VISIBLE
                        } else {
                            mHotelSolutionNeighborhoodNameView?.visibility = View.GONE
                        }
                    }

                    mHotelResultsSolutionNameView.setText(solutionTextSpannable)
                    mHotelResultsSolutionNameView.setTypeface(mLatoBold)
                    mHotelResultsSolutionNameView.visibility = View.VISIBLE

                } else {
                    if (isVertical()) {
                        mHotelSolutionNeighborhoodNameView?.visibility = View.GONE
                    }
                    mHotelResultsSolutionNameView.visibility = View.GONE
                }

                // if opaque, set the hotel vibes
                if (hotelSolution.hotelReviewVibes != null && hotelSolution.hotelReviewVibes.size > 0) {
                    // Only opaque hotels with at least one review vibe get a badge, and only the
                    // first vibe is used.
                    setHotelVibeBadge(hotelSolution)
                }
            }
        }

        /**
         * Picks the card photo. Retail hotels load the chosen URL with a retail placeholder.
         * Opaque hotels load it over a star-rating hot-rate drawable. Locked daily deals get a
         * blurred hot-rate drawable instead of the real photo.
         */
        private fun setHotelPhoto(solution: HotelSolution) {
            //set photo height for the horizontal list
            if (!isVertical()) {
                // Horizontal cards reset the photo height here because showSwipeToUnlockView may
                // have changed it for this recycled holder.
                mHotelResultsIemPhoto.layoutParams.height =
                    mActivity.resources.getDimensionPixelSize(R.dimen.hotel_horiontal_results_list_item_card_hotel_photo_height)
            }
            val imageUrlList: MutableList<String> =  solution.imageUrlList
            val mHotelImage =
                getFullSizeOrDefaultImageUrl(imageUrlList)

            if (solution.isRetailHotelSolution) {
                if (mHotelImage != null) {
                    mHotelResultsIemPhoto.loadImage(
                        mImageLoader,
                        mHotelImage,
                        crossFade = false,
                        errorImage = R.drawable.hotel_retail_default,
                        defaultImage = R.drawable.hotel_retail_default,
                    )
                } else {
                    mHotelResultsIemPhoto.loadImage(
                        mImageLoader,
                        R.drawable.hotel_retail_default,
                    )
                }
            } else if (solution.isOpaqueSolution) {
                // Looked up once per solution and cached in mSolutionToIndexMap. It serves as the
                // placeholder, the error image and the blur source.
                val imageResourceId = getResourceIdForHotRate(
                    mHotRateImageProvider,
                    mSolutionToIndexMap,
                    solution
                )
                if (LeanPlumVariables.shouldShowSwipeToUnlockView()) {
                    if (solution.isDealOfDay && !solution.isDeal) {
                        if (mHotelImage != null) {
                            // Requests the image through the loader without binding it to the
                            // photo view. The view instead gets the blurred or plain hot-rate
                            // drawable below.
                            mImageLoader.load(
                                HwImageRequestBuilder().data(
                                    mHotelImage
                                )
                            )
                        } else {
                            mImageLoader.load(
                                HwImageRequestBuilder().data(
                                    imageResourceId
                                )
                            )
                        }
                        // While the deal is locked, the hot-rate drawable is decoded and blurred
                        // again on each bind. Once unlocked, the drawable is set directly.
                        if (!mViewModel.isDailyDealUnlocked(getHotelSolutionKey(solution), dailyDealsSharedPrefs)) {

                            val bmp =
                                BitmapFactory.decodeResource(
                                    mActivity.resources,
                                    imageResourceId
                                )
                            val blurredBitmap =
                                BlurImageBuilder.blur(mActivity, bmp)

                            mHotelResultsIemPhoto.setImageBitmap(blurredBitmap)
                        } else {
                            mHotelResultsIemPhoto.setImageResource(imageResourceId)
                        }
                    } else {
                        if (mHotelImage != null) {
                            mHotelResultsIemPhoto.loadImage(
                                mImageLoader,
                                mHotelImage,
                                crossFade = false,
                                errorImage = imageResourceId,
                                defaultImage = imageResourceId,
                            )
                        } else {
                            mHotelResultsIemPhoto.loadImage(
                                mImageLoader,
                                imageResourceId,
                            )
                        }

                    }
                } else {
                    if (mHotelImage != null) {
                        mHotelResultsIemPhoto.loadImage(
                            mImageLoader,
                            mHotelImage,
                            crossFade = false,
                            errorImage = imageResourceId,
                            defaultImage = imageResourceId,
                        )
                    } else {
                        mHotelResultsIemPhoto.loadImage(
                            mImageLoader,
                            imageResourceId,
                        )
                    }
                }
            }
        }

        /**
         * Sets the nightly price in one of three styles. Opaque hotels with app-exclusive pricing
         * get a gradient price, plus a strike price that is either animated or shown at once.
         * Other opaque hotels get the plain price. Retail hotels get the plain price and the total
         * line.
         */
        private fun setHotelPrice(solution: HotelSolution) {
            val symbol: String? = LocaleUtils.getDisplayCurrencySymbol()
            mPricePerNightSymbolView.text = symbol
            setHotelTotalPriceFeature(solution)
            // getDimension returns pixels. Dividing by density and applying the result as SP
            // means, for example, 48 px at density 3 becomes 16 sp, so the symbol then follows the
            // user's font scale.
            val textSize: Float =
                mActivity.resources.getDimension(R.dimen.type__scale__600__size) / mActivity.resources.displayMetrics.density
            mPricePerNightSymbolView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            val charges: Charges? = solution.charges

            // Null charges leave grandTotal null. The price views then receive empty text.
            val grandTotal: String? =
                charges?.let { LocaleUtils.getFormattedCurrencyRoundedWOSymbol(it.displayPrice) }

            if (solution.isOpaqueSolution) {
                if (solution.shouldShowAppExclusivePricing()) {
                    mAppExclusivePriceSymbol.text = LocaleUtils.getDisplayCurrencySymbol()
                    mAppExclusivePriceSymbol.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        textSize
                    )
                    mAppExclusivePricePerNight.text = grandTotal ?: ""
                    // The gradient runs from x 0 to the measured price width and down to the text
                    // size. For example, a price 120 px wide spans the full colour range across
                    // its digits.
                    val measuredTextWidth = mAppExclusivePricePerNight.paint.measureText(
                        mAppExclusivePricePerNight.text.toString()
                    )
                    val textHeight =
                        mAppExclusivePricePerNight.textSize

                    val textShader: Shader = LinearGradient(
                        0f, 0f, measuredTextWidth.toFloat(), textHeight,
                        intArrayOf(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.app_exclusive_pircing_loading_layer_heading_text_start_color
                            ),
                            ContextCompat.getColor(
                                mActivity,
                                R.color.app_exclusive_pircing_loading_layer_heading_text_end_color
                            )
                        ), null, Shader.TileMode.CLAMP
                    )
                    // The shader stays on the TextView's Paint until it is removed. The
                    // non-exclusive opaque branch sets it back to null, so recycled cards do not
                    // keep the gradient.
                    mAppExclusivePricePerNight.paint.setShader(textShader)
                    mAppExclusivePriceSymbol.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.app_exclusive_pircing_loading_layer_heading_text_start_color
                        )
                    )

                    val strikeThroughPrice: String? =
                        solution.charges?.let {
                            if (it.strikeThruPrice > 0) LocaleUtils.getFormattedCurrencyRounded(
                                it.strikeThruPrice
                            ) else ""
                        }
                    mHotelStrikeThroughPriceView.text = strikeThroughPrice ?: ""
                    mHotelStrikeThroughPriceView.paintFlags =
                        mHotelStrikeThroughPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    // Animating rows reveal the exclusive price and the strike price through the
                    // animation. Static rows switch the views directly and show the total price
                    // line.
                    if (solution.shouldAnimateAppExclusivePricing()) {
                        animateAppExclusivePrice(this, solution)
                    } else {
                        mHotelStrikeThroughPriceView.visibility = View.VISIBLE
                        mPricePerNightView.visibility = View.GONE
                        mPricePerNightSymbolView.visibility = View.GONE
                        mAppExclusivePricePerNight.visibility = View.VISIBLE
                        mAppExclusivePriceSymbol.visibility = View.VISIBLE
                        setHotelTotalPriceVisibility(
                            View.VISIBLE,
                            solution.summaryOfCharges.isCaPriceDisplayEnabled
                        )
                    }
                } else {
                    mPricePerNightView.text = grandTotal ?: ""
                    mPricePerNightView.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.hotel_results_mixed_mode_list_view_item_hotel_name_color
                        )
                    )
                    mPricePerNightSymbolView.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.hotel_results_mixed_mode_list_view_item_hotel_name_color
                        )
                    )
                    mPricePerNightView.alpha = 1f
                    mPricePerNightSymbolView.alpha = 1f
                    mPricePerNightView.visibility = View.VISIBLE
                    mPricePerNightSymbolView.visibility = View.VISIBLE
                    mAppExclusivePricePerNight.visibility = View.GONE
                    mAppExclusivePriceSymbol.visibility = View.GONE
                    // Removes the gradient left from an earlier exclusive-price bind of this
                    // holder.
                    mAppExclusivePricePerNight.paint.shader = null
                    setHotelTotalPriceVisibility(
                        View.GONE,
                        solution.summaryOfCharges.isCaPriceDisplayEnabled
                    )
                }
            } else {
                mPricePerNightView.text = grandTotal ?: ""
                mPricePerNightView.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.hotel_results_mixed_mode_list_view_item_hotel_name_color
                    )
                )
                mPricePerNightSymbolView.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.hotel_results_mixed_mode_list_view_item_hotel_name_color
                    )
                )
                mPricePerNightView.alpha = 1f
                mPricePerNightSymbolView.alpha = 1f
                mPricePerNightView.visibility = View.VISIBLE
                mPricePerNightSymbolView.visibility = View.VISIBLE
                mAppExclusivePricePerNight.visibility = View.GONE
                mAppExclusivePriceSymbol.visibility = View.GONE
                setHotelTotalPriceVisibility(
                    View.VISIBLE,
                    solution.summaryOfCharges.isCaPriceDisplayEnabled
                )
            }

            // Runs after the visibility changes so the total price line is anchored under
            // whichever price view this branch used.
            setHotelTotalPriceConstraint(solution)

            // Horizontal cards without a strike price get a top margin on the price, filling the
            // space the strike line would take.
            if (!isVertical() && !HotelSolutionUtils.showStrikethruPrice(solution)) {
                (mPricePerNightView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = mActivity.resources.getDimension(
                        R.dimen.hotel_mixed_mode_results_list_item_card_padding
                    ).toInt()
                }
            }
        }

        /**
         * Cross-fades from the regular price to the exclusive price: the regular price and symbol
         * fade out over 400 ms, while the exclusive price and symbol fade in and slide up 150 px
         * over 300 ms. All six run together. When the set ends, the strike price animates in and
         * the total price line is shown.
         */
        private fun animateAppExclusivePrice(
            holder: HotelSolutionViewHolder,
            solution: HotelSolution
        ) {
            val hotRateLabelAnim =
                ObjectAnimator.ofFloat(holder.mPricePerNightView, View.ALPHA, 1f, 0f)
            hotRateLabelAnim.duration = 400
            val finalPriceValueAnim =
                ObjectAnimator.ofFloat(holder.mPricePerNightSymbolView, View.ALPHA, 1f, 0f)
            finalPriceValueAnim.duration = 400

            val strikeThroughPriceLabelAnim =
                ObjectAnimator.ofFloat(holder.mAppExclusivePricePerNight, View.ALPHA, 0f, 1f)
            strikeThroughPriceLabelAnim.duration = 300
            val strikeThroughPriceValueAnim =
                ObjectAnimator.ofFloat(holder.mAppExclusivePricePerNight, View.TRANSLATION_Y, 150f, 0f)
            strikeThroughPriceValueAnim.duration = 300

            val appExclusivePriceSymbolAnim =
                ObjectAnimator.ofFloat(holder.mAppExclusivePriceSymbol, View.ALPHA, 0f, 1f)
            appExclusivePriceSymbolAnim.duration = 300
            val appExclusivePriceSymbolValueAnim =
                ObjectAnimator.ofFloat(
                    holder.mAppExclusivePriceSymbol,
                    View.TRANSLATION_Y,
                    150f,
                    0f
                )
            appExclusivePriceSymbolValueAnim.duration = 300
            // The slide-in is the shortest animation still running at 300 ms, so its end listener
            // runs before the whole set finishes at 400 ms.
            strikeThroughPriceValueAnim.addListener(object : AnimatorListenerAdapter() {
                // the regular price is faded out once the exclusive price has slid in
                override fun onAnimationEnd(animation: Animator) {
                    holder.mPricePerNightView.visibility = View.GONE
                    holder.mPricePerNightSymbolView.visibility = View.GONE
                }
            })

            val set = AnimatorSet()
            set.playTogether(
                strikeThroughPriceLabelAnim,
                strikeThroughPriceValueAnim,
                appExclusivePriceSymbolAnim,
                appExclusivePriceSymbolValueAnim,
                hotRateLabelAnim,
                finalPriceValueAnim
            )
            // The decelerate interpolator applies to every child animator, so all slides and fades
            // start fast and settle slowly.
            set.interpolator = DecelerateInterpolator()
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animateStrikeThruPrice(holder)
                    holder.setHotelTotalPriceVisibility(
                        View.VISIBLE,
                        solution.summaryOfCharges.isCaPriceDisplayEnabled
                    )
                }
            })
            // Both exclusive views must be visible before the set starts, or their fade and slide
            // would not be seen.
            holder.mAppExclusivePricePerNight.visibility = View.VISIBLE
            holder.mAppExclusivePriceSymbol.visibility = View.VISIBLE
            set.start()
        }

        internal fun animateStrikeThruPrice(holder: HotelSolutionViewHolder) {
            // Slides from 70% of the view's own height below its place up to its place, while
            // fading from 0.4 to full opacity. Both take 100 ms.
            val slide = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0.7f,
                Animation.RELATIVE_TO_SELF, 0f
            )
            slide.duration = 100
            val fadeIn = AlphaAnimation(0.4f, 1.0f)
            fadeIn.duration = 100

            val set = AnimationSet(true)
            set.interpolator = DecelerateInterpolator()
            set.addAnimation(slide)
            set.addAnimation(fadeIn)

            holder.mHotelStrikeThroughPriceView?.visibility = View.VISIBLE
            holder.mHotelStrikeThroughPriceView?.startAnimation(set)
        }

        /**
         * Horizontal cards hide the stars and give the name a top margin in their place. Vertical
         * cards draw the rating through the shared helper.
         */
        private fun setHotelStarRating(solution: HotelSolution) {
            val rating = solution.starRating
            if (!isVertical()) {
                mStarRatingView.visibility = View.GONE
                (mHotelResultsSolutionNameView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = mActivity.resources.getDimension(
                        R.dimen.hotel_mixed_mode_results_list_item_card_padding
                    ).toInt()
                }
            } else {
                HotelViewUtils.setStarRatingForView(mStarRatingView, R.id.hotel_results_star_rating, rating)
            }
        }

        private fun setHotelTotalPriceConstraint(solution: HotelSolution) {
            // ConstraintSet.clone throws if any child of the container lacks an id. Any failure is
            // printed and ignored, leaving the current constraints untouched.
            try {
                val constraintSet = ConstraintSet()
                constraintSet.clone(mHotelResultsItemInsideContainer)

                // In both orientations, the total price line is anchored under the exclusive price
                // for opaque hotels and under the regular price otherwise. Its end always stays at
                // the right guideline.
                if (isVertical()) {
                    if (mVerticalListTotalPricePerNight != null) {
                        if (solution.isOpaqueSolution) {
                            constraintSet.connect(
                                R.id.hotel_total_price_per_night, ConstraintSet.TOP,
                                R.id.hotel_results_app_exclusive_price_per_night, ConstraintSet.BOTTOM, 0
                            )
                            constraintSet.connect(
                                R.id.hotel_total_price_per_night,
                                ConstraintSet.END,
                                R.id.card_guideline_vertical_right,
                                ConstraintSet.START,
                                0
                            )
                        } else {
                            constraintSet.connect(
                                R.id.hotel_total_price_per_night, ConstraintSet.TOP,
                                R.id.hotel_mixed_mode_results_price_per_night, ConstraintSet.BOTTOM, 0
                            )
                            constraintSet.connect(
                                R.id.hotel_total_price_per_night,
                                ConstraintSet.END,
                                R.id.card_guideline_vertical_right,
                                ConstraintSet.START,
                                0
                            )
                        }
                    }
                } else {
                    if (mHotelTotalPrice != null) {
                        if (solution.isOpaqueSolution) {
                            constraintSet.connect(
                                R.id.hotel_total_price, ConstraintSet.TOP,
                                R.id.hotel_results_app_exclusive_price_per_night, ConstraintSet.BOTTOM, 0
                            )
                            constraintSet.connect(
                                R.id.hotel_total_price,
                                ConstraintSet.END,
                                R.id.card_guideline_vertical_right,
                                ConstraintSet.START,
                                0
                            )
                        } else {
                            constraintSet.connect(
                                R.id.hotel_total_price, ConstraintSet.TOP,
                                R.id.hotel_mixed_mode_results_price_per_night, ConstraintSet.BOTTOM, 0
                            )
                            constraintSet.connect(
                                R.id.hotel_total_price,
                                ConstraintSet.END,
                                R.id.card_guideline_vertical_right,
                                ConstraintSet.START,
                                0
                            )
                        }
                    }
                }
                // Applying the cloned set rewrites the container's constraints in a single step.
                constraintSet.applyTo(mHotelResultsItemInsideContainer)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * With the total-price flag on, formats "total for N nights" when there are more than one
         * night and the one-night text otherwise. For example, 3 nights uses the plural pattern
         * with the formatted total and 3. A null charge summary skips the whole block.
         */
        private fun setHotelTotalPriceFeature(hotelSolution: HotelSolution) {
            if (LeanPlumVariables.isHotelTotalPrice() && mHotelTotalPrice != null) {
                val summaryOfCharges = hotelSolution.summaryOfCharges
                summaryOfCharges?.let {
                    val formattedTotal: String = LocaleUtils.getFormattedCurrencyRounded(hotelSolution.summaryOfCharges.totalWithResortFee)
                    val formattedTotalPrice: String
                    if (summaryOfCharges.numberOfNights > 1) {
                        formattedTotalPrice = String.format(mHotelTotalPrice!!.context.getString(R.string.hotel_formatted_total_price_many_nights),
                                formattedTotal, summaryOfCharges.numberOfNights)
                    } else {
                        formattedTotalPrice = String.format(mHotelTotalPrice!!.context.getString(R.string.hotel_formatted_total_price_one_night), formattedTotal)
                    }

                    // The cost summary sheet opens on tap only when the charges say CA price
                    // display is off. Otherwise no listener is set in this call.
                    if (!summaryOfCharges.isCaPriceDisplayEnabled) {
                        mTotalPriceCostSummarySheet?.setOnClickListener {
                            //continue to summary sheet
                            if (mActivity is FragmentActivity) {
                                // The sheet needs a support fragment manager, so the tap does
                                // nothing unless the adapter's Activity is a FragmentActivity.
                                val fm = (mActivity as FragmentActivity).supportFragmentManager
                                var resortCharges: String? = null
                                if (hotelSolution.hotelAdditionalInfo != null) {
                                    resortCharges = hotelSolution.hotelAdditionalInfo.resortFee
                                }
                                val savings = HotelSolutionUtils.getPercentageOfSavings(hotelSolution)

                                var summarySheet = SummarySheet.newInstance()
                                // A null list from the sheet helper becomes an empty ArrayList.
                                val summaryList: List<SummaryData> = summarySheet.getCostSummaryList(mActivity, summaryOfCharges, numOfRooms, resortCharges, savings) ?: arrayListOf()

                                summarySheet.setItems(summaryList as ArrayList<SummaryData>)
                                summarySheet.show(fm, summarySheet.tag)
                            }
                        }
                    }
                    mHotelTotalPrice?.setText(formattedTotalPrice)
                }
            }

        }

        /**
         * With the total-price flag off, both total views are hidden whatever is asked. Horizontal
         * cards never show the per-night line or the summary sheet area.
         */
        fun setHotelTotalPriceVisibility(visibility: Int, isEnabled: Boolean) {
            if (LeanPlumVariables.isHotelTotalPrice()) {
                if (isVertical()) {
                    // total price per night for vertical list
                    if (mVerticalListTotalPricePerNight != null) {
                        mVerticalListTotalPricePerNight!!.visibility = visibility
                    }
                    // underline the total price for vertical list when not enabled
                    if (!isEnabled) {
                        // The underline marks the total as tappable when the CA display is off,
                        // matching the sheet listener set in setHotelTotalPriceFeature.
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
            // A score of 0 or below hides the score, the description and the review count.
            if (hotelSolution.expediaAverageOverallSatisfaction > 0) {
                val expediaAverageOverallSatisfactionString = hotelSolution.expediaAverageOverallSatisfaction.toString()
                // The same colour is used for the score circle and the description text.
                val expediaGuestRatingBg: Int = HotelSolutionUtils.getExpediaGuestRatingColor(mActivity, hotelSolution)

                val backgroundCircle = ContextCompat.getDrawable(mActivity, R.drawable.expedia_guest_rating_background)
                if (backgroundCircle is GradientDrawable) {
                    backgroundCircle.setColor(expediaGuestRatingBg)
                }

                // The score text is followed by the fixed suffix. For example, a score of 4.5
                // makes offsets 0–3 bold at the larger size, and the suffix regular at the smaller
                // size.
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
                // TextView.setTextAppearance(int) exists only from API 23, so older devices go
                // through TextViewCompat.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    TextViewCompat.setTextAppearance(mExpediaGuestRatingDescView, R.style.heading_300)
                } else {
                    mExpediaGuestRatingDescView.setTextAppearance(R.style.heading_300)
                }
                mExpediaGuestRatingDescView.setTextColor(expediaGuestRatingBg)

                mExpediaGuestRatingView.visibility = VISIBLE
                mExpediaGuestRatingDescView.visibility = VISIBLE

                // Set Expedia review count
                if (hotelSolution.expediaReviewCount > 0) {
                    // Shows the review count only when it is positive. An empty description is
                    // hidden, and the count gets a start margin to take its place.
                    mExpediaGuestRatingReviewsCount.text = String.format(mTotalReviewsText, hotelSolution.expediaReviewCount)
                    mExpediaGuestRatingReviewsCount.visibility = VISIBLE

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
         * Starts with the book button and its container hidden. It shows them only when one-tap
         * book is on and the swipe bar is not covering the card. A horizontal card in the locked
         * state makes the container INVISIBLE, so its space is kept.
         */
        private fun setInstantBookBtn(hotelSolution: HotelSolution) {
            val instantBook = itemView.findViewById<HwPrimaryButton>(R.id.hotel_results_book_now_button)
            instantBook.visibility = GONE
            mOneTapBookContainer.visibility = GONE
            if (shouldShowOneTapBook()) {
                if (mSwipeToUnlockVisibleGroup.visibility != VISIBLE) {
                    instantBook.visibility = VISIBLE
                    mOneTapBookContainer.visibility = VISIBLE

                    //instantBook Button's Click Action
                    instantBook.setOnClickListener {
                        // Taps count only when the shared click gate allows them. The tracking
                        // link text differs for retail and opaque hotels before the view model
                        // starts the booking.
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
                    if (!isVertical()) {
                        //hide button be visible transparent in case of horizontal list
                        mOneTapBookContainer.visibility = INVISIBLE
                    }
                }
            }
        }

        /**
         * The order matters here. checkForDealAndSetup sets the deal banner visibility that
         * checkForOpaque reads to place the ribbon. It also sets the swipe-bar visibility that
         * later setters in getHotelView read.
         */
        private fun setSalesBadges(hotelSolution: HotelSolution) {
            // adds the top hotel badge on first use, afterwards only toggles its visibility
            fun setTopHotel(hotelSolution: HotelSolution, holder: HotelSolutionViewHolder, adapter: HotelResultsRecyclerViewAdapter, viewGroup: ViewGroup) {
                // The top-hotel pill is added only while the container has fewer than two
                // children. This limits how many badges the top-left container holds.
                if (HotelSolutionUtils.showTopHotel(hotelSolution) && viewGroup.childCount < 2) {
                    if (holder.mTopHotel == null) {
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

            checkForDealAndSetup(hotelSolution)
            checkForOpaque(hotelSolution)
            setTopHotel(hotelSolution, this, this@HotelResultsRecyclerViewAdapter, mHotelResultsTopLeftBadgesContainer)
        }

        /**
         * Adds at most one vibe badge, for the first review vibe. Horizontal cards then hide the
         * stars and distance and move the name down to make room.
         */
        private fun setHotelVibeBadge(hotelSolution: HotelSolution) {
            val count = mHotelResultsVibesContainer.childCount
            if (count == 0) {
                mHotelResultsVibesContainer.visibility = VISIBLE
                // The int array holds the four margin values passed to the badge helper.
                val vibeBadge = hotelVibeBadge(mHotelResultsVibesContainer,
                                       R.id.hotel_results_vibes_badge,
                                       intArrayOf(0, 4, 8, 4),
                                       getBadgeVibeType(hotelSolution.hotelReviewVibes[0]),
                                       VibeDesignType.VIBE_PILL_WHITE_STROKE_SHADOW)
                mHotelResultsVibesContainer.addView(vibeBadge)
                if (!isVertical()) {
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

        /**
         * Shows a daily deal that has already been unlocked. It loads the real photo over the
         * hot-rate placeholder, shows the normal content and the ribbon, and turns the deal banner
         * into the drop tag with a timer icon. It then starts the countdown with the remaining
         * time.
         */
        private fun showDailyDealDropUnlockedState(hotelSolution: HotelSolution,
                                                   fixedTimerTextView: TextView?,
                                                   ddDropTag: View?,
                                                   lottie: View?,
                                                   remainingTime: Long) {

            // A solution with no image URLs keeps whatever the photo view already shows, because
            // the load runs only for a non-null URL.
            val hotRateRes: Int = getResourceIdForHotRate(mHotRateImageProvider, mSolutionToIndexMap, hotelSolution)
            val imageUrl = hotelSolution.imageUrlList
            getFullSizeOrDefaultImageUrl(imageUrl)?.apply {
                mHotelResultsIemPhoto.loadImage(mImageLoader, this, defaultImage = hotRateRes)
            }
            mSwipeToUnlockVisibleGroup.visibility = GONE
            mSwipeToUnlockInVisibleGroup.visibility = VISIBLE
            mRibbonHotRate.visibility = VISIBLE
            mHotRateRibbonTriangle.visibility = VISIBLE
            lottie?.visibility = GONE
            ddDropTag?.setBackgroundResource(R.drawable.swipe_to_unlock_reveal_overlay)
            ddDropTag?.visibility = VISIBLE
            fixedTimerTextView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_timer_white,0,0,0)
            clearBorder()
            setCountDownTimerForDailyDealDrop(hotelSolution, fixedTimerTextView, remainingTime)
        }

        private fun showGuaranteedHotelLoadingLayer() {
            // The active toggle link is the one-tap book link when that layout is on, the
            // amenities link on horizontal cards, and the default link otherwise. The same choice
            // is repeated in showGuaranteedHotelModule and updateGuaranteedHotelModuleViewState.
            var ghLink = mDefaultGHLink
            if(shouldShowOneTapBook()) ghLink = mOneTapBookGHLink
            else if (!isVertical() && mAmenitiesGHLink != null) ghLink = mAmenitiesGHLink!!
            mGHLayout.removeAllViews()
            // Puts exactly two shimmer placeholders in the module, each half the width, while the
            // comparable hotels are fetched.
            for (i in 1..2) {
                val view = LayoutInflater.from(
                    mActivity.applicationContext).inflate(
                    R.layout.guaranteed_hotels_loading_shimmer, mGHLayout, false)
                var lp = view.layoutParams
                var layoutParams: LinearLayout.LayoutParams? = null
                if(lp is LinearLayout.LayoutParams)
                    layoutParams = lp
                mGHLayout.weightSum = 1f
                if (layoutParams != null) {
                    layoutParams.width = 0
                }
                if (layoutParams != null) {
                    layoutParams.weight = 0.5f
                }
                if (isVertical()) {
                    if (layoutParams != null) {
                        layoutParams.rightMargin = mActivity.resources.getDimension(
                            R.dimen.gh_loading_card_right_margin
                        ).toInt()
                    }
                } else {
                    if (layoutParams != null) {
                        layoutParams.width = 0
                    }
                    if (layoutParams != null) {
                        layoutParams.height =
                            mActivity.resources.getDimensionPixelSize(R.dimen.guaranteed_results_horizotal_module_card_height)
                    }
                    if (layoutParams != null) {
                        layoutParams.weight = 0.5f
                    }
                    if (layoutParams != null) {
                        layoutParams.leftMargin =
                            mActivity.resources.getDimensionPixelSize(R.dimen.spacing_1_default)
                    }
                    if (layoutParams != null) {
                        layoutParams.rightMargin =
                            mActivity.resources.getDimensionPixelSize(R.dimen.spacing_1_default)
                    }
                }
                mGHLayout.addView(view, layoutParams)
                // The shimmer animation is not started when the helper reports an Espresso test
                // run.
                if (!mActivityHelper.isEspressoTest) {
                    val shimmerViewContainer: ShimmerFrameLayout = view.findViewById<ShimmerFrameLayout>(R.id.loading_title_shimmer)
                    shimmerViewContainer.startShimmer()
                }
            }
            mGHLayout.visibility = View.VISIBLE
            // The link shows the open chevron during loading, the same as when the module is open.
            ghLink.text = whatHotelText
            ghLink.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    com.fenlario.hotel.results.fragment.R.color.gh_interaction_text_color
                )
            )
            ghLink.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                AppCompatResources
                    .getDrawable(
                        mActivity,
                        com.fenlario.hotel.results.fragment.R.drawable.ic_functional_chevron_up_brand_2_circle
                    ), null
            )
        }

        /**
         * Shows the guaranteed hotels module for the given comparable hotels.
         */
        private fun showGuaranteedHotelModule(comparableHotelList: List<ComparableHotel>) {
            // Fills the module with one card per comparable hotel and sends a tracking event. An
            // empty list leaves the module untouched.
            var ghLink = mDefaultGHLink
            if(shouldShowOneTapBook()) ghLink = mOneTapBookGHLink
            else if (!isVertical() && mAmenitiesGHLink != null) ghLink = mAmenitiesGHLink!!

            if (comparableHotelList.isNotEmpty()) {
                mGHLayout.removeAllViews()
                // The tracking value is built as "<state>:gh-module-loaded-<n>h|<id>,<id>". For
                // example, hotels 11 and 22 give "…:gh-module-loaded-2h|11,22".
                var ghResultsTracking = mTrackingHelper.getAppStateName(mActivity) + ":gh-module-loaded-" +
                        comparableHotelList.size + "h|"
                for (i in comparableHotelList.indices) {
                    val hotel = comparableHotelList[i]
                    val photoURLs = hotel.photoURLs
                    // A hotel without photos is still added, keeping the layout's default image.
                    // Exactly two hotels are laid out side by side.
                    if (photoURLs != null && !photoURLs.isEmpty()) {
                        addGuaranteedHotel(
                            hotel.name, hotel.expediaAverageOverallSatisfaction, photoURLs[0].getUrl(),
                            i, comparableHotelList.size == 2
                        )
                    } else {
                        addGuaranteedHotel(
                            hotel.name, hotel.expediaAverageOverallSatisfaction, null, i,
                            comparableHotelList.size == 2
                        )
                    }

                    if (i > 0) {
                        ghResultsTracking += ","
                    }
                    ghResultsTracking += comparableHotelList[i].expediaHotelId
                }
                mTrackingHelper.setEvar(mActivity, 12, ghResultsTracking)
                mTrackingHelper.track(mActivity)
                mTrackingHelper.clearVars(mActivity)
                mGHSubtitle.visibility = View.GONE
                // The link text reports how many hotels the guest may get, filled from the list
                // size.
                ghLink.text = String.format(
                    mActivity.resources.getString(R.string.you_will_get_one_of_these_hotels),
                    comparableHotelList.size
                )
                ghLink.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.gh_interaction_text_color
                    )
                )
                ghLink.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    AppCompatResources
                        .getDrawable(
                            mActivity,
                            R.drawable.ic_functional_chevron_up_brand_2_circle
                        ), null
                )
                mGHLayout.visibility = View.VISIBLE
            }
        }
        /**
         * Shows the swipe to unlock bar in place of the hotel's price and hides the other
         * hotel details.
         *
         * @param hotelSolution hotel details.
         * @param priceSymbol text view used by the swipe bar.
         * @param priceText view used by the swipe bar, hidden afterwards.
         * @param hotelName view that is hidden.
         */
        private fun showSwipeToUnlockView(
            hotelSolution: HotelSolution,
            priceSymbol: TextView,
            priceText: View?,
            hotelName: View?
        ) {
            // The swipe listener is attached before the other content is hidden, so the bar is
            // ready to respond once it becomes visible.
            setupSwipeToUnlockBarView(hotelSolution, priceSymbol, priceText)
            mSwipeToUnlockVisibleGroup.visibility = View.VISIBLE
            mSwipeToUnlockInVisibleGroup.visibility = View.GONE
            mPricePerNightView.visibility = View.GONE
            mPricePerNightSymbolView.visibility = View.GONE
            mAppExclusivePriceSymbol.visibility = View.GONE
            mAppExclusivePricePerNight.visibility = View.GONE
            // While the bar is showing, the amenities, badges, neighborhood, rating, distance,
            // name and ribbon are all hidden. The price text view passed in is reused by the swipe
            // bar.
            setAmenitiesVisibilityGone()
            if(isVertical()) {
                mVerticalListBadgesLayout?.visibility = View.GONE
                mHotelSolutionNeighborhoodNameView?.visibility = View.GONE
            } else {
                // Horizontal cards switch to a taller photo for the swipe state. setHotelPhoto and
                // onDailyDealUnlocked set it back.
                mHotelResultsIemPhoto.layoutParams.height = mActivity.resources.getDimensionPixelSize(
                    R.dimen.hotel_horiontal_results_list_item_card_swipe_image_height
                )
            }
            mExpediaGuestRatingView.visibility = View.GONE
            mExpediaGuestRatingDescView.visibility = View.GONE
            mExpediaGuestRatingReviewsCount.visibility = View.GONE
            priceText?.visibility = View.GONE
            mHotelDistanceTextView.visibility = View.GONE
            hotelName?.visibility = View.GONE
            mRibbonHotRate.visibility = View.GONE
            mHotRateRibbonTriangle.visibility = View.GONE
            clearBorder()
            // Sends "swipetorevealshown" with tracking variable 70 set to TRUE on every bind of a
            // locked card.
            mTrackingHelper.setEvent("swipetorevealshown")
            mTrackingHelper.setEvar(mActivity, 70, "TRUE")
            mTrackingHelper.track(mActivity)
            mTrackingHelper.clearVars(mActivity)
        }

        /**
         * Starts the fade-in animation of the total price views when the LeanPlum total price
         * variable is set.
         */
        fun startHotelTotalPriceAnimation() {
            // Does nothing with the total-price flag off. The per-night line animates only on
            // vertical cards, and the total line animates whenever it exists.
            if(LeanPlumVariables.isHotelTotalPrice()) {
                if (isVertical()) {
                    mVerticalListTotalPricePerNight?.let{
                        it.startAnimation(
                            AnimationUtils.loadAnimation(it.context, R.anim.fade_in)
                        )
                    }
                }
                mHotelTotalPrice?.let {
                    it.startAnimation(
                        AnimationUtils.loadAnimation(it.context, R.anim.fade_in)
                    )
                }
            }
        }

        /**
         * Horizontal cards only. When open, the barrier follows the module container, and the link
         * gets a full-width background aligned to the end. When closed, the barrier goes back to
         * the guideline above the amenities, and the link wraps its text. The middle guideline
         * moves to the matching height.
         */
        private fun showGHLinkWithAmenities(addMargin: Boolean) {
            if (!isVertical()) {
                val guideline: Guideline =
                    itemView.findViewById(R.id.card_guideline_horizontal_middle)
                val lp = mAmenitiesGHLink?.layoutParams
                val barrier : Barrier? = itemView.findViewById(R.id.amenitiesGHLinkBarrier)
                if (addMargin) {
                    barrier?.setReferencedIds(intArrayOf(R.id.gh_results_module_container))
                    mAmenitiesGHLink?.background =
                        AppCompatResources.getDrawable(
                            mActivity, R.drawable.gh_results_container_background
                        )
                    mAmenitiesGHLink?.gravity = Gravity.END
                    if (lp != null) {
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    guideline.setGuidelineBegin(
                        mActivity.resources.getDimension(
                            R.dimen.hotel_horiontal_results_list_item_card_info_height_with_Amenties_GH_expanded
                        ).toInt()
                    )
                } else {
                    barrier?.setReferencedIds(intArrayOf(R.id.card_guideline_horizontal_middle_above_amenities))
                    mAmenitiesGHLink?.background = null
                    if (lp != null) {
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    guideline.setGuidelineBegin(
                        mActivity.resources.getDimension(
                            R.dimen.hotel_horiontal_results_list_item_card_info_height_with_Amenties
                        ).toInt()
                    )
                }
                // The width change is written back through the layoutParams setter, which requests
                // a new layout.
                mAmenitiesGHLink?.layoutParams = lp
                // forceLayout marks only the container. The layout requested by the params change
                // above is what actually triggers the pass.
                mHotelResultsItemInsideContainer.invalidate()
                mHotelResultsItemInsideContainer.forceLayout()
            }
        }

        private fun trackGuaranteedHotelsTap(view: View) {
            if (!mActivity.isDestroyed()) {
                mTrackingHelper.setEvar(mActivity,12, mTrackingHelper.getAppStateName(mActivity) + ":gh-module-tap")
                mTrackingHelper.track(mActivity)
                mTrackingHelper.clearVars(mActivity)
            }
        }

        /**
         * Flips the expanded flag stored on the solution and redraws the module. If no comparable
         * hotels have been fetched yet, it shows the loading placeholders and asks the view model
         * to fetch them. Nothing happens after the Activity is destroyed.
         */
        private fun toggleGuaranteedHotelsModule(
            hotelSolution: HotelSolution, ghOpenCloseLink: Ref.ObjectRef<HwTextView>, view: View
        ) {
            if (!mActivity.isDestroyed()) {
                // Captured before the request so the update listener can refresh this row even if
                // the holder is later recycled for another row.
                val holderPosition = adapterPosition
                hotelSolution.isGuaranteedModuleExpanded = !hotelSolution.isGuaranteedModuleExpanded
                if (hotelSolution.isGuaranteedModuleExpanded) {
                    showGHLinkWithAmenities(true)
                    updateOneTapBookContainer(true)
                    // The adapter position, not the hotel index, is used in the "result-N"
                    // tracking text.
                    mTrackingHelper.setEvar(
                        mActivity, 12, mTrackingHelper.getAppStateName(mActivity) + String.format(":result-%d:what-hotel-will-I-get", adapterPosition)
                    )
                    mTrackingHelper.track(mActivity)
                    mTrackingHelper.clearVars(mActivity)
                    ghOpenCloseLink.element.text = whatHotelText
                    ghOpenCloseLink.element.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            com.fenlario.hotel.results.fragment.R.color.gh_interaction_text_color
                        )
                    )
                    ghOpenCloseLink.element.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        AppCompatResources
                            .getDrawable(
                                mActivity,
                                com.fenlario.hotel.results.fragment.R.drawable.ic_functional_chevron_up_brand_2_circle
                            ), null
                    )
                    mGHLayout.visibility = View.VISIBLE
                    // Data already fetched, or a fetched empty result, is redrawn without another
                    // request. Only a null comparableHotels list triggers a fetch.
                    if (!updateGuaranteedHotelModuleViewState(hotelSolution)) {
                        showGuaranteedHotelLoadingLayer()
                        mViewModel.requestGuaranteedHotels(hotelSolution,
                            GuaranteedHotelUpdateListener(this@HotelResultsRecyclerViewAdapter, holderPosition))
                    }
                } else {
                    // Closing hides the subtitle and the cards and points the chevron down. The
                    // fetched hotels stay on the solution for the next opening.
                    showGHLinkWithAmenities(false)
                    updateOneTapBookContainer(false)
                    ghOpenCloseLink.element.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        AppCompatResources
                            .getDrawable(
                                mActivity,
                                com.fenlario.hotel.results.fragment.R.drawable.ic_functional_chevron_down_brand_2_circle
                            ), null
                    )
                    ghOpenCloseLink.element.text = whatHotelText
                    ghOpenCloseLink.element.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            com.fenlario.hotel.results.fragment.R.color.gh_interaction_text_color
                        )
                    )
                    mGHSubtitle.visibility = View.GONE
                    mGHLayout.visibility = View.GONE
                }
            }
        }

        /**
         * Returns false only when comparableHotels is null, meaning the list has not been fetched.
         * A non-empty list shows hotel cards. An empty list falls back to chain logos, or to error
         * text when there are no logos.
         */
        private fun updateGuaranteedHotelModuleViewState(hotelSolution: HotelSolution): Boolean {
            var ghLink = mDefaultGHLink
            if(shouldShowOneTapBook()) ghLink = mOneTapBookGHLink
            else if(!isVertical() && mAmenitiesGHLink!=null) ghLink = mAmenitiesGHLink as HwTextView
            // An empty list counts as a finished fetch with no results, so it returns true and
            // never triggers another request.
            if (hotelSolution.comparableHotels == null) {
                return false
            }
            if (hotelSolution.comparableHotels.size > 0) {
                val comparableHotelList = hotelSolution.comparableHotels
                showGuaranteedHotelModule(comparableHotelList)
            } else if (hotelSolution.hotelChainLogoImageUrls != null && hotelSolution.hotelChainLogoImageUrls.size > 0) {
                showHotelChainLogos(hotelSolution)
                mTrackingHelper.setEvar(mActivity, 12, mTrackingHelper.getAppStateName(mActivity) + ":gh-module-loaded-chains")
                mTrackingHelper.track(mActivity)
                mTrackingHelper.clearVars(mActivity)
            } else {
                mGHLayout.visibility = View.GONE
                // Horizontal cards show the error as the link text without a chevron. Vertical
                // cards show it as a centred subtitle.
                if (!isVertical()) {
                    ghLink.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    ghLink.text = mActivity.getString(R.string.guaranteed_hotel_module_error_text)
                    ghLink.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.fenlario__dark_gray_color
                        )
                    )
                } else {
                    val lp = mGHSubtitle.layoutParams
                    var layoutParams: LinearLayout.LayoutParams? = null
                    if(lp is LinearLayout.LayoutParams){
                        layoutParams = lp
                    }
                    // If the subtitle's params are not LinearLayout params, null is written back
                    // here.
                    layoutParams?.gravity = Gravity.CENTER_HORIZONTAL
                    mGHSubtitle.layoutParams = layoutParams
                    mGHSubtitle.visibility = View.VISIBLE
                    mGHSubtitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, mActivity.resources.getDimension(
                            R.dimen.type__scale__400__size
                        )
                    )
                    mGHSubtitle.text = mActivity.getString(R.string.guaranteed_hotel_module_error_text)
                }
            }
            return true
        }

        /**
         * Updates the hotel solution with a neighborhood if the solution has a
         * neighborhoodId and the neighborhood map contains it.
         *
         * @param hotelSolution The hotel that may have neighborhood info
         */
        private fun updateNeighborhood(hotelSolution: HotelSolution): Neighborhood? {
            // Prefers the neighborhood already on the solution. Otherwise it looks up a non-zero
            // id in the adapter's map and stores the result on the solution for later binds. It
            // returns null when neither source has one.
            var neighborhood: Neighborhood? = null
            if (hotelSolution.neighborhood != null) {
                neighborhood = hotelSolution.neighborhood
            } else {
                val localMap = neighborhoodMap
                val id = hotelSolution.neighborhoodId
                // An id of 0 means no neighborhood. A null map, or an id missing from it, also
                // yields null.
                if (id != 0L && localMap != null && localMap.containsKey(id)) {
                    neighborhood = localMap[id]
                    hotelSolution.neighborhood = neighborhood
                }
            }
            return neighborhood
        }

        private fun updateOneTapBookContainer(showOneTapBookBackground: Boolean) {
            // Horizontal one-tap book cards only. The open module gets the module background and
            // top padding, so the book container visually joins it, and closing removes both.
            if (!isVertical() && shouldShowOneTapBook()) {
                if (showOneTapBookBackground) {
                    mOneTapBookContainer.background = ContextCompat.getDrawable(mActivity, R.drawable.gh_results_container_background)
                    val padding = mActivity.resources.getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_padding).toInt()
                    mOneTapBookContainer.setPadding(0, padding, 0, 0)
                } else {
                    mOneTapBookContainer.background = null
                    mOneTapBookContainer.setPadding(0, 0, 0, 0)
                }
            }
        }

        /**
         * On 360 dp screens, horizontal cards showing all seven amenities and the amenities link
         * hide amenity slots 6 and 7 so the row fits.
         */
        fun checkAmenitiesVisibility() {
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
                mHotelResultsAmenitiesView7.visibility = View.GONE
                mHotelResultsAmenitiesView6.visibility = View.GONE
            }
        }

        /**
         * Decides the deal state of the card. A deep-link deal shows the dated deal box. An opaque
         * daily deal shows the swipe bar while locked, the unlocked countdown when a drop time
         * exists, or the plain state when it has none. Without swipe-to-unlock it shows the
         * deal-of-day banner. Everything else gets the plain state.
         */
        open fun checkForDealAndSetup(hotelSolution: HotelSolution) {
            // The deal-of-day label view serves as the swipe bar's text view, and in the unlocked
            // state as the timer view.
            val todaysTopDeal = itemView.findViewById<HwTextView>(R.id.deal_of_day)
            if (hotelSolution.isDeal) {
                showDeeplinkDeal(this, this@HotelResultsRecyclerViewAdapter)
            } else if (hotelSolution.isDealOfDay && hotelSolution.isOpaqueSolution) {
                if (LeanPlumVariables.shouldShowSwipeToUnlockView()) {
                    if (!mViewModel.isDailyDealUnlocked(getHotelSolutionKey(hotelSolution), dailyDealsSharedPrefs)) {
                        showSwipeToUnlockView(hotelSolution, todaysTopDeal, mHotelResultsDealDayContainer, mHotelResultsDealBox)
                    } else {
                        // A drop time above 0 means the countdown is still pending. 0 or below
                        // means it is over, and the deal banners are hidden.
                        val dealDropTimestamp = mViewModel.getTimeForDailyDealDrop(getHotelSolutionKey(hotelSolution), dailyDealsSharedPrefs)
                        if (dealDropTimestamp > 0) {
                            mTrackingHelper.setEvent("hotelSearch,Quote")
                            // Tracking variable 80 gets "TRUE|" plus the 1-based adapter position.
                            // For example, row 0 gives "TRUE|1".
                            mTrackingHelper.setEvar(mActivity, 80, "TRUE|${adapterPosition + 1}")
                            mTrackingHelper.track(mActivity)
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

        /**
         * Shows the hot-rate ribbon on opaque hotels and pushes it lower when a deal banner is
         * showing. It also adjusts the top-left and bottom-right badge margins. Retail hotels hide
         * the ribbon and use the sales margins.
         */
        open fun checkForOpaque(hotelSolution: HotelSolution) {
            if (hotelSolution.isOpaqueSolution) {
                mRibbonHotRate.visibility = View.VISIBLE
                mHotRateRibbonTriangle.visibility = View.VISIBLE
                val topMargin: Int
                // This reads banner visibility set in the same bind by checkForDealAndSetup, which
                // setSalesBadges calls first.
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
                // A horizontal opaque card with a strike price and a visible deal banner gets a
                // wider right margin on its bottom-right badges. All other cards use the sales
                // margin.
                val rightMargin = if (!isVertical() && HotelSolutionUtils.showStrikethruPrice(hotelSolution) && (mHotelResultsDealDayContainer.visibility == View.VISIBLE || mHotelResultsDealBox.visibility == View.VISIBLE)) {
                    mActivity.resources.getDimension(R.dimen.spacing_8_default).toInt()
                } else {
                    mActivity.resources.getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_sales_margin).toInt()
                }
                val rightLayoutParams = mHotelResultsBottomRightBadgeContainer.layoutParams as ConstraintLayout.LayoutParams
                rightLayoutParams.rightMargin = rightMargin
            } else {
                mRibbonHotRate.visibility = View.GONE
                mHotRateRibbonTriangle.visibility = View.GONE
                val topLeftLayoutParams = mHotelResultsTopLeftBadgesContainer.layoutParams as ConstraintLayout.LayoutParams
                topLeftLayoutParams.leftMargin = mActivity.resources.getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_sales_margin).toInt()
                val rightLayoutParams = mHotelResultsBottomRightBadgeContainer.layoutParams as ConstraintLayout.LayoutParams
                rightLayoutParams.rightMargin = mActivity.resources.getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_sales_margin).toInt()
            }
        }

        /**
         * Binds one hotel into this card and returns the item view. A map tap passes a hotel index
         * directly, while list binds pass an adapter position that is mapped through
         * getHotelPosition.
         */
        fun getHotelView(position: Int, isHotelViewRequestedFromMapTap: Boolean): View {
            // The hotel index lives in an IntRef that the card's click listener captures.
            val hotelPosition = Ref.IntRef()
            hotelPosition.element = position
            if (!isHotelViewRequestedFromMapTap) {
                hotelPosition.element = getHotelPosition(position)
            }
            //Applicable for only horizontal
            if (!isVertical()) {
                // Horizontal cards restore the guideline and minimum height on each bind, because
                // opening the guaranteed-hotels module moves the guideline.
                val hotelRowAndHeightMarging = mActivity.resources.getDimension(R.dimen.hotel_horiontal_results_list_item_card_info_height_with_Amenties).toInt()
                val topContainer = itemView.findViewById<Guideline>(R.id.card_guideline_horizontal_middle)
                topContainer.setGuidelineBegin(hotelRowAndHeightMarging)
                val cardHeight = mActivity.resources.getDimension(R.dimen.hotel_horizontal_results_card_height_with_amenties).toInt()
                mHotelResultsItemInsideContainer.minHeight = cardHeight
                mHotelResultsItemInsideContainer.invalidate()
                mHotelResultsItemInsideContainer.forceLayout()
            }
            // Indexing is unchecked. Callers must pass a position that maps to a hotel row.
            val hotelSolution = mHotelList[hotelPosition.element]
            mHotelResultsItemCard.setOnClickListener { view -> onHotelViewClick(this@HotelSolutionViewHolder, hotelSolution, this@HotelResultsRecyclerViewAdapter, hotelPosition.element, view) }
            if (!isVertical()) {
                setupOmnitureListener(mHotelResultsItemCard)
            }

            // The first two opaque results get app exclusive pricing
            if ((hotelPosition.element == 0 || hotelPosition.element == 1) && hotelSolution.isOpaqueSolution) {
                // The flag is stored on the list's solution object, so it stays set after the row
                // is recycled and rebound.
                mHotelList[hotelPosition.element].setShowAppExclusivePricing(true)
            }

            // Several setters later in this sequence read the swipe-bar visibility that
            // setSalesBadges sets for this bind: amenities, discount, guaranteed hotels and
            // instant book. They must keep running after it.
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
            // An attach listener is added whenever adapter position 1 is bound.
            if (position == 1) {
                itemView.addOnAttachStateChangeListener(HotelSolutionViewHolderAttachListener(this@HotelResultsRecyclerViewAdapter))
            }
            // Records the first row's view and hands it to the education callback when onboarding
            // education is on.
            if (mOnBoardingEducationEnabled && isOnBoardingEducationListItem(position)) {
                mOnBoardingListItem = itemView
                if (mEducationLayoutCallback != null) {
                    mEducationLayoutCallback?.onGetView(itemView)
                }
            }
            return itemView
        }

        /**
         * Replaces the module content with one image per non-empty chain logo URL. It then shows
         * the generic brand subtitle with the star rating and sets the link to "one of these
         * brands" with an open chevron. With no URLs it only clears the module.
         */
        fun showHotelChainLogosInContainer(solution: HotelSolution, logoSize: Int) {

            var guaranteedHotelLink: HwTextView = mDefaultGHLink
            if (shouldShowOneTapBook()) {
                guaranteedHotelLink = mOneTapBookGHLink
            } else if (!isVertical()) {
                mAmenitiesGHLink?.let {
                    guaranteedHotelLink = it
                }
            }

            // Cleared first so that repeated calls never stack logos from an earlier bind.
            mGHLayout.removeAllViews()
            // Get the list of logo image urls and check if it is empty
            val logoImageUrls: List<String?> = solution.getHotelChainLogoImageUrls()
            if (logoImageUrls.isNotEmpty()) {
                logoImageUrls.forEach { logoImageUrl ->
                    logoImageUrl?.let {
                        if (it.isNotEmpty()) {
                            // The logo count passed for sizing includes null or empty URLs. For
                            // example, three URLs with one empty divide the width by 3 and leave
                            // one slot unused.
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
                // The generic message is filled with the star rating.
                mGHSubtitle.text = (String.format(
                    mActivity.resources.getString(R.string.guaranteed_hotel_chain_logos_generic_message), solution.starRating))
                mGHSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.resources.getDimension(R.dimen.type__scale__100__size))
                guaranteedHotelLink.text = mActivity.resources.getText(R.string.you_will_get_one_of_these_brands)
                guaranteedHotelLink.setTextColor(ContextCompat.getColor(mActivity, R.color.gh_interaction_text_color))
                guaranteedHotelLink.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(mActivity, R.drawable.ic_functional_chevron_up_brand_2_circle), null)
            }
        }

        /**
         * Plays the unlock reveal from the end of the swipe bar's thumb. The reveal origin x is
         * the bar's left edge plus its width minus half the thumb width, and y is the bar's
         * vertical middle. The reveal radius is 1.2 times the overlay's larger side; for example,
         * a 300 × 200 overlay grows to a radius of 360.
         */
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
                // fillAfter keeps the bar fully transparent once its 175 ms fade ends, until
                // clearAnimation in onDailyDealUnlocked.
                fillAfter = true
            }

            mSwipeToUnlockBar.startAnimation(alphaAnimator)

            /* 1. Turn swipe to unlock within 350ms
             * 2. Draw a circular reveal effect
             * 3. Gradually reduce opacity of container view
             * */
            val anim = ViewAnimationUtils.createCircularReveal(revealView, cX, cY, 0f, endRadius).apply {
                // The circular reveal grows from radius 0 to the end radius over 350 ms before the
                // overlay fades.
                duration = 350
            }

            // This is a single-value ObjectAnimator, so the fade starts from the overlay's current
            // alpha and ends at 0.
            val fadeAnim = ObjectAnimator.ofFloat(revealView, View.ALPHA, 0f).apply {
                duration = 350
            }

            revealView.setBackgroundResource(R.drawable.swipe_to_unlock_reveal_overlay)

            /* Set animation composition */
            AnimatorSet().apply {
                // The reveal plays first and the 350 ms fade after it, so the whole sequence takes
                // 700 ms.
                play(anim).before(fadeAnim)
                interpolator = AccelerateInterpolator()
                // The listener receives the holder and the deal views so the unlocked state can be
                // applied when the animation ends.
                addListener(UnlockDealAnimatorListener(this@HotelSolutionViewHolder, solution, dailyDealDropCountDown, similarLocation))
            }.start()
        }

        /**
         * Turns a freshly unlocked card into the normal card with a delayed transition. Bounds
         * change over 300 ms, the swipe description fades out, and the badges and price fade in.
         * The rating, amenities and module fade in with staggered delays. The countdown starts,
         * the row is rebound and unlock tracking is sent.
         */
        fun onDailyDealUnlocked(solution: HotelSolution, dailyDealDropCountDown: TextView?, similarLocation: View?) {
            mTrackingHelper.setEvar(mActivity, 12, mTrackingHelper.getAppStateName(mActivity) + ":result-1:swipe-to-reveal-success")
            mTrackingHelper.track(mActivity)
            mTrackingHelper.clearVars(mActivity)

            // ChangeBounds animates the size change as the card grows back from the locked layout.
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

            // The rating fades in 150 ms after the start and the amenities after 250 ms. The
            // guaranteed-hotels module follows after 350 ms, so the content appears top to bottom.
            val expediaGuestRatingExpandAnimationTransition = Fade(Fade.MODE_IN).apply {
                duration = 150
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
                // Only vertical cards add the neighborhood, bounds and amenity transitions.
                // Horizontal cards instead restore the standard photo height before the transition
                // starts.
                if (isVertical()) {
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
                // The delayed transition must begin before the visibility changes below, so that
                // those changes are captured and animated.
                TransitionManager.beginDelayedTransition(
                    itemView.findViewById<View>(R.id.hotel_result_item_container) as ViewGroup,
                    it
                )

                /* Reset the position of thumb and hide swipe to view */
                mSwipeToUnlockBar.clearAnimation()
                // Switches the card from the locked group to the normal content group. This is the
                // change the transition set animates.
                mSwipeToUnlockVisibleGroup.visibility = View.GONE
                mSwipeToUnlockInVisibleGroup.visibility = View.VISIBLE
                // The countdown length is the current drop time for this solution's key, read from
                // the daily-deals preferences.
                setCountDownTimerForDailyDealDrop(solution, dailyDealDropCountDown, mViewModel.getTimeForDailyDealDrop(getHotelSolutionKey(solution), dailyDealsSharedPrefs))

                // Rebinds the row so every setter redraws it in the unlocked state.
                notifyItemChanged(adapterPosition)

                //Omniture request changes
                mTrackingHelper.setEvent("swipetoreveal")
                // Tracking variables 71–78 record the 1-based row, the average price with its
                // currency symbol, the savings percent, the amenity summary, the bed choice flag,
                // the daily-deal flag, the review count and the guest score.
                mTrackingHelper.setEvar(mActivity, 71, (adapterPosition + 1).toString())
                mTrackingHelper.setEvar(mActivity, 72, LocaleUtils.getDisplayCurrencySymbol() + solution.charges?.let { LocaleUtils.getFormattedCurrencyRoundedWOSymbol(it.averagePricePerNight) })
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

        /**
         * Horizontal cards only. The touch listener is replaced on every bind.
         */
        private fun setupOmnitureListener(view: View) = view.setOnTouchListener(OmnitureTouchListener(this@HotelResultsRecyclerViewAdapter))

        private fun setupSwipeToUnlockBarView(solution: HotelSolution, dailyDealDropCountDown: TextView, similarLocation: View?) {
            // The listener receives this holder and the deal views so a completed swipe can start
            // the unlock animation.
            mSwipeToUnlockBar.setOnSeekBarChangeListener(SwipeToUnlockSeekBarListener(this, solution, dailyDealDropCountDown, similarLocation))
         }

        /**
         * One-tap book shows only when the view model enables it and no token error has been
         * reported.
         */
        private fun shouldShowOneTapBook(): Boolean =
            mViewModel.shouldShowOneTapBook() && !mIsTokenError

        abstract fun setGuaranteedHotels(hotelSolution: HotelSolution)

        /**
         * Chooses which link opens and closes the module: the one-tap book link, the amenities
         * link on horizontal cards, or the default link. It then shows the module for opaque
         * hotels in its stored open or closed state and attaches the toggle. Retail hotels hide
         * the module entirely.
         */
        fun showGuaranteedHotels(hotelSolution: HotelSolution) {
            var clickableArea = this@HotelSolutionViewHolder.itemView.findViewById<View>(R.id.gh_results_module)
            val ghOuterLayout = this@HotelSolutionViewHolder.itemView.findViewById<LinearLayout>(R.id.gh_results_module)
            // Starts as the default link. The branches below replace it and the clickable area
            // with the link of the active layout.
            var ghOpenCloseLink: View = mDefaultGHLink

            if (shouldShowOneTapBook()) {
                clickableArea = mOneTapBookGHLink
                ghOpenCloseLink = mOneTapBookGHLink
                mOneTapBookGHLink.visibility = View.VISIBLE
                mDefaultGHLink.visibility = View.GONE
                mAmenitiesGHLink?.visibility = View.GONE
            } else if (!isVertical()) {
                // On horizontal cards the amenities link becomes both the tap target and the
                // toggle link. It is INVISIBLE while the swipe bar shows, so it keeps its space.
                mAmenitiesGHLink?.let {
                    clickableArea = it
                    ghOpenCloseLink = it
                }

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

            // Runs after the link visibilities above are set, because the check reads the
            // amenities link visibility.
            checkAmenitiesVisibility()

            if (hotelSolution.isOpaqueSolution) {
                ghOuterLayout.visibility = View.VISIBLE

                // A module left open, from this or an earlier bind, is redrawn from the data
                // stored on the solution. If nothing has been fetched yet, the module stays empty
                // until the next toggle.
                if (hotelSolution.isGuaranteedModuleExpanded) {
                    updateOneTapBookContainer(true)
                    showGHLinkWithAmenities(true)
                    updateGuaranteedHotelModuleViewState(hotelSolution)
                } else {
                    (ghOpenCloseLink as HwTextView).text = whatHotelText
                    // A closed module shows the "what hotel" text with a down chevron and hides
                    // its subtitle and cards.
                    ghOpenCloseLink.setTextColor(ContextCompat.getColor(mActivity, R.color.gh_interaction_text_color))
                    ghOpenCloseLink.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(mActivity, R.drawable.ic_functional_chevron_down_brand_2_circle), null)
                    mGHSubtitle.visibility = View.GONE
                    mGHLayout.visibility = View.GONE

                    updateOneTapBookContainer(false)
                    showGHLinkWithAmenities(false)
                }

                // An empty click listener makes the module consume taps, so taps on hotel cards
                // inside it do not reach the card's own click listener.
                mGHLayout.setOnClickListener {
                }

                // The toggle receives the chosen link inside an ObjectRef.
                clickableArea.setOnClickListener {
                    // Opens the module, fetching the comparable hotels the first time, or closes it.
                    toggleGuaranteedHotelsModule(hotelSolution, Ref.ObjectRef<HwTextView>().apply { element = ghOpenCloseLink as HwTextView }, it)
                }

            } else {
                // For retail hotels, the chosen tap target is hidden as well as the module.
                ghOuterLayout.visibility = View.GONE
                clickableArea.visibility = View.GONE
            }
        }

        abstract fun showHotelChainLogos(hotelSolution: HotelSolution)
    }
}



enum class Layout {
    HORIZONTAL_VIEW,
    MIXED_VIEW,
    VERTICAL_VIEW
}

/**
 * Each value is a fixed slot index into the seven-element array built by getFreebieText. Values
 * must stay unique and within 0–6, and setHotelAmenities shows slot N in amenity view N + 1.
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
