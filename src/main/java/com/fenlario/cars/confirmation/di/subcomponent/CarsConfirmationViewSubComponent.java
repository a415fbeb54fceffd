/*
 * Declares a Dagger subcomponent, built through its nested builder, that injects dependencies into
 * an existing CarsConfirmationView instance.
 */
package com.fenlario.cars.confirmation.di.subcomponent;

import com.fenlario.cars.confirmation.view.CarsConfirmationView;

import dagger.Subcomponent;

/**
 * View component for CarsConfirmationView.
 */
@Subcomponent
public interface CarsConfirmationViewSubComponent {
    @Subcomponent.Builder
    interface Builder {
        CarsConfirmationViewSubComponent build();
    }

    void inject(CarsConfirmationView intoView);
}
