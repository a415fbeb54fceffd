/*
 * Robolectric tests of the sign-in screen and the places that open it, against a local ApiServer
 * on port 18089. The server is started before each test and stopped after it. Each test takes the
 * intent the previous screen started from its shadow and builds the next activity from that
 * intent. It then hands results back with receiveResult, following the flow from the home page,
 * the hotel results, Facebook and create-account. AccountTestSupport does the typing, touching and
 * waiting. DialogHost supplies SignInDialog's dependencies from the app graph so the dialog can be
 * shown on a plain activity.
 */
package com.fenlario.common.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.createaccount.activity.CreateAccountActivity;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.signin.activity.SignInActivity;
import com.fenlario.common.signin.fragment.SignInDialog;
import com.fenlario.common.signin.fragment.SignInDialog_MembersInjector;
import com.fenlario.common.view.HwTextInputLayout;
import com.fenlario.common.web.activity.HwWebActivity;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.hotel.results.fragment.adapter.HotelResultsRecyclerViewAdapter;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.R;
import com.fenlario.hotels.results.activity.HotelMixedResultsActivity;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.user.util.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import apiserver.ApiServer;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Sign in on the screen HwActivityHelper opens, against the API stand-in: from the home
 * page's sign-in card, an API that does not answer and a wrong password each show their error and
 * keep the traveler signed out, the right one stores the session and ends the screen, and the home
 * page shows the account on return; password assistance opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInScreenTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // the main thread as the device has it, whatever hook an earlier test left
        RxAndroidPlugins.getInstance().reset();
        // Resetting both the Rx plugin hooks and the cached schedulers makes mainThread post to
        // the main Looper again. That is the Looper the tests drive with idle.
        AndroidSchedulers.reset();
        // The port is fixed; the first test stops the server and starts it again on the same port.
        server = ApiServer.start(18089);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signInFromTheHomePageAfterAFailedConnectionAndAWrongPasswordShowsTheAccountThereOnReturn() throws Exception {
        ActivityController<HomePageActivity> page = AccountTestSupport.guestHomePage();
        HomePageActivity home = page.get();
        AccountTestSupport.forgetTheLastTap();
        home.findViewById(R.id.signin_text_view).performClick();
        // Sign-in is built from the intent the home page started, so it receives the extras the
        // home page set.
        Intent opened = shadowOf(home).getNextStartedActivity();
        // The home page is paused and stopped as if covered by sign-in; it is restarted once
        // sign-in has ended.
        page.pause().stop();
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class, opened).setup().get();

        // the API does not answer: the screen says the connection failed
        server.stop();
        AccountTestSupport.signInOn(screen, "traveler@example.com", "Secret123");
        assertEquals("Check your internet connection and try again.", ((TextView) screen.findViewById(R.id.signin_error)).getText().toString());
        assertEquals(null, UserUtils.getCustomerId(RuntimeEnvironment.getApplication()));
        // Started again on the same port before the next attempt, which reuses the same screen.
        server = ApiServer.start(18089);

        // Secret124 differs from the right password Secret123, so the server refuses it and the
        // screen stays open.
        AccountTestSupport.signInOn(screen, "traveler@example.com", "Secret124");
        assertFalse(screen.isFinishing());
        assertEquals("The email or password is incorrect", ((TextView) screen.findViewById(R.id.signin_error)).getText().toString());
        assertEquals(null, UserUtils.getCustomerId(RuntimeEnvironment.getApplication()));

        AccountTestSupport.signInOn(screen, "traveler@example.com", "Secret123");
        // A good sign-in sets RESULT_OK and stores the session: customer 90001 with token
        // tok-90001.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("90001", UserUtils.getCustomerId(RuntimeEnvironment.getApplication()));
        assertEquals("tok-90001", UserUtils.getOAuthTokenForUser(RuntimeEnvironment.getApplication()));
        // back on the home page, which started sign-in without asking for its result
        page.restart().resume();
        // Runs work posted during resume so the home page can refresh its account display before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AccountTestSupport.showsTheAccount(home, "traveler@example.com"));
    }

    /** Its bar reads "Sign in", and its close button, touched where it shows, closes the screen. */
    @Test
    public void barNamesTheScreenAndItsCloseButtonClosesIt() {
        SignInActivity screen = AccountTestSupport.signInScreen();
        ViewGroup bar = screen.findViewById(R.id.toolbar);
        assertTrue(AccountTestSupport.shows(bar, "Sign in"));
        AccountTestSupport.forgetTheLastTap();
        // Touches every ImageButton in the toolbar. The screen's close button is expected among
        // them.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                AccountTestSupport.touch(bar.getChildAt(i));
            }
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void passwordAssistanceOpensItsPage() throws Exception {
        SignInActivity screen = AccountTestSupport.signInScreen();
        screen.findViewById(R.id.signin_forgot_password_link).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HwWebActivity.class.getName(), next.getComponent().getClassName());
        // The web screen is told which page to open by this string extra.
        assertEquals("PASSWORD_ASSISTANCE", next.getStringExtra("web_activity_type_param"));
    }

    @Test
    public void createAccountLinkTakesTheTypedEmailAndItsAccountEndsSignIn() {
        SignInActivity screen = AccountTestSupport.signInScreen();
        ((HwTextInputLayout) screen.findViewById(R.id.signin_email_entry)).setText("grace@example.com");
        screen.findViewById(R.id.create_account).performClick();
        // Create-account is started for a result, so its outcome can be delivered back with
        // receiveResult.
        ShadowActivity.IntentForResult create = shadowOf(screen).getNextStartedActivityForResult();
        CreateAccountActivity form = Robolectric.buildActivity(CreateAccountActivity.class, create.intent).setup().get();
        assertEquals("grace@example.com", ((HwTextInputLayout) form.findViewById(R.id.email)).getText().toString());

        // an account made there is signed in, so sign-in ends with it
        shadowOf(screen).receiveResult(create.intent, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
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

    /** The re-sign-in dialog of a Facebook traveler, turned away by the server, tells why above its Facebook button. */
    @Test
    public void facebookReSignInTurnedAwayShowsWhyAndNoEmptyButton() {
        // The flag is static and shared by later tests, so the finally block turns it off again.
        LeanPlumVariables.ENABLE_FACEBOOK_LOGIN = true;
        try {
            // DialogHost implements HasAndroidInjector, so the dialog's injection goes through the
            // host's injector below.
            DialogHost host = Robolectric.buildActivity(DialogHost.class).setup().get();
            // This credential is the same object the injector hands the dialog, so the dialog sees
            // a Facebook sign-in.
            host.credential.setFacebookLogin(true);
            SignInDialog dialog = new SignInDialog();
            dialog.setSignInListener(new SignInDialog.SignInDialogListener() {
                public void dismissProgress() {}
                public void showProgress() {}
                public void onSuccess(String authToken) {}
                public void onSignInError(ErrorType errorType, String errorCode) {}
                public SignInDialog.RequestType getRequestType() { return SignInDialog.RequestType.INFO_REFRESH_TOKEN; }
            });
            dialog.show(host.getSupportFragmentManager(), SignInDialog.TAG);
            // Idling commits the show transaction; before it getDialog can be null.
            shadowOf(Looper.getMainLooper()).idle();

            // as the presenter hands on the server's refusal
            ResultError refused = new ResultError();
            // A 401 rejection is passed to showError the way the presenter hands it on.
            refused.rejectError("401", "Unauthorized");
            dialog.showError(refused);
            AlertDialog shown = (AlertDialog) dialog.getDialog();
            assertTrue(AccountTestSupport.shows(shown.findViewById(R.id.facebook_error_message_banner), host.getString(R.string.error_message_1016)));
            // The positive button is expected to be hidden, leaving the banner and the Facebook
            // button.
            assertFalse(shown.getButton(DialogInterface.BUTTON_POSITIVE).isShown());
        } finally {
            LeanPlumVariables.ENABLE_FACEBOOK_LOGIN = false;
        }
    }

    @Test
    public void memberRatesOfferInResultsSignsInAndSearchesAgain() throws Exception {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        // Check-in is 30 days from today and check-out 2 days after that, day 32.
        Calendar stay = Calendar.getInstance();
        stay.add(Calendar.DAY_OF_YEAR, 30);
        Date checkIn = stay.getTime();
        stay.add(Calendar.DAY_OF_YEAR, 2);
        Intent search = app.getAppComponent().getAppSubcomponentBuilder().build().appHwActivityHelper()
                .getHotelResultsActivityIntent(app, "Boston", checkIn, stay.getTime());
        ActivityController<HotelMixedResultsActivity> controller = Robolectric.buildActivity(HotelMixedResultsActivity.class, search).setup();
        HotelMixedResultsActivity results = controller.get();
        View decor = results.getWindow().getDecorView();
        AccountTestSupport.waitUntil(() -> AccountTestSupport.shows(decor, "Back Bay Suites"));

        // a guest's list (the toolbar's list button opens it) offers member rates after its third hotel
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        results.findViewById(R.id.action_list).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = resultsList(decor);
        // Scrolling to position 3 binds the row after the third hotel, where the offer sits.
        list.scrollToPosition(3);
        AccountTestSupport.waitUntil(() -> AccountTestSupport.shows(decor, results.getString(R.string.hotel_mod_signin_speedbump_text)));
        // With the offer the list holds 4 + 1 + 1 items; once signed in the same search gives 4 +
        // 1.
        assertEquals(4 + 1 + 1, list.getAdapter().getItemCount());
        // The offer's text view is mapped to its row, so the click goes to the row itself.
        list.findContainingItemView(AccountTestSupport.showing(decor, results.getString(R.string.hotel_mod_signin_speedbump_text)))
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult signIn = shadowOf(results).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), signIn.intent.getComponent().getClassName());

        // The sign-in happens before the result arrives, so the session exists when the results
        // screen resumes.
        AccountTestSupport.signInOnTheScreen("traveler@example.com", "Secret123");
        // The results screen is stopped and restarted around the result, as it is when another
        // screen covers it.
        controller.pause().stop();
        shadowOf(results).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        controller.restart().resume();
        // searched again for the member: the new list has no offer
        AccountTestSupport.waitUntil(() -> resultsList(decor) != null && resultsList(decor).getAdapter().getItemCount() == 4 + 1
                && AccountTestSupport.shows(decor, "Back Bay Suites"));
    }

    /** The list of the results (not the map's carousel of them). */
    private static RecyclerView resultsList(View view) {
        // Searches the view tree depth-first and returns the first match in child order, or null
        // if there is none. The exact class comparison skips any RecyclerView whose adapter is
        // another class or a subclass.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getClass() == HotelResultsRecyclerViewAdapter.class) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = resultsList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** A screen that hands the re-sign-in dialog the app's own objects, as its injector would. */
    public static class DialogHost extends FragmentActivity implements HasAndroidInjector {
        /**
         * Each DialogHost builds its own subcomponent from the app component when it is created.
         */
        private final ActivitySubcomponent graph = ((FenlarioApp) RuntimeEnvironment.getApplication()).getAppComponent().getAppSubcomponentBuilder().build();
        final CustomerCredential credential = new CustomerCredential();

        @Override
        public AndroidInjector<Object> androidInjector() {
            // Most providers read from the graph each time they are called. The credential
            // provider always returns this host's credential. The cast means only a SignInDialog
            // can be injected; any other target throws ClassCastException.
            return dialog -> SignInDialog_MembersInjector.create(graph::getHwOmnitureHelper, graph::sdkCustomerProfile,
                    graph::getDeviceInfo, graph::getDataAccessLayer, graph::getRecaptchaHelper, () -> credential,
                    graph::getHwFacebook).injectMembers((SignInDialog) dialog);
        }
    }
}
