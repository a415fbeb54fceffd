package com.fenlario.hotels.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotels.HwActivityHelper;
import com.fenlario.hotels.results.activity.DisambiguousLocationResolutionActivity;
import com.fenlario.hotels.results.activity.HotelMixedResultsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import apiserver.ApiServer;

/**
 * Hotel search results, opened with the intent HwActivityHelper builds, against the API stand-in
 * (stubs/api-server) on the port config.properties names.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelResultsJobTest {

    private ApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // the port config.properties names; another test JVM may hold it for a while
        for (int i = 0; server == null; i++) {
            try {
                server = ApiServer.start(18089);
            } catch (java.net.BindException e) {
                if (i == 120) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent searchIntent(String place) {
        Calendar checkIn = Calendar.getInstance();
        checkIn.add(Calendar.DAY_OF_YEAR, 30);
        Date in = checkIn.getTime();
        checkIn.add(Calendar.DAY_OF_YEAR, 2);
        ISplunkLogger splunk = (ISplunkLogger) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ISplunkLogger.class}, (proxy, method, args) -> null);
        return new HwActivityHelper(app, null, null, splunk).getHotelResultsActivityIntent(app, place, in, checkIn.getTime());
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Runs the main looper until the screen shows the text or the time is up. */
    private static List<String> waitForText(HotelMixedResultsActivity activity, String text) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && !shown.contains(text); ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            shown.clear();
            texts(activity.getWindow().getDecorView(), shown);
        }
        return shown;
    }

    @Test
    public void searchForAPlaceListsItsHotels() throws Exception {
        ActivityController<HotelMixedResultsActivity> controller =
                Robolectric.buildActivity(HotelMixedResultsActivity.class, searchIntent("San Francisco")).setup();

        List<String> shown = waitForText(controller.get(), "Harbor View Hotel");

        assertTrue(shown.toString(), shown.contains("Harbor View Hotel"));
        assertTrue(shown.toString(), shown.contains("Mission Garden Inn"));
        assertFalse(shown.toString(), shown.contains("Lakeshore Grand"));
    }

    @Test
    public void aPlaceWithNoHotelOffersThePlacesThatHaveHotelsAndSearchesTheChosenOne() throws Exception {
        ActivityController<HotelMixedResultsActivity> controller =
                Robolectric.buildActivity(HotelMixedResultsActivity.class, searchIntent("Springfield")).setup();
        HotelMixedResultsActivity results = controller.get();
        ShadowActivity.IntentForResult disambiguation = null;
        for (int i = 0; i < 800 && disambiguation == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            disambiguation = shadowOf(results).getNextStartedActivityForResult();
        }
        assertEquals(DisambiguousLocationResolutionActivity.class.getName(), disambiguation.intent.getComponent().getClassName());
        assertTrue(disambiguation.intent.getStringArrayListExtra("location_matches").contains("Chicago"));

        DisambiguousLocationResolutionActivity places =
                Robolectric.buildActivity(DisambiguousLocationResolutionActivity.class, disambiguation.intent).setup().get();
        ListView list = places.findViewById(R.id.disambiguous_result_list_view);
        int chicago = disambiguation.intent.getStringArrayListExtra("location_matches").indexOf("Chicago");
        list.performItemClick(list.getAdapter().getView(chicago, null, list), chicago, chicago);
        assertTrue(places.isFinishing());

        controller.pause();
        shadowOf(results).receiveResult(disambiguation.intent, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        controller.resume();
        List<String> shown = waitForText(results, "Lakeshore Grand");
        assertTrue(shown.toString(), shown.contains("Lakeshore Grand"));
    }

    /** Opens the filter sheet with the results screen's Filters button; returns the sheet's view. */
    public static View openFilterSheet(HotelMixedResultsActivity results) {
        ArrayList<View> moreFilters = new ArrayList<>();
        results.getWindow().getDecorView().findViewsWithText(moreFilters,
                results.getString(R.string.exposed_filter_filters), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // taps closer together than the screens' double-tap guard are dropped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        moreFilters.get(0).findViewById(R.id.filter_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return results.getHotelMixedResultsFilterFragment().getView();
    }

    /** Opens the filter sheet, taps the given buttons and Apply. */
    private static List<String> filterAndApply(HotelMixedResultsActivity results, int... buttons) throws InterruptedException {
        View sheet = openFilterSheet(results);
        for (int button : buttons) {
            sheet.findViewById(button).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sheet.findViewById(R.id.apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return waitForText(results, "Harbor View Hotel");
    }

    @Test
    public void theFilterSheetSortsByPriceAndFiltersByStars() throws Exception {
        HotelMixedResultsActivity results =
                Robolectric.buildActivity(HotelMixedResultsActivity.class, searchIntent("San Francisco")).setup().get();
        waitForText(results, "Harbor View Hotel");

        List<String> byPrice = filterAndApply(results, R.id.sort_by_price);
        assertTrue(byPrice.toString(), byPrice.indexOf("Mission Garden Inn") >= 0
                && byPrice.indexOf("Mission Garden Inn") < byPrice.indexOf("Harbor View Hotel"));

        List<String> fourStars = filterAndApply(results, R.id.filter_rating_by_four_star);
        assertTrue(fourStars.toString(), fourStars.contains("Harbor View Hotel"));
        assertFalse(fourStars.toString(), fourStars.contains("Mission Garden Inn"));
    }
}
