/*
 * Formats the fields of a deal card. Each public function takes a view and a deal, or one part of
 * a deal, and writes text, visibility, an image level or a margin to that view. Prices go through
 * formatPrice and the opaque check goes through isOpaque. Many functions hide their view with GONE
 * when the value is missing, zero or negative. Nothing is kept between calls.
 */
package com.fenlario.home.adapter

import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fenlario.hotels.R
import com.fenlario.repository.HwDealPrice
import com.fenlario.repository.HwGuestRatings
import com.fenlario.repository.HwPropertyDeal
import com.fenlario.repository.HwStartAndEndDate
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale

/*
 * Binding adapters of the deal cards (single destination, multi destination and nearby deals):
 * each fills one view of a deal item from the HwPropertyDeal it shows.
 */

private const val DEALS_API_DATE_FORMAT = "MM/dd/yyyy"
private const val DEALS_DISPLAY_DATE_FORMAT = "MMM d"
private const val OPAQUE = "opaque"

/**
 * Drops all decimals, so 129.6 prints as 130 with the default locale's symbol and grouping. A
 * valid code such as EUR swaps the currency. A null code skips the lookup and an unknown code is
 * caught, and both keep the locale's own currency.
 */
private fun formatPrice(amount: Double, currencyCode: String?): String {
    val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
    format.maximumFractionDigits = 0
    currencyCode?.let { code ->
        try {
            format.currency = Currency.getInstance(code)
        } catch (e: IllegalArgumentException) {
            // an unknown code keeps the locale's currency
        }
    }
    return format.format(amount)
}

/**
 * A null deal or null opacity never equals the constant, so such deals count as not opaque; the
 * match ignores case.
 */
private fun isOpaque(deal: HwPropertyDeal?) = OPAQUE.equals(deal?.opacity, ignoreCase = true)

fun setCityName(view: TextView, cityName: String?) {
    view.text = cityName ?: ""
}

/** "Jan 5 - Jan 7" from the deal's start and end dates; empty when either is missing. */
fun setRangeDate(view: TextView, range: HwStartAndEndDate?) {
    // Incoming dates are parsed with Locale.US so the numeric pattern reads the same on any
    // device, while month names follow the user's locale.
    val parse = SimpleDateFormat(DEALS_API_DATE_FORMAT, Locale.US)
    val display = SimpleDateFormat(DEALS_DISPLAY_DATE_FORMAT, Locale.getDefault())
    view.text = try {
        val start = range?.startDate?.let { parse.parse(it) }
        val end = range?.endDate?.let { parse.parse(it) }
        if (start != null && end != null) "${display.format(start)} - ${display.format(end)}" else ""
    } catch (e: ParseException) {
        ""
    }
}

/** A "-N%" badge when the deal is discounted; hidden otherwise. */
fun setDealDiscountBadge(container: ViewGroup, deal: HwPropertyDeal?) {
    val percentage = deal?.dealPrice?.percentage ?: 0.0
    // Clearing first keeps a recycled container from gathering one badge per bind.
    container.removeAllViews()
    if (percentage > 0) {
        val badge = TextView(container.context)
        // The percentage is rounded to a whole number, so 24.6 is passed as 25.
        badge.text = container.context.getString(R.string.deal_percent_off, Math.round(percentage).toInt())
        badge.gravity = Gravity.CENTER
        container.addView(badge)
        container.visibility = View.VISIBLE
    } else {
        container.visibility = View.GONE
    }
}

