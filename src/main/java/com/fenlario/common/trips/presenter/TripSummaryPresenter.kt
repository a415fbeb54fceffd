/*
 * Drives a trip summary screen with two tabs, upcoming and past trips. It loads order summaries
 * from the data access layer in pages, splits them by `isPastTrip`, and pushes them into
 * `TripSummaryPageAdapter`. User actions are routed to detail screens, fare finders, maps or the
 * dialer, and most actions also set analytics variables. A load runs
 * `retrieveTripSummaryFirstPage` or `retrieveTripSummaryNextPage`, then `retrieveTripSummary`,
 * then a subscriber that calls `onSummaryReceived` or `dataRetrievalError`. While the view is
 * stopped, the result is parked in `mOrderSummaryRS` or `mSearchError` and replayed by `onStart`.
 * `mSearchInProgress` allows only one request at a time, and `mCompositeSubscription` holds it so
 * that refresh, sign-in and destroy can cancel it.
 */
package com.fenlario.common.trips.presenter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import androidx.viewpager.widget.PagerAdapter
import com.fenlario.api.response.IResponse
import com.fenlario.cars.model.search.CarSearchModelImpl
import com.fenlario.common.IDeviceInfo
import com.fenlario.common.Vertical
import com.fenlario.common.activity.HwWebActivityType
import com.fenlario.common.activity.IHwActivityHelper
import com.fenlario.common.api.IHwImageLoader
import com.fenlario.common.api.LatLong
import com.fenlario.common.api.response.mytrips.summary.AirReservationSummary
import com.fenlario.common.api.response.mytrips.summary.CarReservationSummary
import com.fenlario.common.api.response.mytrips.summary.HotelReservationSummary
import com.fenlario.common.api.response.mytrips.summary.Link
import com.fenlario.common.api.response.mytrips.summary.Location
import com.fenlario.common.api.response.mytrips.summary.OrderSummary
import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody
import com.fenlario.common.custom.view.networkimage.HwImageLoader
import com.fenlario.common.datalayer.api.IDataAccessLayer
import com.fenlario.common.datalayer.common.DataLayerRequest
import com.fenlario.common.datalayer.common.DataStoreRequestType
import com.fenlario.common.datalayer.common.error.DataLayerError
import com.fenlario.common.datalayer.common.rx.HwSubscriber
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.trips.activity.R
import com.fenlario.common.trips.adapter.TripSummaryPageAdapter
import com.fenlario.common.trips.api.ITripSummaryActivity
import com.fenlario.common.trips.di.subcomponent.TripSummaryPresenterSubcomponent
import com.fenlario.common.trips.view.TripTab
import com.fenlario.common.util.DateTimeFormatUtils
import com.fenlario.common.util.DefaultStringUtils
import com.fenlario.common.util.LocaleUtils
import com.fenlario.common.util.MapIntentUtils
import com.fenlario.errors.ErrorType
import com.fenlario.errors.ResultError
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.hotels.model.search.HotelSearchModelDataObject
import com.fenlario.model.user.ICustomerProfile
import com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject
import com.fenlario.mytrips.model.summary.TripSummaryModel
import com.fenlario.user.util.UserUtils
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.parceler.Parcels
import rx.subscriptions.CompositeSubscription
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Provider

/**
 * Dependencies come from a subcomponent built by the given provider, and `mView` is the screen
 * that receives all UI calls and owns the `Activity`.
 */
