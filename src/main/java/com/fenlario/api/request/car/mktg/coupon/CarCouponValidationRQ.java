/*
 * Coupon validation request for cars, serialized under the CarCouponValidationRQ root element. It
 * passes url, echo token, search reference and payment to AbstractCouponValidationRQ and adds an
 * optional DriverInfo element. That element is left out of the XML when it is null.
 */
package com.fenlario.api.request.car.mktg.coupon;

import com.fenlario.api.request.car.customer.DriverInfo;
import com.fenlario.api.request.mktg.coupon.AbstractCouponValidationRQ;
import com.fenlario.api.request.payment.PaymentInstrument;
import com.fenlario.api.request.search.SearchResultReference;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/************************************************
 * Car-specific coupon validation request class for the coupon validation API.
 *
 ************************************************/

@Root(name = "CarCouponValidationRQ")
public class CarCouponValidationRQ extends AbstractCouponValidationRQ
{
    /**
     * Optional here, whereas CarBookingRQ marks its DriverInfo element as required.
     */
    @Element(name = "DriverInfo", required = false)
    private DriverInfo mDriverInfo;

    public CarCouponValidationRQ(String url, String echoToken, SearchResultReference searchResultReference,
                                    PaymentInstrument paymentInstrument, DriverInfo driverInfo)
    {
        super(url, echoToken, searchResultReference, paymentInstrument);
        mDriverInfo = driverInfo;
    }

    /**
     * Empty constructor leaves the driver info null.
     */
    public CarCouponValidationRQ()
    {
    }

    public DriverInfo getDriverInfo()
    {
        return mDriverInfo;

    }

    public void setDriverInfo(DriverInfo driverInfo)
    {
        mDriverInfo = driverInfo;
    }
}
