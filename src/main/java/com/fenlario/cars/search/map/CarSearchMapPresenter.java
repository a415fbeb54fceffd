/*
 * Shows car search results as price pins on a map and keeps the selected pickup location in step
 * between the map, the result model and the activity view. init stores the views and opens the map
 * through the helper, and updateSearchResult sets up the overlay manager and a default centre.
 * setupFilteredSolutionsForMap groups the filtered solutions into one pin per rounded coordinate
 * key, keeping the cheapest one, and attemptToDrawAgenciesOnMap draws those pins once the helper
 * marks the map dirty and the view has a size. The pin grouping and the current selection live in
 * mAgencyAtLocationMap and mSelectedAgencyOnMap. Most map operations fetch the overlay manager
 * from the helper on each call and stop when it is null.
 */
package com.fenlario.cars.search.map;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.fenlario.api.ILatLong;
import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.car.api.response.details.PickupLocation;
import com.fenlario.car.api.response.search.CarSearchRSLocation;
import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.search.api.ICarResultsActivityView;
import com.fenlario.cars.search.api.ICarSearchMapHelper;
import com.fenlario.cars.search.api.ICarSearchMapPresenter;
import com.fenlario.cars.search.api.ICarSearchOverlayManager;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.common.customview.MixedModeSlidingPanelLayout;
import com.fenlario.common.map.MapZoomSettings;
import com.fenlario.common.map.integration.HwMapPin;
import com.fenlario.common.map.integration.HwMapPolygon;
import com.fenlario.common.map.integration.MapUtils;
import com.fenlario.common.map.integration.api.IHwMapOverlay;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.LocaleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.fenlario.car.api.response.details.CarSolution.isOpaqueSolution;
import static com.fenlario.car.api.response.details.CarSolution.isRetailSolution;

/**
 * Owns no map of its own: every map call goes through the helper's current overlay manager, and
 * every tracking call sets values, sends them, then clears them.
 */
public class CarSearchMapPresenter implements ICarSearchMapPresenter {

    /**
     * Turns the mile radii below into meters for setOverlayLimit, e.g. 100 miles × 1609.344 =
     * 160934.4 meters.
     */
    public static final float METERS_PER_MILE = 1609.344f;
    private static final String COLON = ":";
    private static final int CAR_MAP_CENTER_AROUND_WHAT = 0;
    private static final float CAR_MAP_ZOOM_MIN_RADIUS_IN_MILES = 0.0f; //zoom in max
    private static final float CAR_MAP_ZOOM_MAX_RADIUS_IN_MILES = 100.0f; //zoom out max
    private static final int CAR_MAP_ZOOM_MAX_AGENCIES = 0;

    double mCameraLatitude;
    double mCameraLongitude;

    float mZoomLevel;

    private Activity mActivity;
    private ViewGroup mMapContainer;
    private View mMapViewContainer;
    private MixedModeSlidingPanelLayout mSlidingLayout;
    private int mZoomOffsetCenterWithPins;
    /**
     * Set by drawMapOnActivityResult and used up by the next drawAgenciesOnMap, which resets it
     * and calls showOverlaysWithZoomSettings instead of showOverlays.
     */
    private boolean mDrawMapOnActivityResult;
    /**
     * Fixed by the constructor; it decides whether the map is shown or opened, whether pins are
     * built and whether price changes reach the markers.
     */
    private boolean mIsGooglePlayServicesAvailable;
    /**
     * Made visible during loading to swallow touches; cameraChanged allows an action only while
     * this view is GONE.
     */
    private View mMapCover;
    /**
     * Maps each pin id to the cheapest solution at that spot. It is null until
     * setupFilteredSolutionsForMap runs, and init resets it to null.
     */
    private Map<String, CarSolution> mAgencyAtLocationMap;
    /**
     * Set by drawDefaultMap(ILatLong), possibly later from the geocoding callback, and used to
     * centre the map while there are no results.
     */
    private ILatLong mDefaultMapLocation;
    /**
     * Doubled and added to the toolbar height to give the top edge of both visible map rects.
     */
    private int mFloatingMargin;

    private ICarResultsActivityView mActivityView;
    private CarSearchModel mCarSearchModel;
    private CarSearchResultModel mCarSearchResultModel;
    private ICarSearchMapHelper mCarSearchMapHelper;
    private IHwOmnitureHelper mTrackingHelper;
    /**
     * The solution whose pin is selected. mapClicked compares it with equals, and after filtering
     * it is swapped for the current cheapest solution with the same pin id.
     */
    private CarSolution mSelectedAgencyOnMap;

    /**
     * Only stores collaborators; the views and activity come later through init, so the methods
     * that use them rely on init having run first.
     */
    public CarSearchMapPresenter(ICarResultsActivityView activityView, CarSearchModel carSearchModel,
                                 CarSearchResultModel carSearchResultModel, ICarSearchMapHelper carSearchMapHelper,
                                 IHwOmnitureHelper trackingHelper, boolean isGooglePlayServicesAvailable) {
        mActivityView = activityView;
        mCarSearchModel = carSearchModel;
        mCarSearchResultModel = carSearchResultModel;
        mCarSearchMapHelper = carSearchMapHelper;
        mTrackingHelper = trackingHelper;
        mIsGooglePlayServicesAvailable = isGooglePlayServicesAvailable;
    }

    @Override
    public boolean onPinTapped(Object tag) {
        // When the view refuses clicks, the tap is still reported as handled but nothing changes.
        if (!mActivityView.shouldAllowClickEvent()) {
            return true;
        }

        if (mCarSearchMapHelper.getCurrentOverlayManager() == null) {
            return true;
        }

        // Only String tags are looked up as pin ids. A String with no matching pin goes to
        // mapClicked(), which clears any selection. Other tag types are ignored.
        if (tag instanceof String) {
            if (mAgencyAtLocationMap != null && mAgencyAtLocationMap.containsKey(tag)) {
                mapClicked(mAgencyAtLocationMap.get(tag));
            } else {
                mapClicked();
            }
        }
        // Every path returns true, so the caller always treats the tap as handled.
        return true;
    }

