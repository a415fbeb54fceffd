/*
 * Abstract method mapping the ForceAPIErrorDialog subcomponent builder to the wildcard
 * AndroidInjector factory type.
 */
package com.fenlario.common.fragment.di.module;

import com.fenlario.common.fragment.di.subcomponent.ForceAPIErrorDialogSubComponent;

import dagger.android.AndroidInjector;

public abstract class ForceAPIErrorDialogBuilderModule {
    abstract AndroidInjector.Factory<?> bind(ForceAPIErrorDialogSubComponent.Builder builder);
}
