/*
 * Shows a sign-in dialog that asks an already known user for a password, or lets a Facebook user
 * sign in again, and hands the result to a SignInDialogListener. onCreateDialog builds the view,
 * creates the presenter with the injected services, and picks either password mode or
 * Facebook-only mode. From then on, the visibility of the password field marks the mode for the
 * error and button handling. A password submit fetches a reCAPTCHA token through a WebView and
 * passes a fresh credential to the presenter, while a Facebook login goes through the login
 * wrapper and the shared injected credential. Results come back through success and showError,
 * which either dismiss the dialog or show it again with the error. The listener must be set before
 * show, since progress, results and the request type all go through it.
 */
package com.fenlario.common.signin.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fenlario.common.Configuration;
import com.fenlario.common.EnvironmentEnum;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.customview.ErrorMessageBanner;
import com.fenlario.common.customview.FacebookButton;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.facebook.api.HwLoginFailureReason;
import com.fenlario.common.facebook.api.HwFacebookLoginException;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.facebook.api.IHwFacebookLoginListener;
import com.fenlario.common.facebook.api.IHwFacebookLoginWrapper;
import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.recaptcha.api.IHwRecaptchaHelper;
import com.fenlario.common.recaptcha.api.IRecaptchaTokenListener;
import com.fenlario.common.sigin.dialog.fragment.R;
import com.fenlario.common.signin.presenter.ISignInDialogPresenter;
import com.fenlario.common.signin.presenter.SignInDialogPresenter;
import com.fenlario.common.util.ErrorUtils;
import com.fenlario.common.view.HwTextInputLayout;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import java.util.List;

import javax.inject.Inject;

public final class SignInDialog extends HwDialogFragment implements ISignInDialogView {

    public static final String TAG = "SigninDialog";
    /**
     * Argument key for the email to prefill; when the arguments or this value are missing, the
     * email view keeps its layout text.
     */
    public static final String CURRENT_EMAIL = "CurrentEmail";
    TextView mEmail;
    HwTextInputLayout mPassword;
    /**
     * Required before show(): when it is null, show() dismisses instead, and progress, results and
     * errors are all reported through it.
     */
    SignInDialogListener mSignInListener;
    /**
     * Read once from the listener in onCreateDialog and may stay null; it selects the description
     * text and whether a submit only returns the password or requests a token.
     */
    RequestType mRequestType;
    /**
     * Created in onCreateDialog with this dialog as its view, and released in onDestroy.
     */
    ISignInDialogPresenter mPresenter;
    private TextView mDescription;
    private View mDialogView;
    private FacebookButton mFacebookButton;
    private ErrorMessageBanner mErrorMessageBanner;
    /**
     * Set on each Facebook button press; it is kept so that facebookSignInResult can forward
     * activity results to the login in progress.
     */
    private IHwFacebookLoginWrapper mFacebookLoginWrapper;

    @Inject ICustomerProfile mCustomerProfile;
    @Inject IDeviceInfo mDeviceInfo;
    @Inject IDataAccessLayer mDataAccessLayer;
    @Inject IHwRecaptchaHelper mHwRecaptchaHelper;
    /**
     * Shared credential that is read to choose Facebook-only mode and overwritten by a successful
     * Facebook login; the password path builds its own CustomerCredential instead.
     */
    @Inject CustomerCredential mCredential;
    @Inject IHwFacebook mHwFacebook;

    /**
     * The EMAIL_* values show the email-change description; EMAIL_NEED_PASSWORD also skips the
     * network request and returns the typed password as the token.
     */
    public enum RequestType {
        EMAIL_REFRESH_TOKEN,
        INFO_REFRESH_TOKEN,
        EMAIL_NEED_PASSWORD
    }

    public void setSignInListener(SignInDialogListener signInListener) {
        mSignInListener = signInListener;
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.fenlarioDialogTheme);
        // The presenter is created each time the dialog is built, and init(this) hands it this
        // view so results can come back through success and showError.
        mPresenter = new SignInDialogPresenter(mCustomerProfile, mDeviceInfo, mDataAccessLayer);
        mPresenter.init(this);

        mDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.signin_dialog_fragment, null);
        mEmail = mDialogView.findViewById(R.id.signin_dialog_email);
        mDescription = mDialogView.findViewById(R.id.signin_dialog_description);
        mPassword = mDialogView.findViewById(R.id.signin_dialog_password);
        mFacebookButton = (FacebookButton) mDialogView.findViewById(R.id.facebook_login_button);
        mErrorMessageBanner = (ErrorMessageBanner) mDialogView.findViewById(R.id.facebook_error_message_banner);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.getString(CURRENT_EMAIL) != null) {
            mEmail.setText(bundle.getString(CURRENT_EMAIL));
        }

        // request type could be null
        if (null != mSignInListener) {
            mRequestType = mSignInListener.getRequestType();
        }

        // INFO_REFRESH_TOKEN and a null request type both fall through to the info-change text.
        if (mRequestType != null && (mRequestType == RequestType.EMAIL_REFRESH_TOKEN || mRequestType == RequestType.EMAIL_NEED_PASSWORD)) {
            mDescription.setText(R.string.signin_description_email_change);
        } else {
            mDescription.setText(R.string.signin_description_info_change);
        }

        TextView title = (TextView) getActivity().getLayoutInflater().inflate(R.layout.dialog_title, null);
        title.setText(getString(R.string.signin_dialog_title));

        // Disabling the button blocks a second login launch until the wrapper reports success or
        // failure, and either callback re-enables it.
        mFacebookButton.setOnClickListener((View clickedView) -> {
            mErrorMessageBanner.setVisibility(View.GONE);
            mFacebookButton.setEnabled(false);
            launchFacebookLogin();
        });

        // Facebook-only mode has no password field and no positive button, only cancel; showDialog
        // and setErrorMessage later test the hidden password field to detect this mode.
        if (mCredential.isFacebookLogin() && LeanPlumVariables.isFacebookLoginEnabled()) {
            mPassword.setVisibility(View.GONE);
            mDialogView.findViewById(R.id.facebook_or_text).setVisibility(View.GONE);
            builder.setCustomTitle(title)
                    .setView(mDialogView)
                    .setNegativeButton(R.string.signin_dialog_negative_button_text, null);
        } else {
            mPassword.setVisibility(View.VISIBLE);
            mDialogView.findViewById(R.id.facebook_or_text).setVisibility(View.VISIBLE);
            // The positive button gets a null listener here and receives its real handler in the
            // show listener below.
            builder.setCustomTitle(title)
                    .setView(mDialogView)
                    .setPositiveButton(R.string.signin_dialog_positive_button_text, null)
                    .setNegativeButton(R.string.signin_dialog_negative_button_text, null);
        }

        final AlertDialog dialog = builder.create();
        // Replacing the positive button's own click listener after show stops AlertDialog from
        // dismissing on click, so the dialog stays open for validation errors and the running
        // request.
        dialog.setOnShowListener((DialogInterface dialogInterface) -> {
            Button btn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            btn.setOnClickListener(getDialogOnClickListener());
        });

        return dialog;
    }

    @Override
    public void show(FragmentManager manager, final String tag) {
        // Without a listener the later callbacks have nowhere to report, so the dialog is
        // dismissed rather than shown.
        if (mSignInListener == null) {
            dismiss();
        } else {
            super.show(manager, tag);
        }
    }

    /**
     * Hides the dialog's root view instead of dismissing, so the fragment stays attached.
     */
    private void hideDialog() {
        mDialogView.getRootView().setVisibility(View.GONE);
    }

    /**
     * false hides both buttons while a request runs; true brings them back after an error (the
     * positive one only with the password field, as Facebook users have neither). Progress is
     * dismissed in both cases.
     */
    private void showDialog(boolean hasError) {
        mSignInListener.dismissProgress();
        mDialogView.getRootView().setVisibility(View.VISIBLE);
        // When getDialog() is null, only the progress and root visibility change.
        AlertDialog dialog = (AlertDialog)getDialog();

        if(dialog != null) {
            if(hasError) {
                if (mPassword.getVisibility() == View.VISIBLE) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
                }
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
            } else {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
            }
        }
    }

    private void setErrorMessage(String errorMessage) {
        // Facebook users have no password field, so their error shows in the banner instead.
        if (mPassword.getVisibility() == View.VISIBLE) {
            mPassword.setError(errorMessage);
        } else {
            mErrorMessageBanner.setSubTitleText(errorMessage);
            mErrorMessageBanner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null layout counts as invalid, so the click handler then does nothing.
     */
    private boolean isFieldValid(HwTextInputLayout textInputLayout) {
        return textInputLayout != null && textInputLayout.isValid();
    }

    private View.OnClickListener getDialogOnClickListener() {
        return view -> {
            // For a valid password, progress goes on and then one of three paths runs: the
            // password is returned directly, the offline error is reported through the listener,
            // or a reCAPTCHA token is fetched before the token request.
            if (isFieldValid(mPassword)) {
                mSignInListener.showProgress();
                if (mRequestType == RequestType.EMAIL_NEED_PASSWORD) {
                    // only the password is needed, no sign-in request is made
                    String password = mPassword.getText().toString().trim();
                    success(password);
                    hideDialog();
                } else if (!isNetworkConnectivityAvailable()) {
                    // When offline, only the listener is told, with ErrorType.EXCEPTION; the
                    // dialog itself is left unchanged.
                    mSignInListener.onSignInError(ErrorType.EXCEPTION, "70010");
                } else {
                    // Hides both buttons and dismisses progress while the reCAPTCHA check runs in
                    // the dialog's WebView.
                    showDialog(false);
                    mHwRecaptchaHelper.getRecaptchaToken((WebView) mDialogView.findViewById(R.id.hw_webview),
                            Configuration.currentEnvironment.siteKey, Configuration.currentEnvironment.reCaptchaHost, new IRecaptchaTokenListener() {
                            @Override
                            public void OnSuccess(String token) {
                                // Progress is shown again because showDialog(false) dismissed it.
                                // A fresh credential is built from the email view and the trimmed
                                // password, which leaves the injected mCredential untouched.
                                mSignInListener.showProgress();
                                CustomerCredential credential = new CustomerCredential();
                                credential.setCustomerEmail(mEmail.getText().toString());
                                credential.setCustomerSecret(mPassword.getText().toString().trim());
                                mPresenter.refreshOAuthToken(getActivity(), credential, mRequestType, token);
                            }

                            @Override
                            public void onFailure(ResultError error) {
                                // reCAPTCHA failures take the same path as sign-in errors, which
                                // brings the buttons back.
                                showError(error);
                            }
                        });
                }
            }
        };
    }

    /**
     * return true if network connectivity is available, false otherwise.
     */
    private boolean isNetworkConnectivityAvailable() {
        // Always return true for Spoofer.
        if (Configuration.currentEnvironment.environmentEnum == EnvironmentEnum.SPOOFER) {
            return true;
        }
        ConnectivityManager connectivityMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityMgr.getActiveNetworkInfo();
        // Only a null active NetworkInfo counts as offline.
        return activeNetwork != null;
    }

    @Override
    public void showError(ResultError error) {
        final List<HwError> errs = error.getErrors();
        /*
         * Only the first error with a displayable message is shown.
         */
        for (final HwError err : errs) {
            String errorCode = err.getErrorCode();
            final String errorMessage = err.getErrorMessage();

            // A 401 with the unauthorized message is mapped to error code 1016.
            if (String.valueOf(401).equals(errorCode) && (getString(R.string.network_auth_unauthorized)).equals(errorMessage)) {
                errorCode = "1016";
            }

            // Each error tries its translated code first and its raw message second, and the first
            // non-empty text wins and stops the loop. For example, with [(401 with the
            // unauthorized text), (500, "Oops")], the first entry becomes 1016; if 1016 has no
            // translation, its raw unauthorized message is shown, so "Oops" never is.
            final String translation = ErrorUtils.getErrorStringForErrorCode(getActivity(), errorCode);
            if (!TextUtils.isEmpty(translation)) {
                setErrorMessage(translation);
                break;
            } else if (!TextUtils.isEmpty(errorMessage)) {
                setErrorMessage(errorMessage);
                break;
            }
        }
        // Runs even when no error had displayable text, so the buttons always return after an
        // error.
        showDialog(true);
    }

    @Override
    public void success(final String authToken) {
        // Dismisses before the listener is called; for EMAIL_NEED_PASSWORD the value passed is the
        // typed password, not a token from the server.
        dismiss();
        mSignInListener.onSuccess(authToken);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in onCreateDialog, after the fragment's own teardown.
        mPresenter.onDestroy();
    }

    private void launchFacebookLogin() {
        // A new wrapper is created on each launch and replaces any earlier one; both callbacks
        // re-enable the button that the click handler disabled.
        mFacebookLoginWrapper = mHwFacebook.createLoginWrapper(getActivity(), new IHwFacebookLoginListener() {
            @Override
            public void onSuccess(String email, String password) {
                mFacebookButton.setEnabled(true);
                addCredentials(email, password);
            }

            @Override
            public void onFailure(HwFacebookLoginException exception) {
                mFacebookButton.setEnabled(true);
                showFacebookLoginFailureErrorMessage(exception.getFailureReason());
            }
        });
        mFacebookLoginWrapper.attemptToLoginWithFacebook();
    }

    private void showFacebookLoginFailureErrorMessage(HwLoginFailureReason failureReason) {
        // EMAIL_MISSING and UNKNOWN_REASON show the same retry text and differ only in the tracked
        // code; any other reason hides the banner without tracking.
        if (failureReason == HwLoginFailureReason.EMAIL_MISSING) {
            mErrorMessageBanner.setSubTitleText(getString(R.string.signin_please_try_again_text));
            mErrorMessageBanner.setVisibility(View.VISIBLE);
            trackFacebookAPIFailure("90001");
        } else if (failureReason == HwLoginFailureReason.UNKNOWN_REASON) {
            mErrorMessageBanner.setSubTitleText(getString(R.string.signin_please_try_again_text));
            mErrorMessageBanner.setVisibility(View.VISIBLE);
            trackFacebookAPIFailure("90000");
        } else {
            mErrorMessageBanner.setVisibility(View.GONE);
        }
    }

    // Tracking methods
    private void trackFacebookAPIFailure(String errorCode) {
        // mTrackingHelper is declared on HwDialogFragment and set through its injector. The vars
        // are cleared after track so that the next event does not carry them.
        mTrackingHelper.setEvent("event5");
        mTrackingHelper.setEvar(getActivity(), 4, errorCode);
        mTrackingHelper.setEvar(getActivity(), 7, "APIERR");
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    /**
     * The host must forward its activity results here for the Facebook login to finish; before any
     * launch the wrapper is null and the result is ignored.
     */
    public void facebookSignInResult(int requestCode, int resultCode, Intent data) {
        if (mFacebookLoginWrapper != null) {
            mFacebookLoginWrapper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Writes the Facebook email and secret into the shared injected credential, flags it as a
     * Facebook login, and requests a token as INFO_REFRESH_TOKEN with no reCAPTCHA token.
     */
    protected void addCredentials(String email, String password) {
        mCredential.setCustomerEmail(email);
        mCredential.setCustomerSecret(password);
        mCredential.setFacebookLogin(true);
        mPresenter.refreshOAuthToken(getActivity(), mCredential, RequestType.INFO_REFRESH_TOKEN, null);
    }

    /**
     * Host-side contract: progress control, the final token or error, and the request type that
     * onCreateDialog reads once.
     */
    public interface SignInDialogListener {
        void dismissProgress();
        void showProgress();
        void onSuccess(String authToken);
        void onSignInError(ErrorType errorType, String errorCode);
        RequestType getRequestType();
    }
}
