/*
 * Exposes the options-fragment subcomponent Builder as a wildcard AndroidInjector.Factory through
 * one package-private abstract method.
 */
package com.fenlario.hotels.ems.di.module;

import com.fenlario.hotels.ems.di.subcomponent.ExtendMyStayOptionsFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class ExtendMyStayOptionsFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(ExtendMyStayOptionsFragmentSubComponent.Builder builder);
}
