/*
 * Car booking request, serialized under the CarBookingRQ root element. To BookingRQ's fields it
 * adds two required boolean elements, one for the insurance choice and one for accepting the
 * deposit terms, plus a required DriverInfo element. The full constructor hands url, echo token,
 * search reference and payment to BookingRQ and keeps the rest here. The empty constructor leaves
 * both booleans false and driverInfo null until the setters run.
 */
package com.fenlario.api.request.car.booking;

import com.fenlario.api.request.booking.BookingRQ;
import com.fenlario.api.request.car.customer.DriverInfo;
import com.fenlario.api.request.payment.PaymentInstrument;
import com.fenlario.api.request.search.SearchResultReference;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/************************************************
 * Car-specific request class for the booking API.
 *
 ************************************************/

@Root(name = "CarBookingRQ")
public class CarBookingRQ extends BookingRQ
{
    /**
     * A primitive boolean defaults to false, so an unset choice is written as false rather than
     * left out.
     */
    @Element(name = "InsuranceSelected")
    private boolean insuranceSelected;

    @Element(name = "AcceptedDepositTerms")
    private boolean acceptedDepositTerms;

    /**
     * Required element carrying the guest details from GuestInfo plus the AgeUnder25 flag.
     */
    @Element(name = "DriverInfo")
    private DriverInfo driverInfo;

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
