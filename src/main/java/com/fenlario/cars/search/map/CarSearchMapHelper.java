/*
 * Owns the map for the car-search screen. openMap opens the platform map through IHwMapHelper,
 * creates a listener and a fresh CarSearchOverlayManager, and stores the presenter; closeMap tears
 * all of that down. The inner listener turns map callbacks into presenter calls (readiness, taps,
 * camera changes, interaction checks) and overlay-manager calls (camera moves, view updates, saved
 * zoom). Pause and resume reach the map only while a presenter is set, so openMap must come before
 * them and closeMap ends them. The helper and its listener share the ready flag.
 */
package com.fenlario.cars.search.map;

import android.app.Activity;
import android.view.ViewGroup;

import com.fenlario.cars.search.api.ICarSearchMapHelper;
import com.fenlario.cars.search.api.ICarSearchMapPresenter;
import com.fenlario.cars.search.api.ICarSearchOverlayManager;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.map.IHwMapListener;
import com.fenlario.common.map.IHwMapView;
import com.fenlario.common.map.MapZoomSettings;

public class CarSearchMapHelper implements ICarSearchMapHelper {

    private ICarSearchMapPresenter mMapPresenter;
    private CarSearchOverlayManager mMapManager;
    private IHwMapHelper mMapHelper;
    private IHwCrashlytics mHwCrashlytics;
    private IHwMapListener mMapListener;
    private Activity mActivity;
    /**
     * Set only by the listener's readiness and error callbacks, after openMap resets it to false.
     */
    private boolean mMapReady;

    public CarSearchMapHelper(IHwMapHelper hwMapHelper, IHwCrashlytics hwCrashlytics) {
        mMapHelper = hwMapHelper;
        mHwCrashlytics = hwCrashlytics;
    }

    @Override
    public void closeMap(Activity activity) {
        // A null presenter means no map is open, so closing twice or before opening does nothing.
        if (mMapPresenter != null) {
            mMapHelper.closeMap(activity, mMapListener);

            if (mMapManager != null) {
                mMapManager.destroy();
                mMapManager = null;
            }

            // Clearing the presenter also turns later onPause and onResume calls into no-ops until
            // openMap runs again.
            mMapPresenter = null;
        }
    }

    @Override
    public void onPause() {
        if (mMapPresenter != null) {
            mMapHelper.onPause();
        }
    }

    @Override
    public void onResume(ViewGroup mapContainer) {
        if (mMapPresenter != null) {
            mMapHelper.onResume(mapContainer, mMapListener);

            if (mMapManager != null) {
                mMapManager.onResume();
            }
        }
    }

    @Override
    public void openMap(Activity activity, ViewGroup mapContainer, ICarSearchMapPresenter mapPresenter) {
        mActivity = activity;
        mMapPresenter = mapPresenter;
        // Reset before opening, so isMapViewReady reports false until the new map's onMapReady
        // arrives.
        mMapReady = false;
        mMapListener = new CarSearchMapListener();

        IHwMapView mapView =
                mMapHelper.openMap(mapContainer, mActivity, mMapListener);

        // The overlay manager needs the view returned by openMap, so it can only be built after
        // the map is opened.
        mMapManager = new CarSearchOverlayManager(mActivity, mapView, mMapListener, mHwCrashlytics);
    }

    @Override
    public void clearMapDirtyFlag() {
        mMapHelper.clearMapDirtyFlag(mMapListener);
    }

    @Override
    public ICarSearchOverlayManager getCurrentOverlayManager() {
        return mMapManager;
    }

    @Override
    public boolean isMapDirty() {
        return mMapHelper.isMapDirty(mMapListener);
    }

    @Override
    public boolean isMapViewReady() {
        return mMapReady;
    }

    class CarSearchMapListener implements IHwMapListener {

        @Override
        public void onMapReady(boolean mapReady) {
            mMapReady = mapReady;

            // The presenter is asked to display the map only when the callback reports ready; a
            // false value just clears the flag.
            if (mMapPresenter != null && mMapReady) {
                mMapPresenter.attemptToDisplayMap();
            }
        }

        @Override
        public boolean onPinTapped(Object pinId) {
            return mMapPresenter.onPinTapped(pinId);
        }

        @Override
        public void onMapChanged(MapZoomSettings zoomSettings) {
            // Zoom settings are kept only when a manager exists and the presenter's cameraChanged
            // accepts the change.
            if (mMapManager != null) {
                if (mMapPresenter.cameraChanged(zoomSettings)) {
                    mMapManager.saveZoomSettings(zoomSettings);
                }
            }
        }

        @Override
        public boolean onMapTapped(double latitude, double longitude) {
            return mMapPresenter.mapClicked();
        }

        @Override
        public void onCameraMoveStarted(int reason) {
            if (mMapManager != null) {
                mMapManager.onCameraMove(reason);
            }
        }

        @Override
        public void onCameraMoving() {
            if (mMapManager != null) {
                mMapManager.onCameraMoving();
            }
        }

        @Override
        public boolean onPinTapped(double latitude, double longitude) {
            return mMapPresenter.onPinTapped(latitude, longitude);
        }

        @Override
        public boolean isMyActivity(Activity activity) {
            // Reference comparison: the listener claims only the exact activity passed to openMap.
            return mActivity == activity;
        }

        @Override
        public boolean shouldEnableMapInteraction() {
            return mMapPresenter.isMapInteractionEnabled();
        }

        @Override
        public void onMapViewUpdated(IHwMapView mapView) {
            if (mMapManager != null) {
                mMapManager.updateMapView(mapView);
            }
        }

        @Override
        public void onMapError() {
            // An error marks the map not ready, so isMapViewReady returns false until
            // onMapReady(true) arrives again.
            mMapReady = false;
        }
    }
}
