/*
 * Exposes the filter fragment subcomponent's builder as an AndroidInjector.Factory, so an injector
 * for that fragment can be obtained through the factory type.
 */
package com.fenlario.hotels.results.filter.di.module;

import com.fenlario.hotels.results.filter.di.subcomponent.HotelMixedResultsFilterFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class HotelMixedResultsFilterFragmentBuilderModule {
    abstract AndroidInjector.Factory<?> bind(
            HotelMixedResultsFilterFragmentSubComponent.Builder builder);
}
