/*
 * Shows the screen that follows an account deletion, with a message built from the profile's email
 * and a Done button, all placed inside the navigation drawer layout. The toolbar up arrow, the
 * Done button and the custom back callback each call onBackPressed, so the screen has one exit
 * path. The page's finish animations are overridden. The analytics app state is set and tracked
 * when the screen renders, and set again on every resume.
 */
package com.fenlario.help.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.view.HwSecondaryButton;
import com.fenlario.common.view.HwTextView;
import com.fenlario.help.di.component.DaggerDeleteAccountConfirmationActivityComponent;

public class DeleteAccountConfirmationActivity extends HwFragmentActivity {

    /**
     * Builds the Dagger component and injects this activity.
     */
    @Override
    public void createComponent() {
        // inject(this) fills the inherited fields this class reads later, among them
        // mTrackingHelper and mCustomerProfile.
        DaggerDeleteAccountConfirmationActivityComponent.builder().
                appSubcomponent(getActivitySubcomponent()).
                activity(this).
                build().inject(this);
    }

    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(this, getOmnitureAppState());
        // Sends the page view after the app state is set, then clears the tracking variables.
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_drawer_layout);

        // The container is part of nav_drawer_layout, so setContentView must run before this
        // lookup and the inflate below.
        FrameLayout layout = findViewById(R.id.main_content_container);
        getLayoutInflater().inflate(R.layout.delete_account_confirmation_activity, layout);

        // Tracking runs before setupActionBar, so the page is reported before the toolbar title is
        // set.
        setupNavDrawer(10);
        omnitureOnScreenRender();

        setupActionBar();

        //set to email
        HwTextView deleteConfDescr = findViewById(R.id.tv_delete_confirmation);
        // The account is signed out by now, so the message reads whole without the profile's email.
        deleteConfDescr.setText(String.format(getString(R.string.delete_account_sorry_descr), mCustomerProfile.getEmail()));

        //Done
        HwSecondaryButton btnDone = findViewById(R.id.btn_delete_account_done);
        // Done leaves the screen the same way as the toolbar up arrow and the Fenlario back
        // handler.
        btnDone.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow shown by displayHomeAsUp in setupActionBar.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            // Every other menu item goes to the base handler along with the current app state.
            return super.customOnOptionsItemSelected(item, getOmnitureAppState());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets only the app state, so coming back to the screen doesn't send a second page view.
        mTrackingHelper.setAppState(this, getOmnitureAppState());
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        IToolbar fixedToolbar = getFixedToolbar(getClass().getSimpleName());
        // When no fixed toolbar exists, the title and back arrow are skipped rather than failing.
        if (fixedToolbar != null) {
            fixedToolbar.setToolbarTitle(getString(R.string.delete_account_sorry_title));
            fixedToolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_back_arrow);
        }
    }

    @Override
    public int getFinishOldPageInAnim() {
        return R.anim.activity_explode_in;
    }

    @Override
    public int getFinishThisPageOutAnim() {
        return R.anim.explode_out;
    }

    @Override
    public boolean onFenlarioBackClicked() {
        // Returning true reports the back event as handled.
        onBackPressed();
        return true;
    }


}
