/*
 * Builds and shows one shared alert dialog with a message, an optional title, a positive button
 * (labelled "OK" when no label is given), an optional negative button and an optional clickable
 * range in the message. The static newInstance methods fill a static instance and its argument
 * bundle. While that instance exists, later calls return it marked as overloaded, and both show
 * methods then do nothing. The dismiss paths and the onStop, onDestroyView and onDetach callbacks
 * clear the shared instance, so the next newInstance call builds a fresh fragment. Positive taps
 * and cancels pass a click gate before reaching mCallBack.
 */
package com.fenlario.common.fragment;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenlario.common.feature.R;
import com.fenlario.common.fragment.api.IHwAlertDialogListener;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.hotels.common.util.HwViewUtils;

import javax.inject.Inject;

public final class HwAlertDialogFragment extends HwDialogFragment {

    private static final String TITLE_KEY = "title";
    private static final String MESSAGE_KEY = "message";
    private static final String POSITIVE_BUTTON_STRING = "positive_button";
    private static final String NEGATIVE_BUTTON_STRING = "negative_button";
    private static final String SPANNABLE_MESSAGE_START = "spannable_string_start";
    private static final String SPANNABLE_MESSAGE_END = "spannable_string_end";
    private static final String HAS_LISTENER_KEY = "has_listener";

    /**
     * Shared by every caller. It is non-null from the first newInstance call until the dialog is
     * dismissed, stopped, detached or has its view destroyed.
     */
    private static HwAlertDialogFragment mInstance;
    /**
     * True when newInstance handed back an existing instance instead of building one. The show
     * overrides then skip showing, so the dialog already in place is not added a second time.
     */
    private boolean mIsOverloaded;
    /**
     * Set only by the full newInstance. Both listeners may be null, and every use checks for null
     * first.
     */
    private IHwAlertDialogListener mCallBack;
    private View.OnClickListener mClickableSpanListener;

    /**
     * Redeclares the superclass field of the same name, so the members injector writes both
     * fields.
     */
    @Inject
    protected IHwOmnitureHelper mTrackingHelper;

    @Override
    public void dismiss() {
        super.dismiss();
        mInstance = null;
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        mInstance = null;
    }

