/*
 * Wraps the Google Play services Credentials API to read a saved login from Smart Lock, save the
 * customer credential to it, and show a hint picker for email and name. Each entry point unwraps
 * the platform GoogleApiClient from an HwGoogleApiClient and does nothing when that client is
 * null. Results return through IHwSmartLockLoginListener callbacks. When Google needs user
 * interaction, the listener supplies an Activity and the resolution starts under RC_READ, RC_SAVE
 * or RC_HINT. resolveCredential and resolveCredentialType unpack the returned result Intent into
 * Triples.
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
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.fenlario.common.datatype.Triple;
import com.fenlario.common.gms.HwGoogleApiClient;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.smartlock.api.IHwSmartLockLoginListener;
import com.fenlario.common.smartlock.api.IHwSmartLockLoginWrapper;
import com.fenlario.model.user.CustomerCredential;

public class SmartLockLoginWrapper implements IHwSmartLockLoginWrapper {
    /**
     * The only account type placed in the read request.
     */
    private static final String SMART_LOCK_ACCOUNT_TYPE = "https://www.travel-site.example";
    public static final String TAG = SmartLockLoginWrapper.class.getCanonicalName();

    /**
     * Supplies the email and secret written by saveCredentialsToGoogleSmartLock; the other methods
     * do not read it.
     */
    private final CustomerCredential mCustomerCredential;

    public SmartLockLoginWrapper(CustomerCredential customerCredential) {
        this.mCustomerCredential = customerCredential;
    }

    /**
     * Launches Google Smart Lock picker to retrieve user credentials to populate login fields.
     *
     * @param googleApiClient The google api client
     */
    @Override
    public final void requestUserCredentialsFromSmartLock(IHwGoogleApiClient googleApiClient, final IHwSmartLockLoginListener smartLockLoginListener) {
        // Password logins are allowed alongside the single account type, so stored email and
        // password pairs can be returned.
        CredentialRequest mCredentialRequest = new CredentialRequest.Builder().setPasswordLoginSupported(true).setAccountTypes(new String[]{SMART_LOCK_ACCOUNT_TYPE}).build();
        // Casts the interface, so any IHwGoogleApiClient that is not an HwGoogleApiClient throws
        // ClassCastException here.
        GoogleApiClient apiClient = ((HwGoogleApiClient) googleApiClient).getGoogleApiClient();

        if (apiClient != null) {
            sendCredentialRequest(apiClient, mCredentialRequest, credentialRequestResult -> {
                // With no listener the result is dropped entirely, including any resolution.
                if (smartLockLoginListener != null) {
                    if (credentialRequestResult.getStatus().isSuccess()) {
                        // Successfully read the credential without any user interaction.
                        Credential credential = credentialRequestResult.getCredential();

                        smartLockLoginListener.onCredentialRetrieved(credential.getAccountType(), credential.getId(), credential.getPassword());
                    } else {
                        // The listener decides whether a resolution can be shown; a null Activity
                        // means the failure is ignored without logging.
                        Activity activityForResult = smartLockLoginListener.onResolveRequestCredentialResult();

                        if (activityForResult != null) {
                            Status status = credentialRequestResult.getStatus();

                            // Status code 6 means a resolution is required:
                            // prompt the user to choose a saved credential to sign in with.
                            if (status.getStatusCode() == 6) {
                                try {
                                    // Shows Google's picker, and the chosen credential comes back
                                    // through the activity's result under RC_READ.
                                    status.startResolutionForResult(activityForResult, RC_READ);
                                } catch (IntentSender.SendIntentException e) {
                                    Logger.e(TAG, "STATUS: Failed to send resolution to read from smart lock.", e);
                                }
                            }

                            // The user must create an account or sign in manually.
                            else {
                                Logger.e(TAG, "STATUS: Unsuccessful credential reques for smart lock.");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Kept as a protected method so the Credentials API call is separate from the callback logic
     * and can be overridden.
     */
    protected void sendCredentialRequest(GoogleApiClient apiClient, CredentialRequest mCredentialRequest, ResultCallback<CredentialRequestResult> callback) {
        Auth.CredentialsApi.request(apiClient, mCredentialRequest).setResultCallback(callback);
    }

    /**
     * Saves credentials to Google Smart Lock.
     *
     * @param googleApiClient The google api client
     */
    @Override
    public final void saveCredentialsToGoogleSmartLock(IHwGoogleApiClient googleApiClient, IHwSmartLockLoginListener smartLockLoginListener) {
        // Uses the email as the credential id and attaches the secret, with no account type set.
        final Credential loginCredential = new Credential.Builder(mCustomerCredential.getCustomerEmail())
            .setPassword(mCustomerCredential.getCustomerSecret())
            .build();

        GoogleApiClient apiClient = ((HwGoogleApiClient) googleApiClient).getGoogleApiClient();
        if (apiClient != null) {
            // Runs once Google finishes the save attempt; as on the read path, a null listener
            // drops the outcome.
            Auth.CredentialsApi.save(apiClient, loginCredential).setResultCallback((ResultCallback<Status>) status -> {
                // Notification that the credentials have been saved and result provided.
                if (smartLockLoginListener != null) {
                    Status status1 = status.getStatus();

                    // Credential successfully saved to Smart Lock.
                    if (status1.isSuccess()) {
                        Logger.d(TAG, "SAVE TO SMART LOCK: OK");
                        smartLockLoginListener.onCredentialSaved();
                    }
                    // Credential needs to be saved or updated. (Some reason the user needed to update their credentials)
                    else if (status1.hasResolution()) {
                        // A null Activity leaves the save unresolved and tells the listener
                        // nothing.
                        Activity activityForResult = smartLockLoginListener.onResolveSaveCredentialResult();

                        if (activityForResult != null) {
                            try {
                                // onSavingPassword follows only if the resolution started; a
                                // SendIntentException skips it and just logs.
                                status1.startResolutionForResult(activityForResult, RC_SAVE);
                                smartLockLoginListener.onSavingPassword();
                            } catch (IntentSender.SendIntentException e) {
                                Logger.e(TAG, "STATUS: Failed to send resolution for smart lock.", e);
                            }
                        }
                    }
                    // Unknown error.
                    else {
                        // Covers failures for which Google offers no resolution.
                        smartLockLoginListener.onCredentialNotSaved();
                    }
                }
            });
        }
    }

    /**
     * Launches the picker under RC_HINT with no fill-in intent and zeroed flags; the listener
     * hears that the picker is shown only when the launch succeeds.
     */
    protected void sendHintRequest(Activity activity, PendingIntent intent, IHwSmartLockLoginListener smartLockLoginListener) {
        try {
            activity.startIntentSenderForResult(intent.getIntentSender(), RC_HINT, null, 0, 0, 0);
            if (smartLockLoginListener != null) {
                smartLockLoginListener.onHintRequestShown();
            }
        } catch (IntentSender.SendIntentException e) {
            Logger.e(TAG, "Could not start hint picker Intent", e);
        }
    }

    /**
     * Tries to retrieve and prefill user name and email from Google Smart Lock Fragment.
     *
     * @param googleApiClient             The google api client
     */
    @Override
    public final void tryToPrefillEmailAndNameFromGoogle(IHwGoogleApiClient googleApiClient, Activity activity, IHwSmartLockLoginListener smartLockLoginListener) {
        GoogleApiClient apiClient = ((HwGoogleApiClient) googleApiClient).getGoogleApiClient();

        if (apiClient != null) {
            // The picker gets a cancel button, and the hint asks for Google accounts only, with no
            // ID token.
            CredentialPickerConfig mCredentialPickerConfig = new CredentialPickerConfig.Builder().setShowCancelButton(true).build();
            HintRequest mHintRequest = new HintRequest.Builder().setHintPickerConfig(mCredentialPickerConfig).setIdTokenRequested(false).setAccountTypes(new String[]{"https://accounts.google.com"}).build();
            // The pending intent is not launched here; sendHintRequest fires it from the supplied
            // activity.
            PendingIntent mHintIntent = Auth.CredentialsApi.getHintPickerIntent(apiClient, mHintRequest);

            sendHintRequest(activity, mHintIntent, smartLockLoginListener);
        }
    }

    /**
     * Splits the returned display name on single spaces: "First Middle Last" gives firstName
     * "First" and lastName "Middle", and the third word is dropped. A one-word name leaves
     * lastName null, a leading space gives an empty first name, and a missing Credential extra
     * yields three nulls.
     */
    @Override
    public Triple<String, String, String> resolveCredential(Intent intent) {
        String email = null;
        String firstName = null;
        String lastName = null;
        // Key under which Credentials API result intents carry the Credential.
        Credential credential = (Credential) intent.getParcelableExtra("com.google.android.gms.credentials.Credential");

        if (credential != null) {
            email = credential.getId();

            if (credential.getName() != null) {
                String[] nameParts = credential.getName().split(" ");
                // A name made only of spaces splits to an empty array, which this length check
                // catches, leaving both names null.
                if (nameParts != null && nameParts.length > 0) {
                    firstName = nameParts[0];
                    if (nameParts.length > 1) {
                        lastName = nameParts[1];
                    }
                }
            }
        }

        return new Triple<>(email, firstName, lastName);
    }

    /**
     * Tells apart an identity-provider credential from a password one. A non-null account type is
     * returned alone with null email and secret. A null account type leaves the provider null and
     * returns the id and password as email and secret.
     */
    @Override
    public Triple<String, String, String> resolveCredentialType(Intent intent) {
        String idTokenProvider = null;
        String email = null;
        String secret = null;

        Credential credential = (Credential) intent.getParcelableExtra("com.google.android.gms.credentials.Credential");
        if (credential != null) {
            idTokenProvider = credential.getAccountType();
            if (idTokenProvider == null) {
                email = credential.getId();
                secret = credential.getPassword();
            }
        }

        return new Triple<>(idTokenProvider, email, secret);
    }
}
