/*
 * Fills the seventeen injected fields of a HwBaseActivity from Dagger providers. The constructor,
 * or the static create factory, stores one Provider per field. injectMembers then calls get on
 * each provider in a fixed order and hands each value to a static inject method, which writes the
 * matching field. Those static methods can also be called on their own to set a single field. The
 * providers are asked again on every injectMembers call, so whether two activities share an
 * instance depends on each provider.
 */
package com.fenlario.common.activity;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
public final class HwBaseActivity_MembersInjector implements MembersInjector<HwBaseActivity> {
  /**
   * Each provider field is final and set once in the constructor, and the same provider objects
   * serve every activity this injector fills.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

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

  private final Provider<ITuneTracking> mTuneTrackingProvider;

  private final Provider<ITealiumHelper> mTealiumHelperProvider;

  /**
   * Only stores the providers and never calls get, so building the injector creates none of the
   * dependencies; that happens when injectMembers runs.
   */
  public HwBaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<UserAgent> mUserAgentProvider,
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
      Provider<ITuneTracking> mTuneTrackingProvider,
      Provider<ITealiumHelper> mTealiumHelperProvider) {
    // A null provider is stored as given and only fails, with a NullPointerException, when
    // injectMembers calls get on it.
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
  }

  /**
   * Each call asks every provider again and overwrites every field, so calling it twice on one
   * activity replaces the earlier values with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(HwBaseActivity instance) {
    // Each value is fetched and written before the next provider is asked, so if a later provider
    // throws, the fields written so far stay set and the remaining ones keep their old values.
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMUserAgent(instance, mUserAgentProvider.get());
    injectMCustomerCredential(instance, mCustomerCredentialProvider.get());
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMMemoryLruImageCache(instance, mMemoryLruImageCacheProvider.get());
    injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    injectMTimeOutListener(instance, mTimeOutListenerProvider.get());
    injectMNotificationHelper(instance, mNotificationHelperProvider.get());
    injectMActivityHelper(instance, mActivityHelperProvider.get());
    injectMTuneTracking(instance, mTuneTrackingProvider.get());
    // This is the last write; once it returns, all seventeen fields hold values taken from this
    // injector's providers.
    injectMTealiumHelper(instance, mTealiumHelperProvider.get());
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface, so a caller needs
   * only injectMembers.
   */
  public static MembersInjector<HwBaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<UserAgent> mUserAgentProvider,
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
      Provider<ITuneTracking> mTuneTrackingProvider,
      Provider<ITealiumHelper> mTealiumHelperProvider) {
    return new HwBaseActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider);
  }

  /**
   * These setters take a ready value, not a Provider, so code that already holds an instance can
   * set one field without a full injector.
   */
  public static void injectFragmentDispatchingAndroidInjector(HwBaseActivity instance,
      DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector) {
    // Writes the field directly, which needs the field to be visible from this package; making it
    // private would stop this line from compiling.
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectMTrackingHelper(HwBaseActivity instance,
      IHwOmnitureHelper mTrackingHelper) {
    // Any value already in the field is replaced without being read.
    instance.mTrackingHelper = mTrackingHelper;
  }

  public static void injectMDeviceInfo(HwBaseActivity instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMUserAgent(HwBaseActivity instance, UserAgent mUserAgent) {
    instance.mUserAgent = mUserAgent;
  }

  public static void injectMCustomerCredential(HwBaseActivity instance,
      CustomerCredential mCustomerCredential) {
    instance.mCustomerCredential = mCustomerCredential;
  }

  public static void injectMDataAccessLayer(HwBaseActivity instance,
      IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  public static void injectMMemoryLruImageCache(HwBaseActivity instance,
      MemoryLruImageCache mMemoryLruImageCache) {
    instance.mMemoryLruImageCache = mMemoryLruImageCache;
  }

  public static void injectMHwCrashlytics(HwBaseActivity instance,
      IHwCrashlytics mHwCrashlytics) {
    instance.mHwCrashlytics = mHwCrashlytics;
  }

  public static void injectMLocaleUtils(HwBaseActivity instance, LocaleUtils mLocaleUtils) {
    instance.mLocaleUtils = mLocaleUtils;
  }

  public static void injectMNotificationManager(HwBaseActivity instance,
      IHwFloatingNotificationManager mNotificationManager) {
    // This sets mNotificationManager; the different INotificationHelper value goes to
    // mNotificationHelper through injectMNotificationHelper.
    instance.mNotificationManager = mNotificationManager;
  }

  public static void injectMCustomerProfile(HwBaseActivity instance,
      ICustomerProfile mCustomerProfile) {
    instance.mCustomerProfile = mCustomerProfile;
  }

  public static void injectMHwLeanplum(HwBaseActivity instance, IHwLeanplum mHwLeanplum) {
    instance.mHwLeanplum = mHwLeanplum;
  }

  public static void injectMTimeOutListener(HwBaseActivity instance,
      IResultTimeoutListener mTimeOutListener) {
    instance.mTimeOutListener = mTimeOutListener;
  }

  public static void injectMNotificationHelper(HwBaseActivity instance,
      INotificationHelper mNotificationHelper) {
    instance.mNotificationHelper = mNotificationHelper;
  }

  public static void injectMActivityHelper(HwBaseActivity instance,
      IHwBaseActivityHelper mActivityHelper) {
    // Like every other inject method here, it returns nothing and does not check the value before
    // writing it.
    instance.mActivityHelper = mActivityHelper;
  }

  public static void injectMTuneTracking(HwBaseActivity instance, ITuneTracking mTuneTracking) {
    instance.mTuneTracking = mTuneTracking;
  }

  public static void injectMTealiumHelper(HwBaseActivity instance, ITealiumHelper mTealiumHelper) {
    instance.mTealiumHelper = mTealiumHelper;
  }
}
