/*
 * Wraps Google Play services sign-in and the Smart Lock Credentials API behind
 * IHwGoogleAuthWrapper. Google sign-in takes two steps: getGoogleSignInIntent builds a client that
 * asks for email and an ID token, and processGoogleSignInResponse turns the returned Intent into
 * an (email, token, failure reason) Triple. The Smart Lock methods unwrap an HwGoogleApiClient,
 * send a read, save or hint request, and report back through an IHwSmartLockLoginListener. When
 * the platform needs user action, they ask that listener for an Activity, and any screen launched
 * from it answers under the interface's RC_ request codes. resolveCredential and
 * resolveCredentialType unpack a Credential parcel stored in an Intent extra, and the only state
 * is the CustomerCredential given at construction.
 */
package com.fenlario.common.smartlock;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.fenlario.common.datatype.Triple;
import com.fenlario.common.facebook.api.HwLoginFailureReason;
import com.fenlario.common.gms.HwGoogleApiClient;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.smartlock.api.IHwGoogleAuthWrapper;
import com.fenlario.common.smartlock.api.IHwSmartLockLoginListener;
import com.fenlario.model.user.CustomerCredential;

public class GoogleAuthWrapper implements IHwGoogleAuthWrapper
{
    public static final String TAG = GoogleAuthWrapper.class.getName();

    private static final String OAUTH_CLIENT_ID = "YOUR_OAUTH_CLIENT_ID";
    private static final String SMART_LOCK_ACCOUNT_TYPE = "https://www.travel-account.example";

    /**
     * Read only inside saveCredentialsToGoogleSmartLock, through its getters, at the moment each
     * save is requested.
     */
    private final CustomerCredential mCustomerCredential;

    public GoogleAuthWrapper(CustomerCredential customerCredential)
    {
        mCustomerCredential = customerCredential;
    }

    /**
     * Builds a new GoogleSignInClient on every call, set up for default sign-in plus email and an
     * ID token for OAUTH_CLIENT_ID; nothing is cached, so each sign-in Intent comes from a fresh
     * client.
     */
    private GoogleSignInClient createGoogleSignInOptions(Activity activity)
    {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(OAUTH_CLIENT_ID)
                .build();

        return GoogleSignIn.getClient(activity, options);
    }

    @Override
    public Intent getGoogleSignInIntent(final Activity activity)
    {
        Intent signInIntent = null;

        GoogleSignInClient googleSignInClient = createGoogleSignInOptions(activity);

        if (googleSignInClient != null)
        {
            signInIntent = googleSignInClient.getSignInIntent();
        }

        return signInIntent;
    }

    /**
     * Returns (email, idToken, null) when the Task holds an account, else (null, null, reason);
     * the reason is always set on failure, so callers can test the third element for null to tell
     * the two cases apart.
     */
    @Override
    public Triple<String, String, HwLoginFailureReason> processGoogleSignInResponse(final Intent data)
    {
        final Task<GoogleSignInAccount> task = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(data);

        try
        {
            // getResult rethrows a sign-in failure as ApiException, which moves control to the
            // catch block instead of returning a null account.
            final GoogleSignInAccount account = task.getResult(ApiException.class);
            return new Triple<>(account.getEmail(), account.getIdToken(), null);
        }
        catch (ApiException ex)
        {
            // The ApiException status code indicates the detailed failure reason.
            Logger.e(TAG, "signInResult:failed code=" + ex.getStatusCode());

            HwLoginFailureReason errorCode;

            // Codes map to reasons: 12502 gives EMAIL_MISSING, 12501 gives CANCELLED, and any
            // other code, for example 7, falls through to UNKNOWN_REASON.
            if (ex.getStatusCode() == 12502)
            {
                errorCode = HwLoginFailureReason.EMAIL_MISSING;
            }
            else if (ex.getStatusCode() == 12501)
            {
                errorCode = HwLoginFailureReason.CANCELLED;
            }
            else
            {
                errorCode = HwLoginFailureReason.UNKNOWN_REASON;
            }
            return new Triple<>(null, null, errorCode);
        }
    }

