package com.fenlario.cars.results.di.module;

import com.fenlario.cars.results.di.subcomponent.CarsResultsRefineAboutDialogFragmentSubComponent;

import dagger.android.b_2;

public abstract class CarsResultsRefineAboutDialogFragmentBuilderModule {
    /**
     * The Builder parameter ties this binding to the about-dialog subcomponent.
     */
    abstract b_2.b_3<?> bind(CarsResultsRefineAboutDialogFragmentSubComponent.Builder builder);
}
