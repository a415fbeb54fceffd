/*
 * Turns home-page actions into Android navigation by building Intents through the activity helper,
 * filling Bundles with search parameters and starting screens on the HomePageActivity, some of
 * them for a result. Fare-finder requests all go through launchHomePage: a caller packs a Bundle
 * tagged with "farefinder_key", launchHomePage picks the car, flight or hotel handler from it, and
 * that handler unwraps the Parcels models and strings into CarSearchData, SearchLocation or
 * HotelSearchData for the activity. Recent search entries become car or hotel search models,
 * wrapped with Parcels for the results screens. The trip-details methods choose between a web view
 * of a linked order and a native screen keyed by itinerary number, and report whether anything was
 * started.
 */
package com.fenlario.home.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import com.fenlario.cars.model.search.CarSearchModel
import com.fenlario.cars.model.search.CarSearchModelImpl
import com.fenlario.common.Vertical
import com.fenlario.common.activity.HwWebActivityType
import com.fenlario.common.activity.IHwActivityHelper
import com.fenlario.common.activity.IHwDeepLinkingHelper
import com.fenlario.common.activity.api.IHwBaseActivityHelper
import com.fenlario.common.api.LatLong
import com.fenlario.common.api.response.mytrips.summary.OrderSummary
import com.fenlario.common.autocomplete.AutoCompleteString
import com.fenlario.common.leanplum.api.IHwLeanplum
import com.fenlario.common.recentsearch.RecentSearchEntry
import com.fenlario.home.api.IHomePageNavigator
import com.fenlario.home.viewmodels.CarSearchData
import com.fenlario.home.viewmodels.HotelSearchData
import com.fenlario.home.viewmodels.SearchLocation
import com.fenlario.hotels.model.search.HotelSearchModelDataObject
import org.parceler.Parcels
import java.util.Date

class HomePageNavigator : IHomePageNavigator {
    /**
     * Host activity: it supplies the Context for every Intent, starts every screen and receives
     * the results of the startActivityForResult calls.
     */
    val mActivity: HomePageActivity
    /**
     * Builds most of the Intents and web launches; launchGuestInfoActivity also needs it to be an
     * IHwActivityHelper.
     */
    val mActivityHelper: IHwBaseActivityHelper
    /**
     * Used only by launchDeeplinkingActivity.
     */
    val mDeepLinkingHelper: IHwDeepLinkingHelper

    /**
     * Used only to record the account-creation event before the create-account screen opens.
     */
    private val mHwLeanplum: IHwLeanplum

    constructor(
        mActivity: HomePageActivity,
        mActivityHelper: IHwBaseActivityHelper,
        mDeepLinkingHelper: IHwDeepLinkingHelper,
        mHwLeanplum: IHwLeanplum
    ) : super() {
        // The class keeps only these injected collaborators, so calls share no state beyond them.
        this.mActivity = mActivity
        this.mActivityHelper = mActivityHelper
        this.mDeepLinkingHelper = mDeepLinkingHelper
        this.mHwLeanplum = mHwLeanplum
    }

    // Get Car Search Model Data Object.
    private fun getCarSearchModelDataObject(
        recentSearchEntry: RecentSearchEntry
    ): CarSearchModel {
        // Fields without a suffix on the entry fill the pick-up side and the "2"-suffixed fields
        // fill the drop-off side, so a one-way entry with no second location leaves drop-off
        // values as the entry holds them.
        val carSearchModel: CarSearchModel = CarSearchModelImpl()
        carSearchModel.originalPickUpLocation = recentSearchEntry.destination
        // The type string is converted only when present; an empty or null type leaves the model's
        // own default instead of passing an empty value to getTypeForString.
        if (!TextUtils.isEmpty(recentSearchEntry.locationType)) {
            carSearchModel.originalPickUpLocationType =
                AutoCompleteString.getTypeForString(recentSearchEntry.locationType)
        }
        carSearchModel.originalPickUpAirport = recentSearchEntry.airportCode
        carSearchModel.originalPickUpGaiaId = recentSearchEntry.gaia
        carSearchModel.originalPickUpLatLong = recentSearchEntry.searchLatLong
        carSearchModel.originalDropOffLocation = recentSearchEntry.destination2
        if (!TextUtils.isEmpty(recentSearchEntry.locationType2)) {
            carSearchModel.originalDropOffLocationType =
                AutoCompleteString.getTypeForString(recentSearchEntry.locationType2)
        }
        carSearchModel.originalDropOffAirport = recentSearchEntry.airportCode2
        carSearchModel.originalDropOffGaiaId = recentSearchEntry.gaia2
        carSearchModel.originalDropOffLatLong = recentSearchEntry.searchLatLong2
        carSearchModel.pickUpDate = recentSearchEntry.startDate
        carSearchModel.dropOffDate = recentSearchEntry.endDate
        // Marks the model as coming from a recent search, unlike the models built from plain
        // parameters further down, which leave searchType unset.
        carSearchModel.searchType = CarSearchModelImpl.SEARCH_TYPE_RECENT_SEARCH

        return carSearchModel
    }

