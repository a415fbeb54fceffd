/*
 * Builds the XML body of a customer-profile update that carries one payment card. The outer
 * request wraps a single AccountDataPaymentCard under an AccountData element, and Simple XML maps
 * the annotated fields to elements and attributes. Callers fill the card through its chained
 * setters, then pass it to a constructor along with an optional URL. The OAuth token is set
 * separately and has no annotation, so it stays out of the XML.
 */
package com.fenlario.common.api.request.customer;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import com.fenlario.common.api.request.AbstractAPI_RQ;
import com.fenlario.common.api.request.payment.CardHolderInfo;

@Root(name = "UpdateCustomerProfileRQ")
public class UpdateCustomerProfileRQ extends AbstractAPI_RQ {

    /**
     * Holds one card, despite the field name. Without required=false, Simple XML treats
     * AccountData as a required element, whereas the traveler-info request marks every member
     * inside its payload optional.
     */
    @Element(name = "AccountData")
    private AccountDataPaymentCard mAccountDataPaymentCardList;

    private String mOAuthToken;

    public UpdateCustomerProfileRQ() {
    }

    public UpdateCustomerProfileRQ(AccountDataPaymentCard account) {
        // Leaves url null, for callers that send the request without supplying an endpoint
        // address.
        this(null, account);
    }

    public UpdateCustomerProfileRQ(String url, AccountDataPaymentCard account) {
        this.url = url;
        this.mAccountDataPaymentCardList = account;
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
    public void setOAuthToken(String OAuthToken) {
        this.mOAuthToken = OAuthToken;
    }

    @Root(name = "AccountData")
    public static class AccountDataPaymentCard {

        // xsi:type attribute identifying the account data kind
        @Attribute(name = "type")
        @Namespace(reference =  "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi")
        private static final String TYPE = "PaymentCard";

        /**
         * A primitive is never null, so the delete attribute is always written, as false unless
         * setDelete(true) was called.
         */
        @Attribute(name = "delete")
        private boolean delete;

        @Element(name = "CardHolderInfo")
        private CardHolderInfo cardHolderInfo;

        @Element(name = "PaymentCardType")
        private String paymentCardType;

        @Element(name = "CardNumber")
        private String cardNumber;

        @Element(name = "ExpirationDate")
        private String expirationDate;

        /**
         * The nickname goes out as an attribute, not an element, and is required by default, so a
         * card built without setCardNickName carries null here.
         */
        @Attribute(name = "cardNickName")
        private String cardNickName;

        /**
         * Returns the fixed xsi:type value; there is no setter because the constant is the same
         * for every card.
         */
        public String getType() {
            return TYPE;
        }

        public boolean getDelete() {
            return delete;
        }

        public CardHolderInfo getCardHolderInfo() {
            return cardHolderInfo;
        }

        public String getPaymentCardType() {
            return paymentCardType;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public String getCardNickName() {
            return cardNickName;
        }

        /**
         * @param delete the delete to set
         */
        public AccountDataPaymentCard setDelete(boolean delete) {
            // Each setter returns this so a card can be built in one chain, e.g. new
            // AccountDataPaymentCard().setCardNumber(n).setExpirationDate(d).setDelete(false).
            this.delete = delete;
            return this;
        }

        public AccountDataPaymentCard setCardHolderInfo(CardHolderInfo cardHolder) {
            this.cardHolderInfo = cardHolder;
            return this;
        }

        /**
         * @param paymentCardType the paymentCardType to set
         */
        public AccountDataPaymentCard setPaymentCardType(String paymentCardType) {
            this.paymentCardType = paymentCardType;
            return this;

        }

        /**
         * @param cardNumber the cardNumber to set
         */
        public AccountDataPaymentCard setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        /**
         * @param expirationDate the expirationDate to set
         */
        public AccountDataPaymentCard setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
            return this;
        }

        /**
         * @param cardNickName the card nick name to set
         */
        public AccountDataPaymentCard setCardNickName(String cardNickName) {
            this.cardNickName = cardNickName;
            return this;
        }

    }

}
