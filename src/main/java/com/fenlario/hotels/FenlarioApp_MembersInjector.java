/*
 * Fills the twenty-three dependency fields of a FenlarioApp instance. The constructor or create
 * captures one provider per field without calling any of them. injectMembers then calls get on
 * each provider in a fixed order and hands the value to a matching static inject method, which
 * assigns that one field of the instance directly. The static inject methods are public and can
 * also be called alone to set a single field. The class keeps no state besides the providers and
 * never reads back the fields it writes.
 */
package com.fenlario.hotels;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.branch.api.IHwBranchHelper;
import com.fenlario.common.button.api.IHwButtonHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.onboarding.IOnboardingInMemoryStorage;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.usher.api.IUsherHelper;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Dagger member injector for FenlarioApp. It keeps providers, not values, so each injectMembers
 * call asks every provider again; whether the same object comes back depends on that binding's
 * scope.
 */
public final class FenlarioApp_MembersInjector implements MembersInjector<FenlarioApp> {
  /**
   * Every provider field is final and assigned once in the constructor. None is checked for null
   * here, so a null provider only shows up as a NullPointerException when injectMembers calls get
   * on it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  /**
   * This provider yields a Boolean that is unboxed into a primitive boolean field, so it must not
   * return null. A null value throws a NullPointerException in injectMembers before the field is
   * written.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<ISplunkLogger> mSplunkLoggerProvider;

  private final Provider<IHwTuneTracking> mTuneTrackingProvider;

  private final Provider<IHwFacebook> mHwFacebookProvider;

  private final Provider<IHwGoogleApiClient> mHwGoogleApiClientProvider;

  private final Provider<IHwMapHelper> mMapHelperProvider;

  private final Provider<IHwBranchHelper> mBranchHelperProvider;

  private final Provider<ITealiumHelper> mTealiumHelperProvider;

  private final Provider<IHwButtonHelper> mButtonHelperProvider;

  private final Provider<IHwActivityHelper> mActivityHelperProvider;

  private final Provider<INotificationHelper> mNotificationHelperProvider;

  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;

  private final Provider<IOnboardingInMemoryStorage> mOnboardingInMemoryStorageProvider;

  private final Provider<IUsherHelper> mUsherHelperProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<PropertyManager> mPropertyManagerProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  /**
   * Held under the tracking name but typed as IHwOmnitureHelper. injectMembers passes its value to
   * injectMTrackingHelper, which writes the instance's mTrackingHelper field.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<IHwRadiusHelper> mRadiusHelperProvider;

  /**
   * Stores the providers exactly as passed and asks none of them for a value, so building this
   * object creates no dependency; that work waits for injectMembers.
   */
  public FenlarioApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider, Provider<ISplunkLogger> mSplunkLoggerProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider, Provider<IHwFacebook> mHwFacebookProvider,
      Provider<IHwGoogleApiClient> mHwGoogleApiClientProvider,
      Provider<IHwMapHelper> mMapHelperProvider, Provider<IHwBranchHelper> mBranchHelperProvider,
      Provider<ITealiumHelper> mTealiumHelperProvider,
      Provider<IHwButtonHelper> mButtonHelperProvider,
      Provider<IHwActivityHelper> mActivityHelperProvider,
      Provider<INotificationHelper> mNotificationHelperProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<IOnboardingInMemoryStorage> mOnboardingInMemoryStorageProvider,
      Provider<IUsherHelper> mUsherHelperProvider, Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<PropertyManager> mPropertyManagerProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IHwRadiusHelper> mRadiusHelperProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    // Only the provider is kept here. The Boolean inside it is not read until injectMembers runs,
    // so the stored flag reflects what the provider returns at injection time, not at
    // construction.
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mSplunkLoggerProvider = mSplunkLoggerProvider;
    this.mTuneTrackingProvider = mTuneTrackingProvider;
    this.mHwFacebookProvider = mHwFacebookProvider;
    this.mHwGoogleApiClientProvider = mHwGoogleApiClientProvider;
    this.mMapHelperProvider = mMapHelperProvider;
    this.mBranchHelperProvider = mBranchHelperProvider;
    this.mTealiumHelperProvider = mTealiumHelperProvider;
    this.mButtonHelperProvider = mButtonHelperProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mNotificationHelperProvider = mNotificationHelperProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
    this.mOnboardingInMemoryStorageProvider = mOnboardingInMemoryStorageProvider;
    this.mUsherHelperProvider = mUsherHelperProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mPropertyManagerProvider = mPropertyManagerProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mRadiusHelperProvider = mRadiusHelperProvider;
  }

  /**
   * Calls get on every provider, one at a time in field order, and writes each result straight
   * away. If a get throws, the fields already written keep their new values and the rest keep
   * whatever they held before. A null instance fails at the first field write, after the first
   * provider has already been asked.
   */
  @Override
  public void injectMembers(FenlarioApp instance) {
    // This is the first write, so a failure in this get leaves every field of the instance
    // untouched.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    injectMSplunkLogger(instance, mSplunkLoggerProvider.get());
    injectMTuneTracking(instance, mTuneTrackingProvider.get());
    injectMHwFacebook(instance, mHwFacebookProvider.get());
    injectMHwGoogleApiClient(instance, mHwGoogleApiClientProvider.get());
    injectMMapHelper(instance, mMapHelperProvider.get());
    injectMBranchHelper(instance, mBranchHelperProvider.get());
    injectMTealiumHelper(instance, mTealiumHelperProvider.get());
    injectMButtonHelper(instance, mButtonHelperProvider.get());
    injectMActivityHelper(instance, mActivityHelperProvider.get());
    injectMNotificationHelper(instance, mNotificationHelperProvider.get());
    injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
    injectMOnboardingInMemoryStorage(instance, mOnboardingInMemoryStorageProvider.get());
    injectMUsherHelper(instance, mUsherHelperProvider.get());
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    injectMPropertyManager(instance, mPropertyManagerProvider.get());
    injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    // The radius helper is written last; once this line returns, every field holds a value from a
    // get call made in this pass.
    injectMRadiusHelper(instance, mRadiusHelperProvider.get());
  }

  /**
   * Static factory with the same parameters as the constructor. It adds no checks or caching, so
   * each call returns a new injector holding the given providers.
   */
  public static MembersInjector<FenlarioApp> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider, Provider<ISplunkLogger> mSplunkLoggerProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider, Provider<IHwFacebook> mHwFacebookProvider,
      Provider<IHwGoogleApiClient> mHwGoogleApiClientProvider,
      Provider<IHwMapHelper> mMapHelperProvider, Provider<IHwBranchHelper> mBranchHelperProvider,
      Provider<ITealiumHelper> mTealiumHelperProvider,
      Provider<IHwButtonHelper> mButtonHelperProvider,
      Provider<IHwActivityHelper> mActivityHelperProvider,
      Provider<INotificationHelper> mNotificationHelperProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<IOnboardingInMemoryStorage> mOnboardingInMemoryStorageProvider,
      Provider<IUsherHelper> mUsherHelperProvider, Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<PropertyManager> mPropertyManagerProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IHwRadiusHelper> mRadiusHelperProvider) {
    // Arguments go in constructor order. Each provider parameter has a distinct type, so swapping
    // two of them fails to compile instead of wiring a field to the wrong provider.
    return new FenlarioApp_MembersInjector(dispatchingAndroidInjectorProvider, mHwCrashlyticsProvider, mIsGooglePlayServicesAvailableProvider, mHwLeanplumProvider, mSplunkLoggerProvider, mTuneTrackingProvider, mHwFacebookProvider, mHwGoogleApiClientProvider, mMapHelperProvider, mBranchHelperProvider, mTealiumHelperProvider, mButtonHelperProvider, mActivityHelperProvider, mNotificationHelperProvider, mHomePageInMemoryStorageProvider, mOnboardingInMemoryStorageProvider, mUsherHelperProvider, mDeviceInfoProvider, mCustomerProfileProvider, mPropertyManagerProvider, mMarketingParametersProvider, mTrackingHelperProvider, mRadiusHelperProvider);
  }

  /**
   * Assigns the field directly with no null check, so the FenlarioApp field must be visible from
   * this package, and passing null stores null. Every static inject method below follows the same
   * pattern for its own field.
   */
  public static void injectDispatchingAndroidInjector(FenlarioApp instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectMHwCrashlytics(FenlarioApp instance, IHwCrashlytics mHwCrashlytics) {
    // Writes only the crashlytics field. Calling it alone after injectMembers replaces just this
    // one dependency and leaves the others as they were.
    instance.mHwCrashlytics = mHwCrashlytics;
  }

  /**
   * Takes a primitive boolean, so a caller holding a Boolean unboxes it at the call site, and a
   * null Boolean throws before this method runs.
   */
  public static void injectMIsGooglePlayServicesAvailable(FenlarioApp instance,
      boolean mIsGooglePlayServicesAvailable) {
    instance.mIsGooglePlayServicesAvailable = mIsGooglePlayServicesAvailable;
  }

  public static void injectMHwLeanplum(FenlarioApp instance, IHwLeanplum mHwLeanplum) {
    instance.mHwLeanplum = mHwLeanplum;
  }

  public static void injectMSplunkLogger(FenlarioApp instance, ISplunkLogger mSplunkLogger) {
    instance.mSplunkLogger = mSplunkLogger;
  }

  public static void injectMTuneTracking(FenlarioApp instance, IHwTuneTracking mTuneTracking) {
    instance.mTuneTracking = mTuneTracking;
  }

  public static void injectMHwFacebook(FenlarioApp instance, IHwFacebook mHwFacebook) {
    instance.mHwFacebook = mHwFacebook;
  }

  public static void injectMHwGoogleApiClient(FenlarioApp instance,
      IHwGoogleApiClient mHwGoogleApiClient) {
    instance.mHwGoogleApiClient = mHwGoogleApiClient;
  }

  public static void injectMMapHelper(FenlarioApp instance, IHwMapHelper mMapHelper) {
    instance.mMapHelper = mMapHelper;
  }

  public static void injectMBranchHelper(FenlarioApp instance, IHwBranchHelper mBranchHelper) {
    instance.mBranchHelper = mBranchHelper;
  }

  public static void injectMTealiumHelper(FenlarioApp instance, ITealiumHelper mTealiumHelper) {
    instance.mTealiumHelper = mTealiumHelper;
  }

  public static void injectMButtonHelper(FenlarioApp instance, IHwButtonHelper mButtonHelper) {
    instance.mButtonHelper = mButtonHelper;
  }

  public static void injectMActivityHelper(FenlarioApp instance,
      IHwActivityHelper mActivityHelper) {
    instance.mActivityHelper = mActivityHelper;
  }

  public static void injectMNotificationHelper(FenlarioApp instance,
      INotificationHelper mNotificationHelper) {
    instance.mNotificationHelper = mNotificationHelper;
  }

  public static void injectMHomePageInMemoryStorage(FenlarioApp instance,
      IHomePageInMemoryStorage mHomePageInMemoryStorage) {
    // Replaces only the reference to the home page storage; nothing here moves data from the
    // previous storage object to the new one.
    instance.mHomePageInMemoryStorage = mHomePageInMemoryStorage;
  }

  public static void injectMOnboardingInMemoryStorage(FenlarioApp instance,
      IOnboardingInMemoryStorage mOnboardingInMemoryStorage) {
    instance.mOnboardingInMemoryStorage = mOnboardingInMemoryStorage;
  }

  public static void injectMUsherHelper(FenlarioApp instance, IUsherHelper mUsherHelper) {
    instance.mUsherHelper = mUsherHelper;
  }

  public static void injectMDeviceInfo(FenlarioApp instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  /**
   * Stores the profile object as given; a later injectMembers call overwrites it with whatever the
   * provider returns then.
   */
  public static void injectMCustomerProfile(FenlarioApp instance, ICustomerProfile mCustomerProfile) {
    instance.mCustomerProfile = mCustomerProfile;
  }

  public static void injectMPropertyManager(FenlarioApp instance, PropertyManager mPropertyManager) {
    instance.mPropertyManager = mPropertyManager;
  }

  public static void injectMMarketingParameters(FenlarioApp instance,
      MarketingParameters mMarketingParameters) {
    instance.mMarketingParameters = mMarketingParameters;
  }

  public static void injectMTrackingHelper(FenlarioApp instance,
      IHwOmnitureHelper mTrackingHelper) {
    instance.mTrackingHelper = mTrackingHelper;
  }

  public static void injectMRadiusHelper(FenlarioApp instance, IHwRadiusHelper mRadiusHelper) {
    // All of these setters are static and take the target instance explicitly, so none of them
    // depends on an injector object or its providers.
    instance.mRadiusHelper = mRadiusHelper;
  }
}
