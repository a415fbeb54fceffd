package com.fenlario.hotel.api.request;

import bf.e_2;
import bf.n_2;

import com.fenlario.common.api.request.customer.GuestInfo;
import com.fenlario.common.api.request.mktg.coupon.AbstractCouponValidationRQ;
import com.fenlario.common.api.request.search.SearchResultReference;

import java.util.List;

@n_2(name = "HotelCouponValidationRQ")
public class HotelCouponValidationRQ extends AbstractCouponValidationRQ {
    @e_2(name = "HotelGuests", required = false)
    private List<GuestInfo> mHotelGuests;

    /**
     * Leaves every field at its default, so the guest list stays null until it is set.
     */
    public HotelCouponValidationRQ() {
    }

    /**
     * The guest list reference is kept as passed; it is not copied.
     */
    public HotelCouponValidationRQ(String couponCode, String orderSessionID, SearchResultReference searchResultReference, List<GuestInfo> hotelGuests) {
        super(couponCode, orderSessionID, searchResultReference);
        mHotelGuests = hotelGuests;
    }

    public List<GuestInfo> getHotelGuests() {
        return mHotelGuests;
    }

    @Override
    public String getLoggingPrefix() {
        return "";
    }

    public void setHotelGuests(List<GuestInfo> hotelGuests) {
        mHotelGuests = hotelGuests;
    }
}
