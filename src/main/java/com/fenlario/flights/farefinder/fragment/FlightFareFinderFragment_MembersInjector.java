/*
 * Dagger members injector for FlightFareFinderFragment. It holds one Provider per dependency, and
 * in injectMembers it asks each Provider for a value and passes it to HwFragment_MembersInjector's
 * static setters, so all eight injected fields belong to the HwFragment superclass. create is a
 * static factory that only calls the constructor, and its argument order must match the
 * constructor's.
 */
package com.fenlario.flights.farefinder.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightFareFinderFragment_MembersInjector implements MembersInjector<FlightFareFinderFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  /**
   * The Play Services availability flag is provided as a boxed Boolean.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Only stores the providers and never calls get, so dependencies are resolved at injection time
   * rather than at construction.
   */
  public FlightFareFinderFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<Boolean> mIsGooglePlayServicesAvailableProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<MarketingParameters> mMarketingParametersProvider, Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider, Provider<IHwBaseActivityHelper> mActivityHelperProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
  }

  public static MembersInjector<FlightFareFinderFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<Boolean> mIsGooglePlayServicesAvailableProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<MarketingParameters> mMarketingParametersProvider, Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider, Provider<IHwBaseActivityHelper> mActivityHelperProvider) {
    return new FlightFareFinderFragment_MembersInjector(
        mTrackingHelperProvider, 
        mCustomerProfileProvider, 
        mIsGooglePlayServicesAvailableProvider, 
        mDeviceInfoProvider, 
        mMarketingParametersProvider, 
        mHwCrashlyticsProvider, 
        mHwLeanplumProvider, 
        mActivityHelperProvider);
  }

  /**
   * Fills the inherited fields one by one. Each value comes from its provider's get call at
   * injection time, so no value is held by this injector between calls.
   */
  @Override
  public void injectMembers(FlightFareFinderFragment instance) {
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
  }
}
