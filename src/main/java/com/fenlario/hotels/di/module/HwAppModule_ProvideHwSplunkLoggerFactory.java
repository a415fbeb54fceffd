/*
 * Wraps HwAppModule.provideHwSplunkLogger as a Factory: each get() reads the Application and the
 * IDeviceInfo from their providers and returns a new HwSplunkLoggerNew built from them.
 */
package com.fenlario.hotels.di.module;

import android.app.Application;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.splunk.api.ISplunkLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwAppModule_ProvideHwSplunkLoggerFactory implements Factory<ISplunkLogger> {
  private final Provider<Application> applicationProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  public HwAppModule_ProvideHwSplunkLoggerFactory(Provider<Application> applicationProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public ISplunkLogger get() {
    // No instance is cached here, so every get() creates a separate logger; a caller that needs
    // one shared logger has to keep the first result.
    return provideHwSplunkLogger(applicationProvider.get(), deviceInfoProvider.get());
  }

  public static HwAppModule_ProvideHwSplunkLoggerFactory create(
      Provider<Application> applicationProvider, Provider<IDeviceInfo> deviceInfoProvider) {
    return new HwAppModule_ProvideHwSplunkLoggerFactory(applicationProvider, deviceInfoProvider);
  }

  public static ISplunkLogger provideHwSplunkLogger(Application application,
      IDeviceInfo deviceInfo) {
    // A null from the module is turned into a NullPointerException carrying the message text.
    return Preconditions.checkNotNull(HwAppModule.provideHwSplunkLogger(application, deviceInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
