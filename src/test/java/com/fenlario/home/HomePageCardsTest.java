/*
 * Drives the home page's card list under Robolectric against a local API server on port 18089,
 * with JDK HttpServers where a test needs its own answers. Each test first sets up the account,
 * bookings, searches or remote configuration, then openHome steps the main looper within a
 * real-time limit until a check on the shown cards holds. Cards are read from the RecyclerView's
 * HomeCardAdapter as CardType values, views are found by their shown text, and taps go through
 * tap, which first waits out the app's double-tap guard. Static flags, cached preferences and the
 * server are restored in finally blocks or tearDown, since they outlive a test.
 */
package com.fenlario.home;

import static com.fenlario.common.account.AccountTestSupport.postAsSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.api.response.login.MeLoginRS;
import com.fenlario.common.createaccount.activity.CreateAccountActivity;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.fragment.HwAlertDialogFragment;
import com.fenlario.common.signin.activity.SignInActivity;
import com.fenlario.common.trips.activity.MyTripsActivity;
import com.fenlario.cars.CarScreens;
import com.fenlario.cars.fullresults.activity.CarResultsActivity;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.home.dataObjects.HomePageConfiguration;
import com.fenlario.home.activity.EvergreenTermsAndConditionsActivity;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.home.cards.HwCardView.CardType;
import com.fenlario.home.fragment.adapters.HomeCardAdapter;
import com.fenlario.hotels.results.activity.HotelMixedResultsActivity;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.tripdetails.activity.HotelTripDetailsMixedModeActivityMVP;
import com.fenlario.query.InputPropertyDeal;
import com.fenlario.repository.IRepositoryHotelDeals;
import com.fenlario.user.util.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import apiserver.ApiServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The home page's cards from the intent HwActivityHelper builds, against the API stand-in: a
 * signed-in traveler with a booked stay and a past search sees the upcoming trip, the hotel deals
 * of the GraphQL query and the recent search, each opening its screen (searches deleted from the
 * card, one after its undo notice or all once confirmed, leave the server's history; no trips give the empty card,
 * which opens My Trips); a guest who came with a discount code sees the sign-in card (sign in, or
 * join) and the discount banner instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HomePageCardsTest {

    private ApiServer server;
    private FenlarioApp app;
    /**
     * Source of the data layer, activity helper, repository and in-memory storage that the tests
     * reach into.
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
        // Resets RxAndroid's scheduler hooks so that any hook a test leaves set doesn't carry into
        // the next test.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    @Test
    public void signedInTravelerCardsOpenTheTripTheDealAndTheRecentSearch() throws Exception {
        signIn();
        // Books result H100 for the signed-in account; the upcoming-trip card then shows it.
        postAsSignedIn("/v1/hotel/booking", "{\"ResultID\":\"H100\"}");
        // Records a Chicago search from 10 to 12 days after today, so its dates stay in the future
        // whenever the test runs.
        postAsSignedIn("/v1/hotel/search", "{\"searchCriteria\":{\"location\":{\"cityName\":\"Chicago\"},\"startAndEndDate\":{\"start\":\""
                + LocalDate.now().plusDays(10) + "\",\"end\":\"" + LocalDate.now().plusDays(12)
                + "\"}},\"clientInfo\":{\"customerId\":\"90001\"}}");

        // Waits for all three: the trip card, the deal card and the recent search's city.
        HomePageActivity home = openHome(screen -> cards(screen).contains(CardType.UPCOMING_TRIP_CARD)
                && cards(screen).contains(CardType.SINGLE_DESTINATION_CARD) && withText(screen, "Chicago") != null);
        assertFalse(cards(home).contains(CardType.SIGN_IN_CREATE_ACCOUNT_CARD));
        assertFalse("a listed search, so no empty-history text", home.findViewById(R.id.recentSearchHistoryEmptyView).isShown());
        // the recent search's kind reads on one line: its mark beside its word
        View recent = home.findViewById(R.id.recentSearchListView);
        assertTrue(CarScreens.beside(recent.findViewById(R.id.icons_brand), recent.findViewById(R.id.vertical)));

        tap(withText(home, "Harbor View Hotel"));
        Intent trip = shadowOf(home).getNextStartedActivity();
        assertEquals(HotelTripDetailsMixedModeActivityMVP.class.getName(), trip.getComponent().getClassName());
        // The itinerary code shown on the card must equal the number the trip intent carries.
        String itinerary = ((TextView) home.findViewById(R.id.itineraryCode)).getText().toString();
        assertEquals(Long.parseLong(itinerary), trip.getLongExtra("FenlarioItineraryKey", 0));

        assertNotNull(withText(home, "Hot Rate deals in San Francisco"));
        // the deal's card takes a touch where its price shows; its stars show their picture
        assertNotNull(((ImageView) home.findViewById(R.id.hotel_results_star_rating)).getDrawable());
        // The deal's price is touched through the support helper rather than tap, so the guard is
        // waited out here by hand.
        waitOutTapGuard();
        AccountTestSupport.touch(home.findViewById(R.id.hotel_mixed_mode_results_price_per_night));
        HotelSearchModelDataObject deal = searchOf(shadowOf(home).getNextStartedActivity());
        assertEquals("San Francisco", deal.getDestination());
        assertEquals("D-H100", deal.getDealHash());

        tap(withText(home, "Chicago"));
        assertEquals("Chicago", searchOf(shadowOf(home).getNextStartedActivity()).getDestination());

        // the recent search is also the app's shortcut, which runs the search again
        ShortcutInfo shortcut = home.getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0);
        assertEquals("Chicago", shortcut.getShortLabel().toString());
        HotelMixedResultsActivity results = Robolectric.buildActivity(HotelMixedResultsActivity.class, shortcut.getIntent()).setup().get();
        // Polls for up to 20 s of wall time, moving the looper 100 ms per pass and sleeping so
        // that network threads can answer.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && withText(results, "Lakeshore Grand") == null; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertNotNull(withText(results, "Lakeshore Grand"));
    }

    @Test
    public void evergreenCouponBannerCopiesTheCodeAndOpensItsTerms() throws Exception {
        // The private cached flag is reset through reflection, so the banner follows
        // SHOW_EVERGREEN_COUPON_BANNER as set above rather than an earlier test's read.
        LeanPlumVariables.SHOW_EVERGREEN_COUPON_BANNER = true;
        // a new start reads the remote flag afresh
        java.lang.reflect.Field read = LeanPlumVariables.class.getDeclaredField("sEvergreenCouponBannerEnabled");
        read.setAccessible(true);
        read.setInt(null, -1);
        try {
            HomePageActivity home = openHome(screen -> screen.findViewById(R.id.evergreen_coupon_banner_layout).isShown());
            // the banner shows above the cards, and a touch where its copy button and terms show reaches them
            shadowOf(Looper.getMainLooper()).idle();
            // The card list's top must not be above the header's bottom, so the banner pushes the
            // cards down rather than covering them.
            assertTrue(home.findViewById(R.id.home_page_fragment).getTop() >= home.findViewById(R.id.home_page_header).getBottom());
            AccountTestSupport.touch(home.findViewById(R.id.evergreen_coupon_copy_code_button));
            assertEquals(LeanPlumVariables.EVERGREEN_COUPON_CODE, home.getSystemService(ClipboardManager.class)
                    .getPrimaryClip().getItemAt(0).getText().toString());
            AccountTestSupport.touch(home.findViewById(R.id.evergreen_coupon_term_and_conditions_link));
            Intent terms = shadowOf(home).getNextStartedActivity();
            assertEquals(EvergreenTermsAndConditionsActivity.class.getName(), terms.getComponent().getClassName());
            EvergreenTermsAndConditionsActivity screen = Robolectric.buildActivity(EvergreenTermsAndConditionsActivity.class, terms).setup().get();
            assertEquals(LeanPlumVariables.EVERGREEN_TERMS_AND_CONDITIONS,
                    ((TextView) screen.findViewById(R.id.evergreen_terms_and_condition_text)).getText().toString());
            // its close button
            ViewGroup bar = screen.findViewById(R.id.toolbar);
            // The close button is the toolbar's ImageButton; every such child is clicked.
            for (int i = 0; i < bar.getChildCount(); i++) {
                if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                    bar.getChildAt(i).performClick();
                }
            }
            assertTrue(screen.isFinishing());
        } finally {
            LeanPlumVariables.SHOW_EVERGREEN_COUPON_BANNER = false;
            read.setInt(null, -1);
        }
    }

    @Test
    public void searchesDeletedFromTheCardLeaveTheServersHistory() throws Exception {
        signIn();
        for (String city : new String[]{"Chicago", "Paris"}) {
            postAsSignedIn("/v1/hotel/search", "{\"searchCriteria\":{\"location\":{\"cityName\":\"" + city
                    + "\"}},\"clientInfo\":{\"customerId\":\"90001\"}}");
        }

        HomePageActivity home = openHome(screen -> withText(screen, "Chicago") != null && withText(screen, "Paris") != null);
        // one search: gone from the card at once, from the server when its undo notice is gone
        tap(((View) withText(home, "Chicago").getParent()).findViewById(R.id.recent_search_clear_container));
        assertNull(withText(home, "Chicago"));
        // Just after the tap the server still lists the search: the delete waits until the undo
        // notice is gone.
        assertTrue(history().contains("Chicago"));
        // Moves looper time on a second per pass so the undo notice's timer can run out; the loop
        // stops when the history drops the city or after 20 s of real time.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && history().contains("Chicago"); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        assertFalse(history().contains("Chicago"));

        // all of them, once the traveler confirms
        tap(home.findViewById(R.id.clearAllButton));
        HwAlertDialogFragment confirm = (HwAlertDialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
        // The positive button is clicked directly, so the guard that tap waits out has to be
        // waited out here too.
        waitOutTapGuard();
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until both the server's history and the card have dropped Paris.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && (history().contains("Paris") || withText(home, "Paris") != null); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertFalse(history().contains("Paris"));
        assertNull(withText(home, "Paris"));
    }

    @Test
    public void signedInTravelerWithoutTripsGetsTheEmptyTripCardLeadingToMyTrips() throws Exception {
        signIn();

        // With no booking or search posted, the trip card shows its empty text.
        HomePageActivity home = openHome(screen -> withText(screen, "You have no upcoming trips") != null);
        tap(withText(home, "You have no upcoming trips"));
        assertEquals(MyTripsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A guest who signs in from the sign-in card sees the upcoming trip and the account's searches on return, as a home opened signed in does. */
    @Test
    public void signInFromTheCardShowsTheUpcomingTripOnReturn() throws Exception {
        // Keeps the controller, not just the activity, so the page can be paused, stopped and
        // brought back as when returning to it.
        ActivityController<HomePageActivity> page = AccountTestSupport.guestHomePage();
        HomePageActivity home = page.get();
        tap(home.findViewById(R.id.signin_text_view));
        Intent opened = shadowOf(home).getNextStartedActivity();
        // The home goes to the background before sign-in, as it does while the sign-in screen is
        // on top.
        page.pause().stop();
        AccountTestSupport.signInOn(Robolectric.buildActivity(SignInActivity.class, opened).setup().get(), "traveler@example.com", "Secret123");
        postAsSignedIn("/v1/hotel/booking", "{\"ResultID\":\"H100\"}");
        postAsSignedIn("/v1/hotel/search", "{\"searchCriteria\":{\"location\":{\"cityName\":\"Chicago\"}},\"clientInfo\":{\"customerId\":\"90001\"}}");

        // restart then resume runs the return path, so the cards must refresh there rather than
        // only on creation.
        page.restart().resume();
        AccountTestSupport.waitUntil(() -> withText(home, "Harbor View Hotel") != null && withText(home, "Chicago") != null);
        assertFalse(cards(home).contains(CardType.SIGN_IN_CREATE_ACCOUNT_CARD));
    }

    /** The app's one deals repository, made for a guest's home, asks for deals with the token of the traveler who signed in since. */
    @Test
    public void dealsAskedAfterSigningInCarryTheTravelersToken() throws Exception {
        // The repository is taken before signing in, so the token it sends must be read when each
        // request is made.
        IRepositoryHotelDeals deals = graph.getRepositoryAccess();
        signIn();
        // a GraphQL server that keeps each request's Authorization and refuses the query
        server.stop();
        List<String> authorizations = new ArrayList<>();
        HttpServer graphql = HttpServer.create(new InetSocketAddress("127.0.0.1", 18089), 0);
        graphql.createContext("/", exchange -> {
            authorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
            // Every request gets a GraphQL error body under HTTP 200; only the request header
            // matters to this test.
            byte[] refused = "{\"data\":null,\"errors\":[{\"message\":\"refused\"}]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, refused.length);
            exchange.getResponseBody().write(refused);
            exchange.close();
        });
        graphql.start();
        try {
            InputPropertyDeal input = new InputPropertyDeal.Builder(InputPropertyDeal.DEAL_TYPE_OPAQUE, "San Francisco",
                    InputPropertyDeal.SEARCH_TYPE_SINGLE).build();
            // runBlocking calls the suspend method from Java, passing the coroutine's continuation
            // as its last argument, and waits for it to finish.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> deals.getPropertyDeals(input, done));
        } finally {
            graphql.stop(0);
            server = ApiServer.start(18089);
        }
        // Exactly one request, carrying the signed-in user's token as a Bearer header.
        assertEquals(List.of("Bearer " + UserUtils.getOAuthTokenForUser(app)), authorizations);
    }

    /** The drawer's Sign Out leaves the home as a guest's: the sign-in card, no account, trip or account's search, also once shown again. */
    @Test
    public void signOutFromTheDrawerLeavesTheGuestsHome() throws Exception {
        signIn();
        postAsSignedIn("/v1/hotel/booking", "{\"ResultID\":\"H100\"}");
        postAsSignedIn("/v1/hotel/search", "{\"searchCriteria\":{\"location\":{\"cityName\":\"Chicago\"}},\"clientInfo\":{\"customerId\":\"90001\"}}");
        Intent intent = graph.appHwActivityHelper().getHomeScreenActivityIntent(Robolectric.buildActivity(Activity.class).get());
        ActivityController<HomePageActivity> page = Robolectric.buildActivity(HomePageActivity.class, intent).setup();
        HomePageActivity home = page.get();
        AccountTestSupport.waitUntil(() -> withText(home, "Harbor View Hotel") != null && withText(home, "Chicago") != null);

        android.widget.ListView drawer = home.findViewById(R.id.nav_drawer_list);
        // getItemAtPosition counts header views, as performItemClick does, so the found position
        // can be clicked directly.
        int row = 0;
        while (!"Sign Out".equals(drawer.getItemAtPosition(row))) {
            row++;
        }
        drawer.performItemClick(null, row, row);
        AccountTestSupport.waitUntil(() -> cards(home).contains(CardType.SIGN_IN_CREATE_ACCOUNT_CARD)
                && !cards(home).contains(CardType.UPCOMING_TRIP_CARD) && withText(home, "Chicago") == null);
        // Hides and shows the page again, so the guest state must survive a restart and not only
        // the sign-out callback.
        page.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(cards(home).contains(CardType.UPCOMING_TRIP_CARD));
        assertNull(withText(home, "Chicago"));
        // Every adapter position, headers included, is checked for Sign Out.
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            assertNotEquals("Sign Out", drawer.getAdapter().getItem(i));
        }
    }

    @Test
    public void guestSeesTheSignInCardAndTheDiscountOfTheLinkTheAppWasOpenedWith() throws Exception {
        // Puts a discount code into the home page's in-memory storage before the page opens, as an
        // incoming link would.
        graph.getHomePageInMemoryStorage().setDccId("SAVE10");

        HomePageActivity home = openHome(screen -> cards(screen).contains(CardType.SIGN_IN_CREATE_ACCOUNT_CARD)
                && withText(screen, "You save $10.00 on hotels over $100.00") != null);
        assertFalse(cards(home).contains(CardType.UPCOMING_TRIP_CARD));
        assertFalse(cards(home).contains(CardType.RECENT_SEARCHES_CARD));

        tap(home.findViewById(R.id.signin_text_view));
        assertEquals(SignInActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The join link is a ClickableSpan inside the create-account text, not a view of its own,
        // so its first span is clicked directly.
        TextView join = home.findViewById(R.id.sign_in_module).findViewById(R.id.create_account);
        waitOutTapGuard();
        ((Spanned) join.getText()).getSpans(0, join.length(), ClickableSpan.class)[0].onClick(join);
        assertEquals(CreateAccountActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The remote configuration's emergency message and general-purpose cards: each shows once its
     * picture is in; the message's call to action opens its page, and the general-purpose card copies
     * its coupon code and follows its link into the app (a car search).
     */
    @Test
    public void emergencyAndGeneralPurposeCardsShowTheirPictureAndFollowTheirLinks() throws Exception {
        // the pictures, from a server of their own
        HttpServer pictures = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A fixed PNG, served for every path, so each picture URL in the configuration loads.
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        pictures.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        pictures.start();
        String picture = "http://127.0.0.1:" + pictures.getAddress().getPort() + "/";
        LeanPlumVariables.GENERAL_PURPOSE_MODULE_ENABLE = true;
        // Writes the cached home-page configuration straight into its preferences: an emergency
        // message, and an image-only general-purpose card valid from yesterday to tomorrow.
        app.getSharedPreferences("cachedleanplum", android.content.Context.MODE_PRIVATE).edit().putString("homepageconfig_prefkey",
                "{\"version\":\"1\",\"modules\":[{\"identifier\":\"EmergencyMessage\",\"enable\":true,\"title\":\"Storm warning\","
                + "\"message\":\"Flights to Chicago may be late\",\"callToActionText\":\"Read more\",\"size\":\"HalfSize\","
                + "\"url\":\"https://www.travelsite.example/storm\",\"backgroundImageUrl\":\"" + picture + "storm.png\"},"
                + "{\"identifier\":\"GeneralPurposeImageOnly\",\"startDate\":\"" + LocalDate.now().minusDays(1) + "\",\"endDate\":\""
                + LocalDate.now().plusDays(1) + "\",\"couponCode\":\"SPRING5\",\"url\":\"https://www.travelsite.example/car/?origin=LAX\","
                + "\"backgroundImageUrl\":\"" + picture + "spring.png\"}]}").commit();
        // lockConfiguration is called with false and the instance is rebuilt from that cache, so
        // the page opened below reads the modules written above.
        HomePageConfiguration.lockConfiguration(app, false);
        HomePageConfiguration.createInstanceFromCache(app);
        try {
            HomePageActivity home = openHome(screen -> cards(screen).contains(CardType.EMERGENCY_MESSAGE_CARD)
                    && cards(screen).contains(CardType.GENERAL_PURPOSE_IMAGE_ONLY_CARD));
            tap(withText(home, "Read more"));
            assertEquals("https://www.travelsite.example/storm", shadowOf(home).getNextStartedActivity().getDataString());

            RecyclerView list = home.findViewById(R.id.recycler_list);
            // The general-purpose card shows no text to search for, so its view comes from the
            // layout manager at the card's adapter position.
            tap(list.getLayoutManager().findViewByPosition(cards(home).indexOf(CardType.GENERAL_PURPOSE_IMAGE_ONLY_CARD)));
            assertEquals("SPRING5", home.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(CarResultsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        } finally {
            pictures.stop(0);
            LeanPlumVariables.GENERAL_PURPOSE_MODULE_ENABLE = false;
            // Clears the cached configuration and rebuilds the instance from the now empty
            // preferences, so later tests don't see these modules.
            app.getSharedPreferences("cachedleanplum", android.content.Context.MODE_PRIVATE).edit().clear().commit();
            HomePageConfiguration.createInstanceFromCache(app);
        }
    }

    /** Signs the stand-in's traveler in, kept as HwBaseActivity keeps a session. */
    private void signIn() throws InterruptedException {
        // Makes the sign-in calls answer on this thread, so the login object is ready when signIn
        // continues.
        AccountTestSupport.answerOnTheCallingThread();
        Object login = AccountTestSupport.signIn(graph.getDataAccessLayer(), "traveler@example.com", "Secret123");
        // Persists the login as a session is kept, so UserUtils and the screens see a signed-in
        // user.
        UserUtils.persistLoginInfo((MeLoginRS) login, AccountTestSupport.loginDateFormat(), graph.sdkCustomerProfile(),
                graph.getDeviceInfo(), app);
        // the main thread as the device has it: the cards' view models post on it
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    /** Opens the home page and lets it load until its cards are those the check expects. */
    private HomePageActivity openHome(Predicate<HomePageActivity> expected) throws InterruptedException {
        Intent intent = graph.appHwActivityHelper().getHomeScreenActivityIntent(Robolectric.buildActivity(Activity.class).get());
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        // the cards load over the network: up to 20 s of real time under load
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && !expected.test(home); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // On timeout the message lists the cards that did show.
        assertTrue("cards shown: " + cards(home), expected.test(home));
        return home;
    }

    private static List<CardType> cards(HomePageActivity home) {
        HomeCardAdapter adapter = (HomeCardAdapter) ((RecyclerView) home.findViewById(R.id.recycler_list)).getAdapter();
        List<CardType> types = new ArrayList<>();
        // Collects types in adapter order, so indexOf gives a card's position in the RecyclerView.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getCardType(i));
        }
        return types;
    }

    /** Taps the view, or the nearest of its parents that takes taps, as a user a moment after the last tap. */
    private static void tap(View view) {
        waitOutTapGuard();
        // Climbs to the nearest parent with a click listener, since a text view inside a card may
        // have none; some ancestor must have one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's double-tap guard keeps the last tap's time, from an earlier test's clock too. */
    private static void waitOutTapGuard() {
        // Each idle moves the clock on a minute until the guard allows a click, then two more
        // seconds pass before the tap.
        while (!HwViewUtils.shouldAllowClickEvent()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static View withText(Activity screen, String text) {
        // Searches every view in the window for one showing that text; callers treat null as not
        // shown.
        return AccountTestSupport.showing(screen.getWindow().getDecorView(), text);
    }

    private static HotelSearchModelDataObject searchOf(Intent results) {
        assertEquals(HotelMixedResultsActivity.class.getName(), results.getComponent().getClassName());
        // The search travels as a Parceler-wrapped parcelable under
        // HotelSearchModelDataObject.KEY.
        return Parcels.unwrap(results.getParcelableExtra(HotelSearchModelDataObject.KEY));
    }

    private static String history() throws Exception {
        // Reads the account's search history straight from the local server with a fixed bearer
        // token, without going through the app.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:18089/v1/uhs/history").openConnection();
        http.setRequestProperty("Authorization", "Bearer tok-90001");
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

}
