/*
 * Holds the state of a fare finder card that has hotel, car and flight tabs. Each setter writes
 * into a private MutableLiveData, and the getters at the end expose those values to observers. The
 * current location is handled in two steps. First, requestCurrentLocationSearch records which
 * search type asked for it. Then setCurrentLocation sends the location to the car stream when that
 * recorded value is 2, and to the hotel stream otherwise. setHotelLocation also edits the
 * HotelSearchData last passed to setHotelFareFinder, so that setter has to run first for the edit
 * to happen.
 */
package com.fenlario.home.viewmodels

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenlario.common.datatype.Triple
import com.fenlario.common.datatype.Tuple
import com.fenlario.common.livedata.SingleLiveEvent
import com.fenlario.errors.ResultError
import com.fenlario.home.data.HomeFareFinderModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration

import java.util.Date

import kotlinx.coroutines.launch

class HwFareFinderViewModel : ViewModel() {

    private val showCardLiveEvent = MutableLiveData<HomeFareFinderModuleData>()
    /**
     * Holds the search type of the last location request. setCurrentLocation reads this value but
     * never resets it, so later locations keep following the same type until another request is
     * made.
     */
    private val requestCurrentLocationSingleLiveEvent = SingleLiveEvent<Int>()
    private val onHotelCurrentLocation = MutableLiveData<Location>()
    private val onCarCurrentLocation = MutableLiveData<Location>()
    private val onHotelDates = MutableLiveData<Tuple<Date, Date>>()
    private val onCarDates = MutableLiveData<Tuple<Date, Date>>()
    /**
     * Unlike the hotel and car pairs, the second flight date may be null.
     */
    private val onFlightDates = MutableLiveData<Tuple<Date, Date?>>()
    /**
     * The three counts are stored in the order adults, children, infants.
     */
    private val onHotelGuestInfo = MutableLiveData<Triple<Int, Int, Int>>()
    private val onFlightGuestInfo = MutableLiveData<Int>()

    private val onHotelFFUpdateEvent = MutableLiveData<HotelSearchData>()
    private val onHotelLocationEvent = MutableLiveData<SearchLocation>()

    private val onCarFFUpdateEvent = MutableLiveData<CarSearchData>()
    private val onCarFFPickUpLocationEvent = MutableLiveData<SearchLocation>()
    private val onCarFFDropOffLocationEvent = MutableLiveData<SearchLocation>()

    /**
     * Carries a SearchLocation, whereas the hotel and car update events carry whole search data
     * objects.
     */
    private val onFlightFFUpdateEvent = MutableLiveData<SearchLocation>()
    private val onFlightStartLocationEvent = MutableLiveData<SearchLocation>()
    private val onFlightEndLocationEvent = MutableLiveData<SearchLocation>()

    private val onPageChangedLiveEvent = MutableLiveData<Int>()
    private val onErrorSingleLiveEvent = SingleLiveEvent<ResultError>()

    /**
     * Returns -1 until setCurrentPage has been called at least once.
     */
    val currentPage
        get() = onPageChangedLiveEvent.value ?: -1

    fun setHotelGuestInfo(adults: Int, children: Int, infants: Int) {
        onHotelGuestInfo.value = Triple(adults, children, infants)
    }

    fun setFlightGuestInfo(guests: Int) {
        onFlightGuestInfo.value = guests
    }

    fun setHotelDates(checkIn: Date, checkOut: Date) {
        this.onHotelDates.value = Tuple(checkIn, checkOut)
    }

    fun setCarDates(pickup: Date, dropoff: Date) {
        this.onCarDates.value = Tuple(pickup, dropoff)
    }

    fun setFlightDates(outbound: Date, endDate: Date?) {
        this.onFlightDates.value = Tuple(outbound, endDate)
    }

    fun setCurrentPage(page: Int) {
        // Writes only when the page changes, so setting page 1 twice gives observers one update.
        // The first call always writes, because null never equals an Int.
        if (this.onPageChangedLiveEvent.value != page) {
            this.onPageChangedLiveEvent.value = page
        }
    }

    fun setCurrentLocation(currentLocation: Location) {
        // A pending request of type 2 belongs to the car fare finder
        when (requestCurrentLocationSingleLiveEvent.value) {
            2 -> {
                onCarCurrentLocation.value = currentLocation
            }
            else -> {
                // Every other value, including null when no request has been made yet, sends the
                // location to the hotel stream.
                onHotelCurrentLocation.value = currentLocation
            }
        }
    }

    /**
     * Passing null clears the stored hotel search, after which setHotelLocation only publishes the
     * location.
     */
    fun setHotelFareFinder(hotelSearch: HotelSearchData? = null) {
        this.onHotelFFUpdateEvent.value = hotelSearch
    }

