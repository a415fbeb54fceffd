package com.fenlario.common.api.request.payment;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A card that is not on the account yet: it carries its type, number and expiry.
 */
@Root(name = "NewPaymentCard")
public class NewPaymentCard extends PaymentCard {

    @Attribute(required = false)
    private String cardType;

    @Element(name = "CardNumber", required = false)
    private String cardNumber;

    @Element(name = "ExpirationDate", required = false)
    private String expirationDate;

    @Attribute(required = false)
    private String securityCode;

    public NewPaymentCard() {
    }

    public NewPaymentCard(boolean addNewCard, String cardNickName, String cardType, String cardNumber,
            String expirationDate, String securityCode, CardHolderInfo cardholderInfo) {
        this.addNewCard = addNewCard;
        this.cardNickName = cardNickName;
        this.cardType = cardType;
        this.cardNumber = cardNumber;
        this.expirationDate = expirationDate;
        this.securityCode = securityCode;
        this.cardholderInfo = cardholderInfo;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getSecurityCode() {
        return securityCode;
    }
}
