/*
 * Declares an injector for the members of HotelDetailsMixedModeDataLayer, reached through a
 * Builder whose build() takes no arguments.
 */
package com.fenlario.hotels.details.di.subcomponent;

import com.fenlario.hotels.details.model.HotelDetailsMixedModeDataLayer;

public interface HotelDetailsMixedModeDataLayerSubComponent {

    interface Builder {
        HotelDetailsMixedModeDataLayerSubComponent build();
    }

    void inject(HotelDetailsMixedModeDataLayer target);
}
