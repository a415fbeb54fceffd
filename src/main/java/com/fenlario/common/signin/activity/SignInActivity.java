/*
 * Runs the screen's sign-in routes through one shared credential object and the base class's
 * signIn call. onCreate wires the buttons and prefills the form from the intent extras or, where
 * Play services exist and no email was passed, from Smart Lock. Email sign-in validates both
 * fields, fetches a reCAPTCHA token when it can, then fills the credential; Facebook and Google
 * fill it from their own callbacks. The subscribers send success to onSignedIn, which sets
 * RESULT_OK and finishes, after a Smart Lock save for email only. They send failures to showError,
 * and onActivityResult routes returning results into these paths.
 */
package com.fenlario.common.signin.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.Configuration;
import com.fenlario.common.activity.HwBaseActivity;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.HwWebActivityType;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.common.datatype.Triple;
import com.fenlario.common.facebook.api.HwFacebookLoginException;
import com.fenlario.common.facebook.api.HwLoginFailureReason;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.facebook.api.IHwFacebookLoginListener;
import com.fenlario.common.facebook.api.IHwFacebookLoginWrapper;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.common.recaptcha.api.IHwRecaptchaHelper;
import com.fenlario.common.recaptcha.api.IRecaptchaTokenListener;
import com.fenlario.common.signin.di.component.DaggerSignInActivityComponent;
import com.fenlario.common.smartlock.api.IHwGoogleAuthWrapper;
import com.fenlario.common.smartlock.api.IHwSmartLockLoginListener;
import com.fenlario.common.util.ErrorUtils;
import com.fenlario.common.view.HwTextInputLayout;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Sign-in screen: email and password (with password assistance), Facebook and Google. Callers
 * start it for result (request code 10004) and get RESULT_OK once the customer is signed in.
 * Intent extras: "EmailFieldValue" and "PasswordFileldValue" prefill the form, and
 * "facebook_login_failure_reason" or "google_sign_in_error_status_code" show why a social sign-in
 * started elsewhere failed.
 */
public class SignInActivity extends HwFragmentActivity implements IHwSmartLockLoginListener {

    /**
     * Request code of the create account screen; onActivityResult compares it with the low 16 bits
     * of the returned code.
     */
    private static final int CREATE_ACCOUNT_REQUEST_CODE = 10004;

    @Inject
    IHwFacebook mHwFacebook;

    @Inject
    IHwGoogleAuthWrapper mGoogleAuthWrapper;

    /**
     * This injected value decides whether the Google button shows, whether a reCAPTCHA token is
     * fetched and whether Smart Lock is asked to read or save credentials.
     */
    @Inject
    protected @Named("GooglePlayService") boolean mIsGooglePlayServicesAvailable;

    @Inject
    IHwGoogleApiClient mHwGoogleApiClient;

    @Inject
    IHwRecaptchaHelper mHwRecaptchaHelper;

    private HwTextInputLayout mEmail;
    private HwTextInputLayout mPassword;
    private TextView mErrorText;
    /**
     * Replaced on each Facebook tap. Results that match no known request code go to it, and none
     * are forwarded while it is still null.
     */
    private IHwFacebookLoginWrapper mFacebookLoginWrapper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        mEmail = (HwTextInputLayout) findViewById(R.id.signin_email_entry);
        mPassword = (HwTextInputLayout) findViewById(R.id.signin_password_entry);
        mErrorText = (TextView) findViewById(R.id.signin_error);

        findViewById(R.id.sign_in_button).setOnClickListener(view -> onSignInClicked());
        findViewById(R.id.signin_forgot_password_link).setOnClickListener(view -> launchPasswordAssistance());
        findViewById(R.id.create_account).setOnClickListener(view -> launchCreateAccount());
        findViewById(R.id.facebook_login_button).setOnClickListener(view -> executeSignInWithFacebook());
        View googleButton = findViewById(R.id.google_sign_in_button);
        // Google sign-in needs Play services, so its button shows only where they are.
        googleButton.setVisibility(mIsGooglePlayServicesAvailable ? View.VISIBLE : View.GONE);
        googleButton.setOnClickListener(view -> executeSignInWithGoogle());

        Intent intent = getIntent();
        // The keys are spelled as launchCreateAccount writes them, "PasswordFileldValue" included.
        // An empty or missing extra leaves the field as the layout has it.
        String initialEmail = intent.getStringExtra("EmailFieldValue");
        String initialPassword = intent.getStringExtra("PasswordFileldValue");
        if (!TextUtils.isEmpty(initialEmail)) {
            mEmail.setText(initialEmail);
        }
        if (!TextUtils.isEmpty(initialPassword)) {
            mPassword.setText(initialPassword);
        }

