/*
 * Declares a Dagger subcomponent whose builder yields an injector for the @Inject fields of an
 * already constructed CarsPreConfirmationModel.
 */
package com.fenlario.cars.confirmation.di.subcomponent;

import com.fenlario.cars.confirmation.model.CarsPreConfirmationModel;

import dagger.Subcomponent;

/**
 * SubComponent for CarsPreConfirmationModel
 */
@Subcomponent
public interface CarsPreConfirmationModelSubComponent {
    @Subcomponent.Builder
    interface Builder {
        CarsPreConfirmationModelSubComponent build();
    }

    void inject(CarsPreConfirmationModel carsPreConfirmationModel);
}
