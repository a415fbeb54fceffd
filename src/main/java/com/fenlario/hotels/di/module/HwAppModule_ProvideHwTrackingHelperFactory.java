/*
 * Wraps HwAppModule.provideHwTrackingHelper, which builds an IHwOmnitureHelper, as a Factory. The
 * constructor stores the providers for the Application, the customer profile, the IHwLeanplum and
 * the device info, and each get() reads them afresh. So the customer profile handed to the helper
 * is whatever that provider returns at that call. Each call yields a new HwOmnitureHelper, and a
 * null result fails through Preconditions with a NullPointerException.
 */
package com.fenlario.hotels.di.module;

import android.app.Application;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.model.user.ICustomerProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwAppModule_ProvideHwTrackingHelperFactory implements Factory<IHwOmnitureHelper> {
  private final Provider<Application> applicationProvider;

  private final Provider<ICustomerProfile> customerProfileProvider;

  private final Provider<IHwLeanplum> hwLeanplumProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  public HwAppModule_ProvideHwTrackingHelperFactory(Provider<Application> applicationProvider,
      Provider<ICustomerProfile> customerProfileProvider,
      Provider<IHwLeanplum> hwLeanplumProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.customerProfileProvider = customerProfileProvider;
    this.hwLeanplumProvider = hwLeanplumProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public IHwOmnitureHelper get() {
    // The arguments follow the module's parameter order, and since each has a distinct type, a
    // reordering would not compile.
    return provideHwTrackingHelper(applicationProvider.get(), customerProfileProvider.get(), hwLeanplumProvider.get(), deviceInfoProvider.get());
  }

  public static HwAppModule_ProvideHwTrackingHelperFactory create(
      Provider<Application> applicationProvider, Provider<ICustomerProfile> customerProfileProvider,
      Provider<IHwLeanplum> hwLeanplumProvider, Provider<IDeviceInfo> deviceInfoProvider) {
    // create forwards all four providers unchanged to the constructor.
    return new HwAppModule_ProvideHwTrackingHelperFactory(applicationProvider, customerProfileProvider, hwLeanplumProvider, deviceInfoProvider);
  }

  public static IHwOmnitureHelper provideHwTrackingHelper(Application application,
      ICustomerProfile customerProfile, IHwLeanplum hwLeanplum, IDeviceInfo deviceInfo) {
    return Preconditions.checkNotNull(HwAppModule.provideHwTrackingHelper(application, customerProfile, hwLeanplum, deviceInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
