/*
 * Fails a booking that has no coupon code: the returned ResultError is never null, and error code
 * 60001 is set only when the code is null or empty, so callers must check the code rather than
 * null.
 */
package com.fenlario.validation;

import com.fenlario.errors.ResultError;
import com.fenlario.hotels.model.booking.BookingModel;

import javax.inject.Singleton;

@Singleton
public class CouponValidator implements Validator<BookingModel> {

    @Override
    public ResultError validate(BookingModel bookingModel) {
        final ResultError resultError = new ResultError();

        String couponCode = bookingModel.getCouponCode();
        if (couponCode == null || couponCode.isEmpty()) {
            // missing coupon code
            resultError.setErrorCode("60001");
        }

        return resultError;
    }
}
