/*
 * Car booking request written to and read from XML by Simple XML as a CarBookingRQ element. It
 * extends BookingRQ with deposit-terms acceptance, optional CDW insurance details, the driver, and
 * whether insurance was selected.
 */
package com.fenlario.car.api.request.booking;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.fenlario.car.api.request.insurance.CdwInsuranceInfo;
import com.fenlario.common.api.request.booking.BookingRQ;
import com.fenlario.common.api.request.customer.DriverInfo;

@Root(name = "CarBookingRQ")
public class CarBookingRQ extends BookingRQ {

    /**
     * Simple XML elements are required by default, so AcceptedDepositTerms, DriverInfo and
     * InsuranceSelected must be present. Only CdwInsuranceInfo may be absent.
     */
    @Element(name = "AcceptedDepositTerms")
    private boolean acceptedDepositTerms;

    /**
     * May stay null; the element is then left out when writing and tolerated when missing on read.
     */
    @Element(name = "CdwInsuranceInfo", required = false)
    private CdwInsuranceInfo cdwInsuranceInfo;

    @Element(name = "DriverInfo")
    private DriverInfo driverInfo;

    @Element(name = "InsuranceSelected")
    private boolean insuranceSelected;

    public CdwInsuranceInfo getCdwInsuranceInfo() {
        return cdwInsuranceInfo;
    }

    public DriverInfo getDriverInfo() {
        return driverInfo;
    }

    @Override
    public String getLoggingPrefix() {
        return "";
    }

    public boolean isAcceptedDepositTerms() {
        return acceptedDepositTerms;
    }

    public boolean isInsuranceSelected() {
        return insuranceSelected;
    }

    public void setAcceptedDepositTerms(boolean acceptedDepositTerms) {
        this.acceptedDepositTerms = acceptedDepositTerms;
    }

    public void setCdwInsuranceInfo(CdwInsuranceInfo cdwInsuranceInfo) {
        this.cdwInsuranceInfo = cdwInsuranceInfo;
    }

    public void setDriverInfo(DriverInfo driverInfo) {
        this.driverInfo = driverInfo;
    }

    public void setInsuranceSelected(boolean insuranceSelected) {
        this.insuranceSelected = insuranceSelected;
    }
}
