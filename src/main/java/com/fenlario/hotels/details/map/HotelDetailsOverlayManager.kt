/*
 * Collects hotel map pins and polygons, then draws them onto the Google map inside an HwMapView
 * and places the camera around them. Callers register overlays through setMarkerOnMap,
 * setPolygonOnMap or buildOverlay. These fill the pin and polygon lists, their id maps and a focus
 * location. showAllOverlays then moves the camera and rebuilds the batch draw list for the
 * requested mask, and drawMap turns each batched entry into a marker or polygon. If the Google map
 * is null or isMyView fails, the manager registers itself as the map-loaded callback and
 * onMapLoaded runs the draw later.
 */
package com.fenlario.hotels.details.map

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Rect
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.fenlario.api.ILatLong
import com.fenlario.common.logging.Logger
import com.fenlario.common.map.IHwMapListener
import com.fenlario.common.map.IHwMapView
import com.fenlario.common.map.MapZoomSettings
import com.fenlario.common.map.integration.HwCityPin
import com.fenlario.common.map.integration.HwLocationPin
import com.fenlario.common.map.integration.HwMapPin
import com.fenlario.common.map.integration.HwMapPolygon
import com.fenlario.common.map.integration.HwMapView
import com.fenlario.common.map.integration.HwPoiPin
import com.fenlario.common.map.integration.HwRetailPin
import com.fenlario.common.map.integration.MapUtils
import com.fenlario.common.map.integration.api.IHwMapChangedListener
import com.fenlario.common.map.integration.api.IHwMapOverlay
import com.fenlario.common.map.integration.api.IHwMapPin
import com.fenlario.common.map.integration.api.IHwMapPolygon
import com.fenlario.common.map.integration.api.IHwSnapshotListener
import com.fenlario.hotels.details.api.IHotelDetailsOverlayManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import java.util.Locale

/**
 * Holds overlay state across calls, so each showAllOverlays or centerOverlays works from whatever
 * was registered before it; destroy empties that state.
 */
