/*
 * Sets the dependency fields of a CarsFullScreenAutocompleteActivity from Dagger providers. The
 * constructor only stores seventeen providers. Each injectMembers call asks them for values and
 * passes those values to the static setters of two superclass injectors: the HwBaseActivity set
 * runs first, then the HwFragmentActivity set. The activity's own class gets no fields set here. A
 * provider used by both sets has get() called once for each set, so whether both fields hold the
 * same object depends on how that provider was bound.
 */
package com.fenlario.cars.farefinder.activity;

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
 * Holds only the providers given at construction and no values, so every injectMembers call takes
 * new values from them.
 */
public final class CarsFullScreenAutocompleteActivity_MembersInjector implements MembersInjector<CarsFullScreenAutocompleteActivity> {
  /**
   * Used only by the HwBaseActivity set; the HwFragmentActivity set has no fragment injector field
   * to fill.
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

  /**
   * Like the activity helper provider below, this feeds only the HwBaseActivity set.
   */
  private final Provider<INotificationHelper> mNotificationHelperProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Feeds HwBaseActivity's tune tracking field, which takes an ITuneTracking.
   */
  private final Provider<ITuneTracking> mTuneTrackingProvider;

  /**
   * Feeds HwFragmentActivity's tune tracking field, which takes the different type
   * IHwTuneTracking, so the two tune fields cannot share one provider.
   */
  private final Provider<IHwTuneTracking> mTuneTrackingProvider2;

  /**
   * All seventeen parameter types differ, so passing the providers to this constructor in the
   * wrong order fails to compile rather than wiring a field to the wrong dependency.
   */
  public CarsFullScreenAutocompleteActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<UserAgent> mUserAgentProvider,
      Provider<CustomerCredential> mCustomerCredentialProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IResultTimeoutListener> mTimeOutListenerProvider,
      Provider<INotificationHelper> mNotificationHelperProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ITuneTracking> mTuneTrackingProvider, Provider<IHwTuneTracking> mTuneTrackingProvider2) {
    // Assignment only: no get() happens here, so building the injector does not yet create or
    // resolve any dependency.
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
    this.mTuneTrackingProvider2 = mTuneTrackingProvider2;
  }

  /**
   * Static factory that forwards its arguments to the constructor unchanged and in the same order,
   * returning the injector typed as MembersInjector.
   */
  public static MembersInjector<CarsFullScreenAutocompleteActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> trackingHelperProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<UserAgent> userAgentProvider,
      Provider<CustomerCredential> customerCredentialProvider,
      Provider<IDataAccessLayer> dataAccessLayerProvider,
      Provider<MemoryLruImageCache> memoryLruImageCacheProvider,
      Provider<IHwCrashlytics> hwCrashlyticsProvider, Provider<LocaleUtils> localeUtilsProvider,
      Provider<IHwFloatingNotificationManager> notificationManagerProvider,
      Provider<ICustomerProfile> customerProfileProvider, Provider<IHwLeanplum> hwLeanplumProvider,
      Provider<IResultTimeoutListener> timeOutListenerProvider,
      Provider<INotificationHelper> notificationHelperProvider,
      Provider<IHwBaseActivityHelper> activityHelperProvider,
      Provider<ITuneTracking> tuneTrackingProvider,
      Provider<IHwTuneTracking> tuneTrackingProvider2) {
    return new CarsFullScreenAutocompleteActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, trackingHelperProvider, deviceInfoProvider, userAgentProvider, customerCredentialProvider, dataAccessLayerProvider, memoryLruImageCacheProvider, hwCrashlyticsProvider, localeUtilsProvider, notificationManagerProvider, customerProfileProvider, hwLeanplumProvider, timeOutListenerProvider, notificationHelperProvider, activityHelperProvider, tuneTrackingProvider, tuneTrackingProvider2);
  }

  /**
   * The instance is passed to both superclass injectors, so its type must be accepted by the
   * setters of HwBaseActivity_MembersInjector and HwFragmentActivity_MembersInjector. Sixteen
   * HwBaseActivity fields are set, then thirteen HwFragmentActivity fields. Ten providers feed
   * both sets, so their get() runs twice on every call.
   */
  @Override
  public void injectMembers(CarsFullScreenAutocompleteActivity instance) {
    // The HwBaseActivity set begins here and runs through the ITuneTracking line. Its notification
    // helper, activity helper and fragment injector fields are not repeated in the later set.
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
    // Last HwBaseActivity field. It uses the ITuneTracking provider, not the IHwTuneTracking one.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, mTuneTrackingProvider.get());
    // The HwFragmentActivity set begins here, in a different field order from the first set. Each
    // line is a separate field write, so the order matters only if a provider's get() has side
    // effects.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    // Takes its value from the second tune provider because this field's type is IHwTuneTracking.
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
    // Final write. When injectMembers returns, all twenty-nine superclass fields have been
    // assigned from the providers.
    HwFragmentActivity_MembersInjector.injectMNotificationManager(instance, mNotificationManagerProvider.get());
  }
}
