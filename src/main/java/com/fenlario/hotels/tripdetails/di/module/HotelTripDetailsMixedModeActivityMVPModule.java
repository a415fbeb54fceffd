/*
 * Binds the interfaces the trip details activity graph asks for to concrete types: the activity
 * itself serves as the confirmation navigator, and the mixed mode data layer serves as the data
 * layer.
 */
package com.fenlario.hotels.tripdetails.di.module;

import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationNavigator;
import com.fenlario.hotels.tripdetails.activity.HotelTripDetailsMixedModeActivityMVP;
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationAndTripsDataLayer;
import com.fenlario.hotels.tripdetails.model.HotelTripDetailsMixedModeDataLayer;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger2 module of the hotel trip details activity
 */
@Module(subcomponents = {})
public abstract class HotelTripDetailsMixedModeActivityMVPModule {

    @Binds
    @ActivityScope
    public abstract IHotelConfirmationNavigator bindHotelConfirmationNavigator(HotelTripDetailsMixedModeActivityMVP hotelTripDetailsMixedModeActivityMVP);

    // ActivityScope gives every injection point in one activity component the same data layer, so
    // observers and loaded data are not split across copies.
    @Binds
    @ActivityScope
    public abstract IHotelConfirmationAndTripsDataLayer bindHotelConfirmationMixedModeDataLayer(HotelTripDetailsMixedModeDataLayer hotelTripDetailsMixedModeDataLayer);

}
