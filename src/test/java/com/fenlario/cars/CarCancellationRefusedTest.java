package com.fenlario.cars;

import static com.fenlario.cars.CarScreens.await;
import static com.fenlario.cars.CarScreens.findText;
import static com.fenlario.cars.CarScreens.tap;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.fenlario.cars.tripdetails.activity.CarsMyTripsDetailsActivity;
import com.fenlario.hotels.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import apiserver.ApiServer;

/**
 * A car trip canceled elsewhere while its details are open: the stand-in refuses the second
 * cancellation, and the details screen says that the trip could not be canceled.
 */
@RunWith(RobolectricTestRunner.class)
public class CarCancellationRefusedTest {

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
    public void aTripCanceledElsewhereIsRefusedWithTheCancellationError() throws Exception {
        CarsMyTripsDetailsActivity details = CarScreens.bookedCarFromMyTrips(server);
        CarScreens.call(server, "POST", "/v1/car/7000001/retail-cancellation", "");

        tap(details.findViewById(R.id.cancelReservationButton));
        tap(details.findViewById(R.id.acceptCancellationCheckbox));
        tap(details.findViewById(R.id.request_cancellation));
        String refused = details.getString(R.string.car_trip_cancellation_error_default);
        assertNotNull(await(details, root -> shownInAWindow(details, refused)));
    }

    /** Whether a window of the app (the error snackbar is a popup window of its own) shows the text. */
    private static boolean shownInAWindow(Activity activity, String text) {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        for (View window : windows.getViews()) {
            if (findText(window, text) != null) {
                return true;
            }
        }
        return false;
    }
}
