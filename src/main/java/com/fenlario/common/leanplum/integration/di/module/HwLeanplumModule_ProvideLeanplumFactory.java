/*
 * Dagger factory for IHwLeanplum. Both get and the static provideLeanplum delegate to
 * HwLeanplumModule.provideLeanplum and pass its result through Preconditions.checkNotNull, so a
 * null result is rejected rather than injected. create always returns the one shared INSTANCE,
 * since the factory holds no state.
 */
package com.fenlario.common.leanplum.integration.di.module;

import com.fenlario.common.leanplum.api.IHwLeanplum;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HwLeanplumModule_ProvideLeanplumFactory implements Factory<IHwLeanplum> {
  private static final HwLeanplumModule_ProvideLeanplumFactory INSTANCE = new HwLeanplumModule_ProvideLeanplumFactory();

  @Override
  public IHwLeanplum get() {
    return provideLeanplum();
  }

  public static HwLeanplumModule_ProvideLeanplumFactory create() {
    return INSTANCE;
  }

  public static IHwLeanplum provideLeanplum() {
    // checkNotNull throws with the given message if the module method returns null; otherwise it
    // returns the new HwLeanplum unchanged.
    return Preconditions.checkNotNull(HwLeanplumModule.provideLeanplum(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
