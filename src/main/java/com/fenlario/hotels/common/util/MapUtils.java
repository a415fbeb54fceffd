package com.fenlario.hotels.common.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.i;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.api.response.hotel.geo.LatLong;
import com.fenlario.hotels.map.MapZoomSettings;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Stateless helpers that build map intents and URLs and move a GoogleMap camera. The class has no
 * fields, so one instance can be shared.
 */
public class MapUtils {
    /**
     * Shows the location of the hotel in a map app. If no app handles the geo intent, it
     * opens a Google Maps URL for the address instead.
     * @param context The context to launch an activity in.
     * @param address The address of the location.
     * @param coordinates The latitude/longitude of the location.
     * @param locationName The name of the location.
     */
    public void showLocationOnMap(final Context context,
                                  final Address address,
                                  final LatLong coordinates,
                                  final String locationName) {
        Intent i = buildMapIntent(address, coordinates, locationName);
        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            String fullCityUrl = buildPlaceUrl(address, locationName);
            Uri cityUri = Uri.parse(fullCityUrl);
            Intent cityIntent = new Intent(Intent.ACTION_VIEW, cityUri);
            context.startActivity(cityIntent);
        }
    }

    /**
     * Shows the location of a set of coordinates in a map app. If no app handles the geo
     * intent, it opens a Google Maps URL for the address instead.
     * @param context The context to launch an activity in.
     * @param address The address of the location.
     * @param latitude The latitude of the coordinates.
     * @param longitude The longitude of the coordinates.
     * @param locationName The name of the location.
     */
    public void showCoordinatesOnMap(final Context context,
                                     final Address address,
                                     final double latitude,
                                     final double longitude,
                                     final String locationName) {
        Intent i = buildGeoIntent(address, latitude, longitude, locationName);
        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            String fullCityUrl = buildPlaceUrl(address, locationName);
            Uri cityUri = Uri.parse(fullCityUrl);
            Intent cityIntent = new Intent(Intent.ACTION_VIEW, cityUri);
            context.startActivity(cityIntent);
        }
    }

    /**
     * Builds an intent to view the location of the hotel in a map app.
     * @param address The address of the location.
     * @param coordinates The latitude/longitude of the location.
     * @param locationName The name of the location.
     * @return An intent to view the map.
     */
    public Intent buildMapIntent(final Address address,
                                 final LatLong coordinates,
                                 final String locationName) {
        // coordinates must be non-null because its getters are called directly.
        return buildGeoIntent(address,
                coordinates.getLatitude(),
                coordinates.getLongitude(),
                locationName);
    }

    /**
     * Builds an intent to view the location of the hotel in a map app.
     * @param address The address of the location.
     * @param latLng The latitude/longitude of the location.
     * @param locationName The name of the location.
     * @return An intent to view the map.
     */
    public Intent buildMapIntentForLatLng(final Address address,
                                          final LatLng latLng,
                                          final String locationName) {
        return buildGeoIntent(address,
                latLng.latitude,
                latLng.longitude,
                locationName);
    }

    private Intent buildGeoIntent(final Address address,
                                   final double latitude,
                                   final double longitude,
                                   final String locationName) {
        Uri gmmIntentUri = Uri.parse(buildGeoUri(address, latitude, longitude, locationName));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        return mapIntent;
    }

    /**
     * The address and locationName are both URI-encoded. Locale.US
     * keeps '.' as the decimal separator so it can't clash with the comma between lat and lng. %f
     * prints six decimals, e.g. 37.7749, -122.4194 gives "geo:37.774900,-122.419400?q=...".
     */
    public String buildGeoUri(final Address address,
                              final double latitude,
                              final double longitude,
                              final String locationName) {
        final String encodedAddress =
                Uri.encode(formatAddress(address, "%s %s, %s, %s, %s, %s"));
        return String.format(Locale.US, "geo:%f,%f?q=%s (%s)&z=16",
                latitude,
                longitude,
                encodedAddress,
                Uri.encode(locationName));
    }

    /**
     * Builds a Maps URL to view directions from the given start coordinates.
     * @param address The address of the destination.
     * @param latitude The latitude of the start location.
     * @param longitude The longitude of the start location.
     * @return A URL with directions from the given coordinates to the given address.
     */
    public String buildDirectionsUrl(final Address address,
                                     final double latitude,
                                     final double longitude) {
        // Uri.encode also encodes the '+' separators (to %2B) and the spaces inside each field.
        final String encodedAddress =
                Uri.encode(formatAddress(address, "%s+%s+%s+%s+%s+%s"));
        return String.format(Locale.US,
                "https://maps.google.com/maps?saddr=%f,%f&daddr=%s",
                latitude,
                longitude,
                encodedAddress);
    }

    /**
     * Builds a URL that the Google Maps app will recognize as a place on the map.
     * @param address The address to build the URL from.
     * @param locationName The name of the location to build the URL from.
     * @return A URL for opening Google Maps for the location.
     */
    public String buildPlaceUrl(final Address address,
                                final String locationName) {
        final String encodedAddress =
                Uri.encode(formatAddress(address, "%s %s, %s, %s, %s, %s"));
        return String.format(Locale.US, "https://maps.google.com/maps?q=%s (%s)&z=16",
                encodedAddress,
                Uri.encode(locationName));
    }

    private String formatAddress(final Address address, final String format) {
        return String.format(Locale.US,
                format,
                address.getAddressLine1(),
                address.getAddressLine2() == null ? "" : address.getAddressLine2(),
                address.getCity(),
                address.getState(),
                address.getPostalCode() == null ? "" : address.getPostalCode(),
                address.getCountry());
    }

    /**
     * Sets the zoom and center values of the map so that all points within bounds are within the
     * specified view.
     *
     * @param mapViewRect The rectangle in which the content must fit
     * @param map         The map to zoom and center.
     * @param bounds      The bounds which must be visible.
     * @param animate     Whether or not to animate between the existing zoom/center and the
     *                    computed values.
     * @return a MapZoomSettings representing the new center and zoom if successful. If not
     *         successful returns null.
     */
    public MapZoomSettings zoomToFitBounds(final Rect mapViewRect,
                                           final GoogleMap map,
                                           final LatLngBounds bounds,
                                           final boolean animate) {
        // Returns null and leaves the camera untouched when the rect or map is null. bounds is not
        // checked and must be non-null.
        MapZoomSettings zoomSettings = null;
        if (mapViewRect != null && map != null) {
            zoomSettings = computeZoomSettings(mapViewRect, map, bounds);
            if (zoomSettings != null) {
                animateCamera(map, zoomSettings.getCenter(), zoomSettings.getZoom(), animate);
            }
        }
        return zoomSettings;
    }

    /**
     * Computes a zoom and center value so that all points within bounds are within the
     * specified view.
     *
     * @param viewRect The rectangle in which the content must fit
     * @param map      The map that is being zoomed.
     * @param bounds   The bounds which must be visible.
     * @return a MapZoomSettings representing the new center and zoom if successful. If not
     * successful returns null.
     */
    public MapZoomSettings computeZoomSettings(final Rect viewRect,
                                               final GoogleMap map,
                                               final LatLngBounds bounds) {
        MapZoomSettings zoomSettings = null;
        if (viewRect != null && map != null) {
            final Projection proj = map.getProjection();
            final int viewWidth = viewRect.width();
            final int viewHeight = viewRect.height();
            // x is half the width measured from 0; y is offset by the rect's top so it lands in
            // the map's screen coordinates.
            final int centerX = viewWidth / 2;
            final int centerY = viewHeight / 2 + viewRect.top;
            final Point centerPoint = new Point(centerX, centerY);
            final LatLng neLatLng = bounds.northeast;
            final LatLng swLatLng = bounds.southwest;
            // Pixel positions of the corners at the current zoom. Their span, compared with the
            // view, gives the zoom change.
            final Point nePoint = proj.toScreenLocation(neLatLng);
            final Point swPoint = proj.toScreenLocation(swLatLng);
            // Midpoint taken as a plain average of degrees.
            final double midLat = swLatLng.latitude + (neLatLng.latitude - swLatLng.latitude) / 2;
            final double midLng = swLatLng.longitude + (neLatLng.longitude - swLatLng.longitude) / 2;
            final LatLng centerLatLng = new LatLng(midLat, midLng);
            final int bbHeight = Math.abs(swPoint.y - nePoint.y);
            final int bbWidth = Math.abs(swPoint.x - nePoint.x);
            final float fCurrentZoom = map.getCameraPosition().zoom;
            // 16 px scaled by screen-width bucket, e.g. width 1080 gives 2.0, so 32 px on each
            // side.
            final int padding = scaleForScreenWidth(16, viewWidth);
            // Each zoom level doubles pixel size, so log2 of the fill scale is the zoom delta. The
            // smaller axis scale wins so both axes fit. Example: view 1080x1600, padding 32, box
            // 500x300 px: yScale = 1536/300 = 5.12, xScale = 1016/500 = 2.032, delta = log2(2.032)
            // ≈ 1.02. A zero-size box divides a double by zero and gives Infinity rather than
            // throwing.
            final double yScale = (viewHeight - (2*padding)) / (double)(bbHeight);
            final double xScale = (viewWidth - (2*padding)) / (double)(bbWidth);
            final double desiredScale = yScale < xScale ? yScale : xScale;
            final float delta = log2(desiredScale);
            // Shifts the current target's latitude by the gap between the on-screen center and the
            // bounds center. Longitude comes from the bounds center.
            final LatLng offsetCenter =
                    offsetLatLng(map.getCameraPosition().target, proj.fromScreenLocation(centerPoint), centerLatLng);
            // Only latitude is blended; the longitude stays that of offsetCenter.
            final LatLng newCenter = interpolateLatLng(offsetCenter, centerLatLng, delta);
            zoomSettings = new MapZoomSettings(newCenter, fCurrentZoom + delta);
        }
        return zoomSettings;
    }

    /**
     * Bearing and tilt are not set on the builder; only target and zoom are given.
     */
    private void animateCamera(final GoogleMap map,
                               final LatLng newCenter,
                               final float newZoom,
                               final boolean animate) {
        final CameraPosition newPosition =
                new CameraPosition.Builder().target(newCenter).zoom(newZoom).build();
        if (animate) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(newPosition));
        } else {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(newPosition));
        }
    }

    /**
     * Centers the map with an offset that is used equally on both top and bottom to compensate
     * for peeking layout elements.
     *
     * @param baseRect The rectangle that the new map area should encompass. This should be the
     *                 total map area before shrinking.
     * @param farthestPeekingElement The rectangle of the farthest covering/peeking map element.
     * @param theMap The map that is being modified.
     */
    public void centerMapWithOffset(final Rect baseRect,
                                    final Rect farthestPeekingElement,
                                    final GoogleMap theMap) {
        if (baseRect != null && farthestPeekingElement != null && theMap != null) {
            final Projection proj = theMap.getProjection();
            // Only the element's height is used, not its position.
            final int farthestCoveringY = farthestPeekingElement.height();
            final int mapHeight = baseRect.height();
            // Example: map 1600 px, element 400 px gives offsetY 600. The camera recenters on the
            // point 600 px above the current center, so the old center appears 600 px lower. Zoom
            // is kept.
            final int offsetY = (mapHeight - farthestCoveringY) / 2;
            final LatLng center = theMap.getCameraPosition().target;
            final Point newPoint = proj.toScreenLocation(center);
            newPoint.y -= offsetY;
            final LatLng newCenter = proj.fromScreenLocation(newPoint);
            theMap.animateCamera(CameraUpdateFactory.newLatLngZoom(newCenter, theMap.getCameraPosition().zoom));
        }
    }

    /**
     * Translates the map so that a polygon, represented by the given bounds, fits in the given
     * view rectangle.
     *
     * @param viewRect The rect containing the map.
     * @param map The map to translate.
     * @param bounds The bounds around the area to fit in the rect.
     * @param polygon The polygon representing the area to fit in the rect.
     * @return a MapZoomSettings representing the new center and zoom, or null if the view or
     * the map is null.
     */
    public MapZoomSettings fitPolygonInView(final View viewRect,
                                            final GoogleMap map,
                                            final LatLngBounds bounds,
                                            final PolygonOptions polygon) {
        MapZoomSettings zoomSettings = null;
        if (viewRect != null && map != null) {
            final Projection proj = map.getProjection();
            final int viewWidth = viewRect.getWidth();
            final int viewHeight = viewRect.getHeight();
            final int centerX = viewWidth / 2;
            final int centerY = viewHeight / 2 + viewRect.getTop();
            final Point centerPoint = new Point(centerX, centerY);
            final LatLng neLatLng = bounds.northeast;
            final LatLng swLatLng = bounds.southwest;
            final Point nePoint = proj.toScreenLocation(neLatLng);
            final Point swPoint = proj.toScreenLocation(swLatLng);
            final double midLat = swLatLng.latitude + (neLatLng.latitude - swLatLng.latitude) / 2;
            final double midLng = swLatLng.longitude + (neLatLng.longitude - swLatLng.longitude) / 2;
            final LatLng centerLatLng = new LatLng(midLat, midLng);
            final Point midPoint = proj.toScreenLocation(centerLatLng);
            // Signed value, positive when the south-west corner is below the north-east one on
            // screen.
            final int bbHeight = swPoint.y - nePoint.y;
            // Reflects the view center through the bounds midpoint (2*mid - center). For example,
            // mid (400,700) and center (540,900) give (260,500).
            final int newMidPointX = midPoint.x + midPoint.x - centerPoint.x;
            final int newMidPointY = midPoint.y + midPoint.y - centerPoint.y;
            final LatLng newFocusLatLng = proj.fromScreenLocation(new Point(newMidPointX, newMidPointY));
            final float fCurrentZoom = map.getCameraPosition().zoom;
            // Only height is compared. Example: view 1600 px and box 3200 px give log2(0.5) = -1.
            float delta = log2(viewHeight / ((double)bbHeight));
            // Clamped to at most 0, so this only zooms out or keeps the zoom.
            delta = delta < 0 ? delta : 0;
            final float newZoom = fCurrentZoom + delta;
            final LatLng newCenter = interpolateLatLng(newFocusLatLng, centerLatLng, delta);
            // Instant move, done before the polygon is drawn. addPolygon adds a new polygon on
            // every call.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(newCenter, newZoom));
            map.addPolygon(polygon);
            zoomSettings = new MapZoomSettings(newCenter, newZoom);
        }
        return zoomSettings;
    }

    /**
     * Sets the zoom and center values of the map.
     *
     * @param map      The map to zoom and center.
     * @param settings The MapZoomSettings to apply to the map.
     */
    public void applyZoomSettings(final GoogleMap map,
                                  final MapZoomSettings settings) {
        // A null map or settings is a no-op.
        if (map != null && settings != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(settings.getCenter(), settings.getZoom()));
        }
    }

    /**
     * Translates the map so that a marker, represented by the given marker, fits in the given
     * rect in the bottom of the screen.
     *
     * @param context The context used to access the window manager.
     * @param topLayout The top-most layout that is visible when the marker fits on screen.
     * @param map The map to translate.
     * @param marker The marker to fit in the lower half of the screen.
     */
    public void centerOnMarkerInLayout(final Context context, final RelativeLayout topLayout, final GoogleMap map,
                                       final Marker marker) {
        // The context must provide the window service.
        final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        final Point size = new Point();
        // getRealSize exists from API 17. getSize excludes system decorations such as the
        // navigation bar.
        if(Build.VERSION.SDK_INT < 17) {
            display.getSize(size);
        } else {
            display.getRealSize(size);
        }

        final int currentLayoutBottom = topLayout.getTop();
        final int x = size.x / 2;
        // The layout's top edge is subtracted from half the screen height, e.g. height 1920 and
        // top 300 give y = 660.
        final int y = size.y / 2 - currentLayoutBottom;

        final LatLng center = map.getProjection().fromScreenLocation(new Point(x, y));
        // The result takes the marker's longitude; only latitude is offset.
        final LatLng offsetCenter = offsetLatLng(map.getCameraPosition().target, center, marker.getPosition());
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(offsetCenter, map.getCameraPosition().zoom));
    }

    /**
     * Translates the map so that a marker, represented by the given marker, fits in the given
     * rect in the bottom of the screen.
     *
     * @param viewRect The rectangle in which the content must fit
     * @param map      The map that is being zoomed.
     * @param marker The marker to fit in the lower half of the screen.
     * @return a MapZoomSettings representing the new center and zoom, or null if the view or
     * the map is null.
     */
    public MapZoomSettings zoomToMarker(final View viewRect,
                                        final GoogleMap map,
                                        final Marker marker) {
        MapZoomSettings zoomSettings = null;
        if (viewRect != null && map != null) {
            final Projection proj = map.getProjection();
            final int viewWidth = viewRect.getWidth();
            final int viewHeight = viewRect.getHeight();
            final int centerX = viewWidth / 2;
            final int centerY = viewHeight / 2 + viewRect.getTop();
            final Point centerPoint = new Point(centerX, centerY);
            final Point midPoint = proj.toScreenLocation(marker.getPosition());
            // Reflects the view center through the marker's screen point, as in fitPolygonInView.
            final int newMidPointX = midPoint.x + midPoint.x - centerPoint.x;
            final int newMidPointY = midPoint.y + midPoint.y - centerPoint.y;
            final LatLng newFocusLatLng = proj.fromScreenLocation(new Point(newMidPointX, newMidPointY));
            final float fCurrentZoom = map.getCameraPosition().zoom;
            // The target zoom is fixed at 15 whatever the current zoom.
            final float newZoom = 15f;
            // Delta is 15 minus the current zoom, e.g. 3 from zoom 12. It is positive when zooming
            // in.
            final LatLng newCenter = interpolateLatLng(newFocusLatLng, marker.getPosition(),newZoom-fCurrentZoom);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(newCenter, newZoom));
            zoomSettings = new MapZoomSettings(newCenter, newZoom);
        }
        return zoomSettings;
    }

    /**
     * Interpolates between the two given bounds using the given delta.
     *
     * @param latLng1    The first point at delta = 0
     * @param latLng2    The second point at delta = 1
     * @param latDelta The proportion of distance between latLng1 and latLng2
     * @return A location represented as a LatLng that falls between the two given locations based
     * on the given delta.
     */
    public LatLng interpolateLatLng(final LatLng latLng1,
                                    final LatLng latLng2,
                                    final float latDelta) {
        // Only latitude is blended; longitude is always copied from latLng1.
        final double latDist = latLng1.latitude - latLng2.latitude;
        double newLat = 0.0;
        // Example with lat1 10 and lat2 8: delta 1 gives 2/2 + 8 = 9, delta 0 gives 10, and delta
        // -1 gives 2*(2-1) + 10 = 12.
        if (latDelta < 0.0f) {
            newLat = latDist * (Math.pow(2, Math.abs(latDelta)) - 1) + latLng1.latitude;
        } else {
            newLat = (latDist / Math.pow(2, Math.abs(latDelta))) + latLng2.latitude;
        }
        return new LatLng(newLat, latLng1.longitude);
    }

    /**
     * Offsets a lat/lng with a difference between two known locations.
     *
     * @param latLng The location to be offset.
     * @param latLng1 The center of the location.
     * @param latLng2 A location used to offset the base location.
     * @return A lat/lng different from the given latLng.
     */
    public LatLng offsetLatLng(final LatLng latLng,
                               final LatLng latLng1,
                               final LatLng latLng2) {
        // Latitude becomes latLng minus (latLng1 - latLng2), e.g. 40 - (41 - 39) = 38. Longitude
        // is taken from latLng2, and latLng's own longitude is unused.
        return new LatLng(latLng.latitude - (latLng1.latitude - latLng2.latitude), latLng2.longitude);
    }

    /**
     * Computes the log base 2 value of the parameter. Android has no built-in log2 function.
     *
     * @param value The value to compute the log base 2.
     * @return the log base two of the given parameter.
     */
    public float log2(final double value) {
        // Example: 8 gives 3.0. A value of 0 gives -Infinity, and negative or NaN input gives NaN
        // (from Math.log).
        double val = Math.log(value) / Math.log(2);
        return (float) val;
    }

    /**
     * Scales an integer so that it looks equivalent on different screen widths. The
     * scaling is not exact, but estimated based on the approximate screen width to
     * known devices.
     *
     * @param startVal The value to scale.
     * @param width The screen width in pixels. This should not be the DIPs width.
     * @return a scaled value based on the estimated screen density of the device.
     */
    public int scaleForScreenWidth(final int startVal, final int width) {
        // The default equals the first branch. Boundaries: 480 maps to 1.0, 720 to 1.5, 1080 to
        // 2.0.
        float scale = 0.75f;
        if(width < 480) {
            scale = 0.75f; // 320dp: a typical phone screen (240x320 ldpi, 320x480 mdpi, 480x800 hdpi, etc)
        } else if(width < 720) {
            scale = 1.0f; // 480dp: a tweener tablet like the Samsung Galaxy Note (600x1024 mdpi)
        } else if(width < 1080) {
            scale = 1.5f; // 720dp: a 7” tablet (600x1024 tvdpi, 1280x800 mdpi, 1440x1080 hdpi)
        } else {
            scale = 2.0f; // 1080dp: a 10” tablet (1920x1080 mdpi)
        }

        // The cast truncates, e.g. 16 * 0.75 = 12 and 3 * 0.75 = 2.25 → 2.
        return (int) (scale * startVal);
    }

    /**
     * Returns whether or not the given point is inside the given polygon.
     *
     * @param point The point to test whether or not it is in the given polygon.
     * @param polygon A list of coordinates representing the polygon. The polygon should be contiguous.
     * @return false if the given point is not in the given polygon, or if the polygon is
     * not contiguous.
     */
    public boolean isPointInPolygon(final LatLng point, final List<LatLong> polygon) {
        // Edges join consecutive entries only, so the closing edge is tested only if the list
        // repeats the first vertex at the end. An empty or one-vertex list gives 0 crossings and
        // false.
        final int polySides = polygon.size();
        int rayIntersections = 0;

        for(int i=0; i < polySides-1; i++) {
            if(rayCrossesEdge(point, polygon.get(i), polygon.get(i+1))) {
                ++rayIntersections;
            }
        }

        // Even-odd rule: an odd number of eastward crossings means inside.
        return rayIntersections % 2 == 1 ? true : false;
    }

    /**
     * Computes whether or not an infinite ray from the given point toward east would cross
     * an edge between vertex1 and vertex2.
     *
     * @param point A point.
     * @param vertex1 One point comprising an edge of the polygon.
     * @param vertex2 The other point comprising an edge of the polygon.
     * @return True if an eastward ray from the given point would cross the given edge.
     */
    public boolean rayCrossesEdge(final LatLng point, final LatLong vertex1,
                                  final LatLong vertex2) {
        boolean result = false;
        final double lat1 = vertex1.getLatitude();
        final double lat2 = vertex2.getLatitude();
        final double lng1 = vertex1.getLongitude();
        final double lng2 = vertex2.getLongitude();
        final double pLat = point.latitude;
        final double pLng = point.longitude;

        if((lat1 > pLat && lat2 > pLat)
                || (lat1 < pLat && lat2 < pLat)
                || (lng1 < pLng && lng2 < pLng)) {
            // Since the ray is eastward: if both the edge's latitudes are greater than the point,
            // or less than the point, return false. If the edge's longitudes are both less than the
            // point's longitude, return false.
            result = false;
        } else {
            // Find the longitude at which the edge's line meets the point's latitude.
            final double m = (lat1 - lat2)/(lng1 - lng2);
            // b is the latitude intercept of the edge line lat = m * lng + b.
            final double b = lat1 + -lng1 * m;
            // Example with edge (lat,lng) (0,0)-(2,4): m = 0.5 and b = 0. A point at lat 1 meets
            // the edge at lng 2, so a point at lng 1 crosses it.
            final double longOfIntercept = lng1 == lng2 ? lng1 : (pLat - b) / m;
            // Strictly east; a point lying exactly on the edge does not count.
            if(longOfIntercept > pLng) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Builds the smallest bounds around a group of coordinates.
     * @param groupB the coordinates.
     * @return a rectangle representing the smallest bounds around the coordinates.
     */
    public LatLngBounds buildBounds(final i groupB) {
        // LatLngBounds.Builder.build() throws IllegalStateException when nothing was included, so
        // the group must yield at least one location.
        final LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for(final LatLng curLoc : groupB.a()) {
            boundsBuilder.include(curLoc);
        }
        return boundsBuilder.build();
    }

    /**
     * Fade a collection of markers in or out. The animation lasts for a period of 500ms.
     * @param markers the markers to be faded in or out.
     * @param fadeIn true to fade in, false to fade out.
     */
    public void fadeMarkers(final Collection<Marker> markers, final boolean fadeIn) {
        float startAlpha = 1.0f;
        float endAlpha = 0.0f;
        if(fadeIn) {
            startAlpha = 0.0f;
            endAlpha = 1.0f;
        }
        for(final Marker curMarker : markers) {
            // "alpha" is resolved to the marker's setAlpha. Each marker gets its own 500 ms linear
            // animator, all starting together. A marker already mid-fade jumps to the start value.
            // An empty collection does nothing.
            final ValueAnimator alphaAnim = ObjectAnimator.ofFloat(curMarker, "alpha",
                    startAlpha, endAlpha);
            alphaAnim.setInterpolator(new LinearInterpolator());
            alphaAnim.setDuration(500);
            alphaAnim.start();
        }
    }
}