    // Get Hotel Search Model Data Object.
    private fun getHotelSearchModelDataObject(
        recentSearchEntry: RecentSearchEntry
    ): HotelSearchModelDataObject {
        // Copies guest counts and dates straight from the entry; unlike the car mapping, only the
        // first location of the entry is used.
        val hotelDataObject = HotelSearchModelDataObject()
        hotelDataObject.adults = recentSearchEntry.numberOfAdults
        hotelDataObject.checkInDate = recentSearchEntry.startDate
        hotelDataObject.checkOutDate = recentSearchEntry.endDate
        hotelDataObject.children = recentSearchEntry.numberOfChildren
        hotelDataObject.rooms = recentSearchEntry.numberOfRooms
        hotelDataObject.searchType = HotelSearchModelDataObject.SEARCH_TYPE_RECENT_SEARCH
        // Destination name, gaia and coordinates go in through one setter so the three values are
        // set together.
        hotelDataObject.setDestinationWithGaia(
            recentSearchEntry.destination,
            recentSearchEntry.gaia,
            recentSearchEntry.searchLatLong
        )

        return hotelDataObject
    }

    // Car Search Implementation

    override fun launchCarAutoComplete(pickUpOrDropOff: Boolean) {
        // A true flag means drop-off. Both branches open the same screen: the extra tells it which
        // field is being filled, and the request code returns with the result so the activity can
        // tell pick-up results from drop-off results.
        val intent = mActivityHelper.getFullScreenAutoCompleteActivityIntent(mActivity)
        if (pickUpOrDropOff) {
            intent.putExtra("auto_complete_request_code", IHwBaseActivityHelper.CAR_DROP_OFF_AUTO_COMPLETE_REQUEST_CODE)
            mActivity.startActivityForResult(intent, HomePageActivity.CAR_DESTINATION2_AUTO_COMPLETE_REQUEST_CODE)
        } else {
            intent.putExtra("auto_complete_request_code", IHwBaseActivityHelper.CAR_PICK_UP_AUTO_COMPLETE_REQUEST_CODE)
            mActivity.startActivityForResult(intent, HomePageActivity.CAR_DESTINATION_AUTO_COMPLETE_REQUEST_CODE)
        }
    }

    /**
     * With no bundle the car fare finder opens empty; otherwise every value is optional and a
     * missing key simply becomes null in CarSearchData.
     */
    override fun launchCarFareFinder(bundle: Bundle?) {
        if (bundle != null) {
            var carSearchModel: CarSearchModel? = null
            // The model travels as a Parcels wrapper, so it must be unwrapped back into a
            // CarSearchModel; without the key the model stays null.
            if (bundle.containsKey("carSearchModel")) {
                carSearchModel = Parcels.unwrap<CarSearchModel>(bundle.getParcelable<Parcelable>("carSearchModel"))
            }
            val carSearchData = CarSearchData(
                carSearchModel,
                bundle.getString("search_type"),
                bundle.getString("favoriteSearchID"),
                bundle.getString("recentsearch_entry_key")
            )
            mActivity.launchCarFareFinder(carSearchData)
        } else {
            mActivity.launchCarFareFinder()
        }
    }

