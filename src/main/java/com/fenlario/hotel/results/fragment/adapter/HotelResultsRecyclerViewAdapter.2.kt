package com.fenlario.hotel.results.fragment.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.fenlario.common.networkimage.IHwCoilImageLoader
import com.fenlario.common.networkimage.loadImage
import com.fenlario.common.view.HwTextView
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.results.fragment.HotelResultsFragment
import com.fenlario.hotel.results.fragment.HwSwipeToUnlockSeekBar
import com.fenlario.hotel.results.fragment.R
import com.fenlario.hotels.common.util.HotelSolutionUtils
import java.util.Date
import kotlin.math.roundToInt

open class HotelResultsRecyclerViewAdapter(imageLoader: IHwCoilImageLoader)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before any holder adds guaranteed hotel cards, because those read it for
     * inflation, strings and resources.
     */
    protected lateinit var mActivity: Activity
    private var mSanitationAmenityFilterToggleChecked = false
    protected lateinit var mHotelResultsFragment: HotelResultsFragment
    private lateinit var mHotelList: List<HotelSolution>
    protected val mImageLoader: IHwCoilImageLoader = imageLoader
    protected var mDealStartDate: Date? = null
    protected var mDealEndDate: Date? = null
    protected var mShowMODSpeedBump: Boolean = false
    private var mIsFling: Boolean = false
    private var mIsScrolling: Boolean = false

    /**
     * Only returns true for position 0 when the list has entries, so an empty result set never
     * treats a row as the onboarding education item. mHotelList is lateinit, so calling this
     * before the list is assigned throws UninitializedPropertyAccessException.
     */
    fun isOnBoardingEducationListItem(position: Int): Boolean = !mHotelList.isEmpty() && position == 0

    fun setIsFling(mIsFling: Boolean) {
        this.mIsFling = mIsFling
    }

    fun setIsScrolling(mIsScrolling: Boolean) {
        this.mIsScrolling = mIsScrolling
    }

    class BlurImageBuilder {
        companion object {
            private const val BITMAP_SCALE = 0.4f
            /**
             * ScriptIntrinsicBlur only accepts radii above 0 and up to 25, so this value must stay
             * inside that range or setRadius throws.
             */
            private const val BLUR_RADIUS = 22.5f

            /**
             * Scales the image down and blurs it with a RenderScript intrinsic blur.
             */
            @SuppressWarnings("deprecation")
            fun blur(context: Context, image: Bitmap): Bitmap {
                // Blurring the downscaled copy costs less and widens the visible blur. For
                // example, a 1000x600 image becomes 400x240.
                val width = (image.width * BITMAP_SCALE).roundToInt()
                val height = (image.height * BITMAP_SCALE).roundToInt()

                // Passing false skips bilinear filtering. The blur that follows hides the coarser
                // scaling.
                val inputBitmap = Bitmap.createScaledBitmap(image, width, height, false)
                // The output bitmap is a same-size copy of the scaled input, because both
                // Allocations must have matching dimensions for forEach.
                val outputBitmap = Bitmap.createBitmap(inputBitmap)

                val rs = RenderScript.create(context)
                // U8_4 describes four unsigned 8-bit channels per pixel, the element type the
                // intrinsic blur works on.
                val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
                val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)
                theIntrinsic.setRadius(BLUR_RADIUS)
                theIntrinsic.setInput(tmpIn)
                theIntrinsic.forEach(tmpOut)
                // forEach writes only into the Allocation. Without this copy, the returned bitmap
                // would still hold the unblurred pixels.
                tmpOut.copyTo(outputBitmap)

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
     * This is an inner class because binding reads the adapter's mActivity, mImageLoader and
     * isVertical().
     */
    abstract inner class HotelSolutionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var mHotelResultsItemInsideContainer: ConstraintLayout = itemView.findViewById(R.id.hotel_result_item_inside_container)
        private var mHotelResultsItemCard: CardView = itemView.findViewById(R.id.hotel_result_item_card)
        private var mSwipeToUnlockVisibleGroup: Group = itemView.findViewById(R.id.swipeToUnlockVisibleGroup)
        private var mSwipeToUnlockInVisibleGroup: Group = itemView.findViewById(R.id.swipeToUnlockInvisibleGroup)
        private var mSwipeToUnlockBar: HwSwipeToUnlockSeekBar = itemView.findViewById(R.id.swipeToUnlockBar)
        private var mHotelResultsSolutionNameView: HwTextView = itemView.findViewById(R.id.hotel_results_solution_name)
        private var mHotelDistanceTextView: HwTextView = itemView.findViewById(R.id.distance_text)
        internal var mHotelStrikeThroughPriceView: HwTextView = itemView.findViewById(R.id.hotel_mixed_mode_results_strikethru_price)
        private var mHotelResultsTopRightBadgesContainer: LinearLayout = itemView.findViewById(R.id.hotel_results_badge_top_right_container)
        private var mHotelResultsTopLeftBadgesContainer: LinearLayout = itemView.findViewById(R.id.hotel_results_badge_top_left_container)
        private var mHotelResultsBottomRightBadgeContainer: LinearLayout = itemView.findViewById(R.id.hotel_results_badge_bottom_right_container)
        private var mHotelResultsDealBox: LinearLayout = itemView.findViewById(R.id.hotel_results_deal_box)
        private var mHotelResultsDealDayContainer: LinearLayout = itemView.findViewById(R.id.hotel_results_deal_of_day_container)
        private var mMemberDeal: View? = null
        private var mRibbonHotRate: MaterialCardView = itemView.findViewById(R.id.ribbon_hotrate)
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
        private var mGHLayout: LinearLayout = itemView.findViewById(R.id.guaranteed_hotel_results)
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

        /**
         * This runs after the property initializers above. isVertical() decides which mode-only
         * ids are looked up, so the fields for the other mode stay null for the holder's lifetime.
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
            // The card is inflated against mGHLayout so it gets LinearLayout layout params. It is
            // not attached here; addView below attaches it once margins and weights are set.
            val guaranteedHotelItemView = LayoutInflater.from(mActivity.applicationContext)
                    .inflate(R.layout.guaranteed_hotel_results, mGHLayout, false)
            guaranteedHotelItemView.tag = hotelIndex
            val hotelNameView = guaranteedHotelItemView.findViewById<View>(R.id.hotel_name) as HwTextView
            hotelNameView.text = hotelName
            if (hotelPhotoUrl != null) {
                val hotelPhoto = guaranteedHotelItemView.findViewById<ImageView>(R.id.hotel_photo)
                hotelPhoto.loadImage(mImageLoader, hotelPhotoUrl, false, R.drawable.home_hotel, R.drawable.home_hotel)
            }
            val ratingView = guaranteedHotelItemView.findViewById<View>(R.id.expedia_guest_rating_gh_results) as HwTextView
            // A rating of zero or less is treated as no rating, and the badge is hidden.
            if (expediaGuestRating > 0.0f) {
                val expediaGuestRatingColor = HotelSolutionUtils.getExpediaGuestRatingColor(mActivity, expediaGuestRating)
                val backgroundDrawable = ContextCompat.getDrawable(mActivity, R.drawable.expedia_guest_rating_background)
                // The rating color is applied only when the background resource is a
                // GradientDrawable. Otherwise the drawable keeps its own color.
                if (backgroundDrawable is GradientDrawable) {
                    backgroundDrawable.setColor(expediaGuestRatingColor)
                }
                val ratingLabel = String.format(mActivity.getString(R.string.guaranteed_hotels_expedia_guest_rating_text), expediaGuestRating)
                ratingView.text = ratingLabel
                ratingView.background = backgroundDrawable
                ratingView.visibility = View.VISIBLE
            } else ratingView.visibility = View.GONE

            val guaranteedHotelItemViewLayoutParams = guaranteedHotelItemView.layoutParams
            // This is null if the inflated params are not LinearLayout params. In that case, every
            // width, weight and margin change below is skipped.
            val ghParam = guaranteedHotelItemViewLayoutParams as? LinearLayout.LayoutParams
            if (isVertical()) {
                // Width 0 with weight 0.5 out of a weightSum of 1.0 gives each card half the row.
                // Two cards fill it exactly.
                if (fitTwoPerRow) {
                    mGHLayout.weightSum = 1.0f
                    ghParam?.width = 0
                    ghParam?.weight = 0.5f
                }
                // getDimension().toInt() truncates the pixel value, for example 7.8px becomes 7.
                // The horizontal branch uses getDimensionPixelSize, which rounds instead.
                ghParam?.rightMargin = mActivity.resources.getDimension(R.dimen.gh_card_right_margin).toInt()
            } else {
                // Horizontal mode always lays cards two per row at a fixed height, whatever
                // fitTwoPerRow says.
                mGHLayout.weightSum = 1.0f
                ghParam?.width = 0
                ghParam?.height = mActivity.resources.getDimensionPixelSize(R.dimen.guaranteed_results_horizotal_module_card_height)
                ghParam?.weight = 0.5f
                ghParam?.leftMargin = mActivity.resources.getDimensionPixelSize(R.dimen.spacing_1_default)
                ghParam?.rightMargin = mActivity.resources.getDimensionPixelSize(R.dimen.spacing_1_default)
            }
            mGHLayout.addView(guaranteedHotelItemView, ghParam)
        }

    }

    companion object {
        /**
         * Returns the second image URL if the list has more than one entry, the only one if it has
         * exactly one, or null if the list is empty.
         */
        private fun getFullSizeOrDefaultImageUrl(hotelImagesList: List<String>): String? {
            var imageUrl: String? = null
            if (!hotelImagesList.isEmpty()) {
                // Index 1 wins whenever it exists, so ["a", "b", "c"] yields "b". The size == 1
                // branch is the only other non-empty case.
                if (hotelImagesList.size > 1) {
                    imageUrl = hotelImagesList[1]
                } else if (hotelImagesList.size == 1) {
                    imageUrl = hotelImagesList[0]
                }
            }
            return imageUrl
        }
    }

    /**
     * Subclasses override this to switch to the horizontal layout. Holders read it once in their
     * init block, so it must not change while holders exist.
     */
    open fun isVertical(): Boolean = true

    fun updateSanitationAmenityFilterToggle(sanitationAmenityFilterToggleChecked: Boolean){
        mSanitationAmenityFilterToggleChecked = sanitationAmenityFilterToggleChecked
    }

    protected interface QueryImageDimensionInterface {
        fun getImageWidthDimen(context: Context): Int
    }

    interface EducationLayoutCallback {
        fun onGetView(view: View?)
    }
}
