/*
 * Fills the injected fields of a HotelMixedResultsActivity from twenty-five Provider objects. The
 * constructor, or the static create factory, stores the providers. injectMembers then asks each
 * provider for a value when an activity instance is handed over. Values go first through
 * HwBaseActivity_MembersInjector's static setters, then through
 * HwFragmentActivity_MembersInjector's, and last through this class's own static setters for
 * fields declared by HotelMixedResultsActivity. Providers are held rather than values, so each
 * injected activity gets whatever each provider returns at that moment.
 */
package com.fenlario.hotels.results.activity;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.validation.creditcard.SecurityCodeValidator;
import com.fenlario.hotels.results.api.IHotelMixedMapPresenter;
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Holds no per-activity state, only the providers, so one instance can inject any number of
 * HotelMixedResultsActivity objects. Its static inject methods write package-visible fields
 * directly, which requires them to stay in the activity's package.
 */
public final class HotelMixedResultsActivity_MembersInjector implements MembersInjector<HotelMixedResultsActivity> {
  /**
   * Its value goes only to the HwBaseActivity setter; no HotelMixedResultsActivity field receives
   * it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  /**
   * Read twice per injection, once for the HwBaseActivity setter and once for the
   * HwFragmentActivity setter, so get() runs twice. Whether both fields hold one object depends on
   * how the provider is bound.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<UserAgent> mUserAgentProvider;

  private final Provider<CustomerCredential> mCustomerCredentialProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IResultTimeoutListener> mTimeOutListenerProvider;

  private final Provider<INotificationHelper> mNotificationHelperProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Feeds HwBaseActivity_MembersInjector.injectMTuneTracking, while the similarly named
   * HwFragmentActivity setter is fed from mHwTuneTrackingProvider instead. The two must not be
   * swapped.
   */
  private final Provider<ITuneTracking> mTuneTrackingProvider;

  private final Provider<ITealiumHelper> mTealiumHelperProvider;

  /**
   * Feeds HwFragmentActivity_MembersInjector.injectMTuneTracking, so that setter receives an
   * IHwTuneTracking rather than the ITuneTracking given to the base activity.
   */
  private final Provider<IHwTuneTracking> mHwTuneTrackingProvider;

  private final Provider<IHotelMixedResultsDataLayer> mHotelMixedResultsDataLayerProvider;

