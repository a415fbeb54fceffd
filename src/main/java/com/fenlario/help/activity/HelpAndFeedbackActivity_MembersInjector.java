/*
 * Supplies a HelpAndFeedbackActivity with its dependencies by taking a value from each stored
 * javax.inject.Provider and passing it to the static setters of the two superclass injectors and
 * to this class's own setter. The providers are captured once, through the constructor or the
 * create factory. Nothing is resolved until injectMembers runs. Twelve providers feed two fields
 * each, one declared for HwBaseActivity and one for HwFragmentActivity, and every feed is a
 * separate get call. The activity therefore holds its dependencies only after it has been passed
 * to injectMembers.
 */
package com.fenlario.help.activity;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.evdedex.integration.api.IHwEvdeDexHelper;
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
 * Fills the injectable fields of HelpAndFeedbackActivity from one provider per dependency: first
 * those of HwBaseActivity, then those of HwFragmentActivity, then the activity's own EvdeDex
 * helper.
 */
public final class HelpAndFeedbackActivity_MembersInjector implements MembersInjector<HelpAndFeedbackActivity> {
  /**
   * Source of the dispatching injector, which goes only to the HwBaseActivity slot; no
   * HwFragmentActivity setter receives it.
   */
  private final Provider<DispatchingAndroidInjector<Object>>
      fragmentDispatchingAndroidInjectorProvider;
  /**
   * This provider and each one declared after it through the timeout listener feed both superclass
   * injectors. injectMembers calls get on each of them twice, so whether both fields end up
   * holding one object depends on how the provider is scoped.
   */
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
   * This provider and the next three feed only the HwBaseActivity injector.
   */
  private final Provider<INotificationHelper> mNotificationHelperProvider;
  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;
  /**
   * Plain ITuneTracking goes to HwBaseActivity's tune tracking slot. The HwFragmentActivity slot
   * with the same setter name is filled from the IHwTuneTracking provider below instead.
   */
  private final Provider<ITuneTracking> mTuneTrackingProvider;
  private final Provider<ITealiumHelper> mTealiumHelperProvider;
  /**
   * Read only once, for HwFragmentActivity's injectMTuneTracking; no HwBaseActivity setter uses
   * it.
   */
  private final Provider<IHwTuneTracking> mHwTuneTrackingProvider;
  /**
   * The only provider for a field declared on HelpAndFeedbackActivity itself; it is applied last
   * in injectMembers.
   */
  private final Provider<IHwEvdeDexHelper> mHwEvdeDexHelperProvider;

  /**
   * Only stores the nineteen providers; no get call happens here, so building the injector creates
   * no dependency object. Each value is fetched later, once for every setter that uses it.
   */
  public HelpAndFeedbackActivity_MembersInjector(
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
      Provider<IHwTuneTracking> mHwTuneTrackingProvider,
      Provider<IHwEvdeDexHelper> mHwEvdeDexHelperProvider) {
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
    this.mHwEvdeDexHelperProvider = mHwEvdeDexHelperProvider;
  }

  /**
   * Static factory with the same positional parameter list as the constructor, passing every
   * argument through unchanged. All nineteen provider types are distinct, so swapping two
   * arguments fails to compile rather than wiring the wrong dependency.
   */
  public static MembersInjector<HelpAndFeedbackActivity> create(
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
      Provider<IHwTuneTracking> mHwTuneTrackingProvider,
      Provider<IHwEvdeDexHelper> mHwEvdeDexHelperProvider) {
    return new HelpAndFeedbackActivity_MembersInjector(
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
        mTealiumHelperProvider,
        mHwTuneTrackingProvider,
        mHwEvdeDexHelperProvider);
  }

  /**
   * Resolves every dependency at call time: 31 get calls for one activity, 17 for HwBaseActivity,
   * 13 for HwFragmentActivity and 1 for the activity's own field. Calling it again on the same
   * activity overwrites each field with the results of new get calls.
   */
  @Override
  public void injectMembers(HelpAndFeedbackActivity instance) {
    // HwBaseActivity fields come first. Each line pairs one provider with one static setter, and
    // the setter's name, not the provider's type, decides which field is filled.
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
    // Base-only dependency, like the notification helper before it and the tune tracking and
    // Tealium helper after it; the HwFragmentActivity block below sets none of these four.
    HwBaseActivity_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, mTuneTrackingProvider.get());
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, mTealiumHelperProvider.get());
    // From here the HwFragmentActivity fields are set. This block reuses twelve of the providers
    // above, making a second get call on each instead of passing along the value already fetched.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    // Takes IHwTuneTracking rather than the ITuneTracking given to HwBaseActivity at the earlier
    // tune tracking line. The two tune tracking slots can therefore hold different kinds of
    // object.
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
    // The activity's own field is set last, through the public static setter. That setter also
    // lets other code assign this single field without building the whole injector.
    injectMHwEvdeDexHelper(instance, mHwEvdeDexHelperProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package. The argument is
   * stored as given, null included.
   */
  public static void injectMHwEvdeDexHelper(HelpAndFeedbackActivity instance,
      IHwEvdeDexHelper mHwEvdeDexHelper) {
    instance.mHwEvdeDexHelper = mHwEvdeDexHelper;
  }
}
