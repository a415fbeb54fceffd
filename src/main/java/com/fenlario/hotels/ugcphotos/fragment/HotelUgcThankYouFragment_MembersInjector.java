/*
 * Fills the injectable fields of a HotelUgcThankYouFragment from nine providers held by one
 * injector object. Eight values are passed to the static setters of HwFragment_MembersInjector.
 * The ninth, the floating notification manager, is written into the fragment's own field by this
 * class's static setter. Each injectMembers call asks every provider for a value again, so whether
 * a fragment gets a shared or a new object depends on how each provider is bound.
 */
package com.fenlario.hotels.ugcphotos.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field. The providers are final and set only in the constructor,
 * so one injector can fill any number of fragments.
 */
public final class HotelUgcThankYouFragment_MembersInjector implements MembersInjector<HotelUgcThankYouFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  /**
   * Only stores the providers and calls get() on none of them, so nothing is resolved until
   * injectMembers runs. The argument order must match create and the field list.
   */
  public HotelUgcThankYouFragment_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<Boolean> mIsGooglePlayServicesAvailableProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<MarketingParameters> mMarketingParametersProvider, Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider, Provider<IHwBaseActivityHelper> mActivityHelperProvider, Provider<IHwFloatingNotificationManager> mNotificationManagerProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
  }

  /**
   * Static entry point that forwards its nine arguments, in the same order, to the constructor.
   */
  public static MembersInjector<HotelUgcThankYouFragment> create(Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<Boolean> mIsGooglePlayServicesAvailableProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<MarketingParameters> mMarketingParametersProvider, Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider, Provider<IHwBaseActivityHelper> mActivityHelperProvider, Provider<IHwFloatingNotificationManager> mNotificationManagerProvider) {
    return new HotelUgcThankYouFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mNotificationManagerProvider);
  }

  @Override
  public void injectMembers(HotelUgcThankYouFragment instance) {
    // The first eight fields are declared on the base fragment type, so their setters live in
    // HwFragment_MembersInjector. They run in this fixed order, each with a fresh get(), before
    // the fragment's own field is set.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // The notification manager is the one field this fragment type declares itself, so the local
    // setter below fills it last.
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
  }

  /**
   * Public and static, so it can be called without an injector instance. It writes the field
   * directly and does no null check.
   */
  public static void injectMNotificationManager(HotelUgcThankYouFragment instance, IHwFloatingNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }
}
