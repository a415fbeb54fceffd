/*
 * Tells Dagger which concrete classes back the confirmation screen's model, view and presenter
 * interfaces, so that code asking for an interface gets that class.
 */
package com.fenlario.cars.confirmation.di.module;

import com.fenlario.cars.confirmation.api.ICarsConfirmationModel;
import com.fenlario.cars.confirmation.api.ICarsConfirmationPresenter;
import com.fenlario.cars.confirmation.api.ICarsConfirmationView;
import com.fenlario.cars.confirmation.model.CarsConfirmationModel;
import com.fenlario.cars.confirmation.presenter.CarsConfirmationPresenter;
import com.fenlario.cars.confirmation.view.CarsConfirmationView;
import com.fenlario.di.scopes.ActivityScope;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarsConfirmationActivityMVPModule {

    @ActivityScope
    @Binds
    public abstract ICarsConfirmationModel bindCarsConfirmationModel(CarsConfirmationModel carsConfirmationModel);

    @ActivityScope
    @Binds
    public abstract ICarsConfirmationView bindCarsConfirmationView(CarsConfirmationView carsConfirmationView);

    @ActivityScope
    @Binds
    public abstract ICarsConfirmationPresenter bindCarsConfirmationPresenter(CarsConfirmationPresenter carsConfirmationPresenter);
}
