/*
 * Checks that a web link of the site, resolved through the package manager as the system would
 * resolve it, reaches HwDeeplinkLaunchActivity, and that this screen then starts the screen the
 * link's path routes to, carrying the link's search. setUp starts a local ApiServer and points the
 * configuration's spoofer host property at it before HwConfiguration is initialised, so the app's
 * calls during a test reach that server. tearDown undoes both. Each test calls openLink, which
 * drives the main looper until the launch screen starts another screen, and then checks that
 * intent's target class and unwrapped extras. Dates are built by day relative to today.
 */
package com.fenlario.common.splashscreen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.common.Configuration;
import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.trips.activity.MyTripsActivity;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.common.HwConfiguration;
import com.fenlario.common.PropertyManager;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import apiserver.ApiServer;

/**
 * Deep links: a web link of the site opens the app through the manifest's link filter,
 * and the launch screen hands it on to the screen its path routes to, with the link's search (a
 * checkout sign-in link: the home page, which opens the trips).
 */
@RunWith(RobolectricTestRunner.class)
public class HwDeeplinkLaunchActivityTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The port is never assumed: every later use reads it back through server.port().
        server = ApiServer.start(0);
        // The property has to be set before HwConfiguration.init below, because init reads the
        // environment that PropertyManager builds from system properties at that moment.
        System.setProperty(PropertyManager.PROPERTY_PREFIX + Configuration.SPOOFER_HOST_PROP, "127.0.0.1:" + server.port());
        HwConfiguration.init(new PropertyManager().getEnvironment());
    }

    @After
    public void tearDown() {
        // Clearing the property keeps a later test's configuration from pointing at a server that
        // is already stopped.
        System.clearProperty(PropertyManager.PROPERTY_PREFIX + Configuration.SPOOFER_HOST_PROP);
        server.stop();
    }

    @Test
    public void hotelLinkOpensHotelResultsForTheLinkedStay() throws Exception {
        // The check-in day is kept so it can be compared with the parcelled model after formatting
        // it with the same yyyy-MM-dd pattern.
        String checkIn = day(10);
        Intent next = openLink("/hotels/?destCity=Chicago&destState=IL&startDate=" + checkIn + "&endDate=" + day(12)
                + "&numAdults=2&numRooms=1&nid=spring-mail");

        assertEquals("com.fenlario.hotels.results.activity.HotelMixedResultsActivity", next.getComponent().getClassName());
        HotelSearchModelDataObject search = Parcels.unwrap(next.getParcelableExtra(HotelSearchModelDataObject.KEY));
        // The model joins destCity and destState with a comma, so Chicago and IL read back as
        // "Chicago, IL".
        assertEquals("Chicago, IL", search.getDestination());
        assertEquals(2, search.getAdults());
        assertEquals(checkIn, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(search.getCheckInDate()));

        // the link's marketing parameters are posted to the attribution service (usher)
        String posted = "[]";
        // Polls the server's usher endpoint every 50 ms, for up to 20 seconds, until it returns
        // something other than an empty JSON array. The sleep sits in the loop's update clause,
        // and the post may arrive only after the next screen has already been started.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && posted.equals("[]"); Thread.sleep(50)) {
            posted = new String(new URL("http://127.0.0.1:" + server.port() + "/v1/usher").openStream().readAllBytes(), StandardCharsets.UTF_8);
        }
        // The posted body doubles as the failure message, so a failed run shows what actually
        // reached the server.
        assertTrue(posted, posted.contains("nid=spring-mail"));
    }

    @Test
    public void carLinkOpensCarResultsAtTheLinkedTimes() throws Exception {
        String dropOff = day(8);
        // The times are given as hhmm without a colon: 1030 must come back as a pick-up at 10:30,
        // and 930 is the drop-off time.
        Intent next = openLink("/car-rentals/?startLocation=SFO&startDate=" + day(5) + "&startTime=1030"
                + "&endDate=" + dropOff + "&endTime=930");

        assertEquals("com.fenlario.cars.fullresults.activity.CarResultsActivity", next.getComponent().getClassName());
        CarSearchModel search = Parcels.unwrap(next.getParcelableExtra("carSearchModel"));
        assertEquals("SFO", search.getOriginalPickUpLocation());
        Calendar searched = Calendar.getInstance();
        searched.setTime(search.getPickUpDate());
        // The pick-up date carries the link's time, so 1030 splits into hour 10 here and minute 30
        // on the next line.
        assertEquals(10, searched.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, searched.get(Calendar.MINUTE));
        // Only the drop-off day is compared, not its time.
        assertEquals(dropOff, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(search.getDropOffDate()));
    }

    @Test
    public void checkoutSignInLinkOpensTheSignedInTravelersTrips() throws Exception {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        // Signs in before opening the link, because the trips the home page hands off to belong to
        // the signed-in account.
        AccountTestSupport.signInTheApp(app.getAppComponent().getAppSubcomponentBuilder().build(), "traveler@example.com", "Secret123");
        Intent next = openLink("/checkout/#1/account/login?cid=90001");

        // The launch screen does not open the trips itself: it starts the home page, and only when
        // that page is set up does it start MyTripsActivity with the link's cid.
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs the home page through create, start and resume, which is where it starts
        // the trips screen.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, next).setup().get();
        Intent trips = shadowOf(home).getNextStartedActivity();
        assertEquals(MyTripsActivity.class.getName(), trips.getComponent().getClassName());
        assertEquals("90001", trips.getStringExtra("deeplink_my_trips_cid"));
    }

    /** Opens the link as the system would and returns the screen the launch screen starts (closeScreens() closes the launch screen). */
    public static Intent openLink(String pathAndQuery) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A BROWSABLE ACTION_VIEW intent on the site's https host is what a browser sends, so the
        // manifest's link filter is what gets matched.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.travelsite.example" + pathAndQuery))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        // Asserts that the manifest, not the test, routes the link to the launch screen.
        assertEquals(HwDeeplinkLaunchActivity.class.getName(), handler.activityInfo.name);
        // Makes the intent explicit for the resolved class so it can be delivered to the activity
        // built on the next line.
        link.setClassName(app, handler.activityInfo.name);

        Activity launch = AccountTestSupport.open(HwDeeplinkLaunchActivity.class, link).get();
        // Waits up to 20 seconds of real time. Each pass takes the next intent the launch screen
        // started; an intent with no component is consumed and skipped. If there is none yet, the
        // pass advances the main looper by 100 ms of simulated time and sleeps 20 ms so work on
        // other threads can finish.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
            Intent next = shadowOf(launch).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Reached only when nothing with a component was started within 20 seconds.
        throw new AssertionError("the link opened no screen");
    }

    private static String day(int fromToday) {
        // Example: day(10) adds ten days to today's date, and Calendar rolls the month and year
        // over as needed, so the search is always ten days ahead.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }
}
