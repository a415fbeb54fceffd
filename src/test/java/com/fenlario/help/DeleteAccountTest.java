/*
 * Runs one account-deletion scenario through Robolectric against an ApiServer on port 18089. It
 * signs in through AccountTestSupport, loads the home page, opens DeleteAccountActivity, ticks the
 * checkbox and deletes, then follows the confirmation back home. Along the way it checks that the
 * stored customer id and OAuth token are cleared and that the home page and drawer show the
 * signed-out state. It also checks that the same credentials are refused on the sign-in screen and
 * that a newly created account gets a different customer id. The home page's controller is paused
 * and stopped while the other screens run, then restarted and resumed.
 */
package com.fenlario.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.createaccount.CreateAccountScreenTest;
import com.fenlario.common.createaccount.activity.CreateAccountActivity;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.help.activity.DeleteAccountActivity;
import com.fenlario.help.activity.DeleteAccountConfirmationActivity;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.R;
import com.fenlario.user.util.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Delete account on the screen the drawer opens, against the API stand-in: the delete
 * button waits for the risk to be understood, then the account is deleted at the server, the
 * traveler signed out and the confirmation shown (it reads whole), whose Done goes back to a home page that
 * shows a guest's sign-in card and no trip, and the account can no longer sign in; an account made next gets an
 * id of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // the main thread as the device has it, whatever hook an earlier test left
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        server = ApiServer.start(18089);
        AccountTestSupport.forgetTheLastTap();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void deletesTheSignedInAccountWhichThenCannotSignIn() throws Exception {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        ActivitySubcomponent graph = app.getAppComponent().getAppSubcomponentBuilder().build();
        // These credentials are expected to be refused later in the same test, once the account is
        // gone.
        AccountTestSupport.signInTheApp(graph, "traveler@example.com", "Secret123");
        ActivityController<HomePageActivity> page = Robolectric.buildActivity(HomePageActivity.class,
                graph.appHwActivityHelper().getHomeScreenActivityIntent(Robolectric.buildActivity(Activity.class).get())).setup();
        HomePageActivity home = page.get();
        // Waits for the home page to show its no upcoming trips text before moving on; after
        // deletion the same text must be gone.
        AccountTestSupport.waitUntil(() -> AccountTestSupport.showingContaining(home.getWindow().getDecorView(), "no upcoming trips") != null);
        // Pausing and stopping keeps the home page in the background while the delete and
        // confirmation screens run; restart and resume bring it back later.
        page.pause().stop();
        DeleteAccountActivity screen = Robolectric.buildActivity(DeleteAccountActivity.class,
                graph.appHwActivityHelper().getDeleteAccountActivityIntent(Robolectric.buildActivity(Activity.class).get())).setup().get();

        // The delete button starts disabled and is clicked only after the risk checkbox is ticked.
        assertFalse(screen.findViewById(R.id.btn_permanent_delete_account).isEnabled());
        ((CheckBox) screen.findViewById(R.id.ch_delete_account)).setChecked(true);
        screen.findViewById(R.id.btn_permanent_delete_account).performClick();
        // Deletion runs asynchronously, so the test waits for the screen to finish before reading
        // the intent it started.
        AccountTestSupport.waitUntil(screen::isFinishing);
        Intent confirmation = shadowOf(screen).getNextStartedActivity();
        assertEquals(DeleteAccountConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        Activity confirmed = Robolectric.buildActivity(DeleteAccountConfirmationActivity.class, confirmation).setup().get();
        TextView said = confirmed.findViewById(R.id.tv_delete_confirmation);
        assertTrue(confirmed.findViewById(R.id.toolbar).isShown());
        assertEquals("Account deleted", ((Toolbar) confirmed.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Your account has been deleted. We are sorry to see you go.", said.getText().toString());
        // The customer id and OAuth token are both null as soon as the confirmation shows, before
        // any further navigation.
        assertNull(UserUtils.getCustomerId(app));
        assertNull(UserUtils.getOAuthTokenForUser(app));
        AccountTestSupport.forgetTheLastTap();
        AccountTestSupport.touch(confirmed.findViewById(R.id.btn_delete_account_done));
        assertTrue(confirmed.isFinishing());
        // After restart and resume, the home page must redraw as a guest, with the sign-in text
        // shown and the trips text gone.
        page.restart().resume();
        AccountTestSupport.waitUntil(() -> home.findViewById(R.id.signin_text_view) != null && home.findViewById(R.id.signin_text_view).isShown()
                && AccountTestSupport.showingContaining(home.getWindow().getDecorView(), "no upcoming trips") == null);
        android.widget.ListAdapter drawer = ((android.widget.ListView) home.findViewById(R.id.nav_drawer_list)).getAdapter();
        // Each drawer item is compared with the string Sign Out, and none may match.
        for (int row = 0; row < drawer.getCount(); row++) {
            assertNotEquals("Sign Out", drawer.getItem(row));
        }

        AccountTestSupport.forgetTheLastTap();
        // The deleted account's credentials bring up the sign-in error view and leave no customer
        // id stored.
        TextView refused = AccountTestSupport.signInOnTheScreen("traveler@example.com", "Secret123").findViewById(R.id.signin_error);
        assertTrue(refused.isShown());
        assertNull(UserUtils.getCustomerId(app));

        // an account made next has an id of its own, not the deleted one's
        CreateAccountActivity join = Robolectric.buildActivity(CreateAccountActivity.class,
                graph.appHwActivityHelper().getCreateAccountActivityIntent(Robolectric.buildActivity(Activity.class).get())).setup().get();
        // fill is reused from the create-account screen test to complete the form, and the wait
        // below lets the screen finish after the server answers.
        CreateAccountScreenTest.fill(join, "grace@example.com", "Cobol1959");
        AccountTestSupport.waitUntil(join::isFinishing);
        assertNotEquals("90001", UserUtils.getCustomerId(app));
    }
}
