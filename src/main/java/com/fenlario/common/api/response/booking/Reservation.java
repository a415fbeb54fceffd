/*
 * Holds one reservation record as received in JSON, bound by Jackson through @JsonProperty on
 * protected fields, with unknown keys ignored at every level. The top-level object groups a
 * confirmation code, a product vertical string and a supplier list with four nested types.
 * Duration holds dates and times, Information holds status and a second confirmation code,
 * Location holds origin and destination DetailedLocations, and TripSummaryReservationDetails holds
 * hotel and car details. Every value is a plain field with accessors and no checks, and the
 * protected fields let same-package code such as the parcel wrappers reach them directly.
 */
package com.fenlario.common.api.response.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.details.CarType;
import com.fenlario.common.api.response.details.HotelDetails;
import com.fenlario.common.api.response.geo.Address;

import java.util.List;

/**
 * With ignoreUnknown, Jackson skips JSON keys that have no matching field here instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Reservation {

    @JsonProperty("confirmationCode")
    protected String confirmationCode;

    @JsonProperty("duration")
    protected Reservation.Duration duration;

    @JsonProperty("information")
    protected Reservation.Information information;

    @JsonProperty("location")
    protected Reservation.Location location;

    @JsonProperty("productVertical")
    protected String productVertical;

    /**
     * Stays null when the JSON has no supplier key, since nothing here sets a default.
     */
    @JsonProperty("supplier")
    protected List<Supplier> supplier;

    /**
     * Bound from the JSON key reservationDetails; neither the field name nor the
     * getTripSummaryRsrvDetails and setTripSummaryRsrvDetails accessors match that key.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonProperty("reservationDetails")
    protected TripSummaryReservationDetails tripSummaryReservationDetails;

    /**
     * Jackson and the parcel readers both construct through this no-argument constructor before
     * filling fields, so every field starts null.
     */
    public Reservation() { }

    /**
     * Returns the top-level code; Information carries its own confirmationCode, which is set
     * separately.
     */
    public String getConfirmationCode() {
        return confirmationCode;
    }

    public Reservation.Duration getDuration() {
        return duration;
    }

    public Reservation.Information getInformation() {
        return information;
    }

    public Reservation.Location getLocation() {
        return location;
    }

    public String getProductVertical() {
        return this.productVertical;
    }

    public List<Supplier> getSupplier() {
        return supplier;
    }

    public TripSummaryReservationDetails getTripSummaryRsrvDetails() {
        return this.tripSummaryReservationDetails;
    }

    public void setConfirmationCode(String confirmationCode) {
        this.confirmationCode = confirmationCode;
    }

    public void setDuration(Reservation.Duration duration) {
        this.duration = duration;
    }

    public void setInformation(Reservation.Information information) {
        this.information = information;
    }

    public void setLocation(Reservation.Location location) {
        this.location = location;
    }

    public void setProductVertical(String productVertical) {
        this.productVertical = productVertical;
    }

    public void setSupplier(List<Supplier> supplier) {
        this.supplier = supplier;
    }

    public void setTripSummaryRsrvDetails(TripSummaryReservationDetails rsrvDetails) {
        this.tripSummaryReservationDetails = rsrvDetails;
    }

    /**
     * Dates and times are kept as raw strings, with no parsing or format checks.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Duration {
        @JsonProperty("checkInTime")
        protected String checkInTime;

        @JsonProperty("checkOutTime")
        protected String checkOutTime;

        @JsonProperty("endDate")
        protected String endDate;

        /**
         * This field and startDateWithTimezone have getters but no setter here, so they are filled
         * by Jackson or by direct field access.
         */
        @JsonProperty("endDateWithTimezone")
        protected String endDateWithTimezone;

        @JsonProperty("startDate")
        protected String startDate;

        @JsonProperty("startDateWithTimezone")
        protected String startDateWithTimezone;

        public Duration() { }

        public String getCheckInTime() {
            return checkInTime;
        }

        public String getCheckOutTime() {
            return checkOutTime;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getEndDateWithTimezone() {
            return endDateWithTimezone;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStartDateWithTimezone() {
            return startDateWithTimezone;
        }

        public void setCheckInTime(String checkInTime) {
            this.checkInTime = checkInTime;
        }

        public void setCheckOutTime(String checkOutTime) {
            this.checkOutTime = checkOutTime;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }

    /**
     * bookingStatus is a free string; no set of allowed values is enforced here.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Information {
        @JsonProperty("bookingStatus")
        protected String bookingStatus;

        @JsonProperty("confirmationCode")
        protected String confirmationCode;

        public Information() { }

        public String getBookingStatus() {
            return bookingStatus;
        }

        public String getConfirmationCode() {
            return confirmationCode;
        }

        public void setBookingStatus(String bookingStatus) {
            this.bookingStatus = bookingStatus;
        }

        public void setConfirmationCode(String confirmationCode) {
            this.confirmationCode = confirmationCode;
        }
    }

    /**
     * Holds two string descriptions and two DetailedLocation objects; origin is exposed through
     * two getter and setter pairs.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Location {
        @JsonProperty("analyticsLocation")
        protected String analyticsLocation;

        @JsonProperty("destination")
        protected Reservation.DetailedLocation destination;

        @JsonProperty("destinationLocation")
        protected String destinationLocation;

        @JsonProperty("origin")
        protected Reservation.DetailedLocation origin;

        @JsonProperty("originalLocation")
        protected String originalLocation;

        public Location() { }

        public String getAnalyticsLocation() {
            return analyticsLocation;
        }

        public String getDestinationLocation() {
            return destinationLocation;
        }

        public DetailedLocation getDetailedDestination() {
            return destination;
        }

        public DetailedLocation getDetailedOrigin() {
            return origin;
        }
        
        /**
         * Returns the same origin field as getDetailedOrigin, so either name sees a change made
         * through the other.
         */
        public DetailedLocation getOriginLocation() {
            return origin;
        }

        public String getOriginalLocation() {
            return originalLocation;
        }

        public void setAnalyticsLocation(String analyticsLocation) {
            this.analyticsLocation = analyticsLocation;
        }

        public void setDestinationLocation(String destinationLocation) {
            this.destinationLocation = destinationLocation;
        }

        public void setDetailedDestination(DetailedLocation destination) {
            this.destination = destination;
        }

        public void setDetailedOrigin(DetailedLocation origin) {
            this.origin = origin;
        }

        /**
         * Writes the same field as setDetailedOrigin; whichever is called last wins.
         */
        public void setOriginLocation(DetailedLocation origin) {
            this.origin = origin;
        }

        public void setOriginalLocation(String originalLocation) {
            this.originalLocation = originalLocation;
        }
    }

    /**
     * Wraps the hotel and car details that Jackson reads from the reservationDetails key; either
     * may be null when its key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TripSummaryReservationDetails {

        @JsonProperty("carType")
        protected CarType carType;

        @JsonProperty("hotelDetails")
        protected HotelDetails hotelDetails;

        public TripSummaryReservationDetails() { }

        public CarType getCarType() {
            return carType;
        }

        public HotelDetails getHotelDetails() {
            return hotelDetails;
        }

        public void setCarType(CarType carType) {
            this.carType = carType;
        }

        public void setHotelDetails(HotelDetails hotelDetails) {
            this.hotelDetails = hotelDetails;
        }
    }

    /**
     * Pairs an Address with a LatLong; Location uses it for both origin and destination.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DetailedLocation {

        @JsonProperty("address")
        protected Address address;

        @JsonProperty("latLong")
        protected LatLong latLong;

        public DetailedLocation() { }

        public Address getAddress() {
            return address;
        }

        public LatLong getLatLong() {
            return latLong;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public void setLatLong(LatLong latLong) {
            this.latLong = latLong;
        }
    }
}
