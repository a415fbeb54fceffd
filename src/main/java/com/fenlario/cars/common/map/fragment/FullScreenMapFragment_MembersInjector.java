/*
 * Dagger members injector that fills a FullScreenMapFragment's injected fields from ten providers.
 * The constructor only stores the providers, and each provider's get is called on every
 * injectMembers call, so a fresh or scoped value depends on how that provider was bound. Nine
 * fields belong to the base fragment classes and are written through their injectors' static
 * methods; only mLocaleUtils is written by this class. create is a static factory that passes its
 * arguments straight to the constructor, in the same order.
 */
package com.fenlario.cars.common.map.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.fragment.HwMapFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FullScreenMapFragment_MembersInjector
    implements MembersInjector<FullScreenMapFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  /**
   * The boxed Boolean from this provider is unboxed in injectMembers, so a null value throws
   * NullPointerException there.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<IHwMapHelper> mMapHelperProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  public FullScreenMapFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IHwMapHelper> mMapHelperProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mMapHelperProvider = mMapHelperProvider;
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
  }

  /**
   * Fields are written in a fixed order: first the HwFragment fields, then the HwMapFragment map
   * helper, then this fragment's own locale utilities.
   */
  @Override
  public void injectMembers(FullScreenMapFragment instance) {
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(
        instance, mIsGooglePlayServicesAvailableProvider.get().booleanValue());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    HwMapFragment_MembersInjector.injectMMapHelper(instance, mMapHelperProvider.get());
    injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
  }

  public static MembersInjector<FullScreenMapFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IHwMapHelper> mMapHelperProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider) {
    return new FullScreenMapFragment_MembersInjector(
        mTrackingHelperProvider,
        mCustomerProfileProvider,
        mIsGooglePlayServicesAvailableProvider,
        mDeviceInfoProvider,
        mMarketingParametersProvider,
        mHwCrashlyticsProvider,
        mHwLeanplumProvider,
        mActivityHelperProvider,
        mMapHelperProvider,
        mLocaleUtilsProvider);
  }

  /**
   * Writes the protected field directly, which works because this class is in the fragment's
   * package.
   */
  public static void injectMLocaleUtils(FullScreenMapFragment instance, LocaleUtils mLocaleUtils) {
    instance.mLocaleUtils = mLocaleUtils;
  }
}
