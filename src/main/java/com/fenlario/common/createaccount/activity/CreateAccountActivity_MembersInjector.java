/*
 * Fills the dependency fields of a CreateAccountActivity for Dagger. The injector is built with
 * one javax.inject.Provider per dependency and keeps them unresolved; it calls get() on them only
 * when injectMembers runs. Injection then makes three passes over the same instance: first the
 * static setters of HwBaseActivity_MembersInjector, then those of
 * HwFragmentActivity_MembersInjector, and last the six setters declared here. Twelve providers are
 * read in both of the first two passes, so each of those dependencies is fetched twice per
 * injection. The static setters can also be called alone to set one field without any provider.
 */
package com.fenlario.common.createaccount.activity;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.createaccount.activity.api.ICreateAccountDataLayer;
import com.fenlario.common.createaccount.activity.api.ICreateAccountPresenter;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.smartlock.api.IHwGoogleAuthWrapper;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

/**
 * Holds 24 providers and no other state. Because no provider is resolved at construction, one
 * injector can serve many activity instances, and each instance gets its values from a fresh round
 * of get() calls.
 */
public final class CreateAccountActivity_MembersInjector
    implements MembersInjector<CreateAccountActivity> {
  /**
   * Read once, in pass one only, for the injector that dispatches fragment injection.
   */
  private final javax.inject.Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  /**
   * Read in both pass one and pass two, feeding the mTrackingHelper setter of each of the two
   * injectors.
   */
  private final javax.inject.Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final javax.inject.Provider<IDeviceInfo> mDeviceInfoProvider;

  private final javax.inject.Provider<UserAgent> mUserAgentProvider;

  private final javax.inject.Provider<CustomerCredential> mCustomerCredentialProvider;

  private final javax.inject.Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final javax.inject.Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider;

  private final javax.inject.Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final javax.inject.Provider<LocaleUtils> mLocaleUtilsProvider;

  private final javax.inject.Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  private final javax.inject.Provider<ICustomerProfile> mCustomerProfileProvider;

  private final javax.inject.Provider<IHwLeanplum> mHwLeanplumProvider;

  private final javax.inject.Provider<IResultTimeoutListener> mTimeOutListenerProvider;

  /**
   * Read once, in pass one only, as are mActivityHelperProvider and mTealiumHelperProvider.
   */
  private final javax.inject.Provider<INotificationHelper> mNotificationHelperProvider;

  private final javax.inject.Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Feeds the HwBaseActivity mTuneTracking setter with an ITuneTracking; pass two uses
   * mTuneTrackingProvider2 instead.
   */
  private final javax.inject.Provider<ITuneTracking> mTuneTrackingProvider;

  private final javax.inject.Provider<ITealiumHelper> mTealiumHelperProvider;

  /**
   * Feeds the HwFragmentActivity mTuneTracking setter with an IHwTuneTracking, a different type
   * from the pass-one value, so the two passes draw their tracking objects from separate
   * providers.
   */
  private final javax.inject.Provider<IHwTuneTracking> mTuneTrackingProvider2;

  /**
   * This provider and the five after it are read once each, in pass three, for fields declared on
   * CreateAccountActivity itself.
   */
  private final javax.inject.Provider<IHwFacebook> mHwFacebookProvider;

  private final javax.inject.Provider<IHwGoogleAuthWrapper> mGoogleAuthWrapperProvider;

  private final javax.inject.Provider<ICreateAccountDataLayer> mCreateAccountDataLayerProvider;

  private final javax.inject.Provider<ICreateAccountPresenter> mCreateAccountPresenterProvider;

  /**
   * Yields a boxed Boolean that is unboxed when passed to injectMIsGooglePlayServicesAvailable, so
   * a provider returning null throws NullPointerException in the middle of injection, after the
   * earlier fields are already set.
   */
  private final javax.inject.Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final javax.inject.Provider<IHwGoogleApiClient> mHwGoogleApiClientProvider;

  /**
   * Only stores the providers, with no get() call and no null check, so no dependency is resolved
   * until injectMembers. The parameter order here is the order that create forwards in.
   */
  public CreateAccountActivity_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      javax.inject.Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      javax.inject.Provider<IDeviceInfo> mDeviceInfoProvider,
      javax.inject.Provider<UserAgent> mUserAgentProvider,
      javax.inject.Provider<CustomerCredential> mCustomerCredentialProvider,
      javax.inject.Provider<IDataAccessLayer> mDataAccessLayerProvider,
      javax.inject.Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider,
      javax.inject.Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      javax.inject.Provider<LocaleUtils> mLocaleUtilsProvider,
      javax.inject.Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      javax.inject.Provider<ICustomerProfile> mCustomerProfileProvider,
      javax.inject.Provider<IHwLeanplum> mHwLeanplumProvider,
      javax.inject.Provider<IResultTimeoutListener> mTimeOutListenerProvider,
      javax.inject.Provider<INotificationHelper> mNotificationHelperProvider,
      javax.inject.Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      javax.inject.Provider<ITuneTracking> mTuneTrackingProvider,
      javax.inject.Provider<ITealiumHelper> mTealiumHelperProvider,
      javax.inject.Provider<IHwTuneTracking> mTuneTrackingProvider2,
      javax.inject.Provider<IHwFacebook> mHwFacebookProvider,
      javax.inject.Provider<IHwGoogleAuthWrapper> mGoogleAuthWrapperProvider,
      javax.inject.Provider<ICreateAccountDataLayer> mCreateAccountDataLayerProvider,
      javax.inject.Provider<ICreateAccountPresenter> mCreateAccountPresenterProvider,
      javax.inject.Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      javax.inject.Provider<IHwGoogleApiClient> mHwGoogleApiClientProvider) {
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
    this.mCreateAccountDataLayerProvider = mCreateAccountDataLayerProvider;
    this.mCreateAccountPresenterProvider = mCreateAccountPresenterProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mHwGoogleApiClientProvider = mHwGoogleApiClientProvider;
  }

  /**
   * Calls get() 36 times in total across 24 providers. Where two passes write the same field, the
   * later pass wins, so the HwFragmentActivity setters run after the HwBaseActivity ones and this
   * class's own setters run last.
   */
  @Override
  public void injectMembers(CreateAccountActivity instance) {
    // Pass one is 17 calls into the HwBaseActivity injector, each resolving its provider at this
    // moment.
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMUserAgent(instance, mUserAgentProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, mCustomerCredentialProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, mMemoryLruImageCacheProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMNotificationManager(instance, mNotificationManagerProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, mTimeOutListenerProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, mNotificationHelperProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMTuneTracking(instance, mTuneTrackingProvider.get());
    com.fenlario.common.activity.HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, mTealiumHelperProvider.get());
    // Pass two is 13 calls into the HwFragmentActivity injector. Twelve of them call get() again
    // on a provider already read in pass one; for example, mTrackingHelperProvider.get() runs both
    // here and at the top of pass one. Unless a provider returns the same object each time, the
    // two passes receive separate instances.
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    // Uses mTuneTrackingProvider2, the only pass-two provider not already read in pass one.
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMTuneTracking(instance, mTuneTrackingProvider2.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMUserAgent(instance, mUserAgentProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMCustomerCredential(instance, mCustomerCredentialProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(instance, mMemoryLruImageCacheProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMTimeOutListener(instance, mTimeOutListenerProvider.get());
    com.fenlario.common.activity.HwFragmentActivity_MembersInjector.injectMNotificationManager(instance, mNotificationManagerProvider.get());
    // Pass three sets the six fields declared on CreateAccountActivity through the static setters
    // below.
    injectMHwFacebook(instance, mHwFacebookProvider.get());
    injectMGoogleAuthWrapper(instance, mGoogleAuthWrapperProvider.get());
    injectMCreateAccountDataLayer(instance, mCreateAccountDataLayerProvider.get());
    injectMCreateAccountPresenter(instance, mCreateAccountPresenterProvider.get());
    // The Boolean from the provider is auto-unboxed here into the boolean parameter.
    injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    injectMHwGoogleApiClient(instance, mHwGoogleApiClientProvider.get());
  }

  /**
   * Static factory with the same 24 providers in the same order as the constructor. A new
   * dependency must be added at matching positions in the constructor, in this signature and in
   * the call below, or providers of one type would be handed to the wrong field.
   */
  public static MembersInjector<CreateAccountActivity> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      javax.inject.Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      javax.inject.Provider<IDeviceInfo> mDeviceInfoProvider,
      javax.inject.Provider<UserAgent> mUserAgentProvider,
      javax.inject.Provider<CustomerCredential> mCustomerCredentialProvider,
      javax.inject.Provider<IDataAccessLayer> mDataAccessLayerProvider,
      javax.inject.Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider,
      javax.inject.Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      javax.inject.Provider<LocaleUtils> mLocaleUtilsProvider,
      javax.inject.Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      javax.inject.Provider<ICustomerProfile> mCustomerProfileProvider,
      javax.inject.Provider<IHwLeanplum> mHwLeanplumProvider,
      javax.inject.Provider<IResultTimeoutListener> mTimeOutListenerProvider,
      javax.inject.Provider<INotificationHelper> mNotificationHelperProvider,
      javax.inject.Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      javax.inject.Provider<ITuneTracking> mTuneTrackingProvider,
      javax.inject.Provider<ITealiumHelper> mTealiumHelperProvider,
      javax.inject.Provider<IHwTuneTracking> mTuneTrackingProvider2,
      javax.inject.Provider<IHwFacebook> mHwFacebookProvider,
      javax.inject.Provider<IHwGoogleAuthWrapper> mGoogleAuthWrapperProvider,
      javax.inject.Provider<ICreateAccountDataLayer> mCreateAccountDataLayerProvider,
      javax.inject.Provider<ICreateAccountPresenter> mCreateAccountPresenterProvider,
      javax.inject.Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      javax.inject.Provider<IHwGoogleApiClient> mHwGoogleApiClientProvider) {
    // Forwards every provider unchanged; no provider is wrapped or resolved here.
    return new CreateAccountActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mTuneTrackingProvider2, mHwFacebookProvider, mGoogleAuthWrapperProvider, mCreateAccountDataLayerProvider, mCreateAccountPresenterProvider, mIsGooglePlayServicesAvailableProvider, mHwGoogleApiClientProvider);
  }

  /**
   * Each static setter is a plain field write with no check, so it can set one field on an
   * activity outside injectMembers, for instance in a test, and the last write wins. The field
   * must be visible from this class, which lives in the same package.
   */
  public static void injectMHwFacebook(CreateAccountActivity instance, IHwFacebook mHwFacebook) {
    instance.mHwFacebook = mHwFacebook;
  }

  public static void injectMGoogleAuthWrapper(CreateAccountActivity instance,
      IHwGoogleAuthWrapper mGoogleAuthWrapper) {
    instance.mGoogleAuthWrapper = mGoogleAuthWrapper;
  }

  public static void injectMCreateAccountDataLayer(CreateAccountActivity instance,
      ICreateAccountDataLayer mCreateAccountDataLayer) {
    instance.mCreateAccountDataLayer = mCreateAccountDataLayer;
  }

  public static void injectMCreateAccountPresenter(CreateAccountActivity instance,
      ICreateAccountPresenter mCreateAccountPresenter) {
    instance.mCreateAccountPresenter = mCreateAccountPresenter;
  }

  /**
   * Takes a primitive boolean, so the value written is never null; the caller does the unboxing.
   */
  public static void injectMIsGooglePlayServicesAvailable(CreateAccountActivity instance,
      boolean mIsGooglePlayServicesAvailable) {
    instance.mIsGooglePlayServicesAvailable = mIsGooglePlayServicesAvailable;
  }

  public static void injectMHwGoogleApiClient(CreateAccountActivity instance,
      IHwGoogleApiClient mHwGoogleApiClient) {
    instance.mHwGoogleApiClient = mHwGoogleApiClient;
  }
}
