/*
 * Holds the state gathered for a car booking: driver, payment instrument, the chosen search
 * result, codes and tokens, and the insurance and deposit choices. Each setter stores its argument
 * as given and each getter hands the same reference back, with no checks or copies in between. The
 * constructor sets the car vertical on the device info before the superclass receives it.
 */
package com.fenlario.cars.model.booking;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.request.customer.DriverInfo;
import com.fenlario.common.api.request.payment.PaymentInstrument;
import com.fenlario.common.api.request.search.SearchResultReference;
import com.fenlario.model.HwModel;

public class CarBookingDataLayerModel extends HwModel {

    private String mBlackBox;
    private String mButtonToken;
    private String mCouponCode;
    private String mDiscountCode;
    private DriverInfo mDriverInfo;
    private String mEdgeToken;
    private String mNwid;
    private PaymentInstrument mPaymentInstrument;
    private SearchResultReference mSearchResultReference;
    private String mSiteId;
    private String mSiteIdTime;
    /**
     * A primitive float reads 0.0 until it is set, so an unset cost cannot be told apart from a
     * zero cost.
     */
    private float insuranceTotalCost;

    /**
     * Boxed Booleans start as null, meaning no choice has been recorded yet; unboxing
     * isAcceptedDepositTerms() or isInsuranceSelected() in a condition throws NullPointerException
     * while the value is unset.
     */
    private Boolean mAcceptedDepositTerms;
    private Boolean mInsuranceSelected;

    /**
     * Passes the value returned by setVertical(Vertical.CAR) straight to the superclass
     * constructor, so a null deviceInfo throws NullPointerException before any field is set.
     */
    public CarBookingDataLayerModel(IDeviceInfo deviceInfo) {
        super(deviceInfo.setVertical(Vertical.CAR));
    }

    public String getBlackBox() {
        return mBlackBox;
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

    public DriverInfo getDriverInfo() {
        return mDriverInfo;
    }

    public String getEdgeToken() {
        return mEdgeToken;
    }

    public float getInsuranceTotalCost() {
        return insuranceTotalCost;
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

    public Boolean isAcceptedDepositTerms() {
        return mAcceptedDepositTerms;
    }

    public Boolean isInsuranceSelected() {
        return mInsuranceSelected;
    }

    public void setAcceptedDepositTerms(Boolean acceptedDepositTerms) {
        mAcceptedDepositTerms = acceptedDepositTerms;
    }

    public void setBlackBox(String blackBox) {
        mBlackBox = blackBox;
    }

    public void setButtonToken(String buttonToken) {
        mButtonToken = buttonToken;
    }

    public void setCouponCode(String couponCode) {
        mCouponCode = couponCode;
    }

    public void setDiscountCode(String discountCode) {
        mDiscountCode = discountCode;
    }

    /**
     * Keeps the reference the caller passed, so later changes made through the caller's DriverInfo
     * object also show up in this model.
     */
    public void setDriverInfo(DriverInfo driverInfo) {
        mDriverInfo = driverInfo;
    }

    public void setEdgeToken(String edgeToken) {
        mEdgeToken = edgeToken;
    }

    public void setInsuranceSelected(Boolean insuranceSelected) {
        mInsuranceSelected = insuranceSelected;
    }

    /**
     * Any float is stored without checks, including negative values and NaN.
     */
    public void setInsuranceTotalCost(float insuranceTotalCost) {
        this.insuranceTotalCost = insuranceTotalCost;
    }

    public void setNwid(String nwid) {
        mNwid = nwid;
    }

    public void setPaymentInstrument(PaymentInstrument paymentInstrument) {
        mPaymentInstrument = paymentInstrument;
    }

    public void setSearchResultReference(SearchResultReference searchResultReference) {
        mSearchResultReference = searchResultReference;
    }

    public void setSiteId(String siteId) {
        mSiteId = siteId;
    }

    public void setSiteIdTime(String siteIdTime) {
        mSiteIdTime = siteIdTime;
    }

}
