/*
 * Hands out the refine "about" dialog fragment's subcomponent Builder as an
 * AndroidInjector.Factory for that dialog, hiding the concrete builder type.
 */
package com.fenlario.cars.results.di.module;

import com.fenlario.cars.results.di.subcomponent.CarsResultsRefineAboutDialogFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class CarsResultsRefineAboutDialogFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(CarsResultsRefineAboutDialogFragmentSubComponent.Builder builder);
}
