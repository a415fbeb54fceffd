/*
 * Sets the dependency fields of a CarsConfirmationActivityMVP instance from twenty-six
 * javax.inject Providers. The constructor, or the static create factory, only stores the
 * providers. injectMembers then calls get() on them in a fixed order: first for the HwBaseActivity
 * layer, then for the HwFragmentActivity layer, and last for the activity's own fields through
 * this class's static setters. Several providers are read more than once per call, so each layer
 * receives a separate get() result, which is the same object only if the provider returns the same
 * one each time. The static setters can also be called alone to set a single field.
 */
package com.fenlario.cars.confirmation.activity;

import com.fenlario.api.UserAgent;
import com.fenlario.cars.confirmation.api.ICarsConfirmationModel;
import com.fenlario.cars.confirmation.api.ICarsConfirmationPresenter;
import com.fenlario.cars.confirmation.api.ICarsConfirmationView;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.radius.api.IHwRadiusHelper;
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

public final class CarsConfirmationActivityMVP_MembersInjector
    implements MembersInjector<CarsConfirmationActivityMVP> {
  /**
   * Read only once per injectMembers call, and its value goes only to the HwBaseActivity layer.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  /**
   * Read twice per injectMembers call, once for the HwBaseActivity layer and once for the
   * HwFragmentActivity layer.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  /**
   * Like the tracking helper, read twice per injection: for the base layer and for the fragment
   * layer.
   */
  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<UserAgent> mUserAgentProvider;

  /**
   * Read twice per injection, so both parent layers receive a credential from their own get()
   * call.
   */
  private final Provider<CustomerCredential> mCustomerCredentialProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider;

  /**
   * Read three times per injection: for the base layer, the fragment layer and this activity's own
   * mHwCrashlytics field at the end of injectMembers.
   */
  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  /**
   * Read twice per injection, for the base and fragment layers.
   */
  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  /**
   * Read twice per injection, for the base and fragment layers.
   */
  private final Provider<IResultTimeoutListener> mTimeOutListenerProvider;

  /**
   * Read only for the base layer; the fragment layer gets no notification helper from this class.
   */
  private final Provider<INotificationHelper> mNotificationHelperProvider;

  /**
   * Supplies an IHwBaseActivityHelper to the base layer only. It is a different type and provider
   * from mHwActivityHelperProvider, which fills this activity's own field.
   */
  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Supplies ITuneTracking to the base layer, while mTuneTrackingProvider2 supplies the separate
   * IHwTuneTracking type to the fragment layer.
   */
  private final Provider<ITuneTracking> mTuneTrackingProvider;

  /**
   * Read twice per injection, once for the base layer and once for this activity's own
   * mTealiumHelper field.
   */
  private final Provider<ITealiumHelper> mTealiumHelperProvider;

  private final Provider<IHwTuneTracking> mTuneTrackingProvider2;

  /**
   * The three providers from here down to the view provider fill only this activity's own fields.
   */
  private final Provider<ICarsConfirmationModel> mCarsConfirmationModelProvider;

  private final Provider<ICarsConfirmationPresenter> mCarsConfirmationPresenterProvider;

  private final Provider<ICarsConfirmationView> mCarsConfirmationViewProvider;

  /**
   * Its Boolean is unboxed into the primitive boolean parameter of
   * injectMIsGooglePlayServicesAvailable, so a null from this provider would throw
   * NullPointerException during injection.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IHwMapHelper> mMapHelperProvider;

  private final Provider<IHwActivityHelper> mHwActivityHelperProvider;

  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;

  private final Provider<IHwRadiusHelper> mRadiusHelperProvider;

  /**
   * Stores the providers without calling get() on any of them, so no dependency is created until
   * injectMembers runs.
   */
  public CarsConfirmationActivityMVP_MembersInjector(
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
      Provider<ICarsConfirmationModel> mCarsConfirmationModelProvider,
      Provider<ICarsConfirmationPresenter> mCarsConfirmationPresenterProvider,
      Provider<ICarsConfirmationView> mCarsConfirmationViewProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IHwMapHelper> mMapHelperProvider,
      Provider<IHwActivityHelper> mHwActivityHelperProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<IHwRadiusHelper> mRadiusHelperProvider) {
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
    this.mCarsConfirmationModelProvider = mCarsConfirmationModelProvider;
    this.mCarsConfirmationPresenterProvider = mCarsConfirmationPresenterProvider;
    this.mCarsConfirmationViewProvider = mCarsConfirmationViewProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mMapHelperProvider = mMapHelperProvider;
    this.mHwActivityHelperProvider = mHwActivityHelperProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
    this.mRadiusHelperProvider = mRadiusHelperProvider;
  }

  /**
   * Each injectMembers call asks every provider for a value again, so injecting the same instance
   * twice may replace its fields with new objects.
   */
  @Override
  public void injectMembers(CarsConfirmationActivityMVP instance) {
    // Base-layer block: seventeen calls that hand one value from each base-level provider to
    // HwBaseActivity_MembersInjector.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    // The tracking helper, device info, user agent, credential and several others are fetched here
    // and again in the fragment block below, each time with a fresh get().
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
    // Only the base layer receives the IHwBaseActivityHelper; this activity's own helper field is
    // set later from a different provider.
    HwBaseActivity_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // The base layer takes the ITuneTracking value, while the fragment layer below takes the
    // IHwTuneTracking value from mTuneTrackingProvider2.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, mTuneTrackingProvider.get());
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, mTealiumHelperProvider.get());
    // Fragment-layer block: thirteen calls to HwFragmentActivity_MembersInjector. They run after
    // the base block and use the same providers as the base calls, except that tune tracking comes
    // from mTuneTrackingProvider2.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    // This is the only read of mTuneTrackingProvider2, and it serves only the fragment layer.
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
    // Activity block: ten calls that set CarsConfirmationActivityMVP's own fields through the
    // static setters below, after both parent layers are filled.
    injectMCarsConfirmationModel(instance, mCarsConfirmationModelProvider.get());
    injectMCarsConfirmationPresenter(instance, mCarsConfirmationPresenterProvider.get());
    injectMCarsConfirmationView(instance, mCarsConfirmationViewProvider.get());
    // This is the third get() on the crashlytics provider in one call. The value goes to the field
    // declared on this activity type, not through the parent-layer injectors.
    injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    // The Boolean from the provider is auto-unboxed here to match the setter's boolean parameter.
    injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    injectMMapHelper(instance, mMapHelperProvider.get());
    // Uses the IHwActivityHelper provider, separate from the IHwBaseActivityHelper that the base
    // block received earlier.
    injectMHwActivityHelper(instance, mHwActivityHelperProvider.get());
    injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
    // This is the second read of the Tealium provider in this call, after the one for the base
    // layer.
    injectMTealiumHelper(instance, mTealiumHelperProvider.get());
    injectMRadiusHelper(instance, mRadiusHelperProvider.get());
  }

  /**
   * Factory with the same parameter order as the constructor. It returns the instance typed as the
   * MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<CarsConfirmationActivityMVP> create(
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
      Provider<ICarsConfirmationModel> mCarsConfirmationModelProvider,
      Provider<ICarsConfirmationPresenter> mCarsConfirmationPresenterProvider,
      Provider<ICarsConfirmationView> mCarsConfirmationViewProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IHwMapHelper> mMapHelperProvider,
      Provider<IHwActivityHelper> mHwActivityHelperProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<IHwRadiusHelper> mRadiusHelperProvider) {
    // Passes the providers through in the same positional order, so swapping two providers of the
    // same generic type here would inject them into the wrong fields without a compile error.
    return new CarsConfirmationActivityMVP_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mTuneTrackingProvider2, mCarsConfirmationModelProvider, mCarsConfirmationPresenterProvider, mCarsConfirmationViewProvider, mIsGooglePlayServicesAvailableProvider, mMapHelperProvider, mHwActivityHelperProvider, mHomePageInMemoryStorageProvider, mRadiusHelperProvider);
  }

  /**
   * Each static setter writes one field on the given instance with a direct assignment, so the
   * field must be reachable from this package. No provider is involved and nothing is checked.
   */
  public static void injectMCarsConfirmationModel(CarsConfirmationActivityMVP instance,
      ICarsConfirmationModel mCarsConfirmationModel) {
    instance.mCarsConfirmationModel = mCarsConfirmationModel;
  }

  /**
   * Assigns the presenter without linking it to the model or view; injectMembers sets the model,
   * presenter and view one after another.
   */
  public static void injectMCarsConfirmationPresenter(CarsConfirmationActivityMVP instance,
      ICarsConfirmationPresenter mCarsConfirmationPresenter) {
    instance.mCarsConfirmationPresenter = mCarsConfirmationPresenter;
  }

  /**
   * Sets only the view reference; the setter does not check it against the presenter stored in the
   * line above.
   */
  public static void injectMCarsConfirmationView(CarsConfirmationActivityMVP instance,
      ICarsConfirmationView mCarsConfirmationView) {
    instance.mCarsConfirmationView = mCarsConfirmationView;
  }

  /**
   * Sets only the field declared on CarsConfirmationActivityMVP. The parent layers get their
   * crashlytics references through HwBaseActivity_MembersInjector and
   * HwFragmentActivity_MembersInjector, which run first in injectMembers.
   */
  public static void injectMHwCrashlytics(CarsConfirmationActivityMVP instance,
      IHwCrashlytics mHwCrashlytics) {
    instance.mHwCrashlytics = mHwCrashlytics;
  }

  /**
   * Takes a primitive boolean, so callers holding a Boolean unbox it on the way in, as
   * injectMembers does with the provider's result.
   */
  public static void injectMIsGooglePlayServicesAvailable(CarsConfirmationActivityMVP instance,
      boolean mIsGooglePlayServicesAvailable) {
    instance.mIsGooglePlayServicesAvailable = mIsGooglePlayServicesAvailable;
  }

  /**
   * Sets the activity's map helper; injectMembers supplies it from mMapHelperProvider, which no
   * other layer reads.
   */
  public static void injectMMapHelper(CarsConfirmationActivityMVP instance,
      IHwMapHelper mMapHelper) {
    instance.mMapHelper = mMapHelper;
  }

  /**
   * Writes the IHwActivityHelper field, which is distinct from the IHwBaseActivityHelper given to
   * the base layer.
   */
  public static void injectMHwActivityHelper(CarsConfirmationActivityMVP instance,
      IHwActivityHelper mHwActivityHelper) {
    instance.mHwActivityHelper = mHwActivityHelper;
  }

  /**
   * Assigns whatever storage object the caller passes; injectMembers supplies it from
   * mHomePageInMemoryStorageProvider.
   */
  public static void injectMHomePageInMemoryStorage(CarsConfirmationActivityMVP instance,
      IHomePageInMemoryStorage mHomePageInMemoryStorage) {
    instance.mHomePageInMemoryStorage = mHomePageInMemoryStorage;
  }

  /**
   * Sets the activity's own Tealium field; the base layer gets its Tealium helper from a separate
   * get() in injectMembers.
   */
  public static void injectMTealiumHelper(CarsConfirmationActivityMVP instance,
      ITealiumHelper mTealiumHelper) {
    instance.mTealiumHelper = mTealiumHelper;
  }

  /**
   * This is the last setter injectMembers calls, so the radius helper is the final field set
   * during injection.
   */
  public static void injectMRadiusHelper(CarsConfirmationActivityMVP instance,
      IHwRadiusHelper mRadiusHelper) {
    instance.mRadiusHelper = mRadiusHelper;
  }
}
