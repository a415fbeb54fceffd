/*
 * Shows a web page in a fragment-hosted WebView. The address and action-bar title come from an
 * activity type in the launching intent unless the intent supplies them directly. onCreate builds
 * the fragment's arguments and a custom WebViewClient that intercepts navigation: mail and phone
 * links go to other apps, close addresses finish the activity, and flight-results pages get an
 * extra query parameter and a back-navigation state. When a page finishes, a script hides site
 * chrome; for trip details the page stays hidden behind a progress dialog until a JavaScript
 * bridge callback or a one-second timer reveals it.
 */
package com.fenlario.common.web.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenlario.common.Configuration;
import com.fenlario.common.Environment;
import com.fenlario.common.EnvironmentEnum;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.HwWebActivityType;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.web.di.component.DaggerHwWebActivityComponent;
import com.fenlario.common.web.fragment.HwWebFragment;

import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Locale;

import javax.inject.Inject;

/**
 * HwWebActivity contains a HwWebFragment which hosts the web view used by the host and child activities.
 */
public class HwWebActivity extends HwFragmentActivity {

    /**
     * Also used as the fragment tag when the fragment is added in onCreate.
     */
    public static final String TAG = HwWebActivity.class.getSimpleName();

    /**
     * Checked as raw URL prefixes in the string-based override and as exact schemes in the
     * request-based override.
     */
    private static final String HTTP_URLSCHEME = "http";
    private static final String HTTPS_URLSCHEME = "https";
    /**
     * The colon forms are prefix-matched against raw URL strings; the forms without a colon are
     * compared with Uri.getScheme() results.
     */
    private static final String MAILTO_URLSCHEME = "mailto:";
    private static final String MAILTO_URLSCHEME_NEW = "mailto";
    private static final String TEL_URLSCHEME = "tel:";
    private static final String TEL_URLSCHEME_NEW = "tel";

    /**
     * Each statement has its own try/catch, so a page missing one element still runs the rest of
     * the script.
     */
    private static final String INJECTED_JAVASCRIPT = "try{document.getElementsByTagName('header')[0].style.display='none';}catch(e){}" +
            "try{document.getElementsByTagName('footer')[0].style.display='none';}catch(e){}" +
            "try{document.getElementsByClassName('pageTitle')[0].style.display='none';}catch(e){}";

    /**
     * The last statement calls back into Java through the bridge registered under the name
     * "HwJavaScriptInterface", so that name must match the one used in addJavascriptInterface.
     */
    private static final String REMOVE_TRIP_PAGE_HEADER_FOOTER_JAVASCRIPT = "try{document.getElementsByClassName('fenlario-site-header')[0].style.display='none';}catch(e){}" +
            "try{document.getElementsByClassName('hwFooter')[0].style.display='none';}catch(e){}" +
            "try{HwJavaScriptInterface.onJavaScriptRun();}catch(e){}";

    /**
     * getURL uses the first base only in the production environment and the QA base in every other
     * environment.
     */
    public static final String FEEDBACK_URL_BASE = "https://www.directword.io/survey/domain=www.travelsite.example/locale=en-us/context=native-app";
    public static final String FEEDBACK_URL_BASE_QA = "https://www.directword.io/dev_survey/domain=www.travelsite.example/locale=en-us/context=native-app";

    /**
     * Ten %s placeholders, filled in order by getURL, produce a pipe-separated list of key:value
     * pairs.
     */
    public static final String FEEDBACK_URL_FORMAT = "customer_id:%s|client_id:%s|channel_id:HW_ANDROID|app_version:%s|device_id:%s|mobile_os:android" +
            "|os_version:%s|currency:%s|locale:%s|vertical:%s|pagename:%s";

    /**
     * Intent extra keys read in onCreate; the type extra must hold the name of an
     * HwWebActivityType constant.
     */
    public static final String URL_TO_OPEN_PARAM = "url_to_open_param";
    public static final String TITLE_TO_SHOW = "title_to_show_param";
    public static final String WEB_ACTIVITY_TYPE = "web_activity_type_param";
    
