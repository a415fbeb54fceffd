package com.fenlario.hotel.results.fragment.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.TypedValue
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.api.response.details.Charges
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.networkimage.HwImageRequestBuilder
import com.fenlario.common.networkimage.IHwCoilImageLoader
import com.fenlario.common.networkimage.loadImage
import com.fenlario.common.util.LocaleUtils
import com.fenlario.common.view.HwTextView
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.results.fragment.R
import com.fenlario.hotel.results.image.IHotRateImageProvider
import com.fenlario.hotels.common.util.HotelSolutionUtils
import com.fenlario.hotels.common.util.HotelViewUtils

/**
 * Hotel result cards; mSolutionToIndexMap is handed to getResourceIdForHotRate so each opaque
 * solution's hot-rate image is picked from its entry in that map.
 */
open class HotelResultsRecyclerViewAdapter(
    protected val mActivity: Activity,
    protected val mImageLoader: IHwCoilImageLoader,
    private val mSolutionToIndexMap: MutableMap<HotelSolution, Int>,
    private val mHotRateImageProvider: IHotRateImageProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract inner class HotelSolutionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Exactly one of the two total-price views below is looked up, chosen by isVertical()
         * while the holder is being constructed; the other stays null, and
         * setHotelTotalPriceConstraint skips the null one.
         */
        private var mHotelResultsIemPhoto: ImageView =
            itemView.findViewById(R.id.hotel_results_item_photo)
        private var mHotelTotalPrice: HwTextView? =
            if (isVertical())
                null else itemView.findViewById(R.id.hotel_total_price)
        private var mVerticalListTotalPricePerNight: HwTextView? =
            if (!isVertical())
                null else itemView.findViewById(R.id.hotel_total_price_per_night)
        private var mHotelResultsItemInsideContainer: ConstraintLayout =
            itemView.findViewById(R.id.hotel_results_list_item_inside_card)
        @VisibleForTesting
        var mHotelStrikeThroughPriceView: HwTextView =
            itemView.findViewById(R.id.hotel_mixed_mode_results_strike_through_price)
        @VisibleForTesting
        var mPricePerNightView: HwTextView =
            itemView.findViewById(R.id.hotel_mixed_mode_results_price_per_night)
        @VisibleForTesting
        var mPricePerNightSymbolView: HwTextView =
            itemView.findViewById(R.id.hotel_mixed_mode_results_price_per_night_symbol)
        private var mHotelResultsSolutionNameView: HwTextView =
            itemView.findViewById(R.id.hotel_mixed_mode_results_item_name)
        private var mStarRatingView: ImageView = itemView.findViewById(R.id.hotel_results_star_rating)
        private var mAppExclusivePriceSymbol: HwTextView =
            itemView.findViewById(R.id.hotel_results_app_exclusive_price_per_night_symbol)
        private var mAppExclusivePricePerNight: HwTextView =
            itemView.findViewById(R.id.hotel_results_app_exclusive_price_per_night)

        private fun setHotelPhoto(solution: HotelSolution) {
            //set photo height for the horizontal list
            if (!isVertical()) {
                mHotelResultsIemPhoto.layoutParams.height =
                    mActivity.resources.getDimensionPixelSize(R.dimen.hotel_horiontal_results_list_item_card_hotel_photo_height)
            }
            val imageUrlList: MutableList<String> =  solution.imageUrlList
            val mHotelImage =
                getFullSizeOrDefaultImageUrl(imageUrlList)

            // Retail hotels fall back to the retail default drawable, both as placeholder and when
            // there is no URL. Opaque hotels fall back to their hot-rate image instead.
            if (solution.isRetailHotelSolution) {
                if (mHotelImage != null) {
                    mHotelResultsIemPhoto.loadImage(
                        mImageLoader,
                        mHotelImage,
                        fadeIn = false,
                        offlineCacheSpot = R.drawable.hotel_retail_default,
                        placeHolder = R.drawable.hotel_retail_default,
                    )
                } else {
                    mHotelResultsIemPhoto.loadImage(
                        mImageLoader,
                        R.drawable.hotel_retail_default,
                    )
                }
            } else if (solution.isOpaqueSolution) {
                val imageResourceId = getResourceIdForHotRate(
                    mHotRateImageProvider,
                    mSolutionToIndexMap,
                    solution
                )
                if (LeanPlumVariables.shouldShowSwipeToUnlockView()) {
                    if (solution.isDealOfDay && !solution.isDeal) {
                        if (mHotelImage != null) {
                            // This only issues the load request; the photo view is filled further
                            // down from imageResourceId, blurred while the daily deal is still
                            // locked.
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
                        // A locked daily deal shows a blurred copy of the local hot-rate image,
                        // decoded from resources, rather than the network photo.
                        if (!mViewModel.isDailyDealUnlocked(getHotelSolutionKey(solution), getDailyDealsSharedPrefs())) {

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
                                fadeIn = false,
                                offlineCacheSpot = imageResourceId,
                                placeHolder = imageResourceId,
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
                            fadeIn = false,
                            offlineCacheSpot = imageResourceId,
                            placeHolder = imageResourceId,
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

        private fun setHotelPrice(solution: HotelSolution) {
            val symbol: String? = LocaleUtils.getDisplayCurrencySymbol()
            mPricePerNightSymbolView.text = symbol
            setHotelTotalPriceFeature(solution)
            // getDimension returns pixels, so dividing by density turns it back into a number that
            // is then applied as SP. For example, 48 px at density 2.0 gives 24.
            val textSize: Float =
                mActivity.resources.getDimension(R.dimen.type__scale__600__size) / mActivity.resources.displayMetrics.density
            mPricePerNightSymbolView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            val charges: Charges? = solution.charges

            // If there are no charges, this is null and the price views are given empty text.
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
                    val measuredTextWidth = mAppExclusivePricePerNight.paint.measureText(
                        mAppExclusivePricePerNight.text.toString()
                    )
                    val textHeight =
                        mAppExclusivePricePerNight.textSize

                    // The gradient runs from x 0 to the measured width of the price text, so its
                    // full colour range spans exactly the digits. CLAMP keeps the end colour past
                    // that width.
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
                    mAppExclusivePricePerNight.paint.setShader(textShader)
                    mAppExclusivePriceSymbol.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.app_exclusive_pircing_loading_layer_heading_text_start_color
                        )
                    )

                    val strikeThroughPrice: String? =
                        solution.charges?.let {
                            // A strike-through price of zero or less shows as empty text.
                            if (it.strikeThruPrice > 0) LocaleUtils.getFormattedCurrencyRounded(
                                it.strikeThruPrice
                            ) else ""
                        }
                    mHotelStrikeThroughPriceView.text = strikeThroughPrice ?: ""
                    // The flag is ORed in, so other paint flags survive and binding again has no
                    // further effect.
                    mHotelStrikeThroughPriceView.paintFlags =
                        mHotelStrikeThroughPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    // Both paths end with the exclusive price and strike-through price visible and
                    // the regular price gone. The animated path gets there after the animations
                    // finish.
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
                    // Recycled holders may have had these faded to 0 by animateAppExclusivePrice,
                    // so alpha is restored before showing them.
                    mPricePerNightView.alpha = 1f
                    mPricePerNightSymbolView.alpha = 1f
                    mPricePerNightView.visibility = View.VISIBLE
                    mPricePerNightSymbolView.visibility = View.VISIBLE
                    mAppExclusivePricePerNight.visibility = View.GONE
                    mAppExclusivePriceSymbol.visibility = View.GONE
                    // The gradient is set on the view's paint, so it stays on a recycled holder
                    // unless it is cleared here.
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

            // Runs after the visibilities above are set, so the total price is anchored under
            // whichever price view is showing for this solution type.
            setHotelTotalPriceConstraint(solution)

            // Horizontal cards that show no strike-through price give the per-night price the card
            // padding as its top margin.
            if (!isVertical() && !HotelSolutionUtils.showStrikethruPrice(solution)) {
                (mPricePerNightView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = mActivity.resources.getDimension(
                        R.dimen.hotel_mixed_mode_results_list_item_card_padding
                    ).toInt()
                }
            }
        }

        private fun animateAppExclusivePrice(
            holder: HotelSolutionViewHolder,
            solution: HotelSolution
        ) {
            // The regular price and its symbol fade from 1 to 0 over 400 ms. The exclusive price
            // and its symbol fade in and rise from 150 px below over 300 ms. Played together, the
            // whole set ends at 400 ms.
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
            // This fires at 300 ms, before the 400 ms fade-outs have finished, so the regular
            // price views go GONE at that point.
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
            set.interpolator = DecelerateInterpolator()
            // Only after the whole set ends does the strike-through price slide in and the total
            // price appear, so these steps follow the price swap rather than overlapping it.
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animateStrikeThruPrice(holder)
                    holder.setHotelTotalPriceVisibility(
                        View.VISIBLE,
                        solution.summaryOfCharges.isCaPriceDisplayEnabled
                    )
                }
            })
            // The fade-in is only seen if these views are visible when the set starts. Each
            // animator starts them at alpha 0, so they don't flash at full opacity.
            holder.mAppExclusivePricePerNight.visibility = View.VISIBLE
            holder.mAppExclusivePriceSymbol.visibility = View.VISIBLE
            set.start()
        }

        private fun animateStrikeThruPrice(holder: HotelSolutionViewHolder) {
            // The view slides up from 70% of its own height below its place; a 20 px tall view
            // starts 14 px lower. At the same time it fades from 0.4 to 1, all over 100 ms.
            val slide = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0.7f,
                Animation.RELATIVE_TO_SELF, 0f
            )
            slide.duration = 100
            val fadeIn = AlphaAnimation(0.4f, 1.0f)
            fadeIn.duration = 100

            // true makes both animations share the set's decelerate interpolator.
            val set = AnimationSet(true)
            set.interpolator = DecelerateInterpolator()
            set.addAnimation(slide)
            set.addAnimation(fadeIn)

            // This is a view animation, so it moves only the drawing; layout position and alpha
            // properties are left unchanged.
            holder.mHotelStrikeThroughPriceView?.visibility = View.VISIBLE
            holder.mHotelStrikeThroughPriceView?.startAnimation(set)
        }

        private fun setHotelStarRating(solution: HotelSolution) {
            val rating = solution.starRating
            // Horizontal cards hide the star rating and give the hotel name the card padding as
            // its top margin in its place.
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
            try {
                val constraintSet = ConstraintSet()
                // clone copies the container's current constraints, so only the two connections
                // set below change when the set is applied.
                constraintSet.clone(mHotelResultsItemInsideContainer)

                if (isVertical()) {
                    if (mVerticalListTotalPricePerNight != null) {
                        // Opaque solutions anchor the total price under the app-exclusive price,
                        // and others under the regular per-night price. In both cases the end edge
                        // is tied to the right guideline.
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
                constraintSet.applyTo(mHotelResultsItemInsideContainer)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * With two or more URLs the second one is used, with exactly one the first, and with none
         * null. For example, ["a", "b", "c"] gives "b" and ["a"] gives "a".
         */
        private fun getFullSizeOrDefaultImageUrl(hotelImagesList: MutableList<String>): String? {
            return when {
                hotelImagesList.isNotEmpty() -> {
                    when {
                        hotelImagesList.size > 1 -> {
                            hotelImagesList[1]
                        }
                        hotelImagesList.size == 1 -> {
                            hotelImagesList[0]
                        }
                        else -> {
                            null
                        }
                    }
                }
                else -> {
                    null
                }
            }
        }
    }

}
