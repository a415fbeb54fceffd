/*
 * Presents the results of a hotel search, in which hotel solutions of different kinds sit in one
 * list, and carries a bottom sheet that switches between map and list. It listens to the shared
 * data layer and republishes the filtered list and one-shot UI events through LiveData. It also
 * keeps daily-deal timers and tooltip dates in SharedPreferences, builds the discount-code banner
 * state and forwards analytics calls. init must run first, because it sets the lateinit app-state
 * string and the UGG helper and registers the callbacks. onCleared later removes the API, filter,
 * solution and POI observers that init added.
 */
package com.fenlario.hotel.results.viewmodels

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlario.hotels.results.api.IHotelMixedResultsView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenlario.api.response.IResponse
import com.fenlario.common.IDeviceInfo
import com.fenlario.common.Vertical
import com.fenlario.common.api.IGuaranteedHotelUpdateListener
import com.fenlario.common.api.IViewDidAppearListener
import com.fenlario.common.api.request.RequestMetadata
import com.fenlario.common.api.response.discount.DiscountStatus
import com.fenlario.common.discount.DiscountCodeHelper
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.livedata.SingleLiveEvent
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.search.dataobjects.SearchResultModel
import com.fenlario.common.splunk.api.ISplunkLogger
import com.fenlario.common.tune.api.IHwTuneTracking
import com.fenlario.common.util.DateTimeFormatUtils
import com.fenlario.common.util.LocaleUtils
import com.fenlario.errors.ResultError
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.results.presenter.HotelResultsTrackingHelper
import com.fenlario.hotels.comparator.HotelSolutionComparator
import com.fenlario.hotels.filter.FilterModel
import com.fenlario.hotels.model.search.HotelSearchModelDataObject
import com.fenlario.hotels.results.api.IDiscountCodeObserver
import com.fenlario.hotels.results.api.IHotelMixedResultsApiObserver
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer
import com.fenlario.hotels.results.api.IHotelMixedResultsFilterObserver
import com.fenlario.hotels.results.api.IHotelMixedResultsPoiObserver
import com.fenlario.hotels.results.api.IHotelMixedResultsSolutionObserver
import com.fenlario.hotels.results.api.PoiTagSelectedState
import com.fenlario.transfer.DiscountCodeDTO
import java.util.Calendar
import java.util.Date

/**
 * Acts as its own observer for API, filter, solution, discount-code and POI callbacks from the
 * data layer, so every callback arrives on this one instance and writes into the LiveData fields
 * below.
 */
