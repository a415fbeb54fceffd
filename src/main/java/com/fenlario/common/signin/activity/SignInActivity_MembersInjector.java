/*
 * Fills the dependency fields of a SignInActivity through Dagger's MembersInjector contract. The
 * constructor, or the static create factory, stores twenty-three javax.inject Providers. Each
 * injectMembers call then asks the providers for values and writes them in three stages: first the
 * fields declared for HwBaseActivity through that class's injector, then the fields for
 * HwFragmentActivity through its injector, and last the five SignInActivity fields through the
 * static setters at the bottom. The only state kept between calls is the providers themselves, so
 * one injector can serve many activity instances.
 */
package com.fenlario.common.signin.activity;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.recaptcha.api.IHwRecaptchaHelper;
import com.fenlario.common.smartlock.api.IHwGoogleAuthWrapper;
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
 * The providers are fixed at construction and read only when injectMembers runs, so each value is
 * resolved at injection time rather than when the injector is built.
 */
public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  /**
   * Supplies the dispatcher that only the HwBaseActivity stage receives; no later stage of
   * injectMembers reads this provider.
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

  /**
   * Two separate tune-tracking providers exist. This one, typed ITuneTracking, feeds the
   * HwBaseActivity field. mTuneTrackingProvider2, typed IHwTuneTracking, feeds the
   * HwFragmentActivity field, so swapping them would not type-check.
   */
  private final Provider<ITuneTracking> mTuneTrackingProvider;

  private final Provider<ITealiumHelper> mTealiumHelperProvider;

  private final Provider<IHwTuneTracking> mTuneTrackingProvider2;

  private final Provider<IHwFacebook> mHwFacebookProvider;

  private final Provider<IHwGoogleAuthWrapper> mGoogleAuthWrapperProvider;

  /**
   * Boxed Boolean provider whose value is unboxed into a primitive boolean when it is passed to
   * injectMIsGooglePlayServicesAvailable. If this provider returned null, that unboxing would
   * throw NullPointerException partway through injectMembers, after the inherited fields were
   * already set.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IHwGoogleApiClient> mHwGoogleApiClientProvider;

  private final Provider<IHwRecaptchaHelper> mHwRecaptchaHelperProvider;

  /**
   * Takes the providers in a fixed positional order that create mirrors exactly. Every argument is
   * stored without a null check, so a null provider fails only later, when injectMembers calls get
   * on it.
   */
  public SignInActivity_MembersInjector(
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
      Provider<IHwFacebook> mHwFacebookProvider,
      Provider<IHwGoogleAuthWrapper> mGoogleAuthWrapperProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IHwGoogleApiClient> mHwGoogleApiClientProvider,
      Provider<IHwRecaptchaHelper> mHwRecaptchaHelperProvider) {
    // Plain field copies. The order of these assignments has no effect, because nothing reads the
    // fields until injectMembers runs.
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
    this.mHwFacebookProvider = mHwFacebookProvider;
    this.mGoogleAuthWrapperProvider = mGoogleAuthWrapperProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mHwGoogleApiClientProvider = mHwGoogleApiClientProvider;
    this.mHwRecaptchaHelperProvider = mHwRecaptchaHelperProvider;
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // Base-layer stage: seventeen fields declared for HwBaseActivity are set through that class's
    // static setters, each from its own get call.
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
    // Fragment-layer stage: thirteen fields for HwFragmentActivity are set, mostly from the same
    // providers the base stage used. Each get call is separate, so a base field and its fragment
    // counterpart hold one shared instance only when the provider returns the same object on
    // repeated calls, for example when it is scoped. Worked count: 17 base calls plus 13 here plus
    // 5 below make 35 get calls per injected activity.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    // Reads the second tune-tracking provider, unlike the base stage, which read
    // mTuneTrackingProvider.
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
    // SignInActivity's own fields come last, after both inherited layers have been filled.
    injectMHwFacebook(instance, mHwFacebookProvider.get());
    injectMGoogleAuthWrapper(instance, mGoogleAuthWrapperProvider.get());
    // The Boolean from the provider is unboxed at this call because the setter takes a primitive;
    // a null value throws here.
    injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    injectMHwGoogleApiClient(instance, mHwGoogleApiClientProvider.get());
    injectMHwRecaptchaHelper(instance, mHwRecaptchaHelperProvider.get());
  }

  /**
   * Static factory equivalent to calling the constructor with the same arguments in the same
   * order; it adds no caching or validation of its own.
   */
  public static MembersInjector<SignInActivity> create(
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
      Provider<IHwFacebook> mHwFacebookProvider,
      Provider<IHwGoogleAuthWrapper> mGoogleAuthWrapperProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IHwGoogleApiClient> mHwGoogleApiClientProvider,
      Provider<IHwRecaptchaHelper> mHwRecaptchaHelperProvider) {
    // Forwards every provider positionally. Keeping this argument list in step with the
    // constructor's parameter list is what lets the two entry points behave identically.
    return new SignInActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mTuneTrackingProvider2, mHwFacebookProvider, mGoogleAuthWrapperProvider, mIsGooglePlayServicesAvailableProvider, mHwGoogleApiClientProvider, mHwRecaptchaHelperProvider);
  }

  /**
   * Public static setters let a caller fill a single SignInActivity field without building the
   * full injector. injectMembers does the same thing with the setters of the HwBaseActivity and
   * HwFragmentActivity injectors. Because these setters assign the fields directly from this
   * package, those fields on SignInActivity cannot be private.
   */
  public static void injectMGoogleAuthWrapper(SignInActivity instance,
      IHwGoogleAuthWrapper mGoogleAuthWrapper) {
    instance.mGoogleAuthWrapper = mGoogleAuthWrapper;
  }

  /**
   * Stores whatever is passed, including null, with no check. A later call overwrites the value
   * from an earlier one.
   */
  public static void injectMHwFacebook(SignInActivity instance, IHwFacebook mHwFacebook) {
    instance.mHwFacebook = mHwFacebook;
  }

  /**
   * Direct assignment with no side effects, so calling it again after injectMembers simply
   * replaces the client the activity holds.
   */
  public static void injectMHwGoogleApiClient(SignInActivity instance,
      IHwGoogleApiClient mHwGoogleApiClient) {
    instance.mHwGoogleApiClient = mHwGoogleApiClient;
  }

  /**
   * Same direct-assignment pattern; injectMembers calls it last, so it is the final field set on
   * the activity.
   */
  public static void injectMHwRecaptchaHelper(SignInActivity instance,
      IHwRecaptchaHelper mHwRecaptchaHelper) {
    instance.mHwRecaptchaHelper = mHwRecaptchaHelper;
  }

  /**
   * Takes a primitive boolean, so the argument can never be null inside this method. Any null from
   * the provider has already failed at unboxing in the caller before this assignment runs.
   */
  public static void injectMIsGooglePlayServicesAvailable(SignInActivity instance,
      boolean mIsGooglePlayServicesAvailable) {
    instance.mIsGooglePlayServicesAvailable = mIsGooglePlayServicesAvailable;
  }
}
