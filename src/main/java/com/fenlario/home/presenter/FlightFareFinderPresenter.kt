/*
 * Runs the flight search card on the home page. It keeps one FlightSearchModel with the trip type,
 * dates, locations and adult count, writes formatted text into a FlightFareFinderCard, and opens
 * the calendar, location autocomplete, traveler and results screens. setCardViewModel must be
 * called before init, because init subscribes to the card view model's date and guest events;
 * until init runs, the lateinit fields throw on access. The card raises the click events with a
 * key in mObjects[0], and dates, guests and locations come back through the observers and the
 * update methods. The shared mNotifyChange flag marks a change the presenter itself started, and
 * incoming location updates are ignored while it is set.
 */
package com.fenlario.home.presenter

import android.app.Activity
import com.fenlario.common.Vertical
import com.fenlario.common.activity.api.IHwBaseActivityHelper
import com.fenlario.common.datatype.Tuple
import com.fenlario.common.hwevents.HwEvent
import com.fenlario.common.hwevents.HwEventArgs
import com.fenlario.common.hwevents.IHwEvent
import com.fenlario.common.leanplum.api.IHwLeanplum
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.flights.model.search.FlightSearchModel
import com.fenlario.flights.model.search.validation.FlightSearchModelValidator
import com.fenlario.home.api.IHomePageNavigator
import com.fenlario.home.api.IHomePageView
import com.fenlario.home.cards.FareFinderCard
import com.fenlario.home.cards.FlightFareFinderCard
import com.fenlario.home.cards.R
import com.fenlario.home.viewmodels.HwFareFinderViewModel
import com.fenlario.home.viewmodels.SearchLocation
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * mHomePageView serves as the owner passed to every observe call on the card view model, and its
 * omnitureAppState prefixes every tracking value.
 */
