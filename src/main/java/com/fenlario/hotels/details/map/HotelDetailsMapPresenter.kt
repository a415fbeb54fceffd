/*
 * Drives the map on a hotel details screen: it opens the map through the injected helper, wraps
 * the returned view in a HotelDetailsOverlayManager, and draws pins or neighborhood polygons
 * through that manager. An inner listener feeds map-ready, error and view-update events back into
 * this presenter's fields, and on ready asks the mixed-mode presenter to load the map. openMap
 * must run first, because marker, polygon, gesture, centering, drawing and snapshot calls silently
 * do nothing while mMapManager is null. Lifecycle calls reach the helper only while a manager
 * exists, and a resume that arrives earlier is remembered and replayed by openMap.
 */
package com.fenlario.hotels.details.map

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.fenlario.api.ILatLong
import com.fenlario.common.api.LatLong
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.map.IHwMapHelper
import com.fenlario.common.map.IHwMapListener
import com.fenlario.common.map.IHwMapView
import com.fenlario.common.map.MapZoomSettings
import com.fenlario.common.map.integration.HwMapPolygon
import com.fenlario.common.map.integration.MapUtils
import com.fenlario.common.map.integration.api.IHwMapChangedListener
import com.fenlario.common.map.integration.api.IHwMapOverlay
import com.fenlario.common.map.integration.api.IHwSnapshotListener
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotels.details.api.IHotelDetailsMapPresenter
import com.fenlario.hotels.details.api.IHotelDetailsMixedModePresenter
import com.fenlario.hotels.details.api.IHotelDetailsOverlayManager

/**
 * The Play services flag is fixed at construction, and the open, draw, center and snapshot paths
 * check it first.
 */
class HotelDetailsMapPresenter(private val mMapHelper: IHwMapHelper, private val mIsGooglePlayServicesAvailable: Boolean) : IHotelDetailsMapPresenter {

    /**
     * Compared by identity in isMyActivity; cleared by closeMap, after which that check fails for
     * every activity.
     */
    private var mActivity: Activity? = null
    private var mMapListener: IHwMapListener? = null
    /**
     * Written only by the listener's onMapReady and onMapError; gates centerOverlays and
     * setAllGesturesEnabled.
     */
    private var mMapReady = false
    private var mPresenter: IHotelDetailsMixedModePresenter? = null
    // Set when onResume arrives before a map has been opened, so openMap resumes it later
    private var mResumeMissed = false
    /**
     * Replaced on every openMap; null before the first open and after closeMap.
     */
    private var mMapManager: HotelDetailsOverlayManager? = null

    /**
     * A new instance is made on every openMap, and the helper is always handed the current one for
     * resume, dirty-flag and close calls.
     */
    inner class HotelDetailsMapListener : IHwMapListener {
        override fun onMapChanged(mapZoomSettings: MapZoomSettings) {
            // not interested
        }

        override fun isMyActivity(activity: Activity): Boolean {
            return mActivity === activity
        }

        /**
         * A false value only records that the map is not ready; loadMap runs only when a presenter
         * is set and the value is true.
         */
        override fun onMapReady(mapReady: Boolean) {
            mMapReady = mapReady
            if (mPresenter != null && mMapReady) {
                mPresenter!!.loadMap()
            }
        }

        /**
         * Sends the replacement view to the current manager so overlays go to it; ignored once
         * closeMap has cleared the manager.
         */
        override fun onMapViewUpdated(mapView: IHwMapView) {
            if (mMapManager != null) {
                mMapManager!!.updateMapView(mapView)
            }
        }

        override fun onCameraMoving() {}
        override fun onCameraMoveStarted(reason: Int) {

        }

        override fun shouldEnableMapInteraction(): Boolean {
            return true
        }

        override fun onMapTapped(latitude: Double, longitude: Double): Boolean {
            return false
        }

        override fun onPinTapped(latitude: Double, longitude: Double): Boolean {
            return false
        }

        override fun onPinTapped(markerId: Any?): Boolean {
            return false
        }

        /**
         * Clears readiness, so centerOverlays returns false and gesture changes are dropped until
         * onMapReady(true) arrives again.
         */
        override fun onMapError() {
            mMapReady = false
        }
    }

    /**
     * Copies each LatLong into a list typed as ILatLong; null or empty input yields an empty list,
     * never null.
     */
    private fun convertLatLongList(geoList: List<LatLong>?): List<ILatLong> {
        val inherited: MutableList<ILatLong> = mutableListOf()

        if (geoList != null && geoList.isNotEmpty()) {
            for (each in geoList) {
                inherited.add(each)
            }
        }

        return inherited
    }

