/*
 * Covers two layers: the static CreditCardUtilities checks for issuer and number validity, and
 * CreditCardControllerNew wired to three edit fields. setUp builds fresh fields and a controller
 * per test and installs a listener that records each issuer change in mIssuers and the last
 * complete model in mComplete. Tests then type into the fields with setText and read the
 * controller's state and what the listener captured.
 */
package com.fenlario.hotels.hwcclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenlario.hotels.hwcclib.CreditCardUtilities.CardIssuer;
import com.fenlario.hotels.hwcclib.fields.editNew.CreditCardExpirationEditField;
import com.fenlario.hotels.hwcclib.fields.editNew.CreditCardNumberEditField;
import com.fenlario.hotels.hwcclib.fields.editNew.CreditCardSecurityCodeEditField;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Card entry rules that the booking payment form rests on: issuer, Luhn, expiry, security code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreditCardEntryTest {

    private CreditCardNumberEditField mNumber;
    private CreditCardExpirationEditField mExpiration;
    private CreditCardSecurityCodeEditField mSecurityCode;
    private CreditCardControllerNew mController;
    /**
     * Each issuer the controller reports, in order; it starts empty because JUnit creates a new
     * test instance per method.
     */
    private final List<CardIssuer> mIssuers = new ArrayList<>();
    /**
     * Stays null until the controller reports a complete card, which the incomplete-card test
     * relies on.
     */
    private CreditCardModel mComplete;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        mNumber = new CreditCardNumberEditField(app);
        mExpiration = new CreditCardExpirationEditField(app);
        mSecurityCode = new CreditCardSecurityCodeEditField(app);
        // The controller takes the three fields it watches; the listener is attached after
        // construction, before any text is typed.
        mController = new CreditCardControllerNew(app, mNumber, mExpiration, mSecurityCode);
        mController.setCreditCardModelCompleteListener(new CreditCardControllerNew.CreditCardModelCompleteListener() {
            @Override
            public void onCreditCardTypeChanged(CardIssuer cardIssuer) {
                mIssuers.add(cardIssuer);
            }

            @Override
            public void onCreditCardModelComplete(CreditCardModel creditCardModel) {
                mComplete = creditCardModel;
            }
        });
    }

    @Test
    public void detectsIssuerFromLeadingDigitsAndChecksLuhnAndLength() {
        // The issuer comes from the prefix alone and spaces are allowed: "2221 00" exercises the
        // 2-series MasterCard range, and "9999" gives INVALID instead of null.
        assertEquals(CardIssuer.VISA, CreditCardUtilities.getCardIssuer("4111 1111"));
        assertEquals(CardIssuer.AMERICANEXPRESS, CreditCardUtilities.getCardIssuer("3714"));
        assertEquals(CardIssuer.MASTERCARD, CreditCardUtilities.getCardIssuer("2221 00"));
        assertEquals(CardIssuer.DISCOVER, CreditCardUtilities.getCardIssuer("6011"));
        assertEquals(CardIssuer.CHINAUNIONPAY, CreditCardUtilities.getCardIssuer("6200"));
        assertEquals(CardIssuer.INVALID, CreditCardUtilities.getCardIssuer("9999"));

        // Spaces are ignored for validity too; the 15-digit Amex number below also passes.
        assertTrue(CreditCardUtilities.isValidNumber("4111 1111 1111 1111"));
        assertTrue(CreditCardUtilities.isValidNumber("378282246310005"));
        // This number differs from the valid Visa only in its last digit, which breaks the Luhn
        // sum.
        assertFalse("Luhn fails", CreditCardUtilities.isValidNumber("4111111111111112"));
        assertFalse("too short for Visa", CreditCardUtilities.isValidNumber("4111111111111"));
    }

    @Test
    public void completeCardIsReportedWithIssuerAndSecurityCodeLength() {
        // Typing the number alone makes the controller work out the issuer and tell the listener.
        mNumber.setText("378282246310005");
        assertEquals(CardIssuer.AMERICANEXPRESS, mController.getCardIssuer());
        assertTrue(mIssuers.contains(CardIssuer.AMERICANEXPRESS));

        mExpiration.setText(nextYearExpiration());
        mSecurityCode.setText("12345");
        // The security code field is sized to the issuer: four digits for this card.
        assertEquals("1234", mSecurityCode.getText().toString());

        assertTrue(mController.isComplete());
        assertEquals("378282246310005", mComplete.getCreditCardNumber());
        assertEquals(CardIssuer.AMERICANEXPRESS, mComplete.getCardIssuer());
        assertEquals("1234", mComplete.getSecurityCode());
    }

    @Test
    public void invalidNumberOrExpiredDateKeepsTheCardIncomplete() {
        mNumber.setText("4111111111111112");
        // January of a year already past, so the expiry check must fail.
        mExpiration.setText("01/20");
        mSecurityCode.setText("123");

        assertFalse(mController.evaluateCreditCardNumber(true));
        assertFalse(mController.evaluateExpDate());
        assertFalse(mController.isComplete());
        assertNull(mComplete);
    }

    /**
     * December of next year is always in the future; the two-digit year uses %02d, so a year
     * ending in 07 gives "12/07".
     */
    private static String nextYearExpiration() {
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        return String.format("12/%02d", year % 100);
    }
}
