/*
 * Tracks the device location and shares it with registered listeners and the customer profile.
 * When Google Play Services is available and no spoofer is set, getLastKnownLocation returns a
 * cached fix while it is fresh and accurate; otherwise it asks the fused provider for its last
 * location asynchronously. requestUpdatedCurrentLocation first checks location settings, then
 * requests high-accuracy updates while a snackbar and a cancelable progress dialog are shown. The
 * first non-null fix is stored, the request is ended and every listener is notified through
 * updateLocationData. In debug mode with the spoofer on, a fixed or test-injected location is used
 * instead.
 */
package com.fenlario.common.location;

import static androidx.core.content.ContextCompat.checkSelfPermission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Task;
import com.fenlario.common.RunTimeConfig;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.common.integration.R;
import com.fenlario.common.location.api.IHwCityLookupFromLatLongListener;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.location.api.IHwLocationUpdateListener;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.IHWDefaultSnackBar;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.model.user.ICustomerProfile;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

public class HwLocationManager implements IHwLocationManager, LocationListener {
    /**
     * Log tag taken from the runtime class, so a subclass logs under its own name.
     */
    public final String TAG = getClass().getCanonicalName();

    /**
     * Desired interval for location updates, in ms.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000L;

    /**
     * Fastest interval for location updates, in ms.
     */
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000L;

    /**
     * Upper bound for the accuracy of a valid location, in meters
     */
    private static final int METERS_PER_MILE = 1609;

    /**
     * Tells how long a Location is considered valid, in ms.
     */
    private static final int VALID_LOCATION_TIMEOUT = (60 * 1000) * 15;//900000

    /**
     * Pattern and zone used by formatLocationInfo to print a fix time in UTC, without milliseconds
     * or a zone suffix.
     */
    private static final String TIME_STAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String TIME_STAMP_TIME_ZONE_ID = "UTC";


    /**
     * Dialog to display during location fetch
     */
    private ProgressDialog mLoadingDialog;

    // The request used for location updates
    private LocationRequest mLocationRequest;

    /**
     * Represents current location
     */
    private Location mCurrentLocation;
    /**
     * Context is needed to query certain objects and get references to the application itself
     */
    private Context mApplicationContext;

    /**
     * Represents if debug mode is ON
     */
    private boolean mIsDebug;
    
    /**
     * Represents if Google Play Services is available on the device
     */
    private boolean mIsGooglePlayServicesAvailable;

    /**
     * All the location update listeners that were registered with this instance of location manager
     */
    private CopyOnWriteArrayList<IHwLocationUpdateListener> mHwLocationUpdateListenerList;
    
    /**
     * Builds and shows both the "getting location" snackbar and the error snackbar for unavailable
     * settings changes.
     */
    IHwFloatingNotificationManager mNotificationManager;

    /**
     * Google API client
     */
    private IHwGoogleApiClient mGoogleApiClient;

    /**
     * Receives the latitude and longitude of each location that passes isLocationStillValid.
     */
    private ICustomerProfile mCustomerProfile;

    /**
     * isSpoofer() switches every public entry point from the fused provider to the spoofed path or
     * a null result.
     */
    private IDataAccessLayer mDataAccessLayer;

    /**
     * When true and no mock is set, getSpoofedLocation returns null, letting tests exercise the
     * no-location path.
     */
    @SuppressLint("WeakerAccess")
    public static boolean forceMockedNullLocationInTests = false;  // for Testing use only
    
    /**
     * When non-null, this is returned by getSpoofedLocation ahead of both the null flag and the
     * fixed coordinates.
     */
    @SuppressLint("WeakerAccess")
    public static Location mockedLocationUsedInTests = null;  // Inject Location Mocks for testing purposes as needed

    // Tracks the status of the location updates request
    private boolean mLocationUpdatesRequested;

    /**
     * Play Services availability and the debug flag are read once here and never change
     * afterwards; runTimeConfig is used for nothing else.
     */
    public HwLocationManager(Context context, IHwGoogleApiClient pGoogleApiClient, ICustomerProfile customerProfile, IDataAccessLayer dataAccessLayer,
                             RunTimeConfig runTimeConfig, boolean googlePlayServicesAvailable,
                             IHwFloatingNotificationManager pNotificationManager) {
        mApplicationContext = context;
        mGoogleApiClient = pGoogleApiClient;
        mCustomerProfile = customerProfile;
        mDataAccessLayer = dataAccessLayer;
        mIsDebug = runTimeConfig.bDebug;
        mIsGooglePlayServicesAvailable = googlePlayServicesAvailable;
        mNotificationManager = pNotificationManager;

        // CopyOnWriteArrayList iterates over a snapshot, so listeners may register or unregister
        // while updateLocationData is notifying them.
        mHwLocationUpdateListenerList = new CopyOnWriteArrayList<IHwLocationUpdateListener>();

        // Must run here so mLocationRequest is set before requestUpdatedCurrentLocation builds its
        // settings request from it.
        createLocationRequest();
    }
 
