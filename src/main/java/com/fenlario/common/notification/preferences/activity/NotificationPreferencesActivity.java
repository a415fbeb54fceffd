/*
 * Lets the user switch three push-notification categories on or off and save the result, holding
 * the choice as a bit set: 1 price updates, 2 sales and promotions, 4 trip info. `onCreate` shows
 * a loading layer. After the first layout, `onResume` calls `presenter.init`, and the presenter
 * answers with `setupNotificationPreferencesToggle`. That call records the flags as both baseline
 * and current state, wires the toggles and hides the layer. Toggles then edit only the current
 * state. Save sends it to the presenter, which reports back through the saved, API-error or
 * unavailable callbacks. Back navigation asks for confirmation whenever current and baseline
 * differ.
 */
package com.fenlario.common.notification.preferences.activity;

import android.app.AlertDialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.fragment.HwDialogUtils;
import com.fenlario.common.notification.IHWDefaultSnackBar;
import com.fenlario.common.notification.preferences.R;
import com.fenlario.common.notification.preferences.api.INotificationPreferencesPresenter;
import com.fenlario.common.notification.preferences.api.INotificationPreferencesView;
import com.fenlario.common.notification.preferences.di.component.DaggerNotificationPreferencesActivityComponent;
import com.fenlario.common.view.HwSwitchYesNo;
import com.fenlario.common.view.HwTextView;
import com.fenlario.user.util.UserUtils;

import javax.inject.Inject;

public class NotificationPreferencesActivity extends HwFragmentActivity implements INotificationPreferencesView {

    /**
     * Baseline the current state is compared with. It is static, so it outlives this instance and
     * holds its last value until the presenter supplies new flags or a save succeeds.
     */
    private static int NOTIFICATION_PREFERENCE_INITIAL_STATE;

    @Inject
    INotificationPreferencesPresenter mNotificationPreferencesPresenter;

    /**
     * Bit set of enabled categories. For example, 5 means price updates and trip info are on and
     * sales and promotions is off. It is 0 until the presenter supplies flags.
     */
    private int mNotificationPreferenceCurrentState = 0;

    private View mPriceUpdatesNotificationView;
    private View mSalesAndPromoNotificationView;
    private View mTripInfoNotificationView;
    private View mSaveChangesButton;
    /**
     * Assigned in `setupLoadingDialog`; the show and hide helpers do nothing while it is null.
     */
    private View mNotificationPreferencesLoadingLayer;

    //==============================================================================================
    // Lifecycle Methods
    //==============================================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Canceled is the default result, so every exit other than a successful save reports
        // `RESULT_CANCELED`.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.notification_preferences_activity);
        omnitureOnScreenRender();
        // Must run before the loading layer is shown, because showing it reads
        // `mSaveChangesButton`, which this method assigns.
        setupPushNotificationsView();
        setupLoadingDialog();
        // False hides the "saving changes" text, so only the spinner shows while preferences load.
        showNotificationPreferencesDialog(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTrackingHelper.setAppState(this, getOmnitureAppState());
        final ViewGroup container = (ViewGroup) findViewById(R.id.notificationPreferencesContainer);
        if (container != null) {
            // The listener removes itself on its first call, so each resume triggers exactly one
            // `init`, and only after the container has gone through a layout pass.
            ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    container.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                    mNotificationPreferencesPresenter.init(NotificationPreferencesActivity.this);
                }
            };

