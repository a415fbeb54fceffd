/*
 * Checks that a credit card's MM/yy expiration is well-formed and not earlier than the current
 * month. The format regex runs first through checkError, and only if that produced no error is the
 * string parsed and compared with the current time. A null payment method or one without a card
 * type is rejected with "20011".
 */
package com.fenlario.common.validation.creditcard;

import com.fenlario.common.validation.Validator;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Credit card expiration date validator.
 */
public final class CreditCardExpirationDateValidator implements Validator<PaymentMethod> {
    /**
     * Requires a two-digit month from 01 to 12, a slash, then exactly two year digits.
     */
    private static final String EXPIRATION_DATE_PATTERN = "(?:0[1-9]|1[0-2])/[0-9]{2}";

    private void checkError(ResultError resultError,
                            String fragment,
                            String invalidMessageId,
                            String emptyMessageId,
                            String checkPattern) {

        if(fragment == null || fragment.isEmpty()) {
            if (emptyMessageId == null) return;
            resultError.rejectError(emptyMessageId);
        } else {
            if (checkPattern != null && !fragment.matches(checkPattern)) {
                if (invalidMessageId == null) return;
                resultError.rejectError(invalidMessageId);
            }
        }
    }

    @Override
    public ResultError validate(PaymentMethod paymentMethod) {
        ResultError resultError = new ResultError();
        // paymentMethod is expected to be a CreditCardDto; any other non-null subtype makes this
        // cast throw ClassCastException.
        CreditCardDto creditCardDto = (CreditCardDto) paymentMethod;
        resultError.setErrorType(ErrorType.VALIDATION);

        if(paymentMethod != null && creditCardDto.getCardType() != null) {
            checkError(resultError, creditCardDto.getExpDate(), "20033", "20032", EXPIRATION_DATE_PATTERN);
            if(!resultError.hasErrors()) {
                // We accept that expDate must be after or equal to the current month and year.
                DateFormat df = new SimpleDateFormat("MM'/'yy", Locale.US);
                Date expDate;
                try {
                    expDate = df.parse(creditCardDto.getExpDate());
                    Calendar expCal = Calendar.getInstance();
                    expCal.setTime(expDate);
                    // The card is set to day 2 and the current time to day 1 of its month. A card
                    // for the current month parses to midnight on day 2, so the current time is
                    // not after it and the card passes. A card from last month falls before day 1
                    // of this month and gets "20032".
                    expCal.set(Calendar.DAY_OF_MONTH, 2);

                    Calendar currentCal = Calendar.getInstance();
                    currentCal.set(Calendar.DAY_OF_MONTH, 1);

                    if(currentCal.after(expCal)) {
                        resultError.rejectError("20032");
                    }

                } catch (Exception e) {
                    resultError.rejectError("20033");
                }
            }
        } else {
            resultError.rejectError("20011");
        }

        return resultError;
    }
}
