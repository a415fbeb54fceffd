/*
 * Fills a splash activity's injected fields from Dagger providers, calling each provider's get()
 * only when injectMembers runs. The constructor and the static create factory just store 29
 * providers. injectMembers then calls setters in a fixed order: first the base-activity setters,
 * then the fragment-activity setters, then the setters defined at the end of this class. Several
 * providers feed two or three of these setters, so one injection can ask the same provider for a
 * value more than once. Each static setter writes exactly one field of the activity and can also
 * be called on its own.
 */
package com.fenlario.common.splashscreen.activity;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.activity.IHwDeepLinkingHelper;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.branch.api.IHwBranchHelper;
import com.fenlario.common.button.api.IHwButtonHelper;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.onboarding.IOnboardingInMemoryStorage;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.common.smartlock.api.IHwGoogleAuthWrapper;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.tealium.api.ITealiumHelper;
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
 * Implements Dagger's MembersInjector for HwSplashActivity. Its only state is the final provider
 * references, and injectMembers writes only to the activity passed in, so one instance can inject
 * any number of activities.
 */
public final class HwSplashActivity_MembersInjector implements MembersInjector<HwSplashActivity> {
  /**
   * Passed only to the base-activity setter. DispatchingAndroidInjector is the Dagger Android type
   * that routes an injection request to the injector registered for the object's class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;
  
  /**
   * Read three times per injection: once each by the base-activity, fragment-activity and splash
   * setters named injectMTrackingHelper.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;
  
  /**
   * Read twice per injection, by the base-activity and the fragment-activity setters. The same
   * holds for the user agent, credential, data layer, image cache, crashlytics, locale,
   * notification manager, customer profile, mHwLeanplumProvider and time-out providers below.
   */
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
   * Read once, by the base-activity setter only. The same holds for mActivityHelperProvider and
   * mTuneTrackingProvider.
   */
  private final Provider<INotificationHelper> mNotificationHelperProvider;
  
  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;
  
  private final Provider<ITuneTracking> mTuneTrackingProvider;
  
  /**
   * Read twice: by the base-activity setter and by this class's own injectMTealiumHelper.
   */
  private final Provider<ITealiumHelper> mTealiumHelperProvider;
  
  /**
   * Typed IHwTuneTracking, unlike mTuneTrackingProvider, which is typed ITuneTracking. This one
   * feeds only the fragment-activity injectMTuneTracking, while the other feeds only the
   * base-activity setter of the same name.
   */
  private final Provider<IHwTuneTracking> mTuneTrackingProvider2;
  
  /**
   * From here to the last field, each provider feeds exactly one setter defined in this class and
   * is read once per injection.
   */
  private final Provider<MarketingParameters> mMarketingParametersProvider;
  
  private final Provider<IHwFacebook> mHwFacebookProvider;
  
  private final Provider<IHwBranchHelper> mHwBranchHelperProvider;
  
  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;
  
  private final Provider<IHwDeepLinkingHelper> mDeepLinkingHelperProvider;
  
  private final Provider<IHwButtonHelper> mHwButtonHelperProvider;
  
  private final Provider<IHwRadiusHelper> mHwRadiusHelperProvider;
  
  private final Provider<IHwGoogleAuthWrapper> mGoogleAuthWrapperProvider;
  
  private final Provider<IHwLocationManager> mHwLocationManagerProvider;
  
  private final Provider<ISplunkLogger> mSplunkLoggerProvider;
  
  private final Provider<IOnboardingInMemoryStorage> mOnboardingInMemoryStorageProvider;
  
