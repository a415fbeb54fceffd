/*
 * Runs the car-rental search card on the home page. It holds the chosen pick-up and drop-off
 * locations and date-times, shows them on a CarFareFinderCard, and builds a CarSearchModel from
 * them for the results screen. Card clicks arrive through mCarClickedEvent, whose handler sends
 * tracking and then opens a picker, opens autocomplete or starts a search. Date events from the
 * shared HwFareFinderViewModel pass through validateAndUpdateDates, and incoming searches pass
 * through updateCarSearch, which tries a saved recent or favourite search before copying the
 * model's own fields. setCardViewModel must run before init, and init must run before clickedEvent
 * is read, because both backing fields are lateinit.
 */
package com.fenlario.home.presenter

import android.app.Activity
import android.text.TextUtils
import com.fenlario.cars.model.search.CarSearchModel
import com.fenlario.cars.model.search.CarSearchModelImpl
import com.fenlario.cars.model.validation.CarsSearchModelValidator
import com.fenlario.common.Vertical
import com.fenlario.common.activity.api.IHwBaseActivityHelper
import com.fenlario.common.api.LatLong
import com.fenlario.common.autocomplete.AutoCompleteString
import com.fenlario.common.autocomplete.api.IAutoCompleteDataSource
import com.fenlario.common.hwevents.HwEvent
import com.fenlario.common.hwevents.HwEventArgs
import com.fenlario.common.hwevents.IHwEvent
import com.fenlario.common.leanplum.api.IHwLeanplum
import com.fenlario.common.notification.IHwFloatingNotificationManager
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.recentsearch.IRecentSearchManager
import com.fenlario.common.util.DateTimeFormatUtils
import com.fenlario.common.view.HwSwitchYesNo
import com.fenlario.home.api.IHomePageNavigator
import com.fenlario.home.api.IHomePageView
import com.fenlario.home.cards.CarFareFinderCard
import com.fenlario.home.cards.CarFareFinderCard.CAR_ERROR.CAR_ERROR_DURATION_TOO_LONG
import com.fenlario.home.cards.CarFareFinderCard.CAR_ERROR.CAR_ERROR_END_DATE_BEFORE_START_DATE
import com.fenlario.home.cards.CarFareFinderCard.CAR_ERROR.CAR_ERROR_END_TIME_BEFORE_START_TIME
import com.fenlario.home.cards.CarFareFinderCard.CAR_ERROR.CAR_ERROR_START_DATE_BEFORE_NOW
import com.fenlario.home.cards.CarFareFinderCard.CAR_ERROR.CAR_ERROR_START_DATE_TOO_FUTURE
import com.fenlario.home.cards.CarFareFinderCard.CAR_ERROR.CAR_ERROR_START_TIME_BEFORE_NOW
import com.fenlario.home.cards.CarFareFinderCard.CAR_ERROR.CAR_SUCCESS
import com.fenlario.home.cards.FareFinderCard
import com.fenlario.home.cards.R
import com.fenlario.home.viewmodels.CarSearchData
import com.fenlario.home.viewmodels.HwFareFinderViewModel
import com.fenlario.home.viewmodels.SearchLocation
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import org.parceler.Parcels

/**
 * mHomePageView does two jobs here: it supplies the app-state prefix for every tracking value, and
 * it is the owner passed to each observe call in init.
 */
