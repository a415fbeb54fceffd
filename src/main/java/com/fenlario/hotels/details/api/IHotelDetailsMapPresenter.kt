/*
 * Declares the map operations of the hotel details screen. These cover opening, drawing and
 * closing a map inside a container view, placing a marker or polygon, centring overlays, taking
 * snapshots, toggling gestures, and handling pause and resume. It exposes a nullable overlay
 * manager and a dirty flag that callers can read and clear. Several calls return a Boolean instead
 * of nothing.
 */
package com.fenlario.hotels.details.api

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import com.fenlario.api.ILatLong
import com.fenlario.common.map.integration.api.IHwMapChangedListener
import com.fenlario.common.map.integration.api.IHwSnapshotListener
import com.fenlario.hotel.api.response.details.HotelSolution

interface IHotelDetailsMapPresenter {
    fun setAllGesturesEnabled(isEnabled:Boolean)
    fun cancelSnapShot()
    /**
     * Takes raw float coordinates and a nullable customer location. The add flag is passed in by
     * the caller.
     */
    fun setMarkerOnMap(activity: Activity, presenter: IHotelDetailsMixedModePresenter, mapContainer: ViewGroup, pinId: Long, lat: Float, lng: Float, customerLocation: ILatLong?, title: String?, add: Boolean)
    fun setPolygonOnMap(activity: Activity, presenter: IHotelDetailsMixedModePresenter, mapContainer: ViewGroup, latLongs: List<ILatLong>?, fillColor: Int, strokeColor: Int)
    fun buildHotelLocationPolygonForMap(activity: Activity, hotelDetailsMixedModePresenter: IHotelDetailsMixedModePresenter?, viewGroup: ViewGroup?, hotelSolution: HotelSolution?): Boolean
    fun isMapReady(): Boolean
    /**
     * Unlike the overlay manager's version, this returns a nullable Boolean, so callers must
     * handle null.
     */
    fun isPolygonAvailable(): Boolean?
    fun clearMapDirtyFlag()
    fun isMapDirty(): Boolean

    /**
     * Nullable, so callers must check it before use.
     */
    val currentOverlayManager: IHotelDetailsOverlayManager?
    fun openMap(activity: Activity, mapContainer: ViewGroup, presenter: IHotelDetailsMixedModePresenter, customerLocation: ILatLong?)
    fun drawMap(isPolygon: Boolean, rect: Rect, callback: IHwMapChangedListener): Boolean
    fun closeMap(activity: Activity)
    fun buildPolygonForMap(activity: Activity, presenter: IHotelDetailsMixedModePresenter, mapContainer: ViewGroup, solution: HotelSolution?, customerLocation: ILatLong?)
    fun takeSnapShot(listener: IHwSnapshotListener): Boolean
    fun centerOverlays(context: Context, viewRect: Rect, fullScreen: Boolean, withAnimatiton: Boolean): Boolean
    fun onPause()
    /**
     * Only onResume receives the map container; onPause takes no arguments.
     */
    fun onResume(mapContainer: ViewGroup)
}