class HotelDetailsOverlayManager(
    private val mContext: Context, mapView: IHwMapView,
    private var mListener: IHwMapListener?
) : IHotelDetailsOverlayManager, GoogleMap.OnMapLoadedCallback {

    /**
     * Nullable because destroy sets it to null, which is why the drawing methods check it before
     * touching the map.
     */
    private var mMapView: HwMapView?
    private var mBatchDrawList: MutableList<IHwMapOverlay?>? =
        ArrayList()
    /**
     * Pins in insertion order, used to batch them for drawing; registering the same id twice
     * appends both to the list while the map keeps only the later one.
     */
    private val mPinList = ArrayList<HwMapPin?>()
    /**
     * Keyed by overlay id; showAllOverlays copies these keys to decide which pins are in the
     * current draw.
     */
    private val mPinMap = HashMap<Any, HwMapPin?>()
    /**
     * Screen area the overlays must fit in, set by showAllOverlays and centerOverlays and read by
     * alignMapWithView.
     */
    private var mZoomRect: Rect? = null
    /**
     * Set only by setSearchGeoPoint; drawMap adds it after all batched overlays on every draw.
     */
    private var mSearchCenter: HwCityPin? = null
    /**
     * Polygons in insertion order; getPolygonBounds falls back to this list when no keyed polygon
     * can be found.
     */
    private val mPolygonList = ArrayList<HwMapPolygon?>()
    /**
     * Keyed by polygon id; a key present here but missing from the mask's key list gets the
     * disabled colors.
     */
    private val mPolygonMap = HashMap<Any, HwMapPolygon?>()
    /**
     * Default enabled colors, used for any polygon whose own color is 0; setPolygonOnMap with a
     * point list overwrites them.
     */
    private var mPolygonFillColor: Int
    private var mPolygonStrokeColor: Int
    /**
     * Colors for polygons that are empty or not among the requested keys.
     */
    private val mDisabledPolygonFillColor: Int
    private val mDisabledPolygonStrokeColor: Int
    /**
     * Area the camera should fit, filled by initialMoveMap and applied by alignMapWithView; null
     * means no fitting by bounds.
     */
    private var mBounds: LatLngBounds? = null
    /**
     * Last camera target and zoom computed through MapUtils; while it is non-null, a polygon draw
     * reuses it instead of recomputing bounds.
     */
    private var mMapZoomSettings: MapZoomSettings? = null
    /**
     * Set when a draw had to wait for the map; onMapLoaded clears it and draws.
     */
    private var mNeedsToDrawOverlays = false
    private var mCallback: IHwMapChangedListener? = null
    private var mHwMapMgrSnapshotListener: IHwSnapshotListener? = null
    /**
     * Focus points recorded when a pin or polygon is registered; pins win over polygons when
     * centering.
     */
    private var mPinCurrentLocation: LatLng? = null
    private var mPolygonCurrentLocation: LatLng? = null
    /**
     * Both must be above zero before initialMoveMap uses them; otherwise it falls back to a fixed
     * zoom of 15.
     */
    private var mPinZoomLevel = 0f
    private var mPinMinRadiusInMeters = 0f

    /**
     * The cast throws ClassCastException for any IHwMapView that is not an HwMapView; colors are
     * read once from resources.
     */
    init {
        mMapView = mapView as HwMapView
        mPolygonFillColor = ContextCompat.getColor(mContext, R.color.map_hood_color)
        mPolygonStrokeColor = ContextCompat.getColor(mContext, R.color.map_hood_stroke_color)
        mDisabledPolygonFillColor = ContextCompat.getColor(mContext, R.color.map_hood_disabled_color)
        mDisabledPolygonStrokeColor = ContextCompat.getColor(mContext, R.color.map_hood_disabled_stroke_color)
    }

    /**
     * Swaps only the view; collected overlays stay, so the next showAllOverlays draws them onto
     * the new view.
     */
    fun updateMapView(mapView: IHwMapView) {
        mMapView = mapView as HwMapView
    }

    /**
     * Returns false unless the map exists and the view is attached with a positive size. True
     * means only that a snapshot was requested; the bitmap arrives later through the callback.
     */
    override fun captureScreen(listener: IHwSnapshotListener): Boolean {
        val mapView = mMapView
        if (mapView == null || mapView.googleMap == null || mapView.parent == null || mapView.width <= 0 || mapView.height <= 0) {
            return false
        }
        // Stored so cancelCapture, or a newer capture, can stop an earlier pending snapshot from
        // being delivered.
        mHwMapMgrSnapshotListener = listener
        if (mHwMapMgrSnapshotListener != null) {
            try {
                // capture screen
                val map = mapView.googleMap
                if (map != null) {
                    // The callback delivers the bitmap only when this view is still the listener's
                    // and the stored listener is the same object passed in, so a cancelled or
                    // replaced capture is dropped.
                    map.snapshot(GoogleMap.SnapshotReadyCallback { bitmap ->
                        if (mapView.isMyView(mListener) && mHwMapMgrSnapshotListener != null && mHwMapMgrSnapshotListener === listener) {
                            mHwMapMgrSnapshotListener!!.snapshotReady(bitmap)
                        }
                    })
                }
                return true
            } catch (ex: Exception) {
                return false
            }
        }
        return false
    }

    /**
     * Clearing the listener makes the identity check in any pending snapshot callback fail.
     */
    override fun cancelCapture() {
        if (mHwMapMgrSnapshotListener != null) {
            mHwMapMgrSnapshotListener = null
        }
    }

    // type is a bit mask: 1 = pins, 2 = polygons
    fun buildOverlay(type: Int, overlay: IHwMapOverlay) {
        // An HwMapPin is stored as given; any other IHwMapPin is copied into a new HwMapPin,
        // keeping its icon only when getIcon returns a BitmapDescriptor.
        if (IHwMapOverlay.PIN_OBJECT and type != 0) {
            if (overlay is HwMapPin) {
                val id = overlay.id
                mPinList.add(overlay)
                mPinMap[id] = overlay
            } else if (overlay is IHwMapPin) {
                val `in` = overlay
                val id = `in`.id
                val pin = HwMapPin(
                    `in`.id,
                    LatLng(`in`.latitude, `in`.longitude), `in`.name, `in`.text
                )
                // Icons of any other type are ignored, so the copy gets the default marker look in
                // createMarker.
                val icon: Any? = `in`.getIcon(mContext)
                if (icon is BitmapDescriptor) {
                    pin.setIcon(icon)
                }

                mPinList.add(pin)
                mPinMap[id] = pin
            }
        }
        // Both bits may be set in one call; the polygon branch runs independently of the pin
        // branch.
        if (IHwMapOverlay.POLY_OBJECT and type != 0) {
            if (overlay is HwMapPolygon) {
                val id = overlay.id
                mPolygonList.add(overlay)
                mPolygonMap[id] = overlay
            } else if (overlay is IHwMapPolygon) {
                val `in` = overlay
                val id = `in`.id
                val pg = HwMapPolygon(
                    `in`.id, `in`.bounds, `in`.priority,
                    `in`.name, `in`.isEmpty
                )
                // Only copied polygons get this stroke width from resources; HwMapPolygon
                // instances keep their own.
                pg.strokeWidth =
                    mContext.resources.getDimension(R.dimen.exact_hotel_location_polygon_stroke_width)

                mPolygonList.add(pg)
                mPolygonMap[id] = pg
            }
        }
    }

    /**
     * Appends without removing, so callers must first drop old pins from the batch, as
     * showAllOverlays does; pins with no position are skipped.
     */
    private fun addAllPinInBatchList() {
        for (mapPin in mPinList) {
            if (mapPin!!.position != null) {
                mBatchDrawList!!.add(mapPin)
            }
        }
    }

    /**
     * Colors each polygon by whether its id is in polyList and lets setPolygonColors batch it;
     * polyList must be non-null, which showAllOverlays ensures whenever mask bit 2 is set.
     */
    private fun addPolygonInBatchList(polyList: List<Any?>?) {
        for (polygon in mPolygonList) {
            val contains = polyList!!.contains(polygon!!.id)
            setPolygonColors(polygon, contains)
        }
    }

    /**
     * Draws the overlays picked by the mask. If the map is not ready or not this listener's view,
     * it only marks a pending draw and hooks onMapLoaded, so callers must not assume anything was
     * drawn on return.
     */
    override fun showAllOverlays(overlayMask: Int, rect: Rect, callback: IHwMapChangedListener) {
        if (mMapView == null) {
            return
        }
        if (mMapView!!.googleMap == null || !mMapView!!.isMyView(mListener)) {
            mNeedsToDrawOverlays = true
            val map = mMapView!!.googleMap
            if (map != null) {
                map.setOnMapLoadedCallback(this)
            }
            return
        }
        mCallback = callback
        mZoomRect = rect
        // Key snapshots are copied so later changes to the id maps do not alter this draw.
        val pinKeys: List<Any?>? = if (1 and overlayMask != 0) ArrayList(mPinMap.keys) else null
        val polygonKeys: List<Any?>? = if (2 and overlayMask != 0) ArrayList(mPolygonMap.keys) else null

        // Polygons drive the first camera move when both kinds are requested; with mask 3, the
        // polygon keys decide the bounds.
        if (2 and overlayMask != 0) {
            initialMoveMap(overlayMask, polygonKeys)
        } else if (1 and overlayMask != 0) {
            initialMoveMap(overlayMask, pinKeys)
        }
        // Removes only the kinds being redrawn; with mask 1, polygons batched by an earlier draw
        // stay and are drawn again.
        mBatchDrawList!!.removeAll { (1 and overlayMask != 0 && it is HwMapPin) || (2 and overlayMask != 0 && it is HwMapPolygon) }
        if (1 and overlayMask != 0) {
            addAllPinInBatchList()
        }
        if (2 and overlayMask != 0) {
            addPolygonInBatchList(polygonKeys)
        }
        drawMap()
    }

    /**
     * Recenters on the pin focus if one is set, else on the polygon focus, keeping the current
     * zoom as computed by MapUtils; no camera change happens if neither focus is set or MapUtils
     * returns null.
     */
    override fun centerOverlays(context: Context, viewRect: Rect, isFullScreen: Boolean, useAnimation: Boolean) {
        if (mMapView == null) {
            return
        }
        if (mMapView!!.googleMap == null || !mMapView!!.isMyView(mListener)) {
            mNeedsToDrawOverlays = true
            val map = mMapView!!.googleMap
            if (map != null) {
                map.setOnMapLoadedCallback(this)
            }
            return
        }
        mZoomRect = viewRect
        if (mPinCurrentLocation != null) {
            if (isFullScreen) {
                mMapZoomSettings =
                    MapUtils.centerOverlayKeepZoomInFullScreen(
                        context, viewRect, mMapView!!.googleMap, mPinCurrentLocation!!
                    )
            } else {
                mMapZoomSettings = MapUtils.centerOverlayKeepZoom(viewRect, mMapView!!.googleMap, mPinCurrentLocation!!)
            }
            if (mMapZoomSettings != null) {
                // Animation is optional; moveCamera jumps straight to the target.
                if (useAnimation) {
                    mMapView!!.googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            convertToLatLng(mMapZoomSettings!!), mMapZoomSettings!!.zoomLevel
                        )
                    )
                } else {
                    mMapView!!.googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            convertToLatLng(mMapZoomSettings!!),
                            mMapZoomSettings!!.zoomLevel
                        )
                    )
                }
            }
        } else if (mPolygonCurrentLocation != null) {
            if (isFullScreen) {
                mMapZoomSettings = MapUtils.centerOverlayKeepZoomInFullScreen(
                    context,
                    viewRect,
                    mMapView!!.googleMap,
                    mPolygonCurrentLocation!!
                )
            } else {
                mMapZoomSettings = MapUtils.centerOverlayKeepZoom(viewRect, mMapView!!.googleMap, mPolygonCurrentLocation!!)
            }
            if (mMapZoomSettings != null) {
                if (useAnimation) {
                    mMapView!!.googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            convertToLatLng(mMapZoomSettings!!), mMapZoomSettings!!.zoomLevel
                        )
                    )
                } else {
                    mMapView!!.googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            convertToLatLng(mMapZoomSettings!!), mMapZoomSettings!!.zoomLevel
                        )
                    )
                }
            }
        }
    }

    /**
     * Only clears the view when it still belongs to this listener.
     */
    override fun clearMap() {
        if (mMapView != null && mMapView!!.isMyView(mListener)) {
            mMapView!!.clearMap()
        }
    }

    /**
     * Adds a marker or polygon for each batched entry after aligning the camera; when the view is
     * not this listener's, it calls clearMap instead.
     */
    private fun drawMap() {
        if (mMapView == null) {
            return
        }
        if (mMapView!!.isMyView(mListener)) {
            alignMapWithView()
            // The size is read once before the loop.
            val batchSize = mBatchDrawList!!.size
            for (index in 0 until batchSize) {
                val overlay = mBatchDrawList!![index]
                if (overlay is HwMapPin) {
                    val pin = overlay
                    if (pin.position != null) {
                        createMarker(pin)
                    }
                }
                if (overlay is HwMapPolygon) {
                    createPolygon(overlay)
                }
            }
            // The search center is not part of the batch, so it is added here on every draw.
            if (mSearchCenter != null) {
                createMarker(mSearchCenter!!)
            }
        } else {
            clearMap()
        }
    }

    /**
     * Adds one marker per pin and tags it with the pin so a marker can be mapped back to its pin.
     * POI and retail pins anchor at (0.5, 1.0), bottom center, so the icon's base sits on the
     * position; city and location pins anchor at (0.5, 0.5), centered on it.
     */
    private fun createMarker(pin: HwMapPin) {
        if (pin.position == null) {
            return
        }
        val mapView = mMapView ?: return

        try {

            val options: MarkerOptions
            if (pin is HwPoiPin) {
                options = MarkerOptions()
                options.position(pin.position).anchor(0.5f, 1.0f)
                options.icon(pin.getIcon((mapView.context)) as BitmapDescriptor)
                options.title(pin.name)
                val marker = mapView.googleMap.addMarker(options)
                pin.marker = marker
                pin.marker?.setTag(pin)
            } else if (pin is HwCityPin) {
                options = MarkerOptions()
                options.position(pin.position).anchor(0.5f, 0.5f)
                options.icon(pin.getIcon((mapView.context)) as BitmapDescriptor)
                val marker = mapView.googleMap.addMarker(options)
                pin.marker = marker
                pin.marker?.setTag(pin)
            } else if (pin is HwLocationPin) {
                options = MarkerOptions()
                options.position(pin.position).anchor(0.5f, 0.5f)
                options.icon(pin.getIcon((mapView.context)) as BitmapDescriptor)
                options.title(pin.name)
                val marker = mapView.googleMap.addMarker(options)
                pin.marker = marker
                pin.marker?.setTag(pin)
            } else if (pin is HwRetailPin) {
                options = MarkerOptions()
                options.position(pin.position).anchor(0.5f, 1.0f)
                options.icon(pin.getIcon((mapView.context)) as BitmapDescriptor)
                options.title(pin.name)
                val marker = mapView.googleMap.addMarker(options)
                pin.marker = marker
                pin.marker?.setTag(pin)
            } else {
                // Any other pin type gets the default marker with no title or custom icon.
                options = MarkerOptions()
                options.position(pin.position)
                val marker = mapView.googleMap.addMarker(options)
                pin.marker = marker
                pin.marker?.setTag(pin)
            }
        } catch (e: IllegalArgumentException) {
            Logger.e("createMarker", "Failed to create marker")
        }
    }

    /**
     * Polygons with a null or under-three-point outline are skipped, since three vertices are the
     * least that enclose an area. The new Google polygon is stored on poly before
     * poly.drawPolygon() runs.
     */
    private fun createPolygon(poly: HwMapPolygon) {

        val mapView = mMapView ?: return

        val options = PolygonOptions()

        val bounds = poly.bounds ?: return
        if (bounds.size < 3) {
            return
        }
        for (latLng in bounds) {
            // Each coordinate is rounded through Float. For example 48.85660123 keeps only about
            // seven significant digits, the same rounding getPolygonBounds uses, so drawn shapes
            // and computed bounds agree.
            val l: LatLng = LatLng(latLng!!.latitude.toFloat().toDouble(), latLng.longitude.toFloat().toDouble())
            options.add(l)
        }
        val mapPolygon = mapView.googleMap.addPolygon(options)
        poly.polygon = mapPolygon
        poly.drawPolygon()
    }

    /**
     * Fits the camera to mBounds through MapUtils when bounds exist; otherwise, with a pin focus
     * and a zoom rect, it centers on the pin, letting MapUtils pick a new zoom.
     */
    private fun alignMapWithView() {
        if (mMapView == null) {
            return
        }
        if (mBounds != null) {
            mMapZoomSettings = MapUtils.alignPolygonInsideOfRect(mZoomRect, mMapView!!.googleMap, mMapView!!, mBounds, true)
        } else if (mPinCurrentLocation != null) {
            if (mZoomRect != null) {
                mMapZoomSettings = MapUtils.centerOverlayChangeZoom(mZoomRect!!, mMapView!!.googleMap, mPinCurrentLocation!!)
                if (mMapZoomSettings != null) {
                    mMapView!!.googleMap
                        .moveCamera(CameraUpdateFactory.newLatLngZoom(convertToLatLng(mMapZoomSettings!!), mMapZoomSettings!!.zoomLevel))
                }
            }
        }
    }

    /**
     * Polygon draws reuse cached zoom settings if present and clear mBounds; otherwise they
     * compute bounds from the keys. Pin draws with zoom 14 and radius 500 move to zoom 14 and fit
     * a 500 m area. With zoom 14 and radius 0 they use zoom 15 and clear mBounds.
     */
    private fun initialMoveMap(overlayMask: Int, bounds: List<Any?>?) {
        if (mMapView == null) {
            return
        }
        if (2 and overlayMask != 0) {
            if (mMapZoomSettings != null) {
                mBounds = null
                mMapView!!.googleMap
                    .moveCamera(CameraUpdateFactory.newLatLngZoom(convertToLatLng(mMapZoomSettings!!), mMapZoomSettings!!.zoomLevel))
            } else {
                mBounds = getPolygonBounds(bounds)
            }
        } else if (1 and overlayMask != 0) {
            if (mPinCurrentLocation != null) {
                if (mPinZoomLevel > 0 && mPinMinRadiusInMeters > 0) {
                    mBounds = MapUtils.buildBoundForPoint(mPinCurrentLocation!!, mPinMinRadiusInMeters.toDouble())
                    val camPos =
                        CameraPosition.Builder().target(mPinCurrentLocation!!).zoom(mPinZoomLevel)
                            .build()
                    val update = CameraUpdateFactory.newCameraPosition(camPos)
                    mMapView!!.googleMap.moveCamera(update)
                } else {
                    mBounds = null
                    val u = CameraUpdateFactory.newLatLngZoom(mPinCurrentLocation!!, 15.0f)
                    mMapView!!.googleMap.moveCamera(u)
                }
            }
        }
    }

    /**
     * Tries three tiers until one counts a polygon: listed polygons with null or "primary"
     * priority (any case), then every listed polygon, then every stored polygon with bounds. With
     * keys A primary and B secondary, only A's points count. The list must be non-null.
     */
    private fun getPolygonBounds(list: List<Any?>?): LatLngBounds? {
        var poly: HwMapPolygon?
        val latLngB = LatLngBounds.Builder()
        var addPin = 0
        for (mapPin in list!!) {
            poly = mPolygonMap[mapPin!!]
            if (poly == null) {
                continue
            }
            // Null priority is treated like primary.
            if (poly.priority != null && poly.priority.lowercase(Locale.getDefault()) != "primary") {
                continue
            }
            val locations = poly.bounds
            if (locations != null) {
                for (location in locations) {
                    val llb = LatLng(location!!.latitude.toFloat().toDouble(), location.longitude.toFloat().toDouble())
                    latLngB.include(llb)
                }
            }
            addPin++
        }
        // No listed polygon was primary, so all listed ones are taken.
        if (addPin == 0) {
            for (`in` in list) {
                poly = mPolygonMap[`in`!!]
                if (poly == null) {
                    continue
                }
                val locations = poly.bounds
                if (locations != null) {
                    for (location in locations) {
                        val llb = LatLng(location!!.latitude.toFloat().toDouble(), location.longitude.toFloat().toDouble())
                        latLngB.include(llb)
                    }
                }
                addPin++
            }
        }
        // None of the keys matched a stored polygon; every polygon in mPolygonList is used
        // instead.
        if (addPin == 0) {
            for (poly in mPolygonList) {
                val locations = poly!!.bounds
                if (locations != null) {
                    for (location in locations) {
                        val llb = LatLng(location!!.latitude.toFloat().toDouble(), location.longitude.toFloat().toDouble())
                        latLngB.include(llb)
                    }
                    addPin++
                }
            }
        }
        // The builder throws IllegalStateException if counted polygons supplied no points, for
        // example empty outlines; that case yields null.
        return if (addPin > 0) {
            try {
                latLngB.build()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                null
            }
        } else null
    }

    /**
     * Requires both that the view belongs to this listener and that its map exists.
     */
    override fun setAllGesturesEnabled(gesturesEnabled: Boolean) {
        if (mMapView != null && mMapView!!.isMyView(mListener)) {
            if (mMapView!!.googleMap != null) {
                mMapView!!.setSupportedGesturesEnabled(gesturesEnabled)
            }
        }
    }

    /**
     * False before the map is ready and after destroy.
     */
    override fun isMapAvailable(): Boolean {
        return mMapView?.googleMap != null
    }

    /**
     * True once any polygon is built, until destroy clears the list.
     */
    override fun isPolygonAvailable(): Boolean {
        return mPolygonList != null && mPolygonList.isNotEmpty()
    }

    private fun convertToLatLng(mapZoomSettings: MapZoomSettings): LatLng {
        return LatLng(mapZoomSettings.latitude, mapZoomSettings.longitude)
    }

    /**
     * Enabled colors need both a listed id and a non-empty polygon. A 0 own color falls back per
     * channel: stroke 0 with fill 0x5500FF00 gives the default stroke and that fill. Any polygon
     * with bounds is batched, listed or not.
     */
    private fun setPolygonColors(polygon: HwMapPolygon?, polygonAvailable: Boolean) {
        var strokeColor = mDisabledPolygonStrokeColor
        var fillColor = mDisabledPolygonFillColor
        if (polygonAvailable && !polygon!!.isEmpty) {
            strokeColor = if (polygon.strokeColor != 0) polygon.strokeColor else mPolygonStrokeColor
            fillColor = if (polygon.fillColor != 0) polygon.fillColor else mPolygonFillColor
        }
        polygon!!.setPolygonColor(strokeColor, fillColor)
        if (polygon.bounds != null) {
            mBatchDrawList!!.add(polygon)
        }
    }

    /**
     * Unhooks the load callback only while the view is still this listener's, then drops the view,
     * listeners and every collected overlay. Afterwards the drawing methods return early because
     * mMapView is null.
     */
    fun destroy() {
        if (mMapView != null && mMapView!!.isMyView(mListener)) {
            val map = mMapView!!.googleMap
            if (map != null) {
                map.setOnMapLoadedCallback(null)
            }
        }
        mMapView = null
        mCallback = null
        mListener = null
        mHwMapMgrSnapshotListener = null
        mPinList.clear()
        mPinMap.clear()
        mPolygonList.clear()
        mPolygonMap.clear()
        if (mBatchDrawList != null) {
            mBatchDrawList!!.clear()
        }
        mBatchDrawList = null
    }

    /**
     * The flag is cleared before drawing, so at most one deferred draw runs, and it is cleared
     * even when the view turns out not to be this listener's.
     */
    override fun onMapLoaded() {
        if (mMapView == null) {
            return
        }
        if (mNeedsToDrawOverlays) {
            mNeedsToDrawOverlays = false
            if (mMapView!!.isMyView(mListener)) {
                drawMap()
                if (mCallback != null) {
                    mCallback!!.onMapLoaded()
                }
            }
        }
    }

    /**
     * Ignored unless the view belongs to this listener.
     */
    override fun setMyLocationEnabled(myLocationEnabled: Boolean) {
        if (mMapView != null && mMapView!!.isMyView(mListener)) {
            mMapView!!.setShowUserLocation(myLocationEnabled)
        }
    }

    /**
     * A null point leaves any earlier search center in place; the title is passed twice to the pin
     * and the coordinates are rounded through Float.
     */
    override fun setSearchGeoPoint(context: Context, geoPoint: ILatLong?, title: String) {
        if (geoPoint != null) {
            mSearchCenter =
                HwCityPin(
                    context, title, LatLng(
                        geoPoint.latitude.toFloat().toDouble(),
                        geoPoint.longitude.toFloat().toDouble()
                    ), title
                )
        }
    }

    /**
     * Only stored here; initialMoveMap reads them on the next pin draw.
     */
    override fun setPinZoomLevel(zoomLevel: Float, minRadiusInMeters: Float) {
        mPinZoomLevel = zoomLevel
        mPinMinRadiusInMeters = minRadiusInMeters
    }

    /**
     * Records the pin as the pin focus, then registers it. An exact location becomes an
     * HwLocationPin carrying the id; otherwise an HwRetailPin without id and with a null name
     * turned into "". Each call adds another pin.
     */
    override fun setMarkerOnMap(id: Long, latitude: Float, longitude: Float, name: String?, isExactLocation: Boolean) {
        val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
        setOverlayLocation(IHwMapOverlay.PIN_OBJECT, latLng)
        if (isExactLocation) {
            buildOverlay(IHwMapOverlay.PIN_OBJECT, HwLocationPin(id, latLng, name))
        } else {
            buildOverlay(IHwMapOverlay.PIN_OBJECT, HwRetailPin(latLng, name ?: ""))
        }
    }

    /**
     * Wraps the points with id 0 and uses the center of their bounding box as the polygon focus.
     * Points (0,0), (0,2), (4,2) give center (2,1). The given colors become the defaults for every
     * polygon without its own. An empty list gives no center, so the focus is kept.
     */
    override fun setPolygonOnMap(latLongList: List<ILatLong>, fillColor: Int, strokeColor: Int) {
        val polyData = LatLngInfo(0L, latLongList)
        val latLong = getCenterFromBounds(polyData.bounds)
        if (latLong != null) {
            setOverlayLocation(IHwMapOverlay.POLY_OBJECT, latLong)
        }
        buildOverlay(IHwMapOverlay.POLY_OBJECT, polyData)
        setOverlayDefaultColor(IHwMapOverlay.POLY_OBJECT, fillColor, strokeColor)
    }

    /**
     * Same as the point-list variant but keeps the polygon's own data and leaves default colors
     * unchanged.
     */
    fun setPolygonOnMap(polygon: HwMapPolygon) {
        val latLong = getCenterFromBounds(polygon.bounds)
        if (latLong != null) {
            setOverlayLocation(IHwMapOverlay.POLY_OBJECT, latLong)
        }
        buildOverlay(IHwMapOverlay.POLY_OBJECT, polygon)
    }

    /**
     * Matches only the exact value 2, so a combined mask of 3 changes no colors.
     */
    private fun setOverlayDefaultColor(overlayMask: Int, fillColor: Int, strokeColor: Int) {
        when (overlayMask) {
            2 -> {
                mPolygonFillColor = fillColor
                mPolygonStrokeColor = strokeColor
            }
        }
    }

    /**
     * Each set bit stores the location for its kind; mask 3 sets both focuses to the same point.
     */
    private fun setOverlayLocation(overlayMask: Int, location: LatLng?) {
        if (1 and overlayMask != 0) {
            mPinCurrentLocation = location
        }
        if (2 and overlayMask != 0) {
            mPolygonCurrentLocation = location
        }
    }

    /**
     * Null entries are skipped; with no valid entry, build throws, which is caught and returned as
     * null.
     */
    private fun getCenterFromBounds(bounds: Array<ILatLong?>): LatLng? {
        val latLngB = LatLngBounds.Builder()
        val len = bounds.size
        for (i in 0 until len) {
            val `in` = bounds[i]
            if (`in` != null) {
                val l = LatLng(`in`.latitude.toFloat().toDouble(), `in`.longitude.toFloat().toDouble())
                latLngB.include(l)
            }
        }
        return try {
            latLngB.build().center
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Adapts a plain point list to IHwMapPolygon so buildOverlay can copy it into an HwMapPolygon.
     */
    class LatLngInfo(internal var mId: Long?, latLongList: List<ILatLong>) :
        IHwMapPolygon {
        /**
         * An empty list leaves this single null slot, which createPolygon rejects as under three
         * points.
         */
        private var mLatLong: Array<ILatLong?> = arrayOfNulls(1)

        init {
            val size = latLongList.size
            if (size > 0) {
                mLatLong = arrayOfNulls(size)
                for (i in 0 until size) {
                    mLatLong[i] = latLongList[i]
                }
            }
        }

        override fun getId(): Long? {
            return mId
        }

        override fun getName(): String? {
            return null
        }

        override fun getPriority(): String? {
            return null
        }

        /**
         * Never empty, so it gets enabled colors whenever its id is among the requested keys.
         */
        override fun isEmpty(): Boolean {
            return false
        }

        override fun getBounds(): Array<ILatLong?> {
            return mLatLong
        }

        /**
         * Replaces the array itself; later changes to the passed array are seen here.
         */
        override fun setBounds(bounds: Array<ILatLong?>) {
            mLatLong = bounds
        }

        /**
         * Has no hole; setHole ignores its argument.
         */
        override fun getHole(): Array<ILatLong?>? {
            return null
        }

        override fun setHole(hole: Array<ILatLong?>?) {
            //no-op
        }

    }

}
