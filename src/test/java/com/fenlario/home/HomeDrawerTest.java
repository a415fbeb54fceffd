/*
 * Checks the home page's navigation drawer by clicking its list rows and reading the intent each
 * click starts, against a local API server on port 18089. Rows are found by title through the
 * adapter's items, offset past the list's header views, so the tests don't depend on fixed
 * positions. On the home page the search rows start nothing and instead move the fare-finder
 * ViewPager; from another screen they start the home page again on that tab. tearDown resets
 * RxAndroid's main-thread scheduler hooks so that whatever a test leaves set doesn't carry over.
 */
package com.fenlario.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.activity.HwBaseActivity;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.favoritesearch.activity.FavoriteActivity;
import com.fenlario.common.trips.activity.MyTripsActivity;
import com.fenlario.help.activity.DeleteAccountActivity;
import com.fenlario.help.activity.HelpAndFeedbackActivity;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.R;
import com.fenlario.myaccount.activity.MyAccountActivity;
import com.fenlario.settings.activity.HwSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The home page's navigation drawer: each row opens its screen (the search rows turn the home page's
 * fare finder to their tab), and a guest gets no sign-out or delete-account row, so each row left
 * still opens its own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {

    private ApiServer server;
    private FenlarioApp app;
    /**
     * App subcomponent used to sign in and to build the home page's intent.
     */
    private ActivitySubcomponent graph;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(18089);
        app = (FenlarioApp) RuntimeEnvironment.getApplication();
        graph = app.getAppComponent().getAppSubcomponentBuilder().build();
    }

    @After
    public void tearDown() {
        server.stop();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    @Test
    public void eachRowOfTheSignedInTravelerOpensItsScreen() throws Exception {
        AccountTestSupport.signInTheApp(graph, "traveler@example.com", "Secret123");
        // Restores RxAndroid's main-thread scheduler after signing in, so the home page's Rx work
        // is delivered on the main looper that the test idles.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        HomePageActivity home = openHome();
        ViewPager fareFinder = home.findViewById(R.id.farefinder_container);

        // Home is the current screen, so its row starts nothing.
        assertNull(choose(home, "Home"));
        assertNull(choose(home, "Cars"));
        // Fare-finder tabs run hotels 0, cars 1 and flights 2, as the assertions in this test
        // show.
        assertEquals(1, fareFinder.getCurrentItem());
        assertNull(choose(home, "Flights"));
        assertEquals(2, fareFinder.getCurrentItem());
        // its airports' fields, both unset, read words that fit them both, not the car card's "Drop-off location"
        assertTrue(AccountTestSupport.shows(home.findViewById(R.id.flying_from_location_text), "City or airport")
                && AccountTestSupport.shows(home.findViewById(R.id.flying_to_location_text), "City or airport"));
        assertNull(choose(home, "Hotels"));
        assertEquals(0, fareFinder.getCurrentItem());
        assertEquals(MyAccountActivity.class.getName(), screen(choose(home, "My Account")));
        assertEquals(HwSettingsActivity.class.getName(), screen(choose(home, "Settings")));
        assertEquals(HelpAndFeedbackActivity.class.getName(), screen(choose(home, "Help")));
        // Delete Account is listed here, signed in; the guest test expects it to be absent.
        assertEquals(DeleteAccountActivity.class.getName(), screen(choose(home, "Delete Account")));

        Intent favorites = choose(home, "Favorites");
        // The drawer-origin flag must be true; the default false makes a missing extra fail.
        assertTrue(favorites.getBooleanExtra(IHwBaseActivityHelper.FAVORITE_SEARCH_FROM_DRAWER, false));
        FavoriteActivity saved = Robolectric.buildActivity(FavoriteActivity.class, favorites).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Still running after setup and idle: the favorites screen accepted the intent rather than
        // closing itself.
        assertFalse(saved.isFinishing());
        // its bar: the title, and the drawer button, which opens the drawer
        Toolbar bar = saved.findViewById(R.id.toolbar);
        assertTrue(AccountTestSupport.shows(bar, saved.getString(R.string.favorite_title)));
        AccountTestSupport.forgetTheLastTap();
        // The drawer button is the toolbar's ImageButton child; touching every such child reaches
        // it without knowing its index.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                AccountTestSupport.touch(bar.getChildAt(i));
            }
        }
        // the drawer slides in as the screen is drawn
        Bitmap frame = Bitmap.createBitmap(bar.getRootView().getWidth(), bar.getRootView().getHeight(), Bitmap.Config.ARGB_8888);
        // Ten 100 ms steps give the slide a second of looper time, with the root view drawn after
        // each step.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            bar.getRootView().draw(new Canvas(frame));
        }
        assertTrue(((DrawerLayout) saved.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));

        // from another screen, a search row goes back to the home page on its tab
        Intent trips = choose(home, "My Trips");
        assertEquals(MyTripsActivity.class.getName(), screen(trips));
        MyTripsActivity tripsScreen = Robolectric.buildActivity(MyTripsActivity.class, trips).setup().get();
        // From My Trips, Cars starts the home page rather than switching a tab; building that
        // intent shows it lands on tab 1.
        Intent back = choose(tripsScreen, "Cars");
        HomePageActivity again = Robolectric.buildActivity(HomePageActivity.class, back).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) again.findViewById(R.id.farefinder_container)).getCurrentItem());
    }

    @Test
    public void guestRowsLeaveOutSignOutAndDeleteAndStillOpenTheirScreens() throws Exception {
        HomePageActivity home = openHome();

        // The full guest list, in order: no Favorites, Sign Out or Delete Account.
        assertEquals(Arrays.asList("Home", "Hotels", "Cars", "Flights", "My Trips", "My Account", "Settings", "Help"), rows(home));
        assertEquals(HwSettingsActivity.class.getName(), screen(choose(home, "Settings")));
        assertEquals(HelpAndFeedbackActivity.class.getName(), screen(choose(home, "Help")));
    }

    private HomePageActivity openHome() {
        // The activity is only built, never started; it serves as the context for the intent.
        Intent intent = graph.appHwActivityHelper().getHomeScreenActivityIntent(Robolectric.buildActivity(Activity.class).get());
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static List<String> rows(HwBaseActivity screen) {
        ListView drawer = screen.findViewById(R.id.nav_drawer_list);
        List<String> rows = new ArrayList<>();
        // The adapter's positions include the header views, so counting starts after them to
        // collect titles only.
        for (int position = drawer.getHeaderViewsCount(); position < drawer.getAdapter().getCount(); position++) {
            rows.add(String.valueOf(drawer.getAdapter().getItem(position)));
        }
        return rows;
    }

    /** Taps the drawer row of that title; answers the intent of the screen it starts, or null when it starts none. */
    private static Intent choose(HwBaseActivity screen, String title) {
        ListView drawer = screen.findViewById(R.id.nav_drawer_list);
        // A title's index among the rows plus the header count gives its list position; the title
        // must be listed, since indexOf's -1 would land one before the first row.
        int position = rows(screen).indexOf(title) + drawer.getHeaderViewsCount();
        // A null view is enough for performItemClick to fire the list's item listener as a tap
        // would; the position doubles as the id.
        drawer.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
