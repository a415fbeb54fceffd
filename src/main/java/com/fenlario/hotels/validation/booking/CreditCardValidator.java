package com.fenlario.hotels.validation.booking;

import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.hwcclib.CreditCardController;
import com.fenlario.validation.Validator;

public class CreditCardValidator implements Validator<PaymentMethod> {

    /**
     * The controller checks run first, then the DTO field checks are merged in, so the same code
     * can appear twice, for example 20011.
     */
    public ResultError validate(PaymentMethod creditCardDto, CreditCardController creditCardController) {
        ResultError resultError = new ResultError();
        resultError.setErrorType(ErrorType.VALIDATION);

        // Check if the credit card object was not generated properly
        if (!creditCardController.isCreditCardValid()) {
            resultError.rejectError("20011");
        }

        // Check if the credit card expiration date is properly formatted
        if (!creditCardController.isExpirationDateValid()) {
            resultError.rejectError("20032");
        }

        // Check if the credit card security code is properly formatted
        if (!creditCardController.isSecurityCodeValid()) {
            resultError.rejectError("20031");
        }

        // Validate the credit card object
        resultError.merge(validate(creditCardDto));

        return resultError;
    }

    @Override
    public ResultError validate(PaymentMethod creditCardDto) {
        ResultError resultError = new ResultError();
        // The input must be a CreditCardDto or null, otherwise the cast throws.
        CreditCardDto creditCardDtoConversion = (CreditCardDto)creditCardDto;

        resultError.setErrorType(ErrorType.VALIDATION);

        // Check if dto is null or not
        if (creditCardDtoConversion == null) {
            resultError.rejectError("20011");
        } else {
            // String.matches needs the whole value to match, so unanchored patterns still check
            // full length. The lookahead forces a letter first: "O'Neil" passes, "'Neil" fails
            // with 20012.
            validateField(resultError, creditCardDtoConversion.getFirstName(), "20012", "20006",
                    "(?=[a-zA-Z])[a-zA-Z- .']{1,33}");
            validateField(resultError, creditCardDtoConversion.getLastName(), "20013", "20007",
                    "(?=[a-zA-Z])[a-zA-Z- .']{1,33}");
            // Needs at least one letter within 1-30 characters, so "123" adds 20020.
            validateField(resultError, creditCardDtoConversion.getAddress1(), "20020", "20019",
                    "^(?=.*[a-zA-Z]).{1,30}$");
            // A missing second street line is not reported.
            validateField(resultError, creditCardDtoConversion.getAddress2(), "20021", null, "^.{1,30}$");
            // Must start with a letter, then letters, spaces or dots only.
            validateField(resultError, creditCardDtoConversion.getCity(), "20023", "20022",
                    "[a-zA-Z]([ a-zA-Z.]+)?");

            // Only validate the state field for US or CA
            if ("US".equals(creditCardDtoConversion.getCountry()) || "CA".equals(creditCardDtoConversion.getCountry())) {
                validateField(resultError, creditCardDtoConversion.getState(), "20026", "20025",
                        "[a-zA-Z]([ a-zA-Z.]+)?");
            }
            // Validate postal code based on country
            if ("US".equals(creditCardDtoConversion.getCountry())) {
                // Exactly five digits: "94105" passes, "94105-1234" adds 20016.
                validateField(resultError, creditCardDtoConversion.getPostalCode(), "20016", "20015",
                        "^[0-9]{5}$");
            } else if ("CA".equals(creditCardDtoConversion.getCountry())) {
                // Accepts "K1A 0B1" or "K1A0B1". Countries other than US and CA get no postal code
                // check.
                validateField(resultError, creditCardDtoConversion.getPostalCode(), "20018", "20017",
                        "[a-zA-Z][0-9][a-zA-Z] ?[0-9][a-zA-Z][0-9]");
            }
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
