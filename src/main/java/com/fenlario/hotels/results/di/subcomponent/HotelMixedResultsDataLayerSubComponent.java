/*
 * Declares an injector that fills the fields of a HotelMixedResultsDataLayer. Its builder takes no
 * inputs before build().
 */
package com.fenlario.hotels.results.di.subcomponent;

import com.fenlario.hotels.results.model.HotelMixedResultsDataLayer;

public interface HotelMixedResultsDataLayerSubComponent {
    void inject(HotelMixedResultsDataLayer hotelMixedResultsDataLayer);

    interface Builder {
        HotelMixedResultsDataLayerSubComponent build();
    }
}
