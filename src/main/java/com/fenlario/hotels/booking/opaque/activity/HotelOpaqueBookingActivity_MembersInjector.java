/*
 * Fills the injectable fields of a HotelOpaqueBookingActivity from 23 providers, in three stages
 * that injectMembers runs in order: first through HwBaseActivity_MembersInjector, then through
 * HwFragmentActivity_MembersInjector, then through this class's own seven static methods. The
 * constructor only stores the providers, and create is a static factory for it; no dependency is
 * fetched until injectMembers runs. Several providers feed more than one stage, and each use calls
 * get() again, so whether the stages share one object or receive separate ones depends on how each
 * provider is scoped. The static inject methods write straight into fields of the activity, so
 * those fields must be visible within this package.
 */
package com.fenlario.hotels.booking.opaque.activity;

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

/**
 * Implements Dagger's MembersInjector, so the activity is populated after it has been constructed
 * rather than through its constructor.
 */
public final class HotelOpaqueBookingActivity_MembersInjector implements MembersInjector<HotelOpaqueBookingActivity> {
  /**
   * Supplies the dispatching injector that the base stage sets first; no later stage reads it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  /**
   * Read twice in injectMembers, once by the base stage and once by the fragment stage.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<UserAgent> mUserAgentProvider;

  private final Provider<CustomerCredential> mCustomerCredentialProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<com.fenlario.common.cache.MemoryLruImageCache> mMemoryLruImageCacheProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  /**
   * Read three times, by the base, fragment and own stages, each with its own get() call.
   */
  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IResultTimeoutListener> mTimeOutListenerProvider;

  /**
   * Along with mActivityHelperProvider below, read only by the base stage; the other two stages
   * take neither.
   */
  private final Provider<INotificationHelper> mNotificationHelperProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Feeds the base stage's tune tracking, typed ITuneTracking; the fragment stage takes
   * IHwTuneTracking from mTuneTrackingProvider2 instead.
   */
  private final Provider<ITuneTracking> mTuneTrackingProvider;

  /**
   * Read twice: by the base stage and by this class's injectMTealiumHelper.
   */
  private final Provider<ITealiumHelper> mTealiumHelperProvider;

  /**
   * Kept apart from mTuneTrackingProvider because the fragment stage expects the IHwTuneTracking
   * type; it is read only once.
   */
  private final Provider<IHwTuneTracking> mTuneTrackingProvider2;

  private final Provider<SecurityCodeValidator> mSecurityCodeValidatorProvider;

  private final Provider<CreditCardValidator> mCreditCardValidatorProvider;

  private final Provider<TravelerValidator> mTravelerValidatorProvider;

  /**
   * Typed as a validator of BookingModel; its value lands in the activity's mCouponModelValidator
   * field.
   */
  private final Provider<Validator<BookingModel>> mCouponModelValidatorProvider;

  /**
   * Read only by the own stage, as the last value set in injectMembers.
   */
  private final Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider;

