package com.fenlario.common.map.integration;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Rect;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.fenlario.api.ILatLong;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.map.IHwMapListener;
import com.fenlario.common.map.IHwMapView;
import com.fenlario.common.map.MapZoomSettings;
import com.fenlario.common.map.integration.api.IHwMapChangedListener;
import com.fenlario.common.map.integration.api.IHwMapOverlay;
import com.fenlario.common.map.integration.api.IHwMapPin;
import com.fenlario.common.map.integration.api.IHwMapPolygon;
import com.fenlario.common.map.integration.api.IHwSnapshotListener;
import com.fenlario.common.map.integration.api.IMapOverlayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Polygon;
/**
 * Overlays are built into lists and id maps, queued in mBatchDrawList and drawn in drawMap. Type
 * bit 1 selects pins and bit 2 selects polygons. Map calls first check that mMapView is not null
 * and still isMyView(mListener), since the view can move to another manager. After destroy,
 * mMapView is null and those calls return.
 */
public class HwMapOverlayManager implements IMapOverlayManager, GoogleMap.OnMapLoadedCallback {

    private static final int MAX_TOP_NEIGHBORHOODS = 7;

    private Context mContext;
    private MapZoomSettings mMapZoomSettings;

    // Location set for pins through setOverlayLocation
    private LatLng mPinCurrentLocation;

    // Location set for polygons through setOverlayLocation
    private LatLng mPolygonCurrentLocation;

    // Bounds used to align the map with the view when drawing.
    private LatLngBounds mBounds;

    private int mPinLimit;
    private int mPolygonLimit;
    private float mPinMinRadiusInMeters;
    private float mPinMaxRadiusInMeters;
    private Rect mZoomRect;

    private int mPolygonFillColor;
    private int mPolygonStrokeColor;
    private int mDisabledPolygonFillColor;
    private int mDisabledPolygonStrokeColor;

    private IHwSnapshotListener mHwMapMgrSnapshotListener;

    // Set to null when destroyed.
    private HwMapView mMapView;
    // The listener of current MapView, used to check that the map view still belongs to this manager.
    private IHwMapListener mListener;

    private IHwMapChangedListener mCallback;

    private HwIconGenerator mIconGenerator;
    private boolean mEnabledStylizedTitle;
    private boolean mPinIconEnabled;
    private boolean mPinEnableTitle;

    // Overlays queued to be drawn in the next drawMap call.
    private List<IHwMapOverlay> mBatchDrawList = new ArrayList<>();

    private List<HwMapPin> mPinList = new ArrayList<>();
    private Map<Object, HwMapPin> mPinMap = new HashMap<>();

    private List<HwMapPolygon> mPolygonList = new ArrayList<>();
    private Map<Object, HwMapPolygon> mPolygonMap = new HashMap<>();

    // Set when drawing the overlays has to wait for onMapLoaded.
    private boolean mNeedsToDrawOverlays = false;


    public HwMapOverlayManager(Context context,
                               IHwMapView mapView,
                               IHwMapListener listener) {

        mContext = context;
        mListener = listener;
        // The default polygon limit is 7. The pin limit starts at 0, which sizes the radius to the
        // farthest pin.
        mPolygonLimit = MAX_TOP_NEIGHBORHOODS;

        mPolygonFillColor = ContextCompat.getColor(context, R.color.map_hood_color);
        mPolygonStrokeColor = ContextCompat.getColor(context, R.color.map_hood_stroke_color);

        mDisabledPolygonFillColor =
                        ContextCompat.getColor(context, R.color.map_hood_disabled_color);
        mDisabledPolygonStrokeColor =
                        ContextCompat.getColor(context, R.color.map_hood_disabled_stroke_color);

        mIconGenerator = new HwIconGenerator(context);
        mPinEnableTitle = true;
        mPinIconEnabled = true;

        mMapView = (HwMapView) mapView;

    }

    @Override
    public void onResume() {
    }

    // This refreshes the map after map is loaded.
    @Override
    public void onMapLoaded() {

        // If we needed to draw the overlays, draw them now.
        if (mNeedsToDrawOverlays) {
            // The flag is cleared before the ownership check, so a deferred draw for a view this
            // manager no longer owns is dropped. In that case mCallback.onMapLoaded is not called
            // either.
            mNeedsToDrawOverlays = false;
            if (mMapView == null || !mMapView.isMyView(mListener)) {
                return;
            }
            drawMap();
        }

        if (mCallback != null) {
            mCallback.onMapLoaded();
        }
    }

    @Override
    public void cancelCapture() {
        if (mHwMapMgrSnapshotListener != null) {
            mHwMapMgrSnapshotListener = null;
        }
    }