    @Override
    public boolean onPinTapped(double latitude, double longitude) {
        // Narrows to float and formats "%.4f|%.4f", the same format as pin ids. In a locale with a
        // dot separator, 37.77493, -122.41942 becomes "37.7749|-122.4194".
        String key = getSolutionMapId((float) latitude, (float) longitude);
        return this.onPinTapped(key);
    }

    @Override
    public boolean mapClicked() {

        // E.g. app state "cars:results" gives "cars:results:map-tapped".
        String omnitureString = mActivityView.getOmnitureAppState() + COLON + "map-tapped";

        trackMapTapOmniture(omnitureString);


        // A tap on the bare map only clears an existing selection; true means it did so, false
        // means nothing was selected.
        if (mSelectedAgencyOnMap != null) {
            deselectAgencyOnMap();
            return true;
        }

        return false;
    }

    @Override
    public void mapClicked(CarSolution solution) {
        // A solution without pickup coordinates has no pin, so the click is ignored.
        PickupLocation pickupLocation = solution.getPickupLocation();
        if (pickupLocation == null || pickupLocation.getLatLong() == null) {
            return;
        }
        // Tapping the selected pin again toggles it off.
        if (solution.equals(mSelectedAgencyOnMap)) {
            deselectAgencyOnMap();
        } else {
            // Selection comes first because it unselects the old pin and selects the new one. Then
            // every filtered solution sharing the pin id is put in the model so the view can list
            // them, and the callback anchors the sliding panel if it is collapsed.
            selectAgencyOnMap(solution);
            String mapId = getSolutionMapId(pickupLocation, isOpaqueSolution(solution));
            List<CarSolution> listOfSolutions = getSolutionsByAgencyMapId(mapId);
            mCarSearchResultModel.setSolutionsByAgencyLocation(listOfSolutions);
            mActivityView.selectAgencyOnMap(mCarSearchResultModel, solution,
                    () -> mActivityView.setSlidingAnchoredIfCollapsed());
        }
    }

    @Override
    public void onToolbarSizeChanged() {
        // Size changes matter only when the map is shown.
        if (!needToShowMap()) {
            return;
        }

        updateViewSize();
    }

    @Override
    public void onLoading() {
        // Freezes the sliding panel and shows a cover whose listener consumes every touch, so the
        // map can't be used while results load; onLoadingDone undoes this.
        if (needToShowMap()) {
            // disable sliding
            mSlidingLayout.setSlidingEnabled(false);
            // make the map inactive
            mMapCover.setVisibility(View.VISIBLE);
            mMapCover.setOnTouchListener((view, event) -> true);
        }
    }

    @Override
    public void onLoadingDone() {
        if (needToShowMap()) {
            //enable sliding
            mSlidingLayout.setSlidingEnabled(true);
            // make the map active
            mMapCover.setVisibility(View.GONE);
            // Gestures were turned off in updateSearchResult, so they are turned back on here once
            // loading ends.
            ICarSearchOverlayManager carSearchOverlayManager = mCarSearchMapHelper.getCurrentOverlayManager();
            if (carSearchOverlayManager != null) {
                carSearchOverlayManager.setAllGesturesEnabled(true);
                //clear zoom settings after setting to true
                carSearchOverlayManager.clearZoomSettings();
            }
        }
    }

    @Override
    public boolean needToShowMap() {
        // True only when Play Services are available and the search is neither one-way nor at an
        // airport. For example, available plus a round trip from a city address gives true, while
        // any airport search gives false.
        boolean needToShowTheMap = false;

        if (mIsGooglePlayServicesAvailable) {
            // Hide map for one way car search.
            if (!mCarSearchModel.isOneWay()) {
                // Hide map for airport car search.
                needToShowTheMap = (!mCarSearchModel.isAirPortSearch());
            }
        }

        return needToShowTheMap;
    }

    @Override
    public void init(Activity activity, ViewGroup mapContainer, View mapViewContainer, View mapCover,
                     ViewGroup slidingLayout) {
        // Computed once so the same decision drives both opening the map and the container's
        // visibility.
        boolean needToShowMap = needToShowMap();

        init(activity, mapContainer, mapViewContainer, mapCover, slidingLayout, needToShowMap);

        if (needToShowMap) {
            mMapViewContainer.setVisibility(View.VISIBLE);
        } else {
            // When no map is shown, the container is hidden and the helper is told to close the
            // map.
            mMapViewContainer.setVisibility(View.GONE);
            closeMap();
        }
    }

    private void init(Activity activity, ViewGroup mapContainer, View mapViewContainer,
              View mapCover, ViewGroup slidingLayout, boolean needToShowMap) {
        // Stored first because updateSearchResult and the rect helpers read these fields.
        mActivity = activity;
        mMapContainer = mapContainer;
        mMapViewContainer = mapViewContainer;
        mMapCover = mapCover;
        // The sliding layout must be a MixedModeSlidingPanelLayout, or this cast throws
        // ClassCastException.
        mSlidingLayout = (MixedModeSlidingPanelLayout) slidingLayout;
        // A fresh init starts with no selection and no pin grouping.
        mSelectedAgencyOnMap = null;
        mAgencyAtLocationMap = null;
        mZoomOffsetCenterWithPins = (int) mActivity.getResources().getDimension(R.dimen.cars_results_map_offset_center_in_pins);
        mFloatingMargin = (int) mActivity.getResources().getDimension(R.dimen.car_results_actionbar_floating_margin);
        if (mIsGooglePlayServicesAvailable) {
            if (needToShowMap) {
                // The helper opens the map only when Play Services are available and the map is
                // wanted, and it receives this presenter.
                mCarSearchMapHelper.openMap(activity, mapContainer, this);
            }
        }
        // Runs even if no map was opened; it returns at once when there is no overlay manager.
        updateSearchResult();
    }

