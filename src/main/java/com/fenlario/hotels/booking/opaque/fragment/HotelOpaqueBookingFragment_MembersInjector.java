/*
 * Fills the dependencies of HotelOpaqueBookingFragment after it is constructed. The nine providers
 * are stored when the injector is created, and each injectMembers call asks every one of them for
 * a value through get() and assigns it. The first eight values go through the static setters of
 * HwFragment_MembersInjector, and only the locale helper is written straight to this fragment's
 * own field by injectMLocaleUtils. Because values are drawn at injection time, any cost or side
 * effect of a provider recurs on every call.
 */
package com.fenlario.hotels.booking.opaque.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HotelOpaqueBookingFragment_MembersInjector implements MembersInjector<HotelOpaqueBookingFragment> {
    /**
     * All provider fields are final and set once in the constructor. No provider is called until
     * injectMembers runs.
     */
    private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;
    private final Provider<ICustomerProfile> mCustomerProfileProvider;
    private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;
    private final Provider<IDeviceInfo> mDeviceInfoProvider;
    private final Provider<MarketingParameters> mMarketingParametersProvider;
    private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;
    private final Provider<IHwLeanplum> mHwLeanplumProvider;
    private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;
    private final Provider<LocaleUtils> mLocaleUtilsProvider;

    /**
     * Stores each provider without invoking it, so building the injector builds none of the
     * fragment's dependencies.
     */
    public HotelOpaqueBookingFragment_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<Boolean> mIsGooglePlayServicesAvailableProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<MarketingParameters> mMarketingParametersProvider, Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider, Provider<IHwBaseActivityHelper> mActivityHelperProvider, Provider<LocaleUtils> mLocaleUtilsProvider) {
        this.mTrackingHelperProvider = mTrackingHelperProvider;
        this.mCustomerProfileProvider = mCustomerProfileProvider;
        this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
        this.mDeviceInfoProvider = mDeviceInfoProvider;
        this.mMarketingParametersProvider = mMarketingParametersProvider;
        this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
        this.mHwLeanplumProvider = mHwLeanplumProvider;
        this.mActivityHelperProvider = mActivityHelperProvider;
        this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    }

    /**
     * Setters run in a fixed order: the eight HwFragment_MembersInjector setters first, then
     * mLocaleUtils last. Injecting the same fragment twice calls get() on all nine providers again
     * and overwrites every field.
     */
    @Override
    public void injectMembers(HotelOpaqueBookingFragment instance) {
        HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
        HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
        HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
        HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
        HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
        HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
        HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
        HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
        injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    }

    /**
     * Static factory that does the same as the constructor and passes the nine providers through
     * in the same order.
     */
    public static MembersInjector<HotelOpaqueBookingFragment> create(Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<Boolean> mIsGooglePlayServicesAvailableProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<MarketingParameters> mMarketingParametersProvider, Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider, Provider<IHwBaseActivityHelper> mActivityHelperProvider, Provider<LocaleUtils> mLocaleUtilsProvider) {
        return new HotelOpaqueBookingFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mLocaleUtilsProvider);
    }

    /**
     * Assigns the field directly, so mLocaleUtils must stay visible to this package. The method
     * can also be called on its own to set only this one field.
     */
    public static void injectMLocaleUtils(HotelOpaqueBookingFragment instance, LocaleUtils mLocaleUtils) {
        instance.mLocaleUtils = mLocaleUtils;
    }
}
