/*
 * Jackson model for the details of one car reservation, tied to the generic ReservationDetails
 * base through CarDetails. Each JSON key named in a @JsonProperty fills one protected field. The
 * plain getters and setters only read and assign those fields, so a key missing from the response
 * leaves its getter returning null. Nested objects decode into CarDetails, CarSummaryOfCharges,
 * CarTravelerAdvisory, CarType, the pickup and dropoff location types, and the two nested classes
 * here for the rental agency and the service addresses.
 */
package com.fenlario.api.response.car.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.booking.ReservationDetails;
import com.fenlario.api.response.car.details.CarDetails;
import com.fenlario.api.response.car.details.CarSummaryOfCharges;
import com.fenlario.api.response.car.details.CarType;
import com.fenlario.api.response.car.details.DropoffLocation;
import com.fenlario.api.response.car.details.PickupLocation;
import com.fenlario.api.response.hotel.geo.Address;

public class CarReservationDetails extends ReservationDetails<CarDetails> {

    /**
     * Has no getter of its own; the base class's PGoodDetails accessors read and write it.
     */
    @JsonProperty("carDetails")
    protected CarDetails carDetails;

    @JsonProperty("summaryOfCharges")
    protected CarSummaryOfCharges summaryOfCharges;

    /**
     * This and the next two values are kept as the raw strings from the response; nothing here
     * parses or checks them.
     */
    @JsonProperty("opacityCode")
    protected String opacityCode;

    @JsonProperty("savedPercentage")
    protected String savedPercentage;

    @JsonProperty("loyalityProgramCode")
    protected String loyalityProgramCode;

    /**
     * The JSON key is travelerAdvisory. Typing the field as CarTravelerAdvisory lets the insurance
     * text and legal links decode along with the inherited advisory strings.
     */
    @JsonProperty("travelerAdvisory")
    protected CarTravelerAdvisory carTravelerAdvisory;

    /**
     * Decoded into the nested RentalAgency class, while logoURL below is a separate top-level
     * string.
     */
    @JsonProperty("rentalAgency")
    protected RentalAgency rentalAgency;
    @JsonProperty("logoURL")
    protected String logoURL;
    @JsonProperty("carType")
    protected CarType carType;
    /**
     * Pickup and dropoff times stay as unparsed strings, so any date handling falls to the caller.
     */
    @JsonProperty("pickupTime")
    protected String pickupTime;
    @JsonProperty("dropoffTime")
    protected String dropoffTime;
    /**
     * Holds a separate pickup and dropoff Address, apart from the pickupLocation and
     * dropOffLocation objects below.
     */
    @JsonProperty("serviceAddress")
    protected ServiceAddress serviceAddress;
    @JsonProperty("locationDescription")
    protected String locationDescription;
    @JsonProperty("mileageDescription")
    protected String mileageDescription;
    /**
     * A string, not a number; callers must parse it before doing arithmetic.
     */
    @JsonProperty("rentalDays")
    protected String rentalDays;
    @JsonProperty("pickupLocation")
    protected PickupLocation pickupLocation;
    /**
     * The key is spelled dropOffLocation with a capital O, while dropoffTime is lowercase. Because
     * the keys come from the annotations, renaming fields does not change which JSON keys match.
     */
    @JsonProperty("dropOffLocation")
    protected DropoffLocation dropOffLocation;
    @JsonProperty("driverName")
    protected String driverName;

    /**
     * Answers the base class's generic accessor with the car-typed field, so code holding a
     * ReservationDetails gets the CarDetails.
     */
    @Override
    public CarDetails getPGoodDetails() {
        return carDetails;
    }

    @Override
    public void setPGoodDetails(CarDetails carDetails) {
        this.carDetails = carDetails;
    }

    public CarSummaryOfCharges getSummaryOfCharges() {
        return summaryOfCharges;
    }

    public void setSummaryOfCharges(CarSummaryOfCharges summaryOfCharges) {
        this.summaryOfCharges = summaryOfCharges;
    }

    public String getOpacityCode() {
        return opacityCode;
    }

    public void setOpacityCode(String opacityCode) {
        this.opacityCode = opacityCode;
    }

    public String getSavedPercentage() {
        return savedPercentage;
    }

    public void setSavedPercentage(String savedPercentage) {
        this.savedPercentage = savedPercentage;
    }

    public String getLoyalityProgramCode() {
        return loyalityProgramCode;
    }

    public void setLoyalityProgramCode(String loyalityProgramCode) {
        this.loyalityProgramCode = loyalityProgramCode;
    }

    public CarTravelerAdvisory getCarTravelerAdvisory() {
        return carTravelerAdvisory;
    }

    public void setCarTravelerAdvisory(CarTravelerAdvisory carTravelerAdvisory) {
        this.carTravelerAdvisory = carTravelerAdvisory;
    }

    public RentalAgency getRentalAgency() {
        return rentalAgency;
    }

    public void setRentalAgency(RentalAgency rentalAgency) {
        this.rentalAgency = rentalAgency;
    }

    public String getLogoURL() {
        return logoURL;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }

    public CarType getCarType() {
        return carType;
    }

    public void setCarType(CarType carType) {
        this.carType = carType;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getDropoffTime() {
        return dropoffTime;
    }

    public void setDropoffTime(String dropoffTime) {
        this.dropoffTime = dropoffTime;
    }

    public ServiceAddress getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(ServiceAddress serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public String getMileageDescription() {
        return mileageDescription;
    }

    public void setMileageDescription(String mileageDescription) {
        this.mileageDescription = mileageDescription;
    }

    public String getRentalDays() {
        return rentalDays;
    }

    public void setRentalDays(String rentalDays) {
        this.rentalDays = rentalDays;
    }

    public PickupLocation getPickupLocation() {
        return pickupLocation;
    }

    public void setPickupLocation(PickupLocation pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public DropoffLocation getDropOffLocation() {
        return dropOffLocation;
    }

    public void setDropOffLocation(DropoffLocation dropOffLocation) {
        this.dropOffLocation = dropOffLocation;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * Groups the two addresses of the rental; a missing key leaves the matching Address null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ServiceAddress {

        @JsonProperty("dropoffAddress")
        protected Address dropoffAddress;

        @JsonProperty("pickupAddress")
        protected Address pickupAddress;

        public Address getDropoffAddress() {
            return dropoffAddress;
        }

        public void setDropoffAddress(Address dropoffAddress) {
            this.dropoffAddress = dropoffAddress;
        }

        public Address getPickupAddress() {
            return pickupAddress;
        }

        public void setPickupAddress(Address pickupAddress) {
            this.pickupAddress = pickupAddress;
        }
    }

    /**
     * Name and contact of the renting agency, both as plain strings; unknown keys inside the
     * agency object are skipped.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RentalAgency {

        @JsonProperty("agencyName")
        protected String agencyName;

        @JsonProperty("agencyContact")
        protected String agencyContact;

        public String getAgencyName() {
            return agencyName;
        }

        public void setAgencyName(String agencyName) {
            this.agencyName = agencyName;
        }

        public String getAgencyContact() {
            return agencyContact;
        }

        public void setAgencyContact(String agencyContact) {
            this.agencyContact = agencyContact;
        }
    }
}
