/*
 * Binds a list of CarSolution search results to list rows through a BaseAdapter, with an optional
 * footer view as one extra row after the last result. getView inflates a row or reuses one, keeps
 * its child views in a RedesignViewHolder stored as the row's tag, and then runs a fixed series of
 * binders: image, car details, deal and price, reviews, badges, vendor logos, pickup text and the
 * call-to-action. Strings, colors and font sizes are read from resources once, at construction,
 * into fields that every binder shares. Rows are recycled, so each binder sets both the shown and
 * the hidden state of the views it touches. Clicks go out through OnClickNotifier with the row
 * position and the solution.
 */
package com.fenlario.cars.results.fragment

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenlario.car.api.request.CarVendorUtil
import com.fenlario.car.api.response.details.CarSolution
import com.fenlario.car.api.response.search.CarInfo
import com.fenlario.cars.common.util.CarViewUtils
import com.fenlario.cars.dataobjects.CarSearchResultModel
import com.fenlario.common.api.IViewDidAppearListener
import com.fenlario.common.custom.view.networkimage.HwImageLoader
import com.fenlario.common.custom.view.networkimage.HwNetworkImageView
import com.fenlario.common.style.CustomTypefaceSpan
import com.fenlario.common.util.FontUtils
import com.fenlario.common.util.LocaleUtils
import com.fenlario.common.view.HwPrimaryButton
import com.fenlario.common.view.HwTextView
import com.fenlario.hotels.common.badges.cornerRightBadge
import com.fenlario.hotels.common.badges.hotRateWrappedBadge
import com.fenlario.hotels.common.badges.updateCornerBadgeText
import com.fenlario.hotels.common.util.HwViewUtils
import androidx.appcompat.content.res.AppCompatResources
import java.util.Locale

/**
 * Search flags, the model and the listeners are fixed at construction. Only the result list can be
 * swapped later, through updateCarSolutionAndTypeList. All resource lookups in the property
 * initializers run here once and are reused for every row.
 */