    @Override
    public void updateSearchResult() {
        ICarSearchOverlayManager carSearchOverlayManager = mCarSearchMapHelper.getCurrentOverlayManager();
        if (carSearchOverlayManager == null) {
            return;
        }

        // For a current-location search the stored coordinates centre the map directly, but a
        // latitude or longitude of exactly 0 counts as unset and falls through to the address
        // branch.
        if (mCarSearchModel.isCurrentLocationSearch() && mCarSearchModel.getLatitude() != 0 && mCarSearchModel.getLongitude() != 0) {
            drawDefaultMap(new LatLong(
                    (float) mCarSearchModel.getLatitude(),
                    (float) mCarSearchModel.getLongitude()));
        } else if (!TextUtils.isEmpty(mCarSearchModel.getOriginalPickUpLocation())) {
            // Otherwise the typed pickup text is geocoded and drawDefaultMap runs in the callback
            // when a location arrives. With neither input, no default centre is set.
            carSearchOverlayManager.getLocationFromDestinationAddress(mActivity,
                    mCarSearchModel.getOriginalPickUpLocation(),
                    latLong -> drawDefaultMap(latLong));
        }
        // pin rendering options
        carSearchOverlayManager.setPinCenterAround(CarSearchOverlayManager.PIN_CENTER_AROUND_LOCATION);
        // setup pin padding
        int padding_left_right = (int) mActivity.getResources().getDimension(R.dimen.cars_results_map_icon_padding);
        // Left and right share one padding value, while top and bottom have their own.
        int padding_top = (int) mActivity.getResources().getDimension(R.dimen.cars_results_map_icon_padding_top);
        int padding_bottom = (int) mActivity.getResources().getDimension(R.dimen.cars_results_map_icon_padding_bottom);
        carSearchOverlayManager.setPinPadding(padding_left_right, padding_top, padding_left_right, padding_bottom);
        // set the overlay limits of the pins group
        carSearchOverlayManager.setOverlayLimit(IHwMapOverlay.PIN_OBJECT,
                CAR_MAP_ZOOM_MAX_AGENCIES, METERS_PER_MILE * CAR_MAP_ZOOM_MIN_RADIUS_IN_MILES, METERS_PER_MILE * CAR_MAP_ZOOM_MAX_RADIUS_IN_MILES);
        // disable map gestures
        carSearchOverlayManager.setAllGesturesEnabled(false);
    }

    @Override
    public void resumeMap() {
        // Passes the resume on to the helper along with the container.
        mCarSearchMapHelper.onResume(mMapContainer);
    }

    @Override
    public void pauseMap() {
        mCarSearchMapHelper.onPause();
    }

    @Override
    public void deselectAgencyOnMap() {
        // Clears the model first. The field is nulled only after agencyOnMapUnSelected has used it
        // to find the pin, and then the view is told.
        mCarSearchResultModel.setSelectedCarAgency(null);
        mCarSearchResultModel.setSolutionsByAgencyLocation(null);
        agencyOnMapUnSelected(mSelectedAgencyOnMap);
        mSelectedAgencyOnMap = null;
        mActivityView.unSelectAgencyOnMap(mCarSearchResultModel);
    }

    @Override
    public CarSolution getSelectedAgencyOnMap() {
        return mSelectedAgencyOnMap;
    }

    @Override
    public void agencyOnMapUnSelected(CarSolution carSolution) {
        ICarSearchOverlayManager carSearchOverlayManager = mCarSearchMapHelper.getCurrentOverlayManager();
        if (carSearchOverlayManager == null) {
            return;
        }
        // Uses the solution's own pin id when it has coordinates; otherwise it unselects whatever
        // pin the manager reports as selected.
        String locationId = null;
        if (carSolution != null) {
            PickupLocation pickupLocation = carSolution.getPickupLocation();
            if (pickupLocation != null && pickupLocation.getLatLong() != null) {
                locationId = getSolutionMapId(pickupLocation, isOpaqueSolution(carSolution));
            }
        }
        if (locationId != null) {
            carSearchOverlayManager.unselectOverlay(IHwMapOverlay.PIN_OBJECT, locationId);
        } else {
            carSearchOverlayManager.unselectOverlay(IHwMapOverlay.PIN_OBJECT, carSearchOverlayManager.getSelectedId(IHwMapOverlay.PIN_OBJECT));
        }
    }

    @Override
    public void attemptToDisplayMap() {
        // Turns on the my-location layer for current-location searches, centres the default
        // location if there are no results, then draws pins and clears zoom.
        ICarSearchOverlayManager carSearchOverlayManager = mCarSearchMapHelper.getCurrentOverlayManager();
        if (carSearchOverlayManager == null) {
            return;
        }

        if (mCarSearchModel != null && mCarSearchModel.isCurrentLocationSearch()) {
            carSearchOverlayManager.setMyLocationEnabled(true);
        }
        drawDefaultMap();
        attemptToDrawAgenciesOnMap(true);
    }