    /**
     * Reads the same location keys as the flight and hotel handlers, plus the search type,
     * favorite ID and recent-search key.
     */
    override fun launchCarFareFinderLocation(isDropOff: Boolean, bundle: Bundle?) {
        if (bundle != null) {
            var latLong: LatLong? = null
            if (bundle.containsKey("gaia_latlong")) {
                latLong = Parcels.unwrap<LatLong>(
                    bundle.getParcelable<Parcelable>(
                        "gaia_latlong"
                    )
                )
            }
            val location = SearchLocation(
                bundle.getString("destination"),
                bundle.getString("destination_full_name"),
                bundle.getString("airport_code_key"),
                bundle.getString("country_code_key"),
                bundle.getString("gaia"), latLong,
                bundle.getString("location_search_type_key"),
                bundle.getString("search_type"),
                bundle.getString("favoriteSearchID"),
                bundle.getString("recentsearch_entry_key")
            )
            mActivity.launchCarFareFinderLocation(isDropOff, location)
        } else {
            // Without a bundle there is no location to apply, so the plain car fare finder opens
            // and isDropOff has no effect.
            mActivity.launchCarFareFinder()
        }
    }

    /**
     * Results are shown straight from a recent entry, without passing through the fare finder.
     */
    override fun launchCarResultsActivity(recentSearchEntry: RecentSearchEntry) {
        val intent = mActivityHelper.getCarResultsActivityIntentForTransaction(mActivity)
        val bundle = Bundle()
        // Stored under "carSearchModel", the same key that launchCarFareFinder(Bundle) unwraps.
        bundle.putParcelable(
            "carSearchModel",
            Parcels.wrap(getCarSearchModelDataObject(recentSearchEntry))
        )
        intent.putExtras(bundle)
        mActivity.startActivity(intent)
    }

    /**
     * The model is passed on as given, already wrapped, and may be null; the results come back to
     * the activity under request code 3.
     */
    override fun launchCarsResults(searchModel: Parcelable?) {
        val intent = mActivityHelper.getCarResultsActivityIntentForTransaction(mActivity)
        val bundle = Bundle()
        bundle.putParcelable("carSearchModel", searchModel)
        intent.putExtras(bundle)
        mActivity.startActivityForResult(intent, 3)
    }

    /**
     * The event is tracked when the page opens, before the user has finished creating an account.
     */
    override fun launchCreateAccountPage() {
        mHwLeanplum.trackEvent("User_Created_Account")
        var intent = mActivityHelper.getCreateAccountActivityIntent(mActivity)
        // CLEAR_TOP with SINGLE_TOP makes an existing instance of the page on the back stack come
        // to the front with the activities above it cleared, and it receives the Intent instead of
        // a second copy being created.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        mActivity.startActivity(intent)
    }

    /**
     * The only screen here built with a direct class reference rather than through the helper.
     */
    override fun launchEvergreenCouponTermsAndConditionsActivity() {
        val intent = Intent(mActivity, EvergreenTermsAndConditionsActivity::class.java)
        mActivity.startActivity(intent)
    }

    override fun launchFlightAutoComplete(isDeparture: Boolean) {
        val intent = mActivityHelper.getFullScreenAutoCompleteActivityIntent(mActivity)
        // Only the request code depends on isDeparture; the extra passed to the autocomplete
        // screen is the same for departure and arrival.
        val requestCode =
            if (isDeparture) HomePageActivity.FLIGHT_START_LOCATION_REQUEST_CODE else HomePageActivity.FLIGHT_END_LOCATION_REQUEST_CODE
        intent.putExtra(
            "auto_complete_request_code",
            4
        )
        mActivity.startActivityForResult(intent, requestCode)
    }

    /**
     * Flight locations use the shorter SearchLocation form, so search type, favorite ID and
     * recent-search key are not read for flights.
     */
    override fun launchFlightFareFinderLocation(isOneWay: Boolean, bundle: Bundle?) {

        if (bundle != null) {
            var latLong: LatLong? = null
            if (bundle.containsKey("gaia_latlong")) {
                latLong = Parcels.unwrap<LatLong>(
                    bundle.getParcelable<Parcelable>(
                        "gaia_latlong"
                    )
                )
            }
            // Unlike the car and hotel handlers, a missing key here only leaves that one location
            // field null.
            val location = SearchLocation(
                bundle.getString("destination"),
                bundle.getString("destination_full_name"),
                bundle.getString("airport_code_key"),
                bundle.getString("country_code_key"),
                bundle.getString("gaia"), latLong,
                bundle.getString("location_search_type_key")
            )

            if (isOneWay) {
                mActivity.launchFlightFareFinder(isOneWay, location)
            } else {
                mActivity.launchFlightFareFinder(isOneWay, location)
            }
        } else {
            mActivity.launchFlightFareFinder()
        }
    }

