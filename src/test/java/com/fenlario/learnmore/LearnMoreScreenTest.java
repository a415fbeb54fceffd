/*
 * Drives LearnMoreActivity under Robolectric through two launch modes. With the helper's sign-in
 * intent it offers create account and a sign-in link, and a successful sign-in result finishes it.
 * With a plain intent it hides that offer. Its sections come from the bundled learn_more.json, or
 * from the static LeanPlum text when one parses fully. Further tests check scrolling on a small
 * screen and the shared options menu. Each test that sets the static page text restores it in a
 * finally block.
 */
package com.fenlario.learnmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.createaccount.activity.CreateAccountActivity;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.web.activity.HwWebActivity;
import com.fenlario.common.signin.activity.SignInActivity;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.R;
import com.fenlario.learnmore.activity.LearnMoreActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Learn more as the splash opens it: it shows the sections of its text, its offer leads on to create
 * account and to sign in, and a sign-in made there ends the screen with the result the splash reads.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnMoreScreenTest {

    @Test
    public void offerOpensCreateAccountAndSignInAndReportsTheSignIn() {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        // The intent comes from the app's activity helper and is built from a plain activity that
        // is created but never set up.
        Intent intent = app.getAppComponent().getAppSubcomponentBuilder().build().appHwActivityHelper()
                .getLearnMoreActivityIntentWithSignInOption(Robolectric.buildActivity(Activity.class).get());
        // setup() runs the activity through create, start and resume, so its views exist before
        // they are read.
        LearnMoreActivity screen = Robolectric.buildActivity(LearnMoreActivity.class, intent).setup().get();

        AccountTestSupport.touch(screen.findViewById(R.id.createAccount));
        // getNextStartedActivity takes the newest started intent off the shadow's queue, so the
        // next call sees only later starts.
        assertEquals(CreateAccountActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Runs everything posted to the main looper within one second before the sign-in text is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView signIn = screen.findViewById(R.id.signIn);
        Spanned link = (Spanned) signIn.getText();
        // Index 0 takes the first clickable span; with no span this line throws.
        ClickableSpan span = link.getSpans(0, link.length(), ClickableSpan.class)[0];
        // the link names the screen it opens
        assertEquals("Sign in", link.subSequence(link.getSpanStart(span), link.getSpanEnd(span)).toString());
        span.onClick(signIn);
        Intent signInIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signInIntent.getComponent().getClassName());

        // Feeds RESULT_OK with no data back as the answer to the sign-in intent.
        shadowOf(screen).receiveResult(signInIntent, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        // A default of -1 makes a missing extra fail the assert instead of passing silently.
        assertEquals(10004, shadowOf(screen).getResultIntent().getIntExtra("learn_more_result", -1));
    }

    /**
     * The page shows the sections of its bundled text: its title and subtitle, then each section in
     * order; opened without the offer (as Help opens it), it shows no sign-in or create-account.
     */
    @Test
    public void showsTheSectionsOfItsText() throws Exception {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        // A plain intent carries no sign-in option, so both offer views should be hidden.
        LearnMoreActivity screen = Robolectric.buildActivity(LearnMoreActivity.class, new Intent(app, LearnMoreActivity.class)).setup().get();
        assertFalse(screen.findViewById(R.id.signIn).isShown());
        assertFalse(screen.findViewById(R.id.createAccount).isShown());
        JSONArray sections;
        // The stream is opened in try-with-resources, so it is closed once the JSON has been read.
        try (InputStream in = app.getAssets().open("learn_more.json")) {
            sections = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("sections");
        }

        LinearLayout container = screen.findViewById(R.id.learn_more_container);
        // Only the first child is checked for section 0's title and body.
        assertTrue(AccountTestSupport.shows(container.getChildAt(0), sections.getJSONObject(0).getString("title")));
        assertTrue(AccountTestSupport.shows(container.getChildAt(0), sections.getJSONObject(0).getString("body")));
        // One child per section: an extra or a missing view changes the count.
        assertEquals(sections.length(), container.getChildCount());
        for (int i = 1; i < sections.length(); i++) {
            View section = container.getChildAt(i);
            // A learnMoreTitle view appears only in the first child; findViewById returns null for
            // every later section.
            assertNull(section.findViewById(R.id.learnMoreTitle));
            assertTrue(AccountTestSupport.shows(section, sections.getJSONObject(i).getString("title")));
            assertTrue(AccountTestSupport.shows(section, sections.getJSONObject(i).getString("body")));
        }
    }

    /** The page text LeanPlum serves is shown, a section without an image among its sections. */
    @Test
    public void showsTheServedTextWithASectionWithoutAnImage() {
        // Two served sections, neither with an "image" key.
        LeanPlumVariables.LEARN_MORE_PAGE_TEXT = "{\"sections\":[{\"title\":\"Served page\",\"body\":\"Intro\"},"
                + "{\"title\":\"Plain section\",\"body\":\"Text only\"}]}";
        // The field is static and outlives the test, so finally resets it to "" even when an
        // assert fails.
        try {
            FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
            LearnMoreActivity screen = Robolectric.buildActivity(LearnMoreActivity.class, new Intent(app, LearnMoreActivity.class)).setup().get();
            LinearLayout container = screen.findViewById(R.id.learn_more_container);
            assertTrue(AccountTestSupport.shows(container.getChildAt(0), "Served page"));
            assertTrue(AccountTestSupport.shows(container.getChildAt(1), "Plain section"));
        } finally {
            LeanPlumVariables.LEARN_MORE_PAGE_TEXT = "";
        }
    }

    /** A served text that fails partway through its sections gives way to the bundled text, shown alone. */
    @Test
    public void aServedTextThatFailsPartwayGivesWayToTheBundledTextAlone() throws Exception {
        // The third section's image names a string resource, not a picture, and the test expects
        // this to reject the whole served text.
        LeanPlumVariables.LEARN_MORE_PAGE_TEXT = "{\"sections\":[{\"title\":\"Served page\",\"body\":\"Intro\"},"
                + "{\"title\":\"Served section\",\"body\":\"Text only\"},"
                + "{\"title\":\"Odd section\",\"body\":\"Its image is no picture\",\"image\":\"string/app_name\"}]}";
        try {
            FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
            LearnMoreActivity screen = Robolectric.buildActivity(LearnMoreActivity.class, new Intent(app, LearnMoreActivity.class)).setup().get();
            int bundledSections;
            try (InputStream in = app.getAssets().open("learn_more.json")) {
                bundledSections = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("sections").length();
            }
            LinearLayout container = screen.findViewById(R.id.learn_more_container);
            // No served section may appear, not even the two valid ones before the bad one.
            assertFalse(AccountTestSupport.shows(container, "Served section"));
            // The count matches the bundled file, so the bundled sections are shown alone.
            assertEquals(bundledSections, container.getChildCount());
        } finally {
            LeanPlumVariables.LEARN_MORE_PAGE_TEXT = "";
        }
    }

    /** On a small screen the page scrolls: a finger drawn up the page brings its last section whole into view. */
    @Test
    @Config(qualifiers = "w320dp-h480dp")
    public void pageScrollsToItsLastSectionOnASmallScreen() {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        Intent intent = app.getAppComponent().getAppSubcomponentBuilder().build().appHwActivityHelper()
                .getLearnMoreActivityIntentWithSignInOption(Robolectric.buildActivity(Activity.class).get());
        LearnMoreActivity screen = Robolectric.buildActivity(LearnMoreActivity.class, intent).setup().get();
        LinearLayout container = screen.findViewById(R.id.learn_more_container);
        // The body of the last section, taken from the last child of the container.
        TextView last = container.getChildAt(container.getChildCount() - 1).findViewById(R.id.subview_body);
        // Precondition: the body must start out partly hidden, or the swipes would prove nothing.
        assertFalse("the page is longer than the screen", wholeInWindow(last));

        View window = last.getRootView();
        // Three swipes, each ending with a one-second idle so the scroll settles before the next
        // one starts.
        for (int swipe = 0; swipe < 3; swipe++) {
            long now = SystemClock.uptimeMillis();
            float x = window.getWidth() / 2f;
            // The finger goes down at 80% of the window height, in the horizontal middle.
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, window.getHeight() * 0.8f, 0));
            for (int step = 1; step <= 10; step++) {
                // Each move steps 6% of the height upward, 20 ms apart; step 10 lands at 0.8 − 0.6
                // = 0.2 of the height after 200 ms.
                window.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * step, MotionEvent.ACTION_MOVE, x,
                        window.getHeight() * (0.8f - 0.06f * step), 0));
            }
            // The lift comes 20 ms after the last move, at the same 20% height.
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, x, window.getHeight() * 0.2f, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(wholeInWindow(last));
    }

    /** Whether all the text's lines show within the window. */
    private static boolean wholeInWindow(TextView text) {
        // getLocationInWindow fills the array with x then y, so at[1] is the top edge in window
        // coordinates.
        int[] at = new int[2];
        text.getLocationInWindow(at);
        // There are three conditions. The view must be tall enough for all its laid-out lines plus
        // padding (for example 100 ≥ 80 + 10 + 10). Its top must be at or below the window's top.
        // Its bottom must not pass the root view's height.
        return text.getHeight() >= text.getLayout().getHeight() + text.getTotalPaddingTop() + text.getTotalPaddingBottom()
                && at[1] >= 0 && at[1] + text.getHeight() <= text.getRootView().getHeight();
    }

    /** The options menu every other screen shares (menu_settings): contact us offers the call, feedback opens the survey. */
    @Test
    public void optionsMenuCallsCustomerCareAndOpensTheFeedbackSurvey() {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        // A plain intent is enough here, since only the options menu is used.
        LearnMoreActivity screen = Robolectric.buildActivity(LearnMoreActivity.class, new Intent(app, LearnMoreActivity.class)).setup().get();

        // clickMenuItem returns true only when the activity handles the item.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_contact_us));
        // Idling lets the contact-us dialog appear before its positive button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // convertKeypadLettersToDigits turns letters into their phone-keypad digits, so the
        // expected number is the resource string converted that way.
        assertEquals("tel:" + android.telephony.PhoneNumberUtils.convertKeypadLettersToDigits(
                screen.getString(R.string.fenlario_customer_service_phone_number)), dial.getDataString());

        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_feedback));
        Intent feedback = shadowOf(screen).getNextStartedActivity();
        assertEquals(HwWebActivity.class.getName(), feedback.getComponent().getClassName());
        // The survey is chosen by the "FEEDBACK" value of the web-activity type extra.
        assertEquals("FEEDBACK", feedback.getStringExtra("web_activity_type_param"));
    }
}
