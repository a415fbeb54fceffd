/*
 * Exposes the full-results fragment subcomponent's Builder as a plain AndroidInjector.Factory, so
 * callers depend only on the factory type.
 */
package com.fenlario.cars.results.di.module;

import com.fenlario.cars.results.di.subcomponent.CarsFullResultsFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class CarsFullResultsFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(CarsFullResultsFragmentSubComponent.Builder builder);
}
