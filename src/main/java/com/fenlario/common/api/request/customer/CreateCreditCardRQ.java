/*
 * Builds a `PaymentCardData` XML document with a required `echoToken` attribute and a required
 * `PaymentCard` child element. The nested `CreateCreditCardPayment` holds that card's fields, all
 * of them optional. The OAuth token sits beside these fields with no annotation and backs the
 * overridden accessors.
 */
package com.fenlario.common.api.request.customer;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.fenlario.common.api.request.AbstractAPI_RQ;
import com.fenlario.common.api.request.payment.CardHolderInfo;

@Root(name = "PaymentCardData")
public class CreateCreditCardRQ extends AbstractAPI_RQ {
    /**
     * The attribute has no `required = false`, so Simple XML treats it as required.
     */
    @Attribute(name = "echoToken")
    private String echoToken;

    /**
     * This element is also required by default. The no-arg constructor leaves it null until it is
     * set through the other constructor.
     */
    @Element(name = "PaymentCard")
    private CreateCreditCardPayment mCreateCreditCardPayment;

    private String mOAuthToken;

    public CreateCreditCardRQ() {
        // needed for SimpleXml
    }

    /**
     * The OAuth token is not set here and must be supplied through `setOAuthToken`.
     */
    public CreateCreditCardRQ(String echoToken, CreateCreditCardPayment createCreditCardPayment) {
        this.echoToken = echoToken;
        mCreateCreditCardPayment = createCreditCardPayment;
    }

    @Override
    public String getLoggingPrefix() {
        return "";
    }

    @Override
    public String getOAuthToken() {
        return mOAuthToken;
    }

    @Override
    public void setOAuthToken(String token) {
        mOAuthToken = token;
    }

    /**
     * Every member is marked `required = false`, so Simple XML leaves out any that is null when it
     * writes the card. `cardNickName` is written as an attribute on `PaymentCard`, and the others
     * are written as child elements.
     */
    @Root(name = "PaymentCard")
    public static class CreateCreditCardPayment {
        @Attribute(name = "cardNickName", required = false)
        private String cardNickName;

        @Element(name = "CardHolderInfo", required = false)
        private CardHolderInfo cardHolderInfo;

        @Element(name = "CardNumber", required = false)
        private String cardNumber;

        @Element(name = "CardToken", required = false)
        private String cardToken;

        @Element(name = "ExpirationDate", required = false)
        private String expirationDate;

        @Element(name = "PaymentCardType", required = false)
        private String paymentCardType;

        public CardHolderInfo getCardHolderInfo() {
            return cardHolderInfo;
        }

        public String getCardNickName() {
            return cardNickName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCardToken() {
            return cardToken;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public String getPaymentCardType() {
            return paymentCardType;
        }


        public void setCardHolderInfo(CardHolderInfo cardHolderInfo) {
            this.cardHolderInfo = cardHolderInfo;
        }

        public void setCardNickName(String cardNickName) {
            this.cardNickName = cardNickName;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public void setCardToken(String cardToken) {
            this.cardToken = cardToken;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setPaymentCardType(String paymentCardType) {
            this.paymentCardType = paymentCardType;
        }
    }
}
