/*
 * Has one abstract method that takes the fragment subcomponent's Builder and returns it as a
 * wildcard AndroidInjector.Factory.
 */
package com.fenlario.hotels.details.di.module;

import com.fenlario.hotels.details.di.subcomponent.HotelDetailsMixedModeFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class HotelDetailsMixedModeFragmentBuilderModule {

    abstract AndroidInjector.Factory<?>
    bind(HotelDetailsMixedModeFragmentSubComponent.Builder builder);
}
