/*
 * Fills the injected fields of a HotelImageGalleryMixedModeFragment from ten providers. create and
 * the constructor only store the providers, and nothing is resolved until injectMembers. That
 * method calls get on each provider at that moment and fills the eight base-fragment fields
 * through HwFragment_MembersInjector first. It then sets the fragment's own image loader and
 * presenter. The static inject methods write the fields directly, so those fields must be visible
 * within the package.
 */
package com.fenlario.hotels.gallery.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.hotels.gallery.api.IHotelImageGalleryMixedModePresenter;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HotelImageGalleryMixedModeFragment_MembersInjector implements MembersInjector<HotelImageGalleryMixedModeFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call obtains its values from the
   * bindings at that time. Whether those values are shared instances depends on each binding's
   * scope.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Supplies the IHwImageLoader that the fragment later casts to HwImageLoader for its adapter, so
   * this binding must yield that type or initViews throws ClassCastException.
   */
  private final Provider<IHwImageLoader> mImageLoaderProvider;

  /**
   * Its value becomes mPresenter, which onViewCreated initialises from saved state or arguments.
   */
  private final Provider<IHotelImageGalleryMixedModePresenter> mPresenterProvider;

  public HotelImageGalleryMixedModeFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IHwImageLoader> mImageLoaderProvider,
      Provider<IHotelImageGalleryMixedModePresenter> mPresenterProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that passes its providers straight to the constructor in the same order.
   */
  public static MembersInjector<HotelImageGalleryMixedModeFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IHwImageLoader> mImageLoaderProvider,
      Provider<IHotelImageGalleryMixedModePresenter> mPresenterProvider) {
    return new HotelImageGalleryMixedModeFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mImageLoaderProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(HotelImageGalleryMixedModeFragment instance) {
    // Base-class fields are set first, so every inherited dependency is already in place before
    // the fragment's own fields are assigned.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // get is called here at injection time, so the loader and presenter come from the graph as it
    // stands when the fragment is injected.
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null value from the provider leaves
   * mImageLoader null.
   */
  public static void injectMImageLoader(HotelImageGalleryMixedModeFragment instance,
      IHwImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Called last in injectMembers; it performs the same direct write as injectMImageLoader.
   */
  public static void injectMPresenter(HotelImageGalleryMixedModeFragment instance,
      IHotelImageGalleryMixedModePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
