/*
 * Keeps one Google Maps view in static fields and moves it between activities. getMapView builds
 * it lazily from the application context, onCreateIfNecessary runs the MapView create step once
 * and asks for the GoogleMap asynchronously, and onMapReady stores that map and, when a listener
 * is set, wires it through setupMap. Each screen calls onMapResume to become the current listener
 * and re-parent the view, and onMapPause to detach and pause it; closeMap destroys it only for the
 * activity that owns the listener. mMapDirty tells callers their markers were cleared.
 */
package com.fenlario.common.map.integration;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.map.IHwMapListener;
import com.fenlario.common.map.IHwMapView;
import com.fenlario.common.map.MapZoomSettings;
import com.fenlario.common.view.HwTextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
public class HwMapView extends MapView implements IHwMapView, OnMapReadyCallback
{
    private static String TAG = HwMapView.class.getSimpleName();

    private IHwMapListener mListener;

    private static Application mApplication;
    private static IHwMapHelper mHwMapHelper;
    /**
     * Cached shared view; only createMapViewInActivity nulls it, so the next getMapView builds a
     * fresh one.
     */
    private static HwMapView mMapView = null;
    /**
     * Static, so it spans view instances; it blocks a second onCreate and is cleared by resetMap.
     */
    private static boolean mCreated = false;
    /**
     * True only between createMapViewInActivity and a successful create; it limits the
     * NullPointerException recovery in onCreateIfNecessary to one rebuild.
     */
    private static boolean mCreatingMapView = false;

    private boolean mShowMyLocationPin = false;
    /**
     * Set whenever map content is cleared (clearMap, setupMap, resetMap) so callers know to re-add
     * markers; they reset it with clearMapDirtyFlag.
     */
    private boolean mMapDirty;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    private GoogleMap mGoogleMap;
    private boolean mIsGooglePlayServicesAvailable;

