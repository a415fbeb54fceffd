/*
 * Account-creation screen that supports the form in CreateAccountView and Facebook or Google
 * sign-in. createComponent injects the presenter, data layer and sign-in helpers. onCreate then
 * inflates the layout and gives the view, data layer, this navigator and any email and password
 * from the intent to the presenter. When Google Play services are available, it also requests a
 * Smart Lock prefill. Facebook and Google logins both fill the shared mCustomerCredential and call
 * signIn with a subscriber that either shows an error on the view or finishes with RESULT_OK.
 * onActivityResult sends each returning result, by request code, to the hint, Smart Lock save,
 * sign-in screen, Google sign-in or Facebook wrapper handling.
 */
package com.fenlario.common.createaccount.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.activity.HwBaseActivity;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.HwWebActivityType;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.createaccount.activity.api.ICreateAccountDataLayer;
import com.fenlario.common.createaccount.activity.api.ICreateAccountNavigator;
import com.fenlario.common.createaccount.activity.api.ICreateAccountPresenter;
import com.fenlario.common.createaccount.di.component.DaggerCreateAccountActivityComponent;
import com.fenlario.common.createaccount.view.CreateAccountView;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.common.datatype.Triple;
import com.fenlario.common.facebook.api.HwFacebookLoginException;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.facebook.api.IHwFacebookLoginListener;
import com.fenlario.common.facebook.api.IHwFacebookLoginWrapper;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.smartlock.api.IHwGoogleAuthWrapper;
import com.fenlario.common.smartlock.api.IHwSmartLockLoginListener;

import javax.inject.Inject;
import javax.inject.Named;

