/*
 * Binds the two Smart Lock wrappers for injection: each provider wraps the injected
 * CustomerCredential in a new object and exposes it only through its interface.
 */
package com.fenlario.common.smartlock.di.module;

import com.fenlario.common.smartlock.GoogleAuthWrapper;
import com.fenlario.common.smartlock.SmartLockLoginWrapper;
import com.fenlario.common.smartlock.api.IHwGoogleAuthWrapper;
import com.fenlario.common.smartlock.api.IHwSmartLockLoginWrapper;
import com.fenlario.di.scopes.AppScope;
import com.fenlario.model.user.CustomerCredential;

public class HwSmartLockModule
{
    @AppScope
    IHwGoogleAuthWrapper provideGoogleAuthWrapper(CustomerCredential customerCredential)
    {
        return new GoogleAuthWrapper(customerCredential);
    }

    @AppScope
    IHwSmartLockLoginWrapper provideSmartLockLoginWrapper(CustomerCredential customerCredential)
    {
        return new SmartLockLoginWrapper(customerCredential);
    }
}
