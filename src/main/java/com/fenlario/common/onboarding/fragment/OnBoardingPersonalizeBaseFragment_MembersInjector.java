/*
 * Supplies an OnBoardingPersonalizeBaseFragment with the eight dependencies declared on
 * HwFragment. It holds one javax.inject Provider per dependency. On each injectMembers call it
 * calls get() on every provider and passes the result to the matching static setter on
 * HwFragment_MembersInjector. Nothing is resolved at construction time, so each injection asks the
 * providers again, and the provider's scope decides whether the same object comes back. create is
 * a static factory that takes the same arguments, in the same order, as the constructor.
 */
package com.fenlario.common.onboarding.fragment;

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

public final class OnBoardingPersonalizeBaseFragment_MembersInjector implements MembersInjector<OnBoardingPersonalizeBaseFragment> {
  /**
   * One provider per injected HwFragment field; none of them is called until injectMembers runs.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  /**
   * Wraps a primitive flag, so its value is unboxed during injection rather than stored as an
   * object.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Argument order must match create and the field list, since all parameters but the Boolean one
   * are distinct interface types and a swap would fail to compile only where types differ.
   */
  public OnBoardingPersonalizeBaseFragment_MembersInjector(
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
   * Sets the fields in a fixed order, each from its own get() call, so an exception from one
   * provider leaves the earlier fields set and the later ones unset.
   */
  @Override
  public void injectMembers(OnBoardingPersonalizeBaseFragment instance) {
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    // booleanValue() unboxes the provided Boolean for a primitive field, so a null from this
    // provider throws NullPointerException before the device info and later fields are set.
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(
        instance, mIsGooglePlayServicesAvailableProvider.get().booleanValue());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
  }

  /**
   * Static entry point with the same argument order as the constructor, returned as the
   * MembersInjector interface type.
   */
  public static MembersInjector<OnBoardingPersonalizeBaseFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider) {
    return new OnBoardingPersonalizeBaseFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider);
  }
}
