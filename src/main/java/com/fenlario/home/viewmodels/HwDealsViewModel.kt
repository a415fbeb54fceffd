/*
 * Loads hotel deals for the home page's destination modules and publishes each result, error or
 * clicked-deal navigation through LiveData. showCard is the entry point: it checks the module is
 * enabled, then fetchLocationAndDeals picks a location, and getHotelDeals builds the query with
 * getInputHotelDeal and starts one coroutine per module kind. If no location is known yet, the
 * module waits in ESGLListener until the device reports one. Each of the three module kinds has
 * its own job and its own LiveData, and all kinds share one error LiveData.
 */
package com.fenlario.home.viewmodels

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlario.common.IDeviceInfo
import com.fenlario.common.IDeviceInfoChanged
import com.fenlario.common.datalayer.common.error.DataLayerError
import com.fenlario.common.livedata.SingleLiveEvent
import com.fenlario.common.location.api.IHwLocationManager
import com.fenlario.common.util.DateTimeFormatUtils
import com.fenlario.home.cards.HwCardView
import com.fenlario.home.data.HomeDealsModuleData
import com.fenlario.home.data.HomeMultiDestinationModuleData
import com.fenlario.home.data.HomeNearByDestinationModuleData
import com.fenlario.home.data.HomeSingleDestinationModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.dataObjects.HomePageConfiguration.DestinationModule
import com.fenlario.home.dataObjects.HomePageConfiguration.Module
import com.fenlario.home.dataObjects.HomePageConfiguration.MultiDestinationModule
import com.fenlario.home.dataObjects.HomePageConfiguration.NearByDestinationModule
import com.fenlario.home.dataObjects.HomePageConfiguration.SingleBaseDestinationModule
import com.fenlario.home.helper.IHomePageTrackingHelper
import com.fenlario.hotels.model.search.HotelSearchModelDataObject
import com.fenlario.query.InputPropertyDeal
import com.fenlario.repository.HwPropertyDeal
import com.fenlario.repository.HwResult
import com.fenlario.repository.IRepositoryHotelDeals
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList

