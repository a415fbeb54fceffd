/*
 * Shows the onboarding welcome page, with a greeting title, a message and two buttons whose texts
 * come from LeanPlumVariables constants, and forwards every user choice to an injected presenter.
 * onViewCreated binds the views and wires each button to a presenter call followed by a tracking
 * event. It then reports the screen render and finally calls init on the presenter. setUserName
 * and setUpcomingTripsActionButtonText, the IOnboardingWelcomeView methods, write to views bound
 * in onViewCreated. Back presses are registered for in onResume, unregistered in onPause and
 * passed to the presenter.
 */
package com.fenlario.common.onboarding.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.customview.HwButton;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.onboarding.presenter.IOnboardingWelcomePresenter;
import com.fenlario.common.view.HwTextView;
import com.fenlario.onboarding.IOnboardingWelcomeView;

import javax.inject.Inject;

public class OnBoardingWelcomeFragment extends HwFragment implements IOnboardingWelcomeView {
    public static final String TAG = OnBoardingWelcomeFragment.class.getName();

    @Inject
    IOnboardingWelcomePresenter mPresenter;

    private HwTextView mWelcomeTitle;

    private HwTextView mNotRightNowButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Registers for back presses before super.onResume; the cast assumes the host activity is an
     * HwFragmentActivity and throws ClassCastException otherwise.
     */
    @Override
    public void onResume() {
        ((HwFragmentActivity) getActivity()).registerBackPressedListener(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        // Undoes the registration made in onResume, using the same cast on the host activity.
        final HwFragmentActivity hwFragmentActivity = (HwFragmentActivity) getActivity();
        hwFragmentActivity.unRegisterBackPressedListener(this);
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_onboarding_welcome, container, false);
        // The background is built from a vector drawable with the activity's theme, so the
        // fragment must be attached when the view is inflated.
        view.findViewById(R.id.onboarding_welcome_root)
            .setBackground(VectorDrawableCompat
                .create(getResources(), R.drawable.ic_android_onboarding_page, getActivity()
                    .getTheme()));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HwButton personalizeExperienceButton = view.findViewById(R.id.personalizeMyExperienceButton);
        personalizeExperienceButton.setText(LeanPlumVariables.ONBOARDING_WELCOME_SCREEN_CTA);
        mNotRightNowButton = view.findViewById(R.id.skipButton);
        mNotRightNowButton.setText(LeanPlumVariables.ONBOARDING_WELCOME_SCREEN_SKIP_TEXT);

        HwTextView welcomeMessage = view.findViewById(R.id.welcomeMessage);
        welcomeMessage.setText(LeanPlumVariables.ONBOARDING_WELCOME_SCREEN_MESSAGE);

        // Each button first tells the presenter, then sends evar 12 as the app state plus a
        // landing suffix, tracks the event and clears the variables.
        personalizeExperienceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.personalizeExperienceButtonClicked();
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState()
                    + ":landing:start");
                mTrackingHelper.track(getActivity());
                mTrackingHelper.clearVars(getActivity());
            }
        });

        mNotRightNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.skipButtonClicked();
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState()
                    + ":landing:not-now");
                mTrackingHelper.track(getActivity());
                mTrackingHelper.clearVars(getActivity());
            }
        });

        // Bound before the presenter's init below; setUserName dereferences this field, so it must
        // be assigned before that method can run.
        mWelcomeTitle = view.findViewById(R.id.welcomeTitle);

        omnitureOnScreenRender();

        mPresenter.init();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed without a null check, so this relies on injection having set the presenter.
        mPresenter.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.setChannel(getActivity(), "home");
        mTrackingHelper.setProp(getActivity(), 4, "home");
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    @Override
    public boolean onBackKeyPressed() {
        // Hands every back press to the presenter and returns true to report it as handled.
        mPresenter.onBackPressed();
        return true;
    }

    @Override
    public void setUserName(String userName) {
        // A null or empty name falls back to the traveler text in the same welcome format; a blank
        // name such as a single space is not empty and is used as given.
        String welcomeText = userName == null || userName.isEmpty() ? String.format(getString(R.string.welcome_user_name), getString(R.string.onboarding_traveler_text)) : String
            .format(getString(R.string.welcome_user_name), userName);
        mWelcomeTitle.setText(welcomeText);
    }

    @Override
    public void setUpcomingTripsActionButtonText() {
        // Only the label changes; the button keeps its listener, so clicks still go to
        // skipButtonClicked.
        mNotRightNowButton.setText(LeanPlumVariables.ONBOARDING_WELCOME_SCREEN_SHOW_UPCOMING_TRIPS_BUTTON_TEXT);
    }

}
