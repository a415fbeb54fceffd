/*
 * Builds a fully wired HotelConfirmationMixedModePresenter on each get call. get first constructs
 * the presenter through newInstance, passing it the provider of its component builder rather than
 * a built builder. It then fills five more fields by calling the static inject methods of
 * HotelConfirmationMixedModePresenter_MembersInjector, using a fresh get from each remaining
 * provider. The factory keeps no instance, so every get returns a new presenter.
 */
package com.fenlario.hotels.confirmation.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.confirmation.di.module.HotelConfirmationMixedModePresenterComponent;
import com.fenlario.model.user.ICustomerProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelConfirmationMixedModePresenter_Factory implements Factory<HotelConfirmationMixedModePresenter> {
  /**
   * Passed to the presenter's constructor as the Provider itself; this factory never calls get on
   * it.
   */
  private final Provider<HotelConfirmationMixedModePresenterComponent.Builder> componentBuilderProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  public HotelConfirmationMixedModePresenter_Factory(Provider<HotelConfirmationMixedModePresenterComponent.Builder> componentBuilderProvider, Provider<LocaleUtils> mLocaleUtilsProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<IHwFloatingNotificationManager> mNotificationManagerProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
  }

  /**
   * Field injection runs after construction and in the same order as the members injector's
   * injectMembers. The presenter's constructor therefore cannot rely on the five injected values,
   * which are assigned only after it returns.
   */
  @Override
  public HotelConfirmationMixedModePresenter get() {
    HotelConfirmationMixedModePresenter instance = newInstance(componentBuilderProvider);
    HotelConfirmationMixedModePresenter_MembersInjector.injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    HotelConfirmationMixedModePresenter_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HotelConfirmationMixedModePresenter_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    HotelConfirmationMixedModePresenter_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HotelConfirmationMixedModePresenter_MembersInjector.injectMNotificationManager(instance, mNotificationManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the six providers; nothing is resolved until get is called.
   */
  public static HotelConfirmationMixedModePresenter_Factory create(Provider<HotelConfirmationMixedModePresenterComponent.Builder> componentBuilderProvider, Provider<LocaleUtils> mLocaleUtilsProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<IHwFloatingNotificationManager> mNotificationManagerProvider) {
    return new HotelConfirmationMixedModePresenter_Factory(componentBuilderProvider, mLocaleUtilsProvider, mCustomerProfileProvider, mDataAccessLayerProvider, mDeviceInfoProvider, mNotificationManagerProvider);
  }

  /**
   * Static, so callers can construct a presenter with just the builder provider and inject the
   * other fields themselves.
   */
  public static HotelConfirmationMixedModePresenter newInstance(Provider<HotelConfirmationMixedModePresenterComponent.Builder> componentBuilderProvider) {
    return new HotelConfirmationMixedModePresenter(componentBuilderProvider);
  }
}
