package com.fenlario.cars.common;

import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.fenlario.cars.activity.HwCarsFragmentActivity;

/**
 * Base activity that connects to Google Play location services when they are available.
 */
public abstract class HwCarsLocationAwareActivity extends HwCarsFragmentActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    protected GoogleApiClient locationClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // locationClient stays null when Play services are unavailable, and getLocation checks the
        // same flag before touching it.
        if (isPlayServicesAvailable()) {
            // create a connection to google play location services
            locationClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API)
                    .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                    .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this).build();
            // Connecting is asynchronous. The outcome arrives later through onConnected or
            // onConnectionFailed.
            locationClient.connect();
        }
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onConnected(Bundle bundle) {
        HwCarsLog.log("HwCarsLocationAwareActivity", "Location services Connected");
    }

    @Override
    public void onConnectionSuspended(int cause) {
        HwCarsLog.log("HwCarsLocationAwareActivity", "Location services Suspended");
    }

        /**
     * get the last known location as a convenience function for getting
     * lat/long coords
     * @return location location object, or null when play services are unavailable
     */
    public Location getLocation() {
        // This check keeps a null client from reaching getLastLocation. The fused result can still
        // be null when no location is known yet.
        if (!isPlayServicesAvailable() || !locationClient.isConnected()) return null;
        return LocationServices.FusedLocationApi.getLastLocation(locationClient);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // location services failed to connect... see if there is a way
        // to solve this
        if (result.hasResolution()) {
            // try to resolve the problem
            try {
                // start an activity that will allow the user to resolve this issue
                result.startResolutionForResult(this, 6);
            } catch (IntentSender.SendIntentException e) {
                HwCarsLog.logException("HwCarsLocationAwareActivity", "Connection for location services failed", e);
                e.printStackTrace();
            }
        } else {
            // the problem cannot be resolved
            HwCarsLog.logError("HwCarsLocationAwareActivity",
                    "Connection to location services has no resolution");
        }
    }
    
    /**
     * This decides both whether a client is built and whether getLocation may query it.
     */
    protected boolean isPlayServicesAvailable() {
    	return playServicesAvailable;
    }
}
