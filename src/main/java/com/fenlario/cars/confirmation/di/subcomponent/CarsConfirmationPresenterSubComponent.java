/*
 * Declares a Dagger subcomponent whose builder produces an injector that fills the @Inject members
 * of a CarsConfirmationPresenter constructed elsewhere.
 */
package com.fenlario.cars.confirmation.di.subcomponent;

import com.fenlario.cars.confirmation.presenter.CarsConfirmationPresenter;

import dagger.Subcomponent;

/**
 * SubComponent for CarsConfirmationPresenter
 */
@Subcomponent
public interface CarsConfirmationPresenterSubComponent {
    @Subcomponent.Builder
    interface Builder {
        CarsConfirmationPresenterSubComponent build();
    }

    void inject(CarsConfirmationPresenter mCarsConfirmationPresenter);
}
