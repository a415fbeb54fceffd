/*
 * Fragment-scoped Dagger subcomponent that only does member injection into an
 * ExtendMyStayOptionsPresenter: get a Builder, call build(), then inject.
 */
package com.fenlario.hotels.ems.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.ems.presenter.ExtendMyStayOptionsPresenter;

import dagger.Subcomponent;

@FragmentScope
@Subcomponent
public interface ExtendMyStayOptionsPresenterSubComponent {

  void inject(ExtendMyStayOptionsPresenter presenter);

  @Subcomponent.Builder
  interface Builder {
    ExtendMyStayOptionsPresenterSubComponent build();
  }
}
