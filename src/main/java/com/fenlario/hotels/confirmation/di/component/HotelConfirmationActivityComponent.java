/*
 * Activity-scoped injector for HotelConfirmationActivityMVP. Its Builder takes that activity and
 * an ActivitySubcomponent before build.
 */
package com.fenlario.hotels.confirmation.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.confirmation.activity.HotelConfirmationActivityMVP;

@ActivityScope
public interface HotelConfirmationActivityComponent {

    void inject(HotelConfirmationActivityMVP target);

    /**
     * Both builder setters return the builder, so they can be chained ahead of build().
     */
    interface Builder {
        Builder activity(HotelConfirmationActivityMVP targetActivity);
        Builder appSubcomponent(ActivitySubcomponent appSubcomponent);
        HotelConfirmationActivityComponent build();
    }
}
