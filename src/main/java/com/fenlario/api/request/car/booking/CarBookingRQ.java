package com.fenlario.api.request.car.booking;

import com.fenlario.api.request.booking.BookingRQ;
import com.fenlario.api.request.car.customer.DriverInfo;
import com.fenlario.api.request.payment.PaymentInstrument;
import com.fenlario.api.request.search.SearchResultReference;

import org.simpleframework.xml.d_2;
import org.simpleframework.xml.o;

/************************************************
 * Car-specific request class for the booking API.
 *
 ************************************************/

@o(a = "CarBookingRQ")
public class CarBookingRQ extends BookingRQ
{
    /**
     * Primitive flags default to false, so the no-arg constructor yields a request with insurance
     * declined and deposit terms not accepted.
     */
    @d_2(a = "InsuranceSelected")
    private boolean insuranceSelected;

    @d_2(a = "AcceptedDepositTerms")
    private boolean acceptedDepositTerms;

    @d_2(a = "DriverInfo")
    private DriverInfo driverInfo;

    /**
     * The two trailing booleans are adjacent and positional, so swapping insuranceSelected and
     * acceptedDepositTerms at a call site compiles silently. Client info is not set here.
     */
    public CarBookingRQ(String url, String echoToken, SearchResultReference searchResultReference, PaymentInstrument paymentInstrument,
                        DriverInfo driverInfo, boolean insuranceSelected, boolean acceptedDepositTerms)
    {
        super(url, echoToken, searchResultReference, paymentInstrument);
        this.insuranceSelected = insuranceSelected;
        this.acceptedDepositTerms = acceptedDepositTerms;
        this.driverInfo = driverInfo;
    }

    public CarBookingRQ()
    {
    }

    public boolean isInsuranceSelected()
    {
        return insuranceSelected;
    }

    public void setInsuranceSelected(boolean insuranceSelected)
    {
        this.insuranceSelected = insuranceSelected;
    }

    public boolean isAcceptedDepositTerms()
    {
        return acceptedDepositTerms;
    }

    public void setAcceptedDepositTerms(boolean acceptedDepositTerms)
    {
        this.acceptedDepositTerms = acceptedDepositTerms;
    }

    public DriverInfo getDriverInfo()
    {
        return driverInfo;

    }

    public void setDriverInfo(DriverInfo driverInfo)
    {
        this.driverInfo = driverInfo;
    }
}
