/*
 * Fills each injected field of a HwFragment from its own Provider. injectMembers calls get() on
 * every provider and assigns the result in field order through public static setters. Subclass
 * injectors call the same setters to fill the inherited fields before their own.
 */
package com.fenlario.common.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;
public final class HwFragment_MembersInjector implements MembersInjector<HwFragment> {
  /**
   * One provider per injected field of HwFragment, held for the injector's lifetime and asked for
   * a value on every injectMembers call.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  /**
   * Boxed provider for a primitive field: a null from it would throw NullPointerException when
   * unboxed during injection.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public HwFragment_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider,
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

  @Override
  public void injectMembers(HwFragment instance) {
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    // Unboxing happens here, so a null Boolean fails this call before the remaining fields are
    // set.
    injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    injectMActivityHelper(instance, mActivityHelperProvider.get());
  }

  /**
   * Factory that returns a new injector for the same providers in the same argument order.
   */
  public static MembersInjector<HwFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider) {
    return new HwFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider);
  }

  /**
   * Static setters write the fields directly, which needs package access to the protected and
   * public fields; subclass injectors in this package reuse them.
   */
  public static void injectMTrackingHelper(HwFragment instance,
      IHwOmnitureHelper mTrackingHelper) {
    instance.mTrackingHelper = mTrackingHelper;
  }

  public static void injectMCustomerProfile(HwFragment instance,
      ICustomerProfile mCustomerProfile) {
    instance.mCustomerProfile = mCustomerProfile;
  }

  /**
   * Takes a primitive, so the caller has already unboxed the provider's value.
   */
  public static void injectMIsGooglePlayServicesAvailable(HwFragment instance,
      boolean mIsGooglePlayServicesAvailable) {
    instance.mIsGooglePlayServicesAvailable = mIsGooglePlayServicesAvailable;
  }

  public static void injectMDeviceInfo(HwFragment instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMMarketingParameters(HwFragment instance,
      MarketingParameters mMarketingParameters) {
    instance.mMarketingParameters = mMarketingParameters;
  }

  public static void injectMHwCrashlytics(HwFragment instance,
      IHwCrashlytics mHwCrashlytics) {
    instance.mHwCrashlytics = mHwCrashlytics;
  }

  public static void injectMHwLeanplum(HwFragment instance, IHwLeanplum mHwLeanplum) {
    instance.mHwLeanplum = mHwLeanplum;
  }

  public static void injectMActivityHelper(HwFragment instance,
      IHwBaseActivityHelper mActivityHelper) {
    instance.mActivityHelper = mActivityHelper;
  }
}
