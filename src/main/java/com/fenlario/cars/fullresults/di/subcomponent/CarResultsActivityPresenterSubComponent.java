/*
 * Declares a Dagger subcomponent whose only job is field-injecting a CarResultsActivityPresenter;
 * it is obtained through its nested Builder.
 */
package com.fenlario.cars.fullresults.di.subcomponent;

import com.fenlario.cars.fullresults.presenter.CarResultsActivityPresenter;

import dagger.Subcomponent;

@Subcomponent
public interface CarResultsActivityPresenterSubComponent {

    @Subcomponent.Builder
    interface Builder {
        CarResultsActivityPresenterSubComponent build();
    }

    void inject(CarResultsActivityPresenter presenter);
}
