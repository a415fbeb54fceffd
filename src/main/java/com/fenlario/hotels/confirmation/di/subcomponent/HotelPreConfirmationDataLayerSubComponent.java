/*
 * Injects the members of HotelPreConfirmationDataLayer. The component comes from a no-argument
 * Builder through build().
 */
package com.fenlario.hotels.confirmation.di.subcomponent;

import com.fenlario.hotels.confirmation.model.HotelPreConfirmationDataLayer;

public interface HotelPreConfirmationDataLayerSubComponent {
    void inject(HotelPreConfirmationDataLayer target);

    interface Builder {
        HotelPreConfirmationDataLayerSubComponent build();
    }
}
