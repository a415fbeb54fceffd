package com.fenlario.hotels.details.api

import android.content.Context
import android.graphics.Rect
import com.fenlario.api.ILatLong
import com.fenlario.common.map.integration.api.IHwMapChangedListener
import com.fenlario.common.map.integration.api.IHwSnapshotListener

/**
 * These are the lower-level map operations reached through
 * IHotelDetailsMapPresenter.currentOverlayManager.
 */
interface IHotelDetailsOverlayManager {
    fun isMapAvailable():Boolean
    fun setMyLocationEnabled(isEnable:Boolean)
    fun setSearchGeoPoint(context: Context?, geoPoint: ILatLong?, markerTitle: String?)
    fun setMarkerOnMap(id: Long, xAnchor: Float, yAnchor: Float, title: String?, isFromList: Boolean)
    fun setPolygonOnMap(points:List<ILatLong?>?, borderColor:Int, fillColor:Int)
    fun clearMap()
    fun setPinZoomLevel(zoomLevel: Float, zoomOutLevel: Float)
    /**
     * This returns whether capture began. Pair it with cancelCapture.
     */
    fun captureScreen(listener: IHwSnapshotListener?):Boolean
    fun centerOverlays(context: Context?, viewRect: Rect?, zoomToAllOverlays: Boolean, centerMapFlag: Boolean)
    fun showAllOverlays(padding: Int, viewRect: Rect?, listener: IHwMapChangedListener?)
    fun cancelCapture()
    fun setAllGesturesEnabled(isEnabled: Boolean)
    /**
     * This is non-null here, unlike the presenter's version.
     */
    fun isPolygonAvailable(): Boolean
}
