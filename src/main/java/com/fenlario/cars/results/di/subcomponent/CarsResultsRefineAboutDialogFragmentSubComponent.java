/*
 * Declares a fragment-scoped injector for the refine "about" dialog fragment; its nested Builder
 * is the type the matching builder module returns as an AndroidInjector.Factory.
 */
package com.fenlario.cars.results.di.subcomponent;

import com.fenlario.cars.results.fragment.CarsResultsRefineAboutDialogFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface CarsResultsRefineAboutDialogFragmentSubComponent extends AndroidInjector<CarsResultsRefineAboutDialogFragment> {

    abstract class Builder extends AndroidInjector.Builder<CarsResultsRefineAboutDialogFragment> { }
}
