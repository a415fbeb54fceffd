/*
 * Holds a hotel reservation as Jackson parses it from JSON, with the nested HotelIdentifier and
 * HotelConfirmation types, and derives display values from it. Unknown JSON keys are ignored at
 * each of the three levels. The booked, canceled and past-trip checks all read the confirmation,
 * and the two status checks go through its case-normalizing getter. Formatting helpers on the
 * confirmation pick a time zone from the stored zone strings and fall back to the device default.
 */
package com.fenlario.common.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelReservationSummary extends ReservationSummary {
    @JsonProperty("hotelConfirmation")
    protected HotelConfirmation hotelConfirmation;

    @JsonProperty("hotelIdentifier")
    protected HotelIdentifier hotelIdentifier;

    @JsonProperty("hotelName")
    protected String hotelName;

    @JsonProperty("hotelPhoneNumber")
    protected String hotelPhoneNumber;

    /**
     * These links feed getPreferredPhotoLink, which treats a null list and an empty list alike as
     * having no photo.
     */
    @JsonProperty("links")
    protected List<Link> links;

    @JsonProperty("location")
    protected Location location;

    /**
     * Never returns null. A missing location is replaced with a new empty Location that stays in
     * the field, so later calls and a later parcel write see that same object.
     */
    public Location getLocation() {
        if (location == null) {
            location = new Location();
        }

        return location;
    }

    /**
     * Returns the href of the first link that reports itself as the preferred photo, or else the
     * first link's href. It returns null for a null or empty list. For links A and B where only B
     * is preferred, the result is B's href; with neither preferred, it is A's.
     */
    public String getPreferredPhotoLink() {
        if (links != null && links.size() > 0) {
            for (Link link : links) {
                if (link.isPreferredPhotoLink()) {
                    return link.getHref();
                }
            }
            return links.get(0).getHref();
        }
        return null;
    }

    /**
     * Compares the normalized status, so BOOKED, booked and Booked all count. A missing
     * confirmation or status gives false.
     */
    public boolean isBooked () {
        return hotelConfirmation != null && hotelConfirmation.getReservationStatus() != null && hotelConfirmation.getReservationStatus().equalsIgnoreCase("Booked");
    }

    /**
     * Uses the same rule as isBooked, here matching the Canceled status.
     */
    public boolean isCanceled () {
        return hotelConfirmation != null && hotelConfirmation.getReservationStatus() != null && hotelConfirmation.getReservationStatus().equalsIgnoreCase("Canceled");
    }

    /**
     * Uses the check-out date when present, and the check-in date only when it is not; with
     * neither date, the trip is not past. The trip becomes past strictly after that instant. With
     * a check-out time of 1000 ms, a now of 1000 gives false and a now of 1001 gives true.
     */
    @Override
    public boolean isPastTrip() {
        long now = new Date().getTime();
        if (hotelConfirmation != null && hotelConfirmation.checkOutDate != null) {
            return !(now <= hotelConfirmation.checkOutDate.getTime());
        } else if (hotelConfirmation != null && hotelConfirmation.checkInDate != null) {
            return !(now <= hotelConfirmation.checkInDate.getTime());
        } else {
            return false;
        }
    }

    public HotelConfirmation getHotelConfirmation() {
        return hotelConfirmation;
    }

    public HotelIdentifier getHotelIdentifier() {
        return hotelIdentifier;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getHotelPhoneNumber() {
        return hotelPhoneNumber;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setHotelConfirmation(HotelConfirmation hotelConfirmation) {
        this.hotelConfirmation = hotelConfirmation;
    }

    public void setHotelIdentifier(HotelIdentifier hotelIdentifier) {
        this.hotelIdentifier = hotelIdentifier;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setHotelPhoneNumber(String hotelPhoneNumber) {
        this.hotelPhoneNumber = hotelPhoneNumber;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * The int codes stay 0 when the JSON leaves them out, so 0 cannot be told apart from an absent
     * value.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HotelIdentifier {

        @JsonProperty("condoSavers")
        protected String condoSavers;

        @JsonProperty("eanCondos")
        protected int eanCondos;

        @JsonProperty("eanHotels")
        protected int eanHotels;

        @JsonProperty("expedia")
        protected int expedia;

        @JsonProperty("pegasus")
        protected String pegasus;

        @JsonProperty("sabre")
        protected String sabre;

        @JsonProperty("worldSpan")
        protected String worldSpan;

        @JsonProperty("xnet")
        protected int xnet;

        public String getCondoSavers() {
            return condoSavers;
        }

        public int getEanCondos() {
            return eanCondos;
        }

        public int getEanHotels() {
            return eanHotels;
        }

        public int getExpedia() {
            return expedia;
        }

        public String getPegasus() {
            return pegasus;
        }

        public String getSabre() {
            return sabre;
        }

        public String getWorldSpan() {
            return worldSpan;
        }

        public int getXnet() {
            return xnet;
        }

        public void setCondoSavers(String condoSavers) {
            this.condoSavers = condoSavers;
        }

        public void setEanCondos(int eanCondos) {
            this.eanCondos = eanCondos;
        }

        public void setEanHotels(int eanHotels) {
            this.eanHotels = eanHotels;
        }

        public void setExpedia(int expedia) {
            this.expedia = expedia;
        }

        public void setPegasus(String pegasus) {
            this.pegasus = pegasus;
        }

        public void setSabre(String sabre) {
            this.sabre = sabre;
        }

        public void setWorldSpan(String worldSpan) {
            this.worldSpan = worldSpan;
        }

        public void setXnet(int xnet) {
            this.xnet = xnet;
        }

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HotelConfirmation {

        @JsonProperty("checkInDate")
        protected Date checkInDate;

        /**
         * The JSON key ends in Offset while the field name drops that word. The value is passed
         * unchanged to TimeZone.getTimeZone by the helpers below.
         */
        @JsonProperty("checkInDateTimeZoneOffset")
        protected String checkInDateTimeZone;

        @JsonProperty("checkOutDate")
        protected Date checkOutDate;

        @JsonProperty("checkOutDateTimeZoneOffset")
        protected String checkOutDateTimeZone;

        @JsonProperty("confirmationNumber")
        protected String confirmationNumber;

        @JsonProperty("reservationStatus")
        protected String reservationStatus;

        @JsonProperty("supplyRecordLocator")
        protected SupplyRecordLocator supplyRecordLocator;

        /**
         * Builds a new US-locale formatter on each call, so callers never share one. It uses the
         * check-in zone, or the device default zone when none is stored. A zone ID that TimeZone
         * does not recognize gives GMT rather than an error.
         */
        public SimpleDateFormat getCheckInSimpleDateFormat(String pattern) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
            if (checkInDateTimeZone != null) {
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone(checkInDateTimeZone));
            } else {
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
            }
            return simpleDateFormat;
        }

        /**
         * Applies the same zone choice as getCheckInSimpleDateFormat but returns the zone without
         * a formatter, so an unrecognized ID again yields GMT.
         */
        public TimeZone getCheckInTimeZone() {
            if (checkInDateTimeZone != null) {
                return TimeZone.getTimeZone(checkInDateTimeZone);
            } else {
                return TimeZone.getDefault();
            }
        }

        /**
         * Mirrors the check-in formatter using the check-out zone string, with the same fallback
         * to the device default zone.
         */
        public SimpleDateFormat getCheckOutSimpleDateFormat(String pattern) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
            if (checkOutDateTimeZone != null) {
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone(checkOutDateTimeZone));
            } else {
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
            }

            return simpleDateFormat;
        }

        public TimeZone getCheckOutTimeZone() {
            if (checkOutDateTimeZone != null) {
                return TimeZone.getTimeZone(checkOutDateTimeZone);
            } else {
                return TimeZone.getDefault();
            }
        }

        /**
         * Capitalizes the first character and lowercases the rest, so CANCELED becomes Canceled
         * and booked becomes Booked. A null, empty or one-character status comes back unchanged.
         * isBooked and isCanceled in the outer class read the status through this getter.
         */
        public String getReservationStatus() {
            if (reservationStatus != null && reservationStatus.length() > 1) {
                return reservationStatus.substring(0, 1).toUpperCase() + reservationStatus.substring(1).toLowerCase();
            } else {
                return reservationStatus;
            }
        }

        public Date getCheckInDate() {
            return checkInDate;
        }

        public String getCheckInDateTimeZone() {
            return checkInDateTimeZone;
        }

        public Date getCheckOutDate() {
            return checkOutDate;
        }

        public String getCheckOutDateTimeZone() {
            return checkOutDateTimeZone;
        }

        public String getConfirmationNumber() {
            return confirmationNumber;
        }

        public SupplyRecordLocator getSupplyRecordLocator() {
            return supplyRecordLocator;
        }

        public void setCheckInDate(Date checkInDate) {
            this.checkInDate = checkInDate;
        }

        public void setCheckInDateTimeZone(String checkInDateTimeZone) {
            this.checkInDateTimeZone = checkInDateTimeZone;
        }

        public void setCheckOutDate(Date checkOutDate) {
            this.checkOutDate = checkOutDate;
        }

        public void setCheckOutDateTimeZone(String checkOutDateTimeZone) {
            this.checkOutDateTimeZone = checkOutDateTimeZone;
        }

        public void setConfirmationNumber(String confirmationNumber) {
            this.confirmationNumber = confirmationNumber;
        }

        public void setReservationStatus(String reservationStatus) {
            this.reservationStatus = reservationStatus;
        }

        public void setSupplyRecordLocator(SupplyRecordLocator supplyRecordLocator) {
            this.supplyRecordLocator = supplyRecordLocator;
        }

    }

}
