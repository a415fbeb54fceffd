package com.fenlario.flights.farefinder.di.module;

import com.fenlario.flights.farefinder.di.subcomponent.FlightFareFinderFragmentSubComponent;

import dagger.android.b;

public abstract class FlightFareFinderFragmentBuilderModule {
    /**
     * Takes the fragment subcomponent's Builder and returns it as b.b_2<?>.
     */
    abstract b.b_2<?> bind(FlightFareFinderFragmentSubComponent.Builder builder);
}