    @Override
    public void setupFilteredSolutionsForMap() {
        // Removes old pins and neighbourhood polygons so none survive a new filter.
        ICarSearchOverlayManager carSearchOverlayManager = mCarSearchMapHelper.getCurrentOverlayManager();
        if (carSearchOverlayManager != null) {
            //reset map
            carSearchOverlayManager.clearOverlays(IHwMapOverlay.PIN_OBJECT);
            carSearchOverlayManager.clearOverlays(IHwMapOverlay.POLY_OBJECT);
        }

        // Three structures are filled together: pin id → cheapest solution, the pinned solutions
        // in first-seen order, and a "has more" flag at the same index.
        mAgencyAtLocationMap = new HashMap<>();
        ArrayList<CarSolution> agencyList = new ArrayList<>();
        ArrayList<Boolean> agencyHasMultipleSolutionsList = new ArrayList<>();
        List<CarSolution> filteredSolutionsList = mCarSearchResultModel.getFilteredCarSolutionsList();
        for (int i = 0; i < filteredSolutionsList.size(); i++) {
            CarSolution solution = filteredSolutionsList.get(i);
            PickupLocation pickupLocation = solution.getPickupLocation();
            SummaryOfCharges summaryOfCharges = solution.getCarSummaryOfCharges();
            // Skips solutions without coordinates or charges, because a pin needs both a position
            // and a daily rate.
            if (pickupLocation == null || pickupLocation.getLatLong() == null || summaryOfCharges == null) {
                continue;
            }

            boolean isOpaqueSolution = isOpaqueSolution(solution);
            String mapId = getSolutionMapId(pickupLocation, isOpaqueSolution);

            // For a repeated pin id the flag is set and the cheaper solution wins. For example, A
            // at 40 then B at 35 gives a set flag and B replacing A at A's index. A later C at 50
            // changes nothing, and an equal rate keeps the earlier one because the test is strict.
            if (mAgencyAtLocationMap.containsKey(mapId)) {
                CarSolution currentAgency = mAgencyAtLocationMap.get(mapId);
                int currentAgencyIndex = agencyList.indexOf(currentAgency);
                // indexOf compares with equals; the range check skips a result of -1.
                if (currentAgencyIndex >= 0 && currentAgencyIndex < agencyList.size()) {
                    agencyHasMultipleSolutionsList.set(currentAgencyIndex, true);
                }

                if (currentAgency.getCarSummaryOfCharges().getDailyRate() > summaryOfCharges.getDailyRate()) {
                    mAgencyAtLocationMap.put(mapId, solution);
                    if (currentAgencyIndex >= 0 && currentAgencyIndex < agencyList.size()) {
                        agencyList.set(currentAgencyIndex, solution);
                    }
                }
            } else {
                mAgencyAtLocationMap.put(mapId, solution);
                agencyList.add(solution);
                // For the first solution at a spot, the flag comes from the model's per-agency
                // map, so a single pin can still be marked as having more.
                agencyHasMultipleSolutionsList.add(hasMultipleSolutionsForRentalAgency(solution));
            }
        }

        // The old selection is mapped again by pin id. If the pin still exists, the current
        // cheapest solution there becomes selected; if not, the selection and the model's location
        // list are cleared.
        if (mSelectedAgencyOnMap != null) {
            PickupLocation pickupLocation = mSelectedAgencyOnMap.getPickupLocation();
            boolean isOpaqueSolution = isOpaqueSolution(mSelectedAgencyOnMap);
            String selectedAgencyMapId = getSolutionMapId(pickupLocation, isOpaqueSolution);
            if (mAgencyAtLocationMap.containsKey(selectedAgencyMapId)) {
                mSelectedAgencyOnMap = mAgencyAtLocationMap.get(selectedAgencyMapId);
                mCarSearchResultModel.setSelectedCarAgency(mSelectedAgencyOnMap);
            } else {
                mSelectedAgencyOnMap = null;
                mCarSearchResultModel.setSelectedCarAgency(null);
                mCarSearchResultModel.setSolutionsByAgencyLocation(null);
            }
        }

        // Draws with clearZoom false so the user's current zoom is kept after filtering.
        buildAgenciesOnMap(agencyList, agencyHasMultipleSolutionsList);
        attemptToDrawAgenciesOnMap(false);
    }

    /**
     * Looks up the key built by generateRentalAgencyCodeAndLocationAndOpacityCodeKey; a missing
     * map or key gives false.
     */
    private boolean hasMultipleSolutionsForRentalAgency(CarSolution carSolution) {
        boolean hasMultipleSolutionsForRentalAgency = false;
        Map<String, Boolean> multipleSolutionsMap = mCarSearchResultModel.getRentalCarAgencyHasMultipleSolutionsMap();
        if (multipleSolutionsMap != null) {
            Boolean hasMultipleSolutions = multipleSolutionsMap.get(generateRentalAgencyCodeAndLocationAndOpacityCodeKey(carSolution));
            if (hasMultipleSolutions != null) {
                hasMultipleSolutionsForRentalAgency = hasMultipleSolutions;
            }
        }
        return hasMultipleSolutionsForRentalAgency;
    }

    @Override
    public void updateViewSize() {
        if (!needToShowMap()) {
            return;
        }

        if (isMapViewReady()) {
            if (mCarSearchMapHelper.isMapDirty()) {
                attemptToDisplayMap();
            }

            Rect collapsedRect = calculateMapViewCollapsedRect();
            Rect anchoredRect = calculateMapViewAnchoredRect();
            updateViewSize(collapsedRect, anchoredRect);
        }
    }

    @Override
    public void updateViewSize(Rect collapsedRect, Rect anchoredRect) {
        ICarSearchOverlayManager carSearchOverlayManager = mCarSearchMapHelper.getCurrentOverlayManager();
        if ((carSearchOverlayManager == null)) {
            return;
        }
        carSearchOverlayManager.updateViewSize(collapsedRect, anchoredRect);
    }

    @Override
    public void closeMap() {
        mCarSearchMapHelper.closeMap(mActivity);
    }

    @Override
    public void clearMap() {
        ICarSearchOverlayManager carSearchOverlayManager = mCarSearchMapHelper.getCurrentOverlayManager();
        if (carSearchOverlayManager != null) {
            carSearchOverlayManager.clearMap();
        }
    }

    @Override
    public boolean isMapInteractionEnabled() {
        // The map is interactive only once the result model holds data.
        return mCarSearchResultModel.hasData();
    }

    @Override
    public int getNumberOfAgenciesOnMap() {
        // Counts distinct pins, not solutions, and gives 0 before the first setup.
        return (mAgencyAtLocationMap != null) ? mAgencyAtLocationMap.size() : 0;
    }

    @Override
    public boolean cameraChanged(MapZoomSettings mapZoomSettings) {
        ICarSearchOverlayManager carSearchOverlayManager = mCarSearchMapHelper.getCurrentOverlayManager();
        if (carSearchOverlayManager == null) {
            return false;
        }
        // Allows an action only when the loading cover is gone and the map view has a size.
        boolean allowAction = mMapCover.getVisibility() == View.GONE && isMapViewReady();
        // Only user-made camera changes are tracked, comparing the default, previous and new zoom
        // settings.
        if (carSearchOverlayManager.isMapChangedByUser()) {
            trackMapZoomPanOmniture(
                    carSearchOverlayManager.getZoomSettingsDefault(),
                    carSearchOverlayManager.getZoomSettings(), mapZoomSettings);
        }
        // The manager is told of every camera move, whether or not it was tracked.
        carSearchOverlayManager.onCameraMove(0);
        return allowAction;
    }

