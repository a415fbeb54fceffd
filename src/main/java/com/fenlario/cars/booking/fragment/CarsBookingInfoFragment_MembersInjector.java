/*
 * Fills the injected fields of a CarsBookingInfoFragment from ten providers. The constructor or
 * create only stores the providers. injectMembers then asks each provider for a value and writes
 * it, starting with the eight fields of the HwFragment base, set through
 * HwFragment_MembersInjector. After those it sets the fragment's own locale utils, credit card
 * validator and customer profile through the static methods below. Those static methods assign
 * package-visible fields directly, so they must stay in the fragment's package.
 */
package com.fenlario.cars.booking.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarsBookingInfoFragment_MembersInjector implements MembersInjector<CarsBookingInfoFragment> {
  /**
   * Providers are stored rather than their values, and get() is called on each one during every
   * injectMembers call.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<CreditCardValidator> mCreditCardValidatorProvider;

  public CarsBookingInfoFragment_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<CreditCardValidator> mCreditCardValidatorProvider) {
    // No value is requested here; nothing is resolved until injectMembers runs.
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    this.mCreditCardValidatorProvider = mCreditCardValidatorProvider;
  }

  @Override
  public void injectMembers(CarsBookingInfoFragment instance) {
    // Base-class fields go first, in the same order as the constructor parameters.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // Fields declared on CarsBookingInfoFragment itself are set after those of its base class.
    injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    injectMCreditCardValidator(instance, mCreditCardValidatorProvider.get());
    // mCustomerProfileProvider.get() is called a second time here, so the base-class field and
    // this fragment's own field hold the same object only if the provider returns the same
    // instance on both calls.
    injectMCustomerProfile(instance, mCustomerProfileProvider.get());
  }

  /**
   * Static factory equivalent to the constructor, passing the arguments through in the same order.
   */
  public static MembersInjector<CarsBookingInfoFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<CreditCardValidator> mCreditCardValidatorProvider) {
    return new CarsBookingInfoFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mLocaleUtilsProvider, mCreditCardValidatorProvider);
  }

  /**
   * Writes the field directly with no null check, so whatever the provider gave, including null,
   * is stored.
   */
  public static void injectMCreditCardValidator(CarsBookingInfoFragment instance,
      CreditCardValidator mCreditCardValidator) {
    instance.mCreditCardValidator = mCreditCardValidator;
  }

  public static void injectMCustomerProfile(CarsBookingInfoFragment instance,
      ICustomerProfile mCustomerProfile) {
    instance.mCustomerProfile = mCustomerProfile;
  }

  public static void injectMLocaleUtils(CarsBookingInfoFragment instance,
      LocaleUtils mLocaleUtils) {
    instance.mLocaleUtils = mLocaleUtils;
  }
}
