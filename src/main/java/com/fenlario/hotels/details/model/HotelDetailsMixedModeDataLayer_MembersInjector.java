/*
 * Assigns four dependencies of HotelDetailsMixedModeDataLayer straight to its fields: device info,
 * tracking, data access layer and application context. injectMembers sets all four from the stored
 * providers. The static inject methods set one field each and are also called by
 * HotelDetailsMixedModeDataLayer_Factory. Because they write the fields directly, those fields
 * must stay visible to this package.
 */
package com.fenlario.hotels.details.model;

import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.tune.api.IHwTuneTracking;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HotelDetailsMixedModeDataLayer_MembersInjector implements MembersInjector<HotelDetailsMixedModeDataLayer> {
  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IHwTuneTracking> mTuneTrackingProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<Context> mApplicationProvider;

  /**
   * Stores the providers only; nothing is read until injectMembers runs.
   */
  public HotelDetailsMixedModeDataLayer_MembersInjector(
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<Context> mApplicationProvider) {
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mTuneTrackingProvider = mTuneTrackingProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Reads each provider once and overwrites any value the fields already hold, so calling it twice
   * replaces earlier dependencies.
   */
  @Override
  public void injectMembers(HotelDetailsMixedModeDataLayer instance) {
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMTuneTracking(instance, mTuneTrackingProvider.get());
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<HotelDetailsMixedModeDataLayer> create(
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<Context> mApplicationProvider) {
    return new HotelDetailsMixedModeDataLayer_MembersInjector(mDeviceInfoProvider, mTuneTrackingProvider, mDataAccessLayerProvider, mApplicationProvider);
  }

  /**
   * No null check: whatever is passed, including null, is stored as is.
   */
  public static void injectMApplication(HotelDetailsMixedModeDataLayer instance,
      Context mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Plain field write, with no validation and no copying of the argument.
   */
  public static void injectMDataAccessLayer(HotelDetailsMixedModeDataLayer instance,
      IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  /**
   * Plain field write; the instance must not be null or this throws NullPointerException.
   */
  public static void injectMDeviceInfo(HotelDetailsMixedModeDataLayer instance,
      IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMTuneTracking(HotelDetailsMixedModeDataLayer instance,
      IHwTuneTracking mTuneTracking) {
    instance.mTuneTracking = mTuneTracking;
  }
}
