/*
 * Models one payment method as five string fields, which Jackson binds from the JSON keys named on
 * them while skipping unknown keys. The accessors only store and return values. The fields are
 * protected so the package helper and the Parcel wrapper can set them without going through these
 * methods.
 */
package com.fenlario.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class PaymentMethod {

    @JsonProperty("xsi")
    protected String mXsi;

    @JsonProperty("type")
    protected String mType;

    @JsonProperty("cardNickName")
    protected String mCardNickName;

    @JsonProperty("paymentCardType")
    protected String mPaymentCardType;

    @JsonProperty("cardNumber")
    protected String mCardNumber;

    /**
     * Jackson needs this constructor, and so does the Parcel reader, which builds an empty
     * instance and then assigns each field.
     */
    public PaymentMethod() {
    }

    public String getXsi() {
        return mXsi;
    }

    public void setXsi(String xsi) {
        this.mXsi = xsi;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getCardNickName() {
        return mCardNickName;
    }

    public void setCardNickName(String cardNickName) {
        mCardNickName = cardNickName;
    }

    public String getPaymentCardType() {
        return mPaymentCardType;
    }

    public void setPaymentCardType(String paymentCardType) {
        mPaymentCardType = paymentCardType;
    }

    public String getCardNumber() {
        return mCardNumber;
    }

    public void setCardNumber(String cardNumber) {
        mCardNumber = cardNumber;
    }
}
