/*
 * Models a booking reservation as read from JSON by Jackson. It holds common fields such as
 * duration, confirmation code, an Information block, a supplier list and a location. It also holds
 * a type-specific details object that each concrete subclass must supply through the abstract
 * getReservationDetails and setReservationDetails. Three nested classes, Location, Information and
 * Duration, hold grouped strings, and each is moved into and out of an Android Parcel by its
 * matching Parcelable wrapper in this package. Unknown JSON properties are ignored at every level
 * rather than failing deserialization.
 */
package com.fenlario.api.response.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.mytrips.summary.Supplier;

import java.util.List;

/**
 * T ties each subclass to one ReservationDetails type, so getReservationDetails returns that
 * specific type without casts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class Reservation<T extends ReservationDetails>
{
    @JsonProperty("duration")
    protected Duration duration;

    /**
     * Information carries its own confirmationCode as well. The two are distinct JSON properties,
     * and nothing here keeps them in step.
     */
    @JsonProperty("confirmationCode")
    protected String confirmationCode;

    @JsonProperty("information")
    protected Information information;

    @JsonProperty("productVertical")
    protected String productVertical;

    /**
     * Stays null when the JSON omits supplier; it is not replaced with an empty list.
     */
    @JsonProperty("supplier")
    protected List<Supplier> supplier;

    @JsonProperty("location")
    protected Location location;

    /**
     * This field has no JSON annotation, so Jackson maps it through the public setter and getter
     * as fenlarioItineraryNumber. It is a primitive long, so a missing value reads as 0, not null.
     */
    protected long fenlarioItineraryNumber;

    public Duration getDuration()
    {
        return duration;
    }

    public void setDuration(Duration duration)
    {
        this.duration = duration;
    }

    public Information getInformation()
    {
        return information;
    }

    public void setInformation(Information information)
    {
        this.information = information;
    }

    public String getProductVertical()
    {
        return productVertical;
    }

    public void setProductVertical(String productVertical)
    {
        this.productVertical = productVertical;
    }

    public List<Supplier> getSupplier()
    {
        return supplier;
    }

    public void setSupplier(List<Supplier> supplier)
    {
        this.supplier = supplier;
    }

    public Location getLocation()
    {
        return location;
    }

    public void setLocation(Location location)
    {
        this.location = location;
    }

    /**
     * This abstract pair is how each concrete subclass exposes its own details object, typed by T.
     */
    public abstract T getReservationDetails();

    public abstract void setReservationDetails(T reservationDetails);

    public String getConfirmationCode() {
        return confirmationCode;
    }

    public void setConfirmationCode(String confirmationCode) {
        this.confirmationCode = confirmationCode;
    }

    public void setFenlarioItineraryNumber(long fenlarioItineraryNumber)
    {
        this.fenlarioItineraryNumber = fenlarioItineraryNumber;
    }

    public long getFenlarioItineraryNumber()
    {
        return fenlarioItineraryNumber;
    }

    /**
     * The nested classes are static, so Jackson and the Parcelable wrappers can create them with
     * new Location() and similar calls without a Reservation instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Location
    {
        @JsonProperty("originalLocation")
        protected String originalLocation;

        @JsonProperty("destinationLocation")
        protected String destinationLocation;

        @JsonProperty("analyticsLocation")
        protected String analyticsLocation;

        /**
         * Returns originalLocation despite the m in its name, and callers must use this exact
         * name.
         */
        public String getmOriginalLocation()
        {
            return originalLocation;
        }

        public void setOriginalLocation(String originalLocation)
        {
            this.originalLocation = originalLocation;
        }

        public String getDestinationLocation()
        {
            return destinationLocation;
        }

        public void setDestinationLocation(String destinationLocation)
        {
            this.destinationLocation = destinationLocation;
        }

        public String getAnalyticsLocation()
        {
            return analyticsLocation;
        }

        public void setAnalyticsLocation(String analyticsLocation)
        {
            this.analyticsLocation = analyticsLocation;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Information
    {
        @JsonProperty("confirmationCode")
        protected String confirmationCode;

        /**
         * Kept as a raw string; no set of allowed status values is enforced here.
         */
        @JsonProperty("bookingStatus")
        protected String bookingStatus;

        public String getConfirmationCode()
        {
            return confirmationCode;
        }

        public void setConfirmationCode(String confirmationCode)
        {
            this.confirmationCode = confirmationCode;
        }

        public String getBookingStatus()
        {
            return bookingStatus;
        }

        public void setBookingStatus(String bookingStatus)
        {
            this.bookingStatus = bookingStatus;
        }

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Duration
    {
        /**
         * Dates are kept as plain strings exactly as received. No parsing or format check happens
         * in this class, so comparing or ordering them is left to callers.
         */
        @JsonProperty("startDate")
        protected String startDate;

        @JsonProperty("endDate")
        protected String endDate;

        public String getStartDate()
        {
            return startDate;
        }

        public void setStartDate(String startDate)
        {
            this.startDate = startDate;
        }

        public String getEndDate()
        {
            return endDate;
        }

        public void setEndDate(String endDate)
        {
            this.endDate = endDate;
        }
    }
}
