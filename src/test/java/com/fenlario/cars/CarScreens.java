package com.fenlario.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fenlario.car.api.model.insurance.AllianzModel;
import com.fenlario.cars.booking.activity.CarsDetailsBookingActivity;
import com.fenlario.cars.tripdetails.activity.CarsMyTripsDetailsActivity;
import com.fenlario.cars.confirmation.activity.CarsConfirmationActivityMVP;
import com.fenlario.cars.confirmation.activity.CarsPreConfirmationActivity;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.travelerpayment.TravelerPaymentForms;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.trips.activity.MyTripsActivity;
import com.fenlario.common.trips.view.OrderSummaryView;
import com.fenlario.cars.fullresults.activity.CarResultsActivity;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.common.Configuration;
import com.fenlario.common.HwConfiguration;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.autocomplete.api.IAutoCompleteDataSource;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.R;

import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.function.Predicate;

import apiserver.ApiServer;

/**
 * What the car screen tests share: the API stand-in on a free port (the SPOOFER environment of
 * config.properties and the insurance partner's host pointed at it), the booking screen as a tap
 * on the results list opens it, and the taps and waits of a user.
 */
public final class CarScreens {

    private CarScreens() {
    }

    static ApiServer startServer() throws Exception {
        // a tap of an earlier test in this JVM may still hold the screens' double-tap guard
        AccountTestSupport.forgetTheLastTap();
        ApiServer server = ApiServer.start(0);
        System.setProperty(PropertyManager.PROPERTY_PREFIX + Configuration.SPOOFER_HOST_PROP, "127.0.0.1:" + server.port());
        System.setProperty(PropertyManager.PROPERTY_PREFIX + AllianzModel.ALLIANZ_HOST_PROP, "http://127.0.0.1:" + server.port());
        HwConfiguration.init(new PropertyManager().getEnvironment());
        return server;
    }

    static void stopServer(ApiServer server) {
        System.clearProperty(PropertyManager.PROPERTY_PREFIX + Configuration.SPOOFER_HOST_PROP);
        System.clearProperty(PropertyManager.PROPERTY_PREFIX + AllianzModel.ALLIANZ_HOST_PROP);
        server.stop();
    }

    /** The booking screen of the first car listed at the airport, rented 10 days from now for 3 days, as a tap on the results opens it. */
    static CarsDetailsBookingActivity booking(String place, String airport) throws Exception {
        return openFirstCar(results(place, airport).get()).get();
    }

    /** The results screen as home opens it for the airport, rented 10 days from now for 3 days, once it lists the cars. */
    static ActivityController<CarResultsActivity> results(String place, String airport) throws Exception {
        ActivityController<CarResultsActivity> results = results(search(place + " (" + airport + ")", airport));
        assertNotNull(await(results.get(), root -> results.get().findViewById(R.id.cars_results_refine_button).isEnabled()));
        return results;
    }

