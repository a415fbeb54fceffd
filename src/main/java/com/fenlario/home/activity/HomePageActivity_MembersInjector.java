/*
 * Fills the injectable fields of a HomePageActivity from javax.inject Providers, following
 * Dagger's MembersInjector contract. The create factory or the constructor keeps one Provider per
 * dependency and resolves none of them. injectMembers then calls get() on each Provider and passes
 * the value to static setters in three groups: those of HwBaseActivity_MembersInjector, then those
 * of HwFragmentActivity_MembersInjector, then this class's own setters for fields on
 * HomePageActivity. Several Providers feed more than one group, so each injection can call get()
 * on them twice. The public static setters can also be called directly to set a single field.
 */
package com.fenlario.home.activity;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.activity.IHwDeepLinkingHelper;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.home.api.IHomePageNavigator;
import com.fenlario.home.viewmodels.IHomePageVMFactory;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
/**
 * The only state is the final Provider references. One injector can therefore be reused for any
 * number of HomePageActivity instances, and each injectMembers call asks the Providers for values
 * again.
 */
public final class HomePageActivity_MembersInjector implements MembersInjector<com.fenlario.home.activity.HomePageActivity> {
  /**
   * Feeds only the HwBaseActivity group. None of the fragment-level or HomePageActivity setters
   * receives it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  /**
   * Read twice per injection, at the start of the base group and at the start of the fragment
   * group. Unless this Provider is scoped, the two fields can hold different helper objects.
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

  /**
   * Shared by the base group and this class's own injectMNotificationHelper, so HomePageActivity
   * receives a notification helper twice through separate get() calls.
   */
  private final Provider<INotificationHelper> mNotificationHelperProvider;

  /**
   * Used only by the base group. HomePageActivity has no setter of its own for it in this class.
   */
  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Typed ITuneTracking and passed only to HwBaseActivity_MembersInjector.injectMTuneTracking.
   */
  private final Provider<ITuneTracking> mTuneTrackingProvider;

  /**
   * Like the notification helper, this is read once for the base group and once for this class's
   * own injectMTealiumHelper.
   */
  private final Provider<ITealiumHelper> mTealiumHelperProvider;

  /**
   * A separate Provider typed IHwTuneTracking, used only for the fragment group's
   * injectMTuneTracking. The suffix 2 just keeps its name apart from mTuneTrackingProvider, whose
   * type differs.
   */
  private final Provider<IHwTuneTracking> mTuneTrackingProvider2;

  private final Provider<ISplunkLogger> mSplunkLoggerProvider;

  private final Provider<IHwLocationManager> mHwLocationManagerProvider;

  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;

  private final Provider<IHwDeepLinkingHelper> mDeepLinkingHelperProvider;

  private final Provider<IHomePageVMFactory> mVMFactoryProvider;

  private final Provider<IHomePageNavigator> mHomePageNavigatorProvider;