    @Override
    public boolean captureScreen(final IHwSnapshotListener listener) {

        // A snapshot is requested only when the map exists, the view is attached, and it has a
        // non-zero width and height; otherwise false is returned and any earlier listener stays in
        // place.
        if (mMapView != null && mMapView.getGoogleMap() != null && mMapView.getParent() != null &&
            mMapView.getWidth() != 0 && mMapView.getHeight() != 0) {
            // The field is replaced even when listener is null, so a null call still cancels
            // delivery to any earlier listener but returns false.
            mHwMapMgrSnapshotListener = listener;

            // if a listener is set
            if (listener != null) {
                final GoogleMap.SnapshotReadyCallback callback = bitmap -> {
                    if (mMapView == null || !mMapView.isMyView(mListener)) {
                        return;
                    }
                    // The identity check means a snapshot arriving after cancelCapture, or after a
                    // newer captureScreen call, is dropped and not delivered to the older
                    // listener.
                    if ((mHwMapMgrSnapshotListener != null) && (mHwMapMgrSnapshotListener == listener)) {
                        mHwMapMgrSnapshotListener.snapshotReady(bitmap);
                    }
                };
                try {
                    mMapView.getGoogleMap().snapshot(callback);
                    return true;
                } catch (Exception e) {
                    // The snapshot could not be requested; report failure below.
                }
            }
        }

        return false;
    }

