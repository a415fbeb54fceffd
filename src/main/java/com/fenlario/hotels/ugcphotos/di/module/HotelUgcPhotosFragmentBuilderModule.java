package com.fenlario.hotels.ugcphotos.di.module;

import com.fenlario.hotels.ugcphotos.di.subcomponent.HotelUgcPhotosFragmentSubcomponent;

import dagger.android.b;

/**
 * Exposes HotelUgcPhotosFragmentSubcomponent.Builder as a b.b_2 binding; nothing else is bound
 * here.
 */
public abstract class HotelUgcPhotosFragmentBuilderModule {
    abstract b.b_2<?> bind(HotelUgcPhotosFragmentSubcomponent.Builder builder);
}
