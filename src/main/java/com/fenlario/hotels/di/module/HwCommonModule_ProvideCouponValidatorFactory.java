/*
 * Supplies the coupon Validator<BookingModel> through HwCommonModule.provideCouponValidator and
 * throws a NullPointerException if it returns null.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.validation.Validator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HwCommonModule_ProvideCouponValidatorFactory implements Factory<Validator<BookingModel>> {
  private static final HwCommonModule_ProvideCouponValidatorFactory INSTANCE = new HwCommonModule_ProvideCouponValidatorFactory();

  @Override
  public Validator<BookingModel> get() {
    return provideCouponValidator();
  }

  /**
   * Always returns the same stateless INSTANCE, while each get still builds a new CouponValidator,
   * since the module method constructs one per call.
   */
  public static HwCommonModule_ProvideCouponValidatorFactory create() {
    return INSTANCE;
  }

  public static Validator<BookingModel> provideCouponValidator() {
    return Preconditions.checkNotNull(
        HwCommonModule.provideCouponValidator(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
