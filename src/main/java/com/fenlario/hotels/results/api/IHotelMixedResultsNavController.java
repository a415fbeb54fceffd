/*
 * Declares what a mixed hotel results view calls on its navigation controller: opening other
 * screens, running dynamic and UGG searches, reporting errors, driving the map and its POI tags,
 * and handling the one-tap book sheet. Several methods take an IHotelMixedResultsView, and
 * getHotelMixedResultsFragment returns one, so calls pass between view and controller in both
 * directions.
 */
package com.fenlario.hotels.results.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.ViewGroup;

import com.fenlario.api.ILatLong;
import com.fenlario.common.api.response.gaia.poi.GaiaFeature;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.filter.FilterModel;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;

import java.util.List;

/**
 * Defines interface for callbacks from mixed results to the navigation controller
 */
public interface IHotelMixedResultsNavController {
    void navigateToPreviousScreen();
    void popBackStack();
    void launchDetailsPage(HotelSolution hotelSolution);
    void launchDisambiguationPage(List<String> disambiguationList, HotelSearchModelDataObject searchModel);
    void launchBedTypeSelectionView(Bundle bundle);
    void launchRoomTypeSelectionView(Bundle bundle);
    boolean doDynamicSearch();
    void launchOneTapBookSheet(HotelSolution solution);
    boolean isMODSearchUnlocked();
    void setShowUnlockedMODToast(boolean show);
    boolean isWithinDynamicThreshold();
    void handleError(ResultError errorInfo);
    /**
     * Takes the UGG area as a list of ILatLong points and reports the outcome as a boolean.
     */
    boolean doUggV2Search(List<ILatLong> uggLocationList);
    boolean onUggCreated();
    /**
     * Details failures carry the solution plus two flags telling whether the failed request was a
     * booking or an add-to-calendar action.
     */
    void handleDetailsError(HotelSolution solution, ResultError errorInfo, boolean isBook, boolean isAddToCalendar);
    /**
     * Price changes are reported as the previous and current price of the same solution.
     */
    void handleDetailsPriceChanged(HotelSolution solution, float previousPrice, float currentPrice);
    Context getApplicationContext();
    void setupMapIfNecessary();
    void closeMapIfNecessary();
    void attemptToDrawSolutionsOnMap(IHotelMixedResultsView hotelResultsView, boolean refreshPoi, boolean ignoreAutoPOISource);
    void clearAllPoiTagsOnMap();
    void resetPOIAnimation();
    void launchFavorites();
    void launchAddPoiPage();
    /**
     * Both favorite calls take a Runnable instead of returning a result; saveFavorite also needs
     * the POI id, removeFavorite does not.
     */
    void saveFavorite(long poiId, Runnable callback);
    void removeFavorite(Runnable callback);
    void launchAutocompleteFilterActivity(FilterModel autoSuggestFilterModel, List<String> anyContainsStringList);
    /**
     * Paired with clearPreviousZoomSettings: one checks for stored zoom settings, the other
     * discards them.
     */
    boolean isPreviousZoomSettings();
    void clearPreviousZoomSettings();
    Rect calculateMapDefaultRect();
    Activity getActivity();
    ViewGroup getMapContainer();
    void updateMapWithSelectedPoiId(List<GaiaFeature> featuresList, PoiTagSelectedState poiSelectedState);
    void launchFilterFragment();
    void oneTapBookSheetClosed();
    IHotelMixedResultsView getHotelMixedResultsFragment();
    String getOmnitureAppMode();
    void setLeanplumMarketWatch(HotelSearchModelDataObject searchModel);
    /**
     * The UGG lifecycle calls pass the results view for start, cancel, stop and done;
     * onStartUggDone is the only one with no argument.
     */
    void onStartUgg(IHotelMixedResultsView hotelResultsFragment);
    void onCancelUgg(IHotelMixedResultsView hotelResultsFragment);
    void onStopUgg(IHotelMixedResultsView hotelResultsFragment);
    void onStartUggDone();
    void onDoneWithUgg(IHotelMixedResultsView hotelResultsFragment);
    String getOmnitureAppState();
}
