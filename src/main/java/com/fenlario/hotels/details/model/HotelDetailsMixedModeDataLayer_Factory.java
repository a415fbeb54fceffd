/*
 * Builds a HotelDetailsMixedModeDataLayer in two steps. The constructor receives only the
 * subcomponent builder provider, passed through without being resolved. Four fields are then
 * assigned through the static methods of HotelDetailsMixedModeDataLayer_MembersInjector. Every
 * get() call creates a new instance and reads each dependency from its provider at that moment.
 */
package com.fenlario.hotels.details.model;

import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.hotels.details.di.subcomponent.HotelDetailsMixedModeDataLayerSubComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelDetailsMixedModeDataLayer_Factory implements Factory<HotelDetailsMixedModeDataLayer> {
  /**
   * Passed on as a provider instead of a built value, so the data layer decides whether and when
   * to obtain a builder.
   */
  private final Provider<HotelDetailsMixedModeDataLayerSubComponent.Builder> componentBuilderProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IHwTuneTracking> mTuneTrackingProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<Context> mApplicationProvider;

  public HotelDetailsMixedModeDataLayer_Factory(
      Provider<HotelDetailsMixedModeDataLayerSubComponent.Builder> componentBuilderProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<Context> mApplicationProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mTuneTrackingProvider = mTuneTrackingProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HotelDetailsMixedModeDataLayer get() {
    // The four fields are set only after the constructor returns, so code running inside the
    // constructor sees them as null.
    HotelDetailsMixedModeDataLayer instance = newInstance(componentBuilderProvider);
    // Each of these calls reads its provider once per get(), in this order: device info, tracking,
    // data access layer, application context.
    HotelDetailsMixedModeDataLayer_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HotelDetailsMixedModeDataLayer_MembersInjector.injectMTuneTracking(instance, mTuneTrackingProvider.get());
    HotelDetailsMixedModeDataLayer_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    HotelDetailsMixedModeDataLayer_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HotelDetailsMixedModeDataLayer_Factory create(
      Provider<HotelDetailsMixedModeDataLayerSubComponent.Builder> componentBuilderProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<Context> mApplicationProvider) {
    return new HotelDetailsMixedModeDataLayer_Factory(componentBuilderProvider, mDeviceInfoProvider, mTuneTrackingProvider, mDataAccessLayerProvider, mApplicationProvider);
  }

  /**
   * Returns an instance with no fields injected; a caller using it directly must set the four
   * fields itself.
   */
  public static HotelDetailsMixedModeDataLayer newInstance(
      Provider<HotelDetailsMixedModeDataLayerSubComponent.Builder> componentBuilderProvider) {
    return new HotelDetailsMixedModeDataLayer(componentBuilderProvider);
  }
}
