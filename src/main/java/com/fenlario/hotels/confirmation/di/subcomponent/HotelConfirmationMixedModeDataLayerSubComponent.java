/*
 * Declares member injection into a mixed-mode data layer given by its interface type. The
 * component is built through a no-argument builder.
 */
package com.fenlario.hotels.confirmation.di.subcomponent;

import com.fenlario.hotels.confirmation.api.IHotelConfirmationMixedModeDataLayer;

public interface HotelConfirmationMixedModeDataLayerSubComponent {
    void inject(IHotelConfirmationMixedModeDataLayer target);

    interface Builder {
        HotelConfirmationMixedModeDataLayerSubComponent build();
    }
}
