/*
 * Abstract binding method that exposes the ForceHTTPErrorDialog subcomponent builder as an
 * AndroidInjector factory.
 */
package com.fenlario.common.fragment.di.module;

import com.fenlario.common.fragment.di.subcomponent.ForceHTTPErrorDialogSubComponent;

import dagger.android.AndroidInjector;

public abstract class ForceHTTPErrorDialogBuilderModule {
    abstract AndroidInjector.Factory<?> bind(ForceHTTPErrorDialogSubComponent.Builder builder);
}
