/*
 * Settings screen with a push-notification row, shown only when a remote flag allows it, and a
 * currency row showing the symbol that matches the current locale's country. Taps start other
 * screens for a result, and onActivityResult matches the low 16 bits of the request code to
 * refresh the symbol, carry a sign-in on into notification preferences, or show a success
 * snackbar. Actions are reported through mTrackingHelper with evar 12 set to the app state plus a
 * suffix naming the action.
 */
package com.fenlario.settings.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.notification.IHWDefaultSnackBar;
import com.fenlario.common.notification.activity.di.component.DaggerHwSettingsActivityComponent;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.view.HwTextView;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.Locale;

public class HwSettingsActivity extends HwFragmentActivity {

    /**
     * Suffix for evar 12 on a push-row tap, giving "<app state>:push-notifications".
     */
    private static final String TRACK_PUSH_BUTTONS = "push-notifications";

    /**
     * Found in setupCurrencyView and written by updateCurrencySymbol, which must run after that
     * lookup.
     */
    private HwTextView mCurrencySymbolTextView;

    /**
     * Assigned only when ENABLE_PUSH_NOTIFICATION_SETTINGS is true; updateSignedInState reads it.
     */
    private HwTextView mPushNotificationsSignIn;

    @Override
    public boolean isActivityInitialized() {
        return true;
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();

        // The toolbar is fetched by this class's simple name, "HwSettingsActivity", and then given
        // the settings title and a back arrow.
        IToolbar fixedToolbar = getFixedToolbar(getClass().getSimpleName());
        fixedToolbar.setToolbarTitle(getString(R.string.settings));
        fixedToolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_back_arrow);
    }

    @Override
    public void createComponent() {
        DaggerHwSettingsActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the setup calls below, which find their views in it by id.
        setContentView(R.layout.settings_activity);

        omnitureOnScreenRender();

        setupPushNotificationsView();
        setupCurrencyView();
    }

    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(this, getOmnitureAppState());
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores only the app state, with no new track call, e.g. on returning from the currency
        // or sign-in screen.
        mTrackingHelper.setAppState(this, getOmnitureAppState());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the low 16 bits are compared, because a request started from a fragment carries
        // extra bits above them, e.g. 0x10000 plus the code, which the mask removes. A result
        // other than RESULT_OK does nothing in any branch.
        if ((requestCode & 0xFFFF) == IHwActivityHelper.CURRENCY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                updateCurrencySymbol();
            }
        } else if ((requestCode & 0xFFFF) == IHwBaseActivityHelper.SIGN_IN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // After a successful sign-in the prompt is hidden and the preferences screen opens
                // directly, completing the flow that the row tap began.
                updateSignedInState();
                launchNotificationPreferencesActivity();
            }
        } else if ((requestCode & 0xFFFF) == IHwActivityHelper.PUSH_NOTIFICATION_PREFERENCES) {
            if (resultCode == Activity.RESULT_OK) {
                IHWDefaultSnackBar snackBar = mNotificationManager.createSnackBarNotification(this,
                        IHWDefaultSnackBar.SnackBarType.DEFAULT, IHWDefaultSnackBar.AlertType.SUCCESS);
                snackBar.setDescription(getString(R.string.notifications_changes_saved_success_message));
                // The snackbar is attached to the settings_activity view so it shows on this
                // screen.
                snackBar.setContainer((ViewGroup) findViewById(R.id.settings_activity));
                mNotificationManager.showNotification(snackBar);
            }
        }
    }

    public void setupPushNotificationsView() {
        LinearLayout pushNotificationsView = (LinearLayout) findViewById(R.id.pushNotificationsContainer);

        // With the flag off the row is hidden and gets neither a click listener nor a sign-in
        // label.
        if(!LeanPlumVariables.ENABLE_PUSH_NOTIFICATION_SETTINGS) {
            pushNotificationsView.setVisibility(View.GONE);
            return;
        }

        mPushNotificationsSignIn = (HwTextView) findViewById(R.id.sign_in_push_notifications);

        updateSignedInState();

        pushNotificationsView.setBackground(AppCompatResources.getDrawable(this, R.drawable.view_ripple_background));
        pushNotificationsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HwSettingsActivity.this != null && HwSettingsActivity.this.shouldAllowClickEvent()) {
                    mTrackingHelper.setEvar(HwSettingsActivity.this, 12, getOmnitureAppState() + ":" + TRACK_PUSH_BUTTONS);
                    // A logged-out user goes to sign-in first; a RESULT_OK from it leads to the
                    // preferences screen in onActivityResult.
                    if (mCustomerProfile.isUserLoggedIn(HwSettingsActivity.this)) {
                        startNotificationPreferencesActivity(HwSettingsActivity.this);
                    } else {
                        launchSignInPage();
                    }
                }
            }
        });

    }

    public void launchSignInPage() {
        Intent intent = mActivityHelper.getSignInActivityIntent(this);
        // The request code lets onActivityResult recognise the sign-in result.
        getActivity().startActivityForResult(intent, IHwBaseActivityHelper.SIGN_IN_REQUEST_CODE);
    }

    private void updateSignedInState() {
        if (mCustomerProfile.isUserLoggedIn(this)) {
            mPushNotificationsSignIn.setVisibility(View.GONE);
        } else {
            mPushNotificationsSignIn.setVisibility(View.VISIBLE);
        }
    }

    private void setupCurrencyView() {
        RelativeLayout currencyView = (RelativeLayout) findViewById(R.id.currencyContainer);
        mCurrencySymbolTextView = (HwTextView) findViewById(R.id.currencySymbol);

        currencyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HwSettingsActivity.this != null && HwSettingsActivity.this.shouldAllowClickEvent()) {
                    startCurrencyActivity(HwSettingsActivity.this);
                }
            }
        });

        currencyView.setBackground(AppCompatResources.getDrawable(this, R.drawable.view_ripple_background));

        // Fills the symbol at setup; onActivityResult calls this again when the currency screen
        // returns RESULT_OK.
        updateCurrencySymbol();
    }

    private void updateCurrencySymbol() {
        String[] currencyDisplayValues = getResources().
                getStringArray(com.fenlario.common.custom.view.R.array.currency_symbol);
        String value = "";
        // Entries are tried in array order and the first match wins; e.g. an entry beginning "fr "
        // matches a locale whose country is "FR", since both sides are lowercased. With no match,
        // the symbol keeps its previous text.
        for (int i = 0; i < currencyDisplayValues.length; i++) {
            Locale locale = LocaleUtils.getCurrentLocale();
            value = currencyDisplayValues[i];
            // the first space-separated token of each entry is the country code
            if (value.toLowerCase(Locale.getDefault()).split(" ")[0].equals(
                    locale.getCountry().toLowerCase(Locale.getDefault()))) {
                mCurrencySymbolTextView.setText(value);
                break;
            }
        }
    }

    /**
     * Static entry point used by the row's click listener; it forwards to the private launcher.
     */
    static void startNotificationPreferencesActivity(HwSettingsActivity hwSettingsActivity) {
        hwSettingsActivity.launchNotificationPreferencesActivity();
    }

    private void launchNotificationPreferencesActivity() {
        final Intent intent = mActivityHelper.getNotificationPreferencesActivityIntent(this);
        // A RESULT_OK under this code produces the success snackbar in onActivityResult.
        getActivity().startActivityForResult(intent, IHwActivityHelper.PUSH_NOTIFICATION_PREFERENCES);
    }

    static void startCurrencyActivity(HwSettingsActivity hwSettingsActivity) {
        hwSettingsActivity.launchCurrencyActivity();
    }

    private void launchCurrencyActivity() {
        // Tracking is set before the screen starts, so the tap is recorded as "<app
        // state>:currency"; the transition uses the same two animations this class returns for
        // finishing.
        mTrackingHelper.setAppState(this, getOmnitureAppState());
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":currency");
        startActivityForResult(mActivityHelper.getCurrencyActivityIntent(this, mCustomerProfile),
                IHwActivityHelper.CURRENCY_REQUEST_CODE);
        overridePendingTransition(R.anim.activity_explode_in, R.anim.explode_out);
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
        // Toolbar back is tracked as ":topnav:back", and true tells the caller the click was
        // handled.
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":topnav:back");
        mTrackingHelper.track(this);
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Device back is tracked as ":androidnav:back", apart from the toolbar back, before the
        // default handling runs.
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":androidnav:back");
        mTrackingHelper.track(this);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.customOnOptionsItemSelected(item, getOmnitureAppState());
    }
}
