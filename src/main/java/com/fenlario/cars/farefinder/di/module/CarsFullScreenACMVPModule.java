package com.fenlario.cars.farefinder.di.module;

import com.fenlario.cars.farefinder.di.subcomponent.CarsFareFinderPresenterSubcomponent;

import dagger.Module;

/**
 * Declares the presenter's subcomponent, so that the CarsFareFinderPresenter constructor receives a
 * provider of its Builder.
 */
@Module(subcomponents = {CarsFareFinderPresenterSubcomponent.class})
public abstract class CarsFullScreenACMVPModule {}
