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

open class HotelResultsRecyclerViewAdapter(protected val mRecyclerViewLayoutManager: LinearLayoutManager,
                                           protected val mViewModel: HotelMixedResultsViewModel,
                                           protected val mActivity: Activity,
                                           protected val mTrackingHelper: IHwOmnitureHelper,
                                           protected var mHotelList: List<HotelSolution>,
                                           protected val mAmenityMap: Map<String, Amenity>,
                                           protected val mActivityHelper: IHwActivityHelper,
                                           protected val mImageLoader: IHwCoilImageLoader,
                                           mDealStartDate: Date?,
                                           mDealEndDate: Date?,
                                           protected val numOfRooms: Int,
                                           protected var mViewAttachedListener: IViewDidAppearListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface EducationLayoutCallback {
        fun onGetView(educationView: View)
    }

    protected var mDealStartDate: Date? = mDealStartDate
        private set

    protected var mDealEndDate: Date? = mDealEndDate
        private set

    private var mEducationLayoutCallback: EducationLayoutCallback? = null
    private var mScrollState: Int = 0
    private var mIsFling: Boolean = false
    private var mIsScrolling: Boolean = false
    private var mOnBoardingEducationEnabled: Boolean = false
    private var mSanitationAmenityEnabled: Boolean = false
    private var mSanitationAmenityFilterToggleChecked: Boolean = false
    private var mOnBoardingListItem: View? = null

    private var mIsTokenError: Boolean = false

    private var mSpeedBumpInterval: Int = 8

    private val mLatoRegular: Typeface

    private val mLatoBold: Typeface

    private val mSmallFontSize: Int

    private val mMediumFontSize: Int

    private val mGrayColor: Int

    private val mTotalReviewsText: String

    private val mFromYouText: String

    private val mSearchedFromText: String

    private val mExactDistanceToHotelFromYouText: String

    private val mExactDistanceToHotelFromCityCenterText: String

    private val mExactDistanceToHotelLessThanMilesFromYouText: String

    private val mExactDistanceToHotelLessThanMilesFromCityCenterText: String

    private val EXPEDIA_GUEST_RATING_TEXT: String

    private val EXPEDIA_GUEST_RATING_TOTAL_TEXT_SIZE: Float

    private val EXPEDIA_GUEST_RATING_VALUE_TEXT_SIZE: Float

    val mDealText: String
    private var mSortOrder: SearchResultModel.SortOrder? = null

    private var mFooterText: String? = null
    private var mFooterPostScript: String? = null
    private var mNeighborhoods: Map<Long, Neighborhood>? = null

    private val mSolutionToIndexMap = HashMap<HotelSolution, Int>()
    private var mFirstSpeedBumpPosition: Int = 0
    private val mBadgeMarginWidth: Int

    private val mBadgeMarginTopHeight: Int

    private val mTopLeftBadgeMarginHeight: Int

    private val mBadgeMarginBotHeight: Int

    val mCardBorderPadding: Int
    protected var mShowMODSpeedBump: Boolean = false
        private set

    private val mHotRateImageProvider: IHotRateImageProvider

    init {
        mSpeedBumpInterval = 8
        // These calls use the activity getter, which reads the mActivity constructor property, so
        // they work before the getter's declaration is reached.
        mLatoRegular = FontUtils.getTypeface(activity, "lato_regular")
        mLatoBold = FontUtils.getTypeface(activity, "lato_bold")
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
        // The bump arithmetic divides by mSpeedBumpInterval - 1, so an interval below 2 would
        // divide by zero.
        if (mSpeedBumpInterval < 2) {
            mSpeedBumpInterval = 2
        }
        mBadgeMarginWidth = activity.resources.getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_badge_margin_left).toInt()
        mBadgeMarginTopHeight = activity.resources.getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_sales_margin_top).toInt()
        mTopLeftBadgeMarginHeight = activity.resources.getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_top_left_badge_margin_top).toInt()
        mBadgeMarginBotHeight = activity.resources.getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_sales_margin_bottom).toInt()
        mCardBorderPadding = activity.resources.getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_border_padding).toInt()
        // Bumps are shown only to signed-out users. refreshList and updateData recompute this
        // flag, so signing in or out changes the row count.
        mShowMODSpeedBump = !mViewModel.isUserLoggedIn()
        mHotRateImageProvider = HotRateImageProvider(mActivity)
        setHasStableIds(false)
    }

    private fun addResultsDisplayedFooter(footerText: String, footerPostScript: String) {
        mFooterText = footerText
        mFooterPostScript = footerPostScript
        // The whole list is refreshed because the footer row's content depends on these fields.
        notifyDataSetChanged()
    }

    private fun isModSignInPosition(position: Int): Boolean {
        // Speed bumps sit at positions 3, 11, 19 and so on (first slot 3, then every
        // mSpeedBumpInterval, default 8), so seven hotels fall between two bumps.
        return position >= mFirstSpeedBumpPosition && (position - mFirstSpeedBumpPosition) % mSpeedBumpInterval == 0
    }

    private fun numberOfMODsignInThatCouldFitWithContent(hotelListSize: Int): Int {
        // Counts the bumps needed for hotelListSize hotels: none for 3 or fewer, else the ceiling
        // of (size - 3) / (interval - 1). For example, 10 hotels give 7 / 7 = 1 bump, and 11
        // hotels give floor(8 / 7) + 1 = 2 bumps.
        return if (hotelListSize <= mFirstSpeedBumpPosition) {
            0
        } else if ((hotelListSize - mFirstSpeedBumpPosition) % (mSpeedBumpInterval - 1) == 0) {
            (hotelListSize - mFirstSpeedBumpPosition) / (mSpeedBumpInterval - 1)
        } else {
            (Math.floor(((hotelListSize - mFirstSpeedBumpPosition).toDouble() / (mSpeedBumpInterval - 1).toDouble()).toDouble()) + 1).toInt()
        }
    }

    private fun numberOfSignInSeenUpToPosition(position: Int): Int {
        // Counts the bumps at or before a hotel row, so the row can be mapped back to a list
        // index. Position 4 gives floor(1 / 8) + 1 = 1, and position 12 gives floor(9 / 8) + 1 =
        // 2.
        return if (position <= mFirstSpeedBumpPosition) {
            0
        } else {
            (Math.floor(((position - mFirstSpeedBumpPosition).toDouble() / mSpeedBumpInterval.toDouble()).toDouble()) + 1).toInt()
        }
    }

    private fun removeResultsDisplayedFooter() {
        mFooterText = null
        mFooterPostScript = null
        notifyDataSetChanged()
    }

    // Since we insert dummy entries into the list at certain intervals, the result items shift down by that interval
    // this method provides the real position of the hotel in the results
    open fun getHotelPosition(position: Int): Int {
        return when (mShowMODSpeedBump) {
            // With bumps, 12 maps to hotel 10: hotels 0-2 sit at 0-2, hotels 3-9 at 4-10, and a
            // bump sits at 11.
            true -> position - numberOfSignInSeenUpToPosition(position)
            else -> position
        }
    }

    fun getHotelSolutionKey(hotelSolution: HotelSolution): String {
        // Plain string concatenation, so a null neighborhood or null charges appear as the text
        // "null" in the key.
        return hotelSolution.solutionName +
                hotelSolution.neighborhood?.name +
                hotelSolution.starRating +
                hotelSolution.charges?.averagePricePerNight.toString()
    }

    override fun getItemCount(): Int {
        var totalCount = mHotelList.size

        if (mShowMODSpeedBump) {
            // The total is hotels plus bumps plus the footer, so 11 hotels give 11 + 2 + 1 = 14
            // rows.
            totalCount += numberOfMODsignInThatCouldFitWithContent(totalCount)
        }

        // The footer row is always counted, even when it has no text and its views are hidden.
        totalCount += 1
        return totalCount
    }

    override fun getItemId(position: Int): Long {
        // Bumps get small ids from their count, the footer gets itemCount + 1, and hotels get a
        // resultID hash offset by index. Stable ids are turned off in init, so RecyclerView does
        // not rely on these ids.
        if (mShowMODSpeedBump && isModSignInPosition(position)) {
            return numberOfMODsignInThatCouldFitWithContent(position) + 1L
        } else if (position == getItemCount() - 1) {
            return getItemCount() + 1L
        } else {
            val hotelPosition = getHotelPosition(position)
            // A hotel index past the list yields -1 instead of an out-of-range read.
            return if (hotelPosition < mHotelList.size) {
                (mHotelList[hotelPosition].resultID?.hashCode()?.toLong() ?: 0L) + hotelPosition + 1L
            } else {
                -1
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The bump check runs before the footer check, so the bump wins when both match one
        // position.
        if (mShowMODSpeedBump && isModSignInPosition(position)) {
            // View types are enum ordinals, so this method and onCreateViewHolder must both
            // compare ordinals.
            return HotelResultsViewType.MOD_SIGN_IN_VIEW.ordinal
        } else if (position == getItemCount() - 1) {
            return HotelResultsViewType.FOOTER_VIEW.ordinal
        }
        return HotelResultsViewType.HOTEL_SOLUTION_VIEW.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HotelSolutionVerticalViewHolder) {
            holder.getHotelView(position, false)
        } else if (holder is MODSignInViewHolder) {
            holder.showModSignInview()
        } else if (holder is FooterViewHolder) {
            holder.showFooterView()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == HotelResultsViewType.HOTEL_SOLUTION_VIEW.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.hotel_results_list_item, parent, false)
            return HotelSolutionVerticalViewHolder(view)
        } else if (viewType == HotelResultsViewType.MOD_SIGN_IN_VIEW.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.hotel_mod_signin_speedbump, parent, false)
            // The outline matches the view bounds. With clipping off, it shapes the shadow only
            // and does not crop the content.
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

    open fun refreshList() {
        mShowMODSpeedBump = !mViewModel.isUserLoggedIn()
        notifyDataSetChanged()
    }

    fun setNeighborhoodMap(neighborhoods: Map<Long, Neighborhood>) {
        mNeighborhoods = neighborhoods
    }

    fun setShowType(sortOrder: SearchResultModel.SortOrder) {
        mSortOrder = sortOrder
    }

    open fun updateData(hotelList: List<HotelSolution>, dealStartDate: Date?, dealEndDate: Date?) {
        mHotelList = hotelList
        mDealStartDate = dealStartDate
        mDealEndDate = dealEndDate
        mShowMODSpeedBump = !mViewModel.isUserLoggedIn()
        // An empty list skips the health-safety lookup and leaves the flag false.
        mSanitationAmenityEnabled = when (mHotelList.isNotEmpty()) {
            true -> HotelSolutionUtils.hasHealthSafetyHotel(mHotelList, { solution: HotelSolution -> LeanPlumVariables.showSanitationAmenity(solution) })
            else -> false
        }
        notifyDataSetChanged()
    }

    open fun updateDisplayedFooter(hiddenFromYouNearMeHotels: Set<Long>?) {
        // A null or empty set removes the footer text; the footer row itself stays.
        if (hiddenFromYouNearMeHotels != null && hiddenFromYouNearMeHotels.isNotEmpty()) {
            val footerText = StringBuilder()
            val footerPostScript: String
            val hotelCount = hotelCount
            // Singular wording is used only for exactly one hotel; zero hotels use the plural.
            if (hotelCount == 1) {
                footerText.append(hotelCount)
                    .append(" ")
                    .append(mActivity.getString(R.string.results_displayed_message_singular))
                // Inside this branch the set is non-empty, so "<= 1" means exactly one hidden
                // hotel.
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

    open fun updateTokenError(isTokenError: Boolean) {
        mIsTokenError = isTokenError
        notifyDataSetChanged()
    }

    inner class FooterViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun showFooterView() {
            val displayedCountsTextView = itemView.findViewById<HwTextView>(R.id.results_displayed_text)
            val displayedCountsPostscriptTextView = itemView.findViewById<HwTextView>(R.id.results_displayed_postscript)

            // The footer text and postscript are always set together, so a null footer text hides
            // both views.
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
     * mName is informational. Code in this class identifies view types by ordinal, so reordering
     * these entries changes the view-type values.
     */
    enum class HotelResultsViewType(private val mName: String) {
        MOD_SIGN_IN_VIEW(mName = "mod_sign_in"),
        FOOTER_VIEW(mName = "footer_view"),
        HOTEL_SOLUTION_VIEW(mName = "hotel_solution");

        fun getName(): String {
            return mName
        }
    }

    val activity: Activity
        get() = mActivity

    val hotelCount: Int
        get() = mHotelList.size

    val hotelList: List<HotelSolution>
        get() = mHotelList

    val neighborhoodMap: Map<Long, Neighborhood>?
        get() = mNeighborhoods

    companion object {

        private fun getFullSizeOrDefaultImageUrl(hotelImagesList: List<String>): String? {
            // Prefers the second image URL when there are two or more, falls back to the only one,
            // and returns null for an empty list.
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
}