    /**
     * The map is opened before the vertices are checked, so a solution without bounds still opens
     * the map and returns false. True needs vertices, a polygon from MapUtils and a live manager.
     */
    override fun buildHotelLocationPolygonForMap(activity: Activity, presenter: IHotelDetailsMixedModePresenter?, mapContainer: ViewGroup?, hotelSolution: HotelSolution?): Boolean {
        if (mIsGooglePlayServicesAvailable && hotelSolution != null && mapContainer != null && presenter != null) {
            openMap(activity, mapContainer, presenter, null)
            if (hotelSolution.neighborhood != null && hotelSolution.neighborhood.bounds != null && hotelSolution.neighborhood.bounds.vertices != null) {
                val latLongs: List<LatLong> = hotelSolution.neighborhood.bounds.vertices
                val geoList: MutableList<LatLng> = mutableListOf()

                for (each in latLongs) {
                    // The Float round trip cuts each coordinate to Float precision, about seven
                    // significant digits, before it becomes a Double again.
                    geoList.add(LatLng(each.latitude.toFloat().toDouble(), each.longitude.toFloat().toDouble()))
                }

                // The hotel position gets the same Float rounding as the vertices, so both sides
                // of the polygon calculation share one precision.
                val polygon: HwMapPolygon? = MapUtils.getExactLocationNeighborhoodPolygon(activity, hotelSolution.hotelLatLong.latitude.toFloat().toDouble(), hotelSolution.hotelLatLong.longitude.toFloat().toDouble(), geoList, hotelSolution.neighborhoodId, hotelSolution.closestOpaqueNeighborDistance, false)

                if (mMapManager != null && polygon != null) {
                    mMapManager!!.setPolygonOnMap(polygon)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Unlike the hotel-location variant, this draws the raw neighborhood vertices with fill and
     * stroke colors from resources, and passes the customer location on to openMap.
     */
    override fun buildPolygonForMap(activity: Activity, presenter: IHotelDetailsMixedModePresenter, mapContainer: ViewGroup, solution: HotelSolution?, customerLocation: ILatLong?) {
        if (mIsGooglePlayServicesAvailable) {
            openMap(activity, mapContainer, presenter, customerLocation)

            if (solution != null && solution.neighborhood != null && solution.neighborhood.bounds != null && solution.neighborhood.bounds.vertices != null) {
                val latLongs: List<LatLong> = solution.neighborhood.bounds.vertices
                val areaFillColor: Int = ContextCompat.getColor(activity, R.color.map_hood_color)
                val areaStrokeColor: Int = ContextCompat.getColor(activity, R.color.map_hood_stroke_color)

                setPolygonOnMap(activity, presenter, mapContainer, convertLatLongList(latLongs), areaFillColor, areaStrokeColor)
            }
        }
    }

    override fun cancelSnapShot() {
        if (mIsGooglePlayServicesAvailable && mMapManager != null) {
            mMapManager!!.cancelCapture()
        }
    }

    /**
     * Returns true whenever services are available and the map is ready, even if there is no
     * manager to center.
     */
    override fun centerOverlays(context: Context, viewRect: Rect, fullScreen: Boolean, withAnimatiton: Boolean): Boolean {
        if (mIsGooglePlayServicesAvailable && mMapReady) {
            if (mMapManager != null) {
                mMapManager!!.centerOverlays(context, viewRect, fullScreen, withAnimatiton)
            }
            return true
        }
        return false
    }

    /**
     * The helper is told to close only while a manager exists, but mActivity is cleared on every
     * call.
     */
    override fun closeMap(activity: Activity) {
        if (mMapManager != null) {
            mMapHelper.closeMap(activity, mMapListener)
            if (mMapManager != null)  {
                mMapManager!!.destroy()
            }

            mMapManager = null
        }

        mActivity = null
    }

    /**
     * Draws only when the helper reports the map dirty; the flag is cleared before the overlays
     * are shown. isPolygon picks polygon objects over pin objects.
     */
    override fun drawMap(isPolygon: Boolean, rect: Rect, callback: IHwMapChangedListener): Boolean {
        if (mIsGooglePlayServicesAvailable && isMapDirty() && mMapManager != null) {
            mMapManager!!.clearMap()
            clearMapDirtyFlag()

            if (isPolygon) {
                mMapManager!!.showAllOverlays(IHwMapOverlay.POLY_OBJECT, rect, callback)
            } else {
                mMapManager!!.showAllOverlays(IHwMapOverlay.PIN_OBJECT, rect, callback)
            }
            return true
        }
        return false
    }

    /**
     * Clearing the pending resume here means a resume missed before this pause is not replayed by
     * a later openMap.
     */
    override fun onPause() {
        mResumeMissed = false
        if (mMapManager != null) {
            mMapHelper.onPause()
        }
    }

    /**
     * With a manager present, the resume goes to the helper together with the current listener.
     */
    override fun onResume(mapContainer: ViewGroup) {
        if (mMapManager != null) {
            mResumeMissed = false
            mMapHelper.onResume(mapContainer, mMapListener)
        } else {
            mResumeMissed = true
        }
    }

    /**
     * The old activity, listener and manager are saved first because the fields are overwritten
     * before the old map is closed.
     */
    override fun openMap(activity: Activity, mapContainer: ViewGroup, presenter: IHotelDetailsMixedModePresenter, customerLocation: ILatLong?) {
        val previousActivity = mActivity
        val previousListener = mMapListener
        val previousManager = mMapManager
        mActivity = activity
        mPresenter = presenter
        mMapListener = HotelDetailsMapListener()
        val mapView: IHwMapView = mMapHelper.openMap(mapContainer, activity, mMapListener!!)

        val manager = HotelDetailsOverlayManager(activity, mapView, mMapListener!!)

        // The search point, labelled with the city-center string, is added only for searches not
        // made from the current location. My-location is enabled whenever the flag is on and a
        // location is given.
        if (LeanPlumVariables.shouldSHowExactDistanceToHotel() && customerLocation != null) {
            if (!presenter.isCurrentLocationSearch()) {
                val cityCenterString: String = (activity.getString(R.string.city_center))
                manager.setSearchGeoPoint(activity, customerLocation, cityCenterString)
            }
            manager.setMyLocationEnabled(true)
        }
        mMapManager = manager
        // The previous manager is released only now, so the shared view stays open and resumed
        // for the new listener.
        if (previousManager != null && previousActivity != null) {
            mMapHelper.closeMap(previousActivity, previousListener)
            previousManager.destroy()
        }

        // Replays a resume that arrived while no manager existed, now with the new listener.
        if (mResumeMissed) {
            mResumeMissed = false
            mMapHelper.onResume(mapContainer, mMapListener)
        }
    }

    override fun setAllGesturesEnabled(enabled: Boolean) {
        if (mMapReady && mMapManager != null) {
            mMapManager!!.setAllGesturesEnabled(enabled)
        }
    }

    override fun setMarkerOnMap(activity: Activity, presenter: IHotelDetailsMixedModePresenter, mapContainer: ViewGroup, pinId: Long, lat: Float, lng: Float, customerLocation: ILatLong?, title: String?, add: Boolean) {
        if (mIsGooglePlayServicesAvailable) {
            openMap(activity, mapContainer, presenter, customerLocation)
            if (mMapManager != null) {
                // A pin is skipped if either coordinate is exactly zero, e.g. lat 0.0 with lng
                // 12.5 adds no marker, yet the zoom below is still applied.
                if (lat != 0.0f && lng != 0.0f) {
                    mMapManager!!.setMarkerOnMap(pinId, lat, lng, title, add)
                }
                // The pin zoom values 13 and 1000 are passed to the manager whether or not a
                // marker was added.
                mMapManager!!.setPinZoomLevel(13.0f, 1000.0f)
            }
        }
    }

    /**
     * Does not open a map; with no manager this does nothing.
     */
    override fun setPolygonOnMap(activity: Activity, presenter: IHotelDetailsMixedModePresenter, mapContainer: ViewGroup, latLongs: List<ILatLong>?, fillColor: Int, strokeColor: Int) {
        if (latLongs != null && mMapManager != null) {
            mMapManager!!.setPolygonOnMap(latLongs, fillColor, strokeColor)
        }
    }

    /**
     * True only when a manager exists and accepts the capture request.
     */
    override fun takeSnapShot(listener: IHwSnapshotListener): Boolean {
        if (mIsGooglePlayServicesAvailable && mMapManager != null && mMapManager!!.captureScreen(listener)) {
            return true
        }
        return false
    }

    /**
     * Acts on the current listener, which is null before the first openMap.
     */
    override fun clearMapDirtyFlag() {
        mMapHelper.clearMapDirtyFlag(mMapListener)
    }

    override val currentOverlayManager: IHotelDetailsOverlayManager?
        get() {
            return mMapManager
        }

    override fun isMapDirty(): Boolean {
            return mMapHelper.isMapDirty(mMapListener)
        }

    override fun isMapReady(): Boolean {
            return mMapReady
        }

    /**
     * Null when there is no manager, which is distinct from a manager answering false.
     */
    override fun isPolygonAvailable(): Boolean? {
            return mMapManager?.isPolygonAvailable()
        }
}
