/*
 * Obtains the device advertising ID and hands it to registered callbacks. buildGoogleApiClient
 * builds and connects a Play services client only when services were reported available. On
 * connect, an AsyncTask reads the ID off the main thread, and onPostExecute stores it and flushes
 * the waiting callbacks. A failed connection flushes them with an empty ID instead. Callbacks
 * registered after the ID is known, or when services are unavailable, are answered at once, the
 * latter with null because no lookup ever runs.
 */
package com.fenlario.common.gms;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.fenlario.common.gms.api.IHwGoogleAIDCallback;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.common.logging.Logger;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;


public class HwGoogleApiClient implements IHwGoogleApiClient, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = HwGoogleApiClient.class.getName();

    private Application mApplication;

    private GoogleApiClient mGoogleApiClient;

    /**
     * Null until a result arrives; afterwards it holds the ID, or an empty string when ad tracking
     * is limited, the lookup threw, or the connection failed.
     */
    private String mGoogleAID;

    private boolean mIsGooglePlayServicesAvailable;

    /**
     * Callbacks waiting for the ID. A copy-on-write list lets unregister calls run during a flush
     * loop without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<IHwGoogleAIDCallback> mCallbacks;

    public HwGoogleApiClient(final Application application,
                             final boolean isGooglePlayServicesAvailable) {
        this.mApplication = application;
        this.mIsGooglePlayServicesAvailable = isGooglePlayServicesAvailable;
        mCallbacks = new CopyOnWriteArrayList<>();
    }

    @Override
    public void buildGoogleApiClient() {
        // When Play services are unavailable nothing is built, so getGoogleApiClient returns null
        // and the ID stays null.
        if (mIsGooglePlayServicesAvailable) {
            mGoogleApiClient = new GoogleApiClient.Builder(mApplication)
                    .addApi(LocationServices.API)
                    .addApi(Auth.CREDENTIALS_API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Logger.v(TAG, "GoogleApiClient onConnected");

        // Once an ID is stored, later reconnects do not start another lookup and reuse the stored
        // value.
        if (mGoogleAID == null) {
            new AdvertisingIdTask().execute();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Logger.v(TAG, "GoogleApiClient onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Logger.e(TAG, "GoogleApiClient onConnectionFailed");

        // An ID resolved before the failure is kept; otherwise waiting callers receive an empty
        // string rather than staying pending.
        if (mGoogleAID == null) {
            mGoogleAID = "";
        }

        for (IHwGoogleAIDCallback callback : mCallbacks) {
            callback.onGoogleAId(mGoogleAID);
        }

        // Emptying the list after the flush means each callback is notified at most once per
        // registration.
        mCallbacks.clear();
    }

    @Override
    public void registerGoogleAIDCallback(IHwGoogleAIDCallback googleAIDCallback) {
        // A late registrant gets the stored ID immediately; with services unavailable no lookup
        // will ever fill it, so the callback receives null.
        if (mGoogleAID != null || !mIsGooglePlayServicesAvailable) {
            googleAIDCallback.onGoogleAId(mGoogleAID);
        } else {
            mCallbacks.add(googleAIDCallback);
        }
    }

    public GoogleApiClient getGoogleApiClient() {
        return mGoogleApiClient;
    }

    @Override
    public void unregisterGoogleAIDCallback(IHwGoogleAIDCallback googleAIDCallback) {
        mCallbacks.remove(googleAIDCallback);
    }


    /**
     * getAdvertisingIdInfo blocks, so it runs in doInBackground; onPostExecute then runs on the
     * main thread, where the callbacks are invoked.
     */
    private class AdvertisingIdTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... s) {
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mApplication);

                final boolean isLimitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();

                if (isLimitAdTrackingEnabled) {
                    // ad tracking is limited, so pass back an empty String
                    return "";
                } else {
                    return adInfo.getId();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            }

            // Reached only after one of the caught exceptions; onPostExecute turns this null into
            // an empty string.
            return null;
        }

        @Override
        protected void onPostExecute(String gaid) {
            if (gaid == null) {
                mGoogleAID = "";
            } else {
                mGoogleAID = gaid;
            }

            // Every callback registered while the task ran is notified with the final value; for
            // example, a failed lookup passes "" to each.
            for (IHwGoogleAIDCallback callback : mCallbacks) {
                callback.onGoogleAId(mGoogleAID);
            }

            mCallbacks.clear();
        }
    }
}
