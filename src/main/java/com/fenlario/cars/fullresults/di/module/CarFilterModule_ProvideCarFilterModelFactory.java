/*
 * Stateless factory for ICarFilterModel. get() delegates to provideCarFilterModel, which calls
 * CarFilterModule and throws a NullPointerException with the message below if that returns null.
 * Nothing is cached, so each get() yields a fresh CarFilterModel.
 */
package com.fenlario.cars.fullresults.di.module;

import com.fenlario.cars.dataobjects.ICarFilterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarFilterModule_ProvideCarFilterModelFactory implements Factory<ICarFilterModel> {
  /**
   * Holds no state, so this one instance serves every create() call.
   */
  private static final CarFilterModule_ProvideCarFilterModelFactory INSTANCE = new CarFilterModule_ProvideCarFilterModelFactory();

  @Override
  public ICarFilterModel get() {
    return provideCarFilterModel();
  }

  public static CarFilterModule_ProvideCarFilterModelFactory create() {
    return INSTANCE;
  }

  public static ICarFilterModel provideCarFilterModel() {
    return Preconditions.checkNotNull(CarFilterModule.provideCarFilterModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
