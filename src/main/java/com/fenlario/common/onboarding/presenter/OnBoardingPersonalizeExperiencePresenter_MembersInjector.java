/*
 * Sets the presenter's one @Inject field, the nav controller, on an existing instance. The view is
 * not handled here because it is a constructor argument. The static setter is shared with the
 * factory.
 */
package com.fenlario.common.onboarding.presenter;

import com.fenlario.onboarding.IOnBoardingNavController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingPersonalizeExperiencePresenter_MembersInjector implements MembersInjector<OnBoardingPersonalizeExperiencePresenter> {
    private final Provider<IOnBoardingNavController> mNavControllerProvider;

    public OnBoardingPersonalizeExperiencePresenter_MembersInjector(Provider<IOnBoardingNavController> mNavControllerProvider) {
        this.mNavControllerProvider = mNavControllerProvider;
    }

    public static MembersInjector<OnBoardingPersonalizeExperiencePresenter> create(Provider<IOnBoardingNavController> mNavControllerProvider) {
        return new OnBoardingPersonalizeExperiencePresenter_MembersInjector(mNavControllerProvider);
    }

    @Override
    public void injectMembers(OnBoardingPersonalizeExperiencePresenter instance) {
        // Resolves the provider each time, so injecting twice can assign a different controller.
        injectMNavController(instance, mNavControllerProvider.get());
    }

    /**
     * Plain field write with no null check; a null value is stored as it is.
     */
    public static void injectMNavController(OnBoardingPersonalizeExperiencePresenter instance, IOnBoardingNavController mNavController) {
        instance.mNavController = mNavController;
    }
}
