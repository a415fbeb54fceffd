package com.fenlario.common.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.onboarding.activity.HWOnBoardingActivity;
import com.fenlario.common.signin.activity.SignInActivity;
import com.fenlario.common.splashscreen.activity.HwSplashActivity;
import com.fenlario.common.splashscreen.utils.HwLaunchService;
import com.fenlario.home.dataObjects.HomePageConfiguration;
import com.fenlario.hotels.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import apiserver.ApiServer;

/**
 * The splash's sign-in offer for a traveler who has seen the onboarding but not signed in:
 * its sign-in, create-account and skip links are drawn once they are in, its sign-in, create-account
 * and learn-more shortcuts open their screens, and a sign-in made there goes on to the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashSignInOfferTest {

    private ApiServer server;
    /** Held as the system holds a running service. */
    private HwLaunchService launchService;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(18089);
        // each test a new process: the home configuration is not locked yet
        HomePageConfiguration.lockConfiguration(RuntimeEnvironment.getApplication(), false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void shortcutsOpenTheirScreensAndASignInGoesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("hwSharedPrefs", Context.MODE_PRIVATE).edit().putFloat("on_boarding_version", 1.0f).commit();
        HwSplashActivity splash = startSplash(app);
        TextView learnMore = splash.findViewById(R.id.learnMoreLink);
        View skip = splash.findViewById(R.id.skipLink);
        waitFor(() -> learnMore.isShown() && skip.isShown() && skip.getAnimation() == null);
        // drawn once they are in: each shows its text on the screen
        for (int shown : new int[]{R.id.signInButton, R.id.createAccountLink, R.id.skipLink}) {
            assertTrue(splash.getResources().getResourceEntryName(shown), AccountTestSupport.drawsText(splash.findViewById(shown)));
        }
        // the social button shows its title, not its loading dots, and "or" stands between its lines on one row
        assertTrue(splash.findViewById(R.id.facebook_button_title).isShown());
        assertFalse(splash.findViewById(R.id.facebook_loading_animation).isShown());
        View or = splash.findViewById(R.id.text_divider).findViewById(R.id.text);
        View left = splash.findViewById(R.id.left_line);
        View right = splash.findViewById(R.id.right_line);
        assertTrue(left.getRight() <= or.getLeft() && or.getRight() <= right.getLeft());
        assertTrue(left.getTop() >= or.getTop() && left.getBottom() <= or.getBottom());

        splash.findViewById(R.id.signInButton).performClick();
        Intent signIn = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.fenlario.common.signin.activity.SignInActivity", signIn.getComponent().getClassName());
        tapLink(splash.findViewById(R.id.createAccountLink));
        assertEquals("com.fenlario.common.createaccount.activity.CreateAccountActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        tapLink(learnMore);
        assertEquals("com.fenlario.learnmore.activity.LearnMoreActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        shadowOf(splash).receiveResult(signIn, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.fenlario.home.activity.HomePageActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Facebook's sign-in ended without an answer: the sign-in page opens and says to try again. */
    @Test
    public void facebookSignInThatFailsOpensSignInWithItsReason() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("hwSharedPrefs", Context.MODE_PRIVATE).edit().putFloat("on_boarding_version", 1.0f).commit();
        HwSplashActivity splash = startSplash(app);
        waitFor(() -> splash.findViewById(R.id.facebook_login_button).isShown());
        AccountTestSupport.forgetTheLastTap();

        splash.findViewById(R.id.facebook_login_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult login = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", login.intent.getComponent().getClassName());
        shadowOf(splash).receiveResult(login.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult signIn = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), signIn.intent.getComponent().getClassName());
        SignInActivity page = Robolectric.buildActivity(SignInActivity.class, signIn.intent).setup().get();
        assertEquals(page.getString(R.string.signin_please_try_again_text), ((TextView) page.findViewById(R.id.signin_error)).getText().toString());
        assertTrue(page.findViewById(R.id.signin_error).isShown());
    }

    /**
     * Onboarding on a first launch: its page shows its picture; skipped from its second
     * page, it closes and the splash goes on to the sign-in offer.
     */
    @Test
    public void onboardingSkippedOnAFirstLaunchLeadsToTheSignInOffer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("hwSharedPrefs", Context.MODE_PRIVATE).edit().remove("on_boarding_version").commit();
        HwSplashActivity splash = startSplash(app);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(() -> started[0] != null || (started[0] = shadowOf(splash).getNextStartedActivityForResult()) != null);
        assertEquals(HWOnBoardingActivity.class.getName(), started[0].intent.getComponent().getClassName());

        HWOnBoardingActivity onboarding = Robolectric.buildActivity(HWOnBoardingActivity.class, started[0].intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // its page shows its picture
        View picture = onboarding.findViewById(R.id.onboarding_image_view);
        waitFor(() -> AccountTestSupport.drawsText(picture));
        onboarding.findViewById(R.id.btn_hw_onboarding_next).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the second page's dot is the filled one
        ViewGroup dots = onboarding.findViewById(R.id.hw_onboarding_viewpager_indicators);
        assertTrue(dots.getChildAt(1).findViewById(R.id.onboarding_view_selected).isShown());
        assertFalse(dots.getChildAt(0).findViewById(R.id.onboarding_view_selected).isShown());
        assertTrue(onboarding.findViewById(R.id.onboarding_skip).isShown());
        onboarding.findViewById(R.id.onboarding_skip).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(onboarding.isFinishing());
        assertTrue(app.getSharedPreferences("hwSharedPrefs", Context.MODE_PRIVATE).contains("on_boarding_version"));

        shadowOf(splash).receiveResult(started[0].intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> splash.findViewById(R.id.learnMoreLink).isShown());
    }

    /** The launcher's splash, with the launch service connected as the system connects it. */
    private HwSplashActivity startSplash(Application app) {
        Intent bind = new Intent(app, HwLaunchService.class);
        launchService = Robolectric.buildService(HwLaunchService.class, bind).create().get();
        IBinder binder = launchService.onBind(bind);
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceConnected(new ComponentName(app, HwLaunchService.class), binder);
        }
        return Robolectric.buildActivity(HwSplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && !condition.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the link in the text, as the user does, half a second after the last tap. */
    private static void tapLink(TextView text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Spanned link = (Spanned) text.getText();
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(text);
    }
}
