/*
 * Shows a bottom sheet for booking a hotel in one step and routes user actions to a presenter.
 * init stores the presenter, navigation controller and tracking helper, fills the summary from the
 * presenter, starts three loading animations and asks the presenter for details. The presenter
 * then calls back through the interface methods to fill in bed or room type, prices and terms, to
 * stop the loaders and to enable the booking control. updateOneTapBookButton moves the
 * call-to-action through three states: enter CVV while payment validation fails, acknowledge the
 * terms until they are tapped or scrolled into view, then slide to book. Sliding sends the booking
 * request with the typed CVV, and mHasAcknowledgedTermsAndConditions is the state shared by these
 * steps.
 */
package com.fenlario.hotels.results.view

import androidx.core.content.ContextCompat
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.Editable
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.Shimmer
import com.fenlario.common.Configuration
import com.fenlario.common.activity.HwWebActivityType
import com.fenlario.common.api.response.details.RoomInfo
import com.fenlario.common.fragment.HwDialogUtils
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.util.ErrorUtils
import com.fenlario.common.util.LocaleUtils
import com.fenlario.errors.ResultError
import com.fenlario.hotel.api.response.details.BedType
import com.fenlario.hotels.common.listeners.HwTextWatcher
import com.fenlario.hotels.common.util.HotelViewUtils
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.hotels.results.R
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController
import com.fenlario.hotels.results.databinding.HotelResultsOneTapBookSheetLayoutBinding
import com.fenlario.hotels.results.presenter.IHotelResultsOneTapBookPresenter
import java.util.Locale

/**
 * Every member except the constructor depends on init having run first, because the presenter, the
 * controller, the tracking helper and the loading drawables are lateinit and are assigned only
 * there.
 */
class HotelResultsOneTapBookSheetView : ConstraintLayout, IHotelResultsOneTapBookSheetView {

    /**
     * Created once in the constructor with this view as parent, so the layout's children are
     * attached directly to this ConstraintLayout.
     */
    private val binding: HotelResultsOneTapBookSheetLayoutBinding
    /**
     * Used for the dialog's host activity and to report that the sheet was closed.
     */
    private lateinit var mNavController: IHotelMixedResultsNavController
    private lateinit var mTrackingHelper: IHwOmnitureHelper
    private var mIsSlideToBookShown = false
    /**
     * Once true, updateOneTapBookButton skips the terms step and offers slide-to-book. A CTA tap,
     * the scroll listener or the first-layout check can set it, and no shown code sets it back to
     * false.
     */
    private var mHasAcknowledgedTermsAndConditions = false
    internal lateinit var mPresenter: IHotelResultsOneTapBookPresenter