    /**
     * Flight results are a web page, not a native screen: the URL is assembled here and shown
     * through the helper's web activity.
     */
    override fun launchFlightResultsActivity(
        recentSearchTitle: String?, title: String?, destination: String?, startDate: String?,
        endDate: String?, numberOfTickets: Int, isOneWay: Boolean
    ) {
        // The base URL comes from the helper and the path and query are appended to it.
        val flightBaseUrl = mActivityHelper.getWebFlightBaseUrl()

        val url: String
        // A round trip sends search type "2002" and both dates; one way sends "2001" and leaves
        // out endDate. Values go in through String.format as given, so with numberOfTickets 2 the
        // query gets noOfTickets=2, and a null title turns into the text null.
        if (!isOneWay) {
            url = String.format(
                flightBaseUrl + "/air/dispatch.jsp?inputId=index&isMultiAirport=true&addMoreFlightsSelected=false&searchType=%s&origCity=%s&destinationCity=%s&startDate=%s&endDate=%s&noOfTickets=%d&exp=AppAndroid",
                "2002",
                title, destination, startDate, endDate, numberOfTickets
            )
        } else {
            url = String.format(
                flightBaseUrl + "/air/dispatch.jsp?inputId=index&isMultiAirport=true&addMoreFlightsSelected=false&searchType=%s&origCity=%s&destinationCity=%s&startDate=%s&noOfTickets=%d&exp=AppAndroid",
                "2001",
                title, destination, startDate, numberOfTickets
            )
        }

        // recentSearchTitle becomes the web screen's title; the URL carries the search itself.
        mActivityHelper.launchWebActivity(
            mActivity,
            HwWebActivityType.FLIGHTS_RESULTS,
            recentSearchTitle,
            url
        )
    }

    /**
     * Opens the guest picker for the given vertical with the current counts; the chosen values
     * come back under FARE_FINDER_GUEST_INFO_REQUEST_CODE.
     */
    override fun launchGuestInfoActivity(vertical: Vertical?, adults: Int, children: Int, rooms: Int) {
        // Requires the injected helper to also implement IHwActivityHelper; if it does not, the
        // cast throws ClassCastException before anything opens.
        val intent = (mActivityHelper as IHwActivityHelper).getGuestInfoActivityIntent(mActivity, vertical, adults, children, rooms)
        mActivity.startActivityForResult(intent, HomePageActivity.FARE_FINDER_GUEST_INFO_REQUEST_CODE)
        // Called right after startActivity so the picker slides up while the home screen holds
        // still.
        mActivity.overridePendingTransition(
            R.anim.push_up_in,
            R.anim.activity_hold
        )
    }

    /**
     * Single entry point for fare finders: the car, hotel and recent-search overloads below all
     * build a bundle and call this.
     */
    override fun launchHomePage(bundle: Bundle?) {
        if (bundle != null) {
            // The key is compared with vertical names. CAR goes to the car handler and AIR to the
            // flight handler as a round trip (isOneWay false). Any other value, a missing key
            // included, opens the hotel fare finder.
            val launchFareFinderKey = bundle.getString("farefinder_key")
            if (launchFareFinderKey == Vertical.CAR.getName()) {
                launchCarFareFinder(bundle)
            } else if (launchFareFinderKey == Vertical.AIR.getName()) {
                launchFlightFareFinderLocation(false, bundle)
            } else {
                launchHotelFareFinder(bundle)
            }
        } else {
            // A null bundle reaches launchHotelFareFinder as null, so the hotel fare finder opens
            // empty.
            launchHotelFareFinder(bundle)
        }
    }

    /**
     * Hotels have a single location field, so no flag picks between request codes as in the car
     * and flight versions.
     */
    override fun launchHotelAutoComplete() {
        val intent = mActivityHelper.getFullScreenAutoCompleteActivityIntent(mActivity)
        intent.putExtra(
            "auto_complete_request_code",
            IHwBaseActivityHelper.HOTEL_AUTO_COMPLETE_REQUEST_CODE
        )
        mActivity.startActivityForResult(intent, HomePageActivity.LOCATION_REQUEST_CODE)
    }

