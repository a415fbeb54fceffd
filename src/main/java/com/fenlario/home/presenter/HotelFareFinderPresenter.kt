/*
 * Drives the hotel search card on the home page by keeping one hotel search model, mirroring its
 * destination, dates, guests and travel purpose into the card's text, and launching autocomplete,
 * calendar, guest pickers and the results screen. Call setCardViewModel and then init before
 * anything else, because init creates the model, the event objects and the view-model observers.
 * Card clicks come in through the five HwEvent handlers, and view-model updates come in through
 * LiveData observers; both write into mHotelSearchModel and then refresh the card. A post-midnight
 * mode, tied to a configurable early-morning time window, changes the default check-in date, the
 * dates text and a one-time confirmation dialog before searching.
 */
package com.fenlario.home.presenter

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import androidx.lifecycle.Observer
import com.fenlario.common.Vertical
import com.fenlario.common.activity.api.IHwBaseActivityHelper
import com.fenlario.common.fragment.HwDialogUtils
import com.fenlario.common.hwevents.HwEvent
import com.fenlario.common.hwevents.HwEventArgs
import com.fenlario.common.hwevents.IHwEvent
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.leanplum.api.IHwLeanplum
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.recentsearch.IRecentSearchManager
import com.fenlario.common.recentsearch.RecentSearchEntry
import com.fenlario.common.style.CustomTypefaceSpan
import com.fenlario.common.util.DateTimeFormatUtils
import com.fenlario.common.util.FontUtils
import com.fenlario.errors.ResultError
import com.fenlario.home.api.IHomePageNavigator
import com.fenlario.home.api.IHomePageView
import com.fenlario.home.cards.FareFinderCard
import com.fenlario.home.cards.HotelFareFinderCard
import com.fenlario.home.cards.R
import com.fenlario.home.viewmodels.HotelSearchData
import com.fenlario.home.viewmodels.HwFareFinderViewModel
import com.fenlario.home.viewmodels.SearchLocation
import com.fenlario.hotels.model.search.HotelSearchModelDataObject
import com.fenlario.hotels.validation.HotelSearchModelValidator
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days
import org.parceler.Parcels

/**
 * Holds no Android lifecycle of its own, and its LiveData observers are bound to mHomePageView as
 * the lifecycle owner. Every lateinit field is unset until init runs, and reading one earlier
 * throws UninitializedPropertyAccessException.
 */
