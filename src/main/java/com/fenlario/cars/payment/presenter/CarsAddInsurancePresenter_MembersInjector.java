/*
 * Writes the two @Inject fields of CarsAddInsurancePresenter, the data layer and the device info,
 * from providers. injectMembers fetches both values and assigns them through static helpers. The
 * presenter factory also calls these helpers directly after construction.
 */
package com.fenlario.cars.payment.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarsAddInsurancePresenter_MembersInjector implements MembersInjector<CarsAddInsurancePresenter> {
    private final Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider;

    private final Provider<IDeviceInfo> mDeviceInfoProvider;

    public CarsAddInsurancePresenter_MembersInjector(
            Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider, 
            Provider<IDeviceInfo> mDeviceInfoProvider) {
        this.mDataLayerProvider = mDataLayerProvider;
        this.mDeviceInfoProvider = mDeviceInfoProvider;
    }

    /**
     * Fetches the data layer first, then the device info. Both are assigned straight to
     * package-visible fields, so this injector must stay in the presenter's package.
     */
    @Override
    public void injectMembers(CarsAddInsurancePresenter instance) {
        injectMDataLayer(instance, mDataLayerProvider.get());
        injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    }

    public static MembersInjector<CarsAddInsurancePresenter> create(
            Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider, 
            Provider<IDeviceInfo> mDeviceInfoProvider) {
        return new CarsAddInsurancePresenter_MembersInjector(
                mDataLayerProvider, 
                mDeviceInfoProvider);
    }

    /**
     * Assigns without a null check; a null from the provider is stored as is.
     */
    public static void injectMDataLayer(
            CarsAddInsurancePresenter instance, ITravelerPaymentDataAccessLayer mDataLayer) {
        instance.mDataLayer = mDataLayer;
    }

    public static void injectMDeviceInfo(CarsAddInsurancePresenter instance, IDeviceInfo mDeviceInfo) {
        instance.mDeviceInfo = mDeviceInfo;
    }
}