    /** A search of the place (at its airport, if one is given), rented 10 days from now for 3 days. */
    static CarSearchModelImpl search(String place, String airport) {
        CarSearchModelImpl search = new CarSearchModelImpl();
        search.setOriginalPickUpLocation(place);
        if (airport != null) {
            search.setOriginalPickUpAirport(airport);
            search.setOriginalPickUpLocationType(IAutoCompleteDataSource.Type.airport);
        }
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 10);
        search.setPickUpDate(day.getTime());
        day.add(Calendar.DAY_OF_YEAR, 3);
        search.setDropOffDate(day.getTime());
        return search;
    }

    /** The results screen as home opens it for the search. */
    static ActivityController<CarResultsActivity> results(CarSearchModelImpl search) {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        Intent intent = app.getAppComponent().getAppSubcomponentBuilder().build().appHwActivityHelper()
                .getCarResultsActivityIntentForTransaction(app);
        Bundle bundle = new Bundle();
        bundle.putParcelable("carSearchModel", Parcels.wrap(search));
        intent.putExtras(bundle);
        return Robolectric.buildActivity(CarResultsActivity.class, AccountTestSupport.delivered(intent)).setup();
    }

    /** A tap on the first car of the results opens its booking screen. */
    static ActivityController<CarsDetailsBookingActivity> openFirstCar(CarResultsActivity results) {
        ListView cars = results.findViewById(R.id.cars_results_listView);
        tap(cars.getChildAt(0).findViewById(R.id.cars_results_list_item_card));
        return Robolectric.buildActivity(CarsDetailsBookingActivity.class,
                lastStarted(results, CarsDetailsBookingActivity.class)).setup();
    }

    /**
     * The purchase of a car that takes a card on its booking screen as a traveler books it: the
     * driver and the card typed into the traveler and payment forms, the CVV, then the slide; the confirmation.
     */
    static CarsConfirmationActivityMVP bookAndConfirm(CarsDetailsBookingActivity booking) throws Exception {
        enterDriverAndCard(booking);
        assertNotNull(await(booking, root -> findText(root, "Visa ending in 1111") != null));
        TravelerPaymentForms.typeInto(booking.findViewById(R.id.cars_booking_review_cvv), "123", TravelerPaymentForms.SECURITY_CODE);
        return slideToConfirmation(booking);
    }

    /**
     * The book button, which rests at the screen's foot once the page is scrolled down to its rules,
     * touched where it shows, asks for the driver: the driver, and the card where it is asked for,
     * are typed into the forms it opens.
     */
    static void enterDriverAndCard(CarsDetailsBookingActivity booking) {
        scrollToTheEnd(booking.findViewById(R.id.cars_details_scroll_view));
        touch(booking.findViewById(R.id.book_now_slider));
        TravelerPaymentForms.fill(booking, TravelerPaymentForms.open(booking), "San Francisco", "CA", "94105");
    }

    /** The age confirmed and the slide to book; the confirmation that home opens once the purchase is done. */
    static CarsConfirmationActivityMVP slideToConfirmation(CarsDetailsBookingActivity booking) throws Exception {
        ((CompoundButton) booking.findViewById(R.id.age_confirm_switch)).setChecked(true);
        slide(booking.findViewById(R.id.slider_to_book));
        CarsPreConfirmationActivity purchase = Robolectric.buildActivity(CarsPreConfirmationActivity.class,
                lastStarted(booking, CarsPreConfirmationActivity.class)).setup().get();
        assertNotNull(await(purchase, root -> shadowOf(purchase).peekNextStartedActivity() != null));
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, lastStarted(purchase, HomePageActivity.class)).setup().get();
        CarsConfirmationActivityMVP confirmation = Robolectric.buildActivity(CarsConfirmationActivityMVP.class,
                lastStarted(home, CarsConfirmationActivityMVP.class)).setup().get();
        assertNotNull(await(confirmation, root -> findText(root, "Economy") != null));
        return confirmation;
    }

    /** The signed-in traveler's app, with Chicago's compact booked for them and Ada Lovelace driving. */
    static ActivitySubcomponent signedInWithABookedCar(ApiServer server) throws Exception {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        ActivitySubcomponent appGraph = app.getAppComponent().getAppSubcomponentBuilder().build();
        signIn(appGraph, "traveler@example.com", "Secret123");
        call(server, "POST", "/v1/car/booking", "{\"ResultID\":\"C200\",\"FirstName\":\"Ada\",\"LastName\":\"Lovelace\"}");
        return appGraph;
    }

    /** The trip details of Chicago's compact, booked for the signed-in traveler with Ada Lovelace driving, as a tap on My Trips opens them. */
    static CarsMyTripsDetailsActivity bookedCarFromMyTrips(ApiServer server) throws Exception {
        ActivitySubcomponent appGraph = signedInWithABookedCar(server);
        Activity home = Robolectric.buildActivity(Activity.class).get();
        MyTripsActivity trips = Robolectric.buildActivity(MyTripsActivity.class,
                appGraph.appHwActivityHelper().getMyTripsActivityIntent(home, appGraph.sdkCustomerProfile())).setup().get();
        assertNotNull(await(trips, root -> findText(root, "Compact") != null));
        View card = findText(trips.getWindow().getDecorView(), "Compact");
        while (!(card instanceof OrderSummaryView)) {
            card = (View) card.getParent();
        }
        tap(card);
        CarsMyTripsDetailsActivity details = Robolectric.buildActivity(CarsMyTripsDetailsActivity.class,
                lastStarted(trips, CarsMyTripsDetailsActivity.class)).setup().get();
        assertNotNull(await(details, root -> findText(root, "Midwest Keys") != null));
        return details;
    }

    /** A request of the signed-in traveler to the stand-in; its answer. */
    static String call(ApiServer server, String method, String path, String body) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Authorization", "Bearer tok-90001");
        if (body != null) {
            http.setDoOutput(true);
            http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Signs in through the app's data layer and keeps the session as HwBaseActivity does. */
    private static void signIn(ActivitySubcomponent appGraph, String email, String password) throws InterruptedException {
        AccountTestSupport.signInTheApp(appGraph, email, password);
    }

    /** Runs the main looper until the screen shows what is asked (the API answers on its own thread); null if it never does. */
    static View await(Activity activity, Predicate<View> shown) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (shown.test(root)) {
                return root;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** The Up button that the screen's bar draws: the one view its bar describes as its navigation button. */
    public static View up(Activity screen) {
        Toolbar bar = screen.findViewById(R.id.toolbar);
        ArrayList<View> found = new ArrayList<>();
        bar.findViewsWithText(found, bar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        return found.get(0);
    }

    /** A tap, a moment after the last one (a screen takes no double taps). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user scrolls the page down to its foot. */
    static void scrollToTheEnd(ScrollView page) {
        page.scrollTo(0, page.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap where the view shows, a moment after the last one: the view on top there takes it. */
    static void touch(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AccountTestSupport.touch(view);
    }

    /** Drags the "slide to book" thumb from its start to its end, as a finger does. */
    static void slide(View slider) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int y = slider.getHeight() / 2;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, slider.getPaddingLeft(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, slider.getWidth() - 1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, slider.getWidth() - 1, y, 0));
    }

    /** The last screen the activity started of the given class. */
    static Intent lastStarted(Activity activity, Class<?> screen) {
        Intent last = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (screen.getName().equals(next.getComponent().getClassName())) {
                last = next;
            }
        }
        assertNotNull(last);
        return AccountTestSupport.delivered(last);
    }

    /** Whether the first view stands before the second on the same line, as a reader finds a row's parts. */
    public static boolean beside(View first, View second) {
        int[] a = new int[2];
        int[] b = new int[2];
        first.getLocationInWindow(a);
        second.getLocationInWindow(b);
        return a[0] + first.getWidth() <= b[0] && a[1] < b[1] + second.getHeight() && b[1] < a[1] + first.getHeight();
    }

    /** The shown text view whose text holds the given text. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && String.valueOf(((TextView) view).getText()).contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
