/*
 * Sets the contract for Google sign-in and Smart Lock credential handling, together with the
 * request codes that tell apart the Activity results an implementation starts.
 */
package com.fenlario.common.smartlock.api;

import android.app.Activity;
import android.content.Intent;

import com.fenlario.common.datatype.Triple;
import com.fenlario.common.facebook.api.HwLoginFailureReason;
import com.fenlario.common.gms.api.IHwGoogleApiClient;

public interface IHwGoogleAuthWrapper
{
    /**
     * The four codes are distinct, so a single onActivityResult can route read, save, hint and
     * sign-in results; giving two the same value would mix those results up.
     */
    int RC_READ = 20001;
    int RC_SAVE = 20002;
    int RC_HINT = 20003;
    int RC_SIGN_IN = 20004;
    String GOOGLE_SIGN_IN_ERROR_STATUS_CODE = "google_sign_in_error_status_code";

    Intent getGoogleSignInIntent(final Activity activity);

    Triple<String, String, HwLoginFailureReason> processGoogleSignInResponse(final Intent data);

    void requestUserCredentialsFromSmartLock(final IHwGoogleApiClient googleApiClient, final IHwSmartLockLoginListener listener);

    Triple<String, String, String> resolveCredential(final Intent data);

    Triple<String, String, String> resolveCredentialType(final Intent data);

    void saveCredentialsToGoogleSmartLock(final IHwGoogleApiClient googleApiClient, final IHwSmartLockLoginListener listener);

    void tryToPrefillEmailAndNameFromGoogle(final IHwGoogleApiClient googleApiClient, Activity activity, final IHwSmartLockLoginListener listener);
}
