package com.fenlario.common.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.signin.activity.SignInActivity;
import com.fenlario.common.web.activity.HwWebActivity;
import com.fenlario.hotels.R;
import com.fenlario.user.util.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import apiserver.ApiServer;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Sign in (job 19) on the screen HwActivityHelper opens, against the API stand-in: a wrong
 * password shows the stand-in's error and keeps the traveler signed out, the right one stores the
 * session and ends the screen, and password assistance opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInScreenTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // the main thread as the device has it, whatever hook an earlier test left
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        server = ApiServer.start(18089);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void wrongPasswordShowsTheErrorAndTheRightOneSignsIn() throws Exception {
        SignInActivity refused = AccountTestSupport.signInOnTheScreen("traveler@example.com", "Secret124");
        assertFalse(refused.isFinishing());
        assertEquals("The email or password is incorrect", ((TextView) refused.findViewById(R.id.signin_error)).getText().toString());
        assertEquals(null, UserUtils.getCustomerId(RuntimeEnvironment.getApplication()));

        SignInActivity screen = AccountTestSupport.signInOnTheScreen("traveler@example.com", "Secret123");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("90001", UserUtils.getCustomerId(RuntimeEnvironment.getApplication()));
        assertEquals("tok-90001", UserUtils.getOAuthTokenForUser(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void passwordAssistanceOpensItsPage() throws Exception {
        SignInActivity screen = AccountTestSupport.signInScreen();
        screen.findViewById(R.id.signin_forgot_password_link).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HwWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PASSWORD_ASSISTANCE", next.getStringExtra("web_activity_type_param"));
    }

    @Test
    public void socialSignInThatDoesNotCompleteSignsNobodyIn() throws Exception {
        SignInActivity screen = AccountTestSupport.signInScreen();
        // Google's needs Play services, which this host lacks
        assertFalse(screen.findViewById(R.id.google_sign_in_button).isShown());

        screen.findViewById(R.id.facebook_login_button).performClick();
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", login.intent.getComponent().getClassName());
        // closed by the traveler: nothing to show
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertFalse(screen.findViewById(R.id.signin_error).isShown());

        screen.findViewById(R.id.facebook_login_button).performClick();
        login = shadowOf(screen).getNextStartedActivityForResult();
        // ended without an answer: the screen asks to try again
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals(screen.getString(R.string.signin_please_try_again_text), ((TextView) screen.findViewById(R.id.signin_error)).getText().toString());
        assertFalse(screen.isFinishing());
        assertEquals(null, UserUtils.getCustomerId(RuntimeEnvironment.getApplication()));
    }
}
