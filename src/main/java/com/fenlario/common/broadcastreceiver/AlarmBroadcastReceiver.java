/*
 * Handles scheduled alarm broadcasts: after Dagger fills the fields, onReceive reads a
 * notification type from the intent extras and routes to a check-in or check-out reminder, a car
 * refuel notification, or only a log line. Hotel reminders are posted by an async task, and only
 * while a cutoff time derived from the stored check-in date is still ahead; the refuel
 * notification is built and posted at once.
 */
package com.fenlario.common.broadcastreceiver;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.notification.NotificationAysncTask;
import com.fenlario.common.notification.NotificationConstants;

import dagger.android.AndroidInjection;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "AlarmBroadcastReceiver";

    /**
     * Injected fields are null until AndroidInjection.inject runs at the top of onReceive.
     */
    @Inject
    IDeviceInfo mDeviceInfo;

    @Inject
    IDataAccessLayer mDataAccessLayer;

    @Inject
    INotificationHelper mNotificationHelper;

    /**
     * Check-in and check-out reminders both read the same check-in date key; a missing key yields
     * 0 and no notification.
     */
    private void generateNotification(Context context, Bundle bundle, boolean isCheckIn) {
        long timeFromNotification = bundle.getLong("notification_hotel_checkin_date");
        if (timeFromNotification != 0) {
            Date startDate = new Date(timeFromNotification);
            Calendar calendarPastDueCutOff = Calendar.getInstance();
            calendarPastDueCutOff.setTime(startDate);
            // A date at midnight is treated as a date with no time: the cutoff becomes 11 plus 2,
            // i.e. 13:00 that day. Any other time is itself the cutoff, so 15:30 stays 15:30.
            if (calendarPastDueCutOff.get(Calendar.HOUR_OF_DAY) == 0) {// 12:AM
                calendarPastDueCutOff.set(Calendar.HOUR_OF_DAY, 11);
                calendarPastDueCutOff.add(Calendar.HOUR_OF_DAY, 2);
            }

            Date today = Calendar.getInstance().getTime();
            if (isCheckIn) {
                Logger.i(TAG, "notification now:" + today.toString());
                Logger.i(TAG, "notification check in limit:" + calendarPastDueCutOff.getTime().toString());
            } else {
                Logger.i(TAG, "notification now:" + today.toString());
                Logger.i(TAG, "notification check out limit:" + calendarPastDueCutOff.getTime().toString());
            }
            // Reminders whose cutoff has passed are dropped without notice; the whole bundle is
            // passed on to the task.
            if (calendarPastDueCutOff.getTime().after(today)) {
                NotificationAysncTask notificationTask = new NotificationAysncTask(context, isCheckIn, mNotificationHelper);
                notificationTask.execute(bundle);
            }
        }
    }

    /**
     * A null notification from the helper posts nothing. The fixed id means each refuel
     * notification replaces the one before it.
     */
    private void generateRefuelNotification(Context context, Bundle bundle){
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        Notification notification = mNotificationHelper.createRefuelNotification(bundle);
        if(notification!=null){
            notificationManager.notify(NotificationConstants.NOTIFICATION_CAR_REFUEL_REMINDER_ID,notification);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run first, since the handlers below use the injected notification helper.
        AndroidInjection.inject(this, context);

        Logger.v(TAG, "onReceive()");

        if (intent != null) {
            final Bundle extras = intent.getExtras();

            // Missing extras end the call early, so the final intent log is skipped; a null intent
            // still reaches that log.
            if (extras == null) {
                Logger.d(TAG, "Provided extras were null");
                return;
            }

            // Without the type key the type stays NONE and falls to the default case.
            int notificationType = NotificationConstants.NOTIFICATION_TYPE_NONE;
            if (extras.containsKey("notification_type_key")) {

                // Get the notification type that we used to register the
                // notification request from the bundle extras
                notificationType = extras.getInt("notification_type_key");
            }

            switch (notificationType) {
                case NotificationConstants.NOTIFICATION_TYPE_GEO: {
                    // Geofence setup is off; this type only logs.
                    Logger.v(TAG, "Feature disabled: Setting up geofence due to scheduling");
                }
                break;
                case NotificationConstants.NOTIFICATION_TYPE_CHECK_IN_REMINDER: {
                    generateNotification(context, extras, true);
                }
                break;
                case NotificationConstants.NOTIFICATION_TYPE_CHECK_OUT_REMINDER: {
                    generateNotification(context, extras, false);
                }
                break;
                case NotificationConstants.NOTIFICATION_TYPE_CAR_REFUEL: {
                    Logger.v(TAG, "Handling car refuel notification");
                    generateRefuelNotification(context, extras);
                }
                break;
                default: {
                    Logger.v(TAG, "Receiver tripped, but no intent was handled");
                }
            }
        }
        Logger.d(TAG, "Intent: " + intent);
    }
}
