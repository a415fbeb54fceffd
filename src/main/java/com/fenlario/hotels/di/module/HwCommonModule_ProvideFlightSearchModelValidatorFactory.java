/*
 * Supplies FlightSearchModelValidator through HwCommonModule.provideFlightSearchModelValidator and
 * throws a NullPointerException if it returns null.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.flights.model.search.validation.FlightSearchModelValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HwCommonModule_ProvideFlightSearchModelValidatorFactory implements Factory<FlightSearchModelValidator> {
  private static final HwCommonModule_ProvideFlightSearchModelValidatorFactory INSTANCE = new HwCommonModule_ProvideFlightSearchModelValidatorFactory();

  @Override
  public FlightSearchModelValidator get() {
    return provideFlightSearchModelValidator();
  }

  /**
   * The factory has no inputs, so this one INSTANCE serves every caller; each get still returns a
   * newly constructed validator, leaving reuse to the component.
   */
  public static HwCommonModule_ProvideFlightSearchModelValidatorFactory create() {
    return INSTANCE;
  }

  public static FlightSearchModelValidator provideFlightSearchModelValidator() {
    return Preconditions.checkNotNull(
        HwCommonModule.provideFlightSearchModelValidator(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
