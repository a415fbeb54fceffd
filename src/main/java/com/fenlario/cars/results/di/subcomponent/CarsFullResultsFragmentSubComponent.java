package com.fenlario.cars.results.di.subcomponent;

import com.fenlario.cars.results.fragment.CarsFullResultsFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.b_2;

@FragmentScope
public interface CarsFullResultsFragmentSubComponent extends b_2 {
    /**
     * Takes Object, so only the Builder's type argument ties this to CarsFullResultsFragment.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends b_2.a_2<CarsFullResultsFragment> { }
}
