/*
 * Runs the trips screen against a local ApiServer on port 18089, with hotel bookings posted to it
 * directly over HTTP by book. setUp resets the Rx main-thread hooks and ORMLite's shared open
 * helper, so no state is left over from an earlier test. signedInApp signs the app in and returns
 * its activity subcomponent, which the tests then use to build the trips screen, either through
 * the home page's drawer or straight from the helper's trips intent. The view-tree walkers
 * upcomingTrips, tripLists and firstListView search depth-first for the trip lists and the popup
 * menu. The tests check the booked hotel and its car offer, paging past 31 trips, a fresh visit
 * showing a new booking, the insert of the more-past-trips row, and the drawer's sign-out clearing
 * the recent-search history.
 */
package com.fenlario.common.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.trips.activity.MyTripsActivity;
import com.fenlario.common.trips.adapter.OrderSummaryAdapter;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.hotels.R;
import com.fenlario.user.util.UserUtils;
import com.fenlario.hotels.FenlarioApp;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import apiserver.ApiServer;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/**
 * My trips from the program: the signed-in traveler opens the screen from the home page's drawer, and
 * the hotel booked at the API stand-in shows on it, with no error, and a car offered for the stay; trips
 * past the first page come by its link, and the drawer signs out.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTripsScreenTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // the main thread as the device has it, whatever hook an earlier test left
        RxAndroidPlugins.getInstance().reset();
        // Both plugin resets are needed: resetting RxAndroidPlugins alone leaves the main-thread
        // scheduler that AndroidSchedulers may already have cached.
        AndroidSchedulers.reset();
        // the trips' database store shares ORMLite's one open helper, which would still hold an earlier test's trips
        OpenHelperManager.setHelper(null);
        // The port is fixed because book posts to this same literal port, so the two must match.
        server = ApiServer.start(18089);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bookedHotelShowsOnMyTripsAndItsMenuOffersACarThere() throws Exception {
        // Signs in before booking, so the booking is posted under the same account whose trips the
        // screen will fetch.
        ActivitySubcomponent appGraph = signedInApp();
        book("H100");

        MyTripsActivity screen = openFromTheDrawer(appGraph);
        boolean shown = false;
        // Polls up to 200 times with 100 ms sleeps, about 20 seconds in all, idling the main
        // looper each pass so the fetched trips can be bound, until the hotel's name appears
        // anywhere in the window's views.
        for (int i = 0; i < 200 && !shown; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown = AccountTestSupport.shows(screen.getWindow().getDecorView(), "Harbor View Hotel");
        }
        assertTrue(shown);
        // One more idle lets a dialog posted after the list loads be created before the latest
        // dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("an error dialog over the trips", ShadowDialog.getLatestDialog());

        // its menu offers a car for the stay, which opens the car search there
        screen.findViewById(R.id.overflowMenu).performClick();
        ListView menu = popupMenu();
        int addCar = 0;
        // Menu titles are CharSequences, hence contentEquals. The search walks positions until it
        // reaches the item titled Add a car.
        while (!"Add a car".contentEquals(((MenuItem) menu.getItemAtPosition(addCar)).getTitle())) {
            addCar++;
        }
        // A null view is passed, since the click is dispatched by position and id.
        menu.performItemClick(null, addCar, addCar);
        Intent carSearch = shadowOf(screen).getNextStartedActivity();
        // The car search goes through the home page, with farefinder_key set to car and a
        // CarSearchModel whose pick-up place is the booked hotel's city.
        assertEquals(HomePageActivity.class.getName(), carSearch.getComponent().getClassName());
        assertEquals("car", carSearch.getStringExtra("farefinder_key"));
        CarSearchModel place = Parcels.unwrap(carSearch.getParcelableExtra("carSearchModel"));
        assertEquals("San Francisco, CA", place.getOriginalPickUpLocation());
    }

    /** The list of the menu that pops up last. */
    private static ListView popupMenu() {
        // The top window's root is either the menu's ListView itself or a container that holds it.
        View popup = AccountTestSupport.topWindow();
        return (ListView) (popup instanceof ListView ? popup : firstListView(popup));
    }

    private static View firstListView(View view) {
        // A depth-first search that returns the first ListView found, or null. For a view that is
        // not a ViewGroup, the loop's condition fails at once.
        if (view instanceof ListView) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View list = firstListView(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void tripsPastTheFirstPageAreFetchedByItsNextLink() throws Exception {
        ActivitySubcomponent appGraph = signedInApp();
        // one more than the first page holds
        for (int i = 0; i < 31; i++) {
            // Books 31 trips, one more than the first page holds, so the count can reach 31 only
            // if the screen follows the response's next link.
            book("H100");
        }

        MyTripsActivity screen = open(appGraph);
        // Passes only once the first non-empty trips list reaches 31 items, that is, after the
        // second page has been merged in.
        AccountTestSupport.waitUntil(() -> upcomingTrips(screen.getWindow().getDecorView()) == 31);
    }

    @Test
    public void myTripsOpenedAgainListsATripBookedMeanwhileWithoutAPull() throws Exception {
        ActivitySubcomponent appGraph = signedInApp();
        book("H100");
        MyTripsActivity first = open(appGraph);
        // The first visit must show the single trip before the second booking, so that the second
        // visit starts with a trip already kept.
        AccountTestSupport.waitUntil(() -> upcomingTrips(first.getWindow().getDecorView()) == 1);

        // the trip kept from the first visit shows first, then the stand-in's two replace it
        book("H200");
        MyTripsActivity again = open(appGraph);
        // Two trips on the fresh visit show that the screen refetched rather than showing only
        // what it had kept.
        AccountTestSupport.waitUntil(() -> upcomingTrips(again.getWindow().getDecorView()) == 2);
    }

    @Test
    public void theMorePastTripsRowIsInsertedBelowThePastTrips() throws Exception {
        ActivitySubcomponent appGraph = signedInApp();
        book("H100");
        MyTripsActivity screen = open(appGraph);
        AccountTestSupport.waitUntil(() -> upcomingTrips(screen.getWindow().getDecorView()) == 1);
        // the pager's second list is the past trips', none of them yet
        List<RecyclerView.Adapter<?>> lists = new ArrayList<>();
        // Collects every OrderSummaryAdapter in depth-first view order, so index 0 is the upcoming
        // list and index 1 the past list.
        tripLists(screen.getWindow().getDecorView(), lists);
        RecyclerView.Adapter<?> past = lists.get(1);
        List<String> notified = new ArrayList<>();
        // Records each insert and change notification with its start and count, so the exact
        // notifications can be compared.
        past.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notified.add("inserted " + positionStart + " " + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notified.add("changed " + positionStart + " " + itemCount);
            }
        });
        ((OrderSummaryAdapter) past).enableMoreData();
        // The past list was empty, so the only item is the more-past-trips row. It has to arrive
        // as exactly one insert at position 0, not as a change.
        assertEquals(1, past.getItemCount());
        assertEquals(Collections.singletonList("inserted 0 1"), notified);
    }

    /** The trip lists the screen holds, in the pager's order. */
    private static void tripLists(View view, List<RecyclerView.Adapter<?>> lists) {
        // Only RecyclerViews backed by an OrderSummaryAdapter are collected, but the walk still
        // descends into every ViewGroup so that nested lists are found.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof OrderSummaryAdapter) {
            lists.add(((RecyclerView) view).getAdapter());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tripLists(((ViewGroup) view).getChildAt(i), lists);
        }
    }

    @Test
    public void drawerSignOutEndsMyTripsAndForgetsTheSearchHistory() throws Exception {
        ActivitySubcomponent appGraph = signedInApp();
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        AccountTestSupport.searchHotels("Chicago");
        IRecentSearchManager searches = appGraph.getRecentSearchManager();
        List<Integer> answers = new ArrayList<>();
        // The callback adds its answer to the list, so the waitUntil that follows blocks until the
        // history fetch has completed.
        searches.fetchUserSearchHistory(UserUtils.getOAuthTokenForUser(app), answers::add);
        AccountTestSupport.waitUntil(() -> !answers.isEmpty());
        // One Chicago hotel search in the signed-in account's history is the baseline that
        // sign-out must clear.
        assertEquals(1, searches.getRecentSearchListForHotels().size());

        MyTripsActivity screen = open(appGraph);
        ListView drawer = screen.findViewById(R.id.nav_drawer_list);
        int row = 0;
        while (!"Sign Out".equals(drawer.getItemAtPosition(row))) {
            row++;
        }
        // Unlike the home drawer click, this passes the adapter's real row view and the item's own
        // id, since the sign-out click is handled with them.
        drawer.performItemClick(drawer.getAdapter().getView(row, null, drawer), row, drawer.getItemIdAtPosition(row));

        assertTrue(screen.isFinishing());
        assertEquals(HomePageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // After sign-out, the customer id is gone, and both the in-memory hotel history and its
        // shared-preferences store must be empty.
        assertNull(UserUtils.getCustomerId(app));
        assertTrue(searches.getRecentSearchListForHotels().isEmpty());
        assertTrue(app.getSharedPreferences("hwRecentSearches", Context.MODE_PRIVATE).getAll().isEmpty());
        // the guest's home page then asks for the history without a token, and gets no account's searches
        answers.clear();
        // A null token stands for a guest, so this fetch must leave the hotel history empty.
        searches.fetchUserSearchHistory(null, answers::add);
        AccountTestSupport.waitUntil(() -> !answers.isEmpty());
        assertTrue(searches.getRecentSearchListForHotels().isEmpty());
    }

    /** The app's graph, signed in as the stand-in's traveler. */
    private static ActivitySubcomponent signedInApp() throws InterruptedException {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        // Every caller uses the subcomponent built here, so sign-in state and the helpers used
        // later share one graph.
        ActivitySubcomponent appGraph = app.getAppComponent().getAppSubcomponentBuilder().build();
        AccountTestSupport.signInTheApp(appGraph, "traveler@example.com", "Secret123");
        return appGraph;
    }

    /** My trips as the home page's drawer opens it. */
    private static MyTripsActivity openFromTheDrawer(ActivitySubcomponent appGraph) {
        // The home intent is built with a bare Activity as the context, the same way the tests
        // obtain the trips intent.
        Intent intent = appGraph.appHwActivityHelper().getHomeScreenActivityIntent(Robolectric.buildActivity(Activity.class).get());
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        ListView drawer = home.findViewById(R.id.nav_drawer_list);
        int row = 0;
        while (!"My Trips".equals(drawer.getItemAtPosition(row))) {
            row++;
        }
        // The click starts the trips screen. Idling lets that start finish, and the intent the
        // home page recorded is then used to build the screen.
        drawer.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(MyTripsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static MyTripsActivity open(ActivitySubcomponent appGraph) {
        Activity home = Robolectric.buildActivity(Activity.class).get();
        // The trips intent is built from the subcomponent's customer profile, so it carries the
        // signed-in account.
        Intent intent = appGraph.appHwActivityHelper().getMyTripsActivityIntent(home, appGraph.sdkCustomerProfile());
        return Robolectric.buildActivity(MyTripsActivity.class, intent).setup().get();
    }

    /** The number of trips the upcoming list holds, or -1 before it shows. */
    private static int upcomingTrips(View view) {
        // Returns the count of the first OrderSummaryAdapter found depth-first that holds items,
        // so an empty list is skipped and the result stays -1 until a list has filled.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof OrderSummaryAdapter
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return ((RecyclerView) view).getAdapter().getItemCount();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int trips = upcomingTrips(((ViewGroup) view).getChildAt(i));
                // A child's count of 0 or more ends the search, while -1 lets it go on to the next
                // sibling.
                if (trips >= 0) {
                    return trips;
                }
            }
        }
        return -1;
    }

    private static void book(String resultId) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:18089/v1/hotel/booking").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Authorization", "Bearer tok-90001");
        // The body is JSON of the form {"ResultID":"H100"}, with the id given, sent under the
        // bearer header set above.
        http.getOutputStream().write(("{\"ResultID\":\"" + resultId + "\"}").getBytes(StandardCharsets.UTF_8));
        // Reading the response code sends the request and waits for the server to answer, so the
        // booking exists before the caller goes on. The body is not read.
        http.getResponseCode();
    }
}
