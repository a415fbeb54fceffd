/*
 * Declares an activity-scoped component interface that fills a CarsMyTripsDetailsActivity's
 * injected fields; its Builder takes the activity and an ActivitySubcomponent, then build()
 * returns the component.
 */
package com.fenlario.cars.tripdetails.di.component;

import com.fenlario.cars.tripdetails.activity.CarsMyTripsDetailsActivity;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;

@ActivityScope
public interface CarsMyTripsDetailsActivityComponent {
    void inject(CarsMyTripsDetailsActivity app);

    interface Builder {
        CarsMyTripsDetailsActivityComponent.Builder activity(CarsMyTripsDetailsActivity app);

        Builder appSubcomponent(ActivitySubcomponent appSubcomponent);

        CarsMyTripsDetailsActivityComponent build();
    }
}