    /**
     * When the URL has no query yet, appendFlightParam drops the leading '&' and puts '?' in its
     * place.
     */
    private static final String FLIGHT_URL_ANDROID_PARAM = "&exp=AppAndroid";
    private static final String FLIGHT_CHECKOUT_PATH = "/Checkout/";
    private static final String FLIGHT_CONFIRMATION = "BookingConfirmation";
    /**
     * Values for mNavStatus, which only FLIGHTS_RESULTS back handling consults.
     */
    private static final int NAV_ALLOW_BACK = 0;
    private static final int NAV_BLOCK_BACK = 1;
    private static final int NAV_GO_HOME = 2;

    private HwWebActivityType mWebActivityType;
    private HwWebFragment mWebFragment;
    /**
     * Created in onCreate and returned by getWebViewClient.
     */
    private WebViewClient mWebViewClient;

    /**
     * Set to block back while a checkout navigation is in flight, to go home once a booking
     * confirmation page has loaded, and to allow back otherwise.
     */
    private int mNavStatus;

    /**
     * Created lazily on the first TRIP_DETAILS navigation and reused for later ones.
     */
    private JavaScriptInterface mInitialLoadingInterface;

    @Inject
    public HwWebActivity() {
    }

    @Override
    public void createComponent() {
        // Fills this activity's @Inject fields, including the tracking and activity helpers used
        // below, through the generated component.
        DaggerHwWebActivityComponent.builder().appSubcomponent(getActivitySubcomponent())
                .activity(this).build().inject(this);
    }

    @Override
    public void omnitureOnScreenRender() {

        // Sets the app state, sends the tracking call, then clears the variables before any later
        // call.
        mTrackingHelper.setAppState(this, getOmnitureAppState());
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
    }

    private static String appendFlightParam(final String url) {
        final int hash = url.indexOf('#');
        final String base = (hash >= 0) ? url.substring(0, hash) : url;
        final String fragment = (hash >= 0) ? url.substring(hash) : "";
        final String param = (base.indexOf('?') >= 0) ? FLIGHT_URL_ANDROID_PARAM : "?" + FLIGHT_URL_ANDROID_PARAM.substring(1);
        return base + param + fragment;
    }

    /**
     * Can be reached from both the bridge callback and the delayed timer. Removing the bridge
     * first stops further page callbacks, and the visibility and dialog steps simply repeat if it
     * runs twice.
     */
    private void showContent(final WebView webView) {
        if((webView != null) && (webView.getContext() != null)) {
            webView.removeJavascriptInterface("HwJavaScriptInterface");
            webView.setVisibility(View.VISIBLE);
            dismissProgressDialog();
        }
    }

    @Override
    public boolean isActivityInitialized() {
        return true;
    }

    @Override
    public WebViewClient getWebViewClient() {
        return this.mWebViewClient;
    }

    // Obtain title to be displayed on the action bar
    private String getTitle(final HwWebActivityType activityType) {
        // Returns null for any type not listed here.
        switch(activityType) {
            case FEEDBACK:
                return getString(R.string.web_feedback);
            case HELP_CENTER:
                return getString(R.string.action_menu_help_center);
            case LEGAL:
                return getString(R.string.action_menu_legal);
            case PRIVACY:
                return getString(R.string.action_menu_privacy);
            case RESTRICTIONS:
                return getString(R.string.action_menu_restrictions);
            case PASSWORD_ASSISTANCE:
                return getString(R.string.web_signin_passwordassistance);
            case FLIGHTS:
            case FLIGHTS_RESULTS:
                return getString(R.string.web_flights_web_view);
            case TRIP_DETAILS:
                return getString(R.string.web_action_bar_title_trip_details);
        }

        return null;
    }