        // A social sign-in that failed before this screen opened is reported here.
        if (intent.getStringExtra(HwFacebookLoginException.FACEBOOK_LOGIN_FAILURE_REASON_CODE) != null
                || intent.getStringExtra(IHwGoogleAuthWrapper.GOOGLE_SIGN_IN_ERROR_STATUS_CODE) != null) {
            showErrorText(getString(R.string.signin_please_try_again_text));
        }

        // Saved credentials only prefill the form; the customer still taps sign in.
        if (mIsGooglePlayServicesAvailable && TextUtils.isEmpty(initialEmail)) {
            // This activity is the listener, and the RC_READ branch of onActivityResult also ends
            // in onCredentialRetrieved.
            mGoogleAuthWrapper.requestUserCredentialsFromSmartLock(mHwGoogleApiClient, this);
        }
    }

    @Override
    public void createComponent() {
        // The @Inject fields above stay unset until this inject call has run.
        DaggerSignInActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent()).activity(this).build()
                .inject(this);
    }

    /**
     * Both fields must pass their layout's validation before any request is made; each invalid
     * field shows its own error.
     */
    boolean validateFields() {
        // Each field is validated into its own variable before the two are combined, because a
        // direct && would skip the password check whenever the email fails.
        boolean isEmailValid = validateField(mEmail);
        boolean isPasswordValid = validateField(mPassword);
        return isEmailValid && isPasswordValid;
    }

    private boolean validateField(HwTextInputLayout field) {
        boolean isValid = field.isValid();
        if (isValid) {
            field.onValid();
        } else {
            // The flag tells the layout whether the field failed by being empty.
            field.onInvalid(field.getText().toString().isEmpty());
        }
        return isValid;
    }

    void onSignInClicked() {
        // A message from an earlier attempt is hidden before this one starts, even when this
        // attempt then returns early on invalid fields.
        mErrorText.setVisibility(View.GONE);
        if (!validateFields()) {
            return;
        }
        // This only sets the variable; no track call follows in this method.
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":signin:submit");
        // The reCAPTCHA token comes from Play services; without them the login request goes
        // without one.
        if (mIsGooglePlayServicesAvailable) {
            // The token arrives asynchronously. On failure the error is shown and no sign-in
            // request is made.
            mHwRecaptchaHelper.getRecaptchaToken(this, Configuration.currentEnvironment.siteKey, new IRecaptchaTokenListener() {
                @Override
                public void OnSuccess(String token) {
                    signInWithEmail(token);
                }

                @Override
                public void onFailure(ResultError error) {
                    showError(error);
                }
            });
        } else {
            signInWithEmail(null);
        }
    }

    private void signInWithEmail(String recaptchaToken) {
        // The email is trimmed but the password is taken as typed, so spaces in it count.
        mCustomerCredential.setCustomerEmail(mEmail.getText().toString().trim());
        mCustomerCredential.setCustomerSecret(mPassword.getText().toString());
        // Every route shares this credential object, so each one sets both social flags to undo
        // whatever an earlier attempt left.
        mCustomerCredential.setFacebookLogin(false);
        mCustomerCredential.setGoogleSignin(false);
        mCustomerCredential.setRecaptchaToken(recaptchaToken);
        signIn(mCustomerCredential, new EmailSigninSubscriber());
    }

    private void launchPasswordAssistance() {
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":signin:forgot-password");
        mActivityHelper.launchWebActivity(this, HwWebActivityType.PASSWORD_ASSISTANCE);
    }

    private void launchCreateAccount() {
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":bottomnav:create-account");
        Intent intent = mActivityHelper.getCreateAccountActivityIntent(this);
        // Whatever is typed, empty text included, goes to the create account screen under the same
        // keys that onCreate reads.
        intent.putExtra("EmailFieldValue", mEmail.getText().toString());
        intent.putExtra("PasswordFileldValue", mPassword.getText().toString());
        // An account created there is signed in, so its result ends this screen too.
        startActivityForResult(intent, CREATE_ACCOUNT_REQUEST_CODE);
    }

    private void executeSignInWithFacebook() {
        mErrorText.setVisibility(View.GONE);
        mFacebookLoginWrapper = mHwFacebook.createLoginWrapper(this, new IHwFacebookLoginListener() {
            @Override
            public void onSuccess(String email, String token) {
                mCustomerCredential.setCustomerEmail(email);
                mCustomerCredential.setCustomerSecret(token);
                mCustomerCredential.setFacebookLogin(true);
                mCustomerCredential.setGoogleSignin(false);
                // Login type 5 goes to the base subscriber; the social subscriber never saves to
                // Smart Lock.
                signIn(mCustomerCredential, new SocialSigninSubscriber(5));
            }

            @Override
            public void onFailure(HwFacebookLoginException ex) {
                // A cancelled Facebook login ends silently; any other failure shows the generic
                // retry text.
                if (!ex.isCancelled()) {
                    showErrorText(getString(R.string.signin_please_try_again_text));
                }
            }
        });
        mFacebookLoginWrapper.attemptToLoginWithFacebook();
    }

    private void executeSignInWithGoogle() {
        mErrorText.setVisibility(View.GONE);
        Intent intent = mGoogleAuthWrapper.getGoogleSignInIntent(this);
        if (intent != null) {
            startActivityForResult(intent, IHwGoogleAuthWrapper.RC_SIGN_IN);
        } else {
            // Without an intent the button is hidden, so it can't be tapped again on this screen.
            findViewById(R.id.google_sign_in_button).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Masking keeps the low 16 bits, so a request code with higher bits set still matches its
        // branch.
        if ((requestCode & 0xffff) == CREATE_ACCOUNT_REQUEST_CODE) {
            // The create account result is passed on whatever it is, but only RESULT_OK ends this
            // screen; otherwise the customer stays here to sign in.
            setResult(resultCode);
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        } else if ((requestCode & 0xffff) == IHwGoogleAuthWrapper.RC_READ) {
            if (resultCode == Activity.RESULT_OK) {
                // Only an OK result is resolved, and the triple's three values are passed on as
                // account type, id and password.
                Triple<String, String, String> credential = mGoogleAuthWrapper.resolveCredentialType(data);
                onCredentialRetrieved(credential.first, credential.second, credential.third);
            }
        } else if ((requestCode & 0xffff) == IHwGoogleAuthWrapper.RC_SAVE) {
            smartLockSaveCredentialHandleActivityResult(resultCode, false);
            // Returning here skips super.onActivityResult for save results, while every other
            // branch falls through to it.
            return;
        } else if (requestCode == IHwGoogleAuthWrapper.RC_SIGN_IN) {
            Triple<String, String, HwLoginFailureReason> credentials = mGoogleAuthWrapper.processGoogleSignInResponse(data);
            // A non-null third value is the failure reason; otherwise first is the email and
            // second the token.
            if (credentials.third != null) {
                if (credentials.third != HwLoginFailureReason.CANCELLED) {
                    showErrorText(getString(R.string.signin_please_try_again_text));
                }
            } else {
                mCustomerCredential.setCustomerEmail(credentials.first);
                mCustomerCredential.setCustomerSecret(credentials.second);
                mCustomerCredential.setFacebookLogin(false);
                mCustomerCredential.setGoogleSignin(true);
                signIn(mCustomerCredential, new SocialSigninSubscriber(6));
            }
        } else if (mFacebookLoginWrapper != null) {
            // Any remaining result is offered to the Facebook wrapper once one exists.
            mFacebookLoginWrapper.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the first error that has text: the localized string for its code, else the server's
     * message.
     */
    void showError(ResultError error) {
        // Both subscribers and the reCAPTCHA failure call this, so the progress dialog is closed
        // first in every case.
        dismissProgressDialog();
        if (error != null && error.getErrors() != null) {
            // Errors are tried in order, and the first one with a translation or a message wins;
            // an error with neither is skipped. For example, a 401 carrying the unauthorized
            // message is looked up as 1016, and if 1016 has no translation, the error's own
            // message is shown.
            for (HwError err : error.getErrors()) {
                String errorCode = err.getErrorCode();
                // As in SignInDialog: a 401 with the unauthorized message reads as error 1016.
                if (String.valueOf(401).equals(errorCode) && getString(R.string.network_auth_unauthorized).equals(err.getErrorMessage())) {
                    errorCode = "1016";
                }
                String translation = ErrorUtils.getErrorStringForErrorCode(this, errorCode);
                if (!TextUtils.isEmpty(translation)) {
                    showErrorText(translation);
                    return;
                } else if (!TextUtils.isEmpty(err.getErrorMessage())) {
                    showErrorText(err.getErrorMessage());
                    return;
                }
            }
        }
        // Reached when the error or its list is null, when the list is empty, or when no entry had
        // any text.
        showErrorText(getString(R.string.signin_please_try_again_text));
    }

    private void showErrorText(String message) {
        mErrorText.setText(message);
        mErrorText.setVisibility(View.VISIBLE);
    }

    /**
     * Signed in: the email and password go to Smart Lock where Play services exist, then the
     * screen closes with RESULT_OK.
     */
    private void onSignedIn(boolean saveToSmartLock) {
        // The result is set before the Smart Lock flow, so RESULT_OK holds however the screen
        // finishes later.
        setResult(Activity.RESULT_OK);
        // the home page's upcoming trips are the signed-in traveler's now, as after a new account
        mActivityHelper.setTripsUpdateNeeded();
        // Only the email subscriber asks for saving; finishing then waits for onCredentialSaved or
        // onCredentialNotSaved.
        if (saveToSmartLock && mIsGooglePlayServicesAvailable) {
            mGoogleAuthWrapper.saveCredentialsToGoogleSmartLock(mHwGoogleApiClient, this);
        } else {
            finishActivityAndDisplaySignInNotification(false);
        }
    }

    @Override
    public void onCredentialRetrieved(String accountType, String id, String password) {
        // Only a password credential prefills the form.
        if (accountType == null && !TextUtils.isEmpty(id)) {
            mEmail.setText(id);
            if (password != null) {
                mPassword.setText(password);
            }
        }
    }

    @Override
    public void onCredentialSaved() {
        // Saved or not, sign-in has already succeeded, so both callbacks finish the same way.
        finishActivityAndDisplaySignInNotification(false);
    }

    @Override
    public void onCredentialNotSaved() {
        finishActivityAndDisplaySignInNotification(false);
    }

    @Override
    public Activity onResolveSaveCredentialResult() {
        return this;
    }

    @Override
    public Activity onResolveRequestCredentialResult() {
        return this;
    }

    @Override
    public void onHintRequestShown() {
    }

    @Override
    public void onSavingPassword() {
        // Tracks the Smart Lock password prompt as its own hit and clears the variables
        // afterwards.
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":smartlock-pwd:prompt");
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        IToolbar toolbar = getFixedToolbar(getClass().getSimpleName());
        // The layout may come without the shared toolbar.
        if (toolbar != null) {
            toolbar.setToolbarTitle(getString(R.string.sign_in_module_default_button_text));
            toolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_action_close);
        }
    }

    @Override
    public boolean onFenlarioBackClicked() {
        // The back event uses the active fragment's app state, unlike the other events here. The
        // transition is overridden right after finish so that it applies to this closing.
        mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() + ":topnav:back");
        finish();
        overridePendingTransition(R.anim.explode_in2, R.anim.explode_out2);
        // Returning true marks the back press as handled.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracks the screen on every resume, including a return from create account, Facebook or
        // Google.
        omnitureOnScreenRender();
    }

    @Override
    public void omnitureOnScreenRender() {
        // The app state is set, sent, then cleared, so it doesn't leak into the next hit.
        mTrackingHelper.setAppState(this, getOmnitureAppState());
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
    }

    // State is intentionally not saved, as on the create account screen.
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }

    protected class EmailSigninSubscriber extends HwBaseActivity.SigninSubscriber {

        public EmailSigninSubscriber() {
            // Login type 0. Only this subscriber tracks the error and asks for a Smart Lock save.
            super(true, true, 0);
        }

        @Override
        public void onHwError(DataLayerError error) {
            super.onHwError(error);
            // The error is converted twice: once for tracking with the app state and once for
            // display.
            mTrackingHelper.trackActivityError(SignInActivity.this, HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error), getOmnitureAppState());
            showError(HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error));
        }

        @Override
        public void onHwNext(IResponse result) {
            super.onHwNext(result);
            onSignedIn(true);
        }
    }

    protected class SocialSigninSubscriber extends HwBaseActivity.SigninSubscriber {

        /**
         * Takes the login type, which the callers pass as 5 for Facebook and 6 for Google.
         */
        public SocialSigninSubscriber(int loginType) {
            super(true, true, loginType);
        }

        @Override
        public void onHwError(DataLayerError error) {
            super.onHwError(error);
            // Unlike the email subscriber, this one shows errors but does not track them.
            showError(HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error));
        }

        @Override
        public void onHwNext(IResponse result) {
            super.onHwNext(result);
            onSignedIn(false);
        }
    }
}