    /**
     * Builds hotel fare-finder data from a bundle that may hold a wrapped model, loose location
     * strings or both, filling gaps in the strings from the model.
     */
    override fun launchHotelFareFinder(bundle: Bundle?) {
        if (bundle != null) {
            var hotelSearchModel: HotelSearchModelDataObject? = null
            // Present when the bundle came from launchHotelFareFinder with parameters; the
            // recent-search path puts no model in the bundle, so the model stays null.
            if (bundle.containsKey(HotelSearchModelDataObject.KEY)) {
                hotelSearchModel = Parcels.unwrap<HotelSearchModelDataObject>(
                    bundle.getParcelable(HotelSearchModelDataObject.KEY)
                )
            }

            var latLong: LatLong? = null
            if (bundle.containsKey("gaia_latlong")) {
                latLong = Parcels.unwrap<LatLong>(
                    bundle.getParcelable<Parcelable>(
                        "gaia_latlong"
                    )
                )
            }

            // Kept in a var because, when the bundle has none, it may be taken from the model
            // below.
            var searchType: String? = bundle.getString("search_type")

            // creating destination location from bundle
            val destination = SearchLocation(
                bundle.getString("destination"),
                bundle.getString("destination_full_name"),
                bundle.getString("airport_code_key"),
                bundle.getString("country_code_key"),
                bundle.getString("gaia"), latLong,
                bundle.getString("location_search_type_key"), searchType,
                bundle.getString("favoriteSearchID"),
                bundle.getString("recentsearch_entry_key")
            )

            // value may come from destination location bundle or search model bundle
            if (hotelSearchModel != null) {
                // populate location from model when the bundle has no destination
                if (destination.destination == null) {
                    destination.destination = hotelSearchModel.destination
                    destination.latLng = hotelSearchModel.searchGeoPoint
                    destination.gaia = hotelSearchModel.gaia
                    destination.locationType = hotelSearchModel.locationSearchType
                }
                // Example: the parameter overload puts only the model and "farefinder_key" in the
                // bundle, so "destination" and "search_type" are null and both the location and
                // the search type come from the model. The recent-search overload sets
                // "search_type" and no model, so nothing is copied.
                if (searchType == null) {
                    searchType = hotelSearchModel.searchType
                    destination.searchType = searchType
                }
            }

            // The model, the merged location and the favorite ID or recent-search key all reach
            // the activity together; either of the last two may be null.
            val hotelSearchData = HotelSearchData(
                hotelSearchModel, destination, searchType,
                bundle.getString("favoriteSearchID"),
                bundle.getString("recentsearch_entry_key")
            )

            mActivity.launchHotelFareFinder(hotelSearchData)
        } else {
            mActivity.launchHotelFareFinder()
        }
    }

    /**
     * The model must already be Parcels-wrapped; the helper places it in the Intent and the
     * post-midnight flag is added as a separate extra.
     */
    override fun launchHotelResults(searchModel: Parcelable?, postMidnightSearch: Boolean) {
        val intent = mActivityHelper.getHotelResultsActivityIntent(mActivity, searchModel)
        intent.putExtra("isPostMidNightSearch", postMidnightSearch)
        mActivity.startActivity(intent)
    }

    override fun launchHotelResultsActivity(recentSearchEntry: RecentSearchEntry) {
        // Builds a recent-search hotel model from the entry, then follows the shared path through
        // the private overload.
        launchHotelResultsActivity(getHotelSearchModelDataObject(recentSearchEntry))
    }

    /**
     * Same flags as launchCreateAccountPage, so an existing sign-in screen is reused, though no
     * tracking event is sent here.
     */
    override fun launchSignInPage() {
        val intent = mActivityHelper.getSignInActivityIntent(mActivity)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        mActivity.startActivity(intent)
    }

    // My Trips Implementation

    /**
     * Start air travel trip details activity to display trip details for current order summary.
     *
     * @param orderSummary order summary from server.
     * @return true if viewed; otherwise false.
     */
    override fun startAirTripDetailsActivity(orderSummary: OrderSummary): Boolean {
        // Stays false unless the order is a bex order and the helper reports a start.
        var startedTripDetailsActivity = false

        // see if air travel trip details should be viewed
        val bexDetailsLink = orderSummary.bexTripDetailLink
        // Only bex orders with a detail link can open; the result is whatever the helper returns,
        // not a fixed true.
        if (null != bexDetailsLink && bexDetailsLink.isBexOrder) {
            startedTripDetailsActivity =
                mActivityHelper.startAirTripDetailsActivity(
                    mActivity,
                    mActivity.getString(R.string.homepage_action_bar_title_trip_details),
                    bexDetailsLink.href
                )
        }
        return startedTripDetailsActivity
    }

