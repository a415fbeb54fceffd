package com.fenlario.hotels.ugcphotos.di.module;

import com.fenlario.hotels.ugcphotos.di.subcomponent.HotelUgcPhotosFragmentSubcomponent;

import dagger.android.AndroidInjector;

/**
 * Exposes HotelUgcPhotosFragmentSubcomponent.Builder as an AndroidInjector.Factory binding; nothing else is bound
 * here.
 */
public abstract class HotelUgcPhotosFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(HotelUgcPhotosFragmentSubcomponent.Builder builder);
}
