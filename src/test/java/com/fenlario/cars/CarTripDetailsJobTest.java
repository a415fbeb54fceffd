package com.fenlario.cars;

import static com.fenlario.cars.CarScreens.await;
import static com.fenlario.cars.CarScreens.findText;
import static com.fenlario.cars.CarScreens.lastStarted;
import static com.fenlario.cars.CarScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.fenlario.api.response.IResponse;
import com.fenlario.cars.tripdetails.activity.CarsMyTripsDetailsActivity;
import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.api.response.login.MeLoginRS;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.trips.activity.MyTripsActivity;
import com.fenlario.common.trips.view.OrderSummaryView;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.R;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.user.util.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;

/**
 * Job 17 on its screens against the API stand-in: the signed-in traveler taps a booked car on My
 * Trips, its trip details show the rental, and the cancellation sheet of that screen cancels it.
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
    public void aBookedCarOpensFromMyTripsAndIsCancelledFromItsDetails() throws Exception {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        ActivitySubcomponent appGraph = app.getAppComponent().getAppSubcomponentBuilder().build();
        signIn(appGraph, "traveler@example.com", "Secret123");
        // a car booked for the traveler: Chicago's compact, 30 days from now
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/v1/car/booking").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Authorization", "Bearer tok-90001");
        http.getOutputStream().write("{\"ResultID\":\"C200\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, http.getResponseCode());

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
        assertNotNull(findText(details.getWindow().getDecorView(), "Compact sedan or similar"));

        // cancel: the sheet asks to accept its terms, then the request cancels the rental at the stand-in
        tap(details.findViewById(R.id.cancelReservationButton));
        tap(details.findViewById(R.id.acceptCancellationCheckbox));
        tap(details.findViewById(R.id.request_cancellation));
        assertNotNull(await(details, root -> findText(root, details.getString(R.string.trip_canceled)) != null));
    }

    /** Signs in through the app's data layer and keeps the session as HwBaseActivity does. */
    private static void signIn(ActivitySubcomponent appGraph, String email, String password) throws InterruptedException {
        CustomerCredential credential = new CustomerCredential();
        credential.setCustomerEmail(email);
        credential.setCustomerSecret(password);
        AtomicReference<Object> login = new AtomicReference<>();
        appGraph.getDataAccessLayer().signIn(credential, null, new HwSubscriber<IResponse>() {
            @Override
            public void onHwNext(IResponse response) {
                login.set(response);
            }

            @Override
            public void onHwError(DataLayerError error) {
                login.set(error);
            }

            @Override
            public void onHwCompleted() {
            }
        });
        for (int i = 0; i < 200 && login.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        UserUtils.persistLoginInfo((MeLoginRS) login.get(), AccountTestSupport.loginDateFormat(), appGraph.sdkCustomerProfile(),
                appGraph.getDeviceInfo(), RuntimeEnvironment.getApplication());
    }
}
