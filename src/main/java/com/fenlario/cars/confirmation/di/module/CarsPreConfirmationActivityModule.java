/*
 * Dagger bindings for the pre-confirmation activity: the activity itself serves as the navigator,
 * and CarsPreConfirmationModel backs the model interface.
 */
package com.fenlario.cars.confirmation.di.module;

import com.fenlario.cars.confirmation.activity.CarsPreConfirmationActivity;
import com.fenlario.cars.confirmation.api.ICarsPreConfirmationModel;
import com.fenlario.cars.confirmation.api.ICarsPreConfirmationNavigator;
import com.fenlario.cars.confirmation.model.CarsPreConfirmationModel;
import com.fenlario.di.scopes.ActivityScope;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarsPreConfirmationActivityModule {

    /**
     * Asking for ICarsPreConfirmationNavigator yields the activity being injected, so getActivity
     * comes from that activity.
     */
    @ActivityScope
    @Binds
    public abstract ICarsPreConfirmationNavigator bindCarsPreConfirmationNavigator(CarsPreConfirmationActivity carsPreCheckoutActivity);

    @ActivityScope
    @Binds
    public abstract ICarsPreConfirmationModel bindCarsPreConfirmationModel(CarsPreConfirmationModel carsPreConfirmationModel);
}
