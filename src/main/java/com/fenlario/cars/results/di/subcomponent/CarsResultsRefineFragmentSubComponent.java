package com.fenlario.cars.results.di.subcomponent;

import com.fenlario.cars.results.fragment.CarsResultsRefineFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.b_2;

@FragmentScope
public interface CarsResultsRefineFragmentSubComponent extends b_2 {
    /**
     * Takes Object, so only the Builder's type argument ties this to CarsResultsRefineFragment.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends b_2.a_2<CarsResultsRefineFragment> { }
}
