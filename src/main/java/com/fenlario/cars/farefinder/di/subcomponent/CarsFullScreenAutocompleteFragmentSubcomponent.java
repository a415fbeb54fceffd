/*
 * Declares the fragment-scoped Dagger subcomponent whose AndroidInjector injects a
 * CarsFullScreenAutocompleteFragment; the nested abstract Builder creates the subcomponent from
 * the fragment instance it is seeded with.
 */
package com.fenlario.cars.farefinder.di.subcomponent;

import com.fenlario.cars.farefinder.fragment.CarsFullScreenAutocompleteFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

/**
 * Subcomponent used for dependency injection into
 * {@link com.fenlario.cars.farefinder.fragment.CarsFullScreenAutocompleteFragment}
 */
@FragmentScope
public interface CarsFullScreenAutocompleteFragmentSubcomponent extends AndroidInjector<CarsFullScreenAutocompleteFragment> {

    abstract class Builder extends AndroidInjector.Builder<CarsFullScreenAutocompleteFragment>{}
}
