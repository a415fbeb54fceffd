/*
 * Jackson model of an air reservation, where unknown JSON properties are ignored. A reservation
 * holds air records, and each record holds links, a supply record locator, a status and flight
 * segments. Start and end times are built up level by level: a record takes the earliest departure
 * and latest arrival of its segments, and the reservation takes the minimum and maximum over its
 * records. The start time zone follows whichever segment or record departs first. The parcel
 * wrappers read and write the protected fields directly, without using these getters.
 */
package com.fenlario.common.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AirReservationSummary extends ReservationSummary {

    @JsonProperty("airBookingType")
    protected String airBookingType;

    @JsonProperty("airRecordSummaryList")
    protected List<AirRecordSummary> airRecordSummaryList;

    @JsonProperty("passengerNameRecord")
    protected String passengerNameRecord;

    /**
     * Latest arrival over all records, in epoch milliseconds. A null or empty list returns
     * Long.MIN_VALUE, and null records are skipped. Example: records ending at 1000 and 5000 give
     * 5000. A record with no timed segments contributes Long.MIN_VALUE and never wins.
     */
    public long getEndTime() {

        long max = Long.MIN_VALUE;

        if (airRecordSummaryList == null || airRecordSummaryList.size() == 0) {
            return max;
        } else {

            for (AirRecordSummary airRecordSummary : airRecordSummaryList) {

                if (airRecordSummary != null) {

                    long endTime = airRecordSummary.getEndTime();

                    if (endTime > max) {
                        max = endTime;
                    }
                }

            }

            return max;

        }

    }

    /**
     * Earliest departure over all records, with Long.MAX_VALUE as the result when the list is null
     * or empty or no record has a timed segment. Example: records starting at 3000 and 2000 give
     * 2000.
     */
    public long getStartTime() {

        long min = Long.MAX_VALUE;

        if (airRecordSummaryList == null || airRecordSummaryList.size() == 0) {
            return min;
        } else {

            for (AirRecordSummary airRecordSummary : airRecordSummaryList) {

                if (airRecordSummary != null) {

                    long startTime = airRecordSummary.getStartTime();

                    if (startTime < min) {
                        min = startTime;
                    }

                }

            }

            return min;

        }

    }

    /**
     * Returns the time zone of the record whose start is earliest. The comparison is strict, so on
     * a tie the first such record wins. Example: records starting at 3000 then 2000 give the
     * second record's zone. If no record starts before Long.MAX_VALUE, the device default zone is
     * kept.
     */
    public TimeZone getStartTimeZone() {

        TimeZone timeZone = TimeZone.getDefault();

        if (airRecordSummaryList == null || airRecordSummaryList.size() == 0) {
            return timeZone;
        }

        long min = Long.MAX_VALUE;

        for (AirRecordSummary airRecordSummary : airRecordSummaryList) {

            if (airRecordSummary != null) {

                long startTime = airRecordSummary.getStartTime();

                if (startTime < min) {
                    min = startTime;
                    timeZone = airRecordSummary.getStartTimeZone();
                }

            }

        }

        return timeZone;

    }

    /**
     * With no records, getEndTime is Long.MIN_VALUE, so this returns true.
     */
    @Override
    public boolean isPastTrip() {
        return new Date().getTime() > getEndTime();
    }

    public String getAirBookingType() {
        return airBookingType;
    }

    public List<AirRecordSummary> getAirRecordSummaryList() {
        return airRecordSummaryList;
    }

    public String getPassengerNameRecord() {
        return passengerNameRecord;
    }

    public void setAirBookingType(String airBookingType) {
        this.airBookingType = airBookingType;
    }

    public void setAirRecordSummaryList(List<AirRecordSummary> airRecordSummaryList) {
        this.airRecordSummaryList = airRecordSummaryList;
    }

    public void setPassengerNameRecord(String passengerNameRecord) {
        this.passengerNameRecord = passengerNameRecord;
    }

    /**
     * One booking record; its times and start zone come only from its own segments.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AirRecordSummary {

        @JsonProperty("links")
        protected List<Link> links;

        @JsonProperty("supplyRecordLocator")
        protected SupplyRecordLocator supplyRecordLocator;

        @JsonProperty("airSimpleSegments")
        protected List<AirSimpleSegments> airSimpleSegments;

        @JsonProperty("reservationStatus")
        protected String reservationStatus;

        /**
         * Latest arrival among the segments, skipping null segments and null arrival times; with
         * none left it returns Long.MIN_VALUE. It loops straight over getAirSimpleSegments(), so
         * that list must be non-null; only its entries are checked.
         */
        public long getEndTime() {

            long endTime = Long.MIN_VALUE;

            for (AirSimpleSegments airSimpleSegments : getAirSimpleSegments()) {

                if (airSimpleSegments != null && airSimpleSegments.getArrivalTime() != null) {

                    long time = airSimpleSegments.getArrivalTime().getTime();

                    if (time > endTime) {
                        endTime = time;
                    }
                }
            }

            return endTime;

        }

        /**
         * Capitalizes the first letter and lowercases the rest, using the default locale. Example:
         * "BOOKED" becomes "Booked". Null and strings of length 0 or 1 are returned unchanged.
         */
        public String getReservationStatus() {

            if (reservationStatus != null && reservationStatus.length() > 1) {

                return reservationStatus.substring(0, 1).toUpperCase() + reservationStatus.substring(1).toLowerCase();

            }

            return reservationStatus;

        }

        /**
         * Earliest departure among the segments; Long.MAX_VALUE if none has a departure time. Like
         * getEndTime, it needs a non-null segment list.
         */
        public long getStartTime() {

            long startTime = Long.MAX_VALUE;

            for (AirSimpleSegments airSimpleSegments : getAirSimpleSegments()) {

                if (airSimpleSegments != null && airSimpleSegments.getDepartureTime() != null) {

                    long time = airSimpleSegments.getDepartureTime().getTime();

                    if (time < startTime) {
                        startTime = time;
                    }

                }

            }

            return startTime;
        }

        /**
         * Zone of the segment with the earliest departure, taken from its departure zone string.
         * If no segment has a departure time, the device default zone is returned.
         */
        public TimeZone getStartTimeZone() {

            TimeZone timeZone = TimeZone.getDefault();

            long startTime = Long.MAX_VALUE;

            for (AirSimpleSegments airSimpleSegments : getAirSimpleSegments()) {

                if (airSimpleSegments != null && airSimpleSegments.getDepartureTime() != null) {

                    long time = airSimpleSegments.getDepartureTime().getTime();

                    if (time < startTime) {
                        startTime = time;
                        timeZone = airSimpleSegments.getDepartTimeZone();
                    }

                }

            }

            return timeZone;

        }

        /**
         * Checks the raw field without regard to case, so "BOOKED" and "booked" both count as
         * booked; null is not booked.
         */
        public boolean isBooked() {
            if (reservationStatus != null) {
                return reservationStatus.equalsIgnoreCase("Booked");
            } else {
                return false;
            }
        }

        public List<AirSimpleSegments> getAirSimpleSegments() {
            return airSimpleSegments;
        }

        public List<Link> getLinks() {
            return links;
        }

        public SupplyRecordLocator getSupplyRecordLocator() {
            return supplyRecordLocator;
        }

        public void setAirSimpleSegments(List<AirSimpleSegments> airSimpleSegments) {
            this.airSimpleSegments = airSimpleSegments;
        }

        public void setLinks(List<Link> links) {
            this.links = links;
        }

        public void setReservationStatus(String reservationStatus) {
            this.reservationStatus = reservationStatus;
        }

        public void setSupplyRecordLocator(SupplyRecordLocator supplyRecordLocator) {
            this.supplyRecordLocator = supplyRecordLocator;
        }

        /**
         * One flight leg. Its times are Date instants, while its zones are strings that are turned
         * into TimeZone on demand, falling back to the device default when they are null.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AirSimpleSegments extends ReservationSummary {

            @JsonProperty("arrivalAirportCode")
            protected String arrivalAirportCode;

            @JsonProperty("arrivalAirportLocation")
            protected String arrivalAirportLocation;

            /**
             * Filled from the JSON property arrivalTimeTimeZoneOffset and passed to
             * TimeZone.getTimeZone as it is.
             */
            @JsonProperty("arrivalTimeTimeZoneOffset")
            protected String arrivalTimeTimeZone;

            /**
             * Not read from JSON; setConnecting can only set it to true, and no setter clears it.
             */
            @JsonIgnore
            protected boolean isConnecting;

            @JsonProperty("flightNumber")
            protected int flightNumber;

            @JsonProperty("flightAirlineCode")
            protected String flightAirlineCode;

            @JsonProperty("arrivalTime")
            protected Date arrivalTime;

            /**
             * Filled from the JSON property departureTimeTimeZoneOffset.
             */
            @JsonProperty("departureTimeTimeZoneOffset")
            protected String departureTimeTimeZone;

            /**
             * Not read from JSON; set through setAirReservationStatus and checked by isCanceled.
             */
            @JsonIgnore
            protected String airReservationSummaryStatus;

            @JsonProperty("airlinePhoneNumber")
            protected String airlinePhoneNumber;

            @JsonProperty("departureAirportLocation")
            protected String departureAirportLocation;

            @JsonProperty("departureAirportCode")
            protected String departureAirportCode;

            @JsonProperty("airlineName")
            protected String airlineName;

            @JsonProperty("departureTime")
            protected Date departureTime;

            /**
             * Not read from JSON; it is set only through its setter or by the parcel reader.
             */
            @JsonIgnore
            protected int flightImageResource;

            /**
             * TimeZone.getTimeZone returns GMT for an ID it cannot understand, so a malformed
             * string gives GMT, not the default zone.
             */
            public TimeZone getArrivalTimeZone() {

                if (arrivalTimeTimeZone != null) {
                    return TimeZone.getTimeZone(arrivalTimeTimeZone);
                } else {
                    return TimeZone.getDefault();
                }

            }

            /**
             * Short zone name, chosen as the daylight or standard form by whether arrivalTime
             * falls in daylight time in that zone; it returns "" when there is no arrival time.
             */
            public String getArrivalTimeZoneName() {

                if (arrivalTime == null) {
                    return "";
                }

                TimeZone timeZone;

                if (arrivalTimeTimeZone != null) {
                    timeZone = TimeZone.getTimeZone(arrivalTimeTimeZone);
                } else {
                    timeZone = TimeZone.getDefault();
                }

                return timeZone.getDisplayName(timeZone.inDaylightTime(arrivalTime), TimeZone.SHORT);

            }

            /**
             * Air specific date format in the arrival time zone,
             * or the default one when none is set.
             */
            public SimpleDateFormat getArriveSimpleDateFormat(String dateFormat) {
                // Locale.US keeps month and day names in English whatever the device locale is. A
                // new formatter is built on each call, so callers never share a SimpleDateFormat's
                // mutable state.
                SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.US);

                if (arrivalTimeTimeZone != null) {
                    formatter.setTimeZone(TimeZone.getTimeZone(arrivalTimeTimeZone));
                } else {
                    formatter.setTimeZone(TimeZone.getDefault());
                }
                return formatter;
            }

            /**
             * Same as the arrival formatter but set to the departure zone; a null departure zone
             * gives the device default.
             */
            public SimpleDateFormat getDepartSimpleDateFormat(String dateFormat) {
                SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.US);

                if (departureTimeTimeZone != null) {
                    formatter.setTimeZone(TimeZone.getTimeZone(departureTimeTimeZone));
                } else {
                    formatter.setTimeZone(TimeZone.getDefault());
                }
                return formatter;
            }

            /**
             * Zone object for the departure string; compare getDepartureTimeZone, which returns
             * the raw string.
             */
            public TimeZone getDepartTimeZone() {

                if (departureTimeTimeZone != null) {
                    return TimeZone.getTimeZone(departureTimeTimeZone);
                } else {
                    return TimeZone.getDefault();
                }

            }

            /**
             * Same as getArrivalTimeZoneName but for the departure instant and departure zone.
             */
            public String getDepartTimeZoneName() {

                if (departureTime == null) {
                    return "";
                }

                TimeZone timeZone;

                if (departureTimeTimeZone != null) {
                    timeZone = TimeZone.getTimeZone(departureTimeTimeZone);
                } else {
                    timeZone = TimeZone.getDefault();
                }

                return timeZone.getDisplayName(timeZone.inDaylightTime(departureTime), TimeZone.SHORT);

            }

            /**
             * Matches only the spelling "Canceled", ignoring case; a null status is not canceled.
             */
            @JsonIgnore
            public boolean isCanceled() {

                if (airReservationSummaryStatus != null) {
                    return airReservationSummaryStatus.equalsIgnoreCase("Canceled");
                }

                return false;

            }

            /**
             * True only once the arrival has passed. A null arrival gives false, while the
             * reservation-level isPastTrip returns true when there is no end time at all.
             */
            @Override
            @JsonIgnore
            public boolean isPastTrip() {

                Date now = new Date();
                return (arrivalTime != null && now.getTime() > arrivalTime.getTime());

            }

            @JsonIgnore
            public String getAirReservationStatus() {
                return airReservationSummaryStatus;
            }

            public String getAirlineName() {
                return airlineName;
            }

            public String getAirlinePhoneNumber() {
                return airlinePhoneNumber;
            }

            public String getArrivalAirportCode() {
                return arrivalAirportCode;
            }

            public String getArrivalAirportLocation() {
                return arrivalAirportLocation;
            }

            public Date getArrivalTime() {
                return arrivalTime;
            }

            /**
             * Returns the raw zone string, not a TimeZone; getArrivalTimeZone does the conversion.
             */
            public String getArriveTimeZone() {
                return arrivalTimeTimeZone;
            }

            public String getDepartureAirportCode() {
                return departureAirportCode;
            }

            public String getDepartureAirportLocation() {
                return departureAirportLocation;
            }

            public Date getDepartureTime() {
                return departureTime;
            }

            public String getDepartureTimeZone() {
                return departureTimeTimeZone;
            }

            public String getFlightAirlineCode() {
                return flightAirlineCode;
            }

            @JsonIgnore
            public int getFlightImageResource() {
                return flightImageResource;
            }

            public int getFlightNumber() {
                return flightNumber;
            }

            @JsonIgnore
            public boolean isConnectingFlight() {
                return isConnecting;
            }

            @JsonIgnore
            public void setAirReservationStatus(String airReservationSummaryStatus) {
                this.airReservationSummaryStatus = airReservationSummaryStatus;
            }

            public void setAirlineName(String airlineName) {
                this.airlineName = airlineName;
            }

            public void setAirlinePhoneNumber(String airlinePhoneNumber) {
                this.airlinePhoneNumber = airlinePhoneNumber;
            }

            public void setArrivalAirportCode(String arrivalAirportCode) {
                this.arrivalAirportCode = arrivalAirportCode;
            }

            public void setArrivalAirportLocation(String arrivalAirportLocation) {
                this.arrivalAirportLocation = arrivalAirportLocation;
            }

            public void setArrivalTime(Date arrivalTime) {
                this.arrivalTime = arrivalTime;
            }

            public void setArriveTimeZone(String arrivalTimeTimeZone) {
                this.arrivalTimeTimeZone = arrivalTimeTimeZone;
            }

            /**
             * A one-way flag: it takes no argument and always sets true.
             */
            @JsonIgnore
            public void setConnecting() {
                this.isConnecting = true;
            }

            public void setDepartureAirportCode(String departureAirportCode) {
                this.departureAirportCode = departureAirportCode;
            }

            public void setDepartureAirportLocation(String departureAirportLocation) {
                this.departureAirportLocation = departureAirportLocation;
            }

            public void setDepartureTime(Date departureTime) {
                this.departureTime = departureTime;
            }

            public void setDepartureTimeZone(String departureTimeTimeZone) {
                this.departureTimeTimeZone = departureTimeTimeZone;
            }

            public void setFlightAirlineCode(String flightAirlineCode) {
                this.flightAirlineCode = flightAirlineCode;
            }

            /**
             * The value is not sent to or taken from JSON, but the parcel wrapper keeps it.
             */
            @JsonIgnore
            public void setFlightImageResource(int flightImageResource) {
                this.flightImageResource = flightImageResource;
            }

            public void setFlightNumber(int flightNumber) {
                this.flightNumber = flightNumber;
            }

        }

    }

}
