/*
 * Draws car search pins and polygons on a shared Google map and keeps the camera framed around
 * them. Callers first register overlays with buildOverlay or buildOverlays, which fills the pin
 * lookup map and list, then call showOverlays with the pin ids to show. That call positions the
 * camera and queues the pins. A runnable then adds their markers in chunks of up to 30, every 20
 * ms, aligning the map to the computed bounds on its first pass. Each public drawing entry point
 * first checks isMyView with the stored listener, so a manager that no longer owns the shared view
 * only clears its pending work.
 */
package com.fenlario.cars.search.map;

import androidx.core.content.ContextCompat;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.fenlario.api.ILatLong;
import com.fenlario.cars.search.api.ICarSearchOverlayManager;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.map.IHwMapListener;
import com.fenlario.common.map.IHwMapView;
import com.fenlario.common.map.MapZoomSettings;
import com.fenlario.common.map.integration.HWPinGenerator;
import com.fenlario.common.map.integration.HwMapPin;
import com.fenlario.common.map.integration.HwMapPolygon;
import com.fenlario.common.map.integration.HwMapView;
import com.fenlario.common.map.integration.MapUtils;
import com.fenlario.common.map.integration.api.IHwLocationFromDestination;
import com.fenlario.common.map.integration.api.IHwMapChangedListener;
import com.fenlario.common.map.integration.api.IHwMapOverlay;
import com.fenlario.common.map.integration.api.IHwMapPin;
import com.fenlario.common.map.integration.api.IHwMapPolygon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Wraps the drawing of pins and polygons on the Google map behind ICarSearchOverlayManager.
 */
public class CarSearchOverlayManager implements ICarSearchOverlayManager, GoogleMap.OnMapLoadedCallback {


    private Context mContext;

    /**
     * Identity passed to mMapView.isMyView; while the view reports it belongs to another listener,
     * drawing requests are dropped and pending batches cancelled.
     */
    private IHwMapListener mListener;

    // multiple purposes map used for overlay and map
    private HwMapView mMapView;

    /**
     * Heap limit in MB, compared with ActivityManager.getMemoryClass; a device reporting less than
     * 80 falls back to default markers for pins that carry no icon.
     */
    public static int GENERIC_ICON_PIN_MEMORY_THRESHOLD = 80; // 80 MB

    private boolean mLowMemory;

    /**
     * Receives onMapLoaded forwarding, and its presence decides whether
     * showOverlaysWithZoomSettings posts the batch at once or waits for the map-loaded callback;
     * destroy sets it to null.
     */
    private IHwMapChangedListener mCallback;

    /**
     * Area the camera is fitted to by alignMapWithView, computed by getPinBounds; null means "do
     * not fit bounds", which is why the saved-zoom and around-pin paths reset it.
     */
    private LatLngBounds mBounds;

    /**
     * Only the most recently drawn polygon is tracked here, so unselectOverlay and clearOverlays
     * can remove just that one from the map.
     */
    private HwMapPolygon  mSelectedHwMapPolygon;

    /**
     * Last reason from onCameraMove, compared with REASON_GESTURE by isMapChangedByUser.
     */
    private int mCameraMoveReason;

    /**
     * Visible map area; when set, alignMapWithView recenters the bounds within it instead of
     * fitting them to mZoomRect alone.
     */
    private Rect mViewRect;

    private Rect mZoomRect;

    /**
     * Caps how many nearest pins set the zoom radius in getPinBounds; 0 means the farthest kept
     * pin decides.
     */
    private int mPinLimit;

    /**
     * mMapZoomSettings is the position to restore, and a non-null value makes
     * showOverlaysWithZoomSettings skip bounds fitting; mMapDefault keeps the last position
     * computed by alignment or the around-pin zoom.
     */
    private MapZoomSettings mMapZoomSettings;
    private MapZoomSettings mMapDefault;

    /**
     * Clamp range in meters for the radius built in getPinBounds; a value of 0 turns that side of
     * the clamp off, and the max also drops pins farther than it from the center.
     */
    private float mPinMinRadiusInMeters;
    private float mPinMaxRadiusInMeters;

    /**
     * One shared generator is restyled before each icon is made, so getIcon must set a style right
     * before every makeIcon call.
     */
    private HWPinGenerator mIconGenerator;

    /**
     * Pins keyed by id, used for every lookup; mPinList holds the same pins in build order, and a
     * repeated id replaces the map entry but adds a second list entry.
     */
    private Map<Object, HwMapPin> mPinMap;

    /**
     * Pins waiting for markers; mBatchRunnable walks it from mBatchListIndex, and
     * clearMapDrawingRequest empties both together.
     */
    private List<IHwMapOverlay> mBatchDrawList = new ArrayList<IHwMapOverlay>();

    private int mBatchListIndex;

    // Id of the currently selected pin
    private Object mSelectedPinId;

    /**
     * One of the PIN_CENTER_AROUND_* values; it starts at 0, which equals PIN_CENTER_AROUND_PIN
     * since that constant is never assigned.
     */
    private int mPinCenterMode;

