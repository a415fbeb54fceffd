/*
 * Value holder for a map's centre and zoom level; the centre is fixed at construction, while the
 * zoom can be changed later.
 */
package com.fenlario.common.map;

/**
 * This class contains the center lat/lng and zoom level values of a map.
 */
public class MapZoomSettings {

    private float mZoomLevel;
    private double mLatitude;
    private double mLongitude;

    public MapZoomSettings(double latitude, double longitude, float zoomLevel) {
        mLatitude = latitude;
        mLongitude = longitude;
        mZoomLevel = zoomLevel;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public float getZoomLevel() {
        return mZoomLevel;
    }

    public void setZoomLevel(float zoomLevel) {
        mZoomLevel = zoomLevel;
    }

    @Override
    public String toString() {
        // Zoom is left out, so a centre of 12.5, -3.25 prints "12.5,-3.25" at any zoom.
        return mLatitude + ","
                + mLongitude;
    }

}
