package com.fenlario.home.adapter

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.fenlario.common.getDimensionInPx
import com.fenlario.common.style.CustomTypefaceSpan
import com.fenlario.common.util.DateTimeFormatUtils
import com.fenlario.common.util.DefaultStringUtils
import com.fenlario.common.util.FontUtils
import com.fenlario.common.util.LocaleUtils
import com.fenlario.common.view.HwTextView
import com.fenlario.home.cards.R
import com.fenlario.hotels.common.badges.cornerRightBadge
import com.fenlario.hotels.common.util.HotelSolutionUtils
import com.fenlario.hotels.common.util.HotelViewUtils
import com.fenlario.repository.HwDealPrice
import com.fenlario.repository.HwGuestRatings
import com.fenlario.repository.HwPropertyDeal
import com.fenlario.repository.HwStartAndEndDate
import java.text.DecimalFormat
import java.util.Locale

fun setNightlyPrice(nightlyPriceTextView: HwTextView, deal: HwPropertyDeal?) {
    deal?.dealPrice?.dailyRate?.let { dailyRate ->
        nightlyPriceTextView.text = LocaleUtils.getFormattedCurrencyRounded(dailyRate.toFloat())
        nightlyPriceTextView.visibility = View.VISIBLE
    }
}


fun setDistanceText(distanceTextView: HwTextView, deal: HwPropertyDeal?) {
    val distanceFromSearchLocation = deal?.distanceFromSearchLocation
    // A distance that is null, zero or negative hides the view.
    if (distanceFromSearchLocation != null && distanceFromSearchLocation > 0) {
        // The pattern keeps at most one decimal and drops a trailing zero, e.g. 3.25 gives "3.2"
        // with half-even rounding, and 2.0 gives "2".
        val distanceFormat = DecimalFormat("#.#")
        val distance = distanceFormat.format(distanceFromSearchLocation)
        distanceTextView.text = String.format(distanceTextView.context.getString(R.string.multi_dest_deal_distance_text), distance)
        distanceTextView.visibility = View.VISIBLE
    } else {
        distanceTextView.visibility = View.GONE
    }
}

fun setStarsImages(imageView: ImageView, starRating: Double?) {
    starRating?.let{
        HotelViewUtils.setStarRatingForView(imageView, imageView.id, starRating.toFloat())
    }

}

fun setSolutionName(solutionNameTextView: HwTextView, deal: HwPropertyDeal?) {
    val distanceFormat = DecimalFormat("#.#")
    // Same one-decimal pattern as the distance, e.g. 4.0 becomes "4" and 4.5 stays "4.5".
    val distance = distanceFormat.format(deal?.starRating)
    solutionNameTextView.text = String.format(solutionNameTextView.context.getString(R.string.multi_destination_deal_solution_name), distance)
}

fun setEGRDescInMultiDestinationDeal(ratingDesctextView: HwTextView, deal: HwPropertyDeal?) {
    // The view is hidden first so a row that has no description never shows text left over from an
    // earlier deal.
    ratingDesctextView.visibility = View.GONE
    val expediaGuestRatingString = getExpediaGuestRatingDesc(deal, ratingDesctextView.context)
    if (expediaGuestRatingString.isNotEmpty()) {
        ratingDesctextView.text = expediaGuestRatingString
        ratingDesctextView.visibility = View.VISIBLE
    }
}

fun removeStartMarginWhenNoRating(reviewsTextView: HwTextView, rating: Double?) {
    // The view's parent must give it MarginLayoutParams or this cast throws.
    val layoutParams: ViewGroup.MarginLayoutParams = reviewsTextView.layoutParams as ViewGroup.MarginLayoutParams
    // A null, zero or negative rating is treated as no rating, so the start margin is dropped and
    // the extra top margin applies.
    if (rating == null || rating <= 0) {
        layoutParams.marginStart = 0
        layoutParams.topMargin = getDimensionInPx(reviewsTextView.context, R.dimen.hotel_deals_extra_margin).toInt()
    } else {
        layoutParams.marginStart = reviewsTextView.context.resources.getDimension(R.dimen.left_right_spacing_1_default).toInt()
        layoutParams.topMargin = getDimensionInPx(reviewsTextView.context, R.dimen.hotel_deals_results_list_item_thumbs_up_margin).toInt()
    }
}

