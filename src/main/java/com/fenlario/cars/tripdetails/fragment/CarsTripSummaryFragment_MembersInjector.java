/*
 * Supplies a CarsTripSummaryFragment's injected fields under Dagger's MembersInjector contract.
 * Ten providers are stored at construction. injectMembers reads each one once and hands the first
 * eight to the HwFragment setters for base-class fields. It writes the last two, the locale
 * utilities and the floating notification manager, directly onto the fragment. Because those two
 * fields are written without accessors, they must stay visible to this package.
 */
package com.fenlario.cars.tripdetails.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarsTripSummaryFragment_MembersInjector implements MembersInjector<CarsTripSummaryFragment> {
    private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

    private final Provider<ICustomerProfile> mCustomerProfileProvider;

    private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

    private final Provider<IDeviceInfo> mDeviceInfoProvider;

    private final Provider<MarketingParameters> mMarketingParametersProvider;

    private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

    private final Provider<IHwLeanplum> mHwLeanplumProvider;

    private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

    /**
     * Only this provider and the next one feed fields declared on CarsTripSummaryFragment itself;
     * the other eight feed fields inherited from HwFragment.
     */
    private final Provider<LocaleUtils> mLocaleUtilsProvider;

    private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

    /**
     * The argument order matches create and the field order. Every parameter type is distinct, so
     * a swapped pair fails to compile.
     */
    public CarsTripSummaryFragment_MembersInjector(
            Provider<IHwOmnitureHelper> mTrackingHelperProvider,
            Provider<ICustomerProfile> mCustomerProfileProvider,
            Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
            Provider<IDeviceInfo> mDeviceInfoProvider,
            Provider<MarketingParameters> mMarketingParametersProvider,
            Provider<IHwCrashlytics> mHwCrashlyticsProvider,
            Provider<IHwLeanplum> mHwLeanplumProvider,
            Provider<IHwBaseActivityHelper> mActivityHelperProvider,
            Provider<LocaleUtils> mLocaleUtilsProvider,
            Provider<IHwFloatingNotificationManager> mNotificationManagerProvider) {
        this.mTrackingHelperProvider = mTrackingHelperProvider;
        this.mCustomerProfileProvider = mCustomerProfileProvider;
        this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
        this.mDeviceInfoProvider = mDeviceInfoProvider;
        this.mMarketingParametersProvider = mMarketingParametersProvider;
        this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
        this.mHwLeanplumProvider = mHwLeanplumProvider;
        this.mActivityHelperProvider = mActivityHelperProvider;
        this.mLocaleUtilsProvider = mLocaleUtilsProvider;
        this.mNotificationManagerProvider = mNotificationManagerProvider;
    }

    /**
     * A static factory that forwards all ten providers unchanged to the constructor.
     */
    public static MembersInjector<CarsTripSummaryFragment> create(
            Provider<IHwOmnitureHelper> mTrackingHelperProvider,
            Provider<ICustomerProfile> mCustomerProfileProvider,
            Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
            Provider<IDeviceInfo> mDeviceInfoProvider,
            Provider<MarketingParameters> mMarketingParametersProvider,
            Provider<IHwCrashlytics> mHwCrashlyticsProvider,
            Provider<IHwLeanplum> mHwLeanplumProvider,
            Provider<IHwBaseActivityHelper> mActivityHelperProvider,
            Provider<LocaleUtils> mLocaleUtilsProvider,
            Provider<IHwFloatingNotificationManager> mNotificationManagerProvider) {
        return new CarsTripSummaryFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mLocaleUtilsProvider, mNotificationManagerProvider);
    }

    /**
     * The providers are read on every call, so injecting a second fragment asks each one again.
     * Whether that yields new objects depends on the bindings behind them.
     */
    @Override
    public void injectMembers(CarsTripSummaryFragment instance) {
        HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
        HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
        HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
        HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
        HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
        HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
        HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
        HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
        // Fragment-specific fields are set only after every base-class field has been set.
        injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
        injectMNotificationManager(instance, mNotificationManagerProvider.get());
    }

    /**
     * Static helpers like this one set a single field by direct assignment, so they can be called
     * without building the whole injector.
     */
    public static void injectMLocaleUtils(CarsTripSummaryFragment instance, LocaleUtils mLocaleUtils) {
        instance.mLocaleUtils = mLocaleUtils;
    }

    public static void injectMNotificationManager(CarsTripSummaryFragment instance,
            IHwFloatingNotificationManager mNotificationManager) {
        instance.mNotificationManager = mNotificationManager;
    }
}
