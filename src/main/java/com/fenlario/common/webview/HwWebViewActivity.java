/*
 * Hosts an HwWebFragment that displays a URL passed in the launching Intent, along with a title
 * and an optional tracking mode. onCreate copies those extras into the fragment's arguments, adds
 * the fragment, and creates the WebViewClient that getWebViewClient hands out. That client opens
 * mailto: and tel: links in other apps. For any other link it hides the WebView, and when the page
 * finishes loading it hides the page's header, footer and page title before showing the WebView
 * again. Every back action first steps back through the WebView history, and only when there is no
 * history left does it leave the activity.
 */
package com.fenlario.common.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenlario.hotels.R;
import com.fenlario.hotels.common.webfragment.HwWebFragment;
import com.fenlario.hotels.fragment.HwFragmentActivity;

import java.net.URISyntaxException;

import javax.inject.Inject;

public class HwWebViewActivity extends HwFragmentActivity
{
    /**
     * Created in onCreate. The back handlers read its view, so they assume the fragment's view
     * already exists when the user presses back.
     */
    private HwWebFragment webFragment;

    /**
     * Assigned at the end of onCreate, so getWebViewClient returns null before that point.
     */
    private HwWebViewActivity.PageWebViewClient webViewClient;

    @Inject
    public HwWebViewActivity()
    {

    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hw_webview_activity);

        // Requires the launching Intent to carry extras; a missing URL or TITLE key just yields
        // null.
        final String url = getIntent().getExtras().getString("URL");
        final String title = getIntent().getExtras().getString("TITLE");
        String omnitureAppMode = null;
        // The tracking mode is optional. When present it is applied to this activity and also
        // forwarded to the fragment below.
        if (getIntent().getExtras().containsKey("omniture_app_mode_key")) {
            omnitureAppMode = getIntent().getExtras().getString("omniture_app_mode_key");
            setOmnitureAppMode(omnitureAppMode);
        }

        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

        webFragment = new HwWebFragment();

        final Bundle webFragmentArguments = new Bundle();
        // The fragment is given the lowercase key "title", while the Intent uses "TITLE"; the URL
        // keeps the same key in both.
        webFragmentArguments.putString("title", title);
        webFragmentArguments.putString("URL", url);
        if (omnitureAppMode != null) {
            webFragmentArguments.putString("omniture_app_mode_key", omnitureAppMode);
        }

        webFragment.setArguments(webFragmentArguments);

