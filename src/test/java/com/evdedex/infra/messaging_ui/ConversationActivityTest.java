/*
 * Drives the messaging conversation screen end to end under Robolectric against a local
 * MessagingServer that is started before each test and shut down after it. The first test opens
 * the conversation from Help and feedback, sends a message, registers a push token, receives an
 * agent's answer, then checks the chat push notification and what tapping it opens. The second
 * test checks that loading reports reach a listener in order. Both poll with waitFor, which lets
 * background replies arrive while main-looper work runs.
 */
package com.evdedex.infra.messaging_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.evdedex.infra.R;
import com.evdedex.messaging.model.AmsMessages;
import com.evdedex.messaging.model.EmptyMessagesListener;
import com.fenlario.common.EnvironmentEnum;
import com.fenlario.common.HwConfiguration;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.evdedex.integration.api.IHwEvdeDexHelper;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.help.activity.HelpAndFeedbackActivity;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.HwFirebaseMessagingService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import controller.ChatController;
import messaging.MessagingManager;
import messagingserver.MessagingServer;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server.
     */
    private final MessagingServer server = new MessagingServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        // Both statics are changed by the tests (the flag set to true, the environment set to QA),
        // and they would otherwise carry over into later tests in the same JVM.
        LeanPlumVariables.ENABLE_LIVE_PERSON_MESSAGING = false;
        HwConfiguration.init(new PropertyManager().getEnvironment());
        server.shutdown();
    }

    /**
     * Polls for up to 20,000 ms. Before each check it idles the main looper, then sleeps 20 ms
     * between checks so other threads can progress. It throws AssertionError naming what on
     * timeout, and an exception from the condition propagates at once.
     */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            // Robolectric runs posted main-thread work only when the looper is idled, so without
            // this the UI would never reflect the server's replies.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private static String rows(ConversationActivity activity) {
        RecyclerView list = activity.findViewById(R.id.lpui_recycler_view);
        // A measure spec of 0 is UNSPECIFIED with size 0. The layout then gives the list a
        // 1080×1920 frame, so it creates child views for the rows that fit. Rows outside that
        // frame are absent from the result.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            appendText(list.getChildAt(i), text);
            text.append('\n');
        }
        return text.toString();
    }

    /**
     * Depth-first: each TextView adds its text plus one space, so an empty TextView still adds a
     * space. Containers are walked in child order, and any other view adds nothing.
     */
    private static void appendText(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                appendText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void conversationOpensSendsAndShowsTheAgentsAnswer() throws Exception {
        // the app as it starts, with messaging on; Help and feedback as HwActivityHelper opens it
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        ActivitySubcomponent component = app.getAppComponent().getAppSubcomponentBuilder().build();
        LeanPlumVariables.ENABLE_LIVE_PERSON_MESSAGING = true;
        // A bare activity is the context from which the helper builds the Help and feedback
        // intent.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HelpAndFeedbackActivity help = Robolectric.buildActivity(HelpAndFeedbackActivity.class,
                component.appHwActivityHelper().getHelpAndFeedbackActivityIntent(from)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        help.findViewById(com.fenlario.hotels.R.id.help_and_feedback_message_us).performClick();
        // Robolectric records started activities instead of launching them, so the conversation
        // screen is built from this recorded intent next.
        Intent started = shadowOf(help).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<ConversationActivity> screen = Robolectric.buildActivity(ConversationActivity.class, started).setup();
        final ConversationActivity activity = screen.get();
        final TextView status = activity.findViewById(R.id.lpmessaging_ui_connection_status);
        // Either status text counts as ready; contentEquals compares the CharSequence without
        // converting it to a String.
        waitFor("connected", () -> "Connected".contentEquals(status.getText()) || status.getText().toString().startsWith("This conversation"));

        ((TextView) activity.findViewById(R.id.lpui_enter_message_text)).setText("Hello, I need help with my booking");
        activity.findViewById(R.id.lpui_enter_message_send).performClick();
        waitFor("message delivered", () -> rows(activity).contains("You: Hello, I need help with my booking  (delivered)"));

        // The first consumer the server recorded is the one this screen registered. The call
        // throws if the server saw none.
        String consumer = server.consumers().get(0);
        IHwEvdeDexHelper helper = component.getHwEvdeDexHelper();
        // a new push token, as the push service hands it on (outside the spoofer environment), is registered with the messaging service
        HwConfiguration.init(EnvironmentEnum.QA);
        // The service is created directly and handed a token, as the push service would.
        Robolectric.setupService(HwFirebaseMessagingService.class).onNewToken("fcm-token-1");
        waitFor("push token registered", () -> "fcm-token-1".equals(server.pushToken(consumer)));
        // The returned conversation id is what messages() is later queried with.
        String conversation = server.postAgentMessage(consumer, "Dana", "Hi Ada, how can I help?");
        waitFor("agent's answer", () -> rows(activity).contains("Hi Ada, how can I help?"));
        // the agent's bubble holds the answer, with no typing indicator under it
        View bubble = (View) AccountTestSupport.showing(activity.findViewById(R.id.lpui_recycler_view),
                "Hi Ada, how can I help?").getParent();
        assertEquals(View.GONE, bubble.findViewById(R.id.lpui_agent_is_typing_animated_indicator).getVisibility());
        // Passing the rows as the message shows the whole screen's text if no row shows "(read)".
        assertTrue(rows(activity), rows(activity).contains("(read)"));
        // Two messages: the one typed in and the agent's answer.
        assertEquals(2, server.messages(conversation).size());
        // The conversation screen is taken through its whole lifecycle before the push part
        // begins.
        screen.pause().stop().destroy();

        // a chat push, as the push service hands it on: a notification that opens Help and feedback
        Map<String, String> push = new HashMap<>();
        push.put("message", "Are you still there?");
        // The payload is a JSON string with an empty brandId and the sender's name, which the
        // notification title repeats.
        push.put("payload", new JSONObject().put("brandId", "").put("from", "Dana").toString());
        helper.handlPushMessage(app, push, R.drawable.lp_messaging_ui_brand_logo);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under the helper's fixed push notification id.
        Notification notification = shadowOf(manager).getNotification(IHwEvdeDexHelper.Companion.getPUSH_NOTIFICATION_ID());
        assertEquals("You have 1 unread messages from Dana", shadowOf(notification).getContentTitle().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HelpAndFeedbackActivity.class.getName(), opens.getComponent().getClassName());
        // This extra marks the intent as coming from the notification. It defaults to false if
        // absent, so the assertion fails if it is missing.
        assertTrue(opens.getBooleanExtra(IHwEvdeDexHelper.Companion.getNOTIFICATION_EXTRA(), false));

        // tapped, it clears itself and Help and feedback opens the conversation
        HelpAndFeedbackActivity fromPush = Robolectric.buildActivity(HelpAndFeedbackActivity.class, opens).setup().get();
        // Setting up Help and feedback from the notification's intent is enough to cancel it.
        assertNull(shadowOf(manager).getNotification(IHwEvdeDexHelper.Companion.getPUSH_NOTIFICATION_ID()));
        assertEquals(ConversationActivity.class.getName(), shadowOf(fromPush).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aConversationsLoadingIsReportedStartedThenFinished() throws Exception {
        // the conversation as Help and feedback opens it
        ActivitySubcomponent component = ((FenlarioApp) RuntimeEnvironment.getApplication()).getAppComponent().getAppSubcomponentBuilder().build();
        LeanPlumVariables.ENABLE_LIVE_PERSON_MESSAGING = true;
        HelpAndFeedbackActivity help = Robolectric.buildActivity(HelpAndFeedbackActivity.class, component.appHwActivityHelper()
                .getHelpAndFeedbackActivityIntent(Robolectric.buildActivity(Activity.class).setup().get())).setup().get();
        help.findViewById(com.fenlario.hotels.R.id.help_and_feedback_message_us).performClick();
        ActivityController<ConversationActivity> screen = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(help).getNextStartedActivity()).setup();

        // as the agent details request reports its conversation loading, then fetched
        List<String> heard = Collections.synchronizedList(new ArrayList<>());
        // The same singleton controller that backs the screen just set up.
        ChatController controller = MessagingManager.getInstance().getController();
        // Only the two loading callbacks are overridden, and each appends a word in the order it
        // is called.
        controller.messages.syncMessages(new EmptyMessagesListener() {
            @Override
            public void onLoadingStarted() {
                heard.add("started");
            }

            @Override
            public void onLoadingFinished() {
                heard.add("finished");
            }
        }, AmsMessages.MessagesSortedBy.TargetId, controller.getBrandId());
        // Calling loading then fetched for the same conversation id should produce started then
        // finished.
        controller.dialogs.onConversationLoading("conversation-1");
        controller.dialogs.onConversationFetched("conversation-1");
        // The callbacks may arrive on another thread, which is why the list is synchronized and
        // the test waits for both entries.
        waitFor("both reports", () -> heard.size() == 2);
        screen.pause().stop().destroy();
        // The order is checked only after the screen is destroyed, so a wrong order still leaves
        // the activity torn down.
        assertEquals(Arrays.asList("started", "finished"), heard);
    }
}