    /**
     * Scans the filtered list and recomputes each solution's pin id, so the cost grows with the
     * list. The result keeps list order and is empty when nothing matches; mapId must not be null.
     */
    public List<CarSolution> getSolutionsByAgencyMapId(String mapId) {
        List<CarSolution> carSolutionList = mCarSearchResultModel.getFilteredCarSolutionsList();
        List<CarSolution> listOfSolutions = new ArrayList<>();
        for (int i = 0; i < carSolutionList.size(); i++) {
            CarSolution solution = carSolutionList.get(i);
            PickupLocation pickupLocation = solution.getPickupLocation();
            if (pickupLocation == null || pickupLocation.getLatLong() == null) {
                continue;
            }
            boolean isOpaqueSolution = isOpaqueSolution(solution);
            if (mapId.equals(getSolutionMapId(pickupLocation, isOpaqueSolution))) {
                listOfSolutions.add(solution);
            }
        }
        return listOfSolutions;
    }

    @Override
    public void priceChanged(CarSolution solution) {
        ICarSearchOverlayManager carSearchOverlayManager = mCarSearchMapHelper.getCurrentOverlayManager();
        if (!mIsGooglePlayServicesAvailable || solution == null || carSearchOverlayManager == null) {
            return;
        }
        PickupLocation pickupLocation = solution.getPickupLocation();
        if (pickupLocation == null || pickupLocation.getLatLong() == null) {
            return;
        }
        boolean isOpaqueSolution = isOpaqueSolution(solution);
        String mapId = getSolutionMapId(pickupLocation, isOpaqueSolution);
        if (mAgencyAtLocationMap != null && mAgencyAtLocationMap.containsKey(mapId)) {
            List<CarSolution> solutionList = getSolutionsByAgencyMapId(mapId);
            // Nothing to relabel when no filtered solution shares the id.
            if (solutionList.size() <= 0) {
                return;
            }
            float bestPrice = 0;
            boolean hasPrice = false;
            for (CarSolution carSolution : solutionList) {
                SummaryOfCharges charges = carSolution.getCarSummaryOfCharges();
                if (charges == null) {
                    continue;
                }
                float price = charges.getDailyRate();
                if (!hasPrice || price < bestPrice) {
                    bestPrice = price;
                    hasPrice = true;
                    isOpaqueSolution = isOpaqueSolution(carSolution);
                }
            }
            if (!hasPrice) {
                return;
            }
            // The marker style follows the opacity of the cheapest solution, not of the solution
            // passed in.
            carSearchOverlayManager.updateMarker(mapId, LocaleUtils.getFormattedCurrencyRounded(bestPrice), isOpaqueSolution ? 11 : 9);
        }
    }

    @Override
    public void selectAgencyOnMap(CarSolution solution) {
        // The model is updated even for null; the map is left alone in that case.
        mCarSearchResultModel.setSelectedCarAgency(solution);
        if (solution == null) {
            //user hasn't clicked on a PIN on map
            return;
        }
        ICarSearchOverlayManager carSearchOverlayManager = mCarSearchMapHelper.getCurrentOverlayManager();
        if (carSearchOverlayManager == null) {
            return;
        }

        // The old pin is unselected before the field is overwritten, so its id is still available.
        if (mSelectedAgencyOnMap != null) {
            //handles the situation where the user has clicked on a PIN on map
            //and then subsequently select a new PIN on map in the current search result
            agencyOnMapUnSelected(mSelectedAgencyOnMap);
        }
        mSelectedAgencyOnMap = solution;
        // Passing true records a pin-selection tracking event.
        showSelectedAgency(mSelectedAgencyOnMap, true);
    }

    /**
     * Draws only when the helper marks the map dirty and the view is laid out, then clears the
     * dirty flag so the same data is not drawn again.
     */
    private void attemptToDrawAgenciesOnMap(boolean clearZoom) {
        List<CarSolution> carSolutionsList = mCarSearchResultModel.getFilteredCarSolutionsList();
        if (carSolutionsList == null) {
            return;
        }

        if (mCarSearchMapHelper.isMapDirty()
                && isMapViewReady()) {

            // first of all check whether the CarSearchResultModel has a ResolvedPickupLocation
            CarSearchRSLocation.OriginDestination pickupLocation
                    = mCarSearchResultModel.getResolvedPickupLocation();

            // The centre comes from the pickup location resolved in the results, or from the
            // searched coordinates when there is none.
            LatLng resolvedLatLng = null;
            if ((pickupLocation != null) && (pickupLocation.getLatLong() != null)) {
                resolvedLatLng = new LatLng(pickupLocation.getLatLong().getLatitude(),
                        pickupLocation.getLatLong().getLongitude());
            }

            if (resolvedLatLng == null) {
                // we don't have a resolved pickup from the RS.
                // use the requested latitude/longitude
                resolvedLatLng = new LatLng(mCarSearchModel.getLatitude(), mCarSearchModel.getLongitude());
            }

            // A selection missing from the new filtered list (checked with equals) is dropped
            // before drawing.
            if (mSelectedAgencyOnMap != null && !carSolutionsList.contains(mSelectedAgencyOnMap)) {
                deselectAgencyOnMap();
            }
            drawAgenciesOnMap(resolvedLatLng, clearZoom);
            mCarSearchMapHelper.clearMapDirtyFlag();
        }
    }

