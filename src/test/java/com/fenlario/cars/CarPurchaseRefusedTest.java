package com.fenlario.cars;

import static com.fenlario.cars.CarScreens.await;
import static com.fenlario.cars.CarScreens.findText;
import static com.fenlario.cars.CarScreens.lastStarted;
import static com.fenlario.cars.CarScreens.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.fenlario.cars.booking.activity.CarsDetailsBookingActivity;
import com.fenlario.cars.confirmation.activity.CarsPreConfirmationActivity;
import com.fenlario.cars.fullresults.activity.CarResultsActivity;
import com.fenlario.hotels.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import apiserver.ApiServer;

/**
 * A car that is taken while the traveler books it: the stand-in refuses the purchase with the car
 * inventory error, the pre-confirmation hands it back to the booking screen, which closes, and the
 * results show the error and no longer list the car.
 */
@RunWith(RobolectricTestRunner.class)
public class CarPurchaseRefusedTest {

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
    public void aCarTakenMeanwhileIsRefusedAndLeavesTheResults() throws Exception {
        ActivityController<CarResultsActivity> resultsScreen = CarScreens.results("San Francisco", "SFO");
        CarResultsActivity results = resultsScreen.get();
        ListView cars = results.findViewById(R.id.cars_results_listView);
        int listed = cars.getAdapter().getCount();
        ActivityController<CarsDetailsBookingActivity> bookingScreen = CarScreens.openFirstCar(results);
        CarsDetailsBookingActivity booking = bookingScreen.get();
        assertNotNull(await(booking, root -> findText(root, "Economy") != null));
        CarScreens.enterDriverAndCard(booking);
        ((CompoundButton) booking.findViewById(R.id.age_confirm_switch)).setChecked(true);

        // meanwhile someone else books the agency's last economy car
        CarScreens.call(server, "POST", "/v1/car/booking", "{\"ResultID\":\"C100\"}");

        slide(booking.findViewById(R.id.slider_to_book));
        Intent purchaseIntent = lastStarted(booking, CarsPreConfirmationActivity.class);
        bookingScreen.pause();
        CarsPreConfirmationActivity purchase = Robolectric.buildActivity(CarsPreConfirmationActivity.class, purchaseIntent).setup().get();
        assertNotNull(await(purchase, root -> purchase.isFinishing()));
        assertNull(shadowOf(purchase).peekNextStartedActivity());

        // back on the booking screen: the refusal closes it and goes back to the results with the error
        shadowOf(booking).receiveResult(purchaseIntent, shadowOf(purchase).getResultCode(), shadowOf(purchase).getResultIntent());
        bookingScreen.resume().postResume();
        assertTrue(booking.isFinishing());
        shadowOf(results).receiveResult(booking.getIntent(), shadowOf(booking).getResultCode(), shadowOf(booking).getResultIntent());
        resultsScreen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(listed - 1, cars.getAdapter().getCount());
        // the stand-in's reason, in the results' error dialog
        assertNotNull(findText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "C100 is no longer available"));
    }
}