            container.getViewTreeObserver()
                    .addOnGlobalLayoutListener(listener);
        }
    }

    @Override
    protected void onDestroy() {
        // An answer to a save still in flight no longer reaches this screen.
        mNotificationPreferencesPresenter.onDestroy();
        super.onDestroy();
    }

    //==============================================================================================
    // Override Methods
    //==============================================================================================

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        IToolbar toolbar = getFixedToolbar(getClass().getSimpleName());
        toolbar.setToolbarTitle(getString(R.string.notifications));
        toolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_back_arrow);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.customOnOptionsItemSelected(item, getOmnitureAppState());
    }

    @Override
    public void createComponent() {
        // Fills `mNotificationPreferencesPresenter`, which `onResume`, `onDestroy` and the save
        // button all use.
        DaggerNotificationPreferencesActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public String getOAuthToken() {
        return UserUtils.getOAuthTokenForUser(this);
    }

    @Override
    public String getCustomerID() {
        return UserUtils.getCustomerId(this);
    }

    @Override
    public int getCurrentState() {
        // Unsaved state as edited by the toggles, not the baseline.
        return mNotificationPreferenceCurrentState;
    }

    @Override
    public boolean isActivityInitialized() {
        return true;
    }

    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(this, getOmnitureAppState());
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
    }

    @Override
    public void onNotificationPreferencesUnavailable(DataLayerError error) {
        // Message choice, for example: a null error keeps this default; an error with a null or
        // empty message gives the network-unavailable text; a message starting with "<" is also
        // replaced by that text; any other message, such as "Server busy", is shown as is.
        String errorMessage = getString(R.string.notifications_unavailable_message);

        if (error != null) {
            if (error.getErrorMessage() != null && !error.getErrorMessage()
                    .isEmpty()) {
                errorMessage = error.getErrorMessage();

                if (errorMessage.startsWith("<")) {
                    errorMessage = getString(R.string.notifications_network_unavailable);
                }
            } else {
                errorMessage = getString(R.string.notifications_network_unavailable);
            }
        }

        IHWDefaultSnackBar snackbar = mNotificationManager.createSnackBarNotification(this,
                                                                                      IHWDefaultSnackBar.SnackBarType.DEFAULT,
                                                                                      IHWDefaultSnackBar.AlertType.ERROR);
        snackbar.setDescription(errorMessage);
        snackbar.setContainer((ViewGroup) this.findViewById(R.id.notificationPreferencesContainer));
        mNotificationManager.showNotification(snackbar);

        // Once the notification is shown, wait 3 seconds, then leave.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The result is still the `RESULT_CANCELED` set in `onCreate`.
                finish();
            }
        }, 3000);
    }

    @Override
    public void onNotificationPreferencesApiError(boolean didAttemptChange,
                                                  DataLayerError error) {
        // Runs for every API error, so the spinner goes away and the save button returns even when
        // no message is shown.
        hideNotificationPreferencesDialog();
        // A snackbar appears only when a save was attempted; the message follows the same rules as
        // in `onNotificationPreferencesUnavailable` but starts from the save-failed text.
        if (didAttemptChange) {
            String errorMessage = getString(R.string.notifications_changes_saved_failed_message);

            if (error != null) {
                if (error.getErrorMessage() != null && !error.getErrorMessage()
                        .isEmpty()) {
                    errorMessage = error.getErrorMessage();

                    if (errorMessage.startsWith("<")) {
                        errorMessage = getString(R.string.notifications_network_unavailable);
                    }
                } else {
                    errorMessage = getString(R.string.notifications_network_unavailable);
                }
            }

            IHWDefaultSnackBar snackbar = mNotificationManager.createSnackBarNotification(this,
                                                                                          IHWDefaultSnackBar.SnackBarType.DEFAULT,
                                                                                          IHWDefaultSnackBar.AlertType.ERROR);
            snackbar.setContainer((ViewGroup) this.findViewById(R.id.notificationPreferencesContainer));
            snackbar.setDescription(errorMessage);
            mNotificationManager.showNotification(snackbar);
        }
    }

    @Override
    public void onNotificationPreferencesSaved() {
        hideNotificationPreferencesDialog();
        // The saved state becomes the new baseline, so `hasPreferencesChanged` no longer reports a
        // difference.
        NOTIFICATION_PREFERENCE_INITIAL_STATE = mNotificationPreferenceCurrentState;
        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public boolean onFenlarioBackClicked() {
        // With no activity the click is consumed without tracking or leaving.
        if (getActivity() == null) {
            return true;
        }
        // Tags the event as a toolbar back press, unlike the "androidnav:back" tag in
        // `onBackPressed`.
        mTrackingHelper.setEvar(this,
                                12,
                                getOmnitureAppState() + ":" + "topnav:back");
        mTrackingHelper.track(this);
        if (hasPreferencesChanged()) {
            showUnsavedChangesDialog();
        } else {
            finish();
        }
        // True in every branch, marking the click as handled.
        return true;
    }

    @Override
    public void onBackPressed() {
        if (getActivity() == null) {
            return;
        }
        mTrackingHelper.setEvar(this,
                                12,
                                getOmnitureAppState() + ":" + "androidnav:back");
        mTrackingHelper.track(this);
        // Unchanged preferences leave through the default back behaviour; otherwise the user must
        // confirm discarding them.
        if (!hasPreferencesChanged()) {
            super.onBackPressed();
        } else {
            showUnsavedChangesDialog();
        }
    }

    //==============================================================================================
    // Util Methods
    //==============================================================================================

    /**
     * Gets the String value that represents the Push Notification Preference toggles.
     *
     * @return a comma separated String values. (Format <tog1:lbl>:<tog1:value>,<tog2:lbl>:<tog2:value>)
     */
    public String getToggleValuesForOmniture() {
        // Example: with state 5 the result is
        // "toggle:price-update:yes,toggle:sales-promotions:no,toggle:trip-info:yes".
        StringBuilder sb = new StringBuilder();
        sb.append("toggle:price-update");
        sb.append(containsPreferenceFlagInCurrentState(1) ? ":yes" : ":no");
        sb.append(",");
        sb.append("toggle:sales-promotions");
        sb.append(containsPreferenceFlagInCurrentState(2) ? ":yes" : ":no");
        sb.append(",");
        sb.append("toggle:trip-info");
        sb.append(containsPreferenceFlagInCurrentState(4) ? ":yes" : ":no");
        return sb.toString();
    }

    /**
     * Example: checked true with "toggle:trip-info" sends "<app state>:toggle:trip-info:yes" as
     * evar 12, then tracks and clears the variables.
     */
    private void setOmnitureToggleValue(boolean checked, String toggleAction) {
        if (getActivity() == null) {
            return;
        }
        String toggleStatus = (checked) ? ":yes" : ":no";
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":" + toggleAction + toggleStatus);
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    /**
     * Shows the loading layer and hides the save button while it is up. `shouldShow` only controls
     * the "saving changes" label: false during the initial load, true while a save is pending.
     */
    private void showNotificationPreferencesDialog(boolean shouldShow) {

        if (mNotificationPreferencesLoadingLayer != null) {
            mNotificationPreferencesLoadingLayer.setVisibility(View.VISIBLE);
            final HwTextView saveChangesText = (HwTextView) mNotificationPreferencesLoadingLayer.findViewById(R.id.savingChanges);
            saveChangesText.setVisibility(
                    (shouldShow) ? View.VISIBLE : View.GONE);
            mSaveChangesButton.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses `showNotificationPreferencesDialog`, putting the save button back.
     */
    private void hideNotificationPreferencesDialog() {
        if (mNotificationPreferencesLoadingLayer != null) {
            mNotificationPreferencesLoadingLayer.setVisibility(View.GONE);
            mSaveChangesButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Confirms leaving with unsaved changes. "Yes" finishes with `RESULT_CANCELED`. "No", cancel
     * and dismiss all keep the screen, and each path logs its own tracking value.
     */
    private void showUnsavedChangesDialog() {
        AlertDialog.Builder builder = HwDialogUtils.createAlertDialogBuilder(getActivity(),
                                                                             getString(
                                                                                     R.string.notification_preferences_dialog_changes_title_text),
                                                                             getString(
                                                                                     R.string.notification_preferences_dialog_changes_message_text),
                                                                             true);
        builder.setPositiveButton(R.string.notification_preferences_dialog_positive_button_text,
                                  (dialog, which) -> {
                                      dialog.dismiss();
                                      if (getActivity() != null) {
                                          mTrackingHelper.setEvar(getActivity(), 12,
                                                                  getOmnitureAppState() + ":" + "unsaved-changes:yes");
                                          // Discarding changes reports canceled, whatever
                                          // `setResult` was called before.
                                          getActivity().setResult(RESULT_CANCELED);
                                          getActivity().finish();
                                          mTrackingHelper.track(getActivity());
                                          mTrackingHelper.clearVars(getActivity());
                                      }
                                  })
                .setNegativeButton(getString(R.string.notification_preferences_dialog_negative_button_text),
                                   (dialog, which) -> {
                                       if (getActivity() != null) {
                                           mTrackingHelper.setEvar(getActivity(), 12,
                                                                   getOmnitureAppState() + ":" + "unsaved-changes:no");
                                           mTrackingHelper.track(getActivity());
                                           mTrackingHelper.clearVars(getActivity());
                                       }
                                       dialog.dismiss();
                                   })
                .setOnCancelListener((dialog) -> {
                    // A cancel (back key or outside tap, since the builder is created with `true`)
                    // is tracked the same as pressing "No".
                    mTrackingHelper.setEvar(getActivity(), 12,
                                            getOmnitureAppState() + ":" + "unsaved-changes:no");
                    mTrackingHelper.track(getActivity());
                    mTrackingHelper.clearVars(getActivity());
                })
                .setOnDismissListener((dialog) -> {
                    if (getActivity() != null) {
                        // Restores the screen's app state after the dialog's own tracking values
                        // were sent.
                        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
                    }
                });
        if (getActivity() != null) {
            HwDialogUtils.showAlertDialog(getActivity(), builder);
            // The modal is tracked only after it has been shown, and only when an activity exists.
            mTrackingHelper.setEvar(getActivity(), 12,
                                    getOmnitureAppState() + ":" + "unsaved-changes:modal");
            mTrackingHelper.track(getActivity());
            mTrackingHelper.clearVars(getActivity());
        }
    }

    //==============================================================================================
    // Internal Methods
    //==============================================================================================

    private void setupLoadingDialog() {
        mNotificationPreferencesLoadingLayer = findViewById(R.id.loadingLayer);
        // The cast requires the spinner image's drawable to be an `AnimationDrawable`; any other
        // drawable throws `ClassCastException`.
        AnimationDrawable anim =
                (AnimationDrawable) ((ImageView) mNotificationPreferencesLoadingLayer.findViewById(R.id
                                                                                                           .loading_stuff))
                        .getDrawable();
        anim.start();
    }

    private void addFlag(int flag) {
        // Example: state 1 with flag 4 becomes 5; adding a bit already set leaves the state
        // unchanged.
        mNotificationPreferenceCurrentState |= flag;
    }

    private void removeFlag(int flag) {
        // Example: state 5 with flag 4 becomes 1; clearing an unset bit leaves the state
        // unchanged.
        mNotificationPreferenceCurrentState &= ~(flag);
    }

    private boolean containsPreferenceFlagInCurrentState(int flag) {
        // ORing leaves the state unchanged only if every bit of `flag` is already set. Example:
        // state 5 with flag 4 gives 5, so true; with flag 2 it gives 7, so false.
        int result = mNotificationPreferenceCurrentState | flag;

        return (result == mNotificationPreferenceCurrentState);
    }

    private boolean hasPreferencesChanged() {
        // Compares the whole bit set, so switching a toggle on and back off counts as no change.
        return (mNotificationPreferenceCurrentState != NOTIFICATION_PREFERENCE_INITIAL_STATE);
    }

    //==============================================================================================
    // View Setup Methods
    //==============================================================================================

    public void setupPushNotificationsView() {
        mPriceUpdatesNotificationView = findViewById(R.id.priceUpdates);
        mSalesAndPromoNotificationView = findViewById(R.id.salesAndPromo);
        mTripInfoNotificationView = findViewById(R.id.tripInfo);

        // All three rows use the same inner ids (`notificationType`,
        // `notificationTypeDescription`, `toggle`), so each lookup must start from its row view
        // rather than from the activity.
        HwTextView priceUpdatesText = (HwTextView) mPriceUpdatesNotificationView.findViewById(
                R.id.notificationType);
        priceUpdatesText.setText(getResources().getText(R.string.notification_type_price_updates));
        HwTextView salesAndPromoText = (HwTextView) mSalesAndPromoNotificationView.findViewById(
                R.id.notificationType);
        salesAndPromoText.setText(
                getResources().getText(R.string.notification_type_sales_and_promo));
        HwTextView tripInfoText = (HwTextView) mTripInfoNotificationView.findViewById(
                R.id.notificationType);
        tripInfoText.setText(getResources().getText(R.string.notification_type_trip_info));

        HwTextView priceUpdatesTextDescription = (HwTextView) mPriceUpdatesNotificationView.findViewById(
                R.id.notificationTypeDescription);
        priceUpdatesTextDescription.setText(
                getResources().getText(R.string.notification_type_price_updates_description));
        HwTextView salesAndPromoTextDescription = (HwTextView) mSalesAndPromoNotificationView.findViewById(
                R.id.notificationTypeDescription);
        salesAndPromoTextDescription.setText(
                getResources().getText(R.string.notification_type_sales_and_promo_description));
        HwTextView tripInfoTextDescription = (HwTextView) mTripInfoNotificationView.findViewById(
                R.id.notificationTypeDescription);
        tripInfoTextDescription.setText(
                getResources().getText(R.string.notification_type_trip_info_description));

        mSaveChangesButton = findViewById(R.id.saveChanges);
        mSaveChangesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shouldAllowClickEvent()) {
                    if (NotificationPreferencesActivity.this != null) {
                        mTrackingHelper.setEvar(getActivity(), 12,
                                                getOmnitureAppState() + ":" + "toggle:save-settings");
                        mTrackingHelper.track(getActivity());
                        mTrackingHelper.clearVars(getActivity());
                        // A changed state shows the saving label and hands the bit set to the
                        // presenter, which answers through `onNotificationPreferencesSaved` or
                        // `onNotificationPreferencesApiError`.
                        if (hasPreferencesChanged()) {
                            showNotificationPreferencesDialog(true);
                            mNotificationPreferencesPresenter.saveChangesButtonClicked(
                                    mNotificationPreferenceCurrentState);
                        } else {
                            // Nothing to save, so the screen closes with the `RESULT_CANCELED` set
                            // in `onCreate`.
                            NotificationPreferencesActivity.super.finish();
                        }
                    }
                }
            }
        });
    }

    private void setupNotificationPreferencesToggleView() {
        HwSwitchYesNo priceUpdateToggle = (HwSwitchYesNo) mPriceUpdatesNotificationView.findViewById(R.id.toggle);
        priceUpdateToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Bit 1 is price updates, matching `getToggleValuesForOmniture` and the initial
                // checks below.
                updateCurrentFlagState(isChecked, 1);
                setOmnitureToggleValue(isChecked, "toggle:price-update");
            }
        });
        HwSwitchYesNo salesAndPromoToggle = (HwSwitchYesNo) mSalesAndPromoNotificationView.findViewById(R.id.toggle);
        salesAndPromoToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                updateCurrentFlagState(isChecked, 2);
                setOmnitureToggleValue(isChecked, "toggle:sales-promotions");
            }
        });
        HwSwitchYesNo tripInfoToggle = (HwSwitchYesNo) mTripInfoNotificationView.findViewById(R.id.toggle);
        tripInfoToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                updateCurrentFlagState(isChecked, 4);
                setOmnitureToggleValue(isChecked, "toggle:trip-info");
            }
        });

        // Listeners are attached before the checked states are set. Any change callback these
        // calls trigger writes back the same bit it was read from, leaving the state as supplied.
        priceUpdateToggle.setChecked(
                containsPreferenceFlagInCurrentState(1));
        salesAndPromoToggle.setChecked(
                containsPreferenceFlagInCurrentState(2));
        tripInfoToggle.setChecked(containsPreferenceFlagInCurrentState(4));
    }

    private void updateCurrentFlagState(boolean isChecked, int flag) {
        // Checking sets the bit and unchecking clears it, so the state always mirrors the three
        // switches.
        if (isChecked) {
            addFlag(flag);
        } else {
            removeFlag(flag);
        }
    }

    @Override
    public void setupNotificationPreferencesToggle(int flags) {
        // Baseline and current state are set to the same flags before the toggles are wired. The
        // toggle setup reads them to set the switches, and nothing counts as changed yet.
        NOTIFICATION_PREFERENCE_INITIAL_STATE = flags;
        mNotificationPreferenceCurrentState = flags;

        setupNotificationPreferencesToggleView();

        // Loading ends only once the toggles reflect the supplied flags.
        hideNotificationPreferencesDialog();
    }
}
