/*
 * Returns the disambiguation dialog fragment's subcomponent Builder as a generic
 * AndroidInjector.Factory, so callers need only the factory type.
 */
package com.fenlario.cars.results.di.module;

import com.fenlario.cars.results.di.subcomponent.DisambiguationDialogFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class DisambiguationDialogFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(DisambiguationDialogFragmentSubComponent.Builder builder);
}
