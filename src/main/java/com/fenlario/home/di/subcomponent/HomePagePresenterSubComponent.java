/*
 * Interface, marked FragmentScope, whose inject call fills an existing HomePagePresenter; its
 * nested Builder offers only build(), which returns one.
 */
package com.fenlario.home.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.home.presenter.HomePagePresenter;

@FragmentScope
public interface HomePagePresenterSubComponent
{
    void inject(HomePagePresenter homePagePresenter);

    interface Builder
    {
        HomePagePresenterSubComponent build();
    }
}
