/*
 * Exposes the nights-fragment subcomponent Builder as a wildcard AndroidInjector.Factory through
 * one package-private abstract method.
 */
package com.fenlario.hotels.ems.di.module;

import com.fenlario.hotels.ems.di.subcomponent.ExtendMyStayNightsFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class ExtendMyStayNightsFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(ExtendMyStayNightsFragmentSubComponent.Builder builder);
}
