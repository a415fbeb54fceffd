/*
 * Declares a fragment-scoped injector for CarsResultsRefineFragment, whose nested Builder the
 * refine builder module returns as an AndroidInjector.Factory for that fragment.
 */
package com.fenlario.cars.results.di.subcomponent;

import com.fenlario.cars.results.fragment.CarsResultsRefineFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface CarsResultsRefineFragmentSubComponent extends AndroidInjector<CarsResultsRefineFragment> {

    abstract class Builder extends AndroidInjector.Builder<CarsResultsRefineFragment> { }
}