class TripSummaryPresenter(subcomponentBuilder : Provider<TripSummaryPresenterSubcomponent.Builder>,
                            private var mView:ITripSummaryActivity):
        ITripSummaryPresenter {

    /**
     * All `lateinit` fields are filled by the `inject` call in the init block during construction,
     * so they are ready before any override runs.
     */
    @Inject lateinit var mDataAccessLayer : IDataAccessLayer

    @Inject lateinit var mDeviceInfo : IDeviceInfo

    @Inject lateinit var mTrackingHelper : IHwOmnitureHelper

    @Inject lateinit var mActivityHelper : IHwActivityHelper

    @Inject lateinit var mCustomerProfile : ICustomerProfile

    @Inject lateinit var mImageLoader : IHwImageLoader

    val TAG = "TripSummaryPresenter"

    /**
     * The first page asks for 30 items and each following page asks for 10; `retrieveTripSummary`
     * picks between them depending on whether a paging link is given.
     */
    val TRIP_SUMMARY_LIST_ITEMS_INITIAL_LIMIT = 30

    val TRIP_SUMMARY_LIST_ITEMS_PAGE_LIMIT = 10

    /**
     * Bundle keys under which a destination string is handed to the hotel and car fare finders.
     */
    var DESTINATION_KEY = "destination"

    var CAR_DESTINATION_KEY = "carDestinationKey"

    /**
     * Holds the subscription of every running trip request. `clear()` cancels them and keeps the
     * container usable, while `unsubscribe()` in `onDestroy` also makes later additions
     * unsubscribe at once.
     */
    private val mCompositeSubscription = CompositeSubscription()

    private val mPageAdapter = TripSummaryPageAdapter()

    /**
     * Accumulates trips across pages together with the paging links and the partial errors of the
     * last response.
     */
    private val mMyTripsSummaryDataObject = MyTripsSummaryDataObject()

    /**
     * True from the start of a request until its `onHwNext` or `onHwError`; while set, new
     * first-page and next-page requests are dropped rather than queued.
     */
    private var mSearchInProgress = false

    /**
     * Set by `requestRefresh` and cleared on sign-in; it selects the "after retry" wording in
     * `partialMessagingError`.
     */
    private var mUserPullRefresh = false

    /**
     * Makes the load path report the on-screen render to the view only once, on the first response
     * or error.
     */
    private var mOmnitureOnScreenReported = false

    /**
     * When set, the first response with no upcoming trips switches the view to the past tab once,
     * then the flag is cleared.
     */
    private var mPastTripByDefault = false

    /**
     * A response or error that arrives while the view is stopped is parked in these fields, and
     * `onStart` delivers it.
     */
    private var mOrderSummaryRS: OrderSummarySearchResponseBody? = null

    private var mSearchError: DataLayerError? = null

    /**
     * Either list is null when the response holds no trip of that kind, because `groupBy` creates
     * no entry for an absent key.
     */
    data class Trips(val upComingTrips: List<OrderSummary>?, val pastTrips: List<OrderSummary>?)

    /**
     * Adapter position of the item whose itinerary was last copied; -1 means none, and selecting a
     * page resets it.
     */
    var mItineraryCopiedAdapterPostion = -1

    init {
        subcomponentBuilder.get().build().inject(this)
    }

    /**
     * The injected image loader must be an `HwImageLoader`, otherwise the cast throws. The first
     * page then loads without pull-refresh semantics.
     */
    override fun init(openPastTripByDefault: Boolean) {
        mPastTripByDefault = openPastTripByDefault
        mPageAdapter.init(this, mImageLoader as HwImageLoader)
        retrieveTripSummaryFirstPage(false)
    }

    override fun onDestroy() {
        mCompositeSubscription.unsubscribe()
    }

    override fun onResume() {
        mTrackingHelper.setAppState(mView.activity, mView.omniturePageName)
    }

    /**
     * Replays what arrived while the view was stopped, the error before the summary. Each field is
     * cleared before dispatch, so a nested call cannot deliver the same result twice.
     */
    override fun onStart() {
        if (mSearchError != null) {
            val error = mSearchError
            mSearchError = null
            dataRetrievalError(error!!)
        }

        if (mOrderSummaryRS != null) {
            val orderSummaryRS = mOrderSummaryRS
            mOrderSummaryRS = null
            onSummaryReceived(orderSummaryRS!!)
        }
    }

    /**
     * A new account must not see the old trips. The held lists, errors and the adapter are
     * emptied, any running request is cancelled, and the first page is loaded with the refreshing
     * flag.
     */
    override fun onSignIn(response: IResponse) {
        mMyTripsSummaryDataObject.upcomingTrips = null
        mMyTripsSummaryDataObject.pastTrips = null
        mMyTripsSummaryDataObject.errors = null

        mPageAdapter.onUpcomingTripsChanged(mMyTripsSummaryDataObject.upcomingTrips, 0, 0)

        mPageAdapter.onPastTripsChanged(mMyTripsSummaryDataObject.pastTrips, 0, 0)

        mUserPullRefresh = false
        mSearchInProgress = false
        // Clearing the subscriptions cancels a request for the previous user, and resetting
        // `mSearchInProgress` just before lets the new first-page request start.
        mCompositeSubscription.clear()

        retrieveTripSummaryFirstPage(true)
    }

    override fun onSignOut() {
        // The `!!` throws if the view has no activity at sign-out.
        mView.activity!!.finish()
    }

    override fun onPageSelected() {
        mItineraryCopiedAdapterPostion = -1
        mPageAdapter.onPageSelected()
    }

    /**
     * Sends eVar 12 as a page-view hit and then clears all variables. With `allTrips`,
     * ":pull-to-refresh" becomes app state + ":all-trips:pull-to-refresh"; without it, the page
     * name is used as the prefix.
     */
    private fun trackEvar12(action: String, allTrips: Boolean) {

        if (allTrips) {
            mTrackingHelper.setEvar(mView.activity, 12, mView.omnitureAppState + ":all-trips" + action)
        } else {
            setEvar12(action)
        }
        mTrackingHelper.track(mView.activity)
        mTrackingHelper.clearVars(mView.activity)
    }

    /**
     * Same as `trackEvar12` without `allTrips`, but sent as a link hit instead of a page view.
     */
    private fun trackLinkEvar12(action: String) {
        setEvar12(action)
        mTrackingHelper.trackLink(mView.activity)
        mTrackingHelper.clearVars(mView.activity)
    }

    /**
     * Only sets eVar 12 to page name + action; nothing is sent until a later `track` or
     * `trackLink` call.
     */
    private fun setEvar12(action: String) {
        mTrackingHelper.setEvar(mView.activity, 12, mView.omniturePageName + action);
    }

    /**
     * Stops the past list from offering more trips, then turns the data-layer error into a dialog.
     * API errors keep their type; code "70009" is rejected with its code alone and other codes
     * with code and message. `DATA_LAYER_ERROR` is shown as `EXCEPTION`, and any other type shows
     * no dialog.
     */
    private fun dataRetrievalError(error: DataLayerError) {
        mPageAdapter.enableMorePastTrips(false)
        var resultError = ResultError()
        when (error.errorType) {
            ErrorType.DATA_LAYER_API_ERROR -> {
                if ("70009" == error.errorCode) {
                    resultError.setErrorType(ErrorType.DATA_LAYER_API_ERROR)
                    resultError.rejectError(error.errorCode)
                } else {
                    resultError.setErrorType(ErrorType.DATA_LAYER_API_ERROR)
                    resultError.rejectError(error.errorCode, error.errorMessage)
                }
                mView.showErrorDialog(resultError)
            }

            ErrorType.DATA_LAYER_ERROR -> {
                resultError.setErrorType(ErrorType.EXCEPTION)
                resultError.rejectError(error.errorCode, error.errorMessage)
                mView.showErrorDialog(resultError)
            }
            else -> {}
        }

        // Whether it ends in success or error, the first load counts as the screen's render
        // report, and it is sent once.
        if (!mOmnitureOnScreenReported) {
            mOmnitureOnScreenReported = true
            mView.omnitureOnScreenRender()
        }
    }

    /**
     * Merges one response into the held data and tells the adapter which range changed. Errors and
     * links are stored on every response, even one without a trip list, so paging and the
     * partial-error message follow the latest response.
     */
    private fun onSummaryReceived(orderSummaryRS: OrderSummarySearchResponseBody) {
        var countBegin: Int
        var countEnd: Int
        var upcomingTrips: List<OrderSummary>?
        var pastTrips: List<OrderSummary>?

        mMyTripsSummaryDataObject.errors = orderSummaryRS.errors

        mMyTripsSummaryDataObject.setLinkList(orderSummaryRS.links)

        if (orderSummaryRS.orderSummaryList != null) {

            val trips = splitTrips(orderSummaryRS.orderSummaryList)

            upcomingTrips = trips.upComingTrips
            pastTrips = trips.pastTrips

            // A first page replaces both lists and reports changes from index 0. A later page
            // appends, and the old sizes become the insertion start: holding 5 upcoming and 12
            // past, a page with 2 and 10 gives (list, 5, 2) and (list, 12, 10).
            if (orderSummaryRS.isFirstPage) {
                mMyTripsSummaryDataObject.upcomingTrips = upcomingTrips
                mMyTripsSummaryDataObject.pastTrips = pastTrips
                countBegin = 0
                countEnd = 0
            } else {
                countBegin = mMyTripsSummaryDataObject.upcomingTrips.size
                countEnd = mMyTripsSummaryDataObject.pastTrips.size
                mMyTripsSummaryDataObject.addUpcomingTrips(upcomingTrips)
                mMyTripsSummaryDataObject.addPastTrips(pastTrips)
            }

            if (upcomingTrips != null && !upcomingTrips.isEmpty()) {
                mPageAdapter.onUpcomingTripsChanged(mMyTripsSummaryDataObject.upcomingTrips, countBegin, upcomingTrips.size)
            } else {
                mPageAdapter.onUpcomingTripsChanged(mMyTripsSummaryDataObject.upcomingTrips, countBegin, 0)

                // Any page without upcoming trips can trigger this switch while the flag is still
                // set, but the switch happens once.
                if (mPastTripByDefault) {
                    mPastTripByDefault = false
                    mView.setCurrentPage(TripTab.PAST.ordinal)
                }
            }

            if (pastTrips != null && !pastTrips.isEmpty()) {
                mPageAdapter.onPastTripsChanged(mMyTripsSummaryDataObject.pastTrips, countEnd, pastTrips.size)
            } else {
                mPageAdapter.onPastTripsChanged(mMyTripsSummaryDataObject.pastTrips, countEnd, 0)
            }

            // Fetch the next page right away while the past list cannot scroll yet and more trips exist
            if (!mPageAdapter.canPageScrollDown(TripTab.PAST) && mMyTripsSummaryDataObject.hasMoreTrips()) {
                retrieveTripSummaryNextPage()
            } else {
                // Shows or hides the past list's "more" control to match whether further pages
                // exist.
                mPageAdapter.enableMorePastTrips(mMyTripsSummaryDataObject.hasMoreTrips())
            }
        }

        if (!mOmnitureOnScreenReported) {
            mOmnitureOnScreenReported = true
            mView.omnitureOnScreenRender()
        }

        mView.setToolbarScrollingFlags()
    }

    // Groups trips into upcoming and past ones
    private fun splitTrips(trips: List<OrderSummary>): Trips {
        val tripGroups = trips.groupBy { it.isPastTrip }
        val pastTrips = tripGroups[true]
        val upComingTrips = tripGroups[false]?.sorted()
        return Trips(upComingTrips, pastTrips)
    }

    /**
     * Builds the request from the user's OAuth token and customer ID and sends it through the data
     * access layer with the `API_DATABASE` store type. A null link requests the first page with
     * limit 30; a link requests that page with limit 10.
     */
    private fun retrieveTripSummary(link: Link?, isPullRefresh: Boolean = false) {
        val model = TripSummaryModel(mDeviceInfo)
        model.oAuthToken = UserUtils.getOAuthTokenForUser(mView.activity)
        model.customerId = UserUtils.getCustomerIDForUserDL(mView.activity)

        if (isPullRefresh) {
            model.setRefreshing()
        }

        if (link == null) {
            model.setLimit(TRIP_SUMMARY_LIST_ITEMS_INITIAL_LIMIT)
        } else {
            model.setLink(link)
            model.setLimit(TRIP_SUMMARY_LIST_ITEMS_PAGE_LIMIT)
        }

        val request = DataLayerRequest(model, OrderSummarySearchResponseBody::class.java, DataStoreRequestType.API_DATABASE)
        // Adding the subscription to the composite lets `requestRefresh`, `onSignIn` and
        // `onDestroy` cancel this request.
        mCompositeSubscription.add(mDataAccessLayer
                .sync(request)
                .subscribe(object : HwSubscriber<OrderSummarySearchResponseBody>(TAG) {
                    // Both flags are reset before anything else, so a null body still ends the
                    // spinner and frees the next request. While stopped, only the latest body is
                    // kept, and a second one overwrites the first.
                    override fun onHwNext(orderSummaryRS: OrderSummarySearchResponseBody?) {
                        mSearchInProgress = false
                        mView.isRefreshing = false
                        if (orderSummaryRS != null) {
                            if (!mView.isStopped) {
                                onSummaryReceived(orderSummaryRS)
                            } else {
                                mOrderSummaryRS = orderSummaryRS
                            }
                        }
                    }

                    // Handled like a response: flags are reset, and the error is shown now or
                    // parked until `onStart`.
                    override fun onHwError(error: DataLayerError) {
                        mSearchInProgress = false
                        mView.isRefreshing = false
                        if (!mView.isStopped) {
                            dataRetrievalError(error)
                        } else {
                            mSearchError = error
                        }
                    }

                    override fun onHwCompleted() {
                        // DO nothing.
                    }
                }))
    }

    /**
     * A call made while a request runs is ignored. A pull refresh hides the past list's "more"
     * control until the new first page decides whether more trips exist.
     */
    private fun retrieveTripSummaryFirstPage(isPullRefresh: Boolean = false) {
        if (!mSearchInProgress) {
            mSearchInProgress = true
            mView.isRefreshing = true

            if (isPullRefresh) {
                mPageAdapter.enableMorePastTrips(false)
            }
            retrieveTripSummary(null, isPullRefresh)
        }
    }

    /**
     * Starts at most one request, using the first stored link whose `hasNextSearch()` is true, and
     * returns whether it started one. Unlike the first page, it does not turn on the refreshing
     * indicator.
     */
    private fun retrieveTripSummaryNextPage(): Boolean {
        val links = mMyTripsSummaryDataObject.getinkList()
        val rc: Boolean
        if (!mSearchInProgress && links != null && links.size > 0) {
            for (link in links) {
                if (link.hasNextSearch()) {
                    mSearchInProgress = true
                    retrieveTripSummary(link)
                    rc = true
                    return rc
                }
            }
        }
        return false
    }

    //---------------------------------------------------------------------------------------------
    // ITripSummaryPresenter
    //---------------------------------------------------------------------------------------------

    override fun canScrollDown(page: TripTab): Boolean {
        return mPageAdapter.canPageScrollDown(page)
    }

    override fun canScrollUp(page: TripTab): Boolean {
        return mPageAdapter.canPageScrollUp(page)
    }

    override val context: Context
        get() = mView.activity

    // returns message string or null if no error
    override val partialMessagingError: String?
        get() {
        var errorMessage: Int = 0

        if (mMyTripsSummaryDataObject.hasErrors()) {
            val error = mMyTripsSummaryDataObject.errors.errorList[0]

            when (error.errorCode) {

                "80000" -> errorMessage = if (mUserPullRefresh)
                    R.string.trip_summary_missing_trips_after_retry_error_text
                else
                    R.string.trip_summary_missing_trips_error_text

                "80001" -> errorMessage = if (mUserPullRefresh)
                    R.string.trip_summary_missing_info__after_retry_error_text
                else
                    R.string.trip_summary_missing_info_error_text

                "80002" -> errorMessage = if (mUserPullRefresh)
                    R.string.trip_summary_missing_trips_and_info_after_retry_error_text
                else
                    R.string.trip_summary_missing_trips_and_info_error_text

                "80003" -> {
                    errorMessage = if (mMyTripsSummaryDataObject.hasTrips())
                        if (mUserPullRefresh)
                            R.string.trip_summary_api_failure_after_retry_error_with_cached_trips_text
                        else
                            R.string.trip_summary_api_failure_error_with_cached_trips_text
                    else
                        if (mUserPullRefresh)
                            R.string.trip_summary_field_invalid_after_retry_errors_text
                        else
                            R.string.trip_summary_field_invalid_errors_text
                }

                "80004" -> {
                    // no message for this error
                }

                else -> {
                    if (error.errorCode != null) {
                        errorMessage = R.string.error_message_generic
                    } else {
                        errorMessage = R.string.error_message_generic
                    }
                }
            }

            // Track Omniture errors
            mTrackingHelper.setEvent("event5")
            mTrackingHelper.setEvar(mView.activity, 4, error.errorCode)
            mTrackingHelper.setEvar(mView.activity, 7, "APIERR")

            mTrackingHelper.track(mView.activity)
            mTrackingHelper.clearVars(mView.activity)
        }

        // Zero marks "no message", since Android never assigns resource ID 0.
        return if (errorMessage != 0) mView.activity.getString(errorMessage) else null
    }

    override val itineraryCopiedAdapterPosition: Int
        get() = mItineraryCopiedAdapterPostion

    override val tripPageAdapter: PagerAdapter
        get() = mPageAdapter

    override val userEmail: String?
        get() = UserUtils.getEmail(context, mCustomerProfile)

    /**
     * These counts read the held lists directly, so they reflect every page merged so far.
     */
    override fun hasPastTrips(): Boolean {
        return mMyTripsSummaryDataObject.pastTrips.size > 0
    }

    override fun hasTrips(): Boolean {
        return mMyTripsSummaryDataObject.upcomingTrips.size > 0 || mMyTripsSummaryDataObject.pastTrips.size > 0
    }

    override fun hasUpcomingTrips(): Boolean {
        return mMyTripsSummaryDataObject.upcomingTrips.size > 0
    }

    override fun onCallAgency(localizedNumber: String, omnitureSuffix: String) {

        // only dial when a mobile country code is known
        if (LocaleUtils.getMcc() != 0) {

            // Keypad letters become digits, so "1-800-FLOWERS" dials "1-800-3569377".
            val uri = "tel:" + PhoneNumberUtils.convertKeypadLettersToDigits(localizedNumber)
            // `ACTION_DIAL` only opens the dialer with the number filled in; the user still places
            // the call.
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse(uri)
            try {
                mView.activity.startActivity(callIntent)

                // Tracked only after the dialer has started, so a missing dialer app produces no
                // link hit.
                trackLinkEvar12(":$omnitureSuffix:call-agency")

            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }

        }

    }

    /**
     * The view handles the support call itself and receives both tracking suffixes for it.
     */
    override fun onCallFenlario(omnitureSuffix: String) {
        mView.onCallFenlario(":$omnitureSuffix:cust-support", ":options:contact-fenlario-confirm")
    }

    override fun onCancelTrip(omnitureSuffix: String) {
        trackLinkEvar12(":$omnitureSuffix:cancel-reservation")
    }

    override fun onCarouselSwipe(omnitureSuffix: String, isPastTrip: Boolean) {
        trackEvar12(":$omnitureSuffix:swipe", false)
    }

    override fun onCopyCode(code: String, label: String): Boolean {
        return HwViewUtils.copyTextToClipboard(mView.activity, code, label)
    }

    override fun onFindGasStation(address: Location.Address, latLong: LatLong) {
        // Opens a map search for gas stations near the given address and position, using the
        // localized prefix as the query.
        val intent = MapIntentUtils.createMapIntentWithPrefix(
                mView.activity,
                mView.activity.resources.getString(R.string.trip_summary_gas_stations_intent_prefix),
                MapIntentUtils.convertToGeoAddress(address),
                latLong,
                "")
        mView.startActivity(intent)
    }

    override fun onGetDirections(address: Location.Address, latLong: LatLong, locationName: String, omnitureSuffix: String) {
        // Both overloads send the link hit before the map app is opened, so the hit is counted
        // even if opening fails.
        trackLinkEvar12(":$omnitureSuffix:get-directions")
        MapIntentUtils.startMapActivity(mView.activity, MapIntentUtils.convertToGeoAddress(address), latLong, locationName)
    }

    override fun onGetDirections(airportCode: String, airportName: String, omnitureSuffix: String) {
        trackLinkEvar12(":$omnitureSuffix:get-directions")
        MapIntentUtils.startMapActivity(mView.activity, airportCode, airportName)
    }

    /**
     * Unlike the load path, this reports a render on every tab change.
     */
    override fun onPage(newPageIndex: Int) {
        mView.omnitureOnScreenRender()
        mView.setToolbarScrollingFlags()
    }

    override fun onPopupMenu(omnitureSuffix: String) {
        trackEvar12(":$omnitureSuffix:more", false)
    }

    /**
     * Each vertical has its own launcher that returns whether it opened anything. Only then is
     * eVar 12 set to the vertical suffix, which is sent by a later tracking call. A vertical
     * outside the four opens nothing.
     */
    override fun onTripSelected(orderSummary: OrderSummary) {
        var customLinkTracking: Boolean
        var omnitureSuffix = ""
        when (orderSummary.vertical) {
            Vertical.HOTEL -> {
                customLinkTracking = startHotelTripDetailsActivity(orderSummary)
                omnitureSuffix = "hotel"
            }
            Vertical.CAR -> {
                customLinkTracking = startCarTripDetailsActivity(orderSummary)
                omnitureSuffix = "car"
            }
            Vertical.AIR -> {
                customLinkTracking = startAirTripDetailsActivity(orderSummary)
                omnitureSuffix = "flight"
            }
            Vertical.PACKAGE -> {
                customLinkTracking = startPackageDetailsActivity(orderSummary)
                omnitureSuffix = "package"
            }
            else -> {
                customLinkTracking = false
            }
        }

        if (customLinkTracking) {
            setEvar12(":$omnitureSuffix")
        }
    }

    /**
     * Flight trips have only the web route, so a missing or non-`isBexOrder` link opens nothing.
     */
    private fun startAirTripDetailsActivity(orderSummary: OrderSummary): Boolean {
        var customLinkTracking: Boolean
        var weblink = orderSummary.bexTripDetailLink
        if (weblink != null) {
            customLinkTracking = startWebPage(weblink)
        } else {
            customLinkTracking = false
        }
        return customLinkTracking
    }

    /**
     * Precedence is web link, then native hotel details, then native car details. Unlike the hotel
     * and car launchers, the native screens here are started without asking for a result.
     */
    private fun startPackageDetailsActivity(orderSummary: OrderSummary): Boolean {
        var customLinkTracking: Boolean
        var weblink = orderSummary.bexTripDetailLink
        if (weblink != null) {
            customLinkTracking = startWebPage(weblink)
        } else if (orderSummary.fenlarioHotelDetailLink != null) {
            val hotelTripDetailsActivityIntent = mActivityHelper.getHotelTripDetailsMixedModeActivityMVPIntent(mView.activity)

            val bundle = Bundle().apply {
                this.putParcelable("com.fenlario.common.trips.activity.selectedTrip", Parcels.wrap(OrderSummary::class.java, orderSummary))
            }
            hotelTripDetailsActivityIntent.putExtras(bundle)
            mView.startActivity(hotelTripDetailsActivityIntent)
            customLinkTracking = true
        } else if (orderSummary.fenlarioCarDetailLink != null) {
            val carTripDetailsActivityIntent = mActivityHelper.getCarsMyTripsDetailsActivity(mView.activity)
            val bundle = Bundle().apply {
                this.putParcelable("com.fenlario.common.trips.activity.selectedTrip", Parcels.wrap(OrderSummary::class.java, orderSummary))
            }
            carTripDetailsActivityIntent.putExtras(bundle)
            mView.startActivity(carTripDetailsActivityIntent)
            customLinkTracking = true
        } else {
            customLinkTracking = false
        }
        return customLinkTracking
    }

    /**
     * Native car details come before the web link and are started for a result with
     * `TRIP_DETAILS_REQUEST`. The selected `OrderSummary` travels in the bundle as a Parceler
     * wrapper.
     */
    private fun startCarTripDetailsActivity(orderSummary: OrderSummary): Boolean {
        var customLinkTracking: Boolean
        var weblink = orderSummary.bexTripDetailLink
        if (orderSummary.fenlarioCarDetailLink != null) {
            val carTripDetailsActivityIntent = mActivityHelper.getCarsMyTripsDetailsActivity(mView.activity)

            val bundle = Bundle().apply {
                this.putParcelable("com.fenlario.common.trips.activity.selectedTrip", Parcels.wrap(OrderSummary::class.java, orderSummary))
            }
            carTripDetailsActivityIntent.putExtras(bundle)
            mView.startActivityForResult(carTripDetailsActivityIntent, IHwActivityHelper.TRIP_DETAILS_REQUEST)
            customLinkTracking = true
        } else if (weblink != null) {
            customLinkTracking = startWebPage(weblink)
        } else {
            customLinkTracking = false
        }
        return customLinkTracking
    }

    /**
     * Mirrors the car launcher: native hotel details first for a result, then the web link.
     */
    private fun startHotelTripDetailsActivity(orderSummary: OrderSummary): Boolean {
        var customLinkTracking: Boolean
        var weblink = orderSummary.bexTripDetailLink
        if (orderSummary.fenlarioHotelDetailLink != null) {
            val hotelTripDetailsActivityIntent = mActivityHelper.getHotelTripDetailsMixedModeActivityMVPIntent(mView.activity)

            val bundle = Bundle().apply {
                this.putParcelable("com.fenlario.common.trips.activity.selectedTrip", Parcels.wrap(OrderSummary::class.java, orderSummary))
            }
            hotelTripDetailsActivityIntent.putExtras(bundle)
            mView.startActivityForResult(hotelTripDetailsActivityIntent, IHwActivityHelper.TRIP_DETAILS_REQUEST)
            customLinkTracking = true
        } else if (weblink != null) {
            customLinkTracking = startWebPage(weblink)
        } else {
            customLinkTracking = false
        }
        return customLinkTracking
    }

    /**
     * Opens the car fare finder prefilled from a hotel stay. City and province make the
     * destination, and a three-letter non-USA country adds its two-letter code, so "Lyon",
     * "Rhone", "FRA" gives "Lyon, Rhone, FR" and a USA address gives "Austin, TX". Without a city
     * or province, the destination stays empty.
     */
    override fun onXsellCarFromHotel(hotelReservationSummary: HotelReservationSummary) {
        val address: Location.Address? = hotelReservationSummary.location?.address
        var destination = ""

        if (address != null) {
            val city = address.city
            val state = address.province

            if (city != null && state!= null) {
                val country = address.countryAlpha3Code
                destination = if (country != null && !country.equals("USA", ignoreCase = true) && country.length == 3) {
                    val isoCountryCode = LocaleUtils.convertAlpha3toAlpha2CountryCode(country)
                    String.format("%s, %s, %s", city, state, isoCountryCode)
                } else {
                    String.format("%s, %s", city, state)
                }
            }
        }

        var pickUpDate: Date? = null
        var dropOffDate: Date? = null
        var timeZone = hotelReservationSummary.hotelConfirmation.checkInTimeZone
        // The check-in instant is turned into the wall-clock time of the hotel's check-in zone and
        // set to noon. If that is too early, both dates stay null and only the destination is
        // passed on.
        val tooEarly = DateTimeFormatUtils.isDateTooEarly(DateTimeFormatUtils.setNoonForDate(
                LocalDateTime(hotelReservationSummary.hotelConfirmation.checkInDate.time,
                        DateTimeZone.forTimeZone(timeZone)).toDate()))
        if (!tooEarly) {
            pickUpDate = DateTimeFormatUtils.setNoonForDate(
                    LocalDateTime(hotelReservationSummary.hotelConfirmation.checkInDate.time,
                            DateTimeZone.forTimeZone(timeZone)).toDate())
            // Check-out uses its own zone. A drop-off beyond the allowed window is capped at the
            // latest rental date the helper allows.
            timeZone = hotelReservationSummary.hotelConfirmation.checkOutTimeZone
            dropOffDate = DateTimeFormatUtils.setNoonForDate(
                    LocalDateTime(hotelReservationSummary.hotelConfirmation.checkOutDate.time,
                            DateTimeZone.forTimeZone(timeZone)).toDate())
            if (DateTimeFormatUtils.isDateTooFar(dropOffDate)) {
                dropOffDate = DateTimeFormatUtils.getMaxFutureCarRentalDate()
            }
        }
        startCarFareFinder("hotel", destination, pickUpDate, dropOffDate)

    }

    /**
     * Opens the hotel fare finder from a car rental, building the destination from the drop-off
     * address by the same rule as the car cross-sell. Without a usable address, the fare finder
     * opens empty; without a drop-off time, it gets only the destination.
     */
    override fun onXsellHotelFromCar(carReservationSummary: CarReservationSummary) {
        val address = carReservationSummary.dropOffLocation?.location?.address
        var destination = ""

        if (address != null && address.city != null && address.province != null) {
            val city = address.city
            val state = address.province
            val country = address.countryAlpha3Code
            destination = if (country != null && !country.equals("USA", ignoreCase = true) && country.length == 3) {
                val isoCountryCode = LocaleUtils.convertAlpha3toAlpha2CountryCode(country)
                String.format("%s, %s, %s", city, state, isoCountryCode)
            } else {
                String.format("%s, %s", city, state)
            }

            if (carReservationSummary.dropOffDateTime == null) {
                startHotelFareFinder("car", destination)
            } else {
                val searchModel = HotelSearchModelDataObject().apply {
                    setDestination(destination)
                    searchType = DefaultStringUtils.getSearchLocationTypeLocalString()
                }

                val timeZone = carReservationSummary.dropOffTimeZone
                // The drop-off instant is read as wall-clock time in the drop-off zone. A drop-off
                // at 18:30 on day D gives check-in D and check-out D+1, both with their time
                // fields cleared.
                val dropOff = LocalDateTime(carReservationSummary.dropOffDateTime.time, DateTimeZone.forTimeZone(timeZone)).toDate()
                val calCheckIn = Calendar.getInstance()
                calCheckIn.time = dropOff
                calCheckIn.add(Calendar.DAY_OF_YEAR, 1)	// increment by 1 day
                val checkInDate = calCheckIn.time

                searchModel.setCheckInDate(DateTimeFormatUtils.clearTimeFields(dropOff))
                searchModel.setCheckOutDate(DateTimeFormatUtils.clearTimeFields(checkInDate))
                startHotelFareFinder("car", searchModel)

            }
        } else {
            startHotelFareFinder("car")
        }
    }

    /**
     * The check-in is the arrival day and the check-out the day after. `arrivalTime` is used as
     * is, with no time-zone conversion, and no destination is set.
     */
    override fun onXsellHotelFromAir(segment: AirReservationSummary.AirRecordSummary.AirSimpleSegments, orderSummary: OrderSummary) {
        val searchModel = HotelSearchModelDataObject()
        val arrivalTime = segment.arrivalTime

        val calCheckIn = Calendar.getInstance()
        calCheckIn.time = arrivalTime
        calCheckIn.add(Calendar.DAY_OF_YEAR, 1)	// increment by 1 day
        val checkInDate = calCheckIn.time

        searchModel.setCheckInDate(DateTimeFormatUtils.clearTimeFields(arrivalTime))
        searchModel.setCheckOutDate(DateTimeFormatUtils.clearTimeFields(checkInDate))
        startHotelFareFinder("flight", searchModel)
    }

    /**
     * Ignored while a request or refresh is running. Only the past tab pages, and the "more"
     * control and tracking happen only when a next-page request actually started.
     */
    override fun requestMore(page: TripTab) {
        if (!mSearchInProgress && !mView.isRefreshing) {
            when (page) {
                TripTab.PAST ->
                    if (retrieveTripSummaryNextPage()) {
                        mPageAdapter.enableMorePastTrips(true)
                        trackEvar12(":more-trips", true)
                    }

                TripTab.UPCOMING -> {
                    // Do Nothing..
                }

            }
        }
    }

    /**
     * Programmatic refreshes are not tracked, but the first page is still loaded with the
     * refreshing flag. The stored `mUserPullRefresh` then decides the wording of
     * `partialMessagingError`.
     */
    override fun requestRefresh(userPullRefresh: Boolean) {
        if (userPullRefresh) {
            trackEvar12(":pull-to-refresh", true)
        }
        mUserPullRefresh = userPullRefresh
        // Cleared so the refresh always starts, even if a page request is still running; that
        // request is cancelled.
        mSearchInProgress = false
        mCompositeSubscription.clear()

        retrieveTripSummaryFirstPage(true)
    }

    /**
     * The copied position is stored, and a previously copied row, if any, is reset in the tab that
     * matches the trip's `isPastTrip`.
     */
    override fun setItineraryCopiedAdapterPosition(orderSummary: OrderSummary, adapterPosition: Int, copiedAdapterPosition: Int) {
        mItineraryCopiedAdapterPostion = adapterPosition
        if (copiedAdapterPosition >= 0) {
            mPageAdapter.resetPreviouslyCopiedView(copiedAdapterPosition, orderSummary.isPastTrip)
        }
    }


    /**
     * The eVar set here is not sent by this method.
     */
    override fun startCarFareFinder() {
        setEvar12(":find-a-car")
        val carFareFinderIntent = mActivityHelper.getCarFareFinderActivityIntent(mView.activity)
        mView.startActivity(carFareFinderIntent)
    }

    /**
     * The destination goes both into the bundle under `CAR_DESTINATION_KEY` and into the car
     * search model as pick-up location. Null dates leave the fare finder to choose its own.
     */
    override fun startCarFareFinder(tripTypeOmniture: String?, origin: String?, pickUpDateTime: Date?, dropOffDateTime: Date?) {
        setEvar12(":" + tripTypeOmniture + ":find-a-car")
        val carFareFinderIntent = mActivityHelper.getCarFareFinderActivityIntent(mView.activity)

        val bundle = Bundle().apply {
            this.putString(CAR_DESTINATION_KEY, origin)
            val carSearchModel = CarSearchModelImpl()
            carSearchModel.originalPickUpLocation = origin
            carSearchModel.pickUpDate = pickUpDateTime
            carSearchModel.dropOffDate = dropOffDateTime
            this.putParcelable("carSearchModel", Parcels.wrap(carSearchModel))
        }
        carFareFinderIntent.putExtras(bundle)
        mView.startActivity(carFareFinderIntent)
    }

    /**
     * Without a source, the eVar has no source segment, ":find-a-flight"; otherwise it is ":" +
     * source + ":find-a-flight".
     */
    override fun startFlightFareFinder(omnitureSource: String?) {
        if (omnitureSource != null) {
            setEvar12(":" + omnitureSource + ":find-a-flight")
        } else {
            setEvar12(":find-a-flight")
        }
        var flightFareFinderIntent = mActivityHelper.getFlightFareFinderIntent(mView.activity)
        mView.startActivity(flightFareFinderIntent)
    }

    /**
     * Same suffix rule as the flight fare finder; the fare finder opens without any prefilled
     * search.
     */
    override fun startHotelFareFinder(omnitureSource: String?) {
        if (omnitureSource != null) {
            setEvar12(":" + omnitureSource + ":find-a-hotel")
        } else {
            setEvar12(":find-a-hotel")
        }
        val hotelFareFinderIntent = mActivityHelper.getHotelFareFinderIntent(mView.activity)
        mView.startActivity(hotelFareFinderIntent)
    }

    /**
     * Only the destination string is passed, under `DESTINATION_KEY`, and no dates.
     */
    override fun startHotelFareFinder(tripTypeOmniture: String?, destination: String?) {
        setEvar12(":" + tripTypeOmniture + ":find-a-hotel")

        val hotelFareFinderIntent = mActivityHelper.getHotelFareFinderIntent(mView.activity)

        val bundle = Bundle().apply {
            this.putString(DESTINATION_KEY, destination)
        }
        hotelFareFinderIntent.putExtras(bundle)

        mView.startActivity(hotelFareFinderIntent)
    }

    /**
     * The whole search model, with dates and any destination, travels as a Parceler wrapper under
     * `HotelSearchModelDataObject.KEY`.
     */
    override fun startHotelFareFinder(tripTypeOmniture: String, searchModel: HotelSearchModelDataObject) {
        setEvar12(":" + tripTypeOmniture + ":find-a-hotel")

        val hotelFareFinderIntent = mActivityHelper.getHotelFareFinderIntent(mView.activity)

        val bundle = Bundle().apply {
            this.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(searchModel))
        }
        hotelFareFinderIntent.putExtras(bundle)

        mView.startActivity(hotelFareFinderIntent)
    }

    /**
     * Only links flagged `isBexOrder` open the in-app web screen with the trip-details title. For
     * any other link it returns false, so the caller opens nothing and sets no tracking.
     */
    private fun startWebPage(weblink: Link): Boolean {

        var rc: Boolean

        if (weblink.isBexOrder) {
            mActivityHelper.launchWebActivity(mView.activity, HwWebActivityType.TRIP_DETAILS,
                    mView.activity.getString(R.string.trip_summary_action_bar_title_trip_details),
                    weblink.href)
            rc = true
        } else {
            rc = false
        }
        return rc
    }
}
