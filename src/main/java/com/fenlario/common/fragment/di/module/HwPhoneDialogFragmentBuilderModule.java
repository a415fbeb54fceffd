/*
 * Abstract binding method that maps the HwPhoneDialogFragment subcomponent builder to the wildcard
 * AndroidInjector factory.
 */
package com.fenlario.common.fragment.di.module;

import com.fenlario.common.fragment.di.subcomponent.HwPhoneDialogFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class HwPhoneDialogFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(HwPhoneDialogFragmentSubComponent.Builder builder);
}