    /**
     * ---------------------------------------------
     * Implemented from LocationListener
     * ---------------------------------------------
     */
    @Override
    public void onLocationChanged(Location location) {

        // Only a non-null fix can be logged with details; a null one is still stored below.
        if(location != null) {
            Logger.d(TAG, formatLocationInfo(
                    location.getProvider(),
                    location.getLatitude(),
                    location.getLongitude(),
                    location.getAccuracy(),
                    location.getTime()));
        }
        else{
            Logger.d(TAG, "no location");
        }

        // Storing null clears the cache, so isLocationStillValid becomes false and the next
        // request fetches again.
        mCurrentLocation = location;

        // Clears the request flag and the dialog before notifying. The pending callback then drops
        // further results, and a later requestUpdatedCurrentLocation can start a new request.
        removeLocationUpdates();

        // Pushes the new fix, the spoofed location or null to every registered listener.
        updateLocationData();
    }

	/**
	 * High-accuracy updates every 10 s, at most every 5 s; the callback removes itself after the
	 * first non-null fix, so these intervals only apply until then.
	 */
	protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Returns the most recent valid location.
     * IMPORTANT: If you want to ensure you receive the location when it is ready,
     * pass a callback through the listener.
     * @param listener notified with the last known location once it is fetched
     * @return the most recent valid location or null if update was requested
     */
    @Override
	public Location getLastKnownLocation(IHwLocationUpdateListener listener) {
        // Stays null unless a fresh cached fix or a spoofed location is available right away; a
        // fused lookup delivers only through the listener.
        Location location = null;
        // The fused path needs Play Services and no spoofer; any other combination falls to the
        // spoof branch below.
        if (mIsGooglePlayServicesAvailable && !mDataAccessLayer.isSpoofer()) {
            // A cached fix counts only if under 15 minutes old with accuracy in [0, 1609) m. In
            // that case the listener is not called, so callers must use the return value.
            if (isLocationStillValid()) {
                    location = mCurrentLocation;
            } else {

                // Without a Google API client or fine-location permission, null is returned and
                // the listener is never called.
                if (mGoogleApiClient != null && checkSelfPermission(mApplicationContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    try {
                            // getLastLocation is asynchronous, so this method has already returned
                            // null by the time the success listener runs.
                            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mApplicationContext);
                            fusedLocationProviderClient.getLastLocation()
                                    .addOnSuccessListener(loc -> {
                                            // The result replaces the cache even when it is null
                                            // or stale; the listener receives it either way.
                                            mCurrentLocation = loc;
                                            // Only a fresh, accurate fix reaches the customer
                                            // profile.
                                            if (isLocationStillValid()) {
                                                updateCustomerProfileWithLocationData();
                                            }
                                            if (listener != null) {
                                                listener.onLocationUpdated(loc);
                                            }
                                    });

                    } catch (Exception e) {
                        // Failures while obtaining the client or adding the listener end here, and
                        // null is returned.
                        Logger.d(TAG,"unknown location");
                    }
                }
            }
        } else {
            // Give spoofed location if we are in debug and we have location spoofed new per the user settings
            if (mIsDebug && mDataAccessLayer.isSpoofer()) {
                // Spoofing needs both debug mode and the spoofer. Missing Play Services with no
                // spoofer, or the spoofer without debug, returns null.
                location = getSpoofedLocation();
            }
        }
        return location;
    }

    @Override
	public Location getLastKnownLocation() {
        // With no listener there is no callback, so while a fused lookup is pending the caller
        // only gets null.
        return getLastKnownLocation(null);
    }

    @Override
    public void registerLocationUpdateListener(IHwLocationUpdateListener listener) {
        // The contains check, which uses equals, keeps duplicates out, so each listener is
        // notified once per update.
        if (!mHwLocationUpdateListenerList.contains(listener)) {
            mHwLocationUpdateListenerList.add(listener);
        }
    }

