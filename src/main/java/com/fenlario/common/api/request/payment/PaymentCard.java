package com.fenlario.common.api.request.payment;

import bf.XmlAttribute;
import bf.XmlElement;

/**
 * Base type for card payments. Its fields are protected so subclass constructors can assign them
 * directly.
 */
public class PaymentCard {

    @XmlAttribute
    protected boolean addNewCard;

    @XmlAttribute
    protected String cardNickName;

    /**
     * Optional. When it is null, no CardHolderInfo element is written.
     */
    @XmlElement(name = "CardHolderInfo", required = false)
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
