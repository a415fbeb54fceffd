/*
 * Onboarding screen where the user picks a home town. The first tap on the location field asks for
 * fine-location permission or, if already granted, requests a fresh location from the location
 * manager; every later tap goes to the presenter. updateHomeTown takes the outcome, refreshes both
 * text views, passes a found city to the presenter and sends it to tracking. hasASelectionBeenMade
 * reads the field text back to decide whether a real city is shown. mPresenter and
 * mHwLocationManager must be injected before the field is tapped or the fragment pauses.
 */
package com.fenlario.common.onboarding.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.onboarding.presenter.IOnboardingHomeTownPresenter;
import com.fenlario.common.view.HwTextView;
import com.fenlario.hotels.common.util.HwViewUtils;

import javax.inject.Inject;

public class OnBoardingHomeTownFragment extends OnBoardingPersonalizeBaseFragment {

    public static final String TAG = "OnBoardingHomeTownFrag";
    /**
     * Tags this screen's permission request; onRequestPermissionsResult ignores results carrying
     * any other code.
     */
    private static final int HOME_TOWN_LOCATION_REQUEST_CODE = 9002;

    @Inject
    IOnboardingHomeTownPresenter mPresenter;
    @Inject
    IHwLocationManager mHwLocationManager;

    private HwTextView mHomeTownEditText;
    private HwTextView mHomeTownDescriptionText;
    /**
     * Starts false and is set after the first tap whatever its outcome, so each later tap skips
     * the permission and location path and calls the presenter.
     */
    private boolean    mNeverAskLocationServicesAgain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_home_town, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mHomeTownEditText = view.findViewById(R.id.homeTownLocation);

        // Puts the red location icon at the start of the field; the three nulls leave the top, end
        // and bottom slots empty.
        mHomeTownEditText.setCompoundDrawablesWithIntrinsicBounds(
                VectorDrawableCompat.create(getResources(), R.drawable.location_icon_fenlario_red, getContext().getTheme()),
                null,
                null,
                null);

        mHomeTownDescriptionText = view.findViewById(R.id.homeTownDescription);

        mHomeTownEditText.setOnClickListener(v -> {
            // Taps are dropped when HwViewUtils.shouldAllowClickEvent returns false or the
            // fragment is detached, since both branches below need the activity.
            if (HwViewUtils.shouldAllowClickEvent() && getActivity() != null) {
                // Records the last onboarding action for crash reports before the tap is handled.
                mHwCrashlytics.setString("last_onboarding_action", "home_town_click");

                if (mNeverAskLocationServicesAgain) {
                    mPresenter.homeTownEditTextClicked();
                } else {
                    // Without the location permission, ask for it now
                    final int permissionState = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);

                    if (permissionState != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, HOME_TOWN_LOCATION_REQUEST_CODE);
                    } else {
                        // With the permission granted, fetch the current location
                        mHwLocationManager.requestUpdatedCurrentLocation(getActivity());
                    }

                    // The location is only requested on the first click
                    mNeverAskLocationServicesAgain = true;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released with the fragment itself, not with its view in onDestroyView.
        mPresenter.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Sends a screen-render hit with the current app state, channel "home" and prop 4 "home";
     * nothing is sent while detached.
     */
    @Override
    public void omnitureOnScreenRender() {
        if (getActivity() != null) {
            mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
            mTrackingHelper.setChannel(getActivity(), "home");
            mTrackingHelper.setProp(getActivity(), 4, "home");
            mTrackingHelper.track(getActivity());
        }
    }

    @Override
    String getCurrentTag() {
        return TAG;
    }

    /**
     * With a city, shows it plus the deal prompt; with no city, shows the loading text while
     * searching, else the select-location prompt. Example: (null, true) shows the loading text and
     * leaves the description as it was; (a city, false) shows the city, notifies the presenter and
     * tracks it.
     */
    public void updateHomeTown(String currentHomeCity, boolean searching) {
        // Before onViewCreated both views are null, so only the text update is skipped; the
        // presenter call and tracking below still run.
        if (mHomeTownEditText != null && mHomeTownDescriptionText != null) {
            if (currentHomeCity != null) {
                mHomeTownEditText.setText(currentHomeCity);
                mHomeTownDescriptionText.setText(R.string.let_s_go_find_a_deal);
            } else if (searching) {
                mHomeTownEditText.setText(R.string.getting_location_loading);
            } else {
                mHomeTownEditText.setText(R.string.select_location);
            }
        }

        // A null city never reaches the presenter, so searching and cleared states don't count as
        // a change.
        if (mPresenter != null && currentHomeCity != null) {
            mPresenter.homeTownChanged(currentHomeCity);
        }

        if (currentHomeCity != null && getActivity() != null) {
            // eVar 12 joins the app state, the ":location-pref:" marker and the city; the hit is
            // sent before clearVars is called.
            mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":location-pref:" + currentHomeCity);
            mTrackingHelper.track(getActivity());
            mTrackingHelper.clearVars(getActivity());
        }
    }

    @Override
    public void onFragmentPaused() {
        // Same call as onPause, so the presenter may be paused more than once per visible period.
        mPresenter.pause();
    }

    /**
     * Compares against strings fetched from the field's own resources, matching the same localized
     * texts that updateHomeTown writes into it.
     */
    @Override
    public boolean hasASelectionBeenMade() {
        boolean isValidSelection = false;

        // Any non-empty text other than the select-location prompt or the loading text counts as a
        // selection.
        // Call this only after onViewCreated, since the field is not null-checked.
        final String homeTownText = mHomeTownEditText.getText().toString();
        if (homeTownText.length() > 0
                && !homeTownText.equals(mHomeTownEditText.getResources().getString(R.string.select_location))
                && !homeTownText.equals(mHomeTownEditText.getResources().getString(R.string.getting_location_loading))) {
            isValidSelection = true;
        }

        return isValidSelection;
    }

    @Override
    public void animateWidgets() {
        // Skipped before the view exists or while detached, since loading the pulse animation
        // needs the activity.
        if (mHomeTownEditText != null && getActivity() != null) {
            final Animation pulseAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.pulse_button);
            mHomeTownEditText.startAnimation(pulseAnim);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (getActivity() != null) {
            // Only this screen's request code is handled; any other result is ignored here.
            if (requestCode == HOME_TOWN_LOCATION_REQUEST_CODE) {
                // An empty grantResults, as when the request is interrupted, falls through to the
                // denied path.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mHwLocationManager.requestUpdatedCurrentLocation(getActivity());
                } else {
                    // On denial the presenter takes over, the same path every later tap uses.
                    mPresenter.homeTownEditTextClicked();
                }
            }
        }
    }
}
