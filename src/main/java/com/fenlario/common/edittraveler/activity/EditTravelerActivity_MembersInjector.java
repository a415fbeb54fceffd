/*
 * Fills the injected fields of EditTravelerActivity from Dagger providers. The constructor,
 * reached directly or through create, only stores one provider per dependency. injectMembers then
 * calls get() on the providers and hands each value to the static setters of
 * HwBaseActivity_MembersInjector and then of HwFragmentActivity_MembersInjector, so a field
 * declared in both superclasses is set on each. No value is kept between calls, and every
 * injection asks the providers again.
 */
package com.fenlario.common.edittraveler.activity;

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
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Adds no field of its own; it writes only the fields reached through the two superclass
 * injectors.
 */
public final class EditTravelerActivity_MembersInjector implements MembersInjector<EditTravelerActivity> {
  /**
   * Source of the fragment injector, which only the HwBaseActivity setter receives.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  /**
   * Read twice in injectMembers, once for each superclass's tracking-helper field. get() is called
   * separately each time, so whether both fields hold the same object depends on how the provider
   * is scoped.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  /**
   * Like the tracking helper, this provider and the providers for the user agent, credential, data
   * access layer, image cache, crashlytics, locale utils, notification manager, customer profile,
   * Leanplum and timeout listener each feed a setter in both superclasses.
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
   * The notification helper, activity helper, ITuneTracking and Tealium providers feed only
   * HwBaseActivity setters.
   */
  private final Provider<INotificationHelper> mNotificationHelperProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<ITuneTracking> mTuneTrackingProvider;

  private final Provider<ITealiumHelper> mTealiumHelperProvider;

  /**
   * Both this provider and the ITuneTracking one end up in a field named mTuneTracking. This
   * IHwTuneTracking provider goes to HwFragmentActivity's field and the ITuneTracking one goes to
   * HwBaseActivity's field, so the two must not be swapped.
   */
  private final Provider<IHwTuneTracking> mHwTuneTrackingProvider;

  /**
   * Stores the eighteen providers without calling them, so no dependency is resolved until
   * injectMembers runs. Parameter order must match the positional call in create.
   */
  public EditTravelerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<UserAgent> mUserAgentProvider,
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
      Provider<ITuneTracking> mTuneTrackingProvider,
      Provider<ITealiumHelper> mTealiumHelperProvider,
      Provider<IHwTuneTracking> mHwTuneTrackingProvider) {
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
    this.mHwTuneTrackingProvider = mHwTuneTrackingProvider;
  }

  @Override
  public void injectMembers(EditTravelerActivity instance) {
    // Each get() happens at injection time. If a provider throws, the exception leaves
    // injectMembers and every field after that point stays unset. All HwBaseActivity setters run
    // before any HwFragmentActivity setter.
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
    // This second pass calls twelve of the providers read above again, plus the IHwTuneTracking
    // one. Its order differs from the first pass (Leanplum comes before locale utils, for
    // example), which matters only if a provider has side effects.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    // Here HwFragmentActivity's mTuneTracking receives the IHwTuneTracking value, not the
    // ITuneTracking value that was set on the base class above.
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
  }

  /**
   * Static factory that passes its arguments, in the same order, straight to the constructor. It
   * returns the MembersInjector interface type.
   */
  public static MembersInjector<EditTravelerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<UserAgent> mUserAgentProvider,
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
      Provider<ITuneTracking> mTuneTrackingProvider,
      Provider<ITealiumHelper> mTealiumHelperProvider,
      Provider<IHwTuneTracking> mHwTuneTrackingProvider) {
    return new EditTravelerActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mHwTuneTrackingProvider);
  }
}
