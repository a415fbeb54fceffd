/*
 * Shares card fields across the card element types: two attributes, addNewCard and cardNickName,
 * and an optional CardHolderInfo child element. The fields are protected so subclasses can fill
 * them directly, as PaymentCardOnAccount's four-argument constructor does.
 */
package com.fenlario.common.api.request.payment;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

public class PaymentCard {

    @Attribute
    protected boolean addNewCard;

    /**
     * Required by Simple XML's default, unlike the CardHolderInfo element below, which may be
     * absent.
     */
    @Attribute
    protected String cardNickName;

    @Element(name = "CardHolderInfo", required = false)
    protected CardHolderInfo cardholderInfo;

    public String getCardNickName() {
        return cardNickName;
    }
    public CardHolderInfo getCardholderInfo() {
        return cardholderInfo;
    }

    public boolean isAddNewCard() {
        return addNewCard;
    }

    public void setAddNewCard(boolean addNewCard) {
        this.addNewCard = addNewCard;
    }

    public void setCardNickName(String value) {
        this.cardNickName = value;
    }
    public void setCardholderInfo(CardHolderInfo value) {
        this.cardholderInfo = value;
    }


}
