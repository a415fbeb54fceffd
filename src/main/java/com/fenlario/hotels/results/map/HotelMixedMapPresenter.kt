/*
 * Shows hotel search results on a map and drives the map from the data layer. openMap opens the
 * map through the map helper and builds a HotelSearchOverlayManager, which owns pins, neighborhood
 * polygons, POI pins and drawn shapes; the inner listener then feeds camera, tap and ready
 * callbacks back into this presenter. Neighborhood overlays are rebuilt from the data layer's
 * solutions and search model, and tapping a neighborhood toggles it in the data layer's filter
 * before the view's result list is refreshed. A freehand shape can be drawn by touch on an overlay
 * view; its stroke is trimmed where it crosses itself, simplified and handed to the manager, or
 * sent as a polygon search. init must run before the rest and destroy last, because almost every
 * method does nothing while the manager is null, and the delayed camera state is timed through one
 * shared Handler.
 */
package com.fenlario.hotels.results.map

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import com.fenlario.api.ILatLong
import com.fenlario.common.api.LatLong
import com.fenlario.common.api.response.gaia.poi.GaiaFeature
import com.fenlario.common.api.response.geo.Neighborhood
import com.fenlario.common.crashlytics.api.IHwCrashlytics
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.logging.Logger
import com.fenlario.common.map.IHwMapHelper
import com.fenlario.common.map.IHwMapListener
import com.fenlario.common.map.IHwMapView
import com.fenlario.common.map.MapZoomSettings
import com.fenlario.common.map.integration.HwPoiPin
import com.fenlario.common.map.integration.MapUtils
import com.fenlario.common.map.integration.api.IHwMapOverlay
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.util.LocaleUtils
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotel.api.response.geo.TagInfo
import com.fenlario.hotels.R
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.hotels.model.search.HotelSearchModelDataObject
import com.fenlario.hotels.results.api.IHotelMixedMapPresenter
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController
import com.fenlario.hotels.results.api.IHotelMixedResultsSolutionObserver
import com.fenlario.hotels.results.api.IHotelMixedResultsView

import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polyline

/**
 * Acts as both the map presenter and a solution observer of the data layer. Every map operation
 * goes through mMixedMapManager, which only exists when Google Play services were reported
 * available at construction.
 */
