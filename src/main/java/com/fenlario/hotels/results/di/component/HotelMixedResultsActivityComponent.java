/*
 * Declares the activity-scoped injector for the mixed results activity. The caller supplies the
 * activity and an ActivitySubcomponent to the builder, calls build(), and then passes the activity
 * to inject().
 */
package com.fenlario.hotels.results.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.results.activity.HotelMixedResultsActivity;

@ActivityScope
public interface HotelMixedResultsActivityComponent {

    void inject(HotelMixedResultsActivity activity);

    @SuppressWarnings({"squid:S00112"})
    interface Builder {
        Builder activity(HotelMixedResultsActivity activity);

        Builder appSubcomponent(ActivitySubcomponent appSubcomponent);

        HotelMixedResultsActivityComponent build();
    }

}
