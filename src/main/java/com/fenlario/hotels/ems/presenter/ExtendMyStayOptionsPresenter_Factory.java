/*
 * Creates ExtendMyStayOptionsPresenter instances for Dagger. The presenter's constructor already
 * builds a subcomponent and injects its own fields. get() then assigns the data access layer,
 * customer profile and device info a second time from this factory's providers, so those providers
 * decide the final values. newInstance skips that second step and leaves the subcomponent's values
 * in place.
 */
package com.fenlario.hotels.ems.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.hotels.ems.di.subcomponent.ExtendMyStayOptionsPresenterSubComponent;
import com.fenlario.model.user.ICustomerProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtendMyStayOptionsPresenter_Factory implements Factory<ExtendMyStayOptionsPresenter> {
    /**
     * The providers are held unresolved; each get() calls every provider once.
     */
    private final Provider<ExtendMyStayOptionsPresenterSubComponent.Builder> componentBuilderProvider;
    private final Provider<IDataAccessLayer> mDataAccessLayerProvider;
    private final Provider<ICustomerProfile> mCustomerProfileProvider;
    private final Provider<IDeviceInfo> mDeviceInfoProvider;

    public ExtendMyStayOptionsPresenter_Factory(
            Provider<ExtendMyStayOptionsPresenterSubComponent.Builder> componentBuilderProvider,
            Provider<IDataAccessLayer> mDataAccessLayerProvider,
            Provider<ICustomerProfile> mCustomerProfileProvider,
            Provider<IDeviceInfo> mDeviceInfoProvider) {
        this.componentBuilderProvider = componentBuilderProvider;
        this.mDataAccessLayerProvider = mDataAccessLayerProvider;
        this.mCustomerProfileProvider = mCustomerProfileProvider;
        this.mDeviceInfoProvider = mDeviceInfoProvider;
    }

    @Override
    public ExtendMyStayOptionsPresenter get() {
        // Constructing the presenter calls builderProvider.get().build() at once, so each get()
        // also builds a fresh subcomponent.
        ExtendMyStayOptionsPresenter instance = new ExtendMyStayOptionsPresenter(componentBuilderProvider);
        // These setters overwrite what the subcomponent's inject(this) stored during construction.
        ExtendMyStayOptionsPresenter_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
        ExtendMyStayOptionsPresenter_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
        ExtendMyStayOptionsPresenter_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
        return instance;
    }

    /**
     * Only stores the four providers; nothing is resolved until get().
     */
    public static ExtendMyStayOptionsPresenter_Factory create(
            Provider<ExtendMyStayOptionsPresenterSubComponent.Builder> componentBuilderProvider,
            Provider<IDataAccessLayer> mDataAccessLayerProvider,
            Provider<ICustomerProfile> mCustomerProfileProvider,
            Provider<IDeviceInfo> mDeviceInfoProvider) {
        return new ExtendMyStayOptionsPresenter_Factory(componentBuilderProvider, mDataAccessLayerProvider, mCustomerProfileProvider, mDeviceInfoProvider);
    }

    /**
     * The presenter's fields come only from the subcomponent injection inside its constructor.
     */
    public static ExtendMyStayOptionsPresenter newInstance(
            Provider<ExtendMyStayOptionsPresenterSubComponent.Builder> componentBuilderProvider) {
        return new ExtendMyStayOptionsPresenter(componentBuilderProvider);
    }
}
