/*
 * Base for fragments that host a map view through an injected map helper. onCreate calls init,
 * which opens the map and stores the returned view; the helper can later replace it through
 * onMapViewUpdated. The helper is paused before the base pause logic and resumed after it with the
 * container view chosen by getMapContainerId.
 */
package com.fenlario.common.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.map.IHwMapListener;
import com.fenlario.common.map.IHwMapView;

import javax.inject.Inject;

public abstract class HwMapFragment extends HwFragment implements IHwMapListener {

    protected IHwMapView mHwMapView = null;
    @Inject
    protected IHwMapHelper mMapHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    @Override
    public boolean isMyActivity(Activity activity) {
        return this.getActivity() == activity;
    }

    @Override
    public void onMapViewUpdated(IHwMapView mapView) {
        mHwMapView = mapView;
    }

    @Override
    public void onPause() {
        // Map helper is paused before the base class withdraws its key.
        mMapHelper.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs the fragment view to exist and to contain the container id, since the lookup
        // result is passed without a null check.
        mMapHelper.onResume((ViewGroup)this.getView().findViewById(getMapContainerId()), this);
    }

    public IHwMapView getHwMapView() {
        return mHwMapView;
    }

    @Override
    public void init() {
        // Runs from onCreate, before the fragment's view exists, so only the activity and this
        // listener are passed.
        mHwMapView = mMapHelper.openMap(null, getActivity(), this);
    }

    protected abstract int getMapContainerId();
}
