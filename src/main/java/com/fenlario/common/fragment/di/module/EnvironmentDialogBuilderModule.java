/*
 * Declares an abstract method that exposes the EnvironmentDialog subcomponent builder as a generic
 * AndroidInjector factory.
 */
package com.fenlario.common.fragment.di.module;

import com.fenlario.common.fragment.di.subcomponent.EnvironmentDialogSubComponent;

import dagger.android.AndroidInjector;

public abstract class EnvironmentDialogBuilderModule {
    abstract AndroidInjector.Factory<?> bind(EnvironmentDialogSubComponent.Builder builder);
}
