package com.fenlario.cars.payment.di.subcomponent;

import com.fenlario.cars.payment.presenter.CarsAddInsurancePresenter;
import com.fenlario.di.scopes.FragmentScope;

/**
 * A sub component that injects CarsAddInsurancePresenter instances.
 */

@FragmentScope
public interface CarsAddInsurancePresenterSubComponent {

    /**
     * The builder of this sub component.
     */
    interface Builder {
        CarsAddInsurancePresenterSubComponent build();
    }

    void inject(CarsAddInsurancePresenter carsAddInsurancePresenter);
}
