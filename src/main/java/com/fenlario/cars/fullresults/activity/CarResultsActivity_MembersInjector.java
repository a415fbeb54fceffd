/*
 * Fills the injected fields of a CarResultsActivity from 23 providers stored at construction.
 * create builds the injector; each injectMembers call then reads the providers and passes each
 * value to a setter. The HwBaseActivity_MembersInjector setters run first, then the
 * HwFragmentActivity_MembersInjector ones, then this class's own static setters for fields
 * declared on the activity itself. Several providers feed more than one setter, and each use makes
 * its own get() call. The static setters write the activity's fields directly, so those fields
 * must be visible from this package.
 */
package com.fenlario.cars.fullresults.activity;

import com.fenlario.api.UserAgent;
import com.fenlario.cars.fullresults.presenter.ICarResultsActivityPresenter;
import com.fenlario.cars.search.api.ICarResultsNavController;
import com.fenlario.cars.search.api.ICarSearchMapPresenter;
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
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.splunk.api.ISplunkLogger;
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

public final class CarResultsActivity_MembersInjector implements MembersInjector<CarResultsActivity> {
    /**
     * Supplies the injector that dispatches to fragments; it is handed only to the HwBaseActivity
     * setter.
     */
    private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

    /**
     * Read twice per injection, once for the base-activity setter and once for the
     * fragment-activity setter.
     */
    private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

    /**
     * Read three times per injection: for the base setter, the fragment-activity setter and this
     * class's own injectMDeviceInfo.
     */
    private final Provider<IDeviceInfo> mDeviceInfoProvider;

    private final Provider<UserAgent> mUserAgentProvider;

    private final Provider<CustomerCredential> mCustomerCredentialProvider;

    private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

    private final Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider;

    private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

    private final Provider<LocaleUtils> mLocaleUtilsProvider;

    /**
     * Also read three times: base, fragment-activity and the activity's own mNotificationManager
     * field.
     */
    private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

    /**
     * Read twice, for the base and fragment-activity setters.
     */
    private final Provider<ICustomerProfile> mCustomerProfileProvider;

    private final Provider<IHwLeanplum> mHwLeanplumProvider;

    private final Provider<IResultTimeoutListener> mTimeOutListenerProvider;

    private final Provider<INotificationHelper> mNotificationHelperProvider;

    private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

    /**
     * Typed ITuneTracking and fed only to the base-activity setter; the fragment-activity setter
     * takes mTuneTrackingProvider2 below instead.
     */
    private final Provider<ITuneTracking> mTuneTrackingProvider;

    /**
     * Read twice: for the base setter and for this class's injectMTealiumHelper.
     */
    private final Provider<ITealiumHelper> mTealiumHelperProvider;

    /**
     * Typed IHwTuneTracking, unlike mTuneTrackingProvider, and used only by
     * HwFragmentActivity_MembersInjector.injectMTuneTracking.
     */
    private final Provider<IHwTuneTracking> mTuneTrackingProvider2;

    /**
     * This field and the ones down to mRecentSearchManagerProvider feed only setters defined in
     * this class.
     */
    private final Provider<ICarResultsNavController> mNavControllerProvider;

    private final Provider<ICarResultsActivityPresenter> mActivityPresenterProvider;

    private final Provider<ICarSearchMapPresenter> mMapPresenterProvider;

    private final Provider<ISplunkLogger> mSplunkLoggerProvider;

    private final Provider<IRecentSearchManager> mRecentSearchManagerProvider;

    /**
     * Stores the providers without calling get(), so no dependency is built until injectMembers
     * runs.
     */
    public CarResultsActivity_MembersInjector(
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
            Provider<ICarResultsNavController> mNavControllerProvider, 
            Provider<ICarResultsActivityPresenter> mActivityPresenterProvider, 
            Provider<ICarSearchMapPresenter> mMapPresenterProvider, 
            Provider<ISplunkLogger> mSplunkLoggerProvider, 
            Provider<IRecentSearchManager> mRecentSearchManagerProvider) {  
        // Plain assignments with no checks; a null provider is kept and fails only when
        // injectMembers calls get() on it.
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
        this.mNavControllerProvider = mNavControllerProvider;
        this.mActivityPresenterProvider = mActivityPresenterProvider;
        this.mMapPresenterProvider = mMapPresenterProvider;
        this.mSplunkLoggerProvider = mSplunkLoggerProvider;
        this.mRecentSearchManagerProvider = mRecentSearchManagerProvider;
    }