    /**
     * Selects the pin, draws the neighbourhood polygon for opaque solutions with bounds, and
     * optionally records which kind of pin was chosen.
     */
    private void showSelectedAgency(CarSolution selectedAgencyOnMap, boolean trackOmniture) {
        ICarSearchOverlayManager carSearchOverlayManager = mCarSearchMapHelper.getCurrentOverlayManager();
        if (carSearchOverlayManager == null || selectedAgencyOnMap == null) {
            return;
        }

        PickupLocation pickupLocation = selectedAgencyOnMap.getPickupLocation();
        if (pickupLocation == null || pickupLocation.getLatLong() == null) {
            return;
        }

        // select pin support
        // select pin based on location
        boolean isOpaqueSolution = isOpaqueSolution(selectedAgencyOnMap);
        String mapId = getSolutionMapId(pickupLocation, isOpaqueSolution);
        carSearchOverlayManager.selectOverlay(IHwMapOverlay.PIN_OBJECT, mapId);
        isOpaqueSolution = isOpaqueSolution(selectedAgencyOnMap);
        // A pickup is local when its type matches the local value, ignoring case; a null type
        // counts as not local.
        boolean localPickup = pickupLocation.getLocationType() != null
                && pickupLocation.getLocationType().equalsIgnoreCase(CarSolution.CarPickupLocationType.LOCAL_LOCATION_TYPE.value);

        if (isOpaqueSolution) {
            // draw opaque neighborhood overlay
            if (pickupLocation.getNeighborhood() != null
                    && pickupLocation.getNeighborhood().getBounds() != null) {
                carSearchOverlayManager.buildOverlay(IHwMapOverlay.POLY_OBJECT,
                        new HwMapPolygon(0,
                                convertLatLongArray(pickupLocation.getNeighborhood().getBounds().getVertices()),
                                null, null, false));
            }
        }
        if (trackOmniture) {
            trackPinTapOmniture(isOpaqueSolution, localPickup);
        }
    }

    /**
     * Generates the key from the agency code, the pickup location and the opacity code
     *
     * @return String key
     */
    private String generateRentalAgencyCodeAndLocationAndOpacityCodeKey(CarSolution carSolution) {
        // Retail solutions start with their agency code, then come the airport code or first
        // address line, then the opacity code. Retail "AB" at airport "SFO" with opacity code O
        // gives "AB:SFO:O", and non-retail gives "SFO:O". The pickup location must be set, and so
        // must its address when there is no airport code.
        StringBuilder sb = new StringBuilder();
        if (isRetailSolution(carSolution)) {
            sb.append(carSolution.getRentalAgencyCode());
            sb.append(COLON);
        }
        sb.append(carSolution.getPickupLocation().getAirportCode() != null
                ? carSolution.getPickupLocation().getAirportCode()
                : carSolution.getPickupLocation().getAddress().getAddressLine1());
        sb.append(COLON);
        sb.append(carSolution.getOpacityCode());

        return sb.toString();
    }

    /**
     * Centres on the default location only while there are no results, so a late geocoding
     * callback doesn't move the map away from drawn pins.
     */
    private void drawDefaultMap() {
        ICarSearchOverlayManager carSearchOverlayManager = mCarSearchMapHelper.getCurrentOverlayManager();
        if (carSearchOverlayManager == null
                || mDefaultMapLocation == null
                || mCarSearchResultModel.hasData()
                || !isMapViewReady()) {
            return;
        }
        carSearchOverlayManager.centerAddressInMapRect(calculateMapViewAnchoredRect(), mDefaultMapLocation, false);
    }

    private void drawDefaultMap(ILatLong defaultMapLocation) {
        // The location is stored even when drawing is skipped, so attemptToDisplayMap can use it
        // later.
        mDefaultMapLocation = defaultMapLocation;
        drawDefaultMap();
    }

    /**
     * Returns null unless the panel is collapsed. With toolbar 56 and margin 8 the top is 72, and
     * the bottom is the collapsed offset plus the toolbar height, or the container bottom when
     * that is 0 or equals the top.
     */
    private Rect calculateMapViewCollapsedRect() {
        if (!mSlidingLayout.isCollapsed()) {
            return null;
        }

        Rect rect = new Rect();
        rect.top = mSlidingLayout.getToolbarHeight() + (mFloatingMargin * 2);
        rect.left = mMapViewContainer.getLeft();
        rect.right = mMapViewContainer.getRight();
        rect.bottom = mSlidingLayout.getTopOffsetWhenCollapsed() + mSlidingLayout.getToolbarHeight();
        if (rect.bottom == 0 || rect.bottom == rect.top) {
            //if the sliding layout is not visible, the values are going to be 0
            //if no bottom, set it to the same size as the mapViewContainer
            rect.bottom = mMapViewContainer.getBottom();
        }
        return rect;
    }

    /**
     * Same as the collapsed rect but uses the anchored offset and is always returned.
     */
    private Rect calculateMapViewAnchoredRect() {
        Rect rect = new Rect();
        rect.top = mSlidingLayout.getToolbarHeight() + (mFloatingMargin * 2);
        rect.left = mMapViewContainer.getLeft();
        rect.right = mMapViewContainer.getRight();
        rect.bottom = mSlidingLayout.getTopOffsetWhenAnchored() + mSlidingLayout.getToolbarHeight();
        if (rect.bottom == 0 || rect.bottom == rect.top) {
            //if the sliding layout is not visible, the values are going to be 0
            //if no bottom, set it to the same size as the mapViewContainer
            rect.bottom = mMapViewContainer.getBottom();
        }
        return rect;
    }

    /**
     * Before layout the rect has no width or height, so this stays false until the view is
     * measured and the helper reports ready.
     */
    private boolean isMapViewReady() {
        Rect anchoredRect = calculateMapViewAnchoredRect();
        return (anchoredRect.width() > 0)
                && (anchoredRect.height() > 0)
                && mCarSearchMapHelper.isMapViewReady();
    }

    /**
     * Matches the format of pin ids so a tapped coordinate can be looked up in
     * mAgencyAtLocationMap.
     */
    private String getSolutionMapId(float latitude, float longitude) {
        return String.format(Locale.getDefault(), "%.4f|%.4f", Float.valueOf(latitude), Float.valueOf(longitude));
    }

