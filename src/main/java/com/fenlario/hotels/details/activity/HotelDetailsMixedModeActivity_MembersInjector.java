/*
 * Fills the dependency fields of a HotelDetailsMixedModeActivity for Dagger. Twenty-one providers
 * are captured at construction. injectMembers then pulls a value from each and writes it into the
 * activity in three passes: the HwBaseActivity fields, then the HwFragmentActivity fields, then
 * the fields the activity declares itself. Several providers, such as tracking, device info and
 * customer profile, feed both of the first two passes, and each pass calls get() separately.
 * Whether both passes receive one object therefore depends on how the binding is scoped. The
 * public static inject methods let other generated code set a single field without an injector
 * instance.
 */
package com.fenlario.hotels.details.activity;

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
import com.fenlario.hotels.details.api.IHotelDetailsMapPresenter;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModeDataLayer;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HotelDetailsMixedModeActivity_MembersInjector implements MembersInjector<HotelDetailsMixedModeActivity> {
  /**
   * Read once per injectMembers call and passed only to the base-activity pass.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  /**
   * Used by both passes, with a separate get() call on this one provider for each.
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
   * This provider and mActivityHelperProvider feed only the base-activity pass.
   */
  private final Provider<INotificationHelper> mNotificationHelperProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Supplies ITuneTracking to the base pass. The fragment-activity pass needs a different type,
   * IHwTuneTracking, which comes from mTuneTrackingProvider2.
   */
  private final Provider<ITuneTracking> mTuneTrackingProvider;

  /**
   * Feeds both the base pass and the activity's own injectMTealiumHelper, through two separate
   * get() calls.
   */
  private final Provider<ITealiumHelper> mTealiumHelperProvider;

  /**
   * Used only by HwFragmentActivity_MembersInjector.injectMTuneTracking.
   */
  private final Provider<IHwTuneTracking> mTuneTrackingProvider2;

  /**
   * This and the next two providers feed fields declared on HotelDetailsMixedModeActivity, set
   * through the static methods of this class.
   */
  private final Provider<IHotelDetailsMixedModeDataLayer> mHotelDetailsMixedModeDataLayerProvider;

  private final Provider<IHotelDetailsMapPresenter> mMapPresenterProvider;

  /**
   * This is a boxed Boolean, which is unboxed to boolean when passed to
   * injectMIsGooglePlayServicesAvailable. A provider that returns null would throw
   * NullPointerException at that call.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  /**
   * Only stores the providers. No get() runs until injectMembers, so building the injector
   * resolves no dependency.
   */
  public HotelDetailsMixedModeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<UserAgent> mUserAgentProvider,
      Provider<CustomerCredential> mCustomerCredentialProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IResultTimeoutListener> mTimeOutListenerProvider,
      Provider<INotificationHelper> mNotificationHelperProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ITuneTracking> mTuneTrackingProvider, Provider<ITealiumHelper> mTealiumHelperProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider2,
      Provider<IHotelDetailsMixedModeDataLayer> mHotelDetailsMixedModeDataLayerProvider,
      Provider<IHotelDetailsMapPresenter> mMapPresenterProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider) {
    // Plain assignments with no null check, so a null provider fails only when injectMembers calls
    // it.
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
    this.mHotelDetailsMixedModeDataLayerProvider = mHotelDetailsMixedModeDataLayerProvider;
    this.mMapPresenterProvider = mMapPresenterProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
  }

  /**
   * Calls get() again for every activity passed in, so any reuse of objects between activities
   * comes from the providers, not from this class. Missing values surface here as exceptions from
   * the providers or from unboxing.
   */
  @Override
  public void injectMembers(HotelDetailsMixedModeActivity instance) {
    // The 17 HwBaseActivity fields are set first, with one get() per field.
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
    // The fragment-activity pass sets 13 fields. It reuses the providers above, except that tune
    // tracking comes from mTuneTrackingProvider2. The notification helper, activity helper and
    // Tealium helper are not passed in this pass.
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
    // The last four calls set fields through this class's own setters. They run after both
    // inherited passes, so they are the final writes in injectMembers.
    injectMHotelDetailsMixedModeDataLayer(instance, mHotelDetailsMixedModeDataLayerProvider.get());
    injectMMapPresenter(instance, mMapPresenterProvider.get());
    injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    // This is the second get() on the Tealium provider, the first having gone to the base-activity
    // setter.
    injectMTealiumHelper(instance, mTealiumHelperProvider.get());
  }

  /**
   * Static factory that takes the same 21 parameters, in the same order, as the constructor, and
   * only forwards them.
   */
  public static MembersInjector<HotelDetailsMixedModeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<UserAgent> mUserAgentProvider,
      Provider<CustomerCredential> mCustomerCredentialProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IResultTimeoutListener> mTimeOutListenerProvider,
      Provider<INotificationHelper> mNotificationHelperProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ITuneTracking> mTuneTrackingProvider, Provider<ITealiumHelper> mTealiumHelperProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider2,
      Provider<IHotelDetailsMixedModeDataLayer> mHotelDetailsMixedModeDataLayerProvider,
      Provider<IHotelDetailsMapPresenter> mMapPresenterProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider) {
    return new HotelDetailsMixedModeActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mTuneTrackingProvider2, mHotelDetailsMixedModeDataLayerProvider, mMapPresenterProvider, mIsGooglePlayServicesAvailableProvider);
  }

  /**
   * Assigns the field directly, so the activity field must be accessible from this package. There
   * is no null check, and a null argument is stored as is.
   */
  public static void injectMHotelDetailsMixedModeDataLayer(
      HotelDetailsMixedModeActivity instance, IHotelDetailsMixedModeDataLayer mHotelDetailsMixedModeDataLayer) {
    instance.mHotelDetailsMixedModeDataLayer = mHotelDetailsMixedModeDataLayer;
  }

  /**
   * Takes a primitive boolean, so injectMembers unboxes the provider's Boolean at the call. A null
   * Boolean therefore throws NullPointerException before the field is touched.
   */
  public static void injectMIsGooglePlayServicesAvailable(
      HotelDetailsMixedModeActivity instance, boolean mIsGooglePlayServicesAvailable) {
    instance.mIsGooglePlayServicesAvailable = mIsGooglePlayServicesAvailable;
  }

  /**
   * Stores the presenter as given, with no null check, like the other setters here.
   */
  public static void injectMMapPresenter(HotelDetailsMixedModeActivity instance,
      IHotelDetailsMapPresenter mMapPresenter) {
    instance.mMapPresenter = mMapPresenter;
  }

  /**
   * Field access through the HotelDetailsMixedModeActivity type resolves to the nearest
   * mTealiumHelper visible from that class. This write may therefore land on a different field
   * than the base-class setter's, or on the same one again.
   */
  public static void injectMTealiumHelper(HotelDetailsMixedModeActivity instance,
      ITealiumHelper mTealiumHelper) {
    instance.mTealiumHelper = mTealiumHelper;
  }
}
