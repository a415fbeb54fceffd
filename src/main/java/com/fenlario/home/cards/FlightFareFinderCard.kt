/*
 * Builds the home-screen flight fare search card, with a trip-type toggle, origin and destination
 * fields that fade when changed, a dates field, a travelers field, a swap icon and a search
 * button. Each user tap goes to the presenter, as a fired event or, for search, a direct
 * attemptSearch call. The presenter sends display text back through the setters and reads the
 * shown locations through getLocationText. init must run first because it stores the presenter the
 * listeners use and then builds the UI. The airport code and the days part of the dates text are
 * styled with spans.
 */
package com.fenlario.home.cards

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.lifecycle.ViewModel

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.fenlario.common.hwevents.HwEventArgs.getDataObjArg
import com.fenlario.common.style.CustomTypefaceSpan
import com.fenlario.common.util.FontUtils
import com.fenlario.common.view.HwPrimaryButton
import com.fenlario.common.view.HwTextView
import com.fenlario.home.R
import com.fenlario.home.data.HomeFareFinderModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.presenter.FlightFareFinderPresenter
import com.fenlario.home.viewmodels.HwFareFinderViewModel
import com.fenlario.home.viewmodels.IHomeFragmentViewModel
import com.fenlario.hotels.common.util.HwViewUtils.shouldAllowClickEvent

class FlightFareFinderCard @JvmOverloads constructor(context: Activity, attrs: AttributeSet? = null, defStyleAttr: Int = 0): HwCardView<HomePageConfiguration.FarefinderModule>(context, attrs, defStyleAttr) {

    /** Module Data **/
    override lateinit var moduleData: HomeFareFinderModuleData

    private var mCardViewModel: HwFareFinderViewModel? = null

    /**
     * Assigned only in init, which then calls createModuleUI, so the listeners built there always
     * find it set when clicked.
     */
    private lateinit var mPresenter: FlightFareFinderPresenter

    private val typefaceBold = "lato_bold"
    private val typefaceRegular = "lato_regular"
    /**
     * Both typefaces are loaded once when the card is constructed and reused each time the
     * trip-type toggle moves bold between its buttons.
     */
    private var latoBoldTypeface: Typeface = FontUtils.getTypeface(context, typefaceBold)
    private var latoRegularTypeface: Typeface = FontUtils.getTypeface(context, typefaceRegular)


