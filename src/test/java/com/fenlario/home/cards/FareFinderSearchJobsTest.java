package com.fenlario.home.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.fenlario.cars.CarScreens;
import com.fenlario.cars.fullresults.activity.CarResultsActivity;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.autocomplete.activity.FullScreenAutoCompleteActivity;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.home.calendar.CalendarActivity;
import com.fenlario.home.guest.GuestInfoActivity;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.R;
import com.fenlario.hotels.results.HotelResultsJobTest;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.results.activity.HotelMixedResultsActivity;
import com.fenlario.hotels.results.activity.HotelResultsAutocompleteFilterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.parceler.Parcels;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import apiserver.ApiServer;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Hotel and car search from the home page's search cards, in the app as FenlarioApp starts it, against the
 * API stand-in: the place is typed and picked in the autocomplete screen, the dates tapped in the
 * calendar (the guests set in the guest picker, the car's time in its sheet), and the search opens
 * the results of that place, whose name filter offers the listed hotels matching the typed text;
 * back on the home page, the search is listed on its recent-search card.
 */
@RunWith(RobolectricTestRunner.class)
// tall enough that the calendar shows the next two months too
@Config(qualifiers = "w360dp-h2400dp")
public class FareFinderSearchJobsTest {

    private ApiServer server;
    private ActivitySubcomponent app;
    private Activity blank;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(18089);
        app = ((FenlarioApp) RuntimeEnvironment.getApplication()).getAppComponent().getAppSubcomponentBuilder().build();
        blank = Robolectric.buildActivity(Activity.class).setup().get();
        AccountTestSupport.forgetTheLastTap();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void hotelCardSearchesThePlaceDatesAndGuestsPickedOnItsScreens() throws Exception {
        LocalDateTime opened = LocalDateTime.now();
        ActivityController<HomePageActivity> page = homePage(app.appHwActivityHelper().getHomeScreenActivityIntent(blank), R.id.location_text);
        HomePageActivity home = page.get();
        // the after-midnight check-in is offered only in the night's first hours (the clock read as the page opened)
        boolean offered = home.findViewById(R.id.fare_finder_post_midnight_switch).isShown();
        assertTrue(offered == afterMidnight(opened) || offered == afterMidnight(LocalDateTime.now()));

        tap(home.findViewById(R.id.location_text));
        pickPlace(home, "San F", "San Francisco");
        assertEquals("San Francisco", ((TextView) home.findViewById(R.id.location_text)).getText().toString());

        tap(home.findViewById(R.id.trip_dates_text));
        Calendar checkIn = pickDates(home, 3, 2);
        assertTrue(((TextView) home.findViewById(R.id.trip_dates_text)).getText().toString().contains("2 nights"));

        // one adult more than the two the card starts with
        tap(home.findViewById(R.id.reservation_info_text));
        ShadowActivity.IntentForResult guests = next(home, GuestInfoActivity.class);
        GuestInfoActivity guestInfo = Robolectric.buildActivity(GuestInfoActivity.class, guests.intent).setup().get();
        tap(guestInfo.findViewById(R.id.adults_number_stepper).findViewById(R.id.plus_button));
        tap(guestInfo.findViewById(R.id.applyButton));
        handBack(home, guests, guestInfo);

        tap(home.findViewById(R.id.hotel_fare_finder_search_button));
        Intent search = shadowOf(home).getNextStartedActivity();
        page.pause().stop();
        assertEquals(HotelMixedResultsActivity.class.getName(), search.getComponent().getClassName());
        HotelSearchModelDataObject asked = Parcels.unwrap(search.getParcelableExtra(HotelSearchModelDataObject.KEY));
        assertEquals("San Francisco", asked.getDestination());
        assertTrue(sameDay(asked.getCheckInDate(), checkIn));
        assertEquals(3, asked.getAdults());
        HotelMixedResultsActivity results = Robolectric.buildActivity(HotelMixedResultsActivity.class, search).setup().get();
        await(results, root -> AccountTestSupport.showingContaining(root, "Harbor View Hotel") != null);
        // the toolbar's list button opens the list of the rows: the hotels named, and the Hot Rate row of one sold opaquely too
        tap(results.findViewById(R.id.action_list));
        await(results, root -> AccountTestSupport.showingContaining(root, "Mission Garden Inn") != null);
        assertNotNull(AccountTestSupport.showingContaining(results.getWindow().getDecorView(), "4.0-star hotel"));
        assertNotNull(AccountTestSupport.showingContaining(results.getWindow().getDecorView(), "in San Francisco"));
        assertNull(AccountTestSupport.showingContaining(results.getWindow().getDecorView(), "Lakeshore Grand"));

        // back on the home page, its recent-search card lists the search at once
        results.finish();
        page.restart().resume();
        await(home, root -> root.findViewById(R.id.recentSearchListView) != null
                && AccountTestSupport.showingContaining(root.findViewById(R.id.recentSearchListView), "San Francisco") != null);
        // its rooms and guests counted in words
        assertNotNull(AccountTestSupport.showingContaining(home.findViewById(R.id.recentSearchListView), "1 room, 3 guests"));
    }

    @Test
    public void carCardSearchesThePlaceAndDatesPickedOnItsScreens() throws Exception {
        // the drawer's "Cars" opens home on the car card
        HomePageActivity home = home(app.appHwActivityHelper().getCarFareFinderActivityIntent(blank), R.id.pickup_location_text);

        tap(home.findViewById(R.id.pickup_location_text));
        pickPlace(home, "San F", "San Francisco");
        tap(home.findViewById(R.id.pickup_dates_text));
        Calendar pickUp = pickDates(home, 4, 3);
        // the pick-up time in its sheet: the hour wheel, beside the minutes and AM/PM, turned on
        // from the card's 10 o'clock by three taps below its middle; opened again, the sheet shows 1 (PM)
        tap(home.findViewById(R.id.pickup_time_text));
        Dialog times = ShadowDialog.getLatestDialog();
        View hour = times.findViewById(R.id.hour);
        assertTrue(hour.getRight() <= times.findViewById(R.id.minute).getLeft());
        for (int i = 0; i < 3; i++) {
            turnOneStep(hour, true);
        }
        tap(times.findViewById(R.id.apply_button));
        assertTrue(!times.isShowing());
        assertEquals("1:00 PM", ((TextView) home.findViewById(R.id.pickup_time_text)).getText().toString());
        tap(home.findViewById(R.id.pickup_time_text));
        assertEquals("1", shownText(ShadowDialog.getLatestDialog().findViewById(R.id.hour)));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.apply_button));

        // the card pager gives each page the height a page measured when it was made: at the
        // flight page's, the card's Search stands whole and a touch where it shows searches
        ViewPager pager = home.findViewById(R.id.farefinder_container);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof FlightFareFinderCard) {
                pager.getChildAt(i).measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                pager.getLayoutParams().height = pager.getChildAt(i).getMeasuredHeight();
            }
        }
        pager.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AccountTestSupport.touch(home.findViewById(R.id.car_fare_finder_search_button));
        ShadowActivity.IntentForResult search = next(home, CarResultsActivity.class);
        CarSearchModelImpl asked = Parcels.unwrap(search.intent.getParcelableExtra("carSearchModel"));
        assertTrue(asked.getOriginalPickUpLocation().contains("San Francisco"));
        assertTrue(sameDay(asked.getPickUpDate(), pickUp));
        pickUp.setTime(asked.getPickUpDate());
        assertEquals(13, pickUp.get(Calendar.HOUR_OF_DAY));
        CarResultsActivity results = Robolectric.buildActivity(CarResultsActivity.class, search.intent).setup().get();
        await(results, root -> results.findViewById(R.id.cars_results_refine_button).isEnabled());
        // San Francisco's two cars, then the list's footer row; a car's row shows
        ListView cars = results.findViewById(R.id.cars_results_listView);
        assertEquals(3, cars.getAdapter().getCount());
        assertTrue(cars.getChildAt(0).isShown() && cars.getChildAt(0).getHeight() > 0);
        // the header: the place picked, and the days at the time picked
        Toolbar header = results.findViewById(R.id.toolbar);
        assertTrue(String.valueOf(header.getTitle()).contains("San Francisco"));
        assertTrue(String.valueOf(header.getSubtitle()).matches(".* 1:00 PM - .* 10:00 AM"));
        // whole: the drop-off time not cut short
        Layout dates = AccountTestSupport.showingContaining(header, " - ").getLayout();
        assertEquals(0, dates.getEllipsisCount(0));
    }

    @Test
    public void aCarSearchIsListedAmongTheRecentSearchesAndItsRowOpensItsCarsAgain() throws Exception {
        ActivityController<HomePageActivity> page = homePage(app.appHwActivityHelper().getCarFareFinderActivityIntent(blank), R.id.pickup_location_text);
        HomePageActivity home = page.get();
        tap(home.findViewById(R.id.pickup_location_text));
        pickPlace(home, "Port", "Portland");
        tap(home.findViewById(R.id.pickup_dates_text));
        pickDates(home, 5, 2);
        tap(home.findViewById(R.id.car_fare_finder_search_button));
        Intent search = next(home, CarResultsActivity.class).intent;
        CarSearchModelImpl asked = Parcels.unwrap(search.getParcelableExtra("carSearchModel"));
        CarResultsActivity results = Robolectric.buildActivity(CarResultsActivity.class, AccountTestSupport.delivered(search)).setup().get();
        await(results, root -> results.findViewById(R.id.cars_results_refine_button).isEnabled());
        results.finish();

        // back home, the history the API hands back lists the rental: its place, and its days at their times
        page.pause().stop().restart().resume();
        await(home, root -> root.findViewById(R.id.recentSearchListView) != null
                && AccountTestSupport.showingContaining(root.findViewById(R.id.recentSearchListView), "Portland") != null);
        View list = home.findViewById(R.id.recentSearchListView);
        View row = AccountTestSupport.showingContaining(list, "Portland");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        SimpleDateFormat time = new SimpleDateFormat(home.getString(R.string.month_day_time_format_2), Locale.US);
        assertTrue(AccountTestSupport.shows(row, home.getString(R.string.recent_search_car_rental)));
        assertTrue(AccountTestSupport.shows(row, time.format(asked.getPickUpDate()) + " - " + time.format(asked.getDropOffDate())));

        // the row touched where it shows opens the cars of that place for those days
        AccountTestSupport.touch(row);
        Intent again = shadowOf(home).getNextStartedActivity();
        CarSearchModelImpl reopened = Parcels.unwrap(again.getParcelableExtra("carSearchModel"));
        assertEquals(CarSearchModelImpl.SEARCH_TYPE_RECENT_SEARCH, reopened.getSearchType());
        assertEquals(asked.getPickUpDate(), reopened.getPickUpDate());
        assertEquals(asked.getDropOffDate(), reopened.getDropOffDate());
        CarResultsActivity cars = Robolectric.buildActivity(CarResultsActivity.class, AccountTestSupport.delivered(again)).setup().get();
        await(cars, root -> cars.findViewById(R.id.cars_results_refine_button).isEnabled());
        // Portland's one car, then the list's footer row
        assertEquals(2, ((ListView) cars.findViewById(R.id.cars_results_listView)).getAdapter().getCount());
        Toolbar header = cars.findViewById(R.id.toolbar);
        assertTrue(String.valueOf(header.getTitle()).contains("Portland"));
        assertTrue(String.valueOf(header.getSubtitle()).matches(".* 10:00 AM - .* 10:00 AM"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPastPickUpTimeIsRefusedReadablyAboveTheTabBar() throws Exception {
        HomePageActivity home = home(app.appHwActivityHelper().getCarFareFinderActivityIntent(blank), R.id.pickup_location_text);
        tap(home.findViewById(R.id.pickup_dates_text));
        pickDates(home, 0, 2);
        // today's pick-up on the hour that has begun: the hour wheel turned back to its first hour, the minutes to :00
        tap(home.findViewById(R.id.pickup_time_text));
        Dialog times = ShadowDialog.getLatestDialog();
        NumberPicker hour = times.findViewById(R.id.hour);
        NumberPicker minute = times.findViewById(R.id.minute);
        for (int i = 0; i < 24 && hour.getValue() > Calendar.getInstance().get(Calendar.HOUR_OF_DAY); i++) {
            turnOneStep(hour, false);
        }
        if (minute.getValue() > minute.getMinValue()) {
            turnOneStep(minute, false);
        }
        tap(times.findViewById(R.id.apply_button));
        times.dismiss();
        idle();

        // the search refused: the refusal whole on its background, as wide as the screen less its margins, its window above the tab bar
        AccountTestSupport.touch(home.findViewById(R.id.car_fare_finder_search_button));
        View notice = AccountTestSupport.topWindow();
        TextView message = AccountTestSupport.showingContaining(notice, "cannot be in the past");
        View card = (View) message.getParent();
        assertEquals(PixelFormat.OPAQUE, card.getBackground().getOpacity());
        assertTrue(notice.getWidth() > home.getWindow().getDecorView().getWidth() * 9 / 10);
        int top = ((WindowManager.LayoutParams) notice.getLayoutParams()).y;
        assertTrue(top + notice.getHeight() <= home.getWindow().getDecorView().getHeight());
        assertTrue(top + notice.getHeight() <= AccountTestSupport.windowY(home.findViewById(R.id.bottom_buttons)));
        // its close button shows its word, not a bare square
        assertTrue(AccountTestSupport.drawsText(notice.findViewById(R.id.button_icon)));
    }

    /** A drop-off before a pick-up early next year is refused for the drop-off, not as a pick-up in the past. */
    @Test
    public void aDropOffBeforeAPickUpEarlyNextYearIsRefusedForTheDropOff() throws Exception {
        HomePageActivity home = home(app.appHwActivityHelper().getCarFareFinderActivityIntent(blank), R.id.pickup_location_text);
        View card = home.findViewById(R.id.pickup_location_text);
        while (!(card instanceof CarFareFinderCard)) {
            card = (View) card.getParent();
        }
        Calendar pickUp = Calendar.getInstance();
        pickUp.set(pickUp.get(Calendar.YEAR) + 1, Calendar.JANUARY, 1, 10, 0, 0);
        assertEquals(CarFareFinderCard.CAR_ERROR.CAR_ERROR_END_TIME_BEFORE_START_TIME, ((CarFareFinderCard) card).getMPresenter()
                .validateTimes(pickUp.getTime(), new Date(pickUp.getTimeInMillis() - 3_600_000L)));
    }

    @Test
    public void aOneWayRentalSendsTheDropOffPlaceUnlessItIsThePickUp() throws Exception {
        HomePageActivity home = home(app.appHwActivityHelper().getCarFareFinderActivityIntent(blank), R.id.pickup_location_text);
        tap(home.findViewById(R.id.pickup_location_text));
        pickPlace(home, "San F", "San Francisco");
        // the drop-off place takes no room until the rental is one way
        assertFalse(home.findViewById(R.id.dropoff_location_text).isShown());
        home.findViewById(R.id.one_way_toggle).performClick();
        assertTrue(home.findViewById(R.id.dropoff_location_text).isShown());
        assertTrue(AccountTestSupport.shows(home.findViewById(R.id.car_fare_finder_dropoff_location_label), "Drop-off location"));

        // the drop-off screen's first row: back at the pick-up
        tap(home.findViewById(R.id.dropoff_location_text));
        pickPlace(home, "", "Same as pick-up");
        tap(home.findViewById(R.id.car_fare_finder_search_button));
        CarSearchModelImpl asked = Parcels.unwrap(next(home, CarResultsActivity.class).intent.getParcelableExtra("carSearchModel"));
        assertNull(asked.getOriginalDropOffLocation());

        tap(home.findViewById(R.id.dropoff_location_text));
        pickPlace(home, "Chic", "Chicago");
        tap(home.findViewById(R.id.car_fare_finder_search_button));
        asked = Parcels.unwrap(next(home, CarResultsActivity.class).intent.getParcelableExtra("carSearchModel"));
        assertTrue(asked.getOriginalDropOffLocation().contains("Chicago"));
    }

    @Test
    public void aSearchAfterAFavoriteWasSavedOpensWithItsHeartUnchecked() throws Exception {
        LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES = true;
        try {
            AccountTestSupport.signInTheApp(app, "traveler@example.com", "Secret123");
            HomePageActivity home = home(app.appHwActivityHelper().getHomeScreenActivityIntent(blank), R.id.location_text);
            // Chicago searched from the card, and kept as a favorite by its heart
            HotelMixedResultsActivity chicago = searchFromTheCard(home, "Chic", "Chicago", "Lakeshore Grand");
            HotelSearchModelDataObject kept = chicago.getDataLayer().getHotelSearchModelDataObject();
            tap(chicago.findViewById(R.id.favorite_icon_id));
            await(chicago, root -> kept.getFavoriteSearchId() != null);
            chicago.finish();

            // San Francisco searched next is no favorite: its heart keeps it as one of its own
            HotelMixedResultsActivity sanFrancisco = searchFromTheCard(home, "San F", "San Francisco", "Harbor View Hotel");
            HotelSearchModelDataObject next = sanFrancisco.getDataLayer().getHotelSearchModelDataObject();
            assertNull(next.getFavoriteSearchId());
            tap(sanFrancisco.findViewById(R.id.favorite_icon_id));
            await(sanFrancisco, root -> next.getFavoriteSearchId() != null);
            assertNotEquals(kept.getFavoriteSearchId(), next.getFavoriteSearchId());
        } finally {
            LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES = false;
        }
    }

    @Test
    public void theDrawersCarsRowAfterAHotelSearchOffersTomorrowsDefaultRental() throws Exception {
        ActivityController<HomePageActivity> page = homePage(app.appHwActivityHelper().getHomeScreenActivityIntent(blank), R.id.location_text);
        HomePageActivity home = page.get();
        // a stay a month ahead searched from the hotel card (its dates reach the car card too), then back home
        tap(home.findViewById(R.id.trip_dates_text));
        pickDates(home, 30, 2);
        searchFromTheCard(home, "San F", "San Francisco", "Harbor View Hotel").finish();
        page.pause().stop().restart().resume();

        // the drawer opened by the bar's button, and its Cars row touched where it shows
        AccountTestSupport.touch(CarScreens.up(home));
        slide(home);
        AccountTestSupport.touch(AccountTestSupport.showing(home.findViewById(R.id.nav_drawer_list), "Cars"));
        slide(home);
        assertTrue(home.findViewById(R.id.pickup_dates_text).isShown());

        // pick-up tomorrow, drop-off the default after it
        Date pickUp = DateTimeFormatUtils.getDefaultCarPickupTime();
        SimpleDateFormat day = new SimpleDateFormat(home.getString(R.string.week_month_day_format), Locale.getDefault());
        assertEquals(day.format(pickUp), ((TextView) home.findViewById(R.id.pickup_dates_text)).getText().toString());
        assertEquals(day.format(DateTimeFormatUtils.getDefaultCarDropOffTime(pickUp)),
                ((TextView) home.findViewById(R.id.dropoff_dates_text)).getText().toString());
    }

    /** A second of the screen as the display draws it, frame by frame: the drawer and the card pager slide. */
    private static void slide(Activity screen) {
        View root = screen.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.draw(new Canvas(frame));
        }
    }

    /** The place picked on the card and searched: the results screen, as the system delivers its intent, once it shows the hotel. */
    private static HotelMixedResultsActivity searchFromTheCard(HomePageActivity home, String typed, String place, String hotel) throws InterruptedException {
        tap(home.findViewById(R.id.location_text));
        pickPlace(home, typed, place);
        tap(home.findViewById(R.id.hotel_fare_finder_search_button));
        HotelMixedResultsActivity results = Robolectric.buildActivity(HotelMixedResultsActivity.class,
                AccountTestSupport.delivered(shadowOf(home).getNextStartedActivity())).setup().get();
        await(results, root -> AccountTestSupport.showingContaining(root, hotel) != null);
        return results;
    }

    @Test
    public void aPlaceNotInTheDataIsOfferedNothingAndSearchedAsTyped() throws Exception {
        HomePageActivity home = home(app.appHwActivityHelper().getHomeScreenActivityIntent(blank), R.id.location_text);

        tap(home.findViewById(R.id.location_text));
        pickPlace(home, "Springfield", null);
        assertEquals("Springfield", ((TextView) home.findViewById(R.id.location_text)).getText().toString());

        tap(home.findViewById(R.id.hotel_fare_finder_search_button));
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(HotelMixedResultsActivity.class.getName(), search.getComponent().getClassName());
        HotelSearchModelDataObject asked = Parcels.unwrap(search.getParcelableExtra(HotelSearchModelDataObject.KEY));
        assertEquals("Springfield", asked.getDestination());
    }

    @Test
    public void theHotelCalendarTakesNoSameDayStayAndCapsTheStayAt28Nights() throws Exception {
        HomePageActivity home = home(app.appHwActivityHelper().getHomeScreenActivityIntent(blank), R.id.location_text);
        tap(home.findViewById(R.id.trip_dates_text));
        ShadowActivity.IntentForResult request = next(home, CalendarActivity.class);
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, request.intent).setup().get();
        idle();
        Calendar checkIn = Calendar.getInstance();
        checkIn.add(Calendar.DAY_OF_YEAR, 2);

        tapDay(calendar, checkIn);
        tapDay(calendar, checkIn);
        assertTrue(!calendar.findViewById(R.id.selectDatesButton).isEnabled());

        Calendar tooLate = (Calendar) checkIn.clone();
        tooLate.add(Calendar.DAY_OF_YEAR, 40);
        tapDay(calendar, tooLate);
        tap(calendar.findViewById(R.id.selectDatesButton));
        Calendar checkOut = Calendar.getInstance();
        checkOut.setTimeInMillis(shadowOf(calendar).getResultIntent().getLongExtra("END_DATE", 0));
        checkIn.add(Calendar.DAY_OF_YEAR, 28);
        assertTrue(sameDay(checkOut.getTime(), checkIn));
    }

    @Test
    public void theHotelCalendarTakesNoDayBeforeToday() throws Exception {
        HomePageActivity home = home(app.appHwActivityHelper().getHomeScreenActivityIntent(blank), R.id.location_text);
        LocalDateTime opened = LocalDateTime.now();
        tap(home.findViewById(R.id.trip_dates_text));
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, next(home, CalendarActivity.class).intent).setup().get();
        idle();

        // this month's days before today are drawn, but no tap picks them; in the after-midnight hours
        // yesterday is offered first, a stay that began last night
        LocalDate first = offeredDays(calendar).keySet().iterator().next();
        assertTrue("first offered " + first, first.equals(firstNight(opened)) || first.equals(firstNight(LocalDateTime.now())));
        // each date reads beside its label
        assertTrue(CarScreens.beside(calendar.findViewById(R.id.startLabel), calendar.findViewById(R.id.startDate))
                && CarScreens.beside(calendar.findViewById(R.id.endLabel), calendar.findViewById(R.id.endDate)));
        // the bar's close, touched where it is drawn, closes the calendar
        View close = CarScreens.up(calendar);
        assertTrue(AccountTestSupport.drawsText(close));
        AccountTestSupport.touch(close);
        assertTrue(calendar.isFinishing());
    }

    /** The app's after-midnight hours: after midnight and before five, a check-in is still last night's. */
    private static boolean afterMidnight(LocalDateTime at) {
        return at.toLocalTime().isAfter(LocalTime.MIDNIGHT) && at.toLocalTime().isBefore(LocalTime.parse(LeanPlumVariables.POST_MIDNIGHT_END_TIME));
    }

    /** The first night a stay can begin: tonight, or last night in the after-midnight hours. */
    private static LocalDate firstNight(LocalDateTime at) {
        return afterMidnight(at) ? at.toLocalDate().minusDays(1) : at.toLocalDate();
    }

    @Test
    public void theGuestPickerRefusesMoreGuestsThanTheRoomsHold() throws Exception {
        HomePageActivity home = home(app.appHwActivityHelper().getHomeScreenActivityIntent(blank), R.id.location_text);
        tap(home.findViewById(R.id.reservation_info_text));
        ShadowActivity.IntentForResult guests = next(home, GuestInfoActivity.class);
        GuestInfoActivity guestInfo = Robolectric.buildActivity(GuestInfoActivity.class, guests.intent).setup().get();
        View adultsPlus = guestInfo.findViewById(R.id.adults_number_stepper).findViewById(R.id.plus_button);
        assertNotNull(AccountTestSupport.showing(guestInfo.findViewById(R.id.toolbar), guestInfo.getString(R.string.hotel_guest_info_toolbar_title)));

        // each counter says what it counts: one room, two adults, no children
        int[][] counters = {{R.id.rooms_number_stepper, R.string.room}, {R.id.adults_number_stepper, R.string.adults},
                {R.id.children_number_stepper, R.string.children}};
        for (int[] counter : counters) {
            assertEquals(guestInfo.getString(counter[1]),
                    ((TextView) guestInfo.findViewById(counter[0]).findViewById(R.id.fieldLabel)).getText().toString());
        }

        // a stay takes at least one room and one adult
        for (int stepper : new int[] {R.id.rooms_number_stepper, R.id.adults_number_stepper}) {
            View minus = guestInfo.findViewById(stepper).findViewById(R.id.minusButton);
            tap(minus);
            tap(minus);
            assertFalse(minus.isEnabled());
            assertEquals("1", ((TextView) guestInfo.findViewById(stepper).findViewById(R.id.fieldValue)).getText().toString());
        }

        // five adults in the one room: refused, the picker stays open
        tap(adultsPlus);
        for (int i = 0; i < 3; i++) {
            tap(adultsPlus);
        }
        tap(guestInfo.findViewById(R.id.applyButton));
        DialogFragment refused = (DialogFragment) guestInfo.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(AccountTestSupport.showingContaining(refused.getDialog().getWindow().getDecorView(), "at most 4 guests"));
        assertTrue(!guestInfo.isFinishing());

        // a second room takes them
        refused.dismiss();
        tap(guestInfo.findViewById(R.id.rooms_number_stepper).findViewById(R.id.plus_button));
        tap(guestInfo.findViewById(R.id.applyButton));
        handBack(home, guests, guestInfo);
        assertEquals("2 Rooms, 5 Adults, 0 Children", ((TextView) home.findViewById(R.id.reservation_info_text)).getText().toString());
    }

    @Test
    public void theResultsNameFilterOffersTheHotelsMatchingTheTypedTextAndHandsBackThePick() throws Exception {
        Calendar checkIn = Calendar.getInstance();
        checkIn.add(Calendar.DAY_OF_YEAR, 30);
        Date in = checkIn.getTime();
        checkIn.add(Calendar.DAY_OF_YEAR, 2);
        HotelMixedResultsActivity results = Robolectric.buildActivity(HotelMixedResultsActivity.class,
                app.appHwActivityHelper().getHotelResultsActivityIntent(blank, "San Francisco", in, checkIn.getTime())).setup().get();
        await(results, root -> AccountTestSupport.showingContaining(root, "Harbor View Hotel") != null);

        // the filter sheet's hotel name field opens it, with the names of the listed hotels
        HotelResultsJobTest.openFilterSheet(results).findViewById(R.id.hotel_name_filter_text_view).performClick();
        ShadowActivity.IntentForResult names = next(results, HotelResultsAutocompleteFilterActivity.class);
        HotelResultsAutocompleteFilterActivity filter =
                Robolectric.buildActivity(HotelResultsAutocompleteFilterActivity.class, names.intent).setup().get();
        ((EditText) filter.getSupportActionBar().getCustomView().findViewById(R.id.search_field)).setText("miss");
        ListView hotels = filter.findViewById(R.id.filter_autocomplete_list_view);
        await(filter, root -> AccountTestSupport.showingContaining(hotels, "Mission Garden Inn") != null);
        assertNull(AccountTestSupport.showingContaining(hotels, "Harbor View Hotel"));
        hotels.performItemClick(hotels.getChildAt(0), 0, 0);

        assertTrue(filter.isFinishing());
        assertEquals("Mission Garden Inn", shadowOf(filter).getResultIntent()
                .getStringExtra(HotelResultsAutocompleteFilterActivity.HOTEL_NAME_FILTER_SELECTION));
    }

    private static HomePageActivity home(Intent intent, int field) throws InterruptedException {
        return homePage(intent, field).get();
    }

    private static ActivityController<HomePageActivity> homePage(Intent intent, int field) throws InterruptedException {
        ActivityController<HomePageActivity> page = Robolectric.buildActivity(HomePageActivity.class, intent).setup();
        await(page.get(), root -> root.findViewById(field) != null && root.findViewById(field).isShown());
        return page;
    }

    /** The autocomplete screen the card opened: the text typed, the stand-in's suggestion picked (none: the text). */
    private static void pickPlace(Activity home, String typed, String place) throws InterruptedException {
        ShadowActivity.IntentForResult request = next(home, FullScreenAutoCompleteActivity.class);
        FullScreenAutoCompleteActivity autocomplete =
                Robolectric.buildActivity(FullScreenAutoCompleteActivity.class, request.intent).setup().get();
        EditText field = autocomplete.getSupportActionBar().getCustomView().findViewById(R.id.search_field);
        // Robolectric runs the filter on the main thread, where the suggestions are otherwise delivered
        AccountTestSupport.answerOnTheCallingThread();
        field.setText(typed);
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        ListView suggestions = autocomplete.findViewById(R.id.autocomplete_list_view);
        if (place == null) {
            // nothing to pick: the keyboard's done hands on the typed text
            idle();
            assertNull(AccountTestSupport.showingContaining(suggestions, typed));
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        } else {
            await(autocomplete, root -> AccountTestSupport.showingContaining(suggestions, place) != null);
            // each place on one line: its icon beside its name
            TextView name = AccountTestSupport.showingContaining(suggestions, place);
            assertTrue(CarScreens.beside(((View) name.getParent().getParent()).findViewById(R.id.destination_font_icon), name));
            int position = suggestions.getPositionForView(AccountTestSupport.showingContaining(suggestions, place));
            suggestions.performItemClick(suggestions.getChildAt(position), position, position);
        }
        handBack(home, request, autocomplete);
    }

    /** The calendar the card opened: two days tapped, the first days from today, then the dates taken. */
    private static Calendar pickDates(Activity home, int daysFromToday, int days) throws ReflectiveOperationException {
        ShadowActivity.IntentForResult request = next(home, CalendarActivity.class);
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, request.intent).setup().get();
        idle();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_YEAR, daysFromToday);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_YEAR, days);
        tapDay(calendar, start);
        tapDay(calendar, end);
        tap(calendar.findViewById(R.id.selectDatesButton));
        handBack(home, request, calendar);
        return start;
    }

    /** Taps the calendar where it draws the day (the month views find the day under a point). */
    private static void tapDay(Activity calendar, Calendar day) throws ReflectiveOperationException {
        float[] at = offeredDays(calendar).get(LocalDate.ofInstant(day.toInstant(), ZoneId.systemDefault()));
        if (at == null) {
            throw new AssertionError("the calendar does not show " + day.getTime());
        }
        List<View> months = new ArrayList<>();
        collect(calendar.getWindow().getDecorView(), "MonthView", months);
        View list = (View) months.get(0).getParent();
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        idle();
    }

    /** The days the calendar's month views take a tap on, each with a point of it in the month list, in order. */
    private static Map<LocalDate, float[]> offeredDays(Activity calendar) throws ReflectiveOperationException {
        Map<LocalDate, float[]> days = new LinkedHashMap<>();
        List<View> months = new ArrayList<>();
        collect(calendar.getWindow().getDecorView(), "MonthView", months);
        for (View month : months) {
            Method dayAt = month.getClass().getMethod("getDayFromLocation", float.class, float.class);
            dayAt.setAccessible(true);
            for (int y = month.getTop() + 2; y < month.getBottom(); y += 4) {
                for (int column = 0; column < 7; column++) {
                    float x = month.getWidth() * (column + 0.5f) / 7;
                    Object found = dayAt.invoke(month, x, (float) y);
                    if (found != null) {
                        days.putIfAbsent(LocalDate.ofInstant(date(found).toInstant(), ZoneId.systemDefault()), new float[]{x, y});
                    }
                }
            }
        }
        return days;
    }

    private static Date date(Object calendarDay) throws ReflectiveOperationException {
        Method date = calendarDay.getClass().getMethod("getDate");
        date.setAccessible(true);
        return (Date) date.invoke(calendarDay);
    }

    private static boolean sameDay(Date date, Calendar day) {
        Calendar shown = Calendar.getInstance();
        shown.setTime(date);
        return shown.get(Calendar.YEAR) == day.get(Calendar.YEAR) && shown.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    private static void collect(View view, String type, List<View> out) {
        if (view.getClass().getSimpleName().equals(type)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    private static ShadowActivity.IntentForResult next(Activity screen, Class<?> expected) {
        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(next);
        assertEquals(expected.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    /** The screen finished: its result goes back to the screen that opened it, as the system hands it. */
    private static void handBack(Activity home, ShadowActivity.IntentForResult request, Activity screen) {
        assertTrue(screen.isFinishing());
        shadowOf(home).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    private static void await(Activity screen, Predicate<View> shown) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && !shown.test(root); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        assertTrue(shown.test(root));
    }

    /** A finger taps the wheel below its middle (above it, back), and the wheel, drawn as the display does, turns one step on (back). */
    private static void turnOneStep(View wheel, boolean on) {
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        float x = at[0] + wheel.getWidth() / 2f;
        float y = at[1] + wheel.getHeight() * (on ? 5 : 1) / 6f;
        long now = SystemClock.uptimeMillis();
        wheel.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        Bitmap frame = Bitmap.createBitmap(wheel.getRootView().getWidth(), wheel.getRootView().getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            wheel.getRootView().draw(new Canvas(frame));
        }
    }

    /** The text a wheel shows at its middle: its input field's where that shows, else the value the wheel draws. */
    private static String shownText(View wheel) {
        NumberPicker picker = (NumberPicker) wheel;
        for (int i = 0; i < picker.getChildCount(); i++) {
            if (picker.getChildAt(i) instanceof EditText && picker.getChildAt(i).isShown()) {
                return ((EditText) picker.getChildAt(i)).getText().toString();
            }
        }
        return picker.getDisplayedValues()[picker.getValue() - picker.getMinValue()];
    }

    /** A tap a second after the last one (the app ignores taps that come quicker). */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.performClick());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
