/*
 * Drives the help and feedback screen under Robolectric against a local API server on port 18089,
 * opening it from the intent the app's activity helper builds. Each test taps a row, or builds a
 * web screen from the intent a tap recorded, and then reads what Robolectric's shadows captured:
 * the next started intent, the web view's last loaded URL, its WebViewClient's answers, or drawn
 * pixels. The main looper is idled after each tap so that posted click work runs before the intent
 * is read. setUp gives every test a fresh server and screen, and tearDown stops the server so the
 * next test can bind the same port.
 */
package com.fenlario.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.fenlario.common.Configuration;
import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.activity.HwWebActivityType;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.ccpa.activity.CCPAActivity;
import com.fenlario.common.web.activity.HwWebActivity;
import com.fenlario.help.activity.HelpAndFeedbackActivity;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.R;
import com.fenlario.learnmore.activity.LearnMoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import apiserver.ApiServer;

/**
 * Help and feedback as the drawer opens it, and the in-app web pages its rows
 * open: each row opens its target, and a web page loads the environment's address and hands mail
 * and phone links to other apps.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackScreenTest {

    private ApiServer server;
    /**
     * Activity helper from the application's dependency graph; it builds the help screen's intent
     * here and, in loaded, launches web pages by type.
     */
    private IHwActivityHelper helper;
    private HelpAndFeedbackActivity help;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(18089);
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        helper = app.getAppComponent().getAppSubcomponentBuilder().build().appHwActivityHelper();
        // A plain activity, used only as the context the helper needs to build the intent.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        help = Robolectric.buildActivity(HelpAndFeedbackActivity.class, helper.getHelpAndFeedbackActivityIntent(home)).setup().get();
        // Runs the work the screen posted while starting, so its rows are in place before a test
        // taps them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks the row with that id and returns the intent it started, or null when it started none;
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only its
     * own tap.
     */
    private Intent tap(int row) {
        help.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(help).getNextStartedActivity();
    }

    /**
     * Gives the started class name, plus a space and the page-type extra when there is one; for
     * example, a help-centre tap gives the web activity's class name followed by " HELP_CENTER".
     */
    private static String target(Intent intent) {
        String type = intent.getStringExtra("web_activity_type_param");
        return intent.getComponent().getClassName() + (type != null ? " " + type : "");
    }

    /**
     * Runs with mobile country code 310, the configuration under which the contact row is checked
     * to dial the number asserted below.
     */
    @Test
    @Config(qualifiers = "mcc310")
    public void eachRowOpensItsTarget() {
        help.findViewById(R.id.help_and_feedback_contact_us).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Contact us asks before dialling: the dial intent comes from the positive button of the
        // latest dialog, not from the row's own click.
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        call.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1-800-555-0199", dial.getDataString());

        String web = HwWebActivity.class.getName();
        Intent feedback = tap(R.id.help_and_feedback_feedback);
        assertEquals(web + " FEEDBACK", target(feedback));
        // The feedback address carries the screen's page name as encoded metadata, so it is
        // decoded before the search.
        assertTrue(Uri.decode(feedback.getStringExtra("url_to_open_param")).contains("|pagename:HelpAndFeedbackActivity"));
        assertEquals(web + " HELP_CENTER", target(tap(R.id.help_and_feedback_help_center)));
        assertEquals(LearnMoreActivity.class.getName(), target(tap(R.id.learn_more_link)));
        assertEquals(web + " LEGAL", target(tap(R.id.help_and_feedback_legal)));
        assertEquals(web + " PRIVACY", target(tap(R.id.help_and_feedback_privacy)));
        assertEquals(CCPAActivity.class.getName(), target(tap(R.id.ccpa_dns)));
        // The version row is checked only for being non-empty, not for a particular value.
        assertTrue(((android.widget.TextView) help.findViewById(R.id.help_and_feedback_app_version)).getText().length() > 0);
    }

    @Test
    public void theScreenShowsItsTitleAndNoMessageUsRowWhileMessagingIsOff() {
        Toolbar bar = help.findViewById(R.id.toolbar);
        assertTrue(bar.isShown());
        assertEquals(help.getString(R.string.help_and_feedback_text), String.valueOf(bar.getTitle()));
        // isShown is false when the view or any of its parents is hidden, so these rows fail the
        // check however the screen hides them.
        assertFalse(help.findViewById(R.id.help_and_feedback_message_us).isShown());
        assertFalse(help.findViewById(R.id.help_and_feedback_message_us_description).isShown());
    }

    /** Until touched, each row is shaded as the Learn more row, which has no ripple of its own. */
    @Test
    public void rowsLookAlikeUntilTouched() {
        // Draws the whole window into one bitmap so that every row's pixel comes from the same
        // frame.
        View window = help.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The Learn more row's colour is the reference that each other row is compared with.
        int plain = cornerColour(screen, help.findViewById(R.id.learn_more_link));
        for (int row : new int[]{R.id.help_and_feedback_feedback, R.id.help_and_feedback_help_center,
                R.id.help_and_feedback_legal, R.id.help_and_feedback_privacy, R.id.ccpa_dns}) {
            assertEquals(plain, cornerColour(screen, help.findViewById(row)));
        }
    }

    /**
     * Reads the pixel one step right and down from the row's top-left corner; window coordinates
     * index the bitmap directly because it holds the decor view.
     */
    private static int cornerColour(Bitmap screen, View row) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        return screen.getPixel(at[0] + 1, at[1] + 1);
    }

    @Test
    public void helpCenterPageLoadsTheEnvironmentsAddressAndHandsMailLinksOn() {
        // Builds the page from the very intent the help-centre row started, so the address comes
        // from the screen's own launch path.
        HwWebActivity page = Robolectric.buildActivity(HwWebActivity.class, tap(R.id.help_and_feedback_help_center)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = page.findViewById(R.id.hw_webview);
        // Expected address: the current environment's web base URL, then the help-centre path and
        // its fixed query.
        assertEquals(Configuration.currentEnvironment.mWebBaseUrl + "/helpcenter?vt.ALL=0&iid=I190&pid=P781",
                shadowOf(webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A link under the site's own base returns false, leaving the web view to load it.
        assertFalse("a link of the site stays in the page", client.shouldOverrideUrlLoading(webView,
                Configuration.currentEnvironment.mWebBaseUrl + "/helpcenter/topic"));
        // With no app installed that handles mailto, the client returns false and starts nothing.
        assertFalse("no mail app: the link is not handed on", client.shouldOverrideUrlLoading(webView, "mailto:care@example.com"));
        ComponentName mailApp = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter mailLinks = new IntentFilter(Intent.ACTION_VIEW);
        mailLinks.addDataScheme("mailto");
        // CATEGORY_DEFAULT is required for a filter to match an implicit intent passed to
        // startActivity; without it the mail app would still not be found.
        mailLinks.addCategory(Intent.CATEGORY_DEFAULT);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(mailApp);
        packages.addIntentFilterForActivity(mailApp, mailLinks);
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:care@example.com"));
        // The handed-on intent is read from the application's shadow, where that start is
        // recorded.
        Intent handedOn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(handedOn);
        assertEquals("mailto:care@example.com", handedOn.getDataString());

        // A close_url link is taken by the client, which finishes the page instead of loading the
        // link.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://www.travelsite.example/close_url"));
        assertTrue(page.isFinishing());
    }

    /** A certificate that no authority vouches for is refused, whatever organisation it names. */
    @Test
    public void helpCenterPageRefusesAnUntrustedCertificate() {
        HwWebActivity page = Robolectric.buildActivity(HwWebActivity.class, tap(R.id.help_and_feedback_help_center)).setup().get();
        WebView webView = page.findViewById(R.id.hw_webview);
        // A self-issued certificate that names one organisation as both subject and issuer and has
        // no validity dates.
        SslCertificate certificate = new SslCertificate("O=Example Travel", "O=Example Travel", (Date) null, (Date) null);
        // Records each call the client makes on the handler, so a proceed, or a second answer,
        // would also show up in the list.
        List<String> answers = new ArrayList<>();
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.add("proceed");
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        }, new SslError(SslError.SSL_UNTRUSTED, certificate, "https://travelsite.example/helpcenter"));
        // Exactly one answer, and it is cancel.
        assertEquals(List.of("cancel"), answers);
    }

    /** Each web page type opened without an address loads the one its environment gives it, which serves the page. */
    @Test
    public void eachPageTypeLoadsItsEnvironmentsAddress() throws Exception {
        // Legal, privacy and restrictions share the environment's content-site base, each with its
        // own path and the cc=us query.
        String site = Configuration.currentEnvironment.mWebFenlarioBaseUrl;
        String legal = loaded(HwWebActivityType.LEGAL);
        assertEquals(site + "/en/content/terms-use?cc=us", legal);
        // Fetches the legal address from the local server, so the page's content is checked as
        // well as its address.
        String page = AccountTestSupport.webPage(legal);
        assertTrue(page, page.contains("<h1>Terms use</h1><p>cc: us</p>"));
        assertEquals(site + "/en/content/privacy-policy?cc=us", loaded(HwWebActivityType.PRIVACY));
        assertEquals(site + "/en/content/fenlario-travel-products-rules-and-restrictions?cc=us", loaded(HwWebActivityType.RESTRICTIONS));
        // Password assistance takes its whole address from the environment, not from the content
        // site.
        assertEquals(Configuration.currentEnvironment.passwordAssistanceUrl, loaded(HwWebActivityType.PASSWORD_ASSISTANCE));
        String survey = loaded(HwWebActivityType.FEEDBACK);
        // The survey address starts with the QA feedback base and carries metadata_pipe, which
        // includes the name of the screen it was launched from.
        assertTrue(survey, survey.startsWith(HwWebActivity.FEEDBACK_URL_BASE_QA + "?metadata_pipe="));
        assertTrue(survey, Uri.decode(survey).contains("|pagename:HelpAndFeedbackActivity"));
    }

    /**
     * Launches a page type from the help screen through the helper with no address given, builds
     * the web activity from the recorded intent, and returns the URL its web view last loaded.
     */
    private String loaded(HwWebActivityType type) {
        helper.launchWebActivity(help, type);
        HwWebActivity page = Robolectric.buildActivity(HwWebActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((WebView) page.findViewById(R.id.hw_webview)).getLastLoadedUrl();
    }
}