    /**
     * Opaque solutions with neighbourhood bounds use the polygon centre, or their own coordinates
     * if no centre can be found; all others use their pickup coordinates. Returns "" without an
     * overlay manager or coordinates. Four decimals group points within about 11 m of latitude
     * under one pin.
     */
    private String getSolutionMapId(PickupLocation location, boolean opaqueSolution) {
        ICarSearchOverlayManager carSearchOverlayManager = mCarSearchMapHelper.getCurrentOverlayManager();
        if (carSearchOverlayManager == null) {
            return "";
        }

        if (opaqueSolution && location.getNeighborhood() != null
                && location.getNeighborhood().getBounds() != null) {
            ILatLong shape_center = carSearchOverlayManager.getCenterFromBounds(
                    convertLatLongArray(location.getNeighborhood().getBounds().getVertices()));
            if (shape_center == null && location.getLatLong() != null) {
                //if cannot calculate center, use default lat long
                shape_center = location.getLatLong();
            }
            return String.format(Locale.getDefault(), "%.4f|%.4f",
                    shape_center.getLatitude(), shape_center.getLongitude());
        } else if (location != null && location.getLatLong() != null) {
            ILatLong shape_center = location.getLatLong();
            return String.format(Locale.getDefault(), "%.4f|%.4f",
                    shape_center.getLatitude(), shape_center.getLongitude());
        }
        return "";
    }

    /**
     * The array is sized to the list; an empty list gives an empty array.
     */
    private ILatLong[] convertLatLongArray(List<LatLong> carVertices) {
        ILatLong[] latLongArray = new ILatLong[carVertices.size()];
        if (carVertices.size() > 0) {
            carVertices.toArray(latLongArray);
        }
        return latLongArray;
    }

    /**
     * Builds one pin per entry, with the flag at the same index deciding whether the label gets a
     * trailing "+".
     */
    private void buildAgenciesOnMap(List<CarSolution> carSolutionsList,
                                    List<Boolean> agencyHasMultipleSolutionsList) {
        ICarSearchOverlayManager carSearchOverlayManager = mCarSearchMapHelper.getCurrentOverlayManager();
        if (mIsGooglePlayServicesAvailable && carSearchOverlayManager != null) {
            //add new pins to map
            List<IHwMapOverlay> overlayList = new ArrayList<>();
            String markerLabel;
            for (int i = 0; i < carSolutionsList.size(); i++) {
                CarSolution solution = carSolutionsList.get(i);
                PickupLocation pickupLocation = solution.getPickupLocation();
                boolean shapeCenterCalculated = false;
                ILatLong shapeCenter;
                if (pickupLocation == null || pickupLocation.getLatLong() == null) {
                    continue;
                }

                // Opaque pins sit at the neighbourhood centre when it can be computed, otherwise
                // at the pickup point; that choice also picks their background style.
                shapeCenter = pickupLocation.getLatLong();
                if (isOpaqueSolution(solution) && pickupLocation.getNeighborhood() != null && pickupLocation.getNeighborhood().getBounds() != null) {
                    shapeCenter = carSearchOverlayManager.getCenterFromBounds(
                            convertLatLongArray(pickupLocation.getNeighborhood().getBounds().getVertices()));
                    if (shapeCenter != null) {
                        shapeCenterCalculated = true;
                    } else {
                        shapeCenterCalculated = false;
                        shapeCenter = pickupLocation.getLatLong();
                    }
                }

                LatLng pickupLatLong = new LatLng(
                        shapeCenter.getLatitude(), shapeCenter.getLongitude());
                // The charges are present because setupFilteredSolutionsForMap skipped solutions
                // without them.
                markerLabel = LocaleUtils.getFormattedCurrencyRounded(solution.getCarSummaryOfCharges().getDailyRate());
                HwMapPin pin;

                if (agencyHasMultipleSolutionsList.get(i)) {
                    pin = new HwMapPin(getSolutionMapId(pickupLocation, isOpaqueSolution(solution)), pickupLatLong, "", String.format("%s+", markerLabel));
                } else {
                    pin = new HwMapPin(getSolutionMapId(pickupLocation, isOpaqueSolution(solution)), pickupLatLong, "", String.format("%s", markerLabel));
                }

                // Opaque and retail pins get different unselected styles, while the selected title
                // and text styles are shared.
                if (isOpaqueSolution(solution)) {
                    // set pin styles for opaque location
                    pin.setTitleStyle(22);
                    pin.setTextStyle(21);
                    if (shapeCenterCalculated) {
                        pin.setBackgroundStyle(16);
                        pin.setBackgroundSelectedStyle(17);
                    } else {
                        pin.setBackgroundStyle(28);
                        pin.setBackgroundSelectedStyle(29);
                    }
                } else {
                    // set pin styles for retail location
                    pin.setTitleStyle(20);
                    pin.setTextStyle(19);
                    pin.setBackgroundStyle(15);
                    pin.setBackgroundSelectedStyle(18);
                }
                // setup selected styles
                pin.setTitleSelectedStyle(23);
                pin.setTextSelectedStyle(24);
                overlayList.add(pin);
            }
            // All pins go to the manager in one call.
            carSearchOverlayManager.buildOverlays(IHwMapOverlay.PIN_OBJECT, overlayList);
        }
    }

