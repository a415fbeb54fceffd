/*
 * Fills the dependency fields of a CarsFareFinderActivityMVP from twenty-two Providers, one per
 * dependency, all held from construction. injectMembers calls get() on each Provider and passes
 * the value to static setters in three phases: first those of HwBaseActivity_MembersInjector, then
 * those of HwFragmentActivity_MembersInjector, then the six setters of this class for fields
 * declared on the activity. Several Providers feed more than one setter, so the same dependency is
 * fetched again for each level of the activity's class chain. The static setters assign fields
 * directly, so those fields cannot be private, and each setter can be called on its own, the way
 * this class calls its parents' setters.
 */
package com.fenlario.cars.farefinder.activity;

import com.fenlario.api.UserAgent;
import com.fenlario.cars.farefinder.presenter.ICarsFareFinderPresenter;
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
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds Providers rather than values, so every injectMembers call pulls its results from them at
 * that moment; whether get() returns a shared or a new object depends on how each Provider was
 * bound.
 */
public final class CarsFareFinderActivityMVP_MembersInjector implements MembersInjector<CarsFareFinderActivityMVP> {
  /**
   * Read only in the base-activity phase of injectMembers, for the fragment dispatcher.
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

  /**
   * Read three times per injection: once for the base activity, once for the fragment activity,
   * and once for this activity's own mNotificationManager field.
   */
  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IResultTimeoutListener> mTimeOutListenerProvider;

  private final Provider<INotificationHelper> mNotificationHelperProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Feeds only the HwBaseActivity tune-tracking setter; the HwFragmentActivity tune-tracking
   * setter takes mHwTuneTrackingProvider instead.
   */
  private final Provider<ITuneTracking> mTuneTrackingProvider;

  private final Provider<IHwTuneTracking> mHwTuneTrackingProvider;

  /**
   * The marketing, presenter, location, home-page storage and recent-search Providers from here on
   * are read by nothing except this class's own setters.
   */
  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<ICarsFareFinderPresenter> mPresenterProvider;

  private final Provider<IHwLocationManager> mHwLocationManagerProvider;

  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;

  private final Provider<IRecentSearchManager> mRecentSearchManagerProvider;

  /**
   * Stores each Provider without calling get(), so no dependency is created until injectMembers
   * runs; nothing here checks for null, so a null Provider fails only at injection time with a
   * NullPointerException.
   */
  public CarsFareFinderActivityMVP_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<UserAgent> mUserAgentProvider,
      Provider<CustomerCredential> mCustomerCredentialProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IResultTimeoutListener> mTimeOutListenerProvider,
      Provider<INotificationHelper> mNotificationHelperProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ITuneTracking> mTuneTrackingProvider, Provider<IHwTuneTracking> mHwTuneTrackingProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<ICarsFareFinderPresenter> mPresenterProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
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
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mHwLocationManagerProvider = mHwLocationManagerProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
    this.mRecentSearchManagerProvider = mRecentSearchManagerProvider;
  }

  /**
   * Forwards its twenty-two arguments in the same order to the constructor and returns the result
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<CarsFareFinderActivityMVP> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<UserAgent> mUserAgentProvider,
      Provider<CustomerCredential> mCustomerCredentialProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IResultTimeoutListener> mTimeOutListenerProvider,
      Provider<INotificationHelper> mNotificationHelperProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ITuneTracking> mTuneTrackingProvider, Provider<IHwTuneTracking> mHwTuneTrackingProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<ICarsFareFinderPresenter> mPresenterProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<IRecentSearchManager> mRecentSearchManagerProvider) {
    return new CarsFareFinderActivityMVP_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mHwTuneTrackingProvider, mMarketingParametersProvider, mPresenterProvider, mHwLocationManagerProvider, mHomePageInMemoryStorageProvider, mRecentSearchManagerProvider);
  }

  /**
   * Works from the top of the class chain down: HwBaseActivity fields, then HwFragmentActivity
   * fields, then the activity's own. Each get() happens at its own step, so if a Provider throws,
   * the fields set by earlier steps stay set and the later ones stay unset.
   */
  @Override
  public void injectMembers(CarsFareFinderActivityMVP instance) {
    // Base-activity phase: sixteen setters, each fed by its own Provider.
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
    // Fragment-activity phase: thirteen setters. They call get() again on the base Providers,
    // except the tune-tracking setter, which reads mHwTuneTrackingProvider.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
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
    // Activity phase: this class's own static setters fill the fields declared on
    // CarsFareFinderActivityMVP, so mPresenter is set only after all the inherited fields.
    injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMHwLocationManager(instance, mHwLocationManagerProvider.get());
    injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
    // A third get() on mNotificationManagerProvider, this time for the field reached as
    // instance.mNotificationManager through this class's own setter.
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMRecentSearchManager(instance, mRecentSearchManagerProvider.get());
  }

  /**
   * Each static setter is a single field assignment with no null check, so passing null stores
   * null; because the setters are public and static, other code can set one field without building
   * this injector.
   */
  public static void injectMMarketingParameters(CarsFareFinderActivityMVP instance,
      MarketingParameters mMarketingParameters) {
    instance.mMarketingParameters = mMarketingParameters;
  }

  /**
   * Example: injectMPresenter(activity, p) leaves activity.mPresenter == p; calling it twice keeps
   * only the later value.
   */
  public static void injectMPresenter(CarsFareFinderActivityMVP instance,
      ICarsFareFinderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMHwLocationManager(CarsFareFinderActivityMVP instance,
      IHwLocationManager mHwLocationManager) {
    instance.mHwLocationManager = mHwLocationManager;
  }

  public static void injectMHomePageInMemoryStorage(CarsFareFinderActivityMVP instance,
      IHomePageInMemoryStorage mHomePageInMemoryStorage) {
    instance.mHomePageInMemoryStorage = mHomePageInMemoryStorage;
  }

  /**
   * Resolves instance.mNotificationManager from this class. The inherited setters called earlier
   * reach a field of the same name through HwBaseActivity_MembersInjector and
   * HwFragmentActivity_MembersInjector.
   */
  public static void injectMNotificationManager(CarsFareFinderActivityMVP instance,
      IHwFloatingNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  public static void injectMRecentSearchManager(CarsFareFinderActivityMVP instance,
      IRecentSearchManager mRecentSearchManager) {
    instance.mRecentSearchManager = mRecentSearchManager;
  }
}
