package com.fenlario.hotels.ugcphotos.di.module;

import com.fenlario.hotels.ugcphotos.di.subcomponent.HotelUgcThankYouFragmentSubcomponent;

import dagger.android.b;

/**
 * Exposes HotelUgcThankYouFragmentSubcomponent.Builder as a b.b_2 binding; nothing else is bound
 * here.
 */
public abstract class HotelUgcThankYouFragmentBuilderModule {
    abstract b.b_2<?> bind(HotelUgcThankYouFragmentSubcomponent.Builder builder);
}