    /**
     * Reference point set by setOverlayLocation; it is the zoom target in around-pin mode and the
     * distance origin in centroid and location modes.
     */
    private LatLng mPinCurrentLocation;

    public static int PIN_CENTER_AROUND_1ST = 1;
    public static int PIN_CENTER_AROUND_CENTROID = 2;
    public static int PIN_CENTER_AROUND_LOCATION = 3;
    /**
     * Left at the int default 0, which makes it the mode a new manager starts in.
     */
    public static int PIN_CENTER_AROUND_PIN;

    private List<HwMapPin> mPinList;

    private IHwCrashlytics mHwCrashlytics;

    /**
     * Set when drawing had to wait for the map; onMapLoaded clears it and posts the batch
     * runnable.
     */
    private boolean mNeedsToDrawOverlays = false;

    /**
     * While true the batch runnable skips alignMapWithView, so a restored zoom or a selected-pin
     * move is not overridden by bounds fitting.
     */
    private boolean mIsMapBlocked;

    public CarSearchOverlayManager(Context context, IHwMapView mapView, IHwMapListener listener, IHwCrashlytics hwCrashlytics) {
        mPinMap = new HashMap<Object, HwMapPin>();
        mPinList = new ArrayList<HwMapPin>();
        mContext = context;
        mListener = listener;
        mHwCrashlytics = hwCrashlytics;
        // Check the memory class of the device to determine whether or not we should
        // use generic pins instead of dynamically generated.
        ActivityManager mgr = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass returns the per-app heap limit in megabytes, for example 64 on a small
        // device, which is below 80 and sets mLowMemory.
        int memClass = mgr.getMemoryClass();
        if (memClass < GENERIC_ICON_PIN_MEMORY_THRESHOLD) {
            mLowMemory = true;
        }

        mIconGenerator = new HWPinGenerator(context);

        // The cast requires every IHwMapView given here or to updateMapView to be an HwMapView,
        // otherwise a ClassCastException is thrown.
        mMapView = (HwMapView)mapView;
    }

    @Override
    public void updateMapView(IHwMapView mapView) {
        mMapView = (HwMapView)mapView;
    }

    @Override
    public boolean isMapChangedByUser() {
        // Only a gesture counts as a user change. Every other reason reads as programmatic.
        return (mCameraMoveReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
    }

    @Override
    public double getLatitude() {
        // Returns 0 when there is no map view or GoogleMap yet; the same fallback applies to
        // longitude and zoom below.
        double latitude = 0f;
        CameraPosition cameraPosition = getCameraPosition();
        if(null != cameraPosition) {
            latitude = cameraPosition.target.latitude;
        }
        return latitude;
    }

    @Override
    public double getLongitude() {
        double longitude = 0f;
        CameraPosition cameraPosition = getCameraPosition();
        if(null != cameraPosition) {
            longitude = cameraPosition.target.longitude;
        }
        return longitude;
    }

    @Override
    public float getZoomLevel() {
        float zoomLevel = 0f;
        CameraPosition cameraPosition = getCameraPosition();
        if(null != cameraPosition) {
            zoomLevel = cameraPosition.zoom;
        }
        return zoomLevel;
    }

    /**
     * Callers must ensure mMapView is not null; unlike getCameraPosition this does no check.
     */
    private GoogleMap getGoogleMap() {
        return mMapView.getGoogleMap();
    }

    public CameraPosition getCameraPosition() {
        CameraPosition cameraPosition = null;
        if(null != mMapView && mMapView.getGoogleMap() != null) {
            cameraPosition = mMapView.getGoogleMap().getCameraPosition();
        }
        return cameraPosition;
    }

    /**
     * Aligns the map with the view and zoom rectangles, either by fitting the pin bounds
     * or by centering around the current pin location.
     * @param animated
     */
    private void alignMapWithView(boolean animated) {

        // Fitting mBounds takes priority; the around-pin zoom only runs when no bounds were
        // computed, and neither runs if both cases fail.
        if(mBounds != null) {
            // align bounds of the map to fit a poly rect
            if(mViewRect != null) {
                mMapZoomSettings = MapUtils.recenterMapInRect(mViewRect, mZoomRect, getGoogleMap(), mMapView, mBounds);
            } else {
                mMapZoomSettings = MapUtils.alignPolygonInsideOfRect(mZoomRect, getGoogleMap(), mMapView, mBounds, animated);
            }
            // The fitted position also becomes the default, so getZoomSettingsDefault reports the
            // last automatic framing.
            mMapDefault = mMapZoomSettings;
        } else if(mPinCenterMode == PIN_CENTER_AROUND_PIN &&  mPinCurrentLocation != null) {
            if(mZoomRect != null) {

                // The result is stored as both current and default settings before the camera
                // animates, so a later showOverlaysWithZoomSettings call sees saved settings and
                // takes the initialMap path.
                mMapDefault = mMapZoomSettings = MapUtils.centerOverlayChangeZoom(mZoomRect, getGoogleMap(), mPinCurrentLocation);
                if(mMapZoomSettings != null) {
                    getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngZoom(convertToLatLng(mMapZoomSettings), mMapZoomSettings.getZoomLevel()));
                }
            }
        }
    }

