/*
 * Creates HotelTripDetailsMixedModeDataLayer instances for Dagger. get constructs one from a
 * context and the subcomponent builder provider, then sets the customer profile, device info and
 * data access layer fields from their providers. Providers are stored at creation and asked again
 * on every get call, so each call builds a new instance.
 */
package com.fenlario.hotels.tripdetails.model;

import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.hotels.tripdetails.di.subcomponent.HotelTripDetailsMixedModeDataLayerSubComponent;
import com.fenlario.model.user.ICustomerProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelTripDetailsMixedModeDataLayer_Factory implements Factory<HotelTripDetailsMixedModeDataLayer> {
  private final Provider<Context> contextProvider;

  private final Provider<HotelTripDetailsMixedModeDataLayerSubComponent.Builder> componentBuilderProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  public HotelTripDetailsMixedModeDataLayer_Factory(
      Provider<Context> contextProvider,
      Provider<HotelTripDetailsMixedModeDataLayerSubComponent.Builder> componentBuilderProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider) {
    this.contextProvider = contextProvider;
    this.componentBuilderProvider = componentBuilderProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
  }

  @Override
  public HotelTripDetailsMixedModeDataLayer get() {
    // The builder provider is passed unresolved because the constructor calls get on it itself.
    HotelTripDetailsMixedModeDataLayer instance =
        HotelTripDetailsMixedModeDataLayer_Factory.newInstance(
            contextProvider.get(), componentBuilderProvider);
    // These fields are set only after the constructor returns, so during construction the data
    // layer sees only what its own subcomponent injected.
    HotelTripDetailsMixedModeDataLayer_MembersInjector.injectMCustomerProfile(
        instance, mCustomerProfileProvider.get());
    HotelTripDetailsMixedModeDataLayer_MembersInjector.injectMDeviceInfo(
        instance, mDeviceInfoProvider.get());
    HotelTripDetailsMixedModeDataLayer_MembersInjector.injectMDataAccessLayer(
        instance, mDataAccessLayerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static HotelTripDetailsMixedModeDataLayer_Factory create(
      Provider<Context> contextProvider,
      Provider<HotelTripDetailsMixedModeDataLayerSubComponent.Builder> componentBuilderProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider) {
    return new HotelTripDetailsMixedModeDataLayer_Factory(
        contextProvider,
        componentBuilderProvider,
        mCustomerProfileProvider,
        mDeviceInfoProvider,
        mDataAccessLayerProvider);
  }

  /**
   * Plain construction with no field injection; use get when the three injected fields must also
   * be set.
   */
  public static HotelTripDetailsMixedModeDataLayer newInstance(
      Context context,
      Provider<HotelTripDetailsMixedModeDataLayerSubComponent.Builder> componentBuilderProvider) {
    return new HotelTripDetailsMixedModeDataLayer(context, componentBuilderProvider);
  }
}
