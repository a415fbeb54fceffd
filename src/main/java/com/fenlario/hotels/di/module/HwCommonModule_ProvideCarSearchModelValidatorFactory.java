/*
 * Supplies CarsSearchModelValidator through HwCommonModule.provideCarSearchModelValidator,
 * rejecting a null result with a NullPointerException.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.cars.model.validation.CarsSearchModelValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HwCommonModule_ProvideCarSearchModelValidatorFactory implements Factory<CarsSearchModelValidator> {
  /**
   * The factory holds no state, so create always returns this one INSTANCE; the validator itself
   * is new on each get, and reuse is left to the component's scope.
   */
  private static final HwCommonModule_ProvideCarSearchModelValidatorFactory INSTANCE = new HwCommonModule_ProvideCarSearchModelValidatorFactory();

  @Override
  public CarsSearchModelValidator get() {
    return provideCarSearchModelValidator();
  }

  public static HwCommonModule_ProvideCarSearchModelValidatorFactory create() {
    return INSTANCE;
  }

  public static CarsSearchModelValidator provideCarSearchModelValidator() {
    return Preconditions.checkNotNull(
        HwCommonModule.provideCarSearchModelValidator(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
