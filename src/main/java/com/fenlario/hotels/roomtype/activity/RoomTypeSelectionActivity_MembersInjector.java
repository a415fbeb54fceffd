/*
 * Fills the dependency fields of a RoomTypeSelectionActivity through Dagger's MembersInjector
 * contract. The injector holds nineteen javax.inject Providers, one per dependency. injectMembers
 * calls get() on each provider and passes the values to the static setters of
 * HwBaseActivity_MembersInjector and HwFragmentActivity_MembersInjector, then sets the activity's
 * own room-type data layer field. Twelve providers are read twice, once for each of those setter
 * groups. Apart from the providers the injector keeps no state, so one instance can inject any
 * number of activities.
 */
package com.fenlario.hotels.roomtype.activity;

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
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionDataLayer;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RoomTypeSelectionActivity_MembersInjector implements MembersInjector<RoomTypeSelectionActivity> {
  /**
   * Supplies the DispatchingAndroidInjector for the HwBaseActivity field only; unlike most
   * providers here, it is read once per injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  /**
   * Read twice per injection, at the HwBaseActivity and HwFragmentActivity setters, so both fields
   * get whatever this provider returns on each get() call.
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
   * Supplies ITuneTracking to the HwBaseActivity field; mTuneTrackingProvider2 is a separate
   * provider and is not interchangeable with it.
   */
  private final Provider<ITuneTracking> mTuneTrackingProvider;

  private final Provider<ITealiumHelper> mTealiumHelperProvider;

  /**
   * Supplies IHwTuneTracking to the HwFragmentActivity tune-tracking field, which has a different
   * type from the one HwBaseActivity receives.
   */
  private final Provider<IHwTuneTracking> mTuneTrackingProvider2;

  /**
   * The only provider whose value this class writes itself, through
   * injectMRoomTypeSelectionDataLayer, rather than through a parent class's setters.
   */
  private final Provider<IRoomTypeSelectionDataLayer> mRoomTypeSelectionDataLayerProvider;

  /**
   * Only stores the providers and calls get() on none of them, so no dependency is created or
   * checked until injectMembers runs. There are no null checks, so a null provider fails only when
   * injectMembers reaches it.
   */
  public RoomTypeSelectionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<UserAgent> mUserAgentProvider,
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
      Provider<IRoomTypeSelectionDataLayer> mRoomTypeSelectionDataLayerProvider) {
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
    this.mRoomTypeSelectionDataLayerProvider = mRoomTypeSelectionDataLayerProvider;
  }

  /**
   * Static factory that forwards its arguments in the same order to the constructor. Every
   * parameter has a distinct Provider type argument, so passing two arguments in swapped positions
   * fails to compile instead of wiring the wrong dependency.
   */
  public static MembersInjector<RoomTypeSelectionActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<UserAgent> mUserAgentProvider,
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
      Provider<ITuneTracking> mTuneTrackingProvider, Provider<ITealiumHelper> mTealiumHelperProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider2,
      Provider<IRoomTypeSelectionDataLayer> mRoomTypeSelectionDataLayerProvider) {
    return new RoomTypeSelectionActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mTuneTrackingProvider2, mRoomTypeSelectionDataLayerProvider);
  }

  /**
   * Injection runs in three stages: HwBaseActivity fields, then HwFragmentActivity fields, then
   * this activity's own data layer field. Each stage calls get() again rather than reusing an
   * earlier result. For example, mDeviceInfoProvider.get() runs at both the base and
   * fragment-activity setters, so an unscoped provider yields two distinct IDeviceInfo objects in
   * the two fields, while a scoped one yields the same object twice.
   */
  @Override
  public void injectMembers(RoomTypeSelectionActivity instance) {
    // HwBaseActivity stage: seventeen setters, each taking a fresh get() from its provider;
    // mTuneTrackingProvider supplies the ITuneTracking value here.
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMUserAgent(instance, mUserAgentProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, mCustomerCredentialProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, mMemoryLruImageCacheProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMNotificationManager(instance, mNotificationManagerProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, mTimeOutListenerProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, mNotificationHelperProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMTuneTracking(instance, mTuneTrackingProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, mTealiumHelperProvider.get());
    // HwFragmentActivity stage: thirteen setters, mostly repeating dependencies already given to
    // the base class, in a different order than the base stage uses.
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    // Takes mTuneTrackingProvider2, not mTuneTrackingProvider, because this field is typed
    // IHwTuneTracking.
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMTuneTracking(instance, mTuneTrackingProvider2.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMUserAgent(instance, mUserAgentProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMCustomerCredential(instance, mCustomerCredentialProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(instance, mMemoryLruImageCacheProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMTimeOutListener(instance, mTimeOutListenerProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMNotificationManager(instance, mNotificationManagerProvider.get());
    // Runs last, after every inherited field has been set, so the room-type data layer is the
    // final dependency assigned.
    injectMRoomTypeSelectionDataLayer(instance, mRoomTypeSelectionDataLayerProvider.get());
  }

  /**
   * Writes the field directly, so mRoomTypeSelectionDataLayer must not be private to this package.
   * Being static, it needs no injector instance. It does no null check, so a null argument leaves
   * the field null.
   */
  public static void injectMRoomTypeSelectionDataLayer(RoomTypeSelectionActivity instance,
      IRoomTypeSelectionDataLayer mRoomTypeSelectionDataLayer) {
    instance.mRoomTypeSelectionDataLayer = mRoomTypeSelectionDataLayer;
  }
}
