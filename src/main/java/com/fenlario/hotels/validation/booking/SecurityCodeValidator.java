/*
 * Checks a card's security code length against its card type, reporting 20030 when the code is
 * empty and 20031 when its length is wrong.
 */
package com.fenlario.hotels.validation.booking;

import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.validation.Validator;

public class SecurityCodeValidator implements Validator<PaymentMethod> {

    @Override
    public ResultError validate(PaymentMethod object) {
        ResultError resultError = new ResultError();
        resultError.setErrorType(ErrorType.VALIDATION);
        CreditCardDto creditCardDtoConversion = (CreditCardDto)object;

        // Without a card or a card type nothing is checked, and an empty ResultError is returned.
        if (creditCardDtoConversion != null && creditCardDtoConversion.getCardType() != null) {
            if (creditCardDtoConversion.getSecurityCode() == null || creditCardDtoConversion.getSecurityCode().isEmpty()) {
                resultError.rejectError("20030");
            } else {

                int maxCreditCardLength = 3;
                // Depending on the credit card type, check if the security code is of the correct
                // length
                switch (creditCardDtoConversion.getCardType()) {
                    // American Express codes need exactly four characters and every other type
                    // exactly three, so "1234" on a non-Amex card fails. Only the length is
                    // compared, not whether the characters are digits.
                    case AMERICANEXPRESS:
                        // This is a 4 CVV
                        maxCreditCardLength = 4;
                        break;
                    default:
                        maxCreditCardLength = 3;
                        break;
                }

                if (creditCardDtoConversion.getSecurityCode().length() != maxCreditCardLength) {
                    resultError.rejectError("20031");
                }

            }
        }

        return resultError;
    }
}
