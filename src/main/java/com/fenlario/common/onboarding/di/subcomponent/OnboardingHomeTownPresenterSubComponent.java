/*
 * Fragment-scoped component whose Builder needs no inputs; build() gives one whose inject accepts
 * the home town presenter.
 */
package com.fenlario.common.onboarding.di.subcomponent;

import com.fenlario.common.onboarding.presenter.OnboardingHomeTownPresenter;
import com.fenlario.di.scopes.FragmentScope;

@FragmentScope
public interface OnboardingHomeTownPresenterSubComponent {

    interface Builder {
        OnboardingHomeTownPresenterSubComponent build();
    }

    void inject(OnboardingHomeTownPresenter presenter);
}
