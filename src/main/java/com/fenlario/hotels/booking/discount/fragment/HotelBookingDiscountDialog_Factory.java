/*
 * Builds a discount dialog and fills its injected fields: get() calls the no-argument constructor,
 * then sets the tracking helper through the base fragment's injector and the coupon validator
 * through the dialog's own injector. Each get() call asks both providers again, so the providers
 * decide whether instances are shared between dialogs.
 */
package com.fenlario.hotels.booking.discount.fragment;

import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.fragment.HwDialogFragment_MembersInjector;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.validation.Validator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelBookingDiscountDialog_Factory implements Factory<HotelBookingDiscountDialog> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<Validator<BookingModel>> mCouponValidatorProvider;

  public HotelBookingDiscountDialog_Factory(Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<Validator<BookingModel>> mCouponValidatorProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCouponValidatorProvider = mCouponValidatorProvider;
  }

  @Override
  public HotelBookingDiscountDialog get() {
    // Fields are set only after construction, so the dialog's constructor must not touch the
    // tracking helper or the coupon validator.
    HotelBookingDiscountDialog instance = newInstance();
    HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HotelBookingDiscountDialog_MembersInjector.injectMCouponValidator(instance, mCouponValidatorProvider.get());
    return instance;
  }

  public static HotelBookingDiscountDialog_Factory create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<Validator<BookingModel>> mCouponValidatorProvider) {
    return new HotelBookingDiscountDialog_Factory(mTrackingHelperProvider, mCouponValidatorProvider);
  }

  /**
   * Returns a bare dialog with no fields injected; callers must inject them before the dialog is
   * used.
   */
  public static HotelBookingDiscountDialog newInstance() {
    return new HotelBookingDiscountDialog();
  }
}