    /**
     * Asks Smart Lock for a saved credential, and the answer comes back asynchronously: success
     * calls onCredentialRetrieved, while failure asks the listener for an Activity and starts the
     * resolution screen under RC_READ only for status code 6. A null client sends nothing and
     * never calls the listener, and a null listener still sends the request but drops the result.
     * The cast requires an HwGoogleApiClient; any other implementation throws ClassCastException.
     */
    @Override
    public final void requestUserCredentialsFromSmartLock(
            final IHwGoogleApiClient googleApiClient,
            final IHwSmartLockLoginListener listener)
    {
        // Matches password credentials as well as credentials of SMART_LOCK_ACCOUNT_TYPE, so
        // onCredentialRetrieved may get a null account type with a password, or an account type
        // with a null password.
        CredentialRequest request = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .setAccountTypes(SMART_LOCK_ACCOUNT_TYPE)
                .build();

        GoogleApiClient client = ((HwGoogleApiClient) googleApiClient).getGoogleApiClient();

        if (null != client)
        {
            sendCredentialRequest(client, request, result -> {
                if (null != listener)
                {
                    if (result.getStatus().isSuccess())
                    {
                        Credential credential = result.getCredential();
                        listener.onCredentialRetrieved(credential.getAccountType(), credential.getId(), credential.getPassword());
                    }
                    else
                    {
                        // The listener decides whether a resolution may be shown; returning null
                        // skips it with no further callback.
                        Activity activity = listener.onResolveRequestCredentialResult();
                        if (null != activity)
                        {
                            Status status = result.getStatus();
                            // status code 6 means a resolution is required
                            if (status.getStatusCode() == 6)
                            {
                                try
                                {
                                    status.startResolutionForResult(activity, RC_READ);
                                }
                                catch (IntentSender.SendIntentException e)
                                {
                                    Logger.e(TAG, "STATUS: Failed to send resolution to read from smart lock.", e);
                                }
                            }
                            else
                            {
                                Logger.e(TAG, "STATUS: Unsuccessful credential reques for smart lock.");
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Splits the credential name on single spaces: the id goes in the first slot, the first token
     * in the second, the second token in the third. For example, the name "alpha beta gamma" gives
     * (id, "alpha", "beta") and drops gamma, a one-word name leaves the third slot null, an empty
     * name puts "" in the second, and a missing credential or name leaves those slots null.
     */
    @Override
    public Triple<String, String, String> resolveCredential(final Intent data)
    {
        Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
        String id = null;
        String password = null;
        String userName = null;

        if (null != credential)
        {
            id = credential.getId();

            if (null != credential.getName())
            {
                final String[] names = credential.getName().split(" ");

                if (null != names && names.length > 0)
                {
                    userName = names[0];

                    if (names.length > 1)
                    {
                        password = names[1];
                    }
                }
            }
        }
        return new Triple<>(id, userName, password);
    }

    /**
     * Always returns the account type and fills id and password only when that type is null, as
     * for a password credential; a typed credential gives (type, null, null) and a missing one
     * gives (null, null, null).
     */
    @Override
    public Triple<String, String, String> resolveCredentialType(final Intent data)
    {
        Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
        String accountType = null;
        String id = null;
        String password = null;
        if (null != credential)
        {
            accountType = credential.getAccountType();
            if (null == accountType)
            {
                id = credential.getId();
                password = credential.getPassword();
            }
        }
        return new Triple<>(accountType, id, password);
    }

    /**
     * Stores the customer's email and secret as a password credential. Success calls
     * onCredentialSaved; a status with a resolution asks the listener for an Activity, starts the
     * confirmation screen under RC_SAVE, then calls onSavingPassword; any other failure calls
     * onCredentialNotSaved. If that Activity is null or the launch throws, the listener hears
     * nothing more, and a null client sends nothing.
     */
    @Override
    public final void saveCredentialsToGoogleSmartLock(
            final IHwGoogleApiClient googleApiClient,
            final IHwSmartLockLoginListener listener)
    {
        Credential credential = new Credential.Builder(mCustomerCredential.getCustomerEmail())
                .setPassword(mCustomerCredential.getCustomerSecret())
                .build();

        GoogleApiClient client = ((HwGoogleApiClient)googleApiClient).getGoogleApiClient();

        if (null != client)
        {
            Auth.CredentialsApi.save(client, credential).setResultCallback(result -> {
                if (null != listener)
                {
                    Status status = result.getStatus();
                    if (status.isSuccess())
                    {
                        Logger.d(TAG, "SAVE TO SMART LOCK: OK");
                        listener.onCredentialSaved();
                    }
                    else if (status.hasResolution())
                    {
                        Activity activity = listener.onResolveSaveCredentialResult();
                        if (activity != null)
                        {
                            try
                            {
                                status.startResolutionForResult(activity, RC_SAVE);
                                // Reached only if the resolution launched, so onSavingPassword
                                // means the prompt is showing, not that the save has finished; the
                                // outcome arrives in the Activity's result for RC_SAVE.
                                listener.onSavingPassword();
                            }
                            catch (IntentSender.SendIntentException e)
                            {
                                // Could not resolve the request
                                Logger.e(TAG, "STATUS: Failed to send resolution for smart lock.", e);
                            }
                        }
                    }
                    else
                    {
                        listener.onCredentialNotSaved();
                    }
                }
            });
        }
    }

    /**
     * Launches the hint picker from the given Activity, whose onActivityResult then gets the pick
     * with request code RC_HINT. onHintRequestShown fires only after a successful launch; a
     * SendIntentException is only logged, and the listener is not told.
     */
    protected void sendHintRequest(Activity activity, PendingIntent intent, IHwSmartLockLoginListener listener)
    {
        // Send the intent using the activity
        try
        {
            // No fill-in Intent and all flag values zero, so the PendingIntent is sent exactly as
            // the Credentials API built it.
            activity.startIntentSenderForResult(intent.getIntentSender(), RC_HINT, null, 0, 0, 0);
            if (null != listener)
            {
                listener.onHintRequestShown();
            }
        }
        catch (IntentSender.SendIntentException e)
        {
            Logger.e(TAG, "Could not start hint picker Intent", e);
        }
    }

    /**
     * Shows a picker of Google accounts on the device so the caller can prefill email and name,
     * with a cancel button and no ID token requested. A null client does nothing and leaves the
     * listener uncalled.
     */
    @Override
    public final void tryToPrefillEmailAndNameFromGoogle(
            final IHwGoogleApiClient googleApiClient,
            Activity activity,
            final IHwSmartLockLoginListener listener)
    {
        GoogleApiClient client = ((HwGoogleApiClient)googleApiClient).getGoogleApiClient();

        if (null != client)
        {
            CredentialPickerConfig credentialPickerConfig =
                    new CredentialPickerConfig.Builder()
                            .setShowCancelButton(true)
                            .build();

            HintRequest hintRequest =
                    new HintRequest.Builder()
                            .setHintPickerConfig(credentialPickerConfig)
                            .setIdTokenRequested(false)
                            .setAccountTypes("https://accounts.google.com")
                            .build();

            PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                    client, hintRequest);

            sendHintRequest(activity, intent, listener);
        }
    }

    /**
     * The result reaches resultCallback asynchronously, and the method is protected so a subclass
     * can override how the request is sent.
     */
    protected void sendCredentialRequest(GoogleApiClient googleApiClient, CredentialRequest request, ResultCallback<CredentialRequestResult> resultCallback)
    {
        Auth.CredentialsApi.request(googleApiClient, request).setResultCallback(resultCallback);
    }
}
