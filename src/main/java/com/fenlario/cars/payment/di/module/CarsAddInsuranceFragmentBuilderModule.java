package com.fenlario.cars.payment.di.module;

import com.fenlario.cars.payment.di.subcomponent.CarsAddInsuranceFragmentSubComponent;

import dagger.android.AndroidInjector;

/**
 * A module that binds the injector factory for CarsAddInsuranceFragment.
 */

public abstract class CarsAddInsuranceFragmentBuilderModule {
    /**
     * A binding to inject CarsAddInsuranceFragment instances.
     */
    abstract AndroidInjector.Factory<?> bind(CarsAddInsuranceFragmentSubComponent.Builder build);

}
