/*
 * Location contract in which fresh fixes reach callers asynchronously through registered update
 * listeners, a city lookup reports back through its own listener, and the last known location and
 * permission state can be read directly.
 */
package com.fenlario.common.location.api;

import android.app.Activity;
import android.location.Location;

public interface IHwLocationManager {

    /**
     * Interface fields are implicitly static and final, so every implementation shares this value.
     */
    public int REQUEST_CHECK_SETTINGS = 1100;

    void registerLocationUpdateListener(IHwLocationUpdateListener locationListener);
    void unRegisterLocationUpdateListener(IHwLocationUpdateListener locationListener);
    void getCityFromLatLong(Activity activity, final double latitude, final double longitude, IHwCityLookupFromLatLongListener cityLookupListener);
    void dismissDialogsTimersAndTasks();

    void requestUpdatedCurrentLocation(final Activity activity);

    public Location getLastKnownLocation(IHwLocationUpdateListener locationListener);
    public Location getLastKnownLocation();

    boolean isPermissionGranted();

}