    @Override
    public void unRegisterLocationUpdateListener(IHwLocationUpdateListener listener) {
        if (mHwLocationUpdateListenerList.contains(listener)) {
            mHwLocationUpdateListenerList.remove(listener);
        }
    }

    /**
     * Looks up the city name for a latitude/longitude with the Geocoder in the background
     */
    @SuppressLint("StaticFieldLeak")
    private class CityLookupTask extends AsyncTask<Void, Void, String> {

        /**
         * Stays null when no context is given, and doInBackground then returns null without
         * calling the Geocoder.
         */
        Geocoder geocoder;
        IHwCityLookupFromLatLongListener listener;
        private double latitude;
        private double longitude;

        public CityLookupTask(Context context, double latitude, double longitude, IHwCityLookupFromLatLongListener listener) {
            if (context != null) {
                geocoder = new Geocoder(context);
            }
            this.listener = listener;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        protected String doInBackground(Void... params) {
            String city = null;
            if (geocoder != null) {
                try {
                    // Asks for at most one address for the coordinates, off the UI thread.
                    List<Address> results = geocoder.getFromLocation(latitude, longitude, 1);
                    // A null list returns null. An empty list makes get(0) throw; the exception is
                    // caught below and city stays null.
                    if (results == null) {
                        return null;
                    }
                    Address result = results.get(0);
                    // The locality itself may be null when the address has no city.
                    city = result.getLocality();
                } catch (Exception e) {
                    // Any Geocoder failure, such as an I/O error or an empty result, leaves city
                    // null.
                    Logger.e("CityLookupFromLatLong", "Failed to retrieve a city for lat long");
                }
            }
            return city;
        }

        @Override
        protected void onPostExecute(String city) {
            // Runs on the UI thread; the listener gets the city name or null for every failure.
            listener.onCityLookupDone(city);
        }

    }

