/*
 * Runs three validators directly, with no screen: TravelerValidator, CreditCardValidator (whose
 * boolean argument switches to the lighter review-screen check) and
 * CreditCardExpirationDateValidator. Each returns a ResultError that the assertions query by error
 * code. The traveler and card helpers start from values that pass and vary one field per case.
 * Expiry dates are computed relative to the current month, so the cases keep their meaning
 * whenever the test runs. The plain Application from @Config is enough for Notifier to look error
 * texts up in the resources.
 */
package com.fenlario.hotels.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenlario.common.Vertical;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.validation.account.TravelerValidator;
import com.fenlario.common.validation.creditcard.CreditCardExpirationDateValidator;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The checks the hotel booking screens run on the traveler and the card before "Book": a traveler
 * that fails is dropped from the booking, a card that fails keeps the booking from the purchase,
 * and each failure carries the error code that the form shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HotelBookingValidationTest {

    /**
     * Dialing code "1"; for this country the phone must have ten digits, which the cases with
     * 5125550100 (passes) and 512555010 (fails with 20014) pin down.
     */
    private static final CountryCode US = new CountryCode("US", "United States", "1");

    /**
     * The last name and the boolean are fixed, so only first name, email, phone and country change
     * between cases.
     */
    private static Traveler traveler(String first, String email, String phone, CountryCode country) {
        return new Traveler(first, "Rivera", email, phone, country, true);
    }

    /**
     * The Visa number passes Luhn, so a card built here fails only on the country, address, state,
     * postal code or expiry given.
     */
    private static CreditCardDto card(String country, String zip, String state, String addressOne, String expDate) {
        return new CreditCardDto.CreditCardDtoBuilder()
                .withFirstName("Ana").withLastName("Rivera").withCardType("VISA").withCardNumber("4111111111111111")
                .withCountry(country).withAddressOne(addressOne).withCity("Springfield").withState(state)
                .withZipcode(zip).withExpDate(expDate).build();
    }

    /**
     * With 0 this is the current month, which still counts as valid; with -1 it is last month,
     * which the expiry test expects to be refused with 20032.
     */
    private static String monthsFromNow(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, months);
        return new SimpleDateFormat("MM/yy", Locale.US).format(calendar.getTime());
    }

    @Test
    public void travelerNeedsNamesAnEmailAndATenDigitPhoneInTheUs() {
        TravelerValidator validator = new TravelerValidator();
        assertFalse(validator.validate(traveler("Ana", "ana@example.com", "5125550100", US)).hasErrors());
        // An empty first name alone yields 20006.
        assertTrue(validator.validate(traveler("", "ana@example.com", "5125550100", US)).hasError("20006"));
        // "ana@example" has no dot after the @ and yields 20009.
        assertTrue(validator.validate(traveler("Ana", "ana@example", "5125550100", US)).hasError("20009"));
        // which the purchase it stops tells in words
        assertEquals("Please enter a valid email address.", Notifier.getErrorString(RuntimeEnvironment.getApplication(), "20009", Vertical.HOTEL));
        assertTrue(validator.validate(traveler("Ana", "ana@example.com", "512555010", US)).hasError("20014"));
        // elsewhere the phone only has to be there
        CountryCode france = new CountryCode("FR", "France", "33");
        // For a non-US country a four-digit phone passes, while an empty one below fails with
        // 20010.
        assertFalse(validator.validate(traveler("Ana", "ana@example.com", "0612", france)).hasErrors());
        assertTrue(validator.validate(traveler("Ana", "ana@example.com", "", france)).hasError("20010"));
        // A null traveler is reported as 20005 rather than throwing.
        assertTrue(validator.validate(null).hasError("20005"));
        // each other refusal of names and phone is told in words too, not only "Something went wrong"
        ResultError refused = validator.validate(new Traveler("Ana2", "", "ana@example.com", "", US, true));
        // merge folds the second result's errors into the first; the two travelers' broken names,
        // empty last name and phone fields give six errors in all.
        refused.merge(validator.validate(new Traveler("", "Rivera 3", "ana@example.com", "512555010", US, true)));
        assertEquals(6, refused.getErrors().size());
        for (HwError error : refused.getErrors()) {
            // With the code as the failure message, each code's text must differ from the generic
            // error string.
            assertNotEquals(error.getErrorCode(), RuntimeEnvironment.getApplication().getString(R.string.error_message_generic),
                    Notifier.getErrorString(RuntimeEnvironment.getApplication(), error.getErrorCode(), Vertical.HOTEL));
        }
    }

    @Test
    public void cardAddressAndPostalCodeFollowTheCardCountry() {
        CreditCardValidator validator = new CreditCardValidator();
        String expDate = monthsFromNow(12);
        assertFalse(validator.validate(card("US", "78701", "TX", "1 Main St", expDate), false).hasErrors());
        // A four-digit US postal code yields 20016.
        assertTrue(validator.validate(card("US", "7870", "TX", "1 Main St", expDate), false).hasError("20016"));
        // An empty state on a US card yields 20025.
        assertTrue(validator.validate(card("US", "78701", "", "1 Main St", expDate), false).hasError("20025"));
        // "K1A0B" lacks the Canadian postal code's space and last digit and yields 20018, while
        // "K1A 0B1" below passes.
        assertTrue(validator.validate(card("CA", "K1A0B", "ON", "1 Main St", expDate), false).hasError("20018"));
        assertFalse(validator.validate(card("CA", "K1A 0B1", "ON", "1 Main St", expDate), false).hasErrors());
        // a card number typed into the address is refused; outside US and Canada state and zip may be empty
        assertTrue(validator.validate(card("GB", "", "", "4111 1111 1111 1111", expDate), false).hasError("20020"));
        assertFalse(validator.validate(card("GB", "", "", "1 High St", expDate), false).hasErrors());
        // the review screen checks names and postal code only
        assertFalse(validator.validate(card("US", "78701", "", "", expDate), true).hasErrors());
        // A null card yields 20011 in the review mode as well.
        assertTrue(validator.validate(null, true).hasError("20011"));
    }

    @Test
    public void anExpiredOrMalformedExpiryDateStopsTheBooking() {
        CreditCardExpirationDateValidator validator = new CreditCardExpirationDateValidator();
        assertFalse(validator.validate(card("US", "78701", "TX", "1 Main St", monthsFromNow(0))).hasErrors());
        assertTrue(validator.validate(card("US", "78701", "TX", "1 Main St", monthsFromNow(-1))).hasError("20032"));
        // Month 13 cannot be parsed as a month, so the result is 20033 rather than the expired
        // code.
        assertTrue(validator.validate(card("US", "78701", "TX", "1 Main St", "13/30")).hasError("20033"));
        // A null card gives the same 20011 that CreditCardValidator uses.
        assertTrue(validator.validate(null).hasError("20011"));
    }
}
