/*
 * Full-screen photo viewer for the confirmation screen. onCreateView hides the status bar and
 * action bar, then shows the purchase data's hotel photos in a non-clickable pager starting at the
 * "currentIndex" argument, with a counter built from the one-based position and the photo count.
 * Touching the close image tints it on press, and on release or cancel it records a tracking
 * variable, re-reports the map fragment's confirmation page when that fragment is found, and
 * restores the status and action bars. The logger, image loader and purchase data come from field
 * injection and must be set before onCreateView runs.
 */
package com.fenlario.hotels.confirmation.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.R;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;

import javax.inject.Inject;

public class HotelConfirmationPhotosFragment extends HwFragment implements ViewPager.OnPageChangeListener {
	@Inject
	Logger logger;

	@Inject
	ImageLoader imageLoader;

    @Inject
	PostPurchaseDataObject purchaseData;

	private HotelConfirmationPhotoAdapter photoAdapter;
	
	private TextView photoCounter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.hotel_confirmation_photos_fragment, container, false);
		onFragmentReady();
		// Zero-based page index set by the adapter's click handler; a missing key reads as 0, the
		// first photo.
		int currentIndex = getArguments().getInt("currentIndex");

		// remove the notification bar
        if (Build.VERSION.SDK_INT < 16) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        // hide the ActionBar
        getActivity().getActionBar().hide();

		ViewPager photoPager = (ViewPager) view.findViewById(R.id.view_pager);
		// Passing false keeps pages from opening another viewer when tapped and makes images fit
		// whole rather than crop.
		photoAdapter = new HotelConfirmationPhotoAdapter(getActivity(), false, imageLoader, purchaseData, trackingHelper);
		photoPager.setAdapter(photoAdapter);
		// The adapter is set first so the requested index exists when the pager jumps to it.
		photoPager.setCurrentItem(currentIndex);
		photoPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.fenlario_photo_padding));
		
		photoPager.setOnPageChangeListener(this);
		// Pages within this many positions of the current one stay created while the user swipes.
		photoPager.setOffscreenPageLimit(getResources().getInteger(R.integer.max_offscreen_pagelimit));
		
		// set click handler
		ImageView photoButton = (ImageView) view.findViewById(R.id.close);
		photoButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true for every event consumes the whole gesture, so the view's own
				// click handling never runs; only DOWN, UP and CANCEL change anything.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						ImageView imageview = (ImageView)v;
						if (Build.VERSION.SDK_INT < 16) {
							// setBackground is not available before API 16, so a plain color is
							// used there instead of the pressed drawable.
							imageview.setBackgroundColor(getResources().getColor(R.color.photo_viewer_close_background_color));
						} else {
                            imageview.setBackground(getResources().getDrawable(R.drawable.confirmation_photo_close_pressed));
                        }
						imageview.invalidate();
						break;
					}
					// A cancelled touch closes the viewer the same way a release does.
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						// report omniture tracking for the click
						trackingHelper.setEvar(getActivity(),
											   12,
											   getOmnitureValue() + ":topnav:cancel");

                        // Looked up by tag; when no map fragment is found, the confirmation page
                        // is not tracked again.
                        HotelConfirmationMapFragment fragment = (HotelConfirmationMapFragment)
                                getActivity().getSupportFragmentManager().findFragmentByTag("HotelConfirmationMapFragment");
                        if (fragment != null) {
                            fragment.trackConfirmationPage();
                        }
						getActivity().getSupportFragmentManager().c();

                        // make the notification bar visible again
                        if (Build.VERSION.SDK_INT < 16) {
                            // Undoes the fullscreen step from onCreateView using the same
                            // API-level split.
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        } else {
                            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        }

                        // show the ActionBar again
                        getActivity().getActionBar().show();
						break;
				}
				return true; 
			}
		});

        photoCounter = (TextView) view.findViewById(R.id.photoCounter);
        // The counter is one-based: index 2 of 10 photos is formatted with 3 and 10.
        String outputString = String.format(getString(R.string.photo_counter_text), currentIndex+1, photoAdapter.getCount());
        photoCounter.setText(outputString);

		return view;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Reports on every start, including when the viewer comes back to the foreground.
		reportOmniturePageView();
	}
	
	public void reportOmniturePageView() {
		FragmentActivity fragmentActivity = (FragmentActivity) getActivity();
		trackingHelper.startTracking(fragmentActivity, getOmnitureValue());
        trackingHelper.trackPage(fragmentActivity);
        trackingHelper.clearVars(fragmentActivity);
	}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left edge of the visible area, so swiping forward from index
        // 1 keeps showing 2 until index 2 fills the screen, while swiping back shows the lower
        // number as soon as the swipe begins.
        String outputString = String.format(getString(R.string.photo_counter_text), position+1, photoAdapter.getCount());
        photoCounter.setText(outputString);
    }

    @Override
    public void a(int i) {}

    @Override
    public void b(int i) {}
}
