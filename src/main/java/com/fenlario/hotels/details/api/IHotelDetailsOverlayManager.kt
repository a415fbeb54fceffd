/*
 * Declares lower-level map operations: markers placed by id with anchor offsets, polygons, a
 * search point, zoom levels, clearing, centring and showing overlays, screen capture, and gesture
 * control.
 */
package com.fenlario.hotels.details.api

import android.content.Context
import android.graphics.Rect
import com.fenlario.api.ILatLong
import com.fenlario.common.map.integration.api.IHwMapChangedListener
import com.fenlario.common.map.integration.api.IHwSnapshotListener

interface IHotelDetailsOverlayManager {
    fun isMapAvailable():Boolean
    fun setMyLocationEnabled(isEnable:Boolean)
    fun setSearchGeoPoint(context: Context, geoPoint: ILatLong?, title: String)
    fun setMarkerOnMap(id: Long, xAnchor: Float, yAnchor: Float, title: String?, isFromList: Boolean)
    /**
     * Takes a non-null list, whereas the presenter's setPolygonOnMap accepts a nullable one.
     */
    fun setPolygonOnMap(latLongList: List<ILatLong>, fillColor: Int, strokeColor: Int)
    fun clearMap()
    fun setPinZoomLevel(zoomLevel: Float, zoomOutLevel: Float)
    fun captureScreen(listener: IHwSnapshotListener): Boolean
    /**
     * Returns nothing, while the presenter's centerOverlays returns a Boolean.
     */
    fun centerOverlays(context: Context, viewRect: Rect, isFullScreen: Boolean, useAnimation: Boolean)
    fun showAllOverlays(overlayMask: Int, rect: Rect, callback: IHwMapChangedListener)
    fun cancelCapture()
    fun setAllGesturesEnabled(isEnabled: Boolean)
    fun isPolygonAvailable(): Boolean
}
