/*
 * Validates a whole booking by running the card checks on its payment method and the traveler
 * checks on its traveler, then returns one merged ResultError.
 */
package com.fenlario.hotels.validation.booking;

import com.fenlario.errors.ResultError;
import com.fenlario.hotels.model.booking.BookingModel;
import com.fenlario.validation.Validator;

import javax.inject.Singleton;

@Singleton
public class HotelBookingModelValidator implements Validator<BookingModel> {

    private CreditCardValidator creditCardValidator;
    private TravelerValidator travelerValidator;

    public HotelBookingModelValidator(CreditCardValidator creditCardValidator, TravelerValidator travelerValidator) {

        this.creditCardValidator = creditCardValidator;
        this.travelerValidator = travelerValidator;
    }

    @Override
    public ResultError validate(BookingModel bookingModel) {

        // The one-argument overload checks only the card DTO's fields, not the controller-based
        // card, date and security code checks.
        ResultError resultError = creditCardValidator.validate(bookingModel.getPaymentMethod());
        resultError.merge(travelerValidator.validate(bookingModel.getTraveler()));

        return resultError;
    }
}
