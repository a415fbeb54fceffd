/*
 * Shows a help-center web page, whose address arrives in the intent extra URL, inside an
 * HwWebFragment. Back, up and menu actions first step back through the WebView's history and leave
 * the screen only when no history is left. HelpCenterWebViewClient hands mailto and tel links to
 * other apps. It also hides the WebView while a page loads and hides the page's header, footer and
 * title by script before showing it again.
 */
package com.fenlario.hotels.helpcenter.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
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

public class HwHelpCenterActivity extends HwFragmentActivity {
    private HwWebFragment webFragment;
    private WebViewClient webViewClient;

    @Inject
    public HwHelpCenterActivity() {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hotel_helpcenter_activity);

		String helpCenterUrl = getIntent().getExtras().getString(
				"URL");

		webFragment = new HwWebFragment();
		Bundle args = new Bundle();
		args.putString("title",
				getString(R.string.action_menu_help_center));
		args.putString("URL", helpCenterUrl);
		webFragment.setArguments(args);
		getSupportFragmentManager().beginTransaction().replace(R.id.helpcenter_fragment_container,
				webFragment, "HwHelpCenterActivity").commit();

		// This is the only place webViewClient is set, so getWebViewClient returns null before
		// onCreate.
		this.webViewClient = new HelpCenterWebViewClient();
	}

	@Override
	public boolean onUpButtonPressed() {
		final WebView webView = (WebView) webFragment.getView().findViewById(
				R.id.hw_webview);
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			trackingHelper.trackLink(this, 12, getOmnitureValue() + ":topnav:back");
			// Calls the base onBackPressed directly so that this class's own override does not log
			// a second, androidnav back event.
			super.onBackPressed();
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		final WebView webView = (WebView) webFragment.getView().findViewById(
				R.id.hw_webview);
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			trackingHelper.trackLink(this, 12, getOmnitureValue() + ":androidnav:back");
			super.onBackPressed();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final WebView webView = (WebView) webFragment.getView().findViewById(
				R.id.hw_webview);
		boolean success;
		// Any menu item steps back in the page history while that is possible. Only after that is
		// the item passed to the base handler.
		if (webView.canGoBack()) {
			webView.goBack();
			success = true;
		} else {
			success = super.handleOptionsItemSelected(item, getOmnitureValue());
		}
		return success;
	}

	@Override
	protected boolean hasWebView() {
		return true;
	}

	@Override
	public WebViewClient getWebViewClient() {
		return this.webViewClient;
	}

	private class HelpCenterWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean override = false;
			// mailto and tel links become intents for another app, and returning true stops the
			// WebView from loading them itself. If no app can take the intent, the click is
			// dropped. A malformed URI returns false so the WebView handles it.
			if (url.startsWith("mailto:") || url.startsWith("tel:")) {
				try {
					Intent intent = Intent
							.parseUri(url, Intent.URI_INTENT_SCHEME);
					view.getContext().startActivity(intent);
					override = true;
				} catch (URISyntaxException e) {
					override = false;
				} catch (ActivityNotFoundException e) {
					override = true;
				}
			} else {
				// Other links load in this WebView, which stays hidden until onPageFinished shows
				// it again.
				view.setVisibility(View.GONE);
			}

			return override;
		}

		public void onPageFinished(WebView webView, String url) {
			// This checks the app's target SDK, not the device's. Below 19 the script runs as a
			// javascript: URL, otherwise evaluateJavascript is called through reflection with no
			// callback and any failure is ignored. Each statement has its own try, so a missing
			// element does not stop the rest.
			if (getApplicationInfo().targetSdkVersion < 19) {
				webView.loadUrl("javascript:"
						+ "try{document.getElementsByTagName('header')[0].style.display='none';}catch(e){}"
						+ "try{document.getElementsByTagName('footer')[0].style.display='none';}catch(e){}"
						+ "try{document.getElementsByClassName('pageTitle')[0].style.display='none';}catch(e){}");
			} else {
				try {
					Method m = WebView.class.getMethod("evaluateJavascript",
							String.class, ValueCallback.class);
					m.invoke(webView,
							("try{document.getElementsByTagName('header')[0].style.display='none';}catch(e){}"
									+ "try{document.getElementsByTagName('footer')[0].style.display='none';}catch(e){}"
									+ "try{document.getElementsByClassName('pageTitle')[0].style.display='none';}catch(e){}"),
							null);
				} catch (Exception ex) {
				}
			}
			webView.setVisibility(View.VISIBLE);
		}
	}
}