    // This moves the map so that the current pin or polygon location is at the optimal place
    // in the zoom rectangle, keeping the zoom level.
    public void centerOverlays(Context context, Rect zoomRect, boolean visibleInFullscreen, boolean animate) {
        if (mMapView == null || mMapView.getGoogleMap() == null) {
            return;
        }

        if (!mMapView.isMyView(mListener)) {
            clearMapDrawingRequest();
            return;
        }

        mZoomRect = zoomRect;

        // The pin location wins over the polygon location. With neither set, only mZoomRect
        // changes.
        if (mPinCurrentLocation != null) {
            if (visibleInFullscreen) {
                mMapZoomSettings = MapUtils.centerOverlayKeepZoomInFullScreen(context, mZoomRect,
                        mMapView.getGoogleMap(), mPinCurrentLocation);
            } else {
                mMapZoomSettings = MapUtils.centerOverlayKeepZoom(mZoomRect,
                        mMapView.getGoogleMap(), mPinCurrentLocation);
            }
            if (animate) {
                mMapView.getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngZoom(convertToLatLng(
                        mMapZoomSettings), mMapZoomSettings.getZoomLevel()));
            } else {

                mMapView.getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(convertToLatLng(
                        mMapZoomSettings), mMapZoomSettings.getZoomLevel()));
            }
        } else if (mPolygonCurrentLocation != null) {

            if (visibleInFullscreen) {
                mMapZoomSettings = MapUtils.centerOverlayKeepZoomInFullScreen(context, mZoomRect,
                        mMapView.getGoogleMap(), mPolygonCurrentLocation);
            } else {
                mMapZoomSettings = MapUtils.centerOverlayKeepZoom(mZoomRect,
                        mMapView.getGoogleMap(), mPolygonCurrentLocation);
            }

            if (animate) {
                mMapView.getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngZoom(convertToLatLng(
                        mMapZoomSettings), mMapZoomSettings.getZoomLevel()));
            } else {
                mMapView.getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(convertToLatLng(
                        mMapZoomSettings), mMapZoomSettings.getZoomLevel()));
            }
        }

        if (!mMapView.isMyView(mListener)) {
            mMapView.getGoogleMap().setOnMapLoadedCallback(this);
        }
    }

    // This clears all pins and polygons in the current map view.
    @Override
    public void clearMap() {

        if (mMapView == null) {
            return;
        }
        // The queue is dropped even when the view is not this manager's. Only the map of its own
        // view is cleared.
        clearMapDrawingRequest();

        if (mMapView.isMyView(mListener)) {
            mMapView.clearMap();
        }
    }

    // This turns the supported map gestures on and off.
    @Override
    public void setAllGesturesEnabled(boolean enabled) {
        if (mMapView == null || !mMapView.isMyView(mListener)) {
            return;
        }

        if (mMapView.getGoogleMap() == null) {
            return;
        }
        mMapView.setSupportedGesturesEnabled(enabled);
    }

    // This enables or disables the indicator of the user's own location on the map.
    @Override
    public void setMyLocationEnabled(boolean enabled) {
        if (mMapView == null || !mMapView.isMyView(mListener)) {
            return;
        }

        if (mMapView.getGoogleMap() == null) {
            return;
        }
        mMapView.setShowUserLocation(enabled);
    }

    @Override
    public void buildOverlays(int type, List<IHwMapOverlay> overlays) {
        for (IHwMapOverlay iHwMapOverlay : overlays) {
            buildOverlay(type, iHwMapOverlay);
        }
    }

    // This adds markers and polygons to the map in preparation for them to be viewed in a map view.
    // They are not drawn / added to the map until "showAllOverlays" is called.
    @Override
    public void buildOverlay(int type, IHwMapOverlay hwMapOverlay) {
        if ((type & IHwMapOverlay.PIN_OBJECT) != 0) {
            // While pin icons are enabled, pins without text are skipped.
            if (hwMapOverlay instanceof HwMapPin || hwMapOverlay instanceof HwPoiPin || hwMapOverlay instanceof HwLocationPin) {
                HwMapPin pin = (HwMapPin) hwMapOverlay;
                if (!mPinIconEnabled || pin.getText() != null) {
                    Object id = pin.getId();
                    mPinList.add(pin);
                    // A duplicate id replaces the earlier entry in mPinMap while mPinList keeps
                    // both.
                    mPinMap.put(id, pin);
                }
            } else if (hwMapOverlay instanceof IHwMapPin) {
                IHwMapPin iPin = (IHwMapPin) hwMapOverlay;
                if (!mPinIconEnabled || iPin.getText() != null) {
                    Object id = iPin.getId();
                    // The foreign pin is wrapped by id, position, name and text. Its icon is kept
                    // only when it is a BitmapDescriptor.
                    HwMapPin hwPin = new HwMapPin(id, new LatLng(iPin.getLatitude(), iPin.getLongitude()), iPin.getName(), iPin.getText());
                    Object obj = iPin.getIcon(mContext);
                    if (obj instanceof BitmapDescriptor) {
                        hwPin.setIcon((BitmapDescriptor) obj);
                    }
                    mPinList.add(hwPin);
                    mPinMap.put(id, hwPin);
                }
            }
        }

        // Checked separately from bit 1, so type 3 offers one overlay to both branches.
        if ((type & IHwMapOverlay.POLY_OBJECT) != 0) {
            if (hwMapOverlay instanceof HwMapPolygon) {
                HwMapPolygon polygon = (HwMapPolygon) hwMapOverlay;
                Object id = polygon.getId();
                mPolygonList.add(polygon);
                mPolygonMap.put(id, polygon);
            } else if (hwMapOverlay instanceof IHwMapPolygon) {
                IHwMapPolygon iPolygon = (IHwMapPolygon) hwMapOverlay;
                Object id = iPolygon.getId();
                HwMapPolygon hwPolygon = new HwMapPolygon(id, iPolygon.getBounds(), iPolygon.getPriority(), iPolygon.getName(), iPolygon.isEmpty());
                // As with pins, a duplicate id keeps both list entries and only the last map
                // entry.
                mPolygonList.add(hwPolygon);
                mPolygonMap.put(id, hwPolygon);
            }
        }
    }

    // This captures the rectangular area where pins can exist, calculates the boundaries of said
    // pins on the map canvas and then moves / rescales the map so that all of the pins are visible
    // on the map.
    //
    // This pushes pins to be drawn in the next map refresh.
    public void showAllOverlays(int type,
                                Rect zoomRect,
                                IHwMapChangedListener callback) {

        if (mMapView == null || mMapView.getGoogleMap() == null) {
            return;
        }

        if (!(mMapView.isMyView(mListener))) {
            clearMapDrawingRequest();
            return;
        }
        mCallback = callback;

        mZoomRect = zoomRect;

        // The keys are copied from every overlay built so far. Every built polygon therefore
        // counts as active and gets its enabled colors in addPolygonInBatchList.
        List<Object> pinActiveKeys = null;
        if ((type & IHwMapOverlay.PIN_OBJECT) != 0) {
            pinActiveKeys = new ArrayList<>(mPinMap.keySet());
        }

        List<Object> polygonActiveKeys = null;
        if ((type & IHwMapOverlay.POLY_OBJECT) != 0) {
            polygonActiveKeys = new ArrayList<>(mPolygonMap.keySet());
        }

        // String the initial list of polygons and/or pins together, and center the map.
        // Don't set the color for polygons until after it has been centered.
        if ((type & IHwMapOverlay.POLY_OBJECT) != 0) {
            // Build bounds and center on neighborhoods.
            initialMoveMap(type, polygonActiveKeys);
        } else if ((type & IHwMapOverlay.PIN_OBJECT) != 0) {
            // Build bounds and center on pins only.
            initialMoveMap(type, pinActiveKeys);
        }

        // Pins are queued before polygons, so drawMap creates the markers first.
        if ((type & IHwMapOverlay.PIN_OBJECT) != 0) {
            addAllPinInBatchList(true);
        }

        if ((type & IHwMapOverlay.POLY_OBJECT) != 0) {
            // Add the polygons to the batch and color them.
            addPolygonInBatchList(polygonActiveKeys, true);
        }

        // With no callback, the draw always waits for onMapLoaded. The queued overlays stay in
        // mBatchDrawList until then.
        if (!mMapView.isMyView(mListener) || mCallback == null) {
            mNeedsToDrawOverlays = true;
            mMapView.getGoogleMap().setOnMapLoadedCallback(this);
        } else {
            drawMap();
        }
    }

    public void setOverlayLimit(int type, int pinLimit, float minRadius) {
        // No maximum radius.
        setOverlayLimit(type, pinLimit, minRadius, 0f);
    }

    /**
     * The type must equal 1 or 2 exactly; type 3 changes neither. For pins, a limit of 0 sizes the
     * radius to the farthest pin. For polygons, 0 means no limit.
     */
    public void setOverlayLimit(int type, int pinLimit, float minRadius, float maxRadius) {

        // Pins: the number of pins the initial bounds should include, and the range the bounds
        // radius is kept in.
        if (type == IHwMapOverlay.PIN_OBJECT) {
            mPinLimit = pinLimit;
            mPinMinRadiusInMeters = minRadius;
            mPinMaxRadiusInMeters = maxRadius;
        }

        // Polygons: the number of polygons the initial bounds should include.
        if (type == IHwMapOverlay.POLY_OBJECT) {
            mPolygonLimit = pinLimit;
        }
    }

    /**
     * Unlike setOverlayLimit, this uses the bits, so type 3 sets both locations.
     */
    public void setOverlayLocation(int type, LatLng latLng) {

        if ((type & IHwMapOverlay.PIN_OBJECT) != 0) {
            mPinCurrentLocation = latLng;
        }

        if ((type & IHwMapOverlay.POLY_OBJECT) != 0) {
            mPolygonCurrentLocation = latLng;
        }
    }

    /**
     * Only type 2 exactly is accepted. These defaults apply to polygons whose own color is 0.
     */
    public void setOverlayDefaultColor(int type, int polyDefaultFillColor, int polyDefaultStrokeColor) {

        if (type == IHwMapOverlay.POLY_OBJECT) {
            // Fill color used for polygons that have no fill color of their own
            mPolygonFillColor = polyDefaultFillColor;

            // Stroke (line) color used for polygons that have no stroke color of their own
            mPolygonStrokeColor = polyDefaultStrokeColor;
        }
    }

    // Clear out the map than remove draw requests
    @Override
    public void destroy() {
        // The map is touched only through its own view. Every later path that uses mBatchDrawList
        // first returns on the null mMapView.
        if (mMapView != null && mMapView.isMyView(mListener) && mMapView.getGoogleMap() != null) {
            mMapView.getGoogleMap().setOnMapLoadedCallback(null);
        }
        mMapView = null;
        mCallback = null;
        mListener = null;
        mHwMapMgrSnapshotListener = null;

        mPinList.clear();
        mPinMap.clear();
        mPolygonList.clear();
        mPolygonMap.clear();

        // Clean up draw queue if it hasn't been drawn.
        if (mBatchDrawList != null) {
            mBatchDrawList.clear();
            mBatchDrawList = null;
        }
    }

    private void clearMapDrawingRequest() {
        mBatchDrawList.clear();
    }

    // Builds the bounds around the polygons of the order list, preferring primary polygons and
    // falling back to any polygon.
    private LatLngBounds getPolygonBounds(List<Object> orderList) {

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int polygonCount = 0;

        // First we check for primary polygons. A polygon without a priority counts as primary.
        for (Object key : orderList) {
            // A limit of 0 or less means no limit. The same check guards all three passes.
            if (polygonCount >= mPolygonLimit && mPolygonLimit > 0) {
                break;
            }
            HwMapPolygon polygon = mPolygonMap.get(key);
            if (polygon == null) {
                continue;
            }

            // The priority match ignores case under the default locale. A null priority counts as
            // primary, so LatLngInfo polygons always take part in the first pass.
            String type = polygon.getPriority();
            if (type != null && !(type.toLowerCase(Locale.getDefault()).equals("primary"))) {
                continue;
            }

            ILatLong[] polyPoints = polygon.getBounds();
            if (polyPoints != null) {
                for (ILatLong point : polyPoints) {
                    // Points pass through float, which keeps about 7 significant digits. A
                    // longitude near 122 can move by up to about 0.0000038 degrees, roughly 0.4 m.
                    LatLng latLng = new LatLng(point.getLatitude().floatValue(), point.getLongitude().floatValue());
                    builder.include(latLng);
                }
                polygonCount++;
            } // end of if the current (primary) polygon is not null.
        }

        // If we did not get the primary polygons, then we get all polygons.
        if (polygonCount == 0) {
            for (Object key : orderList) {
                if (polygonCount >= mPolygonLimit && mPolygonLimit > 0) {
                    break;
                }

                HwMapPolygon polygon = mPolygonMap.get(key);
                if (polygon == null) {
                    continue;
                }

                ILatLong[] polyPoints = polygon.getBounds();
                if (polyPoints != null) {
                    for (ILatLong point : polyPoints) {
                        LatLng latLng = new LatLng(point.getLatitude().floatValue(), point.getLongitude().floatValue());
                        builder.include(latLng);
                    }
                    polygonCount++;
                } // end of if the current polygon is not null.
            } // end of for loop of polygons

        } // end of if for no primary polygons

        // If no neighborhoods of the order list have been added, use the whole polygon list.
        if (polygonCount == 0) {
            // This last pass ignores the order list and takes polygons in build order.
            for (HwMapPolygon hwPolygon : mPolygonList) {
                if (polygonCount >= mPolygonLimit && mPolygonLimit > 0) {
                    break;
                }

                ILatLong[] polyPoints = hwPolygon.getBounds();
                if (polyPoints != null) {
                    for (ILatLong point : polyPoints) {
                        LatLng latLng =
                                new LatLng(point.getLatitude().floatValue(), point.getLongitude().floatValue());
                        builder.include(latLng);
                    }

                    polygonCount++;
                }
            }
        }

        LatLngBounds tmpBounds = null;
        // Null is returned when no polygon with points was counted, or when building throws
        // IllegalStateException. A null result leaves alignMapWithView without bounds to fit.
        if (polygonCount > 0) {
            try {
                tmpBounds = builder.build();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } // ends building a zone to start on

        return tmpBounds;
    }

    // Builds bounds around the start location that take in the nearest pins, up to the pin limit
    // and within the min and max radius.
    private LatLngBounds getPinBounds(List<Object> orderList) {

        // The start point is the current pin location, or else the first known pin of the order
        // list. That first pin is then only the centre and is not measured. With neither, null is
        // returned.
        LatLng startLatLng = null;
        if (mPinCurrentLocation != null) {
            startLatLng = mPinCurrentLocation;
        }

        LatLng latLng = null;
        int counter = 0;
        List<Double> distance = new ArrayList<>();
        List<LatLng> latLngList = new ArrayList<>();
        double diff;
        double selectedRadius = 500.0;   //default radius in meters

        for (Object key : orderList) {
            if (!mPinMap.containsKey(key)) {
                continue;
            }

            latLng = mPinMap.get(key).getPosition();

            if (startLatLng == null) {
                startLatLng = latLng;
                continue;
            }

            Location loca = new Location("");
            loca.setLatitude(startLatLng.latitude);
            loca.setLongitude(startLatLng.longitude);

            diff = MapUtils.getDistanceInMeters(latLng, startLatLng);
            // Pins at the start point itself (distance 0) are left out, and so are pins beyond a
            // positive maximum radius.
            if (diff > 0
                && ((mPinMaxRadiusInMeters <= 0.0f) || (diff <= mPinMaxRadiusInMeters))) {
                // Decide position to insert into latLngList, sorted by distance
                int imax = counter;
                int i;
                for (i = 0; i < imax; i++) {
                    if (distance.get(i) > diff) {
                        latLngList.add(i, latLng);
                        distance.add(i, diff);
                        counter++;
                        break;
                    }
                }

                if (i == imax) {
                    latLngList.add(i, latLng);
                    distance.add(i, diff);
                    counter++;
                }
            }
        }

        // The radius is the distance of the pin-limit-th nearest pin, or of the farthest pin when
        // the limit is 0 or not reached. With [100, 200, 300], a limit of 2 gives 200 and a limit
        // of 0 or 5 gives 300. With no pins the radius stays at the 500 m default.
        if (mPinLimit == 0) {
            if (latLngList.size() > 0) {
                selectedRadius = distance.get(latLngList.size() - 1);
            }
        } else {
            if (latLngList.size() > mPinLimit) {
                selectedRadius = distance.get(mPinLimit - 1);
            } else if (latLngList.size() > 0) {
                selectedRadius = distance.get(latLngList.size() - 1);
            }
        }
        if (selectedRadius == 0.0) selectedRadius = 500.0;

        // If the radius does not within the range of min and max then adjust it
        if ((mPinMinRadiusInMeters > 0.0f)
            && (selectedRadius < mPinMinRadiusInMeters)) {
            selectedRadius = (double) mPinMinRadiusInMeters;
        }
        if ((mPinMaxRadiusInMeters > 0.0f)
            && (selectedRadius > mPinMaxRadiusInMeters)) {
            selectedRadius = (double) mPinMaxRadiusInMeters;
        }

        LatLngBounds tmpBounds = null;
        if (startLatLng != null && selectedRadius > 0.0) {
            tmpBounds = MapUtils.buildBoundForPoint(startLatLng, selectedRadius);
        }
        return tmpBounds;
    }

    private BitmapDescriptor getIcon(HwMapPin pin) {

        BitmapDescriptor customIcon = (BitmapDescriptor) pin.getIcon(mContext);
        if (customIcon != null) {
            return customIcon;
        }

        // The pin has no icon of its own, so generate a text icon for it.
        if (pin.getBackgroundStyle() == 0) {
            mIconGenerator.setStyle(2);
        } else {
            mIconGenerator.setBackgroundStyle(pin.getBackgroundStyle());
        }

        BitmapDescriptor theIcon;

        // If requested, generate a rich text icon with the name of something and its text
        // underneath that name.
        if (mEnabledStylizedTitle) {
            theIcon = BitmapDescriptorFactory.fromBitmap(mIconGenerator.
                    makeIcon(pin.getName(), pin.getText(),
                            pin.getTitleStyle(), pin.getTextStyle()));
        } else {
            // create a bubble icon with the pin's text.
            theIcon = BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon(pin.getText()));
        }

        // The generated icon is stored on the pin, so later calls return it as a custom icon.
        pin.setIcon(theIcon);
        return theIcon;
    }

    private void createMarker(HwMapPin pin) {
        LatLng position = pin.getPosition();

        if (position == null) {
            return;
        }

        try {
            Marker marker;
            if (mPinIconEnabled && (pin.getIcon(mContext) != null || pin.getText() != null)) {
                BitmapDescriptor icon = getIcon(pin);

                // The title is added only when the pin has a name and titles are enabled.
                if (pin.getName() != null && mPinEnableTitle) {
                    marker = mMapView.getGoogleMap().addMarker(new
                            MarkerOptions().position(position).
                            anchor(0.5f, 1.0f).
                            icon(icon).
                            title(pin.getName()));
                } else {
                    marker = mMapView.getGoogleMap().addMarker(new MarkerOptions().
                            position(position).
                            anchor(0.5f, 1.0f).
                            icon(icon));
                }
            } else if (mPinIconEnabled) {
                marker = mMapView.getGoogleMap().
                        addMarker(new MarkerOptions().position(position).
                                icon(BitmapDescriptorFactory.defaultMarker(0.0f)));
            } else {
                marker = mMapView.getGoogleMap().addMarker(new MarkerOptions().position(position));
            }

            pin.setMarker(marker);
            if (marker != null) {
                marker.setTag(pin);
            }

        } catch (IllegalArgumentException iae) {
            Logger.e("createMarker", "Failed to create marker");
        }
    }

    private void createPolygon(HwMapPolygon hwPolygon) {
        PolygonOptions polygonOptions = new PolygonOptions();
        ILatLong[] polyPoints = hwPolygon.getBounds();

        if (polyPoints == null || polyPoints.length < 3) {
            // A polygon is a closed area resulting from 3 or more connecting points, so skip
            // drawing a polygon if there aren't polyPoints gte 3.
            return;
        }

        for (ILatLong coord : polyPoints) {
            polygonOptions.add(new LatLng(coord.getLatitude().doubleValue(),
                    coord.getLongitude().doubleValue()));
        }

        hwPolygon.setPolygon(mMapView.getGoogleMap().addPolygon(polygonOptions));
        hwPolygon.drawPolygon();
    }

    private void initialMoveMap(int type, List<Object> orderList) {
        if ((type & IHwMapOverlay.POLY_OBJECT) != 0) {
            // Move to the saved zoom settings, or else build the bounds of the polygons.
            if (mMapZoomSettings != null) {
                // mBounds must be null here so alignMapWithView does not fit old bounds over this
                // move.
                mBounds = null;
                mMapView.getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(convertToLatLng(
                        mMapZoomSettings), mMapZoomSettings.getZoomLevel()));
            } else {
                mBounds = getPolygonBounds(orderList);
            }
        } else if ((type & IHwMapOverlay.PIN_OBJECT) != 0) {
            // With a current pin location, center there at zoom level 15.
            if (mPinCurrentLocation != null) {
                mBounds = null;
                final CameraUpdate update =
                        CameraUpdateFactory.newLatLngZoom(mPinCurrentLocation, 15.f);
                mMapView.getGoogleMap().moveCamera(update);
            } else {
                if (mMapZoomSettings != null) {
                    mBounds = null;
                    mMapView.getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(convertToLatLng(
                            mMapZoomSettings), mMapZoomSettings.getZoomLevel()));
                } else {
                    mBounds = getPinBounds(orderList);
                }
            }
        }
    }

    // Colors each polygon by whether it is in the order list and queues it for drawing.
    private void addPolygonInBatchList(List<Object> orderList, boolean batchDrawing) {
        for (HwMapPolygon polygon : mPolygonList) {
            // Gray out the map polygon if it is not in the current order list.
            setPolygonColors(polygon, orderList.contains(polygon.getId()), batchDrawing);
        }
    }

    private void addAllPinInBatchList(boolean batchDrawing) {
        for (HwMapPin pin : mPinList) {
            Marker marker = pin.getMarker();

            // Pins that already have a marker are skipped only when batchDrawing is false. With
            // true, every positioned pin is queued again.
            if (marker != null && !batchDrawing) {
                continue;
            }

            if (pin.getPosition() == null) {
                continue;
            }

            mBatchDrawList.add(pin);
        }
    }

    private void setPolygonColors(HwMapPolygon hwPolygon, boolean available, boolean batchDrawing) {
        int primaryColorSet = mDisabledPolygonStrokeColor;
        int secondaryColorSet = mDisabledPolygonFillColor;

        // Overlays not in the order list, and empty polygons, get the disabled colors.
        if (available && !hwPolygon.isEmpty()) {
            // A color of 0 means "use the default", so a fully transparent own color can never be
            // kept.
            primaryColorSet = hwPolygon.getStrokeColor() != 0 ? hwPolygon.getStrokeColor() : mPolygonStrokeColor;
            secondaryColorSet = hwPolygon.getFillColor() != 0 ? hwPolygon.getFillColor() : mPolygonFillColor;
        }

        // Set the colors for the polygon now, then redraw on map or add it to next redraw.
        hwPolygon.setPolygonColor(primaryColorSet, secondaryColorSet);

        // An existing polygon is redrawn directly unless batch drawing; otherwise it is queued.
        Polygon polygon = hwPolygon.getPolygon();
        // Only an existing polygon outside batch drawing is redrawn in place. Anything else is
        // queued, but only if it has bounds.
        if (!batchDrawing && polygon != null) {
            hwPolygon.drawPolygon();
        } else {
            if (hwPolygon.getBounds() != null) {
                mBatchDrawList.add(hwPolygon);
            } // end bounds != null
        }
    }

    private void drawMap() {
        if (mMapView == null) {
            return;
        }

        // For a view owned elsewhere, clearMap only empties the queue and leaves that view's map
        // untouched.
        if (!mMapView.isMyView(mListener)) {
            clearMap();
            return;
        }

        // Alignment runs before any marker or polygon is created.
        alignMapWithView(true);

        IHwMapOverlay overlay;

        int listSize = mBatchDrawList.size();
        for (int i = 0; i < listSize; i++) {
            overlay = mBatchDrawList.get(i);

            if (overlay instanceof HwMapPin || overlay instanceof HwPoiPin) {
                HwMapPin pin = (HwMapPin) overlay;
                if (pin.getPosition() != null) {
                    createMarker(pin);
                }
            } // Handle neighborhoods uniquely, since they are just colored polygons, not true markers.

            if (overlay instanceof HwMapPolygon) {
                createPolygon((HwMapPolygon) overlay);
            } // end handling the drawing of a polygon
        }

        // The queue is emptied after drawing, so each queued overlay is drawn once per
        // showAllOverlays.
        clearMapDrawingRequest();
    }

    private void alignMapWithView(boolean newPin) {
        if (mBounds != null) {
            // Bounds from initialMoveMap take priority. Without them, the pin location is centred
            // with a changed zoom, and only when a zoom rectangle is known.
            mMapZoomSettings = MapUtils.alignPolygonInsideOfRect(mZoomRect,
                        mMapView.getGoogleMap(),
                        mMapView,
                        mBounds,
                        newPin);
        } else if (mPinCurrentLocation != null && mZoomRect != null) {

            mMapZoomSettings = MapUtils.centerOverlayChangeZoom(mZoomRect,
                    mMapView.getGoogleMap(), mPinCurrentLocation);

            // A null result leaves the map where it is.
            if (mMapZoomSettings == null) return;

            mMapView.getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                    convertToLatLng(mMapZoomSettings), mMapZoomSettings.getZoomLevel()));
        }
    }

    @Override
    public Object getIdByMarker(double latitude, double longitude) {
        Object tmpId = null;
        for (HwMapPin pin : mPinList) {
            // Positions are compared with exact equality, so callers must pass the same values the
            // pin was built with. The first match in build order wins, and null is returned when
            // none matches.
            if (pin.getPosition() != null
                    && (pin.getPosition().latitude == latitude)
                    && (pin.getPosition().longitude == longitude)) {
                tmpId = pin.getId();
                break;
            }
        }

        return tmpId;
    }

    // Builds the neighborhood polygon around the exact location, centers the polygon overlay
    // location on it and adds a marker at the exact location.
    public void setExactLocationPolygonAndMarkerOnMap(List<ILatLong> boundary, long boundaryId, double latitude, double longitude, double radius) {
        HwMapPolygon polygon = MapUtils.getExactLocationNeighborhoodPolygon(mContext, latitude, longitude, convertLatLongListToGoogleLatLng(boundary), boundaryId, radius, false);

        if (polygon == null) {
            return;
        }

        ILatLong[] bounds = polygon.getBounds();
        // With fewer than 3 points, the raw boundary is used instead, so boundary must not be null
        // here.
        if (bounds == null || polygon.getBounds().length < 3) {

            ILatLong latLong[] = new ILatLong[boundary.size()];
            latLong = boundary.toArray(latLong);
            bounds = latLong;
            polygon.setBounds(latLong);
        }

        // need to update the center location of the neighborhood (overlay).
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (ILatLong iLatLong : bounds) {
            LatLng latLng = new LatLng(iLatLong.getLatitude().floatValue(), iLatLong.getLongitude().floatValue());
            builder.include(latLng);
        }

        LatLng southwest = null;
        try {
            southwest = builder.build().getCenter();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (southwest != null) {
            setOverlayLocation(IHwMapOverlay.POLY_OBJECT, southwest);
        }

        // The polygon is built only as type 2, and the limit of 0 lets every built polygon into
        // the bounds.
        buildOverlay(IHwMapOverlay.POLY_OBJECT, polygon);
        setOverlayLimit(IHwMapOverlay.POLY_OBJECT, 0, 0.0f);

        //map marker
        setMarkerOnMap(boundaryId, (float) latitude, (float) longitude);
    }

    public void setMarkerOnMap(long boundaryId, float latitude, float longitude) {
        // Pin icons and titles stay enabled for the whole manager afterwards, not just for this
        // pin.
        enablePinIcon(true);
        enablePinTitle(true);
        HwLocationPin locationPin = new HwLocationPin(boundaryId, new LatLng(latitude, longitude), mContext.getResources().getString(R.string.hotel_location));
        buildOverlay(IHwMapOverlay.PIN_OBJECT, locationPin);
    }

    private List<LatLng> convertLatLongListToGoogleLatLng(List<ILatLong> latlongList) {
        List<LatLng> latLngList = new ArrayList<>();
        // A null or empty list gives an empty result.
        if (latlongList != null && latlongList.size() > 0) {
            for (ILatLong iLatLong : latlongList) {
                LatLng latLng = new LatLng(iLatLong.getLatitude().floatValue(), iLatLong.getLongitude().floatValue());
                latLngList.add(latLng);
            }
        }
        return latLngList;
    }

    // Builds a polygon from the given points and, when their bounds can be built, centers the
    // polygon overlay location on them and adds a marker there.
    public void setPolygonAndMarkerOnMap(long otId, List<ILatLong> arrayOfLatLong) {

        LatLng southwest = null;

        // Every LatLngInfo here has id 0. Each new one replaces the previous entry in mPolygonMap
        // while mPolygonList keeps them all.
        IHwMapPolygon mapPolygon = new LatLngInfo(0, arrayOfLatLong);

        ILatLong[] arrayOfLatLangs = mapPolygon.getBounds();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (ILatLong iLatLong : arrayOfLatLangs) {
            LatLng latLng = new LatLng(iLatLong.getLatitude().floatValue(), iLatLong.getLongitude().floatValue());
            builder.include(latLng);
        }

        try {
            southwest = builder.build().getCenter();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (southwest != null) {
            setOverlayLocation(IHwMapOverlay.POLY_OBJECT, southwest);
            // The marker goes at the point held in southwest, not at the middle of the polygon.
            setMarkerOnMap(otId, (float) southwest.latitude, (float) southwest.longitude);
        }

        buildOverlay(IHwMapOverlay.POLY_OBJECT, mapPolygon);

        int color = R.color.map_hood_color;
        int strokeColor = R.color.map_hood_stroke_color;

        // This resets the default polygon colors to the resource colors for all later polygons.
        setOverlayDefaultColor(IHwMapOverlay.POLY_OBJECT, ContextCompat.getColor(mContext, color), ContextCompat.getColor(mContext, strokeColor));
        setOverlayLimit(IHwMapOverlay.POLY_OBJECT, 0, 0.0f);
    }

    // Used by "setPolygonAndMarkerOnMap"
    public static class LatLngInfo implements IHwMapPolygon {
        ILatLong[] hole;
        ILatLong[] mLatLong = new ILatLong[0];
        Long mId;

        /**
         * An empty list leaves the empty default array.
         */
        public LatLngInfo(long otId, List<ILatLong> list) {
            int len = list.size();
            if (len > 0) {
                mLatLong = new ILatLong[len];
                for (int i = 0; i < len; i++) {
                    mLatLong[i] = list.get(i);
                }
            }
            mId = otId;
        }

        @Override
        public Long getId() {
            return mId;
        }

        @Override
        public ILatLong[] getBounds() {
            return mLatLong;
        }

        @Override
        public void setBounds(ILatLong[] latlongArray) {
            mLatLong = latlongArray;
        }

        @Override
        public ILatLong[] getHole() {
            return hole;
        }

        @Override
        public void setHole(ILatLong[] latlongArray) {
            hole = latlongArray;
        }

        @Override
        public String getName() {
            return null;
        }

        @Override
        public String getPriority() {
            return null;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }
    }

    // A MapZoomSettings object holds a lat/long value. Convert that in to a Google lat/long for the
    // mapping library to deal with.
    private LatLng convertToLatLng(MapZoomSettings settings) {
        return new LatLng(settings.getLatitude(), settings.getLongitude());
    }

    public void enableStylizedTitle(boolean enabledStylizedTitle) {
        mEnabledStylizedTitle = enabledStylizedTitle;
    }

    public void enablePinIcon(boolean pinIconEnabled) {
        mPinIconEnabled = pinIconEnabled;
    }

    public void enablePinTitle(boolean pinIconEnabled) {
        mPinEnableTitle = pinIconEnabled;
    }
}
