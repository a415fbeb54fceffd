package com.fenlario.cars.results.di.subcomponent;

import com.fenlario.cars.results.fragment.CarsResultsRefineAboutDialogFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.b_2;

@FragmentScope
public interface CarsResultsRefineAboutDialogFragmentSubComponent extends b_2 {
    /**
     * Takes Object, so the Builder's type argument alone names
     * CarsResultsRefineAboutDialogFragment.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends b_2.a_2<CarsResultsRefineAboutDialogFragment> { }
}
