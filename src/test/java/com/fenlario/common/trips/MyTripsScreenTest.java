package com.fenlario.common.trips;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.trips.activity.MyTripsActivity;
import com.fenlario.hotels.FenlarioApp;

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

import apiserver.ApiServer;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/**
 * My trips from the program: the signed-in traveler opens the screen with the intent HwActivityHelper
 * builds, and the hotel booked at the API stand-in shows on it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTripsScreenTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // the main thread as the device has it, whatever hook an earlier test left
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        server = ApiServer.start(18089);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bookedHotelShowsOnMyTrips() throws Exception {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        ActivitySubcomponent appGraph = app.getAppComponent().getAppSubcomponentBuilder().build();
        AccountTestSupport.signInTheApp(appGraph, "traveler@example.com", "Secret123");
        book("H100");

        Activity home = Robolectric.buildActivity(Activity.class).get();
        Intent intent = appGraph.appHwActivityHelper().getMyTripsActivityIntent(home, appGraph.sdkCustomerProfile());
        MyTripsActivity screen = Robolectric.buildActivity(MyTripsActivity.class, intent).setup().get();
        boolean shown = false;
        for (int i = 0; i < 200 && !shown; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown = AccountTestSupport.shows(screen.getWindow().getDecorView(), "Harbor View Hotel");
        }
        assertTrue(shown);
    }

    private static void book(String resultId) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:18089/v1/hotel/booking").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Authorization", "Bearer tok-90001");
        http.getOutputStream().write(("{\"ResultID\":\"" + resultId + "\"}").getBytes(StandardCharsets.UTF_8));
        http.getResponseCode();
    }
}
