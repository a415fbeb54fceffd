/*
 * Fills the dependency fields of a HotelTripDetailsMixedModeActivityMVP from twenty-one
 * javax.inject Providers, as a Dagger MembersInjector. The providers are fixed when the injector
 * is built, either directly or through create, and are held in final fields, so one injector can
 * serve any number of activity instances. Each injectMembers call asks the providers for values
 * and passes them to three groups of setters in order: the HwBaseActivity setters, then the
 * HwFragmentActivity setters, then this class's three static setters for the fields the
 * trip-details activity declares itself. Twelve providers are read twice per call, once for each
 * base-class group, so whether both levels share one object depends on how that provider is
 * scoped.
 */
package com.fenlario.hotels.tripdetails.activity;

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
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationAndTripsDataLayer;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HotelTripDetailsMixedModeActivityMVP_MembersInjector implements MembersInjector<HotelTripDetailsMixedModeActivityMVP> {
  /**
   * Read only once per injection, for the HwBaseActivity setter; no HwFragmentActivity or
   * trip-details setter takes the fragment dispatching injector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  /**
   * One of the twelve providers whose get is called twice per injection, once for the
   * HwBaseActivity level and once for the HwFragmentActivity level.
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
   * Supplies the ITuneTracking value for the HwBaseActivity setter only; the HwFragmentActivity
   * tune-tracking setter takes an IHwTuneTracking from mTuneTrackingProvider2 instead, so the two
   * levels receive values of different declared types.
   */
  private final Provider<ITuneTracking> mTuneTrackingProvider;

  private final Provider<ITealiumHelper> mTealiumHelperProvider;

  private final Provider<IHwTuneTracking> mTuneTrackingProvider2;

  /**
   * Feeds injectMHotelTripDetailsMixedModeDataLayer and is read once per injection, after every
   * base-class setter has already run.
   */
  private final Provider<IHotelConfirmationAndTripsDataLayer> mHotelTripDetailsMixedModeDataLayerProvider;

  private final Provider<IHwMapHelper> mMapHelperProvider;

  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;

  /**
   * Stores each provider without calling it, so no dependency is built until injectMembers runs.
   * No argument is null-checked here; a null provider only fails with a NullPointerException when
   * injectMembers calls get on it. Each parameter has a distinct type, so swapping two arguments
   * is caught at compile time.
   */
  public HotelTripDetailsMixedModeActivityMVP_MembersInjector(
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
      Provider<ITuneTracking> mTuneTrackingProvider,
      Provider<ITealiumHelper> mTealiumHelperProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider2,
      Provider<IHotelConfirmationAndTripsDataLayer> mHotelTripDetailsMixedModeDataLayerProvider,
      Provider<IHwMapHelper> mMapHelperProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider) {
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
    this.mHotelTripDetailsMixedModeDataLayerProvider = mHotelTripDetailsMixedModeDataLayerProvider;
    this.mMapHelperProvider = mMapHelperProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
  }

  /**
   * Makes thirty-three get calls in a fixed order: seventeen for HwBaseActivity setters, thirteen
   * for HwFragmentActivity setters, then three for this class's own setters. If a base-level and a
   * fragment-level setter write the same field, the later fragment-level write is the value that
   * remains. An exception from any provider stops the sequence, leaving the instance with only the
   * earlier fields set.
   */
  @Override
  public void injectMembers(HotelTripDetailsMixedModeActivityMVP instance) {
    // The HwBaseActivity group comes first and is the only one that receives the notification
    // helper, activity helper, Tealium helper and ITuneTracking values.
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
    // Second pass, for the HwFragmentActivity level. Each provider is called again here rather
    // than reusing the value fetched above, so an unscoped provider hands this level a separate
    // object, while a scoped one hands back the same instance.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    // Uses the IHwTuneTracking provider rather than the ITuneTracking one given to the
    // HwBaseActivity level.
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
    // The three fields declared on the trip-details activity are set last, once both base-class
    // levels are filled, so at this point every inherited dependency is already in place.
    injectMHotelTripDetailsMixedModeDataLayer(instance, mHotelTripDetailsMixedModeDataLayerProvider.get());
    injectMMapHelper(instance, mMapHelperProvider.get());
    injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
  }

  /**
   * Static factory taking the same twenty-one providers in the same order as the constructor and
   * forwarding them unchanged, so a caller gets the injector typed as MembersInjector without
   * naming this class's constructor.
   */
  public static MembersInjector<HotelTripDetailsMixedModeActivityMVP> create(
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
      Provider<ITuneTracking> mTuneTrackingProvider,
      Provider<ITealiumHelper> mTealiumHelperProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider2,
      Provider<IHotelConfirmationAndTripsDataLayer> mHotelTripDetailsMixedModeDataLayerProvider,
      Provider<IHwMapHelper> mMapHelperProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider) {
    return new HotelTripDetailsMixedModeActivityMVP_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mTuneTrackingProvider2, mHotelTripDetailsMixedModeDataLayerProvider, mMapHelperProvider, mHomePageInMemoryStorageProvider);
  }

  /**
   * Assigns the field directly, which requires mHomePageInMemoryStorage to be visible from this
   * package; the value is stored as given, including null. Being public and static, it can set
   * this one field outside injectMembers.
   */
  public static void injectMHomePageInMemoryStorage(
      HotelTripDetailsMixedModeActivityMVP instance,
      IHomePageInMemoryStorage mHomePageInMemoryStorage) {
    instance.mHomePageInMemoryStorage = mHomePageInMemoryStorage;
  }

  /**
   * Assigns mHotelTripDetailsMixedModeDataLayer directly with no check, so a null from the
   * provider is stored as null; the field must be visible from this package for the assignment to
   * compile.
   */
  public static void injectMHotelTripDetailsMixedModeDataLayer(
      HotelTripDetailsMixedModeActivityMVP instance,
      IHotelConfirmationAndTripsDataLayer mHotelTripDetailsMixedModeDataLayer) {
    instance.mHotelTripDetailsMixedModeDataLayer = mHotelTripDetailsMixedModeDataLayer;
  }

  /**
   * Assigns mMapHelper directly with no check; like the other two local setters, it can be called
   * on its own to replace just this field on an existing instance.
   */
  public static void injectMMapHelper(HotelTripDetailsMixedModeActivityMVP instance,
      IHwMapHelper mMapHelper) {
    instance.mMapHelper = mMapHelper;
  }
}