    /**
     * Assigned from the loading image views' drawables in init. Calling stopLoading before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mTripTotalAnimationDrawable: AnimationDrawable
    private lateinit var mBedTypeAnimationDrawable: AnimationDrawable
    private lateinit var mLegalTextAnimationDrawable: AnimationDrawable

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val binding = HotelResultsOneTapBookSheetLayoutBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this, true
        )
        this.binding = binding
    }

    /**
     * Keyboard hiding needs the CVV field's window token, so it only works while that field is
     * attached to a window.
     */
    private fun hideKeyboard() {
        context?.let {
            (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(binding.resultsOneTapBookCvv?.windowToken, 0)
        }
    }

    /**
     * Puts the slider back into its hidden, idle state: progress 0, no pending animation, no
     * shimmer. Each updateOneTapBookButton pass starts from here, so only the slide state makes
     * the seek bar visible again.
     */
    private fun resetResultsSlideToBook() {
        binding.resultsOneTapBookSeekBar.progress = 0
        binding.resultsOneTapBookSeekBar.animation = null
        binding.resultsOneTapBookSeekBar.visibility = View.GONE
        binding.resultsOneTapBookNowSlider.stopShimmer()
        binding.resultsOneTapBookNowSlider.setShimmer(null)
        binding.resultsOneTapBookNowSlider.invalidate()
        mIsSlideToBookShown = false
    }

    /**
     * Parses the HTML terms text and swaps each URLSpan for a ClickableSpan. On tap, that span
     * compares the href with three string resources and asks the presenter to open the matching
     * restrictions, terms or privacy page. An href that matches none of the three does nothing.
     */
    private fun setBookingTerms(termsAndConditionsText: String) {
        binding.resultsOneTapBookTermsPrefix.movementMethod = LinkMovementMethod.getInstance()
        // The cast throws ClassCastException if fromHtmlCompat does not return a Spannable.
        val spannable = HwViewUtils.fromHtmlCompat(termsAndConditionsText) as Spannable
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (span in spans) {
            // Start and end are read before removeSpan, because after removal getSpanStart and
            // getSpanEnd return -1.
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            val clickable = object : ClickableSpan() {
                override fun onClick(view: View) {
                    val link = span!!.url

                    val environment = Configuration.currentEnvironment

                    // The href is compared without regard to case, so "TERMS" and "terms" select
                    // the same page.
                    when {
                        link.equals(resources.getString(R.string.results_opaque_booking_legal_restriction), ignoreCase = true) -> {
                            // Each page URL is the current environment's web base URL followed by
                            // a fixed path.
                            val url = environment.mWebFenlarioBaseUrl + "/en/content/fenlario-travel-products-rules-and-restrictions?cc=us"
                            mPresenter.launchWebActivityFromOneTapBookSheet(HwWebActivityType.RESTRICTIONS, url)
                        }

                        link.equals(resources.getString(R.string.results_opaque_booking_legal_terms), ignoreCase = true) -> {
                            val url = environment.mWebFenlarioBaseUrl + "/en/content/terms-use?cc=us"
                            mPresenter.launchWebActivityFromOneTapBookSheet(HwWebActivityType.LEGAL, url)
                        }
                        link.equals(resources.getString(R.string.results_opaque_booking_legal_privacy), ignoreCase = true) -> {
                            val url = environment.mWebFenlarioBaseUrl + "/en/content/privacy-policy?cc=us"
                            mPresenter.launchWebActivityFromOneTapBookSheet(HwWebActivityType.PRIVACY, url)
                        }
                    }
                }

                // Keeps the link colour from the text paint but turns off underlining.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            spannable.setSpan(clickable, start, end, 0)
        }
        binding.resultsOneTapBookTermsPrefix.text = spannable
        binding.resultsOneTapBookTermsPrefix.autoLinkMask = Linkify.WEB_URLS
        binding.resultsOneTapBookTermsPrefix.linksClickable = true
        // The !! throws if the view has no context.
        binding.resultsOneTapBookTermsPrefix.setLinkTextColor(ContextCompat.getColor(context!!, R.color.interaction_text_color))
    }

    /**
     * Rebuilds the bullet list for opaque bookings. The list is cleared first, the passed text (if
     * any) becomes the first bullet, and the presenter's pipe-separated terms follow. For example,
     * "A|B" with null input gives two bullets, A then B.
     */
    private fun setOpaqueHotelTermsAndConditions(opaqueHotelTermsAndConditions: String?) {
        binding.oneTapBookingTermsAndConditionsList.removeAllViews()

        if (opaqueHotelTermsAndConditions != null) {
            binding.oneTapBookingTermsAndConditionsList.addBulletPoint(opaqueHotelTermsAndConditions)
        }

        val bookingTerms = mPresenter.getHotelBookingTerms()
        if (!bookingTerms.isNullOrEmpty()) {
            // The pipe is escaped because an unescaped "|" in a regex means alternation. Empty
            // segments, as in "A||B", still become empty bullets.
            val bookingTermsList = bookingTerms.split("\\|".toRegex()).toTypedArray()
            if (bookingTermsList.isNotEmpty()) {
                for (term in bookingTermsList) {
                    binding.oneTapBookingTermsAndConditionsList.addBulletPoint(term)
                }
            }
        }
    }

    /**
     * Same as the opaque version, except the extra bullets come from a string-array resource and
     * not from the presenter.
     */
    private fun setRetailHotelTermsAndConditions(retailHotelTermsAndConditions: String?) {
        binding.oneTapBookingTermsAndConditionsList.removeAllViews()

        if (retailHotelTermsAndConditions != null) {
            binding.oneTapBookingTermsAndConditionsList.addBulletPoint(retailHotelTermsAndConditions)
        }

        val termsAndConditionsList = resources.getStringArray(R.array.one_tap_book_retail_booking_terms_and_conditions_list)
        if (termsAndConditionsList.isNotEmpty()) {
            for (term in termsAndConditionsList) {
                binding.oneTapBookingTermsAndConditionsList.addBulletPoint(term)
            }
        }
    }


    /**
     * SHOW_FORCED asks for the keyboard even if the user did not touch the field. The CVV field
     * has already been given focus by the caller.
     */
    private fun showKeyboard() {
        context?.let {
            (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(binding.resultsOneTapBookCvv, InputMethodManager.SHOW_FORCED)
        }
    }

    /**
     * Chooses one of three CTA states. If the presenter reports CVV errors, tapping focuses the
     * CVV field. If the CVV is valid and the terms are not yet acknowledged, tapping scrolls to
     * the terms. If the CVV is valid and the terms are acknowledged, the seek bar appears. Each
     * CVV edit, enableSlideToBookWrapper, the terms tap and the scroll listener run it again.
     */
    private fun updateOneTapBookButton() {
        resetResultsSlideToBook()

        val paymentCard = mPresenter.getPaymentCard()
        // The current CVV text is written into the presenter's payment card before validation, so
        // validation always sees what the user last typed.
        paymentCard.setSecurityCode(binding.resultsOneTapBookCvv.text.toString())
        val validation = mPresenter.validatePayment(paymentCard)

        if (validation.hasErrors()) {
            setBookNowText(resources.getString(R.string.results_one_tap_book_enter_cvv_text))
            binding.resultsOneTapBookNowWrapper.setOnClickListener {
                if (HwViewUtils.shouldAllowClickEvent()) {
                    context?.let {
                        if (mPresenter.isOpaqueSolution()) {
                            mTrackingHelper.setData("linktracking", mTrackingHelper.getAppStateName(it) + ":enter-ccv-opaque-instant-book:clicked")

                        } else {
                            mTrackingHelper.setData("linktracking", mTrackingHelper.getAppStateName(it) + ":enter-ccv-retail-instant-book:clicked")
                        }
                        mTrackingHelper.track(it)
                    }
                    binding.resultsOneTapBookCvv.requestFocus()
                    showKeyboard()

                    // Of the validation errors, only codes "20030" and "20031" set the field's
                    // error message. Any other code leaves the field unchanged.
                    validation.errors.forEach {
                        when {
                            it.component1().equals("20030", true) -> {
                                binding.resultsOneTapBookCvv.error = ErrorUtils.getErrorStringForErrorCode(context, it.component1())
                            }
                            it.component1().equals("20031", true) -> {
                                binding.resultsOneTapBookCvv.error = ErrorUtils.getErrorStringForErrorCode(context, it.component1())
                            }
                        }
                    }
                }
            }
        } else {
            if (!mHasAcknowledgedTermsAndConditions) {
                setBookNowText(context.getString(R.string.results_one_tap_book_terms_conditions_cta_text))
                binding.resultsOneTapBookNowWrapper.setOnClickListener {
                    if (HwViewUtils.shouldAllowClickEvent()) {
                        context?.let {
                            if (mPresenter.isOpaqueSolution()) {
                                mTrackingHelper.setData("linktracking", mTrackingHelper.getAppStateName(it) + ":terms-conditions-opaque-instant-book:clicked")
                            } else {
                                mTrackingHelper.setData("linktracking", mTrackingHelper.getAppStateName(it) + ":terms-conditions-retail-instant-book:clicked")
                            }
                            mTrackingHelper.track(it)
                        }
                        hideKeyboard()
                        // Scrolling to the bottom shows the terms list before the flag is set. The
                        // call that follows then finds the flag true and goes straight to the
                        // slide state.
                        binding.oneTapBookScrollContainer.requestFocus()
                        binding.oneTapBookScrollContainer.fullScroll(View.FOCUS_DOWN)

                        mHasAcknowledgedTermsAndConditions = true
                        updateOneTapBookButton()
                    }
                }
            } else {
                // In the slide state the wrapper's click listener is removed, so only the seek bar
                // gesture can book.
                setBookNowText(resources.getString(R.string.results_slide_to_book_text))
                binding.resultsOneTapBookNowWrapper.setOnClickListener(null)

                // The shimmer dims the label from full opacity to 0.7 over 2000 ms. Auto-start is
                // off because startShimmer is called explicitly once the shimmer is set.
                val shimmer = Shimmer.AlphaHighlightBuilder()
                        .setBaseAlpha(1.0F)
                        .setHighlightAlpha(0.7F)
                        .setAutoStart(false)
                        .setDuration(2000)
                        .build()

                binding.resultsOneTapBookNowSlider.setShimmer(shimmer)
                binding.resultsOneTapBookNowSlider.startShimmer()

                binding.resultsOneTapBookSeekBar.visibility = View.VISIBLE
                // The seek bar slides 50 px in from the left while fading in, both over 700 ms.
                // AnimationSet(false) lets each animation keep its own interpolator.
                val translate: Animation = TranslateAnimation(-50f, 0f, 0f, 0f)
                translate.duration = 700
                val fadeIn: Animation = AlphaAnimation(0f, 1f)
                fadeIn.duration = 700
                val animation = AnimationSet(false)
                animation.addAnimation(translate)
                animation.addAnimation(fadeIn)
                binding.resultsOneTapBookSeekBar.startAnimation(animation)
            }
        }
    }

    /**
     * Called by the presenter once booking is possible. It enables the wrapper that init disabled,
     * re-evaluates the CTA state and attaches the slide callback.
     */
    override fun enableSlideToBookWrapper() {
        binding.resultsOneTapBookNowWrapper.isEnabled = true
        updateOneTapBookButton()
        setSlideToBookSeekBar()
    }

    /**
     * Must run before any other method. It also requests hotel details from the presenter, which
     * later drives the callbacks that fill the sheet.
     */
    fun init(navController: IHotelMixedResultsNavController, presenter: IHotelResultsOneTapBookPresenter, trackingHelper: IHwOmnitureHelper) {
        mPresenter = presenter
        mNavController = navController
        mTrackingHelper = trackingHelper

        HotelViewUtils.setStarRatingForView(binding.resultsOneTapBookHotelStarRating, R.id.results_one_tap_book_hotel_star_rating, mPresenter.getHotelStarRating())

        var hotelTitle = mPresenter.getSolutionName()

        // For opaque solutions, the title is cut before the first " keyword " match in the
        // lowercased title. For example, "Downtown Area Hotels" with keyword "area" gives an index
        // of 8, so the title becomes "Downtown". With no match, the full title is kept.
        if (mPresenter.isOpaqueSolution()) {
            if (hotelTitle != null) {
                val areaKeyword = resources.getString(R.string.hotel_results_area_key_word)
                val areaKeywordIndex = hotelTitle.lowercase(Locale.getDefault()).indexOf(" $areaKeyword ")

                if (areaKeywordIndex > 0) {
                    hotelTitle = hotelTitle.substring(0, areaKeywordIndex)
                }
            }
            binding.resultsOneTapBookHotRateLogo.visibility = View.VISIBLE
        }
        // A null solution name shows an empty title.
        binding.resultsOneTapBookHotelTitle.text = hotelTitle ?: ""

        binding.resultsOneTapBookCheckinCheckout.text = mPresenter.getTripDates()
        binding.resultsOneTapBookStayNumbersSummary.text = mPresenter.getRoomNightsAndGuestsInfo()
        binding.resultsOneTapBookTraveler.text = String.format(resources.getString(R.string.results_slide_to_book_guest_name_format),
                mPresenter.getTravelerFirstName(), mPresenter.getTravelerLastName())
        binding.resultsOneTapBookPayment.text = mPresenter.getPaymentCard().toString()

        // The CVV listener re-runs the state choice on every edit, so entering a valid CVV moves
        // the CTA out of the CVV state at once.
        binding.resultsOneTapBookCvv.addTextChangedListener(object : HwTextWatcher(binding.resultsOneTapBookCvv) {
            override fun afterTextChanged(editable: Editable) {
                updateOneTapBookButton()
            }
        })

        // On each scroll, compares the top screen Y of the last bullet with the top of the bottom
        // CTA bar. If the bullet is at or above the bar, for example 1400 versus 1500, the terms
        // count as acknowledged, and the CTA is refreshed only on that first change.
        binding.oneTapBookScrollContainer.addScrollViewEventListener { _, _, y, _ ->
            context?.let {
                if (binding.oneTapBookingTermsAndConditionsList != null && binding.oneTapBookingTermsAndConditionsList.childCount > 0) {
                    if (binding.resultOneTapBookBottomCtaLayout != null) {
                        val listValues = IntArray(2)
                        binding.oneTapBookingTermsAndConditionsList.getChildAt(binding.oneTapBookingTermsAndConditionsList.childCount - 1).getLocationOnScreen(listValues)

                        val layoutValues = IntArray(2)
                        binding.resultOneTapBookBottomCtaLayout.getLocationOnScreen(layoutValues)
                        if (listValues[1] <= layoutValues[1]) {

                            if (!mHasAcknowledgedTermsAndConditions) {
                                mHasAcknowledgedTermsAndConditions = true
                                updateOneTapBookButton()
                            }
                        }
                    }
                }
            }
        }

        setCVVInfoIcon()
        // The CTA stays disabled, and the total, bed type and legal text show loaders, until the
        // presenter calls stopLoading and enableSlideToBookWrapper.
        binding.resultsOneTapBookNowWrapper.isEnabled = false
        binding.resultsOneTapBookTotalLoading.visibility = View.VISIBLE
        binding.resultsOneTapBookTotalValue.visibility = View.GONE
        mTripTotalAnimationDrawable = binding.resultsOneTapBookTotalLoading.drawable as AnimationDrawable
        mTripTotalAnimationDrawable.start()
        binding.resultsOneTapBookBedTypeLoading.visibility = View.VISIBLE
        mBedTypeAnimationDrawable = binding.resultsOneTapBookBedTypeLoading.drawable as AnimationDrawable
        mBedTypeAnimationDrawable.start()
        binding.resultsOneTapBookLegalTextLoading.visibility = View.VISIBLE
        mLegalTextAnimationDrawable = binding.resultsOneTapBookLegalTextLoading.drawable as AnimationDrawable
        mLegalTextAnimationDrawable.start()
        mPresenter.requestHotelsDetailsForSlideToBook()

        // Closing hides the keyboard, tells the navigation controller and records an analytics
        // event whose name depends on opaque versus retail.
        binding.oneTapBookSheetCloseIcon.setOnClickListener {
            hideKeyboard()
            mNavController.oneTapBookSheetClosed()
            context?.let {
                if (mPresenter.isOpaqueSolution()) {
                    mTrackingHelper.setData("linktracking", mTrackingHelper.getAppStateName(it) + ":top-nav-opaque-instant-book:closed")
                } else {
                    mTrackingHelper.setData("linktracking", mTrackingHelper.getAppStateName(it) + ":top-nav-retail-instant-book:closed")
                }
                mTrackingHelper.track(it)
            }
        }
    }

    override fun onBookingError(resultError: ResultError): Boolean {
        return mPresenter.onBookingError(resultError)
    }

    /**
     * Stores the chosen bed or room type and its indices in the presenter, then shows its label.
     * When the presenter reports no alternatives, the chevron is hidden and the layout is
     * disabled. A disabled view does not deliver the click listener set below.
     */
    override fun setBedOrRoomTypeText(type: BedType?, room: RoomInfo?, typeText: String?, bedIndex: Int,
                                      roomIndex: Int) {
        mPresenter.setSelectedBedOrRoomTypeIndex(type, bedIndex, room, roomIndex)
        binding.resultsOneTapBookBedTypeLoading.visibility = View.GONE
        binding.oneTapBookBedTypeText.text = typeText ?: ""
        binding.oneTapBookBedTypeText.visibility = View.VISIBLE
        binding.oneTapBookBedTypeImage.visibility = View.VISIBLE
        if (!mPresenter.isRoomOrBedTypeChoiceAvailable()) {
            binding.resultsOneTapBookBedTypeTextChevron.visibility = View.GONE
            binding.oneTapBookBedTypeLayout.isEnabled = false
        } else {
            binding.resultsOneTapBookBedTypeTextChevron.visibility = View.VISIBLE
        }
        // Opaque solutions open bed-type selection and retail solutions open room-type selection.
        // Each path logs its own analytics event first.
        binding.oneTapBookBedTypeLayout.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (HwViewUtils.shouldAllowClickEvent()) {
                    if (mPresenter.isOpaqueSolution()) {
                        context?.let {
                            mTrackingHelper.setData("linktracking", mTrackingHelper.getAppStateName(it) + ":bed-type-opaque-instant-book:clicked")
                            mTrackingHelper.track(it)
                        }
                        mPresenter.selectBedTypeClicked()
                    } else {
                        context?.let {
                            mTrackingHelper.setData("linktracking", mTrackingHelper.getAppStateName(it) + ":room-type-retail-instant-book:clicked")
                            mTrackingHelper.track(it)
                        }
                        mPresenter.selectRoomTypeClicked(true)
                    }
                }
            }
        })
    }

