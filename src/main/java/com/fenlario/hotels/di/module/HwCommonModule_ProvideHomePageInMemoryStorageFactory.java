/*
 * Supplies IHomePageInMemoryStorage through HwCommonModule.provideHomePageInMemoryStorage,
 * rejecting a null result with a NullPointerException.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.common.home.IHomePageInMemoryStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HwCommonModule_ProvideHomePageInMemoryStorageFactory implements Factory<IHomePageInMemoryStorage> {
  private static final HwCommonModule_ProvideHomePageInMemoryStorageFactory INSTANCE = new HwCommonModule_ProvideHomePageInMemoryStorageFactory();

  @Override
  public IHomePageInMemoryStorage get() {
    // Builds a new, separate storage on every call; home page data is shared only if the component
    // scopes this binding.
    return provideHomePageInMemoryStorage();
  }

  public static HwCommonModule_ProvideHomePageInMemoryStorageFactory create() {
    return INSTANCE;
  }

  public static IHomePageInMemoryStorage provideHomePageInMemoryStorage() {
    return Preconditions.checkNotNull(
        HwCommonModule.provideHomePageInMemoryStorage(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
