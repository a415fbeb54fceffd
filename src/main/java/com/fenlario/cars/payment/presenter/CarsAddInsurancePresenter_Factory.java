/*
 * Builds CarsAddInsurancePresenter instances for Dagger. get constructs a presenter through
 * newInstance, whose constructor already runs the presenter's own subcomponent injection. get then
 * sets mDataLayer and mDeviceInfo again from this factory's providers, so those values replace the
 * ones the subcomponent wrote. create and newInstance are static entry points over the same steps.
 */
package com.fenlario.cars.payment.presenter;

import com.fenlario.cars.payment.di.subcomponent.CarsAddInsurancePresenterSubComponent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarsAddInsurancePresenter_Factory implements Factory<CarsAddInsurancePresenter> {
    private final Provider<CarsAddInsurancePresenterSubComponent.Builder> componentBuilderProvider;

    private final Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider;

    private final Provider<IDeviceInfo> mDeviceInfoProvider;

    public CarsAddInsurancePresenter_Factory(
            Provider<CarsAddInsurancePresenterSubComponent.Builder> componentBuilderProvider, 
            Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider, 
            Provider<IDeviceInfo> mDeviceInfoProvider) {
        this.componentBuilderProvider = componentBuilderProvider;
        this.mDataLayerProvider = mDataLayerProvider;
        this.mDeviceInfoProvider = mDeviceInfoProvider;
    }

    /**
     * Each call returns a new presenter; this factory caches nothing.
     */
    @Override
    public CarsAddInsurancePresenter get() {
        CarsAddInsurancePresenter instance =
                newInstance(componentBuilderProvider);
        // These assignments run after the constructor's injection, so any value the subcomponent
        // set for these two fields is overwritten here.
        CarsAddInsurancePresenter_MembersInjector.injectMDataLayer(instance, mDataLayerProvider.get());
        CarsAddInsurancePresenter_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
        return instance;
    }

    public static CarsAddInsurancePresenter_Factory create(
            Provider<CarsAddInsurancePresenterSubComponent.Builder> componentBuilderProvider, 
            Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider, 
            Provider<IDeviceInfo> mDeviceInfoProvider) {
        return new CarsAddInsurancePresenter_Factory(
                componentBuilderProvider, 
                mDataLayerProvider, 
                mDeviceInfoProvider);
    }

    /**
     * Passes the builder provider on unbuilt; the subcomponent is built and used inside the
     * presenter's constructor.
     */
    public static CarsAddInsurancePresenter newInstance(
            Provider<CarsAddInsurancePresenterSubComponent.Builder> componentBuilderProvider) {
        return new CarsAddInsurancePresenter(componentBuilderProvider);
    }
}
