/*
 * Manages the map shown on the car results screen: it opens and closes the map in an Activity,
 * follows pause and resume, reports whether the map is ready or dirty, and exposes the current
 * overlay manager.
 */
package com.fenlario.cars.search.api;

import android.app.Activity;
import android.view.ViewGroup;

public interface ICarSearchMapHelper {
    void clearMapDirtyFlag();

    /**
     * The container is declared final, but for an interface method that does not bind
     * implementations; the presenter passed here is the map's counterpart.
     */
    void openMap(Activity activity, final ViewGroup container, ICarSearchMapPresenter searchMapPresenter);

    void closeMap( Activity activity );

    void onPause();

    void onResume(ViewGroup mapRealContainer);

    ICarSearchOverlayManager getCurrentOverlayManager();

    boolean isMapDirty();

    boolean isMapViewReady();
}
