/*
 * Abstract base for the question pages shown inside the onboarding pager. Each lifecycle callback
 * calls super and records a value such as "<tag>_onResume" under the key
 * "onboarding_fragment_lifecycle" through mHwCrashlytics, so that key reflects the latest step a
 * page reached. Subclasses supply the tag and two hooks: hasASelectionBeenMade, which reports
 * whether the page has an answer, and animateWidgets. OnBoardingPersonalizeExperienceFragment
 * calls both hooks when deciding whether Next or a swipe may advance.
 */
package com.fenlario.common.onboarding.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlario.common.fragment.HwFragment;
import com.fenlario.onboarding.IFragmentPagerLifecycle;

public abstract class OnBoardingPersonalizeBaseFragment extends HwFragment implements
        IFragmentPagerLifecycle {

    /**
     * When this returns false, the host's Next button animates the widgets instead of moving on,
     * and a forward swipe triggers the same animation.
     */
    abstract boolean hasASelectionBeenMade();

    abstract void animateWidgets();

    /**
     * Called from onAttach through onDetach, so it must return a value before onCreate has run and
     * after the view is gone, without relying on either.
     */
    abstract String getCurrentTag();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mHwCrashlytics.setString("onboarding_fragment_lifecycle",
                getCurrentTag() + "_onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHwCrashlytics.setString("onboarding_fragment_lifecycle",
                getCurrentTag() + "_onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Unlike the other callbacks, this one records the step before delegating to super, so the
        // value is already set if view creation throws.
        mHwCrashlytics.setString("onboarding_fragment_lifecycle",
                getCurrentTag() + "_onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHwCrashlytics.setString("onboarding_fragment_lifecycle",
                getCurrentTag() + "_onViewCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        mHwCrashlytics.setString("onboarding_fragment_lifecycle",
                getCurrentTag() + "_onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        mHwCrashlytics.setString("onboarding_fragment_lifecycle",
                getCurrentTag() + "_onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        mHwCrashlytics.setString("onboarding_fragment_lifecycle",
                getCurrentTag() + "_onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        mHwCrashlytics.setString("onboarding_fragment_lifecycle",
                getCurrentTag() + "_onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHwCrashlytics.setString("onboarding_fragment_lifecycle",
                getCurrentTag() + "_onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHwCrashlytics.setString("onboarding_fragment_lifecycle",
                getCurrentTag() + "_onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mHwCrashlytics.setString("onboarding_fragment_lifecycle",
                getCurrentTag() + "_onDetach");
    }
}
