/*
 * Defines the hotel coupon validation request that Simple XML writes under the root element
 * HotelCouponValidationRQ. It adds an optional guest list to the coupon code, order session ID and
 * search result reference handled by the base class.
 */
package com.fenlario.hotel.api.request;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import com.fenlario.common.api.request.customer.GuestInfo;
import com.fenlario.common.api.request.mktg.coupon.AbstractCouponValidationRQ;
import com.fenlario.common.api.request.search.SearchResultReference;

import java.util.List;

@Root(name = "HotelCouponValidationRQ")
public class HotelCouponValidationRQ extends AbstractCouponValidationRQ {
    /**
     * Because required is false, a null list is left out when writing, and a missing element is
     * accepted when reading.
     */
    @ElementList(name = "HotelGuests", required = false)
    private List<GuestInfo> mHotelGuests;

    /**
     * Simple XML needs a no-argument constructor to build the object when reading XML.
     */
    public HotelCouponValidationRQ() {
    }

    public HotelCouponValidationRQ(String couponCode, String orderSessionID, SearchResultReference searchResultReference, List<GuestInfo> hotelGuests) {
        super(couponCode, orderSessionID, searchResultReference);
        mHotelGuests = hotelGuests;
    }

    public List<GuestInfo> getHotelGuests() {
        return mHotelGuests;
    }

    @Override
    public String getLoggingPrefix() {
        // An empty prefix is returned to the base request's logging.
        return "";
    }

    public void setHotelGuests(List<GuestInfo> hotelGuests) {
        mHotelGuests = hotelGuests;
    }
}
