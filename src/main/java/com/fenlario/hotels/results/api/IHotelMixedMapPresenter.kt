/*
 * Declares the contract for a presenter that coordinates the map on a mixed hotel results screen.
 * It covers lifecycle calls, map taps and camera changes, dynamic and Ugg searches, overlay and
 * neighborhood selection, highlighting and tracking. Most operations take the results view as an
 * argument, and several return a Boolean for the caller to act on.
 */
package com.fenlario.hotels.results.api

import android.view.View
import android.view.ViewGroup
import com.fenlario.api.ILatLong
import com.fenlario.common.api.response.gaia.poi.GaiaFeature
import com.fenlario.common.map.MapZoomSettings
import com.fenlario.hotel.api.response.details.HotelSolution

interface IHotelMixedMapPresenter {
    fun destroy()

    fun onResume(relativeLayout: ViewGroup)

    fun init()

    fun onPause()

    /**
     * The id is typed Any?, the same type that IHotelSearchOverlayManager.getIdByMarker and
     * getIdByLatLng return, so their result can be passed here directly.
     */
    fun mapTapped(view: IHotelMixedResultsView, id: Any?): Boolean

    fun cancelUgg(hotelMixedResultsView: IHotelMixedResultsView)

    fun doDynamicSearch(view: IHotelMixedResultsView): Boolean

    /**
     * Bounds arrive as a nullable List of non-null points, while both getUggBounds methods return
     * a nullable array of nullable points, so moving between them needs null filtering and
     * conversion.
     */
    fun doUggV2Search(view: IHotelMixedResultsView, bounds: List<ILatLong>?): Boolean

    fun getDynamicCenterLocation(view: IHotelMixedResultsView): ILatLong?

    fun getDynamicMapLocationForPage(view: IHotelMixedResultsView): ILatLong?

    fun getNavController(): IHotelMixedResultsNavController?

    fun updateDynamicMapLocation(location: ILatLong?)

    /**
     * Unlike the overlay manager's drawAfterLanding(shouldZoom), this takes no zoom flag, so
     * callers cannot choose zooming here.
     */
    fun drawAfterLanding()

    fun getUggBounds(): Array<ILatLong?>?

    fun checkNeighborhoodZoom()

    fun cameraChanged(view: IHotelMixedResultsView, mapZoomSettings: MapZoomSettings): Boolean

    fun clearAllPoiMapInfo()

    fun clearUggPolygon()

    fun isMapDirty(): Boolean

    fun isMapViewReady(): Boolean

    fun stopUgg(drawerContainer: View, resultsView: IHotelMixedResultsView)

    fun getHighLightHotel(): HotelSolution?

    fun getView(): IHotelMixedResultsView?

    fun initNeighborhoodMapInfo(neighborhoodSolution: List<HotelSolution>)

    fun isOpaqueEnabledInFilter(): Boolean

    fun isRetailEnabledInFilter(): Boolean

    fun isUggDrawn(): Boolean

    fun isUggMode(): Boolean

    /**
     * Neighborhood ids are Long, like the id given to onUnselectNeighborhood and
     * trackNeighborhoodTapOmniture.
     */
    fun getSelectedNeighborHoods(): Set<Long>?

    fun mapReady(mapReady: Boolean)

    fun onModifySearch()

    fun onUnselectAllMapOverlays(hotelsResultsView: IHotelMixedResultsView?)

    fun onUnselectAllNeighborhood(hotelsResultsView: IHotelMixedResultsView?)

    fun onUnselectNeighborhood(hotelsResultsView: IHotelMixedResultsView?, id: Long)

    fun setHighLightHotel(highLightHotel: HotelSolution?)

    fun moveMap(x: Float, y: Float)

    fun trackMapDynamicSearchOmniture(hotelsResultsView: ILatLong)

    fun trackMapTapOmniture(hotelOrPoiId: String)

    fun trackMapZoomPanOmniture(previous: MapZoomSettings?, next: MapZoomSettings?, fullMap: MapZoomSettings)

    fun trackNeighborhoodTapOmniture(selectedState: Boolean, id: Long, name: String)

    fun clearMapDirtyFlag()

    fun clearMapOverlays()

    fun drawSolutionsOnMap(hotelsResultsView: IHotelMixedResultsView, selectFirstMarker: Boolean, toggleMapVisibility: Boolean)

    fun enableMapInteraction(enable: Boolean)

    fun hasSelectedMapOverlay(): Boolean

    fun initMixedMapInfo(mixedSolutions: List<HotelSolution>, mapCenterLocation: ILatLong?)

    fun initPoiMapInfo(poiList: List<GaiaFeature>?, animate: Boolean)
    fun onStartUgg(parentView: View, hotelsResultView: IHotelMixedResultsView)

    /**
     * overlayType is a plain Int, like the overlay type taken by the overlay manager's
     * buildOverlay, removeOverlay and clearOverlays.
     */
    fun onStartUggDone(drawerContainer: View, overlayType: Int)

    fun doneWithUgg(drawerContainer: View, resultsView: IHotelMixedResultsView)
}
