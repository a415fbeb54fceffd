/*
 * Dagger factory that builds the crash reporter through the module's static provide method, taking
 * the Application from an injected Provider each time get is called. The static
 * provideHwCrashlytics wraps the module's result in a not-null check that throws with the given
 * message if the module returns null.
 */
package com.fenlario.common.crashlytics.di.module;

import android.app.Application;

import com.fenlario.common.crashlytics.api.IHwCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HwCrashlyticsModule_ProvideHwCrashlyticsFactory implements Factory<IHwCrashlytics> {
  private final Provider<Application> applicationProvider;

  public HwCrashlyticsModule_ProvideHwCrashlyticsFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IHwCrashlytics get() {
    // Nothing is cached here, so each call constructs a new HwCrashlytics and calls
    // FirebaseApp.initializeApp again.
    return provideHwCrashlytics(applicationProvider.get());
  }

  public static HwCrashlyticsModule_ProvideHwCrashlyticsFactory create(
      Provider<Application> applicationProvider) {
    return new HwCrashlyticsModule_ProvideHwCrashlyticsFactory(applicationProvider);
  }

  public static IHwCrashlytics provideHwCrashlytics(Application application) {
    return Preconditions.checkNotNull(HwCrashlyticsModule.provideHwCrashlytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
