/*
 * Fills the dependency fields of a HotelFareFinderActivity after the activity object already
 * exists, taking each value from a javax.inject Provider held by this injector. The providers are
 * passed in once, through create or the constructor, and are kept in final fields. injectMembers
 * then sets values in three groups: first through HwBaseActivity_MembersInjector's setters, then
 * through HwFragmentActivity_MembersInjector's setters, and last through the four static setters
 * of this class. Those static setters are public, so the same assignments can be made without an
 * injector instance, in the same way this class reuses the setters of the other two injectors.
 */
package com.fenlario.hotels.farefinder.view;

import androidx.fragment.app.Fragment;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.farefinder.presenter.IHotelFareFinderPresenter;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HotelFareFinderActivity_MembersInjector
    implements MembersInjector<HotelFareFinderActivity> {
  /**
   * Twenty providers, one for each distinct dependency; several of them are read more than once in
   * injectMembers because more than one setter stores a value of the same type.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<UserAgent> mUserAgentProvider;

  private final Provider<CustomerCredential> mCustomerCredentialProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  /**
   * Read three times per injection: by the HwBaseActivity-level setter, by the
   * HwFragmentActivity-level setter and by this class's own injectMNotificationManager. Each read
   * is a separate get(), so whether the three fields share one object depends on how the provider
   * is bound.
   */
  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IResultTimeoutListener> mTimeOutListenerProvider;

  private final Provider<INotificationHelper> mNotificationHelperProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Feeds only the HwBaseActivity-level mTuneTracking setter; the HwFragmentActivity-level setter
   * of the same name takes the IHwTuneTracking provider instead.
   */
  private final Provider<ITuneTracking> mTuneTrackingProvider;

  /**
   * Used only for HwFragmentActivity_MembersInjector.injectMTuneTracking, so the two mTuneTracking
   * setters receive values of different declared types.
   */
  private final Provider<IHwTuneTracking> mHwTuneTrackingProvider;

  /**
   * Reaches the activity only through injectMPresenter; this class calls no methods on the
   * presenter itself.
   */
  private final Provider<IHotelFareFinderPresenter> mPresenterProvider;

  private final Provider<IHwLocationManager> mHwLocationManagerProvider;

  private final Provider<IRecentSearchManager> mRecentSearchManagerProvider;

  /**
   * Stores the providers without calling get(), so no dependency is built until injectMembers
   * runs. No null check is made, so a null provider only fails later, when injectMembers calls
   * get() on it.
   */
  public HotelFareFinderActivity_MembersInjector(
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
      Provider<IHotelFareFinderPresenter> mPresenterProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider,
      Provider<IRecentSearchManager> mRecentSearchManagerProvider) {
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
    this.mPresenterProvider = mPresenterProvider;
    this.mHwLocationManagerProvider = mHwLocationManagerProvider;
    this.mRecentSearchManagerProvider = mRecentSearchManagerProvider;
  }

  /**
   * Static factory that passes its twenty providers unchanged, and in the same order, to the
   * constructor, and returns them typed as the MembersInjector interface.
   */
  public static MembersInjector<HotelFareFinderActivity> create(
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
      Provider<IHotelFareFinderPresenter> mPresenterProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider,
      Provider<IRecentSearchManager> mRecentSearchManagerProvider) {
    // The argument order must match the constructor's parameter order one to one.
    return new HotelFareFinderActivity_MembersInjector(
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
        mPresenterProvider,
        mHwLocationManagerProvider,
        mRecentSearchManagerProvider);
  }

  /**
   * Each call makes 33 fresh get() calls across the providers, so an unscoped binding yields new
   * objects for every activity and for every repeated field. If any get() or setter throws, the
   * sequence stops part-way: fields set by earlier steps keep their values and later fields stay
   * untouched.
   */
  @Override
  public void injectMembers(HotelFareFinderActivity instance) {
    // The provider's result is cast to the raw DispatchingAndroidInjector type before it is passed
    // on, so the Fragment type argument is not checked at this point.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, (DispatchingAndroidInjector) fragmentDispatchingAndroidInjectorProvider.get());
    // The tracking-helper provider is read again later for the HwFragmentActivity-level field of
    // the same name, with a second get().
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
    // From here the HwFragmentActivity-level setters repeat thirteen of the dependencies already
    // passed above, each with its own get(). The fragment injector, the notification helper and
    // the activity helper are not repeated at this level.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    // Unlike the HwBaseActivity-level call, this one takes the IHwTuneTracking provider rather
    // than the ITuneTracking one.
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
    // The four fields of HotelFareFinderActivity's own injector are set last, after both
    // base-level groups.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMHwLocationManager(instance, mHwLocationManagerProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMRecentSearchManager(instance, mRecentSearchManagerProvider.get());
  }

  /**
   * Direct field write with no check, so a null presenter is stored as null. The field must be
   * reachable from this package for the assignment to compile.
   */
  public static void injectMPresenter(HotelFareFinderActivity instance,
      IHotelFareFinderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Same direct assignment as injectMPresenter, here for the location manager; any earlier value
   * is replaced.
   */
  public static void injectMHwLocationManager(HotelFareFinderActivity instance,
      IHwLocationManager mHwLocationManager) {
    instance.mHwLocationManager = mHwLocationManager;
  }

  /**
   * Writes mNotificationManager as seen through HotelFareFinderActivity. injectMembers calls it
   * after the two base-level notification-manager setters, so this is the last of the three writes
   * in one injection.
   */
  public static void injectMNotificationManager(HotelFareFinderActivity instance,
      IHwFloatingNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  /**
   * The last setter injectMembers calls; like the others, it replaces any value the field already
   * held.
   */
  public static void injectMRecentSearchManager(HotelFareFinderActivity instance,
      IRecentSearchManager mRecentSearchManager) {
    instance.mRecentSearchManager = mRecentSearchManager;
  }
}
