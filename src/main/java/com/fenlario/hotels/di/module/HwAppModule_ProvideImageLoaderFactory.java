/*
 * Wraps HwAppModule.provideImageLoader as a Factory: get() reads a Context from its single
 * provider and returns a new HwCoilImageLoader built with it.
 */
package com.fenlario.hotels.di.module;

import android.content.Context;

import com.fenlario.common.networkimage.IHwCoilImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwAppModule_ProvideImageLoaderFactory implements Factory<IHwCoilImageLoader> {
  private final Provider<Context> applicationContextProvider;

  public HwAppModule_ProvideImageLoaderFactory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public IHwCoilImageLoader get() {
    // The Context from the provider is used as it is; the field name does not make it the
    // application context.
    return provideImageLoader(applicationContextProvider.get());
  }

  public static HwAppModule_ProvideImageLoaderFactory create(
      Provider<Context> applicationContextProvider) {
    return new HwAppModule_ProvideImageLoaderFactory(applicationContextProvider);
  }

  public static IHwCoilImageLoader provideImageLoader(Context context) {
    // A null from the module surfaces as a NullPointerException here.
    return Preconditions.checkNotNull(HwAppModule.provideImageLoader(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
