/*
 * Shows a web page in a fragment. onCreateView inflates the layout, turns on zoom, JavaScript and
 * DOM storage, uses the host activity's WebViewClient when it has one, sets the toolbar title and
 * loads the URL taken from the arguments. The arguments must hold the title and URL keys declared
 * here. Each onStart reports a screen view through the inherited tracking helper.
 */
package com.fenlario.common.web.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fenlario.common.activity.HwBaseActivity;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.web.activity.R;

public class HwWebFragment extends HwFragment {

	public static final String TAG = "WebFragment";

	public static final String WEB_FRAGMENT_TITLE = "web_fragment_title";
	public static final String WEB_FRAGMENT_URL_TO_OPEN = "web_fragment_url_to_open";

	private WebView mWebView;
	private ProgressBar mSpinner;

	public WebView getWebView() {
		return mWebView;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		super.onCreateView( inflater, container, savedInstanceState );

		final View view = inflater.inflate( R.layout.fragment_web, container, false );

		mWebView = (WebView) view.findViewById( R.id.hw_webview );
		mSpinner = (ProgressBar) view.findViewById( R.id.progress_bar_webactivity );
		final WebSettings settings = mWebView.getSettings();
		settings.setBuiltInZoomControls( true );
		settings.setJavaScriptEnabled( true );
		settings.setDomStorageEnabled( true );

		// The cast requires the host to be an HwFragmentActivity; any other activity throws
		// ClassCastException here.
		final HwBaseActivity activity = (HwFragmentActivity) getActivity();

		if ( activity.getWebViewClient() != null ) {
			mWebView.setWebViewClient( activity.getWebViewClient() );
		}

		// This key is optional; when it is absent the tracking mode is left as it was.
		if ( getArguments().containsKey( "omniture_app_mode_key" ) ) {
			setOmnitureAppMode( getArguments().getString( "omniture_app_mode_key" ) );
		}

		String title = getArguments().getString( WEB_FRAGMENT_TITLE );
		setupActionBar( title );

		String url = getArguments().getString( WEB_FRAGMENT_URL_TO_OPEN );

		// The client is set before this call, so its callbacks also see this first load.
		mWebView.loadUrl( url );

		return view;
	}

	protected void setupActionBar( final String aTitle ) {
		// A host without this toolbar skips the title and the back arrow entirely.
		final MixedModeToolbar toolbar = getActivity().findViewById( R.id.toolbar );
		if ( toolbar != null ) {
			// The fixed toolbar is keyed by the runtime class name, so a subclass gets its own key
			// rather than "HwWebFragment".
			IToolbar t = toolbar.getFixedToolbar( getClass().getSimpleName() );
			t.setToolbarTitle( aTitle );
			t.displayHomeAsUp( getAppCompatActivity().getSupportActionBar(), R.drawable.ic_back_arrow );
		}
	}

	@Override
	public void onCreateOptionsMenu( Menu menu, MenuInflater inflater ) {
		// Clearing first removes items left by the activity or earlier fragments, so the menu
		// holds only what the parent adds.
		menu.clear();
		super.onCreateOptionsMenu( menu, inflater );
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item ) {
		// Returning false passes every selection, home-as-up included, on to the activity.
		return false;
	}

	@Override
	public void omnitureOnScreenRender() {
		final HwFragmentActivity activity = (HwFragmentActivity) getActivity();
		// Set, track, then clear: without the clear, this screen's variables would carry into the
		// next tracking call.
		mTrackingHelper.setAppState( activity, getOmnitureAppState() );
		mTrackingHelper.track( activity );
		mTrackingHelper.clearVars( activity );
	}

	@Override
	public void onStart() {
		super.onStart();
		omnitureOnScreenRender();
	}

	/**
	 * Valid only after onCreateView; before that mSpinner is null and this throws.
	 */
	public void showSpinner() {
		mSpinner.setVisibility( View.VISIBLE );
	}

	public void stopSpinner() {
		mSpinner.setVisibility( View.GONE );
	}
}