    /*
     * Moves the camera to the center of the pin bounds, then blocks the map alignment
     * for two seconds
     */
    private Runnable mZoomSelectedPin = new Runnable() {
        @Override
        public void run() {

            if (mMapView == null) {
                return;
            }

            if (!mMapView.isMyView(mListener)) {
                clearMapDrawingRequest();
                return;
            }

            if(mBounds != null) {
                CameraPosition position = getGoogleMap().getCameraPosition();
                LatLng latLng = mBounds.getCenter();
                // The current zoom is passed back, so only the camera target changes.
                MapUtils.changeCamera(getGoogleMap(), latLng, position.zoom, true);
                mIsMapBlocked = true;
                mMapView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsMapBlocked = false;
                    }
                }, 2000);
            }
        }
    };

    @Override
    public void saveZoomSettings(MapZoomSettings zoomSettings) {
        mMapZoomSettings = zoomSettings;
    }

    @Override
    public MapZoomSettings getZoomSettings() {
        return mMapZoomSettings;
    }

    @Override
    public MapZoomSettings getZoomSettingsDefault() {
        return mMapDefault;
    }

    @Override
    public void clearZoomSettings() {
        mMapZoomSettings = null;
    }

    @Override
    public void showOverlays(int type, List<Object> overlays, Object selectedId,
                             Rect viewRect, Rect zoomRect, boolean animated) {

        // Dropping saved settings forces initialMoveMap and bounds fitting;
        // showOverlaysWithZoomSettings keeps them instead.
        mMapZoomSettings = null;
        showOverlaysWithZoomSettings(type, overlays, selectedId, viewRect, zoomRect, animated);
    }

    // Map alignment is blocked while saved zoom settings are applied
    @Override
    public void showOverlaysWithZoomSettings(int type, List<Object> overlays, Object selectedId,
                                             Rect viewRect, Rect zoomRect, boolean animated) {

        if (getGoogleMap() == null) {
            return;
        }

        // Beyond the ownership check, pending batches from an earlier call are cancelled here so
        // they do not draw onto another owner's map.
        if (!mMapView.isMyView(mListener)) {
            clearMapDrawingRequest();
            return;
        }

        mViewRect = viewRect;
        mZoomRect = zoomRect;

        // Type is a bit mask, so a call for pins and polygons together still updates the selected
        // pin.
        if ((type & IHwMapOverlay.PIN_OBJECT) != 0) {
            mSelectedPinId = selectedId;
        }

        // must do either a moveCamera or an animated zoom
        if(mMapZoomSettings != null) {
            mIsMapBlocked = true;
            initialMap(type);
        } else {
            mIsMapBlocked = false;
            initialMoveMap(type, overlays);
        }

        // fill the markers for batch drawing
        if ((type & IHwMapOverlay.PIN_OBJECT) != 0) {
            // Pins are only queued here; markers are created later by mBatchRunnable, after the
            // camera move above has started.
            addFilteredPinInBatchList(overlays, animated);
        }

        // Either branch leads to mBatchRunnable; the deferred branch depends on onMapLoaded seeing
        // mNeedsToDrawOverlays as true.
        if(mMapView.isMyView(mListener) && mCallback != null) {
            // Post the repeatable batch of drawing the batch list
            mMapView.postDelayed(mBatchRunnable, 20);
        } else {
            // register for on map loaded callback and proceed with drawing the overlays
            mNeedsToDrawOverlays = true;
            getGoogleMap().setOnMapLoadedCallback(this);
        }
    }

    /**
     * Restores saved zoom settings with an instant move; clearing mBounds for pins means no later
     * alignment can refit to stale bounds.
     */
    private void initialMap(int type) {

        if ((type & IHwMapOverlay.PIN_OBJECT) != 0) {
            mBounds = null;
        }
        getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(convertToLatLng(mMapZoomSettings), mMapZoomSettings.getZoomLevel()));
    }

    /**
     * For pins in around-pin mode with a known location, zooms to level 15 on that location and
     * stops; otherwise it computes mBounds from the given ids for alignMapWithView.
     */
    private void initialMoveMap(int type, List<Object> overlays) {
        if ((type & IHwMapOverlay.PIN_OBJECT) != 0) {
            if (mPinCenterMode == PIN_CENTER_AROUND_PIN) {
                if (mPinCurrentLocation != null) {
                    mBounds = null;
                    mMapDefault = new MapZoomSettings(mPinCurrentLocation.latitude, mPinCurrentLocation.longitude, 15);
                    CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(mPinCurrentLocation, 15);
                    getGoogleMap().animateCamera(cu);
                    return;
                }
            }

            if (mMapZoomSettings != null) {
                mBounds = null;
                getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngZoom(convertToLatLng(mMapZoomSettings), mMapZoomSettings.getZoomLevel()));
            } else {
                mBounds = getPinBounds(overlays);
            }
        }
    }

    /**
     * Ids not registered through buildOverlay are ignored, and an id listed twice is queued twice.
     */
    private void addFilteredPinInBatchList(List<Object> overlays, boolean animated) {
        List<Object> pins  = overlays;
        for (Object id : pins ) {
            if (mPinMap.containsKey(id)) {
                HwMapPin pin = mPinMap.get(id);
                Marker marker = pin.getMarker();
                // Queue pins without a marker, or every pin when animated
                if (animated || !(marker != null)) {
                    if(pin.getPosition()!= null)
                        mBatchDrawList.add(pin);
                }
            }
        }
    }

    /**
     * Each run adds up to 30 markers and reposts itself after 20 ms; for 75 queued pins the runs
     * cover indexes 0 to 29, 30 to 59 and 60 to 74.
     */
    private Runnable mBatchRunnable = new Runnable() {

        @Override
        public void run() {

            if (mMapView == null) {
                return;
            }

            if (!mMapView.isMyView(mListener)) {
                clearMap();
                return;
            }

            // Alignment happens once per batch, on the first run, before any marker is added.
            if (mBatchListIndex == 0 && !mIsMapBlocked) {
                alignMapWithView(true);
            }

            int size = mBatchDrawList.size();
            for (int i = 0; i < 30 && mBatchListIndex < size; i++) {

                IHwMapOverlay overlay = mBatchDrawList.get(mBatchListIndex);
                if (overlay instanceof HwMapPin) {
                    HwMapPin pin = (HwMapPin)overlay;
                    if(pin.getPosition()!= null)
                        createMarker(pin);
                }
                mBatchListIndex++;
            }

            if (mBatchListIndex < size) {
                mMapView.postDelayed(mBatchRunnable, 20);
            } else {
                // Once finished, the list and index are reset, and the selected pin's info window
                // opens only after its marker exists.
                clearMapDrawingRequest();
                if(mSelectedPinId != null && mPinMap.get(mSelectedPinId) != null){
                    HwMapPin pin = mPinMap.get(mSelectedPinId);
                    if(pin != null && pin.getMarker() != null){
                        pin.getMarker().showInfoWindow();
                    }
                }
            }
        }
    };

    @Override
    public void setAllGesturesEnabled(boolean isAllGesturesEnabled) {

        if (mMapView == null || !mMapView.isMyView(mListener)) {
            return;
        }

        if (getGoogleMap() == null) {
            return;
        }

        mMapView.setSupportedGesturesEnabled(isAllGesturesEnabled);
    }

    @Override
    public boolean isEmpty(int type, Object id) {

        // Returns true for any non-pin type, for unknown ids and for pins whose text is null; only
        // a known pin with text counts as not empty.
        if (type == IHwMapOverlay.PIN_OBJECT && mPinMap.containsKey(id)) {
            if (mPinMap.get(id).getText() == null) {
                return true;
            }
        } else {
            return true;
        }

        return false;
    }

    /**
     * Cancels any posted batch run and resets the queue; every ownership check that fails and
     * every completed batch goes through here.
     */
    private void clearMapDrawingRequest() {
        mMapView.removeCallbacks(mBatchRunnable);
        mBatchDrawList.clear();
        mBatchListIndex = 0;
    }

    /**
     * Refreshes the icon of an existing marker only; pins without a marker or position are left
     * alone, and icon errors are printed rather than thrown.
     */
    private void updateMarker(HwMapPin pin) {

        LatLng position = pin.getPosition();
        Marker marker = pin.getMarker();

        if(position != null) {
            if (marker != null) {
                if (useGenericPin() && pin.getIcon(mContext) == null) {
                    float hueColor = 0;
                    // Hue 210 marks the selected pin; other generic pins use hue 0.
                    if (mSelectedPinId != null && mSelectedPinId.equals(pin.getId())) {
                        hueColor = 210;
                    }
                    try {
                        marker.setIcon(BitmapDescriptorFactory.defaultMarker(hueColor));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                } else {
                    BitmapDescriptor mapIcon = getIcon(pin);
                    try {
                        marker.setIcon(mapIcon);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return;
    }

    /**
     * Adds the new marker before removing the old one, then links pin and marker both ways; an
     * IllegalArgumentException from the map only logs, and the pin keeps its old marker.
     */
    private void createMarker(HwMapPin pin) {

        LatLng position = pin.getPosition();
        Marker marker = null;
        if(position != null) {
            try {
                if (useGenericPin() && pin.getIcon(mContext) == null) {

                    float hueColor = 0;

                    if (mSelectedPinId != null && mSelectedPinId.equals(pin.getId()))
                        hueColor = 210;

                    // Generic markers have no title, so no info window text is set for them.
                    marker = getGoogleMap().addMarker(new MarkerOptions().position(position).icon(BitmapDescriptorFactory.defaultMarker(hueColor)));
                } else {
                    BitmapDescriptor iconBitmap = getIcon(pin);

                    // The title joins name and text with no separator, and is only set when both
                    // are present.
                    if (pin.getName() != null && pin.getText() != null) {
                        marker = getGoogleMap().addMarker(new MarkerOptions()
                                .position(position)
                                .anchor(0.5f, 1.0f)
                                .title(pin.getName() + pin.getText())
                                .icon(iconBitmap));
                    } else {
                        marker = getGoogleMap().addMarker(new MarkerOptions()
                                .position(position)
                                .anchor(0.5f, 1.0f)
                                .icon(iconBitmap));
                    }
                }
                if (pin.getMarker() != null) {
                    pin.getMarker().remove();
                }
                pin.setMarker(marker);
                if (marker != null) {
                    // Tagging with the pin lets a marker handed back by the map, such as in a
                    // click event, be traced to its HwMapPin through getTag.
                    marker.setTag(pin);
                }
            } catch (IllegalArgumentException e) {
                Logger.e("createMarker", "Failed to create marker");
            }
        }
    }

    /**
     * Draws a polygon in brand colors and records it as the tracked polygon; a polygon with fewer
     * than three points, or a call with no map view, draws nothing.
     */
    private void createPolygon(HwMapPolygon polygon) {
        if (mMapView != null) {
            PolygonOptions options = new PolygonOptions();
            ILatLong[] bounds = polygon.getBounds();
            // a polygon needs at least three points
            if (bounds != null && bounds.length >= 3) {
                for (ILatLong point : bounds) {
                    // Coordinates pass through floatValue before building each LatLng.
                    options.add(new LatLng(point.getLatitude().floatValue(), point.getLongitude().floatValue()));
                }
                polygon.setPolygonColor(ContextCompat.getColor(mContext, R.color.color__brand__1),
                        ContextCompat.getColor(mContext, R.color.color__brand__1__66));
                polygon.setPolygon(getGoogleMap().addPolygon(options));
                polygon.drawPolygon();
                mSelectedHwMapPolygon = polygon;
            }
        }
    }

    /**
     * Removes the pin from both collections and its marker from the map; an unknown id does
     * nothing.
     */
    @Override
    public void removeMarker(String pinId) {
        HwMapPin pin = mPinMap.get(pinId);
        if(pin != null){
            mPinMap.remove(pinId);
            mPinList.remove(pin);
            if(pin.getMarker() != null){
                pin.getMarker().remove();
            }
        }
    }

    @Override
    public void updateMarker(String pinId, String text, int textStyle){
        HwMapPin pin = mPinMap.get(pinId);
        if(pin != null){
            pin.setText(text);
            pin.setTextStyle(textStyle);
            // Clearing both cached icons forces getIcon to regenerate them with the new text and
            // style.
            pin.setIcon(null);
            pin.setSelectedIcon(null);
            updateMarker(pin);
            if(pin.getMarker() != null){
                pin.getMarker().showInfoWindow();
            }
        }
    }

    /*
     * Builds an overlays which can be then be added to the map.
     */
    @Override
    public void buildOverlay(int flag, IHwMapOverlay overlay) {
        if ((flag & IHwMapOverlay.PIN_OBJECT) != 0) {
            if (overlay instanceof HwMapPin) {
                HwMapPin pin = (HwMapPin)overlay;
                if (pin.getText() != null) {
                    Object id = pin.getId();
                    mPinList.add(pin);
                    mPinMap.put(id, pin);
                }
            } else if (overlay instanceof IHwMapPin ) {
                IHwMapPin pin = (IHwMapPin)overlay;
                if (pin.getText() != null) {
                    Object id = pin.getId();
                    HwMapPin newPin = new HwMapPin(id, new LatLng(pin.getLatitude(), pin.getLongitude()), pin.getName(), pin.getText());
                    Object object = pin.getIcon(mContext);
                    if (object instanceof BitmapDescriptor) {
                        BitmapDescriptor mapicon = (BitmapDescriptor) object;
                        newPin.setIcon(mapicon);
                    }
                    mPinList.add(newPin);
                    mPinMap.put(id, newPin);
                }
            }
        }

        // Polygons are drawn at once rather than queued, so they appear before any batched pins.
        if ((flag & IHwMapOverlay.POLY_OBJECT) != 0) {
            if (overlay instanceof HwMapPolygon) {
                HwMapPolygon polygon = (HwMapPolygon)overlay;
                createPolygon(polygon);
            } else if(overlay instanceof IHwMapPolygon) {
                IHwMapPolygon polygon = (IHwMapPolygon)overlay;
                HwMapPolygon newPolygon = new HwMapPolygon(polygon.getId(),polygon.getBounds(), polygon.getPriority(), polygon.getName(),polygon.isEmpty());
                createPolygon(newPolygon);
            }
        }
    }

    @Override
    public void buildOverlays(int flag, List<IHwMapOverlay> overlays) {
        for(IHwMapOverlay overlay: overlays) {
            buildOverlay(flag, overlay);
        }
    }

    @Override
    public void selectOverlay(int flag, Object overlayId) {
        if ((flag & IHwMapOverlay.PIN_OBJECT) != 0) {
            if (mPinMap.containsKey(overlayId)) {
                // The id is stored before updateMarker so getIcon builds the selected icon for
                // this pin.
                mSelectedPinId = overlayId;
                HwMapPin pin = mPinMap.get(overlayId);
                if(pin != null){
                    updateMarker(pin);
                    if(pin.getMarker() != null){
                        pin.getMarker().showInfoWindow();
                    }
                    // Centers the pin inside mZoomRect at the current zoom, using an instant move
                    // rather than an animation.
                    MapZoomSettings settings = MapUtils.centerOverlayKeepZoom(mZoomRect, getGoogleMap(), pin.getPosition());
                    if(null != settings) {
                        getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(convertToLatLng(settings), settings.getZoomLevel()));
                    }
                }
            }
        }
    }

    @Override
    public void unselectOverlay(int flag, Object overlayId) {
        if(overlayId == null){
            return;
        }
        if ((flag & IHwMapOverlay.PIN_OBJECT) != 0) {
            if (mPinMap.containsKey(overlayId)) {
                // Clearing the id first makes updateMarker redraw the normal icon.
                mSelectedPinId = null;
                HwMapPin pin = mPinMap.get(overlayId);
                if(pin != null){
                    updateMarker(pin);
                    if(mSelectedHwMapPolygon != null && mSelectedHwMapPolygon.getPolygon() != null){
                        mSelectedHwMapPolygon.getPolygon().remove();
                        mSelectedHwMapPolygon = null;
                    }
                }
            }
        }
    }

    @Override
    public void clearOverlays(int flag) {
        // Pins leave only the lookup collections here; their markers stay on the map until
        // clearMap or removeMarker.
        if ((flag & IHwMapOverlay.PIN_OBJECT) != 0) {
            mPinList.clear();
            mPinMap.clear();
        }

        if ((flag & IHwMapOverlay.POLY_OBJECT) != 0) {
            if(mSelectedHwMapPolygon != null && mSelectedHwMapPolygon.getPolygon() != null){
                mSelectedHwMapPolygon.getPolygon().remove();
                mSelectedHwMapPolygon = null;
            }
        }
    }

    @Override
    public void destroy() {


        // The load callback is unregistered only while this manager owns the view, so another
        // owner's registration is left in place.
        if (mMapView != null && mMapView.isMyView(mListener) && mMapView.getGoogleMap() != null) {
            mMapView.getGoogleMap().setOnMapLoadedCallback(null);
        }

        mMapView = null;
        mCallback = null;
        mListener = null;


        mPinList.clear();
        mPinMap.clear();
        if(mBatchDrawList != null){
            mBatchDrawList.clear();
            mBatchDrawList = null;
        }
    }

    /* Generates and caches the bitmap icon of the pin, and its selected icon when the pin
     * is the selected one.
     **/
    private BitmapDescriptor getIcon(HwMapPin pin) {
        BitmapDescriptor icon = (BitmapDescriptor)pin.getIcon(mContext);
        if (icon == null) {
            // A background style of 0 means the pin has none of its own, so a fixed generator
            // style is used.
            if(pin.getBackgroundStyle() == 0) {
                mIconGenerator.setStyle(2);
            } else {
                mIconGenerator.setBackgroundByStyle(pin.getBackgroundStyle());
            }

            icon = BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon(pin.getText(), pin.getTextStyle()));

            pin.setIcon(icon);
        }

        if(mSelectedPinId != null && mSelectedPinId.equals(pin.getId())){
            icon = pin.getSelectedIcon();
            if (icon == null) {
                if(pin.getBackgroundSelectedStyle() == 0) {
                    mIconGenerator.setStyle(5);
                } else {
                    mIconGenerator.setBackgroundByStyle(pin.getBackgroundSelectedStyle());
                }
                icon = BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon(pin.getText(), pin.getTextSelectedStyle()));

                pin.setSelectedIcon(icon);
            }
        }

        return icon;
    }

    /**
     * Geocoding runs off the main thread in LocationLookupTask, and the callback receives the
     * result, or null, on the main thread.
     */
    @Override
    public void getLocationFromDestinationAddress(Context context, String destinationAddress, IHwLocationFromDestination callback) {
        LocationLookupTask locationTask = new LocationLookupTask(context, destinationAddress, callback);
        locationTask.execute();
    }

    @Override
    public void setPinCenterAround(int pinCenterMode) {
        mPinCenterMode = pinCenterMode;
    }

    /**
     * Picks a center by mode, then sets a radius from the sorted distances of the other pins to
     * that center, clamps it and builds bounds from it; it returns null when no center can be
     * found.
     */
    private LatLngBounds getPinBounds(List<Object> pinIds) {

        LatLng center = null;

        // Create centroid from pin id provided
        if (mPinCenterMode == PIN_CENTER_AROUND_CENTROID) {

            // In centroid mode, pins more than twice the max radius from the current location are
            // left out; for example, a 2,000 m max excludes pins beyond 4,000 m.
            double maxDistance = mPinMaxRadiusInMeters * 2;

            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            int count = 0;
            for (Object id : pinIds) {
                if (!mPinMap.containsKey(id))
                    continue;

                LatLng position = (mPinMap.get(id)).getPosition();

                if (mPinCurrentLocation != null && maxDistance > 0) {
                    double distance = MapUtils.getDistanceInMeters(position, mPinCurrentLocation);
                    if (distance > maxDistance)
                        continue;
                }

                count++;
                builder.include(position);
            }

            // If every pin was filtered out, the current location, when known, becomes the center.
            if (count > 0) {
                LatLngBounds location = builder.build();
                center = location.getCenter();
            } else {
                if (mPinCurrentLocation != null)
                    center = mPinCurrentLocation;
            }
        } else if (mPinCenterMode == PIN_CENTER_AROUND_LOCATION && mPinCurrentLocation != null) {
            center = mPinCurrentLocation;
        } else {
            // Default modes, around-pin included, center on the selected pin and schedule
            // mZoomSelectedPin to move the camera there.
            if (mSelectedPinId != null && mPinMap.containsKey(mSelectedPinId)) {
                center = (mPinMap.get(mSelectedPinId)).getPosition();
                mMapView.post(mZoomSelectedPin);
            }
        }

        double distance, distanceFromCenter = 0.0;

        List<Double> distances = new ArrayList<Double>();
        List<LatLng> locations = new ArrayList<LatLng>();

        int count = 0;
        for (Object id : pinIds) {
            if (mPinMap.containsKey(id)) {

                // The selected pin is excluded from the radius list, since it is either the center
                // itself or shown by its own move.
                if (mSelectedPinId != null && id.equals(mSelectedPinId))
                    continue;

                LatLng position = (mPinMap.get(id)).getPosition();

                // With no center yet, the first remaining pin becomes the center and is not added
                // to the distance list.
                if (center == null) {
                    center = position;

                } else {
                    Location location = new Location("");
                    location.setLatitude(center.latitude);
                    location.setLongitude(center.longitude);

                    distance = MapUtils.getDistanceInMeters(position, center);
                    // A pin at exactly the center, at distance 0, is not counted.
                    if (distance > 0) {

                        if (mPinMaxRadiusInMeters > 0)
                            if (distance > mPinMaxRadiusInMeters)
                                continue;

                        // keep the distances sorted in ascending order
                        int element = 0;
                        // Insertion sort: with distances [100, 300], a pin at 200 m is inserted at
                        // index 1, giving [100, 200, 300]; a pin at 400 m finds no larger entry,
                        // so element ends equal to count and it is appended.
                        int numberOfElement = count;
                        for (element = 0; element < numberOfElement; element++) {
                            if (distances.get(element) > distance) {
                                count++;
                                locations.add(element, position);
                                distances.add(element, distance);
                                break;
                            }
                        }

                        if (element == count) {
                            locations.add(element, position);
                            distances.add(element, distance);
                            count++;
                        }

                    }
                }
            }
        }

        // With a limit of 3 and sorted distances [100, 200, 300, 400, 500], the radius is
        // distances.get(2) = 300, so only the three nearest pins must fit; with no limit it would
        // be 500.
        if (mPinLimit == 0) {

            if (locations.size() > 0)
                distanceFromCenter = distances.get((locations.size() - 1));

        } else {

            if (locations.size() > mPinLimit) {
                distanceFromCenter = distances.get(mPinLimit - 1);

            } else if (locations.size() > 0)
                distanceFromCenter = distances.get(locations.size() - 1);
        }

        // No usable distance, such as a single pin, gives a 500 m radius, which the min and max
        // radius can still raise or lower.
        if (distanceFromCenter == 0)
            distanceFromCenter = 500; // default to 500

        if (mPinMinRadiusInMeters > 0)
            if (distanceFromCenter < mPinMinRadiusInMeters)
                distanceFromCenter = mPinMinRadiusInMeters;

        if (mPinMaxRadiusInMeters > 0)
            if (distanceFromCenter > mPinMaxRadiusInMeters)
                distanceFromCenter = mPinMaxRadiusInMeters;

        // The clamped radius around the center becomes the bounds that alignMapWithView fits.
        if (center != null && distanceFromCenter > 0)
            return MapUtils.buildBoundForPoint(center, distanceFromCenter);

        return null;
    }

    private LatLng convertToLatLng(MapZoomSettings settings) {
        return new LatLng(settings.getLatitude(), settings.getLongitude());
    }

    @Override
    public void setPinPadding(int left, int top, int right, int bottom) {
        // The padding applies to icons made after this call; icons already cached on pins keep
        // their old padding.
        mIconGenerator.setContentPadding(left, top, right, bottom);
    }

    /*
     * Stops pending drawing and clears the map if this manager owns the view
     */
    @Override
    public void clearMap() {

        if (mMapView == null)
            return;

        // Pending batches are cancelled even when the view belongs to another owner, but only the
        // owner clears the map.
        clearMapDrawingRequest();
        if (mMapView.isMyView(mListener)) {
            mMapView.clearMap();
        }
    }

    @Override
    public void setMyLocationEnabled(boolean isMyLocationShown) {

        if (mMapView == null || !mMapView.isMyView(mListener)) {
            return;
        }

        if (getGoogleMap() == null) {
            return;
        }

        mMapView.setShowUserLocation(isMyLocationShown);
    }

    @Override
    public void updateViewSize(Rect viewRect, Rect zoomRect) {
        if (mMapView != null && getGoogleMap() != null) {
            if (!mMapView.isMyView(mListener)) {
                clearMapDrawingRequest();
                return;
            }
            mViewRect = viewRect;
            mZoomRect = zoomRect;
            alignMapWithView(true);
        }
    }

    @Override
    public void centerAddressInMapRect(Rect bounds, ILatLong latlng, boolean animated) {
        try {
            // A missing map, view or point surfaces as a NullPointerException, which is logged to
            // crash reporting instead of thrown.
            MapZoomSettings zoomSettings = MapUtils.alignCityCenterInsideOfRect(bounds, getGoogleMap(), mMapView, MapUtils.convertHwLatLongToGoogle(latlng), animated);
            if(zoomSettings != null) {
                getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngZoom(convertToLatLng(zoomSettings),zoomSettings.getZoomLevel()));
            }
        }
        catch (NullPointerException e) {
            mHwCrashlytics.log("HwMapOverlayManager - got NPE in centerAddressInMapRect");
        }
    }

    @Override
    public ILatLong getCenterFromBounds(ILatLong[] bounds) {
        // Null entries are skipped; if none remain, build() throws IllegalStateException, which is
        // caught, and null is returned.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for(int i = 0; i < bounds.length; i++) {
            if(bounds[i] != null)
                builder.include(new LatLng(bounds[i].getLatitude().floatValue(), bounds[i].getLongitude().floatValue()));
        }

        ILatLong latLong = null;

        LatLng location;

        try {
            LatLngBounds centerBounds = builder.build();
            location = centerBounds.getCenter();
            latLong = new LatLong(location.latitude, location.longitude);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return latLong;
    }

    @Override
    public void onCameraMove(int reason) {
        mCameraMoveReason = reason;
    }

    @Override
    public void onCameraMoving() { /* we do not need anything on this */ }

    @Override
    public void onMapLoaded()
    {
        // if we got a mapready event, post the drawing runnable
        if (mNeedsToDrawOverlays) {
            // The flag is cleared before the ownership checks, so a deferred draw happens at most
            // once per request.
            mNeedsToDrawOverlays = false;

            if (mMapView == null)
                return;

            if (!mMapView.isMyView(mListener))
                return;
            mMapView.postDelayed(mBatchRunnable, 20);
        }
        // The callback is forwarded on every load, whether or not a draw was pending.
        if (mCallback != null) {
            mCallback.onMapLoaded();
        }
    }

    /**
     * Only an exact PIN_OBJECT type returns the ids, as a new list; combined flags or other types
     * return null.
     */
    @Override
    public List<Object> getIdList(int type) {
        List<Object> list = null;
        if (type == IHwMapOverlay.PIN_OBJECT) {
            list = new ArrayList<Object>(mPinMap.keySet());
        }

        return list;
    }

    @Override
    public void setOverlayLimit(int type, int limit, float minRadius, float maxRadius) {
        if (type == IHwMapOverlay.PIN_OBJECT) {
            mPinLimit = limit;
            mPinMinRadiusInMeters = minRadius;
            mPinMaxRadiusInMeters = maxRadius;
        }
    }

    @Override
    public void setOverlayLocation(int type, double latitude, double longitude) {

        LatLng location = null;

        // Either coordinate equal to 0 stores null, which turns off location-based centering.
        if (latitude != 0 && longitude != 0)
            location = new LatLng(latitude, longitude);

        if ((type & IHwMapOverlay.PIN_OBJECT) != 0) {
            mPinCurrentLocation = location;
        }

    }

    @Override
    public Object getSelectedId(int type) {
        Object id = null;
        if (type == IHwMapOverlay.PIN_OBJECT) {
            id = mSelectedPinId;
        }
        return id;
    }

    private boolean useGenericPin() {
        return mLowMemory;
    }

    @Override
    public void onResume() {
        // Nothing to do on resume
    }

    /**
     * Holds its own geocoder, name and callback and no manager state, so it can finish after the
     * manager is destroyed.
     */
    private static class LocationLookupTask extends AsyncTask<Void, Void, ILatLong> {

        Geocoder geocoder;
        String locationName;
        IHwLocationFromDestination callback;

        public LocationLookupTask(Context context, String locationName, IHwLocationFromDestination callback) {
            if(context != null) {
                geocoder = new Geocoder(context);
            }
            this.locationName = locationName;
            this.callback = callback;
        }

        @Override
        protected ILatLong doInBackground(Void... arg0) {

            // we need a geocoder to perform the location lookup
            if (geocoder != null) {
                try {

                    // find the address for the location name
                    List<Address> addresses = geocoder.getFromLocationName(locationName, 5);

                    if (null == addresses)
                        return null;

                    Address address = addresses.get(0);
                    // Coordinates are narrowed to float before building the LatLong.
                    float latitude = (float) address.getLatitude();
                    float longitude = (float) address.getLongitude();

                    return new LatLong(latitude, longitude);

                } catch (Exception e) {
                    Logger.e("GetLocationThread", "Failed to retrieve a lat long for location name");
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(ILatLong hwLatLong) {
            callback.onGetLocation(hwLatLong);
        }
    }
}
