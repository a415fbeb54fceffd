/*
 * Dagger factory for the Play services availability boolean. Its get() takes the Application from
 * its provider and delegates to the module's static method, which queries GoogleApiAvailability
 * again on each call. The static create() and provide helper let a generated component build or
 * call it without a module instance.
 */
package com.fenlario.common.gms.di.module;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HwGoogleApiClientModule_ProvideGooglePlayServiceAvailabilityFactory
    implements Factory<Boolean> {
  private final Provider<Application> applicationProvider;

  public HwGoogleApiClientModule_ProvideGooglePlayServiceAvailabilityFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed to satisfy Factory<Boolean>.
    return provideGooglePlayServiceAvailability(applicationProvider.get());
  }

  public static HwGoogleApiClientModule_ProvideGooglePlayServiceAvailabilityFactory create(
      Provider<Application> applicationProvider) {
    return new HwGoogleApiClientModule_ProvideGooglePlayServiceAvailabilityFactory(
        applicationProvider);
  }

  public static boolean provideGooglePlayServiceAvailability(Application application) {
    return HwGoogleApiClientModule.provideGooglePlayServiceAvailability(application);
  }
}