  /**
   * Boxed because Provider needs an object type. injectMembers unboxes the result into the
   * activity's primitive boolean field.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IHwLocationManager> mHwLocationManagerProvider;

  private final Provider<IHotelMixedMapPresenter> mMapPresenterProvider;

  private final Provider<IRecentSearchManager> mRecentSearchManagerProvider;

  private final Provider<SecurityCodeValidator> mSecurityCodeValidatorProvider;

  private final Provider<ISplunkLogger> mSplunkLoggerProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependencies. Every parameter has a different type argument, and Provider generics are
   * invariant, so passing two of them in the wrong positions fails to compile.
   */
  public HotelMixedResultsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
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
      Provider<IHwTuneTracking> mHwTuneTrackingProvider,
      Provider<IHotelMixedResultsDataLayer> mHotelMixedResultsDataLayerProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider,
      Provider<IHotelMixedMapPresenter> mMapPresenterProvider,
      Provider<IRecentSearchManager> mRecentSearchManagerProvider,
      Provider<SecurityCodeValidator> mSecurityCodeValidatorProvider,
      Provider<ISplunkLogger> mSplunkLoggerProvider) {
    // Each assignment copies one provider reference. The fields are final, so the set of sources
    // is fixed for the injector's lifetime.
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
    this.mHwTuneTrackingProvider = mHwTuneTrackingProvider;
    this.mHotelMixedResultsDataLayerProvider = mHotelMixedResultsDataLayerProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mHwLocationManagerProvider = mHwLocationManagerProvider;
    this.mMapPresenterProvider = mMapPresenterProvider;
    this.mRecentSearchManagerProvider = mRecentSearchManagerProvider;
    this.mSecurityCodeValidatorProvider = mSecurityCodeValidatorProvider;
    this.mSplunkLoggerProvider = mSplunkLoggerProvider;
  }

  /**
   * Static factory with exactly the constructor's parameter list. It gives callers a way to build
   * the injector without naming the constructor.
   */
  public static MembersInjector<HotelMixedResultsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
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
      Provider<IHwTuneTracking> mHwTuneTrackingProvider,
      Provider<IHotelMixedResultsDataLayer> mHotelMixedResultsDataLayerProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider,
      Provider<IHotelMixedMapPresenter> mMapPresenterProvider,
      Provider<IRecentSearchManager> mRecentSearchManagerProvider,
      Provider<SecurityCodeValidator> mSecurityCodeValidatorProvider,
      Provider<ISplunkLogger> mSplunkLoggerProvider) {
    // Forwards the arguments in the same order as the constructor declares them. Adding or
    // removing a dependency means changing the fields, the constructor, this call and
    // injectMembers together.
    return new HotelMixedResultsActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mHwTuneTrackingProvider, mHotelMixedResultsDataLayerProvider, mIsGooglePlayServicesAvailableProvider, mHwLocationManagerProvider, mMapPresenterProvider, mRecentSearchManagerProvider, mSecurityCodeValidatorProvider, mSplunkLoggerProvider);
  }

  /**
   * Calls get() on every provider, some of them twice, for the given instance. The activity
   * therefore needs this run before any injected field is read. A provider that throws stops
   * injection part-way, leaving later fields unset.
   */
  @Override
  public void injectMembers(HotelMixedResultsActivity instance) {
    // The HwBaseActivity_MembersInjector setters come first, sixteen here from this provider down
    // to mTealiumHelperProvider. Ancestor-level fields are filled before those of more derived
    // classes.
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
    // From here to mNotificationManagerProvider, the HwFragmentActivity_MembersInjector setters
    // receive thirteen values. Eleven come from providers already used for the base activity, each
    // asked again with a fresh get() call.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    // Uses mHwTuneTrackingProvider, not mTuneTrackingProvider, even though the base activity's
    // setter of the same name took the latter.
    HwFragmentActivity_MembersInjector.injectMTuneTracking(instance, mHwTuneTrackingProvider.get());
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
    // Only the fields HotelMixedResultsActivity declares itself are set from here on, after both
    // ancestor injectors have run.
    injectMHotelMixedResultsDataLayer(instance, mHotelMixedResultsDataLayerProvider.get());
    // The Boolean from get() is auto-unboxed to match injectMIsGooglePlayServicesAvailable's
    // boolean parameter. A null from the provider would throw NullPointerException here.
    injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    injectMHwLocationManager(instance, mHwLocationManagerProvider.get());
    injectMMapPresenter(instance, mMapPresenterProvider.get());
    injectMRecentSearchManager(instance, mRecentSearchManagerProvider.get());
    // mTealiumHelperProvider is read a second time. Its value, already passed to HwBaseActivity's
    // setter, is also written into HotelMixedResultsActivity's own mTealiumHelper field.
    injectMTealiumHelper(instance, mTealiumHelperProvider.get());
    injectMSecurityCodeValidator(instance, mSecurityCodeValidatorProvider.get());
    injectMSplunkLogger(instance, mSplunkLoggerProvider.get());
  }

  /**
   * Public and static so that code holding an activity and a value can set this one field without
   * building a full injector. injectMembers uses the ancestor injectors' setters in the same way.
   */
  public static void injectMHotelMixedResultsDataLayer(HotelMixedResultsActivity instance,
      IHotelMixedResultsDataLayer mHotelMixedResultsDataLayer) {
    instance.mHotelMixedResultsDataLayer = mHotelMixedResultsDataLayer;
  }

  public static void injectMHwLocationManager(HotelMixedResultsActivity instance,
      IHwLocationManager mHwLocationManager) {
    instance.mHwLocationManager = mHwLocationManager;
  }

  /**
   * Takes a primitive boolean, so a caller passing a Boolean has it unboxed at the call site, as
   * injectMembers does.
   */
  public static void injectMIsGooglePlayServicesAvailable(HotelMixedResultsActivity instance,
      boolean mIsGooglePlayServicesAvailable) {
    // Assigns straight to the field with no check. A later call overwrites whatever an earlier
    // injection stored.
    instance.mIsGooglePlayServicesAvailable = mIsGooglePlayServicesAvailable;
  }

  public static void injectMMapPresenter(HotelMixedResultsActivity instance,
      IHotelMixedMapPresenter mMapPresenter) {
    instance.mMapPresenter = mMapPresenter;
  }

  public static void injectMRecentSearchManager(HotelMixedResultsActivity instance,
      IRecentSearchManager mRecentSearchManager) {
    instance.mRecentSearchManager = mRecentSearchManager;
  }

  public static void injectMSecurityCodeValidator(HotelMixedResultsActivity instance,
      SecurityCodeValidator mSecurityCodeValidator) {
    instance.mSecurityCodeValidator = mSecurityCodeValidator;
  }

  public static void injectMSplunkLogger(HotelMixedResultsActivity instance,
      ISplunkLogger mSplunkLogger) {
    instance.mSplunkLogger = mSplunkLogger;
  }

  /**
   * Writes the activity's own mTealiumHelper, separate from the HwBaseActivity setter of the same
   * name that injectMembers calls earlier with the same provider.
   */
  public static void injectMTealiumHelper(HotelMixedResultsActivity instance,
      ITealiumHelper mTealiumHelper) {
    instance.mTealiumHelper = mTealiumHelper;
  }
}
