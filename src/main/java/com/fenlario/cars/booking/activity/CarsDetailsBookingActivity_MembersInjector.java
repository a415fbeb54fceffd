/*
 * Fills the dependency fields of a CarsDetailsBookingActivity from javax.inject providers, as
 * Dagger's MembersInjector contract requires. The providers are stored at construction, directly
 * or through create, and none is read until injectMembers runs. injectMembers calls get() on each
 * provider and hands the results first to the HwBaseActivity injector, then to the
 * HwFragmentActivity injector, then to this class's own static setters. Several providers feed
 * more than one of these layers, so one injection can call get() on the same provider two or three
 * times. The static setters each assign one field with no checks and can also be called on their
 * own.
 */
package com.fenlario.cars.booking.activity;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.validation.Validator;
import com.fenlario.common.validation.account.TravelerValidator;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.common.validation.creditcard.SecurityCodeValidator;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarsDetailsBookingActivity_MembersInjector
    implements MembersInjector<CarsDetailsBookingActivity> {
  /**
   * Read only in the base-activity pass; no other layer receives the fragment dispatching
   * injector.
   */
  private final Provider<DispatchingAndroidInjector<Object>>
      fragmentDispatchingAndroidInjectorProvider;

  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<UserAgent> mUserAgentProvider;

  private final Provider<CustomerCredential> mCustomerCredentialProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  /**
   * Read three times per injection, once in each of the base, fragment and own passes.
   */
  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IResultTimeoutListener> mTimeOutListenerProvider;

  private final Provider<INotificationHelper> mNotificationHelperProvider;

  /**
   * This provider and the notification helper provider feed only the base-activity pass.
   */
  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Feeds the base-activity tune tracking field; the fragment pass reads mTuneTrackingProvider2,
   * an IHwTuneTracking provider, instead.
   */
  private final Provider<ITuneTracking> mTuneTrackingProvider;

  /**
   * Read twice per injection, once by the base-activity injector and once by this class's own
   * setter.
   */
  private final Provider<ITealiumHelper> mTealiumHelperProvider;

  private final Provider<IHwTuneTracking> mTuneTrackingProvider2;

  /**
   * The four validator providers and the tokenization logger provider are read only by this
   * class's own setters, never by a superclass injector.
   */
  private final Provider<SecurityCodeValidator> mSecurityCodeValidatorProvider;

  private final Provider<TravelerValidator> mTravelerValidatorProvider;

  private final Provider<CreditCardValidator> mCreditCardValidatorProvider;

  private final Provider<Validator<BookingModel>> mCouponModelValidatorProvider;

  private final Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider;

  /**
   * Stores each provider without calling get(), so no dependency is built here. No argument is
   * checked, so a null provider fails with a NullPointerException only when injectMembers reads
   * it.
   */
  public CarsDetailsBookingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>>
              fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<UserAgent> mUserAgentProvider,
      Provider<CustomerCredential> mCustomerCredentialProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IResultTimeoutListener> mTimeOutListenerProvider,
      Provider<INotificationHelper> mNotificationHelperProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ITuneTracking> mTuneTrackingProvider,
      Provider<ITealiumHelper> mTealiumHelperProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider2,
      Provider<SecurityCodeValidator> mSecurityCodeValidatorProvider,
      Provider<TravelerValidator> mTravelerValidatorProvider,
      Provider<CreditCardValidator> mCreditCardValidatorProvider,
      Provider<Validator<BookingModel>> mCouponModelValidatorProvider,
      Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider) {
    this.fragmentDispatchingAndroidInjectorProvider =
        fragmentDispatchingAndroidInjectorProvider;
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mUserAgentProvider = mUserAgentProvider;
    this.mCustomerCredentialProvider = mCustomerCredentialProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mMemoryLruImageCacheProvider = mMemoryLruImageCacheProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mTimeOutListenerProvider = mTimeOutListenerProvider;
    this.mNotificationHelperProvider = mNotificationHelperProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mTuneTrackingProvider = mTuneTrackingProvider;
    this.mTealiumHelperProvider = mTealiumHelperProvider;
    this.mTuneTrackingProvider2 = mTuneTrackingProvider2;
    this.mSecurityCodeValidatorProvider = mSecurityCodeValidatorProvider;
    this.mTravelerValidatorProvider = mTravelerValidatorProvider;
    this.mCreditCardValidatorProvider = mCreditCardValidatorProvider;
    this.mCouponModelValidatorProvider = mCouponModelValidatorProvider;
    this.mEGTokenizationLoggerProvider = mEGTokenizationLoggerProvider;
  }

  /**
   * Assigns every field in three passes: base activity, then fragment activity, then this
   * activity's own fields. Each get() call is made separately, so whether fields in different
   * passes share one object depends on the provider's binding scope. For example, an unscoped
   * binding may yield three distinct notification managers for the three notification manager
   * writes. If a provider throws, injection stops partway, leaving earlier fields set and later
   * ones untouched.
   */
  @Override
  public void injectMembers(CarsDetailsBookingActivity instance) {
    // Base-activity pass of seventeen fields. It is the only pass that uses the dispatching
    // injector, the notification and activity helpers, and mTuneTrackingProvider.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwBaseActivity_MembersInjector.injectMUserAgent(instance, mUserAgentProvider.get());
    HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, mCustomerCredentialProvider.get());
    HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, mMemoryLruImageCacheProvider.get());
    HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    HwBaseActivity_MembersInjector.injectMNotificationManager(instance, mNotificationManagerProvider.get());
    HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, mTimeOutListenerProvider.get());
    HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, mNotificationHelperProvider.get());
    HwBaseActivity_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, mTuneTrackingProvider.get());
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, mTealiumHelperProvider.get());
    // Fragment-activity pass of thirteen fields. It reuses twelve base-pass providers but takes
    // tune tracking from mTuneTrackingProvider2.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragmentActivity_MembersInjector.injectMTuneTracking(instance, mTuneTrackingProvider2.get());
    HwFragmentActivity_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragmentActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragmentActivity_MembersInjector.injectMUserAgent(instance, mUserAgentProvider.get());
    HwFragmentActivity_MembersInjector.injectMCustomerCredential(instance, mCustomerCredentialProvider.get());
    HwFragmentActivity_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(instance, mMemoryLruImageCacheProvider.get());
    HwFragmentActivity_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragmentActivity_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragmentActivity_MembersInjector.injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    HwFragmentActivity_MembersInjector.injectMTimeOutListener(instance, mTimeOutListenerProvider.get());
    HwFragmentActivity_MembersInjector.injectMNotificationManager(instance, mNotificationManagerProvider.get());
    // The own pass runs last, so its seven writes come after every superclass write in this call.
    injectMSecurityCodeValidator(instance, mSecurityCodeValidatorProvider.get());
    injectMTravelerValidator(instance, mTravelerValidatorProvider.get());
    injectMCreditCardValidator(instance, mCreditCardValidatorProvider.get());
    injectMCouponModelValidator(instance, mCouponModelValidatorProvider.get());
    // Third read of mNotificationManagerProvider in this method, after the base and fragment
    // passes.
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMTealiumHelper(instance, mTealiumHelperProvider.get());
    injectMEGTokenizationLogger(instance, mEGTokenizationLoggerProvider.get());
  }

  /**
   * Static factory taking the same parameters, in the same order, as the constructor. Like the
   * constructor, it only stores the providers and calls get() on none of them.
   */
  public static MembersInjector<CarsDetailsBookingActivity> create(
      Provider<DispatchingAndroidInjector<Object>>
              fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<UserAgent> mUserAgentProvider,
      Provider<CustomerCredential> mCustomerCredentialProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IResultTimeoutListener> mTimeOutListenerProvider,
      Provider<INotificationHelper> mNotificationHelperProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ITuneTracking> mTuneTrackingProvider,
      Provider<ITealiumHelper> mTealiumHelperProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider2,
      Provider<SecurityCodeValidator> mSecurityCodeValidatorProvider,
      Provider<TravelerValidator> mTravelerValidatorProvider,
      Provider<CreditCardValidator> mCreditCardValidatorProvider,
      Provider<Validator<BookingModel>> mCouponModelValidatorProvider,
      Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider) {
    return new CarsDetailsBookingActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mTuneTrackingProvider2, mSecurityCodeValidatorProvider, mTravelerValidatorProvider, mCreditCardValidatorProvider, mCouponModelValidatorProvider, mEGTokenizationLoggerProvider);
  }

  /**
   * Writes the field directly, which requires the field not to be private in
   * CarsDetailsBookingActivity. The value, null included, is stored unchecked and replaces any
   * earlier one.
   */
  public static void injectMSecurityCodeValidator(
      CarsDetailsBookingActivity instance, SecurityCodeValidator mSecurityCodeValidator) {
    instance.mSecurityCodeValidator = mSecurityCodeValidator;
  }

  /**
   * Same direct, unchecked assignment as the other setters; it needs no MembersInjector instance
   * to be called.
   */
  public static void injectMTravelerValidator(CarsDetailsBookingActivity instance,
      TravelerValidator mTravelerValidator) {
    instance.mTravelerValidator = mTravelerValidator;
  }

  /**
   * Direct, unchecked assignment; injectMembers calls it after the traveler validator setter.
   */
  public static void injectMCreditCardValidator(CarsDetailsBookingActivity instance,
      CreditCardValidator mCreditCardValidator) {
    instance.mCreditCardValidator = mCreditCardValidator;
  }

  /**
   * Accepts any Validator of BookingModel; whichever provider is bound to that generic type
   * decides which implementation arrives.
   */
  public static void injectMCouponModelValidator(CarsDetailsBookingActivity instance,
      Validator<BookingModel> mCouponModelValidator) {
    instance.mCouponModelValidator = mCouponModelValidator;
  }

  /**
   * Sets this class's notification manager field. injectMembers calls it after both superclass
   * passes have written their own notification manager values.
   */
  public static void injectMNotificationManager(CarsDetailsBookingActivity instance,
      IHwFloatingNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  /**
   * Called by injectMembers after the base pass has already received a Tealium helper from the
   * same provider.
   */
  public static void injectMTealiumHelper(CarsDetailsBookingActivity instance,
      ITealiumHelper mTealiumHelper) {
    instance.mTealiumHelper = mTealiumHelper;
  }

  /**
   * Last write made by injectMembers; the logger provider is read nowhere else.
   */
  public static void injectMEGTokenizationLogger(CarsDetailsBookingActivity instance,
      IEGTokenizationLogger mEGTokenizationLogger) {
    instance.mEGTokenizationLogger = mEGTokenizationLogger;
  }
}
