/*
 * Declares an abstract method that exposes the ForceUpdateDialogFragment subcomponent builder as a
 * generic AndroidInjector factory.
 */
package com.fenlario.common.fragment.di.module;

import com.fenlario.common.fragment.di.subcomponent.ForceUpdateDialogFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class ForceUpdateDialogFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(ForceUpdateDialogFragmentSubComponent.Builder builder);
}
