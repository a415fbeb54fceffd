/*
 * Fills the dependency fields of a HwFragmentActivity from Dagger providers. A component builds it
 * through create, which keeps one Provider per dependency. injectMembers then takes a value from
 * each provider and hands it to static setters: first the setters on
 * HwBaseActivity_MembersInjector, then the setters declared here, which write straight into the
 * activity's fields. The providers are fixed at construction and are the only state, so one
 * injector can fill many activities in turn.
 */
package com.fenlario.common.activity;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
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
 * Android creates activities itself, so they cannot take their dependencies through a constructor;
 * implementing MembersInjector lets Dagger fill the fields of an activity that already exists.
 */
public final class HwFragmentActivity_MembersInjector implements MembersInjector<HwFragmentActivity> {
    /**
     * Each field holds a Provider rather than a value, so nothing is resolved until injectMembers
     * calls get(). Whether repeated get() calls return the same object depends on how the
     * component scopes each binding.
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

    private final Provider<ITuneTracking> mTuneTrackingProvider;

    private final Provider<ITealiumHelper> mTealiumHelperProvider;

    /**
     * Only the second pass in injectMembers reads this provider, feeding this class's
     * injectMTuneTracking; the base pass uses mTuneTrackingProvider for its tune-tracking setter
     * instead.
     */
    private final Provider<IHwTuneTracking> mHwTuneTrackingProvider;

    /**
     * Stores the providers without calling any of them. create forwards its arguments in this same
     * order, so the two parameter lists must change together.
     */
    public HwFragmentActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
            Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<IDeviceInfo> mDeviceInfoProvider,
            Provider<UserAgent> mUserAgentProvider, Provider<CustomerCredential> mCustomerCredentialProvider,
            Provider<IDataAccessLayer> mDataAccessLayerProvider,
            Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider, Provider<IHwCrashlytics> mHwCrashlyticsProvider,
            Provider<LocaleUtils> mLocaleUtilsProvider,
            Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
            Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IHwLeanplum> mHwLeanplumProvider,
            Provider<IResultTimeoutListener> mTimeOutListenerProvider,
            Provider<INotificationHelper> mNotificationHelperProvider,
            Provider<IHwBaseActivityHelper> mActivityHelperProvider, Provider<ITuneTracking> mTuneTrackingProvider,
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

