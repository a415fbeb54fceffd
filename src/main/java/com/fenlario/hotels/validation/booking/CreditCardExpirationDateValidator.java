/*
 * Checks that a card payment's expiration date is present and written as MM/YY, and collects any
 * failures as codes in a VALIDATION ResultError.
 */
package com.fenlario.hotels.validation.booking;

import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.validation.Validator;

public final class CreditCardExpirationDateValidator implements Validator<PaymentMethod> {

    @Override
    public ResultError validate(PaymentMethod object) {
        final ResultError resultError = new ResultError();
        // The cast assumes the payment method is a CreditCardDto, so any other non-null subtype
        // throws ClassCastException.
        CreditCardDto creditCardDto = (CreditCardDto)object;

        resultError.setErrorType(ErrorType.VALIDATION);

        if (object != null && creditCardDto.getCardType() != null) {
            // Only the format is checked: "07/25" passes, while "7/25" and "13/25" fail with
            // 20033, and an empty date gives 20032.
            validateField(resultError, creditCardDto.getExpirationDate(), "20033", "20032", "(?:0[1-9]|1[0-2])/[0-9]{2}");
        } else {
            // A null payment or one without a card type yields only 20011 and gets no date check.
            resultError.rejectError("20011");
        }

        return resultError;
    }

    /**
     * Helper method to validate a particular field and set the error code for that specific field
     */
    private void validateField(ResultError resultError, String field, String errorCode, String missingFieldErrorCode, String validationPattern) {
        // If the field does not match the validation pattern, set the error reason.
        if (field == null || field.isEmpty()) {
            if (missingFieldErrorCode != null) {
                resultError.rejectError(missingFieldErrorCode);
            }
        } else if (validationPattern != null && !field.matches(validationPattern)) {
            if (errorCode != null) {
                resultError.rejectError(errorCode);
            }
        }
    }
}
