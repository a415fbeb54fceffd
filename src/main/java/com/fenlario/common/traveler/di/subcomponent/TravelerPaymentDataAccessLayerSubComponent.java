/*
 * Subcomponent with no scope annotation that fills the fields of a TravelerPaymentDataAccessLayer.
 * Its Builder takes no inputs and only builds.
 */
package com.fenlario.common.traveler.di.subcomponent;

import com.fenlario.common.traveler.TravelerPaymentDataAccessLayer;

public interface TravelerPaymentDataAccessLayerSubComponent {
    void inject(TravelerPaymentDataAccessLayer travelerPaymentDataAccessLayer);

    interface Builder {
        TravelerPaymentDataAccessLayerSubComponent build();
    }
}
