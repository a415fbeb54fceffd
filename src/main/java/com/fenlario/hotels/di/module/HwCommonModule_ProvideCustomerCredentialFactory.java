/*
 * Supplies CustomerCredential through HwCommonModule.provideCustomerCredential, throwing a
 * NullPointerException if that returns null.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.model.user.CustomerCredential;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HwCommonModule_ProvideCustomerCredentialFactory implements Factory<CustomerCredential> {
  private static final HwCommonModule_ProvideCustomerCredentialFactory INSTANCE = new HwCommonModule_ProvideCustomerCredentialFactory();

  @Override
  public CustomerCredential get() {
    return provideCustomerCredential();
  }

  public static HwCommonModule_ProvideCustomerCredentialFactory create() {
    return INSTANCE;
  }

  /**
   * Each call yields a fresh credential, so consumers share one credential only when the component
   * applies the scope above this factory.
   */
  public static CustomerCredential provideCustomerCredential() {
    return Preconditions.checkNotNull(
        HwCommonModule.provideCustomerCredential(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
