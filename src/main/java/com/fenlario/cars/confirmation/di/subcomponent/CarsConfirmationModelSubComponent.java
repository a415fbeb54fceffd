/*
 * Declares a Dagger subcomponent whose builder yields an injector that fills the @Inject fields of
 * an already constructed CarsConfirmationModel.
 */
package com.fenlario.cars.confirmation.di.subcomponent;

import com.fenlario.cars.confirmation.model.CarsConfirmationModel;

import dagger.Subcomponent;

/**
 * SubComponent for Cars Confirmation Model.
 */
@Subcomponent
public interface CarsConfirmationModelSubComponent {
    @Subcomponent.Builder
    interface Builder {
        CarsConfirmationModelSubComponent build();
    }

    void inject(CarsConfirmationModel carsConfirmationModel);
}
