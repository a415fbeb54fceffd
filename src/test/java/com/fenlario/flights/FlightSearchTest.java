package com.fenlario.flights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.fenlario.common.Configuration;
import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.autocomplete.activity.FullScreenAutoCompleteActivity;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.web.activity.HwWebActivity;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import apiserver.ApiServer;

/**
 * Flight search (job 14): the home page's flights card, opened as the drawer's Flights entry opens
 * it, takes two airports and hands the search to the mobile web results page in the in-app
 * browser, which keeps the app's marker on every page and holds the traveler in checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchTest {

    private ApiServer server;
    private ActivitySubcomponent graph;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(18089);
        graph = ((FenlarioApp) RuntimeEnvironment.getApplication()).getAppComponent().getAppSubcomponentBuilder().build();
        AccountTestSupport.forgetTheLastTap();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void frames(int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Taps the field and answers the airport picker as it answers a picked airport. */
    private static void pickAirport(HomePageActivity home, int field, String airport, String city) throws InterruptedException {
        frames(6);
        home.findViewById(field).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(FullScreenAutoCompleteActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(4, picker.intent.getIntExtra("auto_complete_request_code", 0));
        Intent picked = new Intent().putExtra("destination", city).putExtra("destination_full_name", city)
                .putExtra("airport_code_key", airport).putExtra("country_code_key", "US");
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        frames(6);
    }

    private HwWebActivity searchFlights() throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class,
                graph.appHwActivityHelper().getFlightFareFinderIntent(from)).setup().get();
        frames(10);
        home.findViewById(R.id.flightsButtonContainer).performClick();
        frames(10);
        pickAirport(home, R.id.flying_from_location_text_container, "SFO", "San Francisco");
        pickAirport(home, R.id.flying_to_location_text_container, "ORD", "Chicago");
        TextSwitcher to = home.findViewById(R.id.flying_to_location_text);
        assertEquals("ORD Chicago", ((TextView) to.getCurrentView()).getText().toString());

        home.findViewById(R.id.flight_fare_finder_search_button).performClick();
        Intent results = shadowOf(home).getNextStartedActivity();
        assertEquals("FLIGHTS_RESULTS", results.getStringExtra("web_activity_type_param"));
        HwWebActivity page = Robolectric.buildActivity(HwWebActivity.class, results).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void flightSearchOpensTheMobileWebResults() throws Exception {
        HwWebActivity page = searchFlights();
        String url = shadowOf((WebView) page.findViewById(R.id.hw_webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Configuration.currentEnvironment.mWebFenlarioBaseUrl + "/air/dispatch.jsp?"));
        assertTrue(url, url.contains("&searchType=2002&origCity=SFO&destinationCity=ORD&startDate="));
        assertTrue(url, url.endsWith("&noOfTickets=1&exp=AppAndroid"));
    }

    @Test
    public void resultsPagesKeepTheAppMarkerAndCheckoutHoldsBack() throws Exception {
        HwWebActivity page = searchFlights();
        WebView webView = page.findViewById(R.id.hw_webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String base = Configuration.currentEnvironment.mWebFenlarioBaseUrl;

        assertTrue(client.shouldOverrideUrlLoading(webView, base + "/air/results?leg=2"));
        assertEquals(base + "/air/results?leg=2&exp=AppAndroid", shadowOf(webView).getLastLoadedUrl());

        assertTrue(client.shouldOverrideUrlLoading(webView, base + "/Checkout/payment?x=1"));
        page.onBackPressed();
        assertFalse("back is held during checkout", page.isFinishing());

        client.onPageFinished(webView, base + "/Checkout/BookingConfirmation?x=1");
        page.onBackPressed();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
    }
}
