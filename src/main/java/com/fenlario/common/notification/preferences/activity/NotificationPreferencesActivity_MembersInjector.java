/*
 * Fills the injectable fields of a NotificationPreferencesActivity from nineteen providers held by
 * one injector instance. The constructor, or the static create factory, only stores the providers,
 * so nothing is resolved until injectMembers runs. injectMembers then calls get() on each provider
 * and hands the value to the static setters of HwBaseActivity_MembersInjector, then of
 * HwFragmentActivity_MembersInjector, and finally sets the activity's own presenter field.
 * Thirteen providers feed both base-class setter groups and so are read twice per injection.
 */
package com.fenlario.common.notification.preferences.activity;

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
import com.fenlario.common.notification.preferences.api.INotificationPreferencesPresenter;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * A new injector instance is needed for each distinct provider set, but one instance can inject
 * any number of activities, because each injectMembers call reads every provider afresh.
 */
public final class NotificationPreferencesActivity_MembersInjector implements MembersInjector<NotificationPreferencesActivity> {

  /**
   * Feeds only the HwBaseActivity setter group; HwFragmentActivity gets no dispatching injector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;
  /**
   * Read once for each base-class setter group, like most providers below.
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
  /**
   * Like the other shared providers, whether both setter groups see one object or two depends on
   * the provider's scoping, not on this class.
   */
  private final Provider<IResultTimeoutListener> mTimeOutListenerProvider;
  /**
   * This provider and the two after it (activity helper, the ITuneTracking provider) feed only the
   * HwBaseActivity group, as does the Tealium provider.
   */
  private final Provider<INotificationHelper> mNotificationHelperProvider;
  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;
  /**
   * Typed ITuneTracking and used for HwBaseActivity; the IHwTuneTracking provider two fields down
   * goes to HwFragmentActivity instead, so swapping them would not compile.
   */
  private final Provider<ITuneTracking> mTuneTrackingProvider;
  private final Provider<ITealiumHelper> mTealiumHelperProvider;
  private final Provider<IHwTuneTracking> mTuneTrackingProvider2;
  /**
   * Feeds only this activity's own field, set after both base-class groups.
   */
  private final Provider<INotificationPreferencesPresenter> mNotificationPreferencesPresenterProvider;

