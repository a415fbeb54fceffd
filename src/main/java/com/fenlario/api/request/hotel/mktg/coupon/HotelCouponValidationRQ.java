/*
 * Builds the XML request that asks for a hotel coupon to be checked. It adds an optional list of
 * hotel guests to the coupon code, search result reference and payment instrument that the parent
 * request carries. Simple XML maps the class to the HotelCouponValidationRQ root element.
 */
package com.fenlario.api.request.hotel.mktg.coupon;

import com.fenlario.api.request.customer.GuestInfo;
import com.fenlario.api.request.mktg.coupon.AbstractCouponValidationRQ;
import com.fenlario.api.request.payment.PaymentInstrument;
import com.fenlario.api.request.search.SearchResultReference;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "HotelCouponValidationRQ")
public class HotelCouponValidationRQ extends AbstractCouponValidationRQ {

    /**
     * With required = false, a null list is left out when writing, and a response without
     * HotelGuests still parses, leaving the field null.
     */
    @ElementList(name = "HotelGuests", required = false)
    private List<GuestInfo> mHotelGuests;


    public HotelCouponValidationRQ() {
    }

    public HotelCouponValidationRQ(String url, String couponCode, SearchResultReference searchResultReference, PaymentInstrument paymentInstrument, List<GuestInfo> hotelGuests) {
        super(url, couponCode, searchResultReference, paymentInstrument);
        mHotelGuests = hotelGuests;
    }

    public List<GuestInfo> getHotelGuests() {
        return mHotelGuests;
    }

    public void setHotelGuests(List<GuestInfo> hotelGuests) {
        mHotelGuests = hotelGuests;
    }
}
