/*
 * Declares, under FragmentScope, an abstract method that takes the concrete
 * CarsAddInsurancePresenter and returns it as ICarsAddInsurancePresenter, the type the fragment
 * injects.
 */
package com.fenlario.cars.payment.di.module;

import com.fenlario.cars.payment.api.ICarsAddInsurancePresenter;
import com.fenlario.cars.payment.presenter.CarsAddInsurancePresenter;
import com.fenlario.di.scopes.FragmentScope;

/**
 * Module that binds the ICarsAddInsurancePresenter used by CarsAddInsuranceFragment.
 */

public abstract class CarsAddInsuranceFragmentModule {

    @FragmentScope
    public abstract ICarsAddInsurancePresenter bindCarsAddInsurancePresenter(CarsAddInsurancePresenter carsAddInsurancePresenter);

}
