/*
 * Binds ICarsFareFinderPresenter to CarsFareFinderPresenter, with one instance per activity-scoped
 * component, and includes every binding from CarsFullScreenACMVPModule.
 */
package com.fenlario.cars.farefinder.di.module;

import com.fenlario.cars.farefinder.presenter.CarsFareFinderPresenter;
import com.fenlario.cars.farefinder.presenter.ICarsFareFinderPresenter;
import com.fenlario.di.scopes.ActivityScope;

import dagger.Binds;
import dagger.Module;

@Module(includes = CarsFullScreenACMVPModule.class)
public abstract class CarsFareFinderActivityMVPModule {

    @ActivityScope
    @Binds
    public abstract ICarsFareFinderPresenter bindCarsFareFinderPresenter(
            CarsFareFinderPresenter carsFareFinderPresenter);

}
