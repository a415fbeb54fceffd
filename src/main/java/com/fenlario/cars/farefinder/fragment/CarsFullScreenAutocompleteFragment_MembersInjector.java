/*
 * Fills a CarsFullScreenAutocompleteFragment's injected fields from nine providers. The
 * constructor and create only store the providers. Each injectMembers call asks every provider for
 * a value, hands the first eight to HwFragment_MembersInjector for the base fragment's fields,
 * then assigns the recent-search manager directly. Because values are fetched at injection time,
 * each fragment gets whatever instances the providers return at that moment.
 */
package com.fenlario.cars.farefinder.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarsFullScreenAutocompleteFragment_MembersInjector
    implements MembersInjector<CarsFullScreenAutocompleteFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<IRecentSearchManager> mRecentSearchManagerProvider;

  /**
   * Holds the providers without calling them, so nothing is obtained until injectMembers runs.
   */
  public CarsFullScreenAutocompleteFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IRecentSearchManager> mRecentSearchManagerProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mRecentSearchManagerProvider = mRecentSearchManagerProvider;
  }

  /**
   * Static factory that takes the same providers in the same order as the constructor and passes
   * them straight to it.
   */
  public static MembersInjector<CarsFullScreenAutocompleteFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IRecentSearchManager> mRecentSearchManagerProvider) {
    return new CarsFullScreenAutocompleteFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mRecentSearchManagerProvider);
  }

  /**
   * Base-class fields are set first, then this fragment's own field; each cast matches the
   * provider's declared type, and the Boolean is passed through without a cast.
   */
  @Override
  public void injectMembers(CarsFullScreenAutocompleteFragment instance) {
    HwFragment_MembersInjector.injectMTrackingHelper(instance, (IHwOmnitureHelper)mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, (ICustomerProfile)mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, (IDeviceInfo)mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, (MarketingParameters)mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, (IHwCrashlytics)mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, (IHwLeanplum)mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, (IHwBaseActivityHelper)mActivityHelperProvider.get());
    injectMRecentSearchManager(instance, (IRecentSearchManager)mRecentSearchManagerProvider.get());
  }

  /**
   * Static, so it can set the field without an injector instance; it writes the package-private
   * field directly, which works only because this class shares the fragment's package.
   */
  public static void injectMRecentSearchManager(CarsFullScreenAutocompleteFragment instance,
      IRecentSearchManager mRecentSearchManager) {
    instance.mRecentSearchManager = mRecentSearchManager;
  }
}