    /**
     * When the click gate refuses, this returns before super.onCancel runs, so onDialogCanceled is
     * not called.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (!HwViewUtils.shouldAllowClickEvent()) {
            return;
        }

        super.onCancel(dialog);
        dialog.dismiss();

        if (null != mCallBack) {
            mCallBack.onDialogCanceled();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback and link listener are not saved with the fragment, so a dialog that the
        // system recreates (after a rotation, say) has lost them: it closes rather than show
        // buttons that reach no one.
        if (savedInstanceState != null && getArguments().getBoolean(HAS_LISTENER_KEY)) {
            dismissAllowingStateLoss();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A title of 0 means no title view is built. A start and end of -1 mean the message is
        // shown as plain text; the link is set only when neither bound is -1.
        int title = getArguments().getInt(TITLE_KEY);
        String message = getArguments().getString(MESSAGE_KEY);
        String positiveButton = getArguments().getString(POSITIVE_BUTTON_STRING);
        String negativeButton = getArguments().getString(NEGATIVE_BUTTON_STRING);
        int spannableMessageStart = getArguments().getInt(SPANNABLE_MESSAGE_START);
        int spannableMessageEnd = getArguments().getInt(SPANNABLE_MESSAGE_END);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style
                .fenlarioDialogTheme);


		// prepare message texts and handle hyperlink
        TextView messageText = (TextView) LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_message, null);

		// IF start spannable range is passed in then handle click span
        if ((spannableMessageStart != -1) && (spannableMessageEnd != -1)) {
            // Example: for the message "Read terms here" with start 11 and end 15, only "here"
            // becomes clickable. The range must lie within the message, or setSpan throws.
            SpannableString ss = new SpannableString(message);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The dialog closes before the link listener runs, and that listener always
                    // receives null instead of the tapped view.
                    dismiss();
                    if (null != mClickableSpanListener) {
                        mClickableSpanListener.onClick(null);
                    }
                }
            };
            ss.setSpan(clickableSpan, spannableMessageStart, spannableMessageEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            messageText.setText(ss);
            messageText.setLinksClickable(true);
            // LinkMovementMethod routes touches to the ClickableSpan; without it the span would be
            // drawn but would not respond.
            messageText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            messageText.setText(message);
        }

        if (title == 0) {
            builder.setView(messageText);
        } else {
            TextView titleText = (TextView) LayoutInflater.from(getActivity()).inflate(
                    R.layout.alert_dialog_title, null);
            titleText.setText(getString(title));
            builder.setCustomTitle(titleText)
                    .setView(messageText);
        }

        if (positiveButton == null) {
            // A null label falls back to the literal "OK", so a positive button is always present.
            builder.setPositiveButton("OK", new PositiveButtonListener());
        } else {
            builder.setPositiveButton(positiveButton, new PositiveButtonListener());
        }

        // A null label leaves the dialog without a negative button. Its handler does not pass
        // through the click gate.
        if (negativeButton != null) {
            builder.setNegativeButton(negativeButton, (dialog, which) -> {
                dialog.dismiss();
                if (null != mCallBack) {
                    mCallBack.onNegativeButtonClicked();
                }
            });
        }

        final AlertDialog alertDialog = builder.create();
        // Once the dialog is shown, the positive button's own click listener is replaced, which
        // bypasses the dialog's automatic dismiss. The dialog therefore stays open when the gate
        // refuses a tap, and the listener given to the builder only supplies the label.
        alertDialog.setOnShowListener(shownDialog -> alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> new PositiveButtonListener().onClick(alertDialog,
                        AlertDialog.BUTTON_POSITIVE)));
        return alertDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mInstance = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInstance = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // remove the minimum height of the platform's custom panel
        int customPanelId = getResources().getIdentifier("customPanel", "id", "android");
        // getIdentifier returns 0 when the platform has no such id; the panel is then left
        // untouched.
        if (customPanelId != 0) {
            View customPanelView = getDialog().getWindow().findViewById(customPanelId);
            if (customPanelView != null) {
                customPanelView.setMinimumHeight(0);
            }
        }

        View customView = getDialog().getWindow().findViewById(android.R.id.custom);
        if (customView != null) {
            customView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.hw_dialog_white_color));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing here means that a stopped host no longer keeps newInstance from building a new
        // dialog, even if this fragment is still attached.
        mInstance = null;
    }

    public static HwAlertDialogFragment newInstance(Context context, int title, String message,
                                                    IHwAlertDialogListener callBack) {
        // Passes null button labels, so the dialog shows a single "OK" button.
        return newInstance(context, title, message, null, null, callBack);
    }

    public static HwAlertDialogFragment newInstance(Context context, int title, String message,
                                                    String positiveButtonString, String negativeButtonString,
                                                    IHwAlertDialogListener callBack) {

        // Passing -1 for both span bounds selects plain message text and no link listener.
        return newInstance(context, title, message, positiveButtonString, negativeButtonString, -1, -1,
                callBack, null);
    }

    public static HwAlertDialogFragment newInstance(Context context, int title, String message,
                                                    String positiveButtonString, String negativeButtonString,
                                                    int spannableMessageStart, int spannableMessageEnd,
                                                    IHwAlertDialogListener callBack,
                                                    final View.OnClickListener clickableSpanListener) {

        // Only the first call after the shared instance was last cleared builds a fragment.
        // Otherwise every argument of this call, the listeners included, is ignored.
        if (null == mInstance) {
            mInstance = new HwAlertDialogFragment();

            // an HTML page passed as message is replaced by a generic error message
            if (spannableMessageStart == -1 && message.contains("<body")) {
                message = context.getString(R.string.dialog_error_message_generic);
                title = R.string.result_error_DATA_LAYER_API_ERROR;
            }

            mInstance.mIsOverloaded = false;
            Bundle args = new Bundle();
            args.putInt(TITLE_KEY, title);
            args.putString(MESSAGE_KEY, message);
            args.putString(POSITIVE_BUTTON_STRING, positiveButtonString);
            args.putString(NEGATIVE_BUTTON_STRING, negativeButtonString);
            args.putInt(SPANNABLE_MESSAGE_START, spannableMessageStart);
            args.putInt(SPANNABLE_MESSAGE_END, spannableMessageEnd);
            // Records whether any listener was given, so onCreate can tell that a recreated dialog
            // has lost them.
            args.putBoolean(HAS_LISTENER_KEY, callBack != null || clickableSpanListener != null);
            mInstance.setArguments(args);
            mInstance.mCallBack = callBack;
            mInstance.mClickableSpanListener = clickableSpanListener;
        } else {
            mInstance.mIsOverloaded = true;
        }
        return mInstance;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Returns -1 both for an overloaded instance and when the transaction cannot be committed;
        // in either case the dialog is not shown.
        if (!mIsOverloaded) {
            try {
                return super.show(transaction, tag);
            } catch (IllegalStateException e) {
                return -1;
            }
        }

        return -1;
    }

    @Override
    public void show(FragmentManager ft, String tag) {
        if (!mIsOverloaded) {
            // Uses its own transaction committed with state loss allowed, so showing after the
            // host has saved its state does not throw. An overloaded instance is never added.
            FragmentTransaction transaction = ft.beginTransaction();
            transaction.add(this, tag);

            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * An inner class, so it reads the enclosing fragment's mCallBack. It serves both the builder
     * and the listener installed when the dialog is shown.
     */
    private class PositiveButtonListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // A refused tap does nothing: the dialog stays open and no callback runs.
            if (!HwViewUtils.shouldAllowClickEvent()) {
                return;
            }

            dialog.dismiss();
            if (null != mCallBack) {
                mCallBack.onPositiveButtonClicked();
            }
        }
    }
}
