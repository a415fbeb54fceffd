/*
 * Fills the two injected fields of a CarsDetailsBookingDiscountDialog: the tracking helper on the
 * HwDialogFragment base and the dialog's own coupon validator. The dialog's positive-button
 * handler reads both mTrackingHelper and mCouponValidator, so injectMembers must run before that
 * handler fires.
 */
package com.fenlario.cars.booking.fragment;

import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.fragment.HwDialogFragment_MembersInjector;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.validation.Validator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarsDetailsBookingDiscountDialog_MembersInjector implements MembersInjector<CarsDetailsBookingDiscountDialog> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<Validator<BookingModel>> mCouponValidatorProvider;

  public CarsDetailsBookingDiscountDialog_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<Validator<BookingModel>> mCouponValidatorProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCouponValidatorProvider = mCouponValidatorProvider;
  }

  @Override
  public void injectMembers(CarsDetailsBookingDiscountDialog instance) {
    // The base-class field is set first, then the dialog's own field.
    HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    injectMCouponValidator(instance, mCouponValidatorProvider.get());
  }

  public static MembersInjector<CarsDetailsBookingDiscountDialog> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<Validator<BookingModel>> mCouponValidatorProvider) {
    return new CarsDetailsBookingDiscountDialog_MembersInjector(mTrackingHelperProvider, mCouponValidatorProvider);
  }

  /**
   * Assigns the package-visible mCouponValidator directly and without a null check; the dialog
   * calls validate on it each time the positive button is pressed.
   */
  public static void injectMCouponValidator(CarsDetailsBookingDiscountDialog instance,
      Validator<BookingModel> mCouponValidator) {
    instance.mCouponValidator = mCouponValidator;
  }
}
