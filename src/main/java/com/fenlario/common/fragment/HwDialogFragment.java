/*
 * Base dialog fragment that builds an alert dialog from an arguments bundle. The bundle holds a
 * title and button labels as string resource ids, a message, an optional Intent for the positive
 * button and optional tracking values. The static factories and set methods write that bundle;
 * onCreateDialog reads it and wires the buttons and the back key. onStart then adjusts the
 * platform panel, the background and the button typeface. The positive, negative and back actions
 * report to mTrackingHelper, which is injected in onAttach. They use an app state built once from
 * the host activity and cached afterwards.
 */
package com.fenlario.common.fragment;

import androidx.core.content.ContextCompat;
import dagger.android.support.AndroidSupportInjection;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenlario.common.activity.HwBaseActivity;
import com.fenlario.common.feature.R;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.omniture.api.OmnitureAttributes;
import com.fenlario.hotels.common.util.HwViewUtils;

import javax.inject.Inject;

public class HwDialogFragment extends DialogFragment implements OmnitureAttributes {
    protected static final String ON_CLICK_INTENT = "onClickIntent";
    protected static final String OMNITURE_VALUE_KEY = "omnitureValue";
    protected static final String OMNITURE_VALUE_CANCELLED_KEY = "omnitureValueCancelled";

    /**
     * Null until getOmnitureAppState first runs; after that the built value is reused.
     */
    protected String mOmnitureAppState = null;
    protected String mOmnitureAppMode;

    @Inject
    protected IHwOmnitureHelper mTrackingHelper;

    /**
     * Creates a dialog with no tracking values, so of its actions only the back key sends tracking
     * calls.
     */
    public static HwDialogFragment newInstance(int title, String message, int positive, int negative,
                                               Intent intent) {

        HwDialogFragment dialog = new HwDialogFragment();
        dialog.set(title, message, positive, negative, intent);
        return dialog;
    }

    public static HwDialogFragment newInstanceWithOmnitureValue(int title, String message, int positive,
                                                                int negative, Intent intent, String omnitureValue) {

        HwDialogFragment dialog = new HwDialogFragment();
        dialog.set(title, message, positive, negative, intent, omnitureValue, null);
        return dialog;
    }

    public static HwDialogFragment newInstanceWithOmnitureValue(int title, String message, int positive,
                                                                int negative, Intent intent, String omnitureValue,
                                                                String omnitureValueCancelled) {

        HwDialogFragment dialog = new HwDialogFragment();
        dialog.set(title, message, positive, negative, intent, omnitureValue, omnitureValueCancelled);
        return dialog;
    }

    /*
     * Noop to be overridden in subclasses if needed.
     */
    @Override
    public void omnitureOnScreenRender() {

    }

    /**
     * Builds the state on the first call and returns the cached value afterwards. If the host
     * returns null, the state is built again on the next call.
     */
    @Override
    public final String getOmnitureAppState() {
        if (mOmnitureAppState == null) {
            buildOmnitureAppState();
        }

        return mOmnitureAppState;
    }

    @Override
    public void buildOmnitureAppState() {
        // In this class getOmnitureAppMode returns this same field, so the assignment changes the
        // value only when a subclass overrides that method.
        mOmnitureAppMode = getOmnitureAppMode();
        // The host must be an HwBaseActivity, or this cast throws ClassCastException.
        mOmnitureAppState = ((HwBaseActivity) getActivity()).getActiveFragmentOmnitureAppState();
    }

    @Override
    public String getOmnitureAppStateWithActivity(Activity activity) {
        return null;
    }

    /**
     * Reached from the positive button only when the Intent in the arguments is not null. An
     * Intent that no activity can handle is logged and otherwise ignored.
     */
    protected void handlePositiveClick() {
        Intent onClickIntent = getArguments().getParcelable(ON_CLICK_INTENT);

        try {
            startActivity(onClickIntent);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }

    }

