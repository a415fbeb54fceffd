/*
 * Maps the HwWebFragmentSubComponent builder to an AndroidInjector factory type through one
 * abstract method.
 */
package com.fenlario.common.web.di.module;

import com.fenlario.common.web.di.subcomponent.HwWebFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class HwWebFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(HwWebFragmentSubComponent.Builder builder);
}
