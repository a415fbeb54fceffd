/*
 * Activity-scoped injector for HotelPreConfirmationActivity. inject fills the target's members
 * from this component's bindings.
 */
package com.fenlario.hotels.confirmation.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.confirmation.activity.HotelPreConfirmationActivity;

@ActivityScope
public interface HotelPreConfirmationActivityComponent {

    void inject(HotelPreConfirmationActivity target);

    /**
     * The builder receives the activity and an ActivitySubcomponent, and each setter returns the
     * builder for chaining before build().
     */
    interface Builder {
        Builder activity(HotelPreConfirmationActivity targetActivity);
        Builder appSubcomponent(ActivitySubcomponent appSubcomponent);
        HotelPreConfirmationActivityComponent build();
    }
}
