/*
 * Maps IFlightFareFinderNavigator to the FlightFareFinderActivity passed in, under the activity
 * scope, so the navigator is supplied by that activity object.
 */
package com.fenlario.flights.farefinder.di.module;

import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.flights.farefinder.activity.FlightFareFinderActivity;
import com.fenlario.flights.farefinder.activity.IFlightFareFinderNavigator;

public abstract class FlightFareFinderActivityModule {

    @ActivityScope
    public abstract IFlightFareFinderNavigator bindFlightFareFinderNavigator(FlightFareFinderActivity activity);
}
