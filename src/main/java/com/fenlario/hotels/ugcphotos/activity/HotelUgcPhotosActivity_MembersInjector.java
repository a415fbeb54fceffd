/*
 * Fills the dependency fields of a HotelUgcPhotosActivity from eighteen javax.inject providers
 * held by one injector object. The constructor, or the static create factory, only stores the
 * providers. Nothing is resolved until injectMembers runs. That method calls get() on each
 * provider and passes the result to setter helpers in a fixed order: the HwBaseActivity helpers
 * first, then the HwFragmentActivity helpers, and last this class's own two setters. Eleven
 * providers are read twice and the notification-manager provider three times, so whether the
 * levels share one object depends on each provider's binding.
 */
package com.fenlario.hotels.ugcphotos.activity;

import androidx.fragment.app.Fragment;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.amazonaws.api.IAmazonWebServiceManager;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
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
 * Keeps only final provider references and no per-activity state, so one injector can inject any
 * number of activities, each through its own get() calls.
 */
public final class HotelUgcPhotosActivity_MembersInjector implements MembersInjector<HotelUgcPhotosActivity> {
  /**
   * Read once per injection, only for the base-activity level.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  /**
   * Read twice per injection: once for the base-activity tracking field and once for the
   * fragment-activity one.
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
   * Read three times per injection: for the base-activity field, for the fragment-activity field,
   * and for this activity's own mNotificationManager field.
   */
  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IResultTimeoutListener> mTimeOutListenerProvider;

  private final Provider<INotificationHelper> mNotificationHelperProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Feeds only the base-activity tune-tracking setter. The fragment-activity setter of the same
   * name gets mHwTuneTrackingProvider instead.
   */
  private final Provider<ITuneTracking> mTuneTrackingProvider;

  /**
   * Used once, by the HwFragmentActivity tune-tracking setter, which takes an IHwTuneTracking
   * rather than an ITuneTracking.
   */
  private final Provider<IHwTuneTracking> mHwTuneTrackingProvider;

  /**
   * The only provider used solely by this class's own setter.
   */
  private final Provider<IAmazonWebServiceManager> mAmazonWebServiceManagerProvider;

  /**
   * Stores the providers without calling get(), so building the injector creates no dependencies.
   * Every parameter has a distinct provider type, so a swapped argument or assignment fails to
   * compile.
   */
  public HotelUgcPhotosActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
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
      Provider<IHwTuneTracking> mHwTuneTrackingProvider,
      Provider<IAmazonWebServiceManager> mAmazonWebServiceManagerProvider) {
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
    this.mHwTuneTrackingProvider = mHwTuneTrackingProvider;
    this.mAmazonWebServiceManagerProvider = mAmazonWebServiceManagerProvider;
  }

  /**
   * Static factory that passes the eighteen providers to the constructor in the same order and
   * returns the injector as the MembersInjector interface.
   */
  public static MembersInjector<HotelUgcPhotosActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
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
      Provider<IHwTuneTracking> mHwTuneTrackingProvider,
      Provider<IAmazonWebServiceManager> mAmazonWebServiceManagerProvider) {
    return new HotelUgcPhotosActivity_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider,
        mTrackingHelperProvider,
        mDeviceInfoProvider,
        mUserAgentProvider,
        mCustomerCredentialProvider,
        mDataAccessLayerProvider,
        mMemoryLruImageCacheProvider,
        mHwCrashlyticsProvider,
        mLocaleUtilsProvider,
        mNotificationManagerProvider,
        mCustomerProfileProvider,
        mHwLeanplumProvider,
        mTimeOutListenerProvider,
        mNotificationHelperProvider,
        mActivityHelperProvider,
        mTuneTrackingProvider,
        mHwTuneTrackingProvider,
        mAmazonWebServiceManagerProvider);
  }

  /**
   * Resolves each dependency when this method runs, not when the injector was built. A provider
   * that returns null leaves the matching field null, because nothing here checks the values.
   */
  @Override
  public void injectMembers(HotelUgcPhotosActivity instance) {
    // The fragment injector is set first, and only at the base-activity level.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, (DispatchingAndroidInjector) fragmentDispatchingAndroidInjectorProvider.get());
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
    // From here the HwFragmentActivity helpers make a second get() on the same providers used
    // above, so the two ancestor levels may hold different objects of one type.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    // Unlike the base level, which took mTuneTrackingProvider, this setter takes the
    // IHwTuneTracking provider.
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
    // This class's own setters run last, after both ancestor levels are filled.
    injectMAmazonWebServiceManager(instance, mAmazonWebServiceManagerProvider.get());
    // Third read of the notification-manager provider, written to the field reached through the
    // HotelUgcPhotosActivity type.
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
  }

  /**
   * Assigns the field directly, so that field cannot be private in HotelUgcPhotosActivity. A null
   * instance throws NullPointerException, while a null manager is stored as is.
   */
  public static void injectMAmazonWebServiceManager(HotelUgcPhotosActivity instance,
      IAmazonWebServiceManager mAmazonWebServiceManager) {
    instance.mAmazonWebServiceManager = mAmazonWebServiceManager;
  }

  /**
   * Public and static like the setter above, so a caller can set this one field without running
   * injectMembers.
   */
  public static void injectMNotificationManager(HotelUgcPhotosActivity instance,
      IHwFloatingNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }
}
