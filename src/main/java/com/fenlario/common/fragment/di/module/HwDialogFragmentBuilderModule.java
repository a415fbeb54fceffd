/*
 * Declares an abstract method exposing the HwDialogFragment subcomponent builder as an
 * AndroidInjector factory.
 */
package com.fenlario.common.fragment.di.module;

import com.fenlario.common.fragment.di.subcomponent.HwDialogFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class HwDialogFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(HwDialogFragmentSubComponent.Builder builder);
}