class CarFareFinderPresenter(private val mContext: Activity,
                             private val mNavigator: IHomePageNavigator,
                             private val mActivityHelper: IHwBaseActivityHelper,
                             private val mRecentSearchManager: IRecentSearchManager,
                             private val mNotificationManager: IHwFloatingNotificationManager,
                             private val mCarSearchValidator: CarsSearchModelValidator,
                             private var mHomePageView: IHomePageView,
                             private var mTrackingHelper : IHwOmnitureHelper,
                             private var mHwLeanplum : IHwLeanplum) {

    /**
     * The handler in init switches on the first element of HwEventArgs.mObjects and compares it to
     * these keys. CAR_ONEWAY_KEY also reads a Boolean from the second element.
     */
    companion object {
        const val CAR_PICKUP_LOCATION_KEY = "carPickupLocationKey"
        const val CAR_DROPOFF_LOCATION_KEY = "carDropOffLocationKey"
        const val CAR_ONEWAY_KEY = "carOneWayKey"
        const val CAR_PICKUP_DATE_KEY = "carPickUpDateKey"
        const val CAR_DROPOFF_DATE_KEY = "carDropOffDateKey"
        const val CAR_PICKUP_TIME_KEY = "carPickUpTimeKey"
        const val CAR_DROPOFF_TIME_KEY = "carDropOffTimeKey"
        const val CAR_TIMEPICKER_PICKUP_TAB_KEY = "carTimePickerPickUpTabKey"
        const val CAR_TIMEPICKER_DROPOFF_TAB_KEY = "carTimePickerDropOffTabKey"
        const val CAR_TIMEPICKER_APPLY_KEY = "carTimePickerApplyKey"
        const val CAR_START_SEARCH_KEY = "carStartSearchKey"
        const val START_DATE_KEY = "START_DATE"
        const val END_DATE_KEY = "END_DATE"
    }

    private var mFareFinder: FareFinderCard? = null
    private var mCarFareFinder: CarFareFinderCard? = null
    private lateinit var mCardViewModel: HwFareFinderViewModel
    /**
     * These fields hold the pick-up text and the details that came with it from autocomplete or a
     * saved search. Whenever the text changes, the details are replaced or cleared at the same
     * time, so they never belong to an older text.
     */
    private var mPickUpLocation: String = CarSearchModelImpl.DEFAULT_ORIGINAL_PICK_UP_LOCATION
    private var mPickUpLocationType = IAutoCompleteDataSource.Type.city
    private var mPickUpAirport: String? = null
    private var mPickUpLatLong: LatLong? = null
    private var mPickUpCountryCode: String? = null
    private var mPickUpGaiaId: String? = null
    /**
     * Starts as the "same as pick-up" label. shouldDropOffLocationBePickup treats that label as no
     * separate drop-off, so a model built before any change gets a null drop-off.
     */
    private var mDropOffLocation: String = mContext.getString(R.string.fare_finder_drop_off_same_as_pick_up_text)
    private var mDropOffLocationType: IAutoCompleteDataSource.Type? = IAutoCompleteDataSource.Type.city
    private var mDropOffAirport: String? = null
    private var mDropOffLatLong: LatLong? = null
    private var mDropOffCountryCode: String? = null
    private var mDropOffGaiaId: String? = null
    /**
     * This must stay above mEndDateTime, because that initializer calls getEndTimeFromStartTime
     * and its default argument reads mStartDateTime.
     */
    private var mStartDateTime = defaultStartTime
    /**
     * This is a getter with no stored value, so each read calls getDefaultCarPickupTime again.
     */
    val defaultStartTime: Date
        get() = DateTimeFormatUtils.getDefaultCarPickupTime()
    private var mEndDateTime = getEndTimeFromStartTime()
    /**
     * Set only while updateCarSearch runs. During that time the public update methods return at
     * once, and updatePickUpAndRecentSearch is allowed to push the pick-up to the view model.
     */
    private var mNotifyChange: Boolean = false
    /**
     * Used as the pick-up text when a search location has no destination, and used for both
     * locations when updateCarSearch receives null.
     */
    private var mDefaultLocation: String = mContext.getString(R.string.fare_finder_location_default_text)
    private lateinit var mCarClickedEvent: IHwEvent<HwEventArgs>

    /**
     * The handler is built first, then the card's fields are filled with the current dates. The
     * observers read mCardViewModel, so setCardViewModel must already have run or the lateinit
     * access throws.
     */
    fun init(fareFinder: FareFinderCard, carFareFinder: CarFareFinderCard) {
        mCarClickedEvent = HwEvent()
        // Each branch sets the same tracking variable to the app state plus an action suffix,
        // sends it and clears it, then acts. Keys it does not know are ignored.
        mCarClickedEvent.addHandler { sender, args ->
            when (args.mObjects[0]) {
                CAR_ONEWAY_KEY -> {
                    val isRoundTrip = args.mObjects[1 ] as Boolean
                    if (isRoundTrip) {
                        mTrackingHelper.setEvar(mContext, 12, mHomePageView.getOmnitureAppState() + ":one-way")
                    }else{
                        mTrackingHelper.setEvar(mContext, 12, mHomePageView.getOmnitureAppState() + ":round-trip")
                    }
                    mTrackingHelper.track(mContext)
                    mTrackingHelper.clearVars(mContext)
                    mFareFinder?.updateHeight(FareFinderCard.FAREFINDER_TAB_CARS)
                    return@addHandler
                }
                CAR_PICKUP_DATE_KEY -> {
                    mTrackingHelper.setEvar(mContext, 12, mHomePageView.getOmnitureAppState() + ":date-picker")
                    mTrackingHelper.track(mContext)
                    mTrackingHelper.clearVars(mContext)
                    // Both date keys open the same calendar with the current start and end
                    // instants. The !! throws if the card is not set or has no one_way_toggle.
                    mActivityHelper.launchCalendarActivity(mContext,
                            Vertical.CAR,
                            mCarFareFinder?.findViewById<HwSwitchYesNo>(R.id.one_way_toggle)!!.isChecked,
                            false,
                            mStartDateTime.time,
                            mEndDateTime.time)
                    return@addHandler
                }
                CAR_DROPOFF_DATE_KEY -> {
                    mTrackingHelper.setEvar(mContext, 12, mHomePageView.getOmnitureAppState() + ":date-picker")
                    mTrackingHelper.track(mContext)
                    mTrackingHelper.clearVars(mContext)
                    mActivityHelper.launchCalendarActivity(mContext,
                            Vertical.CAR,
                            mCarFareFinder?.findViewById<HwSwitchYesNo>(R.id.one_way_toggle)!!.isChecked,
                            false,
                            mStartDateTime.time,
                            mEndDateTime.time)
                    return@addHandler
                }
                CAR_PICKUP_TIME_KEY -> {
                    mTrackingHelper.setEvar(mContext, 12, mHomePageView.getOmnitureAppState() + ":time-picker")
                    mTrackingHelper.track(mContext)
                    mTrackingHelper.clearVars(mContext)
                    // The first argument chooses the pick-up side (true) or the drop-off side
                    // (false) of the picker. Both sides get both current times.
                    mCarFareFinder?.showTimePicker(true, mStartDateTime, mEndDateTime)
                    return@addHandler
                }
                CAR_DROPOFF_TIME_KEY -> {
                    mTrackingHelper.setEvar(mContext, 12, mHomePageView.getOmnitureAppState() + ":time-picker")
                    mTrackingHelper.track(mContext)
                    mTrackingHelper.clearVars(mContext)
                    mCarFareFinder?.showTimePicker(false, mStartDateTime, mEndDateTime)
                    return@addHandler
                }
                CAR_PICKUP_LOCATION_KEY -> {
                    if (mCarFareFinder?.findViewById<HwSwitchYesNo>(R.id.one_way_toggle)!!.isChecked) {
                        mTrackingHelper.setEvar(mContext, 12, mHomePageView.getOmnitureAppState() + ":from-city")
                    }else{
                        mTrackingHelper.setEvar(mContext, 12, mHomePageView.getOmnitureAppState() + ":location")
                    }
                    mTrackingHelper.track(mContext)
                    mTrackingHelper.clearVars(mContext)
                    // The Boolean asks for the drop-off autocomplete (true) or the pick-up
                    // autocomplete (false); the result comes back through updatePickUpLocation or
                    // updateDropOffLocation.
                    mNavigator.launchCarAutoComplete(false)
                    return@addHandler
                }
                CAR_DROPOFF_LOCATION_KEY -> {
                    mTrackingHelper.setEvar(mContext, 12, mHomePageView.getOmnitureAppState() + ":to-city")
                    mTrackingHelper.track(mContext)
                    mTrackingHelper.clearVars(mContext)
                    mNavigator.launchCarAutoComplete(true)
                    return@addHandler
                }
                CAR_START_SEARCH_KEY -> {
                    mTrackingHelper.setEvar(mContext, 12, mHomePageView.getOmnitureAppState() + ":search")
                    val eventDataMap = HashMap<String, String>()
                    eventDataMap.put("LOB", "CAR")
                    mHwLeanplum.trackEvent("Search", eventDataMap)
                    // A Leanplum "Search" event with LOB CAR is recorded before launchCarsSearch
                    // runs, so it is recorded even when validation then shows an error.
                    launchCarsSearch()
                    return@addHandler
                }
                CAR_TIMEPICKER_APPLY_KEY -> {
                    // Applies both picker times and keeps the picker open if they fail validation.
                    setTimePickerTime()
                    return@addHandler
                }
                else -> return@addHandler
            }
        }
        mFareFinder = fareFinder
        carFareFinder.setPickUpDate(mStartDateTime)
        carFareFinder.setPickUpTime(mStartDateTime)
        carFareFinder.setDropOffDate(mEndDateTime)
        carFareFinder.setDropOffTime(mEndDateTime)
        mCarFareFinder = carFareFinder
        // This is the second half of a current-location search started in launchCarsSearch. A
        // fresh model gets the delivered coordinates and must pass mCarSearchValidator before
        // results open; otherwise the errors go to the view model. A null location is ignored.
        mCardViewModel.liveOnCarCurrentLocationEvent.observe(mHomePageView) { location ->
            location?.run {
                val model = buildCarSearchModel()
                model.latitude = location.latitude
                model.longitude = location.longitude
                val errors = mCarSearchValidator.validate(model)
                if (errors.hasErrors()) {
                    mCardViewModel.notifyError(errors)
                }else {
                    mNavigator.launchCarsResults(Parcels.wrap(model))
                }
            }
        }
        // Dates picked on the hotel, car or flight cards are copied here. Each date keeps the car
        // card's current hour and minute.
        mCardViewModel.liveOnHotelDatesEvent.observe(mHomePageView) {
            updateCarCalendar(it.first as Date, it.second as Date)
        }
        mCardViewModel.liveOnCarDatesEvent.observe(mHomePageView) {
            updateCarCalendar(it.first as Date, it.second as Date)
        }
        mCardViewModel.liveOnFlightDatesEvent.observe(mHomePageView) {
            // A flight event with no second date is skipped, because a car rental needs an end
            // date.
            it.second ?: return@observe
            updateCarCalendar(it.first as Date, it.second as Date)
        }
    }

    private fun updateCarCalendar(startDate: Date, endDate: Date) {
        // For example, a start date of 12 June 00:00 with a stored start of 3 June 10:30 becomes
        // 12 June 10:30. The pair is then checked and repaired by validateAndUpdateDates.
        validateAndUpdateDates(Date(getRawDayFromDate(startDate.time, mStartDateTime)),
                Date(getRawDayFromDate(endDate.time, mEndDateTime)))
    }

    /**
     * Takes a snapshot of the current state. Drop-off fields are copied only when one_way_toggle
     * is checked and the drop-off is a real location distinct from the pick-up; otherwise the
     * drop-off is left null.
     */
    private fun buildCarSearchModel(): CarSearchModel {
        val searchModel = CarSearchModelImpl()
        searchModel.pickUpDate = mStartDateTime
        searchModel.dropOffDate = mEndDateTime
        searchModel.originalPickUpLocation = mPickUpLocation
        searchModel.originalPickUpLocationType = mPickUpLocationType
        searchModel.originalPickUpAirport = mPickUpAirport
        searchModel.originalPickUpLatLong = mPickUpLatLong
        searchModel.originalPickUpCountryCode = mPickUpCountryCode
        searchModel.originalPickUpGaiaId = mPickUpGaiaId
        if (mCarFareFinder?.findViewById<HwSwitchYesNo>(R.id.one_way_toggle)!!.isChecked && !shouldDropOffLocationBePickup(mDropOffLocation)) {
            searchModel.originalDropOffLocation = mDropOffLocation
            searchModel.originalDropOffLocationType = mDropOffLocationType
            searchModel.originalDropOffAirport = mDropOffAirport
            searchModel.originalDropOffLatLong = mDropOffLatLong
            searchModel.originalDropOffCountryCode = mDropOffCountryCode
            searchModel.originalDropOffGaiaId = mDropOffGaiaId
        } else {
            searchModel.originalDropOffLocation = null
        }
        return searchModel
    }

    fun onDestroy() {}

    // Rounds the minutes to a half hour and clears seconds and milliseconds.
    private fun checkAndRoundTime(time: Date?): Date? {
        // Example: 10:17:45.500 has minute 17, so the minute becomes roundCarRentMinutes30(17),
        // then 45 s and 500 ms are taken off. For 10:30:00.250 only the 250 ms is removed.
        time ?: return null
        val cal = Calendar.getInstance()
        cal.time = time
        val minutes = cal.get(Calendar.MINUTE)
        val seconds = cal.get(Calendar.SECOND)
        val milliSeconds = cal.get(Calendar.MILLISECOND)
        // Rounding runs only when the minute is not 0 or 30, or when seconds are non-zero.
        if ((minutes != 0 && minutes != 30) || seconds != 0) {
            val roundedMinutes = DateTimeFormatUtils.roundCarRentMinutes30(cal.get(Calendar.MINUTE))
            cal.set(Calendar.MINUTE, roundedMinutes)
        }
        // Each add subtracts exactly the field's own value, so the field ends at zero without
        // changing the minute.
        cal.add(Calendar.SECOND, -seconds)
        cal.add(Calendar.MILLISECOND, -milliSeconds)
        return cal.time
    }

    /**
     * Applies a saved search only when the type is recent-search and a favourite id or recent key
     * is given; the favourite id wins if both are present. Returns true only when a car entry was
     * found and copied into dates, pick-up and drop-off.
     */
    private fun checkRecentCarSearch(searchType: String?, favoriteId: String?, recentKey: String?): Boolean {
        if (searchType == CarSearchModelImpl.SEARCH_TYPE_RECENT_SEARCH && (!TextUtils.isEmpty(favoriteId) || !TextUtils.isEmpty(recentKey))) {
            val recentCarSearchEntry = if (!TextUtils.isEmpty(favoriteId)) {
                mRecentSearchManager.getFavoriteSearch(favoriteId)
            }else{
                mRecentSearchManager.getRecentCarSearchByKey(recentKey)
            }
            if (recentCarSearchEntry != null && recentCarSearchEntry.getVertical() == Vertical.CAR) {
                // The entry's own dates are used only if it is still valid against today's date
                // part of the default start; otherwise default dates are used.
                if (recentCarSearchEntry.isEntryValid(DateTimeFormatUtils.getDatePart(defaultStartTime))) {
                    setDates(recentCarSearchEntry.startDate, recentCarSearchEntry.endDate)
                } else {
                    setDates(defaultStartTime, getEndTimeFromStartTime(defaultStartTime))
                }
                updatePickUpAndRecentSearch(SearchLocation(recentCarSearchEntry.destination,
                        null,
                        recentCarSearchEntry.airportCode,
                        null,
                        recentCarSearchEntry.gaia,
                        recentCarSearchEntry.searchLatLong,
                        recentCarSearchEntry.locationType,
                        CarSearchModelImpl.SEARCH_TYPE_RECENT_SEARCH,
                        favoriteId,
                        recentKey))
                // The drop-off type comes from the entry's locationType, the same value the
                // pick-up uses.
                updateDropOffLocation(recentCarSearchEntry.destination2,
                        AutoCompleteString.getTypeForString(recentCarSearchEntry.locationType),
                        recentCarSearchEntry.airportCode2,
                        recentCarSearchEntry.searchLatLong2,
                        gaia = recentCarSearchEntry.gaia2)
                return true
            }
        }
        return false
    }

    fun onPageChanged() {
        mCarFareFinder?.closeTimePicker()
    }

    private fun launchCarsSearch() {
        // Validates the stored dates before building anything, so an invalid pair shows an error
        // and no model is created.
        val carErrorType = validateTimes()

        if (carErrorType != CAR_SUCCESS) {
            mCarFareFinder?.showError(mNotificationManager, carErrorType)
            return
        }

        val searchModel = buildCarSearchModel()

        // A current-location search needs coordinates first. The request goes to the view model,
        // and the observer in init finishes the launch.
        if (searchModel.isCurrentLocationSearch) {
            mCardViewModel.requestCurrentLocationSearch(2)
        }else{
            mNavigator.launchCarsResults(Parcels.wrap(searchModel))
        }
    }

    fun setCardViewModel(cardViewModel: HwFareFinderViewModel) {
        mCardViewModel = cardViewModel
    }

    /**
     * Each side changes only if the new date is non-null and differs from the stored one. A
     * changed side updates its date and time on the card, so passing null leaves that side alone.
     */
    fun setDates(startDate: Date?, endDate: Date?) {
        if (mStartDateTime != startDate && startDate != null) {
            mStartDateTime = startDate
            mCarFareFinder?.setPickUpDate(mStartDateTime)
            mCarFareFinder?.setPickUpTime(mStartDateTime)
        }
        if (mEndDateTime != endDate && endDate != null) {
            mEndDateTime = endDate
            mCarFareFinder?.setDropOffDate(mEndDateTime)
            mCarFareFinder?.setDropOffTime(mEndDateTime)
        }
    }

    /**
     * Both picker times are stored before validation runs. On error the dates stay stored, the
     * card shows the error and the picker stays open.
     */
    private fun setTimePickerTime() {
        val startDateModel = mCarFareFinder?.timePickerPickUpTime
        setDates(startDateModel, mCarFareFinder?.timePickerDropOffTime)
        val carError = validateTimes()
        if (carError == CAR_SUCCESS) {
            mCarFareFinder?.closeTimePicker()
        }else{
            mCarFareFinder?.showError(mNotificationManager, carError)
        }
    }

    fun getEndTimeFromStartTime(startDateTime: Date = mStartDateTime): Date {
        return DateTimeFormatUtils.getDefaultCarDropOffTime(startDateTime)
    }

    /**
     * Returns the first failure found, in this order: start before now, end before start, start
     * too far ahead, rental too long. The defaults check the stored dates.
     */
    fun validateTimes(startDateTime: Date = mStartDateTime, endDateTime: Date = mEndDateTime): CarFareFinderCard.CAR_ERROR {
        val currentDate = Date()
        val varCal = Calendar.getInstance()
        // Inside this block, currentDay and currentYear hold the start's day and year, while
        // futureDay and futureYear hold today's.
        if (startDateTime.before(currentDate) || endDateTime.before(startDateTime)) {
            varCal.time = startDateTime
            val currentDay = varCal.get(Calendar.DAY_OF_YEAR)
            val currentYear = varCal.get(Calendar.YEAR)
            varCal.time = currentDate
            val futureYear = varCal.get(Calendar.YEAR)
            val futureDay = varCal.get(Calendar.DAY_OF_YEAR)
            return when {
                // A start on an earlier calendar day than today counts as a date error. A start
                // earlier today counts as a time error. Otherwise the end is before the start: an
                // end on the start's day of year counts as a time error, and any other end counts
                // as a date error.
                currentYear < futureYear || (currentYear == futureYear && futureDay > currentDay) -> CAR_ERROR_START_DATE_BEFORE_NOW
                startDateTime.before(currentDate) -> CAR_ERROR_START_TIME_BEFORE_NOW
                else -> {
                    varCal.time = endDateTime
                    if (varCal.get(Calendar.DAY_OF_YEAR) == currentDay) {
                        CAR_ERROR_END_TIME_BEFORE_START_TIME
                    } else {
                        CAR_ERROR_END_DATE_BEFORE_START_DATE
                    }
                }
            }
        }
        // The pick-up may be at most 329 days from now, the rental at most 60 days long.
        varCal.add(Calendar.DAY_OF_YEAR, DateTimeFormatUtils.CAR_MAX_DAYS_IN_ADVANCE)
        // On this path varCal was never moved from the instant getInstance gave, so the limit
        // counts from now. after() is strict, so a start exactly at the limit still passes.
        if (startDateTime.after(varCal.time)) {
            return CAR_ERROR_START_DATE_TOO_FUTURE
        }
        // The duration limit counts from the start, not from now.
        varCal.time = startDateTime
        varCal.add(Calendar.DAY_OF_YEAR, DateTimeFormatUtils.CAR_MAX_RENTAL_DURATION)
        if (endDateTime.after(varCal.time)) {
            return CAR_ERROR_DURATION_TOO_LONG
        }
        return CAR_SUCCESS
    }

    /**
     * Repairs a date pair instead of rejecting it. Example: with start yesterday and end next
     * week, the start becomes defaultStartTime and the end is kept if the pair then passes. For
     * other errors, such as end before start, the start is kept and the end is recomputed from it.
     * A null on either side changes nothing.
     */
    private fun validateAndUpdateDates(startDate: Date?, endDate: Date?) {
        startDate ?: return
        endDate ?: return
        val carError = validateTimes(startDate, endDate)

        if (carError == CAR_SUCCESS) {
            setDates(startDate, endDate)
        }else if(carError == CAR_ERROR_START_DATE_BEFORE_NOW){
            val newDate = defaultStartTime
            if(validateTimes(newDate, endDate) == CAR_SUCCESS){
                setDates(newDate, endDate)
            }else{
                setDates(newDate, getEndTimeFromStartTime(newDate))
            }
        }else{
            setDates(startDate, getEndTimeFromStartTime(startDate))
        }
    }

    /**
     * Called only with notify = true on the null-data path of updateCarSearch. Autocomplete
     * details are cleared because a bare text comes with none. The view model is told only when
     * the old text was non-empty.
     */
    private fun updatePickUpLocation(pickUpLocation: String, locationType: IAutoCompleteDataSource.Type, notify : Boolean = false) {
        if (mPickUpLocation != pickUpLocation) {
            val updateUI = !TextUtils.isEmpty(mPickUpLocation)
            mPickUpLocation = pickUpLocation
            mPickUpLocationType = locationType
            mPickUpAirport = null
            mPickUpLatLong = null
            mPickUpCountryCode = null
            mPickUpGaiaId = null
            mCarFareFinder?.setPickUpLocation(pickUpLocation)
            if (updateUI && notify) {
                mCardViewModel.setCarPickUpLocation(SearchLocation(pickUpLocation, null, null, null, null, null, locationType.name))
            }
        }
    }

    /**
     * Ignored during updateCarSearch and for null input. A location that names a valid saved
     * search is applied in full by testForRecentSearch instead.
     */
    fun updatePickUpLocation(searchLocation: SearchLocation?) {
        if (mNotifyChange) return
        searchLocation ?: return
        if (testForRecentSearch(searchLocation)) {
            return
        }
        updatePickUpAndRecentSearch(searchLocation)
    }

    /**
     * A location with an empty destination and no saved search changes nothing.
     */
    fun updateDropOffLocation(searchLocation: SearchLocation?) {
        if (mNotifyChange) return
        searchLocation ?: return
        if (testForRecentSearch(searchLocation)) {
            return
        } else if (!TextUtils.isEmpty(searchLocation.destination)) {
            updateDropOffLocation(searchLocation.destination,
                    AutoCompleteString.getTypeForString(searchLocation.locationType),
                    searchLocation.airportCode,
                    searchLocation.latLng,
                    searchLocation.countryCode,
                    searchLocation.gaia)
        }
    }

    /**
     * True for an empty value, for text equal to the pick-up, or for the "same as pick-up" label.
     */
    private fun shouldDropOffLocationBePickup(dropOffLocation : String?): Boolean {
        return TextUtils.isEmpty(dropOffLocation) || mPickUpLocation == dropOffLocation || mContext.getString(R.string.fare_finder_drop_off_same_as_pick_up_text) == dropOffLocation
    }

    /**
     * The type defaults to city. The card's drop-off label is rewritten only when updateLocation
     * ends true.
     */
    private fun updateDropOffLocation(dropOffLocation: String?, locationType: IAutoCompleteDataSource.Type?, airport: String? = null, latLongData: LatLong? = null, countryCode: String? = null, gaia: String? = null) {
        var updateLocation = false
        var type = locationType
        if (dropOffLocation != null) {
            type = locationType ?: IAutoCompleteDataSource.Type.city
        }else{
            type = IAutoCompleteDataSource.Type.city
        }
        // The drop-off copies all pick-up details but shows the "same as pick-up" label. That
        // label reaches the card only when one_way_toggle is checked.
        if (shouldDropOffLocationBePickup(dropOffLocation)) {
            updateLocation = mCarFareFinder?.findViewById<HwSwitchYesNo>(R.id.one_way_toggle)!!.isChecked
            mDropOffLocation = mContext.getString(R.string.fare_finder_drop_off_same_as_pick_up_text)
            mDropOffLocationType = mPickUpLocationType
            mDropOffAirport = mPickUpAirport
            mDropOffLatLong = mPickUpLatLong
            mDropOffCountryCode = mPickUpCountryCode
            mDropOffGaiaId = mPickUpGaiaId
        }else{
            // The card is updated when the toggle is unchecked or the text changed. This branch is
            // reached only with a non-empty string, which is what the !! below relies on.
            updateLocation = !mCarFareFinder?.findViewById<HwSwitchYesNo>(R.id.one_way_toggle)!!.isChecked || mDropOffLocation != dropOffLocation
            mDropOffLocation = dropOffLocation!!
            mDropOffLocationType = type
            mDropOffAirport = airport
            mDropOffLatLong = latLongData
            mDropOffCountryCode = countryCode
            mDropOffGaiaId = gaia
        }
        if (updateLocation) {
            mCarFareFinder?.setDropOffLocation(mDropOffLocation)
        }
    }

    // Takes the day from date and the hour and minute from currentDate.
    fun getRawDayFromDate(date : Long, currentDate : Date) : Long{
        // Seconds and milliseconds come from date and are cleared; hour and minute come from
        // currentDate. For example, 5 March 14:47:33 with 10:30 gives 5 March 10:30:00.000.
        val calendar = Calendar.getInstance()
        calendar.time = Date(date)
        calendar.add(Calendar.SECOND, -calendar.get(Calendar.SECOND))
        calendar.add(Calendar.MILLISECOND, -calendar.get(Calendar.MILLISECOND))
        val calendar2 = Calendar.getInstance()
        calendar2.time = currentDate
        calendar.set(Calendar.HOUR_OF_DAY, calendar2.get(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, calendar2.get(Calendar.MINUTE))
        return calendar.timeInMillis
    }

    /**
     * Replaces all pick-up fields only when the resolved text differs, so the same text with new
     * details is ignored. The view model is told only inside updateCarSearch and only if the old
     * text was non-empty.
     */
    private fun updatePickUpAndRecentSearch(searchLocation: SearchLocation) {
        val location = searchLocation.destination ?: mDefaultLocation
        val locationType = AutoCompleteString.getTypeForString(searchLocation.locationType)
        if (mPickUpLocation != location) {
            val updateUI = !TextUtils.isEmpty(mPickUpLocation)
            mPickUpLocation = location
            mPickUpLocationType = locationType
            mPickUpAirport = searchLocation.airportCode
            mPickUpLatLong = searchLocation.latLng
            mPickUpCountryCode = searchLocation.countryCode
            mPickUpGaiaId = searchLocation.gaia
            mCarFareFinder?.setPickUpLocation(location)
            if (updateUI && mNotifyChange) {
                mCardViewModel.setCarPickUpLocation(searchLocation)
            }
        }
    }

    /**
     * The flag blocks nested calls and is cleared at the end. If a step throws, it stays set, and
     * every later public update returns at once.
     */
    fun updateCarSearch(data: CarSearchData?) {
        if (mNotifyChange) return
        mNotifyChange = true

        if (data != null) {
            val recentSearch = checkRecentCarSearch(data.searchType, data.favoriteId, data.recentKey)
            val carSearchModel = data.carSearchModel

            if (!recentSearch && carSearchModel != null) {
                // When the original pick-up text is null or empty, apiPickupLocation is used if
                // present.
                val pickUpLocation = if ((carSearchModel.originalPickUpLocation == null || (carSearchModel.originalPickUpLocation?.length == 0)) && carSearchModel.apiPickupLocation != null) carSearchModel.apiPickupLocation else carSearchModel.originalPickUpLocation
                val pickUpGeneric = SearchLocation(pickUpLocation,
                        null,
                        carSearchModel.originalPickUpAirport,
                        carSearchModel.originalPickUpCountryCode,
                        carSearchModel.originalPickUpGaiaId,
                        carSearchModel.originalPickUpLatLong,
                        carSearchModel.originalPickUpLocationType?.name,
                        data.searchType,
                        data.favoriteId,
                        data.recentKey)

                updatePickUpAndRecentSearch(pickUpGeneric)
                val dropOffLocation = if ((carSearchModel.originalDropOffLocation == null || (carSearchModel.originalDropOffLocation?.length == 0)) && carSearchModel.apiPickupLocation != null) carSearchModel.originalDropOffLocation else carSearchModel.originalDropOffLocation
                updateDropOffLocation(dropOffLocation,
                        carSearchModel.originalDropOffLocationType,
                        carSearchModel.originalDropOffAirport,
                        carSearchModel.originalDropOffLatLong,
                        carSearchModel.originalDropOffCountryCode,
                        carSearchModel.originalDropOffGaiaId)
                // Both dates are rounded to the half hour before validation, so a rounded pair
                // that fails is repaired rather than rejected.
                validateAndUpdateDates(checkAndRoundTime(carSearchModel.pickUpDate),
                        checkAndRoundTime(carSearchModel.dropOffDate))
            }
        }else{
            // With no data everything returns to defaults. Because the pick-up was just set to
            // mDefaultLocation, the drop-off call below matches it and falls into the "same as
            // pick-up" branch.
            setDates(defaultStartTime, getEndTimeFromStartTime(defaultStartTime))
            updatePickUpLocation(mDefaultLocation, IAutoCompleteDataSource.Type.city, true)
            updateDropOffLocation(mDefaultLocation, IAutoCompleteDataSource.Type.city)
        }
        mNotifyChange = false
    }

    private fun testForRecentSearch(carSearchLocation: SearchLocation): Boolean {
        val data = carSearchLocation
        return checkRecentCarSearch(data.searchType, data.favoriteId, data.recentKey)
    }

    /**
     * Reading this before init throws, because mCarClickedEvent is lateinit.
     */
    val clickedEvent: IHwEvent<HwEventArgs> get() {
        return mCarClickedEvent
    }
}
