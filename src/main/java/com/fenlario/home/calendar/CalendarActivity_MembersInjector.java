/*
 * Fills a CalendarActivity's injected fields from eighteen providers, which the constructor or the
 * static create factory only stores. Each injectMembers call resolves the providers at that
 * moment: seventeen values go through HwBaseActivity_MembersInjector, then thirteen through
 * HwFragmentActivity_MembersInjector, so twelve providers are asked twice per call. The injector
 * keeps no state beyond the providers, so one instance can inject any number of activities, and
 * each activity gets whatever its providers return at that time.
 */
package com.fenlario.home.calendar;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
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
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
public final class CalendarActivity_MembersInjector implements MembersInjector<CalendarActivity> {
  /**
   * Read once per injection, only for the HwBaseActivity dispatcher field.
   */
  private final Provider<DispatchingAndroidInjector<Object>>
      fragmentDispatchingAndroidInjectorProvider;

  /**
   * Feeds the tracking-helper setter of both injector classes. get() is called twice per
   * injection, so the two fields share an instance only if the provider returns the same one each
   * time.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  /**
   * Like mTrackingHelperProvider, this provider and the ten after it, through
   * mTimeOutListenerProvider, are each read by both injector classes.
   */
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
   * This provider and the four after it are read once each: the first four feed only
   * HwBaseActivity setters, and mTuneTrackingProvider2 feeds only a HwFragmentActivity one.
   */
  private final Provider<INotificationHelper> mNotificationHelperProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Supplies ITuneTracking to the HwBaseActivity setter, while mTuneTrackingProvider2 supplies the
   * separate IHwTuneTracking type to HwFragmentActivity_MembersInjector.injectMTuneTracking.
   */
  private final Provider<ITuneTracking> mTuneTrackingProvider;

  private final Provider<ITealiumHelper> mTealiumHelperProvider;

  private final Provider<IHwTuneTracking> mTuneTrackingProvider2;

  /**
   * Only stores the providers and calls no get() here, so building the injector resolves nothing;
   * a failing or null provider shows up only when injectMembers runs.
   */
  public CalendarActivity_MembersInjector(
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
      Provider<IHwTuneTracking> mTuneTrackingProvider2) {
    // All fields are final and set once here, so the set of providers cannot change after
    // construction.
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
  }

  @Override
  public void injectMembers(CalendarActivity instance) {
    // HwBaseActivity setters come first: seventeen calls, in the same order as the providers are
    // declared.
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
    // The ITuneTracking value goes to the base class; the IHwTuneTracking provider is used only in
    // the HwFragmentActivity block below.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, mTuneTrackingProvider.get());
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, mTealiumHelperProvider.get());
    // Then come thirteen HwFragmentActivity setters, which reuse twelve of the same providers in a
    // different order plus mTuneTrackingProvider2. Each get() here is a fresh call, not the value
    // passed above.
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
  }

  /**
   * Static factory that takes the constructor's exact parameter order and adds no checks, so a
   * null provider is only noticed when injectMembers calls get() on it.
   */
  public static MembersInjector<CalendarActivity> create(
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
      Provider<IHwTuneTracking> mTuneTrackingProvider2) {
    // Each call builds a new injector, and nothing is cached.
    return new CalendarActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mTuneTrackingProvider2);
  }
}