    /**
     * Optionally clears zoom, sets the pin group's centre, applies the selection again to the
     * model, view and polygon, then shows all pins with the selected id and both rects.
     */
    private void drawAgenciesOnMap(LatLng resolvedLatLng, boolean adjustZoom) {
        ICarSearchOverlayManager carSearchOverlayManager = mCarSearchMapHelper.getCurrentOverlayManager();
        if (carSearchOverlayManager == null) {
            return;
        }
        if (adjustZoom) {
            carSearchOverlayManager.clearZoomSettings();
        }
        mCarSearchMapHelper.clearMapDirtyFlag();
        // Null when the panel isn't collapsed, which tells the manager only the anchored rect
        // applies.
        Rect collapsedRect = calculateMapViewCollapsedRect();

        carSearchOverlayManager.setOverlayLocation(IHwMapOverlay.PIN_OBJECT, resolvedLatLng.latitude,
                resolvedLatLng.longitude);
        String locationId = null;
        if (mSelectedAgencyOnMap != null) {
            PickupLocation pickupLocation = mSelectedAgencyOnMap.getPickupLocation();
            if (pickupLocation != null && pickupLocation.getLatLong() != null) {
                locationId = getSolutionMapId(pickupLocation, isOpaqueSolution(mSelectedAgencyOnMap));
                List<CarSolution> listOfSolutions = getSolutionsByAgencyMapId(locationId);
                mCarSearchResultModel.setSolutionsByAgencyLocation(listOfSolutions);
                mActivityView.selectAgencyOnMap(mCarSearchResultModel, mSelectedAgencyOnMap,
                        () -> mActivityView.setSlidingAnchoredIfCollapsed());
                boolean isOpaqueSolution = isOpaqueSolution(mSelectedAgencyOnMap);
                if (isOpaqueSolution && pickupLocation.getNeighborhood() != null
                        && pickupLocation.getNeighborhood().getBounds() != null) {
                    carSearchOverlayManager.buildOverlay(IHwMapOverlay.POLY_OBJECT,
                            new HwMapPolygon(0,
                                    convertLatLongArray(pickupLocation.getNeighborhood().getBounds().getVertices()),
                                    null, null, false));
                }
            }
        }
        // Apply map zoom settings based on what happens during activity result
        if (mDrawMapOnActivityResult) {
            // Reset before use so the zoom-settings path runs once per activity result.
            mDrawMapOnActivityResult = false;
            carSearchOverlayManager.showOverlaysWithZoomSettings(IHwMapOverlay.PIN_OBJECT,
                    carSearchOverlayManager.getIdList(IHwMapOverlay.PIN_OBJECT),
                    locationId,
                    collapsedRect,
                    calculateMapViewAnchoredRect(), true);
        } else {
            carSearchOverlayManager.showOverlays(IHwMapOverlay.PIN_OBJECT,
                    carSearchOverlayManager.getIdList(IHwMapOverlay.PIN_OBJECT),
                    locationId,
                    collapsedRect,
                    calculateMapViewAnchoredRect(),
                    true);
        }
    }

    /**
     * A lower new zoom is tracked as zoom-out, a higher one as zoom-in, and an equal one as a
     * move; zoom events also record the default and new levels. The new settings must not be null.
     */
    public void trackMapZoomPanOmniture(MapZoomSettings mapZoomSettingsDefault,
                                        MapZoomSettings zoomSettingsPrevious, MapZoomSettings zoomSettingsNew) {
        if (mapZoomSettingsDefault == null || zoomSettingsPrevious == null || mActivity == null) {
            return;
        }

        //track zoom or move
        if (zoomSettingsNew.getZoomLevel() < zoomSettingsPrevious.getZoomLevel()) {
            // track zoom out
            mTrackingHelper.setEvar(mActivity, 12, mActivityView.getOmnitureAppState() + ":map:zoom-out");
            mTrackingHelper.setEvar(mActivity, 171,
                    String.format("search.carzoomlevel:%s|search.carnewzoomlevel:%s", mapZoomSettingsDefault.getZoomLevel(), zoomSettingsNew.getZoomLevel()));
        } else if (zoomSettingsNew.getZoomLevel() > zoomSettingsPrevious.getZoomLevel()) {
            // track zoom in
            mTrackingHelper.setEvar(mActivity, 12, mActivityView.getOmnitureAppState() + ":map:zoom-in");
            mTrackingHelper.setEvar(mActivity, 171,
                    String.format("search.carzoomlevel:%s|search.carnewzoomlevel:%s", mapZoomSettingsDefault.getZoomLevel(), zoomSettingsNew.getZoomLevel()));
        } else {
            // track move
            mTrackingHelper.setEvar(mActivity, 12, mActivityView.getOmnitureAppState() + ":map-move");
        }

        // Miles between the previous and new centres; a pure zoom about the same centre gives 0
        // and skips the distance value.
        double distanceChanged = MapUtils.getDistanceInMiles(
                zoomSettingsNew.getLatitude(),
                zoomSettingsNew.getLongitude(),
                zoomSettingsPrevious.getLatitude(),
                zoomSettingsPrevious.getLongitude());

        if (distanceChanged != 0) {
            mTrackingHelper.setEvar(mActivity, 169,
                    String.format("search.caroldmapcenter:%s|search.carnewmapcenter:%s|search.carmapdistancemoved:%s",
                            zoomSettingsPrevious.toString(),
                            zoomSettingsNew.toString(),
                            distanceChanged));
        }

        // track link
        mTrackingHelper.trackLink(mActivity);
        // clear vars
        mTrackingHelper.clearVars(mActivity);
    }

    /**
     * Sends one value as a link event, then clears it.
     */
    private void trackMapTapOmniture(String omnitureString) {
        mTrackingHelper.setEvar(mActivity, 12, omnitureString);
        mTrackingHelper.trackLink(mActivity);
        mTrackingHelper.clearVars(mActivity);
    }

    /**
     * Chooses one of four values from opacity and local pickup, and sends it with track rather
     * than trackLink.
     */
    private void trackPinTapOmniture(boolean isOpaqueSolution, boolean localPickup) {
        if (isOpaqueSolution) {
            if (localPickup) {
                //hot rate local
                mTrackingHelper.setEvar(mActivity, 12, mActivityView.getOmnitureAppState() + ":hot-rate-local-map-marker-selected");
            } else {
                //hot rate airport
                mTrackingHelper.setEvar(mActivity, 12, mActivityView.getOmnitureAppState() + ":hot-rate-airport-map-marker-selected");
            }
        } else {
            if (localPickup) {
                //retail local
                mTrackingHelper.setEvar(mActivity, 12, mActivityView.getOmnitureAppState() + ":retail-local-map-marker-selected");
            } else {
                //retail airport
                mTrackingHelper.setEvar(mActivity, 12, mActivityView.getOmnitureAppState() + ":retail-airport-map-marker-selected");
            }
        }

        // track
        mTrackingHelper.track(mActivity);
        // clear vars
        mTrackingHelper.clearVars(mActivity);
    }

    @Override
    public void drawMapOnActivityResult() {
        // Read only by the next drawAgenciesOnMap.
        mDrawMapOnActivityResult = true;
    }
}
