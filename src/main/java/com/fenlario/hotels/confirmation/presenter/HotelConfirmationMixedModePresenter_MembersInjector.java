/*
 * Sets the five injected fields of an existing HotelConfirmationMixedModePresenter from their
 * providers. injectMembers calls get on each provider and passes the value to a static inject
 * method that assigns the field directly, so those fields must be reachable from this package.
 * HotelConfirmationMixedModePresenter_Factory does not use injectMembers; it makes the same five
 * static calls itself. A new injected field therefore has to be added in both places.
 */
package com.fenlario.hotels.confirmation.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HotelConfirmationMixedModePresenter_MembersInjector implements MembersInjector<HotelConfirmationMixedModePresenter> {
  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  /**
   * Holds only the five field providers; the component builder provider goes through the
   * presenter's constructor and is not handled here.
   */
  public HotelConfirmationMixedModePresenter_MembersInjector(Provider<LocaleUtils> mLocaleUtilsProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<IHwFloatingNotificationManager> mNotificationManagerProvider) {
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
  }

  /**
   * Each run resolves every provider again and overwrites the current values. A provider that
   * throws leaves the later fields unchanged.
   */
  @Override
  public void injectMembers(HotelConfirmationMixedModePresenter instance) {
    injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
  }

  /**
   * Builds the injector from the same five providers in constructor order. The distinct generic
   * types make a misordered call fail to compile.
   */
  public static MembersInjector<HotelConfirmationMixedModePresenter> create(Provider<LocaleUtils> mLocaleUtilsProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<IHwFloatingNotificationManager> mNotificationManagerProvider) {
    return new HotelConfirmationMixedModePresenter_MembersInjector(mLocaleUtilsProvider, mCustomerProfileProvider, mDataAccessLayerProvider, mDeviceInfoProvider, mNotificationManagerProvider);
  }

  /**
   * Plain assignment with no null check: a null presenter throws NullPointerException, and a null
   * value clears the field.
   */
  public static void injectMCustomerProfile(HotelConfirmationMixedModePresenter instance,
      ICustomerProfile mCustomerProfile) {
    instance.mCustomerProfile = mCustomerProfile;
  }

  public static void injectMDataAccessLayer(HotelConfirmationMixedModePresenter instance,
      IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  public static void injectMDeviceInfo(HotelConfirmationMixedModePresenter instance,
      IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMLocaleUtils(HotelConfirmationMixedModePresenter instance,
      LocaleUtils mLocaleUtils) {
    instance.mLocaleUtils = mLocaleUtils;
  }

  public static void injectMNotificationManager(HotelConfirmationMixedModePresenter instance,
      IHwFloatingNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }
}
