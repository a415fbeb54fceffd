package com.fenlario.flights.farefinder.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.flights.farefinder.fragment.FlightFareFinderFragment;

import dagger.android.AndroidInjector;

/**
 * Fragment scoped. The empty Builder takes all of its behaviour from
 * AndroidInjector.Builder<FlightFareFinderFragment>.
 */
@FragmentScope
public interface FlightFareFinderFragmentSubComponent extends AndroidInjector<FlightFareFinderFragment> {

    abstract class Builder extends AndroidInjector.Builder<FlightFareFinderFragment> {

    }

}