class CarsResultsListViewRedesignAdapter(
    context: Context,
    carsList: List<CarSolution>,
    carSearchResultModel: CarSearchResultModel,
    localeUtils: LocaleUtils,
    imageLoader: HwImageLoader,
    isAiportSearch: Boolean,
    isOneWaySearch: Boolean,
    isPickupCurrentLocationSearch: Boolean,
    footerView: View?,
    viewDidAppearListener: IViewDidAppearListener?,
    onClickListener: OnClickNotifier,
) : BaseAdapter() {

    /**
     * Name pattern for a drawable resource that is looked up by name at runtime. A lowercased
     * vendor or agency code is put into the placeholder, and getIdentifier returns 0 when no
     * drawable has that name. Callers treat 0 as no logo.
     */
    val CAR_VENDOR_BANNER_RESOURCE_FORMAT = "car_vendor_banner_%s"
    /**
     * Name pattern for the string resource that describes a vendor logo. It is read only when a
     * logo drawable was found, and it is skipped when getIdentifier returns 0.
     */
    val CAR_VENDOR_BANNER_IMAGE_DESCRIPTION_FORMAT = "car_vendor_banner_%s_image_description"
    /**
     * The wait-time value starts just after the first occurrence of this delimiter, and only that
     * part is set in bold.
     */
    val COLON = ":"
    /**
     * Both listener fields start with the same constructor value. getView clears
     * mViewAttachedListener after the first attach and mViewDidAppearListener after the first
     * draw, so each callback fires at most once for this adapter.
     */
    var mViewDidAppearListener: IViewDidAppearListener? = viewDidAppearListener
    var mViewAttachedListener: IViewDidAppearListener? = viewDidAppearListener
    /**
     * Gets row taps and CTA taps, with the isCta flag telling them apart. The listeners are set
     * again on every bind.
     */
    var mOnClickListener: OnClickNotifier = onClickListener
    var mContext: Context = context
    var mCarsList: List<CarSolution> = carsList
    var mCarSearchResultModel: CarSearchResultModel = carSearchResultModel
    var mIsAirportSearch: Boolean = isAiportSearch
    var mIsOneWaySearch: Boolean = isOneWaySearch
    var mIsPickupCurrentLocationSearch: Boolean = isPickupCurrentLocationSearch
    /**
     * Layout inflater taken from the context's system service. getView uses it when no reusable
     * convertView exists.
     */
    var mInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * When not null, getCount adds one row and getView returns this view unbound for the position
     * equal to the list size.
     */
    var mFooterView: View? = footerView
    /**
     * Icon text for the passenger, luggage and suitcase icon views. setCarInfo passes it to
     * setTextViewContent.
     */
    var mPassengersIcon: String? = context.getString(R.string.cars_results_passengers_icon)
    var mLuggageIcon: String? = context.getString(R.string.luggage)
    var mSuitcaseIcon: String? = context.getString(R.string.cars_results_suitcase_icon)
    var mDistanceIcon: String? = context.getString(R.string.location_pin)
    var MILES_FROM_YOU_TEXT: String? = mContext.resources.getString(R.string.cars_results_miles_from_you_text)
    /**
     * Format string that showTodaysTopDeal fills with six arguments: the search start date three
     * times, then the end date three times.
     */
    val mDealText: String = mContext.resources.getString(R.string.car_results_list_item_deal_text_us)
    /**
     * Upper limit in pixels for the currency symbol plus price. showPrice shrinks both font sizes
     * by the same factor when the measured text reaches this width.
     */
    val mPriceFieldWidth: Float = mContext.resources.getDimension(R.dimen.cars_results_price_information_redesign_width)
    val mBadgeColor: Int = ContextCompat.getColor(mContext, R.color.fenlario_lato_darker_gray_color)
    val mCardBorderPadding: Int = mContext.resources.getDimension(R.dimen.spacing_half_default).toInt()
    /**
     * Top margin for the car image, used only for opaque solutions, where the agency logo is
     * hidden. setAgencyImage sets the margin back to 0 for all other solutions.
     */
    val mCarImageMargin: Int =
        mContext.resources.getDimensionPixelSize(R.dimen.cars_results_car_type_image_view_margin)
    /**
     * getDimension returns pixels, so these sizes are applied with COMPLEX_UNIT_PX or
     * AbsoluteSizeSpan. toInt drops any fractional pixel.
     */
    var PRICE_PER_DAY_FONT_SIZE = mContext.resources.getDimension(R.dimen.type__scale__600__size).toInt()
    var CURRENCY_SYMBOL_FONT_SIZE = mContext.resources.getDimension(R.dimen.type__scale__400__size).toInt()
    var STRIKE_THRU_PRICE_FONT_SIZE = mContext.resources.getDimension(R.dimen.type__scale__200__size).toInt()
    var STAR_SIGN_TEXT_FONT_SIZE = mContext.resources.getDimension(R.dimen.type__scale__100__size).toInt()
    var CAR_REVIEW_SCORE_FONT_SIZE = mContext.resources.getDimension(R.dimen.type__scale__100__size).toInt()
    /**
     * Background colors for the review score pill. setReviews picks one by score range, from
     * 9-plus down to everything below 7.
     */
    var CAR_REVIEW_SCORE_9_PLUS_COLOR = ContextCompat.getColor(mContext, R.color.ratings__color__900)
    var CAR_REVIEW_SCORE_8_PLUS_COLOR = ContextCompat.getColor(mContext, R.color.ratings__color__700)
    var CAR_REVIEW_SCORE_7_PLUS_COLOR = ContextCompat.getColor(mContext, R.color.ratings__color__500)
    var CAR_REVIEW_SCORE_0_PLUS_COLOR = ContextCompat.getColor(mContext, R.color.ratings__color__100)
    var mLocaleUtils: LocaleUtils? = localeUtils
    var mImageLoader: HwImageLoader? = imageLoader
    /**
     * Suffix placed right after the formatted total price in the total price view.
     */
    var TOTAL_TEXT: String? = mContext.resources.getString(R.string.cars_results_total_text)
    /**
     * Prefix for the passenger and suitcase counts. With 5 seats, the text is this symbol followed
     * by 5.
     */
    var TIMES_SYMBOL: String? = mContext.resources.getString(R.string.cars_times_symbol)
    /**
     * Added to the end of the strike-through price. showPrice gives the last character of that
     * text its own font size.
     */
    var STAR_SIGN_TEXT: String? = mContext.resources.getString(R.string.fenlario_star_sign_text)
    /**
     * Price color for opaque solutions. checkForOpaque switches to the retail color below for
     * every other solution type.
     */
    var PRICE_PER_DAY_HOT_RATE_TEXT_COLOR: Int = ContextCompat.getColor(mContext, R.color.color__brand__1)
    var PRICE_PER_DAY_RETAIL_TEXT_COLOR: Int = ContextCompat.getColor(mContext, R.color.cars_price_per_day_retail_text_color)
    var THUMBS_UP_GREE_HIGHLIGHT_COLOR: Int = ContextCompat.getColor(mContext, R.color.green_highlight)
    var THUMBS_UP_DEFAULT_COLOR: Int = ContextCompat.getColor(mContext, R.color.fenlario_lato_darker_gray_color)

    /**
     * Holds a row's child views so that recycled rows skip findViewById. initializeViewHolder
     * assigns every lateinit field before the binders read them. The two nullable badge views are
     * created on demand by checkForOpaque and stay in the row across recycling, so later binds
     * only change their visibility or text.
     */
    class RedesignViewHolder {
        lateinit var mCardView: View
        lateinit var mInsideContainer: View
        lateinit var mOutsideContainer: LinearLayout
        lateinit var mTopRightRoot: LinearLayout
        lateinit var carTypeImageView: HwNetworkImageView
        lateinit var carAgentImageView: ImageView
        lateinit var rentalAgencyLogoTextView: TextView
        lateinit var carReviewScore: HwTextView
        lateinit var carReviewCountView: HwTextView
        lateinit var carModelsNameTextView: TextView
        lateinit var passengersIcon: HwTextView
        lateinit var passengersCountTextView: TextView
        lateinit var carTypeNameTextView: TextView
        lateinit var luggageIcon: HwTextView
        lateinit var suitcaseIcon: HwTextView
        lateinit var luggageCountTextView: TextView
        lateinit var suitcaseCountTextView: TextView
        lateinit var hotrateBrandsDivider: View
        lateinit var hotrateBrandsContainer: View
        lateinit var hotrateTierLogoContainer: ViewGroup
        lateinit var hotrateTierLogoScrollView: HorizontalScrollView
        lateinit var carDealText: TextView
        lateinit var carTodaysTopDealContainer: View
        lateinit var carDealBox: View
        lateinit var pricePerDayPriceView: TextView
        lateinit var pricePerDayCurrencySymbolView: TextView
        lateinit var strikeThroughPriceTextView: TextView
        lateinit var totalPriceTextView: TextView
        lateinit var mobileOnlyRateBadge: HwTextView
        lateinit var freeCancellationBadge: HwTextView
        lateinit var paymentTypeBadge: HwTextView
        lateinit var waitTime: HwTextView
        lateinit var mileageDesc: HwTextView
        lateinit var pickupDesc: HwTextView
        lateinit var dropoffDesc: HwTextView
        lateinit var ctaButton: HwPrimaryButton
        // Created on the first opaque bind of this row and reused after that. Null means this row
        // has not yet shown an opaque solution.
        var mHotRateBadge: View? = null
        var mDiscountBadge: View? = null
    }

    /**
     * Maps the pickup location description, compared without regard to case, to display text and a
     * drawable id. Three API values (on-airport shuttle, off-airport shuttle, counter in airport)
     * all share the on-airport shuttle text and the shuttle icon. It returns null when no known
     * value matches, and the callers then fall back to another layout or hide the line.
     */
    private fun getPickupDescriptionForAirportLocation(carSolution: CarSolution): Pair<String, Int>? {
        when {
            carSolution.pickupLocation.description.equals(CarSolution.CarPickupDesc.IN_TERMINAL.pickupDescApiVal, true) -> {
                return Pair(CarSolution.CarPickupDesc.IN_TERMINAL.pickupDescDisplayVal, R.drawable.ic_airplane_neutral_800)
            }
            carSolution.pickupLocation.description.equals(CarSolution.CarPickupDesc.ON_AIRPORT_SHUTTLE.pickupDescApiVal, true) ||
            carSolution.pickupLocation.description.equals(CarSolution.CarPickupDesc.OFF_AIRPORT_SHUTTLE.pickupDescApiVal, true) ||
            carSolution.pickupLocation.description.equals(CarSolution.CarPickupDesc.COUNTER_IN_AIRPORT.pickupDescApiVal, true) -> {
                return Pair(CarSolution.CarPickupDesc.ON_AIRPORT_SHUTTLE.pickupDescDisplayVal, R.drawable.ic_car_shuttle)
            }
            carSolution.pickupLocation.description.equals(CarSolution.CarPickupDesc.OFF_AIRPORT_DOUBLE_SHUTTLE.pickupDescApiVal, true) -> {
                return Pair(CarSolution.CarPickupDesc.OFF_AIRPORT_DOUBLE_SHUTTLE.pickupDescDisplayVal, R.drawable.ic_car_shuttle)
            }
            carSolution.pickupLocation.description.equals(CarSolution.CarPickupDesc.CONTACT_VENDOR_LOCATION.pickupDescApiVal, true) -> {
                return Pair(CarSolution.CarPickupDesc.CONTACT_VENDOR_LOCATION.pickupDescDisplayVal, R.drawable.ic_phone_neutral_800)
            }
            else -> return null
        }
    }

    /**
     * Must run once for each newly inflated row before any binder, because the binders read these
     * lateinit fields. The ids belong to the cars_results_list_view_redesign layout that getView
     * inflates.
     */
    private fun initializeViewHolder(holder: RedesignViewHolder, view: View) {
        holder.mCardView = view.findViewById(R.id.cars_results_list_item_card)
        holder.mInsideContainer = view.findViewById(R.id.cars_results_list_item)
        holder.mOutsideContainer = view.findViewById(R.id.cars_results_hotrate_indication)
        holder.mTopRightRoot = view.findViewById(R.id.car_results_badge_top_right_container)
        holder.hotrateBrandsDivider = view.findViewById(R.id.cars_results_list_item_top_divider_line)
        holder.hotrateBrandsContainer = view.findViewById<View>(R.id.cars_results_hot_rate_brands_container)
        holder.hotrateTierLogoContainer = view.findViewById(R.id.cars_results_hot_rate_tier_logo_container)
        holder.hotrateTierLogoScrollView =
            view.findViewById<View>(R.id.cars_results_hot_rate_tier_logo_scroll_view) as HorizontalScrollView
        holder.carTypeImageView =
            view.findViewById<View>(R.id.cars_results_car_type_image) as HwNetworkImageView
        holder.carAgentImageView =
            view.findViewById<View>(R.id.cars_results_rental_agency_image_view) as ImageView
        holder.rentalAgencyLogoTextView =
            view.findViewById<View>(R.id.cars_results_by_rental_location_rental_agency_logo_textview) as TextView
        holder.carReviewScore = view.findViewById<View>(R.id.carReviewScore) as HwTextView
        holder.carReviewCountView = view.findViewById<View>(R.id.carReviewCountView) as HwTextView
        holder.carTypeNameTextView = view.findViewById<View>(R.id.cars_results_car_type_name) as TextView
        holder.carModelsNameTextView =
            view.findViewById<View>(R.id.cars_results_car_models_name) as TextView
        holder.passengersIcon = view.findViewById<View>(R.id.cars_results_passengers_icon) as HwTextView
        holder.passengersCountTextView =
            view.findViewById<View>(R.id.cars_results_passengers_count_text) as TextView
        holder.luggageIcon = view.findViewById<View>(R.id.cars_results_luggage_icon) as HwTextView
        holder.suitcaseIcon = view.findViewById<View>(R.id.cars_results_suitcase_icon) as HwTextView
        holder.luggageCountTextView =
            view.findViewById<View>(R.id.cars_results_luggage_count_text) as TextView
        holder.suitcaseCountTextView =
            view.findViewById<View>(R.id.cars_results_suitcase_count_text) as TextView
        holder.pricePerDayCurrencySymbolView =
            view.findViewById<View>(R.id.cars_results_price_per_day_currency_symbol) as TextView
        holder.pricePerDayPriceView = view.findViewById<View>(R.id.cars_results_price_per_day) as TextView
        holder.strikeThroughPriceTextView =
            view.findViewById<View>(R.id.cars_results_strike_through_price) as TextView
        holder.totalPriceTextView = view.findViewById<View>(R.id.cars_results_total_price) as TextView
        holder.carTodaysTopDealContainer = view.findViewById(R.id.cars_todays_top_deal_banner)
        holder.carDealBox = view.findViewById(R.id.car_results_deal_box)
        holder.carDealText = view.findViewById(R.id.car_results_deal_text)
        holder.mobileOnlyRateBadge = view.findViewById(R.id.mobileOnlyRateBadge)
        holder.freeCancellationBadge = view.findViewById(R.id.freeCancellationBadge)
        holder.paymentTypeBadge = view.findViewById(R.id.paymentTypeBadge)
        holder.mileageDesc = view.findViewById(R.id.mileageDesc)
        holder.waitTime = view.findViewById(R.id.waitTime)
        holder.ctaButton = view.findViewById(R.id.ctaButton)
        holder.pickupDesc = view.findViewById(R.id.pickupDesc)
        holder.dropoffDesc = view.findViewById(R.id.dropoffDesc)
    }

    /**
     * Sets three badges from the solution type, then the mileage line, then the wait-time line.
     * Every branch sets visibility, so a recycled row does not keep a badge from its earlier
     * solution. For example, a MOBILE_RETAIL_RATE solution shows the mobile-only badge, the
     * free-cancellation badge and the no-card-required payment badge.
     */
    private fun setBadgeAndPolicies(holder: RedesignViewHolder, solution: CarSolution) {
        if (solution.solutionType == CarSolution.CarSolutionType.MOBILE_RETAIL_RATE) {
            holder.mobileOnlyRateBadge.setVisibility(View.VISIBLE)
        } else {
            holder.mobileOnlyRateBadge.setVisibility(View.GONE)
        }
        // Free cancellation is shown only for the two retail rate types, MOBILE_RETAIL_RATE and
        // RETAIL_RATE.
        if (solution.solutionType == CarSolution.CarSolutionType.MOBILE_RETAIL_RATE || solution.solutionType == CarSolution.CarSolutionType.RETAIL_RATE) {
            holder.freeCancellationBadge.setVisibility(View.VISIBLE)
        } else {
            holder.freeCancellationBadge.setVisibility(View.GONE)
        }
        // The payment branches are checked in order and the first match wins: the pay-now types
        // first, then POSTPAID_CCR_RATE, then the retail cases that depend on the vendor code
        // through CarVendorUtil. A RETAIL_RATE whose vendor matches neither CarVendorUtil check
        // reaches the final else, which hides the badge.
        if (solution.solutionType == CarSolution.CarSolutionType.PREPAID_RETAIL_RATE ||
            solution.solutionType == CarSolution.CarSolutionType.OPAQUE_AIRPORT_RATE ||
            solution.solutionType == CarSolution.CarSolutionType.OPAQUE_LOCAL_RATE) {
            holder.paymentTypeBadge.setText(mContext.resources.getString(R.string.car_results_redesign_payment_type_pay_now_badge_text))
            holder.paymentTypeBadge.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mContext, R.drawable.ic_car_pay_now_and_save_tag), null, null, null)
            holder.paymentTypeBadge.visibility = View.VISIBLE
        } else if (solution.solutionType == CarSolution.CarSolutionType.POSTPAID_CCR_RATE) {
            holder.paymentTypeBadge.setVisibility(View.VISIBLE)
            holder.paymentTypeBadge.setText(mContext.resources.getString(R.string.car_results_redesign_payment_type_reserve_with_card_badge_text))
            holder.paymentTypeBadge.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mContext, R.drawable.ic_green_checkmark), null, null, null)
        } else if ((solution.solutionType == CarSolution.CarSolutionType.RETAIL_RATE && !CarVendorUtil.vendorRequiresPaymentMethod(solution.rentalAgencyCode)) ||
                   solution.solutionType == CarSolution.CarSolutionType.MOBILE_RETAIL_RATE ||
                   solution.solutionType == CarSolution.CarSolutionType.RETAIL_PROMO) {
            holder.paymentTypeBadge.setVisibility(View.VISIBLE)
            holder.paymentTypeBadge.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mContext, R.drawable.ic_green_checkmark), null, null, null)
            holder.paymentTypeBadge.setText(mContext.resources.getString(R.string.car_results_redesign_payment_type_no_cc_required_badge_text))
        } else if ((solution.solutionType == CarSolution.CarSolutionType.RETAIL_RATE && CarVendorUtil.retailVendorRequiresPayment(solution.rentalAgencyCode)) ||
                   solution.solutionType == CarSolution.CarSolutionType.POSTPAID_CCR_RATE) {
            holder.paymentTypeBadge.setVisibility(View.VISIBLE)
            holder.paymentTypeBadge.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mContext, R.drawable.ic_green_checkmark), null, null, null)
            holder.paymentTypeBadge.setText(mContext.resources.getString(R.string.car_results_redesign_payment_type_pay_at_pickup_badge_text))
        } else {
            holder.paymentTypeBadge.setVisibility(View.GONE)
        }

        // Mileage values are compared without regard to case. Unlimited mileage picks the general
        // text or the non-local-renters text, limited mileage has one text, and any other value
        // hides the line.
        if (solution.mileageDescription.equals(CarSolution.CarVendorMileageDesc.UNLIMITED.value, true)) {
            holder.mileageDesc.setVisibility(View.VISIBLE)
            val vendorCategory = solution.vendorCategory
            // An opaque solution whose vendor category is NONE gets the non-local-renters text.
            // Otherwise, CarVendorUtil decides from the rental agency code whether the plain
            // unlimited text applies.
            if (CarSolution.isOpaqueSolution(solution) && vendorCategory != null && vendorCategory.isNotEmpty() && solution.vendorCategory.equals(CarSolution.CarVendorCategoryType.NONE.name, true)) {
                holder.mileageDesc.setText(mContext.resources.getString(R.string.car_results_redesign_mileage_desc_unlimited_miles_non_local_renters_text))
            } else if (!CarVendorUtil.isVendorCategoryNone(solution.rentalAgencyCode)) {
                holder.mileageDesc.setText(mContext.resources.getString(R.string.car_results_redesign_mileage_desc_unlimited_miles_text))
            } else {
                holder.mileageDesc.setText(mContext.resources.getString(R.string.car_results_redesign_mileage_desc_unlimited_miles_non_local_renters_text))
            }
        } else if (solution.mileageDescription.equals(CarSolution.CarVendorMileageDesc.VARIES_BY_RENTAL_AGENCY.value, true)) {
            holder.mileageDesc.setVisibility(View.VISIBLE)
            holder.mileageDesc.setText(mContext.resources.getString(R.string.car_results_redesign_mileage_desc_limited_miles_text))
        } else {
            holder.mileageDesc.setVisibility(View.GONE)
        }

        val review = solution.review
        // Wait time shows only when the review has a non-empty value. Each known API value gets
        // the localized label, its display value and a clock icon whose color goes from green to
        // gray to orange as the wait gets longer.
        if (review != null && review.waitTime != null && review.waitTime!!.isNotEmpty()) {
                holder.waitTime.setVisibility(View.VISIBLE)
                if (review.waitTime.equals(CarSolution.CarPickupWaitTime.NO_WAIT_TIME.waitTimeApiVal, true)) {
                    holder.waitTime.text = mContext.resources.getString(R.string.car_results_redesign_wait_time_text) + CarSolution.CarPickupWaitTime.NO_WAIT_TIME.waitTimeDisplayVal
                    holder.waitTime.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mContext, R.drawable.ic_clock_time_green), null, null, null)
                } else if (review.waitTime.equals(CarSolution.CarPickupWaitTime.UNDER_5MIN.waitTimeApiVal, true)) {
                    holder.waitTime.text = mContext.resources.getString(R.string.car_results_redesign_wait_time_text) + CarSolution.CarPickupWaitTime.UNDER_5MIN.waitTimeDisplayVal
                    holder.waitTime.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mContext, R.drawable.ic_clock_time_green), null, null, null)
                } else if (review.waitTime.equals(CarSolution.CarPickupWaitTime.UNDER_15MIN.waitTimeApiVal, true)) {
                    holder.waitTime.text = mContext.resources.getString(R.string.car_results_redesign_wait_time_text) + CarSolution.CarPickupWaitTime.UNDER_15MIN.waitTimeDisplayVal
                    holder.waitTime.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mContext, R.drawable.ic_clock_time_gray), null, null, null)
                } else if (review.waitTime.equals(CarSolution.CarPickupWaitTime.UNDER_30MIN.waitTimeApiVal, true)) {
                    holder.waitTime.text = mContext.resources.getString(R.string.car_results_redesign_wait_time_text) + CarSolution.CarPickupWaitTime.UNDER_30MIN.waitTimeDisplayVal
                    holder.waitTime.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mContext, R.drawable.ic_clock_time_orange), null, null, null)
                } else if (review.waitTime.equals(CarSolution.CarPickupWaitTime.OVER_30MIN.waitTimeApiVal, true)) {
                    holder.waitTime.text = mContext.resources.getString(R.string.car_results_redesign_wait_time_text) + CarSolution.CarPickupWaitTime.OVER_30MIN.waitTimeDisplayVal
                    holder.waitTime.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mContext, R.drawable.ic_clock_time_orange), null, null, null)
                }

                // Set a bolder typeface for the wait time value after the colon
                val waitTimeText = SpannableStringBuilder(holder.waitTime.text)
                // Index just past the first delimiter. indexOf returns -1 when there is none,
                // which gives 0, and the check below treats 0 as no delimiter. Example: in 12
                // characters of text with the delimiter at index 4, colonOffset is 5 and the bold
                // span covers indices 5 to 12.
                val colonOffset = holder.waitTime.text.indexOf(COLON) + 1
                // Also skips the span when the delimiter is the last character, because the range
                // after it would be empty.
                if (colonOffset > 0 && holder.waitTime.text.length > colonOffset) {
                    waitTimeText.setSpan(
                        CustomTypefaceSpan(FontUtils.getTypeface(mContext, "lato_bold")),
                        colonOffset,
                        holder.waitTime.text.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // Puts the spanned copy back into the view, because setting a span on the
                    // builder does not change the view's current text.
                    holder.waitTime.text = waitTimeText
                }
        } else {
            holder.waitTime.setVisibility(View.GONE)
        }
    }

    /**
     * Shows the vendor logos for an opaque solution's vendor category, using the search model's
     * map from category to vendor codes. A non-opaque solution, a null or empty map, or an
     * unrecognized category hides both the divider and the logo container. The category is
     * compared to the enum name without regard to case, but the map is read with the enum's value
     * as key.
     */
    private fun setBrands(holder: RedesignViewHolder, solution: CarSolution) {
        if (CarSolution.isOpaqueSolution(solution)
            && mCarSearchResultModel.getVendorCategoryToHotrateVendorCodesMap() != null
            && !mCarSearchResultModel.getVendorCategoryToHotrateVendorCodesMap().isEmpty()
        ) {
            var hotRateVendorCodes: Set<String>? = null
            val vendorCategory = solution.vendorCategory
            if (vendorCategory != null) {
                if (vendorCategory.equals(CarSolution.CarVendorCategoryType.PREMIUM.name, true)) {
                    hotRateVendorCodes = mCarSearchResultModel.getVendorCategoryToHotrateVendorCodesMap()[CarSolution.CarVendorCategoryType.PREMIUM.value]
                } else if (solution.vendorCategory.equals(CarSolution.CarVendorCategoryType.VALUE.name, true)) {
                    hotRateVendorCodes = mCarSearchResultModel.getVendorCategoryToHotrateVendorCodesMap()[CarSolution.CarVendorCategoryType.VALUE.value]
                } else if (solution.vendorCategory.equals(CarSolution.CarVendorCategoryType.NONE.name, true)) {
                    hotRateVendorCodes = mCarSearchResultModel.getVendorCategoryToHotrateVendorCodesMap()[CarSolution.CarVendorCategoryType.NONE.value]
                }
            }

            if (hotRateVendorCodes != null) {
                holder.hotrateBrandsDivider.setVisibility(View.VISIBLE)
                holder.hotrateBrandsContainer.setVisibility(View.VISIBLE)
                addHotrateVendorLogosForVendorGroup(holder, hotRateVendorCodes)
            } else {
                holder.hotrateBrandsDivider.visibility = View.GONE
                holder.hotrateBrandsContainer.visibility = View.GONE
            }

            // Scrolls back to the start on every opaque bind, so a recycled row does not open at
            // the scroll position the previous row left.
            holder.hotrateTierLogoScrollView.scrollTo(0, 0)
            // Expand the touch area of the hot rate logos
            HwViewUtils.expandTouchHitArea(
                holder.hotrateTierLogoContainer,
                mContext.resources.getDimensionPixelSize(R.dimen.cars_results_hot_rate_logo_scroll_touch_padding)
            )
        } else {
            holder.hotrateBrandsDivider.visibility = View.GONE
            holder.hotrateBrandsContainer.visibility = View.GONE
        }
    }

    // This method should only be called with a solution that is opaque
    private fun addHotrateVendorLogosForVendorGroup(holder: RedesignViewHolder, hotRateVendorCodes: Set<String>?) {

        // Removes the logos of the previous bind before adding new ones, so a recycled row never
        // shows duplicates. Each non-empty code is lowercased with the default locale and put into
        // the drawable name. Codes without a matching drawable are skipped without notice.
        holder.hotrateTierLogoContainer.removeAllViews()
        // The !! relies on the caller passing a set it has already checked for null, as setBrands
        // does.
        for (vendorCode in hotRateVendorCodes!!) {
            if (!vendorCode.isNullOrEmpty()) {
                // For example, the code ABC becomes the name car_vendor_banner_abc, and that name
                // is looked up as a drawable in this app's package.
                val tierLogoName = String.format(CAR_VENDOR_BANNER_RESOURCE_FORMAT, vendorCode.lowercase(Locale.getDefault()))
                val vendorLogoDrawableId = mContext.resources.getIdentifier(tierLogoName, "drawable", mContext.packageName)
                if (vendorLogoDrawableId != 0) {
                    val vendorLogoImageView = ImageView(mContext)
                    vendorLogoImageView.setImageResource(vendorLogoDrawableId)

                    val resourceDescriptionName = String.format(CAR_VENDOR_BANNER_IMAGE_DESCRIPTION_FORMAT, vendorCode.lowercase(Locale.getDefault()))
                    val stringId = mContext.resources.getIdentifier(resourceDescriptionName, "string", mContext.packageName)
                    if (stringId != 0) {
                        vendorLogoImageView.contentDescription = mContext.getString(stringId)
                    }

                    holder.hotrateTierLogoContainer.addView(vendorLogoImageView)
                }
            }
        }
    }

    /**
     * Picks the image URL. A solution with a non-zero carInfoId uses its own small image. Any
     * other solution uses the shared car-type metadata keyed by carTypeCode. If the chosen source
     * has no small URL, setImageUrl is not called. The content description always comes from the
     * car-type metadata and is empty when that type is not in the map.
     */
    private fun setCarImage(holder: RedesignViewHolder, solution: CarSolution) {
        val carInfo = mCarSearchResultModel.carInfoMetadataMap[solution.carTypeCode]
        if (shouldShowCarVendorSpecificImages(solution)) {
            if (solution.carInfo.carTypeImageUrls != null && solution.carInfo.carTypeImageUrls.smallImageUrl != null) {
                holder.carTypeImageView.setImageUrl(solution.carInfo.carTypeImageUrls.smallImageUrl, mImageLoader)
            }
        } else if (carInfo != null && carInfo.carTypeImageUrls != null && carInfo.carTypeImageUrls.smallImageUrl != null) {
            holder.carTypeImageView.setImageUrl(carInfo.carTypeImageUrls.smallImageUrl, mImageLoader)
        }
        holder.carTypeImageView.contentDescription = carInfo?.getCarTypeName(mContext) ?: ""
        // Placeholder drawable for the network image view.
        holder.carTypeImageView.setDefaultImageResId(R.drawable.ic_placeholder)

        // Logo or name of the rental agency, plus the car image's top margin, which depends on
        // whether the solution is opaque.
        setAgencyImage(
            holder.carTypeImageView,
            holder.carAgentImageView,
            holder.rentalAgencyLogoTextView,
            solution
        )
    }

    /**
     * Opaque solutions hide both the agency logo and its name. Other solutions try a drawable
     * named after the lowercased agency code, fall back to the agency name from the metadata map,
     * and hide both when neither exists. Both paths assign the top margin, so a recycled row never
     * keeps the other case's offset. The cast requires the car image's parent to be a
     * RelativeLayout.
     */
    private fun setAgencyImage(carTypeImageView: HwNetworkImageView, carAgentImageView: ImageView, carAgentImageViewText: TextView, solution: CarSolution) {
        if (CarSolution.isOpaqueSolution(solution)) {
            carAgentImageView.setVisibility(View.GONE)
            carAgentImageViewText.setVisibility(View.GONE)
            // adjust the image margin for opaque solutions
            (carTypeImageView.layoutParams as RelativeLayout.LayoutParams).topMargin = mCarImageMargin
        } else {
            var agencyLogoDrawableId = 0
            val rentalAgencyCode = solution.rentalAgencyCode
            if (!rentalAgencyCode.isNullOrEmpty()) {
                // first try to set an image for the rental location
                val agencyLogoName = String.format(CAR_VENDOR_BANNER_RESOURCE_FORMAT, rentalAgencyCode.lowercase(Locale.getDefault()))
                // Stays 0 when the code is null or empty, or when no drawable has the formatted
                // name, and that sends control to the name fallback below.
                agencyLogoDrawableId = mContext.resources.getIdentifier(agencyLogoName, "drawable", mContext.packageName)
            }

            // if we didn't find the image, just set the rental agency name
            if (agencyLogoDrawableId != 0) {
                carAgentImageView.setImageResource(agencyLogoDrawableId)
                carAgentImageView.setVisibility(View.VISIBLE)
                carAgentImageViewText.setVisibility(View.GONE)
            } else {
                val rentalAgency = mCarSearchResultModel.rentalAgenciesInfoMetadataMap[solution.rentalAgencyCode]
                if (rentalAgency != null) {
                    carAgentImageViewText.text = rentalAgency.name
                    carAgentImageView.setVisibility(View.GONE)
                    carAgentImageViewText.setVisibility(View.VISIBLE)
                } else {
                    carAgentImageView.setVisibility(View.GONE)
                    carAgentImageViewText.setVisibility(View.GONE)
                }
            }
            // adjust the image margin for non-opaque solutions
            (carTypeImageView.layoutParams as RelativeLayout.LayoutParams).topMargin = 0
        }
    }

    /**
     * Fills in the car type name, model names, passenger count and suitcase counts. Models,
     * seating and cargo come from the vendor-specific metadata keyed by carInfoId when
     * shouldShowCarVendorSpecificImages is true. Otherwise they come from the car-type metadata
     * keyed by carTypeCode. The type name always comes from the car-type metadata. Missing
     * metadata leaves models empty and seating and cargo null.
     */
    private fun setCarInfo(holder: RedesignViewHolder, solution: CarSolution) {
        val carInfo = mCarSearchResultModel.carInfoMetadataMap[solution.carTypeCode]
        var models: String? = ""
        var seating: CarInfo.Seating? = null
        var cargo: CarInfo.Cargo? = null

        if (shouldShowCarVendorSpecificImages(solution)) {
            // Looks up the vendor-specific entry for this solution's carInfoId. When there is no
            // entry, models stays empty and seating and cargo stay null.
            val carInfoResp = mCarSearchResultModel.carVendorInfoMetadataMap[Integer.valueOf(solution.carInfo.carInfoId)]
            models = carInfoResp?.let {
                mCarSearchResultModel.carVendorInfoMetadataMap[Integer.valueOf(solution.carInfo.carInfoId)]?.models
            } ?: ""
            seating = carInfoResp?.let {
                mCarSearchResultModel.carVendorInfoMetadataMap[Integer.valueOf(solution.carInfo.carInfoId)]?.seating
            }
            cargo = carInfoResp?.let {
                mCarSearchResultModel.carVendorInfoMetadataMap[Integer.valueOf(solution.carInfo.carInfoId)]?.cargo
            }
        } else {
            if (carInfo != null) {
                models = carInfo.models ?: ""
                seating = carInfo.seating
                cargo = carInfo.cargo
            }
        }

        val carTypeName = carInfo?.getCarTypeName(mContext) ?: ""
        holder.carTypeNameTextView.text = carTypeName
        holder.carModelsNameTextView.text = models

        setTextViewContent(holder.passengersIcon, mPassengersIcon)
        if (seating != null) {
            // The count adds adults and children. For example, 4 adults and 1 child give
            // TIMES_SYMBOL followed by 5. The passenger icon is set even when seating is missing,
            // and in that case the count is left empty.
            holder.passengersCountTextView.text = String.format(Locale.getDefault(), "%s%d", TIMES_SYMBOL, seating.numberOfAdults + seating.numberOfChildren)
        } else {
            holder.passengersCountTextView.text = ""
        }
        // Each suitcase size shows only for a positive count. A zero count or missing cargo hides
        // both the icon and the count for that size.
        if (cargo != null && cargo.largeSuitcaseCount > 0) {
            holder.luggageCountTextView.text = String.format(Locale.getDefault(), "%s%d", TIMES_SYMBOL, cargo.largeSuitcaseCount)
            setTextViewContent(holder.luggageIcon, mLuggageIcon)
            holder.luggageCountTextView.setVisibility(View.VISIBLE)
            holder.luggageIcon.setVisibility(View.VISIBLE)
        } else {
            holder.luggageCountTextView.setVisibility(View.GONE)
            holder.luggageIcon.setVisibility(View.GONE)
        }
        if (cargo != null && cargo.smallSuitcaseCount > 0) {
            holder.suitcaseCountTextView.text = String.format(Locale.getDefault(), "%s%d", TIMES_SYMBOL, cargo.smallSuitcaseCount)
            setTextViewContent(holder.suitcaseIcon, mSuitcaseIcon)
            holder.suitcaseCountTextView.setVisibility(View.VISIBLE)
            holder.suitcaseIcon.setVisibility(View.VISIBLE)
        } else {
            holder.suitcaseCountTextView.setVisibility(View.GONE)
            holder.suitcaseIcon.setVisibility(View.GONE)
        }
    }

    /**
     * Prepaid and opaque solution types get the continue label, and all others get the pay-later
     * label. Both click listeners are replaced on every bind, so they always hold this row's
     * current position and solution rather than those of a recycled row.
     */
    private fun setCtaButtonText(holder: RedesignViewHolder, position: Int, solution: CarSolution) {
        if (solution.solutionType == CarSolution.CarSolutionType.PREPAID_RETAIL_RATE ||
            solution.solutionType == CarSolution.CarSolutionType.OPAQUE_AIRPORT_RATE ||
            solution.solutionType == CarSolution.CarSolutionType.OPAQUE_LOCAL_RATE) {
            holder.ctaButton.text = mContext.resources.getString(R.string.continue_text)
        } else {
            holder.ctaButton.text = mContext.resources.getString(R.string.pay_later)
        }

        // If cta click
        holder.ctaButton.setOnClickListener {
            // The button reports isCta true. A tap anywhere else on the card reaches the card
            // listener below and reports false.
            mOnClickListener.onClickNotify(
                position,
                solution,
                true
            )
        }

        // Otherwise fallback to list view tapped
        holder.mCardView.setOnClickListener {
            mOnClickListener.onClickNotify(
                position,
                solution,
                false
            )
        }
    }

    /**
     * The airport layout wins when both the airport and one-way flags are set. Any search that is
     * neither airport nor one-way uses the city layout.
     */
    private fun setPickupDescription(holder: RedesignViewHolder, solution: CarSolution) {
        if (mIsAirportSearch) {
            setPickupDescriptionForAirportSearch(holder, solution)
        } else if (mIsOneWaySearch) {
            setPickupDescriptionForOneWaySearch(holder, solution)
        } else {
            setPickupDescriptionForCitySearch(holder, solution)
        }
    }

    // Shows the airport pickup description and icon without the secondary text,
    // or falls back to the city search layout when no airport description matches.
    private fun setPickupDescriptionForAirportSearch(holder: RedesignViewHolder, solution: CarSolution) {
        val pickupInfo = getPickupDescriptionForAirportLocation(solution)
        if (pickupInfo != null) {
            holder.pickupDesc.setVisibility(View.VISIBLE)
            // pickupInfo.first is the display text and pickupInfo.second is the drawable id for
            // the leading icon.
            holder.pickupDesc.setText(pickupInfo.first)
            holder.pickupDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mContext, pickupInfo.second), null, null, null)
            // This layout uses only the first line, so the second line is hidden.
            holder.dropoffDesc.setVisibility(View.GONE)
        } else {
            setPickupDescriptionForCitySearch(holder, solution)
        }
    }

    // Shows the pickup location on the first line and the distance from the city center
    // or the airport name on the second line.
    private fun setPickupDescriptionForCitySearch(holder: RedesignViewHolder, solution: CarSolution) {
        // Both lines are made visible first and the branches below hide them as needed. This
        // undoes any hiding left over from the row's previous solution.
        holder.pickupDesc.setVisibility(View.VISIBLE)
        holder.dropoffDesc.setVisibility(View.VISIBLE)
        // Local pickup. Opaque solutions show the neighborhood name and its distance, and hide
        // both lines when there is no neighborhood. Other solutions show the address line and the
        // city. The distance is formatted with one decimal in the default locale, so 12.345
        // becomes 12.3, and some locales use a comma as the separator.
        if (solution.pickupLocation.locationType != null && solution.pickupLocation.locationType.equals(CarSolution.CarPickupLocationType.LOCAL_LOCATION_TYPE.value, true)) {
            holder.pickupDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mContext, R.drawable.ic_city), null, null, null)
            if (CarSolution.isOpaqueSolution(solution)) {
                if (solution.pickupLocation.neighborhood != null) {
                    holder.pickupDesc.setText(capitalizeWords(solution.pickupLocation.neighborhood.name))
                    holder.dropoffDesc.setText(String.format("%.1f", solution.pickupLocation.distanceFromAddress) + mContext.resources.getString(R.string.miles_from_city_center))
                } else {
                    holder.pickupDesc.setVisibility(View.GONE)
                    holder.dropoffDesc.setVisibility(View.GONE)
                }
            } else {
                holder.pickupDesc.setText(capitalizeWords(solution.pickupLocation.address.addressLine1) + ", " + capitalizeWords(solution.pickupLocation.address.city))
                holder.dropoffDesc.setText(String.format("%.1f", solution.pickupLocation.distanceFromAddress) + mContext.resources.getString(R.string.miles_from_city_center))
            }
        } else if (solution.pickupLocation.locationType != null && solution.pickupLocation.locationType.equals(CarSolution.CarPickupLocationType.AIRPORT_LOCATION_TYPE.value, true)) {
            val pickupInfo = getPickupDescriptionForAirportLocation(solution)
            if (pickupInfo != null) {
                holder.pickupDesc.setText(pickupInfo.first)
                holder.pickupDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(mContext, pickupInfo.second), null, null, null)
            } else {
                holder.pickupDesc.setVisibility(View.GONE)
            }
            val city =
                if (solution.pickupLocation.airportCode != null) mCarSearchResultModel.airportInfoMetadataMap[solution.pickupLocation.airportCode] else null
            if (city != null) {
                holder.dropoffDesc.text = city
            } else {
                holder.dropoffDesc.setVisibility(View.GONE)
            }
        } else {
            // A null or unrecognized location type hides both lines.
            holder.pickupDesc.setVisibility(View.GONE)
            holder.dropoffDesc.setVisibility(View.GONE)
        }
    }

    /**
     * Splits on single spaces, lowercases each word with the default locale and uppercases its
     * first character, so "MAIN ST NW" becomes "Main St Nw". Consecutive spaces produce empty
     * words that are kept, so the spacing stays the same. A null input returns null.
     */
    private fun capitalizeWords(str: String?): String? {
        return str?.split(" ")
            ?.map { it.lowercase(Locale.getDefault()).capitalize() }
            ?.joinToString(" ")
    }

    // Shows the pickup location on the first line and the drop-off location on the second line.
    private fun setPickupDescriptionForOneWaySearch(holder: RedesignViewHolder, solution: CarSolution) {
        // Builds a pickup line and a drop-off line, each with its localized label. Local locations
        // show city and state, plus the neighborhood for opaque solutions when one exists.
        // Airports show the label and the airport code. Other types fall back to the airport
        // metadata text or hide the line. After each line is set, spans restyle it around the
        // first colon_char.
        holder.pickupDesc.setVisibility(View.VISIBLE)
        if (solution.pickupLocation.locationType != null && solution.pickupLocation.locationType.equals(CarSolution.CarPickupLocationType.LOCAL_LOCATION_TYPE.value, true)) {
            if (CarSolution.isOpaqueSolution(solution)) {
                if (solution.pickupLocation.neighborhood != null) {
                    holder.pickupDesc.setText(
                        mContext.resources.getString(R.string.pick_up_text) +
                            capitalizeWords(solution.pickupLocation.neighborhood.name) + ", " +
                            capitalizeWords(solution.pickupLocation.address.city) + ", " +
                            solution.pickupLocation.address.state
                    )
                } else {
                    holder.pickupDesc.setText(
                        mContext.resources.getString(R.string.pick_up_text) +
                        solution.pickupLocation.address.city + ", " +
                        solution.pickupLocation.address.state
                    )
                }
            } else {
                holder.pickupDesc.setText(
                    mContext.resources.getString(R.string.pick_up_text) +
                        capitalizeWords(solution.pickupLocation.address.city) + ", " +
                        solution.pickupLocation.address.state
                )
            }
        } else if (solution.pickupLocation.locationType != null && solution.pickupLocation.locationType.equals(CarSolution.CarPickupLocationType.AIRPORT_LOCATION_TYPE.value, true)) {
            holder.pickupDesc.setText(
                mContext.resources.getString(R.string.pick_up_text) +
                solution.pickupLocation.airportCode
            )
        } else {
            // For other location types, the airport metadata is still looked up when an airport
            // code exists, and the line is hidden when nothing matches.
            val pickupDesc =
                if (solution.pickupLocation.airportCode != null) mCarSearchResultModel.airportInfoMetadataMap[solution.pickupLocation.airportCode] else null
            if (pickupDesc != null) {
                holder.pickupDesc.text = pickupDesc
            } else {
                holder.pickupDesc.setVisibility(View.GONE)
            }
        }
        // Set a lighter typeface for the text from the colon on
        val dropoffText = SpannableStringBuilder(holder.pickupDesc.text)
        // Unlike the wait-time span, this range starts at the colon itself. For example, with the
        // colon at index 8 in 20 characters of text, indices 8 to 20 get the regular face and the
        // neutral color. indexOf returns -1 when there is no colon, and then no span is set.
        val colonOffset = holder.pickupDesc.text.indexOf(mContext.resources.getString(R.string.colon_char))
        if (colonOffset >= 0 && holder.pickupDesc.text.length > colonOffset) {
            dropoffText.setSpan(
                CustomTypefaceSpan(FontUtils.getTypeface(mContext, "lato_regular")),
                colonOffset,
                holder.pickupDesc.text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            dropoffText.setSpan(
                ForegroundColorSpan(mContext.resources.getColor(R.color.color__neutral__600)),
                colonOffset,
                holder.pickupDesc.text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            holder.pickupDesc.text = dropoffText
        }

        // The second line is made visible again before its branches run, because a recycled row
        // may have hidden it in an earlier bind.
        holder.dropoffDesc.setVisibility(View.VISIBLE)
        if (solution.dropoffLocation.locationType != null && solution.dropoffLocation.locationType.equals(CarSolution.CarPickupLocationType.LOCAL_LOCATION_TYPE.value, true)) {
            if (CarSolution.isOpaqueSolution(solution)) {
                if (solution.dropoffLocation.neighborhood != null) {
                    holder.dropoffDesc.setText(
                        mContext.resources.getString(R.string.drop_off_text) +
                            capitalizeWords(solution.dropoffLocation.neighborhood.name) + ", " +
                            capitalizeWords(solution.dropoffLocation.address.city) + ", " +
                            solution.dropoffLocation.address.state
                    )
                } else {
                    holder.dropoffDesc.setText(
                        mContext.resources.getString(R.string.drop_off_text) +
                            capitalizeWords(solution.dropoffLocation.address.city) + ", " +
                            solution.dropoffLocation.address.state
                    )
                }
            } else {
                holder.dropoffDesc.setText(
                    mContext.resources.getString(R.string.drop_off_text) +
                        capitalizeWords(solution.dropoffLocation.address.city) + ", " +
                        solution.dropoffLocation.address.state
                )
            }
        } else if (solution.dropoffLocation.locationType != null && solution.dropoffLocation.locationType.equals(CarSolution.CarPickupLocationType.AIRPORT_LOCATION_TYPE.value, true)) {
            holder.dropoffDesc.setText(
                mContext.resources.getString(R.string.drop_off_text) +
                solution.dropoffLocation.airportCode
            )
        } else {
            val dropoffDesc =
                if (solution.dropoffLocation.airportCode != null) mCarSearchResultModel.airportInfoMetadataMap[solution.dropoffLocation.airportCode] else null
            if (dropoffDesc != null) {
                holder.dropoffDesc.text = dropoffDesc
            } else {
                holder.dropoffDesc.setVisibility(View.GONE)
            }
        }

        // Set a bolder typeface for "Drop off:" label
        val dropoffText2 = SpannableStringBuilder(holder.dropoffDesc.text)
        // The label before the colon is styled only when the colon is past index 0. For example,
        // with the colon at 9, indices 0 to 9 get the bold face and the dark color. A missing
        // colon (-1) or a colon at index 0 leaves the text plain.
        val colonOffset2 = holder.dropoffDesc.text.indexOf(mContext.resources.getString(R.string.colon_char))
        if (colonOffset2 > 0) {
            dropoffText2.setSpan(
                CustomTypefaceSpan(FontUtils.getTypeface(mContext, "lato_bold")),
                0,
                colonOffset2,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            dropoffText2.setSpan(
                ForegroundColorSpan(mContext.resources.getColor(R.color.color__neutral__800)),
                0,
                colonOffset2,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            holder.dropoffDesc.text = dropoffText2
        }
    }

    /**
     * Shows the score and the count only when the review has at least one rating, and hides both
     * otherwise. The pill drawable is mutated before it is recolored, so the new color stays on
     * this copy and does not reach other users of the same drawable resource. Colors by range: 9.0
     * to 10.0, 8.0 to 8.9, 7.0 to 7.9, and everything else. A score of 8.5, for example, picks the
     * 8-plus color.
     */
    private fun setReviews(holder: RedesignViewHolder, solution: CarSolution) {
        val review = solution.review
        if (review != null && review.count > 0) {
            holder.carReviewCountView.setVisibility(View.VISIBLE)
            holder.carReviewScore.setVisibility(View.VISIBLE)

            val myGrad = mContext.resources.getDrawable(
                R.drawable.green_rounded_background
            ).mutate()
            val reviewScoreColor: Int
            if (9.0f <= review.score && review.score <= 10.0f) {
                reviewScoreColor = CAR_REVIEW_SCORE_9_PLUS_COLOR
            } else if (8.0f <= review.score && review.score <= 8.9f) {
                reviewScoreColor = CAR_REVIEW_SCORE_8_PLUS_COLOR
            } else if (7.0f <= review.score && review.score <= 7.9f) {
                reviewScoreColor = CAR_REVIEW_SCORE_7_PLUS_COLOR
            } else {
                reviewScoreColor = CAR_REVIEW_SCORE_0_PLUS_COLOR
            }
            // setColor is called only when the mutated drawable turns out to be a
            // GradientDrawable. Any other drawable type is used as the background without a new
            // color.
            if (myGrad is GradientDrawable) {
                myGrad.setColor(reviewScoreColor)
                holder.carReviewScore.contentDescription = reviewScoreColor.toString()
            }
            holder.carReviewScore.background = myGrad
            // The score is formatted with one decimal and placed into a localized template, so
            // 8.46 shows as 8.5 inside that template.
            holder.carReviewScore.text = String.format(
                mContext.resources.getString(R.string.car_review_score_text), String.format(
                    "%.1f",
                    review.score
                )
            )
            // count is at least 1 at this point, so the singular template is used only for exactly
            // one review.
            if (review.count > 1) {
                holder.carReviewCountView.text = String.format(mContext.resources.getString(R.string.car_review_count_text), review.count)
            } else {
                holder.carReviewCountView.text = String.format(mContext.resources.getString(R.string.car_review_count_one_text), review.count)
            }

            // Augment the TextView to have a smaller font size for the "/x.x"
            // instead of the average rating
            val string = SpannableStringBuilder(holder.carReviewScore.text)
            // The part from the first delimiter string to the end is drawn smaller, in the regular
            // face and in the white-alpha color. If the delimiter is missing, the score text is
            // left as it is.
            val rightScoreDelimiterOccurrenceOffset =
                holder.carReviewScore.text.indexOf(mContext.resources.getString(R.string.backslash))
            if (rightScoreDelimiterOccurrenceOffset >= 0 && holder.carReviewScore.text.length > rightScoreDelimiterOccurrenceOffset) {
                string.setSpan(
                    CustomTypefaceSpan(FontUtils.getTypeface(mContext, "lato_regular")),
                    rightScoreDelimiterOccurrenceOffset, holder.carReviewScore.text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                string.setSpan(
                    AbsoluteSizeSpan(CAR_REVIEW_SCORE_FONT_SIZE),
                    rightScoreDelimiterOccurrenceOffset,
                    holder.carReviewScore.text.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                string.setSpan(
                    ForegroundColorSpan(mContext.resources.getColor(R.color.color__neutral__white__a0)),
                    rightScoreDelimiterOccurrenceOffset, holder.carReviewScore.text.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                holder.carReviewScore.setText(string)
            }
        } else {
            holder.carReviewCountView.setVisibility(View.GONE)
            holder.carReviewScore.setVisibility(View.GONE)
        }
    }

    /**
     * The order matters. showTodaysTopDeal sets the visibility of the deal box and the banner, and
     * checkForOpaque then reads both to choose the badge margin, the discount badge style and the
     * card border.
     */
    private fun setSolutionAndPrice(holder: RedesignViewHolder, solution: CarSolution, position: Int) {
        showTodaysTopDeal(solution, holder, position)
        checkForOpaque(holder, solution)
        showPrice(holder, solution)
    }

    /**
     * For opaque solutions, this adds the wrapped badge once per row, adds spacing above its
     * container when a deal view is shown, shows or hides the percent-off corner badge, and
     * switches prices to the brand color. For non-opaque solutions, it hides both badge views and
     * the container and uses the retail color. In both cases the card border depends only on
     * whether the top-deal banner is visible.
     */
    private fun checkForOpaque(holder: RedesignViewHolder, solution: CarSolution) {
        if (CarSolution.isOpaqueSolution(solution)) {
            if (holder.mHotRateBadge == null) {
                val leftMargin = mContext.resources.getDimension(R.dimen.cars_results_hotrate_indication_view_left_margin).toInt()
                val rightMargin = mContext.resources.getDimension(R.dimen.spacing_1_default).toInt()
                holder.mHotRateBadge = hotRateWrappedBadge(
                    holder.mOutsideContainer,
                    false,
                    intArrayOf(leftMargin, 0, rightMargin, 0)
                )
                holder.mOutsideContainer.addView(holder.mHotRateBadge)
            }

            val hotRateBadgeView = holder.mHotRateBadge
            if (hotRateBadgeView != null) {
                val dealBadgeVerticalMargin = mContext.resources.getDimension(R.dimen.spacing_8_default).toInt()
                // topMargin starts again from the base spacing on every bind, so the extra deal
                // spacing never builds up over recycled binds. The cast requires the badge
                // container's parent to be a ConstraintLayout.
                var topMargin = mContext.resources.getDimension(R.dimen.spacing_4_default).toInt()
                if (holder.carTodaysTopDealContainer.visibility == View.VISIBLE ||
                    holder.carDealBox.visibility == View.VISIBLE) {
                    topMargin += dealBadgeVerticalMargin
                }
                (holder.mOutsideContainer.layoutParams as ConstraintLayout.LayoutParams)
                    .topMargin = topMargin
                hotRateBadgeView.setVisibility(View.VISIBLE)
            }

            val percentOff = getPercentOff(solution)
            if (percentOff != null) {
                val hasTodaysTopDeal =
                    holder.carDealBox.visibility == View.VISIBLE || holder.carTodaysTopDealContainer.visibility == View.VISIBLE
                // The corner badge is created once, with the style that matches the current deal
                // state. Later binds only update its text and style through updateCornerBadgeText.
                // The text is the percent and then "off" on a second line, so 25 becomes "25%"
                // above "off".
                if (holder.mDiscountBadge == null) {
                    holder.mDiscountBadge = if (hasTodaysTopDeal) {
                        cornerRightBadge(
                            holder.mTopRightRoot,
                            String.format(Locale.getDefault(), "%s%%\noff", percentOff),
                            false
                        )
                    } else {
                        cornerRightBadge(
                            holder.mTopRightRoot,
                            String.format(Locale.getDefault(), "%s%%\noff", percentOff),
                            true
                        )
                    }
                    holder.mTopRightRoot.addView(holder.mDiscountBadge)
                } else {
                    updateCornerBadgeText(
                        holder.mDiscountBadge!!,
                        percentOff,
                        false,
                        hasTodaysTopDeal
                    )
                }
                holder.mDiscountBadge?.visibility = View.VISIBLE
            } else {
                // A solution without a positive discount hides any corner badge left from an
                // earlier bind of this row.
                holder.mDiscountBadge?.visibility = View.GONE
            }
            holder.mOutsideContainer.setVisibility(View.VISIBLE)
            holder.pricePerDayCurrencySymbolView.setTextColor(PRICE_PER_DAY_HOT_RATE_TEXT_COLOR)
            holder.pricePerDayPriceView.setTextColor(PRICE_PER_DAY_HOT_RATE_TEXT_COLOR)
            clearBorder(holder)
        } else {
            holder.mHotRateBadge?.setVisibility(View.GONE)
            holder.mDiscountBadge?.setVisibility(View.GONE)
            holder.mOutsideContainer.setVisibility(View.GONE)
            holder.pricePerDayCurrencySymbolView.setTextColor(PRICE_PER_DAY_RETAIL_TEXT_COLOR)
            holder.pricePerDayPriceView.setTextColor(PRICE_PER_DAY_RETAIL_TEXT_COLOR)
        }
        // Runs after the opaque branch, which clears the border, so a visible top-deal banner
        // still gets its border for opaque rows as well as retail rows.
        if (holder.carTodaysTopDealContainer.visibility == View.VISIBLE) {
            setBorder(holder)
        } else {
            clearBorder(holder)
        }
    }

    /**
     * Returns the percentage below the strike-through price, rounded toward zero, for opaque
     * solutions only. For example, a strike-through price of 40 with a daily rate of 30 gives 10 /
     * 40 * 100 = 25. It returns null for non-opaque solutions and for any solution without a
     * positive difference, such as when the daily rate is equal to or above the strike-through
     * price.
     */
    private fun getPercentOff(solution: CarSolution): String? {
        if (CarSolution.isOpaqueSolution(solution)) {
            val dailyDiscount: Float =
                solution.carSummaryOfCharges.strikeThruPrice -
                    solution.carSummaryOfCharges.dailyRate
            if (dailyDiscount > 0) {
                return ((dailyDiscount / solution.carSummaryOfCharges.strikeThruPrice) * 100).toInt().toString()
            }
        }
        return null
    }

    /**
     * The font sizes are reset to their defaults before measuring, so a recycled row is always
     * measured at full size. The check compares the symbol's measured width plus the price paint's
     * width of a space and the formatted price with mPriceFieldWidth. When the check is met, both
     * sizes are multiplied by limit / width. For example, a 200 px limit with 250 px of text gives
     * 0.8, so a 40 px price font becomes 32 px.
     */
    private fun showPrice(holder: RedesignViewHolder, solution: CarSolution) {
        var priceFontSize = PRICE_PER_DAY_FONT_SIZE
        var currencyFontSize = CURRENCY_SYMBOL_FONT_SIZE
        // Math.ceil rounds up, so a daily rate of 29.01 shows as 30.
        val priceValue = Math.ceil(solution.carSummaryOfCharges.dailyRate.toDouble()).toInt()
        val price = LocaleUtils.getFormattedCurrency(priceValue)
        holder.pricePerDayPriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceFontSize.toFloat())
        holder.pricePerDayCurrencySymbolView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currencyFontSize.toFloat())
        holder.pricePerDayCurrencySymbolView.text = LocaleUtils.getDisplayCurrencySymbol()

        // UNSPECIFIED gives the symbol's natural width at the size set just above.
        holder.pricePerDayCurrencySymbolView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val measuredTextWidth =
            holder.pricePerDayCurrencySymbolView.measuredWidth + holder.pricePerDayPriceView.paint.measureText(" $price")
        if (measuredTextWidth >= mPriceFieldWidth) { // Check if text is larger than should be
            val proportion = mPriceFieldWidth / measuredTextWidth
            priceFontSize = (priceFontSize.toFloat() * proportion).toInt()
            currencyFontSize = (currencyFontSize.toFloat() * proportion).toInt()
        }
        holder.pricePerDayPriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceFontSize.toFloat())
        // The view shows the plain rounded number. The formatted currency string is used only to
        // measure the width.
        holder.pricePerDayPriceView.text = priceValue.toString()
        holder.pricePerDayCurrencySymbolView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currencyFontSize.toFloat())

        // Also rounded up. A value of zero or less hides the view and clears its text.
        val strikeThroughValue =
            Math.ceil(solution.carSummaryOfCharges.strikeThruPrice.toDouble()).toInt()
        if (strikeThroughValue > 0) {
            holder.strikeThroughPriceTextView.setVisibility(View.VISIBLE)
            var strikeThroughText = LocaleUtils.getFormattedCurrency(strikeThroughValue)
            strikeThroughText = String.format("%s%s", strikeThroughText, STAR_SIGN_TEXT)
            // The span range is the last character, so for 7 characters of text it runs from 6 to
            // 7. That character, the end of STAR_SIGN_TEXT, gets the smaller size.
            holder.strikeThroughPriceTextView.text = CarViewUtils.getFormattedPriceSpan(
                mContext.applicationContext,
                strikeThroughText,
                strikeThroughText.length - 1,
                strikeThroughText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                STRIKE_THRU_PRICE_FONT_SIZE,
                STAR_SIGN_TEXT_FONT_SIZE
            )
            // OR adds the strike-through flag and keeps the view's other paint flags.
            holder.strikeThroughPriceTextView.paintFlags =
                holder.strikeThroughPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.strikeThroughPriceTextView.setVisibility(View.GONE)
            holder.strikeThroughPriceTextView.text = ""
        }

        // Rounded up like the other prices, then shown with the total suffix.
        val totalPrice =
            Math.ceil(solution.carSummaryOfCharges.total.toDouble()).toInt()
        val totalText = LocaleUtils.getFormattedCurrency(totalPrice)
        holder.totalPriceTextView.text = String.format("%s%s", totalText, TOTAL_TEXT)
    }

    /**
     * A deal solution shows the deal box with the search dates and hides the top-deal banner. Any
     * other solution hides the box and shows the banner only when the model's top deal for this
     * position equals this solution, where Kotlin == calls equals.
     */
    private fun showTodaysTopDeal(solution: CarSolution, holder: RedesignViewHolder, position: Int) {
        if (solution.isDeal) {
            val startDate = mCarSearchResultModel.startDate
            val endDate = mCarSearchResultModel.endDate
            holder.carDealText.text = String.format(
                mDealText, startDate, startDate, startDate, endDate,
                endDate, endDate
            )
            holder.carDealBox.setVisibility(View.VISIBLE)
            holder.carTodaysTopDealContainer.setVisibility(View.GONE)
        } else {
            holder.carDealBox.setVisibility(View.GONE)
            val topDeal = mCarSearchResultModel.getCarTodaysTopDeal(position)
            if (topDeal != null && solution == topDeal) {
                holder.carTodaysTopDealContainer.setVisibility(View.VISIBLE)
            } else {
                holder.carTodaysTopDealContainer.setVisibility(View.GONE)
            }
        }
    }

    /**
     * One extra row for the footer, so 10 results plus a footer give 11 rows.
     */
    override fun getCount(): Int {
        return if (mFooterView != null) {
            mCarsList.size + 1
        } else {
            mCarsList.size
        }
    }

    /**
     * Returns null for the footer position and for any position outside the list.
     */
    override fun getItem(position: Int): Any? {
        if (position >= 0 && position < mCarsList.size) {
            return mCarsList[position]
        }
        return null
    }

    /**
     * Uses the position as the id, so ids follow positions and do not stay with a solution when
     * the list is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returns the footer without binding it. For result rows, it reuses convertView when possible
     * and otherwise inflates a new row, then runs every binder in a fixed order on each call. Each
     * binder overwrites whatever state a recycled row kept from its previous solution.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        // Matches only when a footer is counted. getCount excludes this position when mFooterView
        // is null.
        if (position == mCarsList.size) {
            // Footer row
            return mFooterView
        }

        var view: View
        val holder: RedesignViewHolder
        // A recycled footer contains footer_divider, and this check makes sure that footer is
        // never taken as a result row whose tag is cast to RedesignViewHolder.
        if (convertView != null && convertView.findViewById<View>(R.id.footer_divider) == null) {
            view = convertView
            holder = view.tag as RedesignViewHolder
        } else {
            // attachToRoot is false because the list attaches rows itself. The parent is still
            // passed so that the layout params in the layout file are resolved.
            view = mInflater.inflate(R.layout.cars_results_list_view_redesign, parent, false)
            holder = RedesignViewHolder()
            initializeViewHolder(holder, view)
            view.tag = holder
        }

        val solution = mCarsList[position]

        // The binders write to separate views, so only the order inside setSolutionAndPrice
        // depends on an earlier step.
        setCarImage(holder, solution)
        setCarInfo(holder, solution)
        setSolutionAndPrice(holder, solution, position)
        setReviews(holder, solution)
        setBadgeAndPolicies(holder, solution)
        setBrands(holder, solution)
        setPickupDescription(holder, solution)
        setCtaButtonText(holder, position, solution)

        // Search-type hooks. One-way wins here, while setPickupDescription gives the airport flag
        // priority.
        when {
            mIsOneWaySearch -> {
                setOneWaySearchUI(holder, solution)
            }
            mIsAirportSearch -> {
                setAirplaneSearchUI(holder, solution)
            }
            else -> {
                setRoundLocationSearchUI(holder, solution)
            }
        }

        // for the second item, set an onscreen listener
        if (position == 1 && mViewAttachedListener != null && mViewDidAppearListener != null) {
            mViewAttachedListener = mViewDidAppearListener
            view.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        if (mViewAttachedListener != null) {
                            // Reports the first attach, then registers a draw listener that
                            // reports onViewDidAppear on the next draw and clears the field. Later
                            // draws find the field null and do nothing.
                            mViewAttachedListener?.onViewAttached()
                            mViewAttachedListener = null
                            val viewTreeObserver = v.viewTreeObserver
                            viewTreeObserver.addOnDrawListener {
                                if (mViewDidAppearListener != null) {
                                    mViewDidAppearListener?.onViewDidAppear()
                                    mViewDidAppearListener = null
                                }
                            }
                        }
                    }
                    override fun onViewDetachedFromWindow(v: View) {}
                }
            )
        }

        return view
    }

    private fun setAirplaneSearchUI(holder: RedesignViewHolder?, solution: CarSolution?) {
    }

    private fun setOneWaySearchUI(holder: RedesignViewHolder?, solution: CarSolution?) {
    }

    private fun setRoundLocationSearchUI(holder: RedesignViewHolder?, solution: CarSolution?) {
    }

    /**
     * White background for the inner container. setBorder swaps in the bordered shape, and
     * checkForOpaque calls one or the other on every bind so that recycled rows do not keep a
     * border.
     */
    private fun clearBorder(holder: RedesignViewHolder) {
        holder.mInsideContainer.setBackgroundResource(R.color.color__neutral__white)
    }

    private fun setBorder(holder: RedesignViewHolder) {
        holder.mInsideContainer.setBackgroundResource(R.drawable.result_border_shape)
    }

    fun setTextViewContent(hwTextView: HwTextView, textViewContent: String?) {
        // Passes the adapter's context along with the content to the view's own
        // setTextViewContent.
        hwTextView.setTextViewContent(mContext, textViewContent)
    }

    /**
     * Check to see if car solution should get the Car vendor-specific image. If not, get the generic image.
     * If car info id is present and not zero, we use the car vendor image, otherwise just get the car info image
     * only.
     */
    fun shouldShowCarVendorSpecificImages(carSolution: CarSolution): Boolean {
        // Returns false for a null carInfo before the id is read. An id of 0 also returns false.
        return carSolution.carInfo != null && carSolution.carInfo.carInfoId != 0
    }

    fun updateCarSolutionAndTypeList(carsList: List<CarSolution>){
        // Replaces only the list reference. getCount and getView read the new list on their next
        // call, so the caller has to ask the list to redraw, for example with
        // notifyDataSetChanged.
        mCarsList = carsList
    }

    /**
     * Notifies clicks on a result item or on its call-to-action button.
     */
    interface OnClickNotifier {
        /**
         * adapterPosition is the index into the adapter's list for the tapped row. isCta is true
         * for the button and false for a tap elsewhere on the card.
         */
        fun onClickNotify(
            adapterPosition: Int,
            carSolution: CarSolution,
            isCta: Boolean
        )
    }
}
