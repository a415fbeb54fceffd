/*
 * Declares an abstract bind method that exposes the AccessibilityFragment subcomponent builder as
 * an AndroidInjector factory.
 */
package com.fenlario.hotels.accessibility.di.module;

import com.fenlario.hotels.accessibility.di.subcomponent.AccessibilityFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class AccessibilityFragmentBuilderModule {
    @SuppressWarnings("unused")
    abstract AndroidInjector.Factory<?> bind(AccessibilityFragmentSubComponent.Builder builder);
}
