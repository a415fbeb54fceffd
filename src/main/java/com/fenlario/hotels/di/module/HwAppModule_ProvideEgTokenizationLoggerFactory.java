/*
 * Exposes HwAppModule.provideEgTokenizationLogger as a Factory that needs no providers, so one
 * static INSTANCE serves every caller.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HwAppModule_ProvideEgTokenizationLoggerFactory implements Factory<IEGTokenizationLogger> {
  private static final HwAppModule_ProvideEgTokenizationLoggerFactory INSTANCE = new HwAppModule_ProvideEgTokenizationLoggerFactory();

  @Override
  public IEGTokenizationLogger get() {
    return provideEgTokenizationLogger();
  }

  /**
   * create always returns the shared INSTANCE, yet each get() on it still constructs a new
   * EGTokenizationLogger through the module.
   */
  public static HwAppModule_ProvideEgTokenizationLoggerFactory create() {
    return INSTANCE;
  }

  public static IEGTokenizationLogger provideEgTokenizationLogger() {
    return Preconditions.checkNotNull(HwAppModule.provideEgTokenizationLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
