/*
 * Dagger factory for the IHwGoogleApiClient binding. Its get() reads the Application and the Play
 * services flag from two providers, so the availability factory runs first, and passes both to the
 * module method. The static provide helper wraps that call in a null check, because the @Provides
 * method is not marked @Nullable. This class holds no instance of its own, so any reuse of the
 * client has to come from the component that uses it.
 */
package com.fenlario.common.gms.di.module;

import android.app.Application;

import com.fenlario.common.gms.api.IHwGoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwGoogleApiClientModule_ProvideHwGoogleApiClientFactory
    implements Factory<IHwGoogleApiClient> {
  private final Provider<Application> applicationProvider;

  private final Provider<Boolean> isGooglePlayServicesAvailableProvider;

  public HwGoogleApiClientModule_ProvideHwGoogleApiClientFactory(
      Provider<Application> applicationProvider,
      Provider<Boolean> isGooglePlayServicesAvailableProvider) {
    this.applicationProvider = applicationProvider;
    this.isGooglePlayServicesAvailableProvider = isGooglePlayServicesAvailableProvider;
  }

  @Override
  public IHwGoogleApiClient get() {
    // Each call asks both providers again and builds a new client; nothing is cached here.
    return provideHwGoogleApiClient(
        applicationProvider.get(), isGooglePlayServicesAvailableProvider.get());
  }

  public static HwGoogleApiClientModule_ProvideHwGoogleApiClientFactory create(
      Provider<Application> applicationProvider,
      Provider<Boolean> isGooglePlayServicesAvailableProvider) {
    return new HwGoogleApiClientModule_ProvideHwGoogleApiClientFactory(
        applicationProvider, isGooglePlayServicesAvailableProvider);
  }

  public static IHwGoogleApiClient provideHwGoogleApiClient(
      Application application, boolean isGooglePlayServicesAvailable) {
    // If the module ever returned null, this throws NullPointerException with the message below.
    // As the module stands, it always returns a new HwGoogleApiClient.
    return Preconditions.checkNotNull(
        HwGoogleApiClientModule.provideHwGoogleApiClient(
            application, isGooglePlayServicesAvailable),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
