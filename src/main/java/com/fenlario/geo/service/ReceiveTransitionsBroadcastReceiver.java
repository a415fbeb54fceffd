package com.fenlario.geo.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.location.g;
import com.fenlario.broadcastreceiver.HwBroadcastReceiver;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.NotificationAysncTask;
import com.fenlario.common.notification.utils.NotificationUtils;

import javax.inject.Inject;

/**
 * Broadcast receiver that receives geofence transition changes.
 *
 * <p>Receives Intents containing geofence transitions sent by Location Services. On an enter
 * transition, the intent extras are handed to a notification task that builds and shows a notification.</p>
 *
 */
public class ReceiveTransitionsBroadcastReceiver extends HwBroadcastReceiver
{
    @Inject
    NotificationUtils  notificationUtils;

    @Inject
    Logger logger;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Called first. logger and notificationUtils are set only by injection, never in this
        // class, and both are used below.
        super.onReceive(context, intent);

        // If the intent is invalid
        if (g.a(intent)) {
            // Create an error message
            int errorCode = g.b(intent);
            // On the error path no transition is read and no notification is made.
            logger.e("ReceiveTransitionsBroadcastReceiver", "Location Services error: " + Integer.toString(errorCode));
        } else {
            logger.d("ReceiveTransitionsBroadcastReceiver", "Received Intent: " + intent);
            // Get the type of transition (entry or exit)
            int transitionType = g.c(intent);

            logger.d("ReceiveTransitionsBroadcastReceiver", "TransitionType: " + transitionType);

            // Only enter events (transition type 1) are handled; exit events are ignored.
            if (transitionType == 1) {
                // Bundle supplied with the original geofence request; it holds the notification information.
                Bundle notificationExtras = intent.getExtras();

                // Check to see if we've found the bundle.
                if(notificationExtras == null) {
                    // Without extras there is nothing to build a notification from, so the event
                    // is only logged.
                    logger.d("ReceiveTransitionsBroadcastReceiver", "Provided extras were null");
                } else {
                    logger.i("ReceiveTransitionsBroadcastReceiver", "Generated notfication due to geofence");
                    // Begin the async task to generate and display the notification
                    NotificationAysncTask notificationAysncTask = new NotificationAysncTask(context, notificationUtils);
                    // The whole extras bundle is handed over. It carries what was put on the
                    // intent given to GeofenceRequester.
                    notificationAysncTask.execute(notificationExtras);
                }
            }
        }
    }
}