fun setDistanceText(view: TextView, deal: HwPropertyDeal?) {
    val distance = deal?.distanceFromSearchLocation ?: 0.0
    if (distance > 0) {
        view.text = view.context.getString(R.string.deal_distance_miles, distance)
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

fun setNightlyPrice(view: TextView, deal: HwPropertyDeal?) {
    val price = deal?.dealPrice
    // The !! assertions are reached only after the check found dailyRate above zero, so both
    // values are non-null there. Otherwise the text is empty, and setVisibilityBasedOnNightlyPrice
    // applies the same test to hide its view.
    view.text = if ((price?.dailyRate ?: 0.0) > 0) formatPrice(price!!.dailyRate!!, price.currencyCode) else ""
}

fun setVisibilityBasedOnNightlyPrice(view: View, price: HwDealPrice?) {
    view.visibility = if ((price?.dailyRate ?: 0.0) > 0) View.VISIBLE else View.GONE
}

/** The price before the discount, struck through; hidden when there is no higher price. */
fun setStrikeThruPrice(view: TextView, deal: HwPropertyDeal?) {
    val price = deal?.dealPrice
    val strike = price?.strikeThruPrice ?: 0.0
    // Strike price 150 against rate 120 shows, and equal values hide. A missing rate counts as 0,
    // so any positive strike price shows.
    if (strike > (price?.dailyRate ?: 0.0)) {
        view.text = formatPrice(strike, price?.currencyCode)
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

/** Opaque deals name their star class and area, retail ones their lodging type and area. */
fun setSolutionName(view: TextView, deal: HwPropertyDeal?) {
    val area = deal?.neighborhood?.name
    val kind = if (isOpaque(deal)) {
        view.context.getString(R.string.deal_star_hotel, deal?.starRating ?: 0.0)
    } else {
        deal?.lodgingType ?: ""
    }
    // A blank lodging type and a null area drop out. An opaque deal in an area named Harbor gives
    // the star text, a comma, then Harbor; with neither part the text is empty.
    view.text = listOfNotNull(kind.takeIf { it.isNotEmpty() }, area).joinToString(", ")
}

fun setExpediaGuestRating(view: TextView, deal: HwPropertyDeal?) {
    val rating = deal?.guestRatings?.rating ?: 0.0
    if (rating > 0) {
        // Uses one decimal in the default locale, so 4.25 shows as 4.3.
        view.text = String.format(Locale.getDefault(), "%.1f", rating)
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

/**
 * Bands are checked from the top, so 4.2 lands in very good. Anything under 3.5, including a
 * missing rating, gives empty text, which hides the view.
 */
private fun ratingDescription(view: TextView, rating: Double): String = when {
    rating >= 4.5 -> view.context.getString(R.string.deal_guest_rating_wonderful)
    rating >= 4.0 -> view.context.getString(R.string.deal_guest_rating_very_good)
    rating >= 3.5 -> view.context.getString(R.string.deal_guest_rating_good)
    else -> ""
}

fun setExpediaGuestRatingDesc(view: TextView, deal: HwPropertyDeal?) {
    val text = ratingDescription(view, deal?.guestRatings?.rating ?: 0.0)
    view.text = text
    view.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
}

fun setEGRDescInMultiDestinationDeal(view: TextView, deal: HwPropertyDeal?) {
    setExpediaGuestRatingDesc(view, deal)
}

fun setReviewsAmount(view: TextView, ratings: HwGuestRatings?) {
    val count = ratings?.numOfReviews ?: 0
    if (count > 0) {
        view.text = view.context.getString(R.string.deal_reviews_count, count)
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

/** Without a rating the review count moves to the start of its row. */
fun removeStartMarginWhenNoRating(view: View, rating: Double?) {
    // Only a missing or non-positive rating zeroes the margin, and params without margins are left
    // alone. Reassigning the params makes the view lay out again.
    if ((rating ?: 0.0) <= 0) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = 0
            view.layoutParams = it
        }
    }
}

/** The hot-rate ribbon marks opaque deals. */
fun setRibbonHotrateVisibility(view: View, deal: HwPropertyDeal?) {
    view.visibility = if (isOpaque(deal)) View.VISIBLE else View.GONE
}

fun setRibbonTriangleVisibility(view: View, deal: HwPropertyDeal?) {
    // Uses the same opaque test as the hot-rate ribbon, so for one deal the two show and hide
    // together.
    view.visibility = if (isOpaque(deal)) View.VISIBLE else View.GONE
}

/** The star rating as a level of the stars drawable (tenths of a star). */
fun setStarsImages(view: ImageView, starRating: Double?) {
    val stars = starRating ?: 0.0
    view.visibility = if (stars > 0) View.VISIBLE else View.GONE
    // 3.5 stars becomes level 35; the level and description are set even when the view is hidden.
    view.setImageLevel(Math.round(stars * 10).toInt())
    view.contentDescription = view.context.getString(R.string.deal_star_hotel, stars)
}
