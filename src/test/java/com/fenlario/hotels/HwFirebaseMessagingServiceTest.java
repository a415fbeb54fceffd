/*
 * Drives HwFirebaseMessagingService.onMessageReceived with RemoteMessage data maps built here and
 * reads the results back through Robolectric shadows of the notification manager and the
 * application. The chat test first shows a push being dropped in the starting environment, then
 * switches HwConfiguration to QA and checks the posted notification's text, channel and tap
 * target, and finally the badge broadcast. The marketing test sends data under "lp_" keys, checks
 * the notification and fires its tap. Both tests change static state (the LeanPlum flag and the
 * configured environment), which tearDown puts back after each test.
 */
package com.fenlario.hotels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.fenlario.common.EnvironmentEnum;
import com.fenlario.common.HwConfiguration;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.evdedex.integration.api.IHwEvdeDexHelper;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.splashscreen.activity.HwSplashActivity;
import com.fenlario.help.activity.HelpAndFeedbackActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push messages: a customer-care chat push posts its notification on the customer-care
 * channel, and the notification opens help and feedback; its unread count reaches the launcher
 * icon's badge; a marketing push is posted by the marketing library, and its tap opens the app.
 * The spoofer environment ignores pushes.
 */
@RunWith(RobolectricTestRunner.class)
public class HwFirebaseMessagingServiceTest {

    @After
    public void tearDown() {
        // A static flag outlives the test that set it, so it is cleared here for whichever test
        // runs next.
        LeanPlumVariables.ENABLE_LIVE_PERSON_MESSAGING = false;
        // Re-initialises the configuration from the environment PropertyManager reads, undoing the
        // QA switch that both tests make.
        HwConfiguration.init(new PropertyManager().getEnvironment());
    }

    @Test
    public void chatPushPostsACustomerCareNotificationThatOpensHelp() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        LeanPlumVariables.ENABLE_LIVE_PERSON_MESSAGING = true;
        HwFirebaseMessagingService service = Robolectric.setupService(HwFirebaseMessagingService.class);

        // the spoofer environment that the tests run in drops pushes
        service.onMessageReceived(chatPush());
        assertNull(shadowOf(notifications).getNotification(IHwEvdeDexHelper.Companion.getPUSH_NOTIFICATION_ID()));

        // The same service instance handles the next push; only the environment changes between
        // the two calls.
        HwConfiguration.init(EnvironmentEnum.QA);
        service.onMessageReceived(chatPush());

        Notification posted = shadowOf(notifications).getNotification(IHwEvdeDexHelper.Companion.getPUSH_NOTIFICATION_ID());
        assertEquals("Your room is ready", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The expected channel id is read from a freshly built subcomponent's NotificationHelper,
        // so no channel id is written into the test.
        assertEquals(((FenlarioApp) app).getAppComponent().getAppSubcomponentBuilder().build().getNotificationHelper()
                .getCustomerCareNotificationChannel().getId(), posted.getChannelId());
        // contentIntent is a PendingIntent; the shadow exposes the Intent it wraps without sending
        // it.
        assertEquals(HelpAndFeedbackActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        // the messaging library tells the app of the unread count, and the badge receiver puts it on the launcher icon
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the last matching broadcast, so with several badge updates the latest one is
        // checked; with none, badge stays null and the next assertion fails with a
        // NullPointerException.
        Intent badge = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            badge = "android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction()) ? sent : badge;
        }
        // The expected 1 is the unreadCount carried in chatPush's payload JSON.
        assertEquals(1, badge.getIntExtra("badge_count", 0));
        assertEquals(HwSplashActivity.class.getName(), badge.getStringExtra("badge_count_class_name"));
    }

    @Test
    public void marketingPushIsPostedByTheMarketingLibraryOnTheChannelItNamesAndItsTapOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Set before the push, because in the starting environment the service drops it.
        HwConfiguration.init(EnvironmentEnum.QA);
        // This id is sent back inside the lp_channel JSON, so the channel assertion below checks
        // that the channel the push names is the one used.
        String promotional = ((FenlarioApp) app).getAppComponent().getAppSubcomponentBuilder().build().getNotificationHelper()
                .getPromotionalNotificationChannel().getId();
        Robolectric.setupService(HwFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("fenlario@fcm.example")
                .addData("lp_message", "Weekend deals in Chicago").addData("lp_messageId", "m-1")
                .addData("lp_channel", "{\"id\":\"" + promotional + "\"}").build());

        // Takes the first notification, which assumes this push is the only one posted in this
        // test.
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Weekend deals in Chicago", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(promotional, posted.getChannelId());

        // its tap, handed to the marketing library's receiver, opens the app
        shadowOf(app).clearNextStartedActivities();
        // send() actually fires the PendingIntent, unlike the chat test, which only inspects it;
        // clearing first ensures the started activity read below came from this tap.
        posted.contentIntent.send();
        // Idling the main looper lets the receiver that gets the tap run and start the activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HwSplashActivity.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * "message" becomes the notification text and "payload" is a JSON string carrying the sender
     * and the unread count.
     */
    private static RemoteMessage chatPush() {
        return new RemoteMessage.Builder("fenlario@fcm.example")
                .addData("message", "Your room is ready")
                .addData("payload", "{\"from\":\"Ana\",\"unreadCount\":1}")
                .build();
    }
}
