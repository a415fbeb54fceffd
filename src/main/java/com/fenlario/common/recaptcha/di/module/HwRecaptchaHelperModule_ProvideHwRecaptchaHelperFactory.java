/*
 * Builds the recaptcha helper on demand for the injector. Each get reads the current Play Services
 * flag from the provider, and the static provideHwRecaptchaHelper passes it to the module method
 * and wraps the result in a null check.
 */
package com.fenlario.common.recaptcha.di.module;

import com.fenlario.common.recaptcha.api.IHwRecaptchaHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwRecaptchaHelperModule_ProvideHwRecaptchaHelperFactory implements Factory<IHwRecaptchaHelper> {
  private final Provider<Boolean> isGooglePlayServicesAvailableProvider;

  public HwRecaptchaHelperModule_ProvideHwRecaptchaHelperFactory(
      Provider<Boolean> isGooglePlayServicesAvailableProvider) {
    this.isGooglePlayServicesAvailableProvider = isGooglePlayServicesAvailableProvider;
  }

  @Override
  public IHwRecaptchaHelper get() {
    // Each call reads the provider again and builds a new helper from the value it gets.
    return provideHwRecaptchaHelper(isGooglePlayServicesAvailableProvider.get());
  }

  public static HwRecaptchaHelperModule_ProvideHwRecaptchaHelperFactory create(
      Provider<Boolean> isGooglePlayServicesAvailableProvider) {
    return new HwRecaptchaHelperModule_ProvideHwRecaptchaHelperFactory(isGooglePlayServicesAvailableProvider);
  }

  public static IHwRecaptchaHelper provideHwRecaptchaHelper(boolean isGooglePlayServicesAvailable) {
    // A null from the module method throws a NullPointerException with this message instead of
    // reaching an injection site.
    return Preconditions.checkNotNull(HwRecaptchaHelperModule.provideHwRecaptchaHelper(isGooglePlayServicesAvailable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
