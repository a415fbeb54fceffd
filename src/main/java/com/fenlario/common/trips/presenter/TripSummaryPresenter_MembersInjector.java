/*
 * Fills the six dependency fields of a TripSummaryPresenter that has already been constructed.
 * injectMembers pulls one value from each provider and writes it through the static inject
 * methods. Those methods assign the presenter's fields directly, so the fields must stay visible
 * from this package. The static methods also let a caller set a single field without building an
 * injector.
 */
package com.fenlario.common.trips.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TripSummaryPresenter_MembersInjector implements MembersInjector<TripSummaryPresenter> {
  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IHwImageLoader> mImageLoaderProvider;

  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<IHwActivityHelper> mActivityHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  public TripSummaryPresenter_MembersInjector(Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IHwImageLoader> mImageLoaderProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IHwActivityHelper> mActivityHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider) {
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
  }

  @Override
  public void injectMembers(TripSummaryPresenter instance) {
    // Each provider is asked once per injectMembers call, in the order listed. A presenter
    // injected twice may receive new instances from unscoped providers, and each field is
    // overwritten.
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    injectMActivityHelper(instance, mActivityHelperProvider.get());
    injectMCustomerProfile(instance, mCustomerProfileProvider.get());
  }

  /**
   * Takes providers rather than values, so nothing is looked up until injectMembers runs.
   */
  public static MembersInjector<TripSummaryPresenter> create(
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IHwImageLoader> mImageLoaderProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IHwActivityHelper> mActivityHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider) {
    return new TripSummaryPresenter_MembersInjector(mDeviceInfoProvider, mDataAccessLayerProvider, mImageLoaderProvider, mTrackingHelperProvider, mActivityHelperProvider, mCustomerProfileProvider);
  }

  /**
   * Stores whatever it is given, null included, with no check, and replaces any earlier value.
   */
  public static void injectMActivityHelper(TripSummaryPresenter instance,
      IHwActivityHelper mActivityHelper) {
    instance.mActivityHelper = mActivityHelper;
  }

  public static void injectMCustomerProfile(TripSummaryPresenter instance,
      ICustomerProfile mCustomerProfile) {
    instance.mCustomerProfile = mCustomerProfile;
  }

  public static void injectMDataAccessLayer(TripSummaryPresenter instance,
      IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  public static void injectMDeviceInfo(TripSummaryPresenter instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMImageLoader(TripSummaryPresenter instance, IHwImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMTrackingHelper(TripSummaryPresenter instance,
      IHwOmnitureHelper mTrackingHelper) {
    instance.mTrackingHelper = mTrackingHelper;
  }
}
