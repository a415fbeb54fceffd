/*
 * Fills the dependency fields of a HotelConfirmationActivityMVP from 23 javax.inject providers, as
 * a dagger.MembersInjector. The constructor, or the equivalent static create factory, only keeps
 * the providers. injectMembers later calls get() on them and passes each result to a setter. The
 * setters form three groups applied in a fixed order: those of HwBaseActivity_MembersInjector,
 * then those of HwFragmentActivity_MembersInjector, then the static inject methods at the end of
 * this class, which write straight into the activity's fields. Several providers feed more than
 * one group, and each such use is a separate get() call.
 */
package com.fenlario.hotels.confirmation.activity;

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
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationAndTripsDataLayer;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HotelConfirmationActivityMVP_MembersInjector implements dagger.MembersInjector<HotelConfirmationActivityMVP> {
  /**
   * Supplies the DispatchingAndroidInjector that is handed to the HwBaseActivity group; no later
   * group reads it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  /**
   * Read twice per injection, once for the HwBaseActivity group and once for the
   * HwFragmentActivity group.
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
   * The only provider read three times per injection: once by each superclass group and once by
   * this class's own setter.
   */
  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IResultTimeoutListener> mTimeOutListenerProvider;

  /**
   * Read by the HwBaseActivity group and again by this class's own setter, skipping the
   * HwFragmentActivity group; mTealiumHelperProvider follows the same pattern.
   */
  private final Provider<INotificationHelper> mNotificationHelperProvider;

  /**
   * Used only by the HwBaseActivity group.
   */
  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Supplies ITuneTracking, which goes only to the HwBaseActivity group.
   */
  private final Provider<ITuneTracking> mTuneTrackingProvider;

  private final Provider<ITealiumHelper> mTealiumHelperProvider;

  /**
   * A different type from mTuneTrackingProvider: it supplies IHwTuneTracking, which goes only to
   * the HwFragmentActivity group.
   */
  private final Provider<IHwTuneTracking> mTuneTrackingProvider2;

  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;

  /**
   * Supplies an IHotelConfirmationAndTripsDataLayer, which is stored in the activity's
   * mHotelConfirmationMixedModeDataLayer field.
   */
  private final Provider<IHotelConfirmationAndTripsDataLayer> mHotelConfirmationMixedModeDataLayerProvider;

  /**
   * This provider, the next two and mHomePageInMemoryStorageProvider feed only this class's own
   * setters.
   */
  private final Provider<IHwLocationManager> mHwLocationManagerProvider;

  private final Provider<IHwMapHelper> mMapHelperProvider;

  private final Provider<IHwRadiusHelper> mRadiusHelperProvider;

  /**
   * Only stores the providers. None is called until injectMembers, so each dependency is resolved
   * at injection time rather than when the injector is built.
   */
  public HotelConfirmationActivityMVP_MembersInjector(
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
      Provider<IHwTuneTracking> mTuneTrackingProvider2,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<IHotelConfirmationAndTripsDataLayer> mHotelConfirmationMixedModeDataLayerProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider,
      Provider<IHwMapHelper> mMapHelperProvider,
      Provider<IHwRadiusHelper> mRadiusHelperProvider) {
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
    this.mHotelConfirmationMixedModeDataLayerProvider = mHotelConfirmationMixedModeDataLayerProvider;
    this.mHwLocationManagerProvider = mHwLocationManagerProvider;
    this.mMapHelperProvider = mMapHelperProvider;
    this.mRadiusHelperProvider = mRadiusHelperProvider;
  }

  /**
   * Runs the three setter groups in order, and each get() happens at the moment its setter runs. A
   * provider that throws therefore stops injection midway and leaves the fields set before it in
   * place. A null returned by a provider is stored as is.
   */
  @Override
  public void injectMembers(HotelConfirmationActivityMVP instance) {
    // HwBaseActivity group: 17 setters, covering every provider except mTuneTrackingProvider2 and
    // the five that only this class's setters use.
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
    // HwFragmentActivity group: 13 setters. It repeats twelve of the base group's providers, each
    // with its own get() call, and takes IHwTuneTracking from mTuneTrackingProvider2 in place of
    // the ITuneTracking provider.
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
    // This class's own group: eight direct field writes. The notification helper, notification
    // manager and Tealium helper are fetched again even though superclass setters already received
    // them, so these fields hold the result of a separate get() call.
    injectMNotificationHelper(instance, mNotificationHelperProvider.get());
    injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
    injectMHotelConfirmationMixedModeDataLayer(instance, mHotelConfirmationMixedModeDataLayerProvider.get());
    injectMHwLocationManager(instance, mHwLocationManagerProvider.get());
    injectMMapHelper(instance, mMapHelperProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMTealiumHelper(instance, mTealiumHelperProvider.get());
    injectMRadiusHelper(instance, mRadiusHelperProvider.get());
  }

  /**
   * Static factory equivalent to the constructor, with the arguments passed through in the same
   * order. Adding a provider means updating the field list, both parameter lists, this call and
   * injectMembers together.
   */
  public static dagger.MembersInjector<HotelConfirmationActivityMVP> create(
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
      Provider<IHwTuneTracking> mTuneTrackingProvider2,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<IHotelConfirmationAndTripsDataLayer> mHotelConfirmationMixedModeDataLayerProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider,
      Provider<IHwMapHelper> mMapHelperProvider,
      Provider<IHwRadiusHelper> mRadiusHelperProvider) {
    return new HotelConfirmationActivityMVP_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mTuneTrackingProvider2, mHomePageInMemoryStorageProvider, mHotelConfirmationMixedModeDataLayerProvider, mHwLocationManagerProvider, mMapHelperProvider, mRadiusHelperProvider);
  }

  /**
   * Each static setter below writes one field of the activity directly, so that field must be
   * accessible from this package. Being public, they can also be called on their own to set a
   * single dependency outside injectMembers.
   */
  public static void injectMHomePageInMemoryStorage(HotelConfirmationActivityMVP instance,
      IHomePageInMemoryStorage mHomePageInMemoryStorage) {
    instance.mHomePageInMemoryStorage = mHomePageInMemoryStorage;
  }

  public static void injectMHotelConfirmationMixedModeDataLayer(
      HotelConfirmationActivityMVP instance,
      IHotelConfirmationAndTripsDataLayer mHotelConfirmationMixedModeDataLayer) {
    instance.mHotelConfirmationMixedModeDataLayer = mHotelConfirmationMixedModeDataLayer;
  }

  public static void injectMHwLocationManager(HotelConfirmationActivityMVP instance,
      IHwLocationManager mHwLocationManager) {
    instance.mHwLocationManager = mHwLocationManager;
  }

  public static void injectMMapHelper(HotelConfirmationActivityMVP instance,
      IHwMapHelper mMapHelper) {
    instance.mMapHelper = mMapHelper;
  }

  public static void injectMNotificationHelper(HotelConfirmationActivityMVP instance,
      INotificationHelper mNotificationHelper) {
    instance.mNotificationHelper = mNotificationHelper;
  }

  /**
   * Runs after the two superclass setters of the same name in injectMembers, so if they write the
   * same field, this value is the one left.
   */
  public static void injectMNotificationManager(HotelConfirmationActivityMVP instance,
      IHwFloatingNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  public static void injectMRadiusHelper(HotelConfirmationActivityMVP instance,
      IHwRadiusHelper mRadiusHelper) {
    instance.mRadiusHelper = mRadiusHelper;
  }

  /**
   * Runs after the HwBaseActivity setter of the same name, so its value is the one kept if both
   * write one field.
   */
  public static void injectMTealiumHelper(HotelConfirmationActivityMVP instance,
      ITealiumHelper mTealiumHelper) {
    instance.mTealiumHelper = mTealiumHelper;
  }
}
