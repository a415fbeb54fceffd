/*
 * Declares an activity-scoped component whose Builder takes the booking activity and an
 * ActivitySubcomponent before build(), then fills that activity's members through inject.
 */
package com.fenlario.hotels.booking.opaque.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.booking.opaque.activity.HotelOpaqueBookingActivity;

@ActivityScope
public interface HotelOpaqueBookingActivityComponent {
    interface Builder {

        HotelOpaqueBookingActivityComponent build();

        Builder activity(HotelOpaqueBookingActivity activity);

        Builder appSubcomponent(ActivitySubcomponent activitySubcomponent);
    }

    void inject(HotelOpaqueBookingActivity activity);
}
