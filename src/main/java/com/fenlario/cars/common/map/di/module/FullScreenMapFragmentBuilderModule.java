/*
 * Binds the full-screen map fragment's subcomponent builder as an AndroidInjector.Factory through
 * one abstract method.
 */
package com.fenlario.cars.common.map.di.module;

import com.fenlario.cars.common.map.di.subcomponent.FullScreenMapFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class FullScreenMapFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(FullScreenMapFragmentSubComponent.Builder builder);
}
