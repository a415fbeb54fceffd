/*
 * Declares CarsFullScreenAutocompleteFragmentSubcomponent and puts its builder into the map of
 * AndroidInjector factories, so a DispatchingAndroidInjector can inject
 * CarsFullScreenAutocompleteFragment.
 */
package com.fenlario.cars.farefinder.di.module;

import com.fenlario.cars.farefinder.di.subcomponent.CarsFullScreenAutocompleteFragmentSubcomponent;
import com.fenlario.cars.farefinder.fragment.CarsFullScreenAutocompleteFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CarsFullScreenAutocompleteFragmentSubcomponent.class)
public abstract class CarsFullScreenAutocompleteFragmentBuilderModule {

    /**
     * The map key is the fragment's exact class. A fragment whose class has no entry in the map is
     * not injected through this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(CarsFullScreenAutocompleteFragment.class)
    abstract AndroidInjector.Factory<?> bind(CarsFullScreenAutocompleteFragmentSubcomponent.Builder builder);
}
