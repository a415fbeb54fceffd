/*
 * Copies a HomePageFragment's dependencies into its fields, taking each one from a javax.inject
 * Provider at the moment injection runs. Twenty-one providers are captured once, through the
 * constructor or the static create factory, and kept in final fields for the life of this
 * injector. Each call to injectMembers asks every provider for a value and writes it into the
 * given fragment. The first eight values go through HwFragment_MembersInjector's static helpers,
 * and the other thirteen go through this class's own static inject methods, each a plain field
 * assignment. Those methods are public, so one field can also be set alone without building the
 * injector.
 */
package com.fenlario.home.fragment;

import com.fenlario.cars.model.validation.CarsSearchModelValidator;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.networkimage.IHwCoilImageLoader;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.usher.api.IUsherHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.flights.model.search.validation.FlightSearchModelValidator;
import com.fenlario.home.api.IHomePageNavigator;
import com.fenlario.home.viewmodels.IHomePageVMFactory;
import com.fenlario.hotels.validation.HotelSearchModelValidator;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;
/**
 * Implements Dagger's MembersInjector for HomePageFragment. It does not create the fragment; it
 * only fills fields of one that already exists. It holds no state beyond its providers, so one
 * injector can serve any number of fragments.
 */
public final class HomePageFragment_MembersInjector implements MembersInjector<HomePageFragment> {
  /**
   * Providers are held rather than ready values, so each injectMembers call gets its values at
   * injection time. Whether repeated calls yield the same object depends on how each provider is
   * bound, which this class does not decide.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  /**
   * Wraps a Boolean flag rather than a service object; the value from get() is handed straight to
   * the base helper.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<ISplunkLogger> mSplunkLoggerProvider;

  private final Provider<IHomePageVMFactory> mSharedVMFactoryProvider;

  private final Provider<IHomePageNavigator> mHomePageNavigatorProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<IHwImageLoader> mImageLoaderProvider;

  private final Provider<HotelSearchModelValidator> mHotelSearchValidatorProvider;

  private final Provider<CarsSearchModelValidator> mCarSearchValidatorProvider;

  private final Provider<FlightSearchModelValidator> mFlightSearchModelValidatorProvider;

  private final Provider<IUsherHelper> mUsherHelperProvider;

  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;

  private final Provider<IRecentSearchManager> mRecentSearchManagerProvider;

  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  private final Provider<IHwCoilImageLoader> mCoilImageLoaderProvider;

  /**
   * Stores the providers and calls none of them, so building the injector triggers no dependency
   * lookups. Arguments are not checked for null; a null provider fails only later, with a
   * NullPointerException when injectMembers calls get on it.
   */
  public HomePageFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ISplunkLogger> mSplunkLoggerProvider,
      Provider<IHomePageVMFactory> mSharedVMFactoryProvider,
      Provider<IHomePageNavigator> mHomePageNavigatorProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwImageLoader> mImageLoaderProvider,
      Provider<HotelSearchModelValidator> mHotelSearchValidatorProvider,
      Provider<CarsSearchModelValidator> mCarSearchValidatorProvider,
      Provider<FlightSearchModelValidator> mFlightSearchModelValidatorProvider,
      Provider<IUsherHelper> mUsherHelperProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<IRecentSearchManager> mRecentSearchManagerProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<IHwCoilImageLoader> mCoilImageLoaderProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mSplunkLoggerProvider = mSplunkLoggerProvider;
    this.mSharedVMFactoryProvider = mSharedVMFactoryProvider;
    this.mHomePageNavigatorProvider = mHomePageNavigatorProvider;
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mHotelSearchValidatorProvider = mHotelSearchValidatorProvider;
    this.mCarSearchValidatorProvider = mCarSearchValidatorProvider;
    this.mFlightSearchModelValidatorProvider = mFlightSearchModelValidatorProvider;
    this.mUsherHelperProvider = mUsherHelperProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
    this.mRecentSearchManagerProvider = mRecentSearchManagerProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mCoilImageLoaderProvider = mCoilImageLoaderProvider;
  }

  /**
   * The writes run strictly in sequence, so if any get() call or helper throws, the fields written
   * before it stay set and the later ones keep their prior values, leaving the fragment partly
   * injected. The eight base-helper writes come before the thirteen writes done by this class.
   */
  @Override
  public void injectMembers(HomePageFragment instance) {
    // These eight values are handed to HwFragment_MembersInjector's static helpers rather than
    // assigned here, so what they write is decided by those helpers.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // From here on, each value is assigned directly to a HomePageFragment field through the static
    // methods below, with one provider per field matched by name; for example,
    // mSplunkLoggerProvider feeds mSplunkLogger.
    injectMSplunkLogger(instance, mSplunkLoggerProvider.get());
    injectMSharedVMFactory(instance, mSharedVMFactoryProvider.get());
    injectMHomePageNavigator(instance, mHomePageNavigatorProvider.get());
    injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMHotelSearchValidator(instance, mHotelSearchValidatorProvider.get());
    injectMCarSearchValidator(instance, mCarSearchValidatorProvider.get());
    injectMFlightSearchModelValidator(instance, mFlightSearchModelValidatorProvider.get());
    injectMUsherHelper(instance, mUsherHelperProvider.get());
    injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
    injectMRecentSearchManager(instance, mRecentSearchManagerProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMCoilImageLoader(instance, mCoilImageLoaderProvider.get());
  }

  /**
   * Takes the same twenty-one parameters in the same order as the constructor, adds no checks or
   * caching, and returns a new injector on every call. Callers see only the MembersInjector
   * interface, so they depend on nothing but injectMembers.
   */
  public static MembersInjector<HomePageFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ISplunkLogger> mSplunkLoggerProvider,
      Provider<IHomePageVMFactory> mSharedVMFactoryProvider,
      Provider<IHomePageNavigator> mHomePageNavigatorProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwImageLoader> mImageLoaderProvider,
      Provider<HotelSearchModelValidator> mHotelSearchValidatorProvider,
      Provider<CarsSearchModelValidator> mCarSearchValidatorProvider,
      Provider<FlightSearchModelValidator> mFlightSearchModelValidatorProvider,
      Provider<IUsherHelper> mUsherHelperProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<IRecentSearchManager> mRecentSearchManagerProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<IHwCoilImageLoader> mCoilImageLoaderProvider) {
    // Argument order must mirror the constructor's parameter list. Every parameter has a distinct
    // Provider type, and generic types are invariant, so a swapped pair fails to compile instead
    // of injecting the wrong object.
    return new HomePageFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mSplunkLoggerProvider, mSharedVMFactoryProvider, mHomePageNavigatorProvider, mLocaleUtilsProvider, mImageLoaderProvider, mHotelSearchValidatorProvider, mCarSearchValidatorProvider, mFlightSearchModelValidatorProvider, mUsherHelperProvider, mHomePageInMemoryStorageProvider, mRecentSearchManagerProvider, mNotificationManagerProvider, mCoilImageLoaderProvider);
  }

  /**
   * Each static inject method writes exactly one field of the given fragment and nothing else. The
   * value, null included, is stored without checks, and a null instance raises
   * NullPointerException from the field access. The assignment compiles only while the field stays
   * non-private, because this class reaches it directly.
   */
  public static void injectMCarSearchValidator(HomePageFragment instance,
      CarsSearchModelValidator mCarSearchValidator) {
    instance.mCarSearchValidator = mCarSearchValidator;
  }

  /**
   * Two separate loader fields are filled: mCoilImageLoader here from IHwCoilImageLoader, and
   * mImageLoader below from IHwImageLoader. Each has its own provider, and neither is derived from
   * the other.
   */
  public static void injectMCoilImageLoader(HomePageFragment instance,
      IHwCoilImageLoader mCoilImageLoader) {
    instance.mCoilImageLoader = mCoilImageLoader;
  }

  /**
   * The flight, hotel and car validators are separate fields with separate providers; the injector
   * does not link them or check them against each other.
   */
  public static void injectMFlightSearchModelValidator(HomePageFragment instance,
      FlightSearchModelValidator mFlightSearchModelValidator) {
    instance.mFlightSearchModelValidator = mFlightSearchModelValidator;
  }

  /**
   * Stores only the reference it is given. Whether several fragments share one storage object
   * depends on the provider's binding, not on this method.
   */
  public static void injectMHomePageInMemoryStorage(HomePageFragment instance,
      IHomePageInMemoryStorage mHomePageInMemoryStorage) {
    instance.mHomePageInMemoryStorage = mHomePageInMemoryStorage;
  }

  public static void injectMHomePageNavigator(HomePageFragment instance,
      IHomePageNavigator mHomePageNavigator) {
    instance.mHomePageNavigator = mHomePageNavigator;
  }

  public static void injectMHotelSearchValidator(HomePageFragment instance,
      HotelSearchModelValidator mHotelSearchValidator) {
    instance.mHotelSearchValidator = mHotelSearchValidator;
  }

  /**
   * Replaces whatever mImageLoader held before. No other field changes, including
   * mCoilImageLoader.
   */
  public static void injectMImageLoader(HomePageFragment instance, IHwImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMLocaleUtils(HomePageFragment instance, LocaleUtils mLocaleUtils) {
    instance.mLocaleUtils = mLocaleUtils;
  }

  /**
   * The fragment field is named mNotificationManager but has the floating-notification type; the
   * provider of that type is the only source for it.
   */
  public static void injectMNotificationManager(HomePageFragment instance,
      IHwFloatingNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  public static void injectMRecentSearchManager(HomePageFragment instance,
      IRecentSearchManager mRecentSearchManager) {
    instance.mRecentSearchManager = mRecentSearchManager;
  }

  /**
   * Stores the factory reference only; no view model is built at injection time, so creating view
   * models is left to the fragment's later use of this factory.
   */
  public static void injectMSharedVMFactory(HomePageFragment instance,
      IHomePageVMFactory mSharedVMFactory) {
    instance.mSharedVMFactory = mSharedVMFactory;
  }

  /**
   * Called by injectMembers as the first of this class's own thirteen writes. Calling it alone
   * replaces only the logger field.
   */
  public static void injectMSplunkLogger(HomePageFragment instance, ISplunkLogger mSplunkLogger) {
    instance.mSplunkLogger = mSplunkLogger;
  }

  /**
   * As with the other setters, a second call overwrites the earlier value, and nothing here stops
   * a fragment from being injected twice.
   */
  public static void injectMUsherHelper(HomePageFragment instance, IUsherHelper mUsherHelper) {
    instance.mUsherHelper = mUsherHelper;
  }
}
