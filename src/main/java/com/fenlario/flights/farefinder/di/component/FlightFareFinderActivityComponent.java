/*
 * Activity-scoped component whose inject method fills a FlightFareFinderActivity's fields. Its
 * Builder collects the activity and a parent FeatureSubcomponent before build() returns the
 * component.
 */
package com.fenlario.flights.farefinder.di.component;

import com.fenlario.common.di.subcomponent.FeatureSubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.flights.farefinder.activity.FlightFareFinderActivity;

@ActivityScope
public interface FlightFareFinderActivityComponent {

    void inject(FlightFareFinderActivity flightFareFinderActivity);

    interface Builder {

        Builder activity(FlightFareFinderActivity activity);

        Builder appSubcomponent(FeatureSubcomponent appSubcomponent);

        FlightFareFinderActivityComponent build();
    }
}
