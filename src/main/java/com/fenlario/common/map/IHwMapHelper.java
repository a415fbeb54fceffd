/*
 * Map lifecycle contract keyed by listener: a map opens into a container for an Activity, follows
 * the host's resume, pause and low-memory events, and keeps a dirty flag that callers can query
 * and clear.
 */
package com.fenlario.common.map;

import android.app.Activity;
import android.view.ViewGroup;

public interface IHwMapHelper {

    public IHwMapView openMap(ViewGroup mapContainer, Activity activity, IHwMapListener mapListener);

    public void closeMap(Activity activity, IHwMapListener mapListener);

    public boolean isMapDirty(IHwMapListener mapListener);

    public void onResume(ViewGroup mapContainer, IHwMapListener mapListener);

    public void onPause();

    public void onLowMemory();

    public void onNewMapView(IHwMapView mapView);

    public void clearMapDirtyFlag(IHwMapListener mapListener);
}
