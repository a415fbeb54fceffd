/*
 * Fills the three injected fields of an ExtendMyStayOptionsPresenter through Dagger's
 * MembersInjector contract. The constructor, or the static create factory, keeps one provider per
 * dependency. injectMembers then pulls a value from each provider and passes it to the matching
 * static setter, which writes it straight into the presenter's field. The static setters can also
 * be called on their own to fill a single field.
 */
package com.fenlario.hotels.ems.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExtendMyStayOptionsPresenter_MembersInjector implements MembersInjector<ExtendMyStayOptionsPresenter> {
    private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

    private final Provider<ICustomerProfile> mCustomerProfileProvider;

    private final Provider<IDeviceInfo> mDeviceInfoProvider;

    public ExtendMyStayOptionsPresenter_MembersInjector(Provider<IDataAccessLayer> dataAccessLayerProvider, Provider<ICustomerProfile> customerProfileProvider, Provider<IDeviceInfo> deviceInfoProvider) {  
        this.mDataAccessLayerProvider = dataAccessLayerProvider;
        this.mCustomerProfileProvider = customerProfileProvider;
        this.mDeviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public void injectMembers(ExtendMyStayOptionsPresenter instance) {  
        injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
        injectMCustomerProfile(instance, mCustomerProfileProvider.get());
        injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    }

    public static MembersInjector<ExtendMyStayOptionsPresenter> create(Provider<IDataAccessLayer> dataAccessLayerProvider, Provider<ICustomerProfile> customerProfileProvider, Provider<IDeviceInfo> deviceInfoProvider) {  
        return new ExtendMyStayOptionsPresenter_MembersInjector(dataAccessLayerProvider, customerProfileProvider, deviceInfoProvider);
    }

    /**
     * Writes the field directly, so the presenter's field must stay visible to this package.
     */
    public static void injectMCustomerProfile(ExtendMyStayOptionsPresenter instance, ICustomerProfile mCustomerProfile) {
        instance.mCustomerProfile = mCustomerProfile;
    }

    public static void injectMDataAccessLayer(ExtendMyStayOptionsPresenter instance, IDataAccessLayer mDataAccessLayer) {
        instance.mDataAccessLayer = mDataAccessLayer;
    }

    public static void injectMDeviceInfo(ExtendMyStayOptionsPresenter instance, IDeviceInfo mDeviceInfo) {
        instance.mDeviceInfo = mDeviceInfo;
    }
}
