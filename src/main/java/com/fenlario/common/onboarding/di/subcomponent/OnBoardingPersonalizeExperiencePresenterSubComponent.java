/*
 * Fragment-scoped component with an argument-free Builder; the built component's inject takes the
 * personalize experience presenter itself rather than its fragment.
 */
package com.fenlario.common.onboarding.di.subcomponent;

import com.fenlario.common.onboarding.presenter.OnBoardingPersonalizeExperiencePresenter;
import com.fenlario.di.scopes.FragmentScope;

@FragmentScope
public interface OnBoardingPersonalizeExperiencePresenterSubComponent {

    interface Builder {
        OnBoardingPersonalizeExperiencePresenterSubComponent build();
    }

    void inject(OnBoardingPersonalizeExperiencePresenter presenter);
}
