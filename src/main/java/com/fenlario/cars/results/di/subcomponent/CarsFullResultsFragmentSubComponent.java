/*
 * Declares a fragment-scoped injector for CarsFullResultsFragment; its nested Builder, an
 * AndroidInjector.Builder, is what the full-results builder module returns as a factory.
 */
package com.fenlario.cars.results.di.subcomponent;

import com.fenlario.cars.results.fragment.CarsFullResultsFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface CarsFullResultsFragmentSubComponent extends AndroidInjector<CarsFullResultsFragment> {

    abstract class Builder extends AndroidInjector.Builder<CarsFullResultsFragment> { }
}
