/*
 * Defines the shared XML body for booking requests, using Simple XML annotations on its fields.
 * The coupon code, discount code, BlackBox and payment instrument are optional elements, the echo
 * token is an optional attribute, and the search result reference is required. The OAuth token
 * overrides the base-class accessors but has no XML annotation. `setPaymentInstrument` changes the
 * given payment card in place before storing it, either swapping raw card details for a token or
 * turning blank billing-address strings into null.
 */
package com.fenlario.common.api.request.booking;

import android.text.TextUtils;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

import com.fenlario.common.api.request.AbstractAPI_RQ;
import com.fenlario.common.api.request.payment.CardHolderInfo;
import com.fenlario.common.api.request.payment.NewPaymentCard;
import com.fenlario.common.api.request.payment.PaymentCard;
import com.fenlario.common.api.request.payment.PaymentInstrument;
import com.fenlario.common.api.request.search.SearchResultReference;

/**
 * Abstract base class for Booking API requests.
 */
public abstract class BookingRQ extends AbstractAPI_RQ {
    @Element(required = false, name = "CouponCode")
    protected String mCouponCode;

    @Element(required = false, name = "DiscountCode")
    protected String mDiscountCode;

    @Attribute(required = false)
    private String echoToken;

    @Element(required = false, name = "BlackBox")
    private String mBlackBox;

    /**
     * This is the only element here without `required = false`, so Simple XML treats the search
     * result reference as required.
     */
    @Element(name = "SearchResultReference")
    private SearchResultReference searchResultReference;

    @Element(required = false, name = "PaymentInstrument")
    private PaymentInstrument paymentInstrument;

    /**
     * This field has no Simple XML annotation, unlike the fields above it, and it backs the
     * overridden OAuth accessors.
     */
    private String mOAuthToken;

    public BookingRQ() {

    }

    /**
     * `url` is inherited from `AbstractAPI_RQ`. Every field not passed in here stays null until
     * its setter is called.
     */
    public BookingRQ(final String url, final String echoToken, final SearchResultReference searchResultReference) {
        this.url = url;
        this.echoToken = echoToken;
        this.searchResultReference = searchResultReference;
    }

    /**
     * Returns the BlackBox string.
     *
     * @return The BlackBox value.
     */
    public String getBlackBox() {
        return mBlackBox;
    }

    /**
     * Get the coupon code.
     *
     * @return The coupon code, or null if no coupon code is used for this request.
     */
    public String getCouponCode() {
        return mCouponCode;
    }

    public String getDiscountCode() { return mDiscountCode; }

    public String getEchoToken() {
        return echoToken;
    }

    @Override
    public String getOAuthToken() {
        return mOAuthToken;
    }

    public PaymentInstrument getPaymentInstrument() {
        return paymentInstrument;
    }

    public SearchResultReference getSearchResultReference() {
        return searchResultReference;
    }

    /**
     * Sets the BlackBox string.
     *
     * @param blackBox The BlackBox value.
     */
    public void setBlackBox(final String blackBox) {
        mBlackBox = blackBox;
    }

    /**
     * Set the coupon code.
     *
     * @param couponCode The coupon code to set.
     */
    public void setCouponCode(final String couponCode) {
        mCouponCode = couponCode;
    }

    /**
     * Set the discount code.
     *
     * @param discountCode The discount code to set.
     */
    public void setDiscountCode(final String discountCode) { mDiscountCode = discountCode; }

    public void setEchoToken(final String echoToken) {
        this.echoToken = echoToken;
    }

    @Override
    public void setOAuthToken(final String token) {
        mOAuthToken = token;
    }

    /**
     * The order of checks decides the outcome. A null instrument or a null card is stored
     * unchanged. A non-null token with a `NewPaymentCard` takes the token path. Every other case,
     * including a token with another `PaymentCard` subtype, takes the billing-address path.
     */
    public void setPaymentInstrument(String token, PaymentInstrument paybalPayment) {
        if (paybalPayment != null) {
            PaymentCard paymentCard = paybalPayment.getPaymentCard();
            if (paymentCard != null) {
                // Example: with token "t1" and a `NewPaymentCard`, the cardholder info, number,
                // expiry, type and security code all become null, and the card token becomes "t1".
                if ((token != null) && (paymentCard instanceof NewPaymentCard)) {
                    paymentCard.setCardholderInfo(null);
                    ((NewPaymentCard) paymentCard).setCardNumber(null);
                    ((NewPaymentCard) paymentCard).setExpirationDate(null);
                    ((NewPaymentCard) paymentCard).setPaymentCardType(null);
                    ((NewPaymentCard) paymentCard).setSecurityCode(null);
                    ((NewPaymentCard) paymentCard).setCardToken(token);
                } else {
                    // Each level is null-checked, so a missing cardholder info or billing address
                    // simply skips the cleanup.
                    CardHolderInfo cardHolderInfo = paymentCard.getCardholderInfo();
                    if (cardHolderInfo != null) {
                        CardHolderInfo.BillingAddress billingAddress = cardHolderInfo.getBillingAddress();
                        if (billingAddress != null) {
                            // `TextUtils.isEmpty` is true for null or "", so "" becomes null,
                            // while a string of spaces such as " " is kept because its length is
                            // 1.
                            if (TextUtils.isEmpty(billingAddress.getAddressLine1())) {
                                billingAddress.setAddressLine1(null);
                            }

                            if (TextUtils.isEmpty(billingAddress.getAddressLine2())) {
                                billingAddress.setAddressLine2(null);
                            }

                            if (TextUtils.isEmpty(billingAddress.getCity())) {
                                billingAddress.setCity(null);
                            }

                            if (TextUtils.isEmpty(billingAddress.getState())) {
                                billingAddress.setState(null);
                            }
                        }
                    }
                }

            }
        }
        // The same object the caller passed in is stored, so the caller sees any changes made
        // above. A null argument clears the instrument.
        this.paymentInstrument = paybalPayment;
    }

    public void setSearchResultReference(SearchResultReference searchResultReference) {
        this.searchResultReference = searchResultReference;
    }
}
