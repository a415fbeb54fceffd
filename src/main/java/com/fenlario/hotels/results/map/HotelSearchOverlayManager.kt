/*
 * Manages the overlays a hotel search draws on a Google map. These are neighborhood polygons with
 * price labels, point-of-interest pins, and either an exact-location pin or a cut-out micro
 * neighborhood for one highlighted hotel, plus a world-covering shade with holes for UGG areas.
 * Callers fill the overlay collections through buildOverlay or buildOverlays, then ask for
 * drawing. Drawing requests only queue overlays in mLandingDrawList and post mLandingRunnable,
 * which adds them to the map in batches and, one second after the last batch, draws the hotel
 * highlight and pans if needed. Selection and highlight state live in several shared fields that
 * setPolygonColors and getIcon read, so those fields must be updated before a polygon or label is
 * restyled.
 */
package com.fenlario.hotels.results.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Rect
import android.location.Geocoder
import android.os.AsyncTask
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.maps.android.SphericalUtil
import com.google.android.gms.maps.model.PolygonOptions
import com.fenlario.api.ILatLong
import com.fenlario.common.api.LatLong
import com.fenlario.common.crashlytics.api.IHwCrashlytics
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.logging.Logger
import com.fenlario.common.map.IHwMapListener
import com.fenlario.common.map.IHwMapView
import com.fenlario.common.map.MapZoomSettings
import com.fenlario.common.map.integration.HwCityPin
import com.fenlario.common.map.integration.HwIconGenerator
import com.fenlario.common.map.integration.HwLocationPin
import com.fenlario.common.map.integration.HwMapPin
import com.fenlario.common.map.integration.HwMapPolygon
import com.fenlario.common.map.integration.HwMapView
import com.fenlario.common.map.integration.HwPoiPin
import com.fenlario.common.map.integration.MapUtils
import com.fenlario.common.map.integration.api.IHwLocationFromDestination
import com.fenlario.common.map.integration.api.IHwMapOverlay
import com.fenlario.common.map.integration.api.IHwMapPin
import com.fenlario.common.map.integration.api.IHwMapPolygon
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.hotels.results.api.IHotelMixedMapPresenter
import com.fenlario.hotels.results.api.IHotelSearchOverlayManager
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Implements both the overlay manager interface and the map-loaded callback: showAllNeighborHoods
 * registers this instance as the callback when the map cannot draw yet, and destroy unregisters
 * it.
 */
