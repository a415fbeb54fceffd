/*
 * Declares navigation calls that open hotel, car and flight search screens, fare finders, results,
 * trip details, account pages, guest info, deep links and the home page. It also declares two
 * queries: network connectivity and the active fragment's app-state string. Implementations do the
 * actual launching, and the interface fixes only the argument shapes. Many calls come as overloads
 * that take a Bundle, explicit fields or a RecentSearchEntry.
 */
package com.fenlario.home.api;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.fenlario.common.Vertical;
import com.fenlario.common.api.response.mytrips.summary.OrderSummary;
import com.fenlario.common.recentsearch.RecentSearchEntry;

import java.util.Date;

public interface IHomePageNavigator {
    /**
     * Distinct values 1 and 2, so a caller can tell the hotel and car search launches apart.
     */
    int LAUNCH_HOTEL_SEARCH_REQUEST = 1;
    int LAUNCH_CAR_SEARCH_REQUEST = 2;

    /**
     * These five keys are plain strings, so writer and reader must use the same text; changing the
     * text breaks any reader that still uses the old one.
     */
    String HOTEL_POST_MIDNIGHT_SEARCH_KEY = "isPostMidNightSearch";
    String HOTEL_CONFIRMATION_MODE_KEY = "hotel_confirmation_mode_key";
    String HOTEL_CONFIRMATION_CREATE_ACCOUNT_KEY = "hotel_confirmation_create_account_key";
    String HOTEL_CONFIRMATION_CREATE_ACCOUNT_ERROR_KEY = "hotel_confirmation_create_account_err_key";
    String HOTEL_CONFIRMATION_SAVE_PAYMENT_KEY = "hotel_confirmation_save_payment_key";

    void launchHotelResults(Parcelable hotelResultsRequest, boolean commonSearch);

    void launchCarsResults(Parcelable parcelable);

    void launchHotelFareFinder(Bundle args);

    /**
     * Dates are passed as java.util.Date here, while launchFlightResultsActivity takes its depart
     * and return dates as Strings.
     */
    void launchHotelFareFinder(String destinationCodeName, String destinationId,
            Date checkInDate, Date checkOutDate);

    void launchHotelFareFinder(RecentSearchEntry entry);

    /**
     * Of the three trip-details starters, hotel and car take an hwNumber and an extras Bundle, and
     * air takes only the order; each returns a boolean.
     */
    boolean startHotelTripDetailsActivity(OrderSummary order, String hwNumber, Bundle extras);

    boolean startCarTripDetailsActivity(OrderSummary order, String hwNumber, Bundle extras);

    boolean startAirTripDetailsActivity(OrderSummary order);

    void launchCreateAccountPage();

    void launchSignInPage();

    void launchGuestInfoActivity(Vertical vertical, int adults, int seniors, int children);

    void launchDeeplinkingActivity(Intent intent);

    void launchEvergreenCouponTermsAndConditionsActivity();

    void launchMyTripsActivity();

    void launchHotelResultsActivity(RecentSearchEntry entry);

    void launchHotelResultsActivity(String hotelDestination, String hotelDestinationId, Date checkInDate, Date checkOutDate);

    /**
     * Overload that adds a dealHash string and the counts of adults, children and rooms.
     */
    void launchHotelResultsActivity(String dealHash, String hotelDestination, Date checkInDate, Date checkOutDate, int adults, int children, int rooms);

    void launchCarResultsActivity(RecentSearchEntry entry);

    void launchFlightAutoComplete(boolean isFromFlightMultiCity);

    void launchFlightFareFinderLocation(boolean isFromFlightMultiCity, Bundle intent);

    void launchCarFareFinder(Bundle args);

    void launchCarFareFinderLocation(boolean isFromFlightMultiCity, Bundle args);

    void launchCarFareFinder(String carDestinationCodeName, Date pickUpDate,
            Date dropOffDate);

    void launchCarFareFinder(RecentSearchEntry entry);

    void launchFlightResultsActivity(String fromAirport, String toAirport,
            String departDate, String returnDate, String searchClass, int searchCount, boolean isRoundTrip);

    void launchHomePage(Bundle bundle);

    void launchHotelAutoComplete();

    void launchCarAutoComplete(boolean isFromFlightMultiCity);

    boolean isNetworkConnectivityAvailable();

    String getActiveFragmentOmnitureAppState();
}
