/*
 * Describes a profile update that carries one payment card. The caller builds an
 * AccountDataPaymentCard through its chained setters and passes it with the endpoint URL to the
 * constructor. Simple XML then writes the card as the AccountData element under an
 * UpdateCustomerProfileRQ root. The OAuth token has no XML annotation in this class and is held
 * behind the overridden accessors.
 */
package com.fenlario.api.request.customer;

import com.fenlario.api.request.AbstractAPI_RQ;
import com.fenlario.api.request.payment.CardHolderInfo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "UpdateCustomerProfileRQ")
public class UpdateCustomerProfileRQ extends AbstractAPI_RQ {

    /**
     * Not annotated for Simple XML, unlike the card field below; it is reached only through
     * getOAuthToken and setOAuthToken.
     */
    private String mOAuthToken;

    /**
     * Holds a single card object, not a collection, mapped to one AccountData element.
     */
    @Element(name = "AccountData")
    private AccountDataPaymentCard mAccountDataPaymentCardList;

    public UpdateCustomerProfileRQ() {
    }

    /**
     * Stores the given card object itself, so setter calls made on it afterwards still change this
     * request.
     */
    public UpdateCustomerProfileRQ(String url, AccountDataPaymentCard accountDataPaymentCardList) {
        this.url = url;
        mAccountDataPaymentCardList = accountDataPaymentCardList;
    }

    /**
     * Get OAuth Token
     * @return String
     */
    @Override
    public String getOAuthToken() {
        return mOAuthToken;
    }

    /**
     * Set OAuth Token
     * @param token String
     */
    @Override
    public void setOAuthToken(String token) {
        mOAuthToken = token;
    }

    @Root(name = "AccountData")
    public static class AccountDataPaymentCard {

        /**
         * Fixed to PaymentCard and qualified with the xsi prefix of the XML Schema instance
         * namespace, so the type cannot vary per card; getType returns the same constant.
         */
        @Attribute(name = "type")
        @Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi")
        private static final String TYPE = "PaymentCard";

        /**
         * A primitive, so it is false until setDelete is called and the delete attribute always
         * has a value.
         */
        @Attribute(name = "delete")
        private boolean delete;

        @Element(name = "CardNumber")
        private String cardNumber;

        @Element(name = "PaymentCardType")
        private String paymentCardType;

        @Element(name = "CardHolderInfo")
        private CardHolderInfo cardHolderInfo;

        @Element(name = "ExpirationDate")
        private String expirationDate;

        /**
         * Written as an attribute of AccountData, not as a child element like the card number,
         * type, holder and expiration date.
         */
        @Attribute(name = "cardNickName")
        private String cardNickName;

        public String getType() {
            return TYPE;
        }

        /**
         * Each setter returns this so calls chain, as in new
         * AccountDataPaymentCard().setCardNumber(n).setExpirationDate(d).
         */
        public AccountDataPaymentCard setDelete(boolean delete) {
            this.delete = delete;
            return this;
        }

        public boolean getDelete() {
            return delete;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public AccountDataPaymentCard setCardNumber(String aCardNumber) {
            cardNumber = aCardNumber;
            return this;
        }

        public String getPaymentCardType() {
            return paymentCardType;
        }

        public AccountDataPaymentCard setPaymentCardType(String paymentCardType) {
            this.paymentCardType = paymentCardType;
            return this;
        }

        public AccountDataPaymentCard setCardHolderInfo(CardHolderInfo cardHolderInfo) {
            this.cardHolderInfo = cardHolderInfo;
            return this;
        }

        public CardHolderInfo getCardHolderInfo() {
            return cardHolderInfo;
        }

        public AccountDataPaymentCard setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
            return this;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public AccountDataPaymentCard setCardNickName(String cardNickName) {
            this.cardNickName = cardNickName;
            return this;
        }

        public String getCardNickName() {
            return cardNickName;
        }
    }
}
