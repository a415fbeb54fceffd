/*
 * Checks which page the deep-link helper picks for links on one site, by asking it for the target
 * page of each URL. route() wraps the site base and a path into a view intent and returns the
 * helper's answer. day() builds dates relative to today, so the stays stay in the future whenever
 * the tests run. The helper's location manager is a proxy that answers null to every call.
 */
package com.fenlario.hotels;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.fenlario.cars.model.validation.CarsSearchModelValidator;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.errors.DisplayPage;
import com.fenlario.hotels.validation.HotelSearchModelValidator;
import com.fenlario.mktg.MarketingParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Which page each deep-link pattern lands on (the routes of the manifest's link filter). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HwDeepLinkingHelperTest {

    /**
     * route() appends paths straight onto this, so each path must begin with "/".
     */
    private static final String SITE = "https://www.travelsite.example";

    /**
     * JUnit builds a new test object per test method, so each test gets its own helper.
     */
    private final HwDeepLinkingHelper helper = new HwDeepLinkingHelper(RuntimeEnvironment.getApplication(),
            new MarketingParameters(), new HotelSearchModelValidator(), new CarsSearchModelValidator(),
            null, null, null, null, noLastLocation());

    @Test
    public void hotelLinksOpenResultsOnlyWithASearchToRun() {
        // For example, day(10) and day(12) give a two-night stay starting ten days from now.
        String stay = "startDate=" + day(10) + "&endDate=" + day(12);
        assertEquals(DisplayPage.HOTEL_RESULTS, route("/hotels/?destCity=Chicago&destState=IL&" + stay + "&numAdults=2"));
        assertEquals(DisplayPage.HOTEL_RESULTS, route("/hotel/?location=Paris&" + stay));
        // the default destination alone, or an empty deal, leaves the search to the fare finder
        assertEquals(DisplayPage.HOTEL_FAREFINDER, route("/hotels/"));
        // The stay is valid here, yet the empty dealHash value still sends the link to the fare
        // finder.
        assertEquals(DisplayPage.HOTEL_FAREFINDER, route("/hotels/?destCity=Chicago&dealHash=&" + stay));
        // a check-out before the check-in is refused by the search rules
        assertEquals(DisplayPage.HOTEL_FAREFINDER, route("/hotels/?destCity=Chicago&startDate=" + day(12) + "&endDate=" + day(10)));
    }

    @Test
    public void carLinksOpenResultsOnlyWithAPickUpPlace() {
        // The end time is given in three digits ("930") and the start time in four.
        assertEquals(DisplayPage.CAR_RESULTS, route("/car-rentals/?startLocation=SFO&startDate=" + day(5) + "&endDate=" + day(8)
                + "&startTime=1000&endTime=930"));
        // An origin alone, with no dates or times, is enough to reach the results.
        assertEquals(DisplayPage.CAR_RESULTS, route("/car/?origin=LAX"));
        assertEquals(DisplayPage.CAR_FAREFINDER, route("/car/?carType=Economy"));
        assertEquals(DisplayPage.CAR_FAREFINDER, route("/car-rentals/?startLocation=SFO&encDealHash="));
    }

    @Test
    public void checkoutLoginLinkOpensTripsAndAnyOtherLinkHome() {
        // Everything after "#" is the URI fragment, including "?cid=ABC", so this route is decided
        // by the fragment rather than by a query.
        assertEquals(DisplayPage.TRIP_SUMMARY, route("/checkout/#1/account/login?cid=ABC"));
        assertEquals(DisplayPage.TRIP_SUMMARY, route("/checkout/#1/account/login"));
        assertEquals(DisplayPage.HOMEPAGE, route("/checkout/#1/payment"));
        assertEquals(DisplayPage.HOMEPAGE, route("/checkout/"));
        assertEquals(DisplayPage.HOMEPAGE, route("/deals/summer"));
    }

    private DisplayPage route(String pathAndQuery) {
        return helper.getTargetPage(new Intent(Intent.ACTION_VIEW, Uri.parse(SITE + pathAndQuery)));
    }

    private static String day(int fromToday) {
        // Adding to DAY_OF_YEAR carries over month and year ends.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, fromToday);
        // Locale.US keeps the digits ASCII whatever the default locale is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /**
     * A proxy that returns null from a method with a primitive return type makes that call throw
     * NullPointerException.
     */
    private static IHwLocationManager noLastLocation() {
        return (IHwLocationManager) Proxy.newProxyInstance(IHwLocationManager.class.getClassLoader(),
                new Class<?>[]{IHwLocationManager.class}, (proxy, method, args) -> null);
    }
}