class HotelMixedMapPresenter(private val mNavController: IHotelMixedResultsNavController,
                             private val mMapHelper: IHwMapHelper,
                             private val mDataLayer: IHotelMixedResultsDataLayer,
                             private val mTrackingHelper: IHwOmnitureHelper,
                             private val mHwCrashlytics: IHwCrashlytics,
                             private val mIsGooglePlayServicesAvailable: Boolean)
    : IHotelMixedMapPresenter, IHotelMixedResultsSolutionObserver {

    companion object {
        val TAG = Logger.makeLogTag(HotelMixedMapPresenter::class.java!!)
        /**
         * Separates latitude and longitude in the POI pin ids that getRetailHotelId builds.
         */
        private val DELIMITER = "|"
        /**
         * Tolerance, in meters, passed to MapUtils.simplifyPoly when createUggPolygon reduces a
         * drawn stroke.
         */
        private val UGG_POLYGON_TOLERANCE_IN_METER = 100 //meters
        /**
         * Vertex cap for drawn shapes: createUggPolygon simplifies toward it, and doUggV2Search
         * rejects lists with more points than this or with fewer than 3.
         */
        private val MAX_UGG_POLYGON_POINTS = 25
    }

    /* the map manager reference */
    private var mMixedMapManager: HotelSearchOverlayManager? = null

    /* neighborhood tags info */
    private var mNeighborhoodTags: Map<Long, TagInfo>? = null

    /**
     * The same instance goes to the map helper and to the overlay manager. It is also the key for
     * the helper's pause, resume, dirty-flag and close calls, so it must stay unchanged from
     * openMap until destroy.
     */
    private var mMapListener: IHwMapListener? = null
    /**
     * Becomes true once drawDefaultMap(ILatLong) has centered the map, and mapReady skips default
     * drawing while it is set. onModifySearch clears it so that the next ready callback centers
     * the map again.
     */
    private var mIsDefaultMapShown: Boolean = false
    /**
     * Holds the fragmentResumed value of the last onMapReady and is cleared by onMapError.
     * isMapViewReady returns it, and drawSolutionsOnMap and cameraChanged skip drawing while it is
     * false.
     */
    private var mMapReady: Boolean = false
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter, so
     * construction must happen on a looper thread. Both delayed runnables in this class are posted
     * here.
     */
    val handler: Handler = Handler()
    /* dynamic map variables*/
    private var mDynamicMapCurrentLocationMixed: ILatLong? = null
    /**
     * The pending DynamicLocationUpdate. setDynamicLocation removes it before posting a new one,
     * so only the latest camera position is ever applied.
     */
    var dynamicLocationRunnable: DynamicLocationUpdate? = null

    /* user interacting variables */
    private var mUserChanging = false
    /**
     * Ends the user-changing window that setUserChangingMap opens. While mUserChanging is true,
     * cameraChanged does not hide the dynamic search button on moves the code started itself.
     */
    val userChangeRunnable = Runnable { mUserChanging = false }

    /* ugg variables and info */
    private var mUggPolyline: Polyline? = null
    /**
     * Points of the stroke being drawn, in map coordinates. It is null whenever no stroke is in
     * progress, and the touch handlers use that to tell a new start from a continuation.
     */
    private var mUggPolylinePoints: MutableList<LatLng>? = null
    /**
     * Neighborhood info from the last initNeighborhoodMapInfo run, keyed by neighborhood id.
     * setHighLightHotel reads each neighborhood's opaque hotels from it.
     */
    private var mNeighborhoodsMap: LinkedHashMap<Long, HotelNeighborhoodInfo>? = null

    /**
     * Zoom settings returned when the map was recentered for drawing. stopUgg restores or animates
     * back to them, and clearUggPolygon drops them.
     */
    private var mUggPrevZoomSettings: MapZoomSettings? = null

    /**
     * Implementation of IHwMapListener
     */
    inner class HotelMixedResultsMapListener : IHwMapListener {
        override fun onCameraMoveStarted(reason: Int) {
            // Only a move started by a gesture resets the POI animation, but every move reason is
            // still forwarded to the manager.
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                mNavController.resetPOIAnimation()
            }
            mMixedMapManager?.onCameraMove(reason)
        }

        override fun onCameraMoving() {
            mMixedMapManager?.onCameraMoving()
        }

        override fun onMapReady(fragmentResumed: Boolean) {
            // The flag is stored before delegating, so mapReady and the drawing it triggers
            // already see the map as ready.
            mMapReady = fragmentResumed
            this@HotelMixedMapPresenter.mapReady(fragmentResumed)
        }

        override fun onMapViewUpdated(mapView: IHwMapView) {
            mMixedMapManager?.updateMapView(mapView)
        }

        override fun onPinTapped(latitude: Double, longitude: Double): Boolean {
            // The tap position is resolved to the marker id, and the tap is then handled by the id
            // overload. With no manager, the tap is reported as not handled (false).
            return mMixedMapManager?.let { onPinTapped(it.getIdByMarker(latitude, longitude)) }?: false
        }

        override fun onPinTapped(id: Any?): Boolean {
            // Reports the tap as handled even when no view is attached.
            getView()?.let { mapTapped(it, id) }
            return true
        }

        override fun onMapTapped(latitude: Double, longitude: Double): Boolean {
            // Looks up a polygon overlay under the tap. If the hood map entry for that id reports
            // itself empty, the tap is consumed with no further work. Otherwise the id, or null
            // when no polygon was hit, goes to mapTapped, which treats null as a plain map tap.
            // Nothing happens without a manager, but true is still returned.
            mMixedMapManager?.let { manager ->
                val marker = manager.getIdByLatLng(IHwMapOverlay.POLY_OBJECT, latitude, longitude)
                if (marker != null) {
                    val polygon = manager.getHoodMap().get(marker)
                    if (polygon != null && polygon.isEmpty()) {
                        return true
                    }
                }

                getView()?.let { mapTapped(it, marker) }
            }

            return true
        }

        override fun shouldEnableMapInteraction(): Boolean {
            // Gestures on the map are only allowed once the data layer holds results.
            return mDataLayer.hasData()
        }

        override fun isMyActivity(currentActivity: Activity): Boolean {
            return (mNavController.activity == currentActivity)
        }

        override fun onMapChanged(mapZoomSettings: MapZoomSettings) {
            // Zoom settings are saved only when cameraChanged returns true, meaning data exists,
            // the map is ready and the view's drawing mode is off. The first saved change with no
            // stored dynamic location schedules one from the manager's camera position 1500 ms
            // later. Further changes inside that window replace the pending update, because
            // updateDynamicMapLocation has not stored a value yet.
            mMixedMapManager?.let { mapManager ->
                getView()?.let { view ->
                        if (!cameraChanged(view, mapZoomSettings)) {
                            return
                        }

                        mapManager.saveZoomSettings(mapZoomSettings)

                        if (getDynamicMapLocationForPage(view) == null) {
                            mapManager.getCameraPosition()?.let { setDynamicLocation(it, 1500) }
                        }
                    }
            }
        }

        override fun onMapError() {
            // Marks the map as not ready, so drawing and camera handling stop until the next
            // onMapReady.
            mMapReady = false
        }

    }

    /**
     * Begins loading the map view from the API.
     */
    override fun init() {
        openMap()
    }

    /**
     * Registers for solution updates, opens the map and creates the map manager.
     */
    private fun openMap() {
        // The order matters. The presenter registers as observer and creates the listener before
        // the map is opened with that listener, and the manager is then built from the returned
        // map view and the same listener. Without Play services none of this is set up and the
        // presenter stays inert.
        if (mIsGooglePlayServicesAvailable) {
            mDataLayer.addSolutionObserver(this)
            mMapListener = HotelMixedResultsMapListener()
            val activity = mNavController.activity
            val mapView = mMapHelper.openMap(mNavController.mapContainer, mNavController.activity, mMapListener)
            mMixedMapManager = HotelSearchOverlayManager(activity, this, mapView, mMapListener, mHwCrashlytics, mTrackingHelper)
            mNavController.setupMapIfNecessary()
        }
    }

    /**
     * Allow the map to be redrawn upon re-entering this fragment.
     */
    override fun onModifySearch() {
        // Resetting the flag lets the next mapReady draw a default map. Clearing the dynamic
        // location makes the next saved camera change schedule a fresh one.
        mIsDefaultMapShown = false

        mMixedMapManager?.let { mixedMapManager ->
            mixedMapManager.clearMap()
            updateDynamicMapLocation(null)
        }
    }

    override fun onPause() {
        mMapHelper.onPause()
    }

    override fun onResume(mapContainer: ViewGroup) {
        // Resumes with the listener used at openMap, so the helper can match this presenter's map.
        mMapHelper.onResume(mapContainer, mMapListener)
        mMixedMapManager?.onResume()
    }

    override fun isMapDirty(): Boolean {
        // The map helper tracks the dirty state per listener. mapReady redraws solutions only
        // while it is set, and drawSolutionsOnMap clears it after a full draw.
        return mMapHelper.isMapDirty(mMapListener)
    }

    override fun clearMapDirtyFlag() {
        mMapHelper.clearMapDirtyFlag(mMapListener)
    }

    override fun getNavController(): IHotelMixedResultsNavController {
        return mNavController
    }

    /**
     * Start the omniture methods
     */
    override fun trackMapTapOmniture(appState: String) {
        // All tracking methods use the same sequence on the activity: set variables, send a link
        // event, then clear the variables so they do not carry into the next event. Nothing is
        // sent when there is no activity.
        mNavController.activity?.let{
            mTrackingHelper.setEvar(it, 12, appState)
            mTrackingHelper.trackLink(it)
            mTrackingHelper.clearVars(it)
        }
    }

    override fun trackNeighborhoodTapOmniture(neighborhoodSelected: Boolean, neighborhoodId: Long, neighborhoodName: String) {
        mNavController.activity?.let { activity ->
            var zoneId = neighborhoodId.toString()
            var areaName = neighborhoodName
            // An unselect reports only the tapped id and name, in slots 168 and 170.
            if (!neighborhoodSelected) {
                mTrackingHelper.setEvar(activity, 12, mNavController.omnitureAppState + ":map-hood-unselect")
                mTrackingHelper.setEvar(activity, 168, zoneId)
                mTrackingHelper.setEvar(activity, 170, areaName)
            } else {
                val selectedHoodIds = getSelectedNeighborHoods()
                // For several selected hoods, the tapped hood comes first and every other selected
                // id with a polygon in the hood map is appended. For example, tapping hood 5 named
                // "A" while 5 and 9 ("B") are selected sends "5,9" and "A,B". The order of the
                // rest follows the selected set's iteration order.
                if (selectedHoodIds != null && selectedHoodIds.size > 1) {
                    mTrackingHelper.setEvar(activity, 12, mNavController.omnitureAppState + ":map-multiple-hoods-select")
                    mMixedMapManager?.let {
                        val hotelMixedResultsMap = it
                        for (hoodId in selectedHoodIds) {
                            val polygon = hotelMixedResultsMap.getHoodMap().get(hoodId)
                            if (hoodId != neighborhoodId && polygon != null) {
                                zoneId =  zoneId + "," + hoodId
                                areaName = areaName +"," + polygon.name
                            }
                        }
                    }
                } else {
                    mTrackingHelper.setEvar(activity, 12, mNavController.omnitureAppState + ":map-hood-select")
                }

                mTrackingHelper.setEvar(activity, 168, zoneId)
                mTrackingHelper.setEvar(activity, 172, areaName)
            }

            mTrackingHelper.trackLink(activity)
            mTrackingHelper.clearVars(activity)
        }
    }

    override fun trackMapZoomPanOmniture(prevZoomSettings: MapZoomSettings?, oldZoomSettings: MapZoomSettings?, newZoomSettings: MapZoomSettings) {
        mNavController.activity?.let { activity ->
            if (prevZoomSettings != null && oldZoomSettings != null) {
                // The direction comes from comparing the new zoom level to the old one, but the
                // reported starting level is prev's. For example, prev 11, old 12 and new 14 give
                // zoom-in with "search.zoomlevel:11|search.newzoomlevel:14". Equal levels count as
                // a pan.
                if (newZoomSettings.zoomLevel < oldZoomSettings.zoomLevel) {
                    mTrackingHelper.setEvar(activity, 12, mNavController.omnitureAppState + ":map:zoom-out")
                    mTrackingHelper.setEvar(activity, 171, "search.zoomlevel:" + prevZoomSettings.zoomLevel + "|search.newzoomlevel:" + newZoomSettings.zoomLevel)
                } else if (newZoomSettings.zoomLevel > oldZoomSettings.zoomLevel) {
                    mTrackingHelper.setEvar(activity, 12, mNavController.omnitureAppState + ":map:zoom-in")
                    mTrackingHelper.setEvar(activity, 171, "search.zoomlevel:" + prevZoomSettings.zoomLevel + "|search.newzoomlevel:" + newZoomSettings.zoomLevel)
                } else {
                    // this is a pan
                    mTrackingHelper.setEvar(activity, 12, mNavController.omnitureAppState + ":map-move")
                }

                val distanceTraveled = MapUtils.getDistanceInMiles(newZoomSettings.latitude, newZoomSettings.longitude, oldZoomSettings.latitude, oldZoomSettings.longitude)
                // The distance is added only when the center moved, so a pure zoom around the same
                // center is sent without it. Both settings objects appear in their string form.
                if (distanceTraveled != 0.0) {
                    mTrackingHelper.setEvar(activity, 169, "search.oldmapcenter:" + oldZoomSettings + "|search.newmapcenter:" + newZoomSettings + "|search.mapdistancemoved:" + distanceTraveled)
                }

                mTrackingHelper.trackLink(activity)
                mTrackingHelper.clearVars(activity)
            }
        }
    }

    override fun trackMapDynamicSearchOmniture(latLong: ILatLong) {
        mNavController.activity?.let { activity ->
            mTrackingHelper.setEvar(activity, 12, mNavController.omnitureAppState + ":search-here")
            mTrackingHelper.trackLink(activity)
            mTrackingHelper.clearVars(activity)
        }
    }

    fun trackMapUggOmniture(action: String) {
        mNavController.activity?.let { activity ->
            mTrackingHelper.setEvar(activity, 12, mNavController.omnitureAppState + action)
            mTrackingHelper.trackLink(activity)
            mTrackingHelper.clearVars(activity)
        }
    }

    override fun drawAfterLanding() {
        mMixedMapManager?.drawAfterLanding(true)
    }

    /**
     * Enables or disables map interaction.
     */
    override fun enableMapInteraction(enabled: Boolean) {
        mMixedMapManager?.setAllGesturesEnabled(enabled)
    }

    override fun getSelectedNeighborHoods(): Set<Long>? {
        return mDataLayer.selectedNeighborHoods
    }

    override fun clearMapOverlays() {
        mMixedMapManager?.let {
            // The bitwise or combines overlay type flags, so one call clears both pins and
            // polygons.
            it.clearOverlays(IHwMapOverlay.PIN_OBJECT or IHwMapOverlay.POLY_OBJECT)
            it.clearMap()
        }
    }

    override fun clearAllPoiMapInfo() {
        mMixedMapManager?.let {
            it.removeOverlay(IHwMapOverlay.POI_OBJECT)
            it.clearOverlays(IHwMapOverlay.POI_OBJECT)
        }
    }

    /**
     * Initializes neighborhoods with the solution data.
     * @param hotelSolutions
     * @param id
     */
    override fun initMixedMapInfo(hotelSolutions: List<HotelSolution>, id: ILatLong?) {
        mMixedMapManager?.let {
            // Zoom settings are kept while a shape is drawn, so the camera stays on it. Overlays
            // and the map are cleared before neighborhoods are rebuilt and the search center is
            // set.
            it.clearOverlays(IHwMapOverlay.PIN_OBJECT or IHwMapOverlay.POLY_OBJECT)

            if (!isUggDrawn()) {
                it.clearZoomSettings()
            }
            it.clearMap()

            initNeighborhoodMapInfo(hotelSolutions)
            initSearchGeoCenter(id)
        }
    }

    override fun initNeighborhoodMapInfo(hotelSolutions: List<HotelSolution>) {
        // The tag map is cached first. When a shape is drawn, the data layer's neighborhood map
        // limits which neighborhoods get built.
        mNeighborhoodTags = mDataLayer.neighborhoodTagMap

        if (isUggDrawn()) {
            initNeighborhoodMapInfo(hotelSolutions, mDataLayer.neighborhoodMap)
        } else {
            initNeighborhoodMapInfo(hotelSolutions, null)
        }
    }

    override fun isOpaqueEnabledInFilter(): Boolean {
        return mDataLayer.mixedFilterModel.solutionTypeList.contains(HotelSolution.SolutionType.OPAQUE)
    }

    override fun isRetailEnabledInFilter(): Boolean {
        val solTypeSet = mDataLayer.mixedFilterModel.solutionTypeList
        // Returns true as soon as any retail solution type appears in the filter's list. An empty
        // retail set gives false.
        for (type in mDataLayer.retailSolutionSet) {
            if (solTypeSet.contains(type)) {
                return true
            }
        }
        return false
    }

    override fun setHighLightHotel(solution: HotelSolution?) {
        var opaqueHotelsMap: Map<String, LatLong>? = null
        // Opaque hotels are only looked up when the feature check passes and the solution's
        // neighborhood is in mNeighborhoodsMap. Otherwise null is passed, and a null solution is
        // passed on as is.
        if (LeanPlumVariables.shouldShowGranularNeighborhood(solution)) {
            val neighborhood = mNeighborhoodsMap?.let { solution?.let { sol -> it.get(sol.neighborhoodId) } }
            neighborhood?.let {
                opaqueHotelsMap = it.getOpaqueHotelsInNeighborhood()
            }
        }

        mMixedMapManager?.setHighLightHotel(solution, opaqueHotelsMap)
    }

    /*MAP DRAWING CALLBACKS*/
    override fun mapReady(fragmentResumed: Boolean) {
        // Callbacks where the fragment is not resumed are ignored, so drawing only starts once the
        // map is shown.
        if (!fragmentResumed) return

        if (!mIsDefaultMapShown) {
            drawDefaultMap(mNavController.activity)
        }
        if (isMapDirty()) {
            getView()?.let {
                drawSolutionsOnMap(it, true, false)
            }
        }
    }

    /**
     * Needs a manager and a ready map; otherwise nothing changes. With addNeighborhoodsToMap, pins
     * and polygons are cleared before the data check, so the map is left empty when there are no
     * results. After that, the shape overlay is re-added, neighborhoods are rebuilt from
     * filteredMixedListIgnoredHoodId and drawn, and POIs are redrawn from the selected POI list.
     */
    override fun drawSolutionsOnMap(view: IHotelMixedResultsView, addNeighborhoodsToMap: Boolean, animateHoodDrawing: Boolean) {
        mMixedMapManager?.let { manager ->
            if (!isMapViewReady()) {
                return
            }

            if (addNeighborhoodsToMap) {
                manager.clearMap()
                manager.clearOverlays(IHwMapOverlay.PIN_OBJECT or IHwMapOverlay.POLY_OBJECT)
            }

            val hotelSolutions: List<HotelSolution>

            if (!mDataLayer.hasData()) {
                return
            }

            if (isUggDrawn()) {
                redrawUgg()
            }

            if (addNeighborhoodsToMap) {
                hotelSolutions = mDataLayer.filteredMixedListIgnoredHoodId
                initNeighborhoodMapInfo(hotelSolutions)
            }

            updateNeighborhoodsForMap(view, addNeighborhoodsToMap, animateHoodDrawing)
            initPoiMapInfo(mDataLayer.selectedPoiTagList, false)
            // These two resets come last, so the dirty flag and previous zoom settings only clear
            // after a full draw.
            clearMapDirtyFlag()
            mNavController.clearPreviousZoomSettings()
        }
    }

    /**
     * Handles a camera change and returns whether the new zoom settings should be saved.
     */
    override fun cameraChanged(view: IHotelMixedResultsView, mapZoomSettings: MapZoomSettings): Boolean {
        // The return value only decides whether onMapChanged saves the zoom settings. The button
        // and tracking logic below runs either way.
        var draw = false

        mMixedMapManager?.let { mapManager ->
            if (mDataLayer.hasData() && isMapViewReady() && view.isUggDisabled) {
                draw = true
                checkNeighborhoodZoom()
            }

            // A change made by the user holds mUserChanging for 2000 ms, tracks the move against
            // the default and stored settings, and shows the search-here button only inside the
            // controller's threshold. A move the code makes hides the button only after that hold
            // has expired, so an animation right after a gesture keeps it. onCameraMove(0) reaches
            // the manager in both cases.
            if (mapManager.isMapChangedByUser()) {
                setUserChangingMap(2000)
                trackMapZoomPanOmniture(mapManager.getZoomSettingsDefault(), mapManager.getZoomSettings(), mapZoomSettings)

                if (mNavController.isWithinDynamicThreshold) {
                    view.showDynamicSearchButton()
                } else {
                    view.hideDynamicSearchButton()
                }
                view.cancelMapMoveAfterLanding()
                view.setFullMapMode()
            } else {
                if (!mUserChanging) {
                    view.hideDynamicSearchButton()
                }
            }
            mapManager.onCameraMove(0)
        }
        return draw
    }

    /**
     * Updates the neighborhood polygon labels.
     */
    override fun checkNeighborhoodZoom() {
        mMixedMapManager?.updatePolygonLabel()
    }

    /**
     * If a neighborhood was tapped, this callback will be invoked. Update the view with the currently chosen hoods.
     * @param view
     * @param neighborhoodId
     * @return Boolean denoting whether the neighborhood was selected (true) or unselected (false).
     */
    private fun neighborhoodClicked(view: IHotelMixedResultsView, neighborhoodId: Long): Boolean {
        // Toggles by membership in the data layer's selected set. A selected id is unselected;
        // otherwise the manager marks it and the filter gains it. The result decides which
        // tracking event mapTapped sends.
        var selected: Boolean

        // Deselect a neighborhood.
        val selectedHoodIds = getSelectedNeighborHoods()
        if (selectedHoodIds != null && selectedHoodIds.contains(neighborhoodId)) {
            onUnselectNeighborhood(view, neighborhoodId)
            selected = false
        } else {
            // Select a neighborhood.
            mMixedMapManager?.selectNeighborHood(neighborhoodId)
            onSelectNeighborhood(view, neighborhoodId)
            selected = true
        }

        return selected
    }

    /**
     * Adds the neighborhood id to the filter and updates the list in the view.
     */
    private fun onSelectNeighborhood(view: IHotelMixedResultsView?, neighborhoodId: Long) {
        // A null view does nothing, and while the data layer is busy the filter stays as it is.
        // The filter calls pass the id second to add it, as here, and first to remove it, as in
        // onUnselectNeighborhood.
        view?.let {
            // Don't allow this call if the mDataLayer is busy.
            if (debounceInteraction()) return

            // Add new neighborhood id to new model
            mDataLayer.updateFilterModelHoodIdList(null, neighborhoodId)

            val filteredMixedList = mDataLayer.getFilteredMixedList()
            updateMixedList(it, 0, filteredMixedList)
            view.updateNeighborhoodName(getSelectedNeighborHoods())
        }
    }

    /**
     * Updates the list in the view after neighborhoods were unselected.
     */
    private fun onUnselectNeighborhood(view: IHotelMixedResultsView?) {
        // Only refreshes the list and the name label. The callers change the filter before calling
        // it.
        view?.let {
            if (debounceInteraction()) return

            val filteredMixedList = mDataLayer.getFilteredMixedList()
            updateMixedList(it, 0, filteredMixedList)
            view.updateNeighborhoodName(getSelectedNeighborHoods())
        }
    }

    /**
     * Unselects all currently selected neighborhoods.
     */
    override fun onUnselectAllNeighborhood(view: IHotelMixedResultsView?) {
        val selectedNeighborHoods = getSelectedNeighborHoods()

        // Does nothing when no neighborhood is selected. The filter is reset before the list
        // refresh, so the refreshed list ignores neighborhoods. Then each previously selected pin
        // is unmarked, and the neighborhoods are redrawn with animation and without rebuilding
        // overlays.
        if (selectedNeighborHoods != null && selectedNeighborHoods.size > 0) {
            mDataLayer.resetFilterModelHoodIdList()

            onUnselectNeighborhood(view)

            for (neighborHood in selectedNeighborHoods) {
                mMixedMapManager?.unselectedNeighborHoodPin(neighborHood)
            }

            if(mMixedMapManager != null) {
                updateNeighborhoodsForMap(view, false, true)
            }
        }
    }


    override fun onUnselectAllMapOverlays(view: IHotelMixedResultsView?) {
        onUnselectAllNeighborhood(view)
    }

    override fun onUnselectNeighborhood(view: IHotelMixedResultsView?, neighborhoodId: Long) {
        val selectedNeighborHoods = getSelectedNeighborHoods()
        // Acts only on a selected id: it removes the id from the filter, unmarks its polygon and
        // then refreshes the list.
        if (selectedNeighborHoods != null && selectedNeighborHoods.contains(neighborhoodId)) {
            mDataLayer.updateFilterModelHoodIdList(neighborhoodId, null)

            mMixedMapManager?.unselectedNeighborHood(neighborhoodId)
            this.onUnselectNeighborhood(view)
        }
    }

    /**
     * Draw the neighborhood areas.
     */
    private fun updateNeighborhoodsForMap(view: IHotelMixedResultsView?, addNeighborhoodsToMap: Boolean, animateHoodDrawing: Boolean) {
        view?.let {
            // Draws only when a view exists and the data layer's filtered neighborhood list is
            // non-null.
            mDataLayer.filteredNeighborhoodList?.let {
                val neighborhoodMap = mDataLayer.filteredNeighborhoodList
                drawNeighborhoodsOnMap(neighborhoodMap, mDataLayer.selectedNeighborHoods, view, addNeighborhoodsToMap, animateHoodDrawing)
            }
        }
    }

    private fun drawNeighborhoodsOnMap(currentNeighborhoodIds: LinkedHashSet<Any>, hoodIds: Set<Long>?, view: IHotelMixedResultsView, addNeighborhoodsToMap: Boolean, animateHoodDrawing: Boolean) {
        mMixedMapManager?.let { mapManager ->
            if (mNavController.isPreviousZoomSettings) {
                mapManager.showAllNeighborHoods(ArrayList(currentNeighborhoodIds), hoodIds, view.calculateMapViewAnchoredRect(), addNeighborhoodsToMap, mapManager.getZoomSettings())
            } else {
                mapManager.showAllNeighborHoods(ArrayList(currentNeighborhoodIds), hoodIds, view.calculateMapViewAnchoredRect(), addNeighborhoodsToMap)
            }

            // Animated drawing highlights index 0. Otherwise the existing highlight is moved.
            if (animateHoodDrawing) {
                view.highLightNeighborhood(0)
            } else {
                view.moveHighLightNeighborhood()
            }
        }
    }

    override fun initPoiMapInfo(poiList: List<GaiaFeature>?, animate: Boolean) {
        //Need to clean the selected POi list
        if (null == poiList) {
            mDataLayer.clearAllSelectedPoiTagList()
        }

        mMixedMapManager?.let {
            val mapManager = it
            mapManager.removeOverlay(IHwMapOverlay.POI_OBJECT)
            mapManager.clearOverlays(IHwMapOverlay.POI_OBJECT)

            initGaiaPoiInfo(poiList, animate)
            mapManager.drawPoiPinsOnMap()
        }

    }

    override fun updateSolution(hotelSolution: HotelSolution, addData: Boolean, referenceIndex: Int) {
        // The neighborhood selection is only cleared when data is added and the filtered list is
        // empty, meaning the selection matches no results. Updates keep it.
        if (addData) {
            if (mDataLayer.filteredMixedList.size == 0) {
                onUnselectAllNeighborhood(getView())
            }
        }
    }

    /**
     * Updates the list in the view with the given solutions.
     */
    private fun updateMixedList(view: IHotelMixedResultsView, pos: Int, mixedList: List<HotelSolution>) {
        // The display currency comes from the first solution. An empty list leaves the current
        // currency unchanged.
        if (mixedList.isNotEmpty()) {
            LocaleUtils.setDisplayCurrency(mixedList[0].charges.localCurrencyCode)
        }

        val sortOrder = mDataLayer.getSortOrder()
        val searchModel = mDataLayer.hotelSearchModelDataObject
        view.updateMixedList(mixedList, pos, searchModel.checkInDate, searchModel.checkOutDate, searchModel.isCurrentLocationSearch, sortOrder, false)
    }

    private fun convertNeighborBounds(neighborhood: Neighborhood?): List<LatLng> {
        val bounds = ArrayList<LatLng>()

        neighborhood?.let {
            for (iLatLong in neighborhood.bounds.vertices) {
                bounds.add(LatLng(iLatLong.latitude?.toDouble() ?: 0.0, iLatLong.longitude?.toDouble() ?: 0.0))
            }
        }

        return bounds
    }

    /**
     * Determines which neighborhoods have results
     */
    private fun createNeighborhoodList(solutionModel: HotelSearchModelDataObject, hotelSolutions: List<HotelSolution>, uggValidNeighborhoodListInfo: Map<Long, Neighborhood>?): LinkedHashMap<Long, HotelNeighborhoodInfo> {
        // The first pass builds one entry per search-model neighborhood, keyed by id and kept in
        // model order. When a shape map is given, only ids present in it are kept, and a repeated
        // id replaces the earlier entry. The second pass folds the solutions into these entries.
        val neighborhoodInfoList = LinkedHashMap<Long, HotelNeighborhoodInfo>()

        for (i in solutionModel.getNeighborhoodList().indices) {
            val hoodListItem = HotelNeighborhoodInfo(solutionModel.getNeighborhoodList().get(i), solutionModel.getNeighborhoodList().get(i).getType())
            val bounds: Array<ILatLong>?

            // Convert the neighborhood bounds.
            bounds = boundsToArray(solutionModel.getNeighborhoodList().get(i).bounds)

            // Add the neighborhood information to the list.
            if (bounds != null) {
                hoodListItem.setBounds(bounds)
                val key = solutionModel.getNeighborhoodList().get(i).id

                // When an ugg is drawn, only keep the neighborhoods it contains.
                if (uggValidNeighborhoodListInfo != null) {
                    if (uggValidNeighborhoodListInfo.containsKey(key)) {
                        neighborhoodInfoList.put(key, hoodListItem)
                    }
                } else {
                    neighborhoodInfoList.put(key, hoodListItem)
                }
            } else {
                Logger.e(TAG, "Error: createNeighborhoodList(): no bounds.")
            }
        }

        // Combine price and count info from the solution list into the neighborhood info.
        for (solution in hotelSolutions) {
            val neighborhoodId = solution.neighborhoodId

            // Don't allow consideration of this solution
            // If the price or hood is not displayable in the current filter
            if (!isRetailEnabledInFilter() && solution.isRetailHotelSolution
                    || !isOpaqueEnabledInFilter() && solution.isOpaqueSolution
                    || !neighborhoodInfoList.containsKey(neighborhoodId)) {

                continue
            }

            val neighborhood = neighborhoodInfoList.get(neighborhoodId)
            neighborhood?.let {
                // Opaque solutions with a result id and a location are collected, so
                // setHighLightHotel can show them later.
                if (solution.isOpaqueSolution) {
                    if (!solution.resultID.isNullOrEmpty() && solution.hotelLatLong != null) {
                        neighborhood.addOpaqueHotel(solution)
                    }
                }

                // Keeps the lowest display price, treating a stored price with magnitude below 1
                // as unset. For example, starting from 0 with solutions at 120 and then 95, 120
                // replaces 0 and 95 replaces 120, and the count ends at 2.
                if (Math.abs(neighborhood.price) < 1.0f || solution.charges.displayPrice < neighborhood.price) {
                    neighborhood.price = solution.charges.displayPrice
                }

                neighborhood.count = neighborhood.count + 1
            }
        }

        return neighborhoodInfoList
    }

    private fun initSearchGeoCenter(id: ILatLong?) {
        mMixedMapManager?.let { mapManager ->
            if(LeanPlumVariables.shouldSHowExactDistanceToHotel()) {
                val searchModel = mDataLayer.getHotelSearchModelDataObject()
                if (searchModel != null && !searchModel.isCurrentLocationSearch) {
                    val title = mNavController.getActivity().getString(R.string.city_center)
                    mapManager.setSearchGeoPoint(id, title)
                } else {
                    mapManager.setSearchGeoPoint(null)
                }
            }
        }
    }

    /**
     * Builds "latitude|longitude" as the POI pin id. For example, 40.5 and -3.7 give "40.5|-3.7",
     * and a null location gives null. Both overloads share this body and differ only in parameter
     * type.
     */
    private fun getRetailHotelId(location: ILatLong?): String? =
            location?.let{ StringBuilder().append(location.latitude)
                            .append(DELIMITER)
                            .append(location.longitude)
                            .toString() }

    private fun getRetailHotelId(location: LatLong?): String? =
            location?.let{ StringBuilder().append(location.latitude)
                            .append(DELIMITER)
                            .append(location.longitude)
                            .toString() }

    private fun initNeighborhoodMapInfo(hotelSolutions: List<HotelSolution>, uggValidNeighborhoodListInfo: Map<Long, Neighborhood>?) {
        // Neighborhoods are computed before the manager check, so mNeighborhoodsMap is updated
        // even when no manager exists.
        val hotelSearchModel = mDataLayer.getHotelSearchModelDataObject()
        val neighborhoodList = createNeighborhoodList(hotelSearchModel, hotelSolutions, uggValidNeighborhoodListInfo)

        mMixedMapManager?.let {
            val mapManager = it
            val overlayItems = ArrayList<HotelNeighborhoodInfo>()

            for ((_, value) in neighborhoodList) {
                overlayItems.add(value)
            }

            mapManager.buildOverlays(IHwMapOverlay.PIN_OBJECT or IHwMapOverlay.POLY_OBJECT, overlayItems)

            // The model's bounding box is applied only outside drawing mode, and it is nulled in
            // every case. Each bounding box therefore shapes at most one build.
            if (!isUggMode()) {
                // Update the bounding box.
                val boundingBox = hotelSearchModel.boundingBox
                if (boundingBox != null && boundingBox.getNWLatLong() != null && boundingBox.getSELatLong() != null) {
                    val latLongNW = boundingBox.getNWLatLong()
                    val latLongSE = boundingBox.getSELatLong()
                    mapManager.buildBoundingBox(latLongNW, latLongSE)
                }
            }

            // Clear the bounding box.
            hotelSearchModel.setBoundingBox(null)
            mapManager.setAllGesturesEnabled(true)
            // When a shape map is given, the ids and names of neighborhoods with at least one
            // result are joined with commas, for example "3,8". They are only written into slots
            // 168 and 172; no link event is sent here.
            uggValidNeighborhoodListInfo?.let { uggHoodInfo ->
                // Track the ids and names of the neighborhoods that have results
                var trackHoodIds = ""
                var trackHoodNames = ""
                for ((key, value) in neighborhoodList) {
                    value?.let {
                        if (it.count > 0) {
                            trackHoodIds = if (trackHoodIds.length == 0)  key.toString() else trackHoodIds + "," + key
                            trackHoodNames = if (trackHoodNames.length == 0) it.getName().toString() else trackHoodNames + "," + it.getName()
                        }
                    }
                }
                mTrackingHelper.setEvar(mNavController.getActivity(), 168, trackHoodIds)
                mTrackingHelper.setEvar(mNavController.getActivity(), 172, trackHoodNames)
            }
        }
        mNeighborhoodsMap = neighborhoodList
    }

    /**
     * Builds one pin per POI, reading coordinate index 1 as latitude and index 0 as longitude.
     * Entries with fewer than two coordinates are skipped. The pin id comes from the same
     * position, and the tag name is passed twice. A null list still builds an empty POI overlay.
     */
    private fun initGaiaPoiInfo(poiList: List<GaiaFeature>?, animate: Boolean) {
        mMixedMapManager?.let {
            val mapManager = it
            val overlayItems = ArrayList<HwPoiPin>()

            poiList?.let {
                poiList?.let {
                    for (i in poiList.indices) {
                        val tag = poiList.get(i)
                        val pos = tag.position

                        if (pos.coordinates != null && pos.coordinates.size > 1) {
                            val latLng = LatLng(pos.coordinates[1], pos.coordinates[0])
                            val retailHotelId = getRetailHotelId(LatLong(pos.coordinates[1], pos.coordinates[0]))
                            val poiPin = HwPoiPin(retailHotelId, latLng, tag.getName(), tag.getName())
                            poiPin.setIsAnimating(animate)
                            overlayItems.add(poiPin)
                        }
                    }
                }
            }

            mapManager.buildOverlays(IHwMapOverlay.POI_OBJECT, overlayItems)
        }
    }

    /**
     * Copies each vertex into a LatLong. Null bounds or zero vertices give an empty array, never
     * null.
     */
    private fun boundsToArray(bounds: Neighborhood.Bounds?): Array<ILatLong> {
        val boundsCount = bounds?.vertices?.size ?: 0
        val optimizedBounds = ArrayList<ILatLong>()

        if (boundsCount > 0) {
            bounds?.let {
                for (i in 0 until boundsCount) {
                    val temp = LatLong(bounds.vertices[i].latitude, bounds.vertices[i].longitude)
                    optimizedBounds.add(temp)
                }
            }
        }

        return optimizedBounds.toTypedArray()
    }

    /*UGG METHODS*/
    override fun isUggMode(): Boolean {
        // Drawing mode follows the fragment's isUggDisabled flag and is off when there is no
        // fragment.
        mNavController.hotelMixedResultsFragment?.let {
            return !it.isUggDisabled
        }
        return false
    }

    override fun onStartUgg(uggView: View, view: IHotelMixedResultsView) {
        // Drawing starts from a clean state: the hotel highlight and any earlier shape are removed
        // first, then the map is recentered and gestures are turned off.
        mMixedMapManager?.let { mapManager ->
            mapManager.clearHighLightLocation()
            clearUggPolygon()
            prepareUgg(mapManager, view.calculateFullMapViewRect())
            trackMapUggOmniture(":draw")
        }
    }

    private fun prepareUgg(manager: HotelSearchOverlayManager, rect: Rect?) {
        // The map is recentered and its previous zoom saved only for a non-null rect. Gestures are
        // disabled either way, so touches reach the drawing view.
        rect?.let { uggMapRect ->
            mUggPrevZoomSettings = manager.recenterMapInRect(uggMapRect)
        }

        enableMapInteraction(false)
    }

    /**
     * Attaches the touch handler that turns the user's finger path into map points. Before that,
     * the existing polygon overlay is removed unless the updated drawing behavior is switched on.
     */
    override fun onStartUggDone(uggView: View, uggViewTop: Int) {
        mMixedMapManager?.let { mapManager ->
            if (!LeanPlumVariables.ENABLE_UGG_UX_UPDATES) {
                // remove the existing ugg overlay
                mapManager.removeOverlay(IHwMapOverlay.POLY_OBJECT)
            }

            // capture touch events on the ugg view
            uggView.setOnTouchListener { _, event ->
                mapManager.getGoogleMap()?.let {
                    // Event coordinates are local to uggView, and adding uggViewTop shifts them
                    // into the map's screen space. For example, a touch at y 50 on a view whose
                    // top is 200 projects screen point y 250; x is unchanged.
                    val iPoint = it.projection.fromScreenLocation(Point(event.x.toInt(), event.y.toInt() + uggViewTop))

                    if (event.action == MotionEvent.ACTION_DOWN) {
                        setUggStartPoint(it, iPoint)
                    } else if (event.action == MotionEvent.ACTION_MOVE) {
                        setUggMidPoint(uggView, mapManager, it, iPoint)
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        prepareUggEndPoint(uggView, mapManager, it, iPoint)
                    }
                }
                // Every event is consumed, so none fall through to views below the drawing view
                // while it listens.
                true
            }
        }
    }

    private fun prepareUggEndPoint(view: View, manager: HotelSearchOverlayManager, googleMap: GoogleMap, point: LatLng) {
        // On release, the stroke may first be trimmed where the closing line back to its start
        // crosses it. The shape is then finished.
        if (mUggPolylinePoints != null) {
            createUggEndIntersectPolygon(googleMap, point)
        }

        setUggEndPoint(view, manager)
    }

    private fun setUggStartPoint(googleMap: GoogleMap, point: LatLng) {
        // A new list and polyline start the stroke, drawn 8 px wide in the accent color.
        val points = ArrayList<LatLng>()
        points.add(point)
        mUggPolyline = googleMap.addPolyline(PolylineOptions()
                .addAll(points)
                .width(8f)
                .color(ContextCompat.getColor(mNavController.getApplicationContext(), R.color.color__accent__6))
        )
        mUggPolylinePoints = points
    }

    private fun setUggMidPoint(view: View, manager: HotelSearchOverlayManager, googleMap: GoogleMap, point: LatLng) {
        // A move with no stroke in progress, such as one without a preceding down, starts a new
        // stroke. A move whose new segment crosses the earlier stroke closes the shape at once;
        // otherwise the point is appended and the polyline redrawn.
        if (mUggPolylinePoints != null) {
            val intersectPoint = createUggIntersectPolygon(googleMap, point)
            // check for intersection
            if (intersectPoint != null) {
                setUggEndPoint(view, manager)
            } else {
                // no intersection, extend the line
                mUggPolylinePoints?.add(point)
                mUggPolyline?.let {
                    it.setPoints(mUggPolylinePoints!!)
                }
            }
        } else {
            setUggStartPoint(googleMap, point)
        }
    }

    private fun setUggEndPoint(view: View, manager: HotelSearchOverlayManager) {
        // Does nothing when no stroke is in progress, which also covers a second call after
        // createUgg has reset the stroke.
        if (mUggPolylinePoints != null) {
            createUggPolygon(manager)

            createUgg(view, manager)
        }
    }

    /**
     * Tests the closing line from the start point to the release point against segments 1 to
     * len-4. Strokes with fewer than 3 points are left alone, and the loop runs only when there
     * are at least 5 points. Only the first crossing counts.
     */
    private fun createUggEndIntersectPolygon(googleMap: GoogleMap, point: LatLng) {
        val points = mUggPolylinePoints ?: return
        val len = points.size
        if (len < 3) return

        val revisedPoints = ArrayList<LatLng>()
        val start = points.get(0) // start point

        for (i in 1 until len - 3) {
            val p = points.get(i)
            val p2 = points.get(i + 1)

            val intersectPoint = lineIntersect(p, p2, start, point)

            if (intersectPoint != null) {
                // A crossing past the first third of the stroke keeps the points before it, that
                // segment's start and the crossing point. An earlier crossing keeps the points
                // after it up to the one before last, then the crossing point. In both cases the
                // polyline is replaced.
                if (i > len/3) {
                    // go from p to intersect and place into polyline
                    revisedPoints.add(p)
                    revisedPoints.add(intersectPoint)
                    mUggPolylinePoints = revisedPoints
                    // replace the polyline with the revised points
                    mUggPolyline?.let { it.remove() }
                    mUggPolyline = googleMap.addPolyline(PolylineOptions()
                            .addAll(revisedPoints)
                            .width(8f)
                            .color(ContextCompat.getColor(mNavController.getApplicationContext(), R.color.color__accent__6))
                    )
                } else {
                    // From intersect to end
                    revisedPoints.clear()
                    for (j in i + 1 until len - 1) {
                        revisedPoints.add(points.get(j))
                    }
                    revisedPoints.add(intersectPoint)
                    mUggPolylinePoints = revisedPoints
                    // move polyline to start at intersect
                    mUggPolyline?.let { it.remove() }
                    mUggPolyline = googleMap.addPolyline(PolylineOptions()
                            .addAll(revisedPoints)
                            .width(8f)
                            .color(ContextCompat.getColor(mNavController.getApplicationContext(), R.color.color__accent__6))
                    )
                }
                break
            } else {
                revisedPoints.add(p)
            }
        }
    }

    /**
     * Tests the newest segment, from the last stored point to the touch point, against segments 0
     * to len-4, skipping those next to the end. For example, with 10 points, a crossing at i = 5
     * (more than 10/3 = 3) cuts the tail to p0..p5 plus the crossing and returns null, so drawing
     * goes on. A crossing at i = 2 keeps p3..p8 plus the crossing and returns it, which closes the
     * shape.
     */
    private fun createUggIntersectPolygon(googleMap: GoogleMap, point: LatLng): LatLng? {
        val points = mUggPolylinePoints ?: return null
        val len = points.size

        if (len < 3) {
            return null
        }

        var intersectPoint: LatLng?
        val revisedPoints = ArrayList<LatLng>()
        val end = points.get(len - 1) // end point

        for (i in 0 until len - 3) {
            val p = points.get(i)
            val p2 = points.get(i + 1)

            intersectPoint = lineIntersect(p, p2, end, point)

            if (intersectPoint != null) {
                if (i > len/3) {
                    // go from p to intersect and place into polyline
                    revisedPoints.add(p)
                    revisedPoints.add(intersectPoint)
                    mUggPolylinePoints = revisedPoints
                    // replace the polyline with the revised points
                    mUggPolyline?.let { it.remove() }
                    mUggPolyline = googleMap.addPolyline(PolylineOptions()
                            .addAll(revisedPoints)
                            .width(8f)
                            .color(ContextCompat.getColor(mNavController.getApplicationContext(), R.color.color__accent__6))
                    )
                    return null
                } else {
                    // From intersect to end
                    revisedPoints.clear()
                    for (j in i + 1 until len - 1) {
                        revisedPoints.add(points.get(j))
                    }
                    revisedPoints.add(intersectPoint)
                    mUggPolylinePoints = revisedPoints
                    // move polyline to end at intersect
                    mUggPolyline?.let { it.remove() }
                    mUggPolyline = googleMap.addPolyline(PolylineOptions()
                            .addAll(revisedPoints)
                            .width(8f)
                            .color(ContextCompat.getColor(mNavController.getApplicationContext(), R.color.color__accent__6))
                    )
                    return intersectPoint
                }
            } else {
                revisedPoints.add(p)
            }
        }

        return null
    }

    /**
     * Fewer than 3 points cannot form a shape and only log an error. Otherwise the stroke is
     * simplified at 100 m toward 25 vertices, and simplified once more if it still has more than
     * 25.
     */
    private fun createUggPolygon(manager: HotelSearchOverlayManager) {
        val points = mUggPolylinePoints ?: return
        if (points.size < 3) {
            Logger.e(TAG, "Error: createUggPolygon")
            return
        }
        val simplifiedPoly = MapUtils.simplifyPoly(points, UGG_POLYGON_TOLERANCE_IN_METER.toDouble(), MAX_UGG_POLYGON_POINTS)

        // simplify again if there are still too many points
        if (simplifiedPoly.size > MAX_UGG_POLYGON_POINTS) {
            val smoothed = ArrayList<LatLng>()
            smoothed.addAll(simplifiedPoly)
            manager.addUggOverlay(MapUtils.simplifyPoly(smoothed, UGG_POLYGON_TOLERANCE_IN_METER.toDouble(), MAX_UGG_POLYGON_POINTS))
        } else {
            manager.addUggOverlay(simplifiedPoly)
        }
    }

    /**
     * Solves both segments in parametric form, using longitude as x and latitude as y. d = 0 means
     * the segments are parallel. For example, (0,0)-(2,2) against (0,2)-(2,0) gives d = -8 and uA
     * = uB = 0.5, so the result is (1,1).
     */
    private fun lineIntersect(p1: LatLng, p2: LatLng, p3: LatLng, p4: LatLng): LatLng? {
        /**
         * lineAb(uA) - (x_1,y_1) + uA(x_2-x_1, y_2-y_1)
         * lineCd(uB) - (x_3,y_3) + uB(x_4-x_3, y_4-y_3)
         */
        val d = (p4.longitude - p3.longitude) * (p2.latitude - p1.latitude) - (p4.latitude - p3.latitude) * (p2.longitude - p1.longitude)

        // check if two lines are parallels
        if (d == 0.0) {
            return null
        }

        // uA and uB are each segment's fraction from its first point to the crossing. Both must
        // lie in [0,1] for the crossing to be on both segments and not on their extensions.
        val uA = (((p4.latitude - p3.latitude) * (p1.longitude - p3.longitude)) - ((p4.longitude - p3.longitude) * (p1.latitude - p3.latitude))) / d
        val uB = (((p2.latitude - p1.latitude) * (p1.longitude - p3.longitude)) - ((p2.longitude - p1.longitude) * (p1.latitude - p3.latitude))) / d

        // check if two lines intersect
        if (uA >= 0 && uA <= 1 && uB >= 0 && uB <= 1) {
            // calculate intercept point
            return LatLng(p1.latitude + uA * (p2.latitude - p1.latitude), p1.longitude + uA * (p2.longitude - p1.longitude))
        }

        // return null - no intersect
        return null
    }

    private fun createUgg(uggView: View, manager: HotelSearchOverlayManager) {
        // The temporary stroke is always removed. The shape is kept only if the manager now
        // reports one and the controller accepts it; then drawing stops listening and the map
        // aligns to it. Otherwise it is cleared.
        mUggPolyline?.remove()

        mUggPolyline = null
        mUggPolylinePoints = null

        if (isUggDrawn() && mNavController.onUggCreated()) {
            // remove event
            uggView.setOnTouchListener(null)

            // align map with ugg bounds
            manager.alignMapWithUgg()
        } else {
            clearUggPolygon()
        }
    }

    override fun stopUgg(uggView: View, view: IHotelMixedResultsView) {
        // Drawing is abandoned before a shape exists, and the map returns to the zoom saved in
        // prepareUgg. Only the path that redraws the map drops the saved settings; the animated
        // path keeps them.
        uggView.setOnTouchListener(null)

        mMixedMapManager?.let { mapManager ->
            enableMapInteraction(true)

            if (!LeanPlumVariables.ENABLE_UGG_UX_UPDATES) {
                // restore map regardless of previous zoom
                mapManager.redrawMap(mUggPrevZoomSettings, true)
                mUggPrevZoomSettings = null
            } else {
                mapManager.animateMap(mUggPrevZoomSettings)
            }
            trackMapUggOmniture(":quit-before-draw")
        }
    }

    override fun cancelUgg(view: IHotelMixedResultsView) {
        // Removes the shape and clears the map but leaves gestures as they are. Only stopUgg,
        // doneWithUgg, the failed-search path and the data-driven callers re-enable them.
        mMixedMapManager?.let { mapManager ->
            clearUggPolygon()
            mapManager.clearMap()

            trackMapUggOmniture(":cancel")
        }
    }

    override fun doneWithUgg(uggView: View, view: IHotelMixedResultsView) {
        mMixedMapManager?.let {
            enableMapInteraction(true)
        }
    }

    override fun clearUggPolygon() {
        // Resets every piece of drawing state: the manager's ground overlay, the temporary
        // polyline, the stroke points and the saved zoom.
        mMixedMapManager?.clearUggGroundOverlay()

        mUggPolyline?.let { it.remove() }
        mUggPolyline = null
        mUggPolylinePoints = null
        mUggPrevZoomSettings = null
    }

    private fun redrawUgg() {
        // Zoom settings are cleared before the shape's tile overlay is re-added, so the later
        // neighborhood draw does not restore an older camera.
        mMixedMapManager?.clearZoomSettings()
        mMixedMapManager?.addUggTileOverlayIfNecessary()
    }

    override fun getUggBounds(): Array<ILatLong?>? {
        return mMixedMapManager?.getUggBounds()
    }

    override fun doUggV2Search(view: IHotelMixedResultsView, simplifiedPolyList: List<ILatLong>?): Boolean {
        // The search needs between 3 and 25 points. Gestures stay off after a successful request.
        if (simplifiedPolyList == null || simplifiedPolyList.size < 3 || simplifiedPolyList.size > MAX_UGG_POLYGON_POINTS) {
            Logger.e(TAG, "ugg v2 failed to get location")
            return false
        }
        enableMapInteraction(false)

        // calc center point of the polygon
        val builder = LatLngBounds.Builder()
        // The center is the middle of the points' bounding box, not their centroid; missing
        // coordinates count as 0.0. For example, a square on (0,0) and (2,2) centers on (1,1).
        for (item in simplifiedPolyList) {
            builder.include(LatLng(item.latitude?.toDouble() ?: 0.0, item.longitude?.toDouble() ?: 0.0))
        }

        val center = builder.build().center

        mDataLayer?.let {
            mDataLayer.requestUggV2Search(LatLong(center.latitude, center.longitude), simplifiedPolyList)
        }

        // The stored dynamic location is cleared, so the next saved camera move schedules a new
        // one.
        updateDynamicMapLocation(null)

        return true
    }

    /**
     * Draw the default map view from location information if necessary.
     */
    private fun drawDefaultMap(activity: Context) {
        // Three cases: a current-location search turns on the my-location layer and centers on the
        // model; a search whose latitude and longitude both differ from the default value centers
        // on them; any other search geocodes the destination through the manager. A missing model
        // does nothing.
        mMixedMapManager?.let { mixedMapManager ->
            val model = mDataLayer.hotelSearchModelDataObject ?: return

            if (model.isCurrentLocationSearch) {
                mixedMapManager.setMyLocationEnabled(true)
                drawDefaultMap(LatLong(model.latitude.toFloat(), model.longitude.toFloat()))
            } else if (model.isGaiaSearch() && model.latitude != HotelSearchModelDataObject.DEFAULT_LAT_LONG && model.longitude != HotelSearchModelDataObject.DEFAULT_LAT_LONG) {
                drawDefaultMap(LatLong(model.latitude.toFloat(), model.longitude.toFloat()))
            } else {
                // The lookup answers through a callback. A full result is written back into the
                // model before the map is centered, so later calls can use the stored coordinates.
                mixedMapManager.getLocationFromDestinationAddress(activity, model.destination, { latLong ->
                    if (latLong != null && latLong.latitude != null && latLong.longitude != null) {
                        model.setLatitude(latLong.latitude.toDouble())
                        model.setLongitude(latLong.longitude.toDouble())
                        drawDefaultMap(latLong)
                    }
                })
            }

            // The my-location layer is also enabled under the feature check, whatever type the
            // search is.
            if(LeanPlumVariables.shouldSHowExactDistanceToHotel()) {
                mixedMapManager.setMyLocationEnabled(true)
            }
        }
    }

    /**
     * Centers the map on the given location when no results have been drawn yet.
     * @param id
     */
    private fun drawDefaultMap(id: ILatLong?) {
        // If results are already drawn or there is no map manager yet, don't draw a default map.
        if (mDataLayer.hasData() || mMixedMapManager == null || id == null
                || id.longitude == null || id.latitude == null) {
            // Default drawing is only for an empty map. Once results exist, or when the manager or
            // a coordinate is missing, nothing is drawn.
            return
        }

        mMixedMapManager?.let { mapManager ->
            val rect = mNavController.calculateMapDefaultRect()
            // An empty or zero-size rect is skipped. The flag is set only when centering succeeds,
            // so a later mapReady tries again.
            if (rect.width() > 0 && rect.height() > 0) {
                if (mapManager.centerAddressInMapRect(rect, id, false)) {
                    mIsDefaultMapShown = true
                }
            }
        }
    }

    /**
     * Schedules an update of the dynamic map location to the given camera position.
     */
    private fun setDynamicLocation(position: CameraPosition, delay: Long) {
        // Any pending update is cancelled first. Repeated calls within the delay therefore store
        // only the last position.
        dynamicLocationRunnable?.let {
            handler.removeCallbacks(it)
        }

        val update = DynamicLocationUpdate(position)
        dynamicLocationRunnable = update
        handler.postDelayed(update, delay)
    }

    inner class DynamicLocationUpdate(val position: CameraPosition) : Runnable {

        /**
         * Sets the dynamic map location to the camera target
         */
        override fun run() {
            // The camera target is narrowed to float precision when stored.
            updateDynamicMapLocation(LatLong(position.target.latitude.toFloat(), position.target.longitude.toFloat()))
        }
    }

    /**
     * Stores the new dynamic map location.
     */
    override fun updateDynamicMapLocation(latLong: ILatLong?) {
        mDynamicMapCurrentLocationMixed = latLong
    }

    private fun setUserChangingMap(delay: Long) {
        // Each call restarts the window. For example, a moveMap call 1000 ms into a 2000 ms window
        // extends it to 3000 ms from that call.
        mUserChanging = true
        handler.removeCallbacks(userChangeRunnable)
        handler.postDelayed(userChangeRunnable, delay)
    }

    /**
     * Gets the current search location coordinates from the map.
     */
    override fun getDynamicCenterLocation(view: IHotelMixedResultsView): ILatLong? {
        // Projects the center of the view's anchored rect into map coordinates. It returns null
        // without a manager or a GoogleMap.
        mMixedMapManager?.let {
            it.getGoogleMap()?.let {
                val rect = view.calculateMapViewAnchoredRect()
                val point = it.projection.fromScreenLocation(Point(rect.centerX(), rect.centerY()))
                return LatLong(point.latitude, point.longitude)
            } ?: return null
        }
        return null
    }

    override fun getDynamicMapLocationForPage(view: IHotelMixedResultsView): ILatLong? {
        return mDynamicMapCurrentLocationMixed
    }

    override fun doDynamicSearch(view: IHotelMixedResultsView): Boolean {
        // Order: request the search at the visible center, track it, drop the stored dynamic
        // location, then lock gestures until new results arrive. Without a location nothing is
        // requested and false is returned.
        val location = this.getDynamicCenterLocation(view)

        if (location == null) {
            Logger.e(TAG, "doDynamicSearch failed to get location")
            return false
        }

        mDataLayer.requestDynamicSearch(location)
        trackMapDynamicSearchOmniture(location)

        updateDynamicMapLocation(null)
        enableMapInteraction(false)

        return true
    }

    override fun mapTapped(view: IHotelMixedResultsView, neighborhoodId: Any?): Boolean {
        // Returns false without doing anything while the data layer is busy or click events are
        // throttled. Otherwise it always switches the view to full map mode and returns true.
        if (debounceInteraction()) {
            return false
        }
        if (!HwViewUtils.shouldAllowClickEvent()) return false

        mMixedMapManager?.let { mapManager ->
            if (neighborhoodId is Long) {
                val neighborhoodItem = mapManager.getHoodMap().get(neighborhoodId)

                if (neighborhoodItem != null && !debounceInteraction()) {
                    val neighborhoodSelected = neighborhoodClicked(view, neighborhoodId)
                    when {
                        neighborhoodItem.name != null -> trackNeighborhoodTapOmniture(neighborhoodSelected, neighborhoodId, neighborhoodItem.name)
                        else -> trackNeighborhoodTapOmniture(neighborhoodSelected, neighborhoodId, "")
                    }
                }
            } else if (neighborhoodId == null) {
                trackMapTapOmniture(mNavController.getOmnitureAppState() + ":map-tapped")
            }
        }
        view.setFullMapMode()
        return true
    }

    override fun moveMap(latitude: Float, longitude: Float) {
        // Marks the move as user-driven for 3000 ms, so cameraChanged keeps the dynamic search
        // button while the camera travels.
        setUserChangingMap(3000)
        mMixedMapManager?.let {
            MapUtils.moveMap(it.getGoogleMap(), latitude, longitude)
        }
    }

    override fun destroy() {
        // Mirrors openMap: when Play services were unavailable nothing was set up, so there is
        // nothing to undo.
        if (mIsGooglePlayServicesAvailable) {
            mDataLayer.removeSolutionObserver(this)
            mMapHelper.closeMap(mNavController.activity, mMapListener)
            mNavController.closeMapIfNecessary()
        }
    }

    override fun isMapViewReady(): Boolean {
        return mMapReady
    }

    /**
     * Checks whether any neighborhood is selected.
     */
    override fun hasSelectedMapOverlay(): Boolean {
        return getSelectedNeighborHoods()?.isNotEmpty()?: false
    }

    override fun isUggDrawn(): Boolean {
        mMixedMapManager?.let {
            // A shape counts as drawn only when the manager holds a non-empty list of shape
            // polylines. A null list or a missing manager gives false.
            return it.getUggMultiplePolylines()?.isNotEmpty() ?: false
        }
        return false
    }

    override fun getHighLightHotel(): HotelSolution? = mMixedMapManager?.let { it.getHighLightHotel() }

    override fun getView(): IHotelMixedResultsView? = mNavController.hotelMixedResultsFragment

    /**
     * Debounces a neighborhood update while the data layer is busy.
     * @return boolean if debounce is active
     */
    private fun debounceInteraction(): Boolean {
        // While the data layer is busy, map taps and neighborhood changes are dropped, not queued.
        if (mDataLayer.isBusy) {
            return true
        }

        return false
    }
}