    /**
     * Runs two passes over the same instance, base setters first and this class's setters second.
     * Where both passes write the same field, the second pass's value is the one that remains.
     */
    @Override
    public void injectMembers(HwFragmentActivity instance) {
        // Base pass: 17 calls that use every provider except mHwTuneTrackingProvider.
        HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance,
                fragmentDispatchingAndroidInjectorProvider.get());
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
        // Second pass: 13 calls. 12 of them call get() again on a provider the base pass already
        // used, so an unscoped binding hands this setter a different object from the one the base
        // setter received.
        injectMTrackingHelper(instance, mTrackingHelperProvider.get());
        // Tune tracking is the only field where the two passes draw from different providers:
        // IHwTuneTracking here, ITuneTracking in the base pass.
        injectMTuneTracking(instance, mHwTuneTrackingProvider.get());
        injectMCustomerProfile(instance, mCustomerProfileProvider.get());
        injectMDeviceInfo(instance, mDeviceInfoProvider.get());
        injectMUserAgent(instance, mUserAgentProvider.get());
        injectMCustomerCredential(instance, mCustomerCredentialProvider.get());
        injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
        injectMMemoryLruImageCache(instance, mMemoryLruImageCacheProvider.get());
        injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
        injectMHwLeanplum(instance, mHwLeanplumProvider.get());
        injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
        injectMTimeOutListener(instance, mTimeOutListenerProvider.get());
        injectMNotificationManager(instance, mNotificationManagerProvider.get());
    }

    /**
     * Static factory that does nothing beyond the constructor; it passes all 18 providers through
     * in the declared order.
     */
    public static MembersInjector<HwFragmentActivity> create(
            Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider,
            Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<IDeviceInfo> mDeviceInfoProvider,
            Provider<UserAgent> mUserAgentProvider, Provider<CustomerCredential> mCustomerCredentialProvider,
            Provider<IDataAccessLayer> mDataAccessLayerProvider,
            Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider, Provider<IHwCrashlytics> mHwCrashlyticsProvider,
            Provider<LocaleUtils> mLocaleUtilsProvider,
            Provider<IHwFloatingNotificationManager> mNotificationManagerProvider,
            Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IHwLeanplum> mHwLeanplumProvider,
            Provider<IResultTimeoutListener> mTimeOutListenerProvider,
            Provider<INotificationHelper> mNotificationHelperProvider,
            Provider<IHwBaseActivityHelper> mActivityHelperProvider, Provider<ITuneTracking> mTuneTrackingProvider,
            Provider<ITealiumHelper> mTealiumHelperProvider,
            Provider<IHwTuneTracking> mHwTuneTrackingProvider) {
        return new HwFragmentActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider,
                mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider,
                mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider,
                mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider,
                mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mHwTuneTrackingProvider);
    }

    /**
     * Each static setter below assigns directly to a field of the activity, with no null check, so
     * the target fields must stay non-private and visible from this package, or this file stops
     * compiling. Because they are public and static, a single field can be set without building an
     * injector.
     */
    public static void injectMCustomerCredential(HwFragmentActivity instance, CustomerCredential mCustomerCredential) {
        instance.mCustomerCredential = mCustomerCredential;
    }

    public static void injectMCustomerProfile(HwFragmentActivity instance, ICustomerProfile mCustomerProfile) {
        instance.mCustomerProfile = mCustomerProfile;
    }

    public static void injectMDataAccessLayer(HwFragmentActivity instance, IDataAccessLayer mDataAccessLayer) {
        instance.mDataAccessLayer = mDataAccessLayer;
    }

    public static void injectMDeviceInfo(HwFragmentActivity instance, IDeviceInfo mDeviceInfo) {
        instance.mDeviceInfo = mDeviceInfo;
    }

    public static void injectMHwCrashlytics(HwFragmentActivity instance, IHwCrashlytics mHwCrashlytics) {
        instance.mHwCrashlytics = mHwCrashlytics;
    }

    public static void injectMHwLeanplum(HwFragmentActivity instance, IHwLeanplum mHwLeanplum) {
        instance.mHwLeanplum = mHwLeanplum;
    }

    public static void injectMLocaleUtils(HwFragmentActivity instance, LocaleUtils mLocaleUtils) {
        instance.mLocaleUtils = mLocaleUtils;
    }

    public static void injectMMemoryLruImageCache(HwFragmentActivity instance,
            MemoryLruImageCache mMemoryLruImageCache) {
        instance.mMemoryLruImageCache = mMemoryLruImageCache;
    }

    public static void injectMNotificationManager(HwFragmentActivity instance,
            IHwFloatingNotificationManager mNotificationManager) {
        instance.mNotificationManager = mNotificationManager;
    }

    public static void injectMTimeOutListener(HwFragmentActivity instance,
            IResultTimeoutListener mTimeOutListener) {
        instance.mTimeOutListener = mTimeOutListener;
    }

    public static void injectMTrackingHelper(HwFragmentActivity instance, IHwOmnitureHelper mTrackingHelper) {
        instance.mTrackingHelper = mTrackingHelper;
    }

    /**
     * Takes IHwTuneTracking, a different type from the ITuneTracking that the base injector's
     * tune-tracking setter receives in injectMembers.
     */
    public static void injectMTuneTracking(HwFragmentActivity instance, IHwTuneTracking mTuneTracking) {
        instance.mTuneTracking = mTuneTracking;
    }

    public static void injectMUserAgent(HwFragmentActivity instance, UserAgent mUserAgent) {
        instance.mUserAgent = mUserAgent;
    }
}
