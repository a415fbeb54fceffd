/*
 * Dagger members injector that fills RateAppDialog's five injected fields from their providers.
 * The constructor, or the static create factory, stores the providers. injectMembers then reads
 * each provider and assigns the result. The tracking-helper provider is read twice: once for the
 * field set through HwDialogFragment's injector, and once for RateAppDialog's own field of the
 * same name. The static inject methods write the fields directly, which works because those fields
 * are package-private and this class is in the same package.
 */
package com.fenlario.common.rateapp;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.fragment.HwDialogFragment_MembersInjector;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RateAppDialog_MembersInjector implements MembersInjector<RateAppDialog> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<IHwActivityHelper> mActivityHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<UserAgent> mUserAgentProvider;

  public RateAppDialog_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IHwActivityHelper> mActivityHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<UserAgent> mUserAgentProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mUserAgentProvider = mUserAgentProvider;
  }

  /**
   * Static factory that builds an injector from the same five providers as the constructor.
   */
  public static MembersInjector<RateAppDialog> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IHwActivityHelper> mActivityHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<UserAgent> mUserAgentProvider) {
    return new RateAppDialog_MembersInjector(mTrackingHelperProvider, mActivityHelperProvider, mCustomerProfileProvider, mDeviceInfoProvider, mUserAgentProvider);
  }

  @Override
  public void injectMembers(RateAppDialog instance) {
    // RateAppDialog declares its own mTrackingHelper, so both the superclass injector and the next
    // call must run, one for each field. Each call reads the provider separately, so the two
    // fields hold the same object only if the provider returns one.
    HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    injectMActivityHelper(instance, mActivityHelperProvider.get());
    injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMUserAgent(instance, mUserAgentProvider.get());
  }

  /**
   * This setter and the ones below assign a single field each, so the fields can also be set
   * without a full injector.
   */
  public static void injectMActivityHelper(RateAppDialog instance,
      IHwActivityHelper mActivityHelper) {
    instance.mActivityHelper = mActivityHelper;
  }

  public static void injectMCustomerProfile(RateAppDialog instance,
      ICustomerProfile mCustomerProfile) {
    instance.mCustomerProfile = mCustomerProfile;
  }

  public static void injectMDeviceInfo(RateAppDialog instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMTrackingHelper(RateAppDialog instance,
      IHwOmnitureHelper mTrackingHelper) {
    instance.mTrackingHelper = mTrackingHelper;
  }

  public static void injectMUserAgent(RateAppDialog instance, UserAgent mUserAgent) {
    instance.mUserAgent = mUserAgent;
  }
}
