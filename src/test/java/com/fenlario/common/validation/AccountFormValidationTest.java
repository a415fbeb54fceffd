/*
 * Runs TravelerValidator and CreditCardValidator.validateAddress on fixed inputs and compares the
 * error codes each returns, in order, with expected lists, where an empty list means the input
 * passed. The traveler cases pair a US and a French CountryCode to show that the phone rule
 * depends on the country. The address cases change the country string among US, CA and FR.
 */
package com.fenlario.common.validation;

import static org.junit.Assert.assertEquals;

import com.fenlario.common.validation.account.TravelerValidator;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The rules the traveler and payment forms of my account rest on: the codes each rejected field
 * gets, and where the country changes the rule.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountFormValidationTest {

    /**
     * The display names come from Locale.getDisplayCountry, so they follow the default locale of
     * the run; no assertion reads them.
     */
    private static final CountryCode US = new CountryCode("US", Locale.US.getDisplayCountry(), "1");
    private static final CountryCode FRANCE = new CountryCode("FR", Locale.FRANCE.getDisplayCountry(), "33");

    @Test
    public void travelerNeedsNamesAnEmailAndAPhoneOfItsCountry() {
        assertEquals(List.of(), codes(new TravelerValidator().validate(
                new Traveler("Ada", "O'Brien-Lovelace", "ada@example.com", "4155550100", US, true))));
        // assertEquals on lists is order-sensitive, so the validator must report these four codes
        // in exactly this sequence; a last name with a digit gives the same 20013 as the ampersand
        // case below.
        assertEquals(List.of("20006", "20013", "20009", "20014"), codes(new TravelerValidator().validate(
                new Traveler("", "L0velace", "ada@example", "5550100", US, false))));
        // outside the US and Canada any phone number will do, but one is needed
        assertEquals(List.of(), codes(new TravelerValidator().validate(
                new Traveler("Ada", "Lovelace", "ada@example.com", "+33 1 23", FRANCE, false))));
        // Only the phone is empty here, and every other field matches the passing French case
        // above, so 20010 is the only code.
        assertEquals(List.of("20010"), codes(new TravelerValidator().validate(
                new Traveler("Ada", "Lovelace", "ada@example.com", "", FRANCE, false))));
    }

    @Test
    public void travelerNamesWithSymbolsAreRefused() {
        assertEquals(List.of("20012", "20013"), codes(new TravelerValidator().validate(
                new Traveler("Ada!", "Love&lace", "ada@example.com", "4155550100", US, true))));
    }

    @Test
    public void billingAddressRulesFollowTheCountry() {
        CreditCardValidator validator = new CreditCardValidator();
        assertEquals(List.of(), codes(validator.validateAddress(address("1 Main St", "San Francisco", "CA", "94105", "US"), null)));
        // All four values are rejected, and the expected list follows the order in which the
        // validator appends its errors.
        assertEquals(List.of("20020", "20023", "20025", "20016"),
                codes(validator.validateAddress(address("123456789012", "S4n Francisco", "", "9410", "US"), null)));
        // This is the passing US case with the country changed to CA, and it yields only 20018.
        assertEquals(List.of("20018"), codes(validator.validateAddress(address("1 Main St", "Toronto", "ON", "94105", "CA"), null)));
        // elsewhere state and postal code are optional
        assertEquals(List.of(), codes(validator.validateAddress(address("1 Rue de Rivoli", "Paris", "", "", "FR"), null)));
    }

    /**
     * Builds a CreditCardDto that carries only address fields, with address line two fixed to
     * empty.
     */
    private static CreditCardDto address(String line, String city, String state, String zip, String country) {
        return new CreditCardDto.CreditCardDtoBuilder().withAddressOne(line).withAddressTwo("").withCity(city)
                .withState(state).withZipcode(zip).withCountry(country).build();
    }

    /**
     * Flattens a ResultError into its error codes in list order. A null error list becomes an
     * empty list, which is how a passing input compares equal to List.of().
     */
    private static List<String> codes(ResultError error) {
        List<String> codes = new ArrayList<>();
        if (error.getErrors() != null) {
            for (HwError e : error.getErrors()) {
                codes.add(e.getErrorCode());
            }
        }
        return codes;
    }
}
