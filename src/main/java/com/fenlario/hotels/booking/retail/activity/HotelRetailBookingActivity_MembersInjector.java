/*
 * Fills a HotelRetailBookingActivity's dependency fields from 23 javax.inject providers held since
 * construction. injectMembers takes a value from each provider and hands it to static setters in
 * three layers. The HwBaseActivity_MembersInjector setters run first, then the
 * HwFragmentActivity_MembersInjector setters, then this class's own seven setters. Thirteen
 * providers feed more than one layer, so their get() runs two or three times per injection, and
 * whether those calls return one shared object depends on each provider's binding. No provider is
 * read until injectMembers runs.
 */
package com.fenlario.hotels.booking.retail.activity;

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
 * Implements dagger.MembersInjector for HotelRetailBookingActivity; every field is final and set
 * once in the constructor, so one injector can fill any number of activities.
 */
public final class HotelRetailBookingActivity_MembersInjector implements MembersInjector<HotelRetailBookingActivity> {
    /**
     * Supplies the DispatchingAndroidInjector<Object> passed to the base layer's fragment-injector
     * setter; it is read once per injection.
     */
    private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

    /**
     * Read twice per injection, once for the base-layer setter and once for the fragment-layer
     * setter of the same name.
     */
    private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

    private final Provider<IDeviceInfo> mDeviceInfoProvider;

    private final Provider<UserAgent> mUserAgentProvider;

    private final Provider<CustomerCredential> mCustomerCredentialProvider;

    private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

    private final Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider;

    private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

    private final Provider<LocaleUtils> mLocaleUtilsProvider;

    /**
     * The only provider read three times per injection: for the base layer, the fragment layer and
     * this activity's own mNotificationManager field.
     */
    private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

    private final Provider<ICustomerProfile> mCustomerProfileProvider;

    private final Provider<IHwLeanplum> mHwLeanplumProvider;

    private final Provider<IResultTimeoutListener> mTimeOutListenerProvider;

    private final Provider<INotificationHelper> mNotificationHelperProvider;

    private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

    /**
     * Typed ITuneTracking and fed only to the base layer; it cannot stand in for
     * mTuneTrackingProvider2, which carries the distinct IHwTuneTracking type to the fragment
     * layer.
     */
    private final Provider<ITuneTracking> mTuneTrackingProvider;

    private final Provider<ITealiumHelper> mTealiumHelperProvider;

    /**
     * Feeds only HwFragmentActivity_MembersInjector.injectMTuneTracking, unlike
     * mTuneTrackingProvider above.
     */
    private final Provider<IHwTuneTracking> mTuneTrackingProvider2;

    private final Provider<SecurityCodeValidator> mSecurityCodeValidatorProvider;

    private final Provider<CreditCardValidator> mCreditCardValidatorProvider;

    private final Provider<TravelerValidator> mTravelerValidatorProvider;

    /**
     * Holds a Validator over BookingModel, written to the activity's mCouponModelValidator field.
     */
    private final Provider<Validator<BookingModel>> mCouponModelValidatorProvider;

    private final Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider;

    /**
     * Stores each provider without calling it or checking it for null; a null provider shows up
     * only later, as a NullPointerException on its get() call inside injectMembers.
     */
    public HotelRetailBookingActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
            Provider<IHwOmnitureHelper> mTrackingHelperProvider,
            Provider<IDeviceInfo> mDeviceInfoProvider, Provider<UserAgent> mUserAgentProvider,
            Provider<CustomerCredential> mCustomerCredentialProvider,
            Provider<IDataAccessLayer> mDataAccessLayerProvider,
            Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider,
            Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<LocaleUtils> mLocaleUtilsProvider,
            Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
            Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IHwLeanplum> mHwLeanplumProvider,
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
        // Assignments only; no provider's get() runs here, so building the injector creates no
        // dependency.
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
     * Runs 37 setter calls in a fixed sequence: base layer, fragment layer, then the activity's
     * own fields. Each call does its own get(), nothing is cached between calls and nothing is
     * null-checked, so whatever a provider returns, null included, is stored. A get() that throws
     * stops injection part-way, leaving earlier fields set and later ones untouched.
     */
    @Override
    public void injectMembers(HotelRetailBookingActivity instance) {
        // Base layer: seventeen setters on HwBaseActivity_MembersInjector, each given this
        // activity and one provider's value; the ITuneTracking provider goes only here.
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
        // Fragment layer: thirteen setters on HwFragmentActivity_MembersInjector; twelve of them
        // reuse providers already read above and call get() on them again.
        HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
        // Uses the second tune-tracking provider, typed IHwTuneTracking, not the ITuneTracking one
        // the base layer received.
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
        // Own layer: the seven setters declared below, which write this activity's fields
        // directly.
        injectMSecurityCodeValidator(instance, mSecurityCodeValidatorProvider.get());
        injectMCreditCardValidator(instance, mCreditCardValidatorProvider.get());
        injectMTravelerValidator(instance, mTravelerValidatorProvider.get());
        injectMCouponModelValidator(instance, mCouponModelValidatorProvider.get());
        // mNotificationManagerProvider is read here for the third time and mTealiumHelperProvider
        // just below for the second; these values go to the activity's own fields, separate from
        // what the base and fragment setters were given.
        injectMNotificationManager(instance, mNotificationManagerProvider.get());
        injectMTealiumHelper(instance, mTealiumHelperProvider.get());
        injectMEGTokenizationLogger(instance, mEGTokenizationLoggerProvider.get());
    }

