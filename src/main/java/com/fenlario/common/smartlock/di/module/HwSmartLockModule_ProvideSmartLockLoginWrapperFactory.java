/*
 * Supplies IHwSmartLockLoginWrapper instances to Dagger by asking HwSmartLockModule to build one
 * from the current CustomerCredential. get pulls a credential from its Provider on every call,
 * then delegates to the static proxy, which rejects a null result.
 */
package com.fenlario.common.smartlock.di.module;

import com.fenlario.common.smartlock.api.IHwSmartLockLoginWrapper;
import com.fenlario.model.user.CustomerCredential;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwSmartLockModule_ProvideSmartLockLoginWrapperFactory implements Factory<IHwSmartLockLoginWrapper> {
    private final HwSmartLockModule module;

    private final Provider<CustomerCredential> customerCredentialProvider;


    public HwSmartLockModule_ProvideSmartLockLoginWrapperFactory(HwSmartLockModule module, Provider<CustomerCredential> customerCredentialProvider) {
        this.module = module;
        this.customerCredentialProvider = customerCredentialProvider;
    }

    @Override
    public IHwSmartLockLoginWrapper get() {
        // Nothing is cached here, so each get may build a new wrapper around whatever credential
        // the provider returns at that moment.
        return proxyProvideSmartLockLoginWrapper(module, customerCredentialProvider.get());
    }

    public static HwSmartLockModule_ProvideSmartLockLoginWrapperFactory create(HwSmartLockModule module, Provider<CustomerCredential> customerCredentialProvider) {
        return new HwSmartLockModule_ProvideSmartLockLoginWrapperFactory(module, customerCredentialProvider);
    }

    public static IHwSmartLockLoginWrapper proxyProvideSmartLockLoginWrapper(HwSmartLockModule instance, CustomerCredential customerCredential) {
        // Dagger's checkNotNull throws NullPointerException with this message if the module's
        // provide method returns null.
        return Preconditions.checkNotNull(instance.provideSmartLockLoginWrapper(customerCredential), "Cannot return null from a non-@Nullable @Provides method");
    }
}
