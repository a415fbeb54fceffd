/*
 * Checks which security-code lengths the booking validator accepts for each card type, and which
 * error code it reports.
 */
package com.fenlario.hotels.validation.booking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.CreditCardDto.DtoCardType;
import com.fenlario.errors.ResultError;

import org.junit.Test;

/** The security-code check of the booking payment form and its error codes. */
public class SecurityCodeValidatorTest {

    /**
     * Builds a card holding only a type and a code, and runs a new validator on it.
     */
    private static ResultError validate(DtoCardType type, String code) {
        CreditCardDto card = new CreditCardDto();
        card.setCardType(type);
        card.setSecurityCode(code);
        return new SecurityCodeValidator().validate(card);
    }

    @Test
    public void acceptsThreeDigitsAndFourForAmericanExpress() {
        assertFalse(validate(DtoCardType.VISA, "123").hasErrors());
        assertFalse(validate(DtoCardType.AMERICANEXPRESS, "1234").hasErrors());
    }

    @Test
    public void reportsMissingAndWrongLengthCodes() {
        // An empty code reports "20030", a different code from the wrong-length case below.
        assertTrue(validate(DtoCardType.MASTERCARD, "").hasError("20030"));
        assertTrue(validate(DtoCardType.AMERICANEXPRESS, "123").hasError("20031"));
        // Together with the Amex line, this shows the length rule runs both ways: four digits fail
        // on Visa, three fail on American Express.
        assertTrue(validate(DtoCardType.VISA, "1234").hasError("20031"));
    }
}
