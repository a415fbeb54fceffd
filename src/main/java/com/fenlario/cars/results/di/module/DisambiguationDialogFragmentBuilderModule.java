package com.fenlario.cars.results.di.module;

import com.fenlario.cars.results.di.subcomponent.DisambiguationDialogFragmentSubComponent;

import dagger.android.b_2;

public abstract class DisambiguationDialogFragmentBuilderModule {
    /**
     * The Builder parameter ties this binding to the disambiguation dialog subcomponent.
     */
    abstract b_2.b_3<?> bind(DisambiguationDialogFragmentSubComponent.Builder builder);
}