  /**
   * Assigns fields in argument order with no null checks, so a null provider surfaces only later
   * as a NullPointerException inside injectMembers. The parameter order must match the one in
   * create, which forwards its arguments positionally.
   */
  public NotificationPreferencesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<UserAgent> mUserAgentProvider,
      Provider<CustomerCredential> mCustomerCredentialProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider, Provider<IResultTimeoutListener> mTimeOutListenerProvider,
      Provider<INotificationHelper> mNotificationHelperProvider, Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ITuneTracking> mTuneTrackingProvider, Provider<ITealiumHelper> mTealiumHelperProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider2, Provider<INotificationPreferencesPresenter> mNotificationPreferencesPresenterProvider) {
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
    this.mNotificationPreferencesPresenterProvider = mNotificationPreferencesPresenterProvider;
  }

  /**
   * Runs in three phases: HwBaseActivity fields, then HwFragmentActivity fields, then the
   * presenter. Any exception thrown by a provider's get() stops injection midway, leaving the
   * later fields unset.
   */
  @Override
  public void injectMembers(NotificationPreferencesActivity target) {

    // HwBaseActivity fields
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(target, fragmentDispatchingAndroidInjectorProvider.get());
    // The setter order within this group does not follow field order (the dispatching injector
    // comes first here but the helper providers last), so reordering the fields would not change
    // the injection order.
    HwBaseActivity_MembersInjector.injectMTrackingHelper(target, mTrackingHelperProvider.get());
    HwBaseActivity_MembersInjector.injectMDeviceInfo(target, mDeviceInfoProvider.get());
    HwBaseActivity_MembersInjector.injectMUserAgent(target, mUserAgentProvider.get());
    HwBaseActivity_MembersInjector.injectMCustomerCredential(target, mCustomerCredentialProvider.get());
    HwBaseActivity_MembersInjector.injectMDataAccessLayer(target, mDataAccessLayerProvider.get());
    HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(target, mMemoryLruImageCacheProvider.get());
    HwBaseActivity_MembersInjector.injectMHwCrashlytics(target, mHwCrashlyticsProvider.get());
    HwBaseActivity_MembersInjector.injectMLocaleUtils(target, mLocaleUtilsProvider.get());
    HwBaseActivity_MembersInjector.injectMNotificationManager(target, mNotificationManagerProvider.get());
    HwBaseActivity_MembersInjector.injectMCustomerProfile(target, mCustomerProfileProvider.get());
    HwBaseActivity_MembersInjector.injectMHwLeanplum(target, mHwLeanplumProvider.get());
    HwBaseActivity_MembersInjector.injectMTimeOutListener(target, mTimeOutListenerProvider.get());
    HwBaseActivity_MembersInjector.injectMNotificationHelper(target, mNotificationHelperProvider.get());
    HwBaseActivity_MembersInjector.injectMActivityHelper(target, mActivityHelperProvider.get());
    HwBaseActivity_MembersInjector.injectMTuneTracking(target, mTuneTrackingProvider.get());
    HwBaseActivity_MembersInjector.injectMTealiumHelper(target, mTealiumHelperProvider.get());

    // HwFragmentActivity fields
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(target, mTrackingHelperProvider.get());
    // Uses the IHwTuneTracking provider, not the ITuneTracking one passed to the HwBaseActivity
    // group.
    HwFragmentActivity_MembersInjector.injectMTuneTracking(target, mTuneTrackingProvider2.get());
    // This group mirrors most of the HwBaseActivity one but omits the dispatching injector,
    // notification helper, activity helper and Tealium helper.
    HwFragmentActivity_MembersInjector.injectMCustomerProfile(target, mCustomerProfileProvider.get());
    HwFragmentActivity_MembersInjector.injectMDeviceInfo(target, mDeviceInfoProvider.get());
    HwFragmentActivity_MembersInjector.injectMUserAgent(target, mUserAgentProvider.get());
    HwFragmentActivity_MembersInjector.injectMCustomerCredential(target, mCustomerCredentialProvider.get());
    HwFragmentActivity_MembersInjector.injectMDataAccessLayer(target, mDataAccessLayerProvider.get());
    HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(target, mMemoryLruImageCacheProvider.get());
    HwFragmentActivity_MembersInjector.injectMHwCrashlytics(target, mHwCrashlyticsProvider.get());
    HwFragmentActivity_MembersInjector.injectMHwLeanplum(target, mHwLeanplumProvider.get());
    HwFragmentActivity_MembersInjector.injectMLocaleUtils(target, mLocaleUtilsProvider.get());
    HwFragmentActivity_MembersInjector.injectMTimeOutListener(target, mTimeOutListenerProvider.get());
    HwFragmentActivity_MembersInjector.injectMNotificationManager(target, mNotificationManagerProvider.get());

    // Set last, so by the time the presenter field is written every inherited field is already in
    // place.
    injectMNotificationPreferencesPresenter(target, mNotificationPreferencesPresenterProvider.get());
  }

  /**
   * Static factory that returns the injector as MembersInjector, passing the arguments straight to the
   * constructor in the same order.
   */
  public static MembersInjector<NotificationPreferencesActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<UserAgent> mUserAgentProvider,
      Provider<CustomerCredential> mCustomerCredentialProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider, Provider<IResultTimeoutListener> mTimeOutListenerProvider,
      Provider<INotificationHelper> mNotificationHelperProvider, Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ITuneTracking> mTuneTrackingProvider, Provider<ITealiumHelper> mTealiumHelperProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider2, Provider<INotificationPreferencesPresenter> mNotificationPreferencesPresenterProvider) {
    return new NotificationPreferencesActivity_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider,
        mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider,
        mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider,
        mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider,
        mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider,
        mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider,
        mTuneTrackingProvider2, mNotificationPreferencesPresenterProvider);
  }

  /**
   * Usable alone to set only the presenter, bypassing every provider; a null presenter passes
   * through unchecked. The direct field write requires mNotificationPreferencesPresenter to be
   * visible from this package.
   */
  public static void injectMNotificationPreferencesPresenter(
      NotificationPreferencesActivity instance,
      INotificationPreferencesPresenter mNotificationPreferencesPresenter) {
    instance.mNotificationPreferencesPresenter = mNotificationPreferencesPresenter;
  }

}
