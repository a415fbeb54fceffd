package com.fenlario.common.createaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.createaccount.activity.CreateAccountActivity;
import com.fenlario.common.signin.activity.SignInActivity;
import com.fenlario.common.view.HwTextInputLayout;
import com.fenlario.common.web.activity.HwWebActivity;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.R;
import com.fenlario.hotels.model.profile.CustomerProfile;
import com.fenlario.user.util.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Create account on the screen HwActivityHelper opens: from the home page's join link, a
 * malformed email and a short password are refused with their messages, then the filled form
 * creates the account at the API stand-in, the traveler is signed in with it, the home page shows
 * it on return, and it signs in again later; an email that has an account already gets the API's
 * error and no session.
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
    public void joinFromTheHomePageRefusesAMalformedEmailAndAShortPasswordThenShowsTheNewAccountThere() throws Exception {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        ActivityController<HomePageActivity> page = AccountTestSupport.guestHomePage();
        HomePageActivity home = page.get();
        TextView join = home.findViewById(R.id.sign_in_module).findViewById(R.id.create_account);
        AccountTestSupport.forgetTheLastTap();
        ((Spanned) join.getText()).getSpans(0, join.length(), ClickableSpan.class)[0].onClick(join);
        Intent opened = shadowOf(home).getNextStartedActivity();
        page.pause().stop();
        CreateAccountActivity screen = Robolectric.buildActivity(CreateAccountActivity.class, opened).setup().get();

        fill(screen, "otto.brandt-at-example.org", "abc");
        HwTextInputLayout email = screen.findViewById(R.id.email);
        HwTextInputLayout password = screen.findViewById(R.id.password);
        assertTrue(AccountTestSupport.shows(email, "Please enter a valid email address."));
        assertTrue(AccountTestSupport.shows(password, "Your password needs 6 to 30 characters, with no spaces."));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertEquals(null, UserUtils.getCustomerId(app));

        // each sign-in stamp the account's creation writes
        List<String> stamps = new ArrayList<>();
        SharedPreferences.OnSharedPreferenceChangeListener stamped = (written, key) -> {
            if ("oAuthDate".equals(key)) {
                stamps.add(written.getString(key, null));
            }
        };
        prefs(app).registerOnSharedPreferenceChangeListener(stamped);
        email.setText("grace@example.com");
        password.setText("Cobol1959");
        tapCreate(screen);
        AccountTestSupport.waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String customerId = UserUtils.getCustomerId(app);
        assertEquals("tok-" + customerId, UserUtils.getOAuthTokenForUser(app));
        assertEquals("Grace", prefs(app).getString("customerFirstName", null));
        // the sign-in is stamped in the form the profile reads: the new account may change its profile at once
        assertFalse(stamps.isEmpty());
        for (String stamp : stamps) {
            assertTrue(stamp, new CustomerProfile().isOAuthValid(CustomerProfile.Privilege.UPDATE, stamp));
        }
        prefs(app).unregisterOnSharedPreferenceChangeListener(stamped);
        // back on the home page, which started create account without asking for its result
        page.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AccountTestSupport.showsTheAccount(home, "grace@example.com"));

        prefs(app).edit().clear().commit();
        SignInActivity signIn = AccountTestSupport.signInOnTheScreen("grace@example.com", "Cobol1959");
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
        assertEquals(customerId, UserUtils.getCustomerId(app));
    }

    @Test
    public void takenEmailShowsTheApiErrorAndSignsNobodyIn() throws Exception {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        Intent intent = app.getAppComponent().getAppSubcomponentBuilder().build().appHwActivityHelper()
                .getCreateAccountActivityIntent(Robolectric.buildActivity(Activity.class).get());
        CreateAccountActivity screen = Robolectric.buildActivity(CreateAccountActivity.class, intent).setup().get();
        fill(screen, "traveler@example.com", "Cobol1959");
        AccountTestSupport.waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog") != null);

        DialogFragment error = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("An account exists for traveler@example.com", error.requireArguments().getString("message"));
        // the server answered: its refusal is not titled as a server that could not be reached
        assertEquals("Your request could not be completed", screen.getString(error.requireArguments().getInt("title")));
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

    /**
     * The form as it opens: no empty notice above the social button, the password's eye shows the
     * password when touched where it shows, and the privacy policy's box draws its check box.
     */
    @Test
    public void passwordEyeShowsThePasswordWhereItShowsAndThePrivacyBoxDrawsItsBox() {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        Intent intent = app.getAppComponent().getAppSubcomponentBuilder().build().appHwActivityHelper()
                .getCreateAccountActivityIntent(Robolectric.buildActivity(Activity.class).get());
        CreateAccountActivity screen = Robolectric.buildActivity(CreateAccountActivity.class, intent).setup().get();
        assertFalse(screen.findViewById(R.id.facebook_error_message_banner).isShown());
        HwTextInputLayout password = screen.findViewById(R.id.password);
        password.setText("Cobol1959");

        AccountTestSupport.touch(screen.findViewById(R.id.showHidePassword));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getEditText().getInputType());
        assertNotNull(((CheckedTextView) screen.findViewById(R.id.acceptPrivacyPolicy)).getCheckMarkDrawable());
    }

    /** Fills the create-account form as the traveler types, accepts the privacy policy and taps create. */
    public static void fill(CreateAccountActivity screen, String email, String password) {
        ((HwTextInputLayout) screen.findViewById(R.id.email)).setText(email);
        ((HwTextInputLayout) screen.findViewById(R.id.password)).setText(password);
        ((HwTextInputLayout) screen.findViewById(R.id.firstName)).setText("Grace");
        ((HwTextInputLayout) screen.findViewById(R.id.lastName)).setText("Hopper");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.acceptPrivacyPolicy).performClick();
        tapCreate(screen);
    }

    /** Taps create, as a user a moment after the last tap (a second tap within half a second counts as the first one). */
    private static void tapCreate(CreateAccountActivity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.createAccount).performClick();
    }

    private static android.content.SharedPreferences prefs(Application app) {
        return app.getSharedPreferences("hwSharedPrefs", Context.MODE_PRIVATE);
    }
}
