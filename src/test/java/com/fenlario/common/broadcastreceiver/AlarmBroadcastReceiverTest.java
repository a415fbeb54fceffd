package com.fenlario.common.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.tripdetails.activity.HotelTripDetailsMixedModeActivityMVP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Calendar;

/**
 * Trip reminders: the hotel check-in alarm that a confirmed booking sets fires the alarm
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
        // a tap opens the stay's trip details
        Intent opens = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(HotelTripDetailsMixedModeActivityMVP.class.getName(), opens.getComponent().getClassName());
        assertEquals(71001L, opens.getLongExtra("FenlarioItineraryKey", 0));

        // a check-out reminder for a stay already past posts nothing
        notifications.cancelAll();
        fireReminderAlarm(app, 2, -2);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(1));
    }

    /**
     * Notification actions: the reminder's map and call actions open the hotel's place and
     * number, and a spoken reply on a watch is read for its words by the notification receiver,
     * which opens the dialer or the map (the web map when no map app is installed).
     */
    @Test
    @Config(qualifiers = "mcc310")
    public void reminderActionsAndRepliesOpenTheHotelsMapOrNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        fireReminderAlarm(app, 1, 1);
        Notification reminder = waitForNotification(app.getSystemService(NotificationManager.class), 1);
        assertTrue(shadowOf(reminder.actions[0].actionIntent).getSavedIntent().getDataString()
                .startsWith("geo:37.789001,-122.401001?q=1%20Market%20St"));
        assertEquals("tel:4155550100", shadowOf(reminder.actions[1].actionIntent).getSavedIntent().getDataString());

        Notification.Action reply = new Notification.WearableExtender(reminder).getActions().get(2);
        assertEquals("tel:4155550100", answer(app, reply, "Call the hotel").getDataString());
        // no map app: the map reply opens the web map in the browser
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browse");
        IntentFilter webLinks = new IntentFilter(Intent.ACTION_VIEW);
        webLinks.addDataScheme("https");
        webLinks.addCategory(Intent.CATEGORY_DEFAULT);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        packages.addIntentFilterForActivity(browser, webLinks);
        shadowOf(app).checkActivities(true);
        assertTrue(answer(app, reply, "show the map").getDataString().startsWith("https://maps.google.com/maps?q=1%20Market%20St"));
        assertNull("no directions without the traveller's location", answer(app, reply, "Directions"));
    }

    /** Speaks the reply into the action, as a watch does, and answers the screen it opens, or null. */
    private static Intent answer(Application app, Notification.Action action, String words) throws Exception {
        Intent filled = new Intent();
        Bundle results = new Bundle();
        results.putCharSequence(action.getRemoteInputs()[0].getResultKey(), words);
        RemoteInput.addResultsToIntent(action.getRemoteInputs(), filled, results);
        shadowOf(app).clearNextStartedActivities();
        action.actionIntent.send(app, 0, filled);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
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
        receiverIntent.putExtra("notification_hotel_address1_key", "1 Market St");
        receiverIntent.putExtra("notification_hotel_city_key", "San Francisco");
        receiverIntent.putExtra("notification_hotel_state_key", "CA");
        receiverIntent.putExtra("notification_lat_key", 37.789f);
        receiverIntent.putExtra("notification_lng_key", -122.401f);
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
