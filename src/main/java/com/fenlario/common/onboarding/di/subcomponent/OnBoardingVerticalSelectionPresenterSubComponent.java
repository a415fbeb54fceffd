/*
 * Fragment-scoped component with an argument-free Builder; the built component's inject takes the
 * vertical selection presenter itself rather than its fragment.
 */
package com.fenlario.common.onboarding.di.subcomponent;

import com.fenlario.common.onboarding.presenter.OnBoardingVerticalSelectionPresenter;
import com.fenlario.di.scopes.FragmentScope;

@FragmentScope
public interface OnBoardingVerticalSelectionPresenterSubComponent {

    interface Builder {
        OnBoardingVerticalSelectionPresenterSubComponent build();
    }

    void inject(OnBoardingVerticalSelectionPresenter presenter);
}
