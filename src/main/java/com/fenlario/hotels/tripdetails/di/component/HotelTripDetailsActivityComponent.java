/*
 * Dagger subcomponent, scoped to one activity, that injects the hotel trip details activity from
 * the module binding the activity as navigator and the mixed mode data layer as its data layer.
 */
package com.fenlario.hotels.tripdetails.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.tripdetails.activity.HotelTripDetailsMixedModeActivityMVP;
import com.fenlario.hotels.tripdetails.di.module.HotelTripDetailsMixedModeActivityMVPModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = HotelTripDetailsMixedModeActivityMVPModule.class)
public interface HotelTripDetailsActivityComponent {

    @Subcomponent.Builder
    interface Builder {
        Builder activity(HotelTripDetailsMixedModeActivityMVP hotelTripDetailMixedModeActivity);
        Builder appSubcomponent(ActivitySubcomponent component);
        HotelTripDetailsActivityComponent build();
    }
    void inject(HotelTripDetailsMixedModeActivityMVP hotelConfirmationAndTripDetailsTripMixedModeActivity);
}
