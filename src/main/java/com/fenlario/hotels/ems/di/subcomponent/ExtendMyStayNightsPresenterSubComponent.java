/*
 * Fragment-scoped Dagger subcomponent that only does member injection into an
 * ExtendMyStayNightsPresenter: get a Builder, call build(), then inject.
 */
package com.fenlario.hotels.ems.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.ems.presenter.ExtendMyStayNightsPresenter;

import dagger.Subcomponent;

@FragmentScope
@Subcomponent
public interface ExtendMyStayNightsPresenterSubComponent {

  void inject(ExtendMyStayNightsPresenter presenter);

  @Subcomponent.Builder
  interface Builder {
    ExtendMyStayNightsPresenterSubComponent build();
  }
}