  /**
   * Assigns each parameter to the field of the same name and calls none of the providers.
   * Construction therefore never depends on what a provider returns, and a null provider only
   * surfaces as a NullPointerException when injectMembers reaches its get() call.
   */
  public HwSplashActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider, Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<UserAgent> mUserAgentProvider, Provider<CustomerCredential> mCustomerCredentialProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider, Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<LocaleUtils> mLocaleUtilsProvider, Provider<IHwFloatingNotificationManager> mNotificationManagerProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IHwLeanplum> mHwLeanplumProvider, Provider<IResultTimeoutListener> mTimeOutListenerProvider, Provider<INotificationHelper> mNotificationHelperProvider, Provider<IHwBaseActivityHelper> mActivityHelperProvider, Provider<ITuneTracking> mTuneTrackingProvider, Provider<ITealiumHelper> mTealiumHelperProvider, Provider<IHwTuneTracking> mTuneTrackingProvider2, Provider<MarketingParameters> mMarketingParametersProvider, Provider<IHwFacebook> mHwFacebookProvider, Provider<IHwBranchHelper> mHwBranchHelperProvider, Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider, Provider<IHwDeepLinkingHelper> mDeepLinkingHelperProvider, Provider<IHwButtonHelper> mHwButtonHelperProvider, Provider<IHwRadiusHelper> mHwRadiusHelperProvider, Provider<IHwGoogleAuthWrapper> mGoogleAuthWrapperProvider, Provider<IHwLocationManager> mHwLocationManagerProvider, Provider<ISplunkLogger> mSplunkLoggerProvider, Provider<IOnboardingInMemoryStorage> mOnboardingInMemoryStorageProvider) {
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
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwFacebookProvider = mHwFacebookProvider;
    this.mHwBranchHelperProvider = mHwBranchHelperProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
    this.mDeepLinkingHelperProvider = mDeepLinkingHelperProvider;
    this.mHwButtonHelperProvider = mHwButtonHelperProvider;
    this.mHwRadiusHelperProvider = mHwRadiusHelperProvider;
    this.mGoogleAuthWrapperProvider = mGoogleAuthWrapperProvider;
    this.mHwLocationManagerProvider = mHwLocationManagerProvider;
    this.mSplunkLoggerProvider = mSplunkLoggerProvider;
    this.mOnboardingInMemoryStorageProvider = mOnboardingInMemoryStorageProvider;
  }
  
  /**
   * Every get() is a fresh call, so whether the steps share one instance of a dependency depends
   * on the provider's scope, not on this code. For example, mTrackingHelperProvider.get() runs at
   * the base step, at the fragment-activity step and at the splash step: three calls in all. The
   * steps run strictly in order. If a get() throws, the setters before it have already written
   * their fields and the rest are skipped.
   */
  public void injectMembers(HwSplashActivity activity) {
    // Base-activity setters from HwBaseActivity_MembersInjector run first and take tune tracking
    // from the ITuneTracking provider.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(activity, this.fragmentDispatchingAndroidInjectorProvider.get());
    HwBaseActivity_MembersInjector.injectMTrackingHelper(activity, this.mTrackingHelperProvider.get());
    HwBaseActivity_MembersInjector.injectMDeviceInfo(activity, this.mDeviceInfoProvider.get());
    HwBaseActivity_MembersInjector.injectMUserAgent(activity, this.mUserAgentProvider.get());
    HwBaseActivity_MembersInjector.injectMCustomerCredential(activity, this.mCustomerCredentialProvider.get());
    HwBaseActivity_MembersInjector.injectMDataAccessLayer(activity, this.mDataAccessLayerProvider.get());
    HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(activity, this.mMemoryLruImageCacheProvider.get());
    HwBaseActivity_MembersInjector.injectMHwCrashlytics(activity, this.mHwCrashlyticsProvider.get());
    HwBaseActivity_MembersInjector.injectMLocaleUtils(activity, this.mLocaleUtilsProvider.get());
    HwBaseActivity_MembersInjector.injectMNotificationManager(activity, this.mNotificationManagerProvider.get());
    HwBaseActivity_MembersInjector.injectMCustomerProfile(activity, this.mCustomerProfileProvider.get());
    HwBaseActivity_MembersInjector.injectMHwLeanplum(activity, this.mHwLeanplumProvider.get());
    HwBaseActivity_MembersInjector.injectMTimeOutListener(activity, this.mTimeOutListenerProvider.get());
    HwBaseActivity_MembersInjector.injectMNotificationHelper(activity, this.mNotificationHelperProvider.get());
    HwBaseActivity_MembersInjector.injectMActivityHelper(activity, this.mActivityHelperProvider.get());
    HwBaseActivity_MembersInjector.injectMTuneTracking(activity, this.mTuneTrackingProvider.get());
    HwBaseActivity_MembersInjector.injectMTealiumHelper(activity, this.mTealiumHelperProvider.get());
    // Fragment-activity setters run next. Most repeat a dependency already given to the base step,
    // but tune tracking here comes from mTuneTrackingProvider2.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(activity, this.mTrackingHelperProvider.get());
    HwFragmentActivity_MembersInjector.injectMTuneTracking(activity, this.mTuneTrackingProvider2.get());
    HwFragmentActivity_MembersInjector.injectMCustomerProfile(activity, this.mCustomerProfileProvider.get());
    HwFragmentActivity_MembersInjector.injectMDeviceInfo(activity, this.mDeviceInfoProvider.get());
    HwFragmentActivity_MembersInjector.injectMUserAgent(activity, this.mUserAgentProvider.get());
    HwFragmentActivity_MembersInjector.injectMCustomerCredential(activity, this.mCustomerCredentialProvider.get());
    HwFragmentActivity_MembersInjector.injectMDataAccessLayer(activity, this.mDataAccessLayerProvider.get());
    HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(activity, this.mMemoryLruImageCacheProvider.get());
    HwFragmentActivity_MembersInjector.injectMHwCrashlytics(activity, this.mHwCrashlyticsProvider.get());
    HwFragmentActivity_MembersInjector.injectMHwLeanplum(activity, this.mHwLeanplumProvider.get());
    HwFragmentActivity_MembersInjector.injectMLocaleUtils(activity, this.mLocaleUtilsProvider.get());
    HwFragmentActivity_MembersInjector.injectMTimeOutListener(activity, this.mTimeOutListenerProvider.get());
    HwFragmentActivity_MembersInjector.injectMNotificationManager(activity, this.mNotificationManagerProvider.get());
    // Setters of this class run last. All of them except injectMTrackingHelper and
    // injectMTealiumHelper get providers that no earlier step reads.
    injectMMarketingParameters(activity, this.mMarketingParametersProvider.get());
    injectMHwFacebook(activity, this.mHwFacebookProvider.get());
    injectMHwBranchHelper(activity, this.mHwBranchHelperProvider.get());
    injectMHomePageInMemoryStorage(activity, this.mHomePageInMemoryStorageProvider.get());
    injectMDeepLinkingHelper(activity, this.mDeepLinkingHelperProvider.get());
    injectMHwButtonHelper(activity, this.mHwButtonHelperProvider.get());
    injectMHwRadiusHelper(activity, this.mHwRadiusHelperProvider.get());
    // Third read of mTrackingHelperProvider in this method, after the base and fragment-activity
    // steps.
    injectMTrackingHelper(activity, this.mTrackingHelperProvider.get());
    injectMGoogleAuthWrapper(activity, this.mGoogleAuthWrapperProvider.get());
    // Second read of mTealiumHelperProvider, after the base-activity step.
    injectMTealiumHelper(activity, this.mTealiumHelperProvider.get());
    injectMHwLocationManager(activity, this.mHwLocationManagerProvider.get());
    injectMSplunkLogger(activity, this.mSplunkLoggerProvider.get());
    injectMOnboardingInMemoryStorage(activity, this.mOnboardingInMemoryStorageProvider.get());
  }
  
  /**
   * Static factory that takes the constructor's exact parameter list in the same order and
   * forwards it unchanged. The result is typed as the MembersInjector interface.
   */
  public static MembersInjector<HwSplashActivity> create(Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider, Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<UserAgent> mUserAgentProvider, Provider<CustomerCredential> mCustomerCredentialProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider, Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<LocaleUtils> mLocaleUtilsProvider, Provider<IHwFloatingNotificationManager> mNotificationManagerProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IHwLeanplum> mHwLeanplumProvider, Provider<IResultTimeoutListener> mTimeOutListenerProvider, Provider<INotificationHelper> mNotificationHelperProvider, Provider<IHwBaseActivityHelper> mActivityHelperProvider, Provider<ITuneTracking> mTuneTrackingProvider, Provider<ITealiumHelper> mTealiumHelperProvider, Provider<IHwTuneTracking> mTuneTrackingProvider2, Provider<MarketingParameters> mMarketingParametersProvider, Provider<IHwFacebook> mHwFacebookProvider, Provider<IHwBranchHelper> mHwBranchHelperProvider, Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider, Provider<IHwDeepLinkingHelper> mDeepLinkingHelperProvider, Provider<IHwButtonHelper> mHwButtonHelperProvider, Provider<IHwRadiusHelper> mHwRadiusHelperProvider, Provider<IHwGoogleAuthWrapper> mGoogleAuthWrapperProvider, Provider<IHwLocationManager> mHwLocationManagerProvider, Provider<ISplunkLogger> mSplunkLoggerProvider, Provider<IOnboardingInMemoryStorage> mOnboardingInMemoryStorageProvider) {
    return new HwSplashActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mTuneTrackingProvider2, mMarketingParametersProvider, mHwFacebookProvider, mHwBranchHelperProvider, mHomePageInMemoryStorageProvider, mDeepLinkingHelperProvider, mHwButtonHelperProvider, mHwRadiusHelperProvider, mGoogleAuthWrapperProvider, mHwLocationManagerProvider, mSplunkLoggerProvider, mOnboardingInMemoryStorageProvider);
  }
  
  /**
   * Writes the field directly with no null check, so passing null stores null. Direct access needs
   * the field to be visible from this package. Each static setter below follows the same pattern
   * for one field.
   */
  public static void injectMDeepLinkingHelper(HwSplashActivity activity, IHwDeepLinkingHelper mDeepLinkingHelper) {
    activity.mDeepLinkingHelper = mDeepLinkingHelper;
  }
  
  public static void injectMGoogleAuthWrapper(HwSplashActivity activity, IHwGoogleAuthWrapper mGoogleAuthWrapper) {
    activity.mGoogleAuthWrapper = mGoogleAuthWrapper;
  }
  
  public static void injectMHomePageInMemoryStorage(HwSplashActivity activity, IHomePageInMemoryStorage mHomePageInMemoryStorage) {
    activity.mHomePageInMemoryStorage = mHomePageInMemoryStorage;
  }
  
  public static void injectMHwBranchHelper(HwSplashActivity activity, IHwBranchHelper mHwBranchHelper) {
    activity.mHwBranchHelper = mHwBranchHelper;
  }
  
  public static void injectMHwButtonHelper(HwSplashActivity activity, IHwButtonHelper mHwButtonHelper) {
    activity.mHwButtonHelper = mHwButtonHelper;
  }
  
  public static void injectMHwFacebook(HwSplashActivity activity, IHwFacebook mHwFacebook) {
    activity.mHwFacebook = mHwFacebook;
  }
  
  public static void injectMHwLocationManager(HwSplashActivity activity, IHwLocationManager mHwLocationManager) {
    activity.mHwLocationManager = mHwLocationManager;
  }
  
  public static void injectMHwRadiusHelper(HwSplashActivity activity, IHwRadiusHelper mHwRadiusHelper) {
    activity.mHwRadiusHelper = mHwRadiusHelper;
  }
  
  /**
   * Gets its value from mMarketingParametersProvider, the first splash-only provider read in
   * injectMembers.
   */
  public static void injectMMarketingParameters(HwSplashActivity activity, MarketingParameters mMarketingParameters) {
    activity.mMarketingParameters = mMarketingParameters;
  }
  
  public static void injectMOnboardingInMemoryStorage(HwSplashActivity activity, IOnboardingInMemoryStorage mOnboardingInMemoryStorage) {
    activity.mOnboardingInMemoryStorage = mOnboardingInMemoryStorage;
  }
  
  public static void injectMSplunkLogger(HwSplashActivity activity, ISplunkLogger mSplunkLogger) {
    activity.mSplunkLogger = mSplunkLogger;
  }
  
  /**
   * Writes activity.mTealiumHelper through the HwSplashActivity reference. The base-activity
   * setter of the same name is a separate method in HwBaseActivity_MembersInjector, and
   * injectMembers calls both with values from the same provider.
   */
  public static void injectMTealiumHelper(HwSplashActivity activity, ITealiumHelper mTealiumHelper) {
    activity.mTealiumHelper = mTealiumHelper;
  }
  
  /**
   * Writes activity.mTrackingHelper through the HwSplashActivity reference. It is distinct from
   * the HwBaseActivity_MembersInjector and HwFragmentActivity_MembersInjector setters of the same
   * name, which injectMembers also calls with values from mTrackingHelperProvider.
   */
  public static void injectMTrackingHelper(HwSplashActivity activity, IHwOmnitureHelper mTrackingHelper) {
    activity.mTrackingHelper = mTrackingHelper;
  }
}