    // Obtain the based URL used based on the activity type
    private String getURL(final HwWebActivityType activityType, final String pageName) {

        // Only the FEEDBACK branch depends on the environment type; the other branches read
        // addresses from the environment's fields.
        final Environment environment = Configuration.currentEnvironment;

        switch(activityType) {
            case FEEDBACK: {
                String baseUrl;

                if(environment.environmentEnum == EnvironmentEnum.PRODUCTION) {
                    baseUrl = FEEDBACK_URL_BASE;
                } else {
                    baseUrl = FEEDBACK_URL_BASE_QA;
                }

                try{
                    // Fills the format in placeholder order, URL-encodes the whole string as
                    // UTF-8, and uses "home" when no page name was passed.
                    final String encodedUrl = URLEncoder.encode(String.format(Locale.US, FEEDBACK_URL_FORMAT,
                        mCustomerProfile.getCustomerId(),
                        mDeviceInfo.getDeviceId(),
                        mUserAgent.getAppVersion(this),
                        mUserAgent.getDeviceName(),
                        mUserAgent.getOperatingSystemVersion(),
                        mDeviceInfo.getCurrencyCode(),
                        mDeviceInfo.getCountryCode(),
                        mDeviceInfo.getVertical().getName(),
                        (pageName != null) ? pageName : "home"), "UTF-8");

                    baseUrl += "?metadata_pipe=" + encodedUrl;
                } catch (Exception e) {
                    // On any exception while gathering or encoding the values, baseUrl keeps no
                    // query string, so the plain survey address is returned.
                    Logger.w("Url encoding error, defaulting to base url", e);
                }

                return baseUrl;
            }
            case HELP_CENTER:
                return environment.mWebBaseUrl + "/helpcenter?vt.ALL=0&iid=I190&pid=P781";
            case LEGAL:
                return environment.mWebFenlarioBaseUrl + "/en/content/terms-use?cc=us";
            case PRIVACY:
                return environment.mWebFenlarioBaseUrl + "/en/content/privacy-policy?cc=us";
            case RESTRICTIONS:
                return environment.mWebFenlarioBaseUrl + "/en/content/fenlario-travel-products-rules-and-restrictions?cc=us";
            case PASSWORD_ASSISTANCE:
                return environment.passwordAssistanceUrl;
        }

        // FLIGHTS, FLIGHTS_RESULTS and TRIP_DETAILS return null here, so callers must pass an
        // explicit URL extra for them.
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        // Returns true without adding items, so no menu entries are created.
        return true;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Like the type lookup below, the rest of onCreate needs the intent to carry extras and a
        // valid type name; otherwise valueOf or getExtras() throws.
        setContentView(R.layout.hw_web_activity_layout);
        setupActionBarNow();

        // Initialize variables
        this.mWebActivityType = HwWebActivityType.valueOf(getIntent().getExtras().getString(WEB_ACTIVITY_TYPE));

        String urlToOpen = getIntent().getExtras().getString(URL_TO_OPEN_PARAM);

        // Only the FEEDBACK address uses this page name.
        final String passedPageName = getIntent().getExtras().getString("page_name");

        if(urlToOpen == null) {
            // An explicit URL extra takes priority over the type-based address.
            urlToOpen = getURL(this.mWebActivityType, passedPageName);
        }

        String titleToShow = getIntent().getExtras().getString(TITLE_TO_SHOW);

        if(titleToShow == null) {
            titleToShow = getTitle(this.mWebActivityType);
        }

        // The tracking mode is the enum constant's name and is also passed to the fragment.
        setOmnitureAppMode(this.mWebActivityType.name());

        this.mWebFragment = new HwWebFragment();

        final Bundle args = new Bundle();

        // The fragment receives the resolved title, address and tracking mode under fixed string
        // keys.
        args.putString("web_fragment_title", titleToShow);
        args.putString("web_fragment_url_to_open", urlToOpen);
        args.putString("omniture_app_mode_key", getOmnitureAppMode());

        this.mWebFragment.setArguments(args);

        getSupportFragmentManager().beginTransaction().replace(R.id.hw_web_fragment_container, this.mWebFragment, TAG).commit();

        this.mWebViewClient = new ActivityWebViewClient();

        if(this.mWebActivityType == HwWebActivityType.TRIP_DETAILS) {
            // Trip details start behind a progress dialog; cancelling it runs onCancel, which
            // finishes the activity.
            showProgressDialog("", null, dialog -> onCancel());
        }

        // Each new activity starts with back navigation allowed until a flight page changes it.
        this.mNavStatus = NAV_ALLOW_BACK;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        
        // Flight results first check the navigation state. Blocking consumes the tap, and going
        // home clears back to the home screen instead of stepping back.
        if(this.mWebActivityType == HwWebActivityType.FLIGHTS_RESULTS) {
            switch(this.mNavStatus) {
                case NAV_BLOCK_BACK:
                    return true;
                case NAV_GO_HOME:
                    this.mTrackingHelper.setEvar(this, 12, this.getOmnitureAppState() + ":topnav:done");
                    Intent intentHome = this.mActivityHelper.getHomeScreenActivityIntent(this);
                    intentHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivity(intentHome);
                    return true;
            }
        }
        
        // Requires the fragment's view to exist, which holds once the fragment transaction from
        // onCreate has run.
        final WebView webview = (WebView)this.mWebFragment.getView().findViewById(R.id.hw_webview);

        // Steps back through web history first and leaves the activity only when no history is
        // left.
        if(webview.canGoBack()) {
            webview.goBack();
        } else {
            this.mTrackingHelper.setEvar(this, 12, this.getOmnitureAppState() + ":topnav:back");
            // Calls the superclass directly, so this class's own onBackPressed logic is not run
            // again.
            super.onBackPressed();
        }

        return true;
    }

