/*
 * Booking request data serialized with Simple XML: an optional echoToken attribute, a required
 * SearchResultReference element, optional PaymentInstrument and CouponCode elements, and the
 * inherited ClientInfo. The four-argument constructor fills the url and the first three fields.
 * The coupon code, client info and token are left to their setters. The OAuth token sits in an
 * unannotated field, so it stays with the object but is not written into the XML.
 */
package com.fenlario.api.request.booking;

import com.fenlario.api.request.AbstractAPI_RQ;
import com.fenlario.api.request.payment.PaymentInstrument;
import com.fenlario.api.request.search.SearchResultReference;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

/************************************************
 * Request class for the booking API.
 *
 ************************************************/
public class BookingRQ extends AbstractAPI_RQ
{
    @Attribute(required = false)
    private String echoToken;

    @Element(name = "SearchResultReference")
    private SearchResultReference searchResultReference;

    @Element(name = "PaymentInstrument", required = false)
    private PaymentInstrument paymentInstrument;

    @Element(name = "CouponCode", required = false)
    protected String mCouponCode;

    /**
     * Overrides the base class's no-op token handling, so a token set on a booking is kept and
     * returned.
     */
    private String mOAuthToken;

    /**
     * Empty constructor, used when fields are filled through setters or while reading XML.
     */
    public BookingRQ()
    {
    }

    /**
     * Leaves client info and coupon code unset; a null coupon code leaves its optional element out
     * of the XML.
     */
    public BookingRQ(String url, String echoToken, SearchResultReference searchResultReference, PaymentInstrument paymentInstrument)
    {
        this.url = url;
        this.echoToken = echoToken;
        this.searchResultReference = searchResultReference;
        this.paymentInstrument = paymentInstrument;
    }

    public String getEchoToken()
    {
        return echoToken;
    }

    public void setEchoToken(String echoToken)
    {
        this.echoToken = echoToken;
    }

    public SearchResultReference getSearchResultReference()
    {
        return searchResultReference;
    }

    public void setSearchResultReference(SearchResultReference searchResultReference)
    {
        this.searchResultReference = searchResultReference;
    }

    public PaymentInstrument getPaymentInstrument()
    {
        return paymentInstrument;
    }

    public void setPaymentInstrument(PaymentInstrument paymentInstrument)
    {
        this.paymentInstrument = paymentInstrument;
    }

    public String getCouponCode()
    {
        return mCouponCode;
    }

    public void setCouponCode(String couponCode)
    {
        mCouponCode = couponCode;
    }

    @Override
    public String getOAuthToken()
    {
        return mOAuthToken;
    }

    @Override
    public void setOAuthToken(String oauthToken)
    {
        mOAuthToken = oauthToken;
    }
}
