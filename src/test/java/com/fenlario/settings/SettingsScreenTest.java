/*
 * Runs the settings screen in Robolectric against a local API server on port 18089, restarted for
 * each test. setUp builds the dependency graph, its activity helper and a bare home Activity,
 * which serves as context for the helper's intents. The currency test chooses Canadian dollars and
 * follows the choice into hotel results. The notification tests read and save subscriptions at the
 * server, with loops that sleep 50 ms and run the main looper for up to 20 s. notice reads the
 * floating message popup, and get reads the server's stored state directly.
 */
package com.fenlario.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlario.cars.CarScreens;
import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.currency.activity.HwCurrencyActivity;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.notification.preferences.activity.NotificationPreferencesActivity;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.R;
import com.fenlario.hotels.results.HotelResultsJobTest;
import com.fenlario.hotels.results.activity.HotelMixedResultsActivity;
import com.fenlario.settings.activity.HwSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import apiserver.ApiServer;

/**
 * Settings as the drawer opens it: the currency chosen on the currency screen is shown,
 * kept and prices the hotel results, and the signed-in traveler's notification preferences are
 * read from and saved to the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * Tests that stop the server start it again before they end, so tearDown always has a server
     * to stop.
     */
    private ApiServer server;
    /**
     * The one graph gives out the activity helper, the device info read for the currency, and the
     * sign-in used by signInTheApp.
     */
    private ActivitySubcomponent graph;
    private IHwActivityHelper helper;
    /**
     * A bare activity used only as context for building intents and for the notification service.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(18089);
        graph = ((FenlarioApp) RuntimeEnvironment.getApplication()).getAppComponent().getAppSubcomponentBuilder().build();
        helper = graph.appHwActivityHelper();
        home = Robolectric.buildActivity(Activity.class).setup().get();
        // Clears the recorded last tap, so a tap left over from an earlier test cannot block the
        // first one here.
        AccountTestSupport.forgetTheLastTap();
    }

    @After
    public void tearDown() {
        // The push-settings flag is a static field, so it is turned off again to keep it from
        // leaking into later tests.
        LeanPlumVariables.ENABLE_PUSH_NOTIFICATION_SETTINGS = false;
        server.stop();
    }

    private HwSettingsActivity openSettings() {
        // The intent comes from the same helper the drawer uses.
        HwSettingsActivity settings = Robolectric.buildActivity(HwSettingsActivity.class, helper.getSettingsActivityIntent(home)).setup().get();
        // Runs the layout and any work posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** A tap as the user makes it: the screens take no second tap within half a second. */
    private static void tap(View view) {
        // Moving the clock on a second clears the half-second guard, so this click counts as a new
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    private static String currencyShown(HwSettingsActivity settings) {
        // The currency symbol shown in the settings row.
        return ((TextView) settings.findViewById(R.id.currencySymbol)).getText().toString();
    }

    @Test
    public void chosenCurrencyIsShownKeptAndPricesTheResults() throws Exception {
        HwSettingsActivity settings = openSettings();
        // Before any choice, the screen shows US dollars.
        assertEquals("US $", currencyShown(settings));
        tap(settings.findViewById(R.id.currencyContainer));
        // The currency row starts the currency screen for a result, and that intent is used to
        // build it.
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(HwCurrencyActivity.class.getName(), request.intent.getComponent().getClassName());

        HwCurrencyActivity currency = Robolectric.buildActivity(HwCurrencyActivity.class, request.intent).setup().get();
        // the currency chosen prices the cars too: the screen claims no US dollars for them
        assertNull(AccountTestSupport.showingContaining(currency.getWindow().getDecorView(), "US dollars"));
        ListView list = currency.findViewById(R.id.cur_spinner_options);
        // a row reads across: the symbol, the code, and the chosen one's mark at its end
        View dollars = list.getChildAt(0);
        // CarScreens.beside checks each pair sits side by side in reading order.
        assertTrue(CarScreens.beside(dollars.findViewById(R.id.currency_symbol), dollars.findViewById(R.id.currency_code)));
        assertTrue(CarScreens.beside(dollars.findViewById(R.id.currency_code), dollars.findViewById(R.id.currency_selected)));
        // Taps the row at position 1, Canadian dollars, passing 1 as its id.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The choice is stored in the device info and the screen closes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(currency).getResultCode());
        assertEquals("CAD", graph.getDeviceInfo().getCurrencyCode());

        // On return, the settings row shows the new symbol.
        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals("CA $", currencyShown(settings));
        // A newly opened settings screen shows it too, so the choice was saved, not just held on
        // screen.
        assertEquals("CA $", currencyShown(openSettings()));

        // a hotel search now answers in Canadian dollars, which its rows show
        Calendar stay = Calendar.getInstance();
        // Check-in 30 days ahead and check-out two days after it.
        stay.add(Calendar.DAY_OF_YEAR, 30);
        Date in = stay.getTime();
        stay.add(Calendar.DAY_OF_YEAR, 2);
        HotelMixedResultsActivity results = Robolectric.buildActivity(HotelMixedResultsActivity.class,
                helper.getHotelResultsActivityIntent(home, "San Francisco", in, stay.getTime())).setup().get();
        AccountTestSupport.waitUntil(() -> AccountTestSupport.shows(results.getWindow().getDecorView(), "Harbor View Hotel"));
        // Harbor View's nightly 189 US dollars, at the data file's 1.37 Canadian dollars to the US dollar
        assertTrue(AccountTestSupport.shows(results.getWindow().getDecorView(), "CA$"));
        // The rounded price appears among the row's texts.
        assertTrue(AccountTestSupport.shows(results.getWindow().getDecorView(), "259"));
        // a row of its list ends its rating line left of the price column, the reviews under the rating where the line has no room for them
        HotelResultsJobTest.openTheList(results, "Harbor View Hotel");
        // Runs a second of main-thread work so the list rows are laid out before they are
        // measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = HotelResultsJobTest.card(results, "Harbor View Hotel");
        // The price column's left edge is the limit both rating texts must end before.
        int price = HotelResultsJobTest.place(row.findViewById(R.id.price_column_start)).left;
        assertTrue(HotelResultsJobTest.place(row.findViewById(R.id.expedia_guest_rating_desc)).right < price
                && HotelResultsJobTest.place(row.findViewById(R.id.expedia_guest_rating_reviews_count)).right < price);
    }

    @Test
    public void notificationPreferencesAskSignInThenAreReadAndSavedAtTheServer() throws Exception {
        // Turns on the push-settings row, which is hidden while the flag is off.
        LeanPlumVariables.ENABLE_PUSH_NOTIFICATION_SETTINGS = true;
        HwSettingsActivity settings = openSettings();
        // Not signed in yet, so tapping the row starts sign-in for a result, not the preferences
        // screen.
        tap(settings.findViewById(R.id.pushNotificationsContainer));
        ShadowActivity.IntentForResult signIn = shadowOf(settings).getNextStartedActivityForResult();
        // The sign-in is started with request code 10004.
        assertEquals(10004, signIn.requestCode);
        // Signs the app in directly through the graph, not through the sign-in screen.
        AccountTestSupport.signInTheApp(graph, "traveler@example.com", "Secret123");
        shadowOf(settings).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        // After sign-in, settings goes on to start the preferences screen for a result.
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(NotificationPreferencesActivity.class.getName(), request.intent.getComponent().getClassName());

        NotificationPreferencesActivity preferences =
                Robolectric.buildActivity(NotificationPreferencesActivity.class, request.intent).setup().get();
        CompoundButton sales = preferences.findViewById(R.id.salesAndPromo).findViewById(R.id.toggle);
        // Sleeps and runs the main looper until the toggle shows the server's subscription, for at
        // most 20 s; the result is checked after the loop.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && !sales.isChecked(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the server's subscriptions are shown", sales.isChecked());
        // Turning off the sales toggle is the only change before saving.
        sales.setChecked(false);
        tap(preferences.findViewById(R.id.saveChanges));
        // Waits the same way for the screen to close once the save succeeds.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && !preferences.isFinishing(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(preferences).getResultCode());
        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The returned result makes settings show its saved-changes notice.
        assertEquals(settings.getString(R.string.notifications_changes_saved_success_message), notice());
        String stored = get("/v1/notification/subscription");
        // Sales and promotions are now stored as unsubscribed.
        assertTrue(stored, stored.contains("{\"type\":\"SALES_AND_PROMOTION\",\"mode\":\"PUSH_NOTIFICATION\",\"channel\":\"ALL\",\"subscribed\":false}"));
        // Trip info is untouched and stays subscribed.
        assertTrue(stored, stored.contains("{\"type\":\"TRIP_INFO\",\"mode\":\"PUSH_NOTIFICATION\",\"channel\":\"ALL\",\"subscribed\":true}"));
    }

    @Test
    public void turningTripInfoOffClearsTheTripNoticeShown() throws Exception {
        AccountTestSupport.signInTheApp(graph, "traveler@example.com", "Secret123");
        NotificationManager notices = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts a notice with id 1 on the "trip" channel, standing for a trip notice already on
        // screen.
        notices.notify(1, new Notification.Builder(home, "trip").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Check in today").build());
        NotificationPreferencesActivity preferences = Robolectric.buildActivity(NotificationPreferencesActivity.class,
                helper.getNotificationPreferencesActivityIntent(home)).setup().get();
        CompoundButton trips = preferences.findViewById(R.id.tripInfo).findViewById(R.id.toggle);
        // Waits until the loaded subscriptions show trip info as on.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && !trips.isChecked(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        trips.setChecked(false);
        tap(preferences.findViewById(R.id.saveChanges));
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && !preferences.isFinishing(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(preferences.isFinishing());
        // Saving with trip info off leaves no notices with the notification manager.
        assertEquals(0, shadowOf(notices).size());
    }

    @Test
    public void unreachablePreferencesSayWhyAndCloseTheScreen() throws Exception {
        AccountTestSupport.signInTheApp(graph, "traveler@example.com", "Secret123");
        // The server is down before the screen opens, so the first load fails.
        server.stop();
        NotificationPreferencesActivity preferences = Robolectric.buildActivity(NotificationPreferencesActivity.class,
                helper.getNotificationPreferencesActivityIntent(home)).setup().get();
        // Waits for the failure's notice to show.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && notice() == null; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the reason shows", notice());
        // Three seconds on, the screen has closed by itself with RESULT_CANCELED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(preferences.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(preferences).getResultCode());
        // Started again, so tearDown has a server to stop.
        server = ApiServer.start(18089);
    }

    @Test
    public void aSaveTheServerCannotTakeSaysSoAndKeepsTheScreen() throws Exception {
        AccountTestSupport.signInTheApp(graph, "traveler@example.com", "Secret123");
        NotificationPreferencesActivity preferences = Robolectric.buildActivity(NotificationPreferencesActivity.class,
                helper.getNotificationPreferencesActivityIntent(home)).setup().get();
        CompoundButton trips = preferences.findViewById(R.id.tripInfo).findViewById(R.id.toggle);
        // Loads while the server is up, then stops it, so only the save fails.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && !trips.isChecked(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop();
        trips.setChecked(false);
        tap(preferences.findViewById(R.id.saveChanges));
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && notice() == null; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the failure shows", notice());
        // After a failed save, the screen stays open with the user's changes.
        assertFalse(preferences.isFinishing());
        server = ApiServer.start(18089);
    }

    @Test
    public void aScreenClosedWhileItsSaveIsSentIsNotCalledBack() throws Exception {
        AccountTestSupport.signInTheApp(graph, "traveler@example.com", "Secret123");
        ActivityController<NotificationPreferencesActivity> screen = Robolectric.buildActivity(
                NotificationPreferencesActivity.class, helper.getNotificationPreferencesActivityIntent(home)).setup();
        CompoundButton trips = screen.get().findViewById(R.id.tripInfo).findViewById(R.id.toggle);
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && !trips.isChecked(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        trips.setChecked(false);
        tap(screen.get().findViewById(R.id.saveChanges));
        // Destroys the screen right after the save tap, while the request may still be in flight.
        screen.pause().stop().destroy();
        // Gives any late response two seconds to arrive and be handled on the main looper.
        for (long end = System.currentTimeMillis() + 2_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The destroyed screen never sets RESULT_OK from the late response.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen.get()).getResultCode());
    }

    /** The text of the floating notice (a popup over the screen) that shows, or null. */
    private static String notice() {
        // Robolectric keeps the last popup shown for the application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A dismissed popup counts as no notice, as does none at all.
        return popup == null || !popup.isShowing() ? null
                : ((TextView) popup.getContentView().findViewById(R.id.message)).getText().toString();
    }

    private static String get(String path) throws Exception {
        // Goes straight to the test server on its fixed port, not through the app.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:18089" + path).openConnection();
        // Sends the fixed bearer token "tok-90001" with the request.
        http.setRequestProperty("Authorization", "Bearer tok-90001");
        // Reads the whole body as UTF-8; an error status makes getInputStream throw and fail the
        // test.
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
