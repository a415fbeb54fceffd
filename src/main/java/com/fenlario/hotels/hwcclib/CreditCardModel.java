/*
 * Holds one card entry exactly as given: the number, the expiration date, the security code and
 * the issuer. The fields are final and only the constructor sets them, and it does no checking of
 * length, issuer or Luhn digit.
 */
package com.fenlario.hotels.hwcclib;

import java.util.Date;

/**
 * A complete card entry: number, expiration month (first day), security code and issuer.
 */
public class CreditCardModel {

    private final String mCreditCardNumber;
    private final Date mExpirationDate;
    private final String mSecurityCode;
    private final CreditCardUtilities.CardIssuer mCardIssuer;

    public CreditCardModel(String creditCardNumber, Date expirationDate, String securityCode, CreditCardUtilities.CardIssuer cardIssuer) {
        mCreditCardNumber = creditCardNumber;
        mExpirationDate = expirationDate;
        mSecurityCode = securityCode;
        mCardIssuer = cardIssuer;
    }

    public String getCreditCardNumber() {
        return mCreditCardNumber;
    }

    public Date getExpirationDate() {
        // This returns the same Date object that the constructor received, not a copy.
        return mExpirationDate;
    }

    public String getSecurityCode() {
        return mSecurityCode;
    }

    public CreditCardUtilities.CardIssuer getCardIssuer() {
        return mCardIssuer;
    }
}
