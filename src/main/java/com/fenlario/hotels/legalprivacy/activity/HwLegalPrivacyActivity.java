/*
 * Shows a legal and privacy page in a web fragment and handles its back, link and load events.
 * onCreate passes the "URL" intent extra and a localized title to a new HwWebFragment, and creates
 * the client that getWebViewClient returns. Each back path first steps back through the WebView
 * history and leaves the activity only when there is none. The client hides the WebView while a
 * page loads. Once the page finishes, it hides the header, footer and title and then shows the
 * page again.
 */
package com.fenlario.hotels.legalprivacy.activity;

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

import java.lang.reflect.Method;
import java.net.URISyntaxException;

import javax.inject.Inject;

public class HwLegalPrivacyActivity extends HwFragmentActivity {
    
    /**
     * The back handlers reach the WebView through this fragment's view, so they assume that view
     * exists and contains R.id.hw_webview.
     */
    private HwWebFragment webFragment;
    private LegalPrivacyWebViewClient webViewClient;
    
    @Inject
    public HwLegalPrivacyActivity() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_legalprivacy_activity);

        // Requires intent extras that hold a "URL" string.
        String URL = getIntent().getExtras().getString("URL");
        // These are the same animations that getEnterAnimation and getExitAnimation return.
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

        webFragment = new HwWebFragment();
        Bundle arguments = new Bundle();
        arguments.putString("title", getString(R.string.action_menu_legal_privacy));
        arguments.putString("URL", URL);
        webFragment.setArguments(arguments);

        getSupportFragmentManager().a().b(R.id.legalprivacy_fragment_container, webFragment, HwLegalPrivacyActivity.class.getSimpleName()).a();
        
        // getWebViewClient returns null until this line has run.
        webViewClient = new LegalPrivacyWebViewClient();
    }

    @Override
    public WebViewClient getWebViewClient() {
        return webViewClient;
    }


    @Override
    public boolean onNavigateBack() {
        // On the toolbar path the tracked value ends in ":topnav:back". True is returned on both
        // branches, so the event always counts as handled.
        WebView webView = (WebView) webFragment.getView().findViewById(R.id.hw_webview);
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            OmnitureTracker.track(this, 12, getOmnitureValue() + ":topnav:back");
            super.onBackPressed();
        }
        return true;

    }

    @Override
    public void onBackPressed() {
        WebView webView = (WebView) webFragment.getView().findViewById(R.id.hw_webview);
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // The tracked value ends in ":androidnav:back", which separates a system back press
            // from the toolbar one in onNavigateBack.
            OmnitureTracker.track(this, 12, getOmnitureValue() + ":androidnav:back");
            super.onBackPressed();
        }
    }

    @Override
    protected boolean hasBackNavigation() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        WebView webView = (WebView) webFragment.getView().findViewById(R.id.hw_webview);
        // Any menu item first acts as a web back step; the base handler sees the item only when
        // there is no history.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.handleOptionsItemSelected(item, getOmnitureValue());
    }
    
    @Override
    public int getEnterAnimation() {
    	return R.anim.push_up_in;
    }
    
    @Override
    public int getExitAnimation() {
    	return R.anim.push_up_out;
    }
    
    @Override
    public int getReenterAnimation() {
    	// The reenter and return-exit pair slide down, the reverse of the push-up pair used on
    	// entry.
    	return R.anim.push_down_in;
    }
    
    @Override
    public int getReturnExitAnimation() {
    	return R.anim.push_down_out;
    }
    
    private class LegalPrivacyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // mailto: and tel: links open in another app. Every other URL hides the view until
            // onPageFinished shows it again.
            if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // Never let a link target an explicit component.
                    intent.setComponent(null);
                    view.getContext().startActivity(intent);
                    return true;
                } catch (URISyntaxException ex) {
                    // e-mail or phone link could not be parsed.
                } catch (ActivityNotFoundException ex) {
                    // No app on the device handles this e-mail or phone link.
                    return true;
                }
            } else {
                // Hidden until the page has finished loading.
                view.setVisibility(View.GONE);
            }
            // Reached for ordinary links and for mail or phone links that failed to parse; false
            // lets the WebView load the URL itself.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url){
            if (getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.KITKAT)
            {
                // Each statement hides the first header, first footer or first pageTitle element
                // inside its own try, so one missing element does not stop the rest.
                view.loadUrl("javascript:try{document.getElementsByTagName('header')[0].style.display='none';}catch(e){}" +
                    "try{document.getElementsByTagName('footer')[0].style.display='none';}catch(e){}" +
                    "try{document.getElementsByClassName('pageTitle')[0].style.display='none';}catch(e){}");
            }
            else
            {
                // API 19+: run the script through evaluateJavascript, looked up by reflection.
                Method evaluateJavaScript;
                try
                {
                    // Any failure to find or invoke the method is swallowed, and the page keeps
                    // those elements.
                    evaluateJavaScript = WebView.class.getMethod("evaluateJavascript", String.class, ValueCallback.class);
                    evaluateJavaScript.invoke(view, "try{document.getElementsByTagName('header')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByTagName('footer')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('pageTitle')[0].style.display='none';}catch(e){}",
                        null);
                }
                catch (Exception e)
                {
                    // ignored
                }
            }

            // Runs whether or not the script worked, undoing the hide from
            // shouldOverrideUrlLoading.
            view.setVisibility(View.VISIBLE);
        }
    }
}
