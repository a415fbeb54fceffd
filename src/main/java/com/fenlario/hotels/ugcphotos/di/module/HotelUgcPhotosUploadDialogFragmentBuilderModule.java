package com.fenlario.hotels.ugcphotos.di.module;

import com.fenlario.hotels.ugcphotos.di.subcomponent.HotelUgcPhotosUploadDialogFragmentSubcomponent;

import dagger.android.AndroidInjector;

/**
 * Exposes HotelUgcPhotosUploadDialogFragmentSubcomponent.Builder as an AndroidInjector.Factory binding; nothing else
 * is bound here.
 */
public abstract class HotelUgcPhotosUploadDialogFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(HotelUgcPhotosUploadDialogFragmentSubcomponent.Builder builder);
}
