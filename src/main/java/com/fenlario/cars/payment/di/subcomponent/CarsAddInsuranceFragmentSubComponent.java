package com.fenlario.cars.payment.di.subcomponent;

import com.fenlario.cars.payment.fragment.CarsAddInsuranceFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

/**
 * A sub component that injects CarsAddInsuranceFragment instances.
 */
@FragmentScope
public interface CarsAddInsuranceFragmentSubComponent extends AndroidInjector<CarsAddInsuranceFragment> {

    /**
     * The builder of this sub component.
     */
    abstract class Builder extends AndroidInjector.Builder<CarsAddInsuranceFragment> {
    }
}
