/*
 * Fragment-scoped Dagger subcomponent that only does member injection into an
 * ExtendMyStayRoomsPresenter: get a Builder, call build(), then inject.
 */
package com.fenlario.hotels.ems.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.ems.presenter.ExtendMyStayRoomsPresenter;

import dagger.Subcomponent;

@FragmentScope
@Subcomponent
public interface ExtendMyStayRoomsPresenterSubComponent {

  void inject(ExtendMyStayRoomsPresenter presenter);

  @Subcomponent.Builder
  interface Builder {
    ExtendMyStayRoomsPresenterSubComponent build();
  }
}
