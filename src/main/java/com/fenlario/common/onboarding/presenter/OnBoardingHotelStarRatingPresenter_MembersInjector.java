/*
 * Assigns the presenter's two @Inject fields, the data access layer and the device info, on an
 * instance that already exists. injectMembers resolves both providers and passes the values to
 * static setters in that order. The factory calls the same setters directly. They write the
 * package-private fields, which requires being in the same package.
 */
package com.fenlario.common.onboarding.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingHotelStarRatingPresenter_MembersInjector implements MembersInjector<OnBoardingHotelStarRatingPresenter> {
    private final Provider<IDataAccessLayer> mDataAccessLayerProvider;
    private final Provider<IDeviceInfo> mDeviceInfoProvider;

    public OnBoardingHotelStarRatingPresenter_MembersInjector(Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IDeviceInfo> mDeviceInfoProvider) {
        this.mDataAccessLayerProvider = mDataAccessLayerProvider;
        this.mDeviceInfoProvider = mDeviceInfoProvider;
    }

    public static MembersInjector<OnBoardingHotelStarRatingPresenter> create(Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IDeviceInfo> mDeviceInfoProvider) {
        return new OnBoardingHotelStarRatingPresenter_MembersInjector(mDataAccessLayerProvider, mDeviceInfoProvider);
    }

    @Override
    public void injectMembers(OnBoardingHotelStarRatingPresenter instance) {
        // Each call asks the provider again, so whether a new or shared object arrives depends on
        // the provider.
        injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
        injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    }

    /**
     * Overwrites the field with no null check, so a null from the provider is stored as it is.
     */
    public static void injectMDataAccessLayer(OnBoardingHotelStarRatingPresenter instance, IDataAccessLayer mDataAccessLayer) {
        instance.mDataAccessLayer = mDataAccessLayer;
    }

    public static void injectMDeviceInfo(OnBoardingHotelStarRatingPresenter instance, IDeviceInfo mDeviceInfo) {
        instance.mDeviceInfo = mDeviceInfo;
    }
}
