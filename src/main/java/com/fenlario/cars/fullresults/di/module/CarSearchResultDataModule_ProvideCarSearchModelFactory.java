/*
 * Stateless singleton factory for CarSearchModel. create() always returns the one INSTANCE. get()
 * calls provideCarSearchModel, which wraps CarSearchResultDataModule.provideCarSearchModel in a
 * null check that throws a NullPointerException.
 */
package com.fenlario.cars.fullresults.di.module;

import com.fenlario.cars.model.search.CarSearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarSearchResultDataModule_ProvideCarSearchModelFactory implements Factory<CarSearchModel> {
  private static final CarSearchResultDataModule_ProvideCarSearchModelFactory INSTANCE = new CarSearchResultDataModule_ProvideCarSearchModelFactory();

  @Override
  public CarSearchModel get() {
    // Nothing is cached here, so each call yields a new CarSearchModelImpl.
    return provideCarSearchModel();
  }

  public static CarSearchResultDataModule_ProvideCarSearchModelFactory create() {
    return INSTANCE;
  }

  public static CarSearchModel provideCarSearchModel() {
    return Preconditions.checkNotNull(CarSearchResultDataModule.provideCarSearchModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