    /**
     * Start car trip details activity to display trip details for current order summary.
     *
     * @param orderSummary order summary from server.
     * @return true if viewed; otherwise false.
     */
    override fun startCarTripDetailsActivity(
        orderSummary: OrderSummary,
        imageUrl: String?, options: Bundle?
    ): Boolean {
        // The web path is taken only when the order has no car detail link and the user is logged
        // in. A logged-in user with a non-bex order then gets false without the itinerary path
        // being tried. Any other case uses the native screen keyed by itinerary number.
        var startedTripDetailsActivity = false

        // see if native car trip details should be viewed
        if (orderSummary.fenlarioCarDetailLink == null && mActivity.isUserLoggedIn) {
            val bexDetailsLink = orderSummary.bexTripDetailLink
            // The helper's launchWebActivity returns nothing, so this path counts as started once
            // it has been called.
            if (null != bexDetailsLink && bexDetailsLink.isBexOrder) {
                // launch bex web activity
                mActivityHelper.launchWebActivity(
                    mActivity,
                    HwWebActivityType.TRIP_DETAILS,
                    mActivity.getString(R.string.homepage_action_bar_title_trip_details),
                    bexDetailsLink.href
                )
                startedTripDetailsActivity = true
            }
        } else {
            // fall back to itinerary number
            var itineraryNumber = orderSummary.fenlarioItinerary
            // A fenlarioItinerary of 0 means none was set, so the generic itinerary number is used
            // in its place.
            if (0L == itineraryNumber) {
                itineraryNumber = orderSummary.itineraryNumber
            }

            // if itinerary number, launch native trip details
            if (0L != itineraryNumber) {
                // If both numbers are 0 this block is skipped and the method returns false.
                val intent = mActivityHelper.getCarsMyTripsDetailsActivity(mActivity)
                val bundle = Bundle()
                bundle.putLong("FenlarioItineraryKey", itineraryNumber)
                if (null != imageUrl) {
                    bundle.putString(
                        "com.fenlario.common.trips.activity.image.url",
                        imageUrl
                    )
                }
                bundle.putBoolean(
                    "open_cancellation_reservation_sheet",
                    orderSummary.shouldOpenCancelSheet()
                )
                // Compared ignoring case, so "Canceled" and "CANCELED" both mark the trip as
                // canceled.
                bundle.putBoolean(
                    "trip_summary_orderline_status_canceled",
                    orderSummary.status.equals(
                        "Canceled",
                        ignoreCase = true
                    )
                )

                // if transition specified, add as extra and show animation
                if (null == options) {
                    intent.putExtras(bundle)
                    mActivity.startActivity(intent)
                } else {
                    // Added only when transition options are given, so the details screen learns
                    // it was opened with a shared-element style transition.
                    bundle.putBoolean("fenlario_activity_transition", true)
                    intent.putExtras(bundle)
                    mActivity.startActivity(intent, options)
                }
                startedTripDetailsActivity = true
            }
        }

        return startedTripDetailsActivity
    }

