package com.fenlario.cars.results.di.module;

import com.fenlario.cars.results.di.subcomponent.CarsFullResultsFragmentSubComponent;

import dagger.android.b_2;

public abstract class CarsFullResultsFragmentBuilderModule {
    /**
     * The Builder parameter fixes which fragment subcomponent this abstract binding serves.
     */
    abstract b_2.b_3<?> bind(CarsFullResultsFragmentSubComponent.Builder builder);
}