    /**
     * Instances come only from getMapView. MapsInitializer runs only when Play Services are
     * available, and an initialization error is logged without stopping construction.
     */
    private HwMapView(Context context, boolean isGooglePlayServicesAvailable)
    {
        super(context);

        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mIsGooglePlayServicesAvailable = isGooglePlayServicesAvailable;

        if (mIsGooglePlayServicesAvailable)
        {
            try
            {
                MapsInitializer.initialize(context);
            }
            catch (Exception e)
            {
                Logger.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Moves the shared view from any earlier parent into parentView at index 0, beneath the other
     * children, then waits for a layout pass that gives it a non-zero size while a listener is
     * set. At that point it reports readiness only if the GoogleMap has already arrived, otherwise
     * onMapReady reports it, and then unregisters itself so it fires at most once.
     */
    private void addMapViewIfNecessary(final ViewGroup parentView)
    {
        ViewGroup parent = (ViewGroup)mMapView.getParent();
        if (parent != null)
        {
            parent.removeView(mMapView);
        }
        parentView.addView(mMapView, 0);

        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout()
            {
                if ((mListener != null) && (mMapView.getWidth() > 0) && (mMapView.getHeight() > 0))
                {
                    if (mGoogleMap != null)
                    {
                        mListener.onMapReady(true);
                    }

                    parentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        };
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    /**
     * Clearing the cache makes getMapView build a new instance from the application and helper
     * stored by an earlier getMapView call, so that call must come first or mHwMapHelper is null
     * here. Setting mCreatingMapView first makes a second create failure report onMapError instead
     * of rebuilding again.
     */
    public static void createMapViewInActivity(final IHwMapListener listener, final Activity activity, final boolean isGooglePlayServicesAvailable)
    {
        mMapView = null;
        mCreatingMapView = true;

        HwMapView mapView = getMapView(activity, mApplication, mHwMapHelper, isGooglePlayServicesAvailable);
        mHwMapHelper.onNewMapView(mapView);
        mapView.onCreateIfNecessary(listener, activity, isGooglePlayServicesAvailable);
    }

    /**
     * Stores application and helper on every call, even when the cached view is returned. The
     * activity's application context is used, so the cached view holds no activity.
     */
    public static HwMapView getMapView(final Activity activity, Application application, IHwMapHelper hwMapHelper, boolean isGooglePlayServicesAvailable)
    {
        mApplication = application;
        mHwMapHelper = hwMapHelper;

        if (mMapView == null)
        {
            if (activity != null)
            {
                mMapView = new HwMapView(activity.getApplicationContext(), isGooglePlayServicesAvailable);
            }
            else
            {
                mMapView = new HwMapView(application, isGooglePlayServicesAvailable);
            }
        }
        return mMapView;
    }

    /**
     * No-op when no view is cached; any exception is printed and swallowed.
     */
    public static void lowMemory()
    {
        if (mMapView != null)
        {
            try
            {
                mMapView.onLowMemory();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void clearMap()
    {
        if (mGoogleMap != null)
        {
            mGoogleMap.clear();
        }
        mMapDirty = true;
    }

    /**
     * Acts on the cached shared view, which need not be this instance.
     */
    public void closeMap(final Activity activity)
    {
        if (mMapView != null)
        {
            mMapView.detachMapIfNecessary(activity);
        }
    }

    public void detachMapIfNecessary(Activity activity)
    {
        // Only the activity that owns the current listener releases the map.
        if (mIsGooglePlayServicesAvailable)
        {
            if ((mListener != null) && mListener.isMyActivity(activity))
            {
                // Dropping the listener first means a later onMapResume with any listener counts
                // as a change and reruns setupMap.
                mListener = null;

                resetMap();
            }
        }
    }

    /**
     * A no-op without Play Services or once created. On a NullPointerException during a direct
     * first call mCreatingMapView is false, so the view is rebuilt via createMapViewInActivity,
     * which sets the flag; if the rebuilt view fails too, the flag is true, so the listener gets
     * onMapError and the flag is cleared.
     */
    public void onCreateIfNecessary(IHwMapListener listener, Activity activity, boolean isGooglePlayServicesAvailable)
    {
        if (!mIsGooglePlayServicesAvailable || mCreated)
        {
            return;
        }

        try
        {
            onCreate(new Bundle());
            mCreated = true;
            getMapAsync(this);
            mCreatingMapView = false;
        }
        catch(NullPointerException e)
        {
            Logger.e(TAG, e.getMessage());

            if (mCreatingMapView)
            {
                mCreatingMapView = false;
                if (listener != null)
                {
                    listener.onMapError();
                }
            }
            else
            {
                // Start over
                createMapViewInActivity(listener, activity, isGooglePlayServicesAvailable);
            }
        }
    }

    /**
     * Unregisters the layout listener from the parent being left and tells the listener the map is
     * no longer ready, then pauses the map lifecycle, or reports onMapError if the view was never
     * created. The listener stays set, so resuming with the same one skips setupMap.
     */
    public void onMapPause()
    {
        if (mIsGooglePlayServicesAvailable)
        {
            ViewGroup parent = (ViewGroup) mMapView.getParent();
            if (parent != null)
            {
                parent.removeView(mMapView);

                if (mGlobalLayoutListener != null)
                {
                    parent.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
                }
            }

            if (mListener != null)
            {
                mListener.onMapReady(false);
            }

            if (mCreated)
            {
                onPause();
            }
            else
            {
                if (mListener != null)
                {
                    mListener.onMapError();
                }
            }
        }
    }

    /**
     * Setup runs here only when a listener is set; otherwise onMapResume does it when one arrives.
     * Ready is reported true only if the view is attached and sized; if not yet, a later layout
     * pass after addMapViewIfNecessary reports true.
     */
    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        if (googleMap != null)
        {
            mGoogleMap = googleMap;

            // normal map type
            mGoogleMap.setMapType(1);
            mGoogleMap.setBuildingsEnabled(false);
            mGoogleMap.setIndoorEnabled(false);

            if (mListener != null)
            {
                setupMap();
                mListener.onMapReady((mMapView.getParent() != null) && (mMapView.getWidth() > 0) && (mMapView.getHeight() > 0));
            }
        }
    }

    /**
     * Reruns setupMap only when the listener differs from the previous one, which clears the map
     * and marks it dirty, then attaches the view and resumes it, or reports onMapError if it was
     * never created. Without Play Services the parent container is hidden instead.
     */
    public void onMapResume(IHwMapListener listener, final ViewGroup parentView)
    {
        if (mIsGooglePlayServicesAvailable)
        {
            if (mListener != listener)
            {
                mListener = listener;
                setupMap();
            }

            addMapViewIfNecessary(parentView);

            if (mCreated)
            {
                onResume();
            }
            else
            {
                if (mListener != null)
                {
                    mListener.onMapError();
                }
            }
        }
        else
        {
            parentView.setVisibility(View.GONE);
        }
    }

    /**
     * Unhooks the adapter and click and idle listeners, clears and drops the GoogleMap, and
     * destroys the MapView even when no map arrived; with mCreated false the next
     * onCreateIfNecessary creates it again.
     */
    protected void resetMap()
    {
        if (mGoogleMap != null)
        {
            mGoogleMap.setInfoWindowAdapter(null);
            mGoogleMap.setOnCameraIdleListener(null);
            mGoogleMap.setOnMapClickListener(null);
            mGoogleMap.setOnMarkerClickListener(null);

            mGoogleMap.clear();
            mMapDirty = true;
            mGoogleMap = null;
        }
        mCreated = false;
        onDestroy();
    }

    /**
     * Stored so setupMap reapplies it when a GoogleMap arrives later; forced off without Play
     * Services. setMyLocationEnabled throws SecurityException without location permission, which
     * is only logged.
     */
    @Override
    public void setShowUserLocation(boolean show)
    {
        if (mIsGooglePlayServicesAvailable)
        {
            mShowMyLocationPin = show;
        }
        else
        {
            mShowMyLocationPin = false;
        }

        if (mGoogleMap != null)
        {
            try
            {
                mGoogleMap.setMyLocationEnabled(mShowMyLocationPin);
            }
            catch (SecurityException se)
            {
                Logger.e(TAG, "Error: SecurityException");
            }
        }
    }

    @Override
    public void setSupportedGesturesEnabled(boolean enable)
    {
        if (mGoogleMap != null)
        {
            // only allow default map interaction
            mGoogleMap.getUiSettings().setAllGesturesEnabled(enable);
            // Rotate and tilt are turned back off after setAllGesturesEnabled, which enables them
            // with the rest.
            mGoogleMap.getUiSettings().setRotateGesturesEnabled(false);
            mGoogleMap.getUiSettings().setTiltGesturesEnabled(false);
        }
    }

    /**
     * Clears content and marks it dirty, reapplies the location pin, enables gestures only if the
     * listener asks, hides built-in controls and installs the tooltip adapter and event callbacks.
     * The callbacks read mListener when an event fires, so a listener switch needs no
     * re-registration, and events with no listener are dropped.
     */
    protected void setupMap()
    {
        if (mGoogleMap != null)
        {
            mGoogleMap.clear();
            mMapDirty = true;

            try
            {
                mGoogleMap.setMyLocationEnabled(mShowMyLocationPin);
            }
            catch (SecurityException se)
            {
                Logger.e(TAG, "Error: SecurityException");
            }

            // only allow default map interaction
            if ((mListener != null) && mListener.shouldEnableMapInteraction())
            {
                mGoogleMap.getUiSettings().setAllGesturesEnabled(true);
            }
            else
            {
                mGoogleMap.getUiSettings().setAllGesturesEnabled(false);
            }

            mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            mGoogleMap.getUiSettings().setCompassEnabled(false);
            mGoogleMap.getUiSettings().setRotateGesturesEnabled(false);
            mGoogleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
            mGoogleMap.getUiSettings().setTiltGesturesEnabled(false);

            mGoogleMap.setInfoWindowAdapter(new TooltipInfoWindowAdapter());
            mGoogleMap.setOnCameraIdleListener(() ->
            {
                if (mListener != null)
                {
                    CameraPosition position = mGoogleMap.getCameraPosition();
                    mListener.onMapChanged(new MapZoomSettings(position.target.latitude, position.target.longitude, position.zoom));
                }
            });
            mGoogleMap.setOnCameraMoveStartedListener(i ->
            {
                if (mListener != null)
                {
                    mListener.onCameraMoveStarted(i);
                }
            });
            mGoogleMap.setOnCameraMoveListener(() ->
            {
                if (mListener != null)
                {
                    mListener.onCameraMoving();
                }
            });
            mGoogleMap.setOnMapClickListener(latLng ->
            {
                if (mListener != null)
                {
                    mListener.onMapTapped(latLng.latitude, latLng.longitude);
                }
            });
            // Returning false lets the map apply its default marker behaviour for POI and location
            // pins. This test must precede the HwMapPin one because HwPoiPin is an HwMapPin. Other
            // markers go to the listener by pin id when tagged with an HwMapPin, otherwise by
            // position; with no listener the click is consumed.
            mGoogleMap.setOnMarkerClickListener(marker ->
            {
                if ((marker.getTag() != null) && ((marker.getTag() instanceof HwPoiPin) || (marker.getTag() instanceof HwLocationPin)))
                {
                    return false;
                }
                if (mListener != null)
                {
                    if ((marker.getTag() != null) && (marker.getTag() instanceof HwMapPin))
                    {
                        HwMapPin mapPin = (HwMapPin) marker.getTag();
                        return mListener.onPinTapped(mapPin.getId());
                    }
                    else
                    {
                        LatLng latLng = marker.getPosition();
                        return mListener.onPinTapped(latLng.latitude, latLng.longitude);
                    }
                }
                return true;
            });
        }
    }

    static GoogleMap getGoogleMapOf(HwMapView mapView)
    {
        return mapView.mGoogleMap;
    }

    static IHwMapListener getListenerOf(HwMapView mapView)
    {
        return mapView.mListener;
    }

    static Application getCachedApplication()
    {
        return mApplication;
    }

    static HwMapView getCachedMapView()
    {
        return mMapView;
    }

    @Override
    public void clearMapDirtyFlag()
    {
        mMapDirty = false;
    }

    public GoogleMap getGoogleMap()
    {
        return mGoogleMap;
    }

    @Override
    public boolean isMapDirty()
    {
        return mMapDirty;
    }

    /**
     * Identity comparison, not equals.
     */
    @Override
    public boolean isMyView(IHwMapListener listener)
    {
        return (mListener == listener);
    }

    /**
     * Supplies the whole info window for each marker, so getInfoContents is not consulted. POI and
     * location pins get a tooltip showing the marker title; others get the tooltip_no_info_window
     * layout. The inflater uses the application cached by getMapView, which must be set before
     * setupMap creates this adapter.
     */
    private class TooltipInfoWindowAdapter implements GoogleMap.InfoWindowAdapter
    {
        LayoutInflater inflater;

        public TooltipInfoWindowAdapter()
        {
            inflater = (LayoutInflater) HwMapView.getCachedApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @SuppressLint("InflateParams")
        @Override
        public View getInfoWindow(Marker marker)
        {
            View view;

            if ((marker.getTag() != null) && ((marker.getTag() instanceof HwPoiPin) || (marker.getTag() instanceof HwLocationPin)))
            {
                view = inflater.inflate(R.layout.poi_tooltip_info_window, null);
                HwTextView titleText = (HwTextView) view.findViewById(R.id.tooltipText);
                titleText.setText(marker.getTitle());
            }
            else
            {
                view = inflater.inflate(R.layout.tooltip_no_info_window, null);
            }

            return view;
        }

        @Override
        public View getInfoContents(Marker marker)
        {
            return null;
        }
    }
}