    /**
     * Static factory that forwards its 23 arguments unchanged, in the same order, to the
     * constructor; every parameter has a distinct provider type, so a call with arguments out of
     * order does not compile.
     */
    public static MembersInjector<HotelRetailBookingActivity> create(
            Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
            Provider<IHwOmnitureHelper> mTrackingHelperProvider,
            Provider<IDeviceInfo> mDeviceInfoProvider, Provider<UserAgent> mUserAgentProvider,
            Provider<CustomerCredential> mCustomerCredentialProvider,
            Provider<IDataAccessLayer> mDataAccessLayerProvider,
            Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider,
            Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<LocaleUtils> mLocaleUtilsProvider,
            Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
            Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IHwLeanplum> mHwLeanplumProvider,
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
        return new HotelRetailBookingActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider,
                mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mTuneTrackingProvider2, mSecurityCodeValidatorProvider, mCreditCardValidatorProvider, mTravelerValidatorProvider, mCouponModelValidatorProvider, mEGTokenizationLoggerProvider);
    }

    /**
     * Each static setter below assigns one value straight to the matching activity field. They
     * need no injector object and do no null check, and they require the field to be non-private
     * and reachable from this package.
     */
    public static void injectMCouponModelValidator(HotelRetailBookingActivity instance,
            Validator<BookingModel> mCouponModelValidator) {
        instance.mCouponModelValidator = mCouponModelValidator;
    }

    public static void injectMCreditCardValidator(HotelRetailBookingActivity instance,
            CreditCardValidator mCreditCardValidator) {
        instance.mCreditCardValidator = mCreditCardValidator;
    }

    /**
     * Sets the activity's mEGTokenizationLogger; injectMembers calls it last.
     */
    public static void injectMEGTokenizationLogger(HotelRetailBookingActivity instance,
            IEGTokenizationLogger mEGTokenizationLogger) {
        instance.mEGTokenizationLogger = mEGTokenizationLogger;
    }

    /**
     * Writes the activity's own mNotificationManager; the base and fragment setters of the same
     * name are separate methods on other injector classes.
     */
    public static void injectMNotificationManager(HotelRetailBookingActivity instance,
            IHwFloatingNotificationManager mNotificationManager) {
        instance.mNotificationManager = mNotificationManager;
    }

    public static void injectMSecurityCodeValidator(HotelRetailBookingActivity instance,
            SecurityCodeValidator mSecurityCodeValidator) {
        instance.mSecurityCodeValidator = mSecurityCodeValidator;
    }

    /**
     * Writes the activity's own mTealiumHelper; injectMembers also passes a separately fetched
     * value to the base-layer setter of the same name.
     */
    public static void injectMTealiumHelper(HotelRetailBookingActivity instance,
            ITealiumHelper mTealiumHelper) {
        instance.mTealiumHelper = mTealiumHelper;
    }

    /**
     * Called third among the own-layer setters, after the security-code and credit-card
     * validators.
     */
    public static void injectMTravelerValidator(HotelRetailBookingActivity instance,
            TravelerValidator mTravelerValidator) {
        instance.mTravelerValidator = mTravelerValidator;
    }
}
