/*
 * Fills four fields of an already constructed CarsConfirmationModel: device info, customer
 * profile, crash reporting and activity helper. The constructor or create stores one Provider per
 * field, and injectMembers asks each provider for a value and hands it to a static setter that
 * assigns the model field directly, so those fields must be reachable from this package. The
 * static setters can also be called on their own, without an injector instance.
 */
package com.fenlario.cars.confirmation.model;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarsConfirmationModel_MembersInjector implements MembersInjector<CarsConfirmationModel> {
  /**
   * Providers are stored, not their values; each injectMembers call asks every provider again, so
   * whether the model gets a shared or a fresh object is decided by the provider.
   */
  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwActivityHelper> mHwActivityHelperProvider;

  public CarsConfirmationModel_MembersInjector(Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwActivityHelper> mHwActivityHelperProvider) {
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwActivityHelperProvider = mHwActivityHelperProvider;
  }

  @Override
  public void injectMembers(CarsConfirmationModel instance) {
    // Values are fetched and assigned in this fixed order, device info first; if a provider
    // throws, the call stops there and the later fields keep whatever they held before.
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    injectMHwActivityHelper(instance, mHwActivityHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor, returned as the MembersInjector interface so callers
   * depend only on injectMembers.
   */
  public static MembersInjector<CarsConfirmationModel> create(
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwActivityHelper> mHwActivityHelperProvider) {
    return new CarsConfirmationModel_MembersInjector(mDeviceInfoProvider, mCustomerProfileProvider, mHwCrashlyticsProvider, mHwActivityHelperProvider);
  }

  /**
   * Assigns the field with no null check, so passing null clears it, and a later call overwrites
   * an earlier value.
   */
  public static void injectMCustomerProfile(CarsConfirmationModel instance,
      ICustomerProfile mCustomerProfile) {
    instance.mCustomerProfile = mCustomerProfile;
  }

  public static void injectMDeviceInfo(CarsConfirmationModel instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMHwActivityHelper(CarsConfirmationModel instance,
      IHwActivityHelper mHwActivityHelper) {
    instance.mHwActivityHelper = mHwActivityHelper;
  }

  public static void injectMHwCrashlytics(CarsConfirmationModel instance,
      IHwCrashlytics mHwCrashlytics) {
    instance.mHwCrashlytics = mHwCrashlytics;
  }
}
