/*
 * Computes Google Maps camera targets and zoom levels that place a bounding box or a point inside
 * a sub-rectangle of the map view, measures great-circle distances, draws text pill marker icons,
 * clips neighborhood shapes with JTS, and simplifies polylines by Douglas-Peucker. The
 * camera-fitting methods share one pipeline: calculateMapCenterAndZoomLevel derives a log2 zoom
 * delta from the ratio of visible span to target span, calculateMapCenter shifts the camera target
 * so a chosen point lands under a chosen screen pixel, and calculateZoomCenter adjusts that target
 * for the zoom delta. The align and recenter methods hand the result to changeCamera or
 * animateCamera, while the centerOverlay methods only return MapZoomSettings. Nothing but
 * constants is shared; the fitting methods read the map's current projection and camera, so a
 * result holds only for the camera as it was at the call.
 */
package com.fenlario.common.map.integration

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.fenlario.api.ILatLong
import com.fenlario.common.api.LatLong
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.logging.Logger
import com.fenlario.common.map.MapZoomSettings
import com.fenlario.common.util.FontUtils

import java.util.Stack

import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.MultiPolygon
import org.locationtech.jts.geom.Polygon

public class MapUtils {
    companion object {
        /**
         * Log tag used by the simplification summary that simplifyDouglasPeucker writes.
         */
        private val TAG = Logger.makeLogTag(MapUtils::class.java)

        /**
         * One statute mile in meters; getDistance and getDistanceInMeters multiply their mile
         * result by it so that they return meters.
         */
        const val METERS_PER_MILE: Double = 1609.344
        const val METERS_PER_MILE_FLOAT: Float = 1609.344f
        /**
         * Zoom applied by the three-argument centerOverlayChangeZoom when the caller gives none.
         */
        const val DEFAULT_ZOOM_FOR_MARKER: Float = 15f
        const val DYNAMIC_MAP_SEARCH_PAN_THRESHOLD = 4

        // 1 degree of a Nautical mile is 60 and 1 degree of a mile is 69.09
        // 69.09 / 60 equals 1.1515
        private const val NUMBER_OF_MILES_IN_NAUTICAL_MILES = 1.1515
        // This is an approximation - 1 degree of a Nautical mile is 60
        private const val NUMBER_OF_NAUTICALMILES_IN_A_DEGREE = 60.0

        // Min and Default Granularities for exact location enabled neighborhood polygon
        const val GRANULAR_MIN = 100.0
        /**
         * getExactLocationNeighborhoodPolygon clamps its distance into the range from GRANULAR_MIN
         * to GRANULAR_DEFAULT before using it as a radius in meters for
         * SphericalUtil.computeOffset; for example 750 becomes 500 and 40 becomes 100.
         */
        const val GRANULAR_DEFAULT = 500.0
        /**
         * Negative JTS buffer distance applied to the intersection in getIntersectedPolygon, so
         * the shape shrinks inward. Its unit is that of the coordinates, which createJtsPolygon
         * fills with latitude and longitude in degrees.
         */
        private const val BUFFER_DISTANCE = -0.000085


        /**
         * Fits a box whose edges lie 50 km north, east, south and west of latLng into
         * mapRegionRect, then moves the camera there, animated or not. Returns null and leaves the
         * camera untouched when the rect or mapView is null or when the computation yields null;
         * otherwise returns the settings it applied.
         */
        @JvmStatic
        public fun alignCityCenterInsideOfRect(
            mapRegionRect: Rect?,
            googleMap: GoogleMap,
            mapView: MapView?,
            latLng: LatLng?,
            isCameraAnimated: Boolean,
        ): MapZoomSettings? {
            return if (mapRegionRect == null || mapView == null) null else {

                // Bounding box of 50 km around the city center
                val cityBounds = buildBoundForPoint(latLng, 50000.0)
                val results = calculateMapCenterAndZoomLevel(
                    mapRegionRect,
                    googleMap,
                    mapView,
                    cityBounds
                )
                // changeCamera runs only for a non-null result, so a failed computation never
                // moves the camera.
                results?.let {
                    MapUtils.changeCamera(
                        googleMap,
                        LatLng(it.latitude, it.longitude),
                        it.zoomLevel,
                        isCameraAnimated
                    )
                }
                // With animation, the settings come back before the animation finishes, so callers
                // see the destination rather than the camera's position at that moment.
                results
            }
        }


        /**
         * Same flow as alignCityCenterInsideOfRect but fits latLngBounds as given. Only the rect
         * and map are checked here; a null mapView or bounds reaches
         * calculateMapCenterAndZoomLevel, which returns null, so the camera stays where it is.
         */
        @JvmStatic
        public fun alignPolygonInsideOfRect(
            mapRegionRect: Rect?,
            googleMap: GoogleMap?,
            mapView: MapView?,
            latLngBounds: LatLngBounds?,
            isCameraAnimated: Boolean,
        ): MapZoomSettings? {
            return if (mapRegionRect == null || googleMap == null) null else {
                val results = calculateMapCenterAndZoomLevel(
                    mapRegionRect,
                    googleMap,
                    mapView,
                    latLngBounds
                )
                results?.let {
                    MapUtils.changeCamera(
                        googleMap,
                        LatLng(it.latitude, it.longitude),
                        it.zoomLevel,
                        isCameraAnimated
                    )
                }
                results
            }
        }

        /**
         * Converts ILatLong points to LatLng in the same order. Each coordinate is rounded to the
         * nearest Float before widening back to Double, so results carry only Float precision. An
         * empty array gives an empty list.
         */
        public fun boundsToList(bounds: Array<ILatLong>): MutableList<LatLng> {
            val list = mutableListOf<LatLng>()
            bounds.forEach { latLng ->
                list.add(LatLng(latLng.latitude.toFloat().toDouble(), latLng.longitude.toFloat().toDouble()))
            }

            return list
        }

        /**
         * Builds a LatLong array in list order. A null list gives an empty array; otherwise the
         * array is sized to the list, so every slot is filled.
         */
        private fun boundsToArray(bounds: List<LatLng>?): Array<ILatLong?> {
            val results = arrayOfNulls<ILatLong>(bounds?.size ?: 0)
            bounds?.forEachIndexed { index, latLng ->
                results[index] = LatLong(latLng.latitude, latLng.longitude)
            }

            return results
        }

        /**
         * Returns the camera target that would bring markerCoords under the screen point whose
         * coordinate is currently screenCenterCoords, by subtracting the offset (screen minus
         * marker) from the current target mapCenterCoords, treating degrees as linear. Example:
         * target latitude 10, screen-point latitude 12, marker latitude 11 gives 10 − (12 − 11) =
         * 9. If any argument is null the !! throws and the catch returns the first non-null of
         * target, screen point and marker, or (0, 0).
         */
        @JvmStatic
        fun calculateMapCenter(
            mapCenterCoords: LatLng?,
            screenCenterCoords: LatLng?,
            markerCoords: LatLng?,
        ): LatLng {
            return try {
                var finalLat =
                    mapCenterCoords!!.latitude - (screenCenterCoords!!.latitude - markerCoords!!.latitude)
                var finalLong =
                    mapCenterCoords.longitude - (screenCenterCoords.longitude - markerCoords.longitude)
                LatLng(finalLat, finalLong)
            } catch (e: NullPointerException) {
                mapCenterCoords ?: (screenCenterCoords ?: (markerCoords ?: LatLng(0.0, 0.0)))
            }
        }

        /**
         * Computes the center and zoom that fit latLngBounds inside mapRegionRect with a margin on
         * each side, without moving the camera. The zoom delta is log2 of the smaller of two
         * ratios, visible span minus margin over bounds span, taken separately for longitude and
         * latitude, so the tighter axis decides. Returns null when any argument is null.
         */
        @JvmStatic
        fun calculateMapCenterAndZoomLevel(
            mapRegionRect: Rect?,
            googleMap: GoogleMap?,
            mapView: MapView?,
            latLngBounds: LatLngBounds?,
        ): MapZoomSettings? {
            return if (latLngBounds == null || mapRegionRect == null
                || googleMap == null || mapView == null
            ) null else {

                val mapProjection = googleMap.projection
                // The x coordinate is half the rect width, so it matches the rect's center only
                // when the rect starts at x 0; the y coordinate is the rect's own vertical center
                // because it adds top.
                val mapRegionRectWidth = mapRegionRect.width() / 2
                val screenCenterY = mapRegionRect.top + mapRegionRect.height() / 2
                val screenViewCenter = Point(mapRegionRectWidth, screenCenterY)

                val northeast = latLngBounds.northeast
                val southwest = latLngBounds.southwest
                // Midpoint of the bounds as the mean of its corners; southwest (10, 20) and
                // northeast (12, 24) give (11, 22).
                val cityCenter = LatLng(
                    southwest.latitude + (northeast.latitude - southwest.latitude) / 2,
                    southwest.longitude + (northeast.longitude - southwest.longitude) / 2
                )
                // The returned zoom is this value plus the computed delta.
                val currentZoom = googleMap.cameraPosition.zoom
                // 32 dp buffer on each side
                val leftAndRightBufferPixels =
                    convertDPintoPixels(32, mapRegionRect.width())

                val currentlyVisibleRegion = mapProjection.visibleRegion
                // Visible width in degrees of longitude, taken from the corners of the current
                // projection's visible region.
                val currentlyVisibleRegionWidth =
                    Math.abs(currentlyVisibleRegion.latLngBounds.southwest.longitude - currentlyVisibleRegion.latLngBounds.northeast.longitude)
                // Removes both margins proportionally: twice the margin as a fraction of the rect
                // width, times the visible width. A 1080-px rect gets a 64-px margin, so 2.0°
                // visible leaves 2.0 − 128/1080 × 2.0 ≈ 1.763°.
                val currentlyVisibleRegionWidthMinusBuffer =
                    currentlyVisibleRegionWidth - (leftAndRightBufferPixels * 2).toDouble() / mapRegionRect.width() * currentlyVisibleRegionWidth
                // Visible height scaled to the height of the map region
                val currentlyVisibleRegionHeight =
                    Math.abs(currentlyVisibleRegion.latLngBounds.northeast.latitude - currentlyVisibleRegion.latLngBounds.southwest.latitude) *
                        mapRegionRect.height() / mapView.height
                // The margin size derived from the width is also subtracted from the height, this
                // time as a fraction of the rect height.
                val currentlyVisibleRegionHeightMinusBuffer =
                    currentlyVisibleRegionHeight - (leftAndRightBufferPixels * 2).toDouble() / mapRegionRect.height() * currentlyVisibleRegionHeight

                // Spans of the target bounds, in degrees, for the same two axes.
                val dstWidth =
                    Math.abs(latLngBounds.southwest.longitude - latLngBounds.northeast.longitude)
                val dstHeight =
                    Math.abs(latLngBounds.southwest.latitude - latLngBounds.northeast.latitude)

                // Each ratio says how many times the bounds span fits in the usable visible span;
                // 1.763° usable over 0.44° of bounds gives about 4.0.
                val zoomHeightLevel = currentlyVisibleRegionHeightMinusBuffer / dstHeight
                val zoomWidthLevel = currentlyVisibleRegionWidthMinusBuffer / dstWidth

                // Each zoom step doubles the scale, so log2 turns the ratio into a zoom delta: a
                // ratio of 4 gives +2 and 0.5 gives −1. A bounds span of zero makes the ratio, and
                // so the delta, infinite.
                val zoomLevelChange = log2(if (zoomHeightLevel < zoomWidthLevel) zoomHeightLevel else zoomWidthLevel)
                val mapCenterCoords = googleMap.cameraPosition.target
                // Coordinate currently shown under the reference point computed from the rect.
                val screenCenterCoords = mapProjection.fromScreenLocation(screenViewCenter)

                // First aim the bounds center at the reference point at the current zoom, then
                // adjust that target for the zoom delta.
                val currentMapCenter =
                    calculateMapCenter(mapCenterCoords, screenCenterCoords, cityCenter)

                val finalCityCenter =
                    calculateZoomCenter(currentMapCenter, cityCenter, zoomLevelChange)
                // The zoom is not clamped here, so it can fall outside the map's supported range.
                MapZoomSettings(finalCityCenter.latitude, finalCityCenter.longitude, currentZoom + zoomLevelChange)
            }
        }



        /**
         * Adjusts a camera target for a zoom change, axis by axis. For a zoom-in or no change
         * (delta ≥ 0) it starts at regionCenter and adds the offset divided by 2^delta; for a
         * zoom-out it starts at screenCenter and adds the offset times (2^|delta| − 1). Example
         * latitude: screen 12, region 10, delta 1 gives 10 + 2/2 = 11, while delta −1 gives 12 + 2
         * × (2 − 1) = 14. A delta of 0 returns screenCenter unchanged.
         */
        @JvmStatic
        fun calculateZoomCenter(
            screenCenter: LatLng,
            regionCenter: LatLng,
            zoomDelta: Float,
        ): LatLng {
            var finalLat: Double
            val regionLatDiffScreenLat = screenCenter.latitude - regionCenter.latitude
            finalLat = if (zoomDelta < 0) {
                screenCenter.latitude + regionLatDiffScreenLat * (Math.pow(
                    2.0,
                    Math.abs(zoomDelta).toDouble()
                ) - 1)
            } else {
                regionCenter.latitude + regionLatDiffScreenLat / Math.pow(
                    2.0,
                    Math.abs(zoomDelta).toDouble()
                )
            }
            var finalLong: Double
            // Longitude follows exactly the same two formulas as latitude.
            val regionLongDiffScreenLong = screenCenter.longitude - regionCenter.longitude
            finalLong = if (zoomDelta < 0) {
                screenCenter.longitude + regionLongDiffScreenLong * (Math.pow(
                    2.0,
                    Math.abs(zoomDelta).toDouble()
                ) - 1)
            } else {
                regionCenter.longitude + regionLongDiffScreenLong / Math.pow(
                    2.0,
                    Math.abs(zoomDelta).toDouble()
                )
            }

            return LatLng(finalLat, finalLong)
        }

        /**
         * Scales dp to pixels with a multiplier chosen only from displayWidth: below 480 it is
         * 0.75, below 720 it is 1, below 1080 it is 1.5, otherwise 2. For example, 32 dp at width
         * 800 gives 48 px; the product is truncated toward zero.
         */
        @JvmStatic
        private fun convertDPintoPixels(
            valueInDp: Int,
            displayWidth: Int,
        ): Int {
            var multiplier = 2f
            if (displayWidth < 480) {
                multiplier = .75f
            } else if (displayWidth < 720) {
                multiplier = 1f
            } else if (displayWidth < 1080) {
                multiplier = 1.5f
            }
            return (valueInDp * multiplier).toInt()
        }

        /**
         * Base-2 logarithm by change of base, narrowed to Float: 8 gives 3, 0 gives negative
         * infinity and a negative input gives NaN.
         */
        private fun log2(custom: Double): Float {
            return (Math.log(custom) / Math.log(2.0)).toFloat()
        }

        /**
         * Returns the target that places position at the true center of mapRegionRect while
         * keeping the current zoom; the camera is not moved. Null when the rect or map is null. A
         * null position makes calculateMapCenter fall back to the current camera target.
         */
        @JvmStatic
        fun centerOverlayKeepZoom(
            mapRegionRect: Rect?,
            map: GoogleMap?,
            position: LatLng?,
        ): MapZoomSettings? {
            return if (mapRegionRect == null || map == null) null else {

                val mapColorOverlayCenterX = mapRegionRect.centerX()
                val mapColorOverlayCenterY = mapRegionRect.centerY()
                val screenPoint = Point(mapColorOverlayCenterX, mapColorOverlayCenterY)
                val projection = map.projection
                val screenCenterCoords = projection.fromScreenLocation(screenPoint)
                val mapCenterCoords = map.cameraPosition.target
                val finalCenterCoords =
                    calculateMapCenter(mapCenterCoords, screenCenterCoords, position)
                MapZoomSettings(finalCenterCoords.latitude, finalCenterCoords.longitude, map.cameraPosition.zoom)
            }
        }

        /**
         * Like centerOverlayKeepZoom, but the reference point is the center of the display's real
         * size raised by mapRegionRect.top, not the rect's center. Example: a 1080 × 2400 display
         * with top 200 uses pixel (540, 1000). The current zoom is kept and the result is only
         * returned.
         */
        @JvmStatic
        fun centerOverlayKeepZoomInFullScreen(
            context: Context,
            mapRegionRect: Rect,
            map: GoogleMap,
            position: LatLng?,
        ): MapZoomSettings {
            // getRealSize reports the whole display in pixels, including areas used by system
            // bars.
            val screen = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = screen.defaultDisplay
            val displayPoint = android.graphics.Point()
            display.getRealSize(displayPoint)
            val mBottomPaddingDisplay = mapRegionRect.top
            displayPoint.x = displayPoint.x / 2
            displayPoint.y = displayPoint.y / 2 - mBottomPaddingDisplay
            val projectionMap = map.projection
            val screenCenterCoords = projectionMap.fromScreenLocation(displayPoint)
            val mapCenterCoords = map.cameraPosition.target
            val finalCenterCoords =
                calculateMapCenter(mapCenterCoords, screenCenterCoords, position)
            return MapZoomSettings(finalCenterCoords.latitude, finalCenterCoords.longitude, map.cameraPosition.zoom)
        }

        /**
         * Convenience form that aims for DEFAULT_ZOOM_FOR_MARKER.
         */
        @JvmStatic
        fun centerOverlayChangeZoom(
            mapRegionRect: Rect?, map: GoogleMap?,
            position: LatLng,
        ): MapZoomSettings? {
            return centerOverlayChangeZoom(
                mapRegionRect,
                map,
                position,
                DEFAULT_ZOOM_FOR_MARKER
            )
        }

        /**
         * Returns the target and zoom that put position at the center of mapRegionRect once the
         * camera is at neededZoomLevel. It works in screen pixels at the current zoom, then
         * corrects for the zoom difference with calculateZoomCenter. Null when the rect or map is
         * null; the camera is not moved.
         */
        fun centerOverlayChangeZoom(
            mapRegionRect: Rect?, map: GoogleMap?,
            position: LatLng, neededZoomLevel: Float,
        ): MapZoomSettings? {
            return if (mapRegionRect == null || map == null) null else {

                val projection = map.projection
                val regionCenterScreenX = mapRegionRect.centerX()
                val regionCenterScreenY = mapRegionRect.centerY()
                val regionCenterCoords = Point(regionCenterScreenX, regionCenterScreenY)
                val projectCenterCityLatLong = projection.toScreenLocation(position)
                val mapViewCenterPoint = projection.toScreenLocation(map.cameraPosition.target)
                // The view center is shifted by the position's offset from the region center
                // (v + p - c). For example, a view center at y 500, a position at y 600 and a
                // region center at y 400 give 700.
                val extendedDesiredCenterXPIxel =
                    mapViewCenterPoint.x + (projectCenterCityLatLong.x - regionCenterCoords.x)
                val extendedDesiredCenterYPIxel =
                    mapViewCenterPoint.y + (projectCenterCityLatLong.y - regionCenterCoords.y)

                // Converting the shifted pixel back gives the camera target that would place
                // position at the region center at the current zoom.
                val projectedNewCityCenterLatLong =
                    projection.fromScreenLocation(Point(extendedDesiredCenterXPIxel, extendedDesiredCenterYPIxel))

                // The shifted point serves as the screen center for the zoom correction. The
                // delta is neededZoomLevel minus the current zoom.
                val finalCenterCoords = calculateZoomCenter(
                    projectedNewCityCenterLatLong,
                    position,
                    neededZoomLevel - map.cameraPosition.zoom
                )
                // Unlike calculateMapCenterAndZoomLevel, the zoom returned here is absolute:
                // neededZoomLevel itself, not a sum.
                MapZoomSettings(finalCenterCoords.latitude, finalCenterCoords.longitude, neededZoomLevel)
            }
        }

        /**
         * Builds a CameraPosition from position and zoom, with no bearing or tilt set on the
         * builder, and either animates to it or jumps there. position must be non-null, otherwise
         * the !! throws NullPointerException.
         */
        @JvmStatic
        public fun changeCamera(
            map: GoogleMap, position: LatLng?, zoom: Float,
            isAnimated: Boolean,
        ) {
            val cameraBuilder = with(CameraPosition.Builder()) {
                target(position!!)
                zoom(zoom)
                build()
            }
            when (isAnimated) {
                true -> map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraBuilder))
                false -> map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraBuilder))
            }
        }

        /**
         * Converts one ILatLong with the same Float rounding of both coordinates that boundsToList
         * applies.
         */
        @JvmStatic
        fun convertHwLatLongToGoogle(latLong: ILatLong): LatLng {
            return LatLng(
                latLong.latitude.toFloat().toDouble(), latLong
                    .longitude.toFloat().toDouble()
            )
        }

        /**
         * Loads a drawable with the context's theme. A missing resource or a NullPointerException
         * is printed and turned into null, so callers must handle a null drawable.
         */
        @JvmStatic
        fun getDrawableCompat(
            context: Context,
            drawableResId: Int,
        ): Drawable? {
            return try {
                context.resources.getDrawable(drawableResId, context.theme)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                null
            } catch (e: NullPointerException) {
                e.printStackTrace()
                null
            }
        }


        /**
         * Great-circle distance in meters by the spherical law of cosines. Latitudes are rounded
         * to Float first. The arc in degrees times 69.09 miles per degree times METERS_PER_MILE
         * gives meters, so one degree of arc is about 111,190 m. A null argument returns 1.0.
         */
        @JvmStatic
        fun getDistance(ll1: ILatLong?, ll2: ILatLong?): Double {
            return if (ll1 == null || ll2 == null) 1.0 else {

                val theta = ll1.longitude.toDouble() - ll2.longitude.toFloat()
                var dist =
                    Math.sin(deg2rad(ll1.latitude.toFloat().toDouble())) * Math.sin(deg2rad(ll2.latitude.toFloat().toDouble())) +
                            (Math.cos(deg2rad(ll1.latitude.toFloat().toDouble())) * Math.cos(
                                deg2rad(
                                    ll2.latitude.toFloat().toDouble()
                                )
                            ) * Math.cos(deg2rad(theta)))
                // Rounding can push the cosine sum slightly past ±1, where acos would return NaN;
                // clamping keeps identical points at a distance of 0.
                dist = Math.acos(Math.max(-1.0, Math.min(1.0, dist)))
                dist = rad2deg(dist)
                // 69.09 statute miles per degree (1.1515 * 60)
                dist = dist * 69.09 * METERS_PER_MILE
                dist
            }
        }

        /**
         * Same law-of-cosines formula in full Double precision for LatLng points; a null on either
         * side returns 1.0.
         */
        @JvmStatic
        fun getDistanceInMeters(ll1: LatLng?, ll2: LatLng?): Double {
            return if (ll1 == null || ll2 == null) 1.0 else {

                val theta = ll1.longitude - ll2.longitude
                var dist = Math.sin(deg2rad(ll1.latitude)) * Math.sin(deg2rad(ll2.latitude)) +
                        (Math.cos(deg2rad(ll1.latitude)) * Math.cos(deg2rad(ll2.latitude)) *
                                Math.cos(deg2rad(theta)))
                dist = Math.acos(Math.max(-1.0, Math.min(1.0, dist)))
                dist = rad2deg(dist)
                // 69.09 statute miles per degree (1.1515 * 60)
                dist = dist * 69.09 * METERS_PER_MILE
                dist
            }
        }

        /**
         * Degrees to radians; 180 gives π.
         */
        private fun deg2rad(deg: Double): Double {
            return deg * Math.PI / 180.0
        }

        /**
         * Radians to degrees; π gives 180.
         */
        private fun rad2deg(rad: Double): Double {
            return rad * 180 / Math.PI
        }

        /**
         * Same arc as getDistanceInMeters but returns statute miles (arc degrees × 69.09) and
         * takes raw Doubles, so there is no null case; identical points give 0.
         */
        @JvmStatic
        fun getDistanceInMiles(
            lat1: Double,
            lon1: Double,
            lat2: Double,
            lon2: Double,
        ): Double {

            // Calculate the distance between the two points
            val theta = lon1 - lon2
            val calculation = (Math.sin(deg2rad(lat1)) *
                    Math.sin(deg2rad(lat2)) +
                    Math.cos(deg2rad(lat1)) *
                    Math.cos(deg2rad(lat2)) *
                    Math.cos(deg2rad(theta)))
            var distance = Math.acos(Math.max(-1.0, Math.min(1.0, calculation)))

            // Convert to degrees of latitude
            distance = rad2deg(distance)

            // Convert to statute miles (69.09 miles per degree)
            distance *= 69.09

            return distance
        }

        /**
         * Animates the camera, at its current zoom, so the center moves by half the height
         * difference between rect and rect1. It projects the current target to pixels, subtracts
         * that half difference from y, and projects back. Example: heights 1000 and 600 give a
         * 200-px shift, so the new target is the point 200 px above the current center and the
         * content appears 200 px lower. Does nothing if any argument is null.
         */
        @JvmStatic
        fun recenterMapInRect(rect: Rect?, rect1: Rect?, map: GoogleMap?) {
            if (rect == null || rect1 == null || map == null) {
                return
            }
            // Grab the projection from Google Maps
            val projection = map.projection

            // Half the height difference between the two rectangles
            val yDifference = (rect.height() - rect1.height()) / 2

            // Grab the current center in screen coords.
            val screenCenterCoords = map.cameraPosition.target
            val screenCenterScreenCoords = projection.toScreenLocation(screenCenterCoords)

            // Shift the center up by half the height difference
            screenCenterScreenCoords.y = (screenCenterScreenCoords.y - yDifference)

            // Convert the adjusted screen coordinates back into a lat/lng
            val mapCenterAdjustedForStrokeWeight =
                projection.fromScreenLocation(screenCenterScreenCoords)

            // Animate the camera to this position, keeping the zoom
            map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    mapCenterAdjustedForStrokeWeight,
                    map.cameraPosition.zoom
                )
            )
        }


        /**
         * Fits latLngBounds into partialMapRegionRect with a 16 dp margin through the six-argument
         * calculateMapCenterAndZoomLevel, then animates the camera there. Returns null and leaves
         * the camera unchanged when a rect, the map or the bounds is null.
         */
        @JvmStatic
        fun recenterMapInRect(
            fullMapRegionRect: Rect?,
            partialMapRegionRect: Rect?,
            googleMap: GoogleMap?,
            mapView: MapView,
            latLngBounds: LatLngBounds?,
        ): MapZoomSettings? {
            return if (fullMapRegionRect == null || partialMapRegionRect == null || googleMap == null) null else {
                val results = calculateMapCenterAndZoomLevel(
                    fullMapRegionRect, partialMapRegionRect,
                    googleMap, mapView, latLngBounds, 16
                )
                results?.let {
                    changeCamera(
                        googleMap, LatLng(it.latitude, it.longitude),
                        it.zoomLevel, true
                    )
                }
                results
            }
        }

        /**
         * Variant of the four-argument calculateMapCenterAndZoomLevel: the margin comes from
         * borderOffset instead of 32, sizes come from partialMapRegionRect, and the reference
         * point moves down by half the height difference between the full and partial rects.
         * Example: full height 1200, partial height 800 and partial top 0 give reference y 400 +
         * 200 = 600. mapView is non-null by type, so it is not checked.
         */
        @JvmStatic
        fun calculateMapCenterAndZoomLevel(
            fullMapRegionRect: Rect?,
            partialMapRegionRect: Rect?,
            googleMap: GoogleMap?,
            mapView: MapView,
            latLngBounds: LatLngBounds?,
            borderOffset: Int
        ): MapZoomSettings? {
            return if (latLngBounds == null || fullMapRegionRect == null || partialMapRegionRect == null ||
                googleMap == null
            ) null else {

                val mapProjection = googleMap.projection
                val mapRegionRectWidth = partialMapRegionRect.width() / 2
                val screenCenterY = partialMapRegionRect.top + partialMapRegionRect.height() / 2
                val screenViewCenter = Point(mapRegionRectWidth, screenCenterY)

                // Integer division, so an odd height difference loses half a pixel.
                val yDifferenceInPadding =
                    (fullMapRegionRect.height() - partialMapRegionRect.height()) / 2
                screenViewCenter.y = screenViewCenter.y + yDifferenceInPadding

                val northeast = latLngBounds.northeast
                val southwest = latLngBounds.southwest
                val cityCenter = LatLng(
                    southwest.latitude + (northeast.latitude - southwest.latitude) / 2,
                    southwest.longitude + (northeast.longitude - southwest.longitude) / 2
                )
                val currentZoom = googleMap.cameraPosition.zoom
                val leftAndRightBufferPixels = convertDPintoPixels(
                    borderOffset,
                    partialMapRegionRect.width()
                )

                val currentlyVisibleRegion = mapProjection.visibleRegion
                val currentlyVisibleRegionWidth =
                    Math.abs(currentlyVisibleRegion.latLngBounds.southwest.longitude - currentlyVisibleRegion.latLngBounds.northeast.longitude)
                val currentlyVisibleRegionWidthMinusBuffer =
                    currentlyVisibleRegionWidth - (leftAndRightBufferPixels * 2).toDouble() / partialMapRegionRect.width() * currentlyVisibleRegionWidth
                // Visible height scaled to the height of the partial map region
                val currentlyVisibleRegionHeight =
                    Math.abs(currentlyVisibleRegion.latLngBounds.northeast.latitude - currentlyVisibleRegion.latLngBounds.southwest.latitude) *
                        partialMapRegionRect.height() / mapView.height
                val currentlyVisibleRegionHeightMinusBuffer =
                    currentlyVisibleRegionHeight - (leftAndRightBufferPixels * 2).toDouble() / partialMapRegionRect.height() * currentlyVisibleRegionHeight

                val dstWidth =
                    Math.abs(latLngBounds.southwest.longitude - latLngBounds.northeast.longitude)
                val dstHeight =
                    Math.abs(latLngBounds.southwest.latitude - latLngBounds.northeast.latitude)

                val zoomHeightLevel = currentlyVisibleRegionHeightMinusBuffer / dstHeight
                val zoomWidthLevel = currentlyVisibleRegionWidthMinusBuffer / dstWidth

                val zoomLevelChange =
                    log2(if (zoomHeightLevel < zoomWidthLevel) zoomHeightLevel else zoomWidthLevel)
                val mapCenterCoords = googleMap.cameraPosition.target
                // The coordinate under the shifted reference point; the bounds center is aimed at
                // that point, not at the partial rect's own center.
                val screenCenterCoords = mapProjection.fromScreenLocation(screenViewCenter)

                val currentMapCenter =
                    calculateMapCenter(mapCenterCoords, screenCenterCoords, cityCenter)

                val finalCityCenter =
                    calculateZoomCenter(currentMapCenter, cityCenter, zoomLevelChange)
                MapZoomSettings(
                    finalCityCenter.latitude,
                    finalCityCenter.longitude,
                    currentZoom + zoomLevelChange
                )
            }
        }

        /**
         * Each of the four points lies diameterInMeters from center at bearings 0, 90, 180 and
         * 270, so the box is twice that value across on each axis; 50000 gives about 100 km per
         * side. The builder returns the smallest box containing all four points.
         */
        @JvmStatic
        fun buildBoundForPoint(center: LatLng?, diameterInMeters: Double): LatLngBounds {
            val builder = LatLngBounds.Builder()
            val northPoint = SphericalUtil.computeOffset(center, diameterInMeters, 0.0)

            // east
            val eastPoint = SphericalUtil.computeOffset(center, diameterInMeters, 90.0)

            // south
            val southPoint = SphericalUtil.computeOffset(center, diameterInMeters, 180.0)

            // west
            val westPoint = SphericalUtil.computeOffset(center, diameterInMeters, 270.0)

            builder.include(northPoint)
            builder.include(eastPoint)
            builder.include(southPoint)
            builder.include(westPoint)

            return builder.build()
        }

        @JvmStatic
        fun isPointInPolygon(point: LatLng?, polygon: List<LatLng>?): Boolean {
            // The true flag makes PolyUtil treat edges as geodesic great-circle segments rather
            // than straight lines on the Mercator projection.
            return PolyUtil.containsLocation(point, polygon, true)
        }

        /**
         * Gets the coordinates of specified lat and lng on the screen.
         */
        @JvmStatic
        fun getScreenCoordsOfLatLng(googleMap: GoogleMap, latlng: LatLng?): Point {
            // latlng must be non-null because of the !!; the result is in pixels for the camera as
            // it is now.
            val projection = googleMap.projection
            return projection.toScreenLocation(latlng!!)
        }

        /**
         * Animates a scroll by x and y pixels; a null map is ignored.
         */
        fun moveMap(map: GoogleMap?, x: Float, y: Float) {
            if (map != null) {
                map.animateCamera(CameraUpdateFactory.scrollBy(x, y))
            }
        }

        /**
         * Draws text as a rounded pill and returns it as a BitmapDescriptor, writing the pill's
         * width and height into rect as an output, with left and top at 0. Text containing a space
         * splits at the first space into a smaller regular first line and a bold second line;
         * other text becomes one bold line. Returns null if the descriptor cannot be made, though
         * rect is still filled.
         */
        @JvmStatic
        fun getPriceIconForMarker(
            context: Context, text: String,
            selected: Boolean, rect: Rect,
        ): BitmapDescriptor? {
            // Bold text size in pixels; it also sets the corner radius and the horizontal space
            // added around the text.
            val textHeight = context.resources.getDimensionPixelSize(R.dimen.type__scale__200__size)
            val padding =
                context.resources.getDimensionPixelSize(R.dimen.results_marker_stroke_size)
            val regularTypeFace = FontUtils.getTypeface(context, "lato_regular")
            val boldTypeface = FontUtils.getTypeface(context, "lato_bold")

            val fillPaint = Paint()
            val strokePaint = Paint()
            val normalTextPaint = Paint()
            normalTextPaint.setTypeface(regularTypeFace)
            normalTextPaint.setTextSize(
                context.resources
                    .getDimensionPixelSize(R.dimen.type__scale__100__size).toFloat()
            )

            val boldTextPaint = Paint()
            boldTextPaint.setTypeface(boldTypeface)
            boldTextPaint.setTextSize(textHeight.toFloat())

            // The stroke colour is the same in both states, so selected changes only the fill and
            // text colours.
            if (selected) {
                strokePaint.setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color__brand__2
                    )
                )
                fillPaint.setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color__brand__2
                    )
                )
                normalTextPaint.setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color__neutral__white
                    )
                )
                boldTextPaint.setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color__neutral__white
                    )
                )
            } else {
                strokePaint.setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color__brand__2
                    )
                )
                fillPaint.setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color__neutral__white
                    )
                )
                normalTextPaint.setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color__brand__2
                    )
                )
                boldTextPaint.setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color__brand__2
                    )
                )
            }

            val markerRectF = RectF()
            val width: Int
            val height: Int
            val result: Bitmap
            // Only the first space splits: "from $120 a night" gives "from" and "$120 a night".
            if (text.contains(" ")) {
                val laPadding = 0.5f
                val portionBuffer = 2
                // Both ascents plus padding; it serves as the reference height for both baselines
                // and is added to the bitmap height.
                val ascentFloat =
                    (-normalTextPaint.ascent() + -boldTextPaint.ascent() + laPadding)
                        .toFloat()
                val regularText = text.substring(0, text.indexOf(" "))
                val boldText = text.substring(text.indexOf(" ") + 1)
                val regularWidth = (normalTextPaint.measureText(regularText) + laPadding).toInt()
                val boldWidth = (boldTextPaint.measureText(boldText) + laPadding).toInt()
                // The wider line plus textHeight plus twice the stroke padding.
                width = (if (regularWidth > boldWidth) regularWidth else boldWidth) +
                    textHeight + padding * portionBuffer
                // Both descents, the combined ascents and padding, plus three stroke paddings for
                // the border and the gap between lines.
                height =
                    (normalTextPaint.descent() + ascentFloat + boldTextPaint.descent() + laPadding).toInt() +
                        padding * 3

                markerRectF.left = 0f
                markerRectF.right = width.toFloat()
                markerRectF.top = 0f
                markerRectF.bottom = height.toFloat()

                // The bitmap is ascentFloat taller than the pill, so that band below the pill
                // stays transparent.
                result =
                    Bitmap.createBitmap(width, height + ascentFloat.toInt(), Bitmap.Config.ARGB_8888)
                val theCanvas = Canvas(result)

                // Create Border Pill:
                theCanvas.drawRoundRect(
                    markerRectF, (textHeight / 2) + padding.toFloat(),
                    (textHeight / 2) + padding.toFloat(),
                    strokePaint
                )
                // Create Inner Pill:
                markerRectF.left = padding.toFloat()
                // Insetting by padding on every side leaves the outer pill showing as a border of
                // that width.
                markerRectF.right = markerRectF.right - padding.toFloat()
                markerRectF.top = padding.toFloat()
                markerRectF.bottom = markerRectF.bottom - padding.toFloat()
                theCanvas.drawRoundRect(
                    markerRectF, textHeight / 2F, textHeight / 2F,
                    fillPaint
                )

                // Each line is centered horizontally; the first baseline sits half a textHeight
                // above ascentFloat and the second half below, both raised by padding.
                theCanvas.drawText(
                    regularText, (width - regularWidth) / 2F,
                    ascentFloat - (textHeight / 2).toFloat() - padding, normalTextPaint
                )

                theCanvas.drawText(
                    boldText, (width - boldWidth) / 2F,
                    ascentFloat + (textHeight / 2).toFloat() - padding, boldTextPaint
                )
            } else {
                val laPadding = 0.5f

                val ascentFloat = -boldTextPaint.ascent() + laPadding
                val textWidth = (boldTextPaint.measureText(text) + laPadding).toInt().toFloat()
                // textHeight adds half its value of space on each side of the text, matching the x
                // offset used in drawText below.
                width = padding * 2 + textHeight + textWidth.toInt()
                height = padding * 2 +
                    (boldTextPaint.descent() + ascentFloat + laPadding).toInt()

                // Left and top stay 0 from the RectF constructor.
                markerRectF.bottom = height.toFloat()
                markerRectF.right = width.toFloat()

                // The bitmap is 2 × padding wider and taller than the pill, so the right and
                // bottom edges stay transparent; rect reports the pill size, not the bitmap size.
                result =
                    Bitmap.createBitmap(
                        width + padding * 2, height + padding * 2,
                        Bitmap.Config.ARGB_8888
                    )
                val theCanvas = Canvas(result)

                // Create Border Pill:
                theCanvas.drawRoundRect(markerRectF, textHeight / 2F, textHeight / 2F, strokePaint)

                // Create Inner Pill:
                markerRectF.left = padding.toFloat()
                markerRectF.right = markerRectF.right - padding.toFloat()
                markerRectF.top = padding.toFloat()
                markerRectF.bottom = markerRectF.bottom - padding.toFloat()
                theCanvas.drawRoundRect(markerRectF, textHeight / 2F, textHeight / 2F, fillPaint)

                theCanvas.drawText(
                    text,
                    textHeight / 2 + padding.toFloat(),
                    ascentFloat + padding,
                    boldTextPaint
                )
            }

            var icon: BitmapDescriptor? = null
            try {
                // Any exception here is printed and icon stays null, and the method still fills
                // rect.
                icon = BitmapDescriptorFactory.fromBitmap(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Callers read the pill size from rect after the call.
            rect.left = 0
            rect.right = width
            rect.top = 0
            rect.bottom = height

            return icon
        }

        /**
         * Clips a shape centered on (latitude, longitude) to the neighborhood outline in bounds
         * and returns the result as a styled HwMapPolygon, or null when the intersection step
         * yields null. The shape comes from getHotelBoundarylatLongList, with the clamped distance
         * as its radius in meters. bounds must be a closed ring, first point equal to last, for
         * JTS to accept it in createLinearRing.
         */
        @JvmStatic
        fun getExactLocationNeighborhoodPolygon(
            context: Context,
            latitude: Double,
            longitude: Double,
            bounds: List<LatLng>,
            neighborhoodId: Long,
            distance: Double,
            isSelected: Boolean
        ): HwMapPolygon? {

            // Keep the size between the min and default granularity
            val neighborhoodSizeGranular = Math.max(Math.min(distance, GRANULAR_DEFAULT), GRANULAR_MIN)
            val centerLatLng = LatLng(latitude, longitude)

            val factory = GeometryFactory()
            var searchedNeighbourhoodPolygon: Polygon =
                    createJtsPolygon(factory, bounds)
            val hotelLocationNeighborhoodPolygon =
                    createJtsPolygon(
                        factory,
                        getHotelBoundarylatLongList(centerLatLng, neighborhoodSizeGranular)
                    )

            // Intersection, buffer and piece selection happen in getIntersectedPolygon; only its
            // non-null result is styled.
            val intersectedPolygonGeom =
                getIntersectedPolygon(searchedNeighbourhoodPolygon, hotelLocationNeighborhoodPolygon)
            intersectedPolygonGeom?.let {
                return getMicroNeighborhoodHWPolygon(
                    context,
                    it,
                    neighborhoodId,
                    isSelected
                )
            }

            return null
        }

        /**
         * Creates a JTS polygon.
         *
         * @param bounds the polygon's bounds
         * @return the resulting polygon
         */
        private fun createJtsPolygon(factory: GeometryFactory, bounds: List<LatLng>?): Polygon {
            // Coordinates are stored with x as latitude and y as longitude;
            // getMicroNeighborhoodHWPolygon reads them back in the same order, so both must change
            // together.
            val boundList = bounds?.map { latlong -> Coordinate(latlong.latitude, latlong.longitude) }
            val jtsBounds = boundList?.toTypedArray()
            return factory.createPolygon(factory.createLinearRing(jtsBounds))
        }

        /**
         * Build the boundary points around the provided hotel lat/lng with the given radius.
         * The shape is chosen by a LeanPlum variable.
         *
         * @param centerLatLng the center point of the polygon
         * @param radius the radius of the polygon
         * @return the boundary points of the polygon
         */
        private fun getHotelBoundarylatLongList(
            centerLatLng: com.google.android.gms.maps.model.LatLng,
            radius: Double
        ): List<com.google.android.gms.maps.model.LatLng> {
            val microNeighborhoodLatLongList = mutableListOf<com.google.android.gms.maps.model.LatLng>()
            // Value 2 selects the octagon and 1 the diamond; any other value gives the square.
            val leanPlumVal: Int = LeanPlumVariables.HOTEL_LOCATION_NEIGHBORHOOD_SHAPE

            var mCurrentPoint: LatLng
            var a: LatLng
            var b: LatLng
            var c: LatLng
            var d: LatLng

            // Every branch ends with the bearing it started at, so the ring is closed as
            // createLinearRing requires: the octagon has 9 points and the diamond and square have
            // 5 each. All vertices lie radius meters from the center, so the square's corners are
            // at the radius and its sides are about 1.41 × radius long.
            when (leanPlumVal) {
                2 -> {
                    // Creates an octagon
                    mCurrentPoint = SphericalUtil.computeOffset(centerLatLng, radius, 0.0)
                    microNeighborhoodLatLongList.add(mCurrentPoint)
                    a = SphericalUtil.computeOffset(centerLatLng, radius, 45.0)
                    microNeighborhoodLatLongList.add(a)
                    b = SphericalUtil.computeOffset(centerLatLng, radius, 90.0)
                    microNeighborhoodLatLongList.add(b)
                    c = SphericalUtil.computeOffset(centerLatLng, radius, 135.0)
                    microNeighborhoodLatLongList.add(c)
                    d = SphericalUtil.computeOffset(centerLatLng, radius, 180.0)
                    microNeighborhoodLatLongList.add(d)
                    mCurrentPoint = SphericalUtil.computeOffset(centerLatLng, radius, 225.0)
                    microNeighborhoodLatLongList.add(mCurrentPoint)
                    a = SphericalUtil.computeOffset(centerLatLng, radius, 270.0)
                    microNeighborhoodLatLongList.add(a)
                    b = SphericalUtil.computeOffset(centerLatLng, radius, 315.0)
                    microNeighborhoodLatLongList.add(b)
                    c = SphericalUtil.computeOffset(centerLatLng, radius, 0.0)
                    microNeighborhoodLatLongList.add(c)
                }
                1 -> {
                    // Creates a diamond
                    mCurrentPoint = SphericalUtil.computeOffset(centerLatLng, radius, 0.0)
                    microNeighborhoodLatLongList.add(mCurrentPoint)
                    a = SphericalUtil.computeOffset(centerLatLng, radius, 90.0)
                    microNeighborhoodLatLongList.add(a)
                    b = SphericalUtil.computeOffset(centerLatLng, radius, 180.0)
                    microNeighborhoodLatLongList.add(b)
                    c = SphericalUtil.computeOffset(centerLatLng, radius, 270.0)
                    microNeighborhoodLatLongList.add(c)
                    d = SphericalUtil.computeOffset(centerLatLng, radius, 0.0)
                    microNeighborhoodLatLongList.add(d)
                }
                else -> {
                    // Creates a square
                    mCurrentPoint = SphericalUtil.computeOffset(centerLatLng, radius, 45.0)
                    microNeighborhoodLatLongList.add(mCurrentPoint)
                    a = SphericalUtil.computeOffset(centerLatLng, radius, 135.0)
                    microNeighborhoodLatLongList.add(a)
                    b = SphericalUtil.computeOffset(centerLatLng, radius, 225.0)
                    microNeighborhoodLatLongList.add(b)
                    c = SphericalUtil.computeOffset(centerLatLng, radius, 315.0)
                    microNeighborhoodLatLongList.add(c)
                    d = SphericalUtil.computeOffset(centerLatLng, radius, 45.0)
                    microNeighborhoodLatLongList.add(d)
                }
            }

            return microNeighborhoodLatLongList
        }

        /**
         * Intersects the two polygons, shrinks the result by BUFFER_DISTANCE, and if that yields a
         * MultiPolygon keeps a single piece. The piece is the one with the most coordinates,
         * measured as a vertex count; because the comparison is >=, the later piece wins a tie.
         * Any other geometry from the buffer is returned as it is.
         */
        private fun getIntersectedPolygon(
            neighborhoodPolygon: Polygon,
            microhoodPolygon: Polygon
        ): Geometry? {
            val result = neighborhoodPolygon.intersection(microhoodPolygon)
            result?.let { polygon ->
                var polywithProperBuffer = polygon.buffer(BUFFER_DISTANCE)
                // A negative buffer can split a narrow shape into separate pieces; keeping one
                // piece lets the caller build a single ring.
                if (polywithProperBuffer is MultiPolygon
                    && polywithProperBuffer.numGeometries > 0
                ) {
                    var maxGeom: Geometry? = null
                    var maxArea = 0
                    for (i in 0..polywithProperBuffer.numGeometries - 1) {
                        if (polywithProperBuffer.getGeometryN(i).coordinates.size >= maxArea) {
                            maxGeom = polywithProperBuffer.getGeometryN(i)
                            maxArea = polywithProperBuffer.getGeometryN(i).coordinates.size
                        }
                    }
                    polywithProperBuffer = maxGeom
                }
                return polywithProperBuffer
            }

            return null
        }

        /**
         * Reads the geometry's coordinates back as LatLng(x, y), matching createJtsPolygon, wraps
         * them in an HwMapPolygon with neighborhoodId, then sets stroke width and colours. The
         * branch on isSelected sets the final fill: the 99 resource when selected, the 66 resource
         * otherwise.
         */
        private fun getMicroNeighborhoodHWPolygon(
            context: Context,
            polyGeom: Geometry,
            neighborhoodId: Long,
            isSelected: Boolean
        ): HwMapPolygon {

            var microNeighborhoodLatLongList = mutableListOf<com.google.android.gms.maps.model.LatLng>()
            // For a polygon the closing point is included, so the list ends with a repeat of its
            // first point.
            val latLongList = polyGeom.coordinates
            for (coordinate in latLongList) {
                microNeighborhoodLatLongList.add(
                    com.google.android.gms.maps.model.LatLng(
                        coordinate.x,
                        coordinate.y
                    )
                )
            }

            val resultPolygon = HwMapPolygon(
                neighborhoodId,
                boundsToArray(microNeighborhoodLatLongList),
                "",
                "",
                false
            )

            resultPolygon.setPolygonColor(
                ContextCompat.getColor(context, R.color.color__brand__1),
                ContextCompat.getColor(context, R.color.color__brand__1__66)
            )

            // Stroke width in pixels from the dimension resource.
            resultPolygon.strokeWidth =
                context.resources.getDimension(R.dimen.exact_hotel_location_polygon_stroke_width)

            if (isSelected) {
                resultPolygon.setPolygonColor(
                    ContextCompat.getColor(context, R.color.color__brand__1),
                    ContextCompat.getColor(context, R.color.color__brand__1__99)
                )
            } else {
                resultPolygon.setPolygonColor(
                    ContextCompat.getColor(context, R.color.color__brand__1),
                    ContextCompat.getColor(context, R.color.color__brand__1__66)
                )
            }

            return resultPolygon
        }

        /**
         * Public entry to simplifyDouglasPeucker. poly is changed during the run when closed and
         * ends up holding its original points again.
         */
        @JvmStatic
        fun simplifyPoly(
            poly: MutableList<LatLng>,
            tolerance: Double,
            maxPoints: Int
        ): List<LatLng> = simplifyDouglasPeucker(poly, tolerance, maxPoints)

        /**
         * Douglas-Peucker simplification with an optional cap. Slices are split at their farthest
         * point while that distance exceeds tolerance, and each farthest point's distance is
         * recorded. If the input has more than maxPoints points, points are ranked by recorded
         * distance and the top ones are kept; otherwise the points kept by tolerance are returned.
         * Throws IllegalArgumentException for a null list, an empty list or a tolerance that is
         * not positive.
         */
        private fun simplifyDouglasPeucker(
            poly: MutableList<LatLng>?,
            tolerance: Double,
            maxPoints: Int
        ): List<LatLng> {
            val polyLine: MutableList<LatLng>? = poly
            if (polyLine == null) {
                throw IllegalArgumentException("Polyline array must be non-null")
            }

            val polyLineSize = polyLine.size
            if (polyLineSize < 1) {
                throw IllegalArgumentException("Polyline must have at least 1 point")
            }
            // The negated form also rejects NaN, which fails every comparison.
            if (!(tolerance > 0.0)) {
                throw IllegalArgumentException("Tolerance must be greater than zero")
            }

            // Check if the first and last points of the polygon are equal
            val closed = PolyUtil.isClosedPolygon(polyLine)

            // If the first point is equal to the last point, copied over the last point with a slightly
            // different value.
            var lastPoint: LatLng? = null
            // The original last point is saved so it can be put back after the search; removing it
            // and adding the nudged copy keeps the list size unchanged.
            if (closed) {
                lastPoint = polyLine[polyLine.size - 1]
                polyLine.removeAt(polyLine.size - 1)
                val lat: Double = lastPoint!!.latitude + 0.00000000001
                val lng: Double = lastPoint!!.longitude + 0.00000000001
                polyLine.add(LatLng(lat, lng))
            }

            // The first and last points are always kept
            val indicesToKeep = DoubleArray(polyLineSize)
            indicesToKeep[0] = 1.0
            indicesToKeep[polyLineSize - 1] = 1.0

            // Store distances of each point so we can resort and drop to the desired count
            val distForIndices: MutableList<Double> = ArrayList()
            // One zero per point, so every index can be compared later even if it was never
            // examined.
            for (i in 0 until polyLineSize) {
                distForIndices.add(0.0)
            }
            // With two or fewer points nothing lies between the endpoints, so both are kept as
            // they are.
            if (polyLineSize > 2) {

                // The first and the last point cannot be the same
                val sliceStack: Stack<IntArray> = Stack()
                // An explicit stack replaces recursion; each entry is a start and end index pair
                // still to examine.
                sliceStack.push(intArrayOf(0, polyLineSize - 1))
                var sliceStart: Int
                var sliceEnd: Int
                var greatestDistance: Double
                var farthestPointIndex = 0
                var sliceDistance: Double
                var i: Int
                while (sliceStack.size > 0) {
                    val slice = sliceStack.pop()
                    sliceStart = slice[0]
                    sliceEnd = slice[1]
                    greatestDistance = 0.0

                    // Find the furthest point from the slice line
                    i = sliceStart + 1
                    while (i < sliceEnd) {
                        // PolyUtil.distanceToLine returns meters from the point to the segment, so
                        // tolerance is in meters.
                        sliceDistance = PolyUtil.distanceToLine(
                            polyLine[i], polyLine[sliceStart],
                            polyLine[sliceEnd]
                        )
                        if (sliceDistance > greatestDistance) {
                            greatestDistance = sliceDistance
                            farthestPointIndex = i
                        }
                        i++
                    }
                    // Recorded even at or below tolerance, so the cap path can rank the farthest
                    // point of a slice that stops splitting; points in slices never reached keep
                    // 0.
                    if (greatestDistance > 0.0) {
                        distForIndices[farthestPointIndex] = greatestDistance
                    }
                    // With tolerance 5, a slice whose farthest point is 8 m off splits in two,
                    // while one whose farthest point is 3 m off records 3 and stops.
                    if (greatestDistance > tolerance) {
                        indicesToKeep[farthestPointIndex] = greatestDistance

                        // Always keep the furthest point in this slice, break the slice into 2 new slices
                        // and push to the stack
                        sliceStack.push(intArrayOf(sliceStart, farthestPointIndex))
                        sliceStack.push(intArrayOf(farthestPointIndex, sliceEnd))
                    }
                }
            }
            // Restores the saved last point so callers get their list back with the original
            // values.
            if (closed && lastPoint != null) {
                polyLine.removeAt(polyLine.size - 1)
                polyLine.add(lastPoint!!)
            }

            // The first and the last indexes should always be included in the filtered array.
            distForIndices[0] = Double.MAX_VALUE
            distForIndices[polyLineSize - 1] = Double.MAX_VALUE
            // Sorted copy, largest first; the endpoints' MAX_VALUE entries lead it.
            val tempArr: MutableList<Double> = distForIndices.toMutableList()
            tempArr.sortDescending()
            val filteredArr: MutableList<LatLng> = ArrayList()
            // Cap path: the maxPoints-th largest value is the threshold, and if it is 0 the loop
            // steps to higher-ranked values until one is positive. Example: sorted [MAX, MAX, 9,
            // 4, 0, 0] with maxPoints 5 finds 0, steps back to 4, and keeps four points. Ties at
            // the threshold are all kept, and a maxPoints below 1 leaves the threshold at 0.
            if (polyLineSize > maxPoints) {
                var minPointDistance = 0.0
                var i = 1
                while (minPointDistance <= 0 && i <= maxPoints) {
                    minPointDistance = tempArr[maxPoints - i]
                    i++
                }
                for (j in polyLine.indices) {
                    if (distForIndices[j] >= minPointDistance && distForIndices[j] > 0) {
                        filteredArr.add(polyLine.get(j))
                    }
                }
            } else {
                // Tolerance path: every point with a nonzero weight is kept, in original order.
                for (j in indicesToKeep.indices) {
                    if (indicesToKeep[j] != 0.0) {
                        filteredArr.add(polyLine.get(j))
                    }
                }
            }

            // polyLine has been restored by now, so its size is the input size.
            Logger.v(
                TAG, "Simplified polygon using douglas-peucker method with max number points. " +
                    "Reduced from " + polyLine.size + " points to " + filteredArr.size + " points"
            )
            return filteredArr
        }
    }
}
