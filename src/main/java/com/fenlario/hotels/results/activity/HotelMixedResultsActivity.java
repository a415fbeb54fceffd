/*
 * Runs the hotel search results screen: a results fragment laid over a map container, with
 * overlays for filters, adding a point of interest and a one-tap booking sheet. The injected data
 * layer loads and holds the search model and the mixed solution list, and calls back into the
 * observer methods here. Those methods launch the results fragment, feed the map presenter and
 * send Leanplum and Tealium analytics. The activity also serves as the navigation controller for
 * the fragment and the map presenter: it starts the details, disambiguation, sign-in, filter and
 * room or bed selection screens and routes their results back through onActivityResult. Errors
 * from the API or the details screen pass through handleError or handleDetailsError, which may
 * swap in a sold-out or not-found error before a Notifier dialog is shown. Flags such as
 * mShouldLaunchSearchWithNewCriteria and mHasDisambiguationResult are set in one callback and
 * consumed in onResume, so the order of these callbacks matters.
 */
package com.fenlario.hotels.results.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenlario.api.ILatLong;
import com.fenlario.api.response.IResponse;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.activity.api.ISignInListener;
import com.fenlario.common.api.IFixedToolbar;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.api.response.details.RoomInfo;
import com.fenlario.common.api.response.details.Solution;
import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.common.api.response.gaia.poi.GaiaFeature;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.common.booking.dataobjects.BookingErrorDataObject;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.customview.MixedModeToolbar;
import androidx.fragment.app.FragmentTransaction;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.fragment.api.IHwAlertDialogListener;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.map.integration.MapUtils;
import com.fenlario.common.notification.IHWDefaultSnackBar;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.poi.fragment.AddPoiFragment;
import com.fenlario.common.recentsearch.IFavoriteSearchAddListener;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.tealium.api.TealiumDataBuilder;
import com.fenlario.common.util.APIUtils;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.validation.creditcard.SecurityCodeValidator;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.details.BedType;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.geo.TagInfo;
import com.fenlario.hotel.results.fragment.HotelNewMixedResultsFragment;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.details.api.IHotelDetailsDataObserver;
import com.fenlario.hotels.filter.FilterModel;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.results.R;
import com.fenlario.hotels.results.api.IHotelMixedMapPresenter;
import com.fenlario.hotels.results.api.IHotelMixedResultsApiObserver;
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer;
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController;
import com.fenlario.hotels.results.api.IHotelMixedResultsView;
import com.fenlario.hotels.results.api.PoiTagSelectedState;
import com.fenlario.hotels.results.di.component.DaggerHotelMixedResultsActivityComponent;
import com.fenlario.hotels.results.filter.fragment.HotelMixedResultsFilterFragment;
import com.fenlario.hotels.results.presenter.HotelResultsOneTapBookPresenter;
import com.fenlario.hotels.results.view.HotelResultsOneTapBookSheetView;
import com.fenlario.user.util.UserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import org.parceler.Parcels;

