package com.fenlario.cars.farefinder.di.subcomponent;

import com.fenlario.cars.farefinder.presenter.CarsFareFinderPresenter;

/**
 * Subcomponent used for dependency injection into {@link CarsFareFinderPresenter}
 */
public interface CarsFareFinderPresenterSubcomponent {
    /**
     * Fills the injected fields of an already constructed presenter.
     */
    void inject(CarsFareFinderPresenter injected);


    interface Builder {
        CarsFareFinderPresenterSubcomponent build();
    }
}
