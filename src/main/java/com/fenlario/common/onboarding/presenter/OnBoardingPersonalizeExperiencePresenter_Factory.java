/*
 * Dagger Factory for OnBoardingPersonalizeExperiencePresenter. get() resolves the view from its
 * provider and passes it, with the builder provider, to the constructor. It then sets the nav
 * controller field through the members injector's static setter. Every get() builds a new
 * presenter, and create() and the static helper are the entry points for wiring code.
 */
package com.fenlario.common.onboarding.presenter;

import com.fenlario.common.onboarding.di.subcomponent.OnBoardingPersonalizeExperiencePresenterSubComponent;
import com.fenlario.onboarding.IOnBoardingNavController;
import com.fenlario.onboarding.IOnBoardingPersonalizeExperienceView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingPersonalizeExperiencePresenter_Factory implements Factory<OnBoardingPersonalizeExperiencePresenter> {
    private final Provider<OnBoardingPersonalizeExperiencePresenterSubComponent.Builder> requestComponentProvider;

    /**
     * Resolved on each get(), so every presenter receives whatever view the provider returns at
     * that moment.
     */
    private final Provider<IOnBoardingPersonalizeExperienceView> viewProvider;

    private final Provider<IOnBoardingNavController> mNavControllerProvider;

    public OnBoardingPersonalizeExperiencePresenter_Factory(Provider<OnBoardingPersonalizeExperiencePresenterSubComponent.Builder> requestComponentProvider, Provider<IOnBoardingPersonalizeExperienceView> viewProvider, Provider<IOnBoardingNavController> mNavControllerProvider) {
        this.requestComponentProvider = requestComponentProvider;
        this.viewProvider = viewProvider;
        this.mNavControllerProvider = mNavControllerProvider;
    }

    @Override
    public OnBoardingPersonalizeExperiencePresenter get() {
        OnBoardingPersonalizeExperiencePresenter instance = newOnBoardingPersonalizeExperiencePresenter(requestComponentProvider, viewProvider.get());
        // Set after construction, replacing any value the constructor's own component.inject call
        // assigned.
        OnBoardingPersonalizeExperiencePresenter_MembersInjector.injectMNavController(instance, mNavControllerProvider.get());
        return instance;
    }

    /**
     * Only stores the three providers; none is resolved here.
     */
    public static OnBoardingPersonalizeExperiencePresenter_Factory create(Provider<OnBoardingPersonalizeExperiencePresenterSubComponent.Builder> requestComponentProvider, Provider<IOnBoardingPersonalizeExperienceView> viewProvider, Provider<IOnBoardingNavController> mNavControllerProvider) {
        return new OnBoardingPersonalizeExperiencePresenter_Factory(requestComponentProvider, viewProvider, mNavControllerProvider);
    }

    /**
     * Constructor call kept here so that get() and other callers share it.
     */
    public static OnBoardingPersonalizeExperiencePresenter newOnBoardingPersonalizeExperiencePresenter(Provider<OnBoardingPersonalizeExperiencePresenterSubComponent.Builder> requestComponentProvider, IOnBoardingPersonalizeExperienceView view) {
        return new OnBoardingPersonalizeExperiencePresenter(requestComponentProvider, view);
    }
}
