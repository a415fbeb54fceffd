/*
 * Fills a CarsInformationFragment's injected fields from ten Dagger providers that are held from
 * construction on. injectMembers first hands the eight fields declared on the HwFragment base to
 * HwFragment_MembersInjector, then sets the fragment's own locale utilities and image loader
 * through the static helpers below. Instances come from create() or the constructor. Each
 * injectMembers call asks every provider for a value exactly once, so whether a fragment receives
 * shared or fresh objects depends on how each provider is bound.
 */
package com.fenlario.cars.tripdetails.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarsInformationFragment_MembersInjector implements MembersInjector<CarsInformationFragment> {
  /**
   * Providers are kept rather than their values, so nothing is resolved until injectMembers runs;
   * the first eight serve base-class fields.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<IHwImageLoader> mImageLoaderProvider;

  /**
   * Only stores the providers; none is queried here, so building the injector has no side effects
   * on the graph.
   */
  public CarsInformationFragment_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwImageLoader> mImageLoaderProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public void injectMembers(CarsInformationFragment instance) {
    // Fields declared on HwFragment are set through its own injector helpers, in the order of the
    // providers held here.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // The fragment's own fields are set last, after every base-class field, so code run from these
    // writes can already rely on the base-class services.
    injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface; the
   * providers must be passed in the same order as the fields.
   */
  public static MembersInjector<CarsInformationFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwImageLoader> mImageLoaderProvider) {
    return new CarsInformationFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mLocaleUtilsProvider, mImageLoaderProvider);
  }

  /**
   * Assigns the field directly, so mImageLoader must stay non-private and the fragment must stay
   * in this package; a null argument is stored as is.
   */
  public static void injectMImageLoader(CarsInformationFragment instance, IHwImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Assigns mLocaleUtils directly, with the same visibility and package requirement; a null value
   * is stored unchecked.
   */
  public static void injectMLocaleUtils(CarsInformationFragment instance, LocaleUtils mLocaleUtils) {
    instance.mLocaleUtils = mLocaleUtils;
  }
}
