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
    fun setMarkerOnMap(activity: Activity, hotelDetailsMixedModePresenter: IHotelDetailsMixedModePresenter?, viewGroup: ViewGroup?, id: Long, xAnchor: Float, yAnchor: Float, hotelLocation: ILatLong?, title: String, isFromList: Boolean)
    /**
     * Both the list and each point may be null, matching
     * IHotelDetailsOverlayManager.setPolygonOnMap.
     */
    fun setPolygonOnMap(activity: Activity, hotelDetailsMixedModePresenter: IHotelDetailsMixedModePresenter?, viewGroup: ViewGroup?, points: List<ILatLong?>?, borderColor: Int, fillColor: Int)
    fun buildHotelLocationPolygonForMap(activity: Activity, hotelDetailsMixedModePresenter: IHotelDetailsMixedModePresenter?, viewGroup: ViewGroup?, hotelSolution: HotelSolution?): Boolean
    fun isMapReady(): Boolean
    /**
     * This returns Boolean?, unlike IHotelDetailsOverlayManager.isPolygonAvailable, so callers
     * must handle null.
     */
    fun isPolygonAvailable(): Boolean?
    fun clearMapDirtyFlag()
    fun isMapDirty(): Boolean

    /**
     * This can be null, so check it before calling the overlay manager.
     */
    val currentOverlayManager: IHotelDetailsOverlayManager?
    fun openMap(activity: Activity, viewGroup: ViewGroup?, hotelDetailsMixedModePresenter: IHotelDetailsMixedModePresenter?, searchLatLong: ILatLong?)
    fun drawMap(isPolygon: Boolean, rect: Rect?, callback: IHwMapChangedListener?): Boolean
    fun closeMap(activity: Activity)
    /**
     * viewGroup is non-null here, while buildHotelLocationPolygonForMap and setPolygonOnMap accept
     * null.
     */
    fun buildPolygonForMap(activity: Activity, hotelDetailsMixedModePresenter: IHotelDetailsMixedModePresenter?, viewGroup: ViewGroup, hotelSolution: HotelSolution?, searchLatLong: ILatLong?)
    /**
     * The Boolean result reports whether a snapshot was started. cancelSnapShot is its
     * counterpart.
     */
    fun takeSnapShot(listener: IHwSnapshotListener?):Boolean
    fun centerOverlays(context: Context?, viewRect: Rect?, fullScreen: Boolean, withAnimatiton: Boolean): Boolean
    fun onPause()
    fun onResume(mapContainer: ViewGroup?)
}