    /**
     * Amounts are formatted to two decimals in the default locale, with the display currency
     * symbol in front. The due-now line uses baseRate. The trip total uses updatedRate when it is
     * positive and baseRate otherwise, so baseRate 120.5 with updatedRate 0 shows 120.50, and
     * updatedRate 110 shows 110.00.
     */
    override fun showPriceDetails(resortFee: Float?, baseRate: Float?, updatedRate: Float?, wasDiscountApplied: Boolean) {

        // The label is changed only for a discount and is never set back here.
        if (wasDiscountApplied) {
            binding.resultsOneTapBookDueNowLabel.text = context.getString(R.string.results_one_tap_book_due_now_with_discount)
        }

        val dueNow = String.format("%.2f", baseRate)
        binding.resultsOneTapBookDueNowValue.text = String.format("%s%s", LocaleUtils.getDisplayCurrencySymbol(), dueNow)
        binding.resultsOneTapBookDueNowValue.visibility = View.VISIBLE
        // The resort fee row and its divider appear only for a fee above zero. Null or zero hides
        // both.
        if (resortFee != null && resortFee > 0) {
            val resortFeeTotal = String.format("%.2f", resortFee)
            binding.resultsOneTapBookResortFeeValue.text = String.format("%s%s", LocaleUtils.getDisplayCurrencySymbol(), resortFeeTotal)
            binding.resultsOneTapBookResortFeeLayout.visibility = View.VISIBLE
            binding.paymentInfoDivider.visibility = View.VISIBLE
        } else {
            binding.resultsOneTapBookResortFeeLayout.visibility = View.GONE
            binding.paymentInfoDivider.visibility = View.GONE
        }

        val tripTotal = String.format("%.2f", if (updatedRate == null || updatedRate <= 0) baseRate else updatedRate)
        binding.resultsOneTapBookTotalValue.text = String.format("%s%s", LocaleUtils.getDisplayCurrencySymbol(), tripTotal)
        binding.resultsOneTapBookTotalValue.visibility = View.VISIBLE
    }

