/*
 * Fills six fields of an existing HotelMixedResultsPresenter. injectMembers resolves each provider
 * once and writes the results in a fixed order through one static setter per field.
 * HotelMixedResultsPresenter_Factory calls the same static setters directly, so both paths assign
 * the fields the same way. The fields are written directly, which requires them to be accessible
 * from this package.
 */
package com.fenlario.hotel.results.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.util.LocaleUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelMixedResultsPresenter_MembersInjector implements MembersInjector<HotelMixedResultsPresenter> {
    private final Provider<LocaleUtils> mLocaleUtilsProvider;
    private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;
    private final Provider<IHwTuneTracking> mTuneTrackingProvider;
    private final Provider<ISplunkLogger> mSplunkLoggerProvider;
    private final Provider<IDeviceInfo> mDeviceInfoProvider;
    /**
     * Unboxed in injectMembers, so it must yield a non-null Boolean.
     */
    private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

    public HotelMixedResultsPresenter_MembersInjector(Provider<LocaleUtils> provider, Provider<IHwOmnitureHelper> provider2, Provider<IHwTuneTracking> provider3, Provider<ISplunkLogger> provider4, Provider<IDeviceInfo> provider5, Provider<Boolean> provider6) {
        this.mLocaleUtilsProvider = provider;
        this.mTrackingHelperProvider = provider2;
        this.mTuneTrackingProvider = provider3;
        this.mSplunkLoggerProvider = provider4;
        this.mDeviceInfoProvider = provider5;
        this.mIsGooglePlayServicesAvailableProvider = provider6;
    }

    /**
     * Returns a new injector on each call; it holds providers rather than values, so values are
     * fetched at injection time.
     */
    public static MembersInjector<HotelMixedResultsPresenter> create(Provider<LocaleUtils> mLocaleUtilsProvider2, Provider<IHwOmnitureHelper> mTrackingHelperProvider2, Provider<IHwTuneTracking> mTuneTrackingProvider2, Provider<ISplunkLogger> mSplunkLoggerProvider2, Provider<IDeviceInfo> mDeviceInfoProvider2, Provider<Boolean> mIsGooglePlayServicesAvailableProvider2) {
        return new HotelMixedResultsPresenter_MembersInjector(mLocaleUtilsProvider2, mTrackingHelperProvider2, mTuneTrackingProvider2, mSplunkLoggerProvider2, mDeviceInfoProvider2, mIsGooglePlayServicesAvailableProvider2);
    }

    @Override
    public void injectMembers(HotelMixedResultsPresenter instance) {
        // Because values are resolved at injection time, a second injectMembers on the same
        // instance overwrites each field with whatever the providers return then.
        injectMLocaleUtils(instance, this.mLocaleUtilsProvider.get());
        injectMTrackingHelper(instance, this.mTrackingHelperProvider.get());
        injectMTuneTracking(instance, this.mTuneTrackingProvider.get());
        injectMSplunkLogger(instance, this.mSplunkLoggerProvider.get());
        injectMDeviceInfo(instance, this.mDeviceInfoProvider.get());
        injectMIsGooglePlayServicesAvailable(instance, this.mIsGooglePlayServicesAvailableProvider.get().booleanValue());
    }

    /**
     * The static setters take already-resolved values, letting a caller set one field without a
     * provider.
     */
    public static void injectMLocaleUtils(HotelMixedResultsPresenter instance, LocaleUtils mLocaleUtils) {
        instance.mLocaleUtils = mLocaleUtils;
    }

    public static void injectMTrackingHelper(HotelMixedResultsPresenter instance, IHwOmnitureHelper mTrackingHelper) {
        instance.mTrackingHelper = mTrackingHelper;
    }

    public static void injectMTuneTracking(HotelMixedResultsPresenter instance, IHwTuneTracking mTuneTracking) {
        instance.mTuneTracking = mTuneTracking;
    }

    public static void injectMSplunkLogger(HotelMixedResultsPresenter instance, ISplunkLogger mSplunkLogger) {
        instance.mSplunkLogger = mSplunkLogger;
    }

    public static void injectMDeviceInfo(HotelMixedResultsPresenter instance, IDeviceInfo mDeviceInfo) {
        instance.mDeviceInfo = mDeviceInfo;
    }

    public static void injectMIsGooglePlayServicesAvailable(HotelMixedResultsPresenter instance, boolean mIsGooglePlayServicesAvailable) {
        // Takes a primitive, so unboxing of the provider's Boolean happens in the caller.
        instance.mIsGooglePlayServicesAvailable = mIsGooglePlayServicesAvailable;
    }
}
