package com.fenlario.hotels.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlario.common.account.AccountTestSupport;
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
        AccountTestSupport.forgetTheLastTap();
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
        // each row's total for the two nights, taxes in: 2 x $189 + 14 %
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.contains("$431")));
    }

    @Test
    public void aPlaceWithNoHotelOffersThePlacesThatHaveHotelsAndSearchesTheChosenOne() throws Exception {
        ActivityController<HotelMixedResultsActivity> controller =
                Robolectric.buildActivity(HotelMixedResultsActivity.class, searchIntent("Springfield")).setup();
        HotelMixedResultsActivity results = controller.get();
        ShadowActivity.IntentForResult disambiguation = null;
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && disambiguation == null; ) {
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

    @Test
    public void theSameSearchAgainListsEachHotelOnce() throws Exception {
        waitForText(Robolectric.buildActivity(HotelMixedResultsActivity.class, searchIntent("San Francisco")).setup().get(),
                "Harbor View Hotel");
        // within five minutes the same search is answered from the search cache alone
        HotelMixedResultsActivity again =
                Robolectric.buildActivity(HotelMixedResultsActivity.class, searchIntent("San Francisco")).setup().get();
        waitForText(again, "Harbor View Hotel");
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(again.getString(R.string.bottom_sheet_header_results_count_format, 2),
                ((TextView) again.findViewById(R.id.bottom_sheet_results_header)).getText().toString());
    }

    @Test
    public void theRefineButtonOfTheListOpensTheFilterSheet() throws Exception {
        HotelMixedResultsActivity results =
                Robolectric.buildActivity(HotelMixedResultsActivity.class, searchIntent("San Francisco")).setup().get();
        waitForText(results, "Harbor View Hotel");
        View refine = results.findViewById(R.id.map_button);
        // the map shows no refine button; the toolbar's list button opens the list, which has it
        assertFalse(refine.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        results.findViewById(R.id.action_list).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(refine.isShown());

        refine.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(results.getHotelMixedResultsFilterFragment().isVisible());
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
        return apply(results, sheet, "Harbor View Hotel");
    }

    /** Taps the sheet's Apply; answers the results shown once they show the given text. */
    private static List<String> apply(HotelMixedResultsActivity results, View sheet, String shown) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sheet.findViewById(R.id.apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return waitForText(results, shown);
    }

    /**
     * Drags the price slider's max thumb to the middle of the bar, once the sheet is drawn on the screen. The
     * touches go to the slider itself: sent through the window, the press does not reach it under Robolectric.
     */
    private static void slideMaxPriceToTheMiddle(HotelMixedResultsActivity results, View sheet) {
        View slider = sheet.findViewById(R.id.histogram_slider_widget);
        sheet.findViewById(R.id.filters_scrollview).scrollTo(0, slider.getTop());
        shadowOf(Looper.getMainLooper()).idle();
        View screen = results.getWindow().getDecorView();
        // the slider lays out its graph and places its thumbs when it is drawn
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        Rect thumb = new Rect();
        Rect bar = new Rect();
        slider.findViewById(R.id.max_thumb).getGlobalVisibleRect(thumb);
        slider.getGlobalVisibleRect(bar);
        float[][] path = {{thumb.exactCenterX(), MotionEvent.ACTION_DOWN}, {bar.exactCenterX(), MotionEvent.ACTION_MOVE},
                {bar.exactCenterX(), MotionEvent.ACTION_UP}};
        for (float[] step : path) {
            // in the slider's coordinates, and the screen's as the raw ones
            MotionEvent touch = MotionEvent.obtain(0, 0, (int) step[1], step[0], thumb.exactCenterY(), 0);
            touch.offsetLocation(-bar.left, -bar.top);
            slider.dispatchTouchEvent(touch);
        }
    }

    /** Opens the sheet's amenity list with its header and taps the amenity's row. */
    private static void tapAmenity(View sheet, String amenity) {
        View amenities = sheet.findViewById(R.id.amenity_list_view);
        amenities.findViewById(R.id.amenity_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ArrayList<View> rows = new ArrayList<>();
        amenities.findViewsWithText(rows, amenity, View.FIND_VIEWS_WITH_TEXT);
        ((View) rows.get(0).getParent()).performClick();
    }

    @Test
    public void thePriceSliderAndAnAmenityNarrowTheListAndResetWidensItAgain() throws Exception {
        HotelMixedResultsActivity results =
                Robolectric.buildActivity(HotelMixedResultsActivity.class, searchIntent("San Francisco")).setup().get();
        waitForText(results, "Harbor View Hotel");

        // the nightly prices run from $129 to $189: half-way keeps the cheaper hotel only
        View sheet = openFilterSheet(results);
        slideMaxPriceToTheMiddle(results, sheet);
        List<String> cheaper = apply(results, sheet, "Mission Garden Inn");
        assertTrue(cheaper.toString(), cheaper.contains("Mission Garden Inn"));
        assertFalse(cheaper.toString(), cheaper.contains("Harbor View Hotel"));

        // reset gives back the whole price range; a pool then keeps the hotel that has one
        sheet = openFilterSheet(results);
        results.findViewById(R.id.resetFilters).performClick();
        tapAmenity(sheet, "Pool");
        List<String> withPool = apply(results, sheet, "Harbor View Hotel");
        assertTrue(withPool.toString(), withPool.contains("Harbor View Hotel"));
        assertFalse(withPool.toString(), withPool.contains("Mission Garden Inn"));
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
