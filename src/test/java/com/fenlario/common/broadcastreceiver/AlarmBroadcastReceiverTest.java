package com.fenlario.common.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.hotels.FenlarioApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/**
 * Trip reminders (job 34): the hotel check-in alarm that a confirmed booking sets fires the alarm
 * receiver, which posts the reminder notification while the check-in is still ahead.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmBroadcastReceiverTest {

    @Test
    public void reminderAlarmPostsItsNotificationOnlyBeforeTheStay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        fireReminderAlarm(app, 1, 1);
        Notification reminder = waitForNotification(notifications, 1);
        assertEquals("Harbor View Hotel", String.valueOf(reminder.extras.getCharSequence(Notification.EXTRA_TITLE)));

        // a check-out reminder for a stay already past posts nothing
        notifications.cancelAll();
        fireReminderAlarm(app, 2, -2);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(1));
    }

    /** Sets a check-in (1) or check-out (2) alarm as the hotel confirmation does, and lets it go off. */
    private static void fireReminderAlarm(Application app, int type, int checkInInDays) {
        INotificationHelper helper = ((FenlarioApp) app).getAppComponent().getAppSubcomponentBuilder().build().getNotificationHelper();
        Calendar checkIn = Calendar.getInstance();
        checkIn.add(Calendar.DAY_OF_YEAR, checkInInDays);
        Intent receiverIntent = helper.createHotelNotificationIntent();
        receiverIntent.putExtra("notification_hotel_name_key", "Harbor View Hotel");
        receiverIntent.putExtra("notification_hotel_itin_key", "71001");
        receiverIntent.putExtra("notification_hotel_checkin_date", checkIn.getTimeInMillis());
        receiverIntent.putExtra("notification_hotel_city_key", "San Francisco");
        receiverIntent.putExtra("notification_hotel_phone_number_key", "4155550100");
        receiverIntent.putExtra("notification_type_key", type);
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        PendingIntent alarm = PendingIntent.getBroadcast(app, type, receiverIntent, PendingIntent.FLAG_IMMUTABLE);
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, alarm);
        ShadowAlarmManager shadowAlarms = shadowOf(alarms);
        shadowAlarms.fireAlarm(shadowAlarms.peekNextScheduledAlarm());
        alarms.cancel(alarm);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The reminder is built and posted off the main thread. */
    private static Notification waitForNotification(NotificationManager notifications, int id) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Notification notification = shadowOf(notifications).getNotification(id);
            if (notification != null) {
                return notification;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no reminder was posted");
    }
}
