/*
 * Describes an activity-scoped component for HotelRetailBookingActivity: its Builder receives the
 * activity and an ActivitySubcomponent, build() returns the component, and inject fills that
 * activity's members.
 */
package com.fenlario.hotels.booking.retail.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.booking.retail.activity.HotelRetailBookingActivity;

/**
 * HotelRetailBookingActivity component for dagger.
 */
@ActivityScope
public interface HotelRetailBookingActivityComponent {

    void inject(HotelRetailBookingActivity activity);

    interface Builder {

        Builder activity(HotelRetailBookingActivity activity);

        Builder appSubcomponent(ActivitySubcomponent appSubcomponent);

        HotelRetailBookingActivityComponent build();
    }
}
