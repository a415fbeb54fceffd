/*
 * Drives the home page upcoming-trip card: showCard or updateUpcomingTrips builds a
 * HomeUpcomingTripModuleData and routes it through updateSignedInState, which picks cached
 * in-memory data, the database or the API. Trip summaries are read through a supplied data-access
 * function, narrowed to the nearest trips, and turned into a LiveData list: a placeholder string,
 * an error object, null to hide the card, or one item per order. Shared flags track whether a
 * placeholder card is kept, whether the single automatic retry is running, and whether an API
 * refresh is pending. showCard must run first with an enabled module, since removal and order-list
 * updates need mConfigModule.
 */
package com.fenlario.home.viewmodels

import android.text.TextUtils
import androidx.annotation.UiThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlario.common.IDeviceInfo
import com.fenlario.common.api.response.API_RSAdapter
import com.fenlario.common.api.response.Error
import com.fenlario.common.api.response.customer.AutoCancellationRetrieveRS
import com.fenlario.common.api.response.mytrips.summary.OrderSummary
import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody
import com.fenlario.common.datalayer.api.IDataAccessLayer
import com.fenlario.common.datalayer.common.DataLayerRequest
import com.fenlario.common.datalayer.common.DataStoreRequestType
import com.fenlario.common.datalayer.common.error.DataLayerError
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber
import com.fenlario.common.home.IHomePageStorageHelper
import com.fenlario.common.home.ITripsUpdateCallback
import com.fenlario.common.livedata.SingleLiveEvent
import com.fenlario.errors.ErrorType
import com.fenlario.home.data.HomeUpcomingTripModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.mytrips.model.summary.TripSummaryModel
import com.fenlario.mytrips.model.summary.UpcomingTripsUtils
import com.fenlario.user.util.UserUtils
import rx.Observable
import rx.Subscriber
import rx.functions.Func1

