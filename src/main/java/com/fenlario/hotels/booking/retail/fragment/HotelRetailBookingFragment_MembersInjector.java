/*
 * Injects a HotelRetailBookingFragment by taking one value from each of ten providers and writing
 * it into the fragment. The first eight values go through static methods of
 * HwFragment_MembersInjector. The last two go through this class's own static methods, which
 * assign the fragment's mSecurityCodeValidator and mLocaleUtils fields directly. The providers are
 * fixed once, by the constructor or create. Each injectMembers call asks every provider again.
 */
package com.fenlario.hotels.booking.retail.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.validation.creditcard.SecurityCodeValidator;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HotelRetailBookingFragment_MembersInjector implements MembersInjector<HotelRetailBookingFragment> {
  /**
   * Each provider feeds exactly one injected member. Fields, constructor arguments and injection
   * steps all keep the same order.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  /**
   * The boxed Boolean is passed on as returned, with no unboxing in this class.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<SecurityCodeValidator> mSecurityCodeValidatorProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is obtained until
   * injectMembers runs.
   */
  public HotelRetailBookingFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<SecurityCodeValidator> mSecurityCodeValidatorProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mSecurityCodeValidatorProvider = mSecurityCodeValidatorProvider;
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
  }

  /**
   * Same result as the constructor, with arguments passed through in the same order; all ten
   * provider types differ, so two swapped arguments fail to compile.
   */
  public static MembersInjector<HotelRetailBookingFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<SecurityCodeValidator> mSecurityCodeValidatorProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider) {
    return new HotelRetailBookingFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mSecurityCodeValidatorProvider, mLocaleUtilsProvider);
  }

  @Override
  public void injectMembers(HotelRetailBookingFragment instance) {
    // Members handled by HwFragment_MembersInjector are set first, then the two owned by this
    // fragment. Because get() runs on every injection, each provider's binding decides whether the
    // fragment receives a new or a shared instance.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    injectMSecurityCodeValidator(instance, mSecurityCodeValidatorProvider.get());
    injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
  }

  /**
   * Assigns the field directly, which requires mSecurityCodeValidator to be non-private and
   * visible in this package; a null argument is stored as given.
   */
  public static void injectMSecurityCodeValidator(
      HotelRetailBookingFragment instance, SecurityCodeValidator mSecurityCodeValidator) {
    instance.mSecurityCodeValidator = mSecurityCodeValidator;
  }

  /**
   * Same direct assignment for mLocaleUtils; being public and static, it can set just this field
   * without any provider.
   */
  public static void injectMLocaleUtils(HotelRetailBookingFragment instance,
      LocaleUtils mLocaleUtils) {
    instance.mLocaleUtils = mLocaleUtils;
  }
}