  /**
   * Only stores each provider and calls none, so building the injector fetches no dependency;
   * arguments must arrive in exactly this order, which create mirrors.
   */
  public HotelOpaqueBookingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<UserAgent> mUserAgentProvider,
      Provider<CustomerCredential> mCustomerCredentialProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<com.fenlario.common.cache.MemoryLruImageCache> mMemoryLruImageCacheProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IResultTimeoutListener> mTimeOutListenerProvider,
      Provider<INotificationHelper> mNotificationHelperProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ITuneTracking> mTuneTrackingProvider, Provider<ITealiumHelper> mTealiumHelperProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider2,
      Provider<SecurityCodeValidator> mSecurityCodeValidatorProvider,
      Provider<CreditCardValidator> mCreditCardValidatorProvider,
      Provider<TravelerValidator> mTravelerValidatorProvider,
      Provider<Validator<BookingModel>> mCouponModelValidatorProvider,
      Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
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
    this.mCreditCardValidatorProvider = mCreditCardValidatorProvider;
    this.mTravelerValidatorProvider = mTravelerValidatorProvider;
    this.mCouponModelValidatorProvider = mCouponModelValidatorProvider;
    this.mEGTokenizationLoggerProvider = mEGTokenizationLoggerProvider;
  }

  /**
   * Runs the stages in a fixed order, so if two stages write the same activity field, the later
   * call's value is the one left. A provider whose get() throws stops injection midway, leaving
   * earlier fields set and later ones unset.
   */
  @Override
  public void injectMembers(HotelOpaqueBookingActivity instance) {
    // Base stage: 17 values, starting with the fragment dispatcher and ending with the Tealium
    // helper.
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
    // Fragment stage: 12 values, reusing base-stage providers except for tune tracking.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    // Uses the second tune provider because this stage wants IHwTuneTracking rather than
    // ITuneTracking.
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
    // Own stage: the four validators first, then the notification manager, Tealium helper and
    // tokenization logger.
    injectMSecurityCodeValidator(instance, mSecurityCodeValidatorProvider.get());
    injectMCreditCardValidator(instance, mCreditCardValidatorProvider.get());
    injectMTravelerValidator(instance, mTravelerValidatorProvider.get());
    injectMCouponModelValidator(instance, mCouponModelValidatorProvider.get());
    // Third get() on this provider in one pass; an unscoped provider would hand this field a
    // different instance from those given to the earlier stages.
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMTealiumHelper(instance, mTealiumHelperProvider.get());
    injectMEGTokenizationLogger(instance, mEGTokenizationLoggerProvider.get());
  }

  /**
   * Takes the same 23 providers in the same order as the constructor and forwards them unchanged,
   * adding no checks; a null provider fails only later, when injectMembers calls get() on it.
   */
  public static MembersInjector<HotelOpaqueBookingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<UserAgent> mUserAgentProvider,
      Provider<CustomerCredential> mCustomerCredentialProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<com.fenlario.common.cache.MemoryLruImageCache> mMemoryLruImageCacheProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IResultTimeoutListener> mTimeOutListenerProvider,
      Provider<INotificationHelper> mNotificationHelperProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ITuneTracking> mTuneTrackingProvider, Provider<ITealiumHelper> mTealiumHelperProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider2,
      Provider<SecurityCodeValidator> mSecurityCodeValidatorProvider,
      Provider<CreditCardValidator> mCreditCardValidatorProvider,
      Provider<TravelerValidator> mTravelerValidatorProvider,
      Provider<Validator<BookingModel>> mCouponModelValidatorProvider,
      Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider) {
    return new HotelOpaqueBookingActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mTuneTrackingProvider2, mSecurityCodeValidatorProvider, mCreditCardValidatorProvider, mTravelerValidatorProvider, mCouponModelValidatorProvider, mEGTokenizationLoggerProvider);
  }

  /**
   * Each static inject method assigns its argument straight to the matching activity field with no
   * null check, so a caller can set a single field without running the whole injection.
   */
  public static void injectMCouponModelValidator(HotelOpaqueBookingActivity instance,
      Validator<BookingModel> mCouponModelValidator) {
    instance.mCouponModelValidator = mCouponModelValidator;
  }

  public static void injectMCreditCardValidator(HotelOpaqueBookingActivity instance,
      CreditCardValidator mCreditCardValidator) {
    instance.mCreditCardValidator = mCreditCardValidator;
  }

  public static void injectMEGTokenizationLogger(HotelOpaqueBookingActivity instance,
      IEGTokenizationLogger mEGTokenizationLogger) {
    instance.mEGTokenizationLogger = mEGTokenizationLogger;
  }

  /**
   * Called from injectMembers after the fragment stage has already passed a notification manager,
   * so this assignment to the activity's own field comes last.
   */
  public static void injectMNotificationManager(HotelOpaqueBookingActivity instance,
      IHwFloatingNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  public static void injectMSecurityCodeValidator(HotelOpaqueBookingActivity instance,
      SecurityCodeValidator mSecurityCodeValidator) {
    instance.mSecurityCodeValidator = mSecurityCodeValidator;
  }

  /**
   * Receives a second value from mTealiumHelperProvider, the first having gone to the base stage.
   */
  public static void injectMTealiumHelper(HotelOpaqueBookingActivity instance,
      ITealiumHelper mTealiumHelper) {
    instance.mTealiumHelper = mTealiumHelper;
  }

  /**
   * Set third among the own stage's validators, after the security code and credit card ones.
   */
  public static void injectMTravelerValidator(HotelOpaqueBookingActivity instance,
      TravelerValidator mTravelerValidator) {
    instance.mTravelerValidator = mTravelerValidator;
  }
}
