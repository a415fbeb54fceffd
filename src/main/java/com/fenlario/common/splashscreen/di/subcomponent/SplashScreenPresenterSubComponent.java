/*
 * Fragment-scoped Dagger subcomponent that field-injects an existing SplashScreenPresenter. Its
 * builder takes no arguments, so every input comes from the parent graph.
 */
package com.fenlario.common.splashscreen.di.subcomponent;

import com.fenlario.common.splashscreen.presenter.SplashScreenPresenter;
import com.fenlario.di.scopes.FragmentScope;

import dagger.Subcomponent;

@FragmentScope
@Subcomponent
public interface SplashScreenPresenterSubComponent {
    void inject(SplashScreenPresenter presenter);

    @Subcomponent.Builder
    public interface Builder {
        SplashScreenPresenterSubComponent build();
    }
}
