/*
 * Component interface whose inject fills a CarResultsActivity. Its Builder takes the activity and
 * an ActivitySubcomponent, and each setter returns the builder so calls can chain before build()
 * produces the component.
 */
package com.fenlario.cars.fullresults.di.component;

import com.fenlario.cars.fullresults.activity.CarResultsActivity;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;

@ActivityScope
public interface CarResulltsActivityComponent {
    void inject(CarResultsActivity carResultsActivity);

    interface Builder {
        Builder activity(CarResultsActivity carResultsActivity);

        Builder appSubcomponent(ActivitySubcomponent component);

        CarResulltsActivityComponent build();
    }
}