class HotelMixedResultsViewModel(
        private val splunkLogger: ISplunkLogger,
        private val mDataLayer: IHotelMixedResultsDataLayer,
        private val mRequestMetadata: RequestMetadata,
        private val mHotelResultsTrackingHelper: HotelResultsTrackingHelper,
        private val mTuneTracking: IHwTuneTracking,
        private val mTrackingHelper: IHwOmnitureHelper,
        private val mIsGooglePlayServicesAvailable: Boolean,
        private val mDeviceInfo: IDeviceInfo
) : ViewModel(), IHotelMixedResultsApiObserver, IHotelMixedResultsFilterObserver, IHotelMixedResultsSolutionObserver, IDiscountCodeObserver, IHotelMixedResultsPoiObserver {

    /**
     * Holds the last published result list; updateMixedList is the only writer, so the display
     * currency is always set before observers receive a list.
     */
    private val hotelMixedResultsList = MutableLiveData<List<HotelSolution>>()
    /**
     * The event fields from here down are private and mutable; views reach them only through the
     * read-only live* getters near the end.
     */
    private val hotelFilterUpdatedSingleLiveEvent = SingleLiveEvent<Set<Long>>()
    private val hotelSolutionUpdatedSingleLiveEvent = SingleLiveEvent<Int>()
    private val launchDetailsPageLiveEvent = SingleLiveEvent<HotelSolution>()
    private val hotelSearchResultsUpdatedSingleLiveEvent = SingleLiveEvent<Boolean>()
    private val marketWatchToolTipLiveEvent = SingleLiveEvent<Boolean>()
    private val handleDynamicSearchErrorSingleLiveEvent = SingleLiveEvent<Boolean>()
    private val signInSingleLiveEvent = SingleLiveEvent<Boolean>()
    private val oneTapBookNavigationEvent = SingleLiveEvent<HotelSolution>()
    private val poiNavigationEvent = SingleLiveEvent<Boolean>()
    private val poiClearedEvent = SingleLiveEvent<PoiTagSelectedState>()
    /**
     * Starts at false so updateDealStatus can flip it to true one time; once it is true, later
     * calls leave it unchanged.
     */
    private val dealStatusSingleLiveEvent: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>().apply {
        value = false }
    internal val discountCodeBannerViewModelLiveData = MutableLiveData<DiscountCodeHelper>()

    /**
     * Set by discountCodeReceived before any banner check, so dismissDiscountCode can act on it
     * even when no banner is shown; dismissDiscountCode does nothing while this is null.
     */
    internal var mDiscountCodeDTO: DiscountCodeDTO? = null

    /**
     * Assigned only in init; onBackKeyPressed, dataUpdateMixed, isUggCanceled and the UGG
     * callbacks throw UninitializedPropertyAccessException if they run before init.
     */
    internal lateinit var mHotelMixedResultsUggViewModelHelper: HotelMixedResultsUggViewModelHelper
    /**
     * Assigned only in init and passed to every tracking call and to handleDynamicError, so those
     * also need init to have run.
     */
    private lateinit var mOmnitureAppState: String
    /**
     * Remembers whether the single default-search screen render was reported; updateOmnitureScreen
     * resets it to allow one more report.
     */
    internal var mOmnitureScreenRenderCallMade = false
    /**
     * Cleared by the first onViewAttached, so the Splunk stop calls there run once per view model;
     * stopLogSplunkOnViewAttached reads it but never clears it.
     */
    internal var shouldLogSplunkOnViewAttached = true

    /**
     * Shared by reference with the UGG helper built in init, so a mode the helper changes is seen
     * here by onBackKeyPressed and by liveUggMode observers.
     */
    internal var mUggModeLiveData = MutableLiveData<Int>(IHotelMixedResultsView.UGG_MODE_DISABLED)

    /**
     * Public, so the screen can register it with the view; only onViewAttached does work.
     */
    var listener: IViewDidAppearListener = object : IViewDidAppearListener {
        override fun onViewAttached() {
            if (shouldLogSplunkOnViewAttached) {
                // A pending cached-results transaction means the results came from cache: the
                // uncached search transactions are cancelled with a reason, and only the cached
                // and combined ones are stopped and flushed.
                if (splunkLogger.hasTransactionsForKey(Vertical.HOTEL.getName(), "search-results-user-perceived-cached")) {
                    splunkLogger.cancelTransactionsForKey(Vertical.HOTEL.getName(), arrayOf("search-initiated", "search-results-user-perceived"), "Served cached response")
                    splunkLogger.stopTransactionsWithFlush(Vertical.HOTEL.getName(), arrayOf("search-results-user-perceived-cached", "search-results-user-perceived-combined"))
                } else {
                    // With no cached transaction, the normal page-displayed and user-perceived
                    // timings are stopped together with the combined one.
                    splunkLogger.stopTransactionsWithFlush(Vertical.HOTEL.getName(), arrayOf("search-results-page-displayed", "search-results-user-perceived", "search-results-user-perceived-combined"))
                }
                shouldLogSplunkOnViewAttached = false
            }
        }

        override fun onViewDidAppear() {
        }
    }

    companion object {
        const val TAG = "HotelMixedResultsViewModel"

        /**
         * 15 × 60 × 1000 = 900,000 ms, which is the length of a daily-deal countdown in
         * getTimeForDailyDealDrop.
         */
        const val FIFTEEN_MINUTES = (15 * 60 * 1000).toLong()
        const val DAILY_DEALS_FILE = "daily_deals_file"
        /**
         * Preference key under which showMarketWatchIconToolTip stores the time the tooltip was
         * last shown.
         */
        const val MARKET_WATCH_TOOL_TIP_DATE_KEY = "market_watch_tool_tip_date"
        const val SHOW_PAGE_REASON_DEFAULT = 0
        const val SHOW_PAGE_REASON_FILTER_UPDATE = 1

    }

    /**
     * This will clear search results with expired daily deals from shared preferences
     */
    private fun clearExpiredDailyDealsFromSharedPrefs(preferences: SharedPreferences?) {
        // Reads the clock once, so every entry in the loop is measured against the same instant.
        val currentTimeMillis = System.currentTimeMillis()
        val allEntries = preferences?.all

        if(preferences != null && allEntries != null && !allEntries.isEmpty()) {
            for (e in allEntries.entries) {
                val key = e.key
                // Each stored value must be a non-null Long: a null value throws
                // NullPointerException and any other type throws ClassCastException. An entry
                // saved 25 hours ago gives a difference of 90,000,000 ms, which is above
                // 86,400,000, so it is removed.
                val definitioName = e.value!! as Long
                // Entries older than one day are expired
                if (currentTimeMillis - definitioName > 86400000L) {
                    // ...remove.
                    preferences.edit().remove(key).apply()
                }
            }
        }
    }

    /**
     * The filtered list it fetches is not returned; callers read filteredMixedList again
     * afterward, so any neighbourhood reset made here shows up in what they publish.
     */
    private fun filterMixedList() {
        // Filter again -- List can change, but we always want to filter the list as displayed in the UI
        val filteredMixedResultsList = mDataLayer.getFilteredMixedList()
        // Resets the neighbourhood id filter only when the filtered list is empty and the filter
        // model allows an empty list when hotels are sold out.
        if (filteredMixedResultsList.isEmpty() && mDataLayer.getMixedFilterModel().canListEmptyWhenSoldOut()) {
            mDataLayer.resetFilterModelHoodIdList()
        }
    }

    /**
     * Collapsed and hidden both report "map", half-expanded reports "default" and expanded reports
     * "list"; any other state, such as dragging or settling, gives an empty string.
     */
    private fun getContextDataMapStatus(bottomSheetState: Int): String {
        return when (bottomSheetState) {
            BottomSheetBehavior.STATE_COLLAPSED -> "map"
            BottomSheetBehavior.STATE_HALF_EXPANDED -> "default"
            BottomSheetBehavior.STATE_EXPANDED -> "list"
            BottomSheetBehavior.STATE_HIDDEN -> "map"
            else -> ""
        }
    }

    /**
     * Takes a snapshot from the data layer for one screen-render report and returns the tracking
     * helper's result, which sendOmnitureScreenRenderTracking stores to avoid repeats.
     */
    private fun omnitureScreenRender(bottomSheetState: Int): Boolean {
        val hotelSearchModel = hotelSearchModelDataObject
        val hasTypesOfDeals = mDataLayer.hasTypesOfDeals()
        val solutionCountPair = mDataLayer.getSolutionTypeCounts()
        val pricingInfoForSolutions = mDataLayer.getPricingInfoForSolutions()
        val filterModel = mixedFilterModel
        // Deep-link searches report a null deal status instead of the data layer's value.
        val dealStatus = if (isDeeplinkSearch()) null else mDataLayer.getDealStatus()
        val sortOption = sortOption
        val postMidnight = mDataLayer.isPostMidnightBooking()
        val hotelScenarios = mRequestMetadata.hotelScenarios
        return mHotelResultsTrackingHelper.trackOmnitureScreenRender(hotelSearchModel, dealStatus,
                solutionCountPair,
                hasTypesOfDeals,
                pricingInfoForSolutions,
                filterModel,
                sortOption,
                postMidnight,
                hotelScenarios,
                isDeeplinkSearch(),
                getContextDataMapStatus(bottomSheetState))
    }

    /**
     * A missing key means the tooltip was never shown, so it shows on first use. Both the year and
     * the day of year are compared, so a tooltip last shown on the same day of an earlier year does
     * not count as already shown today.
     */
    private fun shouldShowFavoriteIconToolTip(hwSharedPreferences: SharedPreferences): Boolean {
        var shouldShowFavToolTip = false
        val hotelMarketWatchToolTip = LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION
        // The tooltip is possible only when the Leanplum variable equals one of the two
        // market-watch icon values; for any other value this returns false without reading
        // preferences.
        val canShowToolTip = (hotelMarketWatchToolTip == LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_ICON_ALERT) || (hotelMarketWatchToolTip == LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_ICON_WATCH)
        if (canShowToolTip) {
            // The default of 0 only avoids an exception when the key is missing; the contains
            // check below decides that case, so the epoch date built from 0 never matters.
            val favIconLastShownSystemTime = hwSharedPreferences.getLong(MARKET_WATCH_TOOL_TIP_DATE_KEY, 0)
            val lastViewingRecentReviewsDate = Date(favIconLastShownSystemTime)
            val previousFavIconShownCalendar = DateTimeFormatUtils.getCalendarOnDate(lastViewingRecentReviewsDate)
            val currentDateCalendar = DateTimeFormatUtils.getCalendarOnDate(DateTimeFormatUtils.getTodaysDate())
            val isToolTipDisplayedFirstTimeToday = !hwSharedPreferences.contains(MARKET_WATCH_TOOL_TIP_DATE_KEY) ||
                    previousFavIconShownCalendar.get(Calendar.YEAR) != currentDateCalendar.get(Calendar.YEAR) ||
                    previousFavIconShownCalendar.get(Calendar.DAY_OF_YEAR) != currentDateCalendar.get(Calendar.DAY_OF_YEAR)
            // canShowToolTip is already true inside this block, so the result depends only on the
            // day comparison: with the tooltip last shown on day 45 and today also day 45 of the
            // same year, it returns false.
            shouldShowFavToolTip = canShowToolTip && isToolTipDisplayedFirstTimeToday
        }
        return shouldShowFavToolTip
    }

    /**
     * Sets the display currency from the first solution before publishing, so observers format
     * prices in that currency; an empty list leaves the current currency unchanged.
     */
    private fun updateMixedList(list: List<HotelSolution>) {
        if (!list.isEmpty()) {
            LocaleUtils.setDisplayCurrency(list[0].charges.localCurrencyCode)
        }
        hotelMixedResultsList.value = list
    }

    /**
     * The order matters: filterMixedList may reset the neighbourhood filter before the list is
     * read and published. The results-updated event is true only when the published list is
     * non-empty, and the UGG helper is then sent input 2.
     */
    override fun dataUpdateMixed(hotelSearchModelDataObject: HotelSearchModelDataObject, hasChanged: Boolean) {
        filterMixedList()
        updateMixedList(filteredMixedList)
        hotelSearchResultsUpdatedSingleLiveEvent.value = !filteredMixedList.isEmpty()
        mHotelMixedResultsUggViewModelHelper.updateUggState(2)
    }

    override fun receivedDisambiguationResults(savedSearches: List<String>?, searchCriteria: HotelSearchModelDataObject?) {
    }

    /**
     * A null response clears the banner. Any other response is cast to DiscountCodeDTO, which
     * throws ClassCastException for other types, and is stored before the checks.
     */
    override fun discountCodeReceived(response: IResponse?) {
        if (response == null) {
            discountCodeBannerViewModelLiveData.value = null
            return
        }
        val discountCode = response as DiscountCodeDTO
        mDiscountCodeDTO = discountCode
        // An expired code is deleted through the data layer, and its banner is also cleared by the
        // else branch below.
        if (discountCode.isExpired) {
            deleteDiscountCode()
        }
        // Check discount code currency is supported by device currency
        val successCode = DiscountStatus.Category.SUCCESS.toString()
        // The banner appears only when all five checks pass: status category equals SUCCESS
        // ignoring case and surrounding spaces, not expired, currency supported on this device,
        // not a post-midnight booking, and not dismissed.
        if (successCode.equals(discountCode.statusCodeCategory.trim(), ignoreCase = true)
                && !discountCode.isExpired
                && discountCode.isCurrencyCodeSupported(mDeviceInfo)
                && !mDataLayer.isPostMidnightBooking()
                && !discountCode.isDismissed) {
            val discountCodeHelper = DiscountCodeHelper()
            discountCodeHelper.discountAmount = discountCode.amount
            // endDateTime is read as epoch milliseconds by the Date(Long) constructor.
            discountCodeHelper.expiredDate = Date(discountCode.endDateTime)
            discountCodeHelper.minimumSpendAmount = discountCode.minSpend
            discountCodeHelper.validFor = discountCode.validFor
            discountCodeHelper.state = DiscountCodeHelper.BannerState.SUCCESS.name
            discountCodeBannerViewModelLiveData.value = discountCodeHelper
        } else {
            discountCodeBannerViewModelLiveData.value = null
        }
    }

    /**
     * Marks the stored DTO as dismissed before handing it to the data layer, so the object here
     * and the one passed on carry the same flag.
     */
    internal fun dismissDiscountCode() {
        mDiscountCodeDTO?.also {
            //update the local discount object
            it.isDismissed = true
            //pass it on to the data layer
            mDataLayer.dismissDiscountCode(it)
        }
    }

    /**
     * Unlike dataUpdateMixed, this does not call filterMixedList first, so an empty result is
     * published without the neighbourhood reset.
     */
    override fun filterUpdate() {
        updateMixedList(filteredMixedList)
        hotelFilterUpdatedSingleLiveEvent.value = selectedNeighborHoods
    }

    /**
     * Always republishes first. A sold-out hotel emits -1; otherwise the caller's
     * addFavoriteActionState is passed on unchanged.
     */
    override fun updateSolution(hotelSolution: HotelSolution?, isSoldOut: Boolean, addFavoriteActionState: Int) {
        updateMixedList(filteredMixedList)
        if (isSoldOut) {
            // If the sold-out hotel was the last match, the whole filter model is reset and the
            // list is published again, so the screen gets the unfiltered results instead of an
            // empty list.
            if (filteredMixedList.isEmpty()) {
                mDataLayer.resetFilterModel()
                updateMixedList(filteredMixedList)
            }
            hotelSolutionUpdatedSingleLiveEvent.value = -1
        } else {
            hotelSolutionUpdatedSingleLiveEvent.value = addFavoriteActionState
        }
    }

    override fun dataError(resultError: ResultError?) {
    }

    override fun onPoiCleared() {
        poiClearedEvent.value = PoiTagSelectedState.NONE
    }

    override fun apiCallCancelled() {
    }

    override fun apiCallProcessingEnded() {
    }

    override fun apiCallStarted() {
    }

    /**
     * Removes the four observers that init registered, so the data layer stops calling into this
     * view model once it is cleared.
     */
    public override fun onCleared() {
        mDataLayer.removeApiObserver(this)
        mDataLayer.removeFilterObserver(this)
        mDataLayer.removeSolutionObserver(this)
        mDataLayer.removePoiObserver(this)
    }

    /**
     * Never returns an empty string: a null destination becomes "" and then " ", and an empty
     * destination also becomes " ".
     */
    val hotelSearchModelDestination: String
        /**
         * Get the destination associated with the current hotel search
         */
        get() {
            var destination = hotelSearchModelDataObject.destination
            if (destination == null) {
                destination = ""
            }
            if (destination.isEmpty()) destination = " "
            return destination
        }

    private val sortOption: HotelSolutionComparator.HotelViewSortOptions
        /**
         * Return the sort option for hotel mixed results
         */
        get() = mDataLayer.getSortOption()

    fun buildSortFilterStateOmnitureString(): String {
        return mHotelResultsTrackingHelper.buildSortFilterStateOmnitureString(sortOption, mixedFilterModel)
    }

    internal val sortOrder: SearchResultModel.SortOrder
        /**
         * Return sort order for hotel list results
         */
        get() = mDataLayer.getSortOrder()

    /**
     * Queries the data layer on each read with no caching, so two reads in a row can differ if a
     * filter changes in between.
     */
    internal val filteredMixedList: List<HotelSolution>
        get() = mDataLayer.getFilteredMixedList()

    internal val hotelSearchModelCheckInDate
        get() = hotelSearchModelDataObject.checkInDate

    val hotelSearchModelCheckOutDate
        get() = hotelSearchModelDataObject.checkOutDate

    internal val mixedFilterModel: FilterModel
        get() = mDataLayer.getMixedFilterModel()

    internal val neighborhoodMap
        get() = mDataLayer.getNeighborhoodMap()

    internal val selectedNeighborHoods
        get() = mDataLayer.getSelectedNeighborHoods()

    internal val dealStatus
        get() = mDataLayer.getDealStatus()

    /**
     * Passes input 5 to the UGG helper and returns its result when the search is a UGG map search
     * or the UGG mode is not disabled; otherwise returns false.
     */
    internal fun onBackKeyPressed() =
            if (mDataLayer.isUggMapSearch() || mUggModeLiveData.value != IHotelMixedResultsView.UGG_MODE_DISABLED) {
                mHotelMixedResultsUggViewModelHelper.updateUggState(5)
            } else {
                false
            }

    /**
     * Reads only the first error, so an empty errors list throws IndexOutOfBoundsException.
     * Exactly these four codes emit true and send the tracking event; any other code emits false.
     */
    internal fun handleDynamicError(resultError: ResultError): Boolean {
        var handled = false
        if (resultError.errors[0].errorCode == "1029" ||
                resultError.errors[0].errorCode == "10009" ||
                resultError.errors[0].errorCode == "10010" ||
                resultError.errors[0].errorCode == "1012") {
            handleDynamicSearchErrorSingleLiveEvent.value = true
            mHotelResultsTrackingHelper.sentDynamicSearchErrorEvent(mOmnitureAppState, resultError)
            handled = true
        } else {
            handleDynamicSearchErrorSingleLiveEvent.value = false
        }
        return handled
    }

    internal fun handleUggError(resultError: ResultError): Boolean {
        return mHotelMixedResultsUggViewModelHelper.handleUggError(resultError)
    }

    /**
     * Must be called once before the rest of the class is used. The helper is built before the
     * data layer calls start, so any callback that reaches updateUggState finds it set. The helper
     * shares mUggModeLiveData with this class.
     */
    fun init(omnitureAppState: String) {
        mOmnitureAppState = omnitureAppState
        mHotelMixedResultsUggViewModelHelper =
                HotelMixedResultsUggViewModelHelper(mTrackingHelper, mUggModeLiveData,
                                                    mIsGooglePlayServicesAvailable,
                                                    mOmnitureAppState, mDataLayer)
        mDataLayer.run {
            addApiObserver(this@HotelMixedResultsViewModel)
            addFilterObserver(this@HotelMixedResultsViewModel)
            addSolutionObserver(this@HotelMixedResultsViewModel)
            requestDiscountCode(this@HotelMixedResultsViewModel)
            addPoiObserver(this@HotelMixedResultsViewModel)
            requestCurrentSearchData(this@HotelMixedResultsViewModel)
        }
    }

    /**
     * Returns true only when the key exists and its stored time is less than one day old; a null
     * or empty preferences object gives false. A value saved 23 hours ago gives 82,800,000 ms,
     * which is true, while 25 hours gives false. A non-Long value throws ClassCastException.
     */
    fun isDailyDealUnlocked(hotelSolutionKey: String, sp: SharedPreferences?): Boolean {
        var isUnlocked = false
        val currentTimeMillis = System.currentTimeMillis()
        val allEntries = sp?.all

        if (sp != null && allEntries != null && !allEntries.isEmpty()) {
            val value = sp.all
            val definitionName = value[hotelSolutionKey] as Long?
            var difference = currentTimeMillis
            if (definitionName != null) {
                difference = currentTimeMillis - definitionName
            }
            // Unlocked for one day
            if (allEntries.containsKey(hotelSolutionKey) && difference < 86400000L) {
                isUnlocked = true
            }
        }
        return isUnlocked
    }

    /**
     * Expired entries are purged first. A missing key stores now and returns 900,000 ms. An entry
     * saved 10 minutes ago returns 900,000 − 600,000 = 300,000 ms. From 15 minutes up to one day
     * it returns -1; after one day the entry is purged and the countdown starts again at 900,000.
     */
    fun getTimeForDailyDealDrop(hotelSolutionKey: String, sp: SharedPreferences): Long {
        val currentTimeMillis = System.currentTimeMillis()

        clearExpiredDailyDealsFromSharedPrefs(sp)

        val allPreferences = sp.all
        if (allPreferences == null || allPreferences.isEmpty() || !sp.contains(hotelSolutionKey)) {

            val dailyDealsPreference = sp.edit()
            dailyDealsPreference.putLong(hotelSolutionKey, currentTimeMillis)
            dailyDealsPreference.apply()
            return FIFTEEN_MINUTES
        } else {
            val definitionName = sp.all[hotelSolutionKey] as Long?
            var difference = currentTimeMillis
            if (definitionName != null) {
                difference = currentTimeMillis - definitionName
            }
            return if (difference < FIFTEEN_MINUTES) {
                // Found an entry and calculate time left
                (FIFTEEN_MINUTES - difference)
            } else {
                -1
            }
        }
    }

    /*
    LiveData for handling Ugg mode
     */
    internal val liveUggMode: LiveData<Int>
        get() = mUggModeLiveData

    /*
    Observer to get the search result list
     */
    internal val liveHotelMixedResultsList: LiveData<List<HotelSolution>>
        get() = hotelMixedResultsList

    /*
    Observer to get the selected neighborhoods after a filter update
     */
    internal val liveHotelFilterUpdatedSingleLiveEvent: LiveData<Set<Long>>
        get() = hotelFilterUpdatedSingleLiveEvent

    /**
     * These getters expose the private events as read-only LiveData, so only this class can post
     * to them.
     */
    internal val liveLaunchDetailsPageSingleLiveEvent: LiveData<HotelSolution>
        get() = launchDetailsPageLiveEvent

    internal val liveHotelSearchResultsUpdatedSingleLiveEvent: LiveData<Boolean>
        get() = hotelSearchResultsUpdatedSingleLiveEvent

    internal val liveMarketWatchToolTipSingleLiveEvent: LiveData<Boolean>
        get() = marketWatchToolTipLiveEvent

    internal val liveHandleDynamicErrorSingleLiveEvent: LiveData<Boolean>
        get() = handleDynamicSearchErrorSingleLiveEvent

    internal val liveSignInSingleLiveEvent: LiveData<Boolean>
        get() = signInSingleLiveEvent

    internal val liveOneTapBookNavigationEvent: LiveData<HotelSolution>
        get() = oneTapBookNavigationEvent

    internal val livePoiNavigationEvent: LiveData<Boolean>
        get() = poiNavigationEvent

    internal val livePoiClearedEvent: LiveData<PoiTagSelectedState>
        get() = poiClearedEvent

    internal val liveHotelSolutionUpdatedSingleLiveEvent: LiveData<Int>
        get() = hotelSolutionUpdatedSingleLiveEvent

    internal val liveDealStatusEvent: LiveData<Boolean>
        get() = dealStatusSingleLiveEvent

    internal val liveDiscountCodeBannerViewModel: LiveData<DiscountCodeHelper>
        get() = discountCodeBannerViewModelLiveData

    /**
     * The present time is written before the event fires, and shouldShowFavoriteIconToolTip
     * compares the next call's date against it.
     */
    internal fun showMarketWatchIconToolTip(hwSharedPreferences: SharedPreferences) {
        // Display tooltip only if it is enabled and not yet shown today
        if (shouldShowFavoriteIconToolTip(hwSharedPreferences)) {
            // Log that favorite icon tool tip is displayed
            hwSharedPreferences.edit().putLong(MARKET_WATCH_TOOL_TIP_DATE_KEY, DateTimeFormatUtils.getPresentTime()).apply()
            marketWatchToolTipLiveEvent.value = true
        }
    }

    /**
     * Reads the helper's flag directly, so like shoulShowNoSolutionForUgg it needs init to have
     * run.
     */
    internal val isUggCanceled: Boolean
        get() = mHotelMixedResultsUggViewModelHelper.mIsUggCanceled

    internal fun shoulShowNoSolutionForUgg(): Boolean {
        return mHotelMixedResultsUggViewModelHelper.mShowNoSolutionForUgg
    }

    fun isUserLoggedIn(): Boolean {
        return mDataLayer.isUserLoggedIn()
    }

    /**
     * All three checks must hold; the Leanplum flag is checked first, and the data layer is not
     * asked about saved card and traveler unless the user is logged in.
     */
    internal fun shouldShowOneTapBook(): Boolean {
        return LeanPlumVariables.SHOW_HOTEL_RESULTS_ONE_TAP_BOOK
                && isUserLoggedIn()
                && mDataLayer.userHasValidSavedCardAndTravelerForOneTapBook()
    }

    fun trackFilterUpdate() {
        mHotelResultsTrackingHelper.trackFilterUpdate(mOmnitureAppState, buildSortFilterStateOmnitureString())
    }

    internal fun isCurrentLocationSearch(): Boolean {
        return hotelSearchModelDataObject.isCurrentLocationSearch
    }

    internal fun requestGuaranteedHotels(hotel: HotelSolution?, listener: IGuaranteedHotelUpdateListener?) {
        mDataLayer.requestGuaranteedHotels(hotel, listener)
    }

    internal fun removeDealOfDayFromSolutionsList(hotelSolution: HotelSolution) {
        mDataLayer.removeDealOfDayFromSolutionsList(hotelSolution)
    }

    internal fun checkDiscountCode() {
        mDataLayer.requestDiscountCode(this)
    }

    internal fun onLoadingDialogCancelled() {
        mDataLayer.onLoadingDialogCancelled()
    }

    /**
     * These three calls and onBackKeyPressed send fixed inputs to the helper's updateUggState, and
     * dataUpdateMixed sends another; callers of updateUggState(input) must use the same values.
     */
    internal fun onUggButtonClicked() {
        mHotelMixedResultsUggViewModelHelper.updateUggState(0)
    }

    internal fun onUggCancelled() {
        mHotelMixedResultsUggViewModelHelper.updateUggState(4)
    }

    internal fun onUggSearchStarted() {
        mHotelMixedResultsUggViewModelHelper.updateUggState(1)
    }

    internal fun updateUggState(input: Int): Boolean {
        return mHotelMixedResultsUggViewModelHelper.updateUggState(input)
    }

    /**
     * Counts only opaque solutions whose first review vibe is a non-empty string. With three
     * opaque hotels whose vibes are ["x"], [""] and null, the count sent is 1.
     */
    fun sendOmnitureTotalAmountVibe(mixedList: List<HotelSolution>) {
        var totalAmountVibesShown = 0
        val size = mixedList.size
        for (i in 0 until size) {
            // For opaque solutions , check if amount vibe is shown to customer
            if (mixedList[i].isOpaqueSolution) {
                val hotelViewVibes = mixedList[i].hotelReviewVibes
                if (hotelViewVibes != null) {
                    if (hotelViewVibes.size > 0) {
                        val hotelViewVibe = hotelViewVibes[0]
                        if (hotelViewVibe.length > 0) {
                            totalAmountVibesShown++
                        }
                    }
                }
            }
        }

        mHotelResultsTrackingHelper.sendOmnitureTotalAmountVibe(totalAmountVibesShown)
    }

    /**
     * Clears the flag so the next default-search render in sendOmnitureScreenRenderTracking is
     * reported again.
     */
    fun updateOmnitureScreen() {
        mOmnitureScreenRenderCallMade = false
    }

    fun sendCardResultScrollUp() {
        mHotelResultsTrackingHelper.sendCardResultScrollUp(mOmnitureAppState)
    }

    fun sendUpDownAttemptFailOmniture() {
        mHotelResultsTrackingHelper.sendUpDownAttemptFailOmniture(mOmnitureAppState)
    }

    fun sendMapToListMapBarButtonClick() {
        mHotelResultsTrackingHelper.sendMapToListMapBarButtonClick(mOmnitureAppState)
    }

    fun sendRefineButtonClickOmniture() {
        mHotelResultsTrackingHelper.sendRefineButtonClickOmniture(mOmnitureAppState)
    }

    fun sendCollapsedToExpandedOmniture() {
        mHotelResultsTrackingHelper.sendCollapsedToExpandedOmniture(mOmnitureAppState)
    }

    fun sendHalfToCollapsedOmniture() {
        mHotelResultsTrackingHelper.sendHalfToCollapsedOmniture(mOmnitureAppState)
    }

    fun sendHalfToExpandedOmniture() {
        mHotelResultsTrackingHelper.sendHalfToExpandedOmniture(mOmnitureAppState)
    }

    fun sendExpandedToExpandedOmniture() {
        mHotelResultsTrackingHelper.sendExpandedToExpandedOmniture(mOmnitureAppState)
    }

    fun sendExpandedToCollapsedOmniture() {
        mHotelResultsTrackingHelper.sendExpandedToCollapsedOmniture(mOmnitureAppState)
    }

    fun sendDownUpAttemptFailOmniture() {
        mHotelResultsTrackingHelper.sendDownUpAttemptFailOmniture(mOmnitureAppState)
    }

    fun sendUpCollapsedAttemptFailOmniture() {
        mHotelResultsTrackingHelper.sendUpCollapsedAttemptFailOmniture(mOmnitureAppState)
    }

    fun sendMapToListMapButtonClick() {
        mHotelResultsTrackingHelper.sendMapToListBottomMapButtonClick(mOmnitureAppState)
    }

    /**
     * Sends the same map, default or list label that getContextDataMapStatus gives for the bottom
     * sheet state.
     */
    fun sendMapStatus(bottomSheetState: Int) {
        mHotelResultsTrackingHelper.sendMapStatus(getContextDataMapStatus(bottomSheetState))
    }

    fun sendOmnitureScreenRenderTracking(bottomSheetState: Int) {
        // For the default search the screen render is reported only once;
        // every other search reports it each time.
        if (!mDataLayer.isDefaultSearch()) {  // report the page load as necessary for non-default search
            omnitureScreenRender(bottomSheetState)
        } else { // otherwise we are conducting the default search
            if (!mOmnitureScreenRenderCallMade) {
                // The flag becomes true only when the helper returns true, so a report that
                // returns false is tried again on the next call.
                mOmnitureScreenRenderCallMade = omnitureScreenRender(bottomSheetState) || mOmnitureScreenRenderCallMade
            }
        }
    }

    /**
     * Stops the page-created transaction only while the first onViewAttached has not yet run; it
     * does not clear the flag itself.
     */
    fun stopLogSplunkOnViewAttached() {
        if (shouldLogSplunkOnViewAttached) {
            splunkLogger.stopTransactionForKey(Vertical.HOTEL.getName(), "search-results-page-created")
        }
    }

    internal fun solutionSelected(hotelSolution: HotelSolution) {
        launchDetailsPageLiveEvent.value = hotelSolution
    }

    /**
     * Always reports a screen render, whether or not this is the default search, and does not
     * touch mOmnitureScreenRenderCallMade.
     */
    internal fun resumeFromBack(bottomSheetState: Int) {
        omnitureScreenRender(bottomSheetState)
    }

    internal fun onPrevDynamicSearchButtonClicked() {
        mDataLayer.restoreResultsData()
    }

    internal fun setHotelSolutionSelectedTrackingEvent(hotelSolution: HotelSolution, isUggActive: Boolean, bottomSheetState: Int) {
        mHotelResultsTrackingHelper.setHotelSolutionSelectedTrackingEvent(hotelSolution, isUggActive, mOmnitureAppState, getContextDataMapStatus(bottomSheetState))
    }

    /**
     * Emits the sign-in event and then tracks it with the tapped list position.
     */
    internal fun signIn(position: Int) {
        signInSingleLiveEvent.value = true
        mHotelResultsTrackingHelper.sendSignInTrackingEvent(mOmnitureAppState, position)
    }

    internal fun trackModSignInViewDisplayed() {
        mHotelResultsTrackingHelper.trackSignInMemberDeals()
    }

    internal fun deleteDiscountCode() {
        mDataLayer.deleteDiscountCode()
    }

    internal fun addPoiButtonClicked() {
        poiNavigationEvent.value = true
    }

    internal fun instantBookBtnClicked(solution: HotelSolution) {
        oneTapBookNavigationEvent.value = solution
    }

    /**
     * Changes only a false value to true; a null or true value is left unchanged, so observers see
     * this change once.
     */
    internal fun updateDealStatus() {
        if (dealStatusSingleLiveEvent.value != null && !dealStatusSingleLiveEvent.value!!) {
            dealStatusSingleLiveEvent.value = true
        }
    }

    /**
     * Fetches from the data layer on each read, so every caller sees the current search model.
     */
    private val hotelSearchModelDataObject
        get() = mDataLayer.getHotelSearchModelDataObject()

    private fun isDeeplinkSearch(): Boolean {
        return mDataLayer.isDeeplinkSearch()
    }

    /**
     * Current-location searches report analyticsLocation and all others report gaiaOrDestination;
     * the unfiltered mixed list is sent, not the filtered one.
     */
    fun sendSearchEvent() {
        val hotelSearchModel = hotelSearchModelDataObject
        val analyticsLocation = if (hotelSearchModel.isCurrentLocationSearch) hotelSearchModel.analyticsLocation else hotelSearchModel.gaiaOrDestination
        mTuneTracking.searchEvent(analyticsLocation, "mixed", // event info
                hotelSearchModel.checkInDate, hotelSearchModel.checkOutDate, // check in/out
                Vertical.HOTEL, hotelSearchModel.guestCount, hotelSearchModel.rooms, mDataLayer.getMixedList()) //view info
    }
}
