/*
 * Callbacks through which the wrapper reports Smart Lock read, save and hint outcomes and asks the
 * caller for an Activity to start resolutions from.
 */
package com.fenlario.common.smartlock.api;

import android.app.Activity;

public interface IHwSmartLockLoginListener
{
    void onCredentialRetrieved(String accountType, String id, String password);

    void onCredentialSaved();

    void onCredentialNotSaved();

    Activity onResolveSaveCredentialResult();

    Activity onResolveRequestCredentialResult();

    void onHintRequestShown();

    void onSavingPassword();
}
