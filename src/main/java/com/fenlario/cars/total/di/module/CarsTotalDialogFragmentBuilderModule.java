/*
 * Declares an abstract Dagger binding that maps the fragment subcomponent's builder to an injector
 * factory.
 */
package com.fenlario.cars.total.di.module;

import com.fenlario.cars.total.di.subcomponent.CarsTotalDialogFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class CarsTotalDialogFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(CarsTotalDialogFragmentSubComponent.Builder builder);
}
