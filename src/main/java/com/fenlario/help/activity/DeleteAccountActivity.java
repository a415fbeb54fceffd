/*
 * Screen where a signed-in user confirms and starts permanent deletion of their account. onCreate
 * inflates the screen into the navigation-drawer layout and wires the learn-more, cancel and
 * delete actions. It keeps the delete button disabled until the risk checkbox is ticked. Pressing
 * delete shows a progress dialog and asks the injected presenter to delete, and the presenter
 * answers through onAccountDeleteSuccess or onAccountDeleteFailure, both of which dismiss the
 * dialog. mActivityPresenter is set only once createComponent has run.
 */
package com.fenlario.help.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.view.HwSecondaryButton;
import com.fenlario.help.di.component.DaggerDeleteAccountActivityComponent;
import com.fenlario.help.di.component.IDeleteAccountActivity;
import com.fenlario.help.di.component.IDeleteAccountActivityPresenter;

import androidx.appcompat.content.res.AppCompatResources;

import javax.inject.Inject;

public class DeleteAccountActivity extends HwFragmentActivity implements IDeleteAccountActivity {

    @Inject IDeleteAccountActivityPresenter mActivityPresenter;
    /**
     * Mirrors the checkbox state; it is reset to false in every onCreate, so delete always starts
     * disabled.
     */
    boolean isUnderstandRiskChecked;

    @Override
    public void createComponent() {
        // Builds the component from the activity subcomponent and this activity, then injects
        // mActivityPresenter.
        DaggerDeleteAccountActivityComponent.builder().appSubcomponent(getActivitySubcomponent()).activity(this).build()
                .inject(this);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onAccountDeleteFailure() {
        dismissProgressDialog();
        // The user stays on this screen with the checkbox still ticked and delete still enabled,
        // so they can try again.
        Toast.makeText(this, getString(R.string.delete_account_failed), Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onAccountDeleteSuccess() {
        dismissProgressDialog();
        // Signs the user out, closes this screen and only then opens the confirmation page, so
        // going back does not return here.
        navDrawerSignOut(false);
        finish();
        launchDeleteAccountPageConfirmation();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_drawer_layout);
        FrameLayout mainView = (FrameLayout) findViewById(R.id.main_content_container);

        // Inflates the delete-account content into the drawer layout's container instead of
        // replacing the whole content view.
        getLayoutInflater().inflate(R.layout.delete_account_activity, mainView);

        setupNavDrawer(10);

        omnitureOnScreenRender();

        setupActionBar();

        TextView tvLearnMore = (TextView) findViewById(R.id.tv_learn_more);
        tvLearnMore.setOnClickListener(v -> {
            onOptionMenuPrivacyAction(getOmnitureAppState(), ":options:legal-privacy");
        });

        TextView cancel = (TextView) findViewById(R.id.tv_dont_delete);
        cancel.setOnClickListener(v -> {
            onBackPressed();
        });
        cancel.setBackground(AppCompatResources.getDrawable(this, R.drawable.view_ripple_background));

        HwSecondaryButton delete = (HwSecondaryButton) findViewById(R.id.btn_permanent_delete_account);
        delete.setOnClickListener(v -> {
            // The dialog's cancel listener calls onBackPressed, so cancelling it leaves the
            // screen; the request already sent is not stopped here and its callbacks still arrive.
            showProgressDialog(
                    getString(R.string.deleting_account),
                    0,
                    0,
                    ContextCompat.getColor(this, R.color.hw_dialog_transparent_white_color),
                    true,null, dialogInterface -> {
                        onBackPressed();
                    });
            // Runs right after the dialog is shown; the result comes back through the two
            // callbacks above.
            mActivityPresenter.deleteAccount();
        });

        CheckBox checkBox = (CheckBox) findViewById(R.id.ch_delete_account);
        checkBox.setButtonDrawable(AppCompatResources.getDrawable(this, R.drawable.checkbox_background));

        isUnderstandRiskChecked = false;

        // The button starts disabled, and only the checkbox listener below can enable it.
        delete.setEnabled(isUnderstandRiskChecked);


        // Keeps the field and the button in step on every change, so unticking the box disables
        // delete again.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    isUnderstandRiskChecked = isChecked;
                    delete.setEnabled(isUnderstandRiskChecked);
                });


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
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The home icon opens or closes the navigation drawer instead of going back.
        if (item.getItemId() == android.R.id.home) {
            toggleNavDrawer(null);
            return true;
        }

        // The sign-out item runs the base back handling and then still falls through to
        // customOnOptionsItemSelected.
        if (item.getItemId() == R.id.action_sign_out) {
            super.onBackPressed();
        }

        return super.customOnOptionsItemSelected(item, getOmnitureAppState());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the tracking app state on each resume without sending a new track event.
        mTrackingHelper.setAppState(this, getOmnitureAppState());
    }

    @Override
    public void omnitureOnScreenRender() {
        // Sets the state, sends one track event, then clears the variables so they are not carried
        // into the next event.
        mTrackingHelper.setAppState(this, getOmnitureAppState());
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();

        // The toolbar is looked up by this class's simple name and may be null; in that case the
        // title and home icon stay as they were.
        IToolbar actionToolbar = getFixedToolbar(this.getClass().getSimpleName());

        if (null != actionToolbar) {
            actionToolbar.setToolbarTitle(getString(R.string.delete_account_toolbar_title));
            actionToolbar.displayHomeAsUp(
                    this.getSupportActionBar(), R.drawable.hamburger_gray);
        }

    }


    @Override
    public boolean onFenlarioBackClicked() {
        // Back from the custom toolbar toggles the drawer and returns true instead of leaving the
        // screen.
        toggleNavDrawer(null);
        return true;
    }
}
