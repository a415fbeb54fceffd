/*
 * Dagger factory for the IHwDevicePrint binding. get() resolves the Application from its provider
 * on every call and passes it to the module's static method, so each call builds a new
 * HwDevicePrint. The static provideHwDevicePrint turns a null result into a NullPointerException
 * with the message shown.
 */
package com.fenlario.common.deviceprint.di.module;

import android.app.Application;

import com.fenlario.common.deviceprint.api.IHwDevicePrint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwDevicePrintModule_ProvideHwDevicePrintFactory
	implements Factory<IHwDevicePrint> {
  private final Provider<Application> applicationProvider;

  public HwDevicePrintModule_ProvideHwDevicePrintFactory(
      Provider<Application> applicationProvider) {
      this.applicationProvider = applicationProvider;
  }

  @Override
  public IHwDevicePrint get() {
      return provideHwDevicePrint(applicationProvider.get());
  }

  public static HwDevicePrintModule_ProvideHwDevicePrintFactory create(
      Provider<Application> applicationProvider) {
      return new HwDevicePrintModule_ProvideHwDevicePrintFactory(applicationProvider);
  }

  public static IHwDevicePrint provideHwDevicePrint(Application app) {
		return Preconditions.checkNotNull(HwDevicePrintModule.provideHwDevicePrint(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
