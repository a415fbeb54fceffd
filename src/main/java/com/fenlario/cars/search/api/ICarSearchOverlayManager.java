/*
 * Declares the overlay manager that places and selects map pins, grouped by an int overlay type,
 * and controls the camera, zoom, gestures and markers of the map view. CarSearchMapHelper builds
 * one for each opened map and feeds it camera-move, resume, view-update and zoom-save calls from
 * its listener, then calls destroy when the map closes. Other code reaches the current instance
 * through the helper's getCurrentOverlayManager, which is null before a map is opened and after it
 * is closed.
 */
package com.fenlario.cars.search.api;

import android.content.Context;
import android.graphics.Rect;

import com.fenlario.api.ILatLong;
import com.fenlario.common.map.IHwMapView;
import com.fenlario.common.map.MapZoomSettings;
import com.fenlario.common.map.integration.api.IHwLocationFromDestination;
import com.fenlario.common.map.integration.api.IHwMapOverlay;

import java.util.List;

public interface ICarSearchOverlayManager {

    /**
     * Interface fields are implicitly public static final, so these values are constants shared by
     * every implementation.
     */
    long BATCH_DELAY = 20;
    int BATCH_INCREMENT = 30;
    int MAP_CHANGING_TIME_THRESHOLD = 2000;
    double MAP_DEFAULT_DIAMETER_IN_METERS = 500;

    void buildOverlay(int overlayType, IHwMapOverlay overlay);

    void buildOverlays(int overlayType, List<IHwMapOverlay> allMapPin);

    List<Object> getIdList(int overlayType);

    void selectOverlay(int overlayType, Object id);

    Object getSelectedId(int overlayType);

    boolean isEmpty(int overlayType, Object id);

    void unselectOverlay(int overlayType, Object id);

    void clearOverlays(int overlayType);

    void setOverlayLimit(int overlayType, int overlayLimit, float draggableOverlayMapUpperLimit, float draggableOverlayMapLowerLimit);

    double getLatitude();

    double getLongitude();

    void setAllGesturesEnabled(boolean enabled);

    void setMyLocationEnabled(boolean myLocationEnabled);

    void updateMapView(IHwMapView view);

    void setPinPadding(int overlayType, int left, int top, int right);

    void setPinCenterAround(int overlayType);

    void showOverlaysWithZoomSettings(int overlayType, List<Object> allId, Object boundId, Rect bottomRect, Rect topRect, boolean renderMap);

    void showOverlays(int overlayType, List<Object> allId, Object boundId, Rect bottomRect, Rect topRect, boolean renderMap);

    void clearMap();

    void destroy();

    void updateViewSize(Rect bottomRect, Rect topRect);

    void setOverlayLocation(int overlayType, double latitude, double longitude);

    ILatLong getCenterFromBounds(ILatLong[] latLongArray);

    /**
     * Receives the reason code from the map's camera-move-started callback, passed through by the
     * helper unchanged.
     */
    void onCameraMove(int reason);

    void onCameraMoving();

    void onResume();

    void centerAddressInMapRect(Rect bottomRect, ILatLong location, boolean showMapView);

    void removeMarker(String id);

    void updateMarker(String markerId, String markerTitle, int drawableId);

    void getLocationFromDestinationAddress(Context context, String location, IHwLocationFromDestination callback);

    boolean isMapChangedByUser();

    MapZoomSettings getZoomSettings();

    MapZoomSettings getZoomSettingsDefault();

    void clearZoomSettings();

    float getZoomLevel();

    /**
     * The helper calls this only when a manager exists and the presenter's cameraChanged returns
     * true for the same settings.
     */
    void saveZoomSettings(MapZoomSettings settings);

}
