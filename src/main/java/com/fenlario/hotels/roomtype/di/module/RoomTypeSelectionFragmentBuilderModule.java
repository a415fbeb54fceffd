/*
 * Declares the room type fragment subcomponent's Builder as an AndroidInjector.Factory, which that
 * Builder already is through AndroidInjector.Builder.
 */
package com.fenlario.hotels.roomtype.di.module;

import com.fenlario.hotels.roomtype.di.subcomponent.RoomTypeSelectionFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class RoomTypeSelectionFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(RoomTypeSelectionFragmentSubComponent.Builder builder);

}
