/*
 * Abstract method mapping the HwAlertDialogFragment subcomponent builder to the wildcard
 * AndroidInjector factory type.
 */
package com.fenlario.common.fragment.di.module;

import com.fenlario.common.fragment.di.subcomponent.HwAlertDialogFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class HwAlertDialogFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(HwAlertDialogFragmentSubComponent.Builder builder);
}
