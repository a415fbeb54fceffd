/*
 * Holds the car-specific details of one reservation in a booking response, filled by Jackson from
 * the matching JSON keys and read back through plain getters. It gives the generic
 * ReservationDetails CarDetails as its type argument, and nests two small mapped types:
 * ServiceAddress for the pickup and drop-off addresses, and RentalAgency for the agency's name and
 * contact. Unknown keys are ignored at every level, so a response with extra fields still maps. No
 * getter or setter checks or converts its value; times, day counts and percentages stay as the
 * text received.
 */
package com.fenlario.car.api.response.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.car.api.response.details.CarDetails;
import com.fenlario.car.api.response.details.CarSummaryOfCharges;
import com.fenlario.car.api.response.details.DropoffLocation;
import com.fenlario.car.api.response.details.PickupLocation;
import com.fenlario.common.api.response.booking.ReservationDetails;
import com.fenlario.common.api.response.details.CarType;
import com.fenlario.common.api.response.geo.Address;

/**
 * Car Specific Reservation details used on the booking response
 * 
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarReservationDetails extends ReservationDetails<CarDetails> {

    /**
     * Bound to the carDetails key by this annotation, so the JSON name doesn't follow the
     * getPGoodDetails and setPGoodDetails accessor names below.
     */
    @JsonProperty("carDetails")
    protected CarDetails carDetails;

    @JsonProperty("carType")
    protected CarType carType;

    @JsonProperty("driverName")
    protected String driverName;

    @JsonProperty("dropOffLocation")
    protected DropoffLocation dropOffLocation;

    /**
     * Pickup and drop-off times are kept as the raw strings from the response; parsing them is
     * left to the caller.
     */
    @JsonProperty("dropoffTime")
    protected String dropoffTime;

    @JsonProperty("locationDescription")
    protected String locationDescription;

    @JsonProperty("logoURL")
    protected String logoURL;

    /**
     * The key is matched exactly as spelled here, so changing the annotation value changes which
     * incoming field is read.
     */
    @JsonProperty("loyalityProgramCode")
    protected String loyalityProgramCode;

    @JsonProperty("mileageDescription")
    protected String mileageDescription;

    @JsonProperty("opacityCode")
    protected String opacityCode;

    @JsonProperty("pickupLocation")
    protected PickupLocation pickupLocation;

    @JsonProperty("pickupTime")
    protected String pickupTime;

    /**
     * A primitive, so a missing key leaves it false rather than null; callers can't tell an absent
     * value from an explicit false.
     */
    @JsonProperty("prepaidRetail")
    protected boolean prepaidRetail;
    
    @JsonProperty("rateType")
    protected String rateType;

    @JsonProperty("rentalAgency")
    protected RentalAgency rentalAgency;

    /**
     * Kept as text, like savedPercentage below; for example a value of "3" must be parsed before
     * it can be used in arithmetic.
     */
    @JsonProperty("rentalDays")
    protected String rentalDays;

    @JsonProperty("savedPercentage")
    protected String savedPercentage;
    
    @JsonProperty("serviceAddress")
    protected ServiceAddress serviceAddress;

    @JsonProperty("summaryOfCharges")
    protected CarSummaryOfCharges summaryOfCharges;

    /**
     * The JSON key is travelerAdvisory while the field is carTravelerAdvisory; the
     * getTravelerAdvisory and setTravelerAdvisory accessors use the key's name.
     */
    @JsonProperty("travelerAdvisory")
    protected CarTravelerAdvisory carTravelerAdvisory;

    /**
     * Returns the object bound from the carDetails key, or null when the response had none.
     */
    public CarDetails getPGoodDetails() {
        return carDetails;
    }

    public void setPGoodDetails(CarDetails carDetails) {
        this.carDetails = carDetails;
    }

    /**
     * Mapped from carType, a type taken from the common details package rather than the
     * car-specific one.
     */
    public CarType getCarType() {
        return carType;
    }
    
    public String getDriverName() {
        return driverName;
    }

    /**
     * The key uses a capital O (dropOffLocation) while the time key is dropoffTime; each accessor
     * name matches its own key exactly.
     */
    public DropoffLocation getDropOffLocation() {
        return dropOffLocation;
    }

    public String getDropoffTime() {
        return dropoffTime;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public String getLogoURL() {
        return logoURL;
    }

    public String getLoyalityProgramCode() {
        return loyalityProgramCode;
    }

    public String getMileageDescription() {
        return mileageDescription;
    }

    public String getOpacityCode() {
        return opacityCode;
    }

    public PickupLocation getPickupLocation() {
        return pickupLocation;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public String getRateType() {
        return rateType;
    }

    public RentalAgency getRentalAgency() {
        return rentalAgency;
    }

    public String getRentalDays() {
        return rentalDays;
    }
    
    public String getSavedPercentage() {
        return savedPercentage;
    }

    public ServiceAddress getServiceAddress() {
        return serviceAddress;
    }
    
    /**
     * The charge summary is returned as bound, with no totals computed here.
     */
    public CarSummaryOfCharges getSummaryOfCharges() {
        return summaryOfCharges;
    }

    public CarTravelerAdvisory getTravelerAdvisory() {
        return carTravelerAdvisory;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean; Jackson treats it as the
     * accessor for prepaidRetail.
     */
    public boolean isPrepaidRetail() {
        return prepaidRetail;
    }

    public void setCarType(CarType carType) {
        this.carType = carType;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDropOffLocation(DropoffLocation dropOffLocation) {
        this.dropOffLocation = dropOffLocation;
    }

    public void setDropoffTime(String dropoffTime) {
        this.dropoffTime = dropoffTime;
    }
    
    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }
    
    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }
    
    public void setLoyalityProgramCode(String loyalityProgramCode) {
        this.loyalityProgramCode = loyalityProgramCode;
    }

    public void setMileageDescription(String mileageDescription) {
        this.mileageDescription = mileageDescription;
    }
    
    public void setOpacityCode(String opacityCode) {
        this.opacityCode = opacityCode;
    }

    public void setPickupLocation(PickupLocation pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setPrepaidRetail(boolean prepaidRetail) {
        this.prepaidRetail = prepaidRetail;
    }
    
    public void setRateType(String rateType) {
        this.rateType = rateType;
    }
    
    public void setRentalAgency(RentalAgency rentalAgency) {
        this.rentalAgency = rentalAgency;
    }

    public void setRentalDays(String rentalDays) {
        this.rentalDays = rentalDays;
    }

    public void setSavedPercentage(String savedPercentage) {
        this.savedPercentage = savedPercentage;
    }

    public void setServiceAddress(ServiceAddress serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public void setSummaryOfCharges(CarSummaryOfCharges summaryOfCharges) {
        this.summaryOfCharges = summaryOfCharges;
    }

    public void setTravelerAdvisory(CarTravelerAdvisory carTravelerAdvisory) {
        this.carTravelerAdvisory = carTravelerAdvisory;
    }

    /**
     * Domain class for representing a serviceAddress within a car Reservation
     * 
     * 
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ServiceAddress {
        /**
         * Pickup and drop-off addresses are kept apart from the pickupLocation and dropOffLocation
         * fields of the outer class; either side may be null if the response omits it.
         */
        @JsonProperty("dropoffAddress")
        protected Address dropoffAddress;
        @JsonProperty("pickupAddress")
        protected Address pickupAddress;

        public Address getDropoffAddress() {
            return dropoffAddress;
        }

        public Address getPickupAddress() {
            return pickupAddress;
        }

        public void setDropoffAddress(Address dropoffAddress) {
            this.dropoffAddress = dropoffAddress;
        }

        public void setPickupAddress(Address pickupAddress) {
            this.pickupAddress = pickupAddress;
        }
    }

    /**
     * Domain class for representing a rental agency within a car reservation
     * 
     * 
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RentalAgency {
        /**
         * Free text as received; no format is checked or enforced for the contact value.
         */
        @JsonProperty("agencyContact")
        protected String agencyContact;

        @JsonProperty("agencyName")
        protected String agencyName;

        public String getAgencyContact() {
            return agencyContact;
        }

        public String getAgencyName() {
            return agencyName;
        }

        public void setAgencyContact(String agencyContact) {
            this.agencyContact = agencyContact;
        }
        
        public void setAgencyName(String agencyName) {
            this.agencyName = agencyName;
        }
    }

}