class HotelFareFinderPresenter(
    val mContext: Activity,
    val mNavigator: IHomePageNavigator,
    val mActivityHelper: IHwBaseActivityHelper,
    val mRecentSearchManager: IRecentSearchManager,
    val mHotelSearchValidator: HotelSearchModelValidator,
    var mHomePageView: IHomePageView,
    var mTrackingHelper: IHwOmnitureHelper,
    var mHwLeanplum: IHwLeanplum) {

    /**
     * Changed only by the post-midnight click handler, so it follows the card's switch rather than
     * the clock; it decides default check-in dates, validation and the dialog.
     */
    private var mPostMidnight: Boolean = false
    private lateinit var mFareFinder: FareFinderCard
    private lateinit var mHotelFareFinder: HotelFareFinderCard
    private lateinit var mHotelSearchModel: HotelSearchModelDataObject
    lateinit var mLocationClickedEvent: IHwEvent<HwEventArgs>
    lateinit var mCalendarClickedEvent: IHwEvent<HwEventArgs>
    lateinit var mReservationInfoClickedEvent: IHwEvent<HwEventArgs>
    lateinit var mPurposeClickedEvent: IHwEvent<HwEventArgs>
    lateinit var mPostMidNightClickedEvent: IHwEvent<HwEventArgs>

    private lateinit var mDateFormat: SimpleDateFormat
    private lateinit var mCardViewModel: HwFareFinderViewModel
    private lateinit var mRoomStr: String
    private lateinit var mRoomsStr: String
    private lateinit var mAdultStr: String
    private lateinit var mAdultsStr: String
    private lateinit var mChildStr: String
    private lateinit var mChildrenStr: String
    /**
     * Stays true while updateHotelSearch is applying incoming data. During that time
     * updateHotelLocation ignores input, and setLocationText pushes the location back to the view
     * model only in that case.
     */
    private var mNotifyChange = false

    /**
     * The keys are compared against the first element of click-event arguments or shared with
     * other screens; only HOTEL_DATE_KEY and HOTEL_RESERVATION_INFO_KEY are read in this class.
     */
    companion object {
        const val SEARCH_TYPE_KEY = "search_type"
        const val HOTEL_RESERVATION_INFO_KEY = "hotelReservationInfo"
        const val START_DATE_KEY = "START_DATE"
        const val END_DATE_KEY = "END_DATE"
        const val HOTEL_DATE_KEY = "hotelDate"
        private val RESERVATION_INFO_SEPARATOR = ", "
        const val HOTEL_POST_MIDNIGHT_SEARCH_KEY = "isPostMidNightSearch"
        /**
         * Lives in the companion, so it is shared by every presenter instance in the process;
         * after the first post-midnight search no later presenter shows the warning again.
         */
        private var mHasShownPostMidnightDialog: Boolean = false
    }

    fun onDestroy() {

    }

    fun setCardViewModel(cardViewModel: HwFareFinderViewModel) {
        mCardViewModel = cardViewModel
    }

    /**
     * Builds the check-in/check-out dates text, including the number of nights.
     *
     * @param startDate
     * @param endDate
     * @return String
     */
    private fun getSpannableTravelDatesText(startDate: Date, endDate: Date, isPostMidnight: Boolean = false): String {
        val formatWeekMonthDay = SimpleDateFormat(mContext.getString(R.string.week_month_day_format), Locale.getDefault())
        var start: String = formatWeekMonthDay.format(startDate)

        if (isPostMidnight) {
            start = mContext.getString(R.string.hotel_fare_finder_post_midnight_now)
        }

        val end: String = formatWeekMonthDay.format(endDate)

        val nightsEndDate: DateTime = DateTime(endDate.time)
        val nightStartDate: DateTime = DateTime(startDate.time)
        val nights: Int = Days.daysBetween(nightStartDate.toLocalDate(), nightsEndDate.toLocalDate()).days

        val nightWord: String
        if (nights == 1) {
            nightWord = String.format(mContext.getString(R.string.hotel_fare_finder_checkIn_checkOut_dates_night), nights)
        } else {
            nightWord = String.format(mContext.getString(R.string.hotel_fare_finder_checkIn_checkOut_dates_nights), nights)
        }

        val text: String = String.format(mContext.getString(R.string.hotel_fare_finder_checkIn_checkOut_dates), start, end, nightWord)

        val spannableStringBuilder = SpannableStringBuilder(text)
        spannableStringBuilder.setSpan(CustomTypefaceSpan(
                FontUtils.getTypeface(mContext, "lato_regular")),
                text.indexOf(nightWord),
                text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableStringBuilder.setSpan(AbsoluteSizeSpan(mContext.resources.getDimension(R.dimen.type__scale__400__size).toInt()),
                text.indexOf(nightWord),
                text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableStringBuilder.toString()
    }


    /**
     * Returns true only when now is strictly after the start of today and strictly before today's
     * copy of POST_MIDNIGHT_END_TIME. If that value were 03:00:00, then 01:30 would return true
     * and 03:30 would return false. If the value fails to parse, the result is false.
     */
    private fun isTimePostMidnight(): Boolean {
        var postMidnight = false
        val currentTime = Calendar.getInstance()
        val endTime = Calendar.getInstance()
        val startTime = Calendar.getInstance()
        DateTimeFormatUtils.clearTimeFields(startTime)
        val simpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        try {
            // Parsing "HH:mm:ss" yields a time on the formatter's base date, so the year and day
            // of year are copied from today to move the end time onto the current day.
            endTime.time = simpleDateFormat.parse(LeanPlumVariables.POST_MIDNIGHT_END_TIME) as Date
            endTime.set(Calendar.YEAR, startTime.get(Calendar.YEAR))
            endTime.set(Calendar.DAY_OF_YEAR, startTime.get(Calendar.DAY_OF_YEAR))
        } catch (e: ParseException) {
            return postMidnight
        }

        if (currentTime.after(startTime) && (currentTime.before(endTime))) {
            postMidnight = true
        }
        return postMidnight
    }

    /**
     * Needs mCardViewModel and mHotelSearchModel set, which init and setCardViewModel guarantee.
     */
    private fun observeViewModel() {
        // Arrives after doTheSearch asks for the current location. It turns the model into a
        // coordinates search with the default destination and goes straight to results without
        // validating again.
        mCardViewModel.liveOnHotelCurrentLocationEvent.observe(mHomePageView, Observer { location ->
            location?.let {
                mHotelSearchModel.latitude = it.latitude
                mHotelSearchModel.longitude = it.longitude
                mHotelSearchModel.setIsCurrentLocationSearch(true)
                mHotelSearchModel.destination = HotelSearchModelDataObject.DEFAULT_DESTINATION
                search()
            }
        })
        // Hotel dates are applied as they are, while car and flight dates below are first checked
        // by the hotel validator against the current post-midnight state. Invalid ones are dropped
        // silently.
        mCardViewModel.liveOnHotelDatesEvent.observe(mHomePageView, Observer { dates ->
            updateHotelSearchDate(dates.first, dates.second)
        })
        mCardViewModel.liveOnCarDatesEvent.observe(mHomePageView, Observer { dates ->
            val error = mHotelSearchValidator.validate(dates.first, dates.second, mPostMidnight)
            if (error.hasErrors().not()) {
                updateHotelSearchDate(dates.first, dates.second)
            }
        })
        mCardViewModel.liveOnFlightDatesEvent.observe(mHomePageView, Observer { dates ->
            if (dates.second != null) {
                val error = mHotelSearchValidator.validate(dates.first, dates.second, mPostMidnight)
                if (error.hasErrors().not()) {
                    updateHotelSearchDate(dates.first, dates.second)
                }
            }
        })
        mCardViewModel.liveOnHotelGuestInfoEvent.observe(mHomePageView, Observer { guestInfo ->
            updateHotelGuestInfo(guestInfo.first, guestInfo.second, guestInfo.third)
        })
    }

    /**
     * The order matters here. The model and the strings must exist before initStartAndEndDates and
     * setReservationInfoText use them, and mHotelFareFinder must be set before setPostMidnightMode
     * and setDates touch the card. observeViewModel runs last, so no LiveData update can reach a
     * half-built presenter.
     */
    fun init(fareFinder: FareFinderCard, hotelFareFinder: HotelFareFinderCard) {
        mHotelFareFinder = hotelFareFinder
        mHotelSearchModel = HotelSearchModelDataObject()

        mRoomStr = mContext.getString(R.string.room)
        mRoomsStr = mContext.getString(R.string.rooms)
        mAdultStr = mContext.getString(R.string.adult)
        mAdultsStr = mContext.getString(R.string.adults)
        mChildStr = mContext.getString(R.string.child)
        mChildrenStr = mContext.getString(R.string.children)
        mDateFormat = SimpleDateFormat(mContext.getString(R.string.week_month_day_format), Locale.getDefault())

        mFareFinder = fareFinder

        mLocationClickedEvent = HwEvent<HwEventArgs>()
        // Each click handler acts only when its first argument matches the expected key and
        // otherwise does nothing. Before navigating, it sets eVar 12 to the page state plus an
        // action suffix, sends it and clears it.
        mLocationClickedEvent.addHandler { sender, args ->
            if (args.mObjects[0] == "destination") {
                mTrackingHelper.setEvar(mContext, 12, mHomePageView.getOmnitureAppState() + ":location")
                mTrackingHelper.track(mContext)
                mTrackingHelper.clearVars(mContext)
                mNavigator.launchHotelAutoComplete()
            }
        }

        mCalendarClickedEvent = HwEvent<HwEventArgs>()
        mCalendarClickedEvent.addHandler { sender, args ->
            if (args.mObjects[0] == HOTEL_DATE_KEY) {
                mTrackingHelper.setEvar(mContext, 12, mHomePageView.getOmnitureAppState() + ":date-picker")
                mTrackingHelper.track(mContext)
                mTrackingHelper.clearVars(mContext)
                // Passes the live clock check rather than mPostMidnight, together with the current
                // check-in and check-out as epoch milliseconds.
                mActivityHelper.launchCalendarActivity(mContext, Vertical.HOTEL, false, isTimePostMidnight(),
                        getCheckInDate().time, getCheckOutDate().time)
            }
        }

        mReservationInfoClickedEvent = HwEvent<HwEventArgs>()
        mReservationInfoClickedEvent.addHandler { sender, args ->
            if (args.mObjects[0] == HOTEL_RESERVATION_INFO_KEY) {
                mTrackingHelper.setEvar(mContext, 12, mHomePageView.getOmnitureAppState() + ":room-guests-menu")
                mTrackingHelper.track(mContext)
                mTrackingHelper.clearVars(mContext)
                mNavigator.launchGuestInfoActivity(Vertical.HOTEL,
                        getNumRooms(),
                        getNumAdults(),
                        getNumChildren())
            }
        }

        mPurposeClickedEvent = HwEvent<HwEventArgs>()
        mPurposeClickedEvent.addHandler { _, args ->

            val state = args.mObjects[0] as Int
            mHotelSearchModel.travelPurposeState = state
        }

        mPostMidNightClickedEvent = HwEvent<HwEventArgs>()
        mPostMidNightClickedEvent.addHandler { _, args ->

            val state = args.mObjects[0] as Boolean

            // Switching mode resets both dates to that mode's defaults, so dates the user picked
            // earlier are discarded.
            mPostMidnight = state

            initStartAndEndDates()

            if (mPostMidnight) {
                mTrackingHelper.setEvar(mContext, 12, mHomePageView.getOmnitureAppState() + ":post-midnight-on")
            } else {
                mTrackingHelper.setEvar(mContext, 12, mHomePageView.getOmnitureAppState() + ":post-midnight-off")
            }
            mTrackingHelper.track(mContext)
            mTrackingHelper.clearVars(mContext)
        }

        // Only asks the card to show its post-midnight option; mPostMidnight stays false until the
        // card fires postMidNightClickedEvent.
        setPostMidnightMode()
        initStartAndEndDates()
        observeViewModel()
    }

    /**
     * Uses the same time window as isTimePostMidnight but clears today's time fields directly. A
     * parse failure is swallowed and leaves the card unchanged.
     */
    private fun setPostMidnightMode() {
        val currentTime = Calendar.getInstance()
        val endTime = Calendar.getInstance()
        val startTime = Calendar.getInstance()
        startTime.set(Calendar.MILLISECOND, 0)
        startTime.set(Calendar.SECOND, 0)
        startTime.set(Calendar.MINUTE, 0)
        startTime.set(Calendar.HOUR_OF_DAY, 0)

        val simpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        try {
            endTime.time = simpleDateFormat.parse(LeanPlumVariables.POST_MIDNIGHT_END_TIME) as Date
            endTime.set(Calendar.YEAR, startTime.get(Calendar.YEAR))
            endTime.set(Calendar.DAY_OF_YEAR, startTime.get(Calendar.DAY_OF_YEAR))

            if (currentTime.after(startTime) && (currentTime.before(endTime))) {
                mHotelFareFinder.needPostMidnight()
            }
        } catch (e: ParseException) {
        }
    }

    /**
     * These read-only accessors return the handlers created in init, where the card subscribes or
     * raises them; reading any of them before init throws.
     */
    val locationClickedEvent: IHwEvent<HwEventArgs> get() {
        return mLocationClickedEvent
    }

    val calendarClickedEvent: IHwEvent<HwEventArgs> get() {
        return mCalendarClickedEvent
    }

    val reservationInfoClickedEvent: IHwEvent<HwEventArgs> get() {
        return mReservationInfoClickedEvent
    }

    val purposeClickedEvent: IHwEvent<HwEventArgs> get() {
        return mPurposeClickedEvent
    }

    val postMidNightClickedEvent: IHwEvent<HwEventArgs> get() {
        return mPostMidNightClickedEvent
    }

    /**
     * Validation errors go to the view model and stop the search. Otherwise, in post-midnight mode
     * the warning dialog is shown once per process, and the search runs only if the user taps Yes.
     */
    fun attemptSearch() {
        val error: ResultError = mHotelSearchValidator.validate(mHotelSearchModel, mPostMidnight)
        if (error.hasErrors()) {
            mCardViewModel.notifyError(error)
        } else {
            if (mPostMidnight && !mHasShownPostMidnightDialog) {
                // Set before the dialog appears, so tapping No still counts as shown and the next
                // attempt searches without asking.
                mHasShownPostMidnightDialog = true
                showAlertDialog(
                        mContext.getString(R.string.late_night_checkin_title),
                        mContext.getString(R.string.late_night_checkin_warning)) { _, _ -> doTheSearch() }
            } else {
                doTheSearch()
            }
        }
    }

    /**
     * Reports the switch state, not whether the clock is inside the post-midnight window.
     */
    fun isPostMidnight(): Boolean {
        return mPostMidnight
    }

    /**
     * Sends a Leanplum "Search" event with LOB HOTEL. A current-location search does not launch
     * results directly: it asks the view model for a location, and the observer in
     * observeViewModel calls search once the location arrives.
     */
    private fun doTheSearch() {
        mTrackingHelper.setEvar(mContext, 12, mHomePageView.getOmnitureAppState() + ":search")
        val params: MutableMap<String, String> = HashMap()
        params.put("LOB", "HOTEL")
        mHwLeanplum.trackEvent("Search", params)
        if (mHotelSearchModel.isCurrentLocationSearch) {
            mCardViewModel.requestCurrentLocationSearch(1)
        } else {
            search()
        }
    }

    /**
     * The post-midnight upsell flag is true only in post-midnight mode with a check-in date that
     * DateTimeFormatUtils reports as yesterday. The model is wrapped with Parceler for the
     * navigator.
     */
    private fun search() {
        var showUpsellPostMidnight = false
        if (mPostMidnight) {
            showUpsellPostMidnight = DateTimeFormatUtils.isDateYesterday(mHotelSearchModel.checkInDate)
        }
        mNavigator.launchHotelResults(Parcels.wrap(mHotelSearchModel), showUpsellPostMidnight)
    }

    /**
     * These getters read whatever model is current; updateHotelSearch can replace
     * mHotelSearchModel, so callers should not cache the values.
     */
    fun getNumRooms(): Int {
        return mHotelSearchModel.rooms
    }

    fun getNumAdults(): Int {
        return mHotelSearchModel.adults
    }

    fun getNumChildren(): Int {
        return mHotelSearchModel.children
    }

    fun getCheckInDate(): Date {
        return mHotelSearchModel.checkInDate
    }

    fun getCheckOutDate(): Date {
        return mHotelSearchModel.checkOutDate
    }

    /**
     * Takes the passed model as the presenter's own, so later edits change the caller's object
     * too. Missing check-in or check-out dates are filled with defaults written into the model,
     * and the guest text and purpose toggles are then refreshed from it.
     */
    private fun updateViewWithModifiedSearchCritera(hotelSearchModelData: HotelSearchModelDataObject) {
        mHotelSearchModel = hotelSearchModelData

        // hotelSearchModelData will have old values for these that we'll want to reset
        mHotelSearchModel.resolvedDestination = null
        mHotelSearchModel.analyticsLocation = null
        mHotelSearchModel.uggbounds = null
        mHotelSearchModel.setIsDynamicMapSearch(false)
        mHotelSearchModel.dealHash = null

        // Update the checkin and checkout dates. Note that if we are showing a modified search and the
        // model has no checkin, checkout dates set then we display the default checkin/checkout dates
        if (hotelSearchModelData.checkInDate != null && hotelSearchModelData.checkOutDate != null) {
            val checkInDate: Date = hotelSearchModelData.checkInDate
            val checkOutDate: Date = hotelSearchModelData.checkOutDate
            // Both dates come from the same object that is now mHotelSearchModel, which setDates
            // relies on when it reads the model's check-in.
            setDates(checkInDate, checkOutDate)
        } else {
            initStartAndEndDates()
        }

        val rooms = hotelSearchModelData.rooms
        val adults = hotelSearchModelData.adults
        val children = hotelSearchModelData.children
        setReservationInfoText(rooms, adults, children)
        updateTravelPurposeFromState(mHotelSearchModel.travelPurposeState)
    }

    /**
     * Writes the counts without range checks and refreshes only the guest text.
     */
    fun updateHotelGuestInfo(rooms: Int, adults: Int, children: Int) {
        mHotelSearchModel.rooms = rooms
        mHotelSearchModel.adults = adults
        mHotelSearchModel.children = children
        setReservationInfoText(rooms, adults, children)
    }

    /**
     * Does nothing while updateHotelSearch is running, for a null location, or when the
     * destination string equals the model's current one. An unchanged destination with a different
     * id or coordinates is therefore ignored.
     */
    fun updateHotelLocation(location: SearchLocation?) {

        if (!mNotifyChange && location != null) {
            val destination = location.destination

            if (destination != mHotelSearchModel.destination) {
                mHotelSearchModel.setDestinationWithGaia(location.destination, location.gaia, location.latLng)
                setLocationText(location)
            }
        }
    }

    /**
     * A null location or a null destination falls back to the default prompt text. The card is
     * written only when its text actually changes, and the view model is told only while
     * mNotifyChange is true.
     */
    private fun setLocationText(location: SearchLocation?) {
        val hotelText = if (location?.destination != null) location.destination else mContext.getString(R.string.fare_finder_location_default_text)
        if (hotelText != null) {
            if (hotelText != mHotelFareFinder.getLocationText()) {
                mHotelFareFinder.setLocationText(hotelText)
                if (mNotifyChange) {
                    mCardViewModel.setHotelLocation(location)
                }
            }
        }
    }

    /**
     * Every caller passes the model's own check-in and check-out, so reading
     * mHotelSearchModel.checkInDate here matches startDate. Inside the post-midnight time window,
     * the card's switch is moved when the check-in being yesterday disagrees with mPostMidnight.
     */
    private fun setDates(startDate: Date, endDate: Date) {
        val isCurrentTimePostMidnight = isTimePostMidnight()

        if (isCurrentTimePostMidnight) {
            val isDateYesterday = DateTimeFormatUtils.isDateYesterday(mHotelSearchModel.checkInDate)
            if (mPostMidnight != isDateYesterday) {
                mHotelFareFinder.updatePostMidnightSwitch(isDateYesterday)
            }
        }

        val currentDateText: CharSequence? = mHotelFareFinder.getDateText()
        val textDate: String = getSpannableTravelDatesText(startDate, endDate, mPostMidnight)

        // The text is compared first so the card is not redrawn when the dates text is unchanged.
        if (textDate != currentDateText) {
            mHotelFareFinder.setDatesText(textDate)
        }
    }

    /**
     * Uses singular words only for a count of exactly 1, so 0 gets the plural. For example, 1
     * room, 2 adults and 0 children become "1 " plus the room word, ", 2 " plus the adults word,
     * and ", 0 " plus the children word.
     */
    private fun setReservationInfoText(rooms: Int, adults: Int, children: Int) {
        val reservationInfoText: String

        val builder = StringBuilder()
        builder.append(rooms)
        builder.append(" ")
        if (rooms == 1) {
            builder.append(mRoomStr)
        } else {
            builder.append(mRoomsStr)
        }

        builder.append(RESERVATION_INFO_SEPARATOR)
        builder.append(adults)
        builder.append(" ")
        if (adults == 1) {
            builder.append(mAdultStr)
        } else {
            builder.append(mAdultsStr)
        }
        builder.append(RESERVATION_INFO_SEPARATOR)
        builder.append(children)
        builder.append(" ")
        if (children == 1) {
            builder.append(mChildStr)
        } else {
            builder.append(mChildrenStr)
        }

        reservationInfoText = builder.toString()
        mHotelFareFinder.setReservationInfoText(reservationInfoText)
    }

    /**
     * Does no validation of its own; the car and flight observers validate before calling it,
     * while hotel dates and external callers do not.
     */
    fun updateHotelSearchDate(checkin: Date, checkout: Date) {
        mHotelSearchModel.checkInDate = checkin
        mHotelSearchModel.checkOutDate = checkout
        setDates(getCheckInDate(), getCheckOutDate())
    }

    /**
     * Acts only on non-null data and not while it is already running. mNotifyChange is true for
     * the whole body and is reset on both exit paths.
     */
    fun updateHotelSearch(hotelSearchData: HotelSearchData?) {
        if (hotelSearchData != null && !mNotifyChange) {
            mNotifyChange = true

            // Set model if there is one.
            val hotelDataObject: HotelSearchModelDataObject? = hotelSearchData.hotelSearchModel
            if (hotelDataObject != null) {
                // Replaces the whole search model, which drops any dates, guests and destination
                // held before.
                mHotelSearchModel = hotelDataObject
                updateViewWithModifiedSearchCritera(mHotelSearchModel)
                setDates(getCheckInDate(), getCheckOutDate())
            }

            val searchType: String? = hotelSearchData.searchType
            if (searchType != null && searchType.length > 0) {
                mHotelSearchModel.searchType = searchType
                if (searchType == HotelSearchModelDataObject.SEARCH_TYPE_RECENT_SEARCH) {

                    // A favorite id wins over a recent key. If neither resolves to an entry,
                    // control falls through to the plain location handling below.
                    if (!TextUtils.isEmpty(hotelSearchData.favoriteId) || !TextUtils.isEmpty(hotelSearchData.recentKey)) {
                        val recentSearchEntry: RecentSearchEntry?

                        if (!TextUtils.isEmpty(hotelSearchData.favoriteId)) {
                            recentSearchEntry = mRecentSearchManager.getFavoriteSearch(hotelSearchData.favoriteId)
                        } else {
                            recentSearchEntry = mRecentSearchManager.getRecentHotelSearchByKey(hotelSearchData.recentKey)
                        }
                        if (recentSearchEntry != null) {

                            val datePart = DateTimeFormatUtils.getDatePart(Date())

                            // Stored dates are reused only if the entry is still valid for today's
                            // date part. Otherwise the model keeps its current dates, while guests
                            // and destination are always taken from the entry.
                            if (recentSearchEntry.isEntryValid(datePart)) {
                                mHotelSearchModel.checkInDate = recentSearchEntry.startDate
                                mHotelSearchModel.checkOutDate = recentSearchEntry.endDate
                            }
                            mHotelSearchModel.rooms = recentSearchEntry.numberOfRooms
                            mHotelSearchModel.adults = recentSearchEntry.numberOfAdults
                            mHotelSearchModel.children = recentSearchEntry.numberOfChildren
                            mHotelSearchModel.setDestinationWithGaia(recentSearchEntry.destination, recentSearchEntry
                                    .gaia, recentSearchEntry.searchLatLong)

                            val searchLocation: SearchLocation = SearchLocation(recentSearchEntry.destination, null,
                                    recentSearchEntry.airportCode, null, recentSearchEntry.gaia,
                                    recentSearchEntry.searchLatLong, recentSearchEntry.locationType)

                            setLocationText(searchLocation)
                            setDates(getCheckInDate(), getCheckOutDate())
                            setReservationInfoText(getNumRooms(), getNumAdults(), getNumChildren())

                            mNotifyChange = false
                            // Returns early, so hotelSearchLocation from the incoming data is
                            // ignored whenever a recent or favorite entry was found.
                            return
                        }
                    }
                }
            }

            val hotelSearchLocation: SearchLocation? = hotelSearchData.hotelSearchLocation
            // An empty or missing destination leaves the model's destination as it is, but
            // setLocationText still runs and shows the default text for a null location.
            if (hotelSearchLocation != null && !TextUtils.isEmpty(hotelSearchLocation.destination)) {
                mHotelSearchModel.setDestinationWithGaia(hotelSearchLocation.destination,
                        hotelSearchLocation.gaia, hotelSearchLocation.latLng)
            }

            setLocationText(hotelSearchLocation)
            mNotifyChange = false
        }
    }

    /**
     * NONE clears both toggles. WORK and LEISURE each set only their own toggle and leave the
     * other as it is, and any other value changes nothing on the card.
     */
    private fun updateTravelPurposeFromState(travelPurposeState: Int) {
        if (travelPurposeState == HotelSearchModelDataObject.TRAVEL_PURPOSE_NONE) {
            mHotelFareFinder.setPurposeWork(false)
            mHotelFareFinder.setPurposeTravel(false)
        } else if (travelPurposeState == HotelSearchModelDataObject.TRAVEL_PURPOSE_WORK) {
            mHotelFareFinder.setPurposeWork(true)
        } else if (travelPurposeState == HotelSearchModelDataObject.TRAVEL_PURPOSE_LEISURE) {
            mHotelFareFinder.setPurposeTravel(true)
        }
    }

    /**
     * The check-in default depends on mPostMidnight, and check-out is derived from that check-in.
     * Both overwrite whatever dates the model held.
     */
    private fun initStartAndEndDates() {
        mHotelSearchModel.checkInDate = DateTimeFormatUtils.getDefaultHotelCheckinDate(mPostMidnight)
        mHotelSearchModel.checkOutDate = DateTimeFormatUtils.getDefaultHotelCheckoutDate(mHotelSearchModel.checkInDate)
        val startDate = mHotelSearchModel.checkInDate
        val endDate = mHotelSearchModel.checkOutDate
        setDates(startDate, endDate)
    }

    /**
     * Both buttons dismiss the dialog, but only the positive button forwards the click to
     * listener; the negative button just closes it.
     */
    private fun showAlertDialog(title: String, message: String, listener: DialogInterface.OnClickListener) {
        val builder: AlertDialog.Builder = HwDialogUtils.createAlertDialogBuilder(mContext, title, message, true)
        builder.setPositiveButton(mContext.getString(R.string.yes), { dialog, which ->
            dialog.dismiss()
            listener.onClick(dialog, which) })
                .setNegativeButton(mContext.getString(R.string.no), { dialog, which ->
                    dialog.dismiss()
                })
        HwDialogUtils.showAlertDialog(mContext, builder)
    }
}
