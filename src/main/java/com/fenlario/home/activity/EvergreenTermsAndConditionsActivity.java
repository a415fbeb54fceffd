/*
 * Screen that shows terms-and-conditions text from a LeanPlumVariables constant under a toolbar
 * with a close button and no overflow menu. Dependencies, including mTrackingHelper, come from the
 * Dagger component built in createComponent. A screen view is tracked on each start. Leaving by
 * close or system back records a link event naming the route and then finishes with the same
 * animation.
 */
package com.fenlario.home.activity;

import android.os.Bundle;
import android.view.Menu;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.view.HwTextView;
import com.fenlario.home.di.component.DaggerEvergreenTermsAndConditionsActivityComponent;

public class EvergreenTermsAndConditionsActivity extends HwFragmentActivity {

    public static final String TAG = "EvergreenTermsAndConditionsActivity";

    /**
     * Returning true without inflating anything leaves the options menu empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // hide menu
        return true;
    }

    @Override
    protected void setupActionBar()
    {
        super.setupActionBar();

        IToolbar toolbar = getFixedToolbar(getClass().getSimpleName());

        // hide overflow menu
        toolbar.hideOverFlowMenu();
        // set up title
        toolbar.setToolbarTitle(getString(R.string.evergreen_coupon_terms_and_conditions_title_spannable));
        toolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_action_close);
        // Close tracks the exit before finishing, then applies the same transition as back.
        toolbar.setHomeNavListener(v -> {
            trackCloseScreen();
            finish();
            overridePendingTransition(R.anim.explode_in2, R.anim.explode_out2);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evergreen_terms_and_conditions_layout);

        // init must follow setContentView, because findViewById needs the inflated layout.
        init();
    }

    private void init() {
        HwTextView tv = (HwTextView) findViewById(R.id.evergreen_terms_and_condition_text);
        tv.setText(LeanPlumVariables.EVERGREEN_TERMS_AND_CONDITIONS);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because tracking sits in onStart, the view is sent again each time the screen returns to
        // the foreground.
        omnitureOnScreenRender();
    }

    @Override
    public void createComponent() {
        DaggerEvergreenTermsAndConditionsActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void omnitureOnScreenRender() {
        // Sets the state, sends it, then clears the variables before any later tracking call.
        mTrackingHelper.setAppState(getActivity(), "evergreen-coupon-terms-conditions");
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    /**
     * Android native back button
     */
    @Override
    public void onBackPressed()
    {
        // android system back button
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":androidnav:back");
        // Same send-and-clear sequence as trackCloseScreen, but with the ':androidnav:back' suffix
        // in evar 12.
        mTrackingHelper.trackLink(getActivity());
        mTrackingHelper.clearVars(getActivity());
        finish();
        // Called after finish() so it replaces the default exit animation.
        overridePendingTransition(R.anim.explode_in2, R.anim.explode_out2);
    }

    /**
     * Records a close-button exit as the current app state plus ':close-screen' in evar 12.
     */
    private void trackCloseScreen() {
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":close-screen");
        mTrackingHelper.trackLink(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }
}
