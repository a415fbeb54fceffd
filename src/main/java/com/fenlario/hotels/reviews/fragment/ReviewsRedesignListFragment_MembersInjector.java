/*
 * Fills the injected fields of a ReviewsRedesignListFragment from eight providers, using the
 * static setters of HwFragment_MembersInjector. The providers are stored when the injector is
 * built, either through the constructor or through create. Each injectMembers call then asks every
 * provider for a value and passes it to the matching setter. The injector keeps no state besides
 * the providers, so one instance can inject any number of fragments.
 */
package com.fenlario.hotels.reviews.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReviewsRedesignListFragment_MembersInjector
    implements MembersInjector<ReviewsRedesignListFragment> {
  /**
   * Each provider field is final and set once in the constructor; the injector never replaces it.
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
   * Stores the providers without calling them, so no value is requested until injectMembers runs.
   */
  public ReviewsRedesignListFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
  }

  /**
   * Calls get() on each provider once per injection, in the fixed order below. A provider that
   * builds a new object on each call gives each fragment its own instance, while one that caches
   * gives every fragment the same one.
   */
  @Override
  public void injectMembers(ReviewsRedesignListFragment instance) {
    // The instance must already exist, because fields are set after construction; the fragment
    // cannot rely on them inside its constructor.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    // The Boolean is fetched from its provider on each injection rather than kept here, so each
    // fragment gets whatever the provider returns at that moment.
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
  }

  /**
   * Static factory with the same effect as calling the constructor with these eight providers,
   * returned as the MembersInjector interface.
   */
  public static MembersInjector<ReviewsRedesignListFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider) {
    return new ReviewsRedesignListFragment_MembersInjector(
        mTrackingHelperProvider,
        mCustomerProfileProvider,
        mIsGooglePlayServicesAvailableProvider,
        mDeviceInfoProvider,
        mMarketingParametersProvider,
        mHwCrashlyticsProvider,
        mHwLeanplumProvider,
        mActivityHelperProvider);
  }
}
