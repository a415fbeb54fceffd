/*
 * Subcomponent that fills the @Inject fields of a CreateAccountPresenter; its builder takes no
 * arguments, so every binding comes from the parent graph.
 */
package com.fenlario.common.createaccount.di.subcomponent;

import com.fenlario.common.createaccount.presenter.CreateAccountPresenter;

import dagger.Subcomponent;

@Subcomponent
public interface CreateAccountPresenterSubComponent {

    void inject(CreateAccountPresenter createAccountPresenter);

    @Subcomponent.Builder
    public interface  Builder {
        CreateAccountPresenterSubComponent build();
    }

}