open class HwDealsViewModel(
    private val repository: IRepositoryHotelDeals,
    private val homePageTrackingHelper: IHomePageTrackingHelper,
    private val locationManager: IHwLocationManager,
    private val deviceInfo: IDeviceInfo,

    ) : ViewModel() {

    private val multipleDestinationHotelDeals = MutableLiveData<HomeMultiDestinationModuleData>()
    private val nearByDestinationHotelDeals = MutableLiveData<HomeNearByDestinationModuleData>()
    private val singleDestinationHotelDeals = MutableLiveData<HomeSingleDestinationModuleData>()
    private val hotelResultsNavigationSingleLiveEvent =
        SingleLiveEvent<HotelSearchModelDataObject>()
    private val hotelDealError =
        MutableLiveData<HomeDealsModuleData<HomePageConfiguration.DestinationModule>>()

    companion object {
        // COMMA joins latitude and longitude into one location string, e.g. 40.7 and -74.0 become
        // "40.7,-74.0".
        const val MIMINUM_HOTEL_DEALS_LIMIT = 2
        const val COMMA = ","
    }

    /**
     * Each module kind holds at most one running request; a new request of the same kind cancels
     * the old one, so only the latest result for that kind is published.
     */
    private var singleDestinationJob: Job? = null
    private var multipleDestinationJob: Job? = null
    private var nearByDestinationJob: Job? = null
    open val mESGLListener = ESGLListener()

    val liveHotelResultsNavigationSingleLiveEvent: LiveData<HotelSearchModelDataObject>
        get() = hotelResultsNavigationSingleLiveEvent

    val liveHotelDealError: LiveData<HomeDealsModuleData<HomePageConfiguration.DestinationModule>>
        get() = hotelDealError

    val liveMultipleDestinationHotelDeal: LiveData<HomeMultiDestinationModuleData>
        get() = multipleDestinationHotelDeals

    val liveNearByDestinationHotelDeal: LiveData<HomeNearByDestinationModuleData>
        get() = nearByDestinationHotelDeals

    val liveSingleDestinationHotelDeal: LiveData<HomeSingleDestinationModuleData>
        get() = singleDestinationHotelDeals


    /**
     * Queues modules that asked for deals before any location was known, and replays them once the
     * device reports one.
     */
    inner class ESGLListener : IDeviceInfoChanged {
        var mModules: MutableList<Module> = ArrayList()

        fun addModule(module: Module) {
            mModules.add(module)
        }

        /**
         * An empty location leaves the queue and registration in place, so the listener waits for
         * a later change; a non-empty one sends every queued module through getHotelDeals, then
         * clears the queue and unregisters.
         */
        override fun onESGLLocationChanged() {
            val lat_long = deviceInfo.esglLocation
            if (lat_long.isNotEmpty()) {
                for (module in mModules) {
                    getHotelDeals(lat_long, module)
                }
                mModules.clear()
                deviceInfo.removeESGLListener(mESGLListener)
            }
        }
    }

    /**
     * Resolves the location in order: the given value, then deviceInfo.esglLocation; if both are
     * null or empty, the module is queued and the listener registered instead of fetching.
     * Example: location null with esglLocation "40.7,-74.0" fetches at once with that string.
     */
    open fun getHotelDeals(location: String?, configModule: Module) {
        var mLocation = location
        if (mLocation.isNullOrEmpty()) {
            mLocation = deviceInfo.esglLocation
        }
        if (mLocation.isNullOrEmpty()) {
            mESGLListener.addModule(configModule)
            deviceInfo.setESGLListener(mESGLListener)
        } else {
            // getInputHotelDeal may overwrite the module's startDate and endDate, so the module
            // passed on below carries the dates actually sent.
            val dealInputQuery =
                getInputHotelDeal(mLocation, configModule as DestinationModule)
            // A module matching none of the three kinds still gets a query built, but no request
            // is started.
            if (configModule is MultiDestinationModule) {
                configModule.also {
                    getMultiDestinationHotelDeals(
                        inputPropertyDeal = dealInputQuery,
                        configModule = it
                    )
                }
            } else if (configModule is SingleBaseDestinationModule) {
                configModule.also {
                    getSingleDestinationHotelDeals(
                        inputPropertyDeal = dealInputQuery,
                        configModule = it
                    )
                }
            } else if (configModule is NearByDestinationModule) {
                configModule.also {
                    getNearByDestinationHotelDeals(
                        inputPropertyDeal = dealInputQuery,
                        configModule = it
                    )
                }
            }
        }
    }

    /**
     * Uses the module's own location when it has one or when location permission is missing.
     * Otherwise it asks for the last known location: the callback fetches with "lat,long" or, on
     * null, with no location, which falls back to the device location in getHotelDeals. A location
     * returned directly by getLastKnownLocation is also used to fetch.
     */
    private fun fetchLocationAndDeals(module: DestinationModule) {
        val location = module.location
        if (TextUtils.isEmpty(location) && locationManager.isPermissionGranted()) {
            locationManager.getLastKnownLocation {
                it?.let {
                    getHotelDeals(
                        "${it.latitude}${COMMA}${it.longitude}",
                        module
                    )
                } ?: getHotelDeals(null, module)
            }?.let {

                getHotelDeals(
                    "${it.latitude}${COMMA}${it.longitude}",
                    module
                )
            }
        } else {
            getHotelDeals(
                location,
                module
            )
        }
    }

    /**
     * Builds the deal query from the module's settings and fixes its dates first when they are
     * unusable.
     */
    private fun getInputHotelDeal(
        location: String?,
        module: DestinationModule
    ): InputPropertyDeal {
        //Feed type options : "RETAIL" , "OPAQUE"
        var dealType = if (!TextUtils.isEmpty(module.dealType) && module.dealType == "RETAIL") {
            "RETAIL"
        } else {
            "OPAQUE"
        }
        // feedType stays null and the dates are left as they are when the identifier is none of
        // the three known values.
        var feedType: String? = null
        if (module.identifier == "Multi-Destination") {
            feedType = "MULTI"
            // Unusable dates are replaced on the module itself, formatted as MM/dd/yyyy, using
            // getUpcomingDay(7) for the start and getUpcomingSunday() for the end.
            if (!isValidTime(module)) {
                module.startDate = DateTimeFormatUtils.getStringFromDate(
                    DateTimeFormatUtils.getUpcomingDay(7), "MM/dd/yyyy"
                )

                module.endDate = DateTimeFormatUtils.getStringFromDate(
                    DateTimeFormatUtils.getUpcomingSunday(),
                    "MM/dd/yyyy"
                )
            }
        } else if (module.identifier == "Single-Destination") {
            feedType = "SINGLE"
            // For single-destination and nearby modules, unusable dates become today and tomorrow.
            if (!isValidTime(module)) {
                module.startDate = DateTimeFormatUtils.getStringFromDate(
                    DateTimeFormatUtils.getTodaysDate(),
                    "MM/dd/yyyy"
                )
                module.endDate = DateTimeFormatUtils.getStringFromDate(
                    DateTimeFormatUtils.getTomorrowsDate(),
                    "MM/dd/yyyy"
                )
            }
        } else if (module.identifier == "Near-By") {
            feedType = "NEAR_BY"
            if (!isValidTime(module)) {
                module.startDate = DateTimeFormatUtils.getStringFromDate(
                    DateTimeFormatUtils.getTodaysDate(),
                    "MM/dd/yyyy"
                )
                module.endDate = DateTimeFormatUtils.getStringFromDate(
                    DateTimeFormatUtils.getTomorrowsDate(),
                    "MM/dd/yyyy"
                )
            }
        }

        // A null location is sent as an empty string.
        val builder = InputPropertyDeal.Builder(dealType, location ?: "", feedType)
        // Each numeric filter is added only when above zero, so zero or a negative value means the
        // filter is left out of the query; e.g. limit 0 sends no limit.
        if (module.limit > 0) {
            builder.withLimit(module.limit)
        }
        if (module.minStarRating > 0f) {
            builder.withMinStarRating(module.minStarRating.toDouble())
        }
        if (module.minAveragePricePerNight > 0f) {
            builder.withMinAveragePricePerNight(module.minAveragePricePerNight.toDouble())
        }
        if (module.minGuestRating > 0f) {
            builder.withMinGuestRating(module.minGuestRating.toDouble())
        }
        if (module.minDiscountPercentage > 0f) {
            builder.withMinDiscountPercentage(module.minDiscountPercentage.toDouble())
        }
        if (module.minDistanceToPoi > 0f) {
            builder.withMinDistanceToPoi(module.minDistanceToPoi.toDouble())
        }
        if (module.maxStarRating > 0f) {
            builder.withMaxStarRating(module.maxStarRating.toDouble())
        }
        if (module.maxAveragePricePerNight > 0f) {
            builder.withMaxAveragePricePerNight(module.maxAveragePricePerNight.toDouble())
        }
        if (module.maxGuestRating > 0f) {
            builder.withMaxGuestRating(module.maxGuestRating.toDouble())
        }
        if (module.maxDiscountPercentage > 0f) {
            builder.withMaxDiscountPercentage(module.maxDiscountPercentage.toDouble())
        }
        if (module.maxDistanceToPoi > 0f) {
            builder.withMaxDistanceToPoi(module.maxDistanceToPoi.toDouble())
        }
        if (module.dealFreshnessDuration > 0) {
            builder.withDealFreshnessDuration(module.dealFreshnessDuration)
        }
        // Dates, image size, sort and order are always passed on, even when they are null or
        // empty.
        builder.withStartDate(module.startDate)
        builder.withEndDate(module.endDate)
        if (module.lengthOfStay > 0) {
            builder.withLengthOfStay(module.lengthOfStay)
        }
        builder.withCityImageSize(module.cityImageSize)
        builder.withSort(module.sort)
        builder.withOrder(module.order)

        return builder.build()
    }

    /**
     * Dates are valid only if both parse, the start is today or later, and the end is strictly
     * after the start. Example: start and end both today fails because the end is not after the
     * start, so defaults are used instead.
     */
    private fun isValidTime(configModule: DestinationModule): Boolean {
        var isValidTime = false

        val currentStartDate =
            DateTimeFormatUtils.getDateFromAnyFormat(configModule.startDate)?.time
        val currentEndDate = DateTimeFormatUtils.getDateFromAnyFormat(configModule.endDate)?.time

        //End date should be after start date
        if (currentStartDate != null && currentEndDate != null &&
            (DateTimeFormatUtils.isDateToday(currentStartDate) ||
                    DateTimeFormatUtils.isDateAfterToday(currentStartDate)) &&
            currentEndDate.after(currentStartDate)
        ) {
            //start date is today or later
            isValidTime = true
        }

        return isValidTime
    }

    /**
     * Each request runs in viewModelScope, so it is cancelled along with the ViewModel and its
     * result is delivered on the main thread, where LiveData values may be set.
     */
    fun getSingleDestinationHotelDeals(
        inputPropertyDeal: InputPropertyDeal,
        configModule: SingleBaseDestinationModule,
    ) {
        if (singleDestinationJob?.isActive == true) {
            singleDestinationJob?.cancel()
        }
        singleDestinationJob = viewModelScope.launch {
            when (val response = repository.getPropertyDeals(inputPropertyDeal)) {
                is HwResult.Success -> {
                    updateDealsCard(configModule, response.data)
                }
                is HwResult.Error -> {
                    onError(configModule, response.error)
                }
            }
        }
    }

    /**
     * Works like getSingleDestinationHotelDeals, but uses the multi-destination job and card.
     */
    fun getMultiDestinationHotelDeals(
        inputPropertyDeal: InputPropertyDeal,
        configModule: MultiDestinationModule
    ) {
        if (multipleDestinationJob?.isActive == true) {
            multipleDestinationJob?.cancel()
        }
        multipleDestinationJob = viewModelScope.launch {
            when (val response = repository.getPropertyDeals(inputPropertyDeal)) {
                is HwResult.Success -> {
                    updateDealsCard(configModule, response.data)
                }
                is HwResult.Error -> {
                    onError(configModule, response.error)
                }
            }
        }
    }

    /**
     * Works like getSingleDestinationHotelDeals, but uses the nearby job and card.
     */
    fun getNearByDestinationHotelDeals(
        inputPropertyDeal: InputPropertyDeal,
        configModule: NearByDestinationModule
    ) {
        if (nearByDestinationJob?.isActive == true) {
            nearByDestinationJob?.cancel()
        }
        nearByDestinationJob = viewModelScope.launch {
            when (val response = repository.getPropertyDeals(inputPropertyDeal)) {
                is HwResult.Success -> {
                    updateDealsCard(configModule, response.data)
                }
                is HwResult.Error -> {
                    onError(configModule, response.error)
                }
            }
        }
    }

    /**
     * Besides cancelling any running requests, it drops queued modules and unregisters the
     * listener, so a later location change cannot start a fetch on a cleared ViewModel.
     */
    override fun onCleared() {
        multipleDestinationJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        nearByDestinationJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        singleDestinationJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        mESGLListener.mModules.clear()
        deviceInfo.removeESGLListener(mESGLListener)
        super.onCleared()

    }

    /**
     * All three module kinds report failures through the one hotelDealError LiveData; observers
     * tell them apart by the module inside the published data.
     */
    fun onError(
        configModule: DestinationModule,
        error: DataLayerError?
    ) {
        HomeDealsModuleData(configModule).also { newData ->
            newData.error = error
            hotelDealError.value = newData
        }
    }

    /**
     * Records the click, then sends a search object to the results screen. The searchType names
     * the module kind; card types other than the three deal cards get an empty string.
     */
    fun onHotelDealClicked(
        hwPropertyDeal: HwPropertyDeal,
        operationId: String?,
        cardType: HwCardView.CardType
    ) {
        val city = hwPropertyDeal.neighborhood?.city
        homePageTrackingHelper.trackHotelDealClickedEvent(
            operationId,
            cardType,
            city
        )

        val searchType = when (cardType) {
            HwCardView.CardType.MULTI_DESTINATION_DEAL_CARD -> "MultiDestinationDealsModule"
            HwCardView.CardType.NEAR_BY_DESTINATION_DEAL_CARD -> "NearByDestinationDealsModule"
            HwCardView.CardType.SINGLE_DESTINATION_CARD -> "SingleDestinationDealsModule"
            else -> ""
        }

        hotelResultsNavigationSingleLiveEvent.value =
            getDealHotelSearchObject(hwPropertyDeal, searchType)
    }

    /**
     * Turns a deal into a search: the city becomes the destination, and the deal hash is copied
     * when present.
     */
    private fun getDealHotelSearchObject(
        hotel: HwPropertyDeal,
        searchType: String?
    ): HotelSearchModelDataObject {
        val hotelObject = HotelSearchModelDataObject()
        hotelObject.searchType = searchType

        val neighborhood = hotel.neighborhood
        neighborhood?.let {
            hotelObject.destination = it.city
        }

        hotel.dealHash?.let {
            hotelObject.dealHash = it
        }

        try {
            // Dates are read only when both are present. A date that does not parse falls back to
            // today for check-in and tomorrow for check-out. Exceptions thrown while reading them
            // are printed and otherwise ignored.
            if (hotel.startAndEndDate != null && hotel.startAndEndDate?.startDate != null && hotel.startAndEndDate?.endDate != null) {
                hotelObject.checkInDate = DateTimeFormatUtils.getDateFromAnyFormat(hotel.startAndEndDate?.startDate)?.time
                    ?: DateTimeFormatUtils.getTodaysDate()
                hotelObject.checkOutDate = DateTimeFormatUtils.getDateFromAnyFormat(hotel.startAndEndDate?.endDate)?.time
                    ?: DateTimeFormatUtils.getTomorrowsDate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A deal without dates searches from today to tomorrow. This applies only when both dates
        // are null, so a check-in set just before an exception keeps its value.
        if ( hotelObject.checkInDate == null &&  hotelObject.checkOutDate == null) {
            hotelObject.checkInDate = DateTimeFormatUtils.getTodaysDate()
            hotelObject.checkOutDate = DateTimeFormatUtils.getTomorrowsDate()
        }


        return hotelObject
    }

    /**
     * Picks the LiveData by module kind and publishes fresh wrapper data. Null data is allowed,
     * and the remove methods use it to clear a card.
     */
    fun updateDealsCard(
        configModule: DestinationModule,
        data: List<HwPropertyDeal>?
    ) {
        if (configModule is MultiDestinationModule) {
            val homeMultiDestinationModuleData = HomeMultiDestinationModuleData(configModule)
            homeMultiDestinationModuleData.data = data
            multipleDestinationHotelDeals.value = homeMultiDestinationModuleData
        } else if (configModule is SingleBaseDestinationModule) {
            val homeSingleDestinationModuleData = HomeSingleDestinationModuleData(configModule)
            homeSingleDestinationModuleData.data = data
            singleDestinationHotelDeals.value = homeSingleDestinationModuleData
        } else if (configModule is NearByDestinationModule) {
            val homeNearByDestinationModuleData = HomeNearByDestinationModuleData(configModule)
            homeNearByDestinationModuleData.data = data
            nearByDestinationHotelDeals.value = homeNearByDestinationModuleData
        }

    }

    /**
     * Publishes the current single-destination module again with null data. It does nothing if no
     * single-destination result has been published yet.
     */
    fun removeSingleDestinationCard() {
        singleDestinationHotelDeals.value?.let { newData ->
            updateDealsCard(newData.module as DestinationModule, null)
        }
    }

    /**
     * Publishes the current multi-destination module again with null data. It does nothing if no
     * multi-destination result has been published yet.
     */
    fun removeMultiDestinationCard() {
        multipleDestinationHotelDeals.value?.let { newData ->
            updateDealsCard(newData.module as DestinationModule, null)
        }
    }

    /**
     * A disabled module is skipped entirely: no location lookup, no request, and nothing
     * published.
     */
    fun showCard(configModule: DestinationModule) {
        if (isDestinationModuleEnable(configModule)) {
            fetchLocationAndDeals(configModule)
        }
    }

    private fun isDestinationModuleEnable(configModule: DestinationModule): Boolean {
        return configModule.enable
    }
}