    /**
     * Fills the linked legal paragraph and the bullet list for retail or opaque bookings. It then
     * waits for a layout pass in which the list has children, to check whether the last bullet
     * already sits above the CTA bar without any scrolling.
     */
    override fun showTermsAndConditionsText(opaqueHotelTermsAndConditions: String?) {

        if (!mPresenter.isOpaqueSolution()) {
            setBookingTerms(resources.getString(R.string.results_retail_booking_terms_and_conditions1))
        } else {
            setBookingTerms(resources.getString(R.string.results_opaque_booking_terms_and_conditions1))
        }
        binding.resultsOneTapBookTermsPrefix.visibility = View.VISIBLE

        if (!mPresenter.isOpaqueSolution()) {
            setRetailHotelTermsAndConditions(opaqueHotelTermsAndConditions)
        } else {
            setOpaqueHotelTermsAndConditions(opaqueHotelTermsAndConditions)
        }
        binding.oneTapBookingTermsAndConditionsList.visibility = View.VISIBLE

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (context != null && binding.oneTapBookingTermsAndConditionsList != null && binding
                                .oneTapBookingTermsAndConditionsList.childCount > 0 && binding.resultOneTapBookBottomCtaLayout != null) {
                    // The listener removes itself on the first layout pass that meets the
                    // condition, so the check runs once.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val listValues = IntArray(2)
                    binding.oneTapBookingTermsAndConditionsList.getChildAt(binding
                                    .oneTapBookingTermsAndConditionsList.childCount - 1)?.getLocationOnScreen(listValues)

                    val layoutValues = IntArray(2)
                    binding.resultOneTapBookBottomCtaLayout.getLocationOnScreen(layoutValues)
                    if (listValues[1] <= layoutValues[1]) {

                        // Only the flag is set here, with no call to updateOneTapBookButton. The
                        // CTA shows the slide state on its next refresh, for example the next CVV
                        // edit.
                        if (!mHasAcknowledgedTermsAndConditions) {
                            mHasAcknowledgedTermsAndConditions = true
                        }
                    }
                }
            }
        })
    }

    /**
     * Stops all three loading animations and hides their image views. Calling it before init
     * throws, because the drawables are lateinit.
     */
    override fun stopLoading() {
        mTripTotalAnimationDrawable.stop()
        mBedTypeAnimationDrawable.stop()
        mLegalTextAnimationDrawable.stop()
        binding.resultsOneTapBookTotalLoading.visibility = View.GONE
        binding.resultsOneTapBookBedTypeLoading.visibility = View.GONE
        binding.resultsOneTapBookLegalTextLoading.visibility = View.GONE
    }

    /**
     * Every CTA label is set through this method with the "lato_regular" font name.
     */
    private fun setBookNowText(text: String?) {
        HwViewUtils.setTextViewContent(context, binding.resultsOneTapBookCtaText, text, "lato_regular", false)
    }

    /**
     * The CVV help dialog is shown on the navigation controller's activity, not on the view's
     * context. It only closes.
     */
    private fun setCVVInfoIcon() {
        binding.resultsOneTapBookCvvInfo.setOnClickListener {
            if (HwViewUtils.shouldAllowClickEvent()) {
                val alertDialogBuilder: AlertDialog.Builder = HwDialogUtils.createAlertDialogBuilder(
                        mNavController.activity,
                        context!!.getString(R.string.results_slide_to_book_cvv_dialog_title),
                        context!!.getString(R.string.results_slide_to_book_cvv_dialog_text),
                        true)

                alertDialogBuilder.setPositiveButton(context!!.getString(R.string.dialog_positive), null)
                HwDialogUtils.showAlertDialog(mNavController.activity, alertDialogBuilder)
            }
        }
    }

    /**
     * The callback resets the progress to 0 first, so the slider snaps back even when click
     * throttling skips the booking. It then hides the keyboard, logs the swipe and sends the raw
     * CVV text to the presenter.
     */
    private fun setSlideToBookSeekBar() {
        binding.resultsOneTapBookSeekBar.setCallback {
            binding.resultsOneTapBookSeekBar.progress = 0
            hideKeyboard()
            if (HwViewUtils.shouldAllowClickEvent()) {
                context?.let {
                    if (mPresenter.isOpaqueSolution()) {
                        mTrackingHelper.setData("linktracking", mTrackingHelper.getAppStateName(it) + ":slide-to-book-opaque-instant-book:swiped")
                    } else {
                        mTrackingHelper.setData("linktracking", mTrackingHelper.getAppStateName(it) + ":slide-to-book-retail-instant-book:swiped")
                    }
                    mTrackingHelper.track(it)
                }
                mPresenter.sendOneTapBookingRequest(binding.resultsOneTapBookCvv.text.toString())
            }
        }
    }

    override fun getViewContext(): Context {
        return context
    }

    fun isOpaqueSolution(): Boolean {
        return mPresenter.isOpaqueSolution()
    }

    override fun onClosed() {
        mPresenter.onClosed()
    }
}