class FlightFareFinderPresenter(private val mContext: Activity,
                                private val mNavigator: IHomePageNavigator,
                                private val mActivityHelper: IHwBaseActivityHelper,
                                private val mFlightSearchModelValidator: FlightSearchModelValidator,
                                private var mHomePageView: IHomePageView,
                                private var mTrackingHelper: IHwOmnitureHelper,
                                private var mHwLeanplum: IHwLeanplum) {

    private lateinit var mFareFinder: FareFinderCard
    /**
     * The target of every location, date and traveler text update, so it must be assigned before
     * any setDatesText or setGuestInfoText call.
     */
    private lateinit var mFlightFareFinder: FlightFareFinderCard
    /**
     * The getters below always read whichever instance is current, and updateFlightSearch replaces
     * it with a fresh one, which resets every field.
     */
    private lateinit var mFlightSearchModel: FlightSearchModel
    /**
     * True only inside the swap handler and updateFlightSearch. While it is set,
     * updateFlightLocation and updateFlightSearch return at once, and setLocationText forwards a
     * destination to the view model only then.
     */
    private var mNotifyChange: Boolean = false
    /**
     * The singular and plural traveler labels, loaded in init and chosen by
     * getFormattedGuestInfoText.
     */
    private lateinit var mTravelerStr: String
    private lateinit var mTravelersStr: String

    /**
     * Each event is created by its init method during init, so reading one earlier throws; the
     * public getter lets the card raise it, and the private setter keeps replacement inside this
     * class.
     */
    lateinit var calendarClickedEvent: IHwEvent<HwEventArgs>
        private set

    private lateinit var mCardViewModel: HwFareFinderViewModel

    /**
     * Gives Java callers the getter name getIsOneWayClickedEvent instead of the default that
     * Kotlin would derive from a property whose name starts with "is".
     */
    @get:JvmName("getIsOneWayClickedEvent")
    lateinit var isOneWayClickedEvent: IHwEvent<HwEventArgs>
        private set

    lateinit var locationClickedEvent: IHwEvent<HwEventArgs>
        private set

    lateinit var reservationInfoClickedEvent: IHwEvent<HwEventArgs>
        private set

    lateinit var roundTripClickedEvent: IHwEvent<HwEventArgs>
        private set

    lateinit var swapLocationClickedEvent: IHwEvent<HwEventArgs>
        private set

    /**
     * These read-only accessors pass straight through to the current model.
     */
    val destinationAirportCode: String?
        get() = mFlightSearchModel.destinationAirportCode

    val destinationLocation: String?
        get() = mFlightSearchModel.destinationLocation

    val endDate: Date?
        get() = mFlightSearchModel.endDate

    val isOneWay: Boolean
        get() = mFlightSearchModel.isOneWay

    val numAdults: Int
        get() = mFlightSearchModel.numAdults

    val originAirportCode: String?
        get() = mFlightSearchModel.originAirportCode

    val originLocation: String?
        get() = mFlightSearchModel.originLocation

    val startDate: Date?
        get() = mFlightSearchModel.startDate

    /**
     * The handler reacts only to FLIGHT_DATE_KEY and ignores other keys. Like every tracked click
     * here, it runs setEvar(12) with the app state and a suffix, then track, then clearVars, so
     * the value is not carried into the next tracked call.
     */
    private fun initCalendarClickedEvent() {
        calendarClickedEvent = HwEvent<HwEventArgs>()
        calendarClickedEvent.addHandler { sender, args ->
            when (args.mObjects[0]) {
                FLIGHT_DATE_KEY -> {
                    mTrackingHelper.setEvar(mContext, 12, mHomePageView.omnitureAppState + ":date-picker")
                    mTrackingHelper.track(mContext)
                    mTrackingHelper.clearVars(mContext)
                    if (isOneWay) {
                        // One-way passes the start time in milliseconds and -1 for the end.
                        // startDate!! relies on init having set a start date.
                        mActivityHelper.launchCalendarActivity(mContext, Vertical.AIR, true, false, startDate!!.time, -1)
                    } else {
                        // Round trip passes the end time, or -1L when no return date is set, so
                        // the calendar always gets a start time.
                        mActivityHelper.launchCalendarActivity(mContext, Vertical.AIR, false, false, startDate!!.time, if (endDate != null) endDate!!.time else -1L)
                    }

                }
            }
        }
    }

    /**
     * The origin key opens autocomplete with true, the return key with false, and other keys do
     * nothing.
     */
    private fun initLocationClickedEvent() {
        locationClickedEvent = HwEvent<HwEventArgs>()
        locationClickedEvent.addHandler { sender, args ->
            when (args.mObjects[0]) {
                FLIGHT_ORIGIN_LOCATION_KEY -> {
                    mTrackingHelper.setEvar(mContext, 12, mHomePageView.omnitureAppState + ":from-city")
                    mTrackingHelper.track(mContext)
                    mTrackingHelper.clearVars(mContext)
                    mNavigator.launchFlightAutoComplete(true)
                }
                FLIGHT_RETURN_LOCATION_KEY -> {
                    mTrackingHelper.setEvar(mContext, 12, mHomePageView.omnitureAppState + ":to-city")
                    mTrackingHelper.track(mContext)
                    mTrackingHelper.clearVars(mContext)
                    mNavigator.launchFlightAutoComplete(false)
                }
            }
        }
    }

    private fun initReservationClickedEvent() {
        reservationInfoClickedEvent = HwEvent<HwEventArgs>()
        reservationInfoClickedEvent.addHandler { sender, args ->
            when (args.mObjects[0]) {
                FLIGHT_RESERVATION_INFO_KEY -> {
                    mTrackingHelper.setEvar(mContext, 12, mHomePageView.omnitureAppState + ":travelers-menu")
                    mTrackingHelper.track(mContext)
                    mTrackingHelper.clearVars(mContext)
                    // Opens the traveler screen for the AIR vertical with the current adult count
                    // and 0 for the other two counts.
                    mNavigator.launchGuestInfoActivity(Vertical.AIR, 0, numAdults, 0)
                }
            }
        }
    }

    /**
     * The handler negates the boolean in mObjects[0], while the one-way handler uses it as it is.
     * For example, a round-trip click carrying true stores isOneWay = false.
     */
    private fun initRoundTripClickedEvent() {
        roundTripClickedEvent = HwEvent<HwEventArgs>()
        roundTripClickedEvent.addHandler { sender, args ->
            mTrackingHelper.setEvar(mContext, 12, mHomePageView.omnitureAppState + ":round-trip")
            mTrackingHelper.track(mContext)
            mTrackingHelper.clearVars(mContext)

            val start = mFlightSearchModel.startDate
            val end = mFlightSearchModel.endDate

            // Only the trip type changes and the dates stay the same, so setDatesText redraws with
            // or without the return range.
            setDatesText(start, end, !(args.mObjects[0] as Boolean))
        }
    }

    /**
     * The mNotifyChange guard makes a second raise during the swap do nothing. It also makes
     * updateFlightLocation ignore any location callbacks while the swap runs.
     */
    private fun initSwapLocationClickedEvent() {
        swapLocationClickedEvent = HwEvent<HwEventArgs>()
        swapLocationClickedEvent.addHandler { sender, args ->
            if (!mNotifyChange) {
                mNotifyChange = true

                // Swap origin and destination
                val tempLocation = mFlightSearchModel.destinationLocation
                mFlightSearchModel.destinationLocation = mFlightSearchModel.originLocation
                mFlightSearchModel.originLocation = tempLocation

                val tempAirportCode = mFlightSearchModel.destinationAirportCode
                mFlightSearchModel.destinationAirportCode = mFlightSearchModel.originAirportCode
                mFlightSearchModel.originAirportCode = tempAirportCode

                val tempCountryCode = mFlightSearchModel.destinationCountryCode
                mFlightSearchModel.destinationCountryCode = mFlightSearchModel.originCountryCode
                mFlightSearchModel.originCountryCode = tempCountryCode

                // The origin is redrawn without a location, so nothing about the origin is sent to
                // the view model.
                setLocationText(true, true)

                // Pass the new destination on to the card view model
                val locationInfo = SearchLocation(mFlightSearchModel.destinationLocation, null, mFlightSearchModel.destinationAirportCode, mFlightSearchModel.destinationCountryCode)
                // After the swap, the destination holds the former origin, and it is forwarded
                // because mNotifyChange is still true.
                setLocationText(false, true, locationInfo)

                // Cleared last so that later location updates from outside are accepted again.
                mNotifyChange = false
            }
        }
    }

    /*
     * private helpers
     */

    private fun setLocationText(isOrigin: Boolean, animate: Boolean, location: SearchLocation? = null) {
        // If the new text equals what the card already shows, the card and the view model are both
        // left alone; swapping two identical locations therefore redraws nothing.
        val text = getFormattedLocationText(isOrigin)
        val airportCode = if (isOrigin) originAirportCode else destinationAirportCode
        val existingText = mFlightFareFinder.getLocationText(isOrigin)

        if (text != null && text != existingText) {
            mFlightFareFinder.setLocationText(text, airportCode, isOrigin, animate)

            // The view model only ever hears about the destination, and only during a change the
            // presenter started.
            if (!isOrigin && mNotifyChange && location != null) {
                mCardViewModel.setFlightEndLocation(location)
            }
        }
    }

    /*
     * Subscribes to the date events of the view model.
     */

    fun addCalendarSubscription() {
        // Hotel and car dates are checked by the validator against the current trip type and are
        // dropped when they have errors; flight dates in the last observer are applied without
        // that check.
        mCardViewModel.liveOnHotelDatesEvent.observe(mHomePageView) { dates: Tuple<Date, Date>? ->
            if (!mFlightSearchModelValidator.validateDates(dates!!.first, dates.second, mFlightSearchModel.isOneWay).hasErrors()) {
                updateFlightSearchDate(dates.first, dates.second)
            }
        }

        mCardViewModel.liveOnCarDatesEvent.observe(mHomePageView) { dates: Tuple<Date, Date>? ->
            if (!mFlightSearchModelValidator.validateDates(dates!!.first, dates.second, mFlightSearchModel.isOneWay).hasErrors()) {
                updateFlightSearchDate(dates.first, dates.second)
            }
        }

        // A null second date makes updateFlightSearchDate switch the search to one-way.
        mCardViewModel.liveOnFlightDatesEvent.observe(mHomePageView) { dates: Tuple<Date, Date?>? ->
            updateFlightSearchDate(dates!!.first, dates.second)
        }
    }

    fun addGuestInfoSubscription() {
        // updateFlightGuestInfo ignores counts of zero or less.
        mCardViewModel.liveOnFlightGuestInfoEvent.observe(mHomePageView) { guestInfo ->
            updateFlightGuestInfo(guestInfo)
        }
    }

    /**
     * Validation comes first. On errors, the view model is notified and false is returned before
     * any tracking or navigation.
     */
    fun attemptSearch(): Boolean {
        val errors = mFlightSearchModelValidator.validate(mFlightSearchModel)

        if (errors.hasErrors()) {
            mCardViewModel.notifyError(errors)
            return false
        }

        // Only the eVar is set here; track and clearVars are not called on this path.
        mTrackingHelper.setEvar(mContext, 12, mHomePageView.omnitureAppState + ":search")

        val searchEventDataMap = HashMap<String, String>()
        searchEventDataMap["LOB"] = "FLIGHT"
        mHwLeanplum.trackEvent("Search", searchEventDataMap)

        // Dates are formatted with Locale.US so the string passed to the results screen does not
        // follow the device locale. A null date falls back to now; for example, a one-way trip
        // with no end sends today's date as the end.
        val apiDateString = SimpleDateFormat(mContext.getString(R.string.month_day_year_format), Locale.US)
        val now = Calendar.getInstance().time
        val start = if (startDate != null) startDate else now
        val end = if (endDate != null) endDate else now
        val startDateString = apiDateString.format(start)
        val endDateString = apiDateString.format(end)
        mNavigator.launchFlightResultsActivity(null,
                mFlightSearchModel.originAirportCode,
                mFlightSearchModel.destinationAirportCode,
                startDateString,
                endDateString,
                mFlightSearchModel.numAdults,
                mFlightSearchModel.isOneWay)
        return true
    }

    /**
     * Builds the count, a space and the label. For example, 1 gives "1 " plus the singular label,
     * while 3, and also 0, give the plural label.
     */
    fun getFormattedGuestInfoText(numAdults: Int): String {
        val guestInfoText = StringBuilder()
        guestInfoText.append(numAdults)
        guestInfoText.append(" ")
        if (numAdults == 1) guestInfoText.append(mTravelerStr) else guestInfoText.append(mTravelersStr)
        return guestInfoText.toString()
    }

    /**
     * Returns the location text in the format "<airport code> <location>",
     * or the default text when no airport code is set.
     */
    fun getFormattedLocationText(isOriginLocation: Boolean): String {
        // An origin with a code and location "New York" and code "JFK" gives "JFK New York". A
        // missing code on either side falls back to the same default-text resource.
        val location = StringBuilder()

        if (isOriginLocation && mFlightSearchModel.originAirportCode != null) {
            location.append(mFlightSearchModel.originAirportCode)
            location.append(" ")
            location.append(mFlightSearchModel.originLocation)
        } else if (!isOriginLocation) {
            if (mFlightSearchModel.destinationAirportCode != null) {
                location.append(mFlightSearchModel.destinationAirportCode)
                location.append(" ")
                location.append(mFlightSearchModel.destinationLocation)
            } else {
                location.append(mContext.getString(R.string.fare_finder_dropoff_location_default_text))
            }
        } else {
            location.append(mContext.getString(R.string.fare_finder_dropoff_location_default_text))
        }

        return location.toString()
    }

    /**
     * Formats the start date with the week_month_day_format pattern.
     */
    fun getFormattedStartDateText(startDate: Date): String {
        // Uses the device locale because this text is for display, unlike the Locale.US string
        // built in attemptSearch.
        val sdf = SimpleDateFormat(mContext.getString(R.string.week_month_day_format),
                Locale.getDefault())
        return sdf.format(startDate)
    }

    /**
     * Formats the departure and return dates together with the number of days between them.
     * Returns the full dates text and the days text.
     */
    fun getFormattedTravelDatesText(startDate: Date, endDate: Date?): Pair<String, String> {
        val sdf = SimpleDateFormat(mContext.getString(R.string.week_month_day_format),
                Locale.getDefault())

        // Converting to LocalDate drops the time of day, so daysBetween counts calendar days. A
        // start today and an end tomorrow gives 1 and the singular resource, while the same day
        // gives 0 and the plural one.
        val startLocalDate = DateTime(startDate.time).toLocalDate()
        val endLocalDate = DateTime(endDate?.time).toLocalDate()

        val daysDifference = Days.daysBetween(startLocalDate, endLocalDate).days
        val daysText =
                if (daysDifference == 1) {
                    val dayText = mContext.getString(R.string.flight_fare_finder_num_day_text)
                    String.format(dayText, daysDifference)
                } else {
                    val daysText = mContext.getString(R.string.flight_fare_finder_num_days_text)
                    String.format(daysText, daysDifference)
                }
        val formattedText = mContext.getString(R.string.flight_fare_finder_depart_return_dates)
        // The resource takes the formatted start, the formatted end and the day-count text, in
        // that order; the day text is also returned on its own as the second value.
        val datesText = String.format(formattedText, sdf.format(startDate), sdf.format(endDate), daysText)

        return Pair(datesText, daysText)
    }

    /**
     * The order matters. The card and the strings must exist before initStartAndEndDates and
     * setGuestInfoText write to the card, and the subscriptions come last because they use
     * mCardViewModel from setCardViewModel.
     */
    fun init(fareFinder: FareFinderCard, flightFareFinder: FlightFareFinderCard) {
        mFareFinder = fareFinder
        mFlightFareFinder = flightFareFinder
        mFlightSearchModel = FlightSearchModel()
        mTravelerStr = mContext.getString(R.string.flight_fare_finder_traveler_default_text)
        mTravelersStr = mContext.getString(R.string.flight_fare_finder_travelers_default_text)
        initStartAndEndDates()
        setGuestInfoText()
        // Set behaviors
        initOneWayClickedEvent()
        initRoundTripClickedEvent()
        initLocationClickedEvent()
        initCalendarClickedEvent()
        initReservationClickedEvent()
        initSwapLocationClickedEvent()

        addCalendarSubscription()
        addGuestInfoSubscription()
    }

    fun initOneWayClickedEvent() {
        isOneWayClickedEvent = HwEvent<HwEventArgs>()
        isOneWayClickedEvent.addHandler { sender, args ->
            mTrackingHelper.setEvar(mContext, 12, mHomePageView.omnitureAppState + ":one-way")
            mTrackingHelper.track(mContext)
            mTrackingHelper.clearVars(mContext)

            val start = mFlightSearchModel.startDate
            val end = mFlightSearchModel.endDate

            // The boolean is passed through unchanged as the new isOneWay, and the stored dates
            // are kept.
            setDatesText(start, end, args.mObjects[0] as Boolean)
        }
    }

    fun initStartAndEndDates() {
        // by default set the start dates to today's date and end date to tomorrow's
        // Create "today" date, with the time fields cleared
        val today = Calendar.getInstance()
        val todayDay = today[Calendar.DAY_OF_MONTH]
        val todayMonth = today[Calendar.MONTH]
        val todayYear = today[Calendar.YEAR]
        // clear() resets every field, including hour, minute, second and milliseconds. Setting
        // year, month and day afterwards gives local midnight today.
        today.clear()
        today[todayYear, todayMonth] = todayDay

        val startDate = today.time

        // Create "tomorrow" date
        today.add(Calendar.DAY_OF_YEAR, 1)
        // Adding DAY_OF_YEAR rolls into the next month or year when today is the last day of one.
        val endDate = today.time

        // Defaults are always a round trip from today to tomorrow, which shows a one-day range.
        setDatesText(startDate, endDate, false)
    }

    fun onDestroy() {
        // no-op
    }

    fun setGuestInfoText() {
        mFlightFareFinder.setGuestInfoTextView(getFormattedGuestInfoText(mFlightSearchModel.numAdults))
    }

    fun setCardViewModel(cardViewModel: HwFareFinderViewModel) {
        mCardViewModel = cardViewModel
    }

    /**
     * Returns early when the trip type and both dates equal the stored ones, so repeated events do
     * not redraw. Otherwise it stores them, then shows the range with a day count for a round trip
     * that has an end, or only the start date otherwise.
     */
    fun setDatesText(startDate: Date, endDate: Date?, isOneWay: Boolean) {
        // If the trip type and both dates are unchanged, then do nothing
        if (mFlightSearchModel.isOneWay == isOneWay &&
                mFlightSearchModel.startDate == startDate &&
                mFlightSearchModel.endDate == endDate) {
            return
        }
        mFlightSearchModel.isOneWay = isOneWay
        mFlightSearchModel.startDate = startDate
        mFlightSearchModel.endDate = endDate

        if (!mFlightSearchModel.isOneWay && mFlightSearchModel.endDate != null) {
            val startDate = mFlightSearchModel.startDate
            val formattedDates = getFormattedTravelDatesText(startDate, mFlightSearchModel.endDate)
            mFlightFareFinder.setDatesText(formattedDates.first, formattedDates.second)
        } else {
            mFlightFareFinder.setDatesText(getFormattedStartDateText(mFlightSearchModel.startDate), null)
        }
    }

    fun updateFlightEndLocation(location: SearchLocation?) {
        updateFlightLocation(location, false)
    }

    /**
     * Counts of zero or less leave the model and the text unchanged.
     */
    fun updateFlightGuestInfo(numAdults: Int) {
        if (numAdults > 0) {
            mFlightSearchModel.numAdults = numAdults
            setGuestInfoText()
        }
    }

    /**
     * Ignored entirely while mNotifyChange is set, and also when there is no location or it has no
     * destination.
     */
    fun updateFlightLocation(location: SearchLocation?, isOrigin: Boolean) {
        // will prevent feedback loop due to notification to view
        if (!mNotifyChange) {
            // ignore locations without a destination
            if (location != null && location.destination != null) {
                // Falls back to the validator's lookup by destination name when the location has
                // no airport code.
                val airportCode = location.airportCode ?: mFlightSearchModelValidator.getAirportCodeFromLocation(location.destination)
                if (isOrigin) {
                    mFlightSearchModel.originAirportCode = airportCode
                    mFlightSearchModel.originLocation = location.destination
                    mFlightSearchModel.originCountryCode = location.countryCode
                } else {
                    mFlightSearchModel.destinationAirportCode = airportCode
                    mFlightSearchModel.destinationLocation = location.destination
                    mFlightSearchModel.destinationCountryCode = location.countryCode
                }

                // mNotifyChange is false here, so setLocationText redraws the card but does not
                // forward to the view model.
                setLocationText(isOrigin, false, location)
            }
        }
    }

    /**
     * Replacing the model drops the origin, dates, trip type and adult count. They are then
     * redrawn from defaults, with only the destination taken from location.
     */
    fun updateFlightSearch(location: SearchLocation?) {
        if (mNotifyChange) return // prevent feedback loop

        mNotifyChange = true
        mFlightSearchModel = FlightSearchModel()
        if (location != null) {
            mFlightSearchModel.destinationLocation = location.destination
            mFlightSearchModel.destinationAirportCode = location.airportCode ?: mFlightSearchModelValidator.getAirportCodeFromLocation(location.destination)
            mFlightSearchModel.destinationCountryCode = location.countryCode
        }

        initStartAndEndDates()
        setGuestInfoText()
        // The fresh model has no origin code, so the origin shows the default text.
        setLocationText(true, false)
        setLocationText(false, false, location)

        mNotifyChange = false
    }

    /**
     * A null end means one-way. For example, (start, null) stores isOneWay = true and shows only
     * the start date.
     */
    fun updateFlightSearchDate(start: Date, end: Date?) {
        val oneWay = end == null
        setDatesText(start, end, oneWay)
    }

    fun updateFlightStartLocation(location: SearchLocation?) {
        updateFlightLocation(location, true)
    }

    /**
     * The key strings are what the handlers compare with mObjects[0]. Each URL format takes, in
     * order, the search type, origin, destination and start date, the round-trip format then the
     * end date, and both end with a ticket count for %d.
     */
    companion object {
        const val FLIGHT_DATE_KEY = "flightDate"
        const val FLIGHT_ORIGIN_LOCATION_KEY = "originLocation"
        const val FLIGHT_RETURN_LOCATION_KEY = "returnLocation"
        const val FLIGHT_RESERVATION_INFO_KEY = "flightReservationInfo"
        const val FLIGHT_SWAP_LOCATION_KEY = "flightSwapLocation"
        const val START_DATE_KEY = "START_DATE"
        const val END_DATE_KEY = "END_DATE"
        const val SEARCH_TYPE_ONE_WAY = "2001"
        const val SEARCH_TYPE_ROUND_TRIP = "2002"
        const val FLIGHT_ONE_WAY_URL_FORMAT = "/air/dispatch.jsp?inputId=index" +
                "&isMultiAirport=true&addMoreFlightsSelected=false" +
                "&searchType=%s" +
                "&origCity=%s" + "&destinationCity=%s" +
                "&startDate=%s" + "&noOfTickets=%d" + "&exp=AppAndroid"

        const val FLIGHT_ROUND_TRIP_URL_FORMAT = "/air/dispatch.jsp?inputId=index" +
                "&isMultiAirport=true&addMoreFlightsSelected=false" +
                "&searchType=%s" +
                "&origCity=%s" + "&destinationCity=%s" +
                "&startDate=%s" + "&endDate=%s" +
                "&noOfTickets=%d" + "&exp=AppAndroid"
    }
}
