/*
 * Shows the accessibility or sanitation amenities screen on top of the view from
 * HwAccessibilityFragment, and picks the toolbar title and tracking values by
 * isSanitationAmenities. onCreateView lets the parent build the view, then sets up the shared
 * toolbar. The back listener is registered in onResume and removed in onPause, so the back handler
 * only runs while the fragment is resumed. A back press records a close event and pops the back
 * stack.
 */
package com.fenlario.hotels.accessibility.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IFixedToolbar;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.leanplum.api.IHwLeanplum;

import javax.inject.Inject;

public class AccessibilityFragment extends HwAccessibilityFragment {
    public static final String TAG = "AccessibilityFragment";

    @Inject
    IHwLeanplum mHwLeanplum;

    protected void setupActionBar() {
        View currentView = getActivity().findViewById(R.id.toolbar);
        // The fixed toolbar is looked up by this fragment's simple class name, and the cast
        // requires the activity's toolbar view to be a MixedModeToolbar.
        IFixedToolbar theToolbar = ((MixedModeToolbar) currentView).getFixedToolbar(AccessibilityFragment.this.getClass().getSimpleName());
        theToolbar.setOnClickListener(null);
        if (isSanitationAmenities()) {
            theToolbar.setToolbarTitle(getString(R.string.sanitation_amenities_title), "");
        } else {
            theToolbar.setToolbarTitle(getString(R.string.action_bar_title_accessibility), "");
        }
        theToolbar.displayHomeAsUp(getAppCompatActivity().getSupportActionBar(), R.drawable.ic_action_close);
        theToolbar.resetFixedToolbar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toolbar is set up after super returns, and it is read from the activity rather than
        // from the returned view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupActionBar();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Existing menu items are removed before the parent adds its own, so only the parent's
        // items remain.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onBackKeyPressedWithoutTracking() {
        // Sanitation uses a fixed link name; the other case builds one from the app state, for
        // example "<state>:topnav:close".
        if (isSanitationAmenities()) {
            mTrackingHelper.setData("linktracking", "hotel.health.and.safety:health-and-safety:close");
        } else {
            mTrackingHelper.setData("linktracking", getOmnitureAppState() + ":topnav:close");
        }
        // track is followed by clearVars so the values set here are not carried into the next
        // tracking call.
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
        getActivity().getSupportFragmentManager().popBackStack();

        // Returning true reports the back press as handled, because the back stack was already
        // popped above.
        return true;
    }

    @Override
    public void onPause() {
        ((HwFragmentActivity) getActivity()).unRegisterBackPressedListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ((HwFragmentActivity) getActivity()).registerBackPressedListener(this);
        super.onResume();
    }

    @Override
    public void omnitureOnScreenRender(){
        FragmentActivity activity = getActivity();

        // The sanitation screen uses a fixed page name; otherwise the app state from
        // getOmnitureAppState is set.
        if(isSanitationAmenities()) {
            mTrackingHelper.setData("pagename", "hotel.health.and.safety");
        } else {
            mTrackingHelper.setAppState(activity, getOmnitureAppState());
        }

        mTrackingHelper.track(activity);
        mTrackingHelper.clearVars(activity);
    }
}
