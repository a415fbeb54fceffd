/*
 * Holds the inputs for adding a credit card as a mutable model: a card number, a card type, two
 * token strings and a CreditCardDto. Each value is set and read through its own accessor, and all
 * of them start null. The device info given to the constructor goes straight to HwModel.
 */
package com.fenlario.user;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.model.HwModel;

public class CreateCreditCardModel extends HwModel
{
    private String mCardNumber;
    private String mCardType;
    private String mEdgeToken;
    private String mNonceToken;
    /**
     * Kept apart from the card number and type strings, so setting one never changes the others.
     */
    private CreditCardDto mPayment;

    /* Constructors */
    public CreateCreditCardModel(IDeviceInfo deviceInfo)
    {
        super(deviceInfo);
    }

    /**** Standard Getters *******/
    public String getCardNumber() { return mCardNumber; }
    public String getCardType() { return mCardType; }
    public String getEdgeToken() { return mEdgeToken; }
    public String getNonceToken() { return mNonceToken; }
    public CreditCardDto getPayment() { return mPayment; }

    /**** Standard Setters *******/
    public void setCardNumber(String cardNumber) { mCardNumber = cardNumber; }
    public void setCardType(String cardType) { mCardType = cardType; }
    public void setEdgeToken(String edgeToken) { mEdgeToken = edgeToken; }
    public void setNonceToken(String nonceToken) { mNonceToken = nonceToken; }
    public void setPayment(CreditCardDto payment) { mPayment = payment; }
}
