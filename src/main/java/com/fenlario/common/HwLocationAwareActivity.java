package com.fenlario.common;

import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.fenlario.hotels.fragment.HwFragmentActivity;

/**
 * This activity base is only intended for managing the use of the location sensor via the Google
 * Play Service API, which will -
 * - kick off connection to the service on onCreate()
 * - retrieve the last available location upon request
 *
 * The connection callbacks can be overridden as needed by the implementing activity
 */
public abstract class HwLocationAwareActivity extends HwFragmentActivity implements GoogleApiClient.b_2, GoogleApiClient.c_2 {
    
    /**
     * This stays null when isLocationEnabled() was false during onCreate, and getApiClient then
     * returns null.
     */
    protected GoogleApiClient apiClient;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The client is built, and a() called on it, only when location is enabled at creation
        // time.
        if (isLocationEnabled()) {
            // Create the api client for Google Play Services
            apiClient = createApiClient();
            apiClient.a();
        }
    }
    
    @Override
    public void onDestroy() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
        super.onDestroy();
    }
    
    @Override
    public void a(Bundle connectionInfo) {
        // Override if additional onConnected actions are needed
        AppLog.info("HwLocationAwareActivity", "Location services Connected");
    }
    
    @Override
    public void a(int cause) {
        // Override if additional actions on suspension are needed
        AppLog.info("HwLocationAwareActivity", "Location services Suspended");
    }
    
    /**
     * Returns null without touching apiClient when location is disabled. If the flag becomes true
     * after onCreate, apiClient can still be null here.
     */
    public Location getLastLocation() {
        // Determine Lat and Long
        return isLocationEnabled() ? LocationServices.b.a(apiClient) : null;
    }
    
    public LocationManager getLocationManager() {
        return (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }
    
    public GoogleApiClient getApiClient() {
        return apiClient;
    }
    
    @Override
    public void a(com.google.android.gms.common.a_2 result) {
        // When result.a() is false, a warning is logged and nothing is retried.
        if (result.a()) {
            // Location Services not available but the error can be resolved
            try {
                // Start error resolution
                result.a(this, 6);
            } catch (IntentSender.SendIntentException e) {
                // Error trying to start error resolution
                AppLog.error("HwLocationAwareActivity", "Connection for location services failed", e);
                e.printStackTrace();
            }
        } else {
            // no resolution is available, the only thing we can do is handle error
            AppLog.warn("HwLocationAwareActivity", "Connection to location services has no resolution");
        }
    }
    
    public GoogleApiClient createApiClient() {
        // This activity is passed both as GoogleApiClient.b_2 and as GoogleApiClient.c_2. The casts select the matching
        // builder overload.
        return new GoogleApiClient.a_2(this)
                .a(LocationServices.a)
                .a((GoogleApiClient.b_2) this)
                .a((GoogleApiClient.c_2) this)
                .b();
    }
    
    /**
     * This method determines whether a location-aware activity should even bother with getting the
     * device's location.
     * @return true if the location sensor should be used, otherwise false
     */
    public boolean isLocationEnabled() {
        // onCreate and getLastLocation both gate on this method, so an override changes both.
        return locationEnabled;
    }
    
}
