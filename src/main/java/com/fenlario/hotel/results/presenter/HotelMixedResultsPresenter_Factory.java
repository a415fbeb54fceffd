/*
 * Builds HotelMixedResultsPresenter instances from eight providers. Each get() call creates a
 * fresh presenter. The constructor receives the subcomponent builder provider itself plus a
 * resolved data layer, and then six fields are filled through the static setters of
 * HotelMixedResultsPresenter_MembersInjector. create wraps the same providers, while
 * newHotelMixedResultsPresenter performs only the constructor call.
 */
package com.fenlario.hotel.results.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotel.results.di.component.HotelMixedResultsPresenterSubComponent;
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelMixedResultsPresenter_Factory implements Factory<HotelMixedResultsPresenter> {
    /**
     * Passed to the presenter unresolved, so the presenter decides when to obtain a builder.
     */
    private final Provider<HotelMixedResultsPresenterSubComponent.Builder> componentBuilderProvider;
    private final Provider<IHotelMixedResultsDataLayer> dataLayerProvider;
    private final Provider<LocaleUtils> mLocaleUtilsProvider;
    private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;
    private final Provider<IHwTuneTracking> mTuneTrackingProvider;
    private final Provider<ISplunkLogger> mSplunkLoggerProvider;
    private final Provider<IDeviceInfo> mDeviceInfoProvider;
    /**
     * Must supply a non-null Boolean, because get unboxes it with booleanValue.
     */
    private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

    public HotelMixedResultsPresenter_Factory(Provider<HotelMixedResultsPresenterSubComponent.Builder> provider, Provider<IHotelMixedResultsDataLayer> provider2, Provider<LocaleUtils> provider3, Provider<IHwOmnitureHelper> provider4, Provider<IHwTuneTracking> provider5, Provider<ISplunkLogger> provider6, Provider<IDeviceInfo> provider7, Provider<Boolean> provider8) {
        this.componentBuilderProvider = provider;
        this.dataLayerProvider = provider2;
        this.mLocaleUtilsProvider = provider3;
        this.mTrackingHelperProvider = provider4;
        this.mTuneTrackingProvider = provider5;
        this.mSplunkLoggerProvider = provider6;
        this.mDeviceInfoProvider = provider7;
        this.mIsGooglePlayServicesAvailableProvider = provider8;
    }

    @Override
    public HotelMixedResultsPresenter get() {
        // Field injection runs on the finished object, so the presenter's constructor cannot rely
        // on the six injected fields.
        HotelMixedResultsPresenter result = new HotelMixedResultsPresenter(this.componentBuilderProvider, this.dataLayerProvider.get());
        HotelMixedResultsPresenter_MembersInjector.injectMLocaleUtils(result, this.mLocaleUtilsProvider.get());
        HotelMixedResultsPresenter_MembersInjector.injectMTrackingHelper(result, this.mTrackingHelperProvider.get());
        HotelMixedResultsPresenter_MembersInjector.injectMTuneTracking(result, this.mTuneTrackingProvider.get());
        HotelMixedResultsPresenter_MembersInjector.injectMSplunkLogger(result, this.mSplunkLoggerProvider.get());
        HotelMixedResultsPresenter_MembersInjector.injectMDeviceInfo(result, this.mDeviceInfoProvider.get());
        // Each provider is queried once per get call; whether presenters share an instance depends
        // on that provider's scope.
        HotelMixedResultsPresenter_MembersInjector.injectMIsGooglePlayServicesAvailable(result, this.mIsGooglePlayServicesAvailableProvider.get().booleanValue());
        return result;
    }

    /**
     * Static entry point equivalent to the constructor; it wraps the providers without resolving
     * any of them.
     */
    public static HotelMixedResultsPresenter_Factory create(Provider<HotelMixedResultsPresenterSubComponent.Builder> componentBuilderProvider2, Provider<IHotelMixedResultsDataLayer> dataLayerProvider2, Provider<LocaleUtils> mLocaleUtilsProvider2, Provider<IHwOmnitureHelper> mTrackingHelperProvider2, Provider<IHwTuneTracking> mTuneTrackingProvider2, Provider<ISplunkLogger> mSplunkLoggerProvider2, Provider<IDeviceInfo> mDeviceInfoProvider2, Provider<Boolean> mIsGooglePlayServicesAvailableProvider2) {
        return new HotelMixedResultsPresenter_Factory(componentBuilderProvider2, dataLayerProvider2, mLocaleUtilsProvider2, mTrackingHelperProvider2, mTuneTrackingProvider2, mSplunkLoggerProvider2, mDeviceInfoProvider2, mIsGooglePlayServicesAvailableProvider2);
    }

    /**
     * No member injection happens here; the six fields set in get stay unset unless injectMembers
     * or the static setters are applied afterwards.
     */
    public static HotelMixedResultsPresenter newHotelMixedResultsPresenter(Provider<HotelMixedResultsPresenterSubComponent.Builder> componentBuilderProvider2, IHotelMixedResultsDataLayer dataLayer) {
        return new HotelMixedResultsPresenter(componentBuilderProvider2, dataLayer);
    }
}
