package com.fenlario.flights.farefinder.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.flights.farefinder.fragment.FlightFareFinderFragment;

import dagger.android.b;

/**
 * Fragment scoped. The empty Builder takes all of its behaviour from
 * b.a<FlightFareFinderFragment>.
 */
@FragmentScope
public interface FlightFareFinderFragmentSubComponent extends b<FlightFareFinderFragment> {

    abstract class Builder extends b.a<FlightFareFinderFragment> {

    }

}
