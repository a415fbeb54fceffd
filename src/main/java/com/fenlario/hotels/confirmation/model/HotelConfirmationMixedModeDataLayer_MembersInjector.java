/*
 * Assigns the two @Inject fields of HotelConfirmationMixedModeDataLayer. injectMembers pulls one
 * value from each provider, and the static setters write the package-private fields directly,
 * which is possible only from the same package.
 */
package com.fenlario.hotels.confirmation.model;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelConfirmationMixedModeDataLayer_MembersInjector
    implements MembersInjector<HotelConfirmationMixedModeDataLayer> {
  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  public HotelConfirmationMixedModeDataLayer_MembersInjector(
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider) {
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
  }

  @Override
  public void injectMembers(HotelConfirmationMixedModeDataLayer instance) {
    // Each call asks both providers again, so whether the instance gets a shared or a fresh object
    // depends on each provider's scope.
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
  }

  public static MembersInjector<HotelConfirmationMixedModeDataLayer> create(
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider) {
    return new HotelConfirmationMixedModeDataLayer_MembersInjector(
        mDeviceInfoProvider, mDataAccessLayerProvider);
  }

  /**
   * Also called directly by the factory's get(), so this is the single place where the field is
   * written.
   */
  public static void injectMDeviceInfo(HotelConfirmationMixedModeDataLayer instance,
      IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMDataAccessLayer(HotelConfirmationMixedModeDataLayer instance,
      IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }
}
