/*
 * Hosts a web fragment that loads the password assistance page, and supplies its own WebViewClient
 * through getWebViewClient. The client hides the view while a link loads, hides the page header,
 * footer and title once loading ends, and then shows the view again. When a link to the configured
 * success page is followed, the activity finishes instead of loading it. SSL errors are let
 * through outside production and cancelled in production. Both back paths log a tracking value
 * built from the page value plus a suffix naming the source.
 */
package com.fenlario.hotels.passwordassistance.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenlario.common.Configuration;
import com.fenlario.common.EnvironmentEnum;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.webfragment.HwWebFragment;
import com.fenlario.hotels.fragment.HwFragmentActivity;

import java.lang.reflect.Method;

import javax.inject.Inject;

public class HwPasswordAssistanceActivity extends HwFragmentActivity {

    /**
     * Set at the end of onCreate, so getWebViewClient returns null if it is called before onCreate
     * has run.
     */
    private PasswordAssistanceWebViewClient webViewClient;
    private HwWebFragment webFragment;

    @Inject
    public HwPasswordAssistanceActivity() {
        // empty constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_passwordassistance_activity);

        // The fragment reads its title and address from the "title" and "URL" arguments, which
        // must be set before it is attached.
        webFragment = new HwWebFragment();
        Bundle arguments = new Bundle();
        arguments.putString("title", getString(R.string.signin_passwordassistance));
        arguments.putString("URL", Configuration.passwordAssistanceUrl);
        webFragment.setArguments(arguments);
        getSupportFragmentManager().a()
                .b(R.id.passwordassistance_fragment_container, webFragment, "HwPasswordAssistanceActivity")
                .a();

        // One instance serves for the life of the activity, and usesCustomWebViewClient returning
        // true marks it as the client to use.
        webViewClient = new PasswordAssistanceWebViewClient();
    }

    /**
     * Only logs the top-bar back press and returns false; unlike onBackPressed it does not call
     * super, so any navigation is left to the caller.
     */
    @Override
    public boolean onTopNavBackPressed() {
        String omnitureValue = getOmnitureValue() + ":topnav:back";
        omnitureTracker.trackAction(this, 12, omnitureValue);
        return false;
    }

    @Override
    public void onBackPressed() {
        String omnitureValue = getOmnitureValue() + ":androidnav:back";
        omnitureTracker.trackAction(this, 12, omnitureValue);
        super.onBackPressed();
    }

    @Override
    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    @Override
    protected boolean usesCustomWebViewClient() {
        return true;
    }

    /**
     * The class is not static, so it can call the activity's finish and getApplicationInfo.
     */
    public class PasswordAssistanceWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {

            // Apps targeting below KitKat run the script through a "javascript:" URL. Otherwise
            // evaluateJavascript is used. Each hide step sits in its own try/catch, so a missing
            // header, for example, still lets the footer and title be hidden.
            if (getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.KITKAT) {
                view.loadUrl("javascript:try{document.getElementsByTagName('header')[0]" +
                        ".style.display='none';}catch(e){}"
                        + "try{document.getElementsByTagName('footer')[0]" +
                        ".style.display='none';}catch(e){}"
                        + "try{document.getElementsByClassName('pageTitle')[0]" +
                        ".style.display='none';}catch(e){}");
            } else {
                try {
                    // Looked up by reflection, so the code still works on a platform without the
                    // method; in that case the lookup throws and the catch below swallows it.
                    Method evaluateJs = WebView.class.getMethod("evaluateJavascript",
                            String.class, ValueCallback.class);
                    evaluateJs.invoke(view, "try{document.getElementsByTagName('header')[0]" +
                            ".style.display='none';}catch(e){}"
                            + "try{document.getElementsByTagName('footer')[0]" +
                            ".style.display='none';}catch(e){}"
                            + "try{document.getElementsByClassName('pageTitle')[0]" +
                            ".style.display='none';}catch(e){}", null);
                } catch (Exception ignored) {
                    // evaluateJavascript is not available on this device, so ignore.
                }
            }

            // Reset visibility to visible in case it was hidden.
            view.setVisibility(View.VISIBLE);
        }

        /**
         * Returning false lets the WebView load the URL, and onPageFinished makes the view visible
         * again. Returning true stops the load, and the view stays hidden while the activity
         * closes.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Hide the view to avoid a white page while waiting for onPageFinished callback.
            view.setVisibility(View.GONE);

            // Check if the url is the expected Password Assistance success page.
            // If so, finish the Password Assistance activity.
            boolean expectedSuccess = url.equalsIgnoreCase(Configuration.passwordAssistanceSuccessUrl);

            // Let the WebView load the url if it is not the expected success page.
            if (!expectedSuccess) return false;

            // Once the expected success page has appeared, finish the activity.
            finish();
            // The success page is never loaded; reaching its URL is only the signal to close.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler,
                                       SslError error) {

            // Outside production the failing resource loads anyway; in production it is blocked.
            if (Configuration.currentEnvironment.environmentEnum != EnvironmentEnum.PRODUCTION) { // Outside production, allow the resource.
                handler.proceed();
            } else {
                handler.cancel();
            }
        }
    }
}
