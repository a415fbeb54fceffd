/*
 * Checks a card's security code by length according to card type: four characters for
 * AMERICANEXPRESS and three for any other type. A missing or empty code gives "20030", and a wrong
 * length gives "20031". A null payment method or a null card type produces no error at all.
 */
package com.fenlario.common.validation.creditcard;

import com.fenlario.common.validation.Validator;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;

public class SecurityCodeValidator implements Validator<PaymentMethod>{

    @Override
    public ResultError validate(PaymentMethod paymentMethod) {
        ResultError resultError = new ResultError();
        resultError.setErrorType(ErrorType.VALIDATION);
        CreditCardDto creditCardDto = (CreditCardDto) paymentMethod;

        if(creditCardDto != null && creditCardDto.getCardType() != null) {
            int length = 3; // by default security code is 3 number length.
            if (creditCardDto.getSecurityCode() != null && !creditCardDto.getSecurityCode().isEmpty()) {
                switch (creditCardDto.getCardType()) {
                    case AMERICANEXPRESS:
                        length = 4; // Amex has 4 number length.
                        break;
                    default:
                        break;
                }

                // The count of characters is compared alone, so a three-character code on an
                // AMERICANEXPRESS card gets "20031".
                if (creditCardDto.getSecurityCode().length() != length) {
                    resultError.rejectError("20031");
                }
            } else {
                resultError.rejectError("20030");
            }
        }
        return resultError;
    }
}
