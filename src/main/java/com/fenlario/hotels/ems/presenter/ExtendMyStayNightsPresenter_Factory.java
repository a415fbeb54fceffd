/*
 * Creates ExtendMyStayNightsPresenter instances for Dagger. get() calls the presenter's
 * constructor with a resolved Context and the still-unresolved subcomponent builder provider. It
 * then sets four fields through the static setters of ExtendMyStayNightsPresenter_MembersInjector.
 * Every get() builds a new presenter and calls each provider's get() once, so whether those
 * dependencies are shared depends on how the providers are scoped.
 */
package com.fenlario.hotels.ems.presenter;

import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.ems.di.subcomponent.ExtendMyStayNightsPresenterSubComponent;
import com.fenlario.model.user.ICustomerProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtendMyStayNightsPresenter_Factory implements Factory<ExtendMyStayNightsPresenter> {
    /**
     * The six providers are held unresolved; nothing is looked up until get() runs.
     */
    private final Provider<Context> contextProvider;
    private final Provider<ExtendMyStayNightsPresenterSubComponent.Builder> componentBuilderProvider;
    private final Provider<IDataAccessLayer> mDataAccessLayerProvider;
    private final Provider<ICustomerProfile> mCustomerProfileProvider;
    private final Provider<IDeviceInfo> mDeviceInfoProvider;
    private final Provider<LocaleUtils> mLocaleUtilsProvider;

    public ExtendMyStayNightsPresenter_Factory(Provider<Context> contextProvider,
            Provider<ExtendMyStayNightsPresenterSubComponent.Builder> componentBuilderProvider,
            Provider<IDataAccessLayer> mDataAccessLayerProvider,
            Provider<ICustomerProfile> mCustomerProfileProvider,
            Provider<IDeviceInfo> mDeviceInfoProvider,
            Provider<LocaleUtils> mLocaleUtilsProvider) {
        this.contextProvider = contextProvider;
        this.componentBuilderProvider = componentBuilderProvider;
        this.mDataAccessLayerProvider = mDataAccessLayerProvider;
        this.mCustomerProfileProvider = mCustomerProfileProvider;
        this.mDeviceInfoProvider = mDeviceInfoProvider;
        this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    }

    @Override
    public ExtendMyStayNightsPresenter get() {
        // The builder provider is passed as a Provider, not resolved here, so the presenter
        // decides when, and whether, to obtain a subcomponent builder.
        ExtendMyStayNightsPresenter instance = new ExtendMyStayNightsPresenter(
                contextProvider.get(), componentBuilderProvider);
        // These field assignments run only after the constructor has returned, so the constructor
        // cannot rely on this factory having set these four fields, and anything it stored in them
        // is replaced.
        ExtendMyStayNightsPresenter_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
        ExtendMyStayNightsPresenter_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
        ExtendMyStayNightsPresenter_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
        ExtendMyStayNightsPresenter_MembersInjector.injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
        return instance;
    }

    /**
     * Only wraps the providers in a new factory; no dependency is resolved at this point.
     */
    public static ExtendMyStayNightsPresenter_Factory create(Provider<Context> contextProvider,
            Provider<ExtendMyStayNightsPresenterSubComponent.Builder> componentBuilderProvider,
            Provider<IDataAccessLayer> mDataAccessLayerProvider,
            Provider<ICustomerProfile> mCustomerProfileProvider,
            Provider<IDeviceInfo> mDeviceInfoProvider,
            Provider<LocaleUtils> mLocaleUtilsProvider) {
        return new ExtendMyStayNightsPresenter_Factory(contextProvider, componentBuilderProvider, mDataAccessLayerProvider, mCustomerProfileProvider, mDeviceInfoProvider, mLocaleUtilsProvider);
    }

    /**
     * Unlike get(), this skips the four field assignments; a caller that needs them must apply the
     * members injector to the returned presenter.
     */
    public static ExtendMyStayNightsPresenter newInstance(Context context,
            Provider<ExtendMyStayNightsPresenterSubComponent.Builder> componentBuilderProvider) {
        return new ExtendMyStayNightsPresenter(context, componentBuilderProvider);
    }
}