class HwUpcomingTripViewModel(val dataAccessLayer: IDataAccessLayer,
                              val homePageInMemoryStorage: IHomePageStorageHelper,
                              val deviceInfo: IDeviceInfo): ViewModel() {
    /**
     * Set only by showCard for an enabled module; while null, removeTripCard, updateUpcomingTrips
     * and the order-list update do nothing.
     */
    private var mConfigModule: HomePageConfiguration.UpcomingTripModule? = null
    /**
     * Each emission replaces the whole card list; a single item whose data is a string, an errors
     * object or null stands for a placeholder, an error card or a hidden card.
     */
    private val needUpdateTrip = MutableLiveData<List<HomeUpcomingTripModuleData>>()
    /**
     * Order count of the latest non-empty result, set just before that order list is emitted.
     */
    private val maxUpdateTripSize = MutableLiveData<Int>()
    /**
     * Set to true by the storage callback and to false whenever a fetch starts; an unset value is
     * read as true by updateSignedInState but as false by needToRemoveTripsCards.
     */
    private val needToUpdateTripsByAPI = SingleLiveEvent<Boolean>()
    /**
     * When true, a fetch first shows "LoadingCard" and an empty result shows "EmptyCard"; it is
     * cleared after the empty card and for signed-out database loads.
     */
    private var mKeepUpcomingTripPlaceHolder = true

    val liveMaxUpdateTripSize: LiveData<Int>
        @UiThread
        get() = maxUpdateTripSize

    val liveTripUpdateEvent: LiveData<List<HomeUpcomingTripModuleData>>
        @UiThread
        get() = needUpdateTrip

    val liveUpdateTripByApi: LiveData<Boolean>
        @UiThread
        get() = needToUpdateTripsByAPI

    /**
     * True only while the one automatic API retry after an error response is running; it
     * suppresses the loading placeholder and makes the next error final.
     */
    private var mAutoRetryUpcomingTrip = false

    /**
     * Registered with the storage helper in showCard and removed in onCleared; firing it marks an
     * API refresh as pending for the next updateSignedInState.
     */
    private val mTripsUpdateCallback = object : ITripsUpdateCallback {
        override fun needTripsUpdate() {
            needUpdateByAPI(true)
        }
    }

    /**
     * Every branch ends in an API trip fetch; when customerId and email are both present and the
     * cancellation status has not been retrieved, that status request runs first and the fetch
     * waits for its success or error.
     */
    private fun checkCancellationProcessed(moduleData: HomeUpcomingTripModuleData) {
        if (!TextUtils.isEmpty(moduleData.customerId) && !TextUtils.isEmpty(moduleData.email)
                &&!UserUtils.isCancellationInProcessRetrieved()) {
            UserUtils.getCancellationStatus(moduleData.email, dataAccessLayer, object : HwSimpleSubscriber<AutoCancellationRetrieveRS>() {
                override fun onHwNext(result: AutoCancellationRetrieveRS) {
                    getUpcomingTrips(moduleData, {request -> dataAccessLayer.read(request)}, DataStoreRequestType.API)
                }

                override fun onHwError(error: DataLayerError) {
                    // Load the trips from the API whatever the cancellation status request returned.
                    getUpcomingTrips(moduleData, {request -> dataAccessLayer.read(request)}, DataStoreRequestType.API)
                }
            })
        } else {
            getUpcomingTrips(moduleData, {request -> dataAccessLayer.read(request)}, DataStoreRequestType.API)
        }
    }

    /**
     * Builds an upcoming-only summary request capped at 30 results, sending "-1" when customerId
     * is null; the passed function performs the read and requestType travels inside the request.
     */
    private fun executeTripSummaryRequest(moduleData: HomeUpcomingTripModuleData,
                                          dataAccessFunction: Func1<DataLayerRequest<TripSummaryModel, OrderSummarySearchResponseBody>,
                                                  Observable<OrderSummarySearchResponseBody>>,
                                          requestType: DataStoreRequestType): Observable<OrderSummarySearchResponseBody> {
        val data = TripSummaryModel(deviceInfo)
        data.setUpcomingFlag()
        data.oAuthToken = moduleData.oAuthToken
        data.customerId = moduleData.customerId ?: "-1"
        data.setLimit(30)
        val request = DataLayerRequest(data, OrderSummarySearchResponseBody::class.java, requestType)
        return dataAccessFunction.call(request)
    }

    private fun getTripSummary(moduleData: HomeUpcomingTripModuleData,
                               requestFunction: Func1<DataLayerRequest<TripSummaryModel, OrderSummarySearchResponseBody>, Observable<OrderSummarySearchResponseBody>>,
                               requestType: DataStoreRequestType): Observable<OrderSummarySearchResponseBody> {
        // The response body is changed in place, so every subscriber sees only the nearest trips.
        return executeTripSummaryRequest(moduleData, requestFunction, requestType)
                .map{upcomingTripsData ->
                    val filteredTrips = UpcomingTripsUtils.getNearestTrips(upcomingTripsData.orderSummaryList)

                    // replace trip list in response body to include only trips that should appear in upcoming trips module
                    upcomingTripsData.orderSummaryList = filteredTrips
                    upcomingTripsData
                }
    }

    /**
     * Clears the pending-refresh flag before subscribing, so a callback firing during the fetch
     * marks a new refresh.
     */
    private fun getUpcomingTrips(moduleData: HomeUpcomingTripModuleData,
                                 requestFunction: Func1<DataLayerRequest<TripSummaryModel, OrderSummarySearchResponseBody>,
                                         Observable<OrderSummarySearchResponseBody>>, requestType: DataStoreRequestType) {

        needUpdateByAPI(false)

        // During the automatic retry the current card stays up instead of flashing the loading
        // placeholder.
        if (!mAutoRetryUpcomingTrip && mKeepUpcomingTripPlaceHolder) {
            updateUpdateTrip(moduleData.module, "LoadingCard")
        }

        getTripSummary(moduleData, requestFunction, requestType).subscribe(object : Subscriber<OrderSummarySearchResponseBody>() {
            override fun onCompleted() {}

            override fun onError(e: Throwable) {
                mAutoRetryUpcomingTrip = false
                // API-level failures become an error card with the fixed code "10001", also stored
                // on moduleData; any other failure hides the card.
                if (e is DataLayerError && e.errorType == ErrorType.DATA_LAYER_API_ERROR) {
                    val errors = API_RSAdapter.Errors()
                    val errorList = ArrayList<Error>()
                    val error = Error()
                    error.setErrorCode("10001")
                    errorList.add(error)
                    errors.setErrorList(errorList)
                    moduleData.data = errors
                    updateUpdateTrip(moduleData.module, errors)
                } else {
                    //If an error occurs while fetching cached data, we hide upcoming tip card.
                    removeTripCard()
                }
            }

            override fun onNext(tripsSummaryList: OrderSummarySearchResponseBody) {
                onUpcomingTripsReceived(moduleData, tripsSummaryList)
            }
        })
    }

    /**
     * Picks the first matching case: errors, a non-empty order list, or an empty result while the
     * placeholder is kept; an empty result with no placeholder emits nothing. Example: a cached
     * response with errors sets the retry flag and fetches from the API; if that also returns
     * "80004", the flag is reset and the card removed.
     */
    internal fun onUpcomingTripsReceived(upcomingTripModel: HomeUpcomingTripModuleData,
                                               tripsSummaryList: OrderSummarySearchResponseBody) {
        tripsSummaryList.convertApiError()
        // A clean response ends any retry, so a later error gets its own retry.
        if (!tripsSummaryList.hasErrors()) mAutoRetryUpcomingTrip = false

        when {
            tripsSummaryList.hasErrors() -> {
                if (mAutoRetryUpcomingTrip) {
                    mAutoRetryUpcomingTrip = false
                    // If the error happens a second time, hide the card for error 80004, otherwise show the error.
                    val errors = tripsSummaryList.errors
                    // Only the first error entry decides between hiding the card and showing the
                    // errors.
                    if (errors.errorList[0].errorCode == "80004") {
                        removeTripCard()
                    } else {
                        updateUpdateTrip(upcomingTripModel.module, errors)
                    }
                } else {
                    mAutoRetryUpcomingTrip = true
                    // If error happens first time, we will make one more attempt to fetch data using network provider.
                    getUpcomingTrips(upcomingTripModel, {request -> dataAccessLayer.read(request)}, DataStoreRequestType.API)
                }
            }
            // Keeping the placeholder after a non-empty result lets a later empty result show
            // "EmptyCard" again.
            tripsSummaryList.orderSummaryList != null
                    && tripsSummaryList.orderSummaryList!!.size > 0 -> {
                mKeepUpcomingTripPlaceHolder = true
                val orderSummaryList = tripsSummaryList.orderSummaryList
                if (orderSummaryList != null && orderSummaryList.size > 0) {
                    updateSize(orderSummaryList.size)
                }
                updateUpdateTrip(orderSummaryList)
            }
            // Reached only for a null or empty list without errors; clearing the flag means
            // repeated empty results show the empty card once.
            mKeepUpcomingTripPlaceHolder -> {
                mKeepUpcomingTripPlaceHolder = false
                updateUpdateTrip(upcomingTripModel.module, "EmptyCard")
            }
        }
    }

    /**
     * Signed in with a pending refresh and a fresh sign-in: hides the card, then uses cached data
     * once or fetches from the API via the cancellation check. Signed out with a pending refresh:
     * resets the cancellation state and reads from the database without a placeholder. Otherwise
     * the card is hidden when needToRemoveTripsCards allows, and a signed-in user's
     * outside-sign-in flag is cleared.
     */
    private fun updateSignedInState(upcomingTripModel: HomeUpcomingTripModuleData,
                                    isSignedIn: Boolean,
                                    isSignInHappened: Boolean) {
        // An unset event counts as pending, so the first call after creation loads trips.
        val tripsNeedUpdate = needToUpdateTripsByAPI.value ?: true

        if (isSignedIn) {
            if (tripsNeedUpdate && isSignInHappened) {
                removeTripCard()

                val data = homePageInMemoryStorage.upcomingTripsData

                if (data != null) {
                    // If there is cached data available onUpcomingTripsReceived method is invoked with the cached data,
                    // which will quickly refresh the upcoming trip card.
                    onUpcomingTripsReceived(upcomingTripModel, data)
                    // Cached data is used only once, so the next sign-in goes to the API.
                    homePageInMemoryStorage.clearUpcomingTripsData()
                }
                else{
                    mKeepUpcomingTripPlaceHolder = true
                    checkCancellationProcessed(upcomingTripModel)
                }
            } else if (needToRemoveTripsCards()) {
                removeTripCard()
            } else {
                homePageInMemoryStorage.isSignInHappenedOutsideOfHomePage = false
            }
        } else {
            if (tripsNeedUpdate) {
                removeTripCard()
                mKeepUpcomingTripPlaceHolder = false
                UserUtils.resetCancellationInProcess()
                // With the placeholder off, no loading card appears and an empty database result
                // emits nothing; an error response still triggers the API retry.
                getUpcomingTrips(upcomingTripModel, { request -> dataAccessLayer.read(request) }, DataStoreRequestType.DATABASE)
            } else if (needToRemoveTripsCards()) {
                removeTripCard()
            }
        }
    }

    /**
     * Used for the "LoadingCard" and "EmptyCard" markers.
     */
    private fun updateUpdateTrip(module: HomePageConfiguration.UpcomingTripModule, s: String) {
        val data = HomeUpcomingTripModuleData(module)
        data.data = s
        updateUpdateTrip(data)
    }

    /**
     * Unlike updateSignedInState, this treats an unset pending-refresh value as false.
     */
    fun needToRemoveTripsCards(): Boolean {
        // Remove the cards only when no placeholder is kept, no API update is pending
        // and the sign in did not happen outside of the home page.
        val tripsNeedUpdate = needToUpdateTripsByAPI.value ?: false
        return !mKeepUpcomingTripPlaceHolder && !tripsNeedUpdate && !homePageInMemoryStorage.isSignInHappenedOutsideOfHomePage
    }

    /**
     * Unregistering keeps the storage helper from calling into this view model after it is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        homePageInMemoryStorage.removeTripsUpdateCallback(mTripsUpdateCallback)
    }

    /**
     * Hiding is signalled by a one-item list whose data is null; nothing is emitted before
     * showCard stored a module.
     */
    fun removeTripCard() {
        mConfigModule?.let { module ->
            val tripsData = HomeUpcomingTripModuleData(module)
            tripsData.data = null
            updateUpdateTrip(tripsData)
        }
    }

    /**
     * A disabled module is ignored, leaving the stored module and callback registration unchanged.
     */
    fun showCard(configModule: HomePageConfiguration.UpcomingTripModule,
                 isSignedIn: Boolean,
                 email: String?,
                 customerId: String?,
                 oAuthToken: String?,
                 isSignInHappened: Boolean){
        configModule.let {
            if(it.enable){
                mConfigModule = it
                homePageInMemoryStorage.addTripsUpdateCallback(mTripsUpdateCallback)
                val data = HomeUpcomingTripModuleData(it)
                data.email = email
                data.customerId = customerId
                data.oAuthToken = oAuthToken
                updateSignedInState(data, isSignedIn, isSignInHappened)
            }
        }
    }

    /**
     * Same path as showCard but reusing the stored module; a no-op until showCard ran with an
     * enabled module.
     */
    fun updateUpcomingTrips(isSignedIn: Boolean, email: String?, customerId: String?,
                            oAuthToken: String?, isSignInHappened: Boolean) {
        mConfigModule?.let {
            val data = HomeUpcomingTripModuleData(it)
            data.email = email
            data.customerId = customerId
            data.oAuthToken = oAuthToken
            updateSignedInState(data, isSignedIn, isSignInHappened)
        }
    }

    /**
     * Shows an error card carrying the given errors.
     */
    private fun updateUpdateTrip(module: HomePageConfiguration.UpcomingTripModule, errors: API_RSAdapter.Errors) {
        val data = HomeUpcomingTripModuleData(module)
        data.data = errors
        updateUpdateTrip(data)
    }

    /**
     * Sorts each order's lines by startTime in place, then emits one item per order with its
     * position as index; only the first is copied with covered true. Example: three orders give
     * indexes 0, 1, 2 with only index 0 covered.
     */
    private fun updateUpdateTrip(orderSummaryList: List<OrderSummary>) {
        mConfigModule?.let {
            val upcomingTrips = ArrayList<HomeUpcomingTripModuleData>()
            val model = HomeUpcomingTripModuleData(it)
            var i = 0
            for (orderSummary in orderSummaryList) {
                val orderLineSummaryList = orderSummary.orderLineSummaryList
                if (orderLineSummaryList.size > 1) {
                    orderLineSummaryList.sortBy { it.startTime }
                }
                val covered = i == 0
                val copiedModel = model.copy(covered)
                copiedModel.index = i
                copiedModel.data = orderSummary
                upcomingTrips.add(copiedModel)
                i++
            }
            needUpdateTrip.value = upcomingTrips
        }
    }

    /**
     * Wraps a single item in a one-element list for placeholder, error and hidden states.
     */
    private fun updateUpdateTrip(data: HomeUpcomingTripModuleData) {
        val upcomingTrips = ArrayList<HomeUpcomingTripModuleData>()
        upcomingTrips.add(data)
        needUpdateTrip.value = upcomingTrips
    }

    private fun needUpdateByAPI(needUpdate: Boolean) {
        needToUpdateTripsByAPI.value = needUpdate
    }

    private fun updateSize(size: Int) {
        maxUpdateTripSize.value = size
    }

}
