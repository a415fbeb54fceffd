/*
 * Dagger Factory that builds OnBoardingHotelStarRatingPresenter in two steps. First it calls the
 * constructor, which receives only the subcomponent builder provider. Then it assigns the data
 * access layer and device info fields from their own providers. Each get() returns a new instance
 * and asks the providers for their values again. create() and the static constructor helper let
 * wiring code build it without calling the presenter's constructor directly.
 */
package com.fenlario.common.onboarding.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.onboarding.di.subcomponent.OnBoardingHotelStarRatingPresenterSubComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingHotelStarRatingPresenter_Factory implements Factory<OnBoardingHotelStarRatingPresenter> {
    /**
     * Passed on as a Provider rather than resolved here, because the presenter calls get() on it
     * itself.
     */
    private final Provider<OnBoardingHotelStarRatingPresenterSubComponent.Builder> requestComponentProvider;

    private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

    private final Provider<IDeviceInfo> mDeviceInfoProvider;

    public OnBoardingHotelStarRatingPresenter_Factory(Provider<OnBoardingHotelStarRatingPresenterSubComponent.Builder> requestComponentProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IDeviceInfo> mDeviceInfoProvider) {
        this.requestComponentProvider = requestComponentProvider;
        this.mDataAccessLayerProvider = mDataAccessLayerProvider;
        this.mDeviceInfoProvider = mDeviceInfoProvider;
    }

    @Override
    public OnBoardingHotelStarRatingPresenter get() {
        // The two setters below run after the constructor's own component.inject, so the values
        // from this factory's providers are the ones the instance ends up holding.
        OnBoardingHotelStarRatingPresenter instance = newOnBoardingHotelStarRatingPresenter(requestComponentProvider);
        OnBoardingHotelStarRatingPresenter_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
        OnBoardingHotelStarRatingPresenter_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public static OnBoardingHotelStarRatingPresenter_Factory create(Provider<OnBoardingHotelStarRatingPresenterSubComponent.Builder> requestComponentProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IDeviceInfo> mDeviceInfoProvider) {
        return new OnBoardingHotelStarRatingPresenter_Factory(requestComponentProvider, mDataAccessLayerProvider, mDeviceInfoProvider);
    }

    /**
     * Keeps the constructor call in one place, shared by get() and any direct caller.
     */
    public static OnBoardingHotelStarRatingPresenter newOnBoardingHotelStarRatingPresenter(Provider<OnBoardingHotelStarRatingPresenterSubComponent.Builder> requestComponentProvider) {
        return new OnBoardingHotelStarRatingPresenter(requestComponentProvider);
    }
}
