package com.fenlario.hotels.results;

import static com.fenlario.common.account.AccountTestSupport.postAsSignedIn;
import static com.fenlario.common.account.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.api.response.IResponse;
import com.fenlario.cars.CarScreens;
import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.discount.DiscountCodeModel;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.splashscreen.activity.HwDeeplinkLaunchActivity;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.travelerpayment.TravelerPaymentForms;
import com.fenlario.common.view.HwPrimaryButton;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.request.customer.ProfileType;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.hotel.results.fragment.HotelBadgesView;
import com.fenlario.hotel.results.view.ExposedFilterButton;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.HwActivityHelper;
import com.fenlario.hotels.common.badges.BadgeUtilKt;
import com.fenlario.hotels.confirmation.activity.HotelConfirmationActivityMVP;
import com.fenlario.hotels.confirmation.activity.HotelPreConfirmationActivity;
import com.fenlario.hotels.details.activity.HotelDetailsMixedModeActivity;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.results.activity.DisambiguousLocationResolutionActivity;
import com.fenlario.hotels.results.activity.HotelMixedResultsActivity;
import com.fenlario.hotels.results.activity.HotelResultsAutocompleteFilterActivity;
import com.fenlario.model.IModel;
import com.fenlario.transfer.DiscountCodeDTO;
import com.fenlario.user.util.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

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
        AccountTestSupport.closeScreens();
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

    /** The toolbar's list button opens the list of the rows (the map shows them one by one); answers it once it shows the text. */
    public static List<String> openTheList(HotelMixedResultsActivity results, String shown) throws InterruptedException {
        waitForText(results, "Harbor View Hotel");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        results.findViewById(R.id.action_list).performClick();
        return waitForText(results, shown);
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void searchForAPlaceListsItsHotels() throws Exception {
        ActivityController<HotelMixedResultsActivity> controller =
                AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("San Francisco"));
        // the map's card reads "$189" over its total, as does each row of the list
        waitForText(controller.get(), "Harbor View Hotel");
        assertThePriceReadsOnOneLine(card(controller.get(), "Harbor View Hotel"));
        // over the map, the exposed filters stand in one row under the toolbar, each with its icon left of its whole words
        View decor = controller.get().getWindow().getDecorView();
        TextView price = AccountTestSupport.showing(decor, controller.get().getString(R.string.exposed_filter_price_sort));
        TextView stars = AccountTestSupport.showing(decor, controller.get().getString(R.string.exposed_filter_star_rating));
        assertTrue(place(price) + " " + place(stars), stars.getWidth() > 0 && place(price).right <= place(stars).left);
        assertTrue(place(((View) price.getParent().getParent()).findViewById(R.id.primary_filter_icon)).right <= place(price).left);
        assertTrue(place(controller.get().findViewById(R.id.exposed_filter)).bottom <= place(card(controller.get(), "Harbor View Hotel")).top);

        List<String> shown = openTheList(controller.get(), "Mission Garden Inn");
        assertThePriceReadsOnOneLine(card(controller.get(), "Mission Garden Inn"));
        // its free internet reads as its amenities' label with the mark beside it, on one line (no empty line above the mark)
        View mission = card(controller.get(), "Mission Garden Inn");
        TextView free = mission.findViewById(R.id.hotel_results_amenities);
        assertTrue(free.length() > 0 && CarScreens.beside(free, mission.findViewById(R.id.hotel_results_amenity_3)));
        // a hotel with no reviews gives its row no rating line
        HotelMixedResultsActivity boston = AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("Boston")).get();
        openTheList(boston, "Back Bay Suites");
        assertFalse(card(boston, "Back Bay Suites").findViewById(R.id.expedia_guest_rating).isShown());

        assertTrue(shown.toString(), shown.contains("Harbor View Hotel"));
        assertTrue(shown.toString(), shown.contains("Mission Garden Inn"));
        assertFalse(shown.toString(), shown.contains("Lakeshore Grand"));
        // each row's total for the two nights, taxes in: 2 x $189 + 14 %
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.contains("$431")));
        // no row offers a deal to swipe open
        assertFalse(controller.get().findViewById(R.id.swipeToUnlockBar).isShown());
    }

    /** The card or row shown with the hotel's name. */
    public static View card(HotelMixedResultsActivity results, String hotel) {
        View card = AccountTestSupport.showing(results.getWindow().getDecorView(), hotel);
        while (card.getId() != R.id.hotel_result_item_card) {
            card = (View) card.getParent();
        }
        return card;
    }

    /** Where the view stands in the window. */
    public static Rect place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The currency stands left of the amount on its line, and the total below them. */
    private static void assertThePriceReadsOnOneLine(View card) {
        Rect currency = place(card.findViewById(R.id.hotel_mixed_mode_results_price_per_night_symbol));
        Rect amount = place(card.findViewById(R.id.hotel_mixed_mode_results_price_per_night));
        Rect total = place(card.findViewById(R.id.hotel_total_price));
        assertTrue(currency + " " + amount, currency.right <= amount.left && currency.top < amount.bottom && amount.top < currency.bottom);
        assertTrue(amount + " " + total, total.top >= amount.bottom);
    }

    /** The view shows whole: neither the card nor its row cuts any of it off. */
    private static void assertWhole(View view) {
        Rect seen = new Rect();
        boolean whole = view.isShown() && view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight();
        assertTrue(view.getResources().getResourceEntryName(view.getId()) + " " + place(view) + " seen " + seen, whole);
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theHotRateCardOverTheMapKeepsItsPriceClearOfTheHotelsItMayBe() throws Exception {
        HotelMixedResultsActivity results = AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("San Francisco")).get();
        waitForText(results, "Harbor View Hotel");
        // the results' feature tip comes up and a touch puts it away; a finger's swipe along the cards brings the Hot Rate one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AccountTestSupport.touch(results.findViewById(R.id.toolbar));
        View cards = results.findViewById(R.id.hotel_results_horizontal_recyclerview);
        float y = place(cards).centerY();
        long now = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            cards.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, action, 300 - 28 * i, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View card = card(results, "4.0-star hotel");
        AccountTestSupport.touch(AccountTestSupport.showing(card, results.getString(R.string.whats_my_hotel)));
        waitUntil(() -> AccountTestSupport.shows(card, "Mission Garden Inn"));
        // with the hotels it may be open, every word of the card reads whole: the hotels it may be have their own band, clear of the hotel's
        // name, rating, amenity marks, price and total, which stand above the link; each of them shows its name and rating uncut
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup hotels = card.findViewById(R.id.guaranteed_hotel_results);
        View link = card.findViewById(R.id.amenities_guaranteed_hotels_open_close_link);
        assertWhole(link);
        Rect photo = place(card.findViewById(R.id.hotel_results_item_hotel_photo));
        assertTrue(place(hotels) + " " + photo, !Rect.intersects(place(hotels), photo) && !Rect.intersects(place(hotels), place(link)));
        for (int i = 0; i < hotels.getChildCount(); i++) {
            assertWhole(hotels.getChildAt(i).findViewById(R.id.hotel_name));
            assertWhole(hotels.getChildAt(i).findViewById(R.id.expedia_guest_rating_gh_results));
        }
        Rect previous = null;
        int[] lines = {R.id.hotel_results_solution_name, R.id.expedia_guest_rating, R.id.expedia_guest_rating_desc, R.id.expedia_guest_rating_reviews_count,
                R.id.hotel_results_app_exclusive_price_per_night_symbol, R.id.hotel_results_app_exclusive_price_per_night, R.id.hotel_total_price,
                R.id.hotel_results_amenity_1, R.id.hotel_results_amenity_2, R.id.hotel_results_amenity_3, R.id.hotel_results_amenity_4,
                R.id.hotel_results_amenity_5, R.id.hotel_results_amenity_6, R.id.hotel_results_amenity_7};
        for (int i = 0; i < lines.length; i++) {
            View line = card.findViewById(lines[i]);
            boolean mark = i >= 7;
            if (mark && !line.isShown()) {
                continue;
            }
            assertWhole(line);
            assertTrue(place(hotels) + " " + place(line) + " " + place(link),
                    !Rect.intersects(place(hotels), place(line)) && place(line).bottom <= place(link).top);
            // the amenity marks sit side by side
            if (mark) {
                assertTrue(previous + " " + place(line), previous == null || previous.right <= place(line).left);
                previous = place(line);
            }
        }
        assertNotNull(previous);
    }

    @Test
    public void aPlaceWithNoHotelOffersThePlacesThatHaveHotelsAndSearchesTheChosenOne() throws Exception {
        ActivityController<HotelMixedResultsActivity> controller =
                AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("Springfield"));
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
                AccountTestSupport.open(DisambiguousLocationResolutionActivity.class, disambiguation.intent).get();
        assertNotNull(AccountTestSupport.showing(places.findViewById(R.id.toolbar), places.getString(R.string.action_bar_title_disambig)));
        ListView list = places.findViewById(R.id.disambiguous_result_list_view);
        // each place reads on one line: a row is no taller than its name, or than a finger's touch
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int name = row.findViewById(R.id.destination_name_disambig).getHeight();
            assertTrue(row.getHeight() + " " + name, row.getHeight() <= Math.max(name, row.getMinimumHeight()));
        }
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
        waitForText(AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("San Francisco")).get(),
                "Harbor View Hotel");
        // within five minutes the same search is answered from the search cache alone
        HotelMixedResultsActivity again =
                AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("San Francisco")).get();
        waitForText(again, "Harbor View Hotel");
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // its two hotels, and the first one's Hot Rate row
        assertEquals(again.getString(R.string.bottom_sheet_header_results_count_format, 3),
                ((TextView) again.findViewById(R.id.bottom_sheet_results_header)).getText().toString());
    }

    @Test
    public void theRefineButtonOfTheListOpensTheFilterSheet() throws Exception {
        HotelMixedResultsActivity results =
                AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("San Francisco")).get();
        waitForText(results, "Harbor View Hotel");
        View refine = results.findViewById(R.id.map_button);
        // the map shows no refine button; the toolbar's list button opens the list, which has it
        assertFalse(refine.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        results.findViewById(R.id.action_list).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(refine.isShown());

        // a first touch puts the map's feature tip away; then Refine, touched where it shows over the list, takes the touch
        AccountTestSupport.touch(results.findViewById(R.id.toolbar));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AccountTestSupport.touch(refine);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(results.getHotelMixedResultsFilterFragment().isVisible());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theListScrollsItsLastRowClearOfRefineWhereItTakesTheTouch() throws Exception {
        HotelMixedResultsActivity results =
                AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("San Francisco")).get();
        openTheList(results, "Mission Garden Inn");
        // a first touch puts the map's feature tip away; then the list is dragged to its end
        AccountTestSupport.touch(results.findViewById(R.id.toolbar));
        RecyclerView list = results.findViewById(R.id.vertical_hotel_results_recyclerview);
        list.scrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the list ends with its footer row (empty here), not a sign-in offer after its three hotels; the last
        // hotel stands whole above Refine, and a touch at its middle opens it
        int rows = list.getAdapter().getItemCount();
        assertFalse(AccountTestSupport.shows(list.getLayoutManager().findViewByPosition(rows - 1), results.getString(R.string.hotel_mod_signin_speedbump_text)));
        View last = list.getLayoutManager().findViewByPosition(rows - 2);
        View refine = results.findViewById(R.id.map_button);
        assertTrue(place(last) + " " + place(refine), refine.isShown() && place(list).top <= place(last).top
                && place(last).bottom <= place(refine).top && last.findViewById(R.id.hotel_result_item_card) != null);
        AccountTestSupport.touch(last);
        assertEquals(HotelDetailsMixedModeActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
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

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theFilterSheetOpensUnderItsTitleWithResetAndItsFieldsAndCountsNamed() throws Exception {
        HotelMixedResultsActivity results =
                AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("San Francisco")).get();
        waitForText(results, "Harbor View Hotel");
        View sheet = openFilterSheet(results);

        // Reset stands on the screen's toolbar in a colour other than the toolbar's, and the sheet right under it
        View toolbar = results.findViewById(R.id.toolbar);
        TextView reset = results.findViewById(R.id.resetFilters);
        assertTrue(reset.isShown());
        assertNotEquals(((ColorDrawable) toolbar.getBackground()).getColor(), reset.getCurrentTextColor());
        assertEquals(place(toolbar).bottom, place(sheet.findViewById(R.id.filters_scrollview)).top);

        // each row of choices is headed by what it chooses
        assertEquals(app.getString(R.string.exposed_filter_expedia_guest_rating), header(sheet.findViewById(R.id.filter_expedia_guest_rating_view)));
        assertEquals("Sort by", header(sheet.findViewById(R.id.sort_view)));
        assertEquals(app.getString(R.string.exposed_filter_star_rating), header(sheet.findViewById(R.id.filter_rating_view)));

        // the name field and the price slider say what they are, and the slider's lowest and highest prices stand apart
        assertTrue(((TextView) sheet.findViewById(R.id.hotel_name_filter_text_view)).getHint().length() > 0);
        assertTrue(((TextView) sheet.findViewById(R.id.price_filter_header)).getText().length() > 0);
        assertEquals("$129", ((TextView) sheet.findViewById(R.id.min_label)).getText().toString());
        assertFalse(Rect.intersects(place(sheet.findViewById(R.id.min_label)), place(sheet.findViewById(R.id.max_label))));

        // the counts of the hotels the choices keep read with what they count
        List<String> counts = new ArrayList<>();
        texts((View) sheet.findViewById(R.id.hot_rate_hotels_count).getParent(), counts);
        assertEquals("[Hot Rate hotels:, 1, Standard hotels:, 2]", counts.toString());
    }

    /** The words right above a row of the sheet's choices. */
    private static String header(View row) {
        ViewGroup section = (ViewGroup) row.getParent();
        return ((TextView) section.getChildAt(section.indexOfChild(row) - 1)).getText().toString();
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

    @Test
    public void aNeighbourhoodPickedInTheFilterSheetNarrowsTheList() throws Exception {
        HotelMixedResultsActivity results =
                AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("San Francisco")).get();
        waitForText(results, "Harbor View Hotel");

        // the sheet lists the neighbourhoods of the hotels found
        View sheet = openFilterSheet(results);
        ((ExpandableListView) sheet.findViewById(R.id.neighborhoodFilterListView)).expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> rows = new ArrayList<>();
        sheet.findViewsWithText(rows, "Mission District", View.FIND_VIEWS_WITH_TEXT);
        View row = rows.get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();

        List<String> inMission = apply(results, sheet, "Mission Garden Inn");
        assertTrue(inMission.toString(), inMission.contains("Mission Garden Inn"));
        assertFalse(inMission.toString(), inMission.contains("Harbor View Hotel"));
    }

    /**
     * Opens the sheet's amenity list with a finger on its header's words and taps the amenity's row. The touch goes to
     * the list view itself: the results' feature tip lies over the window and would take a touch sent through it.
     */
    private static void tapAmenity(View sheet, String amenity) {
        View amenities = sheet.findViewById(R.id.amenity_list_view);
        sheet.findViewById(R.id.filters_scrollview).scrollTo(0, amenities.getTop());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Rect list = place(amenities);
        Rect words = place(amenities.findViewById(R.id.amenities_title));
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            amenities.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, words.exactCenterX() - list.left, words.exactCenterY() - list.top, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ArrayList<View> rows = new ArrayList<>();
        amenities.findViewsWithText(rows, amenity, View.FIND_VIEWS_WITH_TEXT);
        ((View) rows.get(0).getParent()).performClick();
    }

    @Test
    public void thePriceSliderAndAnAmenityNarrowTheListAndResetWidensItAgain() throws Exception {
        HotelMixedResultsActivity results =
                AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("San Francisco")).get();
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
    @Config(qualifiers = "w360dp-h740dp")
    public void theFilterSheetSortsByPriceAndFiltersByStars() throws Exception {
        HotelMixedResultsActivity results =
                AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("San Francisco")).get();
        openTheList(results, "Mission Garden Inn");

        List<String> byPrice = filterAndApply(results, R.id.sort_by_price);
        assertTrue(byPrice.toString(), byPrice.indexOf("Mission Garden Inn") >= 0
                && byPrice.indexOf("Mission Garden Inn") < byPrice.indexOf("Harbor View Hotel"));

        List<String> fourStars = filterAndApply(results, R.id.filter_rating_by_four_star);
        assertTrue(fourStars.toString(), fourStars.contains("Harbor View Hotel"));
        assertFalse(fourStars.toString(), fourStars.contains("Mission Garden Inn"));
    }

    @Test
    public void theHotelNamePickedForTheFilterSheetNarrowsTheList() throws Exception {
        ActivityController<HotelMixedResultsActivity> controller =
                AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("San Francisco"));
        HotelMixedResultsActivity results = controller.get();
        waitForText(results, "Harbor View Hotel");

        View sheet = openFilterSheet(results);
        sheet.findViewById(R.id.hotel_name_filter_text_view).performClick();
        ShadowActivity.IntentForResult names = shadowOf(results).getNextStartedActivityForResult();
        assertEquals(HotelResultsAutocompleteFilterActivity.class.getName(), names.intent.getComponent().getClassName());
        // the name screen hands back the name picked (FareFinderSearchJobsTest runs it)
        controller.pause();
        shadowOf(results).receiveResult(names.intent, Activity.RESULT_OK, new Intent()
                .putExtra(HotelResultsAutocompleteFilterActivity.HOTEL_NAME_FILTER_SELECTION, "Mission Garden Inn"));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mission Garden Inn", ((TextView) sheet.findViewById(R.id.hotel_name_filter_text_view)).getText().toString());

        List<String> named = apply(results, sheet, "Mission Garden Inn");
        assertTrue(named.toString(), named.contains("Mission Garden Inn"));
        assertFalse(named.toString(), named.contains("Harbor View Hotel"));
    }

    /** Taps the button of the results' exposed filters that shows the given text. */
    private static void tapExposedFilter(HotelMixedResultsActivity results, int text) {
        ArrayList<View> found = new ArrayList<>();
        results.getWindow().getDecorView().findViewsWithText(found, results.getString(text), View.FIND_VIEWS_WITH_TEXT);
        View button = found.get(0);
        while (!(button instanceof ExposedFilterButton)) {
            button = (View) button.getParent();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.findViewById(R.id.filter_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theExposedPriceButtonListsTheCheaperHotelFirst() throws Exception {
        HotelMixedResultsActivity results =
                AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("San Francisco")).get();
        List<String> shown = openTheList(results, "Mission Garden Inn");
        assertTrue(shown.toString(), shown.indexOf("Harbor View Hotel") < shown.indexOf("Mission Garden Inn"));

        tapExposedFilter(results, R.string.exposed_filter_price_sort);
        List<String> byPrice = waitForText(results, "Mission Garden Inn");
        assertTrue(byPrice.toString(), byPrice.indexOf("Mission Garden Inn") < byPrice.indexOf("Harbor View Hotel"));
        // chosen, the button's words read clearly on its colour
        ArrayList<View> chosen = new ArrayList<>();
        results.getWindow().getDecorView().findViewsWithText(chosen, results.getString(R.string.exposed_filter_price_sort), View.FIND_VIEWS_WITH_TEXT);
        View button = (View) chosen.get(0).getParent().getParent();
        assertTrue(button.isSelected());
        int colour = ((GradientDrawable) button.getBackground().getCurrent()).getColor().getDefaultColor();
        assertTrue(ColorUtils.calculateContrast(((TextView) chosen.get(0)).getCurrentTextColor(), colour) >= 4.5);
    }

    @Test
    public void aLandmarkPickedNearThePlaceIsKeptForTheMap() throws Exception {
        LeanPlumVariables.SHOW_ADD_POI = true;
        try {
            // a place picked in the autocomplete carries its point
            Intent intent = searchIntent("San Francisco");
            HotelSearchModelDataObject search = Parcels.unwrap(intent.getParcelableExtra(HotelSearchModelDataObject.KEY));
            search.setDestinationWithGaia("San Francisco", null, new LatLong(37.79f, -122.40f));
            intent.putExtra(HotelSearchModelDataObject.KEY, Parcels.wrap(search));
            HotelMixedResultsActivity results = AccountTestSupport.open(HotelMixedResultsActivity.class, intent).get();
            waitForText(results, "Harbor View Hotel");

            // the results' landmark button opens the landmarks near the place
            View addPoi = results.findViewById(R.id.addPoiButton);
            assertTrue(addPoi.isShown());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            addPoi.performClick();
            List<String> landmarks = waitForText(results, "Ferry Building");
            assertTrue(landmarks.toString(), landmarks.contains("Golden Gate Park"));
            assertFalse(landmarks.toString(), landmarks.contains("Navy Pier"));

            // both picked and applied: the button offers to edit them, and the map's list holds them
            View page = results.getSupportFragmentManager().findFragmentByTag("AddPoiFragment").getView();
            for (String landmark : new String[]{"Ferry Building", "Golden Gate Park"}) {
                ArrayList<View> tag = new ArrayList<>();
                page.findViewsWithText(tag, landmark, View.FIND_VIEWS_WITH_TEXT);
                tag.get(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            }
            page.findViewById(R.id.applyButton).performClick();
            List<String> shown = waitForText(results, results.getString(R.string.edit_poi_button_text));
            assertTrue(shown.toString(), shown.contains(results.getString(R.string.edit_poi_button_text)));
            assertEquals(2, results.getDataLayer().getSelectedPoiTagList().size());

            // opened again, its clear all takes them off the map
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            addPoi.performClick();
            waitForText(results, "Ferry Building");
            results.findViewById(R.id.custom_clear_menu).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(results.getDataLayer().getSelectedPoiTagList().isEmpty());
            assertEquals(results.getString(R.string.add_poi_button_text),
                    ((TextView) addPoi.findViewById(R.id.addPoi)).getText().toString());
        } finally {
            LeanPlumVariables.SHOW_ADD_POI = false;
        }
    }

    @Test
    public void withNoLandmarkNearThePlaceTheLandmarkPageOffersToClose() throws Exception {
        LeanPlumVariables.SHOW_ADD_POI = true;
        try {
            // a place typed without a suggestion has no point: no landmark is near it
            HotelMixedResultsActivity results =
                    AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("San Francisco")).get();
            waitForText(results, "Harbor View Hotel");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            results.findViewById(R.id.addPoiButton).performClick();
            waitForText(results, results.getString(R.string.poi_button_close));

            View close = results.getSupportFragmentManager().findFragmentByTag("AddPoiFragment").getView().findViewById(R.id.applyButton);
            assertTrue(close.isShown());
            close.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(results.getSupportFragmentManager().findFragmentByTag("AddPoiFragment"));
        } finally {
            LeanPlumVariables.SHOW_ADD_POI = false;
        }
    }

    @Test
    public void theHeartKeepsTheSearchAsAFavoriteAndTakesItBack() throws Exception {
        LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES = true;
        try {
            AccountTestSupport.signInTheApp(((FenlarioApp) app).getAppComponent().getAppSubcomponentBuilder().build(),
                    "traveler@example.com", "Secret123");
            HotelMixedResultsActivity results =
                    AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("San Francisco")).get();
            waitForText(results, "Harbor View Hotel");
            HotelSearchModelDataObject search = results.getDataLayer().getHotelSearchModelDataObject();

            // the user history keeps the search under its id as a favorite, which the search then holds
            View heart = results.findViewById(R.id.favorite_icon_id);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            heart.performClick();
            waitUntil(() -> search.getFavoriteSearchId() != null);
            assertTrue(String.valueOf(search.getFavoriteSearchId()), search.getFavoriteSearchId().startsWith("F"));

            // a second tap asks first, then removes it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            heart.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            DialogFragment ask = (DialogFragment) results.getSupportFragmentManager().findFragmentByTag("dialog");
            ((AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitUntil(() -> search.getFavoriteSearchId() == null);
            assertNull(search.getFavoriteSearchId());
        } finally {
            LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES = false;
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theDiscountOfALinkShowsOnTheMapBelowTheDrawButton() throws Exception {
        // the code a link brought, kept as the home page keeps it
        IDataAccessLayer data = ((FenlarioApp) app).getAppComponent().getAppSubcomponentBuilder().build().getDataAccessLayer();
        DataLayerRequest<DiscountCodeModel, DiscountCodeDTO> code =
                new DataLayerRequest<>(new DiscountCodeModel("SAVE10"), DiscountCodeDTO.class, DataStoreRequestType.API);
        code.setShouldCacheResult(false);
        DiscountCodeDTO[] fetched = new DiscountCodeDTO[1];
        data.read(code).subscribe(dto -> fetched[0] = dto);
        waitUntil(() -> fetched[0] != null);
        DataLayerRequest<IModel, DiscountCodeDTO> kept = new DataLayerRequest<>(null, DiscountCodeDTO.class, DataStoreRequestType.DATABASE);
        kept.setData(fetched[0]);
        boolean[] stored = new boolean[1];
        data.create(kept).subscribe(dto -> { }, error -> stored[0] = true, () -> stored[0] = true);
        waitUntil(() -> stored[0]);

        HotelMixedResultsActivity results =
                AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("San Francisco")).get();
        waitForText(results, "You save $10.00 on hotels over $100.00");
        View banner = results.findViewById(R.id.discountBanner);
        assertTrue(banner.isShown());
        assertFalse(Rect.intersects(place(banner), place(results.findViewById(R.id.ugg_button))));
    }

    @Test
    public void thePriceWatchTestLoadsItsOwnMessageAndItsHeartOnlyTellsThatWatchingIsNotOfferedYet() throws Exception {
        LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION = 1;
        try {
            HotelMixedResultsActivity results =
                    AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("San Francisco")).get();
            // the loading layer asks to tap the heart, whose icon stands in the message
            assertEquals(results.getString(R.string.smoke_market_watch_body_alert),
                    ((TextView) results.findViewById(R.id.message2)).getText().toString());
            waitForText(results, "Harbor View Hotel");

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            results.findViewById(R.id.favorite_icon_id).performClick();
            List<String> told = new ArrayList<>();
            texts(shadowOf(app).getLatestPopupWindow().getContentView(), told);
            assertTrue(told.toString(), told.contains(results.getString(R.string.search_added_to_market_watch_not_working)));
            assertNull(results.getDataLayer().getHotelSearchModelDataObject().getFavoriteSearchId());
        } finally {
            LeanPlumVariables.HOTEL_RESULTS_MARKET_WATCH_NOTIFICATION = -1;
        }
    }

    @Test
    public void aRetailLinkListsTheHotelsOfItsPlaceForItsStay() throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 30);
        String in = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        day.add(Calendar.DAY_OF_YEAR, 2);
        String out = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.travelsite.example/hotel/details/direct-retail-details"
                + "?destCity=Chicago&destState=IL&startDate=" + in + "&endDate=" + out + "&numAdults=2&numRooms=1"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setClass(app, HwDeeplinkLaunchActivity.class);
        Activity launch = AccountTestSupport.open(HwDeeplinkLaunchActivity.class, link).get();
        Intent next = null;
        for (long end = System.currentTimeMillis() + 20_000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(launch).getNextStartedActivity();
        }

        HotelMixedResultsActivity results = AccountTestSupport.open(HotelMixedResultsActivity.class, next).get();
        List<String> shown = waitForText(results, "Lakeshore Grand");
        assertTrue(results.getDataLayer().isDeeplinkSearch());
        assertFalse(shown.toString(), shown.contains("Harbor View Hotel"));
        // the total of the link's two nights: 2 x $219 + 17 %, rounded up
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.contains("$513")));
        // home lists the link's search under its place, for the party the link names
        HomePageActivity home = AccountTestSupport.open(HomePageActivity.class, ((FenlarioApp) app).getAppComponent()
                .getAppSubcomponentBuilder().build().appHwActivityHelper().getHomeScreenActivityIntent(launch)).get();
        AccountTestSupport.waitUntil(() -> AccountTestSupport.shows(home.getWindow().getDecorView(), "Chicago, IL"));
        assertNotNull(AccountTestSupport.showingContaining(home.getWindow().getDecorView(), "1 room, 2 guests"));
    }


    /** The first view of the given id that is on the screen (the list and the map each hold rows). */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Drags the seek bar's thumb from its start to its end where the window draws it, as a finger does. */
    private static void slide(View seekBar) {
        int[] at = new int[2];
        seekBar.getLocationInWindow(at);
        float y = at[1] + seekBar.getHeight() / 2f;
        float[][] path = {{seekBar.getPaddingLeft(), MotionEvent.ACTION_DOWN}, {seekBar.getWidth() / 2f, MotionEvent.ACTION_MOVE},
                {seekBar.getWidth(), MotionEvent.ACTION_MOVE}, {seekBar.getWidth(), MotionEvent.ACTION_UP}};
        for (float[] step : path) {
            seekBar.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, (int) step[1], at[0] + step[0], y, 0));
        }
    }

    @Test
    public void instantBookOfARowPricesTheStayAndHandsTheSavedTravelerAndCardToThePurchase() throws Exception {
        LeanPlumVariables.SHOW_HOTEL_RESULTS_ONE_TAP_BOOK = true;
        try {
            ActivitySubcomponent graph = ((FenlarioApp) app).getAppComponent().getAppSubcomponentBuilder().build();
            AccountTestSupport.signInTheApp(graph, "traveler@example.com", "Secret123");
            postAsSignedIn("/account/profile/update", "{\"AccountData\":{\"EmailAddress\":\"traveler@example.com\",\"FirstName\":\"Ada\","
                    + "\"LastName\":\"Lovelace\",\"PrimaryPhoneNumber\":\"4155550100\",\"Country\":\"US\"}}");
            postAsSignedIn("/account/profile/update", "{\"AccountData\":{\"xsi:type\":\"TravelerInfo\",\"FirstName\":\"Grace\",\"LastName\":\"Hopper\"}}");
            postAsSignedIn("/account/profile/update", "{\"PaymentCard\":{\"CardNumber\":\"4111111111111111\",\"cardNickName\":\"Travel card\","
                    + "\"PaymentCardType\":\"VI\",\"ExpirationDate\":\"2030-12\",\"CardHolderInfo\":{\"FirstName\":\"Grace\",\"LastName\":\"Hopper\","
                    + "\"BillingAddress\":{\"AddressLine1\":\"1 Main St\",\"City\":\"Chicago\",\"State\":\"IL\",\"PostalCode\":\"60611\",\"Country\":\"US\"}}}}");
            // the signed-in app holds the profile with them, as HwBaseActivity.getCustomerProfile loads it (the results
            // screen reads it again alongside its search, and a row shows instant book only if it is there when drawn)
            graph.getDataAccessLayer().getCustomerProfile(new ProfileType[]{ProfileType.CustomerProfile, ProfileType.TravelerInfo,
                    ProfileType.PaymentCard}, UserUtils.getCustomerId(app), null, graph.getDeviceInfo(), new HwSimpleSubscriber<IResponse>() {
                @Override
                public void onHwNext(IResponse response) {
                    graph.sdkCustomerProfile().updateCustomerProfile(response, app);
                }
            });
            waitUntil(() -> graph.sdkCustomerProfile().hasPaymentCards());
            HotelMixedResultsActivity results =
                    AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("San Francisco")).get();
            waitForText(results, "Harbor View Hotel");

            // the saved traveler and card offer the instant book of the first row
            View[] book = new View[1];
            waitUntil(() -> (book[0] = shown(results.getWindow().getDecorView(), R.id.hotel_results_book_now_button)) != null);
            assertEquals(results.getString(R.string.book_now), ((TextView) book[0]).getText().toString());
            // the results' feature tip comes up and a touch puts it away
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            AccountTestSupport.touch(results.findViewById(R.id.toolbar));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AccountTestSupport.touch(book[0]);
            // the sheet shows the hotel's details for the stay searched: 2 x $189 + 14 %
            View sheet = results.findViewById(R.id.hotel_results_one_tap_book_sheet_container);
            waitUntil(() -> {
                List<String> shown = new ArrayList<>();
                texts(sheet, shown);
                return shown.contains("$430.92");
            });
            List<String> shown = new ArrayList<>();
            texts(sheet, shown);
            assertTrue(shown.toString(), shown.contains("$430.92") && shown.contains("Harbor View Hotel") && shown.contains(results.getString(R.string.trip_total)));
            // the bed and guest rows show their icons
            assertNotNull(((ImageView) sheet.findViewById(R.id.one_tap_book_bed_type_image)).getDrawable());
            assertNotNull(((ImageView) sheet.findViewById(R.id.booking_review_traveler_image)).getDrawable());
            // it fills the window below the bar, and a finger drawn up its rows scrolls them inside their scroll view
            Rect window = place(results.getWindow().getDecorView());
            assertTrue(place(sheet).top >= place(results.findViewById(R.id.toolbar)).bottom && place(sheet).bottom <= window.bottom);
            View rows = sheet.findViewById(R.id.one_tap_book_scroll_container);
            Rect drawn = place(rows);
            for (int i = 0; i <= 4; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                rows.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 30 * i, action, drawn.centerX(), drawn.bottom - 1 - i * drawn.height() / 5f, 0));
            }
            assertTrue(rows.getScrollY() > 0);

            // the button and its slide bar stand on the window; a touch on it without the security code asks for it
            View button = sheet.findViewById(R.id.results_one_tap_book_now_wrapper);
            TextView code = sheet.findViewById(R.id.results_one_tap_book_cvv);
            assertTrue(AccountTestSupport.drawsText(button));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AccountTestSupport.touch(button);
            assertNotNull(code.getError());
            // the security code, the terms read, then a slide books it
            TravelerPaymentForms.typeInto(code, "123", TravelerPaymentForms.SECURITY_CODE);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AccountTestSupport.touch(button);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View bar = sheet.findViewById(R.id.results_one_tap_book_seek_bar);
            assertTrue(AccountTestSupport.drawsText(bar));
            slide(bar);
            ShadowActivity.IntentForResult purchase = shadowOf(results).getNextStartedActivityForResult();
            assertEquals(HotelPreConfirmationActivity.class.getName(), purchase.intent.getComponent().getClassName());
            assertEquals(20003, purchase.requestCode);
            HotelBookingDataObject booking = Parcels.unwrap(purchase.intent.getParcelableExtra(BookingModel.KEY));
            assertEquals("Hopper", booking.getTraveler().getLastName());
            assertEquals("123", ((CreditCardDto) booking.getPaymentMethod()).getSecurityCode());
            assertEquals("H100", booking.getSelectedSolution().getResultID());
            // the sheet's own close, touched where its word shows, puts the results back
            AccountTestSupport.touch(AccountTestSupport.showing(sheet, results.getString(R.string.dialog_close)));
            assertFalse(sheet.isShown());
            assertTrue(results.findViewById(R.id.fragment_container).isShown());
            // the purchase goes through the home page to the confirmation, with the stand-in's itinerary and the sheet's total
            shadowOf(app).clearNextStartedActivities();
            AccountTestSupport.open(HotelPreConfirmationActivity.class, purchase.intent);
            waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            AccountTestSupport.open(HomePageActivity.class, shadowOf(app).getNextStartedActivity());
            Activity confirmation = AccountTestSupport.open(HotelConfirmationActivityMVP.class, shadowOf(app).getNextStartedActivity()).get();
            waitUntil(() -> AccountTestSupport.shows(confirmation.getWindow().getDecorView(), "7000001"));
            assertTrue(((TextView) confirmation.findViewById(R.id.confirmation_total_text)).getText().toString().contains("$430.92"));
        } finally {
            LeanPlumVariables.SHOW_HOTEL_RESULTS_ONE_TAP_BOOK = false;
        }
    }

    @Test
    public void theResultsTimeOutHalfAnHourAfterTheSearchToTheHomePage() throws Exception {
        ActivitySubcomponent graph = ((FenlarioApp) app).getAppComponent().getAppSubcomponentBuilder().build();
        ScheduledThreadPoolExecutor timer = (ScheduledThreadPoolExecutor) graph.getResultTimeoutScheduler();
        waitForText(AccountTestSupport.open(HotelMixedResultsActivity.class, searchIntent("San Francisco")).get(),
                "Harbor View Hotel");

        // the search's answer starts the timeout, and its warning five minutes before
        List<RunnableScheduledFuture<?>> pending = new ArrayList<>();
        waitUntil(() -> {
            pending.clear();
            timer.getQueue().forEach(task -> {
                if (!((RunnableScheduledFuture<?>) task).isCancelled()) {
                    pending.add((RunnableScheduledFuture<?>) task);
                }
            });
            return pending.size() == 2;
        });
        pending.sort(Comparator.comparingLong(task -> task.getDelay(TimeUnit.SECONDS)));
        assertEquals(25, Math.round(pending.get(0).getDelay(TimeUnit.SECONDS) / 60.0));
        assertEquals(30, Math.round(pending.get(1).getDelay(TimeUnit.SECONDS) / 60.0));

        // once it is up, the results in front are left for the home page
        shadowOf(app).clearNextStartedActivities();
        timer.remove(pending.get(1));
        pending.get(1).run();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("shouldShowTimeoutDialog", false));
    }

    @Test
    public void aSearchForTwoRoomsListsEachStayForBoth() throws Exception {
        Intent intent = searchIntent("San Francisco");
        HotelSearchModelDataObject search = Parcels.unwrap(intent.getParcelableExtra(HotelSearchModelDataObject.KEY));
        search.setRooms(2);
        search.setAdults(4);
        intent.putExtra(HotelSearchModelDataObject.KEY, Parcels.wrap(search));

        List<String> shown = waitForText(AccountTestSupport.open(HotelMixedResultsActivity.class, intent).get(), "Harbor View Hotel");
        // two rooms for the two nights, taxes in: 2 x 2 x $189 + 14 %
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.contains("$862")));
    }

    @Test
    public void aDiscountBadgeGivenAShorterNumberKeepsItsSmallSizeOnItsSecondLineOnly() {
        // a row's badge that showed 10 % off is bound again to a hotel 5 % off
        TextView badge = new TextView(app);
        badge.setText("10%\noff");
        BadgeUtilKt.updateCornerBadgeText(badge, "5", false, false);
        Spanned text = (Spanned) badge.getText();
        assertEquals("5%\noff", text.toString());
        TextAppearanceSpan small = text.getSpans(0, text.length(), TextAppearanceSpan.class)[0];
        assertEquals(text.toString().indexOf('\n'), text.getSpanStart(small));
    }

    @Test
    public void aBadgeRowGivenItsBadgesAgainShowsEachBadgeOnce() {
        // a row's badges are set again when it is bound to another hotel
        HotelBadgesView badges = new HotelBadgesView(app);
        badges.setBadges(new HotelBadgesView.Type[]{HotelBadgesView.Type.TOP_HOTEL, HotelBadgesView.Type.NIGHTFALL_HOTEL});
        badges.setBadges(new HotelBadgesView.Type[]{HotelBadgesView.Type.TOP_HOTEL});
        badges.showTopHotel(true);
        assertEquals(1, badges.getChildCount());
    }

    @Test
    public void aBedChoiceBadgeShowsItsText() {
        HotelBadgesView badges = new HotelBadgesView(app);
        badges.setBadges(new HotelBadgesView.Type[]{HotelBadgesView.Type.BED_CHOICE});
        badges.showBedChoice(true);
        assertEquals(app.getString(R.string.results_hotel_bed_choice), ((TextView) badges.findViewById(R.id.badge_text)).getText().toString());
    }

    @Test
    public void aButtonBuiltInCodeShowsItsLabelInWhiteAndFadedWhenDisabled() {
        HwPrimaryButton button = new HwPrimaryButton(app);
        assertEquals(ContextCompat.getColor(app, R.color.color__neutral__white), button.getCurrentTextColor());
        button.setEnabled(false);
        assertEquals(ContextCompat.getColor(app, R.color.color__neutral__white__60), button.getCurrentTextColor());
    }
}
