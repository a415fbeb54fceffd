/*
 * Fills AccessibilityFragment's injected fields from eight providers. injectMembers first fills
 * the fields declared in HwFragment through HwFragment_MembersInjector, then the
 * HwAccessibilityFragment field, then this class's own mHwLeanplum. Every injection calls the
 * provider's get again, so whether the three Leanplum fields share one instance depends on that
 * provider's scope.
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

public final class AccessibilityFragment_MembersInjector implements MembersInjector<AccessibilityFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public AccessibilityFragment_MembersInjector(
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

  @Override
  public void injectMembers(AccessibilityFragment instance) {
    // Fields declared higher in the class hierarchy are filled first, before those declared lower
    // down.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // HwFragment, HwAccessibilityFragment and this class each declare a field named mHwLeanplum. A
    // subclass field does not set a superclass field of the same name, so each one needs its own
    // assignment.
    HwAccessibilityFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    injectMHwLeanplum(instance, mHwLeanplumProvider.get());
  }

  /**
   * Static factory that does exactly what the constructor does, taking the same eight providers in
   * the same order.
   */
  public static MembersInjector<AccessibilityFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider) {
    return new AccessibilityFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider);
  }

  /**
   * Writes the package-private field directly, which works only because this class is in the same
   * package as the fragment.
   */
  public static void injectMHwLeanplum(AccessibilityFragment instance, IHwLeanplum mHwLeanplum) {
    instance.mHwLeanplum = mHwLeanplum;
  }
}