    /**
     * Initialise the view and set the constants.
     */
    override fun createModuleUI() {
        super.createModuleUI()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this card means every later findViewById on the card reaches the inflated
        // children.
        inflater.inflate(R.layout.flight_fare_finder_card_view, this, true)

        // Round trip toggle button
        findViewById<MaterialButton>(R.id.flight_fare_finder_round_trip_button).typeface = latoBoldTypeface

        // Callbacks with isChecked false, which come from the button being unchecked, fall through
        // both branches. So each switch is handled once, by the newly checked button, which
        // becomes bold while the other becomes regular.
        findViewById<MaterialButtonToggleGroup>(R.id.tripTypeButtonGroup).addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked && checkedId == R.id.flight_fare_finder_round_trip_button) {
                mPresenter.roundTripClickedEvent.fire(this, getDataObjArg(true))
                findViewById<MaterialButton>(R.id.flight_fare_finder_round_trip_button).typeface = latoBoldTypeface
                findViewById<MaterialButton>(R.id.flight_fare_finder_one_way_button).typeface = latoRegularTypeface
            } else if(isChecked && checkedId == R.id.flight_fare_finder_one_way_button){
                mPresenter.isOneWayClickedEvent.fire(this, getDataObjArg(true))
                findViewById<MaterialButton>(R.id.flight_fare_finder_one_way_button).typeface = latoBoldTypeface
                findViewById<MaterialButton>(R.id.flight_fare_finder_round_trip_button).typeface = latoRegularTypeface
            }
        }

        // Location View Animations
        val locationTextGoneAnimation = AlphaAnimation(0.0f, 1.0f)
        locationTextGoneAnimation.duration = 500
        val locationTextVisibleAnimation = AlphaAnimation(1.0f, 0.0f)
        locationTextVisibleAnimation.duration = 500
        // Both switchers share the same two animation objects: text coming in fades from alpha 0
        // to 1 and text going out fades from 1 to 0, each over 500 ms.
        findViewById<TextSwitcher>(R.id.flying_from_location_text).inAnimation = locationTextGoneAnimation
        findViewById<TextSwitcher>(R.id.flying_from_location_text).outAnimation = locationTextVisibleAnimation
        findViewById<TextSwitcher>(R.id.flying_to_location_text).inAnimation = locationTextGoneAnimation
        findViewById<TextSwitcher>(R.id.flying_to_location_text).outAnimation = locationTextVisibleAnimation

        // Origin and destination taps fire the same locationClickedEvent and differ only in the
        // string payload. Each tap is forwarded only when shouldAllowClickEvent returns true.
        findViewById<LinearLayout>(R.id.flying_from_location_text_container).setOnClickListener(object: OnClickListener {
            override fun onClick(p0: View?) {
                 if (shouldAllowClickEvent()) {
                     mPresenter.locationClickedEvent.fire(this@FlightFareFinderCard, getDataObjArg("originLocation"))
                 }
            }
        })

        findViewById<LinearLayout>(R.id.flying_to_location_text_container).setOnClickListener(object: OnClickListener{
            override fun onClick(p0: View?) {
                if (shouldAllowClickEvent()) {
                    mPresenter.locationClickedEvent.fire(this@FlightFareFinderCard, getDataObjArg("returnLocation"))
                }
            }
        })


        // Tapping the dates text asks the presenter to open date selection with the "flightDate"
        // payload.
        findViewById<HwTextView>(R.id.flying_dates_text).setOnClickListener(object: OnClickListener{
            override fun onClick(p0: View?) {
                if (shouldAllowClickEvent()) {
                    mPresenter.calendarClickedEvent.fire(this@FlightFareFinderCard, getDataObjArg("flightDate"))
                }
            }
        })

        // Search bypasses the event mechanism and calls the presenter directly.
        findViewById<HwPrimaryButton>(R.id.flight_fare_finder_search_button).setOnClickListener(object: OnClickListener{
            override fun onClick(p0: View?) {
                if (shouldAllowClickEvent()) {
                    mPresenter.attemptSearch()
                }
            }
        })

        findViewById<HwTextView>(R.id.flight_fare_finder_num_travelers_text).setOnClickListener(object: OnClickListener{
            override fun onClick(p0: View?) {
                if (shouldAllowClickEvent()) {
                    mPresenter.reservationInfoClickedEvent.fire(this@FlightFareFinderCard, getDataObjArg("flightReservationInfo"))
                }
            }
        })

        // The swap icon only fires an event. Swapping the texts is left to the presenter, which
        // can read them back with getLocationText and set them with setLocationText.
        findViewById<ImageView>(R.id.flight_fare_finder_swap_destination_icon).setOnClickListener(object: OnClickListener{
            override fun onClick(p0: View?) {
                if (shouldAllowClickEvent()) {
                    mPresenter.swapLocationClickedEvent.fire(this@FlightFareFinderCard, getDataObjArg("flightReservationInfo"))
                }
            }
        })


    }

    /**
     * Omniture Render
     */
    override fun omnitureCardViewRender() {

    }

    /**
     * Reads whatever the switcher currently shows, the view last filled by setText or
     * setCurrentText. This includes any bold span, hence the CharSequence return. The cast holds
     * because a TextSwitcher only accepts TextView children.
     */
    fun getLocationText(isOriginLocation: Boolean) : CharSequence {
        if (isOriginLocation) {
            return (findViewById<TextSwitcher>(R.id.flying_from_location_text)
                .currentView as TextView).text
        } else {
            return (findViewById<TextSwitcher>(R.id.flying_to_location_text)
                .currentView as TextView).text
        }
    }

    /**
     * Call once, before the card is shown; the presenter must be stored before createModuleUI
     * attaches listeners that use it.
     */
    fun init(presenter: FlightFareFinderPresenter) {
        mPresenter = presenter
        createModuleUI()
    }


    /**
     * Set the ViewModel that this view listens to
     * @param cardViewModel - the ViewModel
     * @param fragmentViewModel - the fragment viewmodel the view is using
     */
    override fun <T : ViewModel> setCardViewModel(
        cardViewModel: T,
        fragmentViewModel: IHomeFragmentViewModel
    ) {
        // mFragmentViewModel comes from HwCardView. The cast throws ClassCastException if the card
        // view model is not an HwFareFinderViewModel.
        mFragmentViewModel = fragmentViewModel
        mCardViewModel = cardViewModel as HwFareFinderViewModel
    }

    /**
     * Sets the module data for the view
     * @param data - the data to set for the module
     */
    fun setData(data: HomeFareFinderModuleData) {
        moduleData = data
    }

    /**
     * With a null numDays the text is shown plain; otherwise numDays must appear inside
     * traveDatesText for the spans to be placed.
     */
    fun setDatesText(traveDatesText:String, numDays: String?) {
        if (numDays != null) {
            findViewById<HwTextView>(R.id.flying_dates_text).text =
                getSpannableTravelDatesText(traveDatesText, numDays)
        } else {
            findViewById<HwTextView>(R.id.flying_dates_text).text = traveDatesText
        }
    }

    fun setGuestInfoTextView(guestInfoText:String) {
        findViewById<HwTextView>(R.id.flight_fare_finder_num_travelers_text).setText(guestInfoText)
    }

    /**
     * When animate is true, setText moves to the switcher's other child and runs the fade
     * animations. When it is false, setCurrentText replaces the visible child's text with no
     * animation, which suits setting the first value.
     */
    fun setLocationText(location: String, airportCode: String?, isOriginLocation: Boolean, animate: Boolean) {
        if (isOriginLocation) {
            if (animate) {
                findViewById<TextSwitcher>(R.id.flying_from_location_text).setText(
                    getSpannableLocationText(location, airportCode)
                )
            } else {
                findViewById<TextSwitcher>(R.id.flying_from_location_text)
                    .setCurrentText(getSpannableLocationText(location, airportCode))
            }
        } else {
            if (animate) {
                findViewById<TextSwitcher>(R.id.flying_to_location_text).setText(
                    getSpannableLocationText(location, airportCode)
                )
            } else {
                findViewById<TextSwitcher>(R.id.flying_to_location_text)
                    .setCurrentText(getSpannableLocationText(location, airportCode))
            }
        }
    }

    // Shows the airport code inside the location text in bold
    private fun getSpannableLocationText(location: String, airportCode: String?) : SpannableStringBuilder {

        var spannableString = SpannableStringBuilder(location)
        // The span covers the first occurrence of the code. For example, location "Boston (BOS)"
        // with code "BOS" has the code at index 8, so characters 8 to 11 are bold. A null or
        // missing code leaves the text unstyled.
        if(airportCode != null && location.indexOf(airportCode) >= 0) {
            spannableString.setSpan(
                CustomTypefaceSpan(FontUtils.getTypeface(mContext, typefaceBold)),
                location.indexOf(airportCode),
                airportCode.length + location.indexOf(airportCode),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        return spannableString
    }

    // Styles the part from the number of days to the end of the dates text
    private fun getSpannableTravelDatesText(travelDates: String, numDays: String) : SpannableStringBuilder {
        var spannableString = SpannableStringBuilder(travelDates)

        // The range runs from the first occurrence of numDays to the end. For "Fri – Sun (2 days)"
        // with numDays "2 days", that is index 11 to 18, so the closing parenthesis is included.
        // If numDays is not found, indexOf gives -1 and setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(
            CustomTypefaceSpan(FontUtils.getTypeface(mContext, typefaceRegular)),
            travelDates.indexOf(numDays),
            travelDates.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // The dimension is read in pixels and truncated by toInt. AbsoluteSizeSpan's int
        // constructor treats that value as pixels, so the days part gets a fixed pixel size over
        // the same range as the typeface span.
        spannableString.setSpan(
            AbsoluteSizeSpan(mContext.resources.getDimension(R.dimen.type__scale__400__size).toInt()),
            travelDates.indexOf(numDays),
            travelDates.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannableString
    }
}
