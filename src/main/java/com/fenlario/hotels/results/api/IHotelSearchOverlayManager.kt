/*
 * Declares the map overlay manager contract: camera position and zoom, saved zoom settings,
 * overlays grouped by an Int type, Ugg bounds and ids, the highlighted hotel, POI pins, and lookup
 * of an id from a map coordinate. Its companion object holds shared constants, reached as
 * IHotelSearchOverlayManager.UGG_NEIGHBOR_ID and so on.
 */
package com.fenlario.hotels.results.api

import android.content.Context
import android.graphics.Rect
import com.fenlario.api.ILatLong
import com.fenlario.common.api.LatLong
import com.fenlario.common.map.MapZoomSettings
import com.fenlario.common.map.integration.api.IHwLocationFromDestination
import com.fenlario.common.map.integration.api.IHwMapOverlay
import com.fenlario.hotel.api.response.details.HotelSolution

interface IHotelSearchOverlayManager {
    companion object {
        const val UGG_NEIGHBOR_ID = -1L
        const val MAP_DEFAULT_DIAMETER_IN_METERS = 500.0
        const val MAP_CHANGING_TIME_THRESHOLD = 2000
        const val BATCH_DELAY = 20L
        const val BATCH_INCREMENT = 30
        const val MAP_MARK_PROXIMITY_IN_METERS = 10.0f
    }

    fun onResume()

    fun getLongitude(): Double

    fun getLatitude(): Double

    fun getZoomLevel(): Float

    fun setMyLocationEnabled(enabled: Boolean)

    fun clearUggGroundOverlay()

    fun setAllGesturesEnabled(enabled: Boolean)

    /**
     * The result may be null; animateMap and redrawMap accept null directly, but saveZoomSettings
     * needs a non-null value, so callers must check first.
     */
    fun recenterMapInRect(zoomRect: Rect): MapZoomSettings?

    fun buildBoundingBox(firstPoint: ILatLong, secondPoint: ILatLong)

    fun buildOverlay(overlayType: Int, overlay: IHwMapOverlay)

    fun buildOverlays(overlayType: Int, overlays: List<IHwMapOverlay>)

    fun removeOverlay(overlayType: Int)

    fun animateMap(mapZoomSettings: MapZoomSettings?)
    fun clearMap()

    /**
     * Configure the map to represent the specified location.
     *
     * @param geoPoint the location to display on the map
     */
    fun setSearchGeoPoint(geoPoint: ILatLong?, locationName: String = "")

    fun isMapChangedByUser(): Boolean

    fun centerAddressInMapRect(rect: Rect, latLong: ILatLong, isCameraAnimated: Boolean): Boolean

    fun updatePolygonLabel()

    fun onCameraMove(mapMoveReason: Int)

    fun onCameraMoving()

    fun saveZoomSettings(zoomSettings: MapZoomSettings)

    fun getZoomSettings(): MapZoomSettings?

    fun getZoomSettingsDefault(): MapZoomSettings?

    fun clearZoomSettings()

    fun destroy()

    fun drawAfterLanding(shouldZoom: Boolean)

    fun clearOverlays(overlayType: Int)

    fun getHighLightHotel(): HotelSolution?

    fun setHighLightHotel(hotel: HotelSolution?, opaqueHotels: Map<String, LatLong>?)
    fun clearHighLightLocation()

    fun drawPoiPinsOnMap()

    /**
     * Both lookups return Any?, matching the id parameter of IHotelMixedMapPresenter.mapTapped.
     */
    fun getIdByMarker(latitude: Double, longitude: Double): Any?

    fun getIdByLatLng(overlayType: Int, latitude: Double, longitude: Double): Any?

    fun getLocationFromDestinationAddress(context: Context, destStr: String?, listener: IHwLocationFromDestination)
    /**
     * A call that passes only zoomSettings gets recenterUgg = false, and overrides inherit this
     * default.
     */
    fun redrawMap(zoomSettings: MapZoomSettings?, recenterUgg: Boolean = false)

    fun findCloestNeighborhood()

    fun getUggBounds(): Array<ILatLong?>?

    fun getUggIdByIndex(index: Int): Long
}
