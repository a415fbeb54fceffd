/*
 * Extends PaymentCard with the details of a card being added. The type and security code are XML
 * attributes, while the number, expiry and token are optional child elements. The seven-argument
 * constructor also sets the inherited fields addNewCard, cardNickName and cardholderInfo. It
 * leaves cardToken null, so the token comes only from setCardToken or the XML reader.
 */
package com.fenlario.common.api.request.payment;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A card that is not on the account yet: it carries its type, number and expiry.
 */
@Root(name = "NewPaymentCard")
public class NewPaymentCard extends PaymentCard {

    /**
     * An attribute rather than an element, so it sits on the NewPaymentCard tag itself, next to
     * securityCode.
     */
    @Attribute(required = false)
    private String paymentCardType;

    @Element(name = "CardNumber", required = false)
    private String cardNumber;

    @Element(name = "ExpirationDate", required = false)
    private String expirationDate;

    @Attribute(required = false)
    private String securityCode;

    @Element(name = "CardToken", required = false)
    private String cardToken;

    public NewPaymentCard() {
    }

    /**
     * Takes the card holder last, after the security code, and takes no token.
     */
    public NewPaymentCard(boolean addNewCard, String cardNickName, String paymentCardType, String cardNumber,
            String expirationDate, String securityCode, CardHolderInfo cardholderInfo) {
        this.addNewCard = addNewCard;
        this.cardNickName = cardNickName;
        this.paymentCardType = paymentCardType;
        this.cardNumber = cardNumber;
        this.expirationDate = expirationDate;
        this.securityCode = securityCode;
        this.cardholderInfo = cardholderInfo;
    }

    public String getPaymentCardType() {
        return paymentCardType;
    }

    public void setPaymentCardType(String paymentCardType) {
        this.paymentCardType = paymentCardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }
}
