/*
 * Fills the injected members of HotelPreConfirmationActivity under Dagger's MembersInjector
 * contract. It holds twenty-one providers, one per dependency. injectMembers pulls values from
 * them and writes them into the instance in three phases: members handled for HwBaseActivity, then
 * those for HwFragmentActivity, then the activity's own three fields. Twelve providers serve both
 * superclass phases, so their get() runs twice per injection. The constructor and the static
 * create factory take the same providers in the same order, and three static methods assign the
 * activity's package-visible fields directly.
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
import com.fenlario.common.deviceprint.api.IHwDevicePrint;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.tripdetails.api.IHotelPreConfirmationDataLayer;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HotelPreConfirmationActivity_MembersInjector implements MembersInjector<HotelPreConfirmationActivity> {
  /**
   * Each field keeps the Provider itself rather than a value, so every injectMembers call asks it
   * again. Whether repeated get() calls return one shared instance depends on how the provider is
   * bound.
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
   * Supplies IHwTuneTracking for the HwFragmentActivity phase, while mTuneTrackingProvider
   * supplies ITuneTracking for the HwBaseActivity phase.
   */
  private final Provider<IHwTuneTracking> mTuneTrackingProvider2;

  private final Provider<IHotelPreConfirmationDataLayer> mDatalayerProvider;

  private final Provider<IHwDevicePrint> mHwDevicePrintProvider;

  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs. Callers pass providers
   * by position, so the order must stay the same as in create.
   */
  public HotelPreConfirmationActivity_MembersInjector(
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
      Provider<IHotelPreConfirmationDataLayer> mDatalayerProvider,
      Provider<IHwDevicePrint> mHwDevicePrintProvider,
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
    this.mDatalayerProvider = mDatalayerProvider;
    this.mHwDevicePrintProvider = mHwDevicePrintProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
  }

  @Override
  public void injectMembers(HotelPreConfirmationActivity instance) {
    // HwBaseActivity phase: seventeen members, each from its own provider, in this fixed order.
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
    // HwFragmentActivity phase: thirteen members. Twelve reuse the providers from the base phase,
    // and tune tracking comes from mTuneTrackingProvider2 instead. The dispatching injector,
    // notification helper, activity helper and the remaining helper provider are used only in the
    // base phase.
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
    // The activity's own fields are set last, after all superclass members are in place.
    injectMDatalayer(instance, mDatalayerProvider.get());
    injectMHwDevicePrint(instance, mHwDevicePrintProvider.get());
    injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
  }

  /**
   * Static factory equal to calling the constructor with the same arguments in the same order. It
   * returns the MembersInjector interface type, so callers do not depend on this concrete class.
   */
  public static MembersInjector<HotelPreConfirmationActivity> create(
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
      Provider<IHotelPreConfirmationDataLayer> mDatalayerProvider,
      Provider<IHwDevicePrint> mHwDevicePrintProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider) {
    return new HotelPreConfirmationActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mTuneTrackingProvider2, mDatalayerProvider, mHwDevicePrintProvider, mHomePageInMemoryStorageProvider);
  }

  /**
   * Assigns the field directly, which needs mDatalayer to stay non-private and this class to stay
   * in the activity's package. Whatever value is passed, including null, is stored without a
   * check.
   */
  public static void injectMDatalayer(HotelPreConfirmationActivity instance,
      IHotelPreConfirmationDataLayer mDatalayer) {
    instance.mDatalayer = mDatalayer;
  }

  /**
   * Direct field write with the same package-visibility requirement; the value is stored without a
   * check.
   */
  public static void injectMHomePageInMemoryStorage(HotelPreConfirmationActivity instance,
      IHomePageInMemoryStorage mHomePageInMemoryStorage) {
    instance.mHomePageInMemoryStorage = mHomePageInMemoryStorage;
  }

  /**
   * Direct field write with the same package-visibility requirement; onCreate later calls start()
   * on the stored value.
   */
  public static void injectMHwDevicePrint(HotelPreConfirmationActivity instance,
      IHwDevicePrint mHwDevicePrint) {
    instance.mHwDevicePrint = mHwDevicePrint;
  }
}
