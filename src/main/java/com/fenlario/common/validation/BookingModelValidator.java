/*
 * Validates a booking by running the payment-method check and the traveler check and returning
 * their combined errors as one result.
 */
package com.fenlario.common.validation;

import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.validation.account.TravelerValidator;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.errors.ResultError;

public class BookingModelValidator implements Validator<BookingModel> {

    private CreditCardValidator mPaymentMethodValidator;
    private TravelerValidator mTravelerValidator;

    public BookingModelValidator(CreditCardValidator paymentValidator, TravelerValidator travelerValidator) {
        mPaymentMethodValidator = paymentValidator;
        mTravelerValidator = travelerValidator;
    }

    @Override
    public ResultError validate(BookingModel input) {
        // Both validators run on every call; the traveler errors are merged into the card result,
        // which is returned, so the caller sees problems from both parts at once.
        ResultError ccError = mPaymentMethodValidator.validate(input.getPaymentMethod(), false);
        ResultError travelerErr = mTravelerValidator.validate(input.getTraveler());
        ccError.merge(travelerErr);
        return ccError;
    }
}