    @Override
    public void onBackPressed() {

        // Same rules as the toolbar handler, but the hardware back key is tracked with an
        // androidnav tag.
        if(this.mWebActivityType == HwWebActivityType.FLIGHTS_RESULTS) {
            switch(this.mNavStatus) {
                case NAV_BLOCK_BACK:
                    return;
                case NAV_GO_HOME:
                    this.mTrackingHelper.setEvar(this, 12, this.getOmnitureAppState() + ":androidnav:back");
                    Intent intentHome = this.mActivityHelper.getHomeScreenActivityIntent(this);
                    intentHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivity(intentHome);
                    return;
            }
        }

        final WebView webview = (WebView)this.mWebFragment.getView().findViewById(R.id.hw_webview);

        if(webview.canGoBack()) {
            webview.goBack();
        } else {
            this.mTrackingHelper.setEvar(this, 12, this.getOmnitureAppState() + ":androidnav:back");
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {

        // Only trip details show the dialog and register the bridge, so only that type tears them
        // down here.
        if(this.mWebActivityType == HwWebActivityType.TRIP_DETAILS) {
            dismissProgressDialog();

            if(this.mWebFragment != null && this.mWebFragment.getWebView() != null) {
                this.mWebFragment.getWebView().removeJavascriptInterface("HwJavaScriptInterface");
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onFenlarioBackClicked() {

        // Leaves the activity directly, ignoring web history and the flight navigation state.
        this.mTrackingHelper.setEvar(this, 12, this.getOmnitureAppState() + ":topnav:back");
        super.onBackPressed();

        return true;
    }

    /**
     * Finish this activity.
     */
    private void onCancel() {

        // Runs when the trip-details progress dialog is cancelled.
        this.mTrackingHelper.setEvar(this, 12, this.getOmnitureAppState() + ":androidnav:back");
        finish();
    }

    // Custom WebViewClient to handle specific URL scheme overrides
    // There are two ways to override based on Android version
    @SuppressLint("NewApi")
    private class ActivityWebViewClient extends WebViewClient {

        /**
         * Runs from a delayed post, so it checks that the fragment still exists.
         */
        private void stopSpinnerAfterDelay() {
            if(HwWebActivity.this.mWebFragment != null) {
                HwWebActivity.this.mWebFragment.stopSpinner();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {

            // Matches only the prefixes with a colon. If no app can handle the intent, control
            // reaches the final return false and the WebView loads the URL itself.
            if(url.startsWith(MAILTO_URLSCHEME) || url.startsWith(TEL_URLSCHEME)) {
                try {
                    final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if(intent.resolveActivity(getPackageManager()) != null) {
                        view.getContext().startActivity(intent);

                        return true;
                    }
                } catch(final URISyntaxException e) {
                    // A URL that cannot be parsed is left to the WebView.
                    return false;
                }
            } else if(url.equalsIgnoreCase("http://www.travelsite.example/close_url")
                    || url.equalsIgnoreCase(Configuration.currentEnvironment.passwordAssistanceCancelUrl)) {
                // Either close address ends the activity instead of loading.
                finish();
                return true;
            } else {
                // In order to be able to detect if web page has been loaded (all scripts)
                // Javascript has to be enabled
                if(HwWebActivity.this.mWebActivityType == HwWebActivityType.TRIP_DETAILS) {
                    if(HwWebActivity.this.mInitialLoadingInterface == null) {
                        HwWebActivity.this.mInitialLoadingInterface = new JavaScriptInterface();
                    }
                    // Registers the bridge before the page loads, so the injected script can reach
                    // it when the page finishes.
                    view.addJavascriptInterface(HwWebActivity.this.mInitialLoadingInterface, "HwJavaScriptInterface");
                } else if(HwWebActivity.this.mWebActivityType == HwWebActivityType.FLIGHTS_RESULTS) {
                    // Entering checkout blocks back until onPageFinished resets the state.
                    if(url.contains(FLIGHT_CHECKOUT_PATH)) {
                        HwWebActivity.this.mNavStatus = NAV_BLOCK_BACK;
                    }

                    final String suffixedUrl = appendFlightParam(url);
                    // Only http(s) pages are reloaded with the suffixed URL in the fragment's
                    // WebView; other schemes fall through to the default load.
                    if (HwWebActivity.this.mWebFragment != null
                            && (url.startsWith(HTTP_URLSCHEME) || url.startsWith(HTTPS_URLSCHEME))) {
                        HwWebActivity.this.mWebFragment.showSpinner();
                        HwWebActivity.this.mWebFragment.getWebView().loadUrl(suffixedUrl);
                        // The WebView stays hidden until onPageFinished makes it visible.
                        view.setVisibility(View.GONE);

                        return true;
                    }
                }
                // Every other page is hidden during loading and loaded normally, because returning
                // false lets the WebView continue.
                view.setVisibility(View.GONE);
                return false;
            }

            return false;
        }

        // Lollipop webview url scheme override handling
        @Override
        @TargetApi(21)
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {

            final Uri url = request.getUrl();

            // Mirrors the string-based override but compares parsed schemes, so no colon is
            // needed.
            if(url.getScheme().equalsIgnoreCase(MAILTO_URLSCHEME_NEW) || url.getScheme().equalsIgnoreCase(TEL_URLSCHEME_NEW)) {
                try {
                    final Intent intent = Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME);
                    if(intent.resolveActivity(getPackageManager()) != null) {
                        view.getContext().startActivity(intent);

                        return true;
                    }
                } catch(final URISyntaxException e) {
                    return false;
                }
            } else if(url.toString().equalsIgnoreCase("http://www.travelsite.example/close_url")
                    || url.toString().equalsIgnoreCase(Configuration.currentEnvironment.passwordAssistanceCancelUrl)) {
                finish();
                return true;
            } else if((HwWebActivity.this.mWebActivityType == HwWebActivityType.PASSWORD_ASSISTANCE
                    && url.toString().lastIndexOf('/') == (url.toString().length() - 1))) {
                // In password assistance, any address ending with '/' finishes the activity. For
                // example, ".../done/" matches because its last '/' sits at length minus one.
                finish();
                return true;
            } else {
                // In order to be able to detect if web page has been loaded (all scripts)
                // Javascript has to be enabled
                if(HwWebActivity.this.mWebActivityType == HwWebActivityType.TRIP_DETAILS) {
                    if(HwWebActivity.this.mInitialLoadingInterface == null) {
                        HwWebActivity.this.mInitialLoadingInterface = new JavaScriptInterface();
                    }
                    view.addJavascriptInterface(HwWebActivity.this.mInitialLoadingInterface, "HwJavaScriptInterface");
                } else if(HwWebActivity.this.mWebActivityType == HwWebActivityType.FLIGHTS_RESULTS) {
                    if(url.toString().contains(FLIGHT_CHECKOUT_PATH)) {
                        HwWebActivity.this.mNavStatus = NAV_BLOCK_BACK;
                    }

                    // Same flight handling as the string-based override, applied to the request's
                    // URL text.
                    final String suffixedUrl = appendFlightParam(url.toString());
                    if (HwWebActivity.this.mWebFragment != null && (url.getScheme().equalsIgnoreCase(HTTP_URLSCHEME)
                            || url.getScheme().equalsIgnoreCase(HTTPS_URLSCHEME))) {
                        HwWebActivity.this.mWebFragment.showSpinner();
                        HwWebActivity.this.mWebFragment.getWebView().loadUrl(suffixedUrl);
                        view.setVisibility(View.GONE);

                        return true;
                    }
                }

                view.setVisibility(View.GONE);
                return false;
            }

            return false;
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            String javascriptToRun;
            // Flight results and trip details use the script that hides their header and footer
            // and calls the bridge; every other type uses the generic script.
            if(HwWebActivity.this.mWebActivityType == HwWebActivityType.TRIP_DETAILS || HwWebActivity.this.mWebActivityType == HwWebActivityType.FLIGHTS_RESULTS) {
                javascriptToRun = REMOVE_TRIP_PAGE_HEADER_FOOTER_JAVASCRIPT;
            } else { // Anything other than TRIP DETAILS or FLIGHTS RESULTS
                javascriptToRun = INJECTED_JAVASCRIPT;
            }

            // Try to run evaluateJavascript (API 19+)
            try{
                // Looked up by reflection. If the method is missing, the exception is swallowed
                // and no script runs, so trip details would depend on the one-second timer alone.
                final Method eval = WebView.class.getMethod("evaluateJavascript", String.class, ValueCallback.class);
                // The null callback means the script's result is ignored.
                eval.invoke(view, javascriptToRun, null);
            } catch(final Exception e) {
                // evaluateJavascript not available, no script is run
            }

            if(HwWebActivity.this.mWebActivityType == HwWebActivityType.TRIP_DETAILS) {
                // Fallback that reveals trip details after one second if the bridge callback has
                // not already done so.
                view.postDelayed(() -> showContentDelayed(view), 1000);
            } else {
                view.setVisibility(View.VISIBLE);
                if(HwWebActivity.this.mWebActivityType == HwWebActivityType.FLIGHTS_RESULTS) {
                    if(url.contains(FLIGHT_CHECKOUT_PATH)) {
                        // Checkout pages also get a delayed showContent call, which dismisses any
                        // progress dialog.
                        view.postDelayed(() -> showContentOnCheckout(view), 1000);
                        
                        if(url.contains(FLIGHT_CONFIRMATION)) {
                            // On the booking confirmation page the up button becomes a close icon
                            // and back starts going home.
                            HwWebActivity.this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);

                            // Records the confirmation state and the completed-booking event with
                            // the engagement helper.
                            HwWebActivity.this.mHwLeanplum.advanceState("Confirmation_Flight");
                            HwWebActivity.this.mHwLeanplum.trackEvent("FlightPurchase_Booking_Complete");
                            HwWebActivity.this.mNavStatus = NAV_GO_HOME;
                        } else {
                            // Any other finished checkout page, and any non-checkout page, lifts
                            // the back block set during navigation.
                            HwWebActivity.this.mNavStatus = NAV_ALLOW_BACK;
                        }
                    } else {
                        HwWebActivity.this.mNavStatus = NAV_ALLOW_BACK;
                    }
                }
            }

            if (HwWebActivity.this.mWebActivityType == HwWebActivityType.FLIGHTS_RESULTS) {
                // Flight results keep the fragment's spinner for three more seconds; other types
                // stop it at once.
                view.postDelayed(() -> stopSpinnerAfterDelay(), 3000);
            } else if(HwWebActivity.this.mWebFragment != null) {
                HwWebActivity.this.mWebFragment.stopSpinner();
            }

            if (HwWebActivity.this.mWebActivityType == HwWebActivityType.FLIGHTS_RESULTS) {
                // Enables pinch zoom for flight results while hiding the on-screen zoom buttons.
                final WebSettings webviewSettings = view.getSettings();
                webviewSettings.setBuiltInZoomControls(true);
                webviewSettings.setDisplayZoomControls(false);
            }
        }

        private void showContentDelayed(final WebView webView) {
            showContent(webView);
        }

        private void showContentOnCheckout(final WebView webView) {
            showContent(webView);
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError e) {

            // We don't want to bypass SSL errors if the web activity type is Flights Results, or
            // if we're requesting a URL for providing Feedback (dynamic URLs)
            // (or if we're in production enviroment)
            if(HwWebActivity.this.mWebActivityType != HwWebActivityType.FLIGHTS_RESULTS
                    && HwWebActivity.this.mWebActivityType != HwWebActivityType.FEEDBACK
                    && Configuration.currentEnvironment.environmentEnum != EnvironmentEnum.PRODUCTION) {

                // only a host mismatch: the certificate is trusted, so the organisation it names is vouched for
                if(e.getPrimaryError() == SslError.SSL_IDMISMATCH) {
                    // Reads the organisation name from the certificate's subject.
                    final SslCertificate sslCertificate = e.getCertificate();
                    final SslCertificate.DName subject = sslCertificate.getIssuedTo();
                    Logger.w("SSL_ERROR", "PrimaryError: " + e.getPrimaryError() + "| cert: " + e.getCertificate().toString());

                    // Proceeds only when that name equals one of three fixed spellings, ignoring
                    // case; any other name falls through to the cancel path.
                    if(subject.getOName().equalsIgnoreCase("Example Travel, Inc.") ||
                            subject.getOName().equalsIgnoreCase("Example Travel, Inc") ||
                            subject.getOName().equalsIgnoreCase("Example Travel")) {
                        handler.proceed();
                        Logger.w("SSL_ERROR", "Proceeding with request");
                        return;
                    }
                }
            }

            // Reached in production, for flight results and feedback, for any other primary error,
            // and for a non-matching name.
            Logger.w("SSL_ERROR", "PrimaryError: " + e.getPrimaryError() + " | cert: " + e.getCertificate().toString() + " | Canceling request");


            // The default WebViewClient handling cancels the load.
            super.onReceivedSslError(view, handler, e);
        }
    }

    /**
     * Exposed to page script under the name "HwJavaScriptInterface" while a trip-details page
     * loads.
     */
    public class JavaScriptInterface {
        public JavaScriptInterface() {
            super();
        }

        @JavascriptInterface
        public void onJavaScriptRun() {
            HwWebActivity.this.runOnUiThread(() -> {
                // The fragment may be gone by the time the posted task runs.
                if(HwWebActivity.this.mWebFragment != null) {
                    HwWebActivity.this.showContent(HwWebActivity.this.mWebFragment.getWebView());
                }
            });
        }
    }
}