    /**
     * Static factory that passes each argument unchanged to the constructor parameter of the same
     * name, in the same order.
     */
    public static MembersInjector<CarResultsActivity> create(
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
            Provider<ICarResultsNavController> mNavControllerProvider, 
            Provider<ICarResultsActivityPresenter> mActivityPresenterProvider, 
            Provider<ICarSearchMapPresenter> mMapPresenterProvider, 
            Provider<ISplunkLogger> mSplunkLoggerProvider, 
            Provider<IRecentSearchManager> mRecentSearchManagerProvider) {  
        return new CarResultsActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mTuneTrackingProvider2, mNavControllerProvider, mActivityPresenterProvider, mMapPresenterProvider, mSplunkLoggerProvider, mRecentSearchManagerProvider);
    }

    /**
     * Every setter call below makes a fresh get() call. If a provider returns a new object per
     * call, the setters it feeds receive different instances; for example, the three setters fed
     * by mDeviceInfoProvider get three separate get() results. When two setters write the same
     * field, the later call's value is the one that stays.
     */
    @Override
    public void injectMembers(CarResultsActivity instance) {
        // The base-activity setters run first, covering the fields HwBaseActivity_MembersInjector
        // handles.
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
        // Next come the fragment-activity setters; they reuse most of the providers already read
        // above, each with a new get() call.
        HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
        // This line takes mTuneTrackingProvider2 (IHwTuneTracking), while the base setter at the
        // matching step took mTuneTrackingProvider (ITuneTracking).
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
        // Last come the setters for fields that CarResultsActivity declares, which are defined at
        // the end of this class.
        injectMNavController(instance, mNavControllerProvider.get());
        injectMActivityPresenter(instance, mActivityPresenterProvider.get());
        injectMMapPresenter(instance, mMapPresenterProvider.get());
        injectMSplunkLogger(instance, mSplunkLoggerProvider.get());
        // Third read of mNotificationManagerProvider, this time for the mNotificationManager field
        // that the activity class declares.
        injectMNotificationManager(instance, mNotificationManagerProvider.get());
        injectMRecentSearchManager(instance, mRecentSearchManagerProvider.get());
        // Third read of mDeviceInfoProvider, for the activity's own mDeviceInfo field.
        injectMDeviceInfo(instance, mDeviceInfoProvider.get());
        // Second read of mTealiumHelperProvider, for the activity's own mTealiumHelper field.
        injectMTealiumHelper(instance, mTealiumHelperProvider.get());
    }

    /**
     * Writes the value straight into the activity field with no null check, so a null argument
     * leaves the field null. Being public and static, it lets code outside this class set the
     * field the same way.
     */
    public static void injectMActivityPresenter(CarResultsActivity instance,
            ICarResultsActivityPresenter mActivityPresenter) {
        instance.mActivityPresenter = mActivityPresenter;
    }

    /**
     * Direct write; it runs after the base and fragment-activity device-info setters inside
     * injectMembers.
     */
    public static void injectMDeviceInfo(CarResultsActivity instance, IDeviceInfo mDeviceInfo) {
        instance.mDeviceInfo = mDeviceInfo;
    }

    /**
     * Direct write of the map presenter field; it has no other effect.
     */
    public static void injectMMapPresenter(CarResultsActivity instance,
            ICarSearchMapPresenter mMapPresenter) {
        instance.mMapPresenter = mMapPresenter;
    }

    /**
     * Direct write of the nav controller field; injectMembers calls it first among this class's
     * own setters.
     */
    public static void injectMNavController(CarResultsActivity instance,
            ICarResultsNavController mNavController) {
        instance.mNavController = mNavController;
    }

    /**
     * Direct write of the notification manager field declared on CarResultsActivity.
     */
    public static void injectMNotificationManager(CarResultsActivity instance,
            IHwFloatingNotificationManager mNotificationManager) {
        instance.mNotificationManager = mNotificationManager;
    }

    /**
     * Direct write of the recent-search manager field.
     */
    public static void injectMRecentSearchManager(CarResultsActivity instance,
            IRecentSearchManager mRecentSearchManager) {
        instance.mRecentSearchManager = mRecentSearchManager;
    }

    /**
     * Direct write of the logger field.
     */
    public static void injectMSplunkLogger(CarResultsActivity instance, ISplunkLogger mSplunkLogger) {
        instance.mSplunkLogger = mSplunkLogger;
    }

    /**
     * Direct write; injectMembers calls it last of all, so its value is the final one written in a
     * single injection.
     */
    public static void injectMTealiumHelper(CarResultsActivity instance, ITealiumHelper mTealiumHelper) {
        instance.mTealiumHelper = mTealiumHelper;
    }
}
