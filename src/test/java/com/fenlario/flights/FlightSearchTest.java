/*
 * Exercises the flight search flow end to end under Robolectric against an ApiServer on port
 * 18089. The home page opens on its flights card, each airport field launches
 * FullScreenAutoCompleteActivity for result, and the picked suggestion is handed back to the home
 * page explicitly. Pressing Search starts HwWebActivity with the FLIGHTS_RESULTS type. The tests
 * then inspect the URL its WebView loaded and call the WebViewClient directly to check the
 * exp=AppAndroid marker, back handling during checkout and the return home after booking
 * confirmation. Timing is handled by frames, which mixes short real sleeps with advancing the main
 * looper's clock.
 */
package com.fenlario.flights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;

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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import apiserver.ApiServer;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Flight search: the home page's flights card, opened as the drawer's Flights entry opens
 * it, takes two airports picked in the autocomplete screen and hands the search to the mobile web
 * results page in the in-app browser, which keeps the app's marker on every page and holds the
 * traveler in checkout.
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

    /**
     * Each frame sleeps 20 ms of real time so server threads can answer, then advances the main
     * looper by 100 ms so delayed UI work runs. For example, frames(6) costs about 120 ms of real
     * time and 600 ms of looper time.
     */
    private static void frames(int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Taps the field, types in the airport picker it opens and picks the stand-in's suggestion. */
    private static void pickAirport(HomePageActivity home, int field, String typed, String city) throws InterruptedException {
        // Six frames let the home page settle before the field is tapped.
        frames(6);
        home.findViewById(field).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // The picker receives request code 4 in its extras.
        assertEquals(4, request.intent.getIntExtra("auto_complete_request_code", 0));
        FullScreenAutoCompleteActivity picker =
                Robolectric.buildActivity(FullScreenAutoCompleteActivity.class, request.intent).setup().get();
        // The search field lives in the action bar's custom view, not in the activity layout.
        EditText search = picker.getSupportActionBar().getCustomView().findViewById(R.id.search_field);
        // Robolectric runs the filter on the main thread, where the suggestions are otherwise delivered
        AccountTestSupport.answerOnTheCallingThread();
        search.setText(typed);
        // The hook is needed only while setText triggers filtering. Resetting both Rx hooks right
        // after restores normal main-thread scheduling for the rest of the flow.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        ListView suggestions = picker.findViewById(R.id.autocomplete_list_view);
        // A value of -1 means no match yet; the loop below exits once a row matches or after 20
        // seconds.
        int position = -1;
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && position < 0; ) {
            frames(1);
            for (int row = 0; row < suggestions.getChildCount() && position < 0; row++) {
                if (texts(suggestions.getChildAt(row)).contains(city)) {
                    // getChildAt counts only visible rows, so adding the first visible position
                    // turns a row index into the adapter position that performItemClick expects.
                    // For example, row 2 with first visible position 5 gives position 7.
                    position = suggestions.getFirstVisiblePosition() + row;
                }
            }
        }
        suggestions.performItemClick(suggestions.getChildAt(position), position, position);
        assertTrue(picker.isFinishing());
        // The picker has finished, so its result code and result intent are passed to the home
        // page through receiveResult, matched by the request's intent.
        shadowOf(home).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        frames(6);
    }

    /**
     * Joins the text of every TextView under view in depth-first order, each followed by a space;
     * views that are neither TextView nor ViewGroup add nothing. A row holding SFO and San
     * Francisco yields "SFO San Francisco " with a trailing space, which the contains checks then
     * match against.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The home page on its flights card, as the drawer's Flights entry opens it. */
    private HomePageActivity flightsCard() throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent comes from the helper's flight fare finder entry, built from a bare activity
        // used only as a Context.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class,
                graph.appHwActivityHelper().getFlightFareFinderIntent(from)).setup().get();
        frames(10);
        // The flights button still has to be tapped, with ten frames before and after it for
        // loading and for the card switch.
        home.findViewById(R.id.flightsButtonContainer).performClick();
        frames(10);
        return home;
    }

    private HwWebActivity searchFlights() throws InterruptedException {
        HomePageActivity home = flightsCard();
        pickAirport(home, R.id.flying_from_location_text_container, "San", "San Francisco");
        pickAirport(home, R.id.flying_to_location_text_container, "Chi", "Chicago");
        TextSwitcher to = home.findViewById(R.id.flying_to_location_text);
        // The to field is a TextSwitcher, so the shown text is read from its current child; the
        // picked airport appears as its code followed by the city.
        assertEquals("ORD Chicago", ((TextView) to.getCurrentView()).getText().toString());

        // Search is a button as the other cards' Search is: its words on its own colour, drawn and touched where it shows
        TextView search = home.findViewById(R.id.flight_fare_finder_search_button);
        // calculateContrast expects an opaque background and returns a ratio from 1 to 21, and 4.5
        // is the WCAG AA minimum for normal text. The instanceof check runs first, so the cast
        // happens only on a ColorDrawable.
        assertTrue(search.getBackground() instanceof ColorDrawable
                && ColorUtils.calculateContrast(search.getCurrentTextColor(), ((ColorDrawable) search.getBackground()).getColor()) >= 4.5);
        assertTrue(AccountTestSupport.drawsText(search));
        AccountTestSupport.touch(search);
        Intent results = shadowOf(home).getNextStartedActivity();
        assertEquals("FLIGHTS_RESULTS", results.getStringExtra("web_activity_type_param"));
        HwWebActivity page = Robolectric.buildActivity(HwWebActivity.class, results).setup().get();
        // Idling lets the activity load its URL into the WebView before anything reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void flightSearchOpensTheMobileWebResults() throws Exception {
        HwWebActivity page = searchFlights();
        String url = shadowOf((WebView) page.findViewById(R.id.hw_webview)).getLastLoadedUrl();
        // The URL is checked in three pieces, and the startDate value between them is not
        // asserted.
        assertTrue(url, url.startsWith(Configuration.currentEnvironment.mWebFenlarioBaseUrl + "/air/dispatch.jsp?"));
        assertTrue(url, url.contains("&searchType=2002&origCity=SFO&destinationCity=ORD&startDate="));
        assertTrue(url, url.endsWith("&noOfTickets=1&exp=AppAndroid"));
        // the page the address serves shows the search
        String results = AccountTestSupport.webPage(url);
        // The fetched page must list each search parameter as its own paragraph under the Dispatch
        // heading.
        assertTrue(results, results.contains("<h1>Dispatch</h1>") && results.contains("<p>origCity: SFO</p><p>destinationCity: ORD</p>")
                && results.contains("<p>noOfTickets: 1</p>"));
    }

    @Test
    public void aSearchWithoutAirportsSaysWhatIsMissing() throws Exception {
        HomePageActivity home = flightsCard();
        // the airports' fields and the swap between them show their words before any airport is picked
        assertTrue(AccountTestSupport.drawsText(home.findViewById(R.id.flying_from_location_text_container))
                && AccountTestSupport.drawsText(home.findViewById(R.id.flying_to_location_text_container))
                && AccountTestSupport.drawsText(home.findViewById(R.id.flight_fare_finder_swap_destination_icon)));
        // Neither airport has been picked, so Search must show a dialog instead of starting
        // anything.
        home.findViewById(R.id.flight_fare_finder_search_button).performClick();
        frames(2);

        // The refusal is a DialogFragment tagged "dialog". Its text must include both field
        // messages and must not include the generic one.
        DialogFragment refused = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
        String said = texts(refused.getDialog().getWindow().getDecorView());
        assertTrue(said, said.contains(home.getString(R.string.error_message_20040)));
        assertTrue(said, said.contains(home.getString(R.string.error_message_20039)));
        assertFalse(said, said.contains(home.getString(R.string.error_message_generic)));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void resultsPagesKeepTheAppMarkerAndCheckoutHoldsBack() throws Exception {
        HwWebActivity page = searchFlights();
        WebView webView = page.findViewById(R.id.hw_webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String base = Configuration.currentEnvironment.mWebFenlarioBaseUrl;

        // Returning true means the client took over the navigation and loaded the address itself.
        // The marker is appended with & because the URL already has a query.
        assertTrue(client.shouldOverrideUrlLoading(webView, base + "/air/results?leg=2"));
        assertEquals(base + "/air/results?leg=2&exp=AppAndroid", shadowOf(webView).getLastLoadedUrl());

        // Checkout addresses are also taken over, and from then on back does not finish the
        // activity.
        assertTrue(client.shouldOverrideUrlLoading(webView, base + "/Checkout/payment?x=1"));
        page.onBackPressed();
        assertFalse("back is held during checkout", page.isFinishing());

        // Once a booking confirmation page finishes loading, back leaves the web flow by starting
        // HomePageActivity.
        client.onPageFinished(webView, base + "/Checkout/BookingConfirmation?x=1");
        page.onBackPressed();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aDevicesRequestCallbackAlsoKeepsTheMarkerAndHoldsCheckout() throws Exception {
        HwWebActivity page = searchFlights();
        WebView webView = page.findViewById(R.id.hw_webview);
        String checkout = Configuration.currentEnvironment.mWebFenlarioBaseUrl + "/Checkout/payment";
        // a device's WebView asks with the request, and the address may have no query of its own
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(checkout); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }));
        // The address has no query of its own, so the marker is appended after ? instead of &.
        assertEquals(checkout + "?exp=AppAndroid", shadowOf(webView).getLastLoadedUrl());
        page.onBackPressed();
        assertFalse("back is held during checkout", page.isFinishing());
        // During checkout, back neither finishes the activity nor steps the WebView back through
        // its history.
        assertEquals(0, shadowOf(webView).getGoBackInvocations());
    }

    @Test
    public void flightTripDetailsShowOnceThePageSaysItIsReady() {
        Activity trips = Robolectric.buildActivity(Activity.class).setup().get();
        String link = Configuration.currentEnvironment.mWebFenlarioBaseUrl + "/trips/air/7000042";
        // The helper returns true when it starts the trip details page, here from a bare activity
        // acting as the caller.
        assertTrue(graph.appHwActivityHelper().startAirTripDetailsActivity(trips, "Flight to Chicago", link));
        HwWebActivity page = Robolectric.buildActivity(HwWebActivity.class, shadowOf(trips).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = page.findViewById(R.id.hw_webview);
        // The trip link is loaded exactly as given, with no marker appended.
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
        // The latest dialog is the loading dialog, and it stays up until the page reports.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // the page's own script reports that it has run: the page shows, the spinner goes
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        ((HwWebActivity.JavaScriptInterface) shadowOf(webView).getJavascriptInterface("HwJavaScriptInterface")).onJavaScriptRun();
        // onJavaScriptRun is called on the object registered as HwJavaScriptInterface. The
        // assertions come after idling the main looper, which runs the UI work that call leads to.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertFalse(loading.isShowing());
    }
}
