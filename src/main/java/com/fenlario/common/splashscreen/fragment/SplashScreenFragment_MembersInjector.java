/*
 * Fills the injectable fields of a SplashScreenFragment from twelve Dagger providers. The
 * constructor and create only store the providers. No dependency is resolved until injectMembers
 * runs. injectMembers then calls get() on each provider and hands the result to a static setter.
 * The first eight values go through HwFragment_MembersInjector's setters for the fields the
 * fragment inherits from its base type. The last four go through this class's own setters, which
 * assign SplashScreenFragment's fields directly, so those fields stay unset until injectMembers
 * has been called on the instance.
 */
package com.fenlario.common.splashscreen.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.splashscreen.api.ISplashScreenPresenter;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.splashscreen.api.ISplashScreenNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Implementing MembersInjector lets Dagger, or any caller holding this object, inject an
 * already-constructed fragment with a single injectMembers call.
 */
public final class SplashScreenFragment_MembersInjector implements MembersInjector<SplashScreenFragment> {
    /**
     * Providers are kept rather than values, so each injectMembers call asks every provider again,
     * and the provider's scope decides whether the same object or a new one comes back.
     */
    private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;
    private final Provider<ICustomerProfile> mCustomerProfileProvider;
    /**
     * The availability flag arrives as a boxed Boolean and is read once per injection, so a later
     * change is not seen by a fragment that was already injected.
     */
    private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;
    private final Provider<IDeviceInfo> mDeviceInfoProvider;
    private final Provider<MarketingParameters> mMarketingParametersProvider;
    private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;
    private final Provider<IHwLeanplum> mHwLeanplumProvider;
    private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;
    private final Provider<ISplashScreenNavigator> mNavigatorProvider;
    private final Provider<ISplashScreenPresenter> mPresenterProvider;
    private final Provider<ISplunkLogger> mSplunkLoggerProvider;
    private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

    /**
     * Only stores references; calling get() here would resolve every dependency before any
     * fragment exists.
     */
    public SplashScreenFragment_MembersInjector(
            Provider<IHwOmnitureHelper> mTrackingHelperProvider,
            Provider<ICustomerProfile> mCustomerProfileProvider,
            Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
            Provider<IDeviceInfo> mDeviceInfoProvider,
            Provider<MarketingParameters> mMarketingParametersProvider,
            Provider<IHwCrashlytics> mHwCrashlyticsProvider,
            Provider<IHwLeanplum> mHwLeanplumProvider,
            Provider<IHwBaseActivityHelper> mActivityHelperProvider,
            Provider<ISplashScreenNavigator> mNavigatorProvider,
            Provider<ISplashScreenPresenter> mPresenterProvider,
            Provider<ISplunkLogger> mSplunkLoggerProvider,
            Provider<IDataAccessLayer> mDataAccessLayerProvider) {
        this.mTrackingHelperProvider = mTrackingHelperProvider;
        this.mCustomerProfileProvider = mCustomerProfileProvider;
        this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
        this.mDeviceInfoProvider = mDeviceInfoProvider;
        this.mMarketingParametersProvider = mMarketingParametersProvider;
        this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
        this.mHwLeanplumProvider = mHwLeanplumProvider;
        this.mActivityHelperProvider = mActivityHelperProvider;
        this.mNavigatorProvider = mNavigatorProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mSplunkLoggerProvider = mSplunkLoggerProvider;
        this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    }

    /**
     * Static entry point returning the interface type, so callers depend on MembersInjector and
     * not on this class.
     */
    public static MembersInjector<SplashScreenFragment> create(
            Provider<IHwOmnitureHelper> mTrackingHelperProvider,
            Provider<ICustomerProfile> mCustomerProfileProvider,
            Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
            Provider<IDeviceInfo> mDeviceInfoProvider,
            Provider<MarketingParameters> mMarketingParametersProvider,
            Provider<IHwCrashlytics> mHwCrashlyticsProvider,
            Provider<IHwLeanplum> mHwLeanplumProvider,
            Provider<IHwBaseActivityHelper> mActivityHelperProvider,
            Provider<ISplashScreenNavigator> mNavigatorProvider,
            Provider<ISplashScreenPresenter> mPresenterProvider,
            Provider<ISplunkLogger> mSplunkLoggerProvider,
            Provider<IDataAccessLayer> mDataAccessLayerProvider) {
        // Argument order follows the constructor's parameter list, and every provider has a
        // distinct type argument, so a swapped pair fails to compile instead of crossing fields.
        return new SplashScreenFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mNavigatorProvider, mPresenterProvider, mSplunkLoggerProvider, mDataAccessLayerProvider);
    }

    /**
     * Assignment order has no effect on the result, because each setter writes a separate field
     * and none reads another.
     */
    public void injectMembers(SplashScreenFragment instance) {
        // These eight setters target fields declared on the fragment's base type, so they are
        // shared with that type's injector.
        HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
        HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
        HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
        HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
        HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
        HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
        HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
        HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
        // The remaining four fields belong to SplashScreenFragment itself and are set by this
        // class's setters below.
        injectMNavigator(instance, mNavigatorProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMSplunkLogger(instance, mSplunkLoggerProvider.get());
        injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    }

    /**
     * Each static setter assigns the given value with no null check, so passing null clears the
     * field; static access lets other code inject a single field without a full injector.
     */
    public static void injectMNavigator(SplashScreenFragment instance, ISplashScreenNavigator mNavigator) {
        instance.mNavigator = mNavigator;
    }

    public static void injectMPresenter(SplashScreenFragment instance, ISplashScreenPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMSplunkLogger(SplashScreenFragment instance, ISplunkLogger mSplunkLogger) {
        instance.mSplunkLogger = mSplunkLogger;
    }

    public static void injectMDataAccessLayer(SplashScreenFragment instance, IDataAccessLayer mDataAccessLayer) {
        instance.mDataAccessLayer = mDataAccessLayer;
    }
}
