/*
 * Fills every injectable field of the cars pre-confirmation activity from a fixed set of
 * dependency providers. The constructor, reached through the static create factory, keeps one
 * Provider per dependency. injectMembers then calls get() on each provider and assigns the results
 * in three passes: fields declared in HwBaseActivity, then fields declared in HwFragmentActivity,
 * then the three fields of the activity itself. Several providers feed both a base-class field and
 * a fragment-activity field, and get() is called separately for each. The static inject methods
 * write the activity's package-private fields directly, which works only because this class is in
 * the activity's package.
 */
package com.fenlario.cars.confirmation.activity;

import com.fenlario.api.UserAgent;
import com.fenlario.cars.confirmation.api.ICarsPreConfirmationModel;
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
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Implements MembersInjector for the activity; an instance holds nothing but the final provider
 * references set once in the constructor.
 */
public final class CarsPreConfirmationActivity_MembersInjector implements MembersInjector<CarsPreConfirmationActivity> {
  /**
   * Supplies the fragment injector, which is assigned only to the HwBaseActivity field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  /**
   * Read twice in injectMembers, once for the HwBaseActivity tracking helper and once for the
   * HwFragmentActivity one.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<UserAgent> mUserAgentProvider;

  private final Provider<CustomerCredential> mCustomerCredentialProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider;

  /**
   * Feeds mHwCrashlytics in both base classes; the activity's event handlers log argument-count
   * errors through that field.
   */
  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IResultTimeoutListener> mTimeOutListenerProvider;

  private final Provider<INotificationHelper> mNotificationHelperProvider;

  /**
   * Supplies mActivityHelper, whose getHomeScreenActivityIntent builds the intent the activity
   * uses to go home.
   */
  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * ITuneTracking provider for the HwBaseActivity field; it has a different type from
   * mTuneTrackingProvider2.
   */
  private final Provider<ITuneTracking> mTuneTrackingProvider;

  private final Provider<ITealiumHelper> mTealiumHelperProvider;

  /**
   * IHwTuneTracking provider used only for the HwFragmentActivity tune-tracking field.
   */
  private final Provider<IHwTuneTracking> mTuneTrackingProvider2;

  /**
   * Sources for the three fields the activity declares itself; they are read only in the last step
   * of injectMembers.
   */
  private final Provider<ICarsPreConfirmationModel> mCarsPreConfirmationModelProvider;

  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;

  private final Provider<IHwDevicePrint> mHwDevicePrintProvider;

  /**
   * Stores all 21 providers without calling get(), so no dependency is obtained until
   * injectMembers runs.
   */
  public CarsPreConfirmationActivity_MembersInjector(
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
      Provider<ICarsPreConfirmationModel> mCarsPreConfirmationModelProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<IHwDevicePrint> mHwDevicePrintProvider) {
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
    this.mCarsPreConfirmationModelProvider = mCarsPreConfirmationModelProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
    this.mHwDevicePrintProvider = mHwDevicePrintProvider;
  }

  /**
   * Static factory that forwards its 21 arguments unchanged to the constructor and returns the
   * result typed as MembersInjector.
   */
  public static MembersInjector<CarsPreConfirmationActivity> create(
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
      Provider<ICarsPreConfirmationModel> mCarsPreConfirmationModelProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<IHwDevicePrint> mHwDevicePrintProvider) {
    return new CarsPreConfirmationActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mTuneTrackingProvider2, mCarsPreConfirmationModelProvider, mHomePageInMemoryStorageProvider, mHwDevicePrintProvider);
  }

  /**
   * Makes 33 get() calls: 17 base-activity assignments, 13 fragment-activity assignments and 3
   * activity assignments. Provider.get() may return a new object on each call, so the two
   * device-info fields, for example, can end up holding different instances.
   */
  @Override
  public void injectMembers(CarsPreConfirmationActivity instance) {
    // Both HwBaseActivity_MembersInjector and HwFragmentActivity_MembersInjector have methods such
    // as injectMTrackingHelper, so the same dependency is written once for each declaring class.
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
    // The base tune-tracking field receives ITuneTracking, not the IHwTuneTracking that goes to
    // the fragment-activity field below.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, mTuneTrackingProvider.get());
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, mTealiumHelperProvider.get());
    // Second pass over the same providers, for the 13 HwFragmentActivity fields; it skips the
    // fragment injector, notification helper, activity helper, Tealium helper and the
    // ITuneTracking provider.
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
    // The activity's own fields are filled last; onStart and onDestroy treat a null model as
    // injection not having happened.
    CarsPreConfirmationActivity_MembersInjector.injectMCarsPreConfirmationModel(instance, mCarsPreConfirmationModelProvider.get());
    CarsPreConfirmationActivity_MembersInjector.injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
    CarsPreConfirmationActivity_MembersInjector.injectMHwDevicePrint(instance, mHwDevicePrintProvider.get());
  }

  /**
   * Assigns the package-private field directly with no null check, so a null from the provider
   * stays null and onStart then sends the user home.
   */
  public static void injectMCarsPreConfirmationModel(CarsPreConfirmationActivity instance,
      ICarsPreConfirmationModel mCarsPreConfirmationModel) {
    instance.mCarsPreConfirmationModel = mCarsPreConfirmationModel;
  }

  /**
   * Direct field write; the confirmation handler later uses the stored instance to save the trip
   * data.
   */
  public static void injectMHomePageInMemoryStorage(CarsPreConfirmationActivity instance,
      IHomePageInMemoryStorage mHomePageInMemoryStorage) {
    instance.mHomePageInMemoryStorage = mHomePageInMemoryStorage;
  }

  /**
   * Direct field write; the activity's onCreate starts this device print and logs any
   * RuntimeException it throws.
   */
  public static void injectMHwDevicePrint(CarsPreConfirmationActivity instance,
      IHwDevicePrint mHwDevicePrint) {
    instance.mHwDevicePrint = mHwDevicePrint;
  }
}
