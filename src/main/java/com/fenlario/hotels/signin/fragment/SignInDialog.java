/*
 * Sign-in dialog fragment that reports a successful sign-in to its host activity. onAttach keeps
 * the activity as the listener. onCreate restores the tracking prefix and decides from the
 * injected ViewUtils and CustomerProfile whether the dialog only confirms the password.
 * onCreateDialog builds an AlertDialog from the layout, pre-fills the email, a passed-in error and
 * the confirm flag from the arguments, and wires the positive button once the dialog is shown.
 * submitSignIn copies the entries into the injected CustomerCredential and validates it. Failures
 * mark fields and are tracked, and success hands the credential to the listener. The injected
 * fields must be set by onCreate, because initConfirmState reads them there.
 */
package com.fenlario.hotels.signin.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlario.common.model.CustomerCredential;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.listeners.HwTextWatcher;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwDialogFragment;
import com.fenlario.hotels.model.profile.CustomerProfile;
import com.fenlario.hotels.passwordassistance.activity.HwPasswordAssistanceActivity;
import com.fenlario.hotels.validation.signin.CredentialValidator;
import com.fenlario.omniture.TrackingHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class SignInDialog extends HwDialogFragment {

    /**
     *  The activity that calls this dialog must implement this interface to receive events.
     */
    public interface SignInDialogListener {
        /**
         * The credential passed here is the injected object that submitSignIn has just filled. The
         * boolean is the IsPasswordConfirm argument, not the confirm mode computed in onCreate.
         */
        public void onSignedIn(final CustomerCredential customerCredential, final boolean isPasswordConfirm);
    }

    @Inject ErrorUtils errorUtils;
    @Inject CustomerCredential customerCredential;
    @Inject CustomerProfile customerProfile;
    @Inject ViewUtils viewUtils;
    @Inject TrackingHelper trackingHelper10;
    @Inject CredentialValidator credentialValidator;

    private SignInDialogListener listener;

    private EditText emailEntry;
    private EditText passwordEntry;
    private TextView forgotPasswordLink;
    private View view;
    /**
     * Used as the start of every tracking value. It is saved under "TrackingPrefix" so it survives
     * recreation.
     */
    private String trackingPrefix;

    // True if the user should confirm the password in addition to logging in
    private boolean confirmPassword;

    // Passed on to the listener after a successful sign-in
    private boolean passwordConfirm;

    /**
     * A recreated fragment is built through this constructor, so trackingPrefix stays null until
     * onCreate restores it.
     */
    public SignInDialog() {
        super();
    }

    public SignInDialog(final String trackingPrefix) {
        super();
        this.trackingPrefix = trackingPrefix;
    }

    /**
     * Override methods
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only filled when still null, so a prefix given to the constructor takes precedence over
        // saved state.
        if (trackingPrefix == null && savedInstanceState != null)
            trackingPrefix = savedInstanceState.getString("TrackingPrefix");

        // Computed here so that onCreateDialog can use it for the title and for locking the email
        // field.
        initConfirmState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("TrackingPrefix", trackingPrefix);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated with no parent because the AlertDialog hosts this view.
        view = inflater.inflate(R.layout.signin_dialog_content, null);

        emailEntry = (EditText) view.findViewById(R.id.signin_email_entry);
        passwordEntry = (EditText) view.findViewById(R.id.signin_password_entry);

        forgotPasswordLink = (TextView) view.findViewById(R.id.signin_forgot_password_link);

        emailEntry.addTextChangedListener(new ErrorClearingWatcher(emailEntry));
        passwordEntry.addTextChangedListener(new ErrorClearingWatcher(passwordEntry));
        forgotPasswordLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Slot 12 gets the prefix plus a fixed suffix. For example, "hotels" gives
                // "hotels:signin-layer:forgot-password", and a null prefix gives
                // "null:signin-layer:forgot-password".
                trackingHelper10.setEvar(getActivity(), 12, trackingPrefix + ":signin-layer:forgot-password");
                Intent intent = new Intent(getActivity(), HwPasswordAssistanceActivity.class);
                startActivity(intent);

            }
        });

        Bundle bundle = getArguments();

        // When an email is supplied, focus moves straight to the password field.
        if((bundle != null) && (bundle.getString("EmailFieldValue") != null)) {
            emailEntry.setText(bundle.getString("EmailFieldValue"));
            passwordEntry.requestFocus();

            // Disable editing email in the password confirm case
            if(confirmPassword)
                emailEntry.setEnabled(false);
        }

        // An error handed in by the caller is shown in the generic error view and tracked as soon
        // as the dialog is built.
        if((bundle != null) && (bundle.getSerializable("ResultError") != null)) {
            ResultError error = (ResultError) bundle.getSerializable("ResultError");
            showErrors(view, error);
        }

        // getBoolean returns false when the key is absent.
        if(bundle != null)
            passwordConfirm = bundle.getBoolean("IsPasswordConfirm");

        // Both branches give the positive button a null listener. Its real click handler is
        // attached in onShow.
        if(confirmPassword)
            builder.setTitle(R.string.confirm_password_dialog_title)
                    .setPositiveButton(R.string.confirm_positive_button_text, null);
        else
            builder.setTitle(R.string.signin_dialog_title)
                    .setPositiveButton(R.string.signin_positive_button_text, null);

        builder.setView(view)
                .setNegativeButton(R.string.signin_negative_button_text, null);

        // Create the AlertDialog object
        final AlertDialog dialog = builder.create();

        // Attach the positive button's click handler once the dialog is shown
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // getButton only returns the button after the dialog is shown. Replacing the
                // button's own click listener skips AlertDialog's automatic dismiss, so the dialog
                // stays open when validation fails.
                Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitSignIn(getActivity());
                    }
                });
            }
        });

        // Asks for the soft keyboard to be visible when the dialog opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        return dialog;

    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        // Verify that the host activity implements the callback interface
        try {

            // Instantiate the SignInDialogListener so we can send events to the host
            listener = (SignInDialogListener) activity;

        } catch (ClassCastException e) {

            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString() + " must implement SigninDialogListener");

        }

    }

    /**
     * Protected, like shouldConfirmPassword, so a subclass can change how the confirm mode is
     * chosen.
     */
    protected void initConfirmState() {
        confirmPassword = shouldConfirmPassword();
    }

    protected void submitSignIn(Context context) {

        // The injected credential is updated in place before validation, so it holds the typed
        // values even when validation fails.
        customerCredential.setUsername(emailEntry.getText().toString());
        customerCredential.setPassword(passwordEntry.getText().toString());

        ResultError resultError = credentialValidator.validate(customerCredential);

        if (resultError.hasErrors()) {

            ArrayList<EditText> editTextList = new ArrayList<EditText>();

            // Codes "20028" and "20029" go to the email field and "20027" to the password field,
            // compared without case. Fields are collected in error order, so [20027, 20028]
            // focuses the password field first.
            for (HwError error : resultError.getErrors()) {
                // Validate User Name First
                String errorName = error.getErrorCode();
                if (errorName.equalsIgnoreCase("20028")) {

                    emailEntry.setError(errorUtils.getErrorMessage(context, errorName));
                    editTextList.add(emailEntry);
                } else if (errorName.equalsIgnoreCase("20029") ){
                    emailEntry.setError(errorUtils.getErrorMessage(context, errorName));
                    editTextList.add(emailEntry);
                }

                // A separate if rather than an else, so one error code can never mark both fields.
                // Each code is checked on its own.
                if (errorName.equalsIgnoreCase("20027")) {
                    passwordEntry.setError(errorUtils.getErrorMessage(context, errorName));
                    editTextList.add(passwordEntry);
                }
            }

            // focus on first field.
            if (!editTextList.isEmpty()) {
                EditText firstFocusField = editTextList.get(0);
                firstFocusField.requestFocus();
            }

            // Tracking happens only on the failure path.
            trackingHelper10.setEvar(getActivity(), 12, trackingPrefix + ":signin-layer:submit");

            trackingHelper10.trackActivityError(getActivity(), resultError, trackingPrefix);

        } else {

            // The listener is notified before a() is called.
            listener.onSignedIn(customerCredential, passwordConfirm);

            a();

        }

    }

    private void showErrors(View view, ResultError error) {
        for (HwError hwError : error.getErrors()) {
            String errorKey = hwError.getErrorCode();
            // Every error writes into the same view, so with two errors only the second message
            // stays visible.
            TextView errorTextView = (TextView) view.findViewById(R.id.signin_error);
            errorTextView.setText(errorUtils.getErrorMessage(getActivity(), errorKey));
            errorTextView.setVisibility(View.VISIBLE);
        }

        // Tracked once for the whole ResultError, not once per error.
        trackingHelper10.trackActivityError(getActivity(), error, trackingPrefix);
    }

    protected boolean shouldConfirmPassword() {
        // The result becomes confirmPassword, which switches the title and button text and locks a
        // pre-filled email.
        return viewUtils.hasLoginPrivilege(getActivity(), customerProfile);
    }

    /**
     * Attached to both entries so that editing either field hides the generic error. It reads the
     * outer view field, which onCreateDialog sets before attaching the watchers.
     */
    private class ErrorClearingWatcher extends HwTextWatcher {
        public ErrorClearingWatcher(EditText editText) {
            super(editText);
        }

        @Override
        public void afterTextChanged(Editable editable) {

            super.afterTextChanged(editable);

            // Clear the generic error message view if its displayed
            TextView errorTextView = (TextView) view.findViewById(R.id.signin_error);
            if(errorTextView.getVisibility() == View.VISIBLE)
                errorTextView.setVisibility(View.GONE);

        }
    }

}
