package com.fenlario.cars.results.di.module;

import com.fenlario.cars.results.di.subcomponent.CarsResultsRefineFragmentSubComponent;

import dagger.android.b_2;

public abstract class CarsResultsRefineFragmentBuilderModule {
    /**
     * The Builder parameter ties this binding to the refine fragment subcomponent.
     */
    abstract b_2.b_3<?> bind(CarsResultsRefineFragmentSubComponent.Builder builder);
}
