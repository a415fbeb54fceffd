/*
 * Dagger Factory for OnBoardingVerticalSelectionPresenter. The constructor takes only the
 * subcomponent builder provider. get() then assigns the nav controller, data access layer and
 * device info from their providers, in that order, through the members injector's static setters.
 * Each get() returns a new presenter, holding whatever values the providers return on that call.
 */
package com.fenlario.common.onboarding.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.onboarding.di.subcomponent.OnBoardingVerticalSelectionPresenterSubComponent;
import com.fenlario.onboarding.IOnBoardingNavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingVerticalSelectionPresenter_Factory implements Factory<OnBoardingVerticalSelectionPresenter> {
    /**
     * Handed to the constructor unresolved; the presenter calls get() and build() on it.
     */
    private final Provider<OnBoardingVerticalSelectionPresenterSubComponent.Builder> requestComponentProvider;

    private final Provider<IOnBoardingNavController> mNavControllerProvider;

    private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

    private final Provider<IDeviceInfo> mDeviceInfoProvider;

    public OnBoardingVerticalSelectionPresenter_Factory(Provider<OnBoardingVerticalSelectionPresenterSubComponent.Builder> requestComponentProvider, Provider<IOnBoardingNavController> mNavControllerProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IDeviceInfo> mDeviceInfoProvider) {
        this.requestComponentProvider = requestComponentProvider;
        this.mNavControllerProvider = mNavControllerProvider;
        this.mDataAccessLayerProvider = mDataAccessLayerProvider;
        this.mDeviceInfoProvider = mDeviceInfoProvider;
    }

    @Override
    public OnBoardingVerticalSelectionPresenter get() {
        OnBoardingVerticalSelectionPresenter instance = newOnBoardingVerticalSelectionPresenter(requestComponentProvider);
        // These assignments run after the constructor's own component.inject, so the values from
        // this factory's providers are the ones left in the fields.
        OnBoardingVerticalSelectionPresenter_MembersInjector.injectMNavController(instance, mNavControllerProvider.get());
        OnBoardingVerticalSelectionPresenter_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
        OnBoardingVerticalSelectionPresenter_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
        return instance;
    }

    /**
     * Static entry point for wiring code; it only stores the providers and resolves nothing.
     */
    public static OnBoardingVerticalSelectionPresenter_Factory create(Provider<OnBoardingVerticalSelectionPresenterSubComponent.Builder> requestComponentProvider, Provider<IOnBoardingNavController> mNavControllerProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IDeviceInfo> mDeviceInfoProvider) {
        return new OnBoardingVerticalSelectionPresenter_Factory(requestComponentProvider, mNavControllerProvider, mDataAccessLayerProvider, mDeviceInfoProvider);
    }

    /**
     * Plain constructor call, shared by get() and any direct caller.
     */
    public static OnBoardingVerticalSelectionPresenter newOnBoardingVerticalSelectionPresenter(Provider<OnBoardingVerticalSelectionPresenterSubComponent.Builder> requestComponentProvider) {
        return new OnBoardingVerticalSelectionPresenter(requestComponentProvider);
    }
}
