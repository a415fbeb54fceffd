/*
 * Carries a car coupon validation request as Simple XML. It adds an optional DriverInfo element to
 * the coupon code, coupon type and search result reference handled by AbstractCouponValidationRQ.
 * The empty constructor lets the XML framework build an instance before filling fields; the
 * four-argument one is for callers building a request directly.
 */
package com.fenlario.car.api.request.coupon;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.fenlario.common.api.request.customer.DriverInfo;
import com.fenlario.common.api.request.mktg.coupon.AbstractCouponValidationRQ;
import com.fenlario.common.api.request.search.SearchResultReference;

@Root(name="CarCouponValidationRQ")
public class CarCouponValidationRQ extends AbstractCouponValidationRQ
{
    /**
     * required = false lets a request with no driver details serialize and parse; getDriverInfo
     * then returns null.
     */
    @Element(name = "DriverInfo", required = false)
    private DriverInfo mDriverInfo;

    public CarCouponValidationRQ() {}

    public CarCouponValidationRQ(String couponCode, String couponType, SearchResultReference searchResultReference,
            DriverInfo driverInfo) {
        super(couponCode, couponType, searchResultReference);
        mDriverInfo = driverInfo;
    }

    public DriverInfo getDriverInfo() {
        return mDriverInfo;
    }

    @Override
    public String getLoggingPrefix() {
        return "";
    }

    public void setDriverInfo(DriverInfo driverInfo) {
        mDriverInfo = driverInfo;
    }
}
