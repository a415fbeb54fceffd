/*
 * Assigns the four injectable fields of ExtendMyStayNightsPresenter. injectMembers resolves each
 * provider once per call and hands the value to a static setter.
 * ExtendMyStayNightsPresenter_Factory calls the same setters directly after constructing a
 * presenter. The setters write the fields directly, so those fields must be visible from this
 * package.
 */
package com.fenlario.hotels.ems.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExtendMyStayNightsPresenter_MembersInjector implements MembersInjector<ExtendMyStayNightsPresenter> {
    /**
     * Held unresolved until injectMembers runs, so each call can get fresh values if the providers
     * are unscoped.
     */
    private final Provider<IDataAccessLayer> mDataAccessLayerProvider;
    private final Provider<ICustomerProfile> mCustomerProfileProvider;
    private final Provider<IDeviceInfo> mDeviceInfoProvider;
    private final Provider<LocaleUtils> mLocaleUtilsProvider;

    public ExtendMyStayNightsPresenter_MembersInjector(Provider<IDataAccessLayer> mDataAccessLayerProvider,
            Provider<ICustomerProfile> mCustomerProfileProvider, Provider<IDeviceInfo> mDeviceInfoProvider,
            Provider<LocaleUtils> mLocaleUtilsProvider) {
        this.mDataAccessLayerProvider = mDataAccessLayerProvider;
        this.mCustomerProfileProvider = mCustomerProfileProvider;
        this.mDeviceInfoProvider = mDeviceInfoProvider;
        this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    }

    @Override
    public void injectMembers(ExtendMyStayNightsPresenter instance) {
        // The order is data access layer, customer profile, device info, then locale utils;
        // calling this again on the same presenter replaces all four with whatever the providers
        // return at that moment.
        injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
        injectMCustomerProfile(instance, mCustomerProfileProvider.get());
        injectMDeviceInfo(instance, mDeviceInfoProvider.get());
        injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    }

    /**
     * Returns the injector through the MembersInjector interface; no provider is resolved yet.
     */
    public static MembersInjector<ExtendMyStayNightsPresenter> create(
            Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<ICustomerProfile> mCustomerProfileProvider,
            Provider<IDeviceInfo> mDeviceInfoProvider, Provider<LocaleUtils> mLocaleUtilsProvider) {
        return new ExtendMyStayNightsPresenter_MembersInjector(mDataAccessLayerProvider, mCustomerProfileProvider, mDeviceInfoProvider, mLocaleUtilsProvider);
    }

    /**
     * Plain assignment with no null check: passing null clears the field, and a second call
     * overwrites the first.
     */
    public static void injectMCustomerProfile(ExtendMyStayNightsPresenter instance,
            ICustomerProfile mCustomerProfile) {
        instance.mCustomerProfile = mCustomerProfile;
    }

    public static void injectMDataAccessLayer(ExtendMyStayNightsPresenter instance,
            IDataAccessLayer mDataAccessLayer) {
        instance.mDataAccessLayer = mDataAccessLayer;
    }

    public static void injectMDeviceInfo(ExtendMyStayNightsPresenter instance, IDeviceInfo mDeviceInfo) {
        instance.mDeviceInfo = mDeviceInfo;
    }

    public static void injectMLocaleUtils(ExtendMyStayNightsPresenter instance, LocaleUtils mLocaleUtils) {
        instance.mLocaleUtils = mLocaleUtils;
    }
}
