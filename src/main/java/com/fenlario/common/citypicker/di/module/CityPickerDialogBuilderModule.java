/*
 * Declares an abstract binding that accepts the city picker dialog's subcomponent builder and
 * exposes it as a generic injector factory.
 */
package com.fenlario.common.citypicker.di.module;

import com.fenlario.common.citypicker.di.subcomponent.CityPickerDialogSubComponent;

import dagger.android.AndroidInjector;

public abstract class CityPickerDialogBuilderModule {
    abstract AndroidInjector.Factory<?> bind(CityPickerDialogSubComponent.Builder builder);
}