    fun setHotelLocation(location: SearchLocation? = null) {
        // The stored HotelSearchData is changed in place and not set again, so observers of
        // liveHotelFFUpdateEvent are not notified. Its search type, favorite id and recent key are
        // copied from the selected location.
        onHotelFFUpdateEvent.value?.let {
            location?.let { selectedDataLocation ->
                it.hotelSearchLocation = selectedDataLocation
                it.searchType = selectedDataLocation.searchType
                it.favoriteId = selectedDataLocation.favoriteId
                it.recentKey = selectedDataLocation.recentKey
            }
        }
        // Published even when location is null or no hotel search is stored.
        onHotelLocationEvent.value = location
    }

    fun setCarFareFinder(carSearch: CarSearchData? = null) {
        this.onCarFFUpdateEvent.value = carSearch
    }

    fun setCarPickUpLocation(location: SearchLocation? = null) {
        this.onCarFFPickUpLocationEvent.value = location
    }

    fun setCarDropOffLocation(location: SearchLocation? = null) {
        this.onCarFFDropOffLocationEvent.value = location
    }

    fun setFlightFareFinder(flightSearch: SearchLocation? = null) {
        this.onFlightFFUpdateEvent.value = flightSearch
    }

    fun setFlightStartLocation(location: SearchLocation? = null) {
        this.onFlightStartLocationEvent.value = location
    }

    fun setFlightEndLocation(location: SearchLocation? = null) {
        this.onFlightEndLocationEvent.value = location
    }

    fun showCard(configModule: HomePageConfiguration.FarefinderModule) {
        // A new HomeFareFinderModuleData is built on every call, so observers are notified even
        // when the same module is passed again.
        showCardLiveEvent.value = HomeFareFinderModuleData(configModule)
    }

    /**
     * Should be called before the location arrives so that setCurrentLocation can route it. A
     * value of 2 selects the car stream.
     */
    fun requestCurrentLocationSearch(fareFinderSearchType: Int) {
        requestCurrentLocationSingleLiveEvent.value = fareFinderSearchType
    }

    fun notifyError(error: ResultError) {
        // viewModelScope dispatches on the main thread, which LiveData requires for setting a
        // value. The launch is dropped once the view model is cleared.
        viewModelScope.launch {
            onErrorSingleLiveEvent.value =  error
        }
    }

    val liveShowFareFinderEvent: LiveData<HomeFareFinderModuleData> get() = showCardLiveEvent

    val liveRequestCurrentLocationEvent: LiveData<Int> get() = requestCurrentLocationSingleLiveEvent

    val liveOnHotelCurrentLocationEvent: LiveData<Location> get() = onHotelCurrentLocation

    val liveOnCarCurrentLocationEvent: LiveData<Location> get() = onCarCurrentLocation

    val liveOnHotelDatesEvent: LiveData<Tuple<Date, Date>> get() = onHotelDates

    val liveOnCarDatesEvent: LiveData<Tuple<Date, Date>> get() = onCarDates

    val liveOnFlightDatesEvent: LiveData<Tuple<Date, Date?>> get() = onFlightDates

    /**
     * Unlike the other getters, these two expose the MutableLiveData type, so holders can write
     * guest info without calling the setters.
     */
    val liveOnHotelGuestInfoEvent: MutableLiveData<Triple<Int, Int, Int>> get() = onHotelGuestInfo

    val liveOnFlightGuestInfoEvent: MutableLiveData<Int> get() = onFlightGuestInfo

    val liveHotelFFUpdateEvent: LiveData<HotelSearchData> get() = onHotelFFUpdateEvent

    val liveHotelLocationEvent : LiveData<SearchLocation> get() = onHotelLocationEvent

    val liveCarFFUpdateEvent: LiveData<CarSearchData> get() = onCarFFUpdateEvent

    val liveCarFFPickUpLocationEvent : LiveData<SearchLocation> get() = onCarFFPickUpLocationEvent

    val liveCarFFDropOffLocationEvent : LiveData<SearchLocation> get() = onCarFFDropOffLocationEvent

    val liveFlightFFUpdateEvent: LiveData<SearchLocation> get() = onFlightFFUpdateEvent

    val liveFlightFFStartLocationEvent: LiveData<SearchLocation> get() = onFlightStartLocationEvent

    val liveFlightFFEndLocationEvent: LiveData<SearchLocation> get() = onFlightEndLocationEvent

    val liveOnPageChangedEvent: LiveData<Int> get() = onPageChangedLiveEvent

    val liveOnErrorEvent : LiveData<ResultError> get() = onErrorSingleLiveEvent

}