    @Override
    public void show(FragmentManager ft, String tag) {
        try {
            super.show(ft, tag);
        } catch (IllegalStateException e) {
            // the dialog is not shown when the transaction cannot be committed
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so mTrackingHelper is set before any later
        // callback of this fragment can use it.
        AndroidSupportInjection.inject(this);

        super.onAttach(context);
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        int title = getArguments().getInt("title");
        String message = getArguments().getString("message");
        // positive and negative are string resource ids. The value 0, which is also the default
        // for a missing key, leaves that button out.
        int positive = getArguments().getInt("positive");
        int negative = getArguments().getInt("negative");
        final Intent onClickIntent = getArguments().getParcelable(ON_CLICK_INTENT);
        final String omnitureValue = getArguments().getString(OMNITURE_VALUE_KEY);
        final String omnitureValueCancelled = getArguments().getString(OMNITURE_VALUE_CANCELLED_KEY);

        TextView titleText = (TextView) getActivity().getLayoutInflater().inflate(R.layout.dialog_title,
                null);
        // With a title of 0 the title view still appears, keeping whatever text the dialog_title
        // layout gives it.
        if (title != 0) {
            titleText.setText(getString(title));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style
                .fenlarioDialogTheme);

        TextView messageText = (TextView) getActivity().getLayoutInflater().inflate(
                R.layout.dialog_message, null);
        messageText.setText(message);
        builder.setCustomTitle(titleText)
                .setView(messageText);

        // After the gate the dialog closes. Tracking runs only when both the Intent and
        // omnitureValue are present, and in that case the Intent is started afterwards.
        final DialogInterface.OnClickListener positiveListener = (dialog, id) -> {
            if (!HwViewUtils.shouldAllowClickEvent()) {
                return;
            }

            dialog.dismiss();

            if (onClickIntent != null) {
                if (omnitureValue != null) {
                    mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
                    mTrackingHelper.setEvar(getActivity(), 12, omnitureValue);
                    mTrackingHelper.trackLink(getActivity());
                    mTrackingHelper.clearVars(getActivity());
                }
                handlePositiveClick();
            }
        };
        if (positive > 0) {
            builder.setPositiveButton(positive, positiveListener);
        }
        if (negative > 0) {
            builder.setNegativeButton(negative, (dialog, id) -> {
                if (!HwViewUtils.shouldAllowClickEvent()) {
                    return;
                }

                // cancel, unlike the positive button's dismiss, also triggers the fragment's
                // onCancel.
                dialog.cancel();

                // track cancelled state to omniture
                if (omnitureValueCancelled != null) {
                    mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
                    mTrackingHelper.setEvar(getActivity(), 12, omnitureValueCancelled);
                    mTrackingHelper.trackLink(getActivity());
                    mTrackingHelper.clearVars(getActivity());
                }
            });
        }

        AlertDialog dialog = builder.create();
        // The positive button is handled here, not by the dialog, which would close even on a tap
        // that the click gate refuses.
        if (positive > 0) {
            dialog.setOnShowListener(shownDialog -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener(v -> positiveListener.onClick(dialog, AlertDialog.BUTTON_POSITIVE)));
        }

        // Only the release of a back press that was not cancelled counts. It is tracked as the app
        // state plus ":androidnav:back", so "search" becomes "search:androidnav:back". Returning
        // true stops the dialog's own back handling. Unlike the buttons, this path does not call
        // setAppState.
        DialogInterface.OnKeyListener keyListener = (dialog1, keyCode, event) -> {
            // track the back key before cancelling the dialog
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP &&
                event.isCanceled() == false) {

                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":androidnav:back");
                mTrackingHelper.trackLink(getActivity());
                mTrackingHelper.clearVars(getActivity());

                dialog1.cancel();
                return true;
            }

            return false;
        };

        dialog.setOnKeyListener(keyListener);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // remove the minimum height of the platform's custom panel
        int customPanelId = getResources().getIdentifier("customPanel", "id", "android");
        if (customPanelId != 0) {
            View customPanelView = getDialog().getWindow().findViewById(customPanelId);
            if (customPanelView != null) {
                customPanelView.setMinimumHeight(0);
            }
        }

        // Changing the background of dialog
        Dialog dialog = getDialog();
        if (null != dialog) {
            View customView = dialog.getWindow().findViewById(android.R.id.custom);
            if (customView != null) {
                customView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.hw_dialog_white_color));
            }

            // This runs in onStart, after the dialog is shown, so getButton can return the buttons
            // that were set.
            if (dialog instanceof AlertDialog) {
                HwDialogUtils.setDialogButtonTypeface(getActivity(), (AlertDialog) dialog);
            }
        }
    }

    /**
     * Replaces the whole arguments bundle, so any earlier tracking values are dropped and are
     * later read as null.
     */
    public void set(int title, String message, int positive, int negative, Intent onClickIntent) {
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putString("message", message);
        args.putInt("positive", positive);
        args.putInt("negative", negative);
        args.putParcelable(ON_CLICK_INTENT, onClickIntent);

        setArguments(args);
    }

    /**
     * Like the five-argument set, plus the values tracked on a positive tap and on a negative tap.
     * Either may be null to skip that tracking.
     */
    public void set(int title, String message, int positive, int negative, Intent onClickIntent,
                    String omnitureValue, String omnitureValueCancelled) {
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putString("message", message);
        args.putInt("positive", positive);
        args.putInt("negative", negative);
        args.putParcelable(ON_CLICK_INTENT, onClickIntent);
        args.putString(OMNITURE_VALUE_KEY, omnitureValue);
        args.putString(OMNITURE_VALUE_CANCELLED_KEY, omnitureValueCancelled);

        setArguments(args);
    }

    /**
     * Returns the stored mode; it is protected so that a subclass can supply another value to
     * buildOmnitureAppState.
     */
    protected String getOmnitureAppMode() {
        return mOmnitureAppMode;
    }
}
