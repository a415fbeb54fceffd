/*
 * Fills the injected fields of HotelBookingAccessibilityFragment from eight providers. The
 * constructor or create only stores the providers. Later, injectMembers calls get() on each
 * provider and writes the results through the setters of HwFragment_MembersInjector, then
 * HwAccessibilityFragment_MembersInjector, then this class. The Leanplum provider is queried
 * separately for each of three mHwLeanplum fields, so whether they hold the same object depends on
 * that provider.
 */
package com.fenlario.hotels.accessibility.fragment;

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

public final class HotelBookingAccessibilityFragment_MembersInjector implements MembersInjector<HotelBookingAccessibilityFragment> {
  /**
   * The providers are only stored here; nothing is obtained from them until injectMembers runs.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  public HotelBookingAccessibilityFragment_MembersInjector(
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
   * Fields set through HwFragment_MembersInjector come first, then the field declared in
   * HwAccessibilityFragment, then this class's own. Because of this order, each mHwLeanplum
   * declared at a different level gets a value.
   */
  @Override
  public void injectMembers(HotelBookingAccessibilityFragment instance) {
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // HwAccessibilityFragment declares its own mHwLeanplum, separate from the one set through
    // HwFragment_MembersInjector, so it needs its own call.
    HwAccessibilityFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    // This subclass declares a further mHwLeanplum that hides its parent's; without this call it
    // would stay null.
    injectMHwLeanplum(instance, mHwLeanplumProvider.get());
  }

  /**
   * Static factory that does the same as calling the constructor with these eight providers.
   */
  public static MembersInjector<HotelBookingAccessibilityFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider) {
    return new HotelBookingAccessibilityFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider);
  }

  /**
   * Writes the package-private field directly, which works because this class shares the
   * fragment's package.
   */
  public static void injectMHwLeanplum(HotelBookingAccessibilityFragment instance,
      IHwLeanplum mHwLeanplum) {
    instance.mHwLeanplum = mHwLeanplum;
  }
}
