/*
 * Declares a fragment-scoped injector for DisambiguationDialogFragment; the nested Builder is the
 * type the disambiguation builder module returns as an AndroidInjector.Factory.
 */
package com.fenlario.cars.results.di.subcomponent;

import com.fenlario.cars.results.fragment.DisambiguationDialogFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface DisambiguationDialogFragmentSubComponent extends AndroidInjector<DisambiguationDialogFragment> {

    abstract class Builder extends AndroidInjector.Builder<DisambiguationDialogFragment> { }
}
