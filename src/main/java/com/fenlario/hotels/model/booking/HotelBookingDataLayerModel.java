/*
 * Holds the data for one hotel booking and returns it unchanged: the search result reference,
 * amenities, payment instrument, guests, coupon and discount codes, a duplicate-booking flag, two
 * tokens and site id values. The constructor is the only place with logic. It calls setVertical
 * with HOTEL on the device info and hands the return value to the HwModel constructor. Every other
 * method only reads or writes one field.
 */
package com.fenlario.hotels.model.booking;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.request.customer.GuestInfo;
import com.fenlario.common.api.request.payment.PaymentInstrument;
import com.fenlario.common.api.request.search.SearchResultReference;
import com.fenlario.hotel.api.request.details.ADAAmenity;
import com.fenlario.model.HwModel;

import java.util.List;

public class HotelBookingDataLayerModel extends HwModel {

    /**
     * Every reference field reads as null until its setter runs. No getter or setter checks, trims
     * or converts a value.
     */
    private SearchResultReference mSearchResultReference;
    private List<ADAAmenity> mAmenities;
    private String mNwid;

    private PaymentInstrument mPaymentInstrument;
    private List<GuestInfo> mHotelGuests;
    private String mCouponCode;
    private String mDiscountCode;
    /**
     * Reads as false until setAllowDuplicateBookingFlag is called with true.
     */
    private boolean mAllowDuplicateBookingFlag;

    private String mButtonToken;
    private String mEdgeToken;

    private String mSiteId;
    private String mSiteIdTime;

    /**
     * deviceInfo must be non-null, since setVertical is called on it first. HwModel receives
     * whatever setVertical returns, set to Vertical.HOTEL.
     */
    public HotelBookingDataLayerModel(final IDeviceInfo deviceInfo) {
        super(deviceInfo.setVertical(Vertical.HOTEL));
    }

    public boolean getAllowDuplicateBookingFlag() {
        return mAllowDuplicateBookingFlag;
    }

    public List<ADAAmenity> getAmenities() {
        return mAmenities;
    }

    public String getButtonToken() {
        return mButtonToken;
    }

    public String getCouponCode() {
        return mCouponCode;
    }

    public String getDiscountCode() {
        return mDiscountCode;
    }

    public String getEdgeToken() {
        return mEdgeToken;
    }

    public List<GuestInfo> getHotelGuests() {
        return mHotelGuests;
    }

    public String getNwid() {
        return mNwid;
    }

    public PaymentInstrument getPaymentInstrument() {
        return mPaymentInstrument;
    }

    public SearchResultReference getSearchResultReference() {
        return mSearchResultReference;
    }

    public String getSiteId() {
        return mSiteId;
    }

    public String getSiteIdTime() {
        return mSiteIdTime;
    }

    public void setAllowDuplicateBookingFlag(final boolean allowDuplicateBookingFlag) {
        mAllowDuplicateBookingFlag = allowDuplicateBookingFlag;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through getAmenities.
     */
    public void setAmenities(final List<ADAAmenity> amenities) {
        mAmenities = amenities;
    }

    public void setButtonToken(final String buttonToken) {
        mButtonToken = buttonToken;
    }

    public void setCouponCode(final String couponCode) {
        mCouponCode = couponCode;
    }

    public void setDiscountCode(final String discountCode) {
        mDiscountCode = discountCode;
    }

    public void setEdgeToken(final String edgeToken) {
        mEdgeToken = edgeToken;
    }

    /**
     * Stores the given list itself, so guests added to or removed from it afterwards appear in
     * getHotelGuests.
     */
    public void setHotelGuests(final List<GuestInfo> hotelGuests) {
        mHotelGuests = hotelGuests;
    }

    public void setNwid(final String nwid) {
        mNwid = nwid;
    }

    public void setPaymentInstrument(final PaymentInstrument paymentInstrument) {
        mPaymentInstrument = paymentInstrument;
    }

    public void setSearchResultReference(final SearchResultReference searchResultReference) {
        mSearchResultReference = searchResultReference;
    }

    /**
     * Site id and its time are stored separately, and neither setter updates the other.
     */
    public void setSiteId(final String siteId) {
        mSiteId = siteId;
    }

    public void setSiteIdTime(final String siteIdTime) {
        mSiteIdTime = siteIdTime;
    }
}
