/*
 * Declares the bed type fragment subcomponent's Builder as an AndroidInjector.Factory, which that
 * Builder already is through AndroidInjector.Builder.
 */
package com.fenlario.hotels.roomtype.di.module;

import com.fenlario.hotels.roomtype.di.subcomponent.BedTypeSelectionFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class BedTypeSelectionFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(BedTypeSelectionFragmentSubComponent.Builder builder);
}
