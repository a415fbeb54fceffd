/*
 * Dagger factory that builds CarsFareFinderPresenter. get first calls the injecting constructor,
 * which already fills the validator through the subcomponent, and then overwrites that field with
 * the value from this factory's own validator provider.
 */
package com.fenlario.cars.farefinder.presenter;

import com.fenlario.cars.farefinder.di.subcomponent.CarsFareFinderPresenterSubcomponent;
import com.fenlario.cars.model.validation.CarsSearchModelValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarsFareFinderPresenter_Factory implements Factory<CarsFareFinderPresenter> {
  private final Provider<CarsFareFinderPresenterSubcomponent.Builder> componentBuilderProvider;

  private final Provider<CarsSearchModelValidator> mCarsSearchValidatorProvider;

  public CarsFareFinderPresenter_Factory(
      Provider<CarsFareFinderPresenterSubcomponent.Builder> componentBuilderProvider,
      Provider<CarsSearchModelValidator> mCarsSearchValidatorProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.mCarsSearchValidatorProvider = mCarsSearchValidatorProvider;
  }

  @Override
  public CarsFareFinderPresenter get() {
    // The constructor injects through the subcomponent; the call after it replaces
    // mCarsSearchValidator with this factory's provider value.
    CarsFareFinderPresenter instance = new CarsFareFinderPresenter(componentBuilderProvider);
    CarsFareFinderPresenter_MembersInjector.injectMCarsSearchValidator(
        instance, mCarsSearchValidatorProvider.get());
    return instance;
  }

  public static CarsFareFinderPresenter_Factory create(
      Provider<CarsFareFinderPresenterSubcomponent.Builder> componentBuilderProvider,
      Provider<CarsSearchModelValidator> mCarsSearchValidatorProvider) {
    return new CarsFareFinderPresenter_Factory(componentBuilderProvider, mCarsSearchValidatorProvider);
  }

  /**
   * Builds through the constructor only, without the extra validator assignment that get performs.
   */
  public static CarsFareFinderPresenter newCarsFareFinderPresenter(
      Provider<CarsFareFinderPresenterSubcomponent.Builder> componentBuilderProvider) {
    return new CarsFareFinderPresenter(componentBuilderProvider);
  }
}
