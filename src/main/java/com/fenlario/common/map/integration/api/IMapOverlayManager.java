package com.fenlario.common.map.integration.api;

import java.util.List;

/**
 * Manages the overlays shown on a map.
 */
public interface IMapOverlayManager {
    /**
     * Default map diameter in meters
     */
    double MAP_DEFAULT_DIAMETER_IN_METERS = 500;

    /**
     * Clears all the overlay data from the map.
     */
    void clearMap();

    /**
     * Builds an overlay of the given type from the overlay object data.
     */
    void buildOverlay(int type, IHwMapOverlay overlayObject);

    /**
     * type takes the IHwMapOverlay flags, such as PIN_OBJECT or POLY_OBJECT.
     */
    void buildOverlays(int type, List<IHwMapOverlay> overlayList);

    boolean captureScreen(IHwSnapshotListener callback);

    void setMyLocationEnabled(boolean enable);

    void cancelCapture();

    public void destroy();

    void onResume();

    void setAllGesturesEnabled(boolean mapGesturesState);

    /**
     * Looks up the overlay id of the marker at these coordinates.
     */
    Object getIdByMarker(double latitude, double longitude);

}
