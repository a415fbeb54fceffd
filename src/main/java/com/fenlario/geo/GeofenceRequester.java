package com.fenlario.geo;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.v4.content.h;
import android.util.Log;

import com.google.android.gms.common.a_2;
import com.google.android.gms.common.b_2;
import com.google.android.gms.location.e;
import com.google.android.gms.location.g;
import com.fenlario.geo.service.ReceiveTransitionsBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one geofence request at a time: addGeofences connects, a(Bundle) registers the fences, and
 * a(int, String[]) broadcasts the outcome and disconnects.
 */
public class GeofenceRequester implements b_2.a_2, b_2.b_3, g.a_2
{
    // Holds the location client
    private g _locationClient;

    // Stores the PendingIntent used to request geofence monitoring
    private PendingIntent _pendingIntent;

    // Context that owns this requester; an alarm's receiver hands in its own, not an Activity
    private final Context _context;

    // Stores the current list of geofences
    private ArrayList<e> _geofences;

    // Defines if a request is currently underway with Location Services
    private boolean _requestInProgress;

    public GeofenceRequester(Context context, Intent pi)
    {
        _context = context;
        // FLAG_UPDATE_CURRENT means a matching PendingIntent that already exists keeps its
        // identity but takes this intent's extras.
        _pendingIntent = createPendingIntent(pi);
        _locationClient = null;
        _requestInProgress = false;
    }

    /**
     * Start a request for geofence monitoring by connecting the location client.
     */
    public void addGeofences(List<e> geofences)
    {
        // Copies the caller's list, so later changes to that list don't alter what gets
        // registered.
        _geofences = new ArrayList<e>(geofences);
        // A second call before the flag clears throws. The flag clears in disconnectClient, b_ and
        // a(a_2).
        if (_requestInProgress) {
            throw new UnsupportedOperationException();
        }
        _requestInProgress = true;

        connectClient();
    }

    private void connectClient()
    {
        // Registration doesn't happen here; it waits for the a(Bundle) callback.
        getLocationClient().a();
    }

    private b_2 getLocationClient()
    {
        if (_locationClient == null) {
            // Created once and reused until b_ clears it. Passing this for both listeners sends
            // a(Bundle), b_ and a(a_2) back to this object.
            _locationClient = new g(_context, this, this);
        }
        return _locationClient;
    }

    private void registerGeofences()
    {
        _pendingIntent = getTransitionPendingIntent();
        // Reads the field directly. It is non-null here because connectClient created it before
        // a(Bundle) ran.
        _locationClient.a(_geofences, _pendingIntent, this);
    }

    /*
     * Handle the result of adding the geofences
     */
    @Override
    public void a(int status, String[] geofenceRequestIds)
    {
        Intent broadcastIntent = new Intent();

        // If adding the geofences was successful (status 0)
        if (status == 0) {
            // Create a message containing all the geofence IDs added.
            StringBuilder ids = new StringBuilder();
            // IDs are joined with no separator: "a" and "b" give "ab".
            for (String id : geofenceRequestIds) {
                ids.append(id);
            }

            String msg = ids.toString();
            Log.d("GeofenceRequester", msg);

            // The extra holds the joined IDs on success and fixed error text on failure; receivers
            // must match both the action and the category.
            broadcastIntent
                    .setAction("com.example.imhere.ACTION_GEOFENCES_ADDED")
                    .addCategory(
                            "com.example.imhere.CATEGORY_LOCATION_SERVICES")
                    .putExtra("com.example.imhere.EXTRA_GEOFENCE_STATUS", msg);
        } else {
            // If adding the geofences failed
            String msg = "Error adding geofence";
            Log.e("GeofenceRequester", msg);

            broadcastIntent
                    .setAction("com.example.imhere.ACTION_GEOFENCE_ERROR")
                    .addCategory(
                            "com.example.imhere.CATEGORY_LOCATION_SERVICES")
                    .putExtra("com.example.imhere.EXTRA_GEOFENCE_STATUS", msg);
        }

        // Send out the outbound broadcast intent
        android.support.v4.content.h.a(_context).a(broadcastIntent);

        // Disconnect the client and reset the flag
        disconnectClient();
    }

    /**
     * Disconnect the current location client.
     */
    private void disconnectClient()
    {
        // Reset the request
        _requestInProgress = false;

        // Disconnect the location client
        getLocationClient().b();
    }

    /**
     * Called by Location Services when the request to connect the
     * client finishes successfully.
     */
    @Override
    public void a(Bundle dataBundle)
    {
        Log.d("GeofenceRequester", "GeofenceRequester connected");

        // The only place registration starts, so geofences are sent only after a successful
        // connect.
        registerGeofences();
    }

    /**
     * Called by Location Services when the location client disconnects.
     */
    @Override
    public void b_()
    {
        // Turn off the request flag
        _requestInProgress = false;

        // Nulling the client makes getLocationClient build a fresh one for the next request.
        Log.d("GeofenceRequester", "GeofenceRequester disconnected");
        // Destroy the current location client
        _locationClient = null;
    }

    /**
     * Get the geofence transition PendingIntent.
     * <P>
     * If an existing PendingIntent is available, return that. Otherwise, create
     * a new PendingIntent.
     */
    private PendingIntent getTransitionPendingIntent()
    {
        // Falls back to the receiver's own intent only when no PendingIntent is held yet.
        return (_pendingIntent != null) ? _pendingIntent : createPendingIntent(new Intent(_context,
                ReceiveTransitionsBroadcastReceiver.class));
    }

    /**
     * Request code 0 with an equal intent yields the same PendingIntent each time, so the latest
     * extras replace earlier ones. It stays mutable, as Location Services adds the transition's
     * extras to it.
     */
    private PendingIntent createPendingIntent(Intent intent)
    {
        // Wrap the intent so a broadcast is received when a transition occurs
        return PendingIntent.getBroadcast(_context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    @Override
    public void a(a_2 result)
    {
        // Cleared before any resolution attempt so a later addGeofences can retry.
        _requestInProgress = false;
        // If the error has a resolution and an Activity owns this requester, start a Google Play
        // services activity to resolve it.
        if (result.a() && _context instanceof Activity) {
            try {
                result.a((Activity) _context, 9000);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only printed; the request stays ended.
                e.printStackTrace();
            }
        }

    }

}
