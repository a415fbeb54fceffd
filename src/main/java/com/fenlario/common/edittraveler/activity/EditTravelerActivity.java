/*
 * Hosts one traveler-editing fragment and answers its payment-navigation and token-expiration
 * callbacks. createComponent injects the fields and onCreate sets the layout. onResume then finds
 * or adds the fragment under TravelerInfoFragmentMVP.TAG, marks the result as canceled and
 * registers the fragment for back presses, and onPause removes that registration. Every navigation
 * request from the fragment ends the activity with finish(), and the other callbacks are no-ops or
 * fixed answers, so this screen never moves on to a further step.
 */
package com.fenlario.common.edittraveler.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenlario.car.traveler.statemachine.State;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.edittraveler.di.component.DaggerEditTravelerActivityComponent;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.traveler.fragment.TravelerInfoFragmentMVP;
import com.fenlario.common.travelerpayment.api.IAccessTokenExpirationTracker;
import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;
import com.fenlario.edittraveleractivity.R;

public class EditTravelerActivity extends HwFragmentActivity implements ITravelerPaymentNavController, IAccessTokenExpirationTracker {


    public static final String TAG = Logger.makeLogTag(EditTravelerActivity.class);


    @Override
    public void createComponent() {
        // Builds the component from the activity subcomponent and this instance, then injects.
        // Fields such as mTrackingHelper, which onBackPressed uses, are only set after
        // inject(this) runs.
        DaggerEditTravelerActivityComponent.builder().appSubcomponent(getActivitySubcomponent()).activity(this).build().inject(this);
    }

    @Override
    public void onBackPressed() {
        // track traveler edits with discard action
        mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() + ":discard");
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_traveler_activity_layout);
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        IToolbar toolbar = getFixedToolbar(getClass().getSimpleName());
        toolbar.setToolbarTitle(getString(R.string.edit_guest_title));
        toolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_action_close);
    }

    @Override
    public void launchFragment() {
        // Every navigation callback in this activity, this one included, closes the activity
        // instead of opening another screen.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();

        // UnRegister biding hw fragment from base activity
        HwFragment currentFragment = (HwFragment) getSupportFragmentManager().findFragmentByTag(TravelerInfoFragmentMVP.TAG);
        if (currentFragment != null) {
            unRegisterBackPressedListener(currentFragment);
        }

        // Any progress dialog still showing is dismissed when the activity leaves the foreground.
        dismissProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TravelerInfoFragmentMVP.TAG);
        TravelerInfoFragmentMVP travelerInfoFragment;
        if (fragment != null) {
            // A fragment already under the tag is kept, so the edits it holds survive a pause.
            travelerInfoFragment = (TravelerInfoFragmentMVP) fragment;
        } else {
            travelerInfoFragment = new TravelerInfoFragmentMVP.TravelerInfoFragmentBuilder(Vertical.HOTEL, R.string.edit_guest_title, 0, R.string.progress_dialog_deleting_traveler, R.string.delete_guest_dialog_message).create();
            // replace clears whatever sits in edit_traveler_content before it adds the new
            // fragment under the tag, and that tag is what the next onResume or onPause looks up.
            getSupportFragmentManager().beginTransaction().replace(R.id.edit_traveler_content, travelerInfoFragment, TravelerInfoFragmentMVP.TAG).commit();
        }

        // Set again on every resume, so the caller gets RESULT_CANCELED unless a later step sets a
        // different result before the activity finishes.
        setResult(RESULT_CANCELED);

        // Register for backpressed
        registerBackPressedListener(travelerInfoFragment);
    }

    @Override
    public void setState(State state) {
        // no-op
    }

    @Override
    public void launchAddInsuranceFragment(boolean b) {
        finish();
    }

    @Override
    public void launchPaymentInfoFragment(boolean b) {
        finish();
    }

    @Override
    public void launchPaymentInfoListFragment(boolean b) {
        finish();
    }

    @Override
    public void launchNextFragment() {
        finish();
    }

    @Override
    public void omnitureOnScreenRender() {
        // no-op
    }

    @Override
    public void launchTravelerInfoListFragment(boolean b) {
        finish();
    }

    @Override
    public void launchTravelerInfoFragment(boolean b) {
        finish();
    }

    @Override
    public View getContineButton() {
        // Looks the view up in the current layout on every call; the result is not cached.
        return findViewById(R.id.continue_button);
    }

    @Override
    public boolean isOnBookingScreen() {
        // Always false, so callers treat this screen as something other than the booking screen.
        return false;
    }

    @Override
    public void accessTokenExpirationEventHappened(Runnable runnable) {
        // no-op
    }

    @Override
    public void resetAccessTokenExpirationEvent() {
        // no-op
    }

    @Override
    public void launchLearnMoreLink(String url) {
        // no-op
    }

    @Override
    public void launchInsuranceInfoMessageLink(String url) {
        // no-op
    }

    /**
     * This animation and the one below are the resource ids used when this page finishes: the page
     * underneath fades in and this one leaves with explode_out2.
     */
    @Override
    public int getFinishOldPageInAnim() {
        return R.anim.fade_in;
    }

    @Override
    public int getFinishThisPageOutAnim() {
        return R.anim.explode_out2;
    }
}
