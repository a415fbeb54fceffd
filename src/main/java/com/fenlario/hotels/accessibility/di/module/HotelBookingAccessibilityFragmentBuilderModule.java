/*
 * Declares an abstract bind method that exposes the HotelBookingAccessibilityFragment subcomponent
 * builder as an AndroidInjector factory.
 */
package com.fenlario.hotels.accessibility.di.module;

import com.fenlario.hotels.accessibility.di.subcomponent.HotelBookingAccessibilityFragmentSubComponent;

import dagger.android.AndroidInjector;

@SuppressWarnings("unused")
public abstract class HotelBookingAccessibilityFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(HotelBookingAccessibilityFragmentSubComponent.Builder builder);
}
