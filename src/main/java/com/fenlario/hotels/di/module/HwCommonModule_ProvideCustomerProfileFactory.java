/*
 * Supplies ICustomerProfile through HwCommonModule.provideCustomerProfile, rejecting a null result
 * with a NullPointerException.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.model.user.ICustomerProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HwCommonModule_ProvideCustomerProfileFactory implements Factory<ICustomerProfile> {
  private static final HwCommonModule_ProvideCustomerProfileFactory INSTANCE = new HwCommonModule_ProvideCustomerProfileFactory();

  @Override
  public ICustomerProfile get() {
    return provideCustomerProfile();
  }

  /**
   * Stateless factory, so every create call returns the same INSTANCE; each get still builds a new
   * profile.
   */
  public static HwCommonModule_ProvideCustomerProfileFactory create() {
    return INSTANCE;
  }

  public static ICustomerProfile provideCustomerProfile() {
    return Preconditions.checkNotNull(
        HwCommonModule.provideCustomerProfile(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