    private void showLoadingDialog(Activity activity) {
        // A null activity shows no dialog and leaves mLoadingDialog as it was.
        if (activity != null) {
            mLoadingDialog = new ProgressDialog(activity, R.style.LocationLoadingDialog);
            mLoadingDialog.setMessage(activity.getString(R.string.progress_dialog_location));
            // The back button can cancel, which triggers the listener below; a touch outside the
            // dialog cannot.
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.show();

            // if dialog is cancelled because of user touch or button, simply stop the request for location
            mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Clears the flag without stopping the fused request. When a fix later
                    // arrives, the callback removes itself but skips onLocationChanged.
                    removeLocationUpdates();
                }
            });
        }
    }

    @Override
    public void dismissDialogsTimersAndTasks() {
        // Only the progress dialog is handled; it is cleared only when it was showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            try {
                // dismiss can fail if the activity window is already gone; the error is swallowed
                // so teardown carries on.
                mLoadingDialog.dismiss();
            } catch (Exception e) {
                // making sure we don't crash app as result of removing / killing this.
            }
            mLoadingDialog = null;
        }
    }

    /**
     * Does not touch the fused client. It only dismisses the dialog and clears the flag that the
     * update callback checks before delivering.
     */
    private void removeLocationUpdates() {
        dismissDialogsTimersAndTasks();
        mLocationUpdatesRequested = false;
    }

    @Override
    public void getCityFromLatLong(Activity activity, double latitude, double longitude, IHwCityLookupFromLatLongListener listener) {
        // The activity serves as the Geocoder context; the task runs asynchronously, so this
        // method returns at once and the result arrives through the listener.
        CityLookupTask cityLookupTask = new CityLookupTask(activity, latitude, longitude, listener);
        cityLookupTask.execute();


    }

    @Override
    public boolean isPermissionGranted() {
        // Same test as in getLastKnownLocation: a Google API client must exist and fine location
        // must be granted.
        return mGoogleApiClient != null && checkSelfPermission(mApplicationContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Verify a location is within VALID_LOCATION_TIMEOUT and the accuracy is within METERS_PER_MILE
     * @return boolean
     */
    protected boolean isLocationStillValid() {
        // No cached fix is never valid, so both callers fetch or fall back.
        if (mCurrentLocation == null) {
            return false;
        }
        float accuracy = mCurrentLocation.getAccuracy();
        // Math.abs treats a fix stamped ahead of the system clock the same as one that old.
        long msDifference = Math.abs(System.currentTimeMillis() - mCurrentLocation.getTime());
        // Example: accuracy 50 m and 10 minutes old gives 600000 < 900000 and 0 <= 50 < 1609, so
        // true; 20 minutes old gives 1200000, so false.
        return msDifference < VALID_LOCATION_TIMEOUT  && accuracy >= 0 && accuracy < METERS_PER_MILE;
    }


    private void updateCustomerProfileWithLocationData(){
        if (mCurrentLocation != null) {
            // Coordinates come only from the cached fix; spoofed locations never reach the profile
            // through this method.
            mCustomerProfile.setCurrentLocation(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
        }
        else {
            mCustomerProfile.setCurrentLocation(null, null);

        }
    }

    private void updateLocationData(){
        // Stays null when there is neither a valid fix nor debug spoofing, so listeners are then
        // told null.
        Location location = null;

        if (isLocationStillValid()) {
            // A valid real fix wins over spoofing and is also written to the profile.
            updateCustomerProfileWithLocationData();
            location = mCurrentLocation;
        } else if(mIsDebug && mDataAccessLayer.isSpoofer()){
            location = getSpoofedLocation();
        }

        if (mHwLocationUpdateListenerList != null && mHwLocationUpdateListenerList.size() > 0) {
            // Listeners are called synchronously on the caller's thread, so for a fused fix that
            // is the looper thread the update was requested on.
            for(IHwLocationUpdateListener listener : mHwLocationUpdateListenerList){
                if(listener != null){
                    listener.onLocationUpdated(location);
                }
            }
        }
    }

    @Override
    public void requestUpdatedCurrentLocation(final Activity activityW) {

        // Held weakly so the pending settings task doesn't keep a closed activity alive; the
        // callback checks it before use.
        final WeakReference<Activity> activity = new WeakReference<>(activityW);
        // Without Play Services, or with the spoofer on, listeners are notified immediately with a
        // cached, spoofed or null location.
        if (!mIsGooglePlayServicesAvailable || mDataAccessLayer.isSpoofer()) {
            updateLocationData();
            return;
        }
        if (!isLocationStillValid()) {
            // If updates are already requested, nothing starts and listeners wait for that fix.
            // The flag is only set in requestLocationUpdates, so two calls before it is set both
            // run the settings check, and the guard there stops the second.
            if (!mLocationUpdatesRequested) {
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                        .addLocationRequest(mLocationRequest);
                Task<LocationSettingsResponse> task =
                        LocationServices.getSettingsClient(activityW).checkLocationSettings(builder.build());

                task.addOnCompleteListener(completedTask -> {

                    // Check for the location updates in case of gps turned on
                    Activity currentActivity = activity.get();
                    // If the activity is gone or finishing, the result is dropped and the flag
                    // stays false.
                    if (currentActivity != null && !currentActivity.isFinishing() && completedTask != null) {
                       try {
                            // Rethrows a failed settings check as ApiException; reaching the next
                            // line means the settings allow the request.
                            completedTask.getResult(ApiException.class);

                            requestLocationUpdates(currentActivity);
                       } catch (ApiException exception) {
                            onLocationSettingsResultReceived(exception, currentActivity);
                       }
                    }
                });
            }
            } else {
                // A fresh cached fix is pushed to listeners at once without a new request.
                updateLocationData();
            }

    }

    private void requestLocationUpdates(Activity activity) {
        try {
            // Reached again by a duplicate settings callback; the flag check then makes it a
            // no-op.
            if (activity != null && mGoogleApiClient != null && !mLocationUpdatesRequested) {

                    // The snackbar is attached to the activity's content root, which this cast
                    // assumes is a ViewGroup.
                    View viewRoot = activity.findViewById(android.R.id.content);
                    IHWDefaultSnackBar snackBar = mNotificationManager.createSnackBarNotification(viewRoot.getContext(), IHWDefaultSnackBar.SnackBarType.DEFAULT, IHWDefaultSnackBar.AlertType.DEFAULT);
                    snackBar.setContainer((ViewGroup) viewRoot);
                    snackBar.setDescription(activity.getString(R.string.progress_getting_location));
                    snackBar.setIcon(R.drawable.ic_floating_notification_default_location_pin);
                    snackBar.setColorIcon(R.color.color__neutral__400);
                    mNotificationManager.showNotification(snackBar);

                    showLoadingDialog(activity);
                    // Set only after the dialog is shown, so cancelling the dialog or a
                    // SecurityException below can clear it.
                    mLocationUpdatesRequested = true;

                    // The client comes from the activity context, and results are delivered on the
                    // looper of the calling thread.
                    FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(activity);
                    client.requestLocationUpdates(mLocationRequest, new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                // Results without a last location are ignored and the request
                                // keeps running.
                                if (locationResult.getLastLocation() != null) {
                                    // Removes itself on the first non-null fix, which makes each
                                    // request one-shot.
                                    client.removeLocationUpdates(this);
                                            // A false flag means the request was cancelled or
                                            // finished, so the fix is dropped.
                                            if (mLocationUpdatesRequested) {
                                                 onLocationChanged(locationResult.getLastLocation());
                                            }
                                }
                            }
                         }, Looper.myLooper());
            } else {
                // Reached for a null activity, a null client or a request already in flight.
                Logger.e(TAG, "Error: GoogleApiClient is null.Cannot get location updates");
            }
        } catch (SecurityException securityException) {
            // The dialog and the snackbar are already shown and the flag is already true when this
            // is thrown, so the dialog is dismissed and the flag cleared here.
            removeLocationUpdates();
            Logger.e(TAG, "Error: SecurityException");
        }
    }

    private void onLocationSettingsResultReceived(ApiException exception, Activity activity) {
        int statusCode = exception.getStatusCode();
        switch (statusCode) {
             // An exception carrying the SUCCESS code is treated like a passed settings check.
             case LocationSettingsStatusCodes.SUCCESS:
                requestLocationUpdates(activity);
                break;

            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Show the dialog by calling startResolutionForResult(),
                    ResolvableApiException resolvable = (ResolvableApiException) exception;
                    // Opens the system dialog; its result goes to the activity under
                    // REQUEST_CHECK_SETTINGS, and nothing in this class starts updates afterwards.
                    // A failed launch or a non-resolvable exception is silently ignored, leaving
                    // the flag false.
                    resolvable.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException ignored) {
                } catch (ClassCastException ex) {
                }

                break;

            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // Error snackbar shown with the long delay; any status code not listed here is
                // ignored.
                IHWDefaultSnackBar snackBar = mNotificationManager.createSnackBarNotification(activity, IHWDefaultSnackBar.SnackBarType.DEFAULT, IHWDefaultSnackBar.AlertType.ERROR);
                snackBar.setDescription(activity.getString(R.string.no_nework_available_message));
                snackBar.setDelay(IHWDefaultSnackBar.LONG_SNACKBAR_DELAY);
                mNotificationManager.showNotification(snackBar);
                break;
        }
    }

    /**
     * Returns the location injected for tests, or a fixed spoofed location unless a null location is forced
     * @return can return spoofed location if set
     */
    private Location getSpoofedLocation() {
        Location location = mockedLocationUsedInTests;
        // Precedence: the injected mock first, then null if forced, otherwise the fixed
        // coordinates below.
        if (mockedLocationUsedInTests == null && !forceMockedNullLocationInTests) {
            location = new Location("");
            String lat = "37.7749";
            String lon = "-122.4194";
            // The fixed coordinates are parsed from the string literals on each call, returning a
            // new Location each time.
            location.setLatitude(Double.parseDouble(lat));
            location.setLongitude(Double.parseDouble(lon));
        }
        return location;
    }
    
    /**
     * Formats location information for the logs
     * @return the formatted string
     */
    private String formatLocationInfo(String provider
                    , double latitude, double longitude, float accuracy, long timeStamp) {

        //UTC timezones for ease of consistency
        SimpleDateFormat iso8601Format = new SimpleDateFormat(TIME_STAMP_FORMAT, Locale.US);
        // UTC keeps logged times the same whatever the device's time zone.
        iso8601Format.setTimeZone(TimeZone.getTimeZone(TIME_STAMP_TIME_ZONE_ID));
        // DateFormat.format(Object) accepts the epoch milliseconds as a Number.
        String timeStampUTC = iso8601Format.format(timeStamp);
        
        final String formatString = "%s | " //provider
                + "lat = %f, "
                + " long = %f | "
                + "accuracy = %f | " //accuracy
                + "Time = %s";
        // Uses the default locale, so %f prints six decimals with the local separator, e.g.
        // latitude 1.5 prints as 1.500000 or 1,500000.
        return String.format(Locale.getDefault(), formatString
                , provider, latitude, longitude, accuracy, timeStampUTC);
    }
}
