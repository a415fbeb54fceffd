/*
 * Exposes the fragment subcomponent's Builder as an AndroidInjector.Factory of wildcard type,
 * which links it to dagger.android injection.
 */
package com.fenlario.hotels.confirmation.di.module;

import com.fenlario.hotels.confirmation.di.subcomponent.HotelConfirmationMixedModeFragmentMVPSubComponent;

import dagger.android.AndroidInjector;

public abstract class HotelConfirmationMixedModeFragmentMVPBuilderModule {
    abstract AndroidInjector.Factory<?> bind(HotelConfirmationMixedModeFragmentMVPSubComponent.Builder impl);
}
