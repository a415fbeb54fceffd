/*
 * Declares an abstract binding from the rate-app dialog subcomponent's Builder to an
 * AndroidInjector factory.
 */
package com.fenlario.common.rateapp.di.module;

import com.fenlario.common.rateapp.di.subcomponent.RateAppDialogSubComponent;

import dagger.android.AndroidInjector;

public abstract class RateAppDialogBuilderModule {
    abstract AndroidInjector.Factory<?> bind(RateAppDialogSubComponent.Builder builder);
}
