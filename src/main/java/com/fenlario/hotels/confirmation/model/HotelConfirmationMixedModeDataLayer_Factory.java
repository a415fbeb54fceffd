/*
 * Builds HotelConfirmationMixedModeDataLayer for Dagger's Factory interface. get() constructs the
 * instance with the subcomponent builder provider, which the constructor uses to inject the
 * instance itself. It then sets mDeviceInfo and mDataAccessLayer again through the members
 * injector, using this factory's own providers.
 */
package com.fenlario.hotels.confirmation.model;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.hotels.confirmation.di.subcomponent.HotelConfirmationMixedModeDataLayerSubComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelConfirmationMixedModeDataLayer_Factory implements Factory<HotelConfirmationMixedModeDataLayer> {
  private final Provider<HotelConfirmationMixedModeDataLayerSubComponent.Builder> componentBuilderProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  public HotelConfirmationMixedModeDataLayer_Factory(
      Provider<HotelConfirmationMixedModeDataLayerSubComponent.Builder> componentBuilderProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
  }

  @Override
  public HotelConfirmationMixedModeDataLayer get() {
    // The provider, not a built subcomponent, is handed over; the constructor itself calls get()
    // on it.
    HotelConfirmationMixedModeDataLayer instance =
        new HotelConfirmationMixedModeDataLayer(componentBuilderProvider);
    // These run after the constructor's own injection, so the values from this factory's providers
    // replace whatever the subcomponent set for these two fields.
    HotelConfirmationMixedModeDataLayer_MembersInjector.injectMDeviceInfo(
        instance, mDeviceInfoProvider.get());
    HotelConfirmationMixedModeDataLayer_MembersInjector.injectMDataAccessLayer(
        instance, mDataAccessLayerProvider.get());
    return instance;
  }

  public static HotelConfirmationMixedModeDataLayer_Factory create(
      Provider<HotelConfirmationMixedModeDataLayerSubComponent.Builder> componentBuilderProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider) {
    return new HotelConfirmationMixedModeDataLayer_Factory(
        componentBuilderProvider, mDeviceInfoProvider, mDataAccessLayerProvider);
  }

  /**
   * Only constructs the instance, so the two fields hold just what the subcomponent injected.
   */
  public static HotelConfirmationMixedModeDataLayer newInstance(
      Provider<HotelConfirmationMixedModeDataLayerSubComponent.Builder> builderProvider) {
    return new HotelConfirmationMixedModeDataLayer(builderProvider);
  }
}
