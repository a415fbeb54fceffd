package com.fenlario.common.createaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.createaccount.activity.CreateAccountActivity;
import com.fenlario.common.signin.activity.SignInActivity;
import com.fenlario.common.view.HwTextInputLayout;
import com.fenlario.common.web.activity.HwWebActivity;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.R;
import com.fenlario.user.util.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import apiserver.ApiServer;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Create account (job 20) on the screen HwActivityHelper opens: the filled form creates the
 * account at the API stand-in, the traveler is signed in with it, and it signs in again later; an
 * email that has an account already gets the API's error and no session.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountScreenTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // the main thread as the device has it, whatever hook an earlier test left
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        server = ApiServer.start(18089);
        // Robolectric starts the clock again for each test; a tap of the test before would make
        // this test's first tap count as its double tap.
        Field clicked = HwViewUtils.class.getDeclaredField("sClicked");
        clicked.setAccessible(true);
        clicked.setBoolean(null, false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void createdAccountIsSignedInAndSignsInAgain() throws Exception {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        CreateAccountActivity screen = createAccount("grace@example.com");
        AccountTestSupport.waitUntil(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String customerId = UserUtils.getCustomerId(app);
        assertEquals("tok-" + customerId, UserUtils.getOAuthTokenForUser(app));
        assertEquals("Grace", prefs(app).getString("customerFirstName", null));

        prefs(app).edit().clear().commit();
        SignInActivity signIn = AccountTestSupport.signInOnTheScreen("grace@example.com", "Cobol1959");
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
        assertEquals(customerId, UserUtils.getCustomerId(app));
    }

    @Test
    public void takenEmailShowsTheApiErrorAndSignsNobodyIn() throws Exception {
        CreateAccountActivity screen = createAccount("traveler@example.com");
        AccountTestSupport.waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog") != null);

        DialogFragment error = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("An account exists for traveler@example.com", error.requireArguments().getString("message"));
        assertFalse(screen.isFinishing());
        assertEquals(null, UserUtils.getCustomerId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void privacyPolicyLinkOpensItsPage() {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        Intent intent = app.getAppComponent().getAppSubcomponentBuilder().build().appHwActivityHelper()
                .getCreateAccountActivityIntent(Robolectric.buildActivity(Activity.class).get());
        CreateAccountActivity screen = Robolectric.buildActivity(CreateAccountActivity.class, intent).setup().get();
        TextView accept = screen.findViewById(R.id.acceptPrivacyPolicy);
        ClickableSpan[] link = ((Spanned) accept.getText()).getSpans(0, accept.getText().length(), ClickableSpan.class);
        link[0].onClick(accept);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(HwWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("PRIVACY", page.getStringExtra("web_activity_type_param"));
    }

    /** Fills the form HwActivityHelper's create-account screen shows, accepts the privacy policy and taps create. */
    private static CreateAccountActivity createAccount(String email) {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        Intent intent = app.getAppComponent().getAppSubcomponentBuilder().build().appHwActivityHelper()
                .getCreateAccountActivityIntent(Robolectric.buildActivity(Activity.class).get());
        CreateAccountActivity screen = Robolectric.buildActivity(CreateAccountActivity.class, intent).setup().get();
        ((HwTextInputLayout) screen.findViewById(R.id.email)).setText(email);
        ((HwTextInputLayout) screen.findViewById(R.id.password)).setText("Cobol1959");
        ((HwTextInputLayout) screen.findViewById(R.id.firstName)).setText("Grace");
        ((HwTextInputLayout) screen.findViewById(R.id.lastName)).setText("Hopper");
        screen.findViewById(R.id.acceptPrivacyPolicy).performClick();
        // a second tap within half a second counts as the first one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.createAccount).performClick();
        return screen;
    }

    private static android.content.SharedPreferences prefs(Application app) {
        return app.getSharedPreferences("hwSharedPrefs", Context.MODE_PRIVATE);
    }
}
