/*
 * Callbacks a map sends its owner about readiness, errors, taps on the map or on pins, camera
 * movement and a changed centre and zoom, plus queries about interaction and Activity ownership.
 */
package com.fenlario.common.map;

import android.app.Activity;

public interface IHwMapListener {

    void onMapViewUpdated(IHwMapView hwMapView);
    void onMapReady(boolean fromCreateView);
    boolean onMapTapped(double latitude, double longitude);
    boolean onPinTapped(Object data);
    boolean isMyActivity(Activity activity);
    void onMapError();
    boolean shouldEnableMapInteraction();
    boolean onPinTapped(double latitude, double longitude);
    void onCameraMoveStarted(int reason);
    void onCameraMoving();
    void onMapChanged(MapZoomSettings mapZoomSettings);

}
