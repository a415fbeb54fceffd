/*
 * Checks which notification channels NotificationHelper creates and when it builds the car refuel
 * reminder. setUp builds the helper with three null collaborators and creates its channels, so
 * both tests start with them in place. tearDown switches the static push-settings flag back off,
 * because the reminder test turns it on.
 */
package com.fenlario.common.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.util.SharedPrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Notification channels and the car refuel reminder that the alarm receiver posts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationHelperTest {
    private Application app;
    private NotificationHelper helper;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        helper = new NotificationHelper(app, null, null, null);
        // Channels are created before any getter or notification call below reads them.
        helper.createNotificationChannels();
    }

    @After
    public void tearDown() {
        LeanPlumVariables.ENABLE_PUSH_NOTIFICATION_SETTINGS = false;
    }

    @Test
    public void channelsOfTheChannelListAreCreated() {
        assertNotNull(helper.getTripNotificationChannel());
        assertNotNull(helper.getPromotionalNotificationChannel());
        assertNotNull(helper.getCustomerCareNotificationChannel());
        // The deals channel's getter answers null because no deals channel was created.
        assertNull(helper.getDealsNotificationChannel());
    }

    @Test
    public void refuelReminderGoesOnTheTripChannelUnlessTripInfoIsUnsubscribed() {
        Bundle bundle = new Bundle();
        bundle.putString("notification_car_refuel_title_key", "Refuel before you return the car");
        bundle.putString("notification_car_refuel_subtitle_key", "Drop-off at 10:00");
        bundle.putInt("notification_car_refuel_icon_res_id_key", android.R.string.ok);
        // The position is passed as a float array holding latitude, then longitude.
        bundle.putFloatArray("notification_car_refuel_lat_lng_key", new float[] {37.6f, -122.4f});
        bundle.putString("notification_car_refuel_city_key", "San Francisco");

        Notification notification = helper.createRefuelNotification(bundle);
        // The reminder lands on the same trip channel the helper created in setUp.
        assertEquals(helper.getTripNotificationChannel().getId(), notification.getChannelId());
        assertEquals("Refuel before you return the car", notification.extras.getString(Notification.EXTRA_TITLE));

        // With the flag on, the stored preference state decides: with 3 saved, no notification is
        // built.
        LeanPlumVariables.ENABLE_PUSH_NOTIFICATION_SETTINGS = true;
        SharedPrefsUtils.updateSharedPrefsInt(app, "push_notification_preference_state", 3, Context.MODE_PRIVATE);
        assertNull(helper.createRefuelNotification(bundle));
        SharedPrefsUtils.updateSharedPrefsInt(app, "push_notification_preference_state", 4, Context.MODE_PRIVATE);
        // The same bundle builds again once the state is 4, so the null above came from the
        // preference and not from the bundle.
        assertNotNull(helper.createRefuelNotification(bundle));
    }
}
