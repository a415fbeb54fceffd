/*
 * Adds an optional securityCode attribute to the PaymentCard fields; PaymentInstrument writes an
 * instance of this class under the PaymentCardOnAccount element name.
 */
package com.fenlario.common.api.request.payment;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

@Element
public class PaymentCardOnAccount extends PaymentCard {

    @Attribute(required = false)
    private String securityCode;

    public PaymentCardOnAccount() {
    }

    /**
     * Assigns the inherited protected fields directly, because PaymentCard has no constructor that
     * takes them.
     */
    public PaymentCardOnAccount(boolean addNewCard, String cardNickName, String securityCode, CardHolderInfo cardholderInfo) {
        this.addNewCard = addNewCard;
        this.cardNickName = cardNickName;
        this.securityCode = securityCode;
        this.cardholderInfo = cardholderInfo;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

}
