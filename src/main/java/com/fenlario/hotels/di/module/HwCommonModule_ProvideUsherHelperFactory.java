/*
 * Supplies an IUsherHelper to the injection graph. get() pulls an Application, device info, a data
 * access layer and a runtime config from its four providers on every call and passes them, in that
 * order, to HwCommonModule.provideUsherHelper. The static create only wraps the constructor. The
 * static provideUsherHelper runs the same provision for callers that hold instances rather than
 * providers.
 */
package com.fenlario.hotels.di.module;

import android.app.Application;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.RunTimeConfig;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.usher.api.IUsherHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwCommonModule_ProvideUsherHelperFactory implements Factory<IUsherHelper> {
  /**
   * Each provider is stored unresolved, so building the factory fetches nothing and every
   * dependency is obtained only when get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<IDataAccessLayer> dataAccessLayerProvider;

  private final Provider<RunTimeConfig> runTimeConfigProvider;

  public HwCommonModule_ProvideUsherHelperFactory(Provider<Application> applicationProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<IDataAccessLayer> dataAccessLayerProvider,
      Provider<RunTimeConfig> runTimeConfigProvider) {  
    this.applicationProvider = applicationProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.dataAccessLayerProvider = dataAccessLayerProvider;
    this.runTimeConfigProvider = runTimeConfigProvider;
  }

  @Override
  public IUsherHelper get() {  
    // Argument order must match provideUsherHelper's parameters; nothing is cached here, so any
    // reuse of the helper depends on the providers or the module.
    return provideUsherHelper(applicationProvider.get(), deviceInfoProvider.get(), dataAccessLayerProvider.get(), runTimeConfigProvider.get());
  }

  public static HwCommonModule_ProvideUsherHelperFactory create(
      Provider<Application> applicationProvider, Provider<IDeviceInfo> deviceInfoProvider,
      Provider<IDataAccessLayer> dataAccessLayerProvider,
      Provider<RunTimeConfig> runTimeConfigProvider) {  
    return new HwCommonModule_ProvideUsherHelperFactory(applicationProvider, deviceInfoProvider, dataAccessLayerProvider, runTimeConfigProvider);
  }

  public static IUsherHelper provideUsherHelper(Application application, IDeviceInfo deviceInfo,
      IDataAccessLayer dal, RunTimeConfig runtimeConfig) {  
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(HwCommonModule.provideUsherHelper(application, deviceInfo, dal, runtimeConfig), "Cannot return null from a non-@Nullable @Provides method"
        );
  }
}
