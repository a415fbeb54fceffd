/*
 * Dagger members injector that sets the presenter's validator field from a provider. Each
 * injectMembers call asks the provider for a fresh value.
 */
package com.fenlario.cars.farefinder.presenter;

import com.fenlario.cars.model.validation.CarsSearchModelValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarsFareFinderPresenter_MembersInjector implements MembersInjector<CarsFareFinderPresenter> {
  private final Provider<CarsSearchModelValidator> mCarsSearchValidatorProvider;

  public CarsFareFinderPresenter_MembersInjector(
      Provider<CarsSearchModelValidator> mCarsSearchValidatorProvider) {
    this.mCarsSearchValidatorProvider = mCarsSearchValidatorProvider;
  }

  @Override
  public void injectMembers(CarsFareFinderPresenter instance) {
    injectMCarsSearchValidator(instance, mCarsSearchValidatorProvider.get());
  }

  public static MembersInjector<CarsFareFinderPresenter> create(
      Provider<CarsSearchModelValidator> mCarsSearchValidatorProvider) {
    return new CarsFareFinderPresenter_MembersInjector(mCarsSearchValidatorProvider);
  }

  public static void injectMCarsSearchValidator(
      CarsFareFinderPresenter instance, CarsSearchModelValidator mCarsSearchValidator) {
    // Writes the field directly, which needs the field to be visible within this package.
    instance.mCarsSearchValidator = mCarsSearchValidator;
  }
}
