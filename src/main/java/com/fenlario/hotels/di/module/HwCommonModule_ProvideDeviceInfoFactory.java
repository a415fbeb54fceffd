/*
 * Supplies IDeviceInfo by fetching a Context and a LocaleUtils from the two held providers on each
 * get call and passing both to HwCommonModule.provideDeviceInfo, which is wrapped in a null check
 * that throws NullPointerException.
 */
package com.fenlario.hotels.di.module;

import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.util.LocaleUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwCommonModule_ProvideDeviceInfoFactory implements Factory<IDeviceInfo> {
  private final Provider<Context> contextProvider;

  private final Provider<LocaleUtils> localeUtilsProvider;

  public HwCommonModule_ProvideDeviceInfoFactory(
      Provider<Context> contextProvider,
      Provider<LocaleUtils> localeUtilsProvider) {
    this.contextProvider = contextProvider;
    this.localeUtilsProvider = localeUtilsProvider;
  }

  @Override
  public IDeviceInfo get() {
    // Both providers are resolved on every call, context first and then locale utils, since Java
    // evaluates arguments left to right; no result is cached here.
    return provideDeviceInfo(contextProvider.get(), localeUtilsProvider.get());
  }

  public static HwCommonModule_ProvideDeviceInfoFactory create(
      Provider<Context> contextProvider,
      Provider<LocaleUtils> localeUtilsProvider) {
    return new HwCommonModule_ProvideDeviceInfoFactory(contextProvider, localeUtilsProvider);
  }

  public static IDeviceInfo provideDeviceInfo(Context context, LocaleUtils localeUtils) {
    return Preconditions.checkNotNull(
        HwCommonModule.provideDeviceInfo(context, localeUtils), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
