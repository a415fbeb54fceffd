/*
 * Fills the injectable fields of a HotelPhotoFragment from nine Dagger providers. The constructor,
 * or the static create factory, stores one provider per dependency. injectMembers then calls get()
 * on each in turn and passes the result to the base fragment injector's static setters for eight
 * inherited fields. It finishes with this class's own setter for the image loader. Providers are
 * read again on every injectMembers call, so whether two fragments share an instance depends on
 * each provider's binding scope.
 */
package com.fenlario.hotels.photos.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HotelPhotoFragment_MembersInjector implements MembersInjector<HotelPhotoFragment> {
  /**
   * Each provider field is final and set once by the constructor.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<IHwImageLoader> mImageLoaderProvider;

  /**
   * Arguments are positional, but each has a distinct type, so passing them in the wrong order
   * fails to compile.
   */
  public HotelPhotoFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IHwImageLoader> mImageLoaderProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public void injectMembers(HotelPhotoFragment instance) {
    // Inherited fields are set through HwFragment_MembersInjector's static methods rather than
    // directly. The eight calls run in this fixed order, each calling its provider's get() once
    // per injection.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // The image loader is set last, after all inherited fields have been filled.
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  /**
   * Static factory that builds the same injector as the constructor, taking the nine providers in
   * the same order.
   */
  public static MembersInjector<HotelPhotoFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IHwImageLoader> mImageLoaderProvider) {
    return new HotelPhotoFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mImageLoaderProvider);
  }

  /**
   * Writes the field directly, so mImageLoader must be visible from this package; it can also be
   * called alone to set just that field.
   */
  public static void injectMImageLoader(HotelPhotoFragment instance, IHwImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
