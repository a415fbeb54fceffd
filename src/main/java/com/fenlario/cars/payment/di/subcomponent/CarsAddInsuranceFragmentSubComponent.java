package com.fenlario.cars.payment.di.subcomponent;

import com.fenlario.cars.payment.fragment.CarsAddInsuranceFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

/**
 * A sub component that injects CarsAddInsuranceFragment instances.
 */
@FragmentScope
public interface CarsAddInsuranceFragmentSubComponent extends AndroidInjector {

    /**
     * The raw AndroidInjector makes inject take Object. The Builder below fixes the target type to
     * CarsAddInsuranceFragment.
     */
    @Override
    void inject(Object instance);

    /**
     * The builder of this sub component.
     */
    abstract class Builder extends AndroidInjector.Builder<CarsAddInsuranceFragment> {
    }
}
