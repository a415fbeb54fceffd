/*
 * Wraps HwAppModule.provideDataAccessLayer as a Factory. The constructor stores the four
 * providers, and each get() asks every one of them for a value before building a new
 * DataAccessLayer through the module. Nothing is cached here, so two get() calls yield two
 * instances. A null from the module becomes a NullPointerException with the message below.
 */
package com.fenlario.hotels.di.module;

import android.app.Application;

import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.splunk.api.ISplunkLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwAppModule_ProvideDataAccessLayerFactory implements Factory<IDataAccessLayer> {
  private final Provider<Application> applicationProvider;

  private final Provider<RequestMetadata> requestMetadataProvider;

  private final Provider<IHwCrashlytics> hwCrashlyticsProvider;

  private final Provider<ISplunkLogger> splunkLoggerProvider;

  public HwAppModule_ProvideDataAccessLayerFactory(Provider<Application> applicationProvider,
      Provider<RequestMetadata> requestMetadataProvider,
      Provider<IHwCrashlytics> hwCrashlyticsProvider,
      Provider<ISplunkLogger> splunkLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.requestMetadataProvider = requestMetadataProvider;
    this.hwCrashlyticsProvider = hwCrashlyticsProvider;
    this.splunkLoggerProvider = splunkLoggerProvider;
  }

  @Override
  public IDataAccessLayer get() {
    // The values are passed in the module's parameter order: application, request metadata,
    // crashlytics, then logger.
    return provideDataAccessLayer(applicationProvider.get(), requestMetadataProvider.get(), hwCrashlyticsProvider.get(), splunkLoggerProvider.get());
  }

  public static HwAppModule_ProvideDataAccessLayerFactory create(
      Provider<Application> applicationProvider, Provider<RequestMetadata> requestMetadataProvider,
      Provider<IHwCrashlytics> hwCrashlyticsProvider,
      Provider<ISplunkLogger> splunkLoggerProvider) {
    // create is a static entry point that only forwards to the constructor and adds no checks on
    // the providers.
    return new HwAppModule_ProvideDataAccessLayerFactory(applicationProvider, requestMetadataProvider, hwCrashlyticsProvider, splunkLoggerProvider);
  }

  public static IDataAccessLayer provideDataAccessLayer(Application application,
      RequestMetadata requestMetadata, IHwCrashlytics IHwCrashlytics,
      ISplunkLogger splunkLogger) {
    return Preconditions.checkNotNull(HwAppModule.provideDataAccessLayer(application, requestMetadata, IHwCrashlytics, splunkLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
