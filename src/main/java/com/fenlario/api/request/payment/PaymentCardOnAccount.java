/*
 * This is the card type written under the PaymentCardOnAccount element of PaymentInstrument's
 * union, adding an optional securityCode attribute to the inherited fields.
 */
package com.fenlario.api.request.payment;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

@Element
public class PaymentCardOnAccount extends PaymentCard {

    /**
     * Because of required = false, a null code is left out of the XML rather than rejected, and
     * its absence reads back as null.
     */
    @Attribute(required = false)
    private String securityCode;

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
