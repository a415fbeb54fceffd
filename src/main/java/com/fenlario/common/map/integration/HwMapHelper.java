/*
 * Keeps one map view shared by a list of listeners and forwards lifecycle events to it. openMap
 * must come first: it creates the listener list, registers the caller, gets the view from
 * HwMapView.getMapView and has it create itself if needed. closeMap unregisters a listener and
 * tears the view down only when no listeners remain and the view belongs to that listener. The
 * mResumed flag records whether onResume has run since the last onPause, so a view opened later is
 * resumed at once and a closing view is paused before it closes.
 */
package com.fenlario.common.map.integration;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.map.IHwMapListener;
import com.fenlario.common.map.IHwMapView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Implementation of the IHwMapHelper interface. It manages the shared map view
 * and the listeners that use it.
 */

public class HwMapHelper implements IHwMapHelper {
    private Application mApplication;
    private boolean mIsGooglePlayServicesAvailable;
    /**
     * Created lazily by openMap; while it is null, closeMap returns without doing anything.
     */
    private List<IHwMapListener> mCallbacks;
    private HwMapView mHwMapView;
    private boolean mResumed;

    public HwMapHelper(Application application, boolean isGooglePlayServicesAvailable) {
        mApplication = application;
        mIsGooglePlayServicesAvailable = isGooglePlayServicesAvailable;
    }

    @Override
    public void clearMapDirtyFlag(IHwMapListener callback) {
        if (mHwMapView != null && mHwMapView.isMyView(callback)) {
            mHwMapView.clearMapDirtyFlag();
        }
    }

    @Override
    public void closeMap(Activity activity, IHwMapListener callback) {
        if (mCallbacks == null) {
            return;
        }
        mCallbacks.remove(callback);

        // The ownership check stops a listener that never held the view from closing it; a resumed
        // view is paused first so pause and close stay paired.
        if ((mHwMapView != null) && (mCallbacks.size() == 0) && (mHwMapView.isMyView(callback))) {

            if (mResumed) {
                mResumed = false;
                mHwMapView.onMapPause();
            }

            mHwMapView.closeMap(activity);
            mHwMapView = null;
        }
    }

    /**
     * Reports dirty when no view exists or the view belongs to another listener, so the caller
     * redraws instead of trusting old state.
     */
    @Override
    public boolean isMapDirty(IHwMapListener callback) {
        if (mHwMapView != null && mHwMapView.isMyView(callback)) {
            return mHwMapView.isMapDirty();
        } else {
            //no map view exists for this listener
            return true;
        }
    }

    @Override
    public void onNewMapView(IHwMapView hwMapView) {
        // The cast means only HwMapView instances may be passed here.
        mHwMapView = (HwMapView) hwMapView;

        for (IHwMapListener callback : mCallbacks) {
            callback.onMapViewUpdated(hwMapView);
        }
    }

    @Override
    public void onPause() {
        mResumed = false;

        if (mHwMapView != null) {
            mHwMapView.onMapPause();
        }
    }

    @Override
    public void onResume(ViewGroup containerLayout, IHwMapListener callback) {
        // restart our hosted map view
        mResumed = true;

        if (mHwMapView != null) {
            mHwMapView.onMapResume(callback, containerLayout);
        }
    }

    @Override
    public IHwMapView openMap(ViewGroup containerLayout, Activity activity, IHwMapListener callback) {
        //add to the listeners
        if (mCallbacks == null) {
            mCallbacks = new ArrayList<IHwMapListener>();
        }

        // There is no duplicate check, so a listener that opens twice must call closeMap twice
        // before the list is empty.
        mCallbacks.add(callback);

        // get the map view
        mHwMapView = HwMapView.getMapView(activity,mApplication, this, mIsGooglePlayServicesAvailable);

        // call onCreate on the map view if necessary
        mHwMapView.onCreateIfNecessary(callback, activity, mIsGooglePlayServicesAvailable);

        // restart our hosted map view if we have an updated container
        if (mResumed && containerLayout != null) {
            mHwMapView.onMapResume(callback, containerLayout);
        }

        return mHwMapView;
    }

    @Override
    public void onLowMemory() {
        // delegate to hosted map view
        HwMapView.lowMemory();
    }
}