    /**
     * Start hotel trip details activity to display trip details for current order summary.
     *
     * @param orderSummary order summary from server.
     * @return true if viewed; otherwise false.
     */
    override fun startHotelTripDetailsActivity(
        orderSummary: OrderSummary,
        imageUrl: String?, options: Bundle?
    ): Boolean {
        // Same decision and extras as startCarTripDetailsActivity, keyed on the hotel detail link
        // and opening the hotel details screen.
        var startedTripDetailsActivity = false

        // see if native hotel trip details should be viewed
        if (orderSummary.fenlarioHotelDetailLink == null && mActivity.isUserLoggedIn) {
            val bexDetailsLink = orderSummary.bexTripDetailLink
            // As for cars, a logged-in user with no hotel detail link and a non-bex order gets
            // false.
            if (null != bexDetailsLink && bexDetailsLink.isBexOrder) {
                // launch bex web activity
                mActivityHelper.launchWebActivity(
                    mActivity,
                    HwWebActivityType.TRIP_DETAILS,
                    mActivity.getString(R.string.homepage_action_bar_title_trip_details),
                    bexDetailsLink.href
                )
                startedTripDetailsActivity = true
            }
        } else {
            // fall back to itinerary number
            var itineraryNumber = orderSummary.fenlarioItinerary
            // Same fallback as for cars: 0 means no number was set.
            if (0L == itineraryNumber) {
                itineraryNumber = orderSummary.itineraryNumber
            }

            // if itinerary number, launch native hotel trip details
            if (0L != itineraryNumber) {
                // Only this Intent differs from the car path; the bundle keys match, so both
                // screens read the same extras.
                val intent = mActivityHelper.getHotelTripDetailsMixedModeActivityMVPIntent(
                    mActivity
                )
                val bundle = Bundle()
                bundle.putLong("FenlarioItineraryKey", itineraryNumber)
                if (null != imageUrl) {
                    bundle.putString(
                        "com.fenlario.common.trips.activity.image.url",
                        imageUrl
                    )
                }
                bundle.putBoolean(
                    "open_cancellation_reservation_sheet",
                    orderSummary.shouldOpenCancelSheet()
                )
                bundle.putBoolean(
                    "trip_summary_orderline_status_canceled",
                    orderSummary.status.equals(
                        "Canceled",
                        ignoreCase = true
                    )
                )

                // if transition specified, add as extra and show animation
                if (null == options) {
                    intent.putExtras(bundle)
                    mActivity.startActivity(intent)
                } else {
                    // The flag and options go together; without options the plain startActivity
                    // above is used and the flag is left unset.
                    bundle.putBoolean("fenlario_activity_transition", true)
                    intent.putExtras(bundle)
                    mActivity.startActivity(intent, options)
                }
                startedTripDetailsActivity = true
            }
        }

        return startedTripDetailsActivity
    }

    /**
     * Launch Hotel Results Activity with given destination, search type and check-in, check-out dates.
     */
    override fun launchHotelResultsActivity(
        destination: String?, searchType: String?, checkInDate: Date?,
        checkOutDate: Date?
    ) {
        // Starts from an empty model, and each argument replaces the model's default only when it
        // is non-null.
        val hotelDataObject = HotelSearchModelDataObject()
        if (destination != null) {
            hotelDataObject.destination = destination
        }
        if (searchType != null) {
            hotelDataObject.searchType = searchType
        }
        // Dates are applied only as a pair; a check-in with no check-out, or the reverse, leaves
        // both at the model's defaults.
        if ((checkInDate != null) && (checkOutDate != null)) {
            hotelDataObject.checkInDate = checkInDate
            hotelDataObject.checkOutDate = checkOutDate
        }
        launchHotelResultsActivity(hotelDataObject)
    }

    override fun launchHotelResultsActivity(
        dealHash: String?, destination: String?, checkInDate: Date?,
        checkOutDate: Date?, adults: Int, children: Int, rooms: Int
    ) {
        // For deal searches the guest counts are always set, unlike the destination-only overload.
        val hotelDataObject = HotelSearchModelDataObject()
        // Set even when null, so a null hash clears the model's value instead of keeping its
        // default.
        hotelDataObject.setDealHash(dealHash)
        if (destination != null) {
            hotelDataObject.destination = destination
        }
        if ((checkInDate != null) && (checkOutDate != null)) {
            hotelDataObject.checkInDate = checkInDate
            hotelDataObject.checkOutDate = checkOutDate
        }
        // Counts are copied as given, with no range check here.
        hotelDataObject.setAdults(adults)
        hotelDataObject.setChildren(children)
        hotelDataObject.setRooms(rooms)
        launchHotelResultsActivity(hotelDataObject)
    }

    /**
     * Passes the activity's current fragment state through unchanged.
     */
    override fun getActiveFragmentOmnitureAppState(): String? = mActivity.getActiveFragmentOmnitureAppState()

    /**
     * All three public launchHotelResultsActivity overloads end here.
     */
    private fun launchHotelResultsActivity(searchModelDataObject: HotelSearchModelDataObject) {
        // Post-midnight is always false on this path; only direct callers of launchHotelResults
        // can set it.
        launchHotelResults(Parcels.wrap(searchModelDataObject), false)
    }

