/*
 * Unscoped subcomponent that fills the data layer's @Inject fields; the data layer builds it
 * inside its own constructor.
 */
package com.fenlario.hotels.tripdetails.di.subcomponent;

import com.fenlario.hotels.tripdetails.model.HotelTripDetailsMixedModeDataLayer;

import dagger.Subcomponent;

@Subcomponent()
public interface HotelTripDetailsMixedModeDataLayerSubComponent {

    @Subcomponent.Builder
    public interface Builder {
        HotelTripDetailsMixedModeDataLayerSubComponent build();
    }

    void inject (HotelTripDetailsMixedModeDataLayer hotelTripDetailsMixedModeDataLayer);
}
