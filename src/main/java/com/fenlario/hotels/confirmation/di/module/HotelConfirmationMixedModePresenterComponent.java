/*
 * Injects the members of HotelConfirmationMixedModePresenter. The component comes from a
 * no-argument Builder whose build() returns it.
 */
package com.fenlario.hotels.confirmation.di.module;

import com.fenlario.hotels.confirmation.presenter.HotelConfirmationMixedModePresenter;

public interface HotelConfirmationMixedModePresenterComponent {

    void inject(HotelConfirmationMixedModePresenter target);

    interface Builder {
        HotelConfirmationMixedModePresenterComponent build();
    }
}
