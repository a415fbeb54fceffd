/*
 * Dagger factory for IHwCardIO. Callers share one INSTANCE, whose get() calls
 * HwCardIOModule.provideHwCardIO and rejects a null result through Preconditions.checkNotNull.
 */
package com.fenlario.common.cardio.di.module;

import com.fenlario.common.cardio.api.IHwCardIO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see HwCardIOModule#provideHwCardIO()
 */
public final class HwCardIOModule_ProvideHwCardIOFactory implements Factory<IHwCardIO> {
  private static final HwCardIOModule_ProvideHwCardIOFactory INSTANCE = new HwCardIOModule_ProvideHwCardIOFactory();

  @Override
  public IHwCardIO get() {
    return provideHwCardIO();
  }

  public static HwCardIOModule_ProvideHwCardIOFactory create() {
    return INSTANCE;
  }

  public static IHwCardIO provideHwCardIO() {
    // Each call returns a new HwCardIO from the module, so any reuse has to come from whatever
    // holds this factory.
    return Preconditions.checkNotNull(HwCardIOModule.provideHwCardIO(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
