/*
 * Wraps HwAppModule.provideContext as a Factory: get() pulls the Application from its provider on
 * each call and returns its application context, rejecting a null result.
 */
package com.fenlario.hotels.di.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwAppModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public HwAppModule_ProvideContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static HwAppModule_ProvideContextFactory create(Provider<Application> applicationProvider) {
    return new HwAppModule_ProvideContextFactory(applicationProvider);
  }

  public static Context provideContext(Application application) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so a missing context fails here rather than further on.
    return Preconditions.checkNotNull(HwAppModule.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