fun setRangeDate(rangeTextView: HwTextView, date: HwStartAndEndDate?) {
    rangeTextView.visibility = View.GONE
    date?.let {
        rangeTextView.visibility = View.VISIBLE

        val startDateStr = it.startDate?.let { str ->
            val dateFormat = if (str.contains("/")) "MM/dd/yyyy" else "yyyy-MM-dd'T'HH:mm:ss"
            // A value containing "/" is parsed as month/day/year, any other as a date-time without
            // zone; both are shown as weekday, month and two-digit day.
            DateTimeFormatUtils.getFormattedDate(DateTimeFormatUtils.getDateFromString(str, dateFormat), "E, MMM dd")
        }

        val endDateStr = it.endDate?.let { str ->
            val dateFormat = if (str.contains("/")) "MM/dd/yyyy" else "yyyy-MM-dd'T'HH:mm:ss"
            DateTimeFormatUtils.getFormattedDate(DateTimeFormatUtils.getDateFromString(str, dateFormat), "E, MMM dd")
        }
        // The range is written only when both ends parse; if either is missing the view stays
        // visible with its previous text.
        val rangeDate = startDateStr?.let { start ->
            endDateStr?.let { end ->
                String.format("%s - %s", start, end)
            }
        }
        rangeDate?.let { range -> rangeTextView.text = range }
    }
}

fun setReviewsAmount(reviewsTextView: HwTextView, ratings: HwGuestRatings?) {
    reviewsTextView.visibility = View.GONE
    // A fractional review count is truncated by toInt(), e.g. 12.9 gives 12.
    ratings?.numOfReviews?.toInt()?.let { numOfReviews ->
        if (numOfReviews > 0) {
            reviewsTextView.text = String.format(reviewsTextView.context.getString(R.string.results_hotel_total_reviews), numOfReviews)
            reviewsTextView.visibility = View.VISIBLE
        } else {
            reviewsTextView.visibility = View.GONE
        }
    }
}



