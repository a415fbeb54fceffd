/*
 * Checks that a booking carries a coupon code and returns a ResultError that has error code 60001
 * rejected when the code is null or empty.
 */
package com.fenlario.common.coupon;

import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.validation.Validator;
import com.fenlario.errors.ResultError;

public class CouponValidator implements
		Validator<BookingModel> {

	@Override
	public ResultError validate(BookingModel bookingModel) {
		ResultError resultError = new ResultError();

		if(bookingModel.getCouponCode() == null || bookingModel.getCouponCode().isEmpty()){
			resultError.rejectError("60001");
		}

		return resultError;

	}
}
