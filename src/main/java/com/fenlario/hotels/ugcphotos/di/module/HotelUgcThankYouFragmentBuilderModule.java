package com.fenlario.hotels.ugcphotos.di.module;

import com.fenlario.hotels.ugcphotos.di.subcomponent.HotelUgcThankYouFragmentSubcomponent;

import dagger.android.AndroidInjector;

/**
 * Exposes HotelUgcThankYouFragmentSubcomponent.Builder as an AndroidInjector.Factory binding; nothing else is bound
 * here.
 */
public abstract class HotelUgcThankYouFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(HotelUgcThankYouFragmentSubcomponent.Builder builder);
}
