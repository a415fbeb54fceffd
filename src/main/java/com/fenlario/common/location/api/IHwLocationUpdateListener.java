package com.fenlario.common.location.api;

import android.location.Location;

/**
 * Interface to notify client of location change
 */
public interface IHwLocationUpdateListener {

    /**
     * Called when the user's location has been updated.
     */
    void onLocationUpdated(Location location);

}
