package com.fenlario.hotels.ugcphotos.di.module;

import com.fenlario.hotels.ugcphotos.di.subcomponent.HotelUgcPhotosUploadDialogFragmentSubcomponent;

import dagger.android.b;

/**
 * Exposes HotelUgcPhotosUploadDialogFragmentSubcomponent.Builder as a b.b_2 binding; nothing else
 * is bound here.
 */
public abstract class HotelUgcPhotosUploadDialogFragmentBuilderModule {
    abstract b.b_2<?> bind(HotelUgcPhotosUploadDialogFragmentSubcomponent.Builder builder);
}
