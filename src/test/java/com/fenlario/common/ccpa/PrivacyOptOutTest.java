/*
 * Each test starts a local ApiServer on port 18089, builds a dependency graph from the app
 * component, and opens the privacy screen through the Help and feedback row. It then toggles the
 * check box and reads the toast text, the server's record through get, and the device flag through
 * HwFacebook. Tests that stop the server start a new one before returning, so the field tearDown
 * stops points at a running server.
 */
package com.fenlario.common.ccpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.ccpa.activity.CCPAActivity;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.help.activity.HelpAndFeedbackActivity;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.R;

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

/**
 * "Do not sell my personal information", opened from Help and feedback: the legal text
 * comes from the API stand-in, and the choice is kept on the device and, for a signed-in
 * traveler, at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyOptOutTest {

    private ApiServer server;
    private ActivitySubcomponent graph;

    @Before
    public void setUp() throws Exception {
        // The port must match the one hard-coded in get.
        server = ApiServer.start(18089);
        // A fresh graph for each test gives the helper that builds the Help intent and the
        // HwFacebook used to read the device flag.
        graph = ((FenlarioApp) RuntimeEnvironment.getApplication()).getAppComponent().getAppSubcomponentBuilder().build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The privacy screen as the Help and feedback row opens it, once its legal text is in. */
    private CCPAActivity openFromHelp() throws InterruptedException {
        // A plain activity serves only as the caller the Help intent is built from.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HelpAndFeedbackActivity help = Robolectric.buildActivity(HelpAndFeedbackActivity.class,
                graph.appHwActivityHelper().getHelpAndFeedbackActivityIntent(home)).setup().get();
        // Robolectric records the intent the row starts instead of launching it, so the screen is
        // built from that intent next.
        help.findViewById(R.id.ccpa_dns).performClick();
        Intent intent = shadowOf(help).getNextStartedActivity();
        CCPAActivity screen = Robolectric.buildActivity(CCPAActivity.class, intent).setup().get();
        // The check box is enabled once the legal text has loaded, so waitUntil polls for it.
        AccountTestSupport.waitUntil(() -> screen.findViewById(R.id.ccpa_dns_checkbox).isEnabled());
        return screen;
    }

    /**
     * The success and failure layers each hold their message in a TextView found by id.
     */
    private static String toast(CCPAActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void signedInOptOutIsKeptOnTheDeviceAndAtTheServer() throws Exception {
        // Signing in first makes the screen save the choice at the server as well as on the
        // device.
        AccountTestSupport.signInTheApp(graph, "traveler@example.com", "Secret123");
        CCPAActivity screen = openFromHelp();
        WebView legal = screen.findViewById(R.id.ccpa_dns_legal_text);
        // The legal HTML loaded into the WebView comes from the local server.
        assertTrue(shadowOf(legal).getLastLoadData().data.contains("Your privacy choices"));
        // the loading dots go with the loading layer, once the text is in and once the choice is saved
        assertFalse(screen.findViewById(R.id.loading_spinner).isShown());

        ((CheckBox) screen.findViewById(R.id.ccpa_dns_checkbox)).setChecked(true);
        // The signed-in save runs asynchronously, so the test waits for the success layer to
        // become visible.
        AccountTestSupport.waitUntil(() -> screen.findViewById(R.id.success).getVisibility() == android.view.View.VISIBLE);
        assertEquals(screen.getString(R.string.ccpa_dns_save_success_logged_in), toast(screen, R.id.success_toast_text));
        assertFalse(screen.findViewById(R.id.loading_spinner).isShown());
        // The server's record is read back over HTTP to confirm that doNotSell was stored.
        assertTrue(get("/v1/ccpa/dns").contains("\"doNotSell\":true"));
        // The device keeps the choice under these flag and timestamp keys.
        assertTrue(graph.getHwFacebook().isCCPAFlagSet(screen, "ccpaDNSflag", "ccpaDNSTimestamp"));
    }

    @Test
    public void signedOutChoiceStaysOnTheDeviceAndAFailedSaveSaysSo() throws Exception {
        CCPAActivity screen = openFromHelp();
        // its bar names the screen
        assertTrue(AccountTestSupport.shows(screen.findViewById(R.id.toolbar), "Do not sell my personal information"));
        ((CheckBox) screen.findViewById(R.id.ccpa_dns_checkbox)).setChecked(true);
        // Signed out, the success message is read straight after the tap, with no wait.
        assertEquals(screen.getString(R.string.ccpa_dns_save_success_logged_out), toast(screen, R.id.success_toast_text));
        // A signed-out choice is not sent to the server.
        assertFalse(get("/v1/ccpa/dns").contains("\"doNotSell\":true"));

        AccountTestSupport.signInTheApp(graph, "traveler@example.com", "Secret123");
        CCPAActivity signedIn = openFromHelp();
        // The screen opened after sign-in shows the choice saved on the device while signed out.
        assertTrue("the device's choice is shown", ((CheckBox) signedIn.findViewById(R.id.ccpa_dns_checkbox)).isChecked());
        // Stopping the server makes the next save fail.
        server.stop();
        ((CheckBox) signedIn.findViewById(R.id.ccpa_dns_checkbox)).setChecked(false);
        AccountTestSupport.waitUntil(() -> signedIn.findViewById(R.id.failure).getVisibility() == android.view.View.VISIBLE);
        assertEquals(signedIn.getString(R.string.ccpa_dns_comm_failed_opt_in), toast(signedIn, R.id.failure_toast_text));
        // After the failed save, the device flag reads as unset.
        assertFalse(graph.getHwFacebook().isCCPAFlagSet(signedIn, "ccpaDNSflag", "ccpaDNSTimestamp"));
        // A running server is needed again for tearDown's stop.
        server = ApiServer.start(18089);
    }

    @Test
    public void unreachableLegalTextGivesTheAppsOwnAndTheChoiceStaysOpen() throws Exception {
        // With the server stopped before the screen opens, fetching the legal text fails.
        server.stop();
        CCPAActivity screen = openFromHelp();
        WebView legal = screen.findViewById(R.id.ccpa_dns_legal_text);
        // On that failure, the screen loads the app's own defaultLegalString instead.
        assertTrue(shadowOf(legal).getLastLoadData().data.contains(screen.getString(R.string.defaultLegalString)));
        server = ApiServer.start(18089);
    }


    /**
     * Sends a GET to the local server with a fixed bearer token and returns the body decoded as
     * UTF-8.
     */
    private static String get(String path) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:18089" + path).openConnection();
        http.setRequestProperty("Authorization", "Bearer tok-90001");
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
