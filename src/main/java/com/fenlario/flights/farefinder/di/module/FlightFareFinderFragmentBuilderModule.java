package com.fenlario.flights.farefinder.di.module;

import com.fenlario.flights.farefinder.di.subcomponent.FlightFareFinderFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class FlightFareFinderFragmentBuilderModule {
    /**
     * Takes the fragment subcomponent's Builder and returns it as AndroidInjector.Factory<?>.
     */
    abstract AndroidInjector.Factory<?> bind(FlightFareFinderFragmentSubComponent.Builder builder);
}