    override fun launchCarFareFinder(pickupLocation: String?, pickupDate: Date?, dropOffDate: Date?) {
        // set up the arguments to pass in
        val bundle = Bundle()
        // Example: a pick-up "SFO" with two dates travels as a wrapped model, launchHomePage
        // routes on CAR, and launchCarFareFinder(Bundle) builds CarSearchData with that model and
        // null search type, favorite ID and recent-search key.
        val carSearchModel = CarSearchModelImpl()
        carSearchModel.originalPickUpLocation = pickupLocation
        carSearchModel.pickUpDate = pickupDate
        carSearchModel.dropOffDate = dropOffDate
        bundle.putParcelable(
            "carSearchModel",
            Parcels.wrap<CarSearchModel>(carSearchModel)
        )
        // This tag makes launchHomePage choose the car handler instead of the hotel default.
        bundle.putString("farefinder_key", Vertical.CAR.getName())
        launchHomePage(bundle)
    }

    /*
     * Launch Car Fare Finder
     */
    override fun launchCarFareFinder(recentSearchEntry: RecentSearchEntry) {
        // No model is passed: the fare finder receives only the recent-search search type and a
        // key identifying the entry.
        val bundle = Bundle()
        bundle.putString(
            "search_type",
            CarSearchModelImpl.SEARCH_TYPE_RECENT_SEARCH
        )
        // A favorite is identified by its ID. Any other entry is identified by its timestamp in
        // milliseconds as text, so a time of 12345 gives "12345", and two entries with the same
        // millisecond cannot be told apart.
        if (recentSearchEntry.isFavorite) {
            bundle.putString("favoriteSearchID", recentSearchEntry.id)
        } else {
            // We need to use timestamp of recent search entry to uniquely identify the item when
            // launching from recents
            bundle.putString(
                "recentsearch_entry_key",
                recentSearchEntry.timestamp.time.toString()
            )
        }
        // Routed through launchHomePage like the other car overload.
        bundle.putString("farefinder_key", Vertical.CAR.getName())
        launchHomePage(bundle)
    }

    /*
     * Launch Hotel Search Page
     */
    override fun launchHotelFareFinder(
        destination: String?, searchType: String?, checkInDate: Date?, checkOutDate: Date?
    ) {
        // set up the arguments to pass in
        val args = Bundle()
        // Unlike the hotel results overload, nulls are assigned directly here, so unset arguments
        // overwrite the model's defaults.
        val searchModelDataObject = HotelSearchModelDataObject()
        searchModelDataObject.destination = destination
        searchModelDataObject.searchType = searchType
        searchModelDataObject.checkInDate = checkInDate
        searchModelDataObject.checkOutDate = checkOutDate
        args.putParcelable(
            HotelSearchModelDataObject.KEY,
            Parcels.wrap(searchModelDataObject)
        )
        // Not strictly needed, since launchHomePage falls back to hotels anyway, but it keeps the
        // bundle's vertical explicit.
        args.putString("farefinder_key", Vertical.HOTEL.getName())
        launchHomePage(args)
    }

    /*
     * Launch Hotel Fare Finder
     */
    override fun launchHotelFareFinder(recentSearchEntry: RecentSearchEntry) {
        // Mirrors launchCarFareFinder(RecentSearchEntry) with the hotel search type and the hotel
        // vertical tag; the hotel handler then receives no model, so no fields are copied from
        // one.
        val bundle = Bundle()
        bundle.putString(
            "search_type",
            HotelSearchModelDataObject.SEARCH_TYPE_RECENT_SEARCH
        )
        if (recentSearchEntry.isFavorite) {
            bundle.putString("favoriteSearchID", recentSearchEntry.id)
        } else {
            // We need to store the timestamp of recent search to uniquely identify the item when
            // launching it from recent searches
            bundle.putString(
                "recentsearch_entry_key",
                recentSearchEntry.timestamp.time.toString()
            )
        }
        // The hotel tag, like any unmatched value, sends launchHomePage to the hotel handler.
        bundle.putString("farefinder_key", Vertical.HOTEL.getName())
        launchHomePage(bundle)
    }

    override fun isNetworkConnectivityAvailable(): Boolean {
        // Connectivity is checked by the activity; this class only passes the answer on.
        return mActivity.isNetworkConnectivityAvailable()
    }

    override fun launchDeeplinkingActivity(intent: Intent?) {
        // The Intent may be null; how that is handled is left to the deep-linking helper.
        mDeepLinkingHelper.launchDeeplinkActivity(mActivity, intent)
    }

    override fun launchMyTripsActivity() {
        // Opens the trips view through the activity's own action instead of building an Intent
        // here.
        mActivity.launchMyTripsAction(false, null)
    }
}