public class HotelMixedResultsActivity extends HwFragmentActivity implements IHotelMixedResultsNavController,
        IHotelMixedResultsApiObserver {
    /**
     * Used as the prefix of crash log messages written by the back stack listeners in
     * launchFilterFragment and launchAddPoiPage.
     */
    public static final String TAG = "HotelMixedResultsActivity";

    private LinearLayout mMapViewContainer;
    private FrameLayout mFragmentContainerView;
    /**
     * Set in onActivityResult once the disambiguation screen returns a usable destination.
     * onResume then hands it to the data layer and clears it, because onActivityResult always runs
     * before onResume.
     */
    private boolean mHasDisambiguationResult;
    /**
     * Stops launchDisambiguationPage from opening a second disambiguation screen. Only the
     * onActivityResult paths that leave this screen reset it to false.
     */
    private boolean mIsDisambiguationDialogLaunched;
    /**
     * Records whether the results fragment was in full list view, read just before a sign-in or
     * sign-out restarts the search. launchResultsFragment passes it to the new fragment as
     * was_full_list.
     */
    private boolean isFullList;
    /**
     * Set whenever the details screen returns. The map side reads it through
     * isPreviousZoomSettings and resets it through clearPreviousZoomSettings.
     */
    private boolean mDrawMapOnActivityResult;
    /**
     * Set by apiCallCancelled. While true, navigateToPreviousScreen does not rebuild the parent
     * stack for a task-root activity, unless the search came from a deep link.
     */
    private boolean mIsDialogCancelled;
    // Negative offset used to shift the map center upwards.
    private int mMapCenterOffset;
    /**
     * Set to true in onCreate only when the map presenter is initialised, so the first points of
     * interest drawn are animated. It is cleared after that first draw, or earlier by
     * resetPOIAnimation.
     */
    private boolean mNeedsPOIAnimation;
    /**
     * Set after a successful sign-in restarts the search, or through setShowUnlockedMODToast. Read
     * back through isMODSearchUnlocked.
     */
    private boolean mShowUnlockedMODToast;
    /**
     * Holds the one-tap booking sheet while it is open and is null otherwise. Back, up, booking
     * errors and room or bed selection results check this field to decide whether the sheet
     * handles them first.
     */
    private HotelResultsOneTapBookSheetView mOneTapBookSheetView;

    /**
     * Owns the search model, the mixed solution list and the API calls. This activity registers as
     * its API observer in onCreate and unregisters in onDestroy.
     */
    @Inject
    IHotelMixedResultsDataLayer mHotelMixedResultsDataLayer;

    @Inject
    IHwLocationManager mHwLocationManager;

    @Inject
    IHotelMixedMapPresenter mMapPresenter;

    /**
     * Gates showing and hiding the map container and initialising the map presenter in onCreate.
     * Other map presenter calls in this class run whatever its value.
     */
    @Inject
    @Named("GooglePlayService")
    boolean mIsGooglePlayServicesAvailable;

    @Inject
    IRecentSearchManager mRecentSearchManager;

    @Inject
    ISplunkLogger mSplunkLogger;

    @Inject
    protected ITealiumHelper mTealiumHelper;

    @Inject
    SecurityCodeValidator mSecurityCodeValidator;

    /**
     * Set by resetDataToLaunchNewSearch when the modified search model is valid. onResume then
     * relaunches the results fragment and requests the modified search, and launchResultsFragment
     * resets it after telling the map presenter about the modification.
     */
    private boolean mShouldLaunchSearchWithNewCriteria = false;

    private CopyOnWriteArrayList<IHotelDetailsDataObserver> mObservers;

    /**
     * Registered in onCreate once data is valid and unregistered in onDestroy. Sign-in changes
     * nothing here; sign-out unchecks the toolbar favorites toggle, but only when the favorite
     * searches flag is on and the market watch setting equals its disable value.
     */
    private ISignInListener mSignInListener = new ISignInListener() {

        @Override
        public void onUserSignIn(IResponse response) {
            // do nothing on sign in
        }

        @Override
        public void onUserSignedOut() {
            IToolbar iToolbar = getFixedToolbar(HotelMixedResultsActivity.this.getClass().getSimpleName());
            if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES &&
                    LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION == LeanPlumVariables.HOTEL_RESULTS_SMOKE_MARKET_DISABLE) {
                iToolbar.setFavoritesChecked(false);
            }
        }
    };

    /**
     * Called by the data layer when mixed results arrive. The display currency follows the first
     * solution's local currency code, so an empty list leaves the previous currency unchanged. The
     * map presenter then gets the whole list and the search centre before dataReady launches the
     * fragment and sends analytics.
     */
    @Override
    public void dataUpdateMixed(HotelSearchModelDataObject currentHotelSearchModelDataObject, boolean unifiedSearch) {
        List<HotelSolution> hotelSolutionList = mHotelMixedResultsDataLayer.getMixedList();

        if (!hotelSolutionList.isEmpty()) {
            String currencySymbol = hotelSolutionList.get(0).getCharges().getLocalCurrencyCode();
            LocaleUtils.setDisplayCurrency(currencySymbol);
        }
        ILatLong searchGeoPoint = currentHotelSearchModelDataObject.getSearchGeoPoint();
        mMapPresenter.initMixedMapInfo(mHotelMixedResultsDataLayer.getMixedList(), searchGeoPoint);

        dataReady(currentHotelSearchModelDataObject, hotelSolutionList,
                mHotelMixedResultsDataLayer.getNeighborhoodMap());
    }

    /**
     * Cancels the pending search timing transactions and makes sure a results fragment exists, so
     * that handleError can hand UGG or dynamic map errors to it. Only then does it process the
     * error.
     */
    @Override
    public void dataError(ResultError resultError) {
        logCancelTransactions("API error");
        launchResultsFragmentIfNecessary();
        handleError(resultError);
    }

    /**
     * Cancels and flushes the six search timing transactions for the hotel vertical, recording the
     * given reason. Called on an API error and again when the activity is destroyed.
     */
    private void logCancelTransactions(String reason) {
        mSplunkLogger.cancelTransactionsWithFlush(Vertical.HOTEL.getName(), new String[]{
                        "search-initiated",
                        "search-results-page-created",
                        "search-results-received",
                        "search-results-user-perceived",
                        "search-results-user-perceived-cached",
                        "search-results-user-perceived-combined"},
                reason);
    }

    /**
     * Makes sure a results fragment is in the container as soon as any API call begins.
     */
    @Override
    public void apiCallStarted() {
        launchResultsFragmentIfNecessary();
    }

    /**
     * Keeps the cancellation so navigateToPreviousScreen can skip rebuilding the parent stack
     * later.
     */
    @Override
    public void apiCallCancelled() {
        setDialogCancelled(true);
    }

    /**
     * Refreshes the shortcut list from the current customer profile after each call ends, whatever
     * its outcome.
     */
    @Override
    public void apiCallProcessingEnded() {
        mActivityHelper.refreshShortcutList(this, mCustomerProfile);
    }

    /**
     * Null or empty match lists are ignored. Otherwise the disambiguation screen opens, and only
     * one can be open at a time.
     */
    @Override
    public void receivedDisambiguationResults(List<String> results, HotelSearchModelDataObject modObj) {
        if (results != null && results.size() > 0) {
            launchDisambiguationPage(results, modObj);
        }
    }

    /**
     * For a UGG map search the fragment is not relaunched, so the fragment already on screen
     * stays. Leanplum state and the Tealium results event are sent in both cases.
     */
    private void dataReady(final HotelSearchModelDataObject hotelSearchModelDataObject,
                           final List<HotelSolution> solutionList, final Map<Long, Neighborhood> map) {
        if (!mHotelMixedResultsDataLayer.isUggMapSearch()) {
            launchResultsFragmentIfNecessary();
        }

        setLeanplumHotelSearch(hotelSearchModelDataObject);
        sendTealiumEvent(hotelSearchModelDataObject, solutionList, map);
    }

    /**
     * A null model or a missing check-in or check-out date skips the update entirely. Otherwise
     * both dates are written as MM/dd/yy joined by " - ", next to the destination built by
     * getDestinationForLeanplum, under the Results_Hotel state.
     */
    private void setLeanplumHotelSearch(final HotelSearchModelDataObject hotelSearchModelDataObject) {
        if (hotelSearchModelDataObject != null) {
            final Date checkIn = hotelSearchModelDataObject.getCheckInDate();
            final Date checkOut = hotelSearchModelDataObject.getCheckOutDate();

            if (checkIn != null && checkOut != null) {
                String checkInStr = DateTimeFormatUtils.getFormattedDate(checkIn, "MM/dd/yy");
                String checkOutStr = DateTimeFormatUtils.getFormattedDate(checkOut, "MM/dd/yy");

                StringBuilder destination = getDestinationForLeanplum(hotelSearchModelDataObject);

                Map<String, String> state = new HashMap<>();
                state.put("Result Hotel Destination", destination.toString());
                state.put("Results Hotel Check in/out", checkInStr + " - " + checkOutStr);


                mHwLeanplum.setState("Results_Hotel", state);
            }
        }
    }

    /*
       Builds the destination for leanplum in the format "City, State, Country"
    */
    private StringBuilder getDestinationForLeanplum(final HotelSearchModelDataObject hotelSearchModelDataObject) {

        // Prefers the analytics location and falls back to the plain destination. A value split
        // into exactly two parts, such as "Paris, IDF", gives city Paris and state IDF; any other
        // part count leaves both null for the fallbacks below.
        String analyticsLocationString = hotelSearchModelDataObject.getAnalyticsLocation();

        if (analyticsLocationString == null) {
            analyticsLocationString = hotelSearchModelDataObject.getDestination();
        }

        String city = null;
        String state = null;
        String country = null;

        String[] analyticsLocation = analyticsLocationString != null ? analyticsLocationString.split(", ") : null;
        if (analyticsLocation != null && analyticsLocation.length == 2) {
            city = analyticsLocation[0];
            state = analyticsLocation[1];
        }

        //if either city or state is still null - try getting it from neighborhood list
        final List<Neighborhood> neighborhoodList = hotelSearchModelDataObject.getNeighborhoodList();
        // Only the first neighborhood is read. It fills whichever of city and state is still null,
        // and it always sets country, which nothing has set before this point.
        if (neighborhoodList != null && neighborhoodList.size() > 0) {
            if (city == null) {
                city = neighborhoodList.get(0).getCity();
            }

            if (state == null) {
                state = neighborhoodList.get(0).getState();
            }

            country = neighborhoodList.get(0).getCountry();
        }

        //If either country, city, or state is still null its time to use resolvedDestination
        if (country == null || state == null || city == null) {
            // Reached when any of the three parts is still null. A four-part resolved destination
            // supplies parts 1 to 3 and ignores part 0, while a three-part one supplies parts 0 to
            // 2. With no resolved destination the method returns an empty builder and discards any
            // city or state found earlier.
            final String resolvedLocationString = hotelSearchModelDataObject.getResolvedDestination();
            if (resolvedLocationString != null) {
                String[] resolvedLocation = resolvedLocationString.split(", ");

                if (resolvedLocation.length == 4) {
                    if (city == null) {
                        city = resolvedLocation[1];
                    }

                    if (state == null) {
                        state = resolvedLocation[2];
                    }

                    if (country == null) {
                        country = resolvedLocation[3];
                    }

                } else if (resolvedLocation.length == 3) {
                    //City, State, Country
                    if (city == null) {
                        city = resolvedLocation[0];
                    }

                    if (state == null) {
                        state = resolvedLocation[1];
                    }

                    if (country == null) {
                        // Cuts a parenthesised suffix along with the space before it. In "France
                        // (FR)" the paren is at index 7, so substring(0, 6) gives "France". A
                        // paren at index 0 or 1, or none at all (index -1), keeps the whole part.
                        final int parenStartIndex = resolvedLocation[2].indexOf("(");

                        if (parenStartIndex > 1) { //paren would never be closer to the start
                            country = resolvedLocation[2].substring(0, parenStartIndex - 1);
                        } else {
                            country = resolvedLocation[2];
                        }
                    }
                }
            } else {
                return new StringBuilder();
            }
        }

        // When country is null or empty the result is "City, State"; otherwise it is "City, State,
        // Country".
        final StringBuilder destination = new StringBuilder();
        if (TextUtils.isEmpty(country)) {
            destination.append(city).append(", ").append(state);
        } else {
            destination.append(city).append(", ").append(state).append(", ").append(country);
        }

        return destination;
    }

    /**
     * Builds the Tealium results-page event from the search model and the solution list. It sends
     * dates in two formats, party size, trip length and lead time, the destination split into
     * city, state and country, and up to three opaque neighborhoods and three retail hotels, each
     * with rating and daily price.
     */
    private void sendTealiumEvent(final HotelSearchModelDataObject hotelSearchModelDataObject,
                                  final List<HotelSolution> solutionList, final Map<Long, Neighborhood> map) {
        String cid = mDeviceInfo.getCustomerId();

        // A null customer id, or one shorter than three characters, is replaced by the logged-off
        // customer id before it is sent.
        if (cid == null || cid.length() < 3) {
            cid = mDeviceInfo.getLoggedOffCustomerId();
        }

        final String email = UserUtils.getEmail(this, mCustomerProfile);
        final int dta = DateTimeFormatUtils.getDTA(hotelSearchModelDataObject.getCheckInDate());
        final int duration = DateTimeFormatUtils.getDaysDuration(hotelSearchModelDataObject.getCheckInDate(),
                hotelSearchModelDataObject.getCheckOutDate());

        final String searchDestination = hotelSearchModelDataObject.getResolvedDestination();
        String searchCity = null;
        String searchState = null;
        String searchCountry = null;
        String neighborhoodCountry = null;

        String analytics_location = hotelSearchModelDataObject.getAnalyticsLocation();

        if (analytics_location == null) {
            analytics_location = hotelSearchModelDataObject.getDestination();
        }

        // Only a two-part analytics location sets the city here. The state never comes from the
        // location strings; the first neighborhood below is its only source.
        String[] analyticsLocationSplit = analytics_location != null ? analytics_location.split(", ") : null;
        if (analyticsLocationSplit != null && analyticsLocationSplit.length == 2) {
            searchCity = analyticsLocationSplit[0];
        }

        // The resolved destination is split the same way as in getDestinationForLeanplum. Four
        // parts give the city from part 1 when still unset and the country from part 3. Three
        // parts give the city from part 0 and the country from part 2, with any parenthesised
        // suffix removed.
        String[] splitDestinationString = searchDestination.split(", ");

        if (splitDestinationString.length == 4) {
            if (searchCity == null) {
                searchCity = splitDestinationString[1];
            }

            searchCountry = splitDestinationString[3];
        } else if (splitDestinationString.length == 3) {

            if (searchCity == null) {
                searchCity = splitDestinationString[0];
            }

            final int parenStartIndex = splitDestinationString[2].indexOf("(");

            if (parenStartIndex > 1) { //paren would never be closer to the start
                searchCountry = splitDestinationString[2].substring(0, parenStartIndex - 1);
            } else {
                searchCountry = splitDestinationString[2];
            }
        }

        // Only a gaia value with the G_ prefix is kept, minus the prefix: "G_1234" becomes "1234".
        // Anything else becomes null, which lets the first neighborhood's city id take its place
        // below.
        String searchCityID = hotelSearchModelDataObject.getGaia();
        if (searchCityID != null && searchCityID.startsWith("G_")) {
            searchCityID = searchCityID.substring(2);
        } else {
            searchCityID = null;
        }

        final List<Neighborhood> neighborhoodList = hotelSearchModelDataObject.getNeighborhoodList();

        if (neighborhoodList != null) {
            final Iterator<Neighborhood> neighborhoodIterator = neighborhoodList.iterator();

            // State and neighborhood country always come from the first neighborhood when there is
            // one, and its country fills the country name if that is still null. Its non-zero city
            // id is used only when no G_ id was found, and only if no city was known yet or the
            // known city matches its city ignoring case.
            if (neighborhoodIterator.hasNext()) {
                final Neighborhood hood = neighborhoodIterator.next();

                searchState = hood.getState();
                neighborhoodCountry = hood.getCountry();
                if (searchCountry == null) {
                    searchCountry = hood.getCountry();
                }

                if (searchCity == null) {
                    searchCity = hood.getCity();
                    if (searchCityID == null && hood.getCityId() != 0) {
                        searchCityID = String.valueOf(hood.getCityId());
                    }
                } else if (searchCity.equalsIgnoreCase(hood.getCity()) &&
                        (searchCityID == null) && hood.getCityId() != 0) {
                    searchCityID = String.valueOf(hood.getCityId());
                }
            }
        }

        // Holds "City, State" only when both are known; otherwise the destination field is sent
        // empty.
        final StringBuilder searchDestStr = new StringBuilder();

        if (searchCity != null && searchState != null) {
            searchDestStr.append(searchCity).append(", ").append(searchState);
        }

        // Three slots per reported field. Slot i feeds the builder call numbered i + 1 below, and
        // slots left null are not sent.
        String[] hoodIDs = new String[3];
        String[] hotelIDs = new String[3];
        String[] hoodNames = new String[3];
        String[] hotelNames = new String[3];
        String[] starRatings = new String[3];
        String[] starRatingsRetail = new String[3];
        String[] prices = new String[3];
        String[] pricesRetail = new String[3];

        // Opaque solutions are collected first, and retail ones are passed over until three opaque
        // ones are stored. After that only retail solutions are taken, up to three, and the loop
        // breaks once both sets are full. Example: R1, O1, O2, R2, O3, R3, R4, R5 reports opaque
        // O1 to O3 and retail R3 to R5, while R1 and R2 are never reported.
        int opaqueHoodIndex = 0;
        int retailIndex = 0;

        for (HotelSolution solution : solutionList) {

            if (opaqueHoodIndex > 2) {
                if (retailIndex > 2) {
                    break;
                } else {
                    if (solution.isRetailHotelSolution()) {
                        hotelIDs[retailIndex] = Integer.toString(solution.getPartnerHotelId());
                        hotelNames[retailIndex] = solution.getSolutionName();
                        starRatingsRetail[retailIndex] = Float.toString(solution.getStarRating());
                        if (solution.getSummaryOfCharges() != null) {
                            pricesRetail[retailIndex] = Float.toString(solution.getSummaryOfCharges().getDailyRate());
                        }
                        retailIndex++;
                    }
                }

            } else {
                if (solution.isOpaqueSolution()) {
                    hoodIDs[opaqueHoodIndex] = Long.toString(solution.getNeighborhoodId());
                    starRatings[opaqueHoodIndex] = Float.toString(solution.getStarRating());

                    // With no summary of charges the price slot stays null, while the id and
                    // rating are still stored and the index still advances.
                    if (solution.getSummaryOfCharges() != null) {
                        prices[opaqueHoodIndex] = Float.toString(solution.getSummaryOfCharges().getDailyRate());
                    }

                    // The neighborhood name comes from the solution's own neighborhood first, then
                    // from the map keyed by neighborhood id. If both miss, the slot stays null and
                    // that name is not sent.
                    if (solution.getNeighborhood() != null) {
                        hoodNames[opaqueHoodIndex] = solution.getNeighborhood().getName();
                    } else if (map != null) {
                        Neighborhood hood = map.get(solution.getNeighborhoodId());

                        if (hood != null) {
                            hoodNames[opaqueHoodIndex] = hood.getName();
                        }
                    }

                    opaqueHoodIndex++;
                }
            }
        }
        final TealiumDataBuilder tealiumData = new TealiumDataBuilder();
        // The same email value goes to the plain field and to both sha256 fields. The product
        // display type is Opaque whenever the search model reports a non-zero opaque total, and
        // Retail otherwise.
        tealiumData.checkin(DateTimeFormatUtils.getFormattedDate(hotelSearchModelDataObject.getCheckInDate(), "MM-dd-yyyy"))
                .checkin_yyyymmdd(DateTimeFormatUtils.getFormattedDate(hotelSearchModelDataObject.getCheckInDate(),
                        "yyyy-MM-dd"))
                .checkout(DateTimeFormatUtils.getFormattedDate(hotelSearchModelDataObject.getCheckOutDate(),
                        "MM-dd-yyyy"))
                .checkout_yyyymmdd(DateTimeFormatUtils.getFormattedDate(hotelSearchModelDataObject.getCheckOutDate(),
                        "yyyy-MM-dd"))
                .starRating(hotelSearchModelDataObject.getStarRating())
                .search_cityId(searchCityID)
                .search_city(searchCity)
                .search_state(searchState)
                .search_country(neighborhoodCountry)
                .search_country_name(searchCountry)
                .search_destination(searchDestStr.toString())
                .disambigtermsearched(searchDestination)
                .search_dta(dta)
                .search_numadults(hotelSearchModelDataObject.getAdults())
                .search_numchildren(hotelSearchModelDataObject.getChildren())
                .search_numrooms(hotelSearchModelDataObject.getRooms())
                .search_tripduration(duration)
                .search_verticaltypequoted("Hotel")
                .search_productdisplaytype(hotelSearchModelDataObject.getTotalOpaque() != 0 ? "Opaque" :
                        "Retail")
                .clientid(mDeviceInfo.getDeviceId())
                .customerid(cid)
                .user_loginStatus(mDeviceInfo.getCustomerId())
                .email(email)
                .email_google_sha256(email)
                .email_sha256(email);

        // Fields are sent only for filled slots, so a list with fewer than three matches leaves
        // the higher-numbered fields out of the event.
        if (hoodIDs[0] != null) {
            tealiumData.search_hoodId1(hoodIDs[0]);
        }

        if (hoodIDs[1] != null) {
            tealiumData.search_hoodId2(hoodIDs[1]);
        }

        if (hoodIDs[2] != null) {
            tealiumData.search_hoodId3(hoodIDs[2]);
        }

        if (hotelIDs[0] != null) {
            tealiumData.search_hotelId1(hotelIDs[0]);
        }

        if (hotelIDs[1] != null) {
            tealiumData.search_hotelId2(hotelIDs[1]);
        }

        if (hotelIDs[2] != null) {
            tealiumData.search_hotelId3(hotelIDs[2]);
        }

        if (hoodNames[0] != null) {
            tealiumData.search_hoodName1(hoodNames[0]);
        }

        if (hoodNames[1] != null) {
            tealiumData.search_hoodName2(hoodNames[1]);
        }

        if (hoodNames[2] != null) {
            tealiumData.search_hoodName3(hoodNames[2]);
        }

        if (hotelNames[0] != null) {
            tealiumData.search_hotelName1(hotelNames[0]);
        }

        if (hotelNames[1] != null) {
            tealiumData.search_hotelName2(hotelNames[1]);
        }

        if (hotelNames[2] != null) {
            tealiumData.search_hotelName3(hotelNames[2]);
        }

        if (starRatings[0] != null) {
            tealiumData.search_starRating1(starRatings[0]);
        }

        if (starRatings[1] != null) {
            tealiumData.search_starRating2(starRatings[1]);
        }

        if (starRatings[2] != null) {
            tealiumData.search_starRating3(starRatings[2]);
        }

        if (starRatingsRetail[0] != null) {
            tealiumData.search_starRatingRetail1(starRatingsRetail[0]);
        }

        if (starRatingsRetail[1] != null) {
            tealiumData.search_starRatingRetail2(starRatingsRetail[1]);
        }

        if (starRatingsRetail[2] != null) {
            tealiumData.search_starRatingRetail3(starRatingsRetail[2]);
        }

        if (prices[0] != null) {
            tealiumData.search_price1(prices[0]);
        }

        if (prices[1] != null) {
            tealiumData.search_price2(prices[1]);
        }

        if (prices[2] != null) {
            tealiumData.search_price3(prices[2]);
        }

        if (pricesRetail[0] != null) {
            tealiumData.search_priceRetail1(pricesRetail[0]);
        }

        if (pricesRetail[1] != null) {
            tealiumData.search_priceRetail2(pricesRetail[1]);
        }

        if (pricesRetail[2] != null) {
            tealiumData.search_priceRetail3(pricesRetail[2]);
        }

        mTealiumHelper.trackEvent(mTealiumHelper.getHotel_Results_EVENT(), tealiumData.build());
    }

    private void setDialogCancelled(boolean isDialogCancelled) {
        mIsDialogCancelled = isDialogCancelled;
    }

    @Override
    public void createComponent() {
        DaggerHotelMixedResultsActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    /**
     * Both this method and closeMapIfNecessary do nothing when the injected Google Play Services
     * flag is false, so the map container keeps its layout visibility.
     */
    @Override
    public void setupMapIfNecessary() {
        if (mIsGooglePlayServicesAvailable) {
            mMapViewContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void closeMapIfNecessary() {
        if (mIsGooglePlayServicesAvailable) {
            mMapViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Hands drawing to the map presenter, then records the result.microhoodshowninmap tracking
     * value as True.
     */
    @Override
    public void attemptToDrawSolutionsOnMap(IHotelMixedResultsView hotelMixedResultsView, boolean zoomToSolutions,
                                            boolean animateCamera) {
        mMapPresenter.drawSolutionsOnMap(hotelMixedResultsView, zoomToSolutions, animateCamera);
        mTrackingHelper.setData("result.microhoodshowninmap", "True");
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        // Passing null instead of the saved state keeps FragmentActivity from restoring saved
        // fragments. The results fragment is built fresh, and the saved search data is read back
        // through the data layer below.
        super.onCreate(null);
        setContentView(R.layout.hotel_mixed_results_activity);
        setupActionBarNow();

        // Turns the margin into a negative pixel offset, for example 48 px becomes -48.
        // onStartUggDone and calculateMapDefaultRect add it to map positions.
        mMapCenterOffset = getResources().getDimensionPixelSize(R.dimen.hotel_horizontal_results_map_offset_margin) * (-1);

        mFragmentContainerView = (FrameLayout) findViewById(R.id.fragment_container);
        mFragmentContainerView.requestTransparentRegion(mFragmentContainerView);

        mMapViewContainer = findViewById(R.id.results_map_view_container);
        // Registered before initData and before the first request, so no data layer callback made
        // during startup is missed.
        mHotelMixedResultsDataLayer.addApiObserver(this);
        boolean hasProperData = false;
        Bundle bundle = null;
        // A saved instance state takes priority over the intent. With neither one, the activity
        // finishes and returns before any map or data setup happens.
        if (savedInstanceState != null) {
            hasProperData = mHotelMixedResultsDataLayer.initData(savedInstanceState);
        } else {
            bundle = getIntent().getExtras();
            if (bundle != null) {
                hasProperData = mHotelMixedResultsDataLayer.initData(bundle);
            } else {
                finish();
                return;
            }
        }

        if (mIsGooglePlayServicesAvailable) {
            mMapPresenter.init();
            mNeedsPOIAnimation = true;
        }

        // The customer profile is loaded up front only when one-tap booking is enabled and the
        // user is signed in. The idling resource is marked busy before the current search is
        // requested, and the toolbar is then filled from the search model's destination and dates.
        if (hasProperData) {
            if (LeanPlumVariables.SHOW_HOTEL_RESULTS_ONE_TAP_BOOK && mCustomerProfile.isUserLoggedIn(this)) {
                mHotelMixedResultsDataLayer.getCustomerProfileData();
            }

            setIdlingResourceIdleState(false);
            mHotelMixedResultsDataLayer.requestCurrentSearchData(this);
            registerSignInListener(this.getClass(), mSignInListener);

            // Retrieve the HotelSearchModelDataObject and set the toolbar data (title, subtitle, etc)
            HotelSearchModelDataObject dao = mHotelMixedResultsDataLayer.getHotelSearchModelDataObject();
            setToolBarData(dao.getDestination(), dao.getCheckInDate(), dao.getCheckOutDate());
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mHotelMixedResultsDataLayer.save(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the content view that launchDetailsPage disabled when it opened the details
        // screen.
        findViewById(android.R.id.content).setEnabled(true);

        // Applies a destination chosen on the disambiguation screen, which onActivityResult stored
        // just before this call. The flag is cleared either way so the same result is never
        // applied twice.
        if (mHasDisambiguationResult) {
            mHotelMixedResultsDataLayer.activityResultDisambiguation();
        }

        mHasDisambiguationResult = false;

        HotelSearchModelDataObject hotelSearchModelDataObject = mHotelMixedResultsDataLayer
                .getHotelSearchModelDataObject();

        // Clears a favorite search id whose saved search no longer exists in the recent search
        // manager, for example after it was removed on another screen.
        String searchId = hotelSearchModelDataObject.getFavoriteSearchId();
        if (searchId != null && mRecentSearchManager.getFavoriteSearch(searchId) == null) {
            hotelSearchModelDataObject.setFavoriteSearchId(null);
        }

        // A pending new-criteria search comes first: the fragment is rebuilt and the modified
        // search requested. Otherwise, when data is present, Leanplum state is sent again only if
        // some other screen has replaced the Results_Hotel state.
        if (mShouldLaunchSearchWithNewCriteria) {
            launchResultsFragment();
            mHotelMixedResultsDataLayer.requestModifySearch(this);
        } else if (mHotelMixedResultsDataLayer.hasData()) {
            if (!"Results_Hotel".equals(mHwLeanplum.getState())) { //only reset if needed
                setLeanplumHotelSearch(hotelSearchModelDataObject);
            }
        }

        // The map resumes after the search handling above, and onPause pauses it before the
        // superclass does.
        mMapPresenter.onResume(mMapViewContainer);
    }

    @Override
    protected void onPause() {
        mMapPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: close the one-tap sheet, unregister the sign-in listener, cancel the
        // timing transactions, stop observing the data layer, then destroy the data layer and the
        // map presenter before the superclass.
        if (mOneTapBookSheetView != null) {
            mOneTapBookSheetView.setVisibility(View.GONE);
            mOneTapBookSheetView.onClosed();
            mOneTapBookSheetView = null;
        }

        unRegisterSignInListener(this.getClass());
        logCancelTransactions("User cancelled");
        mHotelMixedResultsDataLayer.removeApiObserver(this);
        mHotelMixedResultsDataLayer.onDestroy();
        mMapPresenter.destroy();
        super.onDestroy();
        System.gc();
    }

    /**
     * formData is null on the sign-in and sign-out paths. When modifySearchModel accepts it, the
     * new search waits for onResume or launchResultsFragment through
     * mShouldLaunchSearchWithNewCriteria, and the fragment's UGG state is reset. When it does not,
     * the activity finishes.
     */
    private void resetDataToLaunchNewSearch(Bundle formData) {
        boolean hasProperData = mHotelMixedResultsDataLayer.modifySearchModel(formData);

        if (hasProperData) {
            mShouldLaunchSearchWithNewCriteria = true;
            IHotelMixedResultsView iMixedResultsFragment = getHotelMixedResultsFragment();
            if (iMixedResultsFragment != null) {
                iMixedResultsFragment.resetUgg();
            }
        } else {
            finish();
        }
    }

    public IHotelMixedResultsDataLayer getDataLayer() {
        return mHotelMixedResultsDataLayer;
    }

    @Override
    public void handleError(ResultError resultError) {
        // A null error, one with no errors, or an HTTP 204 response is replaced by the data
        // layer's not-found error, so the steps below always work on a real error object.
        if (resultError == null || !resultError.hasErrors()
                || APIUtils.isHttpStatus(resultError, 204)) {
            resultError = mHotelMixedResultsDataLayer.getSearchNotFoundError();
        }

        IHotelMixedResultsView iMixedResultsFragment = getHotelMixedResultsFragment();
        boolean handled = false;

        // UGG map searches also clear the map's dirty flag, and the error goes to the fragment's
        // UGG handler; dynamic map searches go to its dynamic handler. If either handler reports
        // the error handled, no dialog is shown.
        if (mHotelMixedResultsDataLayer.isUggMapSearch()) {
            mMapPresenter.clearMapDirtyFlag();
            if (iMixedResultsFragment != null) {
                handled = iMixedResultsFragment.handleUggError(resultError);
            }
        } else if (mHotelMixedResultsDataLayer.isDynamicMapSearch()) {
            if (iMixedResultsFragment != null) {
                handled = iMixedResultsFragment.handleDynamicError(resultError);
            }
        }

        // These swaps run after the fragment handlers, so only the dialog sees them. Error code
        // 1012 while results remain becomes the sold-out error, and error code 3018 with no
        // results becomes the not-found error.
        if (resultError.getErrors().get(0).getErrorCode().equals("1012")
                && mHotelMixedResultsDataLayer.getMixedList().size() != 0) {
            resultError = mHotelMixedResultsDataLayer.getSoldOutError();
        }

        if (resultError.getErrors().get(0).getErrorCode().equals("3018")
                && mHotelMixedResultsDataLayer.getMixedList().size() == 0) {
                resultError = mHotelMixedResultsDataLayer.getSearchNotFoundError();
        }

        // The positive button and cancelling both lead to onNotifierDismiss; the negative button
        // leaves the screen as it is.
        if (!handled) {
            new Notifier(this, mTrackingHelper).show(resultError, new IHwAlertDialogListener() {

                @Override
                public void onPositiveButtonClicked() {
                    dispatchNotifierDismiss(HotelMixedResultsActivity.this);
                }

                @Override
                public void onNegativeButtonClicked() {
                    //do nothing
                }

                @Override
                public void onDialogCanceled() {
                    dispatchNotifierDismiss(HotelMixedResultsActivity.this);
                }
            });
        }
    }

    /**
     * Lets the anonymous dialog listener reach the private onNotifierDismiss through the activity
     * instance passed in.
     */
    static void dispatchNotifierDismiss(HotelMixedResultsActivity hotelMixedResultsActivity) {
        hotelMixedResultsActivity.onNotifierDismiss();
    }

    /**
     * Restores the earlier results first. If any remain, the fragment's UGG state is reset so the
     * list is shown again; if none remain, the user is sent back to the previous screen.
     */
    private void onNotifierDismiss() {
        mHotelMixedResultsDataLayer.restoreResultsData();

        if (mHotelMixedResultsDataLayer.getMixedList().size() != 0) {
            IHotelMixedResultsView iMixedResultsFragment = getHotelMixedResultsFragment();
            if (iMixedResultsFragment != null) {
                iMixedResultsFragment.resetUgg();
            }
        } else {
            navigateToPreviousScreen();
        }
    }

    /**
     * Turns the details screen's result code into an action. Code 1 carries an error to apply,
     * code 2 a price change, and code 3 asks the data layer to drop the bed choice for the
     * matching solution.
     */
    private void handleDetailsError(int resultCode, Intent data) {
        Bundle extras = data.getExtras();

        // Needs the HotelSolution in the extras; the ResultError is read from
        // selectedHotelErrorKey, and whether the details screen already showed a message from
        // errorMessageDisplayedKey.
        if (resultCode == 1) {
            if (extras.containsKey(HotelSolution.KEY)) {
                HotelSolution selectedHotel = (HotelSolution) Parcels.unwrap(extras.getParcelable(HotelSolution.KEY));
                boolean errorMessageDisplayed = data.getBooleanExtra("errorMessageDisplayedKey", false);
                handleDetailsError(selectedHotel, (ResultError) extras.getSerializable("selectedHotelErrorKey"),
                        errorMessageDisplayed, false);
            }
        } else if (resultCode == 2) {
            // Passes 0 for both rates, so handleDetailsPriceChanged updates the data layer but
            // shows no snack bar.
            if (mHotelMixedResultsDataLayer.hasData() && extras.containsKey(HotelSolution.KEY)) {
                handleDetailsPriceChanged((HotelSolution) Parcels.unwrap(extras.getParcelable(HotelSolution.KEY)),
                        0, 0);
            }
        } else if (resultCode == 3 && mHotelMixedResultsDataLayer.hasData()) {
            HotelSolution selectedHotel = null;
            if (extras.containsKey(HotelSolution.KEY)) {
                selectedHotel = (HotelSolution) Parcels.unwrap(extras.getParcelable(HotelSolution.KEY));
            }

            // bedChoiceGone receives the selected hotel once for each solution in the list whose
            // result id matches it, ignoring case.
            for (HotelSolution solution : mHotelMixedResultsDataLayer.getMixedList()) {
                if (selectedHotel != null && selectedHotel.getResultID().equalsIgnoreCase(solution.getResultID())) {
                    mHotelMixedResultsDataLayer.bedChoiceGone(selectedHotel);
                }
            }
        }
    }

    /**
     * Nothing happens unless both a hotel and an error are given. Matching solutions are collected
     * first and handled in a second pass, so that pass does not walk mixedList while the data
     * layer processes each error. An inventory error is swapped for the sold-out error when data
     * remains and the details screen showed no message. An empty list afterwards turns into a
     * not-found error through handleError; otherwise the error is shown unless it was already
     * displayed.
     */
    @Override
    public void handleDetailsError(HotelSolution mSelectedHotel, ResultError error, boolean mResultsErrorMessageDisplayed,
                                   boolean isOneTapBookError) {
        if (mSelectedHotel != null && error != null) {
            List<HotelSolution> mixedList = mHotelMixedResultsDataLayer.getMixedList();
            List<HotelSolution> solutionsToModify = new ArrayList<>();

            // Look through the mixedList for the solutions matching mSelectedHotel's resultId.
            for (HotelSolution solution : mixedList) {
                if (mSelectedHotel.getResultID().equalsIgnoreCase(solution.getResultID())) {
                    solutionsToModify.add(solution);
                }
            }

            for (HotelSolution solution : solutionsToModify) {
                mHotelMixedResultsDataLayer.handleError(error, solution);

                if (APIUtils.isInventoryError(error) && mHotelMixedResultsDataLayer.hasData()
                        && !mResultsErrorMessageDisplayed) {
                    error = mHotelMixedResultsDataLayer.getSoldOutError();
                }
            }

            if (mHotelMixedResultsDataLayer.getMixedList().size() == 0) {
                handleError(mHotelMixedResultsDataLayer.getSearchNotFoundError());
            } else {
                if (!mResultsErrorMessageDisplayed && error != null) {
                    // For a one-tap booking error every dialog outcome closes the booking sheet.
                    // Other errors show a dialog with no listener.
                    if (isOneTapBookError) {
                        new Notifier(this, mTrackingHelper).show(error, new IHwAlertDialogListener() {

                            @Override
                            public void onPositiveButtonClicked() {
                                oneTapBookSheetClosed();
                            }

                            @Override
                            public void onNegativeButtonClicked() {
                                oneTapBookSheetClosed();
                            }

                            @Override
                            public void onDialogCanceled() {
                                oneTapBookSheetClosed();
                            }
                        });
                    } else {
                        new Notifier(this, mTrackingHelper).show(error, null);
                    }
                }
            }
        }
    }

    /**
     * The data layer's priceChanged receives the selected hotel once per matching solution in the
     * mixed list. The snack bar that follows depends only on the two rates passed in, never on the
     * list contents.
     */
    @Override
    public void handleDetailsPriceChanged(final HotelSolution mSelectedHotel, float newDailyRate, float existingDailyRate) {
        List<HotelSolution> mixedList = mHotelMixedResultsDataLayer.getMixedList();

        // Look through the mixedList for the solution matching mSelectedHotel's resultId.
        for (Solution solution : mixedList) {
            if (mSelectedHotel.getResultID().equalsIgnoreCase(solution.getResultID())) {
                mHotelMixedResultsDataLayer.priceChanged(mSelectedHotel);
            }
        }

        // Show the snack bar notification with the new and existing retail rates
        if (newDailyRate > 0 && existingDailyRate > 0) {
            ((IHwActivityHelper) mActivityHelper).isEspressoTest();

            // A snack bar appears only when both rates are positive. A rise shows an information
            // message, and only if the hotel has taxes and fees above 0; a drop shows a success
            // message; equal rates show nothing. Example: existing 100 and new 120 with taxes fill
            // the price-up text with the two rounded currency strings in that order.
            String notificationMessage;
            if (newDailyRate > existingDailyRate &&
                    mSelectedHotel.getSummaryOfCharges().getTaxesAndFees() > 0) {
                // This message will be shown when the price goes up
                String existingRateFormatted = LocaleUtils.getFormattedCurrencyRounded(existingDailyRate);
                String newRateFormatted = LocaleUtils.getFormattedCurrencyRounded(newDailyRate);

                notificationMessage = String.format(getString(R.string.hotel_results_price_up_message),
                        existingRateFormatted, newRateFormatted);

                IHWDefaultSnackBar iHwSnackBar = mNotificationManager.createSnackBarNotification(this,
                        IHWDefaultSnackBar.SnackBarType.DEFAULT,
                        IHWDefaultSnackBar.AlertType.INFORMATION);
                iHwSnackBar.setDescription(notificationMessage);

                mNotificationManager.showNotification(iHwSnackBar);
            } else if (newDailyRate < existingDailyRate) {
                // This message will be shown when the price goes down
                String existingRateFormatted = LocaleUtils.getFormattedCurrencyRounded(existingDailyRate);
                String newRateFormatted = LocaleUtils.getFormattedCurrencyRounded(newDailyRate);

                notificationMessage = String.format(getString(R.string.hotel_results_price_down_message),
                        existingRateFormatted, newRateFormatted);

                IHWDefaultSnackBar iHwSnackBar = mNotificationManager.createSnackBarNotification(this,
                        IHWDefaultSnackBar.SnackBarType.DEFAULT,
                        IHWDefaultSnackBar.AlertType.SUCCESS);
                iHwSnackBar.setDescription(notificationMessage);

                mNotificationManager.showNotification(iHwSnackBar);
            }
        }

    }

    /**
     * Returns null when no filter fragment has been added under its tag.
     */
    public HotelMixedResultsFilterFragment getHotelMixedResultsFilterFragment() {
        return (HotelMixedResultsFilterFragment) getSupportFragmentManager()
                .findFragmentByTag("HotelMixFilterFragMVP");
    }

    @Override
    public IHotelMixedResultsView getHotelMixedResultsFragment() {
        // Returns null before launchResultsFragment has added a fragment, so callers null-check
        // the result.
        return (IHotelMixedResultsView) getSupportFragmentManager()
                        .findFragmentByTag(IHotelMixedResultsView.TAG);
    }

    @SuppressLint("CommitTransaction")
    private void launchResultsFragment() {
        // Map overlays are cleared before the new fragment is built. The new fragment receives the
        // last list mode and, when an old fragment exists, its bottom sheet state, so the
        // replacement can keep the view the user had.
        mMapPresenter.clearMapOverlays();
        Bundle bundle = new Bundle();
        bundle.putBoolean("was_full_list", isFullList);
        Fragment oldFragment = (Fragment) getHotelMixedResultsFragment();
        Fragment fragment = new HotelNewMixedResultsFragment();
        if (oldFragment != null) {
            bundle.putInt("last_bottom_sheet_state",
                    ((IHotelMixedResultsView) oldFragment).getBottomSheetState());
        }

        // A pending new-criteria search tells the map presenter about the modified search, and the
        // flag is then cleared so onResume does not run the modified search a second time.
        if (mShouldLaunchSearchWithNewCriteria) {
            mMapPresenter.onModifySearch();
            mShouldLaunchSearchWithNewCriteria = false;
        }

        // commitAllowingStateLoss lets the replacement go through even after the state has been
        // saved, for example when it is triggered from onResume after sign-out.
        fragment.setArguments(bundle);
        (getSupportFragmentManager().beginTransaction()).replace(R.id.fragment_container, fragment, IHotelMixedResultsView.TAG)
                                .commitAllowingStateLoss();
        // the old fragment should be removed
        if (oldFragment != null) {
            // executePendingTransactions runs the replace and the remove at once, so
            // getHotelMixedResultsFragment finds the new fragment as soon as this method returns.
            getSupportFragmentManager().beginTransaction().remove(oldFragment).commit();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Does nothing unless the one-tap sheet is open. With a selected bed type, the sheet shows
     * that type, its index, its charges and its booking terms. Without one, it shows the default
     * room type text with index -1, the solution's charges and no terms. The last price argument
     * is true when a discount above 0 was applied.
     */
    public void updateFragmentWithBedType(final BedType selectedBedType, final int selectedBedTypeIndex,
                                          final HotelDetailSolution solution) {
        if (mOneTapBookSheetView != null) {
            // show bed type data
            if (selectedBedType != null) {
                mOneTapBookSheetView.setBedOrRoomTypeText(selectedBedType, null,
                        selectedBedType.getBedType(), selectedBedTypeIndex, 0);
            } else {
                mOneTapBookSheetView.setBedOrRoomTypeText(null, null,
                        getString(R.string.one_tap_book_default_room_type_text), -1, 0);
            }

            // show price data
            SummaryOfCharges summaryOfCharges;
            if (selectedBedType != null) {
                summaryOfCharges = selectedBedType.getSummaryOfCharges();
                mOneTapBookSheetView.showTermsAndConditionsText(selectedBedType.getBookingTerms());
            } else {
                summaryOfCharges = solution.getSummaryOfCharges();
                mOneTapBookSheetView.showTermsAndConditionsText(null);
            }

            mOneTapBookSheetView.showPriceDetails(summaryOfCharges.getResortFeeTotal(), summaryOfCharges.getTotal(),
                    summaryOfCharges.getTotalWithResortFee(), summaryOfCharges.getDiscountAmountApplied() > 0);
        }
    }

    /**
     * Does nothing unless the one-tap sheet is open. It shows the chosen room type with bed index
     * -1 and the given room index, then the room's charges and its cancellation policy as the
     * terms text.
     */
    private void updateFragmentWithRoomInfo(final RoomInfo solution, final int selectedRoomTypeIndex) {
        if (mOneTapBookSheetView != null) {
            // show room type data
            SummaryOfCharges summaryOfCharges = solution.getSummaryOfCharges();
            mOneTapBookSheetView.setBedOrRoomTypeText(null, solution,
                    solution.getRoomType(), -1, selectedRoomTypeIndex);

            // show price data
            mOneTapBookSheetView.showPriceDetails(summaryOfCharges.getResortFeeTotal(), summaryOfCharges.getTotal(),
                    summaryOfCharges.getTotalWithResortFee(), summaryOfCharges.getDiscountAmountApplied() > 0);

            // show cancellation policy
            mOneTapBookSheetView.showTermsAndConditionsText(solution.getCancellationPolicy());
        }
    }

    private void setToolBarData(String destination, Date checkInDate, Date checkOutDate) {
        // The title falls back to the activity title when there is no destination. The subtitle is
        // set only when both dates exist and both format to non-empty text, giving a "check-in -
        // check-out" string.
        String toolBarTitle = destination != null ? destination : getTitle().toString();
        String toolBarSubtitle = null;

        if (checkInDate != null && checkOutDate != null) {
            String checkInString = DateTimeFormatUtils.getFormattedDate(checkInDate, getString(R.string.week_month_day_format));
            String checkOutString = DateTimeFormatUtils.getFormattedDate(checkOutDate, getString(R.string.week_month_day_format));

            if (!checkInString.isEmpty() && !checkOutString.isEmpty()) {
                toolBarSubtitle = checkInString + " - " + checkOutString;
            }
        }

        IToolbar iToolbar = getFixedToolbar(this.getClass().getSimpleName());
        // The favorite icon is enabled when favorite searches are on, or when the market watch
        // setting is anything but its disable value.
        if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES ||
                LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION != LeanPlumVariables.HOTEL_RESULTS_SMOKE_MARKET_DISABLE) {
            iToolbar.enableFavoriteIcon(true);
        }

        iToolbar.setToolbarTitle(toolBarTitle, toolBarSubtitle);
        iToolbar.setTitleTextSize(getResources().getDimension(R.dimen.type__scale__400__size));
        iToolbar.setSubtitleTextSize(getResources().getDimension(R.dimen.type__scale__300__size));
        iToolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_back_arrow);
        iToolbar.showSearchImage(false);
    }

    /**
     * Keeps an existing results fragment; one is built only when none is found under its tag.
     */
    private void launchResultsFragmentIfNecessary() {
        if (getHotelMixedResultsFragment() == null) {
            launchResultsFragment();
        }
    }

    /**
     * Resets the fragment's point-of-interest button to NONE, if a fragment exists, before the map
     * presenter drops all point-of-interest data.
     */
    @Override
    public void clearAllPoiTagsOnMap() {
        IHotelMixedResultsView iHotelMixedResultsView = getHotelMixedResultsFragment();
        if (iHotelMixedResultsView != null) {
            iHotelMixedResultsView.updatePoiButtonState(PoiTagSelectedState.NONE);
        }
        mMapPresenter.clearAllPoiMapInfo();
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public ViewGroup getMapContainer() {
        return mMapViewContainer;
    }

    /**
     * The button state is updated before the map draws. The animation flag is passed once and then
     * cleared, so only the first set of points of interest after onCreate is animated.
     */
    @Override
    public void updateMapWithSelectedPoiId(List<GaiaFeature> poiFeatures, PoiTagSelectedState poiTagSelectedState) {
        IHotelMixedResultsView iHotelMixedResultsView = getHotelMixedResultsFragment();
        if (iHotelMixedResultsView != null) {
            iHotelMixedResultsView.updatePoiButtonState(poiTagSelectedState);
        }
        mMapPresenter.initPoiMapInfo(poiFeatures, mNeedsPOIAnimation);
        mNeedsPOIAnimation = false;
    }

    /**
     * Sends one back-navigation tracking event with evar 12 set to the active fragment's app state
     * plus ":topnav:back", clears the tracking vars, then leaves the screen. Returns true to mark
     * the click handled.
     */
    @Override
    public boolean onFenlarioBackClicked() {
        mTrackingHelper.setAppState(this, getOmnitureAppState());
        mTrackingHelper.setEvar(this, 12, this.getActiveFragmentOmnitureAppState() + ":topnav:back");
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
        navigateToPreviousScreen();
        return true;
    }

    @Override
    public void navigateToPreviousScreen() {

        // && binds tighter than ||, so the parent stack is rebuilt when the activity is the task
        // root and no call was cancelled, or whenever the search came from a deep link. In either
        // case finish runs next.
        if (this.isTaskRoot() && !mIsDialogCancelled || mHotelMixedResultsDataLayer.isDeeplinkSearch()) {
            nextIntentWithParentStack(NavUtils.getParentActivityIntent(this));
        }

        finish();
    }

    /**
     * Every exit through finish reports a result: RESULT_OK with the current search model wrapped
     * under its key, or RESULT_CANCELED when the data layer has no model yet.
     */
    @Override
    public void finish() {
        HotelSearchModelDataObject modDO = mHotelMixedResultsDataLayer.getHotelSearchModelDataObject();

        if (modDO != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(modDO));
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }

        super.finish();
    }

    /**
     * Starts the parent activity chain with the current search model added to the target intent,
     * so the screen below opens with this search.
     */
    @Override
    public void nextIntentWithParentStack(Intent intent) {
        TaskStackBuilder.create(getApplicationContext())
                .addNextIntentWithParentStack(updateIntentWithHotelSearchModel(intent))
                .startActivities();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the low 16 bits are compared, so a code carrying extra bits above them still
        // matches. For example 0x10005 & 0xffff gives 0x0005.
        int savedRequestCode = requestCode & 0xffff;
        IHotelMixedResultsView iMixedResultsFragment = getHotelMixedResultsFragment();

        if (savedRequestCode == IHwActivityHelper.HOTEL_DETAIL_REQUEST_CODE) {
            // Returning from details hides the no-results layer and sets the flag that
            // isPreviousZoomSettings reports to the map.
            if (iMixedResultsFragment != null) {
                iMixedResultsFragment.hideNoResultsLayer();
            }

            mDrawMapOnActivityResult = true;

            // Result codes 1, 2 and 3 are processed only while the results fragment is attached;
            // otherwise the user is sent back. Any other result code skips straight to resuming
            // the fragment.
            if (resultCode == 1 || resultCode == 3 || resultCode == 2) {
                if (iMixedResultsFragment != null && ((Fragment) iMixedResultsFragment).isAdded()) {
                    handleDetailsError(resultCode, data);
                } else {
                    navigateToPreviousScreen();
                }
            }

            // The fragment resumes only if it exists and the data layer still has data, which may
            // not hold after an error handled above.
            if (iMixedResultsFragment != null && mHotelMixedResultsDataLayer.hasData()) {
                iMixedResultsFragment.resumeFromBack();
            }

            return;
        } else if (savedRequestCode == IHwActivityHelper.HOTEL_DISAMBIGUATION_RESULT_CODE) {

            // A non-empty destination is written into the search model with no gaia values, and
            // onResume reruns the search. A cancelled result, a missing extra, an empty
            // destination or a null model each reset the launch guard and send the user back.
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("destination")) {
                String destination = "";
                Bundle extras = data.getExtras();

                if (extras != null) {
                    destination = extras.getString("destination");
                }

                if (!destination.equals("")) {
                    HotelSearchModelDataObject modDO = mHotelMixedResultsDataLayer.getHotelSearchModelDataObject();
                    if (modDO != null) {
                        modDO.setDestinationWithGaia(destination, null, null);
                        mHasDisambiguationResult = true;
                    } else {
                        mIsDisambiguationDialogLaunched = false;
                        navigateToPreviousScreen();
                    }
                } else {
                    mIsDisambiguationDialogLaunched = false;
                    navigateToPreviousScreen();
                }
            } else {
                mIsDisambiguationDialogLaunched = false;
                navigateToPreviousScreen();
            }

            return;
        } else if (savedRequestCode == IHwActivityHelper.HOTEL_AUTOCOMPLETE_FILTER_REQUEST_CODE) {
            // The chosen name filter is stored only if a cached temporary filter model exists;
            // otherwise the selection is dropped.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String filter = data.getStringExtra(HotelResultsAutocompleteFilterActivity.HOTEL_NAME_FILTER_SELECTION);

                if (mHotelMixedResultsDataLayer.getCachedTempMixedFilterModel() != null) {
                    mHotelMixedResultsDataLayer.getCachedTempMixedFilterModel().setFilterText(filter);
                }
            }

            return;
        } else if (savedRequestCode == IHwBaseActivityHelper.SIGN_IN_REQUEST_CODE) {
            // After a successful sign-in, the profile is loaded for one-tap booking if that
            // feature applies, the list mode is saved, and the search is reset so onResume reruns
            // it. The unlocked flag is then set for isMODSearchUnlocked.
            if (resultCode == RESULT_OK) {
                if (LeanPlumVariables.SHOW_HOTEL_RESULTS_ONE_TAP_BOOK && mCustomerProfile.isUserLoggedIn(this)) {
                    mHotelMixedResultsDataLayer.getCustomerProfileData();
                }

                IHotelMixedResultsView iHotelMixedResultsView = getHotelMixedResultsFragment();
                if (iHotelMixedResultsView != null) {
                    isFullList = iHotelMixedResultsView.isFullListView();
                }

                resetDataToLaunchNewSearch(null);
                mShowUnlockedMODToast = true;
            }
            return;
        } else if (savedRequestCode == IHwLocationManager.REQUEST_CHECK_SETTINGS) {
            // Only an accepted location settings prompt triggers a new current-location request.
            if (resultCode == Activity.RESULT_OK) {
                mHwLocationManager.requestUpdatedCurrentLocation(this);
            }
            return;
        } else if (savedRequestCode == IHwActivityHelper.HOTEL_BOOKING_REQUEST) {

            // This booking branch has no return. A booking error is first offered to the one-tap
            // sheet, and any booking result then falls through to the block below, where with
            // RESULT_OK only the tracking and unwrap steps apply to it.
            if (resultCode == IHwActivityHelper.RESULT_BOOKING_ERROR && data != null) {
                Bundle bundle = data.getExtras();

                if (bundle != null) {

                    BookingErrorDataObject bookingErrorDataObject =
                            Parcels.unwrap(bundle.getParcelable(BookingErrorDataObject.KEY));

                    if (bookingErrorDataObject != null && bookingErrorDataObject.getResultError() != null) {
                        onBookingError(bookingErrorDataObject.getResultError());
                    }
                }
            }
        } else if (savedRequestCode != IHwActivityHelper.ROOM_TYPE_SELECTION_REQUEST && savedRequestCode != IHwActivityHelper.BED_TYPE_SELECTION_REQUEST) {
            // Any other request code is ignored. Only room type selection, bed type selection and
            // booking reach the block below.
            return;
        }

        // room type, bed type and booking results
        if (resultCode == RESULT_OK) {
            // Tracks the app state before reading the HotelBookingDataObject from the BookingModel
            // key of the result extras.
            mTrackingHelper.setAppState(this, getOmnitureAppState());
            mTrackingHelper.track(this);

            HotelBookingDataObject hotelBookingDataObject = Parcels.unwrap(data.getExtras()
                    .getParcelable(BookingModel.KEY));

            // A room type result updates the sheet only if it carries a selected room type. A bed
            // type result always updates, and a null bed type shows the default room text.
            if (savedRequestCode == IHwActivityHelper.ROOM_TYPE_SELECTION_REQUEST &&
                    hotelBookingDataObject.getSelectedRoomType() != null) {
                if (mOneTapBookSheetView != null) {
                    updateFragmentWithRoomInfo(hotelBookingDataObject.getSelectedRoomType(),
                            hotelBookingDataObject.getSelectedRoomTypeIndex());
                }
            } else if (savedRequestCode == IHwActivityHelper.BED_TYPE_SELECTION_REQUEST && mOneTapBookSheetView != null) {
                updateFragmentWithBedType(hotelBookingDataObject.getSelectedBedType(),
                        hotelBookingDataObject.getSelectedBedTypeIndex(),
                        hotelBookingDataObject.getSelectedSolution());
            }
        }

    }

    /**
     * The open one-tap sheet gets the first chance to handle the error. It returns true when it
     * did, and otherwise a Notifier dialog shows the error.
     */
    private void onBookingError(ResultError resultError) {
        if (mOneTapBookSheetView != null) {
            if (mOneTapBookSheetView.onBookingError(resultError)) {
                return;
            }
        }

        new Notifier(this, mTrackingHelper).show(resultError);
    }

    /**
     * These three getters pick the transition animations: explode_out2 when this page finishes,
     * explode_out when a new page starts, and 0 for the old page on finish.
     */
    @Override
    public int getFinishThisPageOutAnim() {
        return R.anim.explode_out2;
    }

    @Override
    public int getStartNewPageInAnim() {
        return R.anim.explode_out;
    }

    @Override
    public int getFinishOldPageInAnim() {
        return 0;
    }

    @Override
    protected boolean handleUpButton() {
        // While the one-tap sheet is visible, up is consumed and nothing else happens.
        if (mOneTapBookSheetView != null && mOneTapBookSheetView.getVisibility() == View.VISIBLE) {
            return true;
        }

        IHotelMixedResultsView iHotelMixedResultsView = getHotelMixedResultsFragment();

        // With no back stack entries, a HotelNewMixedResultsFragment that handles up itself
        // receives a back press and the event is consumed. Any other case sends the fragment a
        // back press and then falls through to the default up handling.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 &&
                iHotelMixedResultsView != null) {

            // handles the UP button in HotelNewMixedResultsFragment
            if (iHotelMixedResultsView instanceof HotelNewMixedResultsFragment &&
                    iHotelMixedResultsView.onUpButtonPressed()) {

                iHotelMixedResultsView.onBackPressed();
                return true;
            }

            iHotelMixedResultsView.onBackPressed();
            return super.handleUpButton();
        }

        return super.handleUpButton();
    }

    /**
     * Adds the current search model to the intent. For a deep-link search with an empty
     * destination, the model first gets the default destination. The intent is returned unchanged
     * when there is no model.
     */
    protected Intent updateIntentWithHotelSearchModel(Intent intent) {
        HotelSearchModelDataObject modDO = mHotelMixedResultsDataLayer.getHotelSearchModelDataObject();
        if (modDO != null) {

            if (mHotelMixedResultsDataLayer.isDeeplinkSearch() && TextUtils.isEmpty(modDO.getDestination())) {
                modDO.setDestinationWithGaia(HotelSearchModelDataObject.DEFAULT_DESTINATION, null, null);
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(modDO));
            intent.putExtras(bundle);
        }

        return intent;
    }


    @Override
    public void onBackPressed() {
        IHotelMixedResultsView iMixedResultsFragment = getHotelMixedResultsFragment();
        HwFragment fragment = getCurrentFragmentInBackStack();

        // The results-specific steps are skipped while the filter fragment is current, so back
        // just pops the filter off the back stack.
        if (iMixedResultsFragment != null && !(fragment instanceof HotelMixedResultsFilterFragment)) {

            // In map view with a selected overlay, back deselects it instead of leaving. The
            // deselect runs only when the map is ready and not dirty, but the sort-filter and
            // pin-deselect tracking is sent and back is consumed in either case.
            if (!iMixedResultsFragment.isFullListView() && mMapPresenter.hasSelectedMapOverlay()) {
                // only unselect the map overlays once the map is ready
                if (mMapPresenter.isMapViewReady() && !mMapPresenter.isMapDirty()) {
                    mMapPresenter.onUnselectAllMapOverlays(iMixedResultsFragment);
                }

                mTrackingHelper.setEvar(this, 40,
                        iMixedResultsFragment.buildSortFilterStateOmnitureString());
                mTrackingHelper.setEvar(this, 12,
                        getOmnitureAppState() + ":map:pin-deselect");
                mTrackingHelper.track(getApplicationContext());
                mTrackingHelper.clearVars(getApplicationContext());
                return;
            }

            // An open one-tap sheet is closed on back, with link tracking that tells retail and
            // opaque sheets apart.
            if (mOneTapBookSheetView != null && mOneTapBookSheetView.getVisibility() == View.VISIBLE) {

                if (!mOneTapBookSheetView.isOpaqueSolution()) {
                    mTrackingHelper.setData("linktracking",
                            mTrackingHelper.getAppStateName(this)
                                    + ":top-nav-retail-instant-book:closed");
                } else {
                    mTrackingHelper.setData("linktracking",
                            mTrackingHelper.getAppStateName(this)
                                    + ":top-nav-opaque-instant-book:closed");
                }

                mTrackingHelper.track(this);
                oneTapBookSheetClosed();
                return;
            }

            // The fragment sees the back press first, and the superclass then pops the back stack
            // or finishes the activity.
            iMixedResultsFragment.onBackPressed();
        }

        // let the fragment manager handle the back
        super.onBackPressed();
    }

    /**
     * The options menu is emptied while the fragment reports its initial loading state, so no menu
     * actions show before results load.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        IHotelMixedResultsView iHotelMixedResultsView = getHotelMixedResultsFragment();
        if (iHotelMixedResultsView != null && iHotelMixedResultsView.getHotelResultsInitialLoadingState()) {
            menu.clear();
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void omnitureOnScreenRender() {
    }

    /**
     * Selected overlays are cleared before UGG starts, but only once the map view is ready.
     */
    @Override
    public void onStartUgg(IHotelMixedResultsView hotelMixedResultsView) {
        if (mMapPresenter.hasSelectedMapOverlay() && mMapPresenter.isMapViewReady()) {
            mMapPresenter.onUnselectAllMapOverlays(hotelMixedResultsView);
        }

        mMapPresenter.onStartUgg(findViewById(R.id.map_container), hotelMixedResultsView);
    }

    /**
     * Starts a UGG search only when the fragment is in UGG mode and the presenter's bounds have at
     * least three points, since fewer than three cannot enclose an area. Returns false in every
     * other case.
     */
    @Override
    public boolean onUggCreated() {
        IHotelMixedResultsView hotelMixedResultsView = getHotelMixedResultsFragment();
        if (hotelMixedResultsView != null && hotelMixedResultsView.isUggActive()) {
            ILatLong[] uggBounds = mMapPresenter.getUggBounds();
            if (uggBounds != null && uggBounds.length >= 3) {
                return hotelMixedResultsView.uggSearch(Arrays.asList(uggBounds), this);
            }
        }
        return false;
    }

    @Override
    public void onDoneWithUgg(IHotelMixedResultsView hotelMixedResultsView) {
        mMapPresenter.doneWithUgg(findViewById(R.id.map_container), hotelMixedResultsView);
    }

    /**
     * The map is positioned using the negative centre offset plus the fragment container's top.
     * For example -48 + 200 gives 152.
     */
    @Override
    public void onStartUggDone() {
        mMapPresenter.onStartUggDone(findViewById(R.id.map_container), mMapCenterOffset +
                mFragmentContainerView.getTop());
    }

    @Override
    public void onStopUgg(IHotelMixedResultsView hotelMixedResultsView) {
        mMapPresenter.stopUgg(findViewById(R.id.map_container), hotelMixedResultsView);
    }

    /**
     * Cancelling UGG resets the presenter and restores the results that were shown before it
     * started.
     */
    @Override
    public void onCancelUgg(IHotelMixedResultsView hotelMixedResultsView) {
        mMapPresenter.cancelUgg(hotelMixedResultsView);
        mHotelMixedResultsDataLayer.restoreResultsData();
    }

    /**
     * This method and doUggV2Search return false with no results fragment; otherwise they return
     * the map presenter's result.
     */
    @Override
    public boolean doDynamicSearch() {
        IHotelMixedResultsView hotelMixedResultsView = getHotelMixedResultsFragment();
        if (hotelMixedResultsView != null) {
            return mMapPresenter.doDynamicSearch(hotelMixedResultsView);
        }
        return false;
    }

    @Override
    public boolean doUggV2Search(List<ILatLong> boundingBox) {
        IHotelMixedResultsView hotelMixedResultsView = getHotelMixedResultsFragment();
        if (hotelMixedResultsView != null) {
            return mMapPresenter.doUggV2Search(hotelMixedResultsView, boundingBox);
        }
        return false;
    }

    /**
     * Reports and clears the flag set when the details screen returns, letting the map decide
     * whether to reuse its earlier zoom.
     */
    @Override
    public boolean isPreviousZoomSettings() {
        return mDrawMapOnActivityResult;
    }

    @Override
    public void clearPreviousZoomSettings() {
        mDrawMapOnActivityResult = false;
    }

    @Override
    public Rect calculateMapDefaultRect() {
        Rect defaultMapRect;
        // Uses the fragment's anchored rect when a fragment exists. Otherwise top is the action
        // bar height, plus twice the floating margin cast to int, plus the offset, and bottom is
        // half the container height plus the offset. For example 56 + 16 - 48 gives top 24, and
        // 1000 / 2 - 48 gives bottom 452.
        IHotelMixedResultsView iMixedResultsFragment = getHotelMixedResultsFragment();
        if (iMixedResultsFragment != null) {
            defaultMapRect = iMixedResultsFragment.calculateMapViewAnchoredRect();

        } else {
            defaultMapRect = new Rect();
            defaultMapRect.top = HwViewUtils.getActionBarHeight(this)
                    + (int) (getResources().getDimension(R.dimen.fenlario_actionbar_floating_margin) * 2)
                    + mMapCenterOffset;
            defaultMapRect.left = mMapViewContainer.getLeft();
            defaultMapRect.right = mMapViewContainer.getRight();
            defaultMapRect.bottom = mMapViewContainer.getHeight() / 2 + mMapCenterOffset;
        }
        return defaultMapRect;
    }

    @Override
    public Activity getActivity() {
        return HotelMixedResultsActivity.this;
    }

    /**
     * Returns true only when a results fragment exists, the presenter has a dynamic location for
     * the current page, and that location is at least 6437.376 from the presenter's dynamic centre
     * as measured by MapUtils.getDistance.
     */
    @Override
    public boolean isWithinDynamicThreshold() {
        IHotelMixedResultsView mixedResultsView = getHotelMixedResultsFragment();
        if (mixedResultsView != null) {
            ILatLong dynamicCenterLocation = mMapPresenter.getDynamicMapLocationForPage(mixedResultsView);
            if (dynamicCenterLocation != null) {
                if (MapUtils.getDistance(dynamicCenterLocation, mMapPresenter.getDynamicCenterLocation(mixedResultsView))
                        >= 6437.376) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void launchDetailsPage(HotelSolution solution) {
        // Skipped while finishing. The extras carry the hotel position, the wrapped solution and
        // the search model.
        if (this.isFinishing()) {
            return;
        }

        Intent intent  = mActivityHelper.getHotelDetailsActivityIntent(this);
        Bundle bundle  = new Bundle();

        bundle.putInt("selectedHotelIndex_key", solution.getHotelPosition());
        bundle.putParcelable(HotelSolution.KEY, Parcels.wrap(solution));

        HotelSearchModelDataObject hotelSearchModelDataObject = mHotelMixedResultsDataLayer.getHotelSearchModelDataObject();

        // Opaque solutions with a non-zero neighborhood id also get the retail thumbnails for that
        // neighborhood, and each solution type sends its own Leanplum event.
        if (!solution.isRetailHotelSolution()) {
            Neighborhood hood = solution.getNeighborhood();
            long hoodId = hood != null ? hood.getId() : 0;

            if (hoodId != 0) {
                bundle.putBundle("retailLastHotelImageURLs_key",
                        mHotelMixedResultsDataLayer.getRetailHotelThumbnailsForNeighborhood(hoodId));
            }

            mHwLeanplum.trackEvent("Selected_OpaqueHotel");
        } else {
            mHwLeanplum.trackEvent("Selected_RetailHotel");
        }

        bundle.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(hotelSearchModelDataObject));

        // The neighborhood's tag is attached only when the tag map exists and holds an entry for
        // that neighborhood id.
        if (solution.getNeighborhoodId() != 0) {
            Map<Long, TagInfo> tagMap = mHotelMixedResultsDataLayer.getNeighborhoodTagMap();
            TagInfo tagInfo = tagMap != null ? tagMap.get(solution.getNeighborhoodId()) : null;

            if (tagInfo != null) {
                bundle.putParcelable("selectedHotelTag_key", Parcels.wrap(tagInfo));
            }
        }

        intent.putExtras(bundle);
        // CLEAR_TOP with SINGLE_TOP reuses a details screen already in the task rather than
        // stacking another. The content view stays disabled until onResume re-enables it, which
        // blocks taps while the details screen opens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, IHwActivityHelper.HOTEL_DETAIL_REQUEST_CODE);
        findViewById(android.R.id.content).setEnabled(false);
    }

    @Override
    public void launchDisambiguationPage(List<String> results, HotelSearchModelDataObject modObj) {
        // The launch guard is set before starting, so repeated disambiguation results while the
        // screen is open do nothing. Matches travel as a string list next to the wrapped search
        // model.
        if (!this.isFinishing()) {
            if (!mIsDisambiguationDialogLaunched) {
                mIsDisambiguationDialogLaunched = true;

                Intent intent = mActivityHelper.getDisambiguousLocationResolutionActivityIntent(this);
                intent.putStringArrayListExtra("location_matches",
                        new ArrayList<String>(results));
                Bundle bundle = new Bundle();
                bundle.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(modObj));
                intent.putExtras(bundle);
                startActivityForResult(intent, IHwActivityHelper.HOTEL_DISAMBIGUATION_RESULT_CODE);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void launchFilterFragment() {
        // The toolbar's favorite icon is hidden while filters show, under the same flag check that
        // setToolBarData uses to enable it.
        IToolbar iToolbar = null;
        if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES ||
                LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION != LeanPlumVariables.HOTEL_RESULTS_SMOKE_MARKET_DISABLE) {
            iToolbar = ((MixedModeToolbar) getActivity().findViewById(
                    com.fenlario.hotel.results.fragment.R.id.toolbar))
                    .getFixedToolbar(this.getClass().getSimpleName());
            iToolbar.hideFavoriteIcon(true);
        }

        HotelMixedResultsFilterFragment fragment = (HotelMixedResultsFilterFragment) getSupportFragmentManager()
                .findFragmentByTag("HotelMixFilterFragMVP");
        if (fragment == null) {
            fragment = new HotelMixedResultsFilterFragment();
        }

        // An existing filter fragment is reused by tag and added only if it is not already added,
        // removing or visible. It goes on the back stack so back removes it.
        if (!fragment.isAdded() && !fragment.isRemoving() && !fragment.isVisible()) {
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);

            final FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().add(R.id.fragment_container, fragment, "HotelMixFilterFragMVP")
                    .addToBackStack("HotelMixFilterFragMVP")
                    .commitAllowingStateLoss();
            // A new listener is registered on each launch. When the back stack empties it restores
            // the results toolbar, and it unregisters itself once the filter fragment is gone or
            // hidden. A failure is logged to crash reporting instead of thrown.
            fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {

                @Override
                public void onBackStackChanged() {
                    if (fm.getBackStackEntryCount() == 0) {
                        IHotelMixedResultsView iMixedResultsFragment = getHotelMixedResultsFragment();
                        if (iMixedResultsFragment != null) {
                            iMixedResultsFragment.updateToolBarForResultsFragment();
                        }
                    }

                    try {
                        Fragment f = getSupportFragmentManager()
                                .findFragmentByTag("HotelMixFilterFragMVP");
                        if (f == null || !f.isVisible()) {
                            getSupportFragmentManager().removeOnBackStackChangedListener(this);
                        }
                    } catch (Exception ex) {
                        mHwCrashlytics.log(TAG + ":" + "onBackStackChanged exception: " + ex.toString());
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Uses the sign-in request code that onActivityResult handles by rerunning the search.
     */
    public void launchSignInActivity() {
        Intent intent = mActivityHelper.getSignInActivityIntent(this);
        getActivity().startActivityForResult(intent, IHwBaseActivityHelper.SIGN_IN_REQUEST_CODE);
    }

    @Override
    public void launchFavorites() {
        super.launchFavorites(false);
    }

    @Override
    public void launchSigninActivity(boolean isRefreshHotels, boolean isLocationSearch) {
        if (this.isFinishing()) {
            return;
        }
        super.launchSigninActivity(isRefreshHotels, isLocationSearch);
    }

    @Override
    public void launchAddPoiPage() {
        final FragmentManager fm = getSupportFragmentManager();
        // Refuses while any fragment is on the back stack, such as an open filter, so only one
        // overlay is stacked at a time.
        if (fm.getBackStackEntryCount() > 0) {
            return;
        }

        // An AddPoiFragment left under the tag is removed first. An IllegalStateException from
        // that commit is only printed.
        AddPoiFragment addPoiFragmentDup = (AddPoiFragment) getSupportFragmentManager()
                .findFragmentByTag("AddPoiFragment");
        if (addPoiFragmentDup != null) {
            try {
                getSupportFragmentManager().beginTransaction().remove(addPoiFragmentDup).commit();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        Fragment fragment = new AddPoiFragment();
        if (!fragment.isAdded() && !fragment.isRemoving() && !fragment.isVisible()) {
            // Added with its own back stack entry, and its listener follows the same restore and
            // self-removal rules as the filter listener.
            fm.beginTransaction().add(R.id.fragment_container, fragment, "AddPoiFragment")
                    .addToBackStack("AddPoiFragment")
                    .commitAllowingStateLoss();
            fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    if (fm.getBackStackEntryCount() == 0) {
                        IHotelMixedResultsView iMixedResultsFragment = getHotelMixedResultsFragment();
                        if (iMixedResultsFragment != null) {
                            iMixedResultsFragment.updateToolBarForResultsFragment();
                        }
                    }

                    try {
                        Fragment f = getSupportFragmentManager()
                                .findFragmentByTag("AddPoiFragment");
                        if (f == null || !f.isVisible()) {
                            getSupportFragmentManager().removeOnBackStackChangedListener(this);
                        }
                    } catch (Exception ex) {
                        mHwCrashlytics.log(TAG + ":" + "onBackStackChanged exception: " + ex.toString());
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void launchAutocompleteFilterActivity(FilterModel rfm, List<String> listItems) {
        // Skipped while finishing. The filter model and the list items are both wrapped with
        // Parcels for the autocomplete screen, whose choice comes back through onActivityResult.
        if (this.isFinishing()) {
            return;
        }

        Intent intent;
        Bundle bundle;
        bundle = new Bundle();

        intent = new Intent(this,
                HotelResultsAutocompleteFilterActivity.class);

        bundle.putParcelable(HotelResultsAutocompleteFilterActivity.RETAIL_FILTER_MODEL_KEY, Parcels.wrap(rfm));
        bundle.putParcelable(HotelResultsAutocompleteFilterActivity.RETAIL_LIST_KEY, Parcels.wrap(listItems));

        intent.putExtras(bundle);

        startActivityForResult(intent, IHwActivityHelper.HOTEL_AUTOCOMPLETE_FILTER_REQUEST_CODE);
    }

    @Override
    public void launchOneTapBookSheet(HotelSolution selectedSolution) {

        // A null solution opens nothing.
        if (selectedSolution == null) {
            return;
        }

        // The container is emptied first, so only one sheet view exists at a time. The new view is
        // shown and slides in from the bottom.
        FrameLayout oneTapBookSheetContainer = findViewById(R.id.hotel_results_one_tap_book_sheet_container);
        oneTapBookSheetContainer.removeAllViews();
        mOneTapBookSheetView = new HotelResultsOneTapBookSheetView(this);
        oneTapBookSheetContainer.addView(mOneTapBookSheetView);
        oneTapBookSheetContainer.setVisibility(View.VISIBLE);
        mOneTapBookSheetView.setVisibility(View.VISIBLE);

        // slide in animation
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom_linear);
        mOneTapBookSheetView.startAnimation(anim);

        // The results container is hidden while the sheet is open, and oneTapBookSheetClosed shows
        // it again.
        mFragmentContainerView.setVisibility(View.GONE);

        // The presenter gets the solution and the collaborators it needs for booking, including
        // the data layer, customer profile, security code validator and trackers. The sheet is
        // then initialised with it.
        HotelResultsOneTapBookPresenter oneTapBookPresenter = new HotelResultsOneTapBookPresenter(
                selectedSolution, this, mHotelMixedResultsDataLayer,
                mCustomerProfile, mSecurityCodeValidator, mOneTapBookSheetView, mActivityHelper, mTrackingHelper);
        mOneTapBookSheetView.init(this, oneTapBookPresenter, mTrackingHelper);

        // The backdrop is shown, the favorites button disabled and the fragment's menu cleared.
        // Each of these is undone in oneTapBookSheetClosed.
        findViewById(R.id.hotel_results_one_tap_book_background).setVisibility(View.VISIBLE);
        getFixedToolbar(this.getClass().getSimpleName()).disableFavoritesButton();
        getHotelMixedResultsFragment().disableListOrMapActionMenuItemAndClearMenu(true);
    }

    @Override
    public void oneTapBookSheetClosed() {
        // Every step checks for null first, so this can run with no sheet open, as it does from
        // the dialog callbacks in handleDetailsError.
        if (mOneTapBookSheetView != null) {
            mOneTapBookSheetView.setVisibility(View.GONE);
            mOneTapBookSheetView.onClosed();
            mOneTapBookSheetView = null;
        }

        if (mFragmentContainerView != null) {
            mFragmentContainerView.setVisibility(View.VISIBLE);
        }

        IFixedToolbar iFixedToolbar = getFixedToolbar(this.getClass().getSimpleName());
        if (iFixedToolbar!=null) {
            iFixedToolbar.enableFavoritesAndNavButton();
        }

        IHotelMixedResultsView iHotelMixedResultsView = getHotelMixedResultsFragment();
        if (iHotelMixedResultsView != null) {
            iHotelMixedResultsView.disableListOrMapActionMenuItemAndClearMenu(false);
        }

        if (findViewById(R.id.hotel_results_one_tap_book_background) != null) {
            findViewById(R.id.hotel_results_one_tap_book_background).setVisibility(View.GONE);
        }

        if (findViewById(R.id.hotel_results_one_tap_book_sheet_container) != null) {
            findViewById(R.id.hotel_results_one_tap_book_sheet_container).setVisibility(View.GONE);
        }
    }

    @Override
    public void setShowUnlockedMODToast(boolean show) {
        mShowUnlockedMODToast = show;
    }

    @Override
    public boolean isMODSearchUnlocked() {
        return mShowUnlockedMODToast;
    }

    @Override
    public void saveFavorite(long searchId, Runnable runnable) {

        // On an ERROR result the search model's favorite id is cleared and the runnable runs, but
        // only while a results fragment exists. Any other result stores the returned favorite id.
        IFavoriteSearchAddListener listener = (resultCode, favoriteSearchId) -> {
            HotelSearchModelDataObject modDO = mHotelMixedResultsDataLayer.getHotelSearchModelDataObject();
            if (resultCode == IFavoriteSearchAddListener.Companion.getERROR()) {
                modDO.setFavoriteSearchId(null);
                if (getHotelMixedResultsFragment() != null) {
                    runnable.run();
                }
            } else {
                modDO.setFavoriteSearchId(favoriteSearchId);
            }

        };

        mRecentSearchManager.saveFavorite(this, searchId, listener);
    }

    @Override
    public void removeFavorite(Runnable runnable) {
        HotelSearchModelDataObject modelDataObject = mHotelMixedResultsDataLayer.getHotelSearchModelDataObject();
        boolean removed = mRecentSearchManager.removeFavorite(this, modelDataObject.getFavoriteSearchId());
        if (removed) {
            modelDataObject.setFavoriteSearchId(null);
        } else {
            runnable.run();
        }
    }

    @Override
    public void launchRoomTypeSelectionView(Bundle bundle) {
        mActivityHelper.launchRoomTypeSelectionView(this, bundle);
    }

    @Override
    public void launchBedTypeSelectionView(Bundle bundle) {
        mActivityHelper.launchBedTypeSelectionView(this, bundle);
    }

    @Override
    public void setLeanplumMarketWatch(HotelSearchModelDataObject modelDataObject) {
        final Map<String, String> stickyState = new HashMap<>();
        stickyState.put("LOB", "HOTEL");

        if (modelDataObject != null) {
            StringBuilder destination = getDestinationForLeanplum(modelDataObject);

            stickyState.put("Hotel Destination", destination.toString());
            mHwLeanplum.trackEvent("Market_Watch_Saved_Deal", stickyState);
        }
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // The overflow-menu link is tracked only when favorite searches are on and the market
        // watch setting equals its disable value. The superclass handles the menu in every case.
        if (LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES && menu != null &&
                LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION == LeanPlumVariables.HOTEL_RESULTS_SMOKE_MARKET_DISABLE) {
            mTrackingHelper.setEvar(this,
                    12,
                    getOmnitureAppState() + ":top-nav:overflow-menu");
            mTrackingHelper.trackLink(getActivity());
            mTrackingHelper.clearVars(getActivity());
        }

        return super.onMenuOpened(featureId, menu);
    }

    @Override
    protected void onOptionMenuSignOutAction(String title, String message) {
        // After sign-out the list mode is saved and the search model reset. Calling
        // launchResultsFragment here consumes the new-criteria flag before onResume can see it, so
        // the modified search is requested here directly and the map resumed.
        super.onOptionMenuSignOutAction(title, message);
        IHotelMixedResultsView iHotelMixedResultsView = getHotelMixedResultsFragment();
        if (iHotelMixedResultsView != null) {
            isFullList = iHotelMixedResultsView.isFullListView();
        }
        resetDataToLaunchNewSearch(null);
        launchResultsFragment();
        mHotelMixedResultsDataLayer.requestModifySearch(this);
        mMapPresenter.onResume(mMapViewContainer);
    }

    @Override
    public void resetPOIAnimation() {
        // Turns off the one-time point-of-interest animation so the next set is drawn without it.
        mNeedsPOIAnimation = false;
    }

    @Override
    public void popBackStack() {
        // Pops the top back stack entry, such as the filter or add point-of-interest fragment.
        if (getSupportFragmentManager() != null) {
            getSupportFragmentManager().popBackStack();
        }
    }
}
