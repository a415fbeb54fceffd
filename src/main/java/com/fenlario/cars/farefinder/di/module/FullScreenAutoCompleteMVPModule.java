package com.fenlario.cars.farefinder.di.module;

import dagger.Module;

/**
 * Module of the car autocomplete screen: the injector of its CarsFullScreenAutocompleteFragment.
 */
@Module(includes = {CarsFullScreenAutocompleteFragmentBuilderModule.class})
public abstract class FullScreenAutoCompleteMVPModule {}