  /**
   * Only stores the Providers and does not call get(). Dependencies are resolved later, when
   * injectMembers runs. No argument is null-checked here, so a null Provider fails only at
   * injection time.
   */
  public HomePageActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<UserAgent> mUserAgentProvider,
      Provider<CustomerCredential> mCustomerCredentialProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IResultTimeoutListener> mTimeOutListenerProvider,
      Provider<INotificationHelper> mNotificationHelperProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ITuneTracking> mTuneTrackingProvider, Provider<ITealiumHelper> mTealiumHelperProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider2,
      Provider<ISplunkLogger> mSplunkLoggerProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<IHwDeepLinkingHelper> mDeepLinkingHelperProvider,
      Provider<IHomePageVMFactory> mVMFactoryProvider,
      Provider<IHomePageNavigator> mHomePageNavigatorProvider) {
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
    this.mSplunkLoggerProvider = mSplunkLoggerProvider;
    this.mHwLocationManagerProvider = mHwLocationManagerProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
    this.mDeepLinkingHelperProvider = mDeepLinkingHelperProvider;
    this.mVMFactoryProvider = mVMFactoryProvider;
    this.mHomePageNavigatorProvider = mHomePageNavigatorProvider;
  }

  /**
   * Sets fields in a fixed order: base-activity fields, then fragment-activity fields, then
   * HomePageActivity's own. Every value comes from a fresh get() call. For example,
   * mDeviceInfoProvider.get() runs once for the base group and once for the fragment group.
   * Whether both calls return the same object depends on how the Provider is bound, not on this
   * method. Any exception thrown by a get() stops injection and leaves the later fields unset.
   */
  public void injectMembers(HomePageActivity instance) {
    // Base-class group. It covers 17 Providers, including the fragment dispatching injector, the
    // activity helper and the Tealium helper, none of which the fragment group uses.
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
    // Fragment-activity group. It reuses 12 of the base group's Providers but takes tune tracking
    // from mTuneTrackingProvider2 rather than mTuneTrackingProvider.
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
    // HomePageActivity's own fields, set through this class's static setters. They run last, after
    // both base groups have finished.
    injectMSplunkLogger(instance, mSplunkLoggerProvider.get());
    injectMHwLocationManager(instance, mHwLocationManagerProvider.get());
    injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
    injectMDeepLinkingHelper(instance, mDeepLinkingHelperProvider.get());
    // Second use of mNotificationHelperProvider in this method. The first use is in the base
    // group.
    injectMNotificationHelper(instance, mNotificationHelperProvider.get());
    injectMVMFactory(instance, mVMFactoryProvider.get());
    // Second use of mTealiumHelperProvider in this method. The first use is in the base group.
    injectMTealiumHelper(instance, mTealiumHelperProvider.get());
    injectMHomePageNavigator(instance, mHomePageNavigatorProvider.get());
  }

  /**
   * Static factory that forwards its arguments unchanged, in the same order, to the constructor.
   * Every parameter has its own distinct type. If two arguments are swapped, the call fails to
   * type-check instead of silently wiring the wrong Provider.
   */
  public static MembersInjector<com.fenlario.home.activity.HomePageActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<UserAgent> mUserAgentProvider,
      Provider<CustomerCredential> mCustomerCredentialProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IResultTimeoutListener> mTimeOutListenerProvider,
      Provider<INotificationHelper> mNotificationHelperProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ITuneTracking> mTuneTrackingProvider, Provider<ITealiumHelper> mTealiumHelperProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider2,
      Provider<ISplunkLogger> mSplunkLoggerProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<IHwDeepLinkingHelper> mDeepLinkingHelperProvider,
      Provider<IHomePageVMFactory> mVMFactoryProvider,
      Provider<IHomePageNavigator> mHomePageNavigatorProvider) {
    return new HomePageActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mTuneTrackingProvider2, mSplunkLoggerProvider, mHwLocationManagerProvider, mHomePageInMemoryStorageProvider, mDeepLinkingHelperProvider, mVMFactoryProvider, mHomePageNavigatorProvider);
  }

  /**
   * Writes the given helper straight into the package-visible field, with no null check. It can be
   * called without an injector instance, for example to set only this field.
   */
  public static void injectMDeepLinkingHelper(HomePageActivity instance,
      IHwDeepLinkingHelper mDeepLinkingHelper) {
    instance.mDeepLinkingHelper = mDeepLinkingHelper;
  }

  /**
   * Assigns the in-memory storage object directly to the activity field. A null argument is stored
   * as given.
   */
  public static void injectMHomePageInMemoryStorage(HomePageActivity instance,
      IHomePageInMemoryStorage mHomePageInMemoryStorage) {
    instance.mHomePageInMemoryStorage = mHomePageInMemoryStorage;
  }

  /**
   * Assigns the navigator directly. injectMembers calls this last, so the navigator is the final
   * field set during injection.
   */
  public static void injectMHomePageNavigator(HomePageActivity instance,
      IHomePageNavigator mHomePageNavigator) {
    instance.mHomePageNavigator = mHomePageNavigator;
  }

  /**
   * Assigns the location manager directly. This field is filled only by this class's own group,
   * not by either base injector.
   */
  public static void injectMHwLocationManager(HomePageActivity instance,
      IHwLocationManager mHwLocationManager) {
    instance.mHwLocationManager = mHwLocationManager;
  }

  /**
   * Sets HomePageActivity's own mNotificationHelper field. The base group's
   * injectMNotificationHelper is a separate setter in HwBaseActivity_MembersInjector.
   */
  public static void injectMNotificationHelper(HomePageActivity instance,
      INotificationHelper mNotificationHelper) {
    instance.mNotificationHelper = mNotificationHelper;
  }

  /**
   * Assigns the Splunk logger directly. It is the first of this class's own setters that
   * injectMembers calls.
   */
  public static void injectMSplunkLogger(HomePageActivity instance, ISplunkLogger mSplunkLogger) {
    instance.mSplunkLogger = mSplunkLogger;
  }

  /**
   * Sets HomePageActivity's own mTealiumHelper field, using a separate get() result from the one
   * given to the base group.
   */
  public static void injectMTealiumHelper(HomePageActivity instance,
      ITealiumHelper mTealiumHelper) {
    instance.mTealiumHelper = mTealiumHelper;
  }

  /**
   * Assigns the view-model factory directly. injectMembers sets it after the location manager,
   * storage, deep-linking and notification fields, but before the Tealium helper and the
   * navigator.
   */
  public static void injectMVMFactory(HomePageActivity instance, IHomePageVMFactory mVMFactory) {
    instance.mVMFactory = mVMFactory;
  }
}
