/*
 * Wires dependencies into MyAccountActivity. It keeps one javax.inject Provider per dependency,
 * and injectMembers pulls a value from each and assigns it. The HwBaseActivity setters run first,
 * then the HwFragmentActivity setters, then the two fields declared on MyAccountActivity, so
 * base-class fields are set before the subclass's own. Several providers feed more than one
 * setter, and each setter makes its own get() call. Values are requested only when injectMembers
 * runs, not when the injector is built.
 */
package com.fenlario.myaccount.activity;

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
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * One instance can inject any number of activities, and each call reads from the providers again,
 * so unscoped bindings give each activity its own objects.
 */
public final class MyAccountActivity_MembersInjector implements MembersInjector<MyAccountActivity> {

    /**
     * Read only by the HwBaseActivity setter.
     */
    private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

    /**
     * Read twice, once for the HwBaseActivity setter and once for the HwFragmentActivity setter.
     */
    private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

    private final Provider<IDeviceInfo> mDeviceInfoProvider;

    private final Provider<UserAgent> mUserAgentProvider;

    private final Provider<CustomerCredential> mCustomerCredentialProvider;

    private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

    private final Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider;

    private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

    private final Provider<LocaleUtils> mLocaleUtilsProvider;

    /**
     * Read three times: by both base-class setters and by injectMNotificationManager, which sets
     * the field onActivityResult uses for its snackbar.
     */
    private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

    private final Provider<ICustomerProfile> mCustomerProfileProvider;

    private final Provider<IHwLeanplum> mHwLeanplumProvider;

    private final Provider<IResultTimeoutListener> mTimeOutListenerProvider;

    private final Provider<INotificationHelper> mNotificationHelperProvider;

    private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

    /**
     * This ITuneTracking provider feeds only the HwBaseActivity setter; the HwFragmentActivity
     * setter of the same name takes mTuneTrackingProvider2 instead.
     */
    private final Provider<ITuneTracking> mTuneTrackingProvider;

    private final Provider<ITealiumHelper> mTealiumHelperProvider;

    /**
     * The IHwTuneTracking provider, read only by the HwFragmentActivity tune tracking setter.
     */
    private final Provider<IHwTuneTracking> mTuneTrackingProvider2;

    /**
     * Read only by injectMBookingInfoDataAccessLayer; the value it yields is what onCreate seeds
     * with the intent extras.
     */
    private final Provider<ITravelerPaymentDataAccessLayer> mBookingInfoDataAccessLayerProvider;

    /**
     * Only stores the providers and calls no get(), so building the injector resolves nothing.
     */
    public MyAccountActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider, Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<UserAgent> mUserAgentProvider, Provider<CustomerCredential> mCustomerCredentialProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider, Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<LocaleUtils> mLocaleUtilsProvider, Provider<IHwFloatingNotificationManager> mNotificationManagerProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IHwLeanplum> mHwLeanplumProvider, Provider<IResultTimeoutListener> mTimeOutListenerProvider, Provider<INotificationHelper> mNotificationHelperProvider, Provider<IHwBaseActivityHelper> mActivityHelperProvider, Provider<ITuneTracking> mTuneTrackingProvider, Provider<ITealiumHelper> mTealiumHelperProvider, Provider<IHwTuneTracking> mTuneTrackingProvider2, Provider<ITravelerPaymentDataAccessLayer> mBookingInfoDataAccessLayerProvider) {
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
        this.mBookingInfoDataAccessLayerProvider = mBookingInfoDataAccessLayerProvider;
    }

    /**
     * Static factory taking the providers in the same order as the constructor; neighbouring
     * parameters differ only in their type argument, so callers must keep that order.
     */
    public static MembersInjector<MyAccountActivity> create(Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider, Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<UserAgent> mUserAgentProvider, Provider<CustomerCredential> mCustomerCredentialProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<MemoryLruImageCache> mMemoryLruImageCacheProvider, Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<LocaleUtils> mLocaleUtilsProvider, Provider<IHwFloatingNotificationManager> mNotificationManagerProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IHwLeanplum> mHwLeanplumProvider, Provider<IResultTimeoutListener> mTimeOutListenerProvider, Provider<INotificationHelper> mNotificationHelperProvider, Provider<IHwBaseActivityHelper> mActivityHelperProvider, Provider<ITuneTracking> mTuneTrackingProvider, Provider<ITealiumHelper> mTealiumHelperProvider, Provider<IHwTuneTracking> mTuneTrackingProvider2, Provider<ITravelerPaymentDataAccessLayer> mBookingInfoDataAccessLayerProvider) {
        return new MyAccountActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, mTrackingHelperProvider, mDeviceInfoProvider, mUserAgentProvider, mCustomerCredentialProvider, mDataAccessLayerProvider, mMemoryLruImageCacheProvider, mHwCrashlyticsProvider, mLocaleUtilsProvider, mNotificationManagerProvider, mCustomerProfileProvider, mHwLeanplumProvider, mTimeOutListenerProvider, mNotificationHelperProvider, mActivityHelperProvider, mTuneTrackingProvider, mTealiumHelperProvider, mTuneTrackingProvider2, mBookingInfoDataAccessLayerProvider);
    }

    @Override
    public void injectMembers(MyAccountActivity instance) {
        // Each get() resolves a dependency at injection time; with an unscoped binding, two reads
        // of the same provider in this method can return different objects.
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
        // Second pass through the HwFragmentActivity setters with the same providers as above,
        // except tune tracking, which uses mTuneTrackingProvider2.
        HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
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
        // Runs after all base-class setters, so MyAccountActivity's own fields are set last.
        injectMBookingInfoDataAccessLayer(instance, mBookingInfoDataAccessLayerProvider.get());
        injectMNotificationManager(instance, mNotificationManagerProvider.get());
    }

    /**
     * Public and static so code holding a MyAccountActivity can set the field. The field has
     * package access, which this class reaches because it shares the package.
     */
    public static void injectMBookingInfoDataAccessLayer(MyAccountActivity instance, ITravelerPaymentDataAccessLayer mBookingInfoDataAccessLayer) {
        instance.mBookingInfoDataAccessLayer = mBookingInfoDataAccessLayer;
    }

    /**
     * instance is typed MyAccountActivity, so this assigns the field declared there, which
     * onActivityResult reads to build the success snackbar.
     */
    public static void injectMNotificationManager(MyAccountActivity instance, IHwFloatingNotificationManager mNotificationManager) {
        instance.mNotificationManager = mNotificationManager;
    }
}
