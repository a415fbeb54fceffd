/*
 * Fills the five injectable fields of a CarsConfirmationPresenter from providers passed in at
 * construction, acting as a Dagger MembersInjector. injectMembers takes one value from each
 * provider and hands it to a static per-field setter. Other code can also call a setter directly
 * to set a single field. The class holds the providers rather than their values, so every
 * injectMembers call asks each provider again.
 */
package com.fenlario.cars.confirmation.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Holds no state besides the five providers, so one instance can inject any number of presenters.
 */
public final class CarsConfirmationPresenter_MembersInjector implements MembersInjector<CarsConfirmationPresenter> {
  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  public CarsConfirmationPresenter_MembersInjector(
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider) {
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
  }

  @Override
  public void injectMembers(CarsConfirmationPresenter instance) {
    // Fields are set in this fixed order: crashlytics, data layer, device info, activity helper,
    // customer profile. If a provider throws, the fields after it stay unset.
    injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMActivityHelper(instance, mActivityHelperProvider.get());
    injectMCustomerProfile(instance, mCustomerProfileProvider.get());
  }

  /**
   * Static factory with the same argument order as the constructor. Every provider has a different
   * type, so passing them in the wrong order fails to compile.
   */
  public static MembersInjector<CarsConfirmationPresenter> create(
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider) {
    return new CarsConfirmationPresenter_MembersInjector(
        mHwCrashlyticsProvider,
        mDataAccessLayerProvider,
        mDeviceInfoProvider,
        mActivityHelperProvider,
        mCustomerProfileProvider);
  }

  /**
   * Each static setter writes straight into a presenter field, so those fields must be visible
   * from this package. The value is stored as given, null included.
   */
  public static void injectMActivityHelper(CarsConfirmationPresenter instance,
      IHwBaseActivityHelper mActivityHelper) {
    instance.mActivityHelper = mActivityHelper;
  }

  public static void injectMCustomerProfile(CarsConfirmationPresenter instance,
      ICustomerProfile mCustomerProfile) {
    instance.mCustomerProfile = mCustomerProfile;
  }

  public static void injectMDataAccessLayer(CarsConfirmationPresenter instance,
      IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  public static void injectMDeviceInfo(CarsConfirmationPresenter instance,
      IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMHwCrashlytics(CarsConfirmationPresenter instance,
      IHwCrashlytics mHwCrashlytics) {
    instance.mHwCrashlytics = mHwCrashlytics;
  }
}
