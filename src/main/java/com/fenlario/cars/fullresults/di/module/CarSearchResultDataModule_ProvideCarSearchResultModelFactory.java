/*
 * Stateless singleton factory for CarSearchResultModel. create() always returns the one INSTANCE,
 * and get() delegates to provideCarSearchResultModel.
 */
package com.fenlario.cars.fullresults.di.module;

import com.fenlario.cars.dataobjects.CarSearchResultModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarSearchResultDataModule_ProvideCarSearchResultModelFactory implements Factory<CarSearchResultModel> {
  private static final CarSearchResultDataModule_ProvideCarSearchResultModelFactory INSTANCE = new CarSearchResultDataModule_ProvideCarSearchResultModelFactory();

  @Override
  public CarSearchResultModel get() {
    // Nothing is cached here, so each call yields a new CarSearchResultDataObject.
    return provideCarSearchResultModel();
  }

  public static CarSearchResultDataModule_ProvideCarSearchResultModelFactory create() {
    return INSTANCE;
  }

  public static CarSearchResultModel provideCarSearchResultModel() {
    // A null result from the module fails here with a NullPointerException carrying this message,
    // instead of being passed on to whatever requested the model.
    return Preconditions.checkNotNull(CarSearchResultDataModule.provideCarSearchResultModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
