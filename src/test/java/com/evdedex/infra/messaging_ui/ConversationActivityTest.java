package com.evdedex.infra.messaging_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.InitEvdeDexProperties;
import com.evdedex.infra.LPAuthenticationParams;
import com.evdedex.infra.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import messagingserver.MessagingServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConversationActivityTest {

    private final MessagingServer server = new MessagingServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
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
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            appendText(list.getChildAt(i), text);
            text.append('\n');
        }
        return text.toString();
    }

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
        Application app = RuntimeEnvironment.getApplication();
        final boolean[] initialized = new boolean[1];
        vb.a_2.f(app, new InitEvdeDexProperties("", app.getPackageName(), new l9.a_2() {
            @Override
            public void onInitSucceed() {
                initialized[0] = true;
            }

            @Override
            public void onInitFailed(Exception e) {
            }
        }));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(initialized[0]);
        vb.a_2.j(new wb.a_2.b_2().g("Ada").h("Lovelace").i("555-0100").f());

        Activity help = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(vb.a_2.k(help, new LPAuthenticationParams(), new ConversationViewParams()));
        Intent started = shadowOf(help).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<ConversationActivity> screen = Robolectric.buildActivity(ConversationActivity.class, started).setup();
        final ConversationActivity activity = screen.get();
        final TextView status = activity.findViewById(R.id.lpmessaging_ui_connection_status);
        waitFor("connected", () -> "Connected".contentEquals(status.getText()) || status.getText().toString().startsWith("This conversation"));

        ((TextView) activity.findViewById(R.id.lpui_enter_message_text)).setText("Hello, I need help with my booking");
        activity.findViewById(R.id.lpui_enter_message_send).performClick();
        waitFor("message delivered", () -> rows(activity).contains("You: Hello, I need help with my booking  (delivered)"));

        String consumer = server.consumers().get(0);
        assertEquals("Ada", server.profile(consumer).getString("firstName"));
        final boolean[] registered = new boolean[1];
        vb.a_2.h("", app.getPackageName(), "fcm-token-1", new LPAuthenticationParams(), new ICallback<Void, Exception>() {
            @Override
            public void onSuccess(Void result) {
                registered[0] = true;
            }

            @Override
            public void onError(Exception error) {
            }
        });
        waitFor("push token registered", () -> registered[0]);
        assertEquals("fcm-token-1", server.pushToken(consumer));
        String conversation = server.postAgentMessage(consumer, "Dana", "Hi Ada, how can I help?");
        waitFor("agent's answer", () -> rows(activity).contains("Hi Ada, how can I help?"));
        assertTrue(rows(activity), rows(activity).contains("(read)"));
        assertEquals(2, server.messages(conversation).size());
        screen.pause().stop().destroy();
    }
}
