package com.fenlario.cars;

import static com.fenlario.cars.CarScreens.await;
import static com.fenlario.cars.CarScreens.findText;
import static com.fenlario.cars.CarScreens.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenlario.cars.tripdetails.activity.CarsMyTripsDetailsActivity;
import com.fenlario.hotels.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        CarsMyTripsDetailsActivity details = CarScreens.bookedCarFromMyTrips(server);
        assertNotNull(findText(details.getWindow().getDecorView(), "Compact sedan or similar"));

        // cancel: the sheet asks to accept its terms, then the request cancels the rental at the stand-in
        tap(details.findViewById(R.id.cancelReservationButton));
        tap(details.findViewById(R.id.acceptCancellationCheckbox));
        tap(details.findViewById(R.id.request_cancellation));
        assertNotNull(await(details, root -> findText(root, details.getString(R.string.trip_canceled)) != null));
        // the stand-in lists the trip as canceled
        assertTrue(CarScreens.call(server, "GET", "/v1/account/90001/trips", null).contains("\"orderLineStatus\":\"Canceled\""));
    }
}
