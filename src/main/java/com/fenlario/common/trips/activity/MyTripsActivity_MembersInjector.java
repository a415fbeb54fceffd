/*
 * Injects dependencies into a MyTripsActivity from twenty providers supplied at construction.
 * injectMembers asks each provider for a value and assigns it in three groups: fields set through
 * HwBaseActivity_MembersInjector, then fields set through HwFragmentActivity_MembersInjector, then
 * the activity's own home-page storage and presenter. Most providers feed both of the first two
 * groups, and each feed is a separate get() call. The static inject helpers at the end can also be
 * called alone to set one field.
 */
package com.fenlario.common.trips.activity;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.trips.presenter.ITripSummaryPresenter;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyTripsActivity_MembersInjector implements MembersInjector<MyTripsActivity> {
  /**
   * Every provider is stored once and queried on each injectMembers call, so what an injection
   * receives depends on how that provider scopes its values.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  /**
   * Feeds both the base and fragment-level tracking helper fields, so it is queried twice per
   * injection.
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

  private final Provider<ITuneTracking> mTuneTrackingProvider;

  private final Provider<ITealiumHelper> mTealiumHelperProvider;

  /**
   * Kept apart from mTuneTrackingProvider because the fragment-level field takes an
   * IHwTuneTracking while the base-level one takes an ITuneTracking.
   */
  private final Provider<IHwTuneTracking> mTuneTrackingProvider2;

  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;

  /**
   * Queried last, after every other provider has been asked for its value.
   */
  private final Provider<ITripSummaryPresenter> mPresenterProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is requested until
   * injectMembers runs; the twenty generic types are all distinct, so the compiler rejects any
   * swap of two arguments.
   */
  public MyTripsActivity_MembersInjector(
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
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<ITripSummaryPresenter> mPresenterProvider) {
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
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that forwards the same twenty providers, in the same order, to the constructor
   * and adds no checks of its own.
   */
  public static MembersInjector<MyTripsActivity> create(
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
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<ITripSummaryPresenter> mPresenterProvider) {
    // Arguments keep the constructor's parameter order one for one.
    return new MyTripsActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mTuneTrackingProvider2, mHomePageInMemoryStorageProvider, mPresenterProvider);
  }

  /**
   * All get() calls happen here in the order written; a provider that throws stops injection
   * partway and leaves every later field unset.
   */
  @Override
  public void injectMembers(MyTripsActivity instance) {
    // Base-level group first, seventeen fields, each set through a static helper of
    // HwBaseActivity_MembersInjector.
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
    // Thirteen fragment-level fields reuse the base group's providers except for tune tracking;
    // each one makes a second get() call, so a base field and its fragment twin hold the same
    // object only if the provider returns the same one both times.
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
    // The activity's own two fields come last, through the static helpers below.
    injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Plain assignment with no null check: a null value is stored as is, a null instance throws
   * NullPointerException, and the field must stay at least package-visible because MyTripsActivity
   * shares this package.
   */
  public static void injectMHomePageInMemoryStorage(MyTripsActivity instance,
      IHomePageInMemoryStorage mHomePageInMemoryStorage) {
    instance.mHomePageInMemoryStorage = mHomePageInMemoryStorage;
  }

  /**
   * Same direct assignment for the presenter; calling it after injectMembers replaces the injected
   * presenter.
   */
  public static void injectMPresenter(MyTripsActivity instance, ITripSummaryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
