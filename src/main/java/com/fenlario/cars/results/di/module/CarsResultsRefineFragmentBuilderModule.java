/*
 * Exposes the refine fragment subcomponent's Builder as an AndroidInjector.Factory, so callers see
 * only the generic factory type.
 */
package com.fenlario.cars.results.di.module;

import com.fenlario.cars.results.di.subcomponent.CarsResultsRefineFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class CarsResultsRefineFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(CarsResultsRefineFragmentSubComponent.Builder builder);
}
