/*
 * Handle to a shown map that toggles gestures and the user-location layer, tracks a dirty flag and
 * clears its content.
 */
package com.fenlario.common.map;

public interface IHwMapView {

    public boolean isMyView(IHwMapListener mapListener);

    public void setSupportedGesturesEnabled (boolean enableGestures);

    public void setShowUserLocation (boolean shouldShowUserLocation);

    public boolean isMapDirty();

    public void clearMapDirtyFlag();

    public void clearMap();
}
