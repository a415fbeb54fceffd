/*
 * A Dagger members injector that fills three fields of a HotelTripDetailsMixedModeDataLayer: its
 * customer profile, device info and data access layer. The values come from three providers passed
 * in at construction. injectMembers calls get() on each provider and passes the result to a static
 * setter that assigns the field directly. Those setters can also be called on their own with
 * values supplied by the caller. Because the fields are written directly, they must be visible to
 * this class within its package.
 */
package com.fenlario.hotels.tripdetails.model;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HotelTripDetailsMixedModeDataLayer_MembersInjector implements MembersInjector<HotelTripDetailsMixedModeDataLayer> {
  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  public HotelTripDetailsMixedModeDataLayer_MembersInjector(
      Provider<ICustomerProfile> pCustomerProfileProvider,
      Provider<IDeviceInfo> pDeviceInfoProvider, Provider<IDataAccessLayer> pDataAccessLayerProvider) {
    this.mCustomerProfileProvider = pCustomerProfileProvider;
    this.mDeviceInfoProvider = pDeviceInfoProvider;
    this.mDataAccessLayerProvider = pDataAccessLayerProvider;
  }

  @Override
  public void injectMembers(HotelTripDetailsMixedModeDataLayer instance) {
    // The fields are set in this order: customer profile, device info, then data access layer.
    // Each provider's get() is called anew on every injectMembers call, with no caching here.
    injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
  }

  /**
   * Static factory that does the same as the constructor, so callers can obtain the injector
   * through its MembersInjector interface.
   */
  public static MembersInjector<HotelTripDetailsMixedModeDataLayer> create(
      Provider<ICustomerProfile> pCustomerProfileProvider,
      Provider<IDeviceInfo> pDeviceInfoProvider, Provider<IDataAccessLayer> pDataAccessLayerProvider) {
    return new HotelTripDetailsMixedModeDataLayer_MembersInjector(pCustomerProfileProvider, pDeviceInfoProvider, pDataAccessLayerProvider);
  }

  public static void injectMCustomerProfile(HotelTripDetailsMixedModeDataLayer instance,
      ICustomerProfile pCustomerProfile) {
    instance.mCustomerProfile = pCustomerProfile;
  }

  public static void injectMDataAccessLayer(HotelTripDetailsMixedModeDataLayer instance,
      IDataAccessLayer pDataAccessLayer) {
    instance.mDataAccessLayer = pDataAccessLayer;
  }

  public static void injectMDeviceInfo(HotelTripDetailsMixedModeDataLayer instance,
      IDeviceInfo pDeviceInfo) {
    instance.mDeviceInfo = pDeviceInfo;
  }
}
