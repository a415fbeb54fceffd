/*
 * Holds one car rental booking as read from JSON by Jackson, and derives from it what a trip list
 * needs: booking state from the nested confirmation's status text, whether the trip has ended,
 * whether the car is returned in another city, and date formats set to each location's zone.
 * Fields are filled through their @JsonProperty names and are otherwise plain state with
 * accessors, and no derived method changes them. The nested CarConfirmation is also copied field
 * by field into Android parcels by its generated Parceler wrapper.
 */
package com.fenlario.common.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Keys in the JSON with no matching property are skipped instead of making the read fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarReservationSummary extends ReservationSummary {

    @JsonProperty("carConfirmation")
    protected CarConfirmation carConfirmation;

    @JsonProperty("carName")
    protected String carName;

    @JsonProperty("carVendor")
    protected String carVendor;

    @JsonProperty("carVendorPhoneNumber")
    protected String carVendorPhoneNumber;

    @JsonProperty("pickupDateTime")
    protected Date pickupDateTime;

    /**
     * The JSON key names a zone offset while the field is named for the zone; its text goes as is
     * to TimeZone.getTimeZone in getPickupTimeZone, and the drop-off pair below works the same
     * way.
     */
    @JsonProperty("pickupDateTimeZoneOffset")
    protected String pickupDateTimeZone;

    @JsonProperty("dropOffDateTime")
    protected Date dropOffDateTime;

    @JsonProperty("dropOffDateTimeZoneOffset")
    protected String dropOffDateTimeZone;

    @JsonProperty("pickUpLocation")
    protected PickUpDropOffLocation pickUpLocation;

    @JsonProperty("dropOffLocation")
    protected PickUpDropOffLocation dropOffLocation;

    @JsonProperty("links")
    protected List<Link> links;

    public boolean isBooked() {
        // The literal is the receiver, so a null status gives false instead of throwing; case is
        // ignored, so "BOOKED" also counts as booked.
        return carConfirmation != null && "Booked".equalsIgnoreCase(carConfirmation.getReservationStatus());
    }

    public boolean isCanceled() {
        return carConfirmation != null && "Canceled".equalsIgnoreCase(carConfirmation.getReservationStatus());
    }

    @Override
    public boolean isPastTrip() {
        // The drop-off time marks the end, the pick-up time stands in when it is missing, and with
        // neither the trip is never past. Example: a drop-off one second before now is past, but
        // one equal to now is not, since the test is strictly greater.
        Date end = dropOffDateTime != null ? dropOffDateTime : pickupDateTime;
        return end != null && new Date().getTime() > end.getTime();
    }

    /**
     * True when both locations have a city and the cities differ.
     */
    public boolean isPickUpDropOffDifferentCity() {
        String pickUpCity = cityOf(pickUpLocation);
        String dropOffCity = cityOf(dropOffLocation);
        // A missing city on either side gives false, so an unknown city never reads as a different
        // one; "Denver" and "DENVER" count as the same city.
        return pickUpCity != null && dropOffCity != null && !pickUpCity.equalsIgnoreCase(dropOffCity);
    }

    private static String cityOf(PickUpDropOffLocation location) {
        // Null when the location or its address is absent, so callers only need to check the
        // result.
        return location != null && location.getLocation().getAddress() != null
                ? location.getLocation().getAddress().getCity() : null;
    }

    public TimeZone getPickupTimeZone() {
        // A missing offset falls back to the device's default zone, while an ID that TimeZone does
        // not recognize yields GMT rather than the default.
        return pickupDateTimeZone != null ? TimeZone.getTimeZone(pickupDateTimeZone) : TimeZone.getDefault();
    }

    public TimeZone getDropOffTimeZone() {
        return dropOffDateTimeZone != null ? TimeZone.getTimeZone(dropOffDateTimeZone) : TimeZone.getDefault();
    }

    /** A format that writes times in the pick-up location's zone. */
    public SimpleDateFormat getPickUpSimpleDateFormat(String pattern) {
        // Locale.US keeps month and day names in English on any device; a new format is built on
        // each call, so a caller may keep or change it without affecting other callers.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
        simpleDateFormat.setTimeZone(getPickupTimeZone());
        return simpleDateFormat;
    }

    /** A format that writes times in the drop-off location's zone. */
    public SimpleDateFormat getDropOffSimpleDateFormat(String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
        simpleDateFormat.setTimeZone(getDropOffTimeZone());
        return simpleDateFormat;
    }

    /** As for hotels: the preferred photo link's href, else the first link's, else null. */
    public String getPreferredPhotoLink() {
        if (links != null && links.size() > 0) {
            for (Link link : links) {
                if (link.isPreferredPhotoLink()) {
                    return link.getHref();
                }
            }
            // No preferred photo link was found, so the first link's href is returned even when
            // its rel is something else, such as a "next" link.
            return links.get(0).getHref();
        }
        return null;
    }

    public CarConfirmation getCarConfirmation() {
        return carConfirmation;
    }

    public void setCarConfirmation(CarConfirmation carConfirmation) {
        this.carConfirmation = carConfirmation;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarVendor() {
        return carVendor;
    }

    public void setCarVendor(String carVendor) {
        this.carVendor = carVendor;
    }

    public String getCarVendorPhoneNumber() {
        return carVendorPhoneNumber;
    }

    public void setCarVendorPhoneNumber(String carVendorPhoneNumber) {
        this.carVendorPhoneNumber = carVendorPhoneNumber;
    }

    public Date getPickupDateTime() {
        return pickupDateTime;
    }

    public void setPickupDateTime(Date pickupDateTime) {
        this.pickupDateTime = pickupDateTime;
    }

    public String getPickupDateTimeZone() {
        return pickupDateTimeZone;
    }

    public void setPickupDateTimeZone(String pickupDateTimeZone) {
        this.pickupDateTimeZone = pickupDateTimeZone;
    }

    public Date getDropOffDateTime() {
        return dropOffDateTime;
    }

    public void setDropOffDateTime(Date dropOffDateTime) {
        this.dropOffDateTime = dropOffDateTime;
    }

    public String getDropOffDateTimeZone() {
        return dropOffDateTimeZone;
    }

    public void setDropOffDateTimeZone(String dropOffDateTimeZone) {
        this.dropOffDateTimeZone = dropOffDateTimeZone;
    }

    public PickUpDropOffLocation getPickUpLocation() {
        return pickUpLocation;
    }

    public void setPickUpLocation(PickUpDropOffLocation pickUpLocation) {
        this.pickUpLocation = pickUpLocation;
    }

    public PickUpDropOffLocation getDropOffLocation() {
        return dropOffLocation;
    }

    public void setDropOffLocation(PickUpDropOffLocation dropOffLocation) {
        this.dropOffLocation = dropOffLocation;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    /**
     * The generated parcel wrapper reads and writes these fields directly, in the order
     * confirmation number, status, supply record locator, and its read and write must keep that
     * same order.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarConfirmation {

        @JsonProperty("confirmationNumber")
        protected String confirmationNumber;

        @JsonProperty("reservationStatus")
        protected String reservationStatus;

        @JsonProperty("supplyRecordLocator")
        protected SupplyRecordLocator supplyRecordLocator;

        public String getConfirmationNumber() {
            return confirmationNumber;
        }

        public void setConfirmationNumber(String confirmationNumber) {
            this.confirmationNumber = confirmationNumber;
        }

        public String getReservationStatus() {
            return reservationStatus;
        }

        public void setReservationStatus(String reservationStatus) {
            this.reservationStatus = reservationStatus;
        }

        public SupplyRecordLocator getSupplyRecordLocator() {
            return supplyRecordLocator;
        }

        public void setSupplyRecordLocator(SupplyRecordLocator supplyRecordLocator) {
            this.supplyRecordLocator = supplyRecordLocator;
        }
    }
}
