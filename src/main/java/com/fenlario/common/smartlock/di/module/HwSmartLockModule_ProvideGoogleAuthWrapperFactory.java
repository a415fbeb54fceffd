/*
 * Dagger factory that builds an IHwGoogleAuthWrapper on each get() by taking a CustomerCredential
 * from its provider and calling the module's provider method. It fails if that method returns
 * null. create() and the constructor do the same job.
 */
package com.fenlario.common.smartlock.di.module;

import com.fenlario.common.smartlock.api.IHwGoogleAuthWrapper;
import com.fenlario.model.user.CustomerCredential;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwSmartLockModule_ProvideGoogleAuthWrapperFactory
    implements Factory<IHwGoogleAuthWrapper> {
  private final HwSmartLockModule module;

  private final Provider<CustomerCredential> customerCredentialProvider;

  public HwSmartLockModule_ProvideGoogleAuthWrapperFactory(
      HwSmartLockModule module, Provider<CustomerCredential> customerCredentialProvider) {
    this.module = module;
    this.customerCredentialProvider = customerCredentialProvider;
  }

  /**
   * Fetches a fresh CustomerCredential and builds a new wrapper on every call, because this
   * factory keeps no instance of its own.
   */
  @Override
  public IHwGoogleAuthWrapper get() {
    return provideGoogleAuthWrapper(module, customerCredentialProvider.get());
  }

  public static HwSmartLockModule_ProvideGoogleAuthWrapperFactory create(
      HwSmartLockModule module, Provider<CustomerCredential> customerCredentialProvider) {
    return new HwSmartLockModule_ProvideGoogleAuthWrapperFactory(
        module, customerCredentialProvider);
  }

  /**
   * checkNotNull throws NullPointerException with the given message if the module returns null;
   * otherwise it passes the module's wrapper through unchanged.
   */
  public static IHwGoogleAuthWrapper provideGoogleAuthWrapper(
      HwSmartLockModule instance, CustomerCredential customerCredential) {
    return Preconditions.checkNotNull(
        instance.provideGoogleAuthWrapper(customerCredential),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
