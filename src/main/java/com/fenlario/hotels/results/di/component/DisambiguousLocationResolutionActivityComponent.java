/*
 * Declares the activity-scoped injector for the disambiguous location resolution activity. A
 * builder takes the activity and an ActivitySubcomponent, build() yields the component, and
 * inject() then fills that activity's dependencies.
 */
package com.fenlario.hotels.results.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.results.activity.DisambiguousLocationResolutionActivity;

@ActivityScope
public interface DisambiguousLocationResolutionActivityComponent {

    void inject(DisambiguousLocationResolutionActivity activity);

    @SuppressWarnings({"squid:S00112"})
    interface Builder {
        Builder activity(DisambiguousLocationResolutionActivity activity);

        Builder appSubcomponent(ActivitySubcomponent appSubcomponent);

        DisambiguousLocationResolutionActivityComponent build();
    }

}
