/*
 * Fills the injected fields of an already constructed discount dialog: injectMembers takes a fresh
 * value from each provider and sets the tracking helper through the base fragment's injector, then
 * the coupon validator. The static injectMCouponValidator is also called by the dialog's factory,
 * so both paths set that field the same way.
 */
package com.fenlario.hotels.booking.discount.fragment;

import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.fragment.HwDialogFragment_MembersInjector;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.validation.Validator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HotelBookingDiscountDialog_MembersInjector implements MembersInjector<HotelBookingDiscountDialog> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<Validator<BookingModel>> mCouponValidatorProvider;

  public HotelBookingDiscountDialog_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<Validator<BookingModel>> mCouponValidatorProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCouponValidatorProvider = mCouponValidatorProvider;
  }

  @Override
  public void injectMembers(HotelBookingDiscountDialog instance) {
    HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    injectMCouponValidator(instance, mCouponValidatorProvider.get());
  }

  public static MembersInjector<HotelBookingDiscountDialog> create(
      javax.inject.Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      javax.inject.Provider<Validator<BookingModel>> mCouponValidatorProvider) {
    return new HotelBookingDiscountDialog_MembersInjector(mTrackingHelperProvider, mCouponValidatorProvider);
  }

  public static void injectMCouponValidator(HotelBookingDiscountDialog instance,
      Validator<BookingModel> mCouponValidator) {
    // Direct field write; it compiles only while mCouponValidator stays non-private and this class
    // shares the dialog's package.
    instance.mCouponValidator = mCouponValidator;
  }
}
