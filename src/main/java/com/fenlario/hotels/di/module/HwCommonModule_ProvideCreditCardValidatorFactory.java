/*
 * Supplies CreditCardValidator through HwCommonModule.provideCreditCardValidator, failing with a
 * NullPointerException on a null result.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.common.validation.creditcard.CreditCardValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HwCommonModule_ProvideCreditCardValidatorFactory implements Factory<CreditCardValidator> {
  private static final HwCommonModule_ProvideCreditCardValidatorFactory INSTANCE = new HwCommonModule_ProvideCreditCardValidatorFactory();

  @Override
  public CreditCardValidator get() {
    return provideCreditCardValidator();
  }

  /**
   * Returns the one shared INSTANCE; this is possible because the factory has no providers or
   * fields beyond that constant.
   */
  public static HwCommonModule_ProvideCreditCardValidatorFactory create() {
    return INSTANCE;
  }

  public static CreditCardValidator provideCreditCardValidator() {
    return Preconditions.checkNotNull(
        HwCommonModule.provideCreditCardValidator(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