fun setExpediaGuestRating(ratingTextView: HwTextView, deal: HwPropertyDeal?) {
    ratingTextView.visibility = View.GONE
    deal?.let { deal ->
        deal.guestRatings?.rating?.let { egr ->
            if (egr > 0) {
                val context = ratingTextView.context
                val regularTypeface = FontUtils.getTypeface(context, "lato_regular")
                val boldTypeface = FontUtils.getTypeface(context, "lato_bold")
                val hotelUserRatingColor = HotelSolutionUtils.getExpediaGuestRatingColor(context, egr.toFloat())
                val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.expedia_guest_rating_background)
                if (backgroundDrawable != null) {
                    (backgroundDrawable as GradientDrawable).setColor(hotelUserRatingColor)
                    ratingTextView.background = backgroundDrawable
                }

                //Split the EGR value and EGR string
                val rating = egr.toString()
                // This shadows the numeric egr above, so from here on egr is the label string and
                // rating holds the number as text.
                val egr = context.getString(R.string.deals_expedia_guest_rating_text)

                //Set different character size / type such that value is bolder and larger compared to the string
                val styledFontSizeNormal = context.resources.getDimension(R.dimen.type__scale__200__size)
                val styledFontSizeBold = context.resources.getDimension(R.dimen.type__scale__300__size)
                // The number comes first and the label follows, so the spans split at
                // rating.length; e.g. rating 4.5 gives "4.5" bold and large at 0..3, with the
                // label regular and smaller from 3 on.
                val spannable = SpannableString(rating + egr)
                spannable.setSpan(CustomTypefaceSpan(boldTypeface), 0, rating.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                spannable.setSpan(AbsoluteSizeSpan(styledFontSizeBold.toInt()), 0, rating.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                spannable.setSpan(CustomTypefaceSpan(regularTypeface), rating.length, rating.length + egr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                spannable.setSpan(AbsoluteSizeSpan(styledFontSizeNormal.toInt()), rating.length, rating.length + egr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                ratingTextView.text = spannable
                ratingTextView.visibility = View.VISIBLE
            } else {
                ratingTextView.visibility = View.GONE
            }
        }
    }
}


fun setExpediaGuestRatingDesc(ratingDesctextView: HwTextView, deal: HwPropertyDeal?) {
    ratingDesctextView.visibility = View.GONE
    val expediaGuestRatingString = getExpediaGuestRatingDesc(deal, ratingDesctextView.context)
    if (expediaGuestRatingString.isNotEmpty()) {
        ratingDesctextView.text = expediaGuestRatingString
        // The colour follows the same rating value that produced the description.
        deal?.guestRatings?.rating?.let {
            ratingDesctextView.setTextColor(HotelSolutionUtils.getExpediaGuestRatingColor(ratingDesctextView.context, it.toFloat()))
            ratingDesctextView.visibility = View.VISIBLE
        }
    }
}

/**
 * Get the Expedia Guest Rating Description
 * @return String
 */
private fun getExpediaGuestRatingDesc(hwPropertyDeal: HwPropertyDeal?, context: Context): String {
    // Stays empty when the deal, its ratings or the rating are missing, or the rating is not
    // positive; callers treat empty as hidden.
    var myString = ""
    hwPropertyDeal?.guestRatings?.rating?.let { egr ->
        if (egr > 0) {
            myString = HotelSolutionUtils.getExpediaGuestRatingDescText(context, egr.toFloat())
        }
    }
    return myString
}

fun setVisibilityBasedOnNightlyPrice(textView: HwTextView, price: HwDealPrice?) {
    textView.visibility = View.GONE
    price?.let { dealPrice ->
        if (dealPrice.strikeThruPrice?.toDouble() ?: 0.0 > 0) {
            textView.visibility = View.VISIBLE
        }
    }
}

fun setStrikeThruPrice(strikeThruPriceTextView: HwTextView, deal: HwPropertyDeal?) {
    deal?.dealPrice?.strikeThruPrice?.let { strikeThruPrice ->
        if (strikeThruPrice.toDouble() > 0) {
            strikeThruPriceTextView.text = LocaleUtils.getFormattedCurrencyRounded(strikeThruPrice.toFloat())
            // Other paint flags are kept; only the strike-through bit is added.
            strikeThruPriceTextView.paintFlags = strikeThruPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            strikeThruPriceTextView.visibility = View.VISIBLE
        } else {
            strikeThruPriceTextView.visibility = View.GONE
        }
    } ?: run { strikeThruPriceTextView.visibility = View.GONE }

}

fun setDealDiscountBadge(dealDiscountBadgeLayout: FrameLayout, deal: HwPropertyDeal?) {
    // Old badges are cleared first so that binding again never stacks a second badge.
    dealDiscountBadgeLayout.removeAllViews()
    dealDiscountBadgeLayout.visibility = View.GONE
    deal?.let { it ->
        it.dealPrice?.percentage?.let { discount ->
            if (discount.toDouble() > 0) {
                // The percentage is truncated, e.g. 25.7 is shown as 25.
                val discountString = String.format(Locale.getDefault(), dealDiscountBadgeLayout.context.getString(R.string.deal_card_percent_off_badge), discount.toInt())
                val badgeLayout = cornerRightBadge(dealDiscountBadgeLayout, discountString)
                dealDiscountBadgeLayout.addView(badgeLayout)
                dealDiscountBadgeLayout.visibility = View.VISIBLE
            }
        }
    }
}

fun setCityName(cityNameTextView: HwTextView, city: String?) {
    // A null or empty city hides the view.
    cityNameTextView.visibility = View.GONE
    city?.let {
        if (it.isNotEmpty()) {
            cityNameTextView.text = it
            cityNameTextView.visibility = View.VISIBLE
        } else {
            cityNameTextView.visibility = View.GONE
        }
    }
}



fun setRibbonTriangleVisibility(triangleRibbonView: ImageView, deal: HwPropertyDeal?) {
    triangleRibbonView.visibility = View.GONE
    // The opacity is lowercased before comparison, so its case does not matter; the hotrate ribbon
    // below uses the same test.
    val opacity = deal?.opacity?.lowercase(Locale.getDefault())
    if (opacity == DefaultStringUtils.getOpaqueTextString()) {
        triangleRibbonView.visibility = View.VISIBLE
    }
}

fun setRibbonHotrateVisibility(hotrateRibbonView: MaterialCardView, deal: HwPropertyDeal?) {
    hotrateRibbonView.visibility = View.GONE
    val opacity = deal?.opacity?.lowercase(Locale.getDefault())
    if (opacity == DefaultStringUtils.getOpaqueTextString()) {
        hotrateRibbonView.visibility = View.VISIBLE
    }
}
