package com.fenlario.cars;

import static com.fenlario.cars.CarScreens.await;
import static com.fenlario.cars.CarScreens.findText;
import static com.fenlario.cars.CarScreens.tap;
import static com.fenlario.common.account.AccountTestSupport.windowY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenlario.cars.tripdetails.activity.CarsMyTripsDetailsActivity;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.hotels.results.activity.HotelMixedResultsActivity;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import apiserver.ApiServer;

/**
 * Car trip details on their screens against the API stand-in: the signed-in traveler taps a booked car on My
 * Trips, its trip details show the rental, its charges and the agency's rules, offer gas near the
 * agency and a hotel in its city, and the cancellation sheet of that screen cancels it. The home
 * page's upcoming trip card opens the same details with the header of its opening transition.
 */
@RunWith(RobolectricTestRunner.class)
public class CarTripDetailsJobTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = CarScreens.startServer();
    }

    @After
    public void tearDown() {
        CarScreens.stopServer(server);
    }

    @Test
    public void aBookedCarOpensFromMyTripsWithItsChargesRulesGasAndHotelOffersAndIsCancelledFromItsDetails() throws Exception {
        CarsMyTripsDetailsActivity details = CarScreens.bookedCarFromMyTrips(server);
        assertNotNull(findText(details.getWindow().getDecorView(), "Compact sedan or similar"));
        // the driver booked
        assertNotNull(findText(details.getWindow().getDecorView(), "Ada Lovelace"));
        // 2 days at 45 with 25 % taxes; the agency's rules and what to know, without the booking's age switch
        assertEquals("$112.50", String.valueOf(((TextView) details.findViewById(R.id.payment_due)).getText()));
        // beside its label
        assertTrue(details.findViewById(R.id.payment_title).getRight() <= details.findViewById(R.id.payment_due).getLeft());
        assertNotNull(findText(details.getWindow().getDecorView(), "the driver must be 25 or older"));
        assertNotNull(findText(details.getWindow().getDecorView(), "Return the car with a full tank"));
        assertFalse(details.findViewById(R.id.age_confirm_switch).isShown());
        // a touch on the total breaks it down: 45 a day for 2 days
        View total = details.findViewById(R.id.payment_total_info);
        total.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        total.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        View breakdown = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("$45.00", String.valueOf(((TextView) breakdown.findViewById(R.id.rate_per_day_price)).getText()));
        assertEquals("2", String.valueOf(((TextView) breakdown.findViewById(R.id.rental_days_value)).getText()));
        // each charge beside its label
        assertNotNull(findText(breakdown, details.getString(R.string.car_price_per_day)));
        ShadowDialog.getLatestDialog().dismiss();

        // gas near the agency's counter: the map's web page, as no map app is installed
        tap(details.getWindow().getDecorView().findViewWithTag("cars_confirmation_refuel_cta"));
        Intent gas = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gas.getAction());
        assertTrue(gas.getDataString(), gas.getData().getQueryParameter("q").startsWith("gas stations near 10000 W Balmoral Ave"));

        // scrolled down, a hotel in the rental's city for its days
        assertNotNull(findText(details.getWindow().getDecorView(), "Chicago"));
        CarScreens.scrollToTheEnd(details.findViewById(R.id.mytrips_scrollview));
        CarScreens.touch(details.findViewById(R.id.old_style_cross_sell));
        Intent hotels = shadowOf(details).getNextStartedActivity();
        assertEquals(HotelMixedResultsActivity.class.getName(), hotels.getComponent().getClassName());
        HotelSearchModelDataObject search = Parcels.unwrap(hotels.getParcelableExtra(HotelSearchModelDataObject.KEY));
        assertTrue(search.getDestination(), search.getDestination().startsWith("Chicago"));

        // cancel: the sheet asks to accept its terms, then the request cancels the rental at the stand-in
        tap(details.findViewById(R.id.cancelReservationButton));
        // the sheet lies over the screen's toolbar
        View sheet = (View) details.findViewById(R.id.cancellation_toolbar).getParent();
        assertTrue(sheet.getZ() > details.findViewById(R.id.toolbar).getZ());
        tap(details.findViewById(R.id.acceptCancellationCheckbox));
        tap(details.findViewById(R.id.request_cancellation));
        assertNotNull(await(details, root -> findText(root, details.getString(R.string.trip_canceled)) != null));
        // and the sheet gone, the page shows it
        assertFalse(sheet.isShown());
        // the stand-in lists the trip as canceled
        assertTrue(CarScreens.call(server, "GET", "/v1/account/90001/trips", null).contains("\"orderLineStatus\":\"Canceled\""));
    }

    @Test
    public void theHomePagesUpcomingTripCardOpensTheCarUnderItsHeaderWhichScrollsAwayUnderTheToolbar() throws Exception {
        ActivitySubcomponent app = CarScreens.signedInWithABookedCar(server);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class,
                app.appHwActivityHelper().getHomeScreenActivityIntent(Robolectric.buildActivity(Activity.class).get())).setup().get();
        assertNotNull(await(home, root -> findText(root, "Midwest Keys") != null));
        // the cards scrolled up to the trip's, a touch on it opens its details with the header of the opening transition
        View card = findText(home.getWindow().getDecorView(), "Compact");
        home.findViewById(R.id.recycler_list).scrollBy(0, windowY(card) - windowY(home.findViewById(R.id.recycler_list)));
        shadowOf(Looper.getMainLooper()).idle();
        CarScreens.touch(card);
        Intent trip = CarScreens.lastStarted(home, CarsMyTripsDetailsActivity.class);
        assertTrue(trip.getBooleanExtra("fenlario_activity_transition", false));
        CarsMyTripsDetailsActivity details = Robolectric.buildActivity(CarsMyTripsDetailsActivity.class, trip).setup().get();
        assertNotNull(await(details, root -> findText(root, "Compact sedan or similar") != null));

        // the car shows below the header and the toolbar over it, as the page scrolls
        View toolbar = details.findViewById(R.id.toolbar);
        assertTrue(windowY(details.findViewById(R.id.car_type_title)) >= toolbar.getBottom());
        int expanded = toolbar.getHeight();
        details.findViewById(R.id.mytrips_scrollview).scrollTo(0, 60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(toolbar.getHeight() < expanded);
        assertTrue(windowY(details.findViewById(R.id.car_type_title)) >= toolbar.getBottom());
    }
}