class HotelSearchOverlayManager(
    private val mContext: Context,
    private val mMapPresenter: IHotelMixedMapPresenter,
    mapView: IHwMapView,
    private var mListener: IHwMapListener?,
    private val mHwCrashlytics: IHwCrashlytics,
    private val mTrackingHelper: IHwOmnitureHelper
) : IHotelSearchOverlayManager, GoogleMap.OnMapLoadedCallback {
    /**
     * Last reason passed to onCameraMove. isMapChangedByUser treats only the value 1 as a user
     * change, and onCameraMoving updates labels only in that case.
     */
    private var mCameraMoveReason: Int = 0
    private var mSearchCenter: HwCityPin? = null
    /**
     * Id of the neighborhood shown as a whole-area highlight. setPolygonColors and getIcon compare
     * polygon and pin ids against it, so it must be set or cleared before those run again.
     */
    private var mHighLightWholeNeighborhoodId: Long? = null
    private var mHighLightHotel: HotelSolution? = null
    /**
     * setHighLightHotel creates at most one of the exact-location pin and the micro neighborhood
     * per call, and either one cancels the whole-neighborhood highlight.
     */
    private var mHighLightHotelPin: HwLocationPin? = null
    private var mHighlightMicroHood: HwMapPolygon? = null
    /**
     * Id of the neighborhood replaced by mCutNeighborhoodPolygon. The landing runnable skips the
     * original polygon with this id, so only the copy with the hole is drawn.
     */
    private var mLastHighlightedNeighborHoodId: Long? = null
    private var mCutNeighborhoodPolygon: HwMapPolygon? = null
    /**
     * Queue of overlays waiting to be added to the map, and the index of the next one to draw;
     * clearMapDrawingRequest is the only method that resets them.
     */
    private var mLandingDrawList = ArrayList<IHwMapOverlay>()
    private var mLandingListIndex: Int = 0
    /**
     * Screen rectangle, in pixels, used by zoom fitting and the in-view checks. It stays null
     * until showAllNeighborHoods runs, and several zoom helpers dereference it with !!.
     */
    private var mZoomRect: Rect? = null
    /**
     * Set when showAllNeighborHoods runs before the map can draw. onMapLoaded clears it, and while
     * it is set unselectedNeighborHoodPin leaves the labels alone.
     */
    private var mNeedsToDrawOverlays: Boolean = false
    // poi pins
    private val mPoiList = ArrayList<HwMapPin>()
    /**
     * Each list and map pair holds the same overlays. The list keeps insertion order for drawing
     * and scanning. The map gives lookup by id and lets buildOverlay skip a pin whose id is
     * already present.
     */
    private val mPoiMap = HashMap<Any, HwMapPin>()
    // polygon pins
    private val mPolygonPinList = ArrayList<HwMapPin>()
    private val mPolygonPinMap = HashMap<Any, HwMapPin>()
    // polygon (neighborhood)
    private val mPolygonList = ArrayList<HwMapPolygon>()
    private val mPolygonMap = HashMap<Any, HwMapPolygon>()
    /**
     * Neighborhood ids currently selected. setPolygonColors, restorePriceLabel and
     * highlightingPulse choose the selected colors and icons from this set.
     */
    private var mSelectedPolygonIds: ArraySet<Long> = ArraySet()
    private var mMapZoomSettings: MapZoomSettings? = null
    /**
     * Camera settings computed by alignDefaultMapWithView when the neighborhoods were first
     * fitted; getZoomSettingsDefault returns them.
     */
    private var mMapDefault: MapZoomSettings? = null
    /**
     * Records whether the labels are currently faded in, so updatePolygonLabel animates only when
     * the state flips.
     */
    private var mShowingNeighborhoodPriceMarkers: Boolean = false
    private val mShowMarkersWithPolygonZoomChange = 0.85f // zoom change past the default zoom at which markers are shown
    /**
     * A value of 0 means no threshold has been computed, and updatePolygonLabel then does nothing
     * in the initial-label mode.
     */
    private var mShowMarkersWithPolygonZoomThreshold: Float = 0f // zoom level where marker is shown
    /**
     * Fade length in milliseconds for the price labels.
     */
    private val MARKER_ANIMATION_DURATION = 500
    /**
     * Optional box set by buildBoundingBox. When present, it takes precedence over the polygon
     * bounds for the initial camera fit.
     */
    private var mBoundingBox: LatLngBounds? = null

    // ugg
    private val mUggMultiplePolylines = ArrayList<List<LatLng>>()
    /**
     * mUggMultiplePolylines holds the raw outline of each UGG area and becomes the hole list of
     * the single world polygon mUggPolygon. mUggList holds the same areas as polygons with
     * negative ids.
     */
    private var mUggPolygon: Polygon? = null
    private val mUggList = ArrayList<IHwMapPolygon>()
    /**
     * Gap in degrees between the world polygon's outer ring and the latitude and longitude edges.
     */
    private val delta = 0.1f

    // Maximum number of polygons used for the initial bounds,
    // a non-positive value means no limit
    private val mPolygonLimit: Int = MAX_TOP_NEIGHBORHOODS

    /**
     * Colors are resolved once, at construction. The Alt colors replace the plain ones whenever
     * LeanPlumVariables.isGranularNeighborhoodEnabled() is true; see setPolygonColors.
     */
    private val mPolygonFillColor: Int = ContextCompat.getColor(mContext, R.color.map_hood_color)
    private val mPolygonStrokeColor: Int = ContextCompat.getColor(mContext, R.color.map_hood_stroke_color)
    private val mSelectedPolygonFillColor: Int =
        ContextCompat.getColor(mContext, R.color.map_hood_selected_color)
    private val mSelectedPolygonStrokeColor: Int =
        ContextCompat.getColor(mContext, R.color.map_hood_selected_stroke_color)
    private val mDisabledPolygonFillColor: Int =
        ContextCompat.getColor(mContext, R.color.map_hood_disabled_color)
    private val mDisabledPolygonStrokeColor: Int =
        ContextCompat.getColor(mContext, R.color.map_hood_disabled_stroke_color)
    private val mUggFillColor: Int = ContextCompat.getColor(mContext, R.color.map_hood_ugg_fill_color)
    private val mUggHoleColor: Int = ContextCompat.getColor(mContext, R.color.map_hood_ugg_holes_color)
    private val mUggStrokeColor: Int = ContextCompat.getColor(mContext, R.color.color__accent__6)
    private val mLocationText: String = mContext.getString(R.string.hotel_location)
    //Padding used to consider inner Rect in the MapRect
    private val mRectPadding: Int =
        mContext.resources.getDimensionPixelSize(R.dimen.spacing_4_default)
    private val mAltPolygonFillColor: Int = ContextCompat.getColor(mContext, R.color.alt_map_hood_color)
    private val mAltPolygonStrokeColor: Int =
        ContextCompat.getColor(mContext, R.color.alt_map_hood_stroke_color)
    private val mAltSelectedPolygonFillColor: Int =
        ContextCompat.getColor(mContext, R.color.alt_map_hood_selected_color)
    private val mAltHighlightedPolygonStrokeColor: Int =
        ContextCompat.getColor(mContext, R.color.alt_map_hood_higlight_stroke_color)
    private val mAltHighlightedSelectedPolygonFillColor =
        ContextCompat.getColor(mContext, R.color.alt_map_hood_higlight_selected_color)
    private val mAltSelectedPolygonStrokeColor = ContextCompat.getColor(
        mContext,
        R.color.alt_map_hood_selected_stroke_color
    )
    private val mAltHighlightedPolygonFillColor =
        ContextCompat.getColor(mContext, R.color.alt_map_hood_higlight_fill_color)
    private val mAltStrokeWidth =
        mContext.resources.getDimension(R.dimen.exact_hotel_location_polygon_stroke_width)

    /**
     * True until the first completed landing pass, which draws the highlight without panning.
     */
    private var mFirstTimeDraw: Boolean = true

    /**
     * Shared generator. getIcon sets its style before every makeIcon call because the style set
     * for one pin stays in place for the next.
     */
    private val mIconGenerator = HwIconGenerator(mContext)
    internal var mMapView: HwMapView? = null

    /**
     * The constructor requires an HwMapView; any other IHwMapView implementation fails this cast,
     * as it does in updateMapView.
     */
    init {
        mMapView = mapView as HwMapView
    }

    // Draws the queued overlays in batches of 30, reposting itself until the queue is done
    private val mLandingRunnable = Runnable {
        val mapView = mMapView
        if (mapView != null) {
            // If the view no longer belongs to mListener, clearMap drops the queue and the map
            // objects, and the run stops.
            if (!mapView.isMyView(mListener)) {
                clearMap()
                return@Runnable
            }
            // len is read once per run, so overlays appended during a run are reached on a later
            // run. For example, 75 queued overlays take three runs of 30, 30 and 15.
            val len = mLandingDrawList.size
            for (i in 0 until 30) {
                if (mLandingListIndex >= len) {
                    break
                }

                val overlay = mLandingDrawList.get(mLandingListIndex)
                // HwPoiPin goes through the overload that also runs the drop animation. Pins
                // without a position are skipped but still advance the index.
                if (overlay is HwMapPin || overlay is HwPoiPin) {
                    val pin = overlay as HwMapPin
                    if (pin.position != null) {
                        if (overlay is HwPoiPin) {
                            createMarker(overlay)
                        } else {
                            createMarker(pin)
                        }
                    }
                }


                if (overlay is HwMapPolygon) {
                    val polygon = overlay as HwMapPolygon
                    // Polygons already on the map are not drawn again, and the neighborhood
                    // replaced by its copy with a hole is kept off the map.
                    if (polygon.polygon == null) {
                        if (polygon.id != mLastHighlightedNeighborHoodId) {
                            createPolygon(polygon, false)
                        }
                    }
                }
                mLandingListIndex++
            }
            // While items remain, another run is posted 20 ms later and the finishing steps are
            // skipped.
            if (mLandingListIndex < len) {
                refreshMap()
                return@Runnable
            }

            // The search center marker is removed and created again after every full pass, so it
            // is added after all queued overlays.
            val searchCenter = mSearchCenter
            if (searchCenter != null) {
                searchCenter.getMarker()?.remove()
                createMarker(searchCenter)
            }

            if (mMapView != null) {
                // The finishing step runs one second later, and only if the map still exists and
                // still belongs to mListener at that time.
                mMapView?.postDelayed({
                    if (mMapView?.getGoogleMap() != null) {
                        if (mMapView != null && mMapView!!.isMyView(mListener)) {
                            drawFinishLanding()
                        }
                    }
                }, 1000)
            }

        }
    }

    /*
       get the current zoom level of the current map.
     */
    override fun getZoomLevel(): Float {
        // Returns 0 when the view or its map is missing. updatePolygonLabel compares this value
        // against its threshold.
        val cameraPosition = getCameraPosition()
        return cameraPosition?.zoom ?: 0f
    }

    public fun getCameraPosition(): CameraPosition? {
        // null when either the view or its GoogleMap is unavailable.
        if (mMapView != null) {
            val handle = mMapView!!.getGoogleMap()
            if (handle != null) {
                return handle.cameraPosition
            }
        }
        return null
    }

    override fun getLatitude(): Double {
        // Falls back to 0.0 when there is no camera position, so the result alone cannot tell a
        // missing map from the equator; getLongitude behaves the same way.
        val cameraPosition = getCameraPosition()
        if (cameraPosition != null) {
            val target = cameraPosition.target
            if (target != null) {
                return target.latitude
            }
        }
        return 0.0
    }

    override fun getLongitude(): Double {
        val cameraPosition = getCameraPosition()
        if (cameraPosition != null) {
            val target = cameraPosition.target
            if (target != null) {
                return target.longitude
            }
        }
        return 0.0
    }

    /**
     * Creates the map marker for a pin.
     */
    private fun createMarker(pin: HwMapPin) {
        // Pins without a position, and calls made before the map exists, add nothing; the pin
        // keeps whatever marker it already had.
        val latLng = pin.getPosition()

        if (latLng == null) {
            return
        }
        val map = mMapView ?: return
        val mapHandle = map.getGoogleMap() ?: return
        try {
            val icon: BitmapDescriptor? = getIcon(pin)

            // Anchor (0.5, 1) puts the bottom center of the icon on the position; it is used for
            // POI, location and unnamed pins. Named pins use (0.5, 0.5), so the label is centered
            // on the point.
            val marker: Marker? = when (pin) {
                is HwPoiPin, is HwLocationPin -> {
                    mapHandle.addMarker(
                        MarkerOptions()
                            .position(latLng)
                            .anchor(0.5f, 1f)
                            .icon(icon)
                            .title(pin.getName())
                    )
                }

                else -> {
                    if (pin.name != null) {
                        mapHandle.addMarker(
                            MarkerOptions()
                                .position(latLng)
                                .anchor(0.5f, 0.5f)
                                .icon(icon)
                                .title(pin.name)
                        )
                    } else {
                        mapHandle.addMarker(
                            MarkerOptions()
                                .position(latLng)
                                .anchor(0.5f, 1f)
                                .icon(icon)
                        )
                    }
                }
            }

            pin.setMarker(marker)

            // The pin is stored as the marker's tag, so code holding only the marker can reach the
            // pin.
            marker?.setTag(pin)

            // The marker is hidden only when SHOW_EXACT_HOTEL_LOCATION equals 3 and a micro
            // neighborhood with this pin's id is shown. In every other case it is made visible.
            val neighborhood = mHighlightMicroHood
            pin.getMarker()!!.setVisible(
                !(LeanPlumVariables.SHOW_EXACT_HOTEL_LOCATION == 3 && neighborhood != null && neighborhood.id == pin.id)
            )


        } catch (e: IllegalArgumentException) {
            Logger.e("createMarker", "Failed to create marker")
        }
    }

    // icons are cached on the pin
    private fun getIcon(pin: HwMapPin): BitmapDescriptor? {
        // A cached BitmapDescriptor on the pin is reused. Otherwise one is rendered from the pin
        // text, with style 2 when the pin has no background style, and is stored back on the pin.
        val bitmap = pin.getIcon(mContext)
        var icon: BitmapDescriptor? = bitmap as? BitmapDescriptor
        if (icon == null) {
            if (pin.backgroundStyle == 0) {
                mIconGenerator.setStyle(2)
            } else {
                mIconGenerator.setBackgroundStyle(pin.backgroundStyle)
            }
            icon = BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon(pin.text))
            pin.setIcon(icon)
        }
        // the highlighted whole neighborhood uses the selected icon
        val mHighlightedPolygonId = mHighLightWholeNeighborhoodId
        // Only the pin of the whole-neighborhood highlight gets the selected icon, built the same
        // way with style 5 as the fallback and cached in selectedIcon. Membership in
        // mSelectedPolygonIds plays no part in this method.
        if (mHighlightedPolygonId != null && mHighlightedPolygonId == pin.getId()) {
            if (pin.selectedIcon == null) {
                if (pin.backgroundSelectedStyle == 0) {
                    mIconGenerator.setStyle(5)
                } else {
                    mIconGenerator.setBackgroundStyle(pin.backgroundSelectedStyle)
                }
                icon = BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon(pin.text))
                pin.selectedIcon = icon
            } else {
                icon = pin.selectedIcon
            }
        }
        return icon
    }

    // Shows the neighborhood polygons and price labels; selectedNeighborhoods are pre-selected
    fun showAllNeighborHoods(
        neighborIds: List<Any>,
        selectedNeighborhoods: Set<Long>?,
        zoomRect: Rect,
        suppressPin: Boolean,
        settings: MapZoomSettings? = null
    ) {
        // Drawing happens only when the GoogleMap exists and the view belongs to mListener.
        // Otherwise the request is deferred to onMapLoaded, and with no map at all any pending
        // drawing is cancelled.
        val map = mMapView
        if (map != null) {
            if (map.getGoogleMap() != null && map.isMyView(mListener)) {
                // Stored first because initialMoveMap, findCloestNeighborhood and the later
                // panning all measure against this rect.
                mZoomRect = zoomRect;
                // add pre-selected neighborhoods
                mSelectedPolygonIds.clear()
                if (selectedNeighborhoods != null) {
                    mSelectedPolygonIds.addAll(selectedNeighborhoods)
                }

                // move the camera to the given settings or fit the neighborhoods
                initialMoveMap(neighborIds, settings)
                // check closeness between neighborhoods
                findCloestNeighborhood()
                // Pins are queued before polygons, so the runnable adds the labels before the
                // polygon shapes.
                addPinOnPolygonInBatchList(suppressPin)
                addPolygonInBatchList(neighborIds, suppressPin)
                refreshMap()
                return
            } else {
                // The flag makes onMapLoaded post the landing runnable once the map has loaded.
                mNeedsToDrawOverlays = true
                val mapHandle = map.getGoogleMap()
                if (mapHandle != null) {
                    mapHandle.setOnMapLoadedCallback(this)
                    return
                }
            }
        }
        clearMapDrawingRequest()
    }

    private fun addPinOnPolygonInBatchList(suppressPin: Boolean) {
        // In the initial-label mode, each pin without a marker, or every pin when suppressPin is
        // set, takes its selected state from mSelectedPolygonIds and is queued. Mode value 2
        // instead recomputes label visibility at once from on-screen overlap, and other modes
        // queue nothing.
        when (LeanPlumVariables.getNeighborhoodLabelMode()) {
            LeanPlumVariables.HOTEL_MAP_SHOW_INITIAL_NEIGHBORHOOD_LABEL -> {
                mShowingNeighborhoodPriceMarkers = true;
                for (pin in mPolygonPinList) {
                    val marker = pin.getMarker();
                    if (suppressPin || marker == null) {
                        if (pin.position != null) {
                            pin.setSelected(mSelectedPolygonIds.contains(pin.id))
                            mLandingDrawList.add(pin)
                        }
                    }
                }
            }
            2 ->
                //label visibility depends on overlap with the closest neighbor label
                showPolygonLabelOptimizedZoomThreshold()
        }
    }

    private fun addPolygonInBatchList(
        neighborIds: List<Any>,
        suppressPin: Boolean,
        forceDraw: Boolean = false
    ) {
        // Polygons whose id is in neighborIds get enabled colors; the rest get disabled colors
        // unless they are selected. A polygon without a shape, or every polygon when suppressPin
        // is set, is queued, or drawn at once above the others when forceDraw is set. Polygons
        // without bounds are skipped, and shapes already on the map are only restyled.
        for (polygon in mPolygonList) {
            val isSelected = neighborIds.contains(polygon.id)
            setPolygonColors(polygon, isSelected)
            val ma = polygon.polygon
            if (suppressPin || ma == null) {
                if (polygon.bounds != null) {
                    if (forceDraw) {
                        drawPolygonOnMap(polygon, true)
                    } else {
                        mLandingDrawList.add(polygon)
                    }
                }
            } else {
                polygon.drawPolygon()
            }
        }
    }

    /*
    initial camera: use the given settings or, without saved settings, fit the neighborhoods.
    */
    private fun initialMoveMap(neighborIds: List<Any>, mapZoomSettings: MapZoomSettings?) {
        // Given settings are stored and applied directly. Without them, and with no earlier
        // settings, the camera is fitted once to mBoundingBox or else to getPolygonBounds. The fit
        // is skipped in UGG mode or when neither box exists, and earlier stored settings leave the
        // camera untouched.
        if (mapZoomSettings != null) {
            mMapZoomSettings = mapZoomSettings;
            mMapView?.let { map ->
                map.getGoogleMap()?.let { mapHandle ->
                    mapHandle.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            convertToLatLng(mapZoomSettings),
                            mapZoomSettings.zoomLevel.toFloat()
                        )
                    )
                }
            }
        } else if (mMapZoomSettings == null)
        // only when there's no previous data we move the camera to show all the neighborhoods
        {
            // Reset the label update threshold
            mShowingNeighborhoodPriceMarkers = false;
            // Clearing the threshold stops updatePolygonLabel from fading labels until
            // alignDefaultMapWithView computes a new one.
            mShowMarkersWithPolygonZoomThreshold = 0f;
            if (!isUggMode()) {
                val box = mBoundingBox ?: if (!neighborIds.isEmpty()) {
                    getPolygonBounds(neighborIds)
                } else {
                    null
                }

                if (box != null) {
                    alignDefaultMapWithView(box)
                }
            }
        }
    }

    /**
     * Hides the old shape and draws the new one above the others; without an old polygon nothing
     * happens.
     */
    private fun redrawPolygon(oldPolygon: HwMapPolygon?, newPolygon: HwMapPolygon?) {
        if (oldPolygon != null) {
            oldPolygon.setPolygonVisibility(false)
            if (newPolygon != null) {
                createPolygon(newPolygon, true)
            }
        }
    }

    override fun onCameraMoving() {
        // Labels are recomputed only for moves whose last reported reason counts as a user change.
        if (isMapChangedByUser()) {
            updatePolygonLabel()
        }
    }

    override fun redrawMap(mapZoomSettings: MapZoomSettings?, clearMap: Boolean) {
        // Moves the camera, then queues every polygon. Depending on the label mode, it queues all
        // pins or only those currently showing their label. The runnable skips queued polygons
        // that already have a shape.
        animateMap(mapZoomSettings)

        for (polygon in mPolygonList) {
            mLandingDrawList.add(polygon)
        }

        for (pin in mPolygonPinList) {
            when (LeanPlumVariables.getNeighborhoodLabelMode()) {
                LeanPlumVariables.HOTEL_MAP_SHOW_INITIAL_NEIGHBORHOOD_LABEL -> //show label for all areas
                    mLandingDrawList.add(pin)


                LeanPlumVariables.HOTEL_MAP_SHOW_OPTIMIZE_NEIGHBORHOOD_LABEL -> //only labels that are currently shown
                    if (pin.isShowingPriceMarker) {
                        mLandingDrawList.add(pin)
                    }
            }
        }
        refreshMap()
    }

    /*
    Bounds of the neighborhoods to show initially:
    primary ones first, then any listed one, then all polygons.
    */
    private fun getPolygonBounds(neighborIds: List<Any>): LatLngBounds? {
        // Makes up to three passes, each stopping after mPolygonLimit polygons with bounds. The
        // first covers listed ids whose priority is primary or null, the second any listed id, the
        // third every known polygon. A later pass runs only when the earlier ones counted none.
        // With the limit of 7 and ten primary neighborhoods listed, only the first seven are
        // fitted.
        val builder = LatLngBounds.Builder()

        var polygonCount = 0
        //show the primary neighborhoods if they exist
        for (id in neighborIds) {
            if (polygonCount >= mPolygonLimit && mPolygonLimit > 0) {
                break
            }
            val polygonMap = mPolygonMap[id]
            if (polygonMap != null) {
                // A null priority counts as primary; any other value must equal primary, ignoring
                // case.
                if (polygonMap.priority != null && polygonMap.priority.lowercase(Locale.getDefault()) != "primary") {
                    continue
                }

                val latLongs = polygonMap.bounds
                if (latLongs != null) {
                    for (i in latLongs.indices) {
                        builder.include(
                            LatLng(
                                latLongs[i].latitude.toDouble(),
                                latLongs[i].longitude.toDouble()
                            )
                        )
                    }
                    polygonCount++
                }
            }
        }

        //no primary neighborhood found, use any listed neighborhood
        if (polygonCount == 0) {
            for (id in neighborIds) {
                if (polygonCount >= mPolygonLimit && mPolygonLimit > 0) {
                    break
                }
                val polygon = mPolygonMap[id]
                if (polygon != null) {
                    val latLongs = polygon.bounds
                    if (latLongs != null) {
                        for (i in latLongs.indices) {
                            builder.include(
                                LatLng(
                                    latLongs[i].latitude.toDouble(),
                                    latLongs[i].longitude.toDouble()
                                )
                            )
                        }
                        polygonCount++
                    }
                }
            }
        }

        //still nothing found, use all polygons
        if (polygonCount == 0) {
            for (polygon in mPolygonList) {
                if (polygonCount >= mPolygonLimit && mPolygonLimit > 0) {
                    break
                }
                val latLongs = polygon.bounds
                if (latLongs != null) {
                    for (i in latLongs.indices) {
                        builder.include(
                            LatLng(
                                latLongs[i].latitude.toDouble(),
                                latLongs[i].longitude.toDouble()
                            )
                        )
                    }
                    polygonCount++
                }
            }
        }
        var bounds: LatLngBounds? = null
        if (polygonCount > 0) {
            // A polygon whose bounds array is present but empty is still counted, so build can
            // throw; that error is printed and null is returned.
            try {
                bounds = builder.build()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        return bounds
    }

    private fun getHoodCenter(neighborhood: HwMapPolygon?): LatLng? {
        // Returns the center of the axis-aligned box around the vertices, not the polygon's
        // centroid. An empty bounds array makes build fail, which is caught, so the result is
        // null.
        val boundsBuilder = LatLngBounds.Builder()
        var hoodCenter: LatLng? = null

        val latlongs = neighborhood?.bounds

        for (i in latlongs!!.indices) {
            boundsBuilder.include(
                LatLng(
                    latlongs[i].latitude.toDouble(),
                    latlongs[i].longitude.toDouble()
                )
            )
        }

        try {
            val bounds = boundsBuilder.build()
            hoodCenter = bounds.center
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return hoodCenter
    }

    // whether the pin lies outside the padded zoom rect
    private fun needToMovePin(mapPin: HwMapPin): Boolean {
        //check if hotel location is within the view
        if (mMapView != null && mMapView!!.isMyView(mListener) && mZoomRect != null) {
            // The top-right and bottom-left corners of the padded zoom rect are turned into map
            // coordinates, and the pin is tested against that box. The method returns false when
            // the map, ownership or rect is missing, or when the box cannot be built, so callers
            // then skip panning.
            val handle = mMapView!!.getGoogleMap()
            val zoomRect = mZoomRect
            if (handle != null && zoomRect != null) {
                val topRight = handle.projection.fromScreenLocation(
                    Point(
                        zoomRect.right - mRectPadding,
                        zoomRect.top + mRectPadding
                    )
                )
                val bottomLeft = handle.projection.fromScreenLocation(
                    Point(
                        zoomRect.left + mRectPadding,
                        zoomRect.bottom - mRectPadding
                    )
                )
                // LatLngBounds rejects a southwest latitude above the northeast one, which a rect
                // shorter than twice the padding produces. That case is logged and treated as in
                // view.
                try {
                    // detect if point is within the rect we should use
                    val locationInterestBounds = LatLngBounds(bottomLeft, topRight)
                    return !locationInterestBounds.contains(mapPin.getPosition())
                } catch (e: IllegalArgumentException) {
                    Logger.e("needToMovePin", e.message)
                }

            }
        }
        return false
    }

    /*
    Whether any vertex of the polygon lies outside the padded zoom rect.
   */
    private fun needToMovePolygon(neighborhood: HwMapPolygon): Boolean {
        //check if the polygon is within the view
        if (mMapView != null && mMapView!!.isMyView(mListener) && mZoomRect != null) {
            // Uses the same padded box as needToMovePin and returns true at the first vertex
            // outside it, so a neighborhood that is only partly on screen counts as needing a
            // move.
            val handle = mMapView!!.getGoogleMap()
            val zoomRect = mZoomRect
            if (handle != null && zoomRect != null) {
                val topRight = handle.projection.fromScreenLocation(
                    Point(
                        zoomRect.right - mRectPadding,
                        zoomRect.top + mRectPadding
                    )
                )
                val bottomLeft = handle.projection.fromScreenLocation(
                    Point(
                        zoomRect.left + mRectPadding,
                        zoomRect.bottom - mRectPadding
                    )
                )
                try {
                    // detect if point is within the rect we should use
                    val locationInterestBounds = LatLngBounds(bottomLeft, topRight)
                    val latLongs = neighborhood.bounds
                    for (latLong in latLongs!!) {
                        if (!locationInterestBounds.contains(
                                LatLng(
                                    latLong.latitude.toDouble(),
                                    latLong.longitude.toDouble()
                                )
                            )
                        ) {
                            return true
                        }
                    }
                    return false
                } catch (e: IllegalArgumentException) {
                    Logger.e("needToMovePolygon", e.message)
                }

            }
        }
        return false
    }

    /**
     * Marks a neighborhood as selected and updates its polygon and price label.
     */
    fun selectNeighborHood(id: Long) {
        // can't do anything if map isn't ready or not the current view
        val map = mMapView
        // The id is added before updatePolygonColors runs, so the polygon gets the selected style.
        // The label then switches to its selected icon and shows its info window. Nothing happens
        // when the map is not ready or does not belong to this view.
        if (map != null && map.getGoogleMap() != null && map.isMyView(mListener)) {
            mSelectedPolygonIds.add(id)

            // replace polygon color
            val polygon = mPolygonMap[id]
            if (polygon != null) {
                updatePolygonColors(polygon)
            }

            //price label
            val pricePin = mPolygonPinMap[id]
            if (pricePin != null) {
                val marker = pricePin.getMarker()
                if (marker != null) {
                    marker.setIcon(pricePin.getIcon(mContext, true) as BitmapDescriptor?)
                }
                val marker1 = pricePin.getMarker()
                if (marker1 != null) {
                    marker1.showInfoWindow()
                }
            }
        }
    }

    fun unselectedNeighborHood(id: Long) {
        // can't do anything if map isn't ready or not the current view
        val map = mMapView
        if (map != null && map.getGoogleMap() != null && map.isMyView(mListener)) {
            // Removing the id first makes updatePolygonColors fall back to the enabled colors,
            // because it always passes offset true. The label gets its plain icon, and its info
            // window is left unchanged.
            mSelectedPolygonIds.remove(id)

            // replace polygon color
            val polygon = mPolygonMap[id]
            if (polygon != null) {
                updatePolygonColors(polygon)
            }

            //price label
            val pricePin = mPolygonPinMap[id]
            if (pricePin != null) {
                val marker = pricePin.getMarker()
                marker?.setIcon(pricePin.getIcon(mContext, false) as BitmapDescriptor?)
            }
        }
    }

    fun unselectedNeighborHoodPin(id: Long) {
        // can't do anything if map isn't ready or not the current view
        val map = mMapView
        if (map != null && map.getGoogleMap() != null && map.isMyView(mListener)) {
            // Only the label icon changes; the polygon and the selection set stay as they are.
            if (!mNeedsToDrawOverlays) {
                //price label
                val pricePin = mPolygonPinMap[id]
                if (pricePin != null) {
                    val marker = pricePin.getMarker()
                    if (marker != null) {
                        marker.setIcon(pricePin.getIcon(mContext, false) as BitmapDescriptor?)
                    }
                }
            }
        }
    }

    override fun setHighLightHotel(hotel: HotelSolution?, opaqueHotels: Map<String, LatLong>?) {
        // The hotel is stored even when the map is not ready, so drawHighLightNeighborhood can use
        // it later. The map objects are built only when the map exists and belongs to mListener.
        mHighLightHotel = hotel
        //we only add highlight after map is ready
        if (mMapView?.getGoogleMap() != null) {
            val map = mMapView
            if (map != null && map.isMyView(mListener)) {
                // The previous pin, micro neighborhood and hole copy are removed and restored
                // before any new highlight is built.
                clearHighLightLocation()
                // Missing coordinates become 0 and a missing neighborhood id becomes 0. A latitude
                // or longitude of exactly 0 counts as no location.
                val lat = hotel?.getHotelLatLong()?.getLatitude() ?: 0f
                val lng = hotel?.getHotelLatLong()?.getLongitude() ?: 0f
                val nid = hotel?.neighborhoodId ?: 0L

                if (hotel != null) {
                    when {
                        // The first matching rule wins: an exact-location pin, otherwise a micro
                        // neighborhood cut out of the hotel's neighborhood polygon. The micro
                        // neighborhood needs a known polygon, non-UGG mode and coordinates.
                        LeanPlumVariables.shouldShowExactHotelLocationPin(hotel) -> {
                            if (lat != 0f && lng != 0f) {
                                mHighLightHotelPin =
                                    HwLocationPin(nid, LatLng(lat.toDouble(), lng.toDouble()), mLocationText)
                            }
                        }
                        LeanPlumVariables.shouldShowGranularNeighborhood(hotel) -> {
                            val polygon = mPolygonMap[nid]
                            if (!isUggMode() && polygon != null && lat != 0f && lng != 0f) {
                                //Construct neighborhood polygon for exact location
                                val distance = getClosestDistance(hotel, opaqueHotels)
                                hotel.closestOpaqueNeighborDistance = distance
                                //create a fake polygon to display exact location
                                mHighlightMicroHood = MapUtils.getExactLocationNeighborhoodPolygon(
                                    mContext,
                                    lat.toDouble(),
                                    lng.toDouble(),
                                    MapUtils.boundsToList(polygon.bounds),
                                    nid,
                                    distance,
                                    mSelectedPolygonIds.contains(nid)
                                )
                                addHoleInNeighborhood(polygon)
                            }
                        }
                    }
                }

                //with an exact location pin or a micro neighborhood, the whole neighborhood is not highlighted
                if ((mHighLightHotelPin != null) || (mHighlightMicroHood != null)) {
                    cancelWholeHoodHighlight()
                } else if (!isUggMode()) {
                    //we are not showing location so let's highlight the entire neighborhood
                    val highlightedPolygonId = mHighLightWholeNeighborhoodId
                    if (highlightedPolygonId == null || highlightedPolygonId != nid) {
                        cancelWholeHoodHighlight()
                        mHighLightWholeNeighborhoodId = nid
                    }
                }
                // Draws the highlight now if nothing is queued; otherwise the queued pass finishes
                // first and draws it.
                drawAfterLanding(false)
            }
        }
    }

    private fun addHoleInNeighborhood(neighborhood: HwMapPolygon?) {
        if (neighborhood != null) {
            // Recording the id makes the landing runnable skip the original polygon, and the cast
            // requires the id to be a Long. The original is then hidden and the copy with the hole
            // is drawn above the others.
            mLastHighlightedNeighborHoodId = neighborhood.id as Long
            if (mHighlightMicroHood != null) {
                createNeighborhoodWithHole(neighborhood, mHighlightMicroHood!!)
                redrawPolygon(neighborhood, mCutNeighborhoodPolygon)
            }
        }
    }

    // calculate the smallest distance from hotel to hotel in the search result
    private fun getClosestDistance(
        hotel: HotelSolution,
        opaqueHotels: Map<String, LatLong>?
    ): Double {
        // With no map of hotels, or fewer than two entries, the default of 500 meters is used.
        if (opaqueHotels == null || opaqueHotels.size < 2) {
            return 500.0;
        }
        val hotelInfoLatLong = hotel.getHotelLatLong()
        val hotelLatlng = LatLng(
            hotelInfoLatLong.getLatitude().toDouble(),
            hotelInfoLatLong.getLongitude().toDouble()
        );
        var closestDistance: Double = 0.0;

        // The hotel's own entry and hotels within 100 meters are ignored. Others at 80 m and 250 m
        // give 250. Others at 80 m and 900 m give min(900, 500) = 500. If only hotels within 100 m
        // exist, the distance stays 0, which the final max raises to 100.
        for (entry in opaqueHotels.entries) {
            if (entry.key != hotel.getResultID()) {
                val latLng = LatLng(
                    entry.value.getLatitude().toDouble(),
                    entry.value.getLongitude().toDouble()
                );
                val distance = MapUtils.getDistanceInMeters(hotelLatlng, latLng);
                if (distance > 100 && (distance < closestDistance || closestDistance == 0.0)) {
                    closestDistance = distance;
                }
            }
        }
        closestDistance = min(closestDistance, 500.0);
        // ensure the closet should be at least 100
        return max(closestDistance, 100.0);
    }

    private fun drawFinishLanding() {
        // Runs one second after a landing pass ends. The queue is cleared first, so
        // drawAfterLanding always finds it empty here. The first pass draws the highlight without
        // panning; later passes force panning onto it.
        clearMapDrawingRequest()
        if (mFirstTimeDraw) {
            mFirstTimeDraw = false
            drawHighLightNeighborhood(false, false)
        } else {
            drawAfterLanding(true)
        }
    }

    /*
    Draws the remaining queued overlays, or the highlight once the queue is empty.
    */
    override fun drawAfterLanding(forceDraw: Boolean) {
        // With an empty queue, the highlight is drawn with panning allowed, and forceDraw decides
        // whether to pan even when it is already in view. With items queued, the highlight waits
        // for drawFinishLanding.
        if (mLandingDrawList.size == 0) {
            drawHighLightNeighborhood(forceDraw, true)
        } else {
            refreshMap(); // draw the queued pins/polygons first
        }
    }

    private fun drawHighLightNeighborhood(forceDraw: Boolean, shouldPan: Boolean) {
        // Needs both a highlighted hotel and a zoom rect. Each helper checks its own field, so
        // only the highlight kinds that are set get drawn.
        val hotel = mHighLightHotel
        val zoomRect = mZoomRect
        if (zoomRect != null && hotel != null) {
            // draw exact location pointer
            highlightPinIfNeeded(zoomRect, forceDraw, shouldPan)
            //draw micro neighborhood polygon
            highlightMicroHoodIfNeeded(zoomRect, hotel, forceDraw, shouldPan)
            //check if we need to draw the current neighborhood polygon shape
            highlightWholeNeighborhoodIfNeeded(hotel, forceDraw, shouldPan)
        }
    }

    private fun highlightPinIfNeeded(zoomRect: Rect, forceDraw: Boolean, shouldPan: Boolean) {
        if (mHighLightHotelPin != null) {
            val hotelLocation = mHighLightHotelPin
            // Any existing marker is removed first, so the pin is created again with its current
            // icon and visibility.
            if (hotelLocation!!.getMarker() != null) {
                hotelLocation.removeMarker()
            }
            createMarker(hotelLocation)
            if (shouldPan) {
                val map = mMapView
                if (map != null) {
                    val handle = map.getGoogleMap()
                    if (handle != null) {
                        //re-center on the hotel pin when forced or when it is outside the view
                        if (forceDraw || needToMovePin(hotelLocation)) {
                            val latLng = MapUtils.centerOverlayKeepZoom(
                                zoomRect, handle,
                                hotelLocation.getPosition()
                            )
                            latLng?.let { location ->
                                handle.moveCamera(
                                    CameraUpdateFactory.newLatLng(
                                        convertToLatLng(
                                            location
                                        )
                                    )
                                )
                            }
                        }
                        // Tracking runs on every panning call for the pin. It passes the
                        // neighborhood found by the pin's id and reports the pin location as
                        // shown.
                        trackHotelLocation(null, mPolygonMap[hotelLocation.getId()], true)
                    }

                }
            }
        }
    }

    //highlights the whole neighborhood of the highlighted hotel
    private fun highlightWholeNeighborhoodIfNeeded(
        hotel: HotelSolution,
        forceDraw: Boolean,
        shouldPan: Boolean
    ) {
        val neighborhoodId = mHighLightWholeNeighborhoodId
        // Panning needs the neighborhood's price pin, because the zoom levels from
        // findCloestNeighborhood are stored on it. Out of view or when forced, granular hotels
        // zoom to the pin's max zoom and other hotels are centered at the current zoom. When in
        // view, granular hotels only zoom in to the default level, and only if the map is well
        // below it.
        if (neighborhoodId != null) {
            val map = mMapView
            if (map != null) {
                val handle = map.getGoogleMap()
                if (handle != null) {
                    val neighborhoodPin = mPolygonPinMap[neighborhoodId]
                    val neighborhood = mPolygonMap[neighborhoodId]
                    if (!isUggMode()) {
                        if (shouldPan && neighborhoodPin != null && neighborhood != null) {
                            //re-center on the neighborhood when forced or when it is outside the view
                            if (forceDraw || needToMovePolygon(neighborhood)) {
                                if (LeanPlumVariables.shouldShowGranularNeighborhood(hotel)) {
                                    moveGranularLocation(
                                        neighborhood,
                                        neighborhoodPin.getMaxZoomLevel()
                                    )
                                } else {
                                    val latLng = MapUtils.centerOverlayKeepZoom(
                                        mZoomRect, mMapView?.getGoogleMap(),
                                        neighborhoodPin.getPosition()
                                    )
                                    latLng?.let { location ->
                                        handle.moveCamera(
                                            CameraUpdateFactory.newLatLng(
                                                convertToLatLng(
                                                    location
                                                )
                                            )
                                        )
                                    }
                                }
                            } else {
                                if (LeanPlumVariables.shouldShowGranularNeighborhood(hotel)) {
                                    setMinGranularLocation(
                                        neighborhood,
                                        neighborhoodPin.getDefaultZoomLevel()
                                    )
                                }
                            }
                        }
                        // Colors and label are refreshed even without panning. UGG mode skips
                        // both, but tracking still runs.
                        highlightingPulse(neighborhoodId)
                    }
                    trackHotelLocation(null, neighborhood, false);
                }
            }
        }
    }

    /*
    Refreshes the polygon colors and the price label of a neighborhood.
    */
    private fun highlightingPulse(neighborhoodId: Long) {

        // replace polygon
        val polygon = mPolygonMap[neighborhoodId]
        // updatePolygonColors also draws the polygon if it has no shape yet.
        polygon?.let { updatePolygonColors(it) }

        //price label
        if (mSelectedPolygonIds.contains(neighborhoodId)) {
            val neighborhoodPin = mPolygonPinMap[neighborhoodId]
            neighborhoodPin?.let { pricePin ->
                val marker = pricePin.getMarker()
                if (marker != null) {
                    marker.setIcon(pricePin.getIcon(mContext, true) as BitmapDescriptor?)
                }
                val marker1 = pricePin.getMarker()
                if (marker1 != null) {
                    marker1.showInfoWindow()
                }
                val marker2 = pricePin.getMarker()
                if (marker2 != null) {
                    marker2.setVisible(true)
                }
            }
        } else {
            val neighborhoodPin = mPolygonPinMap[neighborhoodId]
            neighborhoodPin?.let { pricePin ->
                val marker = pricePin.getMarker()
                if (marker != null) {
                    marker.setIcon(pricePin.getIcon(mContext, false) as BitmapDescriptor?)
                }
                val marker1 = pricePin.getMarker()
                if (marker1 != null) {
                    marker1.showInfoWindow()
                }
                val marker2 = pricePin.getMarker()
                if (marker2 != null) {
                    marker2.setVisible(true)
                }
            }
        }
    }

    private fun cancelWholeHoodHighlight() {
        val wholeHoodId = mHighLightWholeNeighborhoodId
        if (wholeHoodId != null) {
            // The id is cleared before restyling, so setPolygonColors no longer treats this
            // neighborhood as highlighted. Label and colors are restored only when the polygon is
            // still known.
            mHighLightWholeNeighborhoodId = null
            val neighborhoodPolygon = mPolygonMap[wholeHoodId]
            if (neighborhoodPolygon != null) {
                restorePriceLabel(wholeHoodId)
                updatePolygonColors(neighborhoodPolygon)
            }
        }
    }

    /*
    Redraws the micro neighborhood polygon and moves the camera to it when needed.
     */
    private fun highlightMicroHoodIfNeeded(
        zoomRect: Rect,
        hotel: HotelSolution,
        forceDraw: Boolean,
        shouldPan: Boolean
    ) {
        if (mHighlightMicroHood != null) {
            //remove the old polygon before drawing it again
            if (mHighlightMicroHood!!.getPolygon() != null) {
                mHighlightMicroHood?.removePolygon()
            }
            //redraw the mHighlightMicroHood
            createPolygon(mHighlightMicroHood!!, true)
        }
        if (shouldPan && mHighlightMicroHood != null) {
            val map = mMapView
            if (map != null && map.getGoogleMap() != null) {
                val neighborhood = mPolygonMap[hotel.neighborhoodId]
                if (neighborhood != null) {
                    val bounds = mHighlightMicroHood?.bounds
                    // The zoom fits the micro neighborhood into 5% of the zoom rect, clamped to
                    // ZOOM_MIN..ZOOM_MAX. It serves as the move target and also as the minimum
                    // zoom.
                    val defaultZoom = getBoundsZoomLevel(
                        bounds,
                        zoomRect.width() * GRANULAR_MIN_SIZE,
                        zoomRect.height() * GRANULAR_MIN_SIZE
                    )
                    //if forceDraw is true,specific conditional check is omitted, i.e it will move to the center of microhood
                    if (forceDraw || needToMovePolygon(neighborhood)) {
                        moveGranularLocation(mHighlightMicroHood, defaultZoom)
                    } else {
                        setMinGranularLocation(mHighlightMicroHood, defaultZoom)
                    }
                }
                trackHotelLocation(mHighlightMicroHood, mPolygonMap[mHighlightMicroHood!!.id], false)
            }
        }
        // When SHOW_EXACT_HOTEL_LOCATION equals 3, the enclosing neighborhood's price label is
        // hidden while a micro neighborhood is shown, matching the check in createMarker.
        if (LeanPlumVariables.SHOW_EXACT_HOTEL_LOCATION == 3 && mHighlightMicroHood != null) {
            val neighborhoodPricePin = mPolygonPinMap[hotel.neighborhoodId]
            neighborhoodPricePin?.let { pricePin ->
                val marker = pricePin.getMarker()
                if (marker != null) {
                    marker.setVisible(false);
                }
            }
        }
    }

    override fun clearHighLightLocation() {
        // Removes the pin and the micro neighborhood from the map and drops them, then undoes the
        // hole and the whole-neighborhood highlight.
        if (mHighLightHotelPin != null) {
            mHighLightHotelPin!!.removeMarker()
        }
        mHighLightHotelPin = null
        if (mHighlightMicroHood != null) {
            mHighlightMicroHood!!.removePolygon()
        }
        mHighlightMicroHood = null

        restoreLastHighlightedPolygon()
    }

    /*
        Restores the neighborhood polygons and price labels changed by the last highlight
    */
    private fun restoreLastHighlightedPolygon() {
        // With no polygons known, nothing is restored, including the hole copy and the highlight
        // id.
        if (mPolygonMap.size == 0) {
            return
        }
        val neighborhoodId = mLastHighlightedNeighborHoodId
        if (neighborhoodId != null) {
            val lastNeighborhood = mPolygonMap[neighborhoodId]
            if (lastNeighborhood != null) {
                // The hidden original polygon is shown again, or drawn above the others if it
                // never had a shape.
                if (lastNeighborhood.polygon != null) {
                    lastNeighborhood.setPolygonVisibility(true)
                } else {
                    createPolygon(lastNeighborhood, true)
                }
            }
            restorePriceLabel(neighborhoodId)
        }
        mLastHighlightedNeighborHoodId = null
        if (mCutNeighborhoodPolygon != null) {
            mCutNeighborhoodPolygon!!.removePolygon()
        }

        val highlightNeighborhoodId = mHighLightWholeNeighborhoodId
        if (highlightNeighborhoodId != null) {
            val highlightedPolygon = mPolygonMap[highlightNeighborhoodId]
            if (highlightedPolygon != null) {
                // The id is cleared before the restyle so the colors return to the plain state. If
                // the polygon is unknown, the id stays set.
                mHighLightWholeNeighborhoodId = null
                updatePolygonColors(highlightedPolygon)
            }
            restorePriceLabel(highlightNeighborhoodId)
        }
        mCutNeighborhoodPolygon = null
    }

    /**
     * Used to reset appearance of pins when switching to or from a highlighted price marker.
     *
     * @param id  The id of the neighborhood whose pin needs to have its appearance reset.
     */
    private fun restorePriceLabel(id: Long) {
        // Selected neighborhoods get the selected icon and others the plain one. Both branches
        // show the info window and make the marker visible again, undoing a hide by
        // highlightMicroHoodIfNeeded.
        if (mSelectedPolygonIds.contains(id)) {
            val neighborhoodPricePin = mPolygonPinMap[id]
            neighborhoodPricePin?.let { pricePin ->
                val marker = pricePin.getMarker()
                if (marker != null) {
                    marker.setIcon(pricePin.getIcon(mContext, true) as BitmapDescriptor?)
                }
                val marker1 = pricePin.getMarker()
                if (marker1 != null) {
                    marker1.showInfoWindow()
                }
                val marker2 = pricePin.getMarker()
                if (marker2 != null) {
                    marker2.setVisible(true)
                }
            }
        } else {
            val neighborhoodPricePin = mPolygonPinMap[id]
            neighborhoodPricePin?.let { pricePin ->
                val marker = pricePin.getMarker()
                if (marker != null) {
                    marker.setIcon(pricePin.getIcon(mContext, false) as BitmapDescriptor?)
                }
                val marker1 = pricePin.getMarker()
                if (marker1 != null) {
                    marker1.showInfoWindow()
                }
                val marker2 = pricePin.getMarker()
                if (marker2 != null) {
                    marker2.setVisible(true)
                }
            }
        }
    }

    override fun clearMap() {
        val map = mMapView
        if (map != null) {
            // The queue is always cleared, but map objects are removed only when the view belongs
            // to mListener. The UGG shade is then added again from mUggList.
            clearMapDrawingRequest()
            if (map.isMyView(mListener)) {
                map.clearMap()
                addUggTileOverlayIfNecessary()
            }
        }
    }

    private fun clearMapDrawingRequest() {
        // Cancels a posted landing run and resets the queue, so the next request starts at index
        // 0.
        mMapView?.removeCallbacks(mLandingRunnable)
        mLandingDrawList.clear()
        mLandingListIndex = 0
    }

    /**
     * Removes the map objects of the given overlay types.
     *
     * @param overlayType  Flag denoting what kind of overlay to remove.
     */
    override fun removeOverlay(overlayType: Int) {
        // overlayType is a bit mask, and the POI and POLY bits can be combined to remove both. The
        // overlays stay in their collections and can be drawn again.
        if ((overlayType and IHwMapOverlay.POI_OBJECT) != 0) {
            removePoiOverlay()
        }
        // remove all polygons
        if ((overlayType and IHwMapOverlay.POLY_OBJECT) != 0) {
            removePolygonOverlay()
        }
    }

    /**
     * Removes a POI overlay
     */
    private fun removePoiOverlay() {
        for (poi in mPoiList) {
            // Only POIs that have a marker are taken out of the queue; a queued POI without a
            // marker stays queued.
            if (poi.getMarker() != null) {
                poi.getMarker()!!.remove()
                mLandingDrawList.remove(poi)
                poi.setMarker(null)

            }
        }
    }

    /*
     * Removes the polygons and their price pins
     */
    private fun removePolygonOverlay() {
        for (neighborhood in mPolygonList) {
            if (neighborhood.getPolygon() != null) {
                neighborhood.getPolygon()!!.remove()
                mLandingDrawList.remove(neighborhood)
                neighborhood.setPolygon(null)
            }
        }

        for (pin in mPolygonPinList) {
            if (pin.getMarker() != null) {
                pin.getMarker()!!.remove()
                mLandingDrawList.remove(pin)
                pin.setMarker(null)
            }
        }
    }

    /**
     * Adds an overlay to the pin, POI or polygon collections selected by overlayType.
     *
     * @param overlay  overlay to add.
     */
    override fun buildOverlay(overlayType: Int, overlay: IHwMapOverlay) {

        // The two locals point at the list and map pair chosen by overlayType. PIN together with
        // POLY selects the neighborhood price pins; otherwise POI selects the POI pins. A pin
        // under any other combination is ignored.
        var bitmapPins: MutableList<Any?>? = null
        var bitmapPinMap: MutableMap<Any?, Any?>? = null

        // Set up values based on what type of overlay we're adding.
        if ((overlayType and IHwMapOverlay.PIN_OBJECT) != 0 && (overlayType and IHwMapOverlay.POLY_OBJECT) != 0) {
            bitmapPins = mPolygonPinList as MutableList<Any?>
            bitmapPinMap = mPolygonPinMap as MutableMap<Any?, Any?>
        } else if ((overlayType and IHwMapOverlay.POI_OBJECT) != 0) {
            bitmapPins = mPoiList as MutableList<Any?>
            bitmapPinMap = mPoiMap as MutableMap<Any?, Any?>
        }
        if (bitmapPins != null && bitmapPinMap != null) {
            // Pins without text are dropped, and a pin whose id is already present is ignored, so
            // the first one with a given id is kept. HwPoiPin is tested first because it is also
            // an HwMapPin.
            if (overlay is HwPoiPin) {
                if (overlay.text != null) {
                    var poi: HwMapPin = (overlay as HwPoiPin)
                    val poiId: Any = poi.getId()
                    if (!bitmapPinMap.containsKey(poiId)) {
                        bitmapPins.add(poi);
                        bitmapPinMap.put(poiId, poi);
                    }
                }
            } else if (overlay is HwMapPin) {
                if (overlay.text != null) {
                    val pinId: Any = overlay.getId()
                    if (!bitmapPinMap.containsKey(pinId)) {
                        bitmapPins.add(overlay)
                        bitmapPinMap.put(pinId, overlay)
                    }
                }
            } else if (overlay is IHwMapPin) {
                // Other pin implementations are copied into a new HwMapPin carrying their plain
                // and selected icons. When the overlay is HotelNeighborhoodInfo, its icon size is
                // copied too, and the overlap checks use that size.
                val mapPin: IHwMapPin = overlay
                if (mapPin.text != null) {
                    val pinId: Any = mapPin.id
                    var pin = HwMapPin(
                        pinId,
                        LatLng(mapPin.latitude, mapPin.longitude),
                        mapPin.name,
                        mapPin.text
                    );
                    var icon: BitmapDescriptor? = mapPin.getIcon(mContext, false) as? BitmapDescriptor
                    if (icon != null) {
                        pin.setIcon(icon)
                    }

                    icon = mapPin.getIcon(mContext, true) as? BitmapDescriptor
                    if (icon != null) {
                        pin.setSelectedIcon(icon)
                    }

                    // update iconWidth/iconHeight
                    val neighborhoodInfo = overlay as? HotelNeighborhoodInfo
                    neighborhoodInfo?.let { info ->
                        pin.setIconWidth(info.getIconWidth(mContext))
                        pin.setIconHeight(info.getIconHeight(mContext))
                    }

                    bitmapPins.add(pin)
                    bitmapPinMap.put(pinId, pin)
                }
            }
        }

        // Handle Polygons
        if ((overlayType and IHwMapOverlay.POLY_OBJECT) != 0) {
            // Polygons are not checked for duplicates: a repeated id adds another list entry and
            // replaces the map entry. Implementations other than HwMapPolygon are copied into a
            // new HwMapPolygon.
            if (overlay is HwMapPolygon) {
                val polygonId: Any = overlay.getId()
                mPolygonList.add(overlay)
                mPolygonMap.put(polygonId, overlay)
            } else if (overlay is IHwMapPolygon) {
                val polygon = overlay
                val polygonId: Any = polygon.getId()
                val newPolygon = HwMapPolygon(
                    polygonId,
                    polygon.bounds,
                    polygon.priority,
                    polygon.name,
                    polygon.isEmpty
                )

                mPolygonList.add(newPolygon)
                mPolygonMap.put(polygonId, newPolygon)
            }
        }
    }

    /**
     * Creates multiple overlays from the given list.
     *
     * @param overlayType  Flag denoting what kind of overlay to build.
     * @param overlayList  List of overlays to add.
     */
    override fun buildOverlays(overlayType: Int, overlayList: List<IHwMapOverlay>) {
        // Each overlay goes through buildOverlay with the same type mask.
        for (overlay in overlayList) {
            buildOverlay(overlayType, overlay)
        }
    }

    override fun drawPoiPinsOnMap() {
        // Queues every known POI and posts the landing runnable; with no POIs nothing is posted.
        if (!mPoiList.isEmpty()) {
            for (pin in mPoiList) {
                mLandingDrawList.add(pin)
            }
            refreshMap()
        }
    }

    /**
     * Adds a UGG area to the map
     */
    fun addUggOverlay(latLongs: List<LatLng>) {
        // Each area gets an id of -1 minus the current count, so the first is -1 and the second
        // -2. The world shade is rebuilt on every addition.
        val uggPolygon = HwMapPolygon(
            -1L - mUggList.size,
            boundsToArray(latLongs),
            "",
            "",
            false
        )
        uggPolygon.setPolygonColor(mUggStrokeColor, mUggHoleColor)
        mUggMultiplePolylines.add(latLongs)
        mUggList.add(uggPolygon)
        addUggTileOverlayIfNecessary()
    }

    override fun clearUggGroundOverlay() {
        // Besides removing the shade and forgetting all areas, this also cancels the
        // whole-neighborhood highlight.
        if (mUggPolygon != null) {
            mUggPolygon!!.remove()
        }
        mUggPolygon = null;
        mUggList.clear()
        mUggMultiplePolylines.clear()
        cancelWholeHoodHighlight()
    }

    private fun boundsToArray(bounds: List<LatLng>?): Array<ILatLong?> {
        // A null list gives an empty array.
        val size = bounds?.size ?: 0
        val latLongs = arrayOfNulls<ILatLong>(size)
        bounds?.let {
            for (i in latLongs.indices) {
                latLongs[i] = LatLong(
                    bounds[i].latitude,
                    bounds[i].longitude
                )
            }
        }
        return latLongs
    }

    override fun getUggBounds(): Array<ILatLong?>? {
        // Only the first area's outline is returned.
        return if (mUggList.size > 0) {
            mUggList[0].bounds
        } else {
            null
        }
    }

    override fun getUggIdByIndex(index: Int): Long {
        if (index < mUggList.size) {
            val ugg = mUggList.get(index)
        }
        return 0
    }

    /**
     * Draws a polygon covering the whole world, stopped 0.1 degrees short of
     * [+/- 180, +/- 90], with one hole for each UGG area.
     */
    fun addUggTileOverlayIfNecessary() {
        // The previous shade is removed first, so repeated calls never stack shades.
        if (mUggPolygon != null) {
            mUggPolygon!!.remove()
        }

        if (mUggList.size > 0) {
            // The outer ring has nine points around the globe, with mid-edge points at longitude 0
            // and latitude 0.
            val polygonOptions = PolygonOptions()
            // Outer coordinates (the whole world, stopped .1f   short from the border
            polygonOptions.add(LatLng(90.0, -180.0))
            polygonOptions.add(
                LatLng(
                    (-90f + delta).toDouble(),
                    (-180f + delta).toDouble()
                )
            )
            polygonOptions.add(LatLng((-90f + delta).toDouble(), 0.0))
            polygonOptions.add(
                LatLng(
                    (-90f + delta).toDouble(),
                    (180f - delta).toDouble()
                )
            )
            polygonOptions.add(LatLng(0.0, (180f - delta).toDouble()))
            polygonOptions.add(
                LatLng(
                    (90f - delta).toDouble(),
                    (180f - delta).toDouble()
                )
            )
            polygonOptions.add(LatLng((90f - delta).toDouble(), 0.0))
            polygonOptions.add(
                LatLng(
                    (90f - delta).toDouble(),
                    (-180f + delta).toDouble()
                )
            )
            polygonOptions.add(LatLng(0.0, (-180f + delta).toDouble()))

            mUggPolygon = mMapView?.run {
                getGoogleMap()?.addPolygon(
                    polygonOptions
                        .fillColor(mUggFillColor)
                        .strokeWidth(8f)
                        .strokeColor(mUggStrokeColor)
                        .zIndex(0f)
                )
            }

            // The holes are the raw outlines of every UGG area, so the shade fill leaves those
            // areas out.
            if (mUggPolygon != null) {
                mUggPolygon!!.holes = mUggMultiplePolylines
            }
        } else {
            // With no areas left, only the reference is dropped; the old shape was already removed
            // above.
            mUggPolygon = null
        }
    }

    /**
     * Moves the camera onto the neighborhood, limited to maxZoom.
     *
     * @param neighborhood
     */
    private fun moveGranularLocation(neighborhood: HwMapPolygon?, maxZoom: Float) {
        val map = mMapView
        if (map != null) {
            val handle = map.getGoogleMap()
            if (handle != null) {
                // check the current zoom level
                val currentPosition = handle.cameraPosition
                // currentZoom is the zoom at which the neighborhood still fits while the current
                // target stays centered. Above maxZoom, the map zooms to maxZoom in place;
                // otherwise it recenters on the neighborhood's box center at maxZoom. For example,
                // currentZoom 13 with maxZoom 12 keeps the center, while currentZoom 11 moves it.
                val currentZoom = getGranularZoomWithCurrentMap(neighborhood, currentPosition)
                // if current zoom isn't sufficient then we should upgrade the zoom
                if (currentZoom > maxZoom) {
                    val updateCenter = CameraUpdateFactory.newLatLngZoom(
                        handle.cameraPosition.target, maxZoom
                    )
                    handle.moveCamera(updateCenter)
                } else {
                    // move the view
                    val center = getHoodCenter(neighborhood)
                    if (center != null) {
                        val update = CameraUpdateFactory.newLatLngZoom(
                            center, maxZoom
                        )
                        handle.moveCamera(update)
                    }
                }
            }
        }
    }

    private fun setMinGranularLocation(neighborhood: HwMapPolygon?, minZoom: Float) {
        val map = mMapView
        if (map != null) {
            val handle = map.getGoogleMap()
            if (handle != null) {
                // Acts only when the map is at least ZOOM_DELTA below minZoom. At zoom 11 with
                // minZoom 12, 11.5 <= 12, so it zooms in; at zoom 11.6 it does nothing. It then
                // zooms in place or recenters the same way moveGranularLocation does.
                if (handle.cameraPosition.zoom + ZOOM_DELTA <= minZoom) {
                    // check the current zoom level
                    val currentPosition = handle.cameraPosition
                    val currentZoom = getGranularZoomWithCurrentMap(neighborhood, currentPosition)
                    // if current zoom isn't sufficient then we should upgrade the zoom
                    if (currentZoom > minZoom) {
                        val updateCenter = CameraUpdateFactory.newLatLngZoom(
                            handle.cameraPosition.target, minZoom
                        )
                        handle.moveCamera(updateCenter)
                    } else {
                        // move the view
                        val center = getHoodCenter(neighborhood)
                        if (center != null) {
                            handle.moveCamera(CameraUpdateFactory.newLatLngZoom(center, minZoom))
                        }
                    }
                }
            }
        }
    }

    // zoom level that keeps the neighborhood in view when mirrored around the camera target
    private fun getGranularZoomWithCurrentMap(
        granularHood: HwMapPolygon?,
        cameraPosition: CameraPosition
    ): Float {
        var zoom = ZOOM_MAX
        val boundsBuilder = LatLngBounds.builder()
        val latlongs = granularHood!!.bounds
        for (i in latlongs.indices) {
            boundsBuilder.include(
                LatLng(
                    latlongs[i].latitude.toDouble(),
                    latlongs[i].longitude.toDouble()
                )
            )
        }
        try {
            val bounds = boundsBuilder.build()
            // Each box corner is mirrored through the camera target, so the box around the
            // originals and their mirrors is centered on the target. With target latitude 10 and a
            // box spanning 10.2 to 10.5, the mirrors are 9.8 and 9.5, so the fitted span is 9.5 to
            // 10.5. The fit uses 85% of the zoom rect.
            val diffA = bounds.northeast.latitude - cameraPosition.target.latitude
            val diffB = bounds.northeast.longitude - cameraPosition.target.longitude
            val bottomLeftPosition = LatLng(
                cameraPosition.target.latitude - diffA,
                cameraPosition.target.longitude - diffB
            )
            val diffA2 = bounds.southwest.latitude - cameraPosition.target.latitude
            val diffB2 = bounds.southwest.longitude - cameraPosition.target.longitude
            val topRightPosition = LatLng(
                cameraPosition.target.latitude - diffA2,
                cameraPosition.target.longitude - diffB2
            )

            val mirroredBounds = LatLngBounds.builder()
                .include(bottomLeftPosition)
                .include(topRightPosition)
                .include(bounds.northeast)
                .include(bounds.southwest).build()

            zoom = getBoundsZoomLevel(
                mirroredBounds, mZoomRect!!.width() * GRANULAR_DYNAMIC_SIZE,
                mZoomRect!!.height() * GRANULAR_DYNAMIC_SIZE
            )
        } catch (e1: IllegalStateException) {
            // With no vertices, build fails and ZOOM_MAX is returned.
            e1.printStackTrace()
        }

        return zoom

    }

    /**
     * Clears the overlay data of the given types.
     */
    override fun clearOverlays(overlayType: Int) {
        // Remove just POI's
        if ((overlayType and IHwMapOverlay.POI_OBJECT) != 0) {
            // Only the collections are emptied; markers and shapes already on the map stay. The
            // exception is the highlight pin, micro neighborhood and hole copy, which are removed
            // from the map.
            mPoiList.clear()
            mPoiMap.clear()
        }
        // Remove all polygon, pin & other relate infor
        if ((overlayType and IHwMapOverlay.POLY_OBJECT) != 0) {
            mPolygonList.clear()
            mPolygonMap.clear()
            mPolygonPinList.clear()
            mPolygonPinMap.clear()
            // clear exact hotel location or micro-neighborhood
            if (mHighLightHotelPin != null) {
                mHighLightHotelPin!!.removeMarker()
            }
            if (mHighlightMicroHood != null) {
                mHighlightMicroHood!!.removePolygon()
            }
            mLastHighlightedNeighborHoodId = null
            if (mCutNeighborhoodPolygon != null) {
                mCutNeighborhoodPolygon!!.removePolygon()
            }
            mCutNeighborhoodPolygon = null
        }
    }

    fun alignDefaultMapWithView(latLongBounds: LatLngBounds) {
        val map = mMapView
        if (map != null) {
            // MapUtils fits the bounds inside mZoomRect and returns the resulting settings. In the
            // initial-label mode, labels appear once the user zooms past the default minus 0.85,
            // so a default of 12 gives 11.15. A null result leaves the threshold unchanged but
            // sets mMapDefault to null.
            val defaultSettings =
                MapUtils.alignPolygonInsideOfRect(mZoomRect, map.getGoogleMap(), map, latLongBounds, false)
            if (defaultSettings != null) {
                mShowMarkersWithPolygonZoomThreshold =
                    if (LeanPlumVariables.getNeighborhoodLabelMode() == LeanPlumVariables.HOTEL_MAP_SHOW_INITIAL_NEIGHBORHOOD_LABEL)
                        defaultSettings.zoomLevel - mShowMarkersWithPolygonZoomChange
                    else
                        0f
            }
            mMapDefault = defaultSettings
        }
    }

    fun alignMapWithUgg() {
        // Fits the union of all UGG outlines into the zoom rect. With no areas, build throws and
        // the camera stays where it is.
        val builder = LatLngBounds.Builder()
        for (ugg in mUggList) {
            val bounds = ugg.bounds
            for (latLong in bounds) {
                builder.include(LatLng(latLong.latitude.toDouble(), latLong.longitude.toDouble()))
            }
        }
        try {
            MapUtils.alignPolygonInsideOfRect(
                mZoomRect, mMapView?.getGoogleMap(),
                mMapView, builder.build(), true
            )
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun findCloestNeighborhood() {
        //first get the closest neighborhood
        for (pin in mPolygonPinList) {
            for (pin1 in mPolygonPinList) {
                if (pin1 == pin) {
                    continue
                }
                val distance = getMarkPowDistance(pin.position, pin1.position)
                if (distance != null && distance > 0) {
                    val closest = (pin.getPriceMarkerMinDistance() == 0.0 ||
                            pin.getPriceMarkerMinDistance() > distance)
                    if (closest) {
                        pin.setPriceMarkerMinDistance(distance);
                        pin.setPriceMarkerClosestNeighbor(pin1.position);
                    }
                }
            }
            // zoom level at which the pin and its closest neighbor no longer overlap
            val neighbor = pin.getPriceMarkerClosestNeighbor()
            // The minimum zoom is the one at which the two points are one icon size apart on
            // screen, clamped to ZOOM_MIN..ZOOM_MAX. Zooming further in separates the labels.
            if (neighbor != null) {
                val position: LatLng = pin.getPosition()
                val nearestZoom = getBoundsZoomLevel(
                    position, neighbor, pin.getIconWidth(),
                    pin.getIconHeight()
                )
                pin.setMinZoomLevel(nearestZoom)
            }
            val neighborhood = mPolygonMap[pin.id]
            neighborhood?.let {
                // Default and max zoom fit the neighborhood into 25% and 40% of the zoom rect, and
                // a larger pane gives a higher zoom. Neighborhoods with two or fewer vertices keep
                // 0 for both, leaving the label-separation zoom in charge.
                if (mZoomRect != null) {
                    // after getting the min level zoom, we also get the reasonable zoom level max and default
                    var granularZoom = 0f
                    if (neighborhood.getBounds().size > 2) {
                        val neighborhoodBounds = neighborhood.getBounds()
                        granularZoom = getBoundsZoomLevel(
                            neighborhoodBounds,
                            mZoomRect!!.width() * NEIGHBORHOOD_DEFAULT_SIZE,
                            mZoomRect!!.height() * NEIGHBORHOOD_DEFAULT_SIZE
                        )
                    }
                    var maxZoom = 0f
                    if (neighborhood.getBounds().size > 2) {
                        val neighborhoodBounds = neighborhood.getBounds()
                        maxZoom = getBoundsZoomLevel(
                            neighborhoodBounds,
                            mZoomRect!!.width() * NEIGHBORHOOD_MAX_SIZE,
                            mZoomRect!!.height() * NEIGHBORHOOD_MAX_SIZE
                        )
                    }

                    // The default never goes below the label-separation zoom, and the max never
                    // below the default. With separation 11, granular 10.5 and max fit 12, the
                    // default is 11 and the max is 12.
                    val defaultZoom = max(pin.getMinZoomLevel(), granularZoom)
                    pin.setDefaultZoomLevel(defaultZoom)

                    val finalMax = max(pin.getDefaultZoomLevel(), maxZoom)
                    pin.setMaxZoomLevel(finalMax)
                }
            }
        }
    }

    /**
     * Creates a copy of the neighborhood polygon with the micro neighborhood as a hole
     *
     * @param neighborhood  Highlight neighborhood
     * @param microHood     Microhood neighborhood
     */
    private fun createNeighborhoodWithHole(
        neighborhood: HwMapPolygon,
        microHood: HwMapPolygon
    ) {
        // Only one cut copy exists at a time; the previous one is removed from the map before it
        // is replaced.
        if (mCutNeighborhoodPolygon != null) {
            mCutNeighborhoodPolygon!!.removePolygon()
        }
        // The copy keeps the neighborhood's id, bounds and current colors, and uses the micro
        // neighborhood outline as its hole.
        mCutNeighborhoodPolygon = HwMapPolygon(
            neighborhood.id,
            neighborhood.bounds,
            neighborhood.priority, neighborhood.name, neighborhood.isEmpty
        )
        mCutNeighborhoodPolygon!!.setPolygonColor(
            neighborhood.strokeColor,
            neighborhood.fillColor
        )

        mCutNeighborhoodPolygon?.setHole(microHood.bounds)
    }

    // zoom level of the bounding box of the two points
    private fun getBoundsZoomLevel(latlng1: LatLng, latlng2: LatLng, width: Int, height: Int): Float {
        // Width and height are pixels; the overload it calls converts them to dp.
        val builder = LatLngBounds.Builder()
        builder.include(latlng1)
        builder.include(latlng2)
        builder.include(LatLng(latlng1.latitude, latlng2.longitude))
        builder.include(LatLng(latlng2.latitude, latlng1.longitude))
        val bounds = builder.build()
        return getBoundsZoomLevel(bounds, width.toFloat(), height.toFloat())
    }

    /*
    Zoom level, clamped to ZOOM_MIN..ZOOM_MAX, that fits the given points into the pane.
    ZOOM_MAX is used when no bounds can be built.
     */
    private fun getBoundsZoomLevel(
        bounds: Array<ILatLong?>?,
        paneWidth: Float,
        paneHeight: Float
    ): Float {
        // Returns ZOOM_MAX when the array is empty, because build then throws and the default is
        // kept.
        var maxZoomLevel = ZOOM_MAX
        val boundsBuilder = LatLngBounds.Builder()
        for (i in bounds!!.indices) {
            boundsBuilder.include(
                LatLng(
                    bounds[i]!!.latitude.toDouble(),
                    bounds[i]!!.longitude.toDouble()
                )
            )
        }

        try {
            val newBounds = boundsBuilder.build()
            val zoom = getBoundsZoomLevel(newBounds, paneWidth, paneHeight)
            maxZoomLevel = max(min(zoom, ZOOM_MAX), ZOOM_MIN)
        } catch (e1: IllegalStateException) {
            // ignore error and use the default
        }

        return maxZoomLevel
    }

    /*
    calculate the zoomlevel based on given rect area.
   */
    private fun getBoundsZoomLevel(
        bounds: LatLngBounds, paneWidth: Float,
        paneHeight: Float
    ): Float {
        // width in dp
        val w1 = HwViewUtils.convertPxToDp(mContext, paneWidth)
        // height in dp
        val h1 = HwViewUtils.convertPxToDp(mContext, paneHeight)
        // world size at zoom level 0
        val worldDim = WORLD_DIM
        val zoomMax = ZOOM_MAX

        // Fits the bounds using Web Mercator. The latitude span is measured in projected units
        // over π and the longitude span over 360. Each span gives log2(pane dp / 256 / fraction),
        // and the smaller zoom wins. For example, 0.5° of longitude in a 512 dp pane gives a
        // fraction of 1/720 and log2(512 / 256 × 720) ≈ 10.49.
        val latFraction = (latRad(bounds.northeast.latitude) - latRad(bounds.southwest.latitude)) / Math.PI

        var lngDiff = bounds.northeast.longitude - bounds.southwest.longitude
        // A negative difference means the box crosses the antimeridian, so 360 is added: from 179
        // east to -179 gives -358 + 360 = 2 degrees.
        if (lngDiff < 0) {
            lngDiff += 360.0
        }
        val lngFraction = lngDiff / 360

        val latZoom = zoom(h1, worldDim, latFraction)
        val lngZoom = zoom(w1, worldDim, lngFraction)
        return max(min(min(latZoom, lngZoom).toFloat(), zoomMax), ZOOM_MIN)
    }

    private fun latRad(lat: Double): Double {
        // Mercator projection of the latitude: half of ln((1 + sin φ) / (1 − sin φ)), clamped to
        // ±π and halved again. At the equator it is 0.
        val sin = Math.sin(lat * Math.PI / 180)
        val radX2 = Math.log((1 + sin) / (1 - sin)) / 2
        return max(min(radX2, Math.PI), -Math.PI) / 2
    }

    private fun zoom(mapPx: Float, worldPx: Double, fraction: Double): Double {
        // Solves pane = world × 2^zoom × fraction for zoom.
        return Math.log(mapPx / worldPx / fraction) / LN2
    }

    private fun getMarkPowDistance(p1: LatLng?, p2: LatLng?): Double? {
        // Squared distance in degrees, with no square root and no conversion to meters, so it only
        // serves to compare pins with each other. null when either point is missing.
        return if (p1 == null || p2 == null) null else Math.pow(p1.latitude - p2.latitude, 2.0) + Math.pow(
            p1.longitude - p2.longitude,
            2.0
        )
    }

    private fun isPinInNeighborhood(point: LatLng, neighborhood: HwMapPolygon?): Boolean {
        if (neighborhood != null) {
            return MapUtils.isPointInPolygon(point, MapUtils.boundsToList(neighborhood.bounds))
        }
        return false
    }

    private fun isUggMode(): Boolean {
        // UGG mode holds when areas were added here or when the presenter reports it.
        return mUggList.size > 0 || mMapPresenter.isUggMode()
    }

    /*
    Adds the polygon to the map and applies its style.
    */
    fun drawPolygonOnMap(neighborhood: HwMapPolygon, forceHolePolygon: Boolean) {
        // forceHolePolygon lifts the shape to zIndex 1, above polygons drawn without it.
        val polygonOptions = PolygonOptions()
        if (forceHolePolygon) {
            polygonOptions.zIndex(1.0f)
        }

        // Fewer than three vertices cannot form an area, so such polygons are never drawn.
        if (neighborhood.bounds == null || neighborhood.bounds.size < 3) {
            return
        }

        val bounds = neighborhood.bounds
        for (i in bounds!!.indices) {
            polygonOptions.add(
                LatLng(
                    bounds[i].latitude.toDouble(),
                    bounds[i].longitude.toDouble()
                )
            )
        }

        val polygonHandle =
            mMapView?.getGoogleMap()?.addPolygon(polygonOptions)
        // The handle is stored on the polygon even when it is null because the map is missing, and
        // drawPolygon is called after it is stored.
        neighborhood.setPolygon(polygonHandle)
        neighborhood.drawPolygon()
    }

    //Sends the micro neighborhood, neighborhood and pin location data to tracking
    private fun trackHotelLocation(
        micro: HwMapPolygon?,
        neighborhood: HwMapPolygon?,
        inPremise: Boolean
    ) {
        // computeArea returns square meters, so dividing by 1,000,000 gives square kilometers,
        // which are reported as text.
        if (micro != null) {
            val bounds = micro.bounds
            val size = SphericalUtil.computeArea(MapUtils.boundsToList(bounds)) / 1000000

            mTrackingHelper.setData("result.microhoodshowninmap", "True")
            mTrackingHelper.setData("result.microhoodarea", size.toString())
        } else {
            mTrackingHelper.setData("result.microhoodshowninmap", "False")
        }
        if (neighborhood != null) {
            val latlongs = neighborhood.bounds
            val size = SphericalUtil.computeArea(MapUtils.boundsToList(latlongs)) / 1000000

            mTrackingHelper.setData("result.neighborhoodarea", size.toString())
        }

        mTrackingHelper.setData("result.pinlocationshowninmap", if (inPremise) "True" else "False")
        // Variables are cleared after each send, so the next call starts with none left from this
        // one.
        mTrackingHelper.track()
        mTrackingHelper.clearVars()
    }
    //update the polygon color because of highlight update
    private fun updatePolygonColors(polygon: HwMapPolygon) {
        // Always passes offset true, so a non-empty polygon gets the enabled colors even if it was
        // shown disabled. A polygon without a shape is drawn above the others.
        setPolygonColors(polygon, true)
        if (polygon.getPolygon() == null) {
            drawPolygonOnMap(polygon, true)
        } else {
            polygon.drawPolygon()
        }
    }

    //colors a polygon by its selected / enabled / highlighted state
    private fun setPolygonColors(pallet: HwMapPolygon, offset: Boolean) {
        var polygonStrokeColor: Int
        var polygonFillColor: Int
        // There are three states: selected and non-empty, enabled (offset true and non-empty), and
        // otherwise disabled. In the first two, the whole-neighborhood highlight and the granular
        // flag choose the colors and stroke. A highlighted polygon without the granular flag keeps
        // the default stroke of 8, and empty polygons are always disabled.
        val isSelected = mSelectedPolygonIds.contains(pallet.id)
        var strokeWidth = 8f

        if (isSelected && !pallet.isEmpty()) {
            //SELECTED
            val highlightId = mHighLightWholeNeighborhoodId
            if (highlightId == pallet.id) {
                if (LeanPlumVariables.isGranularNeighborhoodEnabled()) {
                    polygonStrokeColor = mAltHighlightedPolygonStrokeColor
                    polygonFillColor = mAltHighlightedSelectedPolygonFillColor
                    strokeWidth = mAltStrokeWidth
                } else {
                    polygonStrokeColor = mSelectedPolygonStrokeColor
                    polygonFillColor = mSelectedPolygonFillColor
                }
            } else {
                polygonStrokeColor = if (LeanPlumVariables.isGranularNeighborhoodEnabled()) {
                    mAltSelectedPolygonStrokeColor
                } else {
                    mSelectedPolygonStrokeColor
                }
                polygonFillColor = if (LeanPlumVariables.isGranularNeighborhoodEnabled()) {
                    mAltSelectedPolygonFillColor
                } else {
                    mSelectedPolygonFillColor
                }
                strokeWidth = 3f
            }
        } else if (offset && !pallet.isEmpty()) {
            //ENABLED
            val highlightId = mHighLightWholeNeighborhoodId
            if (highlightId == pallet.id) {
                if (LeanPlumVariables.isGranularNeighborhoodEnabled()) {
                    polygonStrokeColor = mAltHighlightedPolygonStrokeColor
                    polygonFillColor = mAltHighlightedPolygonFillColor
                    strokeWidth = mAltStrokeWidth
                } else {
                    polygonStrokeColor = mPolygonStrokeColor
                    polygonFillColor = mPolygonFillColor
                }
            } else {
                if (LeanPlumVariables.isGranularNeighborhoodEnabled()) {
                    polygonStrokeColor = mAltPolygonStrokeColor
                    polygonFillColor = mAltPolygonFillColor
                    strokeWidth = 0f
                } else {
                    polygonStrokeColor = mPolygonStrokeColor
                    polygonFillColor = mPolygonFillColor
                    strokeWidth = 3f
                }
            }
        } else {
            //DISABLED
            polygonStrokeColor = mDisabledPolygonStrokeColor
            polygonFillColor = mDisabledPolygonFillColor
            strokeWidth = 3f
        }
        pallet.setStrokeWidth(strokeWidth)
        pallet.setPolygonColor(polygonStrokeColor, polygonFillColor)
    }

    override fun animateMap(mapZoomSettings: MapZoomSettings?) {
        // Moves the camera at once with moveCamera, without animation. Null settings or a missing
        // map do nothing.
        if (mapZoomSettings != null && mMapView != null) {
            val map = mMapView!!.getGoogleMap()
            if (map != null) {
                val latLng = convertToLatLng(mapZoomSettings)
                val cu = CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    mapZoomSettings.zoomLevel.toFloat()
                )
                map.moveCamera(cu)
            }
        }
    }


    /**
     * Sets the bounding box used for the initial camera position.
     */
    override fun buildBoundingBox(northWest: ILatLong, southEast: ILatLong) {
        // Only the two corners are included, so the box spans from one to the other in either
        // order. initialMoveMap prefers this box over the polygon bounds.
        val bounds = LatLngBounds.Builder()
        bounds.include(LatLng(northWest.latitude.toDouble(), northWest.longitude.toDouble()))
        bounds.include(LatLng(southEast.latitude.toDouble(), southEast.longitude.toDouble()))
        mBoundingBox = bounds.build()
    }

    override fun centerAddressInMapRect(
        rect: Rect,
        cityLatLng: ILatLong,
        shouldAnimate: Boolean
    ): Boolean {
        var centered = false
        // Returns true only when MapUtils produced settings. Any exception is logged to crash
        // reporting and reported as not centered.
        try {
            if (mMapView != null) {
                if (mMapView?.run {
                        getGoogleMap() != null
                    } == true) {
                    val settings = MapUtils.alignCityCenterInsideOfRect(
                        rect, mMapView!!.getGoogleMap(), mMapView, MapUtils.convertHwLatLongToGoogle(
                            cityLatLng
                        ), shouldAnimate
                    )
                    if (settings != null) {
                        centered = true
                    }
                }
            }
        } catch (ex: Exception) {
            // some devices throw an NPE here, log it instead of crashing
            mHwCrashlytics.log("HwMapOverlayManager - got NPE in centerAddressInMapRect")
        }
        return centered
    }

    /*
    Recenters the map into zoomRect and returns the camera settings from before the move.
    */
    override fun recenterMapInRect(zoomRect: Rect): MapZoomSettings? {
        val map = mMapView
        if (map != null && map.isMyView(mListener) && map.getGoogleMap() != null) {
            // The settings are captured before MapUtils moves the camera, so the return value
            // describes the view before the move.
            val mapPosition = map.getGoogleMap().cameraPosition
            val retVal = MapZoomSettings(
                mapPosition.target.latitude,
                mapPosition.target.longitude, mapPosition.zoom
            )
            MapUtils.recenterMapInRect(zoomRect, mZoomRect, map.getGoogleMap())
            return retVal
        }
        return null
    }

    override fun getZoomSettings(): MapZoomSettings? {
        return mMapZoomSettings
    }

    override fun clearZoomSettings() {
        // After clearing, the next showAllNeighborHoods call without settings fits the
        // neighborhoods again.
        mMapZoomSettings = null
    }

    override fun saveZoomSettings(mapZoomSettings: MapZoomSettings) {
        mMapZoomSettings = mapZoomSettings
    }

    override fun getZoomSettingsDefault(): MapZoomSettings? {
        return mMapDefault
    }

    /*
    Draws the pending overlays once the map is loaded
    */
    override fun onMapLoaded() {
        // The flag is cleared first, so later map-loaded events do nothing. The posted run draws
        // whatever is in the queue.
        if (mNeedsToDrawOverlays) {
            mNeedsToDrawOverlays = false

            val map = mMapView
            if (map != null && map.isMyView(mListener)) {
                refreshMap()
            }
        }
    }

    /**
     * Refresh overlays
     */
    private fun refreshMap() {
        // Removing the callback before posting merges repeated requests into one run 20 ms later.
        mMapView?.removeCallbacks(mLandingRunnable)
        mMapView?.postDelayed(mLandingRunnable, 20)
    }

    /**
     * Gets the id of the overlay at the latitude longitude provided.
     *
     * @param latitude   the latitude of the point to test.
     * @param longitude  the longitude of the point to test.
     * @return id of the first matching polygon, pin or POI, or null.
     */
    override fun getIdByLatLng(overlayType: Int, latitude: Double, longitude: Double): Any? {
        // Checks polygons, then price pins, then POIs, and returns the first hit, so a point
        // inside a neighborhood returns the polygon id even when it also lies on a pin. Pins and
        // POIs match within 10 meters, and the price-pin check is skipped when either coordinate
        // is exactly 0.
        val latLong = LatLng(latitude, longitude)
        // get the polygon id from latitude/longitude
        if ((overlayType and IHwMapOverlay.POLY_OBJECT) != 0) {
            for (polygon in mPolygonList) {
                if (polygon.bounds != null) {
                    if (MapUtils.isPointInPolygon(latLong, MapUtils.boundsToList(polygon.bounds))) {
                        return polygon.getId()
                    }
                }
            }
        }
        // check if pin lat/long is equal to given lat/long
        if ((overlayType and IHwMapOverlay.PIN_OBJECT) != 0 && latitude != 0.0 && longitude != 0.0) {
            for (pin in mPolygonPinList) {
                val position = pin.position
                if (position != null && MapUtils.getDistanceInMeters(latLong, position) < 10) {
                    return pin.getId()
                }
            }
        }
        // check if poi lat/long is equal to given lat/long
        if ((overlayType and IHwMapOverlay.POI_OBJECT) != 0) {
            for (poi in mPoiList) {
                val markerPos = poi.position
                if (markerPos != null && MapUtils.getDistanceInMeters(latLong, markerPos) < 10) {
                    return poi.getId()
                }
            }
        }
        return null
    }

    override fun getIdByMarker(latitude: Double, longitude: Double): Any? {
        // Matches only identical coordinates, such as a position read back from a marker. POIs are
        // checked before price pins.
        for (poi in mPoiList) {
            val position = poi.position
            if (position != null && position.latitude == latitude && position.longitude == longitude) {
                return poi.getId()
            }
        }
        for (pin in mPolygonPinList) {
            val position = pin.position
            if (position != null && position.latitude == latitude && position.longitude == longitude) {
                return pin.getId()
            }
        }
        return null
    }

    override fun setMyLocationEnabled(enable: Boolean) {
        if (mMapView != null && mMapView!!.isMyView(mListener)) {
            mMapView!!.setShowUserLocation(enable)
        }
    }

    override fun setSearchGeoPoint(latLong: ILatLong?, title: String) {
        // A new point is drawn by the next completed landing pass. null removes the current marker
        // at once.
        if (latLong != null) {
            mSearchCenter = HwCityPin(
                mContext,
                title,
                LatLng(latLong.latitude.toDouble(), latLong.longitude.toDouble()),
                title
            )
        } else {
            mSearchCenter?.getMarker()?.remove()
            mSearchCenter = null
        }
    }

    override fun getLocationFromDestinationAddress(
        context: Context,
        destStr: String?,
        listener: IHwLocationFromDestination
    ) {
        // Geocoding runs on a background task, and the listener receives the result, which may be
        // null. A null destination starts nothing, and the listener is not called.
        if (destStr != null) {
            GeocodeTask(
                context,
                destStr,
                listener
            ).execute()
        }
    }

    override fun setAllGesturesEnabled(enabled: Boolean) {
        val map = mMapView
        if (map != null && map.isMyView(mListener) && map.getGoogleMap() != null) {
            mMapView!!.setSupportedGesturesEnabled(enabled)
        }
    }

    override fun onResume() {}

    override fun destroy() {
        // The load callback is removed while mMapView is still set, because the reference is
        // dropped right after. The highlight pin, micro neighborhood and hole copy are then
        // removed from the map, and all collections are emptied.
        if (mMapView != null && mMapView!!.isMyView(mListener)) {
            val handle = mMapView!!.getGoogleMap()
            if (handle != null) {
                handle.setOnMapLoadedCallback(null)
            }
        }

        mMapView = null
        mListener = null
        mSearchCenter = null

        if (mHighLightHotelPin != null) {
            mHighLightHotelPin!!.removeMarker()
        }
        if (mHighlightMicroHood != null) {
            mHighlightMicroHood!!.removePolygon()
        }
        if (mCutNeighborhoodPolygon != null) {
            mCutNeighborhoodPolygon!!.removePolygon()
        }
        mLastHighlightedNeighborHoodId = null
        mCutNeighborhoodPolygon = null
        // Clear all data
        mPoiList.clear()
        mPoiMap.clear()

        mPolygonPinList.clear()
        mPolygonPinMap.clear()

        mPolygonList.clear()
        mPolygonMap.clear()

        mUggList.clear()
        mUggMultiplePolylines.clear()

        mLandingDrawList.clear()
    }

    private fun endPoiAnimation(
        setPinUnselectedOnFinish: HwPoiPin,
        marker: Marker,
        bouncePinImage: ImageView,
        offsetYOnFinish: Float
    ) {
        // Called by both the X and the Y spring end listeners. While isAnimating is still set, the
        // first call only clears it; the next call, from the other axis, runs the bounce.
        if (setPinUnselectedOnFinish.isAnimating) {
            //animation canceled,set isAnimating to false
            setPinUnselectedOnFinish.setIsAnimating(false)
        } else {
            // bounce the image down to its final position
            val bounceAnimator = ObjectAnimator.ofFloat(bouncePinImage, "Y", offsetYOnFinish)
            // A 250 ms bounce from the spring's end point down to offsetYOnFinish. When it ends,
            // the real marker is shown and the image is removed from the map view.
            bounceAnimator.duration = 250
            bounceAnimator.interpolator = BounceInterpolator()
            bounceAnimator.start()
            bounceAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // show the real marker and remove the animated image
                    marker.setVisible(true)
                    mMapView?.removeView(bouncePinImage)
                }
            })
        }
    }

    override fun getHighLightHotel(): HotelSolution? {
        return mHighLightHotel
    }

    override fun isMapChangedByUser(): Boolean {
        return mCameraMoveReason == 1
    }

    override fun onCameraMove(reason: Int) {
        mCameraMoveReason = reason
    }

    fun getHoodMap(): HashMap<Any, HwMapPolygon> {
        // Returns the live map used by this manager, so changes made through it change the
        // manager's data.
        return mPolygonMap
    }

    fun getUggMultiplePolylines(): List<List<LatLng>> {
        return mUggMultiplePolylines
    }

    fun createPolygon(deselectedHoodPolygon: HwMapPolygon, drawHighlightHood: Boolean = false) {
        // drawHighlightHood true draws the shape at zIndex 1.
        drawPolygonOnMap(deselectedHoodPolygon, drawHighlightHood)
    }

    fun getGoogleMap(): GoogleMap? {
        val map = mMapView
        // null unless the view exists and belongs to mListener.
        return if (map == null || !map.isMyView(mListener)) {
            null
        } else {
            map.getGoogleMap()
        }
    }

    fun updateMapView(mapView: IHwMapView) {
        mMapView = mapView as HwMapView
    }

    override fun updatePolygonLabel() {
        when (LeanPlumVariables.getNeighborhoodLabelMode()) {
            // Only the initial-label mode uses the zoom threshold, and only after
            // alignDefaultMapWithView set it above 0. Crossing above it fades all labels in,
            // crossing back fades them out, and the flag stops the animation from repeating on
            // every camera move. Mode value 2 rechecks overlaps on every call.
            LeanPlumVariables.HOTEL_MAP_SHOW_INITIAL_NEIGHBORHOOD_LABEL -> if (mShowMarkersWithPolygonZoomThreshold != 0f) {
                if (getZoomLevel() > mShowMarkersWithPolygonZoomThreshold) {
                    // Only add new markers if they don't already exist.
                    if (!mShowingNeighborhoodPriceMarkers) {
                        showPolygonLabelOneZoomThreshold(true, MARKER_ANIMATION_DURATION)
                        mShowingNeighborhoodPriceMarkers = true
                    }
                } else {
                    if (mShowingNeighborhoodPriceMarkers) {
                        showPolygonLabelOneZoomThreshold(false, MARKER_ANIMATION_DURATION)
                        mShowingNeighborhoodPriceMarkers = false
                    }
                }
            }

            2 -> showPolygonLabelOptimizedZoomThreshold()
        }
    }

    private fun showPolygonLabelOneZoomThreshold(show: Boolean, markerFadeMs: Int) {
        //fade-in or fade-out map pins
        var alphaFrom = 1f
        var alphaTo = 0f
        if (show) {
            alphaFrom = 0f
            alphaTo = 1f
        }
        for (pin in mPolygonPinList) {
            val marker = pin.getMarker()
            if (marker != null) {
                val animator = ObjectAnimator.ofFloat(marker, "alpha", alphaFrom, alphaTo)
                animator.interpolator = LinearInterpolator()
                animator.duration = markerFadeMs.toLong()
                animator.start()
            } else {
                if (show) {
                    createMarker(pin)
                }
            }
        }
    }

    private fun showPolygonLabelOptimizedZoomThreshold() {
        //a price label is hidden while it overlaps on screen with the label of its closest neighbor
        var alphaFrom: Float
        var alphaTo: Float

        val map = mMapView
        if (map != null && map.getGoogleMap() != null) {
            for (pin in mPolygonPinList) {
                var show = true
                // Overlap is measured in screen pixels. A pin is hidden when its neighbor is at
                // most one icon width away horizontally and one icon height vertically. With an 80
                // by 30 icon and the neighbor 60 px right and 20 px down, the pin is hidden. Pins
                // without a known neighbor are always shown.
                if (pin.getPriceMarkerClosestNeighbor() != null && pin.getPosition() != null) {
                    val closestNeighborPoint = MapUtils.getScreenCoordsOfLatLng(
                        map.getGoogleMap(),
                        pin.getPriceMarkerClosestNeighbor()!!
                    )
                    val currentPointCoords = MapUtils.getScreenCoordsOfLatLng(
                        map.getGoogleMap(),
                        pin.getPosition()!!
                    )
                    val dx = abs(closestNeighborPoint.x - currentPointCoords.x)
                    val dy = abs(closestNeighborPoint.y - currentPointCoords.y)
                    // the two labels overlap on screen
                    if (dx <= pin.getIconWidth() && dy <= pin.getIconHeight()) {
                        show = false
                    }
                }
                val marker = pin.getMarker()
                if (show) {
                    alphaFrom = 0f
                    alphaTo = 1f
                    // isShowingPriceMarker makes the fade run only when the state changes; a
                    // missing marker is created instead of faded in.
                    if (!pin.isShowingPriceMarker()) {
                        pin.showPriceMarker(true)
                        if (marker == null) {
                            createMarker(pin)
                        } else {
                            val animator = ObjectAnimator.ofFloat(marker, "alpha", alphaFrom, alphaTo)
                            animator.interpolator = LinearInterpolator()
                            animator.duration = (MARKER_ANIMATION_DURATION).toLong()
                            animator.start()
                        }
                    }
                } else {
                    if (pin.isShowingPriceMarker()) {
                        alphaFrom = 1f
                        alphaTo = 0f
                        pin.showPriceMarker(false)
                        if (marker != null) {
                            val animator = ObjectAnimator.ofFloat(marker, "alpha", alphaFrom, alphaTo)
                            animator.interpolator = LinearInterpolator()
                            animator.duration = (MARKER_ANIMATION_DURATION).toLong()
                            animator.start()
                        }
                    }
                }
            }
        }
    }

    /*
    Creates the POI marker and, while the pin is animating, slides a pin image
    from the center of the map to the marker position.
    */
    private fun createMarker(poiPin: HwPoiPin) {
        // create the text marker
        createMarker(poiPin as HwMapPin)
        // Handle Animation
        if (poiPin.isAnimating) {

            // The drop animation runs only for pins flagged as animating, and only when the marker
            // was created.
            val marker = poiPin.getMarker()
            val map = mMapView
            if (map == null || marker == null || map.getGoogleMap() == null) {
                return
            }

            marker.setTitle(poiPin.name)

            val markerPoint = MapUtils.getScreenCoordsOfLatLng(
                map.getGoogleMap(),
                poiPin.getPosition()
            )

            var center: Point
            // The image starts at the zoom rect center, or at the screen point of the camera
            // target when no rect is set.
            if (mZoomRect != null) {
                center = Point(mZoomRect!!.centerX(), mZoomRect!!.centerY())
            } else {
                var mapHandle = map.getGoogleMap();
                center =
                    MapUtils.getScreenCoordsOfLatLng(
                        mapHandle,
                        mapHandle.cameraPosition.target
                    )
            }
            //hide the marker while the image animates
            marker.setVisible(false)

            // create a bitmap and put it in an image view and then re-center it on the pin location
            val bouncePinImage = ImageView(mContext)
            val selectedPinBitmap: Bitmap = BitmapFactory.decodeResource(
                mContext.resources,
                R.drawable.ic_poi_pin_no_shadow
            )
            // The spring target puts the image half a bitmap width left of the marker point and
            // 1.5 heights above it, and the later bounce drops it half a height. With a 40 by 60
            // bitmap and the marker at (300, 500), the start is (280, 410) and the end y is 440,
            // so the image bottom lands on the marker point.
            val offsetX = selectedPinBitmap.width / 2
            val offsetY =
                selectedPinBitmap.height + selectedPinBitmap.height / 2
            var startX = markerPoint.x - offsetX
            var startY = markerPoint.y - offsetY

            val endY = startY + selectedPinBitmap.height / 2
            bouncePinImage.setImageBitmap(selectedPinBitmap)
            // Initially place the image in the center of the screen
            bouncePinImage.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            bouncePinImage.setX(center.x.toFloat())
            bouncePinImage.setY(center.y.toFloat())
            // Add the image to the map, then animate it from the center to the actual point
            map.addView(bouncePinImage)

            // spring animations from the center to the pin position
            val xSpring =
                SpringForce(startX.toFloat()).setDampingRatio(0.75f).setStiffness(200f)
            val ySpring =
                SpringForce(startY.toFloat()).setDampingRatio(0.75f).setStiffness(200f)
            // Min and max values keep each spring between the center and its target, so the
            // overshoot from damping 0.75 stops at the target.
            val animationX =
                SpringAnimation(
                    bouncePinImage,
                    DynamicAnimation.X
                )
                    .setSpring(xSpring)
                    .setMinValue(Math.min(startX, center.x).toFloat()).setMaxValue(Math.max(startX, center.x).toFloat())
                    .setStartValue(center.x.toFloat())
            val animationY =
                SpringAnimation(
                    bouncePinImage,
                    DynamicAnimation.Y
                )
                    .setSpring(ySpring)
                    .setMinValue(Math.min(startY, center.y).toFloat()).setMaxValue(Math.max(startY, center.y).toFloat())
                    .setStartValue(center.y.toFloat())
            animationX.start()
            animationY.start()
            fun endPoiAnimationPara() {
                endPoiAnimation(
                    poiPin,
                    marker,
                    bouncePinImage,
                    endY.toFloat()
                )
            }
            // Both axes report their end, and endPoiAnimation uses the pin's isAnimating flag so
            // that only the second end starts the bounce.
            animationX.addEndListener { _, _, _, _ ->
                endPoiAnimationPara()
            }
            animationY.addEndListener { _, _, _, _ ->
                endPoiAnimationPara()
            }
        }
    }

    private fun convertToLatLng(mapZoomSettings: MapZoomSettings): LatLng {
        return LatLng(mapZoomSettings.latitude, mapZoomSettings.longitude)
    }

    companion object {
        // ZoomLevel Limit for the Google Map view
        private const val ZOOM_MIN = 10f
        /**
         * Every fitted zoom is clamped to the range 10 to 13.5.
         */
        private const val ZOOM_MAX = 13.5f
        // world size in dp at zoom level 0
        private const val WORLD_DIM = 256.0
        /**
         * The margin setMinGranularLocation requires below the minimum before it zooms in.
         */
        private const val ZOOM_DELTA = 0.5f
        private val LN2 = Math.log(2.0)
        /**
         * Fractions of the zoom rect that a shape is fitted into: 0.85 for the mirrored box around
         * the camera, 0.05 for a micro neighborhood, and 0.25 and 0.4 for a neighborhood's default
         * and max zoom.
         */
        private const val GRANULAR_DYNAMIC_SIZE = 0.85f
        private const val GRANULAR_MIN_SIZE = 0.05f
        private const val NEIGHBORHOOD_MAX_SIZE = 0.4f
        private const val NEIGHBORHOOD_DEFAULT_SIZE = 0.25f

        // Max number of polygons used for the initial bounds,
        // a non-positive value means no limit
        private const val MAX_TOP_NEIGHBORHOODS: Int = 7
    }

    /**
     * Resolves a free-text destination on a background thread and reports the result through
     * onPostExecute, which AsyncTask runs on the main thread.
     */
    private class GeocodeTask(
        context: Context?,
        private val destination: String,
        private val listener: IHwLocationFromDestination
    ) : AsyncTask<Void, Void?, ILatLong?>() {
        private val geocoder: Geocoder?

        init {
            // A null context leaves no geocoder, and the task then reports null.
            geocoder = context?.let {
                Geocoder(
                    it
                )
            }
        }

        override fun doInBackground(vararg p0: Void?): ILatLong? {
            if (geocoder == null) {
                return null
            }
            try {
                // Up to five matches are requested and the first is used. A null list gives null,
                // and any exception, including one from an empty list, is logged and gives null.
                val addresses = geocoder.getFromLocationName(destination, 5)
                if (addresses == null) {
                    return null
                }
                val location = addresses[0]
                location?.let {
                    location.latitude
                    location.longitude
                }
                // Coordinates are narrowed to Float for LatLong.
                return (LatLong(
                    location.latitude.toFloat(),
                    location.longitude.toFloat()
                ))
            } catch (e: Exception) {
                Logger.e("GetLocationThread", "Failed to retrieve a lat long for location name")
            }

            return null
        }

        override fun onPostExecute(result: ILatLong?) {
            listener.onGetLocation(result)
        }
    }
}
