/*
 * Declares the map presenter that the car-search map helper drives. The helper's map listener
 * forwards readiness to attemptToDisplayMap, pin and map taps to onPinTapped and mapClicked(),
 * camera changes to cameraChanged, and interaction checks to isMapInteractionEnabled. The
 * remaining methods cover lifecycle, selection, loading and layout.
 */
package com.fenlario.cars.search.api;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.common.map.MapZoomSettings;

public interface ICarSearchMapPresenter {

    void init(Activity activity, ViewGroup parent, View mapView, View moveMap, ViewGroup carsResults);

    void attemptToDisplayMap();

    void resumeMap();

    void pauseMap();

    void clearMap();

    void agencyOnMapUnSelected(CarSolution carSolution);

    void selectAgencyOnMap(CarSolution carSolution);

    void deselectAgencyOnMap();

    void mapClicked(CarSolution carSolution);

    /**
     * Its result is returned unchanged from the helper's onMapTapped callback.
     */
    boolean mapClicked();

    boolean onPinTapped(Object id);

    boolean onPinTapped(double latitude, double longitude);

    CarSolution getSelectedAgencyOnMap();

    void setupFilteredSolutionsForMap();

    int getNumberOfAgenciesOnMap();

    boolean needToShowMap();

    void updateViewSize(Rect toolbarRect, Rect fullScreenRect);

    void closeMap();

    void onToolbarSizeChanged();

    void onLoading();

    void onLoadingDone();

    void updateViewSize();

    void drawMapOnActivityResult();

    void priceChanged(CarSolution newSolution);

    void updateSearchResult();

    /**
     * When this returns true the helper saves the given settings on the overlay manager; false
     * leaves the saved zoom as it was.
     */
    boolean cameraChanged(MapZoomSettings zoomSettings);

    boolean isMapInteractionEnabled();
}