        getSupportFragmentManager().a().b(R.id.webview_fragment_container, webFragment, "HwWebViewActivity").a();
        // Only stored for getWebViewClient; nothing in this class attaches it to a WebView itself.
        webViewClient = new HwWebViewActivity.PageWebViewClient();
    }

    @Override
    protected boolean isStandaloneActivity()
    {
        return true;
    }

    private class PageWebViewClient extends WebViewClient
    {
        @Override
        public void onPageFinished(final WebView view, final String url)
        {
            // Hide header, footer and page title of the loaded page
            if (getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.KITKAT)
            {
                // For targets below KitKat the script runs through a javascript: URL load. Each
                // element is hidden inside its own try/catch, so a missing header does not stop
                // the footer or title from being hidden.
                view.loadUrl("javascript:try{document.getElementsByTagName('header')[0].style.display='none';}"
                        + "catch(e){}try{document.getElementsByTagName('footer')[0].style.display='none';}"
                        + "catch(e){}try{document.getElementsByClassName('pageTitle')[0].style.display='none';}catch(e){}");
            }
            else
            {
                try
                {
                    // evaluateJavascript is reached through reflection, so there is no
                    // compile-time reference to it. If the lookup or the call fails, the exception
                    // is swallowed and the page elements simply stay visible.
                    WebView.class.getMethod("evaluateJavascript", String.class, ValueCallback.class).invoke(view,
                            "try{document.getElementsByTagName('header')[0].style.display='none';}"
                                    + "catch(e){}try{document.getElementsByTagName('footer')[0].style.display='none';}"
                                    + "catch(e){}try{document.getElementsByClassName('pageTitle')[0].style.display='none';}"
                                    + "catch(e){}", null);
                }
                catch (Exception e)
                {

                }
            }

            // Makes visible again the WebView that shouldOverrideUrlLoading hid; this runs whether
            // or not the hiding script succeeded.
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url)
        {
            // Returning false lets the WebView load the URL itself, while true means the link was
            // handled here.
            boolean urlOverride = false;
            // Only mailto: and tel: links leave the app. If such a link is malformed, urlOverride
            // stays false and the WebView tries to load it in place.
            if (url.startsWith("mailto:") || url.startsWith("tel:"))
            {
                Intent intent;
                try
                {
                    // A plain URI such as "tel:123" is parsed into a view intent that carries it
                    // as data.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // Only let the link reach apps through intent resolution, never a named component
                    intent.setComponent(null);
                    view.getContext().startActivity(intent);
                    urlOverride = true;
                }
                catch (URISyntaxException ignored)
                {
                }
                catch (ActivityNotFoundException ignored)
                {
                    // No app handles this link; keep the WebView from loading it.
                    urlOverride = true;
                }
            }
            else
            {
                // Other URLs load inside the WebView, which stays hidden until onPageFinished has
                // run the hiding script and shows it.
                view.setVisibility(View.GONE);
            }
            return urlOverride;
        }
    }

    // omniture tracking
    @Override
    public boolean onTopNavBackPressed()
    {
        // Returns true on both paths, so the top-nav back action is always reported as consumed.
        final WebView webview = (WebView) webFragment.getView().findViewById(R.id.hw_webview);

        if (webview.canGoBack())
        {
            webview.goBack();
        }
        else
        {
            // Only leaving the activity is tracked, not stepping back through page history. The
            // action name is the page name followed by ":topnav:back".
            omnitureTracker.trackAction(HwWebViewActivity.this,
                    12,
                    getOmniturePageName() + ":topnav:back");
            // Calls the base class's onBackPressed rather than this override, so the history check
            // and the tracking do not run twice.
            super.onBackPressed();
        }

        return true;
    }

    // omniture tracking
    @Override
    public void onBackPressed()
    {
        final WebView webview = (WebView) webFragment.getView()
                .findViewById(R.id.hw_webview);

        if (webview.canGoBack())
        {
            webview.goBack();
        }
        else
        {
            // This is the same path as the top-nav back, tagged ":androidnav:back" instead.
            omnitureTracker.trackAction(HwWebViewActivity.this,
                    12,
                    getOmniturePageName() + ":androidnav:back");
            super.onBackPressed();
        }

    }

    // omniture tracking
    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        boolean result = false;
        final WebView webview = (WebView) webFragment.getView().findViewById(R.id.hw_webview);

        // Any menu item, not only the home button, first steps back through page history. Only
        // when there is no history does handling pass to handleOptionsItemSelected along with the
        // page name.
        if (webview.canGoBack())
        {
            webview.goBack();
            result = true;
        }
        else
        {
            result = super.handleOptionsItemSelected(item, getOmniturePageName());
        }

        return result;
    }

    /**
     * Opening uses the push-up pair and closing the push-down pair, matching the transition
     * applied in onCreate.
     */
    @Override
    public int getOpenEnterAnimation()
    {
        return R.anim.push_up_in;
    }

    @Override
    public int getOpenExitAnimation()
    {
        return R.anim.push_up_out;
    }

    @Override
    public int getCloseEnterAnimation()
    {
        return R.anim.push_down_in;
    }

    @Override
    public int getCloseExitAnimation()
    {
        return R.anim.push_down_out;
    }

    @Override
    public android.webkit.WebViewClient getWebViewClient()
    {
        return webViewClient;
    }
}
