/*
 * Exposes the fragment subcomponent's Builder as a wildcard AndroidInjector.Factory through one
 * abstract method.
 */
package com.fenlario.hotels.booking.opaque.di.module;

import com.fenlario.hotels.booking.opaque.di.subcomponent.HotelOpaqueBookingFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class HotelOpaqueBookingFragmentBuilderModule {

    abstract AndroidInjector.Factory<?> bind(HotelOpaqueBookingFragmentSubComponent.Builder builder);
}
