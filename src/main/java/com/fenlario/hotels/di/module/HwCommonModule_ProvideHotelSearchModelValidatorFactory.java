/*
 * Supplies HotelSearchModelValidator through HwCommonModule.provideHotelSearchModelValidator,
 * throwing a NullPointerException on a null result.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.hotels.validation.HotelSearchModelValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HwCommonModule_ProvideHotelSearchModelValidatorFactory implements Factory<HotelSearchModelValidator> {
  /**
   * A single instance is enough because the factory holds nothing; create returns it every time,
   * while get constructs a new validator on each call.
   */
  private static final HwCommonModule_ProvideHotelSearchModelValidatorFactory INSTANCE = new HwCommonModule_ProvideHotelSearchModelValidatorFactory();

  @Override
  public HotelSearchModelValidator get() {
    return provideHotelSearchModelValidator();
  }

  public static HwCommonModule_ProvideHotelSearchModelValidatorFactory create() {
    return INSTANCE;
  }

  public static HotelSearchModelValidator provideHotelSearchModelValidator() {
    return Preconditions.checkNotNull(
        HwCommonModule.provideHotelSearchModelValidator(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
