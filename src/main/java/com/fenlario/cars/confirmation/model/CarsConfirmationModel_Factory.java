/*
 * Creates CarsConfirmationModel instances for Dagger. get first constructs one through the
 * subcomponent builder provider, whose inject fills the @Inject fields. It then assigns those four
 * fields again through the members injector, using values from this factory's own providers.
 */
package com.fenlario.cars.confirmation.model;

import com.fenlario.cars.confirmation.di.subcomponent.CarsConfirmationModelSubComponent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.model.user.ICustomerProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps one provider per dependency. Every get call asks each provider again, so any sharing of
 * instances depends on the providers passed in.
 */
public final class CarsConfirmationModel_Factory implements Factory<CarsConfirmationModel> {
  private final Provider<CarsConfirmationModelSubComponent.Builder> componentBuilderProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwActivityHelper> mHwActivityHelperProvider;

  public CarsConfirmationModel_Factory(
      Provider<CarsConfirmationModelSubComponent.Builder> componentBuilderProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwActivityHelper> mHwActivityHelperProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwActivityHelperProvider = mHwActivityHelperProvider;
  }

  @Override
  public CarsConfirmationModel get() {
    // The instance is constructed first, and then the device info, customer profile, crash logging
    // and activity helper fields are set in that order. It is complete only after all four are
    // set.
    CarsConfirmationModel instance = newInstance(componentBuilderProvider);
    CarsConfirmationModel_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    CarsConfirmationModel_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    CarsConfirmationModel_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    CarsConfirmationModel_MembersInjector.injectMHwActivityHelper(instance, mHwActivityHelperProvider.get());
    return instance;
  }

  public static CarsConfirmationModel_Factory create(
      Provider<CarsConfirmationModelSubComponent.Builder> componentBuilderProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwActivityHelper> mHwActivityHelperProvider) {
    // Passes the five providers unchanged to the constructor.
    return new CarsConfirmationModel_Factory(componentBuilderProvider, mDeviceInfoProvider, mCustomerProfileProvider, mHwCrashlyticsProvider, mHwActivityHelperProvider);
  }

  public static CarsConfirmationModel newInstance(
      Provider<CarsConfirmationModelSubComponent.Builder> componentBuilderProvider) {
    // Builds an instance from the constructor dependency alone. Its @Inject fields are filled only
    // by the subcomponent inside the constructor, without the members injector calls that get
    // makes.
    return new CarsConfirmationModel(componentBuilderProvider);
  }
}
