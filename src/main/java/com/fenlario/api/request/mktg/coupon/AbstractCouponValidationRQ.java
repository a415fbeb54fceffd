/*
 * Serves as the shared base for coupon validation requests. It carries the coupon code, the search
 * result reference the coupon is checked against, and an optional payment instrument. The root
 * element name is left to subclasses such as the hotel request. Only SearchResultReference is a
 * required element; CouponCode and PaymentInstrument are left out when null.
 */
package com.fenlario.api.request.mktg.coupon;

import com.fenlario.api.request.AbstractAPI_RQ;
import com.fenlario.api.request.payment.PaymentInstrument;
import com.fenlario.api.request.search.SearchResultReference;

import org.simpleframework.xml.Element;

public abstract class AbstractCouponValidationRQ extends AbstractAPI_RQ {

    /**
     * Protected, so subclasses can read or replace the code directly; the element is optional in
     * XML.
     */
    @Element(name = "CouponCode", required = false)
    protected String mCouponCode;

    @Element(name = "SearchResultReference")
    private SearchResultReference mSearchResultReference;

    @Element(name = "PaymentInstrument", required = false)
    private PaymentInstrument mPaymentInstrument;

    /**
     * Leaves all three fields null until the setters fill them.
     */
    protected AbstractCouponValidationRQ() {
    }

    /**
     * url is an inherited field. A null coupon code or payment instrument is allowed, but a null
     * search result reference fails when the request is written.
     */
    protected AbstractCouponValidationRQ(String url, String couponCode, SearchResultReference searchResultReference, PaymentInstrument paymentInstrument) {
        super();
        this.url = url;
        mCouponCode = couponCode;
        mSearchResultReference = searchResultReference;
        mPaymentInstrument = paymentInstrument;
    }

    public String getCouponCode() {
        return mCouponCode;
    }

    public void setCouponCode(String couponCode) {
        mCouponCode = couponCode;
    }

    public SearchResultReference getSearchResultReference() {
        return mSearchResultReference;
    }

    public void setSearchResultReference(SearchResultReference reference) {
        mSearchResultReference = reference;
    }

    public PaymentInstrument getPaymentInstrument() {
        return mPaymentInstrument;
    }

    public void setPaymentInstrument(PaymentInstrument paymentInstrument) {
        mPaymentInstrument = paymentInstrument;
    }
}
