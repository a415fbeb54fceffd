/*
 * Declares the Smart Lock login operations and the request codes under which their Google
 * resolutions report back to an activity, plus helpers that unpack a returned credential Intent
 * into string Triples.
 */
package com.fenlario.common.smartlock.api;

import android.app.Activity;
import android.content.Intent;

import com.fenlario.common.datatype.Triple;
import com.fenlario.common.gms.api.IHwGoogleApiClient;

public interface IHwSmartLockLoginWrapper {
    /**
     * Distinct codes let the activity's result handling tell read, save and hint results apart.
     */
    int RC_READ = 20001;
    int RC_SAVE = 20002;
    int RC_HINT = 20003;

    void requestUserCredentialsFromSmartLock(IHwGoogleApiClient googleApiClient, IHwSmartLockLoginListener smartLockLoginListener);

    void saveCredentialsToGoogleSmartLock(IHwGoogleApiClient googleApiClient, IHwSmartLockLoginListener smartLockLoginListener);

    void tryToPrefillEmailAndNameFromGoogle(IHwGoogleApiClient googleApiClient, Activity activity, IHwSmartLockLoginListener smartLockLoginListener);

    public Triple<String, String, String> resolveCredential(Intent intent);

    public Triple<String, String, String> resolveCredentialType(Intent intent);
}
