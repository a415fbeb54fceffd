/*
 * Supplies IHwTuneTracking by resolving the application, device info, customer profile and
 * analytics helper from their providers on each get(). It passes them to
 * HwTuneTrackingModule.provideHwTuneTracking, which constructs a new HwTuneTracking. The factory
 * keeps no instance, so any reuse comes from the scoping applied around it.
 */
package com.fenlario.common.tune.integration.di.module;

import android.app.Application;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.model.user.ICustomerProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwTuneTrackingModule_ProvideHwTuneTrackingFactory implements Factory<IHwTuneTracking> {
  private final Provider<Application> applicationProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<ICustomerProfile> customerProfileProvider;

  private final Provider<IHwOmnitureHelper> trackingHelperProvider;

  public HwTuneTrackingModule_ProvideHwTuneTrackingFactory(Provider<Application> applicationProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ICustomerProfile> customerProfileProvider,
      Provider<IHwOmnitureHelper> trackingHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.customerProfileProvider = customerProfileProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public IHwTuneTracking get() {
    // Each call builds a fresh HwTuneTracking. Java evaluates the arguments left to right, so the
    // four providers are resolved in that order.
    return provideHwTuneTracking(applicationProvider.get(), deviceInfoProvider.get(), customerProfileProvider.get(), trackingHelperProvider.get());
  }

  public static HwTuneTrackingModule_ProvideHwTuneTrackingFactory create(
      Provider<Application> applicationProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ICustomerProfile> customerProfileProvider,
      Provider<IHwOmnitureHelper> trackingHelperProvider) {
    return new HwTuneTrackingModule_ProvideHwTuneTrackingFactory(applicationProvider, deviceInfoProvider, customerProfileProvider, trackingHelperProvider);
  }

  /**
   * Static path that skips the providers. A null from the module method raises
   * NullPointerException with the message shown, so a null is never handed to the graph.
   */
  public static IHwTuneTracking provideHwTuneTracking(Application application,
      IDeviceInfo deviceInfo, ICustomerProfile customerProfile, IHwOmnitureHelper tracking) {
    return Preconditions.checkNotNull(HwTuneTrackingModule.provideHwTuneTracking(application, deviceInfo, customerProfile, tracking), "Cannot return null from a non-@Nullable @Provides method");
  }
}
