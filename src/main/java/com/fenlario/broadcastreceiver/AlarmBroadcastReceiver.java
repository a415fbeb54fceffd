/*
 * Receiver woken by scheduled alarms. It reads the "notification_type_key" extra and either hands
 * all extras to a NotificationAysncTask (type 0) or registers a geofence from the intent's
 * location extras (type 1). The logger and notificationUtils fields come from the injection
 * adapter, so they are read only after the superclass handling has run.
 */
package com.fenlario.broadcastreceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.Geofence;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.NotificationAysncTask;
import com.fenlario.common.notification.utils.NotificationUtils;
import com.fenlario.geo.GeofenceRequester;
import com.fenlario.geo.service.ReceiveTransitionsBroadcastReceiver;
import com.fenlario.hotels.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class AlarmBroadcastReceiver extends HwBroadcastReceiver
{

    @Inject
    Logger logger;

    @Inject
    NotificationUtils notificationUtils;

    public AlarmBroadcastReceiver()
    {
        super();
    }

    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        // Superclass handling runs before anything here reads the injected fields.
        super.onReceive(context, intent);
        logger.debug("AlarmBroadcastReceiver", "onReceive()");

        if (intent != null)
        {
            final Bundle extras = intent.getExtras();
            if (extras == null)
            {
                logger.error("AlarmBroadcastReceiver", "Provided extras were null");
                return;
            }

            // Bundle.getInt returns 0 for an absent key, so without containsKey a missing key
            // would be taken as the scheduled-notification case 0. It becomes -1 instead and falls
            // to default.
            final int notificationTypeKey = extras.containsKey("notification_type_key") ? extras.getInt("notification_type_key") : -1;

            switch (notificationTypeKey)
            {
                case 0: // scheduled notification
                    logger.debug("AlarmBroadcastReceiver", "Generated notfication due to scheduling");
                    // The task receives the whole extras bundle, not just selected values.
                    final NotificationAysncTask notificationAysncTask = new NotificationAysncTask(context, notificationUtils);
                    notificationAysncTask.execute(extras);
                    break;
                case 1: // scheduled geofence
                    logger.debug("AlarmBroadcastReceiver", "Setting up geofence due to scheduling");
                    // The whole intent is passed because the itinerary, latitude and longitude are
                    // read from it as extras.
                    scheduleGeofence(context, intent); //intent has the lat and long as well
                    break;
                default:
                    logger.debug("AlarmBroadcastReceiver", "Receiver tripped, but no intent was handled");
                    break;
            }

        }

        // Runs for every intent, including a null one and after each case. It is skipped only when
        // the extras are null.
        logger.error("AlarmBroadcastReceiver", "Intent: " + intent);
    }

    /**
     * Sets up a geofence at the location carried by the given intent.
     */
    private void scheduleGeofence(final Context context, final Intent intent) {
        // Any exception, from resource lookup, intent building or the geofence request, is logged
        // and swallowed, so onReceive still finishes.
        try
        {
            // 0 means Google Play services are available
            if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == 0)
            {
                // intent that receives the geofence transitions
                final Intent receiveTransitionsBroadcastReceiverPendingIntent = notificationUtils.createIntent(ReceiveTransitionsBroadcastReceiver.class, intent);

                // The requester gets an intent aimed at ReceiveTransitionsBroadcastReceiver and
                // built from the alarm intent's data.
                GeofenceRequester saver = new GeofenceRequester(context, receiveTransitionsBroadcastReceiverPendingIntent);
                final String itin = intent.getStringExtra("notification_hotel_itin_key");
                // -999 is outside the valid ranges for latitude (-90..90) and longitude
                // (-180..180), so it marks an absent extra.
                final float lat = intent.getFloatExtra("notification_lat_key", -999.0F);
                final float lng = intent.getFloatExtra("notification_lng_key", -999.0F);
                final int geofenceRadius = context.getResources().getInteger(R.integer.geofence_radius_meters);
                final int geofenceDuration = context.getResources().getInteger(R.integer.geofence_duration_hours);
                logger.error("AlarmBroadcastReceiver", "Setting up geofence at (lat,lng): " + lat + "," + lng + " with " + geofenceRadius + " radius");

                // Both coordinates must be present; if either is missing, no geofence is added and
                // only the log line above records the attempt.
                if (lat != -999.0F && lng != -999.0F)
                {

                    Geofence    simpleGeofence = new Geofence.Builder()
                            .setRequestId(itin)
                            .a(1)
                            .setCircularRegion(lat, lng, geofenceRadius)
                            .setExpirationDuration(geofenceDuration * 60 * 60 * 1000L)
                            .build();

                    final ArrayList<Geofence> geofencesToIntroduce = new ArrayList<Geofence>();
                    geofencesToIntroduce.add(simpleGeofence);

                    saver.addGeofences(geofencesToIntroduce);
                }
            }
        }
        catch (Exception e) {
            logger.error("AlarmBroadcastReceiver", "Could not add geofence.", e);
        }
    }
}
