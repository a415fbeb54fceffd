/*
 * Shows a web page inside a fragment: onCreateView inflates the layout, enables JavaScript, uses
 * the hosting activity's WebViewClient when it has one, and reads an optional tracking suffix, a
 * title and a URL from the fragment arguments before loading that URL. Each onStart reports a page
 * view through trackingHelper, and menu selections are handed to the activity together with this
 * fragment's tracking value. The host activity must be an HwFragmentActivity, because
 * onCreateView, onOptionsItemSelected and reportOmniturePageView all cast to it.
 */
package com.fenlario.hotels.common.webfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenlario.hotels.R;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.fragment.HwFragmentActivity;

/**
 * This class implements a generic webview.
 */
public class HwWebFragment extends HwFragment {
	private WebView webView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		final View view = inflater.inflate(R.layout.fragment_web, container, false);
		webView = (WebView) view.findViewById(R.id.hw_webview);

		// enable javascript on the webview
		WebSettings mWebSettings = webView.getSettings();
		mWebSettings.setJavaScriptEnabled(true);

		//assign the webviewClient to the webview
		HwFragmentActivity parentActivity = (HwFragmentActivity) getActivity();
		// When the activity supplies no client, the WebView keeps its default client.
		if(parentActivity.getWebViewClient() != null) {
			webView.setWebViewClient(parentActivity.getWebViewClient());
		}

		//set omniture suffix
		if (getArguments().containsKey("omniture_app_mode_key")) {
			// The suffix is only set when the arguments carry this key; otherwise the fragment's
			// current suffix is left as it is.
			setOmnitureSuffix(getArguments().getString("omniture_app_mode_key"));
		}

		// grab the title information if there is any
		setActionBarTitle(this.getArguments().getString("title"));

		//Load the given url into the WebView
		String url = this.getArguments().getString("URL");
		webView.loadUrl(url);
		
	    return view;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		HwFragmentActivity activity = (HwFragmentActivity) getActivity();
		// The activity decides how the item is handled and whether it was consumed; the fragment
		// only adds its tracking value.
		return activity.handleOptionsItemSelected(item, getOmnitureValue());
	}
	
	@Override
	public void onStart() {
		super.onStart();
		reportOmniturePageView();
	}
	
	public void reportOmniturePageView() {
		HwFragmentActivity fragmentActivity = (HwFragmentActivity) getActivity();
		// Runs on every onStart, so the page is reported again each time the fragment becomes
		// visible, not only when its view is first created.
		trackingHelper.startTracking(fragmentActivity, getOmnitureValue());
        trackingHelper.trackPage(fragmentActivity);
        trackingHelper.clearVars(fragmentActivity);
	}
}
