/*
 * Binds the IHotelDetailsMixedModeDataLayer interface to the concrete
 * HotelDetailsMixedModeDataLayer under ActivityScope. It does this through an abstract method that
 * takes the implementation and returns the interface.
 */
package com.fenlario.hotels.details.di.module;

import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModeDataLayer;
import com.fenlario.hotels.details.model.HotelDetailsMixedModeDataLayer;

public abstract class HotelDetailsMixedModeActivityModule {

    @ActivityScope
    public abstract IHotelDetailsMixedModeDataLayer bindHotelDetailsMixedModeDataLayer(HotelDetailsMixedModeDataLayer hotelDetailsMixedModeDataLayer);
}
