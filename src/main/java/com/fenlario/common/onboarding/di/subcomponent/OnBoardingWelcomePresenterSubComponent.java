/*
 * Fragment-scoped component whose Builder needs no inputs; build() gives one whose inject accepts
 * the welcome presenter.
 */
package com.fenlario.common.onboarding.di.subcomponent;

import com.fenlario.common.onboarding.presenter.OnBoardingWelcomePresenter;
import com.fenlario.di.scopes.FragmentScope;

@FragmentScope
public interface OnBoardingWelcomePresenterSubComponent {

    interface Builder {
        OnBoardingWelcomePresenterSubComponent build();
    }

    void inject(OnBoardingWelcomePresenter presenter);
}