public class CreateAccountActivity extends HwFragmentActivity
        implements ICreateAccountNavigator, IHwSmartLockLoginListener {

    private static final String TAG = CreateAccountActivity.class.getName();

    /**
     * A new wrapper is created on each Facebook attempt and kept so onActivityResult can forward
     * otherwise unmatched results to it; it stays null until the first attempt.
     */
    private IHwFacebookLoginWrapper mFacebookLoginWrapper;

    @Inject
    IHwFacebook mHwFacebook;

    @Inject
    IHwGoogleApiClient mHwGoogleApiClient;

    @Inject
    IHwGoogleAuthWrapper mGoogleAuthWrapper;

    /**
     * Controls both the Smart Lock email prefill in onCreate and the credential save in
     * finishWithDisplayNotification.
     */
    @Inject
    protected @Named("GooglePlayService") boolean mIsGooglePlayServicesAvailable;

    @Inject
    ICreateAccountDataLayer mCreateAccountDataLayer;

    @Inject
    ICreateAccountPresenter mCreateAccountPresenter;

    /**
     * Assigned in onCreate from the inflated layout; the inner subscriber classes reach it through
     * getCreateAccountView.
     */
    private CreateAccountView mView;

    @Override
    public Activity getContext() {
        return this;
    }

    /**
     * Closing goes through the back handler, so it is tracked as a top-nav back and uses the same
     * exit animation.
     */
    @Override
    public void close() {
        onFenlarioBackClicked();
    }

    @Override
    public void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, and the view is initialized before it is
        // passed to the presenter.
        setContentView(R.layout.activity_create_account_layout);
        mView = (CreateAccountView) findViewById(R.id.create_account_view);
        mView.init(mTrackingHelper, mDeviceInfo);

        Intent intent = getIntent();
        // These are the same keys, with the same spelling, that launchSignInActivity puts into the
        // sign-in intent; each value is null when the extra is absent.
        String initialEmail = intent.getStringExtra("EmailFieldValue");
        String initialPassword = intent.getStringExtra("PasswordFileldValue");

        mCreateAccountPresenter.init(mView, mCreateAccountDataLayer, this, initialEmail, initialPassword);
        // This activity is passed both as the Activity and as the Smart Lock listener, so any
        // prefill result arrives through onCredentialRetrieved or onHintRequestShown here.
        if (mIsGooglePlayServicesAvailable == true) {
            mGoogleAuthWrapper.tryToPrefillEmailAndNameFromGoogle(mHwGoogleApiClient, this, this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void createComponent() {
        DaggerCreateAccountActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent()).activity(this).build()
                .inject(this);
    }

    @Override
    public void executeCreateAccountWithFacebook() {
        // The wrapper is replaced on every tap, so only the latest attempt receives forwarded
        // activity results.
        mFacebookLoginWrapper = mHwFacebook.createLoginWrapper(this, new IHwFacebookLoginListener() {
            @Override
            public void onSuccess(String email, String token) {
                // The Facebook token is stored as the customer secret.
                addFacebookCredentials(email, token);
            }

            @Override
            public void onFailure(HwFacebookLoginException ex) {

                mView.showFacebookErrorMessage(ex.isMissingEmail(), ex.isUnknownReason());
            }
        });
        mFacebookLoginWrapper.attemptToLoginWithFacebook();
    }

    @Override
    public void executeCreateAccountWithGoogle() {
        // When no sign-in intent is available, the Google button is hidden instead of starting an
        // activity, so the user is not offered that path again.
        Intent intent = mGoogleAuthWrapper.getGoogleSignInIntent(this);
        if ( intent != null ) {
            startActivityForResult(intent, IHwGoogleAuthWrapper.RC_SIGN_IN);
        } else {
            mView.hideGoogleButton();
        }

    }

    @Override
    public void launchSignInActivity() {
        mTrackingHelper.setEvar(getActivity(), 12,
                getOmnitureAppState() + ":bottomnav:sign-in");
        // Carries the form's current email and password to the sign-in screen; its result comes
        // back under SIGN_IN_REQUEST_CODE, and this screen then finishes with the same result
        // code.
        Intent intent = mActivityHelper.getSignInActivityIntent(this);
        intent.putExtra("EmailFieldValue", mView.getEmail());
        intent.putExtra("PasswordFileldValue", mView.getPassword());
        startActivityForResult(intent, IHwBaseActivityHelper.SIGN_IN_REQUEST_CODE);
    }

    /**
     * The flags mark the credential as a Facebook login and clear the Google flag, so the shared
     * credential object never has both set after this call.
     */
    public void addFacebookCredentials(final String email, final String password) {
        mCustomerCredential.setCustomerEmail(email);
        mCustomerCredential.setCustomerSecret(password);
        mCustomerCredential.setFacebookLogin(true);
        mCustomerCredential.setGoogleSignin(false);
        signIn(mCustomerCredential, new FacebookSiginSubscriber());
    }

    /**
     * Same as the Facebook path, except the Google flag is set and the secret is the second
     * element of the Google response.
     */
    private void addGoogleCredentials(final String email, final String password){
        mCustomerCredential.setCustomerEmail(email);
        mCustomerCredential.setCustomerSecret(password);
        mCustomerCredential.setFacebookLogin(false);
        mCustomerCredential.setGoogleSignin(true);
        signIn(mCustomerCredential, new GoogleSiginSubscriber());
    }


    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        // Only the low 16 bits are compared, so a code that carries extra upper bits, for example
        // 0x10000 | RC_HINT, still matches RC_HINT.
        if ((requestCode & 0xffff) == IHwGoogleAuthWrapper.RC_HINT) {
            onCredentialResolved(resultCode, data);
        } else if (( requestCode & 0xffff ) == IHwGoogleAuthWrapper.RC_SAVE) {
            // Returns early, so super.onActivityResult is skipped only for the Smart Lock save
            // result.
            smartLockSaveCredentialHandleActivityResult( resultCode, false );
            return;
        } else if (( requestCode & 0xffff ) == IHwBaseActivityHelper.SIGN_IN_REQUEST_CODE) {
            // The sign-in screen's result is passed straight through and this screen closes as
            // well.
            setResult(resultCode);
            finish();
        } else  if (requestCode == IHwGoogleAuthWrapper.RC_SIGN_IN) {
            Triple credentials = mGoogleAuthWrapper.processGoogleSignInResponse( data );
            if (credentials.third != null) { //error string
                mView.showGoogleCreateAcoountErrorMessage(false,true);
            } else {
                // On success, the first and second Triple elements become the email and the
                // secret.
                addGoogleCredentials((String)credentials.first, (String)credentials.second);
            }
        } else if (mFacebookLoginWrapper != null) {
            mFacebookLoginWrapper.onActivityResult( requestCode, resultCode, data );
        }
        super.onActivityResult( requestCode, resultCode, data );
    }

    // State is intentionally not saved
    @Override
    @SuppressLint("MissingSuperCall")
    protected  void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDestroy() {
        // These events are static fields of the navigator interface. The destroy event fires
        // before super.onDestroy. Afterwards, every handler list is cleared so that registrations
        // from this instance do not remain on the shared events.
        IHwEvent<HwEventArgs>  activityDestroy;
        activityDestroy = ICreateAccountNavigator.activityDestroy;
        activityDestroy.fire(this, HwEventArgs.Empty);
        super.onDestroy();

        ICreateAccountNavigator.activityStart.removeHandlers();
        ICreateAccountNavigator.activityResume.removeHandlers();
        ICreateAccountNavigator.activityPause.removeHandlers();
        ICreateAccountNavigator.activityStop.removeHandlers();
        ICreateAccountNavigator.activitySaveInstanceState.removeHandlers();
        activityDestroy.removeHandlers();
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        // The toolbar title is "create account", and the up button uses a close icon instead of an
        // arrow.
        IToolbar toolbar = getFixedToolbar(getClass().getSimpleName());
        toolbar.setToolbarTitle(getString(R.string.create_account));
        toolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_action_close);
    }

    @Override
    public boolean onFenlarioBackClicked() {
        mTrackingHelper.setEvar(this, 12,
                getActiveFragmentOmnitureAppState() + ":topnav:back");
        finish();
        overridePendingTransition( R.anim.explode_in2, R.anim.explode_out2 );
        return true;
    }

    @Override
    public void onBackPressed() {
        mTrackingHelper.setEvar(this, 12,
                getActiveFragmentOmnitureAppState() + ":androidnav:back");
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Screen tracking runs on every resume, not only on the first display.
        omnitureOnScreenRender();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // activityStop fires after the framework's stop has completed.
        activityStop.fire(this, HwEventArgs.Empty);
    }

    /**
     * Gives the inner subscriber classes access to the view field.
     */
    static CreateAccountView getCreateAccountView(CreateAccountActivity activity) {
        return activity.mView;
    }


    /**
     * Tracks the privacy-policy link before opening the privacy web page.
     */
    @Override
    public void launchPrivacyLinkView() {
        mTrackingHelper.setEvar(getActivity(), 12,
                getOmnitureAppState() + ":documentation:privacy-policy");
        mActivityHelper.launchWebActivity(this, HwWebActivityType.PRIVACY);
    }

    @Override
    public void onCredentialRetrieved(String email, String firstname, String lastname) {
    }

    @Override
    public void onCredentialSaved() {
        // Whether Smart Lock saves the credential or not, the screen finishes without the sign-in
        // notification.
        finishActivityAndDisplaySignInNotification(false);
    }

    @Override
    public void onCredentialNotSaved() {
        finishActivityAndDisplaySignInNotification(false);
    }

    @Override
    public Activity onResolveRequestCredentialResult() {
        return null;
    }

    @Override
    public Activity onResolveSaveCredentialResult() {
        return this;
    }

    @Override
    public boolean isActivityInitialized() {
        return true;
    }

    @Override
    public void onHintRequestShown() {
        mTrackingHelper.setEvar(getActivity(), 12,
                getOmnitureAppState() + ":smartlock-account:prompt");
    }
    /**
     * Handles the Facebook sign-in outcome. On error, it keeps the base handling, tracks the
     * error, dismisses progress and shows the Facebook error. On success, it finishes this screen
     * with RESULT_OK.
     */
    protected class FacebookSiginSubscriber extends HwBaseActivity.SigninSubscriber {

        public FacebookSiginSubscriber() {
            super(true, true, 2);
        }

        @Override
        public void onHwError(DataLayerError funcError) {
            // The base handler runs first, and the Facebook-specific message then replaces any
            // message it showed.
            super.onHwError(funcError);
            mTrackingHelper.trackActivityError(getActivity(), HWDataLayerErrorUtils.convertDataLayerErrorToResultError(funcError), getOmnitureAppState());
            // override error message
            dismissProgressDialog();
            getCreateAccountView(CreateAccountActivity.this).showFacebookErrorMessage(false, true);
        }

        @Override
        public void onHwNext(IResponse result) {
            super.onHwNext(result);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSavingPassword() {
        mTrackingHelper.setEvar(getActivity(), 12,
                getOmnitureAppState() + ":smartlock-pwd:prompt");
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    /**
     * Only RESULT_OK prefills the form; any other result is logged and tracked as a cancel, and
     * the fields stay unchanged.
     */
    public void onCredentialResolved(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Triple credentials = mGoogleAuthWrapper.resolveCredential( data);
            //credentials.first = email, credentials.second = first name, credentials.third = last name
            mView.initEmailFullName((String)credentials.first, (String)credentials.second, (String)credentials.third);
            mTrackingHelper.setEvar(getActivity(), 12,
                    getOmnitureAppState() + ":smartlock-account:choose-email");
        } else {
            Logger.e(TAG, "Hint Read: NOT OK");
            mTrackingHelper.setEvar(getActivity(), 12,
                    getOmnitureAppState() + ":smartlock-account:cancel");
        }
    }

    @Override
    public void finishWithDisplayNotification(boolean needToDisplaySignInNotification) {
        // The Smart Lock save runs only when the email and secret are both set, no notification is
        // requested and Play services are available. The screen then finishes through
        // onCredentialSaved or onCredentialNotSaved after the RC_SAVE result. For example, passing
        // true skips the save and finishes immediately with the notification.
        if (mCustomerCredential.getCustomerEmail() != null && mCustomerCredential.getCustomerSecret() != null
                && needToDisplaySignInNotification == false && mIsGooglePlayServicesAvailable == true) {
            mGoogleAuthWrapper.saveCredentialsToGoogleSmartLock(mHwGoogleApiClient, this);
        } else {
            finishActivityAndDisplaySignInNotification(needToDisplaySignInNotification);
        }
    }

    @Override
    public void omnitureOnScreenRender() {
        // State is set, then tracked, then cleared, so tracked values do not carry into the next
        // tracking call.
        mTrackingHelper.setAppState(this, getOmnitureAppState());
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
    }

    /**
     * Google counterpart of FacebookSiginSubscriber: on error it shows the Google account-creation
     * error, and on success it finishes with RESULT_OK.
     */
    protected class GoogleSiginSubscriber extends HwBaseActivity.SigninSubscriber {

        public GoogleSiginSubscriber() {
            super(true, true, 4);
        }

        @Override
        public void onHwError(DataLayerError funcError) {
            // The base handler runs first, and the Google-specific message then replaces any
            // message it showed.
            super.onHwError(funcError);
            mTrackingHelper.trackActivityError(getActivity(), HWDataLayerErrorUtils.convertDataLayerErrorToResultError(funcError), getOmnitureAppState());
            // override error message on create account
            dismissProgressDialog();
            getCreateAccountView(CreateAccountActivity.this).showGoogleCreateAcoountErrorMessage(false, true);
        }

        @Override
        public void onHwNext(IResponse result) {
            super.onHwNext(result);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

}
